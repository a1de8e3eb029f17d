/*
 * Holds a few app flags: a boolean persisted in KvStore that only counts when ChannelUtils has
 * cached items, a newcomer test on the entrance process id, and an in-memory nullable flag that
 * starts as null in each process.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

object PrefsFlags {
    private var cachedFlag: Boolean? = null

    fun isFeatureEnabled(): Boolean {
        // Without cached channel items the stored value is ignored and false is returned; with
        // them, an unset key reads as true.
        if (!ChannelUtils.hasCachedItems())
            return false
        return KvStore.getBoolean(
            StringDecoder.a("", ""),
            true
        )
    }

    fun setFeatureEnabled(enabled: Boolean) {
        KvStore.putBoolean(
            StringDecoder.a("", ""),
            enabled
        )
    }

    fun isNewcomer(): Boolean {
        // Only entrance process id 8 counts as a newcomer.
        return NewcomerProcessConfigUtils.getEntranceProcessId() == 8
    }

    fun getCachedFlag(): Boolean? {
        return cachedFlag
    }

    fun setCachedFlag(value: Boolean?) {
        cachedFlag = value
    }
}
