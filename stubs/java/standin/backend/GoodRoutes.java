// Stands in for the backend's cart, address and buyer-order paths (GoodModel): the cart holds what
// was added with its spec and quantity; submitting makes one unpaid order per shop with the totals
// and freight as sent; cancel, receive, refund and review move an order, delete removes it. A good's
// detail seen by a logged-in user goes into their browse history; collected goods and followed
// shops are seed rows by phone; a shop lists the goods of its shopId. Goods, the shops' own among
// them (BusinessRoutes), keep their specs flat (grade 1 and 2); buyers read them as a tree.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.now;
import static standin.backend.Routes.str;

final class GoodRoutes {
    private GoodRoutes() {
    }

    static void register() {
        route("address/list", r -> Store.where("addresses", a -> str(a, "userPhone").equals(str(r.user(), "phone"))));
        route("address/add", GoodRoutes::addAddress);
        route("product/info/", GoodRoutes::goodInfo);
        route("product/historyList", r -> Store.page(mine(r, "histories").stream().map(h -> Store.byId("goods", str(h, "productId")))
                .collect(Collectors.toList()), r));
        route("product/collectList", r -> Store.page(mine(r, "collects").stream().map(c -> Store.byId("goods", str(c, "productId")))
                .collect(Collectors.toList()), r));
        route("shop/focusList", r -> Store.page(mine(r, "focusShops").stream().map(f -> shop(str(f, "shopId")))
                .collect(Collectors.toList()), r));
        route("shop/info/", r -> shop(r.id));
        route("shop/goods/", r -> Store.page(Store.where("goods", g -> str(g, "shopId").equals(r.id) && !"2".equals(str(g, "publishStatus"))), r));
        route("cart/list", r -> Store.where("carts", c -> str(c, "userId").equals(str(r.user(), "id"))));
        route("cart/add", GoodRoutes::addCart);
        route("cart/edit", GoodRoutes::editCart);
        route("order/submit", GoodRoutes::submitOrder);
        route("order/pay", r -> payInfo(r.param("payType"), order(r, r.param("orderSn"), "0")));
        route("order/list", r -> Store.page(myOrders(r, o -> r.param("status").isEmpty() || r.param("status").equals(str(o, "status"))), r));
        route("order/search", r -> Store.page(myOrders(r, o -> (str(o, "orderSn") + str(o, "shopName")
                + o.get("orderItemList")).contains(r.param("keyword"))), r));
        route("order/detail/", r -> order(r, r.id, null));
        route("order/cancel/", r -> move(order(r, r.id, "0"), "6"));
        route("order/receive/", r -> move(order(r, r.id, "2"), "3"));
        route("order/delete/", GoodRoutes::deleteOrder);
        route("order/refund", GoodRoutes::refund);
        route("order/comment", GoodRoutes::comment);
    }

    /** A good's detail, its specs as a tree; a logged-in viewer's history keeps it once, as the latest. */
    private static Object goodInfo(Request r) {
        JsonObject good = Store.byId("goods", r.id).deepCopy();
        good.add("specList", specTree(good));
        JsonObject user = r.userOrNull();
        if (user != null) {
            Store.table("histories").removeIf(h -> str(h, "userPhone").equals(str(user, "phone")) && str(h, "productId").equals(r.id));
            JsonObject row = new JsonObject();
            row.addProperty("userPhone", str(user, "phone"));
            row.addProperty("productId", r.id);
            Store.table("histories").add(0, row);
        }
        return good;
    }

    /** The user's rows of a table kept by phone (histories, collects, focusShops), in order. */
    static List<JsonObject> mine(Request r, String table) {
        String phone = str(r.user(), "phone");
        return Store.where(table, row -> str(row, "userPhone").equals(phone));
    }

    /** The user's new address; a default one takes the default from the others. */
    private static Object addAddress(Request r) {
        if ("1".equals(r.param("isDefault"))) mine(r, "addresses").forEach(a -> a.addProperty("isDefault", "0"));
        JsonObject address = new JsonObject();
        address.addProperty("userPhone", str(r.user(), "phone"));
        for (String f : new String[]{"name", "phone", "province", "city", "district", "address", "isDefault"}) {
            address.addProperty(f, r.param(f));
        }
        return Store.add("addresses", address);
    }

