/*
 * A singleton no-op () -> Unit, used where a callback is required.
 */
package amva.vltn.hcgtlttx.app.ext

internal object ShowMessageEmptyAction2 : () -> Unit {

    override fun invoke() {

    }
}
