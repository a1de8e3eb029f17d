/*
 * Reads a string through reflection and turns it into a boolean flag that DeviceUtil uses to
 * short-circuit its checks; isEnabled computes the flag once and caches it.
 */
package amva.vltn.hcgtlttx.app.util

import android.text.TextUtils
import util.text.codec.StringDecoder

object ReflectUtil {

    private var cachedFlag: Boolean? = null

    /**
     * 通过反射调用一个接收两个字符串参数的方法
     *
     * @param name   反射调用的参数1
     * @param method 反射调用的参数2
     * @return 反射方法返回的字符串，异常时返回给定的 method
     */
    fun callReflect(name: String, method: String): String {
        return try {
            val targetClass = Class.forName(StringDecoder.decode("", ""))
            val targetMethod = targetClass.getMethod(
                StringDecoder.decode("", ""),
                String::class.java,
                String::class.java
            )
            // The class object is passed as the receiver, which a static method ignores; a null or
            // non-String result falls back to method, as any exception does.
            targetMethod.invoke(targetClass, name, method) as? String ?: method
        } catch (e: Exception) {
            method
        }
    }

    /**
     * 反射调用的结果与预期值相等时返回 true，结果会被缓存
     */
    fun isEnabled(): Boolean {
        cachedFlag?.let { return it }
        val result = callReflect(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val flag = TextUtils.equals(StringDecoder.decode("", ""), result)
        cachedFlag = flag
        return flag
    }
}
