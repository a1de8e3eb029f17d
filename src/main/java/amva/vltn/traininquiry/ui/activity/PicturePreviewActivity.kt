/*
 * Runs a camera capture screen that collects one or more photos for the currently selected picture
 * type and hands them to HandlePicActivity. initView reads the type, builds the type tabs, starts
 * the CameraX preview once the permission is held, and wires the buttons. Shots from takePhoto and
 * picks from openAlbum both go through addImage into picturesByType and lastImageUri. addImage
 * then either waits for the confirm button or calls openExtractResult itself. Every reset (tab
 * change, launch of the result screen, an OK result from it) clears both pieces of state and
 * refreshes the hint and preview widgets.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.data.model.bean.PicTabBean
import amva.vltn.hcgtlttx.ui.adapter.PicTypeTabAdapter
import app.video.tools.ui.dialog.ScanExplainDialog
import amva.vltn.hcgtlttx.ui.widget.MyLinearSnapHelper
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.PhotoSelectUtils
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.hcgtlttx.viewmodel.state.ExtractTextViewModel
import amva.vltn.hcgtlttx.viewmodel.state.OpenVipViewModel
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.ActivityPicturePreviewBinding
import app.config.ConnCodes
import common.app.scan.type.PicTypes
import ext.perm.core.PermissionCallback
import ext.perm.core.PermissionRequest
import util.text.codec.StringDecoder
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File

/**
 * 图片预览
 */
class PicturePreviewActivity : BaseActivity1<ExtractTextViewModel, ActivityPicturePreviewBinding>() {

    /**
     * Assigned in startCamera before binding; takePhoto refuses to shoot while it is still null.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Most recent image added by addImage; while non-null it drives the thumbnail and makes the
     * confirm button visible, and openExtractResult sends it as a separate extra.
     */
    private var lastImageUri: Uri? = null // 最后一张图片路径

    private var pictureType: Int = 0 // 图片类型
    /**
     * Images collected per type. Every place that changes pictureType to a different value clears
     * the map first, so in practice it only holds the list for the current type.
     */
    private var picturesByType: MutableMap<Int, MutableList<Uri>> = mutableMapOf()

    private var torchOn = false
    /**
     * Flipped by toggleGrid; the grid is drawn only when this is true and a camera is bound.
     */
    private var gridShown = false

    private var camera: Camera? = null

    private val userInfoModel: RequestUserInfoModel by viewModels()
    private val vipModel: OpenVipViewModel by viewModels()

    companion object {
        private val LOG_TAG = StringDecoder.decode("", "")
        // Request codes compared against requestCode in onActivityResult; REQUEST_CODE_EDIT_PIC is
        // the one passed when the result screen is opened.
        const val REQUEST_CODE_CHOOSE_PICTURE = 200
        const val REQUEST_CODE_EDIT_PIC = 201
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        // Read before setupIndicators and the permission check, because the tab scroll position,
        // the scan hint and the hidden-button rule all depend on it.
        pictureType = intent.getIntExtra(StringDecoder.decode("", ""), 0)

        setupIndicators()

        // 权限判断
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the camera is not started; the empty view stays up and
            // tapping it asks for the permission.
            mViewBind.emptyView.visibility = View.VISIBLE
        } else {
            mViewBind.emptyView.visibility = View.GONE
            startCamera() // 启动摄像头
        }

        // 点击拍照
        bindListeners()

        // 展示扫描说明
        showScanExplain()

