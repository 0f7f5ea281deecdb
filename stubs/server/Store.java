package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the community server's stand-in: its one in-memory store. The data file fills it at start
 * (named lists of records: users, boards, posts, ...; and single records such as the app config); every
 * request reads or changes it, and uploads are kept as files that the stand-in then serves.
 */
final class Store {

    /** The host that uploaded files and pictures are served from (any host reaches the stand-in). */
    static final String FILE_HOST = "https://cdn.community.example/";

    private final JsonObject data;
    private final File files;

    private Store(JsonObject data, File files) {
        this.data = data;
        this.files = files;
    }

    static Store load(File dataFile, File files) throws IOException {
        files.mkdirs();
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject(), files);
        }
    }

    /** The records of one kind, in the data file's order (new ones at the end); empty if it has none. */
    List<JsonObject> all(String kind) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : array(kind)) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    /** The records of KIND whose FIELD holds VALUE (compared as text). */
    List<JsonObject> where(String kind, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(kind)) {
            if (record.has(field) && !record.get(field).isJsonNull() && text(record.get(field)).equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record of KIND whose FIELD holds VALUE, or null. */
    JsonObject find(String kind, String field, Object value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds RECORD to KIND and gives it back. */
    JsonObject add(String kind, JsonObject record) {
        array(kind).add(record);
        return record;
    }

    boolean remove(String kind, JsonObject record) {
        return array(kind).remove(record);
    }

    /** One past the highest number that KIND holds in FIELD. */
    long nextId(String kind, String field) {
        long max = 0;
        for (JsonObject record : all(kind)) {
            if (record.has(field)) {
                try {
                    max = Math.max(max, Long.parseLong(text(record.get(field))));
                } catch (NumberFormatException e) {
                    // Not a number: takes no part in the count.
                }
            }
        }
        return max + 1;
    }

    /** A single record of the data file (such as "appConfig"), or an empty one. */
    JsonObject object(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /**
     * The user that a sign-in token names: the sign-in stand-in's token is the account id typed, so the
     * user of that id, or a new user made from the data file's "newUser" record. Null without a token.
     */
    JsonObject userOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject user = find("users", "user_id", token);
        if (user == null) {
            user = object("newUser").deepCopy();
            user.addProperty("user_id", token);
            user.addProperty("user_name", user.has("user_name") ? text(user.get("user_name")) + " " + token : token);
            add("users", user);
        }
        return user;
    }

    /** Keeps an uploaded file and answers the address it is then served from. */
    String keep(Call.Upload upload) throws IOException {
        String name = upload.fileName == null ? "" : upload.fileName;
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String kept = (files.list() == null ? 0 : files.list().length) + 1 + extension;
        Files.write(new File(files, kept).toPath(), upload.bytes);
        return FILE_HOST + "files/" + kept;
    }

    /** A kept file's bytes, or null. */
    byte[] file(String name) throws IOException {
        File file = new File(files, new File(name).getName());
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** A field as text, whether the file holds it as a string or a number. */
    static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private JsonArray array(String kind) {
        if (!data.has(kind) || !data.get(kind).isJsonArray()) {
            data.add(kind, new JsonArray());
        }
        return data.getAsJsonArray(kind);
    }
}
