// Stand-in for PictureSelector (Kotlin edition)'s MediaType: which kind of media the picker asks for.
package com.luck.picture.lib.config

enum class MediaType(val mime: String) {
    ALL("*/*"),
    IMAGE("image/*"),
    VIDEO("video/*"),
    AUDIO("audio/*")
}
