// Stands in for the app's backend server: the shop owner's paths (shop/*, merchant/*, cloudPrint/*,
// authorization/*). A shop applied for is the user's and awaits review; goods are stored among all
// goods with the shop's id, name and owner and their specs (flat, grade 1 and 2), and listed; the
// shop's orders move between statuses by shipping, price changes and refunds; the bound printer
// and the staff grants are kept on the shop record; a quality deposit is ordered unpaid, and a
// quality business (shopType "2") can take it back.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class BusinessRoutes {
    private static final String[] SHOP_FIELDS = {"name", "typeId", "phone", "idCard", "address", "location",
            "latitude", "longitude", "recomName", "recomPhone", "description", "legalName", "legalIdCard",
            "legalPhone", "logoUrl", "advertUrl", "licenseUrl", "idFrontUrl", "idBackUrl", "idHandFrontUrl"};
    private static final String[] GOOD_FIELDS = {"name", "description", "typeId", "typeName", "productType",
            "sellType", "customType", "publishStatus", "extraType", "service", "freightPrice", "latitude",
            "longitude", "shipAddr", "imageUrl"};

    private BusinessRoutes() {
    }

    static void register() {
        route("shopType/tree", r -> Store.table("shopTypes"));
        route("shop/openApply", BusinessRoutes::openApply);
        route("shop/update", r -> fillShop(myShop(r), r));
        route("shop/myShopInfo", r -> Store.find("shops", "userId", str(r.user(), "id")));
        route("merchant/typeList", r -> Store.table("goodCategories"));
        route("merchant/productTypeDict", r -> Store.table("goodTypes"));
        route("merchant/ruleList", r -> Store.table("goodRules"));
        route("merchant/product/insert", r -> saveGood(new JsonObject(), myShop(r), r));
        route("merchant/product/update", r -> saveGood(myGood(r, r.param("id")), myShop(r), r));
        route("merchant/product/info/", r -> myGood(r, r.id));
        route("merchant/productList", r -> Store.page(Store.where("goods", g -> str(g, "shopId")
                .equals(str(myShop(r), "id")) && str(g, "name").contains(r.param("keyword"))), r));
        route("merchant/switchStatus/", r -> {
            JsonObject good = myGood(r, r.id);
            good.addProperty("publishStatus", "1".equals(str(good, "publishStatus")) ? "2" : "1");
            return null;
        });
        route("merchant/selfShop/product/switchStatus", BusinessRoutes::switchSelf);
        route("merchant/selfShop/spec/edit", BusinessRoutes::editSelfSpec);
        route("merchant/selectList", r -> Store.page(Store.where("logisticsCompanies", c -> str(c, "name")
                .contains(r.param("name"))), r));
        route("merchant/order/list", BusinessRoutes::orders);
        route("merchant/order/detail/", r -> orderDetail(myOrder(r, r.id)));
        route("merchant/order/editAmount", r -> move(myOrder(r, r.param("orderSn")), "0", "0", o ->
                o.addProperty("payAmount", amount(r.param("payAmount")))));
        route("merchant/order/output", r -> move(myOrder(r, r.param("orderSn")), "1", "2", o -> deliver(o, r)));
        route("merchant/order/editExpressNo", r -> move(myOrder(r, r.param("orderSn")), "2", "2", o -> deliver(o, r)));
        route("merchant/order/urge/", BusinessRoutes::urge);
        route("merchant/order/checkRefund", BusinessRoutes::checkRefund);
        route("cloudPrint/printInfo", r -> myShop(r).get("printer"));
        route("cloudPrint/setPrint", BusinessRoutes::setPrint);
        route("cloudPrint/testPrint", BusinessRoutes::testPrint);
        route("authorization/searchUser/", r -> staff(Store.find("users", "phone", r.id)));
        route("authorization/shop/employee/", BusinessRoutes::grant);
        route("authorization/shop/employeeList", BusinessRoutes::employees);
        route("authorization/shop/cancelShopAuth/", BusinessRoutes::cancelGrant);
        route("merchant/deposit/price", r -> Store.byId("qualityPrices", "1"));
        route("merchant/deposit/apply", BusinessRoutes::depositApply);
        route("merchant/deposit/unfreeze", BusinessRoutes::unfreeze);
    }

    /** An unpaid deposit order at the quality price; paying it would make the shop a quality business (shopType "2"). */
    private static Object depositApply(Request r) {
        JsonObject shop = myShop(r);
        if ("2".equals(str(shop, "shopType"))) throw new BackendServer.Refusal(1, "您已是优质商家");
        JsonObject deposit = new JsonObject();
        deposit.addProperty("orderSn", "Q" + Store.nextId());
        deposit.addProperty("shopId", str(shop, "id"));
        deposit.add("amount", Store.byId("qualityPrices", "1").get("price"));
        deposit.addProperty("payType", r.param("payType"));
        deposit.addProperty("status", "0");
        Store.add("deposits", deposit);
        JsonObject wx = new JsonObject();
        // The prepay id, nonce and sign are built here from the order number and String.hashCode,
        // with no call to WeChat Pay. A real payment backend gets its prepay id from WeChat and
        // signs the request, so the WeChat SDK would not accept this answer as a real payment.
        wx.addProperty("prepayId", "wx" + str(deposit, "orderSn"));
        wx.addProperty("nonceStr", java.util.UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", Integer.toHexString((str(deposit, "orderSn") + str(wx, "nonceStr")).hashCode()));
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("orderSn", str(deposit, "orderSn"));
        payInfo.add("wxInfo", wx);
        return payInfo;
    }

    /** A quality business takes its deposit back and becomes an ordinary shop (shopType "1"). */
    private static Object unfreeze(Request r) {
        JsonObject shop = myShop(r);
        if (!"2".equals(str(shop, "shopType"))) throw new BackendServer.Refusal(1, "您还不是优质商家");
        shop.addProperty("shopType", "1");
        return null;
    }

    /** The shop the user owns or was granted; refused without one. */
    static JsonObject myShop(Request r) {
        JsonObject user = r.user();
        for (JsonObject s : Store.table("shops")) {
            if (str(s, "userId").equals(str(user, "id")) || employeesOf(s).contains(user.get("userName"))) return s;
        }
        throw new BackendServer.Refusal(1, "您还没有店铺");
    }

    private static JsonArray employeesOf(JsonObject shop) {
        if (!shop.has("employees")) shop.add("employees", new JsonArray());
        return shop.getAsJsonArray("employees");
    }

    private static Object openApply(Request r) {
        if (Store.find("shops", "userId", str(r.user(), "id")) != null) throw new BackendServer.Refusal(1, "您已提交过开店申请");
        JsonObject shop = new JsonObject();
        shop.addProperty("userId", str(r.user(), "id"));
        return Store.add("shops", fillShop(shop, r));
    }

    /** Sets the form's fields and sends the shop (back) to review: auditStatus 0. */
    private static JsonObject fillShop(JsonObject shop, Request r) {
        if (r.param("name").isEmpty()) throw new BackendServer.Refusal(1, "请输入店铺名称");
        for (String f : SHOP_FIELDS) shop.addProperty(f, r.param(f));
        for (JsonObject t : Store.table("shopTypes")) {
            for (JsonElement c : t.get("children") instanceof JsonArray ? t.getAsJsonArray("children") : new JsonArray()) {
                if (str(c.getAsJsonObject(), "id").equals(r.param("typeId"))) shop.addProperty("typeName", str(c.getAsJsonObject(), "name"));
            }
            if (str(t, "id").equals(r.param("typeId"))) shop.addProperty("typeName", str(t, "name"));
        }
        shop.addProperty("auditStatus", "0");
        return shop;
    }

    private static JsonObject myGood(Request r, String id) {
        JsonObject good = Store.byId("goods", id);
        if (!str(good, "shopId").equals(str(myShop(r), "id"))) throw new BackendServer.Refusal(1, "无权操作该商品");
        return good;
    }

    /** Stores the good's fields, pictures and spec tree (as flat grade 1/2 records); new specs get ids. */
    private static Object saveGood(JsonObject good, JsonObject shop, Request r) {
        if (r.param("name").isEmpty()) throw new BackendServer.Refusal(1, "请输入商品名称");
        JsonArray tree = r.json.getAsJsonObject().getAsJsonArray("specList");
        if (tree == null || tree.size() == 0) throw new BackendServer.Refusal(1, "请添加商品规格");
        for (String f : GOOD_FIELDS) good.addProperty(f, r.param(f));
        if (r.param("freightPrice").isEmpty()) good.remove("freightPrice");
        good.addProperty("shopId", str(shop, "id"));
        good.addProperty("shopName", str(shop, "name"));
        good.addProperty("shopLogo", str(shop, "logoUrl"));
        good.addProperty("shopUserId", str(Store.byId("users", str(shop, "userId")), "userName"));
        if (!good.has("id")) Store.add("goods", good);
        good.add("extra", r.json.getAsJsonObject().get("extra"));
        JsonObject video = new JsonObject();
        if (!r.param("videoUrl").isEmpty()) video.addProperty("url", r.param("videoUrl"));
        good.add("video", video);
        good.add("albumList", urls(r, "albumUrlList"));
        good.add("detailList", urls(r, "detailUrlList"));
        JsonArray specs = new JsonArray();
        for (JsonElement p : tree) {
            JsonObject parent = spec(p.getAsJsonObject(), good, "1", "");
            specs.add(parent);
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                specs.add(spec(c.getAsJsonObject(), good, "2", str(parent, "id")));
            }
        }
        good.add("specList", specs);
        listPrice(good);
        return null;
    }

    /** The lowest second-level price, as the goods list (price) and the buyers (surfacePrice) show it. */
    private static void listPrice(JsonObject good) {
        good.getAsJsonArray("specList").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(s -> "2".equals(str(s, "grade")) && !str(s, "price").isEmpty())
                .mapToDouble(s -> amount(str(s, "price"))).min().ifPresent(p -> {
                    good.addProperty("price", String.format("%.2f", p));
                    good.addProperty("surfacePrice", String.format("%.2f", p));
                });
    }

    /** Submits the good to self-support (selfStatus 1), or takes it back (0); submitting needs every SKU's cost and member price. */
    private static Object switchSelf(Request r) {
        JsonObject good = myGood(r, r.param("productId"));
        boolean submit = !"1".equals(str(good, "selfStatus"));
        for (JsonElement s : good.getAsJsonArray("specList")) {
            JsonObject spec = s.getAsJsonObject();
            if (submit && "2".equals(str(spec, "grade")) && (str(spec, "costPrice").isEmpty() || str(spec, "vipPrice").isEmpty())) {
                throw new BackendServer.Refusal(1, "请先设置" + str(spec, "name") + "的自营价格");
            }
        }
        good.addProperty("selfStatus", submit ? "1" : "0");
        return null;
    }

    /** Sets one SKU's cost, sale and member price; a member price above the sale price is refused with 10050. */
    private static Object editSelfSpec(Request r) {
        JsonObject good = myGood(r, r.param("productId"));
        for (JsonElement s : good.getAsJsonArray("specList")) {
            JsonObject spec = s.getAsJsonObject();
            if (!str(spec, "id").equals(r.param("id"))) continue;
            amount(r.param("costPrice"));
            if (amount(r.param("vipPrice")) > amount(r.param("price"))) throw new BackendServer.Refusal(10050, "会员价不能高于售价");
            for (String f : new String[]{"costPrice", "price", "vipPrice"}) spec.addProperty(f, r.param(f));
            listPrice(good);
            return spec;
        }
        throw new BackendServer.Refusal(1, "规格不存在");
    }

    private static JsonObject spec(JsonObject in, JsonObject good, String grade, String parentId) {
        JsonObject s = in.deepCopy();
        s.remove("children");
        for (String number : new String[]{"stock", "subPrice"}) if (str(s, number).isEmpty()) s.remove(number);
        if (str(s, "id").isEmpty()) s.addProperty("id", String.valueOf(Store.nextId()));
        s.addProperty("productId", str(good, "id"));
        s.addProperty("grade", grade);
        s.addProperty("parentId", parentId);
        if (!str(s, "ruleId").isEmpty()) s.add("rule", Store.byId("goodRules", str(s, "ruleId")));
        return s;
    }

    private static JsonArray urls(Request r, String field) {
        JsonArray list = new JsonArray();
        JsonElement in = r.json.getAsJsonObject().get(field);
        if (in != null) for (JsonElement u : in.getAsJsonArray()) {
            JsonObject o = new JsonObject();
            o.add("url", u);
            list.add(o);
        }
        return list;
    }

    /** The shop's orders of one status ("" all) whose number or goods hold the keyword, newest first. */
    private static Object orders(Request r) {
        String shopId = str(myShop(r), "id");
        List<JsonObject> rows = Store.where("orders", o -> str(o, "shopId").equals(shopId)
                && (r.param("status").isEmpty() || r.param("status").equals(str(o, "status")))
                && (str(o, "orderSn") + o.get("orderItemList")).contains(r.param("keyword")));
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return Store.page(rows, r);
    }

    private static JsonObject myOrder(Request r, String orderSn) {
        JsonObject order = Store.find("orders", "orderSn", orderSn);
        if (order == null || !str(order, "shopId").equals(str(myShop(r), "id"))) throw new BackendServer.Refusal(1, "订单不存在");
        return order;
    }

    /** Changes an order in status `from` and leaves it in status `to`; other statuses are refused. */
    private static Object move(JsonObject order, String from, String to, java.util.function.Consumer<JsonObject> change) {
        if (!str(order, "status").equals(from)) throw new BackendServer.Refusal(1, "订单状态已变更");
        change.accept(order);
        order.addProperty("status", to);
        return null;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal(1, "请输入正确的价格");
        }
    }

    private static void deliver(JsonObject order, Request r) {
        if (r.param("deliverySn").isEmpty()) throw new BackendServer.Refusal(1, "请输入快递单号");
        for (String f : new String[]{"deliveryCompany", "deliveryCompanyCode", "deliverySn"}) order.addProperty(f, r.param(f));
        if (str(order, "deliveryTime").isEmpty()) order.addProperty("deliveryTime", Routes.now());
    }

    /** The order as the detail screens read it: the shop, the buyer and the tracking line. */
    private static JsonObject orderDetail(JsonObject order) {
        JsonObject d = order.deepCopy();
        JsonObject shop = Store.byId("shops", str(order, "shopId"));
        d.addProperty("shopName", str(shop, "name"));
        d.addProperty("logoUrl", str(shop, "logoUrl"));
        d.add("buyerInfo", staff(Store.find("users", "userName", str(order, "userId"))));
        JsonArray track = new JsonArray();
        if (!str(order, "deliverySn").isEmpty()) {
            JsonObject line = new JsonObject();
            line.addProperty("context", str(order, "deliveryCompany") + " " + str(order, "deliverySn") + " 已发货");
            line.addProperty("ftime", str(order, "deliveryTime"));
            track.add(line);
        }
        d.add("deliveryInfo", track);
        return d;
    }

    private static Object urge(Request r) {
        JsonObject order = myOrder(r, r.id);
        if (order.get("balanceAmount").getAsDouble() <= 0) throw new BackendServer.Refusal(1, "该订单没有待付尾款");
        order.addProperty("urgeCount", order.has("urgeCount") ? order.get("urgeCount").getAsInt() + 1 : 1);
        return null;
    }

    /** Refund statuses: 0 asked, 1 agreed (to refund), 2 refunded, 3 refused. 0/3 → 1/3 and 1 → 2 only. */
    private static Object checkRefund(Request r) {
        String shopId = str(myShop(r), "id");
        for (JsonObject o : Store.where("orders", o -> str(o, "shopId").equals(shopId))) {
            for (JsonElement item : o.getAsJsonArray("orderItemList")) {
                JsonObject refund = item.getAsJsonObject().getAsJsonObject("orderRefund");
                if (refund == null || !str(refund, "id").equals(r.param("id"))) continue;
                String from = str(refund, "status");
                String to = r.param("status");
                boolean ok = "2".equals(to) ? "1".equals(from) : ("1".equals(to) || "3".equals(to)) && !"1".equals(from) && !"2".equals(from);
                if (!ok) throw new BackendServer.Refusal(1, "退款状态已变更");
                refund.addProperty("status", to);
                refund.addProperty("handleNote", r.param("note"));
                return null;
            }
        }
        throw new BackendServer.Refusal(1, "退款申请不存在");
    }

    private static Object setPrint(Request r) {
        if (r.param("sn").isEmpty() || r.param("key").isEmpty()) throw new BackendServer.Refusal(1, "请输入编号和识别码");
        JsonObject printer = new JsonObject();
        for (String f : new String[]{"sn", "key", "remark"}) printer.addProperty(f, r.param(f));
        myShop(r).add("printer", printer);
        return null;
    }

    private static Object testPrint(Request r) {
        JsonObject shop = myShop(r);
        if (!shop.has("printer")) throw new BackendServer.Refusal(1, "请先绑定打印设备");
        JsonObject printer = shop.getAsJsonObject("printer");
        printer.addProperty("printed", printer.has("printed") ? printer.get("printed").getAsInt() + 1 : 1);
        return null;
    }

    /** A user as search and the staff list show one: id is the userName. */
    private static JsonObject staff(JsonObject user) {
        if (user == null) return null;
        JsonObject s = new JsonObject();
        for (String f : new String[]{"userName", "nickname", "phone", "avatar"}) s.addProperty(f, str(user, f));
        s.addProperty("id", str(user, "userName"));
        return s;
    }

    private static Object grant(Request r) {
        JsonObject shop = myShop(r);
        if (!str(shop, "userId").equals(str(r.user(), "id"))) throw new BackendServer.Refusal(1, "只有店长可以授权");
        JsonObject user = Store.find("users", "userName", r.id);
        if (user == null) throw new BackendServer.Refusal(1, "用户不存在");
        if (!employeesOf(shop).contains(user.get("userName")) && !str(user, "id").equals(str(shop, "userId"))) {
            employeesOf(shop).add(str(user, "userName"));
        }
        return null;
    }

    /** The owner first, then the granted staff. */
    private static Object employees(Request r) {
        JsonObject shop = myShop(r);
        JsonArray list = new JsonArray();
        list.add(staff(Store.byId("users", str(shop, "userId"))));
        for (JsonElement name : employeesOf(shop)) list.add(staff(Store.find("users", "userName", name.getAsString())));
        return list;
    }

    private static Object cancelGrant(Request r) {
        JsonObject shop = myShop(r);
        if (!str(shop, "userId").equals(str(r.user(), "id"))) throw new BackendServer.Refusal(1, "只有店长可以取消授权");
        JsonElement name = new com.google.gson.JsonPrimitive(r.id);
        if (!employeesOf(shop).remove(name)) throw new BackendServer.Refusal(1, "该用户未被授权");
        return null;
    }
}
