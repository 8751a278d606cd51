/*
 * Stand-in for the app's backend: the data. Collections of JSON items held in memory, loaded from a
 * seed ({"collection": [item, ...], ...}: every seed/*.json beside this class, or one file given) and changed by the
 * app's writes; sessions (PHPSESSID / t -> user _id); uploaded files; SMS codes and orders.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    static class FileEntry {
        final String contentType;
        final byte[] bytes;

        FileEntry(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, FileEntry> files = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    static Store fromSeed(String seedFile) throws Exception {
        if (seedFile != null && !seedFile.isEmpty()) {
            return fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        }
        Store store = new Store();
        java.net.URL dir = Store.class.getResource("seed");
        File[] files = dir == null ? null : new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("seed files not found beside " + Store.class.getName());
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            store.load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return store;
    }

    static Store fromJson(String json) {
        Store store = new Store();
        store.load(json);
        return store;
    }

    /** Adds a seed's items ({"collection": [item, ...], ...}) to the store. */
    public synchronized void load(String json) {
        JsonObject seed = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> items = collection(entry.getKey());
            for (JsonElement item : entry.getValue().getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
        }
    }

    /** The items of a collection (made empty on first use); callers synchronize on the store. */
    public synchronized List<JsonObject> collection(String name) {
        List<JsonObject> items = collections.get(name);
        if (items == null) {
            items = new ArrayList<>();
            collections.put(name, items);
        }
        return items;
    }

    /** The item of a collection whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject item : collection(collection)) {
            if (value.equals(text(item, field))) {
                return item;
            }
        }
        return null;
    }

    public synchronized JsonObject add(String collection, JsonObject item) {
        if (!item.has("_id")) {
            item.addProperty("_id", newId());
        }
        collection(collection).add(0, item);
        return item;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The signed-in user's item, or null. */
    public synchronized JsonObject user(Request request) {
        return request.userId == null ? null : find("users", "_id", request.userId);
    }

    synchronized void identify(Request request) {
        String cookie = request.headers.get("cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith("PHPSESSID=") && p.length() > 10 && (request.session == null || sessions.containsKey(p.substring(10)))) {
                    request.session = p.substring(10);
                }
            }
        }
        String t = request.param("t");
        if (request.session == null && t != null && !t.isEmpty()) {
            request.session = t;
        }
        if (request.session == null) {
            // as a PHP session does: each answer to a request with none hands out a new PHPSESSID,
            // which the app's REST client keeps (HttpClientImpl) and its Retrofit calls send back
            request.startSession(UUID.randomUUID().toString().replace("-", ""));
        }
        request.userId = request.session == null ? null : sessions.get(request.session);
    }

    /** Opens a new session for the request (or keeps its own) and, with a user id, signs that user in. */
    public synchronized String signIn(Request request, String userId) {
        String session = request.session != null ? request.session : UUID.randomUUID().toString().replace("-", "");
        if (userId == null) {
            sessions.remove(session);
        } else {
            sessions.put(session, userId);
        }
        request.startSession(session);
        request.userId = userId;
        return session;
    }

    public synchronized String saveFile(String name, String contentType, byte[] bytes) {
        String key = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, new FileEntry(contentType == null ? "application/octet-stream" : contentType, bytes));
        return "http://files.backend.example/uploads/" + key;
    }

    synchronized FileEntry file(String key) {
        return files.get(key);
    }

    /** A field of an item as text ("" for a missing field); a dotted name reads into nested objects. */
    public static String text(JsonObject item, String field) {
        JsonElement value = get(item, field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static JsonElement get(JsonObject item, String field) {
        JsonElement at = item;
        for (String part : field.split("\\.")) {
            if (at == null || !at.isJsonObject()) {
                return null;
            }
            at = at.getAsJsonObject().get(part);
        }
        return at;
    }

    /** A copy of the store's content, for a test to look at. */
    public synchronized JsonArray snapshot(String collection) {
        JsonArray array = new JsonArray();
        for (JsonObject item : collection(collection)) {
            array.add(item.deepCopy());
        }
        return array;
    }
}
