// Stands in for the backend's info post paths: the posts of a channel, of a user or matching a
// search (newest first), a post's detail (which marks it read for the user) and publishing.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static standin.backend.BackendServer.route;
import static standin.backend.Routes.str;

final class InfoRoutes {
    private InfoRoutes() {
    }

    static void register() {
        // Channel "0" (推荐) and an empty one list every channel's posts.
        route("info/list", r -> {
            String typeId = r.param("typeId");
            List<JsonObject> rows = Store.where("infos", i -> (typeId.isEmpty() || "0".equals(typeId) || typeId.equals(str(i, "typeId")))
                    && (r.param("userName").isEmpty() || r.param("userName").equals(str(i, "userName")))
                    && (str(i, "title").contains(r.param("search")) || str(i, "content").contains(r.param("search"))));
            rows.sort(Comparator.comparing((JsonObject i) -> str(i, "createTime")).reversed());
            return Store.page(rows, r);
        });
        route("info/detail/", r -> {
            JsonObject info = Store.byId("infos", r.id);
            JsonObject user = r.userOrNull();
            if (user != null && !("," + str(user, "readInfos") + ",").contains("," + r.id + ",")) {
                user.addProperty("readInfos", str(user, "readInfos") + "," + r.id);
            }
            return info;
        });
        route("info/publish", r -> {
            JsonObject user = r.user();
            Store.byId("infoTypes", r.param("typeId"));
            JsonObject info = new JsonObject();
            info.addProperty("userId", str(user, "id"));
            info.addProperty("userName", str(user, "userName"));
            info.addProperty("nickname", str(user, "nickname"));
            info.addProperty("avatar", str(user, "avatar"));
            for (String f : new String[]{"typeId", "title", "content"}) info.addProperty(f, r.param(f));
            info.addProperty("createTime", Routes.now());
            info.addProperty("imageUrls", "");
            info.addProperty("mediaType", "1");
            return Store.add("infos", info);
        });
    }
}
