// Stands in for the backend's share links (sysParam/shareLink) and agreement texts
// (agreement/content/{code}), read from the seed tables "shareLinks" (by type) and "agreements"
// (by code).
package standin.backend;

import static standin.backend.BackendServer.route;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register() {
        route("sysParam/shareLink", r -> Store.byId("shareLinks", r.param("type")));
        route("agreement/content/", r -> Store.byId("agreements", r.id));
    }
}
