/*
 * Turns Java objects into JSON. toJsonValue asks each registered serializer in order and keeps the
 * first non-null result, which is a simple value, a list or a map. toJson then renders that value
 * as quoted text, a JSONArray string or a JSONObject string.
 */
package json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import app.reflect.TypeUtils;

public final class JsonSerializer {

    /**
     * ObjectTypeAdapter accepts any class, so it must stay last. There is no Set adapter here
     * because sets pass through CollectionTypeAdapter.
     */
    public static List<Serializer> serializers = new ArrayList<Serializer>();

    static {
        serializers.add(new PassThroughAdapter());
        serializers.add(new EnumTypeAdapter());
        serializers.add(new DateTypeAdapter());
        serializers.add(new MapTypeAdapter());
        serializers.add(new CollectionTypeAdapter());
        serializers.add(new ArrayTypeAdapter());
        serializers.add(new ObjectTypeAdapter());
    }

    public static String toJson(Object object) {
        if (object == null) return null;
        Object jsonValue = toJsonValue(object);
         // A simple value is quoted as a string, so the number 5 comes out as "5" rather than 5.
         if (TypeUtils.isSimpleType(jsonValue.getClass())) {
            return JSONObject.quote(jsonValue.toString());
        } else if (Collection.class.isAssignableFrom(jsonValue.getClass())) {
            List<Object> list = (List<Object>)jsonValue;
            return new JSONArray(list).toString();
        } else if (Map.class.isAssignableFrom(jsonValue.getClass())) {
            Map<String, Object> mapValue = (Map<String, Object>)jsonValue;
            return new JSONObject(mapValue).toString();
        }
        else {
            throw new IllegalArgumentException("Unsupported Class : " + jsonValue.getClass());
        }
    }

    public static Object toJsonValue(Object object) {
        if (object == null) return null;
        for (Serializer serializer : serializers) {
            if (serializer.canHandle(object.getClass())) {
                Object result = serializer.serialize(object);
                if (result != null) {
                    return result;
                }
            }
        }
        // Reached only if every serializer that accepted the class returned null.
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }


}
