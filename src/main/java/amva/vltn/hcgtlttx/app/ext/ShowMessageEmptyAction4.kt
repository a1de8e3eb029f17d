/*
 * A singleton callback whose invoke does nothing at all.
 */
package amva.vltn.hcgtlttx.app.ext

internal object ShowMessageEmptyAction4 : () -> Unit {

    override fun invoke() {

    }
}
