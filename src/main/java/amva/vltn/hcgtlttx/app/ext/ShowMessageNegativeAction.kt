/*
 * Wraps a plain negative callback as a MaterialDialog listener and ignores the dialog argument.
 */
package amva.vltn.hcgtlttx.app.ext

import com.afollestad.materialdialogs.MaterialDialog

internal class ShowMessageNegativeAction(private val negativeAction: () -> Unit) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        negativeAction.invoke()
    }
}
