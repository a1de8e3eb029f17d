/*
 * Turns a no-argument positive callback into a MaterialDialog listener and ignores the dialog
 * argument.
 */
package amva.vltn.hcgtlttx.app.ext

import com.afollestad.materialdialogs.MaterialDialog

internal class ShowMessagePositiveAction2(private val positiveAction: () -> Unit) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        positiveAction.invoke()
    }
}
