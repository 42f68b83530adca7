/*
 * Converts between Java maps and JSON objects. serialize turns each key into its string form and
 * each value through JsonSerializer.toJsonValue, collecting them in a key-sorted TreeMap.
 * deserialize reads an org.json JSONObject back into a map of the declared generic key and value
 * types, passing each value to JsonDeserializer.deserialize. canHandle accepts any Map subtype.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import app.reflect.TypeUtils;

public final class MapTypeAdapter implements TypeHandler, Serializer {
    @SuppressWarnings("unchecked")
    @Override
    public final Object serialize(Object sourceObject) {
        Map<Object, Object> map = (Map<Object, Object>) sourceObject;
        // A TreeMap keeps output keys in string order, so a given map always serializes with the
        // same key order. Keys that share a String.valueOf form collapse into one entry; for
        // example, Integer 1 and String "1" both become "1", and one value overwrites the other.
        Map<String, Object> jsonMap = new TreeMap<String, Object>();
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            jsonMap.put(String.valueOf(entry.getKey()), JsonSerializer.toJsonValue(entry.getValue()));
        }
        return jsonMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        // Only an exact JSONObject is read. Anything else gives null, including a JSONArray, a
        // string or a JSONObject subclass. A null jsonValue throws NullPointerException here.
        if (!jsonValue.getClass().equals(JSONObject.class)) return null;
        // A raw Map target has no key or value types to convert to, so it is rejected.
        if (!(targetType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        // Argument 0 is the key type and argument 1 the value type; for example, Map<Integer,
        // List<String>> gives Integer and List<String>.
        Type keyType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
        Type valueType = ((ParameterizedType) targetType).getActualTypeArguments()[1];
        JSONObject jsonObject = (JSONObject) jsonValue;
        Class<?> targetClazz = TypeUtils.getRawType(targetType);
        try {
            // Map, AbstractMap and HashMap all accept a HashMap, and SortedMap or NavigableMap
            // accept a TreeMap. Any other class, such as LinkedHashMap, is created through its
            // public no-argument constructor.
            Map<Object, Object> map = targetClazz.isAssignableFrom(HashMap.class) ? new HashMap<Object, Object>()
                    : targetClazz.isAssignableFrom(TreeMap.class) ? new TreeMap<Object, Object>()
                    : (Map<Object, Object>) targetClazz.newInstance();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // keys of another declared type (Integer, Long, Boolean, an enum) come back through its valueOf(String)
                Object mapKey = keyType == String.class || keyType == Object.class ? key
                        : TypeUtils.getRawType(keyType).getMethod("valueOf", String.class).invoke(null, key);
                // Values are converted recursively with the declared value type, so nested maps
                // and lists keep their generic types.
                map.put(mapKey, JsonDeserializer.deserialize(jsonObject.opt(key), valueType));
            }
            return map;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create map or key, class " + targetClazz.getName(), e);
        }
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return Map.class.isAssignableFrom(targetType);
    }
}
