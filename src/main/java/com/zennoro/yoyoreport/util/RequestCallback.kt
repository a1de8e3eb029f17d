/*
 * Result hook with no payload, for a request that either succeeds or fails.
 */
package com.zennoro.yoyoreport.util

interface RequestCallback {
    fun onSuccess()
    fun onFailed()
}
