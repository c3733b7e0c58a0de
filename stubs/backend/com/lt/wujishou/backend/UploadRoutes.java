package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Backend stand-in: creating and editing goods with their SKUs, goods attribute types, platform classes, pictures
 * and sales areas (province, city, town).
 * Goods are rows of the shared "goods" table (owned by GoodsRoutes), shaped as GoodsDetailBean.DataBean plus
 * shopId, wssubtype and state. A new item waits for review (state 0, checkstate 0) and a full edit sends it back
 * to review; an item that passed review may only have its SKUs edited, which keeps its state.
 */
class UploadRoutes {
    /** Path segment of each kind of goods -> its wssubtype. */
    private static final String[][] KINDS = {{"wholesale", "0"}, {"consignment", "3"}, {"reduction", "4"},
            {"delivery", "5"}, {"limited", "6"}, {"group", "7"}, {"tour", "8"}};

    private final StubServer s;

    UploadRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-upload.json");
        // the shop's own goods attribute types (商品属性), ordered by seq
        s.route("GET", "api-gr/goodstype/*", call -> {
            ownShop(call, call.rest);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("goodsTypes")) {
                if (e.getAsJsonObject().get("shopId").getAsString().equals(call.rest)) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> a.get("seq").getAsInt() - b.get("seq").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject type = new JsonObject();
                type.add("id", row.get("id"));
                type.add("name", row.get("name"));
                type.add("seq", row.get("seq"));
                data.add(type);
            }
            return StubServer.ok(data);
        });
        s.route("POST", "api-gs/goodstype", call -> {
            String shopId = ownShop(call, call.required("shopid"));
            String name = call.param("name");
            if (name == null || name.trim().isEmpty()) {
                return StubServer.fail("属性名称不能为空");
            }
            for (JsonElement e : s.table("goodsTypes")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shopId").getAsString().equals(shopId) && row.get("name").getAsString().equals(name.trim())) {
                    return StubServer.fail("该属性已存在");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", "t" + UUID.randomUUID().toString().substring(0, 8));
            row.addProperty("shopId", shopId);
            row.addProperty("name", name.trim());
            row.addProperty("seq", number(call.required("seq"), "序号必须为数字"));
            s.table("goodsTypes").add(row);
            return StubServer.ok(null);
        });
        // platform classes: "0" gives the first level, a first-level id its second level
        s.route("GET", "api-gr/classify/*", call -> {
            call.account();
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("platformClasses")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("parentId").getAsString().equals(call.rest)) {
                    JsonObject item = new JsonObject();
                    item.add("id", row.get("id"));
                    item.add("name", row.get("name"));
                    data.add(item);
                }
            }
            return StubServer.ok(data);
        });
        // address levels: provinces, the cities of a province, the towns of a city
        s.route("GET", "api-b/address/province", call -> {
            call.account();
            return StubServer.ok(s.table("provinces"));
        });
        s.route("GET", "api-b/address/city", call -> {
            call.account();
            return StubServer.ok(select("cities", "provCode", call.required("provCode"), "id", "name", "code"));
        });
        s.route("GET", "api-b/address/town", call -> {
            call.account();
            return StubServer.ok(select("towns", "cityCode", call.required("cityCode"), "name", "code"));
        });
        // goods pictures arrive as Base64 form fields "file"; each is kept and answered with the URL it is served at
        s.route("POST", "api-f/goods/image", call -> {
            call.account();
            List<String> files = call.lists.get("file");
            if (files == null || files.isEmpty()) {
                return StubServer.fail("请选择图片");
            }
            JsonArray urls = new JsonArray();
            for (String file : files) {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(file.replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    bytes = new byte[0];
                }
                if (bytes.length == 0) {
                    return StubServer.fail("图片格式不正确");
                }
                boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
                JsonObject image = new JsonObject();
                image.addProperty("name", UUID.randomUUID() + (png ? ".png" : ".jpg"));
                image.addProperty("type", png ? "image/png" : "image/jpeg");
                image.addProperty("data", Base64.getEncoder().encodeToString(bytes));
                s.table("goodsImages").add(image);
                urls.add(s.baseUrl() + "files/goods/" + image.get("name").getAsString());
            }
            return StubServer.ok(urls);
        });
        s.route("GET", "files/goods/*", call -> {
            JsonObject image = s.find("goodsImages", "name", call.rest);
            if (image == null) {
                throw new StubServer.HttpStatus(404, "no such file");
            }
            throw new StubServer.FileAnswer(Base64.getDecoder().decode(image.get("data").getAsString()),
                    image.get("type").getAsString());
        });
        for (String[] kind : KINDS) {
            int type = Integer.parseInt(kind[1]);
            s.route("POST", "api-gs/goods/" + kind[0], call -> save(call, type, null));
            s.route("PUT", "api-gs/goods/" + kind[0], call -> {
                JsonObject row = owned(call);
                if (row.get("wssubtype").getAsInt() != type) {
                    return StubServer.fail("商品类型不符");
                }
                if (locked(row)) {
                    return StubServer.fail("商品已通过审核，只能修改规格");
                }
                return save(call, type, row);
            });
        }
        // SKU-only edit of an item that passed review: the SKUs change, the rest and the state stay
        s.route("PUT", "api-gs/goods/sku", call -> {
            JsonObject row = owned(call);
            JsonArray skus = skus(call);
            if (skus.size() == 0) {
                return StubServer.fail("请添加至少一个商品规格");
            }
            row.add("goodSkuList", skus);
            prices(row);
            return StubServer.ok(null);
        });
    }

    /** The shop id, when it is the signed-in account's shop; the call is refused otherwise. */
    private static String ownShop(StubServer.Call call, String shopId) {
        if (!call.account().get("shopId").getAsString().equals(shopId)) {
            throw new StubServer.HttpStatus(200, "店铺不符");
        }
        return shopId;
    }

    /** A whole number, or the call is refused with message. */
    private static int number(String value, String message) {
        if (value == null || !value.trim().matches("\\d{1,9}")) {
            throw new StubServer.HttpStatus(200, message);
        }
        return Integer.parseInt(value.trim());
    }

    /** Rows of a table whose field equals value, with only the given fields. */
    private JsonArray select(String table, String field, String value, String... fields) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(field).getAsString().equals(value)) {
                JsonObject item = new JsonObject();
                for (String f : fields) {
                    item.add(f, row.get(f));
                }
                data.add(item);
            }
        }
        return data;
    }

    /** The goods row named by the body's goodsId, which must belong to the caller's shop. */
    private JsonObject owned(StubServer.Call call) {
        JsonObject account = call.account();
        JsonObject row = s.find("goods", "goodsId", call.required("goodsId"));
        if (row == null || !row.get("shopId").getAsString().equals(account.get("shopId").getAsString())) {
            throw new StubServer.HttpStatus(200, "商品不存在");
        }
        return row;
    }

    /** An item that passed review, or one marked editstate 1, may only have its SKUs changed. */
    private static boolean locked(JsonObject row) {
        return row.get("checkstate").getAsInt() == 1 || (row.has("editstate") && row.get("editstate").getAsInt() == 1);
    }

    /**
     * Creates (row null) or fully rewrites a goods row of the given type from the request body. The item
     * then waits for review.
     */
    private JsonObject save(StubServer.Call call, int type, JsonObject row) {
        String shopId = ownShop(call, call.param("shopId"));
        String[][] required = {{"goodsName", "商品名称不能为空"}, {"goodsCoverImg", "请设置商品封面图"},
                {"goodsTypeId", "需要选择商品属性分类"}, {"pfgtypeId2", "需要选择平台一二级分类"},
                {"unitNo", "请选择商品计量单位"}, {"goodsDesc", "请完善商品详情页面"}};
        for (String[] field : required) {
            String value = call.param(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return StubServer.fail(field[1]);
            }
        }
        JsonObject goodsType = s.find("goodsTypes", "id", call.param("goodsTypeId"));
        if (goodsType == null || !goodsType.get("shopId").getAsString().equals(shopId)) {
            return StubServer.fail("商品属性不存在");
        }
        JsonObject class1 = s.find("platformClasses", "id", String.valueOf(call.param("pfgtypeId1")));
        JsonObject class2 = s.find("platformClasses", "id", call.param("pfgtypeId2"));
        if (class1 == null || class2 == null || !class2.get("parentId").getAsString().equals(class1.get("id").getAsString())) {
            return StubServer.fail("平台分类不存在");
        }
        JsonObject salesArea = new JsonObject();
        List<String> townIds = new ArrayList<>();
        for (JsonElement e : array(call, "townId")) {
            JsonObject town = s.find("towns", "code", e.getAsString());
            if (town == null) {
                return StubServer.fail("销售区域不存在");
            }
            salesArea.add(e.getAsString(), town.get("name"));
            townIds.add(e.getAsString());
        }
        if (townIds.isEmpty()) {
            return StubServer.fail("请选择商品销售区域");
        }
        JsonArray images = array(call, "goodsImg");
        if (images.size() == 0) {
            return StubServer.fail("请添加至少一张商品图片");
        }
        JsonArray skus = skus(call);
        if (skus.size() == 0) {
            return StubServer.fail("请添加至少一个商品规格");
        }
        // an edit is worked on a copy, so a refused one leaves the stored item as it was
        JsonObject item = row == null ? new JsonObject() : row.deepCopy();
        if (row == null) {
            item.addProperty("goodsId", "g" + UUID.randomUUID().toString().substring(0, 8));
            item.addProperty("shopId", shopId);
            item.addProperty("wssubtype", type);
            item.addProperty("goodsSales", "0");
            item.addProperty("editstate", 0);
        }
        item.addProperty("state", 0);
        item.addProperty("checkstate", 0);
        item.addProperty("goodsName", call.param("goodsName").trim());
        item.addProperty("goodsCoverImg", call.param("goodsCoverImg"));
        item.addProperty("typeid", goodsType.get("id").getAsString());
        item.add("typeName", goodsType.get("name"));
        item.add("pfgtypeid1", class1.get("id"));
        item.add("pfgName1", class1.get("name"));
        item.add("pfgtypeid2", class2.get("id"));
        item.add("pfgName2", class2.get("name"));
        item.addProperty("unit", call.param("unitNo").trim());
        item.addProperty("townids", String.join(",", townIds));
        item.add("salesArea", salesArea);
        item.addProperty("goodsDesc", call.param("goodsDesc"));
        item.add("goodsImg", images);
        item.add("goodSkuList", skus);
        item.addProperty("uptime", now());
        copy(call, item, "detailsname", "skuname", "brandname", "originname", "shelflife", "productiondate",
                "storagemethod", "hotmonth", "incFreight", "startFreight", "minbuynum");
        String refused = type == 0 ? wholesale(call, item) : type == 3 ? consignment(call, item)
                : type == 4 ? reduction(call, item) : type == 5 ? delivery(call, item)
                : type == 6 ? limited(call, item) : type == 7 ? group(call, item) : null;
        if (refused != null) {
            return StubServer.fail(refused);
        }
        prices(item);
        if (row == null) {
            s.table("goods").add(item);
        } else {
            for (String key : new ArrayList<>(row.keySet())) {
                row.remove(key);
            }
            item.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("goodsId", item.get("goodsId"));
        return StubServer.ok(data);
    }

    /** Type 0: the price tiers of wsBean (start quantity, price and freight in fen). */
    private String wholesale(StubServer.Call call, JsonObject row) {
        JsonObject ws = call.json.has("wsBean") && call.json.get("wsBean").isJsonObject()
                ? call.json.getAsJsonObject("wsBean") : new JsonObject();
        int last = 0;
        for (int i = 1; i <= 3; i++) {
            String num = text(ws, "num" + i);
            String price = text(ws, "price" + i);
            if (i == 1 && (num == null || price == null)) {
                return "商品第一区间基本信息未填写完整";
            }
            if (num != null) {
                if (number(num, "起批量必须为整数") <= last) {
                    return "批发区间起步量设置数值必须为从小到大，不能相等";
                }
                last = number(num, "起批量必须为整数");
            }
            row.addProperty("num" + i, num);
            row.addProperty("price" + i, price);
            row.addProperty("freight" + i, text(ws, "freight" + i));
        }
        if (!row.has("wsId") || row.get("wsId").isJsonNull()) {
            row.addProperty("wsId", "ws" + UUID.randomUUID().toString().substring(0, 8));
        }
        row.addProperty("incFreight", text(ws, "incFreight"));
        return null;
    }

    /** Type 3: the consignment ratio (percent), its end, sales-end and settlement-end times and the limits. */
    private String consignment(StubServer.Call call, JsonObject row) {
        if (call.param("agtratio") == null) {
            return "代销比例不能为空";
        }
        copy(call, row, "agtratio", "singlelimit");
        row.addProperty("endTime", time(call.param("endTtime")));
        row.addProperty("actSaleetime", time(call.param("saleeTime")));
        row.addProperty("actAcctetime", time(call.param("accteTime")));
        if (!row.has("agtsales")) {
            row.addProperty("agtsales", "0");
        }
        return null;
    }

    /** Type 4: the item joins one of the shop's full-reduction activities (table "activities" of GoodsRoutes). */
    private String reduction(StubServer.Call call, JsonObject row) {
        JsonObject act = call.param("wsActId") == null ? null : s.find("activities", "id", call.param("wsActId"));
        if (act == null || !act.get("shopId").equals(row.get("shopId"))) {
            return "请先设置满减活动";
        }
        row.add("actId", act.get("id"));
        row.add("actDes", act.get("actdesc"));
        row.add("startTime", act.get("starttime"));
        row.add("endTime", act.get("endtime"));
        return null;
    }

    /** Type 5: buy fullNum, get freeNum free. */
    private String delivery(StubServer.Call call, JsonObject row) {
        if (call.param("fullNum") == null || call.param("freeNum") == null) {
            return "满赠数量不能为空";
        }
        copy(call, row, "fullNum", "freeNum");
        return null;
    }

    /** Type 6: sale period (timestamps in ms) and per-order limits. */
    private String limited(StubServer.Call call, JsonObject row) {
        String start = call.param("startTime");
        String end = call.param("endTtime");
        if (start == null || end == null) {
            return "活动时间不能为空";
        }
        if (!start.matches("\\d+") || !end.matches("\\d+") || Long.parseLong(end) <= Long.parseLong(start)) {
            return "结束时间必须晚于开始时间";
        }
        row.addProperty("startTime", time(start));
        row.addProperty("endTime", time(end));
        row.addProperty("limitStartTime", time(start));
        row.addProperty("limitEndTime", time(end));
        copy(call, row, "maxbuynum");
        return null;
    }

    /** Type 7: the group-buy settings of goBean. */
    private String group(StubServer.Call call, JsonObject row) {
        JsonObject go = call.json.has("goBean") && call.json.get("goBean").isJsonObject()
                ? call.json.getAsJsonObject("goBean") : new JsonObject();
        String start = text(go, "startTime");
        String end = text(go, "endTime");
        if (start == null || end == null) {
            return "活动时间不能为空";
        }
        String goNum = text(go, "goNum");
        int stock = 0;
        for (JsonElement e : row.getAsJsonArray("goodSkuList")) {
            stock += e.getAsJsonObject().get("goodSkunum").getAsInt();
        }
        if (number(goNum, "成团量必须为整数") > stock) {
            return "目标量不能大于总库存";
        }
        row.addProperty("startTime", time(start));
        row.addProperty("endTime", time(end));
        row.addProperty("goNum", goNum);
        row.addProperty("rates", text(go, "rates"));
        if (!row.has("goSales")) {
            row.addProperty("goSales", "0");
        }
        return null;
    }

    /** The SKUs of the body (skuBean, shaped as GoodSkuListBean); a SKU without an id is new and gets one. */
    private JsonArray skus(StubServer.Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement e : array(call, "skuBean")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            String name = text(sku, "goodSkuvalue1");
            if (name == null) {
                throw new StubServer.HttpStatus(200, "规格不能为空");
            }
            if (!sku.has("goodSkunum") || sku.get("goodSkunum").getAsInt() <= 0) {
                throw new StubServer.HttpStatus(200, "库存不能为0");
            }
            if (text(sku, "goodSkuId") == null) {
                sku.addProperty("goodSkuId", "k" + UUID.randomUUID().toString().substring(0, 8));
            }
            if (!sku.has("saleNum")) {
                sku.addProperty("saleNum", 0);
            }
            result.add(sku);
        }
        return result;
    }

    /**
     * The prices a list shows (fen): minprice is the lowest price the item sells at (the lowest tier price of
     * wholesale goods, else the lowest SKU price), origprice the lowest original SKU price. A consignment item's
     * SKUs hold the base price in costprice and the retail price in curprice, a two-person group item's the group
     * price in costprice and the single price in curprice: its list shows the lowest of each.
     */
    private static void prices(JsonObject row) {
        int subtype = row.get("wssubtype").getAsInt();
        boolean cost = subtype == 3 || subtype == 8;
        List<String> current = new ArrayList<>();
        List<String> original = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray("goodSkuList")) {
            current.add(text(e.getAsJsonObject(), cost ? "costprice" : "curprice"));
            original.add(text(e.getAsJsonObject(), cost ? "curprice" : "origprice"));
        }
        if (subtype == 0) {
            current.clear();
            for (int i = 1; i <= 3; i++) {
                current.add(text(row, "price" + i));
            }
        }
        row.addProperty("minprice", lowest(current));
        row.addProperty("origprice", lowest(original));
    }

    private static String lowest(List<String> prices) {
        long min = Long.MAX_VALUE;
        for (String price : prices) {
            if (price != null && price.matches("\\d+")) {
                min = Math.min(min, Long.parseLong(price));
            }
        }
        return min == Long.MAX_VALUE ? null : String.valueOf(min);
    }

    private static JsonArray array(StubServer.Call call, String name) {
        JsonElement e = call.json == null ? null : call.json.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A non-empty string field of an object, or null. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || !(e instanceof JsonPrimitive) || e.getAsString().trim().isEmpty()) {
            return null;
        }
        return e.getAsString().trim();
    }

    private static void copy(StubServer.Call call, JsonObject row, String... names) {
        for (String name : names) {
            row.addProperty(name, call.param(name));
        }
    }

    /** A millisecond timestamp as "yyyy-MM-dd HH:mm:ss"; other text is kept as it is. */
    private static String time(String value) {
        if (value == null || !value.matches("\\d{10,}")) {
            return value;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(value)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
