package jsonmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * JSON 对象；取出的嵌套值是 JsonObject / JsonArray
 */
public class JsonObject {

    private final JSONObject json;

    public JsonObject(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JsonObject(Map<String, Object> map) {
        json = new JSONObject(map);
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    public boolean containsKey(String key) {
        return json.has(key);
    }

    public Object get(String key) {
        return wrap(json.opt(key));
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArray((JSONArray) value);
        }
        return value;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
