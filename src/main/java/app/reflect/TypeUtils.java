package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    /**
     * @param type from which you get a class.
     * @return raw type of the given type or the whole object if it is an instance of {@link Class}.
     * @throws IllegalArgumentException if {@code type} is neither an instance of {@link Class} nor
     *                                  an instance of {@link ParameterizedType}.
     */
    public static Class<?> getRawType(Type type) {
        // getRawType of a ParameterizedType returns a Type, so the loop unwraps until a Class is
        // reached.
        while (!(type instanceof Class<?>)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                // Wildcards, type variables and generic array types all end here.
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) type;

    }

    /**
     * @param javaClass a Class to check.
     * @return true if the given class is a java primitive i.e. such as {@code char} or {@code
     * int}, its primitive wrapper type, {@link String} or {@link Void}.
     */
    public static boolean isSimpleType(Class<?> javaClass) {

        // isPrimitive is also true for void.class. A null argument throws NullPointerException.
        return javaClass.isPrimitive()
               || javaClass.equals(String.class)
               || javaClass.equals(Integer.class)
               || javaClass.equals(Long.class)
               || javaClass.equals(Double.class)
               || javaClass.equals(Float.class)
               || javaClass.equals(Boolean.class)
               || javaClass.equals(Short.class)
               || javaClass.equals(Character.class)
               || javaClass.equals(Byte.class)
               || javaClass.equals(Void.class);
    }

}
