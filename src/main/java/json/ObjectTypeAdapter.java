/*
 * Maps plain objects to and from JSON objects by reflection over declared fields, walking from the
 * object's class up through each superclass until Object. serialize collects each instance field's
 * converted value into a TreeMap keyed by field name, so keys come out sorted. deserialize creates
 * the target with its no-argument constructor and sets each non-static field whose name appears in
 * the JSONObject.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import app.reflect.TypeUtils;

public final class ObjectTypeAdapter implements TypeHandler, Serializer {
    @SuppressWarnings("unchecked")
    @Override
    public final Object serialize(Object sourceObject) {
        try {
            Map<String, Object> map = new TreeMap<String, Object>();
            Class<?> clazz = sourceObject.getClass();
            do {
                Field[] fields = clazz.getDeclaredFields();
                // The loop stops when the superclass chain reaches Object, so Object's own fields
                // are never read.
                if (clazz.equals(Object.class)) break;

                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object fieldValue = null;
                        // skip the implicit reference to an enclosing instance and static fields
                        if (field != null && sourceObject != null
                                && !"this$0".equals(field.getName())
                                && !Modifier.isStatic(field.getModifiers())) {
                            // Private fields are opened for reading; the previous accessibility
                            // flag is put back after a non-null read.
                            boolean isAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object v = field.get(sourceObject);
                            if (v != null) {
                                field.setAccessible(isAccessible);
                                fieldValue = JsonSerializer.toJsonValue(v);
                            }

                        }
                        // Null field values are left out of the map, so they never appear as keys
                        // in the output.
                        if (fieldValue != null)
                            map.put(field.getName(), fieldValue);

                    }
                }
                clazz = clazz.getSuperclass();
            } while (true);

            return map;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        try {
             if (!jsonValue.getClass().equals(JSONObject.class))
                 return null;


             Class<?> clazz = TypeUtils.getRawType(targetType);
             Object result = null;
             JSONObject jsonObject = (JSONObject)jsonValue;
             // The target needs an accessible no-argument constructor; any failure is rethrown
             // unchanged through sneakyThrow.
             result = clazz.newInstance();
             do {
                 Field[] fields = clazz.getDeclaredFields();
                 if (clazz.equals(Object.class)) break;
                     if (fields != null && fields.length > 0) {
                         for (Field field : fields) {
                             String name = field.getName();
                             Type type = field.getGenericType();
                             // Fields absent from the JSON keep the values the constructor gave
                             // them. Each value is converted using the field's generic type, so a
                             // List<String> field is read with String as its element type.
                             if (jsonObject.has(name) && !Modifier.isStatic(field.getModifiers())) {
                                 field.setAccessible(true);
                                 field.set(result, JsonDeserializer.deserialize(jsonObject.opt(name), type));
                             }

                         }
                     }

                     clazz = clazz.getSuperclass();
                 } while (true);

             return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        // Accepts every class, which is why both registries put it last.
        return true;
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
