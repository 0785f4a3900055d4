// Stands in for the app's backend server: the message wall (messages, likes, comments and replies,
// rewards, notifications, visit count) and its red packets, computed from the state in Store.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.now;
import static standin.backend.Routes.str;

final class WallRoutes {
    private WallRoutes() {
    }

    static void register() {
        route("mes/board/add", WallRoutes::addMessage);
        route("mes/board/List", r -> Store.page(newestFirst(Store.table("wallMessages")), r));
        route("mes/board/delete", WallRoutes::deleteMessage);
        route("mes/board/addVisitCount", WallRoutes::addVisit);
        route("mes/board/count", r -> visits());
        route("mes/praise/click", WallRoutes::like);
        route("mes/comment/add", WallRoutes::comment);
        route("mes/comment/List", r -> Store.page(newestFirst(Store.where("wallComments",
                c -> str(c, "mesId").equals(r.param("mesId")) && "0".equals(str(c, "grade")))), r));
        route("mes/comment/reply/List", r -> Store.page(newestFirst(Store.where("wallComments",
                c -> str(c, "parentId").equals(r.param("id")) && "1".equals(str(c, "grade")))), r));
        route("mes/comment/delete", WallRoutes::deleteComment);
        route("mes/reward/send", WallRoutes::reward);
        route("mes/notify/list", r -> {
            String me = userName(r.user());
            return Store.page(newestFirst(Store.where("wallNotices", n -> str(n, "userId").equals(me))), r);
        });
        route("redbag/info/sendMulti", WallRoutes::sendRedPacket);
        route("redbag/public/list", WallRoutes::redPackets);
        route("redbag/info/received", WallRoutes::grab);
        route("redbag/received/list", r -> Store.where("redPacketReceipts", x -> str(x, "packetId").equals(r.param("id"))));
    }

    /** The wall knows a user by the userName the app compares with (UserManager.userName). */
    private static String userName(JsonObject user) {
        return str(user, "userName");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** A new record by this user, with the author fields every wall row shows. */
    private static JsonObject byUser(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userName(user));
        row.addProperty("avatar", str(user, "avatar"));
        row.addProperty("nickname", str(user, "nickname"));
        row.addProperty("createTime", now());
        return row;
    }

    private static Object addMessage(Request r) {
        JsonObject user = r.user();
        if (r.param("content").isEmpty()) throw new BackendServer.Refusal(1, "请输入祝福语");
        JsonObject msg = byUser(user);
        msg.addProperty("content", r.param("content"));
        msg.addProperty("commentNum", 0);
        msg.addProperty("praiseNum", 0);
        return Store.add("wallMessages", msg);
    }

    /** Only the author deletes a message; its comments and replies go with it. */
    private static Object deleteMessage(Request r) {
        JsonObject msg = Store.byId("wallMessages", r.param("mesId"));
        if (!str(msg, "userId").equals(userName(r.user()))) throw new BackendServer.Refusal(403, "无权删除");
        Store.remove("wallMessages", str(msg, "id"));
        Store.table("wallComments").removeIf(c -> str(c, "mesId").equals(str(msg, "id")));
        return null;
    }

    private static JsonObject visits() {
        List<JsonObject> rows = Store.table("wallVisits");
        if (rows.isEmpty()) {
            JsonObject count = new JsonObject();
            count.addProperty("visitNum", 0);
            rows.add(count);
        }
        return rows.get(0);
    }

    private static Object addVisit(Request r) {
        r.user();
        JsonObject count = visits();
        count.addProperty("visitNum", count.get("visitNum").getAsInt() + 1);
        return null;
    }

    private static Object like(Request r) {
        r.user();
        JsonObject msg = Store.byId("wallMessages", r.param("mesId"));
        msg.addProperty("praiseNum", msg.get("praiseNum").getAsInt() + r.intParam("num", 1));
        return null;
    }

