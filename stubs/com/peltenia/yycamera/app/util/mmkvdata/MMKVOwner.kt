// Stand-in for MMKV-KTX (the property delegates this app carries as com.peltenia.yycamera.app.util.mmkvdata; not
// served): an object's `by string()/int()/long()/boolean()` properties are kept in its MMKV store, keyed by the
// property name.
package com.peltenia.yycamera.app.util.mmkvdata

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmapID: String) {
    val kv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {

    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.kv.encode(property.name, value)
    }
}

fun MMKVOwner.string(default: String = "") =
    MMKVProperty({ decodeString(it, default) ?: default }, { key, value -> encode(key, value) })

fun MMKVOwner.int(default: Int = 0) = MMKVProperty({ decodeInt(it, default) }, { key, value -> encode(key, value) })

fun MMKVOwner.long(default: Long = 0L) = MMKVProperty({ decodeLong(it, default) }, { key, value -> encode(key, value) })

fun MMKVOwner.boolean(default: Boolean = false) =
    MMKVProperty({ decodeBool(it, default) }, { key, value -> encode(key, value) })
