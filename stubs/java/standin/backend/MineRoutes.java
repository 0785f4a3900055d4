// Stands in for the backend's "mine" paths: withdrawal accounts (userCard/*), real-name
// authentication (realAuth/*), the withdrawal fee rate, the mine page data, the wallet (SMS code
// and withdrawal, which lowers the user's balance by the amount and its fee), membership (score,
// price, benefits image, an unpaid membership order, the share poster linking to the user), the
// red-packet balances query and account removal (with an SMS code).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.now;
import static standin.backend.Routes.str;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register() {
        route("userCard/list", r -> Store.where("cards", c -> str(c, "userId").equals(userId(r))));
        route("userCard/addCard", MineRoutes::addCard);
        route("userCard/deleteCard/", MineRoutes::deleteCard);
        route("realAuth/status", r -> Store.find("realAuths", "userId", userId(r)));
        route("realAuth/apply", MineRoutes::applyRealAuth);
        route("brokerage/rate/", r -> Store.byId("brokerageRates", r.id));
        route("myPage/pageInfo", MineRoutes::pageInfo);
        route("authcode/wallet", MineRoutes::walletCode);
        route("authcode/destroy", MineRoutes::walletCode);
        route("myPage/user/destroy/", MineRoutes::destroyUser);
        route("wallet/withdrawal", MineRoutes::withdraw);
        route("drp/memberPartnerInfo", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("score", r.user().has("score") ? r.user().get("score").getAsInt() : 0);
            return info;
        });
        route("drp/price", r -> Store.byId("memberPrices", "1"));
        route("drp/rightImage/", r -> Store.byId("rightImages", r.id));
        route("drp/pay", MineRoutes::pay);
        route("drp/sharePoster", r -> {
            JsonObject poster = Store.byId("sharePosters", "1").deepCopy();
            poster.addProperty("linkUrl", str(poster, "linkUrl") + userId(r));
            return poster;
        });
        route("sysParam/redbag", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : Store.where("redPackets", p -> p.get("leftQuantity").getAsInt() > 0)) {
                JsonObject info = new JsonObject();
                info.addProperty("nickname", str(p, "nickname"));
                info.addProperty("title", str(p, "title"));
                JsonArray money = new JsonArray();
                money.add(str(p, "left"));
                info.add("moneyList", money);
                list.add(info);
            }
            return list;
        });
    }

    private static String userId(Request r) {
        return str(r.user(), "id");
    }

    static BigDecimal balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** One account per type ("zfb" or "wx") and user. */
    private static Object addCard(Request r) {
        String userId = userId(r);
        if (r.param("account").isEmpty()) throw new BackendServer.Refusal(1, "请输入账号");
        if (r.param("realName").isEmpty()) throw new BackendServer.Refusal(1, "请输入真实姓名");
        if (!Store.where("cards", c -> str(c, "userId").equals(userId) && str(c, "type").equals(r.param("type"))).isEmpty()) {
            throw new BackendServer.Refusal(1, "该类型账号已绑定");
        }
        JsonObject card = new JsonObject();
        for (String f : new String[]{"account", "accountId", "name", "realName", "type"}) card.addProperty(f, r.param(f));
        card.addProperty("userId", userId);
        return Store.add("cards", card);
    }

    private static Object deleteCard(Request r) {
        if (!str(Store.byId("cards", r.id), "userId").equals(userId(r))) throw new BackendServer.Refusal(403, "无权操作");
        Store.remove("cards", r.id);
        return null;
    }

    /** A new application waits for review (status "0"); one can apply again only after a refusal ("1", "2"). */
    private static Object applyRealAuth(Request r) {
        String userId = userId(r);
        JsonObject old = Store.find("realAuths", "userId", userId);
        if (old != null && !"1".equals(str(old, "status")) && !"2".equals(str(old, "status"))) {
            throw new BackendServer.Refusal(1, "已提交实名认证");
        }
        if (old != null) Store.remove("realAuths", str(old, "id"));
        JsonObject form = JsonParser.parseString(r.param("realAuthJson")).getAsJsonObject();
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId);
        auth.addProperty("status", "0");
        auth.addProperty("realName", str(form, "name"));
        auth.addProperty("number", str(form, "number"));
        for (String f : new String[]{"idFront", "idBack", "idUser"}) auth.addProperty(f, String.join(",", r.files.getOrDefault(f, java.util.List.of())));
        return Store.add("realAuths", auth);
    }

    private static Object pageInfo(Request r) {
        JsonObject user = r.user();
        JsonObject info = new JsonObject();
        for (String f : new String[]{"avatar", "userName", "nickname", "phone", "memberType"}) info.addProperty(f, str(user, f));
        info.addProperty("balance", balance(user));
        info.addProperty("platformAccount", str(Store.table("platform").get(0), "serviceAccount"));
        info.addProperty("redPacket", Store.where("userRedPackets", p -> str(p, "receiverId").equals(str(user, "id"))
                && str(p, "status").equals("1")).stream().mapToDouble(p -> p.get("amount").getAsDouble()).sum());
        // The buyer's orders by status (0 to pay, 1 to ship, 2 to receive, 3 to review) and their shop.
        String[] counts = {"waitPayCount", "waitOutCount", "waitReceiveCount", "waitCommentCount"};
        for (int i = 0; i < counts.length; i++) {
            String status = String.valueOf(i);
            info.addProperty(counts[i], Store.where("orders", o -> str(o, "buyerPhone").equals(str(user, "phone"))
                    && str(o, "status").equals(status)).size());
        }
        info.addProperty("historyCount", GoodRoutes.mine(r, "histories").size());
        info.addProperty("collectCount", GoodRoutes.mine(r, "collects").size());
        info.addProperty("focusShopCount", GoodRoutes.mine(r, "focusShops").size());
        Store.where("shops", shop -> str(shop, "userId").equals(str(user, "id"))).stream().findFirst().ifPresent(shop -> {
            info.addProperty("auditStatus", str(shop, "auditStatus"));
            info.addProperty("isAdmin", "1");
            if (shop.has("shopType")) info.add("shopType", shop.get("shopType"));
        });
        return info;
    }

    /** Sends a code to the user's own phone; tests read it through BackendServer.smsCode. */
    private static Object walletCode(Request r) {
        Store.smsCodes.put(str(r.user(), "phone"), String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return null;
    }

    /** Removes the user, with the code sent to their phone; their token is gone with them. */
    private static Object destroyUser(Request r) {
        String phone = str(r.user(), "phone");
        String code = Store.smsCodes.get(phone);
        if (code == null || !code.equals(r.id)) throw new BackendServer.Refusal(1, "验证码错误");
        Store.smsCodes.remove(phone);
        Store.remove("users", userId(r));
        return null;
    }

    /** Takes the amount and its fee (the DRAW rate, in percent) from the balance to a bound account. */
    private static Object withdraw(Request r) {
        JsonObject user = r.user();
        String phone = str(user, "phone");
        String code = Store.smsCodes.get(phone);
        if (code == null || !code.equals(r.param("validateCode"))) throw new BackendServer.Refusal(1, "验证码错误");
        BigDecimal amount = new BigDecimal(r.param("amount")).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(BigDecimal.ONE) < 0) throw new BackendServer.Refusal(1, "最小提现金额为￥1");
        JsonObject card = Store.where("cards", c -> str(c, "userId").equals(str(user, "id"))
                && str(c, "type").equals(r.param("mode"))).stream().findFirst()
                .orElseThrow(() -> new BackendServer.Refusal(1, "未绑定提现账号"));
        BigDecimal rate = Store.byId("brokerageRates", "DRAW").get("rateValue").getAsBigDecimal();
        BigDecimal fee = amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal left = balance(user).subtract(amount).subtract(fee);
        if (left.signum() < 0) throw new BackendServer.Refusal(1, "余额不足");
        Store.smsCodes.remove(phone);
        user.addProperty("balance", left);
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(user, "id"));
        record.addProperty("amount", amount);
        record.addProperty("fee", fee);
        record.addProperty("account", str(card, "account"));
        record.addProperty("createTime", now());
        return Store.add("withdrawals", record);
    }

    /**
     * A membership order at the member price (type "2": the partner price), unpaid until the payment
     * service says otherwise.
     */
    private static Object pay(Request r) {
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", "M" + Store.nextId());
        order.addProperty("userId", userId(r));
        order.addProperty("type", r.param("type"));
        order.addProperty("amount", str(Store.byId("memberPrices", "1"), "2".equals(r.param("type")) ? "partnerPrice" : "memberPrice"));
        order.addProperty("payType", r.param("payType"));
        order.addProperty("status", "0");
        Store.add("memberOrders", order);
        JsonObject wx = new JsonObject();
        wx.addProperty("prepayId", "wx" + str(order, "orderSn"));
        wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is only the hex of Java's String.hashCode over the order number and the
        // nonce, and the prepayId is just "wx" before the order number. WeChat Pay issues the
        // prepay id itself and signs the payment fields with the merchant's key.
        wx.addProperty("sign", Integer.toHexString((str(order, "orderSn") + str(wx, "nonceStr")).hashCode()));
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("orderSn", str(order, "orderSn"));
        payInfo.add("wxInfo", wx);
        return payInfo;
    }
}
