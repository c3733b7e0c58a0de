package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: revenue, income and expense detail, statistics, today's earnings.
 * Sales are counted from the order tables ("orders", and "retailOrders"/"consignOrders" for the
 * consignment side): an order counts once paid, i.e. in any state but 0 (待付款) and 6 (已取消).
 * Income is the table "incomeRecords" (stub-seed-report.json: money of settled orders, "state" 0
 * wholesale, 1 consignment retail); expense is the shop's withdrawals ("withdrawals", money
 * routes). Amounts are in cents, times "yyyy-MM-dd HH:mm:ss".
 */
class ReportRoutes {
    ReportRoutes(StubServer s) {
        s.seed("/stub-seed-report.json");

        // 营收: one month's paid sales per day, wholesale (type 0, "orders") or consignment
        // (type 1, retail orders); the balance and the money still pending in open orders.
        s.route("GET", "api-gr/oki/revenue", call -> {
            JsonObject shop = shop(s, call);
            String shopId = shop.get("id").getAsString();
            String month = month(call.required("time"));
            boolean agt = "1".equals(call.param("type"));
            List<JsonObject> sales = paid(rows(s, agt ? "retailOrders" : "orders", shopId, month + "-01", month + "-31 23:59:59"));
            JsonObject data = new JsonObject();
            data.addProperty("monthPayNum", sum(sales));
            data.addProperty("monthOrderNum", sales.size());
            JsonArray days = new JsonArray();
            for (int d = 1; d <= YearMonth.parse(month).lengthOfMonth(); d++) {
                String day = month + (d < 10 ? "-0" : "-") + d;
                List<JsonObject> ofDay = rows(sales, day, day + " 23:59:59");
                JsonObject item = new JsonObject();
                item.addProperty("day", day);
                item.addProperty("dayOrderNum", ofDay.size());
                item.addProperty("dayPayNum", String.valueOf(sum(ofDay)));
                days.add(item);
            }
            data.add("revenueMonth", days);
            if (agt) {
                // 门店结算: the month's retail orders that are done (5 已完成)
                List<JsonObject> settled = new ArrayList<>();
                for (JsonObject row : sales) {
                    if (row.get("state").getAsInt() == 5) {
                        settled.add(row);
                    }
                }
                data.addProperty("shopSettlement", String.valueOf(sum(settled)));
                data.addProperty("csgOrderNum", rows(s, "consignOrders", shopId, month + "-01", month + "-31 23:59:59").size());
            }
            // pending: wholesale orders paid but not yet received (1 拼团中, 2 待发货, 3 待收货)
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject row : rows(s, "orders", shopId, null, null)) {
                int state = row.get("state").getAsInt();
                if (state >= 1 && state <= 3) {
                    open.add(row);
                }
            }
            JsonObject statistics = new JsonObject();
            statistics.addProperty("balance", Long.parseLong(shop.get("balance").getAsString()));
            statistics.addProperty("amount", sum(open));
            data.add("revenueStatistics", statistics);
            return StubServer.ok(data);
        });

