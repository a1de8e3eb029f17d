// Stand-in for MMKV (com.tencent.mmkv; its native code cannot run here): log levels, accepted and ignored.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