    /** A shop as ShopInfo: from "shops", else from the goods it sells; refused when neither has it. */
    private static JsonObject shop(String id) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        JsonObject shop = Store.find("shops", "id", id);
        JsonObject good = Store.find("goods", "shopId", id);
        if (shop == null && good == null) throw new BackendServer.Refusal(1, "店铺不存在");
        info.addProperty("name", shop != null ? str(shop, "name") : str(good, "shopName"));
        info.addProperty("logoUrl", shop != null ? str(shop, "logoUrl") : str(good, "shopLogo"));
        return info;
    }

    private static List<JsonObject> myOrders(Request r, Predicate<JsonObject> test) {
        String phone = str(r.user(), "phone");
        return Store.where("orders", o -> str(o, "buyerPhone").equals(phone) && test.test(o));
    }

    /** The user's order with this number, refused unless it has the status wanted (null: any). */
    private static JsonObject order(Request r, String orderSn, String status) {
        JsonObject o = Store.find("orders", "orderSn", orderSn);
        if (o == null || !str(o, "buyerPhone").equals(str(r.user(), "phone"))) throw new BackendServer.Refusal(1, "订单不存在");
        if (status != null && !status.equals(str(o, "status"))) throw new BackendServer.Refusal(1, "订单状态已变化");
        return o;
    }

    private static Object move(JsonObject order, String status) {
        order.addProperty("status", status);
        return null;
    }

    /** A good's specs as buyers read them: each first-level spec (grade 1) with its second-level children (imgUrl their image). */
    private static JsonArray specTree(JsonObject good) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : good.getAsJsonArray("specList")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("imgUrl", str(s, "imageUrl"));
            if ("1".equals(str(s, "grade"))) {
                s.add("children", new JsonArray());
                tree.add(s);
            }
            for (JsonElement p : tree) {
                if (str(p.getAsJsonObject(), "id").equals(str(s, "parentId"))) p.getAsJsonObject().getAsJsonArray("children").add(s);
            }
        }
        return tree;
    }

    /** The second-level spec of a good, refused when the good has none with this id. */
    private static JsonObject spec(JsonObject good, String specId) {
        for (JsonElement first : specTree(good)) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("children")) {
                if (str(second.getAsJsonObject(), "id").equals(specId)) return second.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal(1, "规格不存在");
    }

    private static Object addCart(Request r) {
        JsonObject good = Store.byId("goods", r.param("productId"));
        JsonObject cart = new JsonObject();
        cart.addProperty("userId", str(r.user(), "id"));
        for (String f : new String[]{"shopId", "shopName", "shopLogo", "freightPrice"}) cart.add(f, good.get(f));
        cart.addProperty("productId", str(good, "id"));
        cart.addProperty("productName", str(good, "name"));
        setSpec(cart, good, r);
        Store.add("carts", cart);
        return null;
    }

    private static Object editCart(Request r) {
        JsonObject cart = Store.byId("carts", r.param("id"));
        if (!str(cart, "userId").equals(str(r.user(), "id"))) throw new BackendServer.Refusal(403, "无权修改");
        setSpec(cart, Store.byId("goods", str(cart, "productId")), r);
        return null;
    }

    /** Writes the chosen spec, quantity, size and extras into a cart entry. */
    private static void setSpec(JsonObject cart, JsonObject good, Request r) {
        JsonObject spec = spec(good, r.param("specId"));
        cart.addProperty("specId", str(spec, "id"));
        cart.addProperty("specName", str(spec, "name"));
        cart.addProperty("specImage", str(spec, "imgUrl"));
        cart.add("price", spec.get("price"));
        cart.addProperty("quantity", Math.max(1, r.intParam("quantity", 1)));
        cart.addProperty("diyParam", r.param("diyParam"));
        cart.addProperty("diyResult", num(r.param("diyResult")));
        cart.addProperty("extraParam", r.param("extraParam"));
        cart.addProperty("extraQuantity", r.intParam("extraQuantity", 0));
        cart.addProperty("extraResult", num(r.param("extraResult")));
        cart.addProperty("extraPrice", good.has("extra") ? num(str(good.getAsJsonObject("extra"), "price")) : 0.0);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static double dbl(JsonObject o, String f) {
        return num(str(o, f));
    }

    private static Object submitOrder(Request r) {
        JsonObject user = r.user();
        JsonObject address = Store.byId("addresses", r.param("receiveAddrId"));
        if (!str(address, "userPhone").equals(str(user, "phone"))) throw new BackendServer.Refusal(1, "收货地址不存在");
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("specList")) {
            byShop.computeIfAbsent(str(e.getAsJsonObject(), "shopId"), k -> new ArrayList<>()).add(e.getAsJsonObject());
        }
        if (byShop.isEmpty()) throw new BackendServer.Refusal(1, "没有商品");
        List<String> orderSns = new ArrayList<>();
        double pay = 0;
        for (List<JsonObject> specs : byShop.values()) {
            JsonObject order = newOrder(user, address, specs, r.param("freightType"));
            orderSns.add(str(order, "orderSn"));
            pay += dbl(order, "payAmount");
            if ("1".equals(r.param("submitType"))) {
                for (JsonObject s : specs) {
                    Store.table("carts").removeIf(c -> str(c, "userId").equals(str(user, "id"))
                            && str(c, "productId").equals(str(s, "productId")) && str(c, "specId").equals(str(s, "specId")));
                }
            }
        }
        JsonObject all = new JsonObject();
        all.addProperty("orderSn", String.join(",", orderSns));
        all.addProperty("payAmount", pay);
        return payInfo(r.param("payType"), all);
    }

    /** One shop's order: item totals as sent, freight of its first item when posted ("0"). */
    private static JsonObject newOrder(JsonObject user, JsonObject address, List<JsonObject> specs, String freightType) {
        JsonObject good0 = Store.byId("goods", str(specs.get(0), "productId"));
        JsonObject order = new JsonObject();
        do order.addProperty("orderSn", "SN" + Store.nextId()); while (Store.find("orders", "orderSn", str(order, "orderSn")) != null);
        order.addProperty("buyerPhone", str(user, "phone"));
        for (String f : new String[]{"shopId", "shopName"}) order.add(f, good0.get(f));
        order.addProperty("logoUrl", str(good0, "shopLogo"));
        order.addProperty("userId", str(user, "userName"));
        order.addProperty("nickname", str(user, "nickname"));
        order.addProperty("userAccount", str(good0, "shopUserId"));
        order.addProperty("status", "0");
        order.addProperty("refundType", "0");
        order.addProperty("freightType", freightType);
        order.addProperty("createTime", now());
        order.addProperty("note", str(specs.get(0), "note"));
        order.addProperty("receiverName", str(address, "name"));
        order.addProperty("receiverPhone", str(address, "phone"));
        order.addProperty("receiverProvince", str(address, "province"));
        order.addProperty("receiverCity", str(address, "city"));
        order.addProperty("receiverRegion", str(address, "district"));
        order.addProperty("receiverDetailAddress", str(address, "address"));
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject s : specs) {
            JsonObject good = Store.byId("goods", str(s, "productId"));
            JsonObject spec = spec(good, str(s, "specId"));
            double size = dbl(s, "diyResult") == 0 ? 1 : dbl(s, "diyResult");
            double extra = dbl(s, "extraQuantity") * dbl(s, "extraPrice") * (dbl(s, "extraResult") == 0 ? 1 : dbl(s, "extraResult"));
            double amount = dbl(s, "unitPrice") * size * dbl(s, "quantity") + extra;
            total += amount;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(Store.nextId()));
            item.addProperty("orderSn", str(order, "orderSn"));
            item.addProperty("productId", str(good, "id"));
            item.addProperty("productSkuId", str(spec, "id"));
            item.addProperty("productName", str(good, "name"));
            item.addProperty("productSpecImage", str(spec, "imgUrl"));
            item.addProperty("productSpecName", str(spec, "name"));
            item.addProperty("productDiyParam", str(s, "diyParam"));
            item.addProperty("productPrice", dbl(s, "unitPrice"));
            item.addProperty("productExtraPrice", extra);
            item.addProperty("productQuantity", (int) dbl(s, "quantity"));
            item.addProperty("totalAmount", amount);
            item.addProperty("payAmount", amount);
            items.add(item);
        }
        double freight = "0".equals(freightType) ? dbl(specs.get(0), "freightPrice") : 0;
        order.addProperty("totalAmount", total);
        order.addProperty("freightAmount", freight);
        order.addProperty("payAmount", total + freight);
        order.add("orderItemList", items);
        return Store.add("orders", order);
    }

    /** What the chosen way pays with: WeChat parameters, an Alipay order string or a wallet sign. */
    private static JsonObject payInfo(String payType, JsonObject order) {
        String sn = str(order, "orderSn");
        JsonObject info = new JsonObject();
        info.addProperty("orderSn", sn);
        if ("wx".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayId", "wx" + sn);
            wx.addProperty("nonceStr", String.valueOf(Store.nextId()));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(("wx" + sn).hashCode()));
            info.add("wxInfo", wx);
        } else if ("zfb".equals(payType)) {
            info.addProperty("orderInfo", "out_trade_no=" + sn + "&total_amount=" + str(order, "payAmount"));
        } else {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", str(order, "payAmount"));
            wallet.addProperty("sign", Integer.toHexString(("ggzj" + sn).hashCode()));
            info.add("ggzj", wallet);
        }
        return info;
    }

    private static Object deleteOrder(Request r) {
        JsonObject o = order(r, r.id, null);
        if ("1".equals(str(o, "status")) || "2".equals(str(o, "status"))) throw new BackendServer.Refusal(1, "订单进行中，不能删除");
        Store.table("orders").remove(o);
        return null;
    }

    /** A refund request for one item moves its order to after-sale (5). */
    private static Object refund(Request r) {
        JsonObject o = order(r, r.param("orderSn"), null);
        for (JsonElement e : o.getAsJsonArray("orderItemList")) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, "productSkuId").equals(r.param("skuId"))) continue;
            JsonObject refund = new JsonObject();
            refund.addProperty("id", String.valueOf(Store.nextId()));
            refund.addProperty("status", "0");
            for (String f : new String[]{"type", "reason", "amount", "pics", "name", "phone", "quantity"}) refund.addProperty(f, r.param(f));
            refund.addProperty("createTime", now());
            item.add("orderRefund", refund);
            o.addProperty("status", "5");
            return null;
        }
        throw new BackendServer.Refusal(1, "订单中没有该商品");
    }

    /** Keeps each item's review; a reviewed order moves from to-review (3) to reviewed (4). */
    private static Object comment(Request r) {
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = order(r, str(c, "orderSn"), null);
            c.addProperty("userId", str(r.user(), "id"));
            Store.add("comments", c);
            if ("3".equals(str(o, "status"))) o.addProperty("status", "4");
        }
        return null;
    }
}
