/*
 * Runs image recognition and image-to-document conversion for one screen, and exposes the results
 * through LiveData and one-shot EventLiveData fields. The entry points handleUploadingPic,
 * recognizePicture and handleIdCard first check a per-type quota, either a locally stored free
 * count or privilege totals fetched from the server. They then do one of three things: call an OCR
 * endpoint chosen by imageType, build a Word file locally around the picture, or submit the image
 * for remote conversion and poll until a download URL arrives. Finished files go through saveToDB,
 * which writes a JPEG thumbnail and inserts a Document row. The bitmap, ocrText and file
 * properties are state shared by these paths, and failures surface as messageEvent or
 * exceptionEvent.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import mobile.client.core.app.network.RetrofitClient
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.DocResultResponse
import app.files.viewer.data.repository.local.Document
import app.files.viewer.data.repository.local.DocumentDao
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import client.mobile.core.utils.BitmapEncoder
import client.mobile.core.utils.ImageCompressor
import client.mobile.core.utils.OcrResultExtractor
import client.mobile.core.utils.PhotoVipUtils
import app.config.ConnCodes
import util.text.codec.StringDecoder

import android.graphics.Bitmap
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.PathUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.yoyo.common.utils.YLog

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Takes no constructor arguments; the DAO is created lazily on the first save.
 */
class HandlePicViewModel : BaseViewModel() {

    /**
     * Holds the recognized lines from the OCR branches; it is posted from background threads and
     * read through resultList.
     */
    private val mutableResultList: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Holds the last text given to setOcrText; saveToDB copies it into every Document it inserts.
     */
    private val ocrText = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    val messageEvent = EventLiveData<String>()
    /**
     * Receives integer codes: 1 when the local free count is used up, 2 when server privileges are
     * missing or exhausted, 3 after a successful ID card parse or the delayed branch of
     * fetchHandlePicResult, and 4 when handleUploadingPic starts its coroutine.
     */
    val countEvent = EventLiveData<Int>()
    val successEvent = EventLiveData<Boolean>()
    val exceptionEvent = EventLiveData<String?>()

    /**
     * Created on first use, which happens inside saveToDB on the IO dispatcher.
     */
    private val documentDao: DocumentDao by lazy { DocumentDaoProvider() }
    /**
     * Set only by the imageType 101 branch, from exactly two parsed entries kept in parse order.
     */
    var idCardPair: Pair<String, String>? = null
        private set
    /**
     * Used by fetchHandlePicResult for OCR and by downloadImage as the thumbnail source, so those
     * paths read whatever was assigned here beforehand.
     */
    var bitmap: Bitmap? = null
    var outputFile: File? = null
    var savedFile: File? = null
    var tempFile: File? = null

