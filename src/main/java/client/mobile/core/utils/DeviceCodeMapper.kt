/*
 * Classifies the device by comparing Build.BRAND, ignoring case, against two fixed brand lists. It
 * also reads five int codes from KvStore that default to 0. A brand in the first list is never
 * tier 2, even if it also appears in the second list.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import android.os.Build
import util.text.codec.StringDecoder

/**
 * 按机型档位选开屏广告位 id：一档、二档机型由品牌判断，
 * 各档的广告位 id 来自服务端广告配置（缓存于 KvStore），未下发时为 0，调用方据此走默认配置。
 */
object DeviceCodeMapper {

    private val tier1Brands = listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    private val tier2Brands = listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    /**
     * Blank entries are skipped, so they cannot match any brand value.
     */
    private fun brandIn(brands: List<String>): Boolean =
        brands.any { it.isNotEmpty() && it.equals(Build.BRAND, ignoreCase = true) }

    fun isTier1Device(): Boolean = brandIn(tier1Brands)

    fun isTier2Device(): Boolean = !isTier1Device() && brandIn(tier2Brands)

    fun getPrimaryCode(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)

    fun getAltPrimaryCode(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)

    fun getSecondaryCode(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)

    fun getTertiaryCode(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)

    fun getFallbackCode(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)
}
