// Stands in for the app's backend server: its in-memory state (tables of plain records, stored
// files, issued SMS codes), reset to the seed file standin/backend/seed.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    static final Map<String, List<JsonObject>> tables = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    private static long nextId;

    private Store() {
    }

    static synchronized void reset() {
        tables.clear();
        files.clear();
        smsCodes.clear();
        nextId = 1000;
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) return;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            for (JsonElement row : t.getValue().getAsJsonArray()) table(t.getKey()).add(row.getAsJsonObject());
        }
    }

    public static synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record under a new id (kept if it has one) and returns it. */
    public static synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    public static synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row;
        }
        return null;
    }

    /** The record with this id; a missing one is refused. */
    public static JsonObject byId(String table, String id) {
        JsonObject row = find(table, "id", id);
        if (row == null) throw new BackendServer.Refusal(1, "记录不存在");
        return row;
    }

    /** Removes the record with this id; a missing one is refused. */
    public static synchronized void remove(String table, String id) {
        if (!table(table).remove(byId(table, id))) throw new BackendServer.Refusal(1, "记录不存在");
    }

    public static synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The app's PageInfo shape {total, list} for the request's page (from 1) and pageSize (or size). */
    public static JsonObject page(List<JsonObject> rows, Request req) {
        int size = Math.max(1, req.intParam("pageSize", req.intParam("size", 10)));
        int from = Math.max(0, (req.intParam("page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("list", list);
        return page;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    static synchronized String saveFile(String name, byte[] content) {
        String key = (nextId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, content);
        return BackendServer.base() + BackendServer.FILES + key;
    }

    static synchronized long nextId() {
        return nextId++;
    }
}
