/*
 * Converts collections to and from JSON arrays. serialize walks any Iterable and turns each item
 * into a JSON value. deserialize makes an empty collection that fits the raw target class through
 * createCollection, reads the element type from the target's generic argument, and fills the
 * collection with each array item converted by JsonDeserializer. SetTypeAdapter also uses
 * createCollection.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import app.reflect.TypeUtils;

public final class CollectionTypeAdapter implements TypeHandler, Serializer {

    public static Collection<Object> createCollection(Class<?> targetClazz,
            Type genericType) {
        Collection<Object> collection;
        // The checks run in order, and the first concrete class the target can hold wins. For
        // example, Set is assignable from HashSet, so a HashSet is made. List fails all three set
        // checks and gets an ArrayList.
        if (targetClazz == AbstractCollection.class || targetClazz == Collection.class) {
            collection = new ArrayList<Object>();
        } else if (targetClazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (targetClazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (targetClazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        }
        else if (targetClazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        }
        else if (targetClazz.isAssignableFrom(EnumSet.class)) {
            // EnumSet needs the enum class up front, so it comes from the first generic argument;
            // without one, Object.class is passed.
            Type elementType = genericType instanceof ParameterizedType ? ((ParameterizedType)genericType)
                    .getActualTypeArguments()[0] : Object.class;
            collection = EnumSet.noneOf((Class)elementType);
        }
        else {
            try {
                // Any other class must have an accessible no-argument constructor; a failure
                // becomes an IllegalArgumentException naming the class.
                collection = (Collection<Object>)targetClazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + targetClazz.getName());
            }
        }
        return collection;

    }


    @SuppressWarnings("unchecked")
    @Override
    public final Object serialize(Object sourceObject) {
        Iterable<Object> list = (Iterable<Object>)sourceObject;
        List<Object> jsonArray = new ArrayList<Object>();
        for (Object item : list) {
            jsonArray.add(JsonSerializer.toJsonValue(item));
        }

        return jsonArray;
    }



    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        if (!jsonValue.getClass().equals(JSONArray.class)) return null;

        Class<?> targetClazz = TypeUtils.getRawType(targetType);
        JSONArray jsonArray = (JSONArray) jsonValue;
        Collection<Object> list = createCollection(targetClazz, targetType);
        Type elementType;
         // A raw Collection target carries no element type and is rejected here, after the
         // collection has already been created.
         if (targetType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
        }  else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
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
        return Collection.class.isAssignableFrom(targetType);
    }
}
