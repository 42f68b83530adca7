/*
 * Builds a File for a name inside a directory, creating that directory tree first if it is
 * missing.
 */
package files;

import java.io.File;

public class FileUtils {

    /** dir 目录（不存在则创建）下名为 name 的文件 */
    public static File createFile(String name, String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }
}
