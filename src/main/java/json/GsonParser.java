package json;

import com.google.gson.Gson;

/**
 * 用 Gson 把 JSON 文本解析成 bean；空文本得到 null
 */
public class GsonParser<T> {

    private static final Gson GSON = new Gson();

    public T parse(String json, Class<? extends T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public T fromJson(String json, Class<? extends T> clazz) {
        return parse(json, clazz);
    }
}
