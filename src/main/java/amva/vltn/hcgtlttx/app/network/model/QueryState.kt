/*
 * Holds one query's text, its expanded, loading, selected and hidden flags, and its result items.
 */
package amva.vltn.hcgtlttx.app.network.model

data class QueryState<T>(
    val enabled: Boolean,
    val query: String = "",
    val expanded: Boolean = false,
    val loading: Boolean = false,
    var selected: Boolean = true,
    val hidden: Boolean = false,
    val items: ArrayList<T> = arrayListOf()
)
