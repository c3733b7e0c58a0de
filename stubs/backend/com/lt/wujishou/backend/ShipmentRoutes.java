package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the shipments board: orders waiting to ship and shipped, batch shipping, goods inventory, shipping list.
 * It reads the traditional "orders" of OrderRoutes: state 2 待发货, 3 待收货 (shipped; "delivFmtime" = ship time).
 * A region is an order's "townname"; the date range ("beginAdtime".."endAdtime") is matched against the ship time.
 * Shipping itself (POST api-gs/ship, one order or many) and the area warehouse are served by OrderRoutes.
 */
class ShipmentRoutes {
    ShipmentRoutes(StubServer s) {
        // 待发货 / 已发货 orders, newest first, a page at a time; totalPage = number of matching orders.
        s.route("GET", "api-gr/order/ship/list", call -> {
            List<JsonObject> found = orders(s, call, call.param("area"));
            int page = Integer.parseInt(call.required("pageNumber"));
            int size = Integer.parseInt(call.required("pageSize"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject row = found.get(i).deepCopy();
                row.add("orderAdtime", row.get("createTime"));
                // the order's type is that of its goods: 4 满减 shows the activity, 5 满赠 carries the gift
                row.add("orderType", row.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsType"));
                for (JsonElement g : row.getAsJsonArray("goodsList")) {
                    g.getAsJsonObject().add("skuBeans", g.getAsJsonObject().get("skuList"));
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", found.size());
            data.add("data", rows);
            return StubServer.ok(data);
        });

        // The regions (towns) that have orders in this state and date range, in order of the list.
        s.route("GET", "api-gr/order/ship/area", call -> {
            JsonArray areas = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject row : orders(s, call, null)) {
                String name = row.get("townname").getAsString();
                if (!names.contains(name)) {
                    names.add(name);
                    JsonObject area = new JsonObject();
                    area.addProperty("townName", name);
                    areas.add(area);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("areaList", areas);
            return answer;
        });

        // 发货清单: quantities of each goods and spec (pageDatalist) and of each gift (zsDatalist) over the
        // orders of this state, region and date range.
        s.route("GET", "api-gr/order/checklist", call -> {
            Map<String, JsonObject> goods = new LinkedHashMap<>();
            Map<String, JsonObject> gifts = new LinkedHashMap<>();
            for (JsonObject row : orders(s, call, call.param("area"))) {
                for (JsonElement g : row.getAsJsonArray("goodsList")) {
                    JsonObject item = g.getAsJsonObject();
                    for (JsonElement sku : item.getAsJsonArray("skuList")) {
                        JsonObject spec = sku.getAsJsonObject();
                        add(goods, item.get("goodsname").getAsString(), spec.get("goodSkuvalue1").getAsString(),
                                spec.get("goodsNum").getAsInt());
                    }
                    if (item.get("goodsType").getAsInt() == 5 && row.has("zsskuname")) {
                        add(gifts, item.get("goodsname").getAsString(), row.get("zsskuname").getAsString(),
                                row.get("zsskunum").getAsInt());
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("pageDatalist", list(goods));
            data.add("zsDatalist", list(gifts));
            return StubServer.ok(data);
        });
    }

    /** The signed-in shop's orders in the query's state, region (when given) and date range, newest first. */
    private static List<JsonObject> orders(StubServer s, StubServer.Call call, String area) {
        String shopId = call.account().get("shopId").getAsString();
        int state = Integer.parseInt(call.required("state"));
        String begin = call.param("beginAdtime");
        String end = call.param("endAdtime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("orders")) {
            JsonObject row = e.getAsJsonObject();
            String time = time(row);
            if (row.get("shopId").getAsString().equals(shopId) && row.get("state").getAsInt() == state
                    && (area == null || area.equals(row.get("townname").getAsString()))
                    && (begin == null || time.compareTo(begin) >= 0) && (end == null || time.compareTo(end) <= 0)) {
                found.add(row);
            }
        }
        found.sort((a, b) -> time(b).compareTo(time(a)));
        return found;
    }

    /** The ship time of a shipped order, the order time of one still waiting. */
    private static String time(JsonObject row) {
        return (row.has("delivFmtime") ? row.get("delivFmtime") : row.get("createTime")).getAsString();
    }

    /** Adds num to the line of this goods and spec. */
    private static void add(Map<String, JsonObject> lines, String goodsName, String spec, int num) {
        JsonObject line = lines.computeIfAbsent(goodsName + "\n" + spec, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("goodsname", goodsName);
            o.addProperty("value1", spec);
            o.addProperty("num", "0");
            return o;
        });
        line.addProperty("num", String.valueOf(line.get("num").getAsInt() + num));
    }

    private static JsonArray list(Map<String, JsonObject> lines) {
        JsonArray array = new JsonArray();
        lines.values().forEach(array::add);
        return array;
    }
}
