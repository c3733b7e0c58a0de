package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Backend stand-in: the signed-in user, the shop, and the home page figures, counted from the
 * store's orders and goods.
 */
class HomeRoutes {
    HomeRoutes(StubServer s) {
        s.route("GET", "api-u/users/info", call -> {
            JsonObject account = call.account();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"nickname", "headImgUrl", "phone", "level", "position", "transactionpd"}) {
                data.add(key, account.get(key));
            }
            return StubServer.ok(data);
        });
        s.route("GET", "api-b/shop/info", call -> {
            call.account();
            JsonObject shop = s.find("shops", "id", call.required("id"));
            return shop == null ? StubServer.fail("店铺不存在") : StubServer.ok(shop);
        });
        s.route("GET", "api-gr/oki/data", call -> {
            call.account();
            String shopId = call.required("shopId");
            JsonObject shop = s.find("shops", "id", shopId);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonObject revenue = new JsonObject();
            int todayCount = 0;
            long todayAmount = 0;
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("shopId").getAsString().equals(shopId) && order.get("createTime").getAsString().startsWith(today)) {
                    todayCount++;
                    todayAmount += order.get("amount").getAsLong();
                }
            }
            revenue.add("balance", shop.get("balance"));
            revenue.addProperty("count", todayCount);
            revenue.addProperty("amount", String.valueOf(todayAmount));
            // order counters: field name -> the order state it counts
            JsonObject orderNum = countByState(s, "orders", shopId,
                    "cst0Num", 0, "cst1Num", 1, "cst2Num", 2, "cst3Num", 3, "cst4Num", 4);
            JsonObject orderCsgNum = countByState(s, "consignOrders", shopId,
                    "cstrNum", 9, "codNum", 2, "asNum", 3, "pbNum", 11, "wscNum", 12);
            JsonObject csgRetailOrderNum = countByState(s, "retailOrders", shopId,
                    "cstr0Num", 0, "cstr1Num", 1, "cstr2Num", 2, "cstr3Num", 3, "cstr5Num", 5);
            JsonArray homeGoods = new JsonArray();
            for (int type : new int[]{0, 3, 6}) {
                int count = 0;
                for (JsonElement e : s.table("goods")) {
                    JsonObject goods = e.getAsJsonObject();
                    if (goods.get("shopId").getAsString().equals(shopId) && goods.get("wssubtype").getAsInt() == type) {
                        count++;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("wssubtype", type);
                item.addProperty("count", count);
                homeGoods.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("revenueNum", revenue);
            data.add("orderNum", orderNum);
            data.add("orderCsgNum", orderCsgNum);
            data.add("csgRetailOrderNum", csgRetailOrderNum);
            data.add("homeGoods", homeGoods);
            return StubServer.ok(data);
        });
    }

    /** Counts the shop's rows of a table by "state"; pairs are (field name, state). */
    static JsonObject countByState(StubServer s, String table, String shopId, Object... pairs) {
        JsonObject counts = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            int count = 0;
            for (JsonElement e : s.table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shopId").getAsString().equals(shopId) && row.get("state").getAsInt() == (Integer) pairs[i + 1]) {
                    count++;
                }
            }
            counts.addProperty((String) pairs[i], count);
        }
        return counts;
    }
}
