// Stands in for the app's backend server: the paths it answers, one line each in register(),
// each computed from the state in Store and the request.
package standin.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static standin.backend.BackendServer.route;

final class Routes {
    private Routes() {
    }

    static void register() {
        route("authcode", Routes::authCode);
        route("login", Routes::login);
        route("wx/bind", Routes::bindWx);
        route("wx/login", Routes::wxLogin);
        route("common/upload", Routes::upload);
        route("common/uploadImages", Routes::upload);
        route("home/promotion", r -> Store.page(Store.where("goods", g -> r.param("period").isEmpty()
                || r.param("period").equals(str(g, "period"))), r));
        route("home/productType", r -> Store.table("types"));
        route("vr/room/add", Routes::addVrRoom);
        route("vr/myVrList", Routes::myVrRooms);
        route("vr/room/delete/", Routes::deleteVrRoom);
        WallRoutes.register();
        route("vr/vrList", r -> Store.page(Store.where("vrRooms", v -> str(v, "name").contains(r.param("keyword"))), r));
        route("vr/userVrList", r -> Store.page(Store.where("vrRooms", v -> str(v, "userId").equals(r.param("userId"))
                && str(v, "name").contains(r.param("keyword"))), r));
        route("vr/slideshow", r -> Store.table("vrBanners"));
        route("vr/dialog/info", r -> Store.table("vrTips").get(0));
        NearbyRoutes.register();
        BusinessRoutes.register();
        CommonRoutes.register();
        ExhibitionRoutes.register();
        GoodRoutes.register();
        MineRoutes.register();
        HomeRoutes.register();
        LiveRoutes.register();
        InfoRoutes.register();
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Issues a new six-digit SMS code to the phone; tests read it through BackendServer.smsCode. */
    private static Object authCode(Request r) {
        if (!r.param("phone").matches("1\\d{10}")) throw new BackendServer.Refusal(1, "手机号码格式不正确");
        Store.smsCodes.put(r.param("phone"), String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return null;
    }

    /**
     * Accepts only the code issued to the phone; signs the user up on first login; new token each
     * time, and the IM service's userSig for the user's account (userName).
     */
    private static Object login(Request r) {
        String phone = r.param("phone");
        String code = Store.smsCodes.get(phone);
        if (code == null || !code.equals(r.param("code"))) throw new BackendServer.Refusal(1, "验证码错误");
        Store.smsCodes.remove(phone);
        JsonObject user = Store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("userName", "u" + phone);
            user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("avatar", "");
            user.addProperty("userType", "0");
            user.addProperty("memberType", "0");
            Store.add("users", user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("userSig", com.tencent.imsdk.v2.V2TIMManager.userSigFor(str(user, "userName")));
        return user;
    }

    /**
     * Logs in by phone and code like login, and keeps the WeChat account on the user; a user signed
     * up here takes the account's nickname and avatar.
     */
    private static Object bindWx(Request r) {
        boolean isNew = Store.find("users", "phone", r.param("phone")) == null;
        JsonObject user = (JsonObject) login(r);
        if (isNew && !r.param("wxNickname").isEmpty()) user.addProperty("nickname", r.param("wxNickname"));
        if (isNew && !r.param("wxAvatar").isEmpty()) user.addProperty("avatar", r.param("wxAvatar"));
        user.addProperty("wxOpenId", r.param("wxOpenId"));
        user.addProperty("wxUnionId", r.param("wxUnionId"));
        return user;
    }

    /** Logs in the user the WeChat account is bound to; an account bound to no phone answers 10086. */
    private static Object wxLogin(Request r) {
        JsonObject user = r.param("wxUnionId").isEmpty() ? null : Store.find("users", "wxUnionId", r.param("wxUnionId"));
        if (user == null) throw new BackendServer.Refusal(10086, "请绑定手机号");
        user.addProperty("token", UUID.randomUUID().toString());
        return user;
    }

    /** Stores every uploaded file and answers their URLs in upload order. */
    private static Object upload(Request r) {
        List<String> urls = new ArrayList<>();
        r.files.values().forEach(urls::addAll);
        if (urls.isEmpty()) throw new BackendServer.Refusal(1, "没有文件");
        return urls;
    }

    private static Object addVrRoom(Request r) {
        String userId = str(r.user(), "id");
        JsonObject room = new JsonObject();
        for (String f : new String[]{"name", "imageUrl", "phone", "description", "audioUrl"}) {
            room.addProperty(f, r.param(f));
        }
        room.addProperty("userId", userId);
        room.addProperty("createTime", now());
        room.addProperty("status", "0");
        room.addProperty("shareNum", "0");
        room.addProperty("visitNum", 0);
        return Store.add("vrRooms", room);
    }

    private static Object myVrRooms(Request r) {
        String userId = str(r.user(), "id");
        return Store.page(Store.where("vrRooms", v -> str(v, "userId").equals(userId)
                && str(v, "name").contains(r.param("keyword"))), r);
    }

    private static Object deleteVrRoom(Request r) {
        String userId = str(r.user(), "id");
        if (!str(Store.byId("vrRooms", r.id), "userId").equals(userId)) throw new BackendServer.Refusal(403, "无权删除");
        Store.remove("vrRooms", r.id);
        return null;
    }
}
