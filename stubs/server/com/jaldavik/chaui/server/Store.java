// Stand-in school server's data: named tables of JSON records, loaded from the seed file and kept in memory.
package com.jaldavik.chaui.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** token → the user record it signs in (a parent or a staff member). */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** phone → the last verification code sent to it. */
    public final Map<String, String> vcodes = new HashMap<>();

    public synchronized void load(File seed) throws IOException {
        tables.clear();
        sessions.clear();
        vcodes.clear();
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            List<JsonObject> rows = table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(today(row.getAsJsonObject()));
            }
        }
    }

    /** Replaces "TODAY" in the row's texts with the current date (yyyy-MM-dd): seed records of the day the app asks for. */
    private static JsonObject today(JsonObject row) {
        String date = LocalDate.now().toString();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().contains("TODAY")) {
                field.setValue(new JsonPrimitive(value.getAsString().replace("TODAY", date)));
            }
        }
        return row;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table whose field equals the value (compared as text, so 3 and "3" match). */
    public List<JsonObject> where(String table, String field, Object value) {
        return filter(table, row -> Objects.equals(text(row, field), String.valueOf(value)));
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row with the next free "id". */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject existing : table(table)) {
            id = Math.max(id, existing.has("id") ? existing.get("id").getAsInt() : 0);
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> Objects.equals(text(row, field), String.valueOf(value)));
    }

    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A copy of the row with only the named fields (or all, when none are named). */
    public static JsonObject copy(JsonObject row, String... fields) {
        if (fields.length == 0) {
            return row.deepCopy();
        }
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                out.add(field, row.get(field).deepCopy());
            }
        }
        return out;
    }
}