        // 证件类型不展示预览图和下一步按钮
        if (ConnCodes.isAlternateStatus(pictureType)) {
            // Alternate-status types finish through addImage calling openExtractResult on their
            // own, so the manual confirm button and thumbnail are hidden.
            mViewBind.btnConfirm.visibility = View.GONE
            mViewBind.ivPreview.visibility = View.GONE
        }
        loadAd(284)
    }

    /**
     * 顶部图标切换
     */
    private fun setupIndicators() {
        // indexOfFirst returns -1 when no entry has the current type. The target position below is
        // then 0.
        val (initType, list) = if (ConnCodes.isAlternateStatus(pictureType)) {
            Pair(ConnCodes.getSecondaryCodes().indexOfFirst { it.first == pictureType }, ConnCodes.getSecondaryCodes())
        } else {
            Pair(ConnCodes.getPrimaryCodes().indexOfFirst { it.first == pictureType }, ConnCodes.getPrimaryCodes())
        }

        val titles = ArrayList<PicTabBean>(list.map { PicTabBean(it.second, it.first) })

        val adapter = PicTypeTabAdapter(this, titles)
        adapter.setOnTabSelectedListener {
            // The listener's position is one ahead of the titles index, which is why the initial
            // scroll below targets initType + 1; for example initType 2 scrolls to position 3.
            val type = titles[it - 1].type
            if (pictureType != type) {
                // Only a real type change discards the collected images; re-selecting the same tab
                // keeps them.
                picturesByType.clear()
                lastImageUri = null
                updateHintUiPreview()
            }
            pictureType = type
            YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it + StringDecoder.decode("", "") + pictureType)
            updateHintUi()
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvTab.layoutManager = layoutManager
        mViewBind.rvTab.adapter = adapter

        // 居中显示
        val snapHelper = MyLinearSnapHelper()
        adapter.bindRecyclerViewScrollListener(mViewBind.rvTab, snapHelper)
        val scroller = snapHelper.createSmoothScroller(layoutManager)
        scroller.targetPosition = initType + 1
        layoutManager.startSmoothScroll(scroller)
    }


    /**
     * 加载广告
     */
    private fun loadAd(ecpmCode: Int) {
        // Only a non-null config with a positive adId leads to a reward video being shown;
        // otherwise nothing happens. Of the listener callbacks, only the error one does anything,
        // and it just logs.
        val config = AdConfigManager.getInstance().getAdConfig(ecpmCode)
        if (config != null && config.adId > 0) {
            AdEventReporter.showRewardVideoByPlace(this, config.adPlace, object : AdEventReporter.AdEventListener {
                override fun onAdLoaded(ecpmBean: EcpmBean) {
                }

                override fun onAdClicked() {
                }

                override fun onAdShown() {
                }

                override fun onSuccess(ecpmBean: EcpmBean, clicked: Boolean) {
                }

                override fun onError(msg: String?) {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + msg)
                }

            })
        }
    }

    /**
     * 展示扫描说明
     */
    private fun showScanExplain() {
        // 无需展示扫描说明
        if (!PicTypes.needScanExplain(pictureType)) return
        ScanExplainDialog(pictureType).show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * 摄像头底部按钮点击
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // 底部拍照按钮
        mViewBind.ivShutter.setOnClickListener {
            // 没有权限时先请求权限
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
                // The permission is checked on every tap, since it can be revoked while the screen
                // is open. After a grant the camera starts, but no photo is taken until the next
                // tap.
                requestCameraPermission()
            } else {
                takePhoto()
            }
        }

        // 相册
        mViewBind.ivAlbum.setOnClickListener {
            requestStoragePermission()
        }

        // 去设置授权
        mViewBind.emptyView.setOnClickListener {
            requestCameraPermission()
        }

        // 灯光开关
        mViewBind.ivLight.setOnClickListener {
            // The flag flips even when camera is null; in that case only the icon changes.
            torchOn = !torchOn
            if (!torchOn) {
                camera?.cameraControl?.enableTorch(false)
                mViewBind.ivLight.setImageResource(R.drawable.scan_ic_light_disable)
            } else {
                camera?.cameraControl?.enableTorch(true)
                mViewBind.ivLight.setImageResource(R.drawable.scan_ic_light)
            }
        }

        // 网格开关
        mViewBind.ivGridLine.setOnClickListener { toggleGrid() }

        // 返回
        mViewBind.ivBack.setOnClickListener { finish() }

        // 下一步
        mViewBind.btnConfirm.setOnClickListener {
            // With no image taken, the tap is ignored.
            if (lastImageUri == null) {
                return@setOnClickListener
            }
            // Covers the case where an image exists but none is stored under the current type.
            if (picturesByType[pictureType].isNullOrEmpty()) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            openExtractResult() // 跳转提取结果
        }

        // 缩放
        val scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val cam = camera ?: return true
                val info = cam.cameraInfo
                // Zoom is multiplied by the pinch factor and clamped to the camera's range, e.g.
                // 2.0 × 1.1 gives 2.2. When the zoom state is not yet available, the fallbacks are
                // 1 for the current and minimum ratio and 10 for the maximum.
                val currentZoom = info.zoomState.value?.zoomRatio ?: 1f
                val newZoom = currentZoom * detector.scaleFactor
                cam.cameraControl.setZoomRatio(newZoom.coerceIn(info.zoomState.value?.minZoomRatio ?: 1f, info.zoomState.value?.maxZoomRatio ?: 10f))
                return true
            }
        })
        // Returning true consumes every touch on the preview, so the pinch detector receives the
        // full gesture.
        mViewBind.previewView.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * 请求拍照权限
     */
    private fun requestCameraPermission() {
        // The loading view is shown while the request is in progress and hidden again in both
        // callbacks.
        mViewBind.loadingView.visibility = View.VISIBLE
        mViewBind.loadingView.text = StringDecoder.decode("", "")
        PermissionRequest.with(this)
            .permission(StringDecoder.decode("", ""))
            .request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    mViewBind.loadingView.visibility = View.GONE
                    mViewBind.emptyView.visibility = View.GONE
                    startCamera()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // doNotAskAgain picks between two different toasts; either way the camera
                    // stays off.
                    if (doNotAskAgain) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                    mViewBind.loadingView.visibility = View.GONE
                }
            })
    }

    /**
     * 启动摄像头
     */
    private fun startCamera() {
        // The provider is obtained asynchronously; the listener runs on the main executor, so the
        // view bindings can be touched inside it.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(mViewBind.previewView.surfaceProvider)

            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // unbindAll before binding keeps a second call, such as after a late permission
                // grant, from stacking use cases on the same lifecycle.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

                // Runs only after a successful bind, so camera is non-null here. From the initial
                // false state, this first bind turns the grid on.
                toggleGrid()
            } catch (e: Exception) {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: run {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        // The callback runs on the main executor, so the decode, rotation, crop and JPEG save
        // below all happen on the main thread.
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            @SuppressLint("UnsafeOptInUsageError")
            override fun onCaptureSuccess(image: ImageProxy) {
                super.onCaptureSuccess(image)
                val bitmap = image.image?.let { toBitmap(it) } ?: run {
                    YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    return
                }
                // Rotation is applied before cropping because cropToPreview maps screen
                // coordinates onto an upright image.
                val rotated = rotateBitmap(bitmap, image.imageInfo.rotationDegrees)

                // 底部证件/合同类型需裁剪
                val finalBitmap = if (ConnCodes.isAlternateStatus(pictureType)) {
                    cropToPreview(rotated)
                } else {
                    rotated
                }
                val savedUri = saveCroppedImage(finalBitmap)
                // The ImageProxy is closed only after its buffer has been decoded and the result
                // saved.
                image.close()

                // addImage may immediately open the result screen for alternate-status types.
                addImage(savedUri)

                // 更新预览图
                updateHintUiPreview()
            }

            override fun onError(exception: ImageCaptureException) {
                super.onError(exception)
                ToastUtils.showShort(exception.message)
            }
        })
    }

    /*保存到沙盒路径*/
    fun saveCroppedImage(bitmap: Bitmap): Uri {
        // Each file is named from the current millisecond time, so separate captures go to
        // separate files in app-private storage.
        val file = File(filesDir, System.currentTimeMillis().toString() + StringDecoder.decode("", ""))
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
        return UriUtils.file2Uri(file)
    }

    /*将 Image 转为 Bitmap*/
    fun toBitmap(image: Image): Bitmap {
        // Only plane 0 is read, and its bytes are decoded as an encoded image. rewind makes the
        // copy start at position 0 even if the buffer was read before.
        val planeByte = image.planes[0].buffer
        planeByte.rewind()
        val bytes = ByteArray(planeByte.capacity())
        planeByte.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun rotateBitmap(source: Bitmap, rotationDegrees: Int): Bitmap {
        // Zero returns the same bitmap instance. Other angles create a new bitmap; at 90 the
        // dimensions swap, e.g. 4000×3000 becomes 3000×4000.
        if (rotationDegrees == 0) return source
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /*裁剪框内区域*/
    private fun cropToPreview(bitmap: Bitmap): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val location = IntArray(2)
        // ivSample's on-screen frame defines the area kept, measured relative to previewView's
        // top-left corner.
        mViewBind.ivSample.getLocationOnScreen(location)
        val cropLeftOnScreen = location[0]
        val cropTopOnScreen = location[1]

        val previewLocation = IntArray(2)
        mViewBind.previewView.getLocationOnScreen(previewLocation)
        val previewLeftOnScreen = previewLocation[0]
        val previewTopOnScreen = previewLocation[1]

        val relLeft = cropLeftOnScreen - previewLeftOnScreen
        val relTop = cropTopOnScreen - previewTopOnScreen
        val cropWidth = mViewBind.ivSample.width
        val cropHeight = mViewBind.ivSample.height

        // 预览按 FILL_CENTER 居中裁切显示：取同一缩放比，并加上被裁掉的边距
        val scale = minOf(imageWidth.toFloat() / mViewBind.previewView.width, imageHeight.toFloat() / mViewBind.previewView.height)
        val offsetX = (imageWidth - mViewBind.previewView.width * scale) / 2
        val offsetY = (imageHeight - mViewBind.previewView.height * scale) / 2

        val rect = Rect(
            (offsetX + relLeft * scale).toInt(),
            (offsetY + relTop * scale).toInt(),
            (offsetX + (relLeft + cropWidth) * scale).toInt(),
            (offsetY + (relTop + cropHeight) * scale).toInt()
        )
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    /**
     * 加入到路径集合
     */
    private fun addImage(imageUri: Uri?) {
        // A null URI comes from the album path when an empty path is returned; it is logged and
        // nothing changes.
        if (imageUri == null) {
            YLog.i(LOG_TAG, StringDecoder.decode("", ""))
            return
        }
        lastImageUri = imageUri
        // A missing or empty list is replaced by a new one, and the list is stored back under the
        // current type.
        var list = picturesByType[pictureType]
        if (list.isNullOrEmpty()) {
            list = mutableListOf()
        }
        list.add(imageUri)
        picturesByType[pictureType] = list

        // Non-alternate types only accumulate here and wait for the confirm button.
        if (ConnCodes.isAlternateStatus(pictureType)) {
            // 101、104 需要正反两张
            val listEnough2 = (pictureType == 101 || pictureType == 104)
            // 拍完第一张，更新提示
            if (listEnough2 && list.size == 1) {
                // After the first of the two images, the hint switches to its second-image text
                // and sample.
                updateHintUi()
            }
            // 跳转提取结果
            if ((listEnough2 && list.size > 1) || (!listEnough2 && list.size > 0)) {
                // Types 101 and 104 open the result once two images are collected; other alternate
                // types open it after the first one.
                openExtractResult()
            }
        }
    }

    // 预览图/提取结果-左下
    private fun updateHintUiPreview(){
        // 证件类型不展示预览图
        if (ConnCodes.isAlternateStatus(pictureType)) {
            // Thumbnail and confirm button are hidden for these types in initView, so there is
            // nothing to update.
            return
        }
        // 拍照/相册获取成功，展示图片
        Glide.with(this)
            .load(lastImageUri)
            .into(mViewBind.ivPreview)
        // The button's visibility follows lastImageUri, so clearing that field and calling this
        // hides it.
        mViewBind.btnConfirm.visibility = if (lastImageUri != null){
            View.VISIBLE
        }else {
            View.GONE
        }
    }

    // 文字展示
    private fun updateHintUi() {
        // 更新提示文案
        when (pictureType) {
            111 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                mViewBind.tvHint.text = StringDecoder.decode("", "")
                mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_frame)
            }

            // For 101 and 104, the text and sample image depend on whether the type's list is
            // still empty. This pairs with the two-image rule in addImage.
            101 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                val list = picturesByType[pictureType]
                if (list.isNullOrEmpty()) {
                    mViewBind.tvHint.text = StringDecoder.decode("", "")
                    mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_id_front)
                } else {
                    mViewBind.tvHint.text = StringDecoder.decode("", "")
                    mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_id_back)
                }
            }

            109 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                mViewBind.tvHint.text = StringDecoder.decode("", "")
                mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_drive)
            }

            102 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                mViewBind.tvHint.text = StringDecoder.decode("", "")

                mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_house)
            }

            103 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                mViewBind.tvHint.text = StringDecoder.decode("", "")
                mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_business)
            }

            104 -> {
                mViewBind.llHint.visibility = View.VISIBLE
                val list = picturesByType[pictureType]
                if (list.isNullOrEmpty()) {
                    mViewBind.tvHint.text = StringDecoder.decode("", "")
                    mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_bank_front)
                } else {
                    mViewBind.tvHint.text = StringDecoder.decode("", "")
                    mViewBind.ivSample.setImageResource(R.drawable.scan_ic_pre_bank_back)
                }
            }

            else -> {
                // Types without a case here hide the hint row entirely.
                mViewBind.llHint.visibility = View.GONE
            }
        }
    }

    /**
     * 打开提取结果
     */
    private fun openExtractResult() {
        val intent = Intent(this, HandlePicActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), lastImageUri.toString())
        intent.putExtra(StringDecoder.decode("", ""), pictureType)
        // Both callers reach this only after the current type's list holds at least one URI; the
        // non-null assertion relies on that.
        intent.putExtra(StringDecoder.decode("", ""), picturesByType[pictureType]!!.map { it.toString() }
            .toTypedArray()) // 添加多个URI路径
        startActivityForResult(intent, REQUEST_CODE_EDIT_PIC)
        // 清空拍照图片
        lastImageUri = null
        picturesByType.clear()
        updateHintUiPreview()
        updateHintUi()
    }

    /**
     * 请求相册权限
     */
    private fun requestStoragePermission() {
        mViewBind.loadingView.visibility = View.VISIBLE
        mViewBind.loadingView.text = StringDecoder.decode("", "")
        PermissionRequest.with(this)
            .permission(StringDecoder.decode("", ""))
            .request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    mViewBind.loadingView.visibility = View.GONE
                    // The album opens only after a grant; a denial just hides the loading view and
                    // shows one of two toasts.
                    openAlbum()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    mViewBind.loadingView.visibility = View.GONE
                    if (doNotAskAgain) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                }
            })
    }

    /**
     * 打开相册
     */
    private fun openAlbum(){
        try {
            PhotoSelectUtils(this).selectImages(isCrop = false){
                if (it.isNotEmpty()) {
                    // Only the last selected path is used, even when several are returned.
                    val path = it.last()
                    if (path != null) {
                        val uri = if (path.isNotEmpty()) {
                            Uri.fromFile(File(path))
                        } else {
                            null
                        }
                        addImage(uri)
                        // Refreshes the thumbnail here, since addImage does not update it.
                        updateHintUiPreview()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YLog.e(LOG_TAG, StringDecoder.decode("", ""), e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        YLog.i(LOG_TAG, StringDecoder.decode("", "") + requestCode + StringDecoder.decode("", "") + resultCode)
        when {
            // A picked picture's URI goes through the same addImage path as a capture.
            requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == RESULT_OK -> {
                addImage(data?.data)
                updateHintUiPreview()
            }

            requestCode == REQUEST_CODE_EDIT_PIC && resultCode == RESULT_OK -> {
                // An OK result from the result screen clears the collection again.
                lastImageUri = null
                picturesByType.clear()
                updateHintUiPreview()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The account and membership info is requested again on every resume.
        userInfoModel.getUserAccountInfo()
        vipModel.getVipInfoListEffective()
    }

    private fun toggleGrid() {
        gridShown = !gridShown
        // Requiring a bound camera keeps the grid and its icon off while there is no preview, even
        // if the flag is true.
        val show = gridShown && camera != null
        mViewBind.gridLineView.visibility = if (show) View.VISIBLE else View.GONE
        // 更新图标颜色
        mViewBind.ivGridLine.setImageResource(
            if (show) R.drawable.scan_ic_grid else R.drawable.scan_ic_grid_disable
        )
    }
}
