/*
 * Stores a Date as its milliseconds since the epoch and rebuilds it from that number; deserialize
 * expects the JSON value to already be a Long.
 */
package json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements TypeHandler, Serializer {
    @Override
    public final Object serialize(Object sourceObject) {
        return ((Date)sourceObject).getTime();
    }


    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
         return new Date((Long)jsonValue);
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return Date.class.isAssignableFrom(targetType);
    }
}
