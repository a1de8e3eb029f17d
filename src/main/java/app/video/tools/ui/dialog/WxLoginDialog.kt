/*
 * Shows a full-screen, non-cancelable login dialog that offers WeChat and Alipay sign-in and hands
 * the chosen login back to the host through LoginCallback. onCreate must call initAttr and
 * initView before it starts the header animation, because initView is what assigns the view fields
 * that the PAG and barrage setup then use. When PrefsFlags.isFeatureEnabled() is true, the header
 * plays a PAG animation for rta types 1 and 2 and the barrage for any other type; the login
 * buttons may also appear after a stored delay. The shared hasChecked flag decides whether a login
 * click goes straight to the callback or first shows LoginPermissionDialog. show and dismiss keep
 * AppApplication.homePress in step with whether the dialog is on screen.
 */
package app.video.tools.ui.dialog

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.PrefsFlags
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.util.TextFormatUtil
import amva.vltn.hcgtlttx.data.model.bean.BarrageViewBean
import amva.vltn.traininquiry.ui.activity.WebActivity
import amva.vltn.hcgtlttx.ui.widget.BarrageView
import amva.vltn.hcgtlttx.ui.widget.CircleCropTransform
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import amva.vltn.hcgtlttx.ui.widget.dialog.LoginPermissionDialog
import client.mobile.core.utils.AppConstants
import client.mobile.core.utils.HomePress
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.StatsReporter
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.libpag.PAGFile
import org.libpag.PAGView

