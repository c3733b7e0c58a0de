package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Backend stand-in: goods lists by type and state, goods detail, shelving, deleting, full-reduction activities, consignment settings.
 * <p>
 * Table "goods" (owned here, also written by UploadRoutes): one row per item, shaped as GoodsDetailBean.DataBean
 * plus shopId, wssubtype (0 general, 3 consignment, 4 full-reduction, 5 send-full, 6 limited, 7/8 group) and
 * state, in the codes the list tabs send: 1 on sale, 2 off the shelf, 0 waiting for review, 3 rejected; a
 * consignment item is 4 while consigned and 2 when finished. checkstate is the review result (0 waiting,
 * 1 passed, 2 rejected). The list and detail answers carry state as the screens read it: 0 on sale (or
 * consigned), 1 not. Table "activities": the shop's full-reduction activities (FullActListBean's fields).
 */
class GoodsRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StubServer s;

    GoodsRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-goods.json");
        // the shop's goods of one type ("-1": every type) and state, newest first, one page
        s.route("GET", "api-gr/goods/shop/list", call -> {
            String shopId = shopOf(call);
            String type = call.required("type");
            int state = Integer.parseInt(call.required("state"));
            String key = call.param("searchKey");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("goods")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shopId").getAsString().equals(shopId)
                        && ("-1".equals(type) || row.get("wssubtype").getAsString().equals(type))
                        && row.get("state").getAsInt() == state
                        && (key == null || row.get("goodsName").getAsString().contains(key))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> text(b, "uptime").compareTo(text(a, "uptime")));
            JsonArray page = new JsonArray();
            for (JsonObject row : page(call, rows)) {
                page.add(listItem(withActivity(row)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", page);
            return StubServer.ok(data);
        });
        // one item as the detail screens read it
        s.route("GET", "api-gr/goods/info", call -> {
            JsonObject data = withActivity(owned(call));
            data.addProperty("state", listed(data));
            return StubServer.ok(data);
        });
        // type 1 takes an item on sale off the shelf, type 2 deletes it
        s.route("POST", "api-gs/audit", call -> {
            JsonObject row = owned(call);
            String type = call.required("type");
            if ("1".equals(type)) {
                if (row.get("state").getAsInt() != 1) {
                    return StubServer.fail("商品未上架");
                }
                row.addProperty("state", 2);
            } else if ("2".equals(type)) {
                s.table("goods").remove(row);
            } else {
                return StubServer.fail("操作类型错误");
            }
            return StubServer.ok(null);
        });

        // activities that have not ended (the app only asks for state 0), earliest first; each one's state
        // is 0 once it has started (it can then only be stopped) and 1 before (it can still be edited)
        s.route("GET", "api-gr/activities/shop/list", call -> {
            String shopId = shopOf(call);
            String type = call.required("type");
            String now = now();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("activities")) {
                JsonObject act = e.getAsJsonObject();
                if (act.get("shopId").getAsString().equals(shopId) && act.get("type").getAsString().equals(type)
                        && text(act, "endtime").compareTo(now) > 0) {
                    rows.add(act);
                }
            }
            rows.sort((a, b) -> text(a, "starttime").compareTo(text(b, "starttime")));
            JsonArray page = new JsonArray();
            for (JsonObject act : page(call, rows)) {
                JsonObject item = act.deepCopy();
                item.remove("shopId");
                item.addProperty("state", text(act, "starttime").compareTo(now) <= 0 ? 0 : 1);
                page.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("data", page);
            return StubServer.ok(data);
        });
        s.route("POST", "api-gs/activities/add", call -> {
            String shopId = shopOf(call);
            JsonObject act = new JsonObject();
            act.addProperty("id", "a" + UUID.randomUUID().toString().substring(0, 8));
            act.addProperty("shopId", shopId);
            act.addProperty("type", Integer.parseInt(call.required("type")));
            String refused = fillActivity(call, act);
            if (refused != null) {
                return StubServer.fail(refused);
            }
            s.table("activities").add(act);
            return StubServer.ok(null);
        });
        s.route("PUT", "api-gs/activities/update", call -> {
            JsonObject act = ownedActivity(call);
            if (text(act, "starttime").compareTo(now()) <= 0) {
                return StubServer.fail("活动已开始，不能修改");
            }
            String refused = fillActivity(call, act);
            return refused != null ? StubServer.fail(refused) : StubServer.ok(null);
        });
        // stopping an activity removes it and takes its goods off the shelf
        s.route("DELETE", "api-gs/activities/del", call -> {
            JsonObject act = ownedActivity(call);
            s.table("activities").remove(act);
            for (JsonElement e : s.table("goods")) {
                JsonObject row = e.getAsJsonObject();
                if (act.get("id").getAsString().equals(text(row, "actId")) && row.get("state").getAsInt() == 1) {
                    row.addProperty("state", 2);
                }
            }
            return StubServer.ok(null);
        });

        // flash sale of a consignment item: its time and a limit price for every SKU
        s.route("PUT", "api-gs/goods/consignment/act", call -> {
            JsonObject row = owned(call);
            String start = call.param("startTime");
            String end = call.param("endTime");
            if (empty(start)) {
                return StubServer.fail("请选择开始时间");
            }
            if (empty(end)) {
                return StubServer.fail("请选择结束时间");
            }
            if (Long.parseLong(end) <= Long.parseLong(start)) {
                return StubServer.fail("结束时间必须晚于开始时间");
            }
            JsonArray prices = call.json != null && call.json.has("skuBean") ? call.json.getAsJsonArray("skuBean") : new JsonArray();
            JsonArray skus = row.getAsJsonArray("goodSkuList");
            for (JsonElement e : skus) {
                JsonObject sku = e.getAsJsonObject();
                String price = null;
                for (JsonElement p : prices) {
                    if (text(p.getAsJsonObject(), "goodSkuId").equals(text(sku, "goodSkuId"))) {
                        price = text(p.getAsJsonObject(), "limitPrice");
                    }
                }
                if (empty(price) || Long.parseLong(price) <= 0) {
                    return StubServer.fail("限时抢购价格,不能为空");
                }
                if (Long.parseLong(price) >= Long.parseLong(text(sku, "curprice"))) {
                    return StubServer.fail("限时抢购价须低于售价");
                }
            }
            for (JsonElement e : skus) {
                JsonObject sku = e.getAsJsonObject();
                for (JsonElement p : prices) {
                    if (text(p.getAsJsonObject(), "goodSkuId").equals(text(sku, "goodSkuId"))) {
                        sku.addProperty("limitprice", text(p.getAsJsonObject(), "limitPrice"));
                    }
                }
            }
            row.addProperty("limitState", "0");
            row.addProperty("limitStartTime", format(start));
            row.addProperty("limitEndTime", format(end));
            return StubServer.ok(null);
        });
        // continue a consignment: new retail end (which also ends the consignment) and settlement end; the item
        // is consigned again
        s.route("PUT", "api-gs/goods/carry", call -> {
            JsonObject row = owned(call);
            String sale = call.param("saleeTime");
            String accept = call.param("accteTime");
            if (empty(sale)) {
                return StubServer.fail("请选择零售结束时间");
            }
            if (empty(accept)) {
                return StubServer.fail("请选择结算结束时间");
            }
            if (Long.parseLong(sale) <= System.currentTimeMillis()) {
                return StubServer.fail("零售结束时间须晚于当前时间");
            }
            if (Long.parseLong(accept) <= Long.parseLong(sale)) {
                return StubServer.fail("结算结束时间须晚于零售结束时间");
            }
            row.addProperty("endTime", format(sale));
            row.addProperty("actSaleetime", format(sale));
            row.addProperty("actAcctetime", format(accept));
            row.addProperty("csgState", 0);
            row.addProperty("carryStart", 1);
            row.addProperty("state", 4);
            return StubServer.ok(null);
        });
    }

    /** The caller's shop; a shopId parameter naming another shop is refused. */
    private static String shopOf(StubServer.Call call) {
        String shopId = call.account().get("shopId").getAsString();
        String asked = call.param("shopId");
        if (asked != null && !asked.equals(shopId)) {
            throw new StubServer.HttpStatus(200, "店铺不符");
        }
        return shopId;
    }

    /** The goods row named by goodsId, which must belong to the caller's shop. */
    private JsonObject owned(StubServer.Call call) {
        String shopId = shopOf(call);
        JsonObject row = s.find("goods", "goodsId", call.required("goodsId"));
        if (row == null || !row.get("shopId").getAsString().equals(shopId)) {
            throw new StubServer.HttpStatus(200, "商品不存在");
        }
        return row;
    }

    /** The activity named by actId, which must belong to the caller's shop. */
    private JsonObject ownedActivity(StubServer.Call call) {
        String shopId = shopOf(call);
        JsonObject act = s.find("activities", "id", call.required("actId"));
        if (act == null || !act.get("shopId").getAsString().equals(shopId)) {
            throw new StubServer.HttpStatus(200, "活动不存在");
        }
        return act;
    }

    /** Writes an add/update body (amounts in fen, times in ms) into an activity; returns a refusal or null. */
    private static String fillActivity(StubServer.Call call, JsonObject act) {
        long full = Long.parseLong(call.required("actFullNum"));
        long reduce = Long.parseLong(call.required("actReduceNum"));
        String start = call.required("actStartTime");
        String end = call.required("actEndTime");
        if (reduce <= 0 || reduce >= full) {
            return "优惠金额必须小于活动金额";
        }
        if (Long.parseLong(end) <= Long.parseLong(start)) {
            return "结束时间必须晚于开始时间";
        }
        String des = call.param("actDes");
        act.addProperty("actdesc", empty(des) ? "满" + yuan(full) + "减" + yuan(reduce) : des);
        act.addProperty("fullprice", String.valueOf(full));
        act.addProperty("freeprice", String.valueOf(reduce));
        act.addProperty("starttime", format(start));
        act.addProperty("endtime", format(end));
        return null;
    }

    /** A copy of a row; a full-reduction item takes the text and time of its activity as they now stand. */
    private JsonObject withActivity(JsonObject row) {
        JsonObject copy = row.deepCopy();
        JsonObject act = row.get("wssubtype").getAsInt() == 4 && row.has("actId")
                ? s.find("activities", "id", row.get("actId").getAsString()) : null;
        if (act != null) {
            copy.add("actDes", act.get("actdesc"));
            copy.add("startTime", act.get("starttime"));
            copy.add("endTime", act.get("endtime"));
        }
        return copy;
    }

    /** A row as GoodsListDataBean's list item. */
    private static JsonObject listItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.add("id", row.get("goodsId"));
        item.add("name", row.get("goodsName"));
        item.add("img", row.get("goodsCoverImg"));
        item.add("wssubtype", row.get("wssubtype"));
        item.addProperty("state", listed(row));
        item.addProperty("csgstate", text(row, "csgState"));
        item.add("minprice", row.get("minprice"));
        item.add("originprice", row.get("origprice"));
        item.add("sales", row.get("goodsSales"));
        item.add("num1", row.get("num1"));
        item.add("minbuynum", row.get("minbuynum"));
        item.add("fullnum", row.get("fullNum"));
        item.add("freenum", row.get("freeNum"));
        item.add("gonum", row.get("goNum"));
        item.add("gosales", row.get("goSales"));
        item.add("agtratio", row.get("agtratio"));
        item.add("agtnum", row.get("agtnum"));
        item.add("agtsales", row.get("agtsales"));
        item.add("starttime", row.get("startTime"));
        item.add("endtime", row.get("endTime"));
        JsonArray skus = new JsonArray();
        if (row.has("goodSkuList")) {
            for (JsonElement e : row.getAsJsonArray("goodSkuList")) {
                JsonObject sku = new JsonObject();
                sku.add("curprice", e.getAsJsonObject().get("curprice"));
                skus.add(sku);
            }
        }
        item.add("skuList", skus);
        return item;
    }

    /** The state the screens read: 0 on sale (or consigned), 1 not. */
    private static int listed(JsonObject row) {
        int state = row.get("state").getAsInt();
        return state == 1 || state == 4 ? 0 : 1;
    }

    /** The rows of the page asked for by pageNumber/pageSize (1 and 10 when absent). */
    private static List<JsonObject> page(StubServer.Call call, List<JsonObject> rows) {
        int number = call.param("pageNumber") == null ? 1 : Integer.parseInt(call.param("pageNumber"));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = Math.min(rows.size(), Math.max(0, (number - 1) * size));
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty() || "0".equals(value);
    }

    private static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.valueOf(fen / 100.0);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A millisecond time as the app shows it. */
    private static String format(String millis) {
        return new SimpleDateFormat(TIME).format(new Date(Long.parseLong(millis)));
    }
}
