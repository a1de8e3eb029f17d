/*
 * Uploads an image for document conversion. DocType's value names the request field that carries
 * the file. For the PDF type, the image is first drawn onto a one-page PDF in the cache directory,
 * which is read back and then deleted even if reading fails.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import amva.vltn.hcgtlttx.data.model.bean.DocRequestResponse
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.util.Base64
import com.blankj.utilcode.util.PathUtils
import mobile.client.core.app.network.RetrofitClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 文档转换上传的文件类型，value 为请求中携带文件的字段
 */
enum class DocType(val value: String) {
    IMAGE("image"),
    PDF("pdf_file")
}

/** 转换结果：成功 */
const val C0 = 0

/** 转换结果：任务未完成，继续轮询 */
const val D1103 = 1103

/** 转换结果：请求过于频繁，稍后再查 */
const val E2107 = 2107

/**
 * 把图片按 [type] 上传做文档转换；PDF 时先把图片排成一页 PDF
 */
internal suspend fun HandlePicViewModel.convertDoc(type: String, input: InputStream): DocRequestResponse? {
    // Any type string other than the PDF value, including "image", sends the stream's raw bytes.
    val bytes = if (type == DocType.PDF.value) {
        val pdfFile = imageToPdf(input)
        try {
            pdfFile.readBytes()
        } finally {
            pdfFile.delete()
        }
    } else {
        input.readBytes()
    }
    // NO_WRAP keeps the Base64 text on one line inside the single-entry map keyed by the field
    // name.
    val params = linkedMapOf(type to Base64.encodeToString(bytes, Base64.NO_WRAP))
    return RetrofitClient.apiService.requestDocConvert(getOcrTakenToken(), params)
}

internal fun imageToPdf(input: InputStream): File {
    val image = BitmapFactory.decodeStream(input)
    val pdf = PdfDocument()
    // The page takes the bitmap's pixel size, so a 1080×1920 image gives a 1080×1920 page.
    val page = pdf.startPage(PdfDocument.PageInfo.Builder(image.width, image.height, 1).create())
    page.canvas.drawBitmap(image, 0f, 0f, null)
    pdf.finishPage(page)
    // The file is named by the current time in milliseconds, and the caller owns it and must
    // delete it.
    val file = File(PathUtils.getCachePathExternalFirst(), "${System.currentTimeMillis()}.pdf")
    FileOutputStream(file).use { pdf.writeTo(it) }
    pdf.close()
    return file
}
