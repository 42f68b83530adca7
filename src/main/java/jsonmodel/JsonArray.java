package jsonmodel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;

/**
 * JSON 数组；取出的嵌套值是 JsonObject / JsonArray
 */
public class JsonArray {

    private final JSONArray json;

    public JsonArray(String text) {
        try {
            json = new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JsonArray(Collection<?> list) {
        json = new JSONArray(list);
    }

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public int size() {
        return json.length();
    }

    public Object get(int index) {
        return JsonObject.wrap(json.opt(index));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
