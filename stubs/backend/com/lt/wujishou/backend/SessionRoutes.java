package com.lt.wujishou.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Backend stand-in: login and token refresh.
 */
class SessionRoutes {
    SessionRoutes(StubServer s) {
        // store/login: checks the account's password, refuses a disabled staff account, hands out a new token pair.
        s.route("POST", "store/login", call -> {
            JsonObject account = s.find("accounts", "phone", call.required("username"));
            if (account == null || !account.get("password").getAsString().equals(call.required("password"))) {
                return StubServer.fail("账号或密码错误");
            }
            if (account.has("enabled") && !account.get("enabled").getAsBoolean()) {
                return StubServer.fail("该账号已被停用");
            }
            account.addProperty("token", UUID.randomUUID().toString());
            account.addProperty("refreshToken", UUID.randomUUID().toString());
            JsonObject shop = s.find("shops", "id", account.get("shopId").getAsString());
            JsonObject data = new JsonObject();
            data.add("userId", account.get("userId"));
            data.add("shopId", account.get("shopId"));
            data.add("userSig", account.get("userSig"));
            data.add("phone", account.get("phone"));
            data.add("token", account.get("token"));
            data.add("refreshToken", account.get("refreshToken"));
            data.add("shopstate", shop.get("shopState"));
            data.add("checkstate", shop.get("checkState"));
            return StubServer.ok(data);
        });
        // sys/refresh_token: swaps a valid refresh token for a new access token.
        s.route("POST", "sys/refresh_token", call -> {
            JsonObject account = s.find("accounts", "refreshToken", call.required("refresh_token"));
            if (account == null) {
                throw new StubServer.HttpStatus(401, "refresh token 无效");
            }
            account.addProperty("token", UUID.randomUUID().toString());
            JsonObject answer = StubServer.ok(null);
            answer.add("access_token", account.get("token"));
            return answer;
        });
    }
}
