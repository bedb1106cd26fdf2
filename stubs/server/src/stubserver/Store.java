// Stand-in for the app's API server: its in-memory data, one list of JSON objects per collection,
// seeded from stubserver/seed.json (top-level key = collection; a top-level object is a single record).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    final Map<String, List<JsonObject>> lists = new HashMap<>();
    final Map<String, JsonObject> single = new HashMap<>();
    /** Login codes sent, by mobile number. */
    final Map<String, String> codes = new HashMap<>();

    static Store seeded() {
        Store s = new Store();
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long shift = seed.has("base_time") ? now() - seed.get("base_time").getAsLong() : 0;
        shiftTimes(seed, shift);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(o -> l.add(o.getAsJsonObject()));
                s.lists.put(e.getKey(), l);
            } else if (e.getValue().isJsonObject()) {
                s.single.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return s;
    }

    /** Seed times (seconds, fields named *time*) are moved by how long ago base_time was. */
    private static void shiftTimes(JsonElement e, long shift) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> shiftTimes(x, shift));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (f.getKey().contains("time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsLong() > 1000000000L) {
                    f.setValue(new com.google.gson.JsonPrimitive(v.getAsLong() + shift));
                } else {
                    shiftTimes(v, shift);
                }
            }
        }
    }

    public List<JsonObject> all(String coll) {
        return lists.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public JsonObject one(String name) {
        return single.computeIfAbsent(name, k -> new JsonObject());
    }

    public List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        return all(coll).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject find(String coll, String field, Object value) {
        for (JsonObject o : all(coll)) {
            if (o.has(field) && !o.get(field).isJsonNull() && String.valueOf(value).equals(s(o, field))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject byId(String coll, int id) {
        return find(coll, "id", id);
    }

    /** The record or a "not found" failure. */
    public JsonObject need(String coll, int id) {
        JsonObject o = byId(coll, id);
        if (o == null) {
            throw Req.fail("数据不存在");
        }
        return o;
    }

    /** Adds the record with the next id (also under idAlias when given) and a create_time. */
    public JsonObject add(String coll, JsonObject o, String... idAlias) {
        int id = 1;
        for (JsonObject x : all(coll)) {
            id = Math.max(id, i(x, "id") + 1);
        }
        o.addProperty("id", id);
        for (String a : idAlias) {
            o.addProperty(a, id);
        }
        if (!o.has("create_time")) {
            o.addProperty("create_time", now());
        }
        all(coll).add(0, o);
        return o;
    }

    public boolean remove(String coll, Predicate<JsonObject> test) {
        return all(coll).removeIf(test);
    }

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String f) {
        try {
            return (int) Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double d(JsonObject o, String f) {
        try {
            return Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A copy of the record, for answers that add fields of their own. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
