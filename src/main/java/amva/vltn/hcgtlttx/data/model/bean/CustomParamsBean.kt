/*
 * Holds a mutable pair of strings: a parameter key and its data.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class CustomParamsBean(
        var paramKey: String,
        var paramData: String)
