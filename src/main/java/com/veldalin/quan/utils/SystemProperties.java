package com.veldalin.quan.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads android.os.SystemProperties through reflection. The lookup runs once in the static block.
 * If the class or its get(String) method is not found, getStringProperty stays null, and every
 * call returns "" or def.
 */
public class SystemProperties {

    private final static Method getStringProperty;

    //通过类的反射获取class对象的get方法
    static {
        getStringProperty = getMethod(getClass("android.os.SystemProperties"));
    }

    public static String get(final String key) {
        if (null != getStringProperty) {
            try {
                // A null result gives "". Other values are trimmed.
                Object v = getStringProperty.invoke(null, new Object[]{key});
                return v == null ? "" : trimToEmpty(v.toString());
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static String get(final String key, final String def) {
        if (null != getStringProperty) {
            try {
                // Null, empty or whitespace-only values count as missing and yield def, as does
                // any reflection failure.
                return defaultString(trimToNull((String) getStringProperty.invoke(null, new Object[]{key})), def);
            } catch (Exception e) {
                return def;
            }
        }
        return def;
    }

    //根据name通过反射取得Class
    private static Class<?> getClass(final String name) {
        try {
            // Falls back to the system class loader, and returns null if neither finds the class.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                return ClassLoader.getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException e1) {
                return null;
            }
        }
    }

    //通过class对象的反射获取get方法
    private static Method getMethod(Class<?> klass) {
        if (null == klass) {
            return null;
        }

        try {
            return klass.getMethod("get", new Class[]{String.class});
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Trims a String, returning {@code null} for {@code null} input.
     */
    private static String trim(final String str) {
        return str == null ? null : str.trim();
    }

    /**
     * Trims a String, returning an empty String for {@code null} input.
     */
    private static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Trims a String, returning {@code null} if the result is empty or the input is {@code null}.
     */
    private static String trimToNull(final String str) {
        final String ts = trim(str);
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    /**
     * Returns the passed in String, or {@code defaultStr} if it is {@code null}.
     */
    private static String defaultString(final String str, final String defaultStr) {
        return str == null ? defaultStr : str;
    }


}
