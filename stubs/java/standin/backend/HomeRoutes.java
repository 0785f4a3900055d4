// Stands in for the backend's home paths (banners, feeds, float and pop-up ads, festival banners,
// notices, the info carousel and unread count, push topics, the splash ad), the home live list,
// the info channels and the user's cart; the Home tab's small screens (flash-sale periods, quality
// shops, the inviter's team, talents, the goods search).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register() {
        route("home/banner", r -> Store.table("homeBanners"));
        // Goods on sale (a shop's good taken off sale has publishStatus "2").
        route("home/feeds", r -> Store.page(Store.where("goods", g -> (r.param("typeId").isEmpty()
                || r.param("typeId").equals(str(g, "typeId"))) && !"2".equals(str(g, "publishStatus"))), r));
        route("home/top/advert", r -> first(Store.where("ads", a -> "float".equals(str(a, "place")))));
        route("home/dialogList", r -> Store.where("ads", a -> "popup".equals(str(a, "place"))));
        route("advert/openAdvert", r -> first(Store.where("ads", a -> "open".equals(str(a, "place")))));
        route("home/direct", r -> {
            JsonObject direct = new JsonObject();
            for (String side : new String[]{"leftList", "rightTopList", "rightBotList"}) {
                JsonArray list = new JsonArray();
                Store.where("festivalBanners", b -> side.equals(str(b, "side"))).forEach(list::add);
                direct.add(side, list);
            }
            return direct;
        });
        route("home/getNotice", r -> Store.table("notices"));
        route("home/getTopicList", r -> Store.table("topics").stream().map(t -> str(t, "name")).toArray());
        route("home/infoTypeList", r -> {
            JsonObject info = new JsonObject();
            JsonArray list = new JsonArray();
            Store.table("infos").forEach(list::add);
            info.add("infoList", list);
            return info;
        });
        // Unread: the posts of others that the user has not opened (their ids in the user's "readInfos").
        route("home/infoCount", r -> {
            JsonObject user = r.user();
            String read = "," + str(user, "readInfos") + ",";
            JsonObject count = new JsonObject();
            count.addProperty("count", Store.where("infos", i -> !str(i, "userId").equals(str(user, "id"))
                    && !read.contains("," + str(i, "id") + ",")).size());
            return count;
        });
        // A room's focus: whether the asking user follows its anchor.
        route("live/home/list", r -> Store.where("liveRooms", l -> "1".equals(str(l, "living"))).stream().map(l -> {
            JsonObject room = l.deepCopy();
            String follows = "," + (r.userOrNull() == null ? "" : str(r.userOrNull(), "follows")) + ",";
            room.addProperty("focus", follows.contains("," + str(l, "pushId") + ",") ? "1" : "0");
            return room;
        }).collect(Collectors.toList()));
        // A channel's todayNew: "1" when it (推荐 "0": any channel) has a post from today.
        route("info/navigate/list", r -> Store.table("infoTabs").stream().map(t -> {
            JsonObject tab = t.deepCopy();
            tab.addProperty("todayNew", Store.where("infos", i -> ("0".equals(str(t, "id")) || str(t, "id").equals(str(i, "typeId")))
                    && str(i, "createTime").startsWith(Routes.now().substring(0, 10))).isEmpty() ? "0" : "1");
            return tab;
        }).collect(Collectors.toList()));
        route("info/type/list", r -> Store.table("infoTypes"));
        route("info/channel/list", r -> {
            JsonObject wrapper = new JsonObject();
            JsonArray types = new JsonArray();
            Store.table("infoTypes").forEach(types::add);
            wrapper.add("infoTypes", types);
            return wrapper;
        });
        route("home/promotion/period", r -> Store.table("promotionPeriods"));
        route("home/qualityShop", r -> Store.page(Store.where("shops", s -> Store.find("qualityShops", "shopId", str(s, "id")) != null
                && str(s, "name").contains(r.param("keyword"))), r));
        route("drp/invite/userInfo", r -> inviteInfo(r.user()));
        route("drp/invite/teamList", r -> Store.page(team(r.user()).stream().map(HomeRoutes::member).collect(Collectors.toList()), r));
        route("drp/invite/price", r -> Store.table("invitePrices").get(0));
        route("info/user/typeList", r -> Store.table("jobTypes"));
        route("info/user/search/list", r -> Store.page(Store.where("talents", t -> (str(t, "name") + str(t, "brief")).contains(r.param("keyword"))
                && str(t, "address").contains(r.param("address"))
                && (r.param("typeName").isEmpty() || r.param("typeName").equals(str(t, "typeName")))), r));
        route("info/user/detail", r -> Store.byId("talents", r.param("id")));
        route("info/user/myInfo", r -> Store.find("talents", "userId", str(r.user(), "id")));
        route("info/user/add", r -> {
            String userId = str(r.user(), "id");
            if (Store.find("talents", "userId", userId) != null) throw new BackendServer.Refusal(1, "已发布过个人信息");
            JsonObject talent = new JsonObject();
            talent.addProperty("userId", userId);
            talent.addProperty("workPics", "");
            return Store.add("talents", setTalent(r, talent));
        });
        route("info/user/edit", r -> {
            JsonObject talent = Store.find("talents", "userId", str(r.user(), "id"));
            if (talent == null) throw new BackendServer.Refusal(1, "记录不存在");
            JsonObject json = JsonParser.parseString(r.param("userJson")).getAsJsonObject();
            for (String f : new String[]{"idFrontUrl", "idBackUrl", "idUserUrl", "workPics"}) talent.addProperty(f, str(json, f));
            return setTalent(r, talent);
        });
        // The buyer's search over the exhibits on the shelf.
        route("exhibit/product/search", r -> Store.page(Store.where("exhibitGoods", g -> "1".equals(str(g, "publishStatus"))
                && str(g, "name").contains(r.param("keyword"))), r));
    }

    /** The users the user invited (rows of "invites" naming the user as inviter). */
    private static List<JsonObject> team(JsonObject user) {
        return Store.where("users", u -> Store.where("invites", i -> str(i, "inviterId").equals(str(user, "id"))
                && str(i, "userId").equals(str(u, "id"))).size() > 0);
    }

    private static JsonObject member(JsonObject user) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"userName", "nickname"}) m.addProperty(f, str(user, f));
        m.addProperty("userId", str(user, "id"));
        m.addProperty("type", str(user, "memberType"));
        return m;
    }

    /** The inviter's own line: earnings from the invites, the team counted by member type, the invite link. */
    private static JsonObject inviteInfo(JsonObject user) {
        JsonObject info = member(user);
        List<JsonObject> team = team(user);
        info.addProperty("earn", Store.where("invites", i -> str(i, "inviterId").equals(str(user, "id")))
                .stream().mapToDouble(i -> i.get("earn").getAsDouble()).sum());
        info.addProperty("partnerNum", team.stream().filter(u -> "2".equals(str(u, "memberType"))).count());
        info.addProperty("memberNum", team.stream().filter(u -> "1".equals(str(u, "memberType"))).count());
        info.addProperty("userNum", team.size());
        info.addProperty("inviteCode", str(user, "id"));
        info.addProperty("inviteUrl", str(Store.byId("shareLinks", "3"), "linkUrl") + "?inviteCode=" + str(user, "id"));
        return info;
    }

    /** Copies the userJson fields and the uploaded ID and work pictures onto the talent. */
    private static JsonObject setTalent(Request r, JsonObject talent) {
        JsonObject json = JsonParser.parseString(r.param("userJson")).getAsJsonObject();
        for (String f : new String[]{"name", "sex", "typeId", "typeName", "phone", "idNumber", "workAge", "brief",
                "experience", "address", "latitude", "longitude"}) talent.addProperty(f, str(json, f));
        String[][] ids = {{"idFront", "idFrontUrl"}, {"idBack", "idBackUrl"}, {"idUser", "idUserUrl"}};
        for (String[] id : ids) if (r.files.containsKey(id[0])) talent.addProperty(id[1], r.files.get(id[0]).get(0));
        List<String> pics = new java.util.ArrayList<>();
        if (!str(talent, "workPics").isEmpty()) pics.add(str(talent, "workPics"));
        pics.addAll(r.files.getOrDefault("workImageList", List.of()));
        talent.addProperty("workPics", String.join(",", pics));
        return talent;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
