package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Backend stand-in: withdrawals, withdrawal accounts, the payment password, withdrawal records.
 * Bound accounts are the table "bindAccounts", withdrawals the table "withdrawals", the card
 * check's BINs the table "cardBins" (stub-seed-money.json); the payment password is "tpassword"
 * on the account row, and "transactionpd" there is "1" while none is set.
 */
class MoneyRoutes {
    MoneyRoutes(StubServer s) {
        s.seed("/stub-seed-money.json");
        // Send an SMS code (also used by the account screens): the code is kept in the table
        // "smsCodes" as {phone, key, code} and printed, the stand-in's text message; the answer
        // carries the key that comes back with the code.
        s.route("POST", "api-n/notification-anon/codes", call -> {
            String phone = call.required("phone");
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", phone);
            sent.addProperty("key", UUID.randomUUID().toString());
            sent.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            s.table("smsCodes").add(sent);
            System.out.println("SMS code for " + phone + ": " + sent.get("code").getAsString());
            JsonObject data = new JsonObject();
            data.add("key", sent.get("key"));
            return StubServer.ok(data);
        });
        // Set or change the payment password: the SMS code, two equal 6-digit passwords (Base64).
        s.route("PUT", "api-u/users-anon/transaction", call -> {
            JsonObject account = call.account();
            checkCode(s, account, call.required("key"), call.required("code"));
            String password = decode(call.required("password"));
            if (!password.matches("\\d{6}")) {
                return StubServer.fail("支付密码须为6位数字");
            }
            if (!password.equals(decode(call.required("surePassword")))) {
                return StubServer.fail("两次输入的密码不一致");
            }
            account.addProperty("tpassword", password);
            account.addProperty("transactionpd", "0");
            return StubServer.ok(null);
        });
        // The shop's bound accounts of one kind: acctype 0 Alipay, 1 bank card, 2 WeChat.
        s.route("GET", "api-gr/bank/list", call -> {
            String shopId = call.account().get("shopId").getAsString();
            String acctype = call.required("acctype");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("bindAccounts")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shopId").getAsString().equals(shopId) && row.get("acctype").getAsString().equals(acctype)) {
                    list.add(row);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("bindList", list);
            return answer;
        });
        // Bind an account: the payment password and the SMS code confirm it.
        s.route("POST", "api-gs/bind/add", call -> {
            JsonObject account = call.account();
            checkPayPassword(account, call.required("password"));
            checkCode(s, account, call.required("key"), call.required("smsCode"));
            JsonObject row = new JsonObject();
            row.addProperty("id", "b" + UUID.randomUUID().toString().substring(0, 8));
            row.add("shopId", account.get("shopId"));
            row.addProperty("acctype", Integer.parseInt(call.required("acctype")));
            row.addProperty("account", call.required("account"));
            row.addProperty("accname", call.required("accname"));
            row.addProperty("bname", call.param("bname"));
            row.addProperty("bankCode", call.param("bankCode"));
            row.addProperty("img", call.param("img"));
            s.table("bindAccounts").add(row);
            return StubServer.ok(null);
        });
        // Unbind an account of the shop, confirmed by the payment password and the SMS code.
        s.route("DELETE", "api-gs/bind/del", call -> {
            JsonObject account = call.account();
            checkPayPassword(account, call.required("password"));
            checkCode(s, account, call.required("key"), call.required("smsCode"));
            JsonObject row = s.find("bindAccounts", "id", call.required("bindId"));
            if (row == null || !row.get("shopId").equals(account.get("shopId"))) {
                return StubServer.fail("账户不存在");
            }
            s.table("bindAccounts").remove(row);
            return StubServer.ok(null);
        });
        // Alipay sign-in: the request string for the Alipay SDK's AuthTask.authV2 (unsigned: the
        // stand-in holds no Alipay keys).
        s.route("GET", "api-gs/bind/appUserInfoCode", call -> {
            call.account();
            return StubServer.ok(new JsonPrimitive("apiname=com.alipay.account.auth&app_name=mc"
                    + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + UUID.randomUUID()));
        });
        // The Alipay user behind an auth code: only Alipay could tell, so every code is refused.
        s.route("GET", "api-gs/bind/appUserInfo", call -> {
            call.account();
            call.required("app_auth_code");
            return StubServer.fail("支付宝授权码无效");
        });
        // Stand-in for Alipay's card check (validateAndCacheCardInfo.json, form cardNo and
        // cardBinCheck, no token): a number of 16 to 19 digits whose BIN (prefix) is in the table
        // "cardBins" is validated with that row's bank code; any other is not.
        s.route("POST", "validateAndCacheCardInfo.json", call -> {
            String cardNo = call.param("cardNo") == null ? "" : call.param("cardNo");
            JsonObject answer = new JsonObject();
            answer.addProperty("key", cardNo);
            answer.addProperty("stat", "ok");
            if (cardNo.matches("\\d{16,19}")) {
                for (JsonElement e : s.table("cardBins")) {
                    JsonObject bin = e.getAsJsonObject();
                    if (cardNo.startsWith(bin.get("bin").getAsString())) {
                        answer.addProperty("validated", true);
                        answer.add("bank", bin.get("bank"));
                        answer.add("cardType", bin.get("cardType"));
                        return answer;
                    }
                }
            }
            answer.addProperty("validated", false);
            return answer;
        });
        // Withdraw to a bound account: lowers the shop's balance and adds a record (state 0, 审核中).
        s.route("POST", "api-gs/operate/reflect/application", call -> {
            JsonObject account = call.account();
            checkPayPassword(account, call.required("tpassword"));
            JsonObject shop = s.find("shops", "id", account.get("shopId").getAsString());
            JsonObject bind = s.find("bindAccounts", "id", call.required("bindId"));
            String type = call.required("type");
            if (bind == null || !bind.get("shopId").equals(account.get("shopId")) || !bind.get("acctype").getAsString().equals(type)) {
                return StubServer.fail("提现账户不存在");
            }
            long amount;
            try {
                amount = Long.parseLong(call.required("amount"));
            } catch (NumberFormatException e) {
                return StubServer.fail("提现金额有误");
            }
            long balance = Long.parseLong(shop.get("balance").getAsString());
            if (amount <= 0) {
                return StubServer.fail("提现金额须大于0");
            }
            if (amount > balance) {
                return StubServer.fail("余额不足");
            }
            shop.addProperty("balance", String.valueOf(balance - amount));
            JsonObject record = new JsonObject();
            record.add("shopId", account.get("shopId"));
            record.addProperty("type", Integer.parseInt(type));
            record.addProperty("amount", String.valueOf(amount));
            record.add("account", bind.get("account"));
            record.addProperty("bankName", call.param("bankName"));
            record.addProperty("accountName", call.required("accountName"));
            record.addProperty("remark", call.param("remark"));
            record.addProperty("state", 0);
            record.addProperty("adtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("withdrawals").add(record);
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("data", balance - amount);
            return answer;
        });
        // The shop's withdrawals, newest first: type -1 = all, optional date range, paged.
        s.route("POST", "api-gr/operate/reflect/list", call -> {
            String shopId = call.account().get("shopId").getAsString();
            int type = Integer.parseInt(call.required("type"));
            String start = call.param("startTime");
            String end = call.param("endTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("withdrawals")) {
                JsonObject row = e.getAsJsonObject();
                String day = row.get("adtime").getAsString().substring(0, 10);
                if (row.get("shopId").getAsString().equals(shopId)
                        && (type == -1 || row.get("type").getAsInt() == type)
                        && (start == null || day.compareTo(start) >= 0)
                        && (end == null || day.compareTo(end) <= 0)) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("adtime").getAsString().compareTo(a.get("adtime").getAsString()));
            int page = Integer.parseInt(call.required("pageNumber"));
            int size = Integer.parseInt(call.required("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
                list.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", list);
            return StubServer.ok(data);
        });
    }

    /** The Base64 text the app sends, decoded. */
    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new StubServer.HttpStatus(200, "密码格式错误");
        }
    }

    /** Refuses the call unless the account has a payment password and it matches. */
    private static void checkPayPassword(JsonObject account, String base64) {
        if (!account.has("tpassword")) {
            throw new StubServer.HttpStatus(200, "请先设置支付密码");
        }
        if (!account.get("tpassword").getAsString().equals(decode(base64))) {
            throw new StubServer.HttpStatus(200, "支付密码错误");
        }
    }

    /** Refuses the call unless code is the SMS code sent under key to the account's phone. */
    private static void checkCode(StubServer s, JsonObject account, String key, String code) {
        JsonObject sent = s.find("smsCodes", "key", key);
        if (sent == null || !sent.get("phone").equals(account.get("phone")) || !sent.get("code").getAsString().equals(code)) {
            throw new StubServer.HttpStatus(200, "验证码错误");
        }
    }
}
