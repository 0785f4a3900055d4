// Stands in for the app's backend server: the nearby-business paths (near/*): businesses listed by
// city with their distance from the app's latitude/longitude headers, one per owner, and comments
// kept per business; and the user's message list (message/list).
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class NearbyRoutes {
    private static final String[] FIELDS = {"name", "label", "address", "location", "phone", "logoUrl",
            "idFrontUrl", "description", "pics", "videoUrl", "vrRoomId"};

    private NearbyRoutes() {
    }

    static void register() {
        route("near/shopType/list", r -> Store.table("nearTypes"));
        route("near/shop/list", NearbyRoutes::list);
        route("near/shop/info/", r -> detail(Store.byId("nearShops", r.id)));
        route("near/shop/myInfo", r -> {
            JsonObject mine = Store.find("nearShops", "userId", str(r.user(), "id"));
            return mine == null ? new JsonObject() : detail(mine);
        });
        route("near/shop/add", NearbyRoutes::add);
        route("near/shop/edit", NearbyRoutes::edit);
        route("near/shop/comment/add", NearbyRoutes::comment);
        route("near/shop/comment/List", r -> Store.page(Store.where("nearComments",
                c -> str(c, "shopId").equals(r.param("shopId"))), r));
        route("near/shop/comment/delete", NearbyRoutes::deleteComment);
        route("message/list", r -> Store.page(Store.where("messages",
                m -> str(m, "userId").equals(str(r.user(), "id"))), r));
    }

    /** The businesses whose address names the city and whose text holds the keyword, nearest first. */
    private static Object list(Request r) {
        String city = r.param("city").replaceAll("市$", "");
        String keyword = r.param("keyword");
        List<JsonObject> rows = Store.where("nearShops", s -> str(s, "address").contains(city)
                && (str(s, "name") + str(s, "label") + str(s, "description") + str(s, "address")).contains(keyword));
        List<JsonObject> shown = new java.util.ArrayList<>();
        for (JsonObject s : rows) {
            JsonObject row = s.deepCopy();
            Double km = distance(r, str(s, "location"));
            if (km != null) row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km));
            shown.add(row);
        }
        shown.sort(Comparator.comparingDouble(s -> s.has("distance") ? s.get("distance").getAsDouble() : Double.MAX_VALUE));
        return Store.page(shown, r);
    }

    /** Great-circle km between the app's headers and a "lat,lng" location, or null if either is unknown. */
    private static Double distance(Request r, String location) {
        try {
            String[] ll = location.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(r.header("latitude")));
            double lng1 = Math.toRadians(Double.parseDouble(r.header("longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(ll[0]));
            double lng2 = Math.toRadians(Double.parseDouble(ll[1]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The record with its VR work and the owner's online shop, as the detail screen reads them. */
    private static JsonObject detail(JsonObject shop) {
        JsonObject d = shop.deepCopy();
        JsonObject vr = Store.find("vrRooms", "id", str(shop, "vrRoomId"));
        if (vr != null) {
            d.add("vrRoom", vr);
            d.addProperty("vrRoomName", str(vr, "name"));
        }
        JsonObject mall = Store.find("shops", "userId", str(shop, "userId"));
        if (mall != null) d.addProperty("mallShopId", str(mall, "id"));
        return d;
    }

    private static void fill(JsonObject shop, Request r) {
        for (String f : FIELDS) shop.addProperty(f, r.param(f));
    }

    private static Object add(Request r) {
        String userId = str(r.user(), "id");
        if (Store.find("nearShops", "userId", userId) != null) throw new BackendServer.Refusal(1, "您已创建过附近商家");
        JsonObject shop = new JsonObject();
        fill(shop, r);
        shop.addProperty("userId", userId);
        shop.addProperty("createTime", Routes.now());
        shop.addProperty("status", "0");
        return Store.add("nearShops", shop);
    }

    private static Object edit(Request r) {
        JsonObject shop = Store.find("nearShops", "userId", str(r.user(), "id"));
        if (shop == null) throw new BackendServer.Refusal(1, "尚未创建附近商家");
        fill(shop, r);
        return null;
    }

    private static Object comment(Request r) {
        JsonObject user = r.user();
        Store.byId("nearShops", r.param("shopId"));
        if (r.param("content").trim().isEmpty()) throw new BackendServer.Refusal(1, "请输入评论内容");
        JsonObject c = new JsonObject();
        for (String f : new String[]{"shopId", "content", "grade", "parentId"}) c.addProperty(f, r.param(f));
        c.addProperty("userId", str(user, "userName"));
        c.addProperty("nickname", str(user, "nickname"));
        c.addProperty("avatar", str(user, "avatar"));
        c.addProperty("createTime", Routes.now());
        c.addProperty("replyNum", "0");
        c.addProperty("id", String.valueOf(Store.nextId()));
        Store.table("nearComments").add(0, c);
        return c;
    }

    private static Object deleteComment(Request r) {
        JsonObject c = Store.byId("nearComments", r.param("id"));
        if (!str(c, "userId").equals(str(r.user(), "userName"))) throw new BackendServer.Refusal(403, "无权删除");
        Store.remove("nearComments", r.param("id"));
        return null;
    }
}
