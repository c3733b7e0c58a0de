package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: the shop, its info, logo and images, carousel ads, goods attribute types, staff accounts and roles.
 * <p>
 * Files: table "shopFiles" (name, type, Base64 data), served at files/shop/{name}; uploads answer with that URL, and
 * stored paths without a host (seed data) are answered as URLs of this server. Shop fields are ShopInfoBean's
 * (shopLogo1 logo, shopDesc description, remarks business note, shopImgs image paths). Table "ads": the shop's
 * carousel ads (ShopImgBean's fields plus shopId, type, malltype, wssubtype). Goods attribute types are the
 * "goodsTypes" rows of UploadRoutes (which lists and adds them); deleting one deletes the shop's goods of that
 * type. Staff sub-accounts are "accounts" rows with level 1, enabled and role ids; table "roles": the roles.
 */
class ShopRoutes {
    private final StubServer s;

    ShopRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-shop.json");
        s.route("GET", "files/shop/*", call -> {
            JsonObject file = s.find("shopFiles", "name", call.rest);
            if (file == null) {
                throw new StubServer.HttpStatus(404, "no such file");
            }
            throw new StubServer.FileAnswer(Base64.getDecoder().decode(file.get("data").getAsString()),
                    file.get("type").getAsString());
        });
        // pictures arrive as a multipart form with the Base64 image in "file"
        s.route("POST", "api-f/store/image/logo", this::upload);
        s.route("POST", "api-f/store/image", this::upload);

        // ---- shop info and images
        s.route("GET", "api-b/shop/img", call -> {
            call.account();
            JsonObject shop = s.find("shops", "id", call.required("shopId"));
            if (shop == null) {
                return StubServer.fail("店铺不存在");
            }
            JsonArray data = new JsonArray();
            if (shop.has("shopImgs")) {
                for (JsonElement path : shop.getAsJsonArray("shopImgs")) {
                    JsonObject img = new JsonObject();
                    img.add("img", path);
                    data.add(img);
                }
            }
            return StubServer.ok(data);
        });
        // only the fields sent are changed: logo, description and business note
        s.route("PUT", "api-b/shop/factory/update", call -> {
            JsonObject shop = shopOf(call);
            if (call.param("shopLogo") != null) {
                shop.addProperty("shopLogo1", call.param("shopLogo"));
            }
            if (call.param("shopDesc") != null) {
                shop.addProperty("shopDesc", call.param("shopDesc"));
            }
            if (call.param("busIreMark") != null) {
                shop.addProperty("remarks", call.param("busIreMark"));
            }
            return StubServer.ok(null);
        });

        // ---- carousel ads
        s.route("GET", "api-gr/ad/shop/list", call -> {
            String shopId = shopOf(call).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (ad.get("shopId").getAsString().equals(shopId) && ad.get("type").getAsString().equals(call.required("type"))) {
                    rows.add(ad);
                }
            }
            rows.sort((a, b) -> Integer.parseInt(a.get("seq").getAsString()) - Integer.parseInt(b.get("seq").getAsString()));
            int size = Integer.parseInt(call.required("pageSize"));
            int from = (Integer.parseInt(call.required("pageNumber")) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
                JsonObject ad = rows.get(i);
                JsonObject item = new JsonObject();
                item.add("id", ad.get("id"));
                item.add("img", ad.get("img"));
                item.add("seq", ad.get("seq"));
                item.add("urltype", ad.get("urltype"));
                item.add("urlvalue", ad.get("urlvalue"));
                JsonObject goods = ad.get("urltype").getAsInt() == 0 ? s.find("goods", "goodsId", ad.get("urlvalue").getAsString()) : null;
                if (goods != null) {
                    item.add("goodsName", goods.get("goodsName"));
                }
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", list);
            return StubServer.ok(data);
        });
        s.route("POST", "api-gs/ad", call -> {
            JsonObject shop = shopOf(call);
            JsonObject ad = new JsonObject();
            ad.addProperty("id", "ad" + UUID.randomUUID().toString().substring(0, 8));
            ad.add("shopId", shop.get("id"));
            ad.addProperty("malltype", 1);
            fillAd(call, ad);
            s.table("ads").add(ad);
            return StubServer.ok(null);
        });
        s.route("PUT", "api-gs/ad", call -> {
            JsonObject ad = ownedAd(call, call.required("id"));
            fillAd(call, ad);
            return StubServer.ok(null);
        });
        s.route("DELETE", "api-gs/ad/*", call -> {
            s.table("ads").remove(ownedAd(call, call.rest));
            return StubServer.ok(null);
        });

        // ---- goods attribute types (listed and added by UploadRoutes)
        s.route("PUT", "api-gs/goodstype/update", call -> {
            JsonObject type = ownedType(call, call.required("id"));
            String name = call.param("name") == null ? "" : call.param("name").trim();
            if (name.isEmpty()) {
                return StubServer.fail("属性名称不能为空");
            }
            for (JsonElement e : s.table("goodsTypes")) {
                JsonObject other = e.getAsJsonObject();
                if (other != type && other.get("shopId").equals(type.get("shopId")) && other.get("name").getAsString().equals(name)) {
                    return StubServer.fail("该属性已存在");
                }
            }
            type.addProperty("name", name);
            type.addProperty("seq", number(call.required("seq")));
            return StubServer.ok(null);
        });
        // deleting a type deletes the shop's goods of that type, as the app warns
        s.route("DELETE", "api-gs/goodstype/*", call -> {
            JsonObject type = ownedType(call, call.rest);
            s.table("goodsTypes").remove(type);
            for (Iterator<JsonElement> it = s.table("goods").iterator(); it.hasNext(); ) {
                JsonObject goods = it.next().getAsJsonObject();
                if (goods.get("shopId").equals(type.get("shopId")) && goods.has("typeid") && goods.get("typeid").equals(type.get("id"))) {
                    it.remove();
                }
            }
            return StubServer.ok(null);
        });

        // ---- staff sub-accounts and roles
        s.route("GET", "api-u/account/list", call -> {
            JsonObject me = call.account();
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (isMember(me, account)) {
                    JsonObject item = new JsonObject();
                    item.add("uuid", account.get("userId"));
                    for (String key : new String[]{"headImgUrl", "nickname", "phone", "no", "position", "enabled"}) {
                        item.add(key, account.get(key));
                    }
                    data.add(item);
                }
            }
            return StubServer.ok(data);
        });
        s.route("GET", "api-u/store/roles", call -> {
            call.account();
            return StubServer.ok(roles(new JsonArray()));
        });
        s.route("GET", "api-u/account/roles", call -> StubServer.ok(roles(member(call, call.required("uid")).getAsJsonArray("roles"))));
        s.route("POST", "api-u/account/add", call -> {
            JsonObject me = call.account();
            String phone = call.required("mobileNumber");
            if (s.find("accounts", "phone", phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            JsonObject sent = s.find("smsCodes", "key", call.required("key"));
            if (sent == null || !sent.get("phone").getAsString().equals(phone) || !sent.get("code").getAsString().equals(call.required("code"))) {
                return StubServer.fail("验证码错误");
            }
            String password = new String(Base64.getDecoder().decode(call.required("password")), StandardCharsets.UTF_8);
            if (password.length() < 6) {
                return StubServer.fail("密码不能少于6位");
            }
            JsonObject account = new JsonObject();
            account.addProperty("userId", "u" + UUID.randomUUID().toString().substring(0, 8));
            account.add("shopId", me.get("shopId"));
            account.addProperty("phone", phone);
            account.addProperty("password", password);
            account.addProperty("userSig", "sig-" + account.get("userId").getAsString());
            account.addProperty("headImgUrl", "");
            account.addProperty("level", 1);
            account.addProperty("transactionpd", "1");
            account.addProperty("enabled", true);
            fillMember(call, account);
            s.table("accounts").add(account);
            return StubServer.ok(null);
        });
        s.route("PUT", "api-u/account/update", call -> {
            fillMember(call, member(call, call.required("uid")));
            return StubServer.ok(null);
        });
        s.route("PUT", "api-u/update/status", call -> {
            String status = call.required("status");
            if (!status.equals("0") && !status.equals("1")) {
                return StubServer.fail("状态不正确");
            }
            member(call, call.required("uuid")).addProperty("enabled", status.equals("1"));
            return StubServer.ok(null);
        });
        s.route("DELETE", "api-u/account/del", call -> {
            s.table("accounts").remove(member(call, call.required("uid")));
            return StubServer.ok(null);
        });
    }

    /** Keeps an uploaded picture in shopFiles and answers with its URL. */
    private JsonObject upload(StubServer.Call call) {
        call.account();
        String file = multipart(call).get("file");
        byte[] bytes;
        try {
            bytes = file == null ? new byte[0] : Base64.getDecoder().decode(file.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return StubServer.fail("请选择图片");
        }
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        JsonObject row = new JsonObject();
        row.addProperty("name", UUID.randomUUID() + (png ? ".png" : ".jpg"));
        row.addProperty("type", png ? "image/png" : "image/jpeg");
        row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        s.table("shopFiles").add(row);
        JsonObject answer = StubServer.ok(null);
        answer.addProperty("data", s.baseUrl() + "files/shop/" + row.get("name").getAsString());
        return answer;
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> multipart(StubServer.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        int at = call.contentType.indexOf("boundary=");
        if (!call.contentType.startsWith("multipart/form-data") || at < 0) {
            return fields;
        }
        String boundary = "--" + call.contentType.substring(at + 9).replace("\"", "");
        for (String part : new String(call.body, StandardCharsets.UTF_8).split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    private JsonObject shopOf(StubServer.Call call) {
        JsonObject shop = s.find("shops", "id", call.account().get("shopId").getAsString());
        if (shop == null) {
            throw new StubServer.HttpStatus(200, "店铺不存在");
        }
        return shop;
    }

    private JsonObject ownedAd(StubServer.Call call, String id) {
        JsonObject ad = s.find("ads", "id", id);
        if (ad == null || !ad.get("shopId").equals(call.account().get("shopId"))) {
            throw new StubServer.HttpStatus(200, "广告不存在");
        }
        return ad;
    }

    /** Sets an ad's image, order and link from the request; refuses what is missing. */
    private void fillAd(StubServer.Call call, JsonObject ad) {
        String img = call.param("img");
        if (img == null || img.isEmpty()) {
            throw new StubServer.HttpStatus(200, "请上传广告图片");
        }
        int urltype = number(call.required("urltype"));
        String urlvalue = call.param("urlvalue") == null ? "" : call.param("urlvalue").trim();
        if (urltype == 0) {
            JsonObject goods = s.find("goods", "goodsId", urlvalue);
            if (goods == null || !goods.get("shopId").equals(ad.get("shopId"))) {
                throw new StubServer.HttpStatus(200, "请选择链接的商品");
            }
            ad.add("wssubtype", goods.get("wssubtype"));
        } else if (urlvalue.isEmpty()) {
            throw new StubServer.HttpStatus(200, urltype == 1 ? "请选择链接的活动" : "请输入公告内容");
        } else {
            ad.remove("wssubtype");
        }
        ad.addProperty("seq", String.valueOf(number(call.required("seq"))));
        ad.addProperty("type", number(call.required("type")));
        ad.addProperty("img", img);
        ad.addProperty("urltype", urltype);
        ad.addProperty("urlvalue", urlvalue);
    }

    private JsonObject ownedType(StubServer.Call call, String id) {
        JsonObject type = s.find("goodsTypes", "id", id);
        if (type == null || !type.get("shopId").equals(call.account().get("shopId"))) {
            throw new StubServer.HttpStatus(200, "属性不存在");
        }
        return type;
    }

    /** A sub-account of the caller's shop, other than the caller. */
    private static boolean isMember(JsonObject me, JsonObject account) {
        return account != me && account.get("shopId").equals(me.get("shopId"))
                && account.has("level") && account.get("level").getAsInt() == 1;
    }

    private JsonObject member(StubServer.Call call, String uid) {
        JsonObject account = s.find("accounts", "userId", uid);
        if (account == null || !isMember(call.account(), account)) {
            throw new StubServer.HttpStatus(200, "账号不存在");
        }
        return account;
    }

    /** Sets a sub-account's name, number, position and roles from the request. */
    private void fillMember(StubServer.Call call, JsonObject account) {
        JsonArray roles = new JsonArray();
        for (String id : call.required("roles").split(",")) {
            if (s.find("roles", "id", id) == null) {
                throw new StubServer.HttpStatus(200, "角色不存在");
            }
            roles.add(id);
        }
        account.addProperty("nickname", call.required("name"));
        account.addProperty("no", call.required("no"));
        account.addProperty("position", call.required("position"));
        account.add("roles", roles);
    }

    /** Every role, checked (1) when its id is among the given ones. */
    private JsonArray roles(JsonArray checked) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.table("roles")) {
            JsonObject role = e.getAsJsonObject().deepCopy();
            role.addProperty("checked", checked.contains(role.get("id")) ? 1 : 0);
            data.add(role);
        }
        return data;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.HttpStatus(200, "请输入正确的数字: " + text);
        }
    }
}
