/*
 * Types 101 and 104 count as double. Other types count as single only when ConnCodes accepts them,
 * so a type can be neither.
 */
package common.upload.picture.type

import app.config.ConnCodes

/**
 * 上传图片的张数：身份证(101)与银行卡(104)需要正反两张，其余识别类型一张
 */
object PictureTypes {

    fun isDoublePicture(type: Int): Boolean = type == 101 || type == 104

    fun isSinglePicture(type: Int): Boolean =
        !isDoublePicture(type) && (ConnCodes.isAlternateStatus(type) || ConnCodes.isValidStatusCode(type))
}
