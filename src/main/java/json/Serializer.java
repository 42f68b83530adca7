/*
 * Contract for turning a Java value of an accepted class into a JSON value.
 */
package json;

public interface Serializer {
    public boolean canHandle(Class<?> targetType);
    public Object serialize(Object sourceObject);
}
