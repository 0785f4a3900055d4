// Stands in for the backend's home paths (banners, feeds, float and pop-up ads, festival banners,
// notices, the info carousel and unread count, push topics, the splash ad), the home live list,
// the info channels and the user's cart.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register() {
        route("home/banner", r -> Store.table("homeBanners"));
        route("home/feeds", r -> Store.page(Store.where("goods", g -> r.param("typeId").isEmpty()
                || r.param("typeId").equals(str(g, "typeId"))), r));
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
        route("live/home/list", r -> Store.where("liveRooms", l -> "1".equals(str(l, "living"))));
        route("info/navigate/list", r -> Store.table("infoTabs"));
        route("info/type/list", r -> Store.table("infoTypes"));
        route("info/channel/list", r -> {
            JsonObject wrapper = new JsonObject();
            JsonArray types = new JsonArray();
            Store.table("infoTypes").forEach(types::add);
            wrapper.add("infoTypes", types);
            return wrapper;
        });
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