    /**
     * Builds a three-entry request map and asks the API for a token; a null response or null token
     * yields an empty string rather than an exception. Every recognition and polling request calls
     * this first, so each request fetches a new token.
     */
    internal suspend fun getOcrTakenToken(): String {
        val params = linkedMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
        )
        val apiResponse = RetrofitClient.apiService.getAccessToken(params)
        return apiResponse?.accessToken ?: ""
    }

    /**
     * Sends the image to the endpoint picked by imageType and posts the parsed lines to
     * mutableResultList; unlisted types use the same basic endpoint as type 10. Network and parse
     * exceptions propagate to the caller, which decides how to report them.
     */
    internal suspend fun getOrcResultFromType(
        imgBitmap: Bitmap?,
        imageType: Int
    ) {
        val params = linkedMapOf<String, String>()
        // The compressed Base64 image is attached only when the secondary code is not enabled for
        // this type; otherwise the map is sent without it.
        if (!ConnCodes.isSecondaryCodeEnabled(imageType)) {
            params[StringDecoder.decode("", "")] = imgBitmap?.let { ImageCompressor.compressBase64(it) }.orEmpty()
        }
        when (imageType) {
            10 -> {
                val result = RetrofitClient.apiService.recognizeAccurateBasic(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseGeneral(result))
            }

            101 -> {
                // The ID card branch builds its own map, shadowing the outer one, and encodes with
                // the JPEG encoder instead of the compressor.
                val params = linkedMapOf<String, String>()
                val encodeBitmapToBase64Jpeg = imgBitmap?.let { BitmapEncoder.encodeToBase64Jpeg(it) }
                // The encoding is null only when the bitmap is null; the failure is reported and
                // the method returns before any token request.
                if (encodeBitmapToBase64Jpeg == null) {
                    exceptionEvent.postValue(StringDecoder.decode("", ""))
                    return
                }
                YLog.i(TAG, StringDecoder.decode("", "") + encodeBitmapToBase64Jpeg)
                params[StringDecoder.decode("", "")] = encodeBitmapToBase64Jpeg
                params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                val result =
                    RetrofitClient.apiService.recognizeMultiIdCard(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                val idCardList = OcrResultExtractor.parseIdCard(result)
                // Only exactly two entries are accepted; a result with one or three entries is
                // reported through exceptionEvent just like an empty one.
                if (idCardList.isEmpty() || idCardList.size != 2) {
                    exceptionEvent.postValue(StringDecoder.decode("", ""))
                    return
                }
                idCardPair = idCardList[0] to idCardList[1]
                // Posted after idCardPair is assigned, so observers reacting to 3 can already read
                // the pair.
                countEvent.postValue(3)
                YLog.i(TAG, StringDecoder.decode("", "") + idCardPair?.first)
                YLog.i(TAG, StringDecoder.decode("", "") + idCardPair?.second)

            }

            9 -> {
                val result = RetrofitClient.apiService.recognizeNumbers(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseNumber(result))
            }

            6 -> {
                val result = RetrofitClient.apiService.recognizeBankCard(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseBankCard(result))
            }


            8 -> {
                val result =
                    RetrofitClient.apiService.recognizeLicensePlate(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseLicensePlate(result))
            }

            1 -> {
                val result = RetrofitClient.apiService.recognizeTable(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseTable(result))
            }

            2 -> {
                val result =
                    RetrofitClient.apiService.recognizeOfficeDocument(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseOffice(result))
            }

            5 -> {
                val result = RetrofitClient.apiService.recognizeSeal(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseSeal(result))
            }


            11 -> {
                val result =
                    RetrofitClient.apiService.recognizeMultipleInvoice(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseSmartFacial(result))
            }


            12 -> {
                val result =
                    RetrofitClient.apiService.recognizeMedicalInvoice(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseMedical(result))
            }


            //未定义，使其直接走basic基础版本
            else -> {
                val result =
                    RetrofitClient.apiService.recognizeAccurateBasic(this.getOcrTakenToken(), params)
                YLog.i(TAG, StringDecoder.decode("", "") + result)
                mutableResultList.postValue(OcrResultExtractor.parseGeneral(result))
            }

        }
    }

    /**
     * Looks up the conversion status for a request id with a fresh token and returns the response
     * as it is, null included; handleDocument decides whether to retry.
     */
    internal suspend fun getRequestResult(
        requestId: String
    ): DocResultResponse? {
        val params = linkedMapOf<String, String>()
        params[StringDecoder.decode("", "")] = requestId

        val result = RetrofitClient.apiService.getDocConvertResult(this.getOcrTakenToken(), params)
        return result
    }


    //处理文档转化的
    private fun handleDocument(imageType: Int, imgBitmap: Bitmap) {
        // Alternate-status types build a DOCX locally on the IO dispatcher; all other types go
        // through the server.
        if (ConnCodes.isAlternateStatus(imageType)) {
            viewModelScope.launch(Dispatchers.IO) {
                // 显示加载提示
                loading.postValue(true)

                try {
                    val document = XWPFDocument()
                    val paragraph = document.createParagraph()
                    val run = paragraph.createRun()

                    // 将 Bitmap 转换为 InputStream
                    val outputStream = ByteArrayOutputStream()
                    // Android ignores the quality argument for PNG, which is lossless, so the
                    // picture bytes keep every pixel.
                    imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    val inputStream = ByteArrayInputStream(outputStream.toByteArray())
                    YLog.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + imgBitmap.width + StringDecoder.decode("", "") + imgBitmap.height
                    )
                    // Despite its name, this holds the screen density truncated to an Int and kept
                    // at least 1. For example, a 1080×1920 bitmap at density 2.75 truncates to 2
                    // and is placed as 540×960 pixels. A density of 0.75 truncates to 0 and is
                    // raised to 1, which prevents division by zero.
                    val screenWidth =
                        ScreenUtils.getScreenDensity().toInt().coerceAtLeast(1) // 确保不小于 1
                    run.addPicture(
                        inputStream,
                        XWPFDocument.PICTURE_TYPE_PNG,
                        StringDecoder.decode("", ""),
                        Units.pixelToEMU(imgBitmap.width / screenWidth),
                        Units.pixelToEMU(imgBitmap.height / screenWidth)
                    )

                    // center the image in the document
                    paragraph.setAlignment(ParagraphAlignment.CENTER)

                    // The millisecond timestamp forms the file name, so two saves in the same
                    // millisecond write to the same file.
                    val fileName = "${System.currentTimeMillis()}${StringDecoder.decode("", "")}"
                    val file = File(PathUtils.getFilesPathExternalFirst(), fileName)
                    // The use block closes the stream even when write throws; the exception then
                    // reaches the catch below.
                    FileOutputStream(file).use { outputStream -> document.write(outputStream) }
                    // saveToDB launches its own coroutine, so success is posted before the row
                    // insert finishes.
                    saveToDB(imageType, file, imgBitmap)
                    loading.postValue(false)
                    successEvent.postValue(true)
                } catch (e: Throwable) {
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
                    showError(e.message ?: "")
                }
            }
        } else {
            // This handler catches exceptions from the coroutine and its nested withContext blocks
            // and turns them into showError.
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> showError(e.message ?: "") }) {
                // 显示加载提示
                loading.postValue(true)

                // 调用接口获取请求ID
                withContext(Dispatchers.IO) {
                    val ifCodeEnabled = ConnCodes.isSecondaryCodeEnabled(imageType)
                    if (ifCodeEnabled) {
                        // Secondary-code types skip conversion and run OCR on the same bitmap; the
                        // results arrive on resultList instead of as a file.
                        getOrcResultFromType(imgBitmap, imageType)
                    } else {
                        // Compressing to Base64 and decoding straight back yields the compressed
                        // image bytes that convertDoc reads as a stream.
                        val inputStream = ByteArrayInputStream(Base64.decode(ImageCompressor.compressBase64(imgBitmap), Base64.DEFAULT))
                        withContext(Dispatchers.IO) {
                            // Requests conversion with the PDF type value; the response's
                            // requestId is the only handle for fetching the result later.
                            val convertResult = convertDoc(DocType.PDF.value, inputStream)
                            YLog.i(
                                TAG,
                                StringDecoder.decode("", "") + convertResult?.errorCode +
                                        StringDecoder.decode("", "") + convertResult?.errorMsg +
                                        StringDecoder.decode("", "") + convertResult?.requestId
                            )
                            // Without a request id there is nothing to poll, so the flow ends with
                            // the default error.
                            if (convertResult != null && !convertResult.requestId.isNullOrEmpty()) {
                                val requestId = convertResult.requestId!!
                                var result:DocResultResponse? = null
                                // Polls every 2 seconds with no retry limit while the response is
                                // null or its errorCode is D1103 or E2107. Any other response ends
                                // the loop after exactly one download or error. Otherwise the loop
                                // stops only when the coroutine is cancelled during delay or an
                                // exception is thrown.
                                while (true) {
                                    result = getRequestResult(requestId)
                                    YLog.d(
                                        TAG,
                                        StringDecoder.decode("", "") + result
                                    )

                                    if (result == null || result.errorCode == D1103 || result.errorCode == E2107) {
                                        YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                        delay(2000)
                                    } else {
                                        // A download is started only when errorCode differs from
                                        // C0 and errorMsg equals the decoded expected message;
                                        // every other completed response is shown as an error.
                                        if (result.errorCode != C0 && result.errorMsg == StringDecoder.decode("", "")) {
                                            val url = result.url ?: ""
                                            if (url.isNotEmpty()) {
                                                // downloadImage only starts the transfer; loading
                                                // stays true until its listener reports success or
                                                // failure.
                                                downloadImage(imageType, url)
                                            } else {
                                                showError()
                                            }
                                        } else {
                                            showError()
                                        }
                                        //走到这里，应该掉出了while cycle
                                        break
                                    }
                                }
                            } else {
                                showError()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the step after the quota check. Secondary-code types run the caller's callback,
     * non-alternate types run OCR on the bitmap property, and the rest wait 2 seconds and post 3.
     */
    private suspend fun fetchHandlePicResult(imageType: Int, handleId: (() -> Unit)?) {

        //开始请求图片转换结果
        if (ConnCodes.isSecondaryCodeEnabled(imageType)) {
            handleId?.invoke()
        } else if (!ConnCodes.isAlternateStatus(imageType)) {
            fetchOrcTextResult(imageType, bitmap)
        } else {
            delay(2000)
            countEvent.postValue(3)
        }
    }


    /**
     * Checks no quota, always uses the ID card branch, and reports any exception through
     * exceptionEvent.
     */
    fun handleIdCard(bitmap: Bitmap) {
        viewModelScope.launch {
            try {
                getOrcResultFromType(bitmap, 101)
            } catch (ex: Exception) {
                exceptionEvent.postValue(ex.message ?: StringDecoder.decode("", ""))
            }
        }
    }


    fun handleUploadingPic(imageType: Int, handleId: (() -> Unit)?) {
        // Only types picked by isVipImageType are metered; other types go straight to the
        // coroutine.
        val isVipCode = isVipImageType(imageType)
        var isVipUser = false
        if (isVipCode) {
            val hasVip = PhotoVipUtils.instance.hasVip()
            YLog.i(TAG, StringDecoder.decode("", "") + hasVip)
            if (hasVip) {
                isVipUser = true
            } else {
                // The stored count defaults to 1. On a fresh install the first call passes and
                // stores 0, and the next call posts 1 and returns without launching anything. The
                // count is consumed here, before any request runs.
                val count = KvStore.getInt(StringDecoder.decode("", ""), 1)
                if (count > 0) {
                    val tempCount = count - 1
                    YLog.i(TAG, StringDecoder.decode("", "") + count)
                    KvStore.putInt(StringDecoder.decode("", ""), tempCount)
                } else {
                    countEvent.postValue(1)
                    return
                }
            }
        }
        viewModelScope.launch {
            try {
                // Posted on every launched path, before any network call.
                countEvent.postValue(4)
                if (isVipUser) {
                    val response = httpRequestCoroutine.getVipInfoListEffective()
                    // A missing respData ends the coroutine silently, with no event posted.
                    val vipInfoRsp = response.respData ?: return@launch
                    val vipInfoList = vipInfoRsp.vipInfoList
                    if (vipInfoList.isNullOrEmpty()) {
                        countEvent.postValue(2)
                        return@launch
                    }
                    // Sums value and userNum over every privilege whose name matches, across all
                    // VIP entries. For example, allowances of 5 and 3 with 4 and 3 used give 8
                    // total and 7 used, so the call proceeds; with 8 used it posts 2.
                    var totalCount = 0
                    var currentUsedCount = 0
                    vipInfoList.forEach { v ->
                        v.vipCardConfig?.vipPrivilegesTemplateDTO?.privileges?.forEach { privilege ->
                            if (privilege.name == StringDecoder.decode("", "")) {
                                privilege.value?.let { totalCount += it.toInt() }
                                privilege.userNum?.let { currentUsedCount += it.toInt() }
                            }
                        }
                    }
                    if (totalCount == 0 || totalCount <= currentUsedCount) {
                        countEvent.postValue(2)
                        return@launch
                    } else {
                        try {
                            // A failure to record usage is only logged, and processing continues
                            // to fetchHandlePicResult.
                            httpRequestCoroutine.addPrivilege(1)
                        } catch (ex: Exception) {
                            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ex)
                        }
                    }
                }
                fetchHandlePicResult(imageType, handleId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ex)
                exceptionEvent.postValue(ex.message ?: StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * A type is metered when it has a valid status code or when its secondary code is enabled.
     */
    private fun isVipImageType(imageType: Int) =
        ConnCodes.isValidStatusCode(imageType) || ConnCodes.isSecondaryCodeEnabled(
            imageType
        )

    internal suspend fun fetchUserCount(): Int {
        delay(2000)
        return 2
    }

    /**
     * Runs on the IO dispatcher. The thumbnail is written first, and nothing is inserted when the
     * bitmap is null. savedFile is updated only after the insert returns.
     */
    fun saveToDB(imageType: Int, file: File, imgBitmap: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            // 保存 Bitmap 到本地文件
            val thumbnailPath = saveBitmapToFile(imgBitmap)
            if (thumbnailPath == null) {
                YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return@launch
            }

            val filename = file.name
            val filepath = file.absolutePath
            val createTime = System.currentTimeMillis()
            val updateTime = System.currentTimeMillis()
            // Reads the LiveData value from a background thread, so it reflects the last text set
            // before this point.
            val ocrText = ocrText.value ?: ""
            val imageTy = imageType
            val document = Document(
                bitmapPath = thumbnailPath,
                fileName = filename,
                fileAbsPath = filepath,
                firstDownloadTime = createTime,
                lastUpdateTime = updateTime,
                text = ocrText,
                imageType = imageTy
            )
            documentDao.insertDocument(document)

            // 更新 savedFile
            savedFile = file
        }
    }

    /**
     * Changing the text discards the cached tempFile and outputFile, while the same text keeps
     * them. It uses setValue, so it must be called on the main thread.
     */
    fun setOcrText(text: String) {
        if (text != ocrText.value) {
            tempFile = null
            outputFile = null
        }
        ocrText.value = text
    }

    /**
     * Applies the same quota as handleUploadingPic but passes 2 to addPrivilege and ends in
     * handleDocument. Allowed non-VIP calls reach handleDocument directly, without an extra
     * coroutine.
     */
    fun recognizePicture(imageType: Int, bitmap: Bitmap?) {
        if (bitmap == null) {
            YLog.i(TAG, StringDecoder.decode("", ""))
            return
        }
        var isVipUser = false
        if (isVipImageType(imageType)) {
            val hasVip = PhotoVipUtils.instance.hasVip()
            YLog.i(TAG, StringDecoder.decode("", "") + hasVip)
            if (hasVip) {
                isVipUser = true
            } else {
                val count = KvStore.getInt(StringDecoder.decode("", ""), 1)
                YLog.i(TAG, StringDecoder.decode("", "") + count)
                if (count > 0) {
                    KvStore.putInt(StringDecoder.decode("", ""), count - 1)
                } else {
                    countEvent.postValue(1)
                    return
                }
            }
        }

        if (isVipUser) {
            viewModelScope.launch {
                try {
                    val response = httpRequestCoroutine.getVipInfoListEffective()
                    val vipInfoRsp = response.respData ?: return@launch
                    val vipInfoList = vipInfoRsp.vipInfoList
                    if (vipInfoList.isNullOrEmpty()) {
                        countEvent.postValue(2)
                        return@launch
                    }
                    var totalCount = 0
                    var currentUsedCount = 0
                    vipInfoList.forEach { v ->
                        v.vipCardConfig?.vipPrivilegesTemplateDTO?.privileges?.forEach { privilege ->
                            if (privilege.name == StringDecoder.decode("", "")) {
                                privilege.value?.let { totalCount += it.toInt() }
                                privilege.userNum?.let { currentUsedCount += it.toInt() }
                            }
                        }
                    }
                    if (totalCount == 0 || totalCount <= currentUsedCount) {
                        countEvent.postValue(2)
                        return@launch
                    } else {
                        try {
                            httpRequestCoroutine.addPrivilege(2)
                        } catch (ex: Exception) {
                            YLog.e(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + ex.message,
                                ex
                            )
                        }
                        // handleDocument launches its own coroutines, so this returns at once and
                        // its errors are not caught by the surrounding try.
                        handleDocument(imageType, bitmap)
                    }
                } catch (ex: Exception) {
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex.message, ex)
                    exceptionEvent.postValue(ex.message)
                }
            }
        } else {
            handleDocument(imageType, bitmap)
        }
    }

    /**
     * Writes a JPEG into the external-first cache directory; the name is a decoded prefix, a
     * timestamp and a decoded suffix.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return null
        }

        val imageFormat = StringDecoder.decode("", "")
        val fileName = "${imageFormat}${System.currentTimeMillis()}${StringDecoder.decode("", "")}"
        val file = File(PathUtils.getCachePathExternalFirst(), fileName)
        ImageUtils.save(bitmap, file.absolutePath, Bitmap.CompressFormat.JPEG)
        return file.absolutePath
    }

    /**
     * Clears loading and posts the message; with no argument, the decoded default message is used.
     */
    internal fun showError(msg: String = StringDecoder.decode("", "")) {
        loading.postValue(false)
        messageEvent.postValue(msg)
    }

    /**
     * Downloads into the external-first files directory with resumable transfer. Success saves the
     * file, clears loading and posts success; failure goes through showError. The thumbnail comes
     * from the bitmap property, so if it is null, saveToDB inserts no row.
     */
    internal fun downloadImage(imageType: Int, url: String) {
        val file = File(PathUtils.getFilesPathExternalFirst(), "${System.currentTimeMillis()}${StringDecoder.decode("", "")}")
        EasyHttp.download(ApplicationLifecycle.getInstance()).method(HttpMethod.GET).file(file)
            .url(url).resumableTransfer(true).listener(object : OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    saveToDB(imageType, file, bitmap)
                    loading.postValue(false)
                    successEvent.postValue(true)
                    YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath)
                }

                override fun onDownloadFail(file: File, throwable: Throwable) {
                    showError()
                    YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                override fun onDownloadProgressChange(file: File, progress: Int) {
                    YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress)
                }
            }).start()
    }

    /**
     * A null bitmap is logged and ignored. Otherwise recognition runs on the IO dispatcher, and
     * exceptions go to exceptionEvent instead of propagating.
     */
    fun fetchOrcTextResult(imageType: Int, bitmap: Bitmap?) {
        if (bitmap == null) {
            YLog.i(TAG, StringDecoder.decode("", ""))
            return
        }
        YLog.i(TAG, StringDecoder.decode("", "") + bitmap)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    getOrcResultFromType(bitmap, imageType)
                } catch (ex: Exception) {
                    exceptionEvent.postValue(ex.message ?: StringDecoder.decode("", ""))
                }
            }
        }
    }

    /**
     * These are read-only views, so only this view model writes the underlying values.
     */
    val textLiveData: LiveData<String>
        get() = ocrText
    val loadingLiveData: LiveData<Boolean>
        get() = loading

    val resultList: LiveData<List<String>>
        get() = mutableResultList

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }
}
