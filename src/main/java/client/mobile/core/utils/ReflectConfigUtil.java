/*
 * Reads string settings through a method found by reflection and turns them into one cached
 * integer and two cached yes/no flags. One more flag is read from PlatformConfig each time it is
 * asked for. readReflectString is the shared reader. getConfigInt, isFlagOne and isFlagTwo each
 * keep their result in a static field, so later calls skip the lookup.
 */
package client.mobile.core.utils;

import android.text.TextUtils;

import com.elvetor.yyplat.util.PlatformConfig;

import util.text.codec.StringDecoder;

import java.lang.reflect.Method;

/**
 * 反射配置工具类
 * 用于通过反射读取配置
 */
public class ReflectConfigUtil {

    // 缓存整数配置
    private static Integer cachedConfigInt;
    // 缓存配置标识
    private static Boolean cachedFlagOne;
    private static Boolean cachedFlagTwo;

    /**
     * 获取整数配置
     *
     * @return 配置值，读取失败返回0
     */
    public static int getConfigInt() {
        // Only a successful parse is cached. A value of "42" is stored and returned from then on,
        // while an empty or non-numeric value yields 0 and is read again on the next call.
        if (cachedConfigInt != null) {
            return cachedConfigInt;
        }

        String valueStr = readReflectString(StringDecoder.decode("",""), "");
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                cachedConfigInt = Integer.valueOf(valueStr);
            } catch (Exception ignored) {}
        }
        return cachedConfigInt == null ? 0 : cachedConfigInt;
    }

    /**
     * 反射读取字符串配置
     *
     * @param key          配置键
     * @param defaultValue 默认值
     * @return 配置值，读取失败返回默认值
     */
    public static String readReflectString(String key, String defaultValue) {
        try {
            // Any failure falls to the catch and yields defaultValue, such as a missing class or
            // method, an exception from the call, or a non-String result. A null returned by the
            // method is passed back as is.
            Class<?> clazz = Class.forName(StringDecoder.decode("",""));
            Method method = clazz.getMethod(StringDecoder.decode("",""), String.class, String.class);
            return (String) method.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 检查平台配置标识
     *
     * @return true表示配置标识正确
     */
    public static boolean checkPlatformFlag() {
        // This is read again on every call, unlike the two cached flags below.
        String value = PlatformConfig.getString(StringDecoder.decode("",""), StringDecoder.decode("",""));
        return TextUtils.equals(StringDecoder.decode("",""), value);
    }

    /**
     * 检查配置标识1
     *
     * @return true表示配置标识正确
     */
    public static boolean isFlagOne() {
        if (cachedFlagOne != null) {
            return cachedFlagOne;
        }
        String flag = readReflectString(StringDecoder.decode("",""), StringDecoder.decode("",""));
        // Both true and false are cached, so after the first call the setting is never read again
        // while the process lives.
        cachedFlagOne = TextUtils.equals(StringDecoder.decode("",""), flag);
        return cachedFlagOne;
    }

    /**
     * 检查配置标识2
     *
     * @return true表示配置标识正确
     */
    public static boolean isFlagTwo() {
        if (cachedFlagTwo != null) {
            return cachedFlagTwo;
        }
        String flag = readReflectString(StringDecoder.decode("",""), StringDecoder.decode("",""));
        cachedFlagTwo = TextUtils.equals(StringDecoder.decode("",""), flag);
        return cachedFlagTwo;
    }
}
