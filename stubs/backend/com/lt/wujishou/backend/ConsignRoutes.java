package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Backend stand-in: consignment orders, consignee shops and evaluations, retail orders, store settlement.
 * Tables (stub-seed-consign.json), rows shaped as the detail beans with createTime for the order time:
 * "consignOrders" (shopId = the factory shop, reShopId = the consignee shop; state 9 待审核, 2 待发货,
 * 3 待收货, 12 待处理, 11 待结算, 4 待评价, 5 已完成, 6 已取消),
 * "consignShops", "consignEvaluations" (the evaluations of consignee shops), "retailOrders" (what the
 * consignee shops sold online: state 0 待付款, 14 待取货, 10 退款 with rfstate, 4 待评价, 5 已完成) and
 * "shopSettlements" (their store sales settled with the factory, state 5).
 * The order list, order detail, logistics, shipping, goods audit, retail refund and Merservice endpoints
 * are shared with other areas: this class answers for its own rows and passes every other call to the
 * route registered before it.
 * Ending a consignment also finishes its item in the "goods" table (state 4 to 2).
 */
class ConsignRoutes {
    private final StubServer s;

    ConsignRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-consign.json");
        // Consignment orders of the shop (type 1), newest first, by state ("-1" = all) and, when goodsId is
        // given, of that item only; totalPage is the row count.
        share("GET", "api-gr/order/factory/list", call -> "1".equals(call.param("type")), call -> {
            String shopId = call.account().get("shopId").getAsString();
            String state = call.param("state");
            String goodsId = call.param("goodsId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rows("consignOrders", shopId)) {
                if ((state == null || state.equals("-1") || row.get("state").getAsString().equals(state))
                        && (goodsId == null || goodsId(row).equals(goodsId))) {
                    rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(call, rows)) {
                JsonObject item = copy(row, "id", "orderno", "towncode", "amount", "state", "rfstate");
                item.add("goodsList", listGoods(row, "goodSkuvalue1", "goodsNum"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", rows.size());
            data.add("data", list);
            return StubServer.ok(data);
        });
        // One consignment order, with the consignee shop as the order's shop.
        share("GET", "api-gr/order/factory/info", call -> consignOrder(call.param("orderNo")) != null, call -> {
            JsonObject order = owned(call, consignOrder(call.required("orderNo")));
            JsonObject shop = s.find("consignShops", "shopId", order.get("reShopId").getAsString());
            JsonObject data = order.deepCopy();
            for (String key : new String[]{"shopId", "reShopId", "act", "traces", "dstate", "dname", "dno"}) {
                data.remove(key);
            }
            data.add("orderAdtime", data.remove("createTime"));
            data.add("shopid", shop.get("shopId"));
            data.add("shopName", shop.get("shopName"));
            data.add("shopname", shop.get("shopName"));
            data.add("shopLogo", shop.get("bigLogoUrl"));
            data.add("detailAddr", shop.get("detailAddr"));
            // the goods detail opened from an order shows its consignee shops
            data.addProperty("status", "1");
            return StubServer.ok(data);
        });
        // The express trace of a shipped consignment order, newest first.
        share("GET", "api-gr/area/shop/logistics", call -> consignOrder(call.param("orderno")) != null, call -> {
            JsonObject order = owned(call, consignOrder(call.required("orderno")));
            if (!order.has("dno")) {
                return StubServer.fail("该订单尚未发货");
            }
            JsonObject data = new JsonObject();
            data.add("logisticCode", order.get("dno"));
            data.add("shipperCode", order.get("dstate"));
            data.add("traces", order.get("traces"));
            return StubServer.ok(data);
        });
        // Ship: consignment orders in the list go from 待发货 to 待收货; any other orders go to the route before.
        StubServer.Route shipBefore = s.route("POST", "api-gs/ship");
        s.route("POST", "api-gs/ship", call -> {
            JsonArray others = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : call.json.getAsJsonArray("orderList")) {
                JsonObject order = consignOrder(e.getAsString());
                if (order == null) {
                    others.add(e);
                } else {
                    mine.add(order);
                }
            }
            if (mine.isEmpty()) {
                return shipBefore == null ? StubServer.fail("订单不存在") : shipBefore.handle(call);
            }
            String dno = call.required("dno");
            for (JsonObject order : mine) {
                owned(call, order);
                if (order.get("state").getAsInt() != 2) {
                    return StubServer.fail("订单 " + order.get("orderno").getAsString() + " 不是待发货状态");
                }
            }
            String dname = call.param("dname") == null ? "物流" : call.param("dname");
            for (JsonObject order : mine) {
                order.addProperty("state", 3);
                order.addProperty("dno", dno);
                order.addProperty("dname", dname);
                order.addProperty("dstate", call.param("dstate"));
                order.addProperty("delivFmtime", now());
                JsonObject trace = new JsonObject();
                trace.addProperty("acceptStation", "【" + dname + "】已揽收，运单号 " + dno);
                trace.addProperty("acceptTime", now());
                trace.addProperty("state", 0);
                JsonArray traces = new JsonArray();
                traces.add(trace);
                order.add("traces", traces);
            }
            if (others.size() > 0 && shipBefore != null) {
                call.json.add("orderList", others);
                return shipBefore.handle(call);
            }
            return StubServer.ok(null);
        });
        // Audit a consignment request: checkState 0 accepts it (待发货), 1 refuses it (已取消).
        s.route("PUT", "api-gs/factory/audit/order", call -> {
            JsonObject order = owned(call, s.find("consignOrders", "id", call.required("orderId")));
            if (order.get("state").getAsInt() != 9) {
                return StubServer.fail("该订单不是待审核状态");
            }
            String check = call.required("checkState");
            if (!check.equals("0") && !check.equals("1")) {
                return StubServer.fail("审核结果无效");
            }
            order.addProperty("state", check.equals("0") ? 2 : 6);
            return StubServer.ok(null);
        });
        // Cancel a consignment order that has not been shipped.
        s.route("POST", "api-gs/order/cancel", call -> {
            JsonObject order = owned(call, consignOrder(call.required("orderNo")));
            int state = order.get("state").getAsInt();
            if (state != 9 && state != 2) {
                return StubServer.fail("该订单当前不能取消");
            }
            order.addProperty("state", 6);
            order.addProperty("ordercancertime", now());
            return StubServer.ok(null);
        });
        // End a consignment: type 1 on a consigned item (goods state 4, see GoodsRoutes) finishes it (state 2),
        // and its orders waiting to be handled (待处理) go on to settlement (待结算).
        Predicate<StubServer.Call> ending = call -> "1".equals(call.param("type")) && consigned(call.param("goodsId")) != null;
        share("POST", "api-gs/audit", ending, call -> {
            String shopId = call.account().get("shopId").getAsString();
            JsonObject goods = consigned(call.param("goodsId"));
            if (goods == null || !goods.get("shopId").getAsString().equals(shopId)) {
                return StubServer.fail("商品不存在");
            }
            goods.addProperty("state", 2);
            for (JsonObject order : rows("consignOrders", shopId)) {
                if (order.get("state").getAsInt() == 12 && goodsId(order).equals(goods.get("goodsId").getAsString())) {
                    order.addProperty("state", 11);
                }
            }
            return StubServer.ok(null);
        });
        // Evaluate the consignee shop of an order waiting for evaluation; the order is then done.
        s.route("POST", "api-gs/goodscmt/csg", call -> {
            JsonObject account = call.account();
            JsonObject order = owned(call, consignOrder(call.required("orderNo")));
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.fail("请填写评价内容");
            }
            int star = Integer.parseInt(call.required("star"));
            int integrity = Integer.parseInt(call.required("integrity"));
            if (star < 1 || star > 5 || integrity < 1 || integrity > 5) {
                return StubServer.fail("请为销售和诚信打分");
            }
            if (order.get("state").getAsInt() != 4) {
                return StubServer.fail("该订单不是待评价状态");
            }
            List<String> imgs = new ArrayList<>();
            if (call.json.has("imgs") && call.json.get("imgs").isJsonArray()) {
                for (JsonElement e : call.json.getAsJsonArray("imgs")) {
                    imgs.add(e.getAsString());
                }
            }
            JsonObject factory = s.find("shops", "id", account.get("shopId").getAsString());
            JsonObject cmt = new JsonObject();
            cmt.add("shopId", order.get("reShopId"));
            cmt.add("orderNo", order.get("orderno"));
            cmt.addProperty("goodsId", goodsId(order));
            cmt.addProperty("star", String.valueOf(star));
            cmt.addProperty("integrity", String.valueOf(integrity));
            cmt.addProperty("appGoodsText", content.trim());
            cmt.add("memberName", factory.get("shopName"));
            cmt.add("memberImg", factory.get("smallLogoUrl"));
            cmt.addProperty("img", String.join(",", imgs));
            cmt.addProperty("time", now());
            s.table("consignEvaluations").add(cmt);
            order.addProperty("state", 5);
            return StubServer.ok(null);
        });
        // The consignee shop of a consignment order: the shop, the item and its sales, evaluations,
        // and what the shop has taken on consignment from this factory.
        s.route("GET", "api-gr/order/csg/retail/info", call -> {
            JsonObject order = owned(call, consignOrder(call.required("orderNo")));
            JsonObject shop = s.find("consignShops", "shopId", order.get("reShopId").getAsString());
            JsonObject first = order.getAsJsonArray("goodsList").get(0).getAsJsonObject();
            JsonObject goods = salesOf(first);
            goods.add("goodsId", first.get("goodsid"));
            JsonArray goodsList = new JsonArray();
            goodsList.add(goods);
            JsonObject bean = new JsonObject();
            bean.add("goodsList", goodsList);
            bean.add("agtratio", first.get("agtratio"));
            bean.add("actBean", order.get("act"));
            JsonObject shopBean = copy(shop, "shopId", "shopPhone", "bigLogoUrl", "shopName", "detailAddr");
            JsonArray shopImg = new JsonArray();
            for (JsonElement img : shop.getAsJsonArray("shopImg")) {
                JsonObject item = new JsonObject();
                item.add("img", img);
                shopImg.add(item);
            }
            JsonArray beansOrder = new JsonArray();
            for (JsonObject row : rows("consignOrders", order.get("shopId").getAsString())) {
                int state = row.get("state").getAsInt();
                if (row.get("reShopId").equals(order.get("reShopId")) && state != 9 && state != 2 && state != 6) {
                    for (JsonElement g : row.getAsJsonArray("goodsList")) {
                        beansOrder.add(salesOf(g.getAsJsonObject()));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("bean", bean);
            data.add("shopBean", shopBean);
            data.add("shopImg", shopImg);
            data.add("appGoodsManger", evaluations(shop.get("shopId").getAsString()));
            data.add("beansOrder", beansOrder);
            return StubServer.ok(data);
        });
        // Past evaluations of a consignee shop, newest first, a page at a time; totalPage is the row count.
        s.route("GET", "api-gr/order/csg/retail/cmt", call -> {
            call.account();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : evaluations(call.required("shopId"))) {
                all.add(e.getAsJsonObject());
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(call, all)) {
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", all.size());
            data.add("data", list);
            return StubServer.ok(data);
        });
        // Retail orders of a consignee shop (and one consignment order / item), in the old service's
        // states: 0 待付款, 2 待取货 (rfState for a refund request), 3 已取货 (cmtstate 0 待评价,
        // 1 已完成), 4 已退款; the old service gives totals in yuan.
        share("POST", "Merservice", call -> "getRetailOrders".equals(text(command(call), "cmd")), call -> {
            JsonObject json = command(call);
            String shopId = json.get("shopId").getAsString();
            String reShopId = text(json, "reshopId");
            String reId = text(json, "reId");
            String goodsId = text(json, "regoodsId");
            if (reShopId == null) {
                return StubServer.fail("缺少参数 reshopId");
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : rows("retailOrders", shopId)) {
                if (row.get("reShopId").getAsString().equals(reShopId)
                        && (reId == null || row.get("consignOrderNo").getAsString().equals(reId))
                        && (goodsId == null || goodsId(row).equals(goodsId))) {
                    JsonObject item = copy(row, "id", "orderno", "limitState");
                    item.addProperty("totalprice", new BigDecimal(row.get("totalprice").getAsString()).movePointLeft(2).toPlainString());
                    int state = row.get("state").getAsInt();
                    String rf = row.has("rfstate") ? row.get("rfstate").getAsString() : "";
                    item.addProperty("state", state == 14 ? 2
                            : state == 10 ? ("1".equals(rf) ? 4 : 2)
                            : state == 4 || state == 5 ? 3 : state);
                    if (state == 10) {
                        item.addProperty("rfState", rf);
                    }
                    if (state == 4 || state == 5) {
                        item.addProperty("cmtstate", state == 4 ? "0" : "1");
                    }
                    item.add("goodsList", listGoods(row, "skudesc", "goodsbuynum"));
                    list.add(item);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("orderBeans", list);
            return answer;
        });
        // Retail orders (type 0) or store settlements (type 1) of the shop, newest first, by state
        // ("-1" = all); the 待取货 tab asks for state 3, which its orders carry as 14 (待取货).
        s.route("GET", "api-re/order/factory/csg/list", call -> {
            String shopId = call.account().get("shopId").getAsString();
            String state = call.param("state");
            String wanted = "3".equals(state) ? "14" : state;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rows("1".equals(call.param("type")) ? "shopSettlements" : "retailOrders", shopId)) {
                if (wanted == null || wanted.equals("-1") || row.get("state").getAsString().equals(wanted)) {
                    rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(call, rows)) {
                JsonObject item = copy(row, "id", "orderno", "totalprice", "state", "rfstate", "limitState");
                item.add("goodsList", listGoods(row, "skudesc", "goodsbuynum"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("orderBeans", list);
            return StubServer.ok(data);
        });
        // Answer a retail order's refund request: state 1 refunds it, 2 refuses it with remarks as the reason.
        Predicate<StubServer.Call> retail = call -> s.find("retailOrders", "orderno", call.param("orderNo")) != null;
        share("POST", "api-rs/retail/order/up/refund", retail, call -> {
            JsonObject order = owned(call, s.find("retailOrders", "orderno", call.required("orderNo")));
            if (order.get("state").getAsInt() != 10 || !"0".equals(text(order, "rfstate"))) {
                return StubServer.fail("该订单没有待处理的退款申请");
            }
            String answer = call.required("state");
            if (answer.equals("1")) {
                order.addProperty("rfstate", "1");
                order.add("refund", order.get("totalprice"));
                order.addProperty("refundFmtime", now());
            } else if (answer.equals("2")) {
                order.addProperty("rfstate", "2");
                order.addProperty("advice", call.required("remarks"));
            } else {
                return StubServer.fail("退款处理状态错误");
            }
            return StubServer.ok(null);
        });
        // One retail order or store settlement, with the consignee shop that sold it.
        s.route("GET", "api-re/order/factory/info", call -> {
            String orderNo = call.required("orderNo");
            JsonObject order = s.find("retailOrders", "orderno", orderNo);
            int type = 0;
            if (order == null) {
                order = s.find("shopSettlements", "orderno", orderNo);
                type = 1;
            }
            owned(call, order);
            JsonObject shop = s.find("consignShops", "shopId", order.get("reShopId").getAsString());
            JsonObject data = order.deepCopy();
            data.remove("shopId");
            data.remove("reShopId");
            data.remove("consignOrderNo");
            data.add("orderAdtime", data.remove("createTime"));
            data.addProperty("type", type);
            data.add("agtshopid", shop.get("shopId"));
            data.add("shopName", shop.get("shopName"));
            data.add("shopname", shop.get("shopName"));
            data.add("detailAddr", shop.get("detailAddr"));
            return StubServer.ok(data);
        });
    }

    /**
     * Registers a route on an endpoint other areas share: calls that match mine go to route, all others
     * to the route registered before.
     */
    private void share(String method, String path, Predicate<StubServer.Call> mine, StubServer.Route route) {
        StubServer.Route before = s.route(method, path);
        s.route(method, path, call -> {
            if (mine.test(call)) {
                return route.handle(call);
            }
            if (before == null) {
                throw new StubServer.HttpStatus(404, "no such endpoint: " + method + " " + path);
            }
            return before.handle(call);
        });
    }

    /** The goods item when it is a consignment item being consigned, else null. */
    private JsonObject consigned(String goodsId) {
        JsonObject goods = goodsId == null ? null : s.find("goods", "goodsId", goodsId);
        boolean consigned = goods != null && goods.get("wssubtype").getAsInt() == 3 && goods.get("state").getAsInt() == 4;
        return consigned ? goods : null;
    }

    private JsonObject consignOrder(String orderNo) {
        return orderNo == null ? null : s.find("consignOrders", "orderno", orderNo);
    }

    /** The order when it belongs to the signed-in shop; otherwise the call is refused. */
    private static JsonObject owned(StubServer.Call call, JsonObject order) {
        String shopId = call.account().get("shopId").getAsString();
        if (order == null || !order.get("shopId").getAsString().equals(shopId)) {
            throw new StubServer.HttpStatus(200, "订单不存在");
        }
        return order;
    }

    /** The shop's rows of a table, newest order first. */
    private List<JsonObject> rows(String table, String shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return rows;
    }

    /** The rows of the asked page (pageNumber from 1, pageSize 10 unless given). */
    private static List<JsonObject> page(StubServer.Call call, List<JsonObject> rows) {
        int number = call.param("pageNumber") == null ? 1 : Integer.parseInt(call.param("pageNumber"));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = Math.max(0, (number - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** An order's goods as list rows read them: the SKUs under "skuBeans" (name, count and price). */
    private static JsonArray listGoods(JsonObject order, String nameKey, String numKey) {
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject goods = copy(e.getAsJsonObject(), "goodsid", "goodsname", "goodsimg", "agtratio");
            JsonArray skus = new JsonArray();
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skuList")) {
                JsonObject sku = k.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("goodSkuvalue1", sku.get(nameKey));
                item.addProperty("goodsNum", sku.get(numKey).getAsString());
                item.add("goodsPrice", sku.get("goodsPrice"));
                skus.add(item);
            }
            goods.add("skuBeans", skus);
            goodsList.add(goods);
        }
        return goodsList;
    }

    /** One consigned item: its picture and name, how many were consigned (num) and sold (sales). */
    private static JsonObject salesOf(JsonObject goods) {
        int num = 0;
        int sales = 0;
        for (JsonElement e : goods.getAsJsonArray("skuList")) {
            JsonObject sku = e.getAsJsonObject();
            num += sku.get("goodsNum").getAsInt();
            sales += sku.get("onsales").getAsInt() + sku.get("offsales").getAsInt();
        }
        JsonObject item = copy(goods, "goodsimg", "goodsname");
        item.addProperty("num", String.valueOf(num));
        item.addProperty("sales", String.valueOf(sales));
        return item;
    }

    /** The evaluations of a consignee shop, newest first. */
    private JsonArray evaluations(String shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("consignEvaluations")) {
            if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(copy(row, "star", "integrity", "appGoodsText", "memberName", "memberImg", "img"));
        }
        return list;
    }

    private static String goodsId(JsonObject order) {
        return order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsid").getAsString();
    }

    /** The JSON command of a Merservice call (query "json"). */
    private static JsonObject command(StubServer.Call call) {
        return JsonParser.parseString(call.required("json")).getAsJsonObject();
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() && !json.get(key).getAsString().isEmpty()
                ? json.get(key).getAsString() : null;
    }

    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                o.add(key, row.get(key));
            }
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
