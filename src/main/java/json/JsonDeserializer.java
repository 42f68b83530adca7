/*
 * Turns JSON text or parsed JSON values into Java objects of a requested type. fromJson parses the
 * text into a JSONArray, a JSONObject or a bare string. deserialize then hands that value to the
 * first registered handler that accepts the raw target class and returns non-null; if none does,
 * the result is null.
 */
package json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.reflect.TypeUtils;

public final class JsonDeserializer {

    /**
     * Handlers are tried from first to last. ObjectTypeAdapter accepts every class, so it must
     * stay last. A Set target reaches SetTypeAdapter before CollectionTypeAdapter.
     */
    public static List<TypeHandler> deserializers = new ArrayList<TypeHandler>();

    static {
        deserializers.add(new PassThroughAdapter());
        deserializers.add(new EnumTypeAdapter());
        deserializers.add(new DateTypeAdapter());
        deserializers.add(new MapTypeAdapter());
        deserializers.add(new SetTypeAdapter());
        deserializers.add(new CollectionTypeAdapter());
        deserializers.add(new ArrayTypeAdapter());
        deserializers.add(new ObjectTypeAdapter());
    }

    @SuppressWarnings("unchecked")
    public static final <T> T deserialize(Object object, Type targetType) {
        Class<?> targetClass = TypeUtils.getRawType(targetType);
        for (TypeHandler serializer : deserializers) {
            if (serializer.canHandle(targetClass)) {
                Object result = serializer.deserialize(object, targetType);
                if (result != null) {
                    return (T)result;
                }
            }
        }

        return null;

    }

    public static final Object fromJson(String text, Type targetType) {
        // Null or empty text gives null. Text that is neither bracketed nor braced is passed on as
        // the trimmed string. JSON parse errors become IllegalArgumentException.
        if (text == null || text.length() == 0) return null;
        Object jsonValue = null;
        String jsonString = text.trim();
        try {
            if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                jsonValue = new JSONArray(jsonString);
            } else if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
                jsonValue = new JSONObject(jsonString);
            }
            else {
                jsonValue = jsonString;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return deserialize(jsonValue, targetType);
    }
}
