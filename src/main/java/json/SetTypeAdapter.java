/*
 * Reads a JSONArray into a Set of the target type and is used only for deserializing. Unlike
 * CollectionTypeAdapter, it accepts a raw Set target, taking Object as the element type in that
 * case. It builds the set through CollectionTypeAdapter.createCollection.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import app.reflect.TypeUtils;

public final class SetTypeAdapter implements TypeHandler {

    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        // Non-array input gives null, so JsonDeserializer tries the next handler.
        if (!jsonValue.getClass().equals(JSONArray.class)) return null;
        JSONArray jsonArray = (JSONArray) jsonValue;

        Collection<Object> list = CollectionTypeAdapter.createCollection(TypeUtils.getRawType(targetType), targetType);
        Type elementType = null;
        if (targetType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
        } else {
            elementType = Object.class;
        }

        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            Object item = jsonArray.opt(i);
            Object targetItem = JsonDeserializer.deserialize(item, elementType);
            list.add(targetItem);
        }
        return list;
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return Set.class.isAssignableFrom(targetType);
    }
}
