/*
 * Converts Java arrays to and from JSON. serialize turns each element into a JSON value through
 * JsonSerializer and collects them in a list. deserialize builds an array of the target's
 * component type from a JSONArray and converts each item through JsonDeserializer.
 */
package json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ArrayTypeAdapter implements TypeHandler, Serializer {
    @Override
    public final Object serialize(Object sourceObject) {
        List<Object> jsonArray = new ArrayList<Object>();
        for (int i = 0; i < Array.getLength(sourceObject); i++) {
            jsonArray.add(JsonSerializer.toJsonValue(Array.get(sourceObject, i)));
        }
        return jsonArray;
    }

    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        // Any value other than a JSONArray yields null, so JsonDeserializer moves on to the next
        // handler.
        if (!jsonValue.getClass().equals(JSONArray.class)) return null;
        JSONArray jsonArray = (JSONArray) jsonValue;
        Class<?> componentType = null;
        if (targetType instanceof GenericArrayType) {
           // Generic array types are rejected; only a plain Class target has a component type to
           // read.
           throw new IllegalArgumentException("Does not support generic array!");
        } else {
           componentType = ((Class<?>)targetType).getComponentType();
        }
        int size = jsonArray.length();
        Object list = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Object item = jsonArray.opt(i);
            Object targetItem = JsonDeserializer.deserialize(item, componentType);
            Array.set(list, i, targetItem);
        }

        return list;
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return targetType.isArray();
    }
}
