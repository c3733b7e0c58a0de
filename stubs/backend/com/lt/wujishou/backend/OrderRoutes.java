package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in: traditional orders: lists by state, search, detail, refunds, shipping one order, logistics tracking.
 * Rows of "orders" (stub-seed-orders.json) hold the detail shape (OrderDetailBean.OrderBean) plus "shopId",
 * "createTime" (sent as orderAdtime), the goods' "skuList" (the list sends it as skuBeans too) and, once shipped,
 * the carrier (dstate code, dname), the waybill (dno) and the "traces", newest first.
 * The list, detail, ship and logistics endpoints are shared: ConsignRoutes answers for consignment orders
 * and passes the other calls on to these routes.
 */
class OrderRoutes {
    OrderRoutes(StubServer s) {
        s.seed("/stub-seed-orders.json");

        // 订单列表 (type 0): state -1 or none = all; searchKey = order number or goods name.
        s.route("GET", "api-gr/order/factory/list", call -> {
            String shopId = call.account().get("shopId").getAsString();
            String state = call.param("state");
            String key = call.param("searchKey");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shopId").getAsString().equals(shopId) && inState(row, state)
                        && (key == null || matches(row, key))) {
                    found.add(row);
                }
            }
            found.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            int page = Integer.parseInt(call.required("pageNumber"));
            int size = Integer.parseInt(call.required("pageSize"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject row = found.get(i).deepCopy();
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

        s.route("GET", "api-gr/order/factory/info", call -> {
            JsonObject row = order(s, call, call.required("orderNo"));
            JsonObject data = row.deepCopy();
            data.add("orderAdtime", row.get("createTime"));
            return StubServer.ok(data);
        });

        // 我的页面的订单角标
        s.route("GET", "api-gr/order/factory/group/num", call -> {
            JsonObject counts = HomeRoutes.orderCounts(s, call.account().get("shopId").getAsString());
            JsonObject data = new JsonObject();
            for (String group : counts.keySet()) {
                for (String field : counts.getAsJsonObject(group).keySet()) {
                    data.add(field, counts.getAsJsonObject(group).get(field));
                }
            }
            return StubServer.ok(data);
        });

        // 处理退款申请: state 1 同意, 2 拒绝 (remarks = 拒绝原因). The order stays in 退款售后 (10).
        s.route("POST", "api-gs/order/up/refund", call -> {
            JsonObject row = order(s, call, call.required("orderNo"));
            if (row.get("state").getAsInt() != 10 || !"0".equals(text(row, "rfstate"))) {
                return StubServer.fail("该订单没有待处理的退款申请");
            }
            String answer = call.required("state");
            if (answer.equals("1")) {
                row.addProperty("rfstate", "1");
                row.addProperty("refund", row.get("amount").getAsString());
                row.addProperty("refundFmtime", now());
            } else if (answer.equals("2")) {
                row.addProperty("rfstate", "2");
                row.addProperty("advice", call.required("remarks"));
            } else {
                return StubServer.fail("退款处理状态错误");
            }
            return StubServer.ok(null);
        });

        // 发货: every order of orderList must be 待发货 (2); it becomes 待收货 (3) with the carrier and waybill.
        s.route("POST", "api-gs/ship", call -> {
            call.account();
            String dno = call.required("dno");
            String dstate = call.param("dstate");
            String dname = call.param("dname");
            if (dstate == null || dstate.isEmpty() || dname == null || dname.isEmpty()) {
                return StubServer.fail("请选择物流公司");
            }
            JsonArray orderList = call.json.getAsJsonArray("orderList");
            if (orderList == null || orderList.size() == 0) {
                return StubServer.fail("缺少参数 orderList");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : orderList) {
                JsonObject row = order(s, call, e.getAsString());
                if (row.get("state").getAsInt() != 2) {
                    return StubServer.fail("订单 " + e.getAsString() + " 不是待发货状态");
                }
                rows.add(row);
            }
            String time = now();
            for (JsonObject row : rows) {
                row.addProperty("state", 3);
                row.addProperty("delivFmtime", time);
                row.addProperty("dstate", dstate);
                row.addProperty("dname", dname);
                row.addProperty("dno", dno);
                for (String key : new String[]{"dtype", "fstate", "qname", "qphone", "qaddr", "qtownid", "qistid"}) {
                    if (call.json.has(key)) {
                        row.add(key, call.json.get(key));
                    }
                }
                JsonObject trace = new JsonObject();
                trace.addProperty("acceptStation", "【" + dname + "】已揽收，运单号 " + dno);
                trace.addProperty("acceptTime", time);
                trace.addProperty("state", 0);
                JsonArray traces = new JsonArray();
                traces.add(trace);
                row.add("traces", traces);
            }
            return StubServer.ok(null);
        });

        // 物流跟踪: the carrier and waybill recorded at shipping, and the order's traces; no data before shipping
        // (the detail of an order refunded before shipping asks too).
        s.route("GET", "api-gr/area/shop/logistics", call -> {
            JsonObject row = order(s, call, call.required("orderno"));
            if (!row.has("dno")) {
                return StubServer.ok(null);
            }
            JsonObject data = new JsonObject();
            data.add("logisticCode", row.get("dno"));
            data.add("shipperCode", row.get("dstate"));
            data.add("traces", row.get("traces"));
            return StubServer.ok(data);
        });

        // 区域中转仓 (shopType 10): the warehouse that receives goods for an area code.
        s.route("GET", "api-u/users-anon/towncode/area/info", call -> {
            call.account();
            JsonObject manager = s.find("areaManagers", "towncode", call.required("code"));
            return manager == null ? StubServer.fail("该区域暂无中转仓") : StubServer.ok(manager);
        });
    }

    /** The signed-in shop's order with this number; otherwise the call is refused. */
    private static JsonObject order(StubServer s, StubServer.Call call, String orderNo) {
        JsonObject row = s.find("orders", "orderno", orderNo);
        if (row == null || !row.get("shopId").getAsString().equals(call.account().get("shopId").getAsString())) {
            throw new StubServer.HttpStatus(200, "订单不存在");
        }
        return row;
    }

    /**
     * State filter of the lists; null or -1 = all. The traditional 待付款 tab (0) also holds 拼团中 (1)
     * orders: the app has no tab of its own for them, and its 待成团 counter opens that tab.
     */
    private static boolean inState(JsonObject row, String state) {
        if (state == null || state.equals("-1")) {
            return true;
        }
        int rowState = row.get("state").getAsInt();
        return rowState == Integer.parseInt(state) || (state.equals("0") && rowState == 1);
    }

    /** True when the order number or one of its goods' names contains the key. */
    private static boolean matches(JsonObject row, String key) {
        if (row.get("orderno").getAsString().contains(key)) {
            return true;
        }
        for (JsonElement g : row.getAsJsonArray("goodsList")) {
            if (g.getAsJsonObject().get("goodsname").getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
