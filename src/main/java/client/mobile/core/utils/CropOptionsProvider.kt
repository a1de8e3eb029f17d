/*
 * Builds a new UCrop.Options on each call, with free-style cropping turned on and the library
 * defaults for everything else.
 */
package client.mobile.core.utils

import com.yalantis.ucrop.UCrop

/**
 * 裁剪界面的统一配置：自由比例裁剪
 */
object CropOptionsProvider {

    fun getOptions(): UCrop.Options = UCrop.Options().apply {
        setFreeStyleCropEnabled(true)
    }
}
