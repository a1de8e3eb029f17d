/*
 * Pairs an application name with its package name.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class AppBean(
    val appName: String,
    val packageName: String
) {
    /**
     * Calling super gives Any's default text, not the data-class listing of fields.
     */
    override fun toString(): String {
        return super.toString()
    }
}
