// Stand-in for PictureSelector (Kotlin edition)'s SelectionMode.
package com.luck.picture.lib.config

enum class SelectionMode {
    SINGLE,
    ONLY_SINGLE,
    MULTIPLE
}
