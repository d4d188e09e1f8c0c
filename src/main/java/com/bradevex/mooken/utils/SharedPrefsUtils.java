/*
 * Wraps SharedPreferences for typed key-value storage and for whole objects. put and get pick the
 * typed editor or getter from the runtime class of the value or the default, in a named file or
 * the default one. remove, clear, contains2, getAll2 and the object methods use only the default
 * file. Writes go through EditorApplier, except putObject, which commits directly. Objects are
 * Java-serialized, stored as uppercase hex text by bytesToHex, and turned back into bytes by
 * hexToBytes before deserialization.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Desc:   SharedPreferences操作工具类
 */
public class SharedPrefsUtils {

    /**
     * Used whenever no file name is given; the methods bound to it never see keys written under
     * another pref_name.
     */
    private static final String DEFAULT_PREF_NAME = "sp_data";

    public static void put(Context context, String key, Object object) {
        put(context, null, key, object);
    }

    public static void put(Context context, String pref_name, String key, Object object) {
        pref_name = (pref_name == null) ? DEFAULT_PREF_NAME : pref_name;
        SharedPreferences sp = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so it must be read
            // back with a String default and parsed by the caller.
            editor.putString(key, object.toString());
        }

        /** 有apply方法时使用apply提交一个改变；否则使用Commit 同样的方式提交编辑 */
        EditorApplier.apply(editor);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, Object defaultObject) {
        // The unchecked cast is checked at the call site, so assigning the result to a type other
        // than the default's type throws ClassCastException there.
        return (T) get(context, null, key, defaultObject);
    }

    public static Object get(Context context, String pref_name, String key, Object defaultObject) {
        pref_name = (pref_name == null) ? DEFAULT_PREF_NAME : pref_name;
        SharedPreferences sp = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        // The default's runtime class picks the getter, so it must match the type the key was
        // written with; SharedPreferences throws ClassCastException on a mismatch, such as a key
        // saved as Integer and read with a Long default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type, returns null without reading the key.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorApplier.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        EditorApplier.apply(editor);
    }

    /**
     * 锁定的SP文件是否包含某个值
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    public static class EditorApplier {
        /**
         * Looked up once when the class initializes; a null here means Editor has no public apply
         * method, and every call then commits.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        private static Method findApplyMethod() {
            Method applyMethod = null;
            try {
                applyMethod = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            return applyMethod;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply writes asynchronously; if invoking it throws, the exception is swallowed
                // and control falls through to a synchronous commit.
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (Exception ignored) {
            }
            editor.commit();
        }
    }

    /**
     * 保存对象
     *
     * @param context
     * @param key
     */
    public static void putObject(Context context, String key, Object object) {
        try {
            // 保存对象
            SharedPreferences.Editor sharedata = context.getSharedPreferences(DEFAULT_PREF_NAME, 0).edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // The object graph must be Serializable; otherwise writeObject throws an IOException,
            // which is caught and logged, and nothing is saved.
            oos.writeObject(object);
            // 将对象序列化为字节数组，并将其转换为字符串
            String productBase64 = bytesToHex(baos.toByteArray());
            // 将该字符串保存到sp文件中
            sharedata.putString(key, productBase64);
            // Unlike put, this commits synchronously on the calling thread rather than going
            // through EditorApplier.
            sharedata.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * byte[]数组转化为16进制字符串
     *
     * @param bytes
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        }
        StringBuffer md5str = new StringBuffer(bytes.length);
        // 把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints FF; values
            // under 16 get a leading 0, so 5 prints 05 and every byte takes exactly two
            // characters.
            digital = bytes[i] & 0xff;// 0xff用于清零
            if (digital < 16) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital).toUpperCase());
        }
        return md5str.toString();
    }

    /**
     * 获取sp中存储的对象
     *
     * @param context
     * @param key
     * @return
     */
    public static Object getObject(Context context, String key) {
        Object obj = null;
        try {
            SharedPreferences sharedata = context.getSharedPreferences(DEFAULT_PREF_NAME, 0);
            // Returns null when the key is missing or its text is empty; any failure while
            // decoding or deserializing, including odd-length or non-hex text, is caught and also
            // yields null.
            if (sharedata.contains(key)) {
                String base64 = sharedata.getString(key, "");
                if (TextUtils.isEmpty(base64)) {
                    return obj;
                }
                byte[] base64Bytes = hexToBytes(base64);
                ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * hex字符串转化为byte数组
     *
     * @param hexString 需要被转换的字符串
     * @return
     */
    public static byte[] hexToBytes(String hexString) {
        // Upper-casing lets lowercase input decode; an odd length returns null because characters
        // are consumed in pairs.
        hexString = hexString.toUpperCase().trim();

        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); // /两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9') {
                int_ch1 = (hex_char1 - 48) * 16; // // 0 的Ascll - 48
            } else if (hex_char1 >= 'A' && hex_char1 <= 'F') {
                // Subtracting 55 maps 'A'..'F' (65..70) to 10..15, and the high digit is then
                // weighted by 16.
                int_ch1 = (hex_char1 - 55) * 16; // // A 的Ascll - 65
            } else {
                return null;
            }
            // Two characters make one byte: i is bumped here and again by the for header, so from
            // here on i is odd and i / 2 is the byte index. Example: "1F" gives 1*16 + 15 = 31,
            // stored at retData[0].
            i++;
            char hex_char2 = hexString.charAt(i); // /两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9') {
                int_ch2 = (hex_char2 - 48); // // 0 的Ascll - 48
            } else if (hex_char2 >= 'A' && hex_char2 <= 'F') {
                int_ch2 = hex_char2 - 55; // // A 的Ascll - 65
            } else {
                return null;
            }
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;// 将转化后的数放入Byte里
        }
        return retData;
    }

}
