// Stand-in for PictureSelector (Kotlin edition)'s video preview holder: only registered, as this picker
// (Android's own) previews nothing itself.
package com.luck.picture.lib.adapter

class PreviewVideoHolder
