/*
 * A singleton no-op () -> Unit for optional callback slots.
 */
package amva.vltn.hcgtlttx.app.ext

internal object ShowMessageEmptyAction5 : () -> Unit {

    override fun invoke() {

    }
}