    /** grade "0" comments on the message (counted in its commentNum); "1" replies to comment parentId. */
    private static Object comment(Request r) {
        JsonObject user = r.user();
        if (r.param("content").isEmpty()) throw new BackendServer.Refusal(1, "请输入评论内容");
        JsonObject msg = Store.byId("wallMessages", r.param("mesId"));
        boolean reply = "1".equals(r.param("grade"));
        JsonObject to = reply ? Store.byId("wallComments", r.param("parentId")) : msg;
        JsonObject c = byUser(user);
        c.addProperty("mesId", str(msg, "id"));
        c.addProperty("content", r.param("content"));
        c.addProperty("grade", reply ? "1" : "0");
        c.addProperty("parentId", reply ? str(to, "id") : "0");
        c.addProperty("replyNum", 0);
        Store.add("wallComments", c);
        if (reply) {
            to.addProperty("replyNum", to.get("replyNum").getAsInt() + 1);
        } else {
            msg.addProperty("commentNum", msg.get("commentNum").getAsInt() + 1);
        }
        if (!str(to, "userId").equals(userName(user))) notice(str(to, "userId"), str(msg, "id"), str(c, "id"), "1",
                str(user, "nickname") + (reply ? "回复了你的评论：" : "评论了你的留言：") + r.param("content"));
        return c;
    }

    /** Only the author deletes a comment or reply; a comment's replies go with it. */
    private static Object deleteComment(Request r) {
        JsonObject c = Store.byId("wallComments", r.param("id"));
        if (!str(c, "userId").equals(userName(r.user()))) throw new BackendServer.Refusal(403, "无权删除");
        Store.remove("wallComments", str(c, "id"));
        if ("1".equals(str(c, "grade"))) {
            JsonObject parent = Store.find("wallComments", "id", str(c, "parentId"));
            if (parent != null) parent.addProperty("replyNum", parent.get("replyNum").getAsInt() - 1);
        } else {
            Store.table("wallComments").removeIf(x -> str(x, "parentId").equals(str(c, "id")));
            JsonObject msg = Store.find("wallMessages", "id", str(c, "mesId"));
            if (msg != null) msg.addProperty("commentNum", msg.get("commentNum").getAsInt() - 1);
        }
        return null;
    }

    private static void notice(String to, String mesId, String commentId, String type, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", to);
        n.addProperty("mesId", mesId);
        n.addProperty("commentId", commentId);
        n.addProperty("type", type);
        n.addProperty("content", content);
        n.addProperty("createTime", now());
        Store.add("wallNotices", n);
    }

