/*
 * Gives the app a single object of named settings, each with a fixed default, built on an
 * MMKVOwner whose identifier comes from StringDecoder. Each property passes its reads and writes
 * to the string, int, long or boolean helper that it is delegated to, so callers read and assign
 * it like a plain field.
 */
package amva.vltn.hcgtlttx.utils.settings

import util.text.codec.StringDecoder
import com.peltenia.yycamera.app.util.mmkvdata.MMKVOwner
import com.peltenia.yycamera.app.util.mmkvdata.boolean
import com.peltenia.yycamera.app.util.mmkvdata.int
import com.peltenia.yycamera.app.util.mmkvdata.long
import com.peltenia.yycamera.app.util.mmkvdata.string

object AppSettings : MMKVOwner(StringDecoder.decode("", "")) {
    /**
     * The argument to each helper is the default for that property, for example "" here, 0L for
     * deviceId and true for firstLaunch. Only userToken, cityCode and privacyAccepted are public,
     * so other code can reach only those three.
     */
    var userToken by string("")
    private var cityName by string("")
    var cityCode by string("")

    private var deviceId by long(0L)
    private var launchCount by int(0)

    private var firstLaunch by boolean(true)
    private var soundEnabled by boolean(true)

    private var themeName by string("")
    private var languageCode by string("")
    private var regionCode by string("")
    private var lastSyncTime by string("")

    private var vibrateEnabled by boolean(true)
    private var notifyEnabled by boolean(true)
    private var wifiOnly by boolean(true)
    private var autoUpdate by boolean(true)
    private var darkMode by boolean(true)

    var privacyAccepted by boolean(false)
    /**
     * Unlike the other strings, this default is not a literal: it is computed once by
     * StringDecoder when the object is initialised.
     */
    private var userAgent by string(StringDecoder.decode("", ""))

}
