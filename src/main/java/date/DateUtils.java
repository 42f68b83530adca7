/*
 * Formats the current time, parses text into a Date, and counts whole days between two Dates; each
 * call builds its own SimpleDateFormat with the Chinese locale, so calls share no formatter.
 */
package date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与天数计算
 */
public class DateUtils {

    /** 今天按 pattern 格式化 */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 按 pattern 解析，解析不了时返回 null */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Callers get null instead of an exception and must check for it.
            return null;
        }
    }

    /** 从 start 到 end 相隔的整天数 */
    public static long daysBetween(Date start, Date end) {
        // Integer division truncates toward zero, so 36 hours gives 1 and an end before start
        // gives a negative count.
        return (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
    }
}
