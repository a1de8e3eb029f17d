/*
 * A singleton no-op callback for any place that needs a () -> Unit.
 */
package amva.vltn.hcgtlttx.app.ext

internal object ShowMessageEmptyAction1 : () -> Unit {

    override fun invoke() {

    }
}
