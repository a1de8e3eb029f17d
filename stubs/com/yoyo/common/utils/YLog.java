// Stand-in for the maker's common library log helper: hands on to android.util.Log while the app's log switch
// (LogUtils' config, which AppApplication sets) is on. The message parts are joined; a trailing Throwable is logged
// as the exception.
package com.yoyo.common.utils;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public class YLog {
    private YLog() {
    }

    public static void d(String tag, Object... msg) {
        if (LogUtils.getConfig().isLogSwitch()) Log.d(tag, text(msg), error(msg));
    }

    public static void i(String tag, Object... msg) {
        if (LogUtils.getConfig().isLogSwitch()) Log.i(tag, text(msg), error(msg));
    }

    public static void w(String tag, Object... msg) {
        if (LogUtils.getConfig().isLogSwitch()) Log.w(tag, text(msg), error(msg));
    }

    public static void e(String tag, Object... msg) {
        if (LogUtils.getConfig().isLogSwitch()) Log.e(tag, text(msg), error(msg));
    }

    private static Throwable error(Object[] msg) {
        return msg.length > 0 && msg[msg.length - 1] instanceof Throwable ? (Throwable) msg[msg.length - 1] : null;
    }

    private static String text(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (Object part : msg) {
            if (part instanceof Throwable && part == msg[msg.length - 1]) {
                break;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
