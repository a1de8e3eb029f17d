/*
 * Estimates server time by adding a static offset to the local clock. A singleton, built when
 * getInstance first touches the holder class, reads one integer from the key-value store once and
 * caches it in a static field.
 */
package client.mobile.core.utils;

import amva.vltn.hcgtlttx.app.util.KvStore;
import com.yoyo.common.utils.YLog;
import util.text.codec.StringDecoder;

public class ServerTimeSync {
    private static final String logTag = StringDecoder.decode("","");
    private static long baseTime = 0;
    public static long refreshInterval = 60 * 1000;

    /**
     * 本地时间与服务器的预估偏移量,单位为 ms, 即 serverTime - localTime
     */
    public static long timeOffset = 0;

    public static long getServerTime() {
        YLog.i(logTag, StringDecoder.decode("","") + System.currentTimeMillis() + StringDecoder.decode("","") + timeOffset);

        // With local time 1,000,000 ms and timeOffset 5,000, the result is 1,005,000; while
        // timeOffset is still 0 the result is plain local time.
        return System.currentTimeMillis() + timeOffset;
    }

    private Object lock = new Object();
    private boolean enabled = true;
    private boolean syncing = false;

    private boolean paused = false;

    private final String keyOne = StringDecoder.decode("","");
    private final String keyTwo = StringDecoder.decode("","");
    private final String keyThree = StringDecoder.decode("","");

    private boolean initialized = false;

    public static ServerTimeSync getInstance() {
        return SingletonHolder.instance;
    }

    private static Integer cachedValue;

    // Read once from the key-value store, then kept in memory
    public int getCachedValue() {
        if (cachedValue == null) {
            // -1 is the default when the store has no entry, and that default is cached too and
            // never reread.
            cachedValue = KvStore.INSTANCE.getInt(StringDecoder.decode("",""), -1);
        }
        return cachedValue;
    }

    private static class SingletonHolder {
        private static ServerTimeSync instance = new ServerTimeSync();
    }

}