    private static BigDecimal money(String value, String refusal) {
        try {
            BigDecimal m = new BigDecimal(value).setScale(2, RoundingMode.DOWN);
            if (m.signum() > 0) return m;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new BackendServer.Refusal(1, refusal);
    }

    /** An unpaid order and what each pay way needs to pay it; only the billing side marks it paid. */
    private static JsonObject payInfo(JsonObject order, String payType) {
        JsonObject pay = new JsonObject();
        // The sign and prepayId built here are the plain text "order-" plus the order id, and
        // nonceStr is the order id itself. WeChat Pay instead issues the prepay id from its own
        // order call, expects a random nonce, and checks a sign computed over the fields. In the
        // same way, a real Alipay orderInfo string carries a signature.
        String sign = "order-" + str(order, "id");
        if ("wx".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayId", sign);
            wx.addProperty("nonceStr", str(order, "id"));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", sign);
            pay.add("wxInfo", wx);
        } else if ("zfb".equals(payType)) {
            pay.addProperty("orderInfo", sign + "&amount=" + str(order, "amount"));
        } else {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", str(order, "amount"));
            wallet.addProperty("sign", sign);
            pay.add("ggzj", wallet);
        }
        return pay;
    }

    private static Object reward(Request r) {
        JsonObject user = r.user();
        Store.byId("wallMessages", r.param("mesId"));
        JsonObject order = new JsonObject();
        order.addProperty("kind", "wallReward");
        order.addProperty("mesId", r.param("mesId"));
        order.addProperty("userId", userName(user));
        order.addProperty("amount", money(r.param("payAmount"), "请输入打赏金额！").toPlainString());
        order.addProperty("payType", r.param("payType"));
        order.addProperty("paid", false);
        return payInfo(Store.add("payOrders", order), r.param("payType"));
    }

    /** A packet is listed (and can be grabbed) once paid; until then it waits as an unpaid order. */
    private static Object sendRedPacket(Request r) {
        JsonObject p = byUser(r.user());
        BigDecimal money = money(r.param("money"), "请输入金额");
        int quantity = r.intParam("quantity", 0);
        if (quantity <= 0) throw new BackendServer.Refusal(1, "请输入红包个数");
        if (r.param("title").isEmpty()) throw new BackendServer.Refusal(1, "请输入标题");
        if (money.compareTo(BigDecimal.valueOf(quantity, 2)) < 0) throw new BackendServer.Refusal(1, "每个红包至少0.01元");
        p.addProperty("money", money.toPlainString());
        p.addProperty("quantity", quantity);
        p.addProperty("left", money.toPlainString());
        p.addProperty("leftQuantity", quantity);
        p.addProperty("title", r.param("title"));
        p.addProperty("type", "普通");
        p.addProperty("status", "0");
        p.addProperty("paid", false);
        JsonObject packet = Store.add("redPackets", p);
        JsonObject order = new JsonObject();
        order.addProperty("kind", "redPacket");
        order.addProperty("packetId", str(packet, "id"));
        order.addProperty("userId", userName(r.user()));
        order.addProperty("amount", money.toPlainString());
        order.addProperty("payType", r.param("payType"));
        order.addProperty("paid", false);
        return payInfo(Store.add("payOrders", order), r.param("payType"));
    }

    private static Object redPackets(Request r) {
        String me = userName(r.user());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : newestFirst(Store.where("redPackets", x -> x.get("paid").getAsBoolean()))) {
            JsonObject row = p.deepCopy();
            boolean got = Store.where("redPacketReceipts", x -> str(x, "packetId").equals(str(p, "id"))
                    && str(x, "userId").equals(me)).size() > 0;
            row.addProperty("receiveStatus", got ? "1" : "0");
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    /** Each grab takes an even share of what is left (the last takes the rest) into the wallet balance; a user grabs once. */
    private static Object grab(Request r) {
        JsonObject user = r.user();
        JsonObject p = Store.byId("redPackets", r.param("id"));
        if (!p.get("paid").getAsBoolean()) throw new BackendServer.Refusal(1, "红包未支付");
        if (!Store.where("redPacketReceipts", x -> str(x, "packetId").equals(str(p, "id"))
                && str(x, "userId").equals(userName(user))).isEmpty()) {
            throw new BackendServer.Refusal(1, "红包已领取过!");
        }
        if ("2".equals(str(p, "status"))) throw new BackendServer.Refusal(1, "红包已过期");
        int leftQuantity = p.get("leftQuantity").getAsInt();
        if (leftQuantity <= 0) throw new BackendServer.Refusal(1, "红包已抢完");
        BigDecimal left = new BigDecimal(str(p, "left"));
        BigDecimal share = leftQuantity == 1 ? left
                : left.divide(BigDecimal.valueOf(leftQuantity), 2, RoundingMode.DOWN);
        p.addProperty("left", left.subtract(share).toPlainString());
        p.addProperty("leftQuantity", leftQuantity - 1);
        if (leftQuantity == 1) p.addProperty("status", "1");
        JsonObject got = byUser(user);
        got.addProperty("packetId", str(p, "id"));
        got.addProperty("money", share.doubleValue());
        Store.add("redPacketReceipts", got);
        user.addProperty("balance", MineRoutes.balance(user).add(share));
        notice(userName(user), "", "", "2", "你抢到了" + str(p, "nickname") + "的红包" + share.toPlainString() + "元，已存入钱包");
        JsonObject won = new JsonObject();
        won.addProperty("id", str(p, "id"));
        won.addProperty("money", share.toPlainString());
        won.addProperty("title", str(p, "title"));
        return won;
    }
}
