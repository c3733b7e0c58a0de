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
            JsonObject counts = orderCounts(s, shopId);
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
            data.add("orderNum", counts.get("orderNum"));
            data.add("orderCsgNum", counts.get("orderCsgNum"));
            data.add("csgRetailOrderNum", counts.get("csgRetailOrderNum"));
            data.add("homeGoods", homeGoods);
            return StubServer.ok(data);
        });
    }

    /**
     * The order counters of the Home tab (api-gr/oki/data) and the Mine tab
     * (api-gr/order/factory/group/num): field name -> the order state it counts.
     */
    static JsonObject orderCounts(StubServer s, String shopId) {
        JsonObject counts = new JsonObject();
        // traditional orders: 1 拼团中 (待成团), 2 待发货, 3 待收货, 4 待评价, 10 退款售后
        counts.add("orderNum", countByState(s, "orders", shopId,
                "cst0Num", 1, "cst1Num", 2, "cst2Num", 3, "cst3Num", 4, "cst4Num", 10));
        counts.add("orderCsgNum", countByState(s, "consignOrders", shopId,
                "cstrNum", 9, "codNum", 2, "asNum", 3, "pbNum", 11, "wscNum", 12));
        // retail orders: 0 待付款, 14 待取货, 4 待评价, 10 退款; store settlements (店铺结算) are a table of
        // their own, counted as cstr5Num on the Home tab and cstr4Num on the Mine tab
        JsonObject retail = countByState(s, "retailOrders", shopId,
                "cstr0Num", 0, "cstr1Num", 14, "cstr2Num", 4, "cstr3Num", 10);
        JsonObject settlements = countByState(s, "shopSettlements", shopId, "cstr4Num", 5, "cstr5Num", 5);
        for (String field : settlements.keySet()) {
            retail.add(field, settlements.get(field));
        }
        counts.add("csgRetailOrderNum", retail);
        return counts;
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
