/*
 * A form that creates a travel check-in, or edits one passed in as a TravelCheckInItem extra. The
 * date picker, the photo picker and edit-mode filling write their results into the timestamp, date
 * and photoPath fields. save() validates the inputs and builds a new item from the form. In edit
 * mode it replaces the original in TravelCheckInCache, otherwise it adds the item, and then it
 * closes the screen.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.ext.hideSoftKeyboard
import amva.vltn.hcgtlttx.data.TravelCheckInItem
import client.mobile.core.utils.PhotoSelectUtils
import client.mobile.core.utils.TravelCheckInCache
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.ActivityTravelCheckInAddBinding

import util.text.codec.StringDecoder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 新增/编辑旅行打卡 Activity
 */
class TravelCheckInAddActivity : BaseActivity1<BaseViewModel, ActivityTravelCheckInAddBinding>() {
    
    /**
     * Holds the item that was passed in, unchanged, so save() can tell the cache which entry to
     * replace.
     */
    private var editItem: TravelCheckInItem? = null
    /**
     * Set once in initView: true exactly when an item extra was found.
     */
    private var editMode = false
    
    val TAG: String = TravelCheckInAddActivity::class.java.simpleName
    
    /**
     * Used only by updateDateText to format timestamp.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())
    /**
     * Defaults to the time the activity was created, so a new check-in saved without picking a
     * date uses that moment.
     */
    private var timestamp: Long = System.currentTimeMillis()
    /**
     * Stays null until a date is picked or an item is loaded; the picker then opens on today.
     */
    private var date: Date? = null
    /**
     * Reread from the rating bar in save(); 0 means nothing was selected and blocks saving.
     */
    private var rating: Float = 0f
    /**
     * Null until a photo is copied into the cache or loaded from the edited item; save() refuses
     * to continue while it is null.
     */
    private var photoPath: String? = null
    
    // 照片选择工具
    private val photoSelectUtils by lazy { PhotoSelectUtils(this) }

    companion object {
        private val EXTRA_CHECK_IN_ITEM = StringDecoder.decode("", "")

        /**
         * 启动 Activity
         */
        fun start(context: Context) {
            val intent = Intent(context, TravelCheckInAddActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 启动编辑模式
         */
        fun startEdit(context: Context, item: TravelCheckInItem) {
            val intent = Intent(context, TravelCheckInAddActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), item)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // 获取编辑项
        editItem = intent.getParcelableExtra(EXTRA_CHECK_IN_ITEM)
        editMode = editItem != null
        
        initClickListeners()
        
        // Edit mode fills every field from the item; a new form only shows the default timestamp.
        if (editMode) {
            populateFromItem()
        } else {
            updateDateText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initClickListeners() {
        // 返回按钮
        mViewBind.backButton.clickNoRepeat {
            finish()
        }
        
        // 时间选择
        mViewBind.timeLayout.clickNoRepeat {
            showDatePicker()
        }
        
        // 照片选择
        mViewBind.photoLayout.clickNoRepeat {
            pickPhoto()
        }
        
        // 保存按钮
        mViewBind.saveButton.clickNoRepeat {
            save()
        }
    }

    // ==================== 编辑模式数据填充 ====================

    /**
     * 用已有数据填充表单（编辑模式）
     */
    private fun populateFromItem() {
        val item = editItem ?: return

        // 地点
        mViewBind.locationInput.setText(item.location)

        // 时间
        timestamp = item.timestamp
        // Sets both fields so the picker opens on the item's own day rather than today.
        date = Date(item.timestamp)
        updateDateText()

        // 照片
        photoPath = item.photoPath
        // Shows a fixed decoded label instead of the stored path, unlike setPhotoFromUri.
        mViewBind.photoText.text = StringDecoder.decode("", "")
        mViewBind.photoText.setTextColor(getColor(R.color.color_333333))

        // 评分
        rating = item.rating
        mViewBind.ratingBar.setSelectedNumber(item.rating)

        // 留言
        mViewBind.messageInput.setText(item.message)

        // 更新按钮文字
        mViewBind.saveButton.text = StringDecoder.decode("", "")
    }

    /**
     * 保存数据
     */
    private fun save() {
        val location = mViewBind.locationInput.text.toString().trim()
        val message = mViewBind.messageInput.text.toString().trim()
        // The bar is read here, so whatever it shows at save time wins over the rating field.
        rating = mViewBind.ratingBar.getSelectedNumber()
        
        val currentPhotoPath = photoPath
        
        // Checks run in order: location, then photo, then rating. The first failure toasts and
        // returns, so an empty location with no photo reports only the location.
        if (location.isEmpty()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        if (currentPhotoPath == null) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        if (rating == 0f) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // A fresh item is built from the form, so in edit mode only what the form shows carries
        // over.
        val item = TravelCheckInItem(
            photoPath = currentPhotoPath,
            timestamp = timestamp,
            location = location,
            rating = rating,
            message = message
        )

        val originalItem = editItem
        // The original is passed to replaceItem so the cache can find the entry it replaces;
        // otherwise the item is added.
        if (editMode && originalItem != null) {
            TravelCheckInCache.replaceItem(this, originalItem, item)
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            TravelCheckInCache.addItem(this, item)
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }

        // Reached only after a successful save; a failed check keeps the form open.
        finish()
    }

    // ==================== 照片选择 ====================

    /**
     * 选择照片
     */
    private fun pickPhoto() {
        // Allows one image with no crop; an empty result, such as a cancel, keeps the previous
        // photo.
        photoSelectUtils.selectImages(maxCount = 1, isCrop = false) { uris ->
            if (uris.isNotEmpty()) {
                setPhotoFromUri(uris.first())
            }
        }
    }

    /**
     * 将所选照片复制到缓存并显示其路径
     */
    private fun setPhotoFromUri(uri: String) {
        // On a failed copy (null path) the previous photoPath and its label stay as they were.
        val path = TravelCheckInCache.copyImageToCache(this, uri)
        if (path != null) {
            photoPath = path
            mViewBind.photoText.text = path
            mViewBind.photoText.setTextColor(getColor(R.color.color_333333))
        } else {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
    }

    // ==================== 日期/时间选择 ====================

    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {
        hideSoftKeyboard(this@TravelCheckInAddActivity)
        
        val selectedDate = Calendar.getInstance()
        // The picker opens on the date already chosen, or on today when none has been chosen.
        selectedDate.time = date ?: Date()
        
        val startDate = Calendar.getInstance()
        // Limits choices to the range from ten years ago to now, so future dates cannot be picked.
        startDate.add(Calendar.YEAR, -10)
        
        val endDate = Calendar.getInstance()
        
        // The callback updates date and its millisecond timestamp together, then refreshes the
        // label.
        TimePickerBuilder(
            this@TravelCheckInAddActivity,
            { date, v ->
                YLog.d(TAG, StringDecoder.decode("", "") + date)
                this@TravelCheckInAddActivity.date = date
                this@TravelCheckInAddActivity.timestamp = TimeUtils.date2Millis(date)
                updateDateText()
            }
        )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
            .show()
    }

    /**
     * 更新日期文本显示
     */
    private fun updateDateText() {
        // Formats timestamp rather than date, so the default time still shows while date is null.
        mViewBind.timeText.text = dateFormat.format(Date(timestamp))
        mViewBind.timeText.setTextColor(getColor(R.color.color_333333))
    }
}
