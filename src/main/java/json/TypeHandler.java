/*
 * Contract for building a value of the target type from a JSON value; returning null hands over to
 * the next handler.
 */
package json;

import java.lang.reflect.Type;

public interface TypeHandler {
    public boolean canHandle(Class<?> targetType);
    public Object deserialize(Object jsonValue, Type targetType);
}
