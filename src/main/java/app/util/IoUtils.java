/*
 * Closes a Closeable while swallowing IOException; a null argument does nothing.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /** 关闭流，忽略 null 与关闭时的异常 */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught; runtime exceptions from close still propagate.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
