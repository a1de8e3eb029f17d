// Stand-in for PictureSelector (Kotlin edition)'s image and crop engines.
package com.luck.picture.lib.engine

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia

interface ImageEngine {
    fun loadImage(context: Context, url: String?, imageView: ImageView)
}

interface CropEngine {
    /** Crops [dataSource] and answers through [fragment]'s onActivityResult([requestCode], ..). */
    fun onCrop(fragment: Fragment, dataSource: List<LocalMedia>, requestCode: Int)
}
