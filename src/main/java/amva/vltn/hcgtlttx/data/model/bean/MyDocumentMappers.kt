/*
 * Maps between the repository Document and MyDocumentBean. @JvmName sets the Java facade class
 * name to MyDocumentBeanKt.
 */
@file:JvmName("MyDocumentBeanKt")

package amva.vltn.hcgtlttx.data.model.bean

import app.files.viewer.data.repository.local.Document
import com.blankj.utilcode.util.TimeUtils

/**
 * The page count is always 1, and lastUpdateTime is formatted as text by TimeUtils.millis2String.
 */
fun Document.toMyDocumentBean() =
    MyDocumentBean(id, bitmapPath, fileName, TimeUtils.millis2String(lastUpdateTime), 1, fileAbsPath, imageType, text)

/**
 * Only picPath and docName are passed back. The other arguments are fixed literals, so
 * fileAbsPath, imageType and text are lost.
 */
fun MyDocumentBean.toDocument() = Document(0, picPath, docName, "", 0L, 0L)
