/*
 * Parses JSON text into an instance of the given class using one shared Gson. Text that Gson
 * rejects with JsonParseException yields null, and fromJson simply delegates to parse.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 用 Gson 把 JSON 文本解析成 bean；空文本或无法解析的文本得到 null
 */
public class GsonParser<T> {

    /**
     * Gson instances are thread-safe, so every parser shares this one.
     */
    private static final Gson GSON = new Gson();

    public T parse(String json, Class<? extends T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public T fromJson(String json, Class<? extends T> clazz) {
        return parse(json, clazz);
    }
}
