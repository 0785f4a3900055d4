// Stands in for the app's backend server: the online exhibition paths (exhibit/*): halls and the
// sign-up price from the seed; per user an exhibitor record (status "1" signed up and unpaid, "0"
// paid exhibitor), its exhibits (publishStatus "1" on the shelf, "2" off) and its VR rooms.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class ExhibitionRoutes {
    private static final String[] INFO = {"name", "address", "afterPhone", "description", "hallId", "linkUrl",
            "phone", "principal", "logoUrl", "imageUrl", "pics"};
    private static final String[] GOOD = {"name", "description", "afterInfo", "hallId", "hallName", "price",
            "imageUrl", "videoUrl"};

    private ExhibitionRoutes() {
    }

    static void register() {
        route("exhibit/price", r -> Store.table("exhibitPrice").get(0));
        route("exhibit/hall/list", r -> Store.table("exhibitHalls"));
        route("exhibit/company/toplist", r -> Store.page(Store.where("exhibitors", e -> "0".equals(str(e, "status"))), r));
        route("exhibit/home/company", r -> Store.page(Store.where("exhibitors", e -> "0".equals(str(e, "status"))
                && str(e, "hallId").equals(r.param("hallId"))), r));
        route("exhibit/company/detail/", r -> {
            JsonObject e = Store.find("exhibitors", "userId", r.id);
            if (e == null || !"0".equals(str(e, "status"))) throw new BackendServer.Refusal(1, "展商不存在");
            return e;
        });
        route("exhibit/data/allCount", r -> {
            JsonObject e = exhibitor(r);
            JsonObject count = new JsonObject();
            count.addProperty("visitNum", str(e, "visitNum"));
            count.addProperty("shareNum", str(e, "shareNum"));
            return count;
        });
        route("exhibit/company/info", r -> Store.find("exhibitors", "userId", str(r.user(), "id")));
        route("exhibit/company/apply", ExhibitionRoutes::apply);
        route("exhibit/company/update", ExhibitionRoutes::update);
        route("exhibit/company/myProductList", r -> Store.page(Store.where("exhibitGoods", g -> mine(r, g)
                && str(g, "name").contains(r.param("keyword"))), r));
        route("exhibit/product/insert", r -> setGood(r, exhibitor(r), new JsonObject()));
        route("exhibit/product/update", r -> setGood(r, exhibitor(r), myRow(r, "exhibitGoods", r.param("id"))));
        route("exhibit/product/info/", r -> myRow(r, "exhibitGoods", r.id));
        route("exhibit/product/switchStatus/", r -> {
            JsonObject good = myRow(r, "exhibitGoods", r.id);
            good.addProperty("publishStatus", "1".equals(str(good, "publishStatus")) ? "2" : "1");
            return null;
        });
        route("exhibit/product/delete/", r -> remove(r, "exhibitGoods"));
        route("exhibit/vr/room/add", ExhibitionRoutes::addVr);
        route("exhibit/vr/room/myRoomList", r -> Store.where("exhibitVrRooms", v -> mine(r, v)));
        route("exhibit/vr/room/delete/", r -> remove(r, "exhibitVrRooms"));
    }

    private static boolean mine(Request r, JsonObject row) {
        return str(row, "userId").equals(str(r.user(), "id"));
    }

    private static JsonObject myRow(Request r, String table, String id) {
        JsonObject row = Store.byId(table, id);
        if (!mine(r, row)) throw new BackendServer.Refusal(403, "无权操作");
        return row;
    }

    private static Object remove(Request r, String table) {
        myRow(r, table, r.id);
        Store.remove(table, r.id);
        return null;
    }

    /** My exhibitor record; only a paid exhibitor (status "0") may add exhibits and VR. */
    private static JsonObject exhibitor(Request r) {
        JsonObject e = Store.find("exhibitors", "userId", str(r.user(), "id"));
        if (e == null || !"0".equals(str(e, "status"))) throw new BackendServer.Refusal(1, "您还不是展商");
        return e;
    }

    /** Keeps the sign-up as my record awaiting payment and answers what the chosen pay way needs. */
    private static Object apply(Request r) {
        String userId = str(r.user(), "id");
        JsonObject e = Store.find("exhibitors", "userId", userId);
        if (e != null && "0".equals(str(e, "status"))) throw new BackendServer.Refusal(1, "您已是展商");
        if (e == null) e = Store.add("exhibitors", new JsonObject());
        for (String f : new String[]{"name", "address", "phone", "principal", "hallId", "logoUrl", "description"}) {
            e.addProperty(f, r.param(f));
        }
        e.addProperty("userId", userId);
        e.addProperty("status", "1");
        e.addProperty("visitNum", "0");
        // Each pay way gets an answer built locally, and none of it reaches WeChat Pay or Alipay.
        // For WeChat, the prepay id and sign are just this order number and the nonce is the
        // record id. For Alipay, the order string is unsigned. A real payment backend returns
        // values issued and signed through those services, which the apps' pay SDKs would accept
        // and these would not.
        String sign = "exhibit-" + str(e, "id");
        String amount = r.param("payAmount");
        JsonObject pay = new JsonObject();
        pay.addProperty("orderSn", sign);
        if ("wx".equals(r.param("payType"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayId", sign);
            wx.addProperty("nonceStr", str(e, "id"));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", sign);
            pay.add("wxInfo", wx);
        } else if ("zfb".equals(r.param("payType"))) {
            pay.addProperty("orderInfo", sign + "&amount=" + amount);
        } else {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", amount);
            wallet.addProperty("sign", sign);
            pay.add("ggzj", wallet);
        }
        return pay;
    }

    private static Object update(Request r) {
        JsonObject e = exhibitor(r);
        for (String f : INFO) e.addProperty(f, r.param(f));
        return e;
    }

    private static Object setGood(Request r, JsonObject exhibitor, JsonObject good) {
        for (String f : GOOD) good.addProperty(f, r.param(f));
        good.add("albumList", urls(r, "albumUrls"));
        good.add("detailList", urls(r, "detailUrls"));
        good.addProperty("factoryName", str(exhibitor, "name"));
        if (!good.has("userId")) {
            good.addProperty("userId", str(exhibitor, "userId"));
            good.addProperty("publishStatus", "1");
            Store.add("exhibitGoods", good);
        }
        return good;
    }

    /** A JSON array of URLs in the body as the app's [{url}] list. */
    private static JsonArray urls(Request r, String field) {
        JsonArray out = new JsonArray();
        JsonElement in = r.json == null ? null : r.json.getAsJsonObject().get(field);
        if (in != null && in.isJsonArray()) {
            for (JsonElement u : in.getAsJsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("url", u.getAsString());
                out.add(image);
            }
        }
        return out;
    }

    private static Object addVr(Request r) {
        JsonObject e = exhibitor(r);
        JsonObject vr = new JsonObject();
        for (String f : new String[]{"name", "factoryName", "phone", "logoUrl"}) vr.addProperty(f, r.param(f));
        vr.addProperty("userId", str(e, "userId"));
        vr.addProperty("companyId", str(e, "id"));
        return Store.add("exhibitVrRooms", vr);
    }
}
