/*
 * Stores and reads single int, boolean, String, float and long values by key in a preferences file
 * named by fileName and private to the app. Each putValue opens its own editor and commits it, so
 * the value is on disk before the call returns. getValue returns defValue when the key is absent.
 * clear empties the whole file through SharedPreferencesCompat, which applies the change in the
 * background where apply is found and commits otherwise.
 */
package com.lp.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefsUtil {
    /**
     * 存储
     */
    public static void putValue(Context context, String fileName, String key, int value) {
        SharedPreferences.Editor sp = getEditor(context, fileName);
        sp.putInt(key, value);
        // commit blocks the calling thread until the write finishes, unlike the apply used by
        // clear.
        sp.commit();
    }
    /**
     * 存储
     */
    public static void putValue(Context context, String fileName, String key, boolean value) {
        SharedPreferences.Editor sp = getEditor(context, fileName);
        sp.putBoolean(key, value);
        sp.commit();
    }
    /**
     * 存储
     */
    public static void putValue(Context context, String fileName, String key, String value) {
        SharedPreferences.Editor sp = getEditor(context, fileName);
        sp.putString(key, value);
        sp.commit();
    }
    /**
     * 存储
     */
    public static void putValue(Context context, String fileName, String key, float value) {
        SharedPreferences.Editor sp = getEditor(context, fileName);
        sp.putFloat(key, value);
        sp.commit();
    }
    /**
     * 存储
     */
    public static void putValue(Context context, String fileName, String key, long value) {
        SharedPreferences.Editor sp = getEditor(context, fileName);
        sp.putLong(key, value);
        sp.commit();
    }
    /**
     * 获取
     */
    public static int getValue(Context context, String fileName, String key, int defValue) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        // A key stored under another type, such as a String read here as an int, throws
        // ClassCastException instead of returning defValue.
        return sp.getInt(key, defValue);
    }
    /**
     * 获取
     */
    public static boolean getValue(Context context, String fileName, String key, boolean defValue) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        return sp.getBoolean(key, defValue);
    }
    /**
     * 获取
     */
    public static String getValue(Context context, String fileName, String key, String defValue) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        // Returns null when the key is absent and defValue is null.
        return sp.getString(key, defValue);
    }
    /**
     * 获取
     */
    public static float getValue(Context context, String fileName, String key, float defValue) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        return sp.getFloat(key, defValue);
    }
    /**
     * 获取
     */
    public static long getValue(Context context, String fileName, String key, long defValue) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        return sp.getLong(key, defValue);
    }

    private static SharedPreferences.Editor getEditor(Context context, String fileName) {
        SharedPreferences sp = getSharedPreferences(context, fileName);
        // Each call gets a new editor, so changes from separate calls never share one batch.
        return sp.edit();
    }

    private static SharedPreferences getSharedPreferences(Context context, String fileName) {
        // MODE_PRIVATE keeps the file to this app, and the same fileName always reaches the same
        // file.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * The method is looked up once, when the class first loads, and stays null if the lookup
         * failed.
         */
        private static final Method sApplyMethod = findApplyMethod();
        // 反射查找apply的方法
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                //方法未找到
            }
            return null;
        }
        //如果找到则使用apply执行，否则使用commit
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates memory at once and writes to disk later, without blocking the
                    // caller.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                //如果有异常，则使用commit
            } catch (IllegalAccessException e) {
                //如果有异常，则使用commit
            } catch (InvocationTargetException e) {
                //如果有异常，则使用commit
            }
            // Reached when apply was not found or invoking it threw, so the edit is still saved,
            // this time synchronously.
            editor.commit();
        }

    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE).edit();
        // An editor runs clear() before any puts it holds; here there are none, so every key in
        // the file is removed.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }
}
