/*
 * Wraps one words string, with no logic or serialization support.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class WordsResult(
    val words: String
)