        // 收支明细: this month's income and expense with its entries, and every month's totals (paged).
        s.route("GET", "api-gr/oki/details", call -> {
            String shopId = shop(s, call).get("id").getAsString();
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            List<JsonObject> entries = entries(s, shopId, month + "-01", month + "-31 23:59:59", "-1", null);
            Map<String, long[]> months = new LinkedHashMap<>();
            for (JsonObject e : entries(s, shopId, null, null, "-1", null)) {
                long[] totals = months.computeIfAbsent(e.get("adtime").getAsString().substring(0, 7), k -> new long[2]);
                totals[e.get("type").getAsInt() == 0 ? 0 : 1] += cents(e);
            }
            JsonArray monthRows = new JsonArray();
            for (Map.Entry<String, long[]> m : months.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("month", m.getKey());
                row.addProperty("income", String.valueOf(m.getValue()[0]));
                row.addProperty("expenditure", String.valueOf(m.getValue()[1]));
                monthRows.add(row);
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", monthRows.size());
            page.add("data", page(call, monthRows));
            JsonObject data = new JsonObject();
            data.addProperty("month", month);
            data.addProperty("income", String.valueOf(sum(entries, 0)));
            data.addProperty("expenditure", String.valueOf(sum(entries, 1)));
            data.add("detailList", toArray(entries));
            data.add("page", page);
            return StubServer.ok(data);
        });

        // One month's income and expense entries, paged.
        s.route("GET", "api-gr/oki/detail", call -> {
            String shopId = shop(s, call).get("id").getAsString();
            String month = month(call.required("time"));
            JsonArray entries = toArray(entries(s, shopId, month + "-01", month + "-31 23:59:59", "-1", null));
            JsonObject data = new JsonObject();
            data.addProperty("total", entries.size());
            data.add("data", page(call, entries));
            return StubServer.ok(data);
        });

        // 财务统计 / 收益明细: entries in a time range; type -1 all, 0 income only; state (income
        // only) 0 wholesale, 1 consignment retail.
        s.route("GET", "api-gr/order/finance", call -> {
            String shopId = call.account().get("shopId").getAsString();
            String begin = call.param("begintime");
            String end = call.param("endtime");
            checkRange(begin, end);
            List<JsonObject> entries = entries(s, shopId, begin, end, call.param("type"), call.param("state"));
            JsonArray list = new JsonArray();
            for (JsonObject e : entries) {
                JsonObject row = new JsonObject();
                row.add("photoUrl", e.get("photoUrl"));
                row.add("userInfo", e.get("userInfo"));
                row.addProperty("orderId", e.get("type").getAsInt() == 0 ? e.get("orderno").getAsString() : "提现");
                row.add("orderTime", e.get("adtime"));
                row.add("amount", e.get("amount"));
                list.add(row);
            }
            long income = sum(entries, 0);
            long payment = sum(entries, 1);
            JsonObject data = new JsonObject();
            data.addProperty("income", String.valueOf(income));
            data.addProperty("payment", String.valueOf(payment));
            data.addProperty("earnings", String.valueOf(income - payment));
            data.addProperty("totalPage", list.size());
            data.add("accDetailList", page(call, list));
            return StubServer.ok(data);
        });

        // 订单统计: one month's paid wholesale orders (sum, count), refunds, and both per day.
        s.route("GET", "api-gr/order/stat", call -> {
            String shopId = call.account().get("shopId").getAsString();
            String month = month(call.required("month"));
            List<JsonObject> sales = paid(rows(s, "orders", shopId, month + "-01", month + "-31 23:59:59"));
            List<JsonObject> refunds = new ArrayList<>();
            for (JsonObject row : sales) {
                if (row.get("state").getAsInt() == 10) {
                    refunds.add(row);
                }
            }
            JsonObject mos = new JsonObject();
            mos.addProperty("sum", String.valueOf(sum(sales)));
            mos.addProperty("count", String.valueOf(sales.size()));
            JsonObject ros = new JsonObject();
            ros.addProperty("count", String.valueOf(refunds.size()));
            JsonObject data = new JsonObject();
            data.add("mos", toArray(mos));
            data.add("ros", toArray(ros));
            data.add("dosList", perDay(sales));
            data.add("dosList1", perDay(refunds));
            return StubServer.ok(data);
        });

        // 商品统计: paid wholesale orders in a time range, summed per goods and specification,
        // with the specification's stock from the goods table; most sold first, paged.
        s.route("GET", "api-gr/order/goodsstat", call -> {
            JsonObject account = call.account();
            String shopId = account.get("shopId").getAsString();
            String begin = call.param("begintime");
            String end = call.param("endtime");
            checkRange(begin, end);
            Map<String, JsonObject> sold = new LinkedHashMap<>();
            for (JsonObject order : paid(rows(s, "orders", shopId, begin, end))) {
                if (!order.has("goodsList")) {
                    continue;
                }
                for (JsonElement g : order.getAsJsonArray("goodsList")) {
                    JsonObject goods = g.getAsJsonObject();
                    for (JsonElement k : goods.getAsJsonArray("skuList")) {
                        JsonObject sku = k.getAsJsonObject();
                        String value = sku.get("goodSkuvalue1").getAsString();
                        JsonObject row = sold.computeIfAbsent(goods.get("goodsid").getAsString() + "/" + value,
                                key -> statRow(s, goods, value));
                        long count = Long.parseLong(row.get("count").getAsString()) + sku.get("goodsNum").getAsLong();
                        row.addProperty("count", String.valueOf(count));
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>(sold.values());
            list.sort((a, b) -> Long.compare(b.get("count").getAsLong(), a.get("count").getAsLong()));
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add("data", page(call, toArray(list)));
            return StubServer.ok(data);
        });
    }

    /** The shop named by "shopId", which must be the signed-in account's. */
    private static JsonObject shop(StubServer s, StubServer.Call call) {
        String shopId = call.required("shopId");
        if (!shopId.equals(call.account().get("shopId").getAsString())) {
            throw new StubServer.HttpStatus(200, "店铺不存在");
        }
        return s.find("shops", "id", shopId);
    }

    /** A "yyyy-MM" month, refused otherwise. */
    private static String month(String text) {
        try {
            return YearMonth.parse(text).toString();
        } catch (DateTimeParseException e) {
            throw new StubServer.HttpStatus(200, "月份格式有误");
        }
    }

    private static void checkRange(String begin, String end) {
        if (begin != null && end != null && begin.compareTo(end) > 0) {
            throw new StubServer.HttpStatus(200, "开始时间不能晚于结束时间");
        }
    }

    /** The shop's rows of a table whose createTime lies in [from, to] (null: no bound). */
    private static List<JsonObject> rows(StubServer s, String table, String shopId, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("shopId").getAsString().equals(shopId)) {
                found.add(row);
            }
        }
        return rows(found, from, to);
    }

    private static List<JsonObject> rows(List<JsonObject> rows, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            String time = row.has("createTime") ? row.get("createTime").getAsString() : "";
            if (!time.isEmpty() && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0)) {
                found.add(row);
            }
        }
        return found;
    }

    private static List<JsonObject> paid(List<JsonObject> orders) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : orders) {
            int state = row.get("state").getAsInt();
            if (state != 0 && state != 6) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The shop's income (type 0) and withdrawal (type 1) entries in [from, to], newest first;
     * type "0" keeps income only, state picks the kind of income.
     */
    private static List<JsonObject> entries(StubServer s, String shopId, String from, String to, String type, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("incomeRecords")) {
            JsonObject row = e.getAsJsonObject();
            if (state == null || row.get("state").getAsString().equals(state)) {
                JsonObject entry = row.deepCopy();
                entry.addProperty("type", 0);
                found.add(entry);
            }
        }
        if (!"0".equals(type) && state == null) {
            for (JsonElement e : s.table("withdrawals")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("type", 1);
                found.add(entry);
            }
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject entry : found) {
            String time = entry.get("adtime").getAsString();
            if (entry.get("shopId").getAsString().equals(shopId)
                    && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0)) {
                kept.add(entry);
            }
        }
        kept.sort((a, b) -> b.get("adtime").getAsString().compareTo(a.get("adtime").getAsString()));
        return kept;
    }

    /** A goods statistics row: name, specification, stock of that specification (0 if not found), nothing sold yet. */
    private static JsonObject statRow(StubServer s, JsonObject goods, String value) {
        JsonObject row = new JsonObject();
        row.add("goodsname", goods.get("goodsname"));
        row.addProperty("value1", value);
        row.addProperty("count", "0");
        row.addProperty("countsku", "0");
        JsonObject item = s.find("goods", "goodsId", goods.get("goodsid").getAsString());
        if (item != null && item.has("goodSkuList")) {
            for (JsonElement k : item.getAsJsonArray("goodSkuList")) {
                JsonObject sku = k.getAsJsonObject();
                if (sku.get("goodSkuvalue1").getAsString().equals(value)) {
                    row.add("goodsskuid", sku.get("goodSkuId"));
                    row.addProperty("countsku", sku.get("goodSkunum").getAsString());
                }
            }
        }
        return row;
    }

    /** The count of rows per day of month, for the days that have any. */
    private static JsonArray perDay(List<JsonObject> rows) {
        int[] counts = new int[32];
        for (JsonObject row : rows) {
            counts[Integer.parseInt(row.get("createTime").getAsString().substring(8, 10))]++;
        }
        JsonArray days = new JsonArray();
        for (int d = 1; d < counts.length; d++) {
            if (counts[d] > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("day", d);
                item.addProperty("count", counts[d]);
                days.add(item);
            }
        }
        return days;
    }

    /** An order's or entry's amount in cents (retail orders call it totalprice). */
    private static long cents(JsonObject row) {
        JsonElement amount = row.has("amount") ? row.get("amount") : row.get("totalprice");
        return amount == null ? 0 : Long.parseLong(amount.getAsString());
    }

    private static long sum(List<JsonObject> rows) {
        long total = 0;
        for (JsonObject row : rows) {
            total += cents(row);
        }
        return total;
    }

    /** The sum of the entries of one type (0 income, 1 expense). */
    private static long sum(List<JsonObject> entries, int type) {
        long total = 0;
        for (JsonObject e : entries) {
            if (e.get("type").getAsInt() == type) {
                total += cents(e);
            }
        }
        return total;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonArray toArray(JsonObject row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    /** One page ("pageNumber" from 1, "pageSize") of the rows. */
    private static JsonArray page(StubServer.Call call, JsonArray rows) {
        int page = Integer.parseInt(call.required("pageNumber"));
        int size = Integer.parseInt(call.required("pageSize"));
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            part.add(rows.get(i));
        }
        return part;
    }
}
