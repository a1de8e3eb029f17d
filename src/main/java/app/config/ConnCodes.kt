package app.config

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * Code lists, code checks and stored flags.
 */
object ConnCodes {

    val enabledFlagKey: String = StringDecoder.decode("", "")

    val configUrlKey: String = StringDecoder.decode("", "")

    val protocolTypeKey: String = StringDecoder.decode("", "")

    val httpsFlagKey: String = StringDecoder.decode("", "")

    val secondaryEnabledKey: String = StringDecoder.decode("", "")

    val codeThreeEnabledKey: String = StringDecoder.decode("", "")

    val syncTimeKey: String = StringDecoder.decode("", "")

    val codeFiveEnabledKey: String = StringDecoder.decode("", "")

    val codeSixEnabledKey: String = StringDecoder.decode("", "")

    val codeSevenEnabledKey: String = StringDecoder.decode("", "")

    val codeEightEnabledKey: String = StringDecoder.decode("", "")

    /** The codes accepted by [isValidStatusCode], each with its string */
    private val primaryCodes = listOf(
        Pair(14, StringDecoder.decode("", "")),
        Pair(15, StringDecoder.decode("", "")),
        Pair(1, StringDecoder.decode("", "")),
        Pair(2, StringDecoder.decode("", "")),
        Pair(5, StringDecoder.decode("", "")),
        Pair(6, StringDecoder.decode("", "")),
        Pair(8, StringDecoder.decode("", "")),
        Pair(9, StringDecoder.decode("", "")),
        Pair(10, StringDecoder.decode("", "")),
        Pair(11, StringDecoder.decode("", "")),
        Pair(12, StringDecoder.decode("", ""))
    )

    /** The codes accepted by [isAlternateStatus], each with its string */
    private val secondaryCodes = listOf(
        Pair(111, StringDecoder.decode("", "")),
        Pair(101, StringDecoder.decode("", "")),
        Pair(102, StringDecoder.decode("", "")),
        Pair(103, StringDecoder.decode("", "")),
        Pair(104, StringDecoder.decode("", "")),
        Pair(109, StringDecoder.decode("", ""))
    )

    /** Server time offset */
    private var serverTimeOffset: Long = 0L

    /** Last sync timestamp; never assigned here, so it stays 0 */
    private var lastSyncTime: Long = 0L

    /**
     * Get the server time offset.
     */
    fun getServerTimeOffset(): Long = serverTimeOffset

    /**
     * Get the last sync timestamp.
     */
    fun getLastSyncTime(): Long = lastSyncTime

    /**
     * Get the primary code list.
     */
    fun getPrimaryCodes(): List<Pair<Int, String>> = primaryCodes

    /**
     * Get the alternate status codes.
     */
    fun getSecondaryCodes(): List<Pair<Int, String>> = secondaryCodes

    /**
     * Set the server time offset.
     */
    fun setServerTimeOffset(offset: Long) {
        serverTimeOffset = offset
    }

    /**
     * Check whether a code is 14 or 2.
     */
    fun isSpecialCode(code: Int): Boolean = code in listOf(14, 2) || code in listOf<Int>()

    /**
     * Reads a stored flag.
     */
    fun isDebugEnvironment(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""))

    /**
     * Check whether the code is 101.
     */
    fun isSecondaryCodeEnabled(code: Int): Boolean = code == 101

    /**
     * Check whether a status code is valid.
     */
    fun isValidStatusCode(code: Int): Boolean = code in listOf(1, 2, 5, 6, 8, 9, 10, 11, 12, 14, 15)

    /**
     * Check whether a status code is an alternate status.
     */
    fun isAlternateStatus(code: Int): Boolean = code in listOf(109, 111, 101, 102, 103, 104)

    /**
     * Reads a stored flag.
     */
    fun isEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""))

    /**
     * Same as [isDebugEnvironment].
     */
    fun isDebugEnabled(): Boolean = isDebugEnvironment()

    /**
     * True if either of two stored flags is set.
     */
    fun isSecondaryEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""))
            || KvStore.getBoolean(StringDecoder.decode("", ""))
}
