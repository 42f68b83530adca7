/*
 * Writes an enum constant as its name and reads it back through Enum.valueOf on the target enum
 * class, which throws for an unknown name.
 */
package json;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements TypeHandler, Serializer {
    @Override
    public final Object serialize(Object sourceObject) {
        return ((Enum<?>)sourceObject).name();
    }


    @SuppressWarnings("unchecked")
    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
         return  Enum.valueOf((Class)targetType, jsonValue.toString());
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return Enum.class.isAssignableFrom(targetType);
    }
}
