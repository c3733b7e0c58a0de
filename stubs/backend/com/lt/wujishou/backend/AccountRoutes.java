package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Backend stand-in: passwords and SMS codes, closing the account, feedback, version check and package download, opening a shop.
 * <p>
 * SMS codes are sent by MoneyRoutes' api-n/notification-anon/codes (table "smsCodes"). Tables (stub-seed-account.json):
 * "shopTypes" the trades a shop can pick, "versions" the newest version per app type with the name of its package in
 * "packages" (Base64 data, served at files/apk/{name}), "feedbacks" what users sent, "closedAccounts" the account rows
 * taken out of "accounts" when closed (so they can no longer log in).
 */
class AccountRoutes {
    private final StubServer s;

    AccountRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-account.json");
        // Forgotten or changed login password: the SMS code sent to the phone, two equal passwords (Base64) of 6 or more.
        s.route("PUT", "api-u/users-anon/forget/password", call -> {
            JsonObject account = s.find("accounts", "phone", call.required("phone"));
            if (account == null) {
                return StubServer.fail("该手机号未注册");
            }
            checkCode(call.required("phone"), call.required("key"), call.required("code"));
            String password = decode(call.required("password"));
            if (password.length() < 6) {
                return StubServer.fail("密码不能少于6位");
            }
            if (!password.equals(decode(call.required("surePassword")))) {
                return StubServer.fail("两次输入的密码不一致");
            }
            account.addProperty("password", password);
            return StubServer.ok(null);
        });
        // Close the signed-in account: its row leaves "accounts" (with its token), so login and every call refuse it.
        s.route("DELETE", "api-u/users/close", call -> {
            JsonObject account = call.account();
            if (!account.get("userId").getAsString().equals(call.required("userId"))) {
                return StubServer.fail("只能注销本人账户");
            }
            s.table("accounts").remove(account);
            JsonObject closed = account.deepCopy();
            closed.remove("token");
            closed.remove("refreshToken");
            closed.addProperty("closeType", call.required("type"));
            closed.addProperty("closeTime", now());
            s.table("closedAccounts").add(closed);
            return StubServer.ok(null);
        });
        // Feedback: question type, contact phone, description and the URLs of pictures uploaded before (api-f/goods/image).
        s.route("POST", "api-b/feedBack", call -> {
            JsonObject account = call.account();
            JsonObject row = new JsonObject();
            row.add("userId", account.get("userId"));
            row.add("shopId", account.get("shopId"));
            row.addProperty("phoneNum", call.required("phoneNum"));
            row.addProperty("quest", call.required("quest"));
            row.addProperty("detail", call.required("detail"));
            JsonArray imgs = call.json != null && call.json.has("imgs") && call.json.get("imgs").isJsonArray()
                    ? call.json.getAsJsonArray("imgs") : new JsonArray();
            row.add("imgs", imgs);
            row.addProperty("source", call.param("source"));
            row.addProperty("adtime", now());
            s.table("feedbacks").add(row);
            return StubServer.ok(null);
        });
        // The newest version of an app type, with the URL its package is downloaded from.
        s.route("GET", "api-b/version/user", call -> {
            call.account();
            JsonObject version = s.find("versions", "type", call.required("type"));
            if (version == null) {
                return StubServer.fail("暂无版本信息");
            }
            JsonObject data = new JsonObject();
            data.add("no", version.get("no"));
            data.addProperty("url", s.baseUrl() + "files/apk/" + version.get("file").getAsString());
            return StubServer.ok(data);
        });
        s.route("GET", "files/apk/*", call -> {
            JsonObject file = s.find("packages", "name", call.rest);
            if (file == null) {
                throw new StubServer.HttpStatus(404, "no such file");
            }
            throw new StubServer.FileAnswer(Base64.getDecoder().decode(file.get("data").getAsString()),
                    "application/vnd.android.package-archive");
        });
        // ---- opening a shop
        s.route("GET", "api-b/shop/type/list", call -> {
            call.account();
            return StubServer.ok(s.table("shopTypes"));
        });
        // Application to open a shop: a new shop under review (check state "0") that becomes the account's shop.
        s.route("POST", "api-b/shop/factory/add", call -> {
            JsonObject account = call.account();
            String telephone = call.required("telephone");
            checkCode(telephone, call.required("key"), call.required("smsCode"));
            String shopTypeId = call.required("shopTypeId");
            if (s.find("shopTypes", "id", shopTypeId) == null) {
                return StubServer.fail("请选择所属行业");
            }
            JsonObject shop = new JsonObject();
            shop.addProperty("id", "s" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            shop.add("uid", account.get("userId"));
            shop.addProperty("realName", call.required("realName"));
            shop.addProperty("idCardNum", call.required("idCardNum"));
            shop.addProperty("telephone", telephone);
            shop.addProperty("shopName", call.required("shopName"));
            shop.addProperty("shopPhone", call.param("shopPhone"));
            shop.addProperty("shopTypeId", shopTypeId);
            shop.addProperty("townId", call.param("townId"));
            shop.addProperty("detailAddr", call.required("detailedAddr"));
            shop.addProperty("creditCode", call.required("creditCode"));
            shop.addProperty("supinfo", call.param("supInfo"));
            String logo = call.param("shoplogo");
            shop.addProperty("shopLogo1", logo == null ? "" : logo);
            shop.addProperty("smallLogoUrl", logo == null ? "" : logo);
            shop.add("busiLicImg", list(call.lists.get("busiLicImg")));
            shop.add("shopImgs", list(call.lists.get("shopImgs")));
            shop.addProperty("shopCheckState", "0");
            shop.addProperty("checkState", "0");
            shop.addProperty("shopState", 0);
            shop.addProperty("balance", "0");
            shop.addProperty("adtime", now());
            s.table("shops").add(shop);
            account.add("shopId", shop.get("id"));
            return StubServer.ok(shop);
        });
    }

    private static JsonArray list(List<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (String value : values) {
                if (!value.isEmpty()) {
                    array.add(value);
                }
            }
        }
        return array;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The Base64 text the app sends, decoded. */
    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new StubServer.HttpStatus(200, "密码格式错误");
        }
    }

    /** Refuses the call unless code is the SMS code sent under key to phone. */
    private void checkCode(String phone, String key, String code) {
        JsonObject sent = s.find("smsCodes", "key", key);
        if (sent == null || !sent.get("phone").getAsString().equals(phone) || !sent.get("code").getAsString().equals(code)) {
            throw new StubServer.HttpStatus(200, "验证码错误");
        }
    }
}