class WxLoginDialog(
    context: Context,
    private val mCallBack: LoginCallback
) : BaseDialog(context, R.style.BaseDialog) {

    private val TAG = StringDecoder.decode("", "")
    /**
     * The constructor casts the given context to Activity, so building this dialog from a
     * non-Activity context throws ClassCastException. The Activity is later used to launch
     * WebActivity and to host LoginPermissionDialog.
     */
    private val mActivity: Activity
    private val reports: MutableMap<String, String> = mutableMapOf()
    private var mBarrageView: BarrageView? = null
    private var mBulletScreenLayout: View? = null
    private var mPagView: PAGView? = null
    private var mIvAmount: ImageView? = null
    private var mFlAlipayLoginBtn: FrameLayout? = null
    /**
     * Holds the agreement checkbox state. Only changeCheck flips it, and it starts unchecked, so
     * the first login click always goes through LoginPermissionDialog.
     */
    private var hasChecked = false

    interface LoginCallback {
        fun loginWithWechat()
        fun loginWithAlipay()
    }

    init {
        mActivity = context as Activity
    }

    /**
     * Runs in this order: window setup, then view lookup, then header content. If initView ran
     * later, every null-safe call on mPagView, mBulletScreenLayout and mIvAmount below would
     * silently do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wx_login)
        initAttr()
        initView()
        com.blankj.utilcode.util.LogUtils.d(TAG, StringDecoder.decode("", "") + AppApplication.instance.mRtaType)

        if (PrefsFlags.isFeatureEnabled()) {
            // Tapping the animation forwards the tap to the Alipay button's click handler. That
            // handler has its own repeat-click guard and permission flow.
            mPagView?.setOnClickListener { mFlAlipayLoginBtn?.callOnClick() }
            when (AppApplication.instance.getRtaType()) {
                1 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(
                        PAGFile.Load(
                            AppApplication.instance.assets,
                            StringDecoder.decode("", "")
                        )
                    )
                    // A repeat count of 1 plays the composition once, so onAnimationEnd fires and
                    // swaps the animation for the static amount image.
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }
                2 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(
                        PAGFile.Load(
                            AppApplication.instance.assets,
                            StringDecoder.decode("", "")
                        )
                    )
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }
                else -> {
                    mBulletScreenLayout?.visibility = View.VISIBLE
                    initBarrageView()
                }
            }
            // The listener is attached for every rta type, but for types other than 1 and 2 no
            // composition is loaded or played here. In that case its else branch leaves mIvAmount
            // without an image.
            mPagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView) {}
                override fun onAnimationEnd(pagView: PAGView) {
                    mPagView?.visibility = View.GONE
                    mIvAmount?.visibility = View.VISIBLE
                    when (AppApplication.instance.getRtaType()) {
                        1 -> {
                            mIvAmount?.setImageResource(R.drawable.pag_amount_tag01)
                        }
                        2 -> {
                            mIvAmount?.setImageResource(R.drawable.pag_amount_tag02)
                        }
                        else -> {
                        }
                    }
                }

                override fun onAnimationCancel(pagView: PAGView) {}
                override fun onAnimationRepeat(pagView: PAGView) {}
                override fun onAnimationUpdate(pagView: PAGView) {}
            })
        } else {
            mBulletScreenLayout?.visibility = View.VISIBLE
            initBarrageView()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The non-null assertion relies on the dialog window existing, which holds once onCreate
        // has run setContentView.
        val window = this.window!!
        //设置输入法显示模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Turning off both back-key and outside-touch cancel leaves the close icon and the login
        // callbacks as the ways to leave the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // The condition is strictly greater than 21, so these layout flags are added on API 22 and
        // newer only.
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Resets homePress to splash after every dismissal, including dismissals triggered by the
     * close button, so any code reading homePress no longer sees login_dialog.
     */
    override fun dismiss() {
        super.dismiss()
        AppApplication.instance.homePress = HomePress.splash
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initView() {
        val btnWXLoin = findViewById<ShapeRelativeLayout>(R.id.rl_wx_login_btn)
        mIvAmount = findViewById<ImageView>(R.id.iv_amount)
        mBarrageView = findViewById(R.id.barrage_view)
        mBulletScreenLayout = findViewById(R.id.bullet_screen_layout)
        mPagView = findViewById(R.id.pag_view)

        val btnClose = findViewById<ImageView>(R.id.iv_close)
        setOnclickNoRepeat(btnClose) {
            StatsReporter.trackEvent(AppConstants.LOGIN_DIALOG_CLOSE)
            SoundPlayer.playSound(4)
            dismiss()
        }


        // 支付宝登录按钮
        mFlAlipayLoginBtn = findViewById(R.id.fl_alipay_login_btn)
        // The flag is read once, when the view is set up. A change to it while the dialog is open
        // has no effect on these buttons.
        val switchOn = PrefsFlags.isFeatureEnabled()
        val initAlipayLoginBtn: () -> Unit = {
            if (switchOn) {
                // The stored value is in seconds and is multiplied by 1000 for the timer. For
                // example, a stored value of 3 waits 3000 ms, and 0 or a negative value shows the
                // button at once.
                val delay = KvStore.getInt(StringDecoder.decode("", ""))
                if (delay <= 0) {
                    mFlAlipayLoginBtn?.visibility = View.VISIBLE
                } else {
                    RxTimers.delay(KvStore.getInt(StringDecoder.decode("", "")) * 1000L)
                        .subscribe {
                            mFlAlipayLoginBtn?.let {
                                it.visibility = View.VISIBLE
                                // The scale grows from 0 to 1 around the view's centre. For a
                                // 300×120 px button, the pivot is (150, 60). The width and height
                                // are read when the timer fires, after layout, so they are not
                                // zero.
                                val scaleAnimation = ScaleAnimation(
                                    0f,
                                    1f,
                                    0f,
                                    1f,
                                    (it.width / 2).toFloat(),
                                    (it.height / 2).toFloat()
                                )
                                scaleAnimation.duration = 500
                                it.startAnimation(scaleAnimation)
                            }
                        }
                }
            } else {
                mFlAlipayLoginBtn?.visibility = View.VISIBLE
            }
        }
        // Like the Alipay setup, this uses a stored delay in seconds and only runs the timer when
        // the feature flag is on.
        val initWXLoginBtn: () -> Unit = {
            if (KvStore.getInt(StringDecoder.decode("", "")) > 0 && switchOn) {
                RxTimers.delay(KvStore.getInt(StringDecoder.decode("", "")) * 1000L)
                    .subscribe {
                        btnWXLoin.visibility = View.GONE
                        val scaleAnimation = ScaleAnimation(
                            0f,
                            1f,
                            0f,
                            1f,
                            (btnWXLoin.width / 2).toFloat(),
                            (btnWXLoin.height / 2).toFloat()
                        )
                        scaleAnimation.duration = 500
                        btnWXLoin.startAnimation(scaleAnimation)
                    }
            } else {
                btnWXLoin.visibility = View.GONE
            }
        }
        // Both initializers run immediately. Only the work inside their timers is deferred.
        initWXLoginBtn()
        initAlipayLoginBtn()
        val imgLogin = findViewById<ImageView>(R.id.img_login)
        setOnclickNoRepeat(btnWXLoin) {
            // This adds a second 500 ms guard on top of setOnclickNoRepeat. The body runs only
            // when isRepeatedCall returns false.
            if (!DateUtils2.isRepeatedCall(500)) {
                StatsReporter.trackEvent(AppConstants.LOGIN_WECHAT_CLICK)
                val isWechatInstalled = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
                if (isWechatInstalled) {
                    // If the user already ticked the agreement box, login proceeds at once.
                    // Otherwise the permission dialog's onBack ticks the box through changeCheck
                    // and then logs in, so a later click skips the dialog.
                    if (hasChecked) {
                        mCallBack.loginWithWechat()
                    } else {
                        val loginPermissionDialog = LoginPermissionDialog(
                            mActivity,
                            object : LoginPermissionDialog.OnBackListener {
                                override fun onBack() {
                                    changeCheck(imgLogin)
                                    mCallBack.loginWithWechat()
                                }
                            })
                        loginPermissionDialog.show()
                    }
                    SoundPlayer.playSound(4)
                } else {
                    // If the app is not installed, the user only sees a toast. No callback runs
                    // and no sound plays.
                    ToastUtils.showLong(R.string.not_install_wechat_tips)
                }
            }
        }

        // Mirrors the WeChat handler: it checks for the Alipay package, follows the same
        // hasChecked and permission-dialog flow, and calls loginWithAlipay.
        setOnclickNoRepeat(mFlAlipayLoginBtn) {
            if (!DateUtils2.isRepeatedCall(500)) {
                StatsReporter.trackEvent(AppConstants.LOGIN_ALIPAY_CLICK)
                val isAlipayInstalled = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
                if (isAlipayInstalled) {
                    if (hasChecked) {
                        mCallBack.loginWithAlipay()
                    } else {
                        val loginPermissionDialog = LoginPermissionDialog(
                            mActivity,
                            object : LoginPermissionDialog.OnBackListener {
                                override fun onBack() {
                                    changeCheck(imgLogin)
                                    mCallBack.loginWithAlipay()
                                }
                            })
                        loginPermissionDialog.show()
                    }
                    SoundPlayer.playSound(4)
                } else {
                    ToastUtils.showLong(R.string.not_install_alipay_tips)
                }
            }
        }

        // Tapping the checkbox image flips both the image and hasChecked together, so the image
        // always matches the flag.
        setOnclickNoRepeat(imgLogin) {
            changeCheck(imgLogin)
            SoundPlayer.playSound(4)
        }

        // 用户协议
        val tvCheckAgree = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod is required for the ClickableSpan segments to receive taps. The
        // transparent highlight stops the tapped span from being shaded.
        tvCheckAgree.movementMethod = LinkMovementMethod.getInstance()
        tvCheckAgree.setHighlightColor(Color.TRANSPARENT)
        // Builds the agreement text as plain segments, each followed by a clickable segment. Every
        // setClickSpan applies to the text appended just before it.
        val span = SpanUtils().append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    // Opens WebActivity from the host Activity, passing two string extras that
                    // select the page to show.
                    val intent = Intent(
                        mActivity,
                        WebActivity::class.java
                    )
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent)
                }

                // This overrides the link styling without calling super. The link gets only the
                // theme colour, and the framework's default underline is not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.theme_color1)
                }
            }).append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    val intent = Intent(
                        mActivity,
                        WebActivity::class.java
                    )
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.theme_color1)
                }
            })
            .create()
        tvCheckAgree.text = span

    }

    /**
     * 初始化弹幕
     */
    private fun initBarrageView() {
        // The list is newly created here, so the clear call finds it already empty.
        val items = ArrayList<BarrageViewBean>()
        items.clear()
        val contents = context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        //获取头像
        val headPictureIds = ArrayList<String>()
        //随机打乱新遍历list结果
        contents.shuffle()
        // Produces 100 avatar paths, each built from two fixed strings around the numbers 1 to
        // 100.
        for (i in 1..100) {
            headPictureIds.add(StringDecoder.decode("", "") + i + StringDecoder.decode("", ""))
        }
        // The parity of the current millisecond picks one half of the data. For example, a time
        // ending in 4 selects entries 1–50, and one ending in 7 selects entries 51–100.
        val isFirst = (System.currentTimeMillis() % 2 == 0L)
        val rmbs = listOf(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val moneyList = ArrayList<String>()
        // Each of the 100 amounts is drawn at random from the nine fixed values, so repeats are
        // expected. The shuffle that follows only reorders them.
        for (i in 1..100) {
            moneyList.add(rmbs.random() + "")
        }
        moneyList.shuffle()
        if (isFirst) {
            for (i in 1..50) {
                items.add(
                    BarrageViewBean(
                        contents[i - 1],
                        moneyList[i - 1],
                        headPictureIds[i - 1]
                    )
                )
            }
        } else {
            // Names and avatars use indices 50–99, while amounts use indices 0–49. For example, i
            // = 51 pairs contents[50] and headPictureIds[50] with moneyList[0].
            for (i in 51..100) {
                items.add(
                    BarrageViewBean(
                        contents[i - 1],
                        moneyList[i - 51],
                        headPictureIds[i - 1]
                    )
                )
            }
        }
        // The factory casts each item back to BarrageViewBean. Only beans are put into items, so
        // the cast holds.
        mBarrageView?.setData(items as List<*>?,
            BarrageView.ItemFactory { context, o, position ->
                getBarrageItem(
                    context,
                    o as BarrageViewBean,
                    position
                )
            })
        // The view shows three lanes, with a fixed 2000 ms gap (minimum and maximum are equal) and
        // 6000 ms for each item to cross.
        mBarrageView?.setDisplayLines(3)
        mBarrageView?.setMinIntervalTime((2 * 1000).toLong())
        mBarrageView?.setMaxIntervalTime((2 * 1000).toLong())
        mBarrageView?.setAnimationTime(6000)
        mBarrageView?.start()
    }

    /**
     * 弹幕ITEM
     */
    private fun getBarrageItem(
        context: Context,
        bean: BarrageViewBean,
        index: Int
    ): ConstraintLayout {
        // The isMine flag chooses between two row layouts. The text highlighting further down also
        // branches on the same flag.
        val root = if (bean.isMine) {
            LayoutInflater.from(context).inflate(R.layout.item_mine_barrageview, null) as ConstraintLayout
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout
        }
        // Each row gets a fixed height of 36 dp, converted to pixels for the current density, and
        // a width that wraps its content.
        root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            UIUtil.dip2px(context, 36.0)
        )
        val content = root.findViewById<TextView>(R.id.tv_barrage_content)
        val name = bean.userName
        val money = bean.amount
        var tip = ""
        // Which sentence pattern is used depends on whether the amount string contains a
        // particular marker. Both patterns include the name and the amount.
        if (money.contains(StringDecoder.decode("", ""))) {
            tip = name + StringDecoder.decode("", "") + money
        } else {
            tip = StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + money
        }
        if (bean.isMine) {
            content.text = TextFormatUtil.highlightText(tip, StringDecoder.decode("", ""), name, money)
        } else {
            content.text = TextFormatUtil.highlightText(tip, StringDecoder.decode("", ""), name, money)
        }
        val head = root.findViewById<ShapeImageView>(R.id.img_barrage_head)
        // Loads the avatar from the path stored in the bean. Glide caches the transformed result
        // on disk, shows the default head image while loading or on failure, and crops it to a
        // circle.
        com.bumptech.glide.Glide.with(context).load(bean.headPictureId)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).dontAnimate()
            .error(R.drawable.wx_default_head_view)
            .placeholder(R.drawable.wx_default_head_view)
            .transform(CircleCropTransform()).into(head)
        return root
    }

    /**
     * Swaps the checkbox image first and then inverts the flag, so the image chosen matches the
     * state the flag is about to take.
     */
    private fun changeCheck(checkView: ImageView) {
        if (hasChecked) {
            checkView.setImageResource(R.drawable.wx_login_full_unchecked)
        } else {
            checkView.setImageResource(R.drawable.wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    override fun show() {
        // Any exception from showing the window is logged and swallowed. The show event is then
        // not tracked and homePress is left unchanged.
        try {
            super.show()
            StatsReporter.trackEvent(AppConstants.LOGIN_DIALOG_SHOW)
            AppApplication.instance.homePress = HomePress.login_dialog
        } catch (e: Exception) {
            com.blankj.utilcode.util.LogUtils.d(TAG, StringDecoder.decode("", "") + e)
        }
    }
}
