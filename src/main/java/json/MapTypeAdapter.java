package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import jsonmodel.JsonObject;

public final class MapTypeAdapter implements TypeHandler, Serializer {
    @SuppressWarnings("unchecked")
    @Override
    public final Object serialize(Object sourceObject) {
        Map<Object, Object> map = (Map<Object, Object>) sourceObject;
        Map<String, Object> jsonMap = new TreeMap<String, Object>();
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            jsonMap.put(String.valueOf(entry.getKey()), JsonSerializer.toJsonValue(entry.getValue()));
        }
        return jsonMap;
    }

    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        if (!jsonValue.getClass().equals(JsonObject.class)) return null;
        if (!(targetType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        Type valueType = ((ParameterizedType) targetType).getActualTypeArguments()[1];
        JsonObject jsonObject = (JsonObject) jsonValue;
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonDeserializer.deserialize(jsonObject.get(key), valueType));
        }
        return map;
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return Map.class.isAssignableFrom(targetType);
    }
}
