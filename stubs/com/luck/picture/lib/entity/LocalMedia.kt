// Stand-in for PictureSelector (Kotlin edition)'s LocalMedia: one picked or previewed file.
package com.luck.picture.lib.entity

class LocalMedia(
    var path: String? = null,
    var realPath: String? = null,
    var duration: Long = 0,
    var mimeType: String? = null
) {
    var size: Long = 0
    var cropPath: String? = null
    val absolutePath: String? get() = realPath ?: path
    val availablePath: String? get() = cropPath ?: absolutePath
}
