package com.zennoro.yoyoreport.util

/**
 * 缓存数据结构
 */
data class CachedData<T>(
    val data: T,
    val timestamp: Long
)
