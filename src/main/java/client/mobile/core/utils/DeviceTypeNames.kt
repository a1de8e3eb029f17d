/*
 * Picks a device type label and a variant label from SwitchConfig flags, returning a string
 * produced by StringDecoder.decode for the first flag found true. Both methods test the same flags
 * in the same order, so one configuration picks its type and variant labels at the same check. No
 * state is held here, and each call reads SwitchConfig again.
 */
package client.mobile.core.utils

import util.text.codec.StringDecoder

object DeviceTypeNames {
    /**
     * Checks run top to bottom and return at the first flag that is true, so when several flags
     * are set the earlier line decides the result; for example, with both isFlagB and isFlagH
     * true, the isFlagB line returns and isFlagH is never read.
     */
    fun getDeviceTypeName(): String {
        if (SwitchConfig.isFlagA0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagV()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagL0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagN1()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagF0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagY1()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagK0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagO0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagJ0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagU()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagC0()) return StringDecoder.decode("", "")
        // Reached only when none of the checked flags is true, so callers get an empty string
        // rather than null and need no null check.
        return ""
    }

    /**
     * This method uses the same flag sequence as getDeviceTypeName; reordering or adding a check
     * in only one of them can pair a type label from one flag with a variant label from another.
     */
    fun getDeviceVariantName(): String {
        if (SwitchConfig.isFlagA0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagV()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagL0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagN1()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagF0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagY1()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagK0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagH0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagB0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagO0()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagJ0b()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagU()) return StringDecoder.decode("", "")
        if (SwitchConfig.isFlagC0()) return StringDecoder.decode("", "")
        // Same fallback as in getDeviceTypeName: an empty string when no listed flag is set.
        return ""
    }
}
