// Stands in for the backend's live-room paths (livePlay/*): rooms opened by their anchor, their
// members, likes, messages, bound goods and explained good, gifts and gift records, the user's
// coins (recharge orders stay unpaid), heat, and follows. Everything is kept per room, so what
// one side sends the room holds for the other.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register() {
        route("livePlay/create", LiveRoutes::create);
        route("livePlay/myGoods", r -> Store.page(Store.where("goods", g -> str(g, "shopUserId").equals(str(r.user(), "userName"))), r));
        route("livePlay/room/msg/send", LiveRoutes::sendMsg);
        route("livePlay/room/msg/list", LiveRoutes::msgList);
        route("livePlay/room/custom", r -> {
            JsonObject room = room(r);
            String key = "custom_" + r.param("key");
            long old = room.has(key) ? room.get(key).getAsLong() : 0;
            long value = Long.parseLong(r.param("value"));
            room.addProperty(key, "INC".equals(r.param("op")) ? old + value : "DEC".equals(r.param("op")) ? old - value : value);
            return null;
        });
        route("livePlay/into", r -> {
            JsonObject user = r.user();
            if (member(r.param("groupId"), str(user, "userName")) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("groupId", r.param("groupId"));
                m.addProperty("userName", str(user, "userName"));
                m.addProperty("nickname", str(user, "nickname"));
                m.addProperty("avatar", str(user, "avatar"));
                m.addProperty("coin", 0);
                Store.table("liveMembers").add(m);
            }
            room(r).addProperty("count", members(r.param("groupId")).size());
            return null;
        });
        route("livePlay/exit", r -> {
            JsonObject m = member(r.param("groupId"), str(r.user(), "userName"));
            if (m != null) Store.table("liveMembers").remove(m);
            room(r).addProperty("count", members(r.param("groupId")).size());
            return null;
        });
        route("livePlay/statistics", r -> stats(room(r)));
        route("livePlay/userList", r -> Store.page(members(r.param("groupId")), r));
        route("livePlay/like", r -> {
            r.user();
            JsonObject room = room(r);
            room.addProperty("likeCount", room.has("likeCount") ? room.get("likeCount").getAsLong() + r.intParam("num", 0) : r.intParam("num", 0));
            return null;
        });
        route("livePlay/goods", r -> Store.page(Store.where("liveGoods", g -> str(g, "groupId").equals(r.param("groupId"))), r));
        route("livePlay/explain", r -> explain(r, 1));
        route("livePlay/cancelExplain", r -> explain(r, 0));
        route("livePlay/gift/list", r -> Store.table("liveGifts"));
        route("livePlay/gift/send", LiveRoutes::sendGift);
        route("livePlay/gift/record", r -> Store.page(Store.where("liveGiftRecords", g -> str(g, "groupId").equals(r.param("groupId"))), r));
        route("livePlay/coin/list", r -> Store.table("liveCoins"));
        route("livePlay/coin/balance", r -> coin(r.user()));
        route("livePlay/coin/recharge", LiveRoutes::recharge);
        route("livePlay/hot/list", r -> {
            JsonObject wrapper = new JsonObject();
            JsonArray list = new JsonArray();
            Store.table("liveHots").forEach(list::add);
            wrapper.add("hotTimeList", list);
            wrapper.addProperty("coin", coin(r.user()));
            return wrapper;
        });
        route("livePlay/hot/pay", r -> {
            JsonObject user = r.user();
            pay(user, Store.byId("liveHots", r.param("hotId")).get("coin").getAsInt());
            return null;
        });
        route("livePlay/focus", r -> follow(r.user(), r.param("pushId")));
        route("user/attention/add", r -> follow(r.user(), r.param("id")));
        route("livePlay/close", r -> {
            JsonObject room = anchorRoom(r);
            room.addProperty("living", "0");
            return null;
        });
    }

    /** The anchor opens a room with a title, a cover and his goods bound to it, numbered in order. */
    private static Object create(Request r) {
        JsonObject user = r.user();
        if (r.param("title").trim().isEmpty()) throw new BackendServer.Refusal(1, "请输入直播标题");
        JsonObject room = new JsonObject();
        room.addProperty("pushId", str(user, "userName"));
        room.addProperty("nickname", str(user, "nickname"));
        room.addProperty("avatar", str(user, "avatar"));
        room.addProperty("title", r.param("title"));
        room.addProperty("imageUrl", r.param("imageUrl"));
        room.addProperty("count", 0);
        room.addProperty("living", "1");
        Store.add("liveRooms", room);
        String id = str(room, "id");
        room.addProperty("groupId", id);
        room.addProperty("playUrl", "rtmp://live.example/" + id);
        room.addProperty("pushUrl", "rtmp://push.example/" + id);
        int sort = 1;
        for (String goodId : r.param("goodIds").split(",")) {
            if (goodId.isEmpty()) continue;
            JsonObject good = Store.byId("goods", goodId);
            JsonObject bound = new JsonObject();
            bound.addProperty("groupId", id);
            bound.addProperty("id", goodId);
            bound.addProperty("name", str(good, "name"));
            bound.addProperty("imageUrl", str(good, "imageUrl"));
            bound.addProperty("surfacePrice", Double.parseDouble(str(good, "surfacePrice")));
            bound.addProperty("isExplain", 0);
            bound.addProperty("sort", sort++);
            Store.table("liveGoods").add(bound);
        }
        return room;
    }

    private static Object sendMsg(Request r) {
        JsonObject user = r.user();
        JsonObject room = room(r);
        if (!"1".equals(str(room, "living"))) throw new BackendServer.Refusal(1, "直播已结束");
        JsonObject msg = new JsonObject();
        msg.addProperty("groupId", str(room, "id"));
        msg.addProperty("seq", Store.table("liveMsgs").size() + 1);
        msg.addProperty("userId", str(user, "userName"));
        msg.addProperty("userName", r.param("userName"));
        msg.addProperty("userAvatar", r.param("userAvatar"));
        msg.addProperty("cmd", r.param("cmd"));
        msg.addProperty("msg", r.param("msg"));
        Store.table("liveMsgs").add(msg);
        return null;
    }

    /** The room's messages after the given seq, whether it is still live, and its numbers. */
    private static Object msgList(Request r) {
        JsonObject room = room(r);
        long after = Long.parseLong(r.param("after").isEmpty() ? "0" : r.param("after"));
        JsonArray list = new JsonArray();
        Store.where("liveMsgs", m -> str(m, "groupId").equals(str(room, "id")) && m.get("seq").getAsLong() > after)
                .forEach(list::add);
        JsonObject result = new JsonObject();
        result.addProperty("living", "1".equals(str(room, "living")));
        result.add("list", list);
        result.add("room", stats(room));
        return result;
    }

    private static JsonObject stats(JsonObject room) {
        List<JsonObject> members = members(str(room, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("groupId", str(room, "id"));
        info.addProperty("likeCount", room.has("likeCount") ? room.get("likeCount").getAsLong() : 0);
        info.addProperty("viewCount", members.size());
        JsonArray users = new JsonArray();
        members.forEach(users::add);
        info.add("userList", users);
        return info;
    }

    /** Only the anchor explains, one good at a time. */
    private static Object explain(Request r, int state) {
        JsonObject room = anchorRoom(r);
        for (JsonObject good : Store.where("liveGoods", g -> str(g, "groupId").equals(str(room, "id")))) {
            if (str(good, "id").equals(r.param("goodId"))) good.addProperty("isExplain", state);
            else if (state == 1) good.addProperty("isExplain", 0);
        }
        return null;
    }

    /** The gift's coins leave the sender's balance and count toward his place among the viewers. */
    private static Object sendGift(Request r) {
        JsonObject user = r.user();
        JsonObject room = room(r);
        JsonObject gift = Store.byId("liveGifts", r.param("giftId"));
        int price = gift.get("coin").getAsInt();
        pay(user, price);
        JsonObject m = member(str(room, "id"), str(user, "userName"));
        if (m != null) m.addProperty("coin", m.get("coin").getAsInt() + price);
        JsonObject record = new JsonObject();
        record.addProperty("groupId", str(room, "id"));
        record.addProperty("nickname", str(user, "nickname"));
        record.addProperty("avatar", str(user, "avatar"));
        record.addProperty("giftName", str(gift, "name"));
        record.addProperty("coin", price);
        record.addProperty("createTime", Routes.now());
        Store.table("liveGiftRecords").add(0, record);
        return null;
    }

    /** A recharge order to be paid through the payment service; the coins come only once it is paid. */
    private static Object recharge(Request r) {
        r.user();
        Store.byId("liveCoins", r.param("coinId"));
        String orderSn = "LC" + Store.nextId();
        JsonObject wx = new JsonObject();
        wx.addProperty("prepayId", "wx" + orderSn);
        wx.addProperty("nonceStr", orderSn);
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", Integer.toHexString(orderSn.hashCode()));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderSn", orderSn);
        pay.add("wxInfo", wx);
        return pay;
    }

    private static Object follow(JsonObject user, String pushId) {
        if (pushId.isEmpty()) throw new BackendServer.Refusal(1, "参数错误");
        String follows = "," + str(user, "follows") + ",";
        if (!follows.contains("," + pushId + ",")) {
            user.addProperty("follows", str(user, "follows").isEmpty() ? pushId : str(user, "follows") + "," + pushId);
        }
        return null;
    }

    private static int coin(JsonObject user) {
        return user.has("coin") ? user.get("coin").getAsInt() : 0;
    }

    private static void pay(JsonObject user, int price) {
        if (coin(user) < price) throw new BackendServer.Refusal(1, "广告币不足，请充值!");
        user.addProperty("coin", coin(user) - price);
    }

    private static JsonObject room(Request r) {
        return Store.byId("liveRooms", r.param("groupId"));
    }

    private static JsonObject anchorRoom(Request r) {
        JsonObject room = room(r);
        if (!str(room, "pushId").equals(str(r.user(), "userName"))) throw new BackendServer.Refusal(1, "不是您的直播间");
        return room;
    }

    private static JsonObject member(String groupId, String userName) {
        return Store.table("liveMembers").stream()
                .filter(m -> str(m, "groupId").equals(groupId) && str(m, "userName").equals(userName))
                .findFirst().orElse(null);
    }

    /** The room's viewers, most coins first; id is the viewer's user name (as in the room's messages). */
    private static List<JsonObject> members(String groupId) {
        return Store.where("liveMembers", m -> str(m, "groupId").equals(groupId)).stream()
                .sorted(Comparator.comparingInt((JsonObject m) -> -m.get("coin").getAsInt()))
                .map(m -> {
                    JsonObject v = m.deepCopy();
                    v.addProperty("id", str(m, "userName"));
                    return v;
                }).collect(Collectors.toList());
    }
}
