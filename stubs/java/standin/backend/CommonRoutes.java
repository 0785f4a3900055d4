// Stands in for the backend's share links (sysParam/shareLink) and agreement texts
// (agreement/content/{code}), read from the seed tables "shareLinks" (by type) and "agreements"
// (by code); the user's own info (myPage/userInfo, nickname, avatar), feedback, messages
// (message/*, table "messages", status "0" unread) and red packets sent between users
// (redPacket/*, table "userRedPackets", status "0" unclaimed, "1" claimed); the user's Huawei push
// token and topics (push/huawei/registry/*), kept on the user.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.now;
import static standin.backend.Routes.str;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register() {
        route("sysParam/shareLink", r -> Store.byId("shareLinks", r.param("type")));
        route("agreement/content/", r -> Store.byId("agreements", r.id));
        route("myPage/userInfo", r -> {
            JsonObject info = new JsonObject();
            for (String f : new String[]{"id", "nickname", "avatar", "phone"}) info.addProperty(f, str(r.user(), f));
            return info;
        });
        route("push/huawei/registry/token", r -> {
            if (r.param("tk").isEmpty()) throw new BackendServer.Refusal(1, "token为空");
            r.user().addProperty("pushToken", r.param("tk"));
            return null;
        });
        route("push/huawei/registry/topic", r -> {
            r.user().add("pushTopics", r.json.getAsJsonArray());
            return null;
        });
        route("myPage/user/nickname", r -> {
            r.user().addProperty("nickname", r.param("nickname"));
            return null;
        });
        route("myPage/user/avatar", r -> {
            List<String> urls = r.files.get("file");
            if (urls == null) throw new BackendServer.Refusal(1, "没有文件");
            r.user().addProperty("avatar", urls.get(0));
            return urls.get(0);
        });
        route("feedback/submit", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", str(r.user(), "id"));
            feedback.addProperty("content", r.param("content"));
            feedback.addProperty("createTime", now());
            return Store.add("feedbacks", feedback);
        });
        route("message/info/", r -> {
            JsonObject message = own("messages", "userId", r);
            message.addProperty("status", "1");
            return message;
        });
        route("message/delete/", r -> {
            own("messages", "userId", r);
            Store.remove("messages", r.id);
            return null;
        });
        route("message/deleteAll", r -> {
            Store.where("messages", m -> str(m, "userId").equals(str(r.user(), "id"))).forEach(m -> Store.remove("messages", str(m, "id")));
            return null;
        });
        route("redPacket/total", r -> {
            List<JsonObject> got = Store.where("userRedPackets", p -> str(p, "receiverId").equals(str(r.user(), "id"))
                    && str(p, "status").equals("1"));
            JsonObject total = new JsonObject();
            total.addProperty("count", got.size());
            total.addProperty("amount", got.stream().map(p -> p.get("amount").getAsBigDecimal())
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP).toPlainString());
            return total;
        });
        // type 2 lists the packets the user sent, any other type those they received.
        route("redPacket/history", r -> Store.page(Store.where("userRedPackets", p -> str(p,
                r.param("type").equals("2") ? "senderId" : "receiverId").equals(str(r.user(), "id"))), r));
        route("redPacket/info/", r -> {
            JsonObject packet = Store.byId("userRedPackets", r.id);
            String userId = str(r.user(), "id");
            if (!userId.equals(str(packet, "senderId")) && !userId.equals(str(packet, "receiverId"))) {
                throw new BackendServer.Refusal(403, "无权查看");
            }
            return packet;
        });
        route("redPacket/received/", CommonRoutes::claim);
    }

    /** The record with the request's id, if the logged-in user owns it through the field. */
    private static JsonObject own(String table, String field, Request r) {
        JsonObject row = Store.byId(table, r.id);
        if (!str(row, field).equals(str(r.user(), "id"))) throw new BackendServer.Refusal(403, "无权操作");
        return row;
    }

    /** Only its receiver claims a packet, once; its amount goes to their balance. */
    private static Object claim(Request r) {
        JsonObject packet = own("userRedPackets", "receiverId", r);
        if (!str(packet, "status").equals("0")) throw new BackendServer.Refusal(1, "红包已领取过");
        packet.addProperty("status", "1");
        r.user().addProperty("balance", MineRoutes.balance(r.user()).add(packet.get("amount").getAsBigDecimal()));
        return null;
    }
}
