// Stand-in for PictureSelector (Kotlin edition)'s result and filter listeners.
package com.luck.picture.lib.interfaces

import android.content.Context
import android.widget.FrameLayout
import com.luck.picture.lib.entity.LocalMedia

interface OnResultCallbackListener {
    fun onResult(result: MutableList<LocalMedia>)

    fun onCancel()

    /** A slot in the picker for the app's own view; this picker has none, so it is never called. */
    fun onAdvertisingCallback(container: FrameLayout?) {}
}

interface OnSelectFilterListener {
    /** true leaves [media] out of the selection. */
    fun onSelectFilter(context: Context, media: LocalMedia): Boolean
}
