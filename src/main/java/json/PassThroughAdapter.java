/*
 * Returns values of simple types unchanged in both directions; TypeUtils.isSimpleType decides
 * which types count as simple.
 */
package json;

import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public final class PassThroughAdapter implements TypeHandler, Serializer {
    @Override
    public final Object serialize(Object sourceObject) {
        return sourceObject;
    }

    @Override
    public final Object deserialize(Object jsonValue, Type targetType) {
        return jsonValue;
    }

    @Override
    public final boolean canHandle(Class<?> targetType) {
        return TypeUtils.isSimpleType(targetType);
    }
}
