/*
 * Reads a whole file into memory in 4096-byte chunks and decodes the collected bytes as UTF-8 only
 * at the end, so a multi-byte character split across two chunks still decodes correctly.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /** 读出 dir 目录下 name 文件的文本，读不到时返回空串 */
    public static String read(String dir, String name) {
        try (FileInputStream in = new FileInputStream(new File(dir, name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
