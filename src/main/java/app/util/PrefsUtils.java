/*
 * Reads and writes typed values in the single private preferences file love_data, choosing the
 * call by the runtime type of the default or stored value. Every write goes through EditorCompat,
 * which calls apply by reflection when it exists and otherwise commit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences工具封装类
 */
public class PrefsUtils {
    public static final String PREF_NAME = "love_data";

    /**
     * 取数据
     * @param firstName 假设要取name的值，这个name()里面的就是「firstName」，这里就写「name」
     * @param defValue 指定取值类型，若想取String值，则将「defValue」指定成""，若想取Int类型，则写0
     */
    public static Object get(Context ctx, String firstName, Object defValue) {
        SharedPreferences pref =
                ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The default's type picks the getter, so a default of 0 reads an int; a null or
        // unsupported default returns null without reading. A key stored as another type makes the
        // getter throw ClassCastException.
        if (defValue instanceof String) {
            return pref.getString(firstName, (String) defValue);
        } else if (defValue instanceof Integer) {
            return pref.getInt(firstName, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return pref.getBoolean(firstName, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return pref.getFloat(firstName, (Float) defValue);
        } else if (defValue instanceof Long) {
            return pref.getLong(firstName, (Long) defValue);
        }
        return null;
    }

    /**
     * 存数据
     */
    public static boolean put(Context ctx, String key, Object value) {
        SharedPreferences pref =
                ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text and can be read back only as a String;
            // a null value throws NullPointerException here.
            edit.putString(key, value.toString());
        }

        // Returns true whenever apply is used, since apply reports no result; only the commit
        // fallback can return false.
        return EditorCompat.applyOrCommit(edit);
    }

    /**
     * 清空参数数据
     */

    public static void clear(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Removes every key in love_data, including the login keys that other helpers read.
        edit.clear();
        EditorCompat.applyOrCommit(edit);
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences sp =
                ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        EditorCompat.applyOrCommit(edit);
    }

    public static boolean contains(Context ctx, String key) {
        SharedPreferences sp =
                ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Wrapper for {@link android.content.SharedPreferences.Editor} which falls back to the
     * inefficient {@link android.content.SharedPreferences.Editor#commit} method if {@link
     * android.content.SharedPreferences.Editor#apply} isn't available.
     */
    private static class EditorCompat {

        /**
         * Looked up once when the class is first used; null means commit is used for every write.
         */
        public static final Method APPLY_METHOD = findApplyMethod();

        public EditorCompat() {}

        public static Method findApplyMethod() {
            try {
                // An empty parameter array selects the no-argument apply.
                Class[] clasz = {};
                return SharedPreferences.Editor.class.getMethod("apply", clasz);
            } catch (NoSuchMethodException ex) {
            }
            return null;
        }

        public static boolean applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    // apply updates memory at once and writes to disk in the background; any
                    // reflection failure falls through to commit.
                    APPLY_METHOD.invoke(editor);
                    return true;
                }
            } catch (Exception ignored) {
            }
            return editor.commit();
        }
    }

    /**
     * 获取所有信息
     */
    public static Map<String, ?> getAll(Context ctx) {
        SharedPreferences sp =
                ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The returned map must not be modified.
        return sp.getAll();
    }
}
