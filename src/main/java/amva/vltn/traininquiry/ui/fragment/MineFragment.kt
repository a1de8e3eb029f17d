/*
 * Builds the personal page: it shows the stored user's avatar, nickname and display ID, switches
 * VIP-related views on or off, and opens other screens or a WeChat/Alipay login dialog on tap.
 * Data arrives through three activity-scoped view models and the app-wide event view model.
 * Observers write results into KvStore, and the update methods then read KvStore rather than the
 * observed payloads, so KvStore is the state shared between observers and views. onResume redraws
 * VIP state at once and asks for fresh VIP info, and the getVipInfo observer redraws whenever that
 * LiveData changes.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AliSignBean
import amva.vltn.hcgtlttx.data.model.bean.PayResult
import amva.vltn.hcgtlttx.data.model.bean.UserInfoVo
import amva.vltn.traininquiry.ui.activity.AboutActivity
import amva.vltn.traininquiry.ui.activity.AccountLogoutActivity
import amva.vltn.traininquiry.ui.activity.ComplaintActivity
import amva.vltn.traininquiry.ui.activity.PersonalRecommendActivity
import amva.vltn.traininquiry.ui.activity.VipActivity
import amva.vltn.traininquiry.ui.activity.WebActivity
import amva.vltn.traininquiry.ui.activity.WebCustomerActivity
import app.video.tools.ui.dialog.UserLoginOutDialog
import app.video.tools.ui.dialog.WxLoginDialog
import amva.vltn.hcgtlttx.ui.widget.CircleCropTransform
import client.mobile.core.utils.AlipayAuthHelper
import amva.vltn.hcgtlttx.app.util.WxAuthHelper
import client.mobile.core.utils.PhotoVipUtils
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.hcgtlttx.viewmodel.state.MineViewModel
import amva.vltn.hcgtlttx.viewmodel.state.OpenVipViewModel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import app.config.ConnCodes
import util.text.codec.StringDecoder

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.constant.BaseConstant
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentMineBinding

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.startNewActivity

/**
 * 介绍：我的页面
 */
class MineFragment : BaseFragment1<MineViewModel, FragmentMineBinding>() {


    /**
     * Kept so showWxLoginDialog can dismiss the previous dialog before opening another, and so the
     * Alipay success callback can close it; it stays null until the first login tap.
     */
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * activityViewModels scopes these three to the host activity, so other fragments of that
     * activity share the same instances and LiveData.
     */
    private val userInfoModel by activityViewModels<RequestUserInfoModel>()
    private val loginViewModel by activityViewModels<RequestLoginViewModel>()
    private val openVipViewModel by activityViewModels<OpenVipViewModel>()
    

    override fun createObserver() {
        super.createObserver()

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; a null
        // result is ignored and leaves the stored profile and views unchanged.
        userInfoModel.getUserInfo().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Stored first because updateUserInfoViews and updateVipView read KvStore, not the
                // observed value; swapping the order would render the previous profile.
                KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)

                updateUserInfoViews()

                updateVipView()
            }
        })

        getEventViewModel().userLoginInfo.observeInFragment(this, Observer {
            val userInfo = it.userInfoVo
            // Kotlin's equals on a String? is true when both sides are null, so a null id skips
            // the writes only if the stored value is also null; otherwise any mismatch rewrites
            // all four entries.
            if (!userInfo?.id?.toString().equals(KvStore.getString(StringDecoder.decode("", "")))) {
                KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)
                KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)
                KvStore.putString(StringDecoder.decode("", ""), it.userInfoVo?.token)
                // toString on a nullable id yields the text "null" when userInfoVo or id is null,
                // and that text is what gets stored.
                KvStore.putString(StringDecoder.decode("", ""), it.userInfoVo?.id.toString())


            }

            // Runs on every login event, whether or not the id check above wrote anything.
            ToastUtils.showShort(StringDecoder.decode("", ""))
            userInfoModel.getUserAccountInfo()
        })

        //订阅vip
        openVipViewModel.getVipInfo().observe(this) {
            // The emitted value is unused; updateVipView reads VIP state from PhotoVipUtils and
            // KvStore instead.
            updateVipView()

        }


    }

    /**
     * Every binding access is a safe call, so a null mViewBind means no listeners are attached and
     * no views change.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // A view holds one click listener, so this one is replaced by the login listener set on q
        // further down in this method.
        mViewBind?.q?.setOnClickListener {
            mViewModel.showLoading()
        }

        mViewBind?.C?.setOnClickListener {
            ActivityUtils.startActivity(VipActivity::class.java)
        }

        // Each branch passes three extras: a decoded prefix joined with a KvStore value, a decoded
        // string, and the integer 1; only BaseConstant.isDebugMode() chooses the branch.
        mViewBind?.G?.setOnClickListener {


            if (BaseConstant.isDebugMode()) {
                startNewActivity(WebCustomerActivity::class.java, action = { intent ->
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + KvStore.getString(StringDecoder.decode("", ""))

                    )

                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")

                    )

                    intent.putExtra(StringDecoder.decode("", ""), 1)

                })
            } else {
                startNewActivity(WebCustomerActivity::class.java, action = { intent ->
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + KvStore.getString(StringDecoder.decode("", "")),

                        )

                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )

                    intent.putExtra(StringDecoder.decode("", ""), 1)

                })
            }

        }

        mViewBind?.v?.setOnClickListener {
            startActivity(Intent(this.requireContext(), PersonalRecommendActivity::class.java))
        }
        mViewBind?.u?.setOnClickListener {
            // The try/catch keeps a failed startActivity from escaping the click handler; the
            // failure is logged through YLog.
            try {
                startActivity(Intent(this.requireContext(), ComplaintActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                })
            } catch (e: Exception) {
                YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
            }

        }

        mViewBind?.y?.setOnClickListener {
            try {
                // These intents add FLAG_ACTIVITY_NEW_TASK, and any exception from starting them
                // is only printed.
                startActivity(Intent(this.requireContext(), WebActivity::class.java).apply {
                    putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewBind?.w?.setOnClickListener {
            try {
                startActivity(Intent(this.requireContext(), WebActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewBind?.t?.setOnClickListener {
            try {

                startActivity(Intent(this.requireContext(), AboutActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewBind?.x?.setOnClickListener {
            startActivity(Intent(this.requireContext(), AccountLogoutActivity::class.java))
        }

        /**
         * 登录
         */
        mViewBind?.q?.setOnClickListener {
            // The dialog opens only when isSecondaryEnabled() is false, the same case in which
            // updateUserInfoViews makes q visible.
            when {
                ConnCodes.isSecondaryEnabled() -> {
                }

                else -> {
                    showWxLoginDialog()
                }
            }
        }

        /**
         * 退出登录
         */
        setOnclickNoRepeat(mViewBind?.r) {
            UserLoginOutDialog(requireContext(), object : UserLoginOutDialog.OnBackListener {
                override fun onConfirm() {
                }

            }).show()
        }

        // Drawing here from KvStore lets the page show the stored user before any getUserInfo
        // result arrives.
        mViewModel.hideLoading()
        updateUserInfoViews()
    }

    /**
     * Reads only ConnCodes and KvStore, so it can run at any point; an exception is printed and
     * may leave the views partly updated.
     */
    private fun updateUserInfoViews() {
        try {
            // M and q always get opposite visibility, decided by ConnCodes.isSecondaryEnabled().
            when {
                ConnCodes.isSecondaryEnabled() -> {
                    mViewBind?.M?.setVisibility(View.VISIBLE)
                    mViewBind?.q?.setVisibility(View.GONE)
                }

                else -> {
                    mViewBind?.M?.setVisibility(View.GONE)
                    mViewBind?.q?.setVisibility(View.VISIBLE)
                }
            }

            // With no UserInfoVo stored, the avatar, nickname, display ID and the r and x
            // visibility are left as they were.
            val userInfoVo = KvStore.getObject(StringDecoder.decode("", ""), UserInfoVo::class.java)
            userInfoVo?.let {
                // Glide loads the avatar at 180x180, caches the transformed resource on disk,
                // shows ic_login_head while loading and on failure, and crops it to a circle.
                val avatarUrl = it.headImageUrl
                // 头像显示
                mViewBind?.A?.let { ivHead ->
                    Glide.with(this@MineFragment)
                        .load(avatarUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(180, 180)
                        .error(R.drawable.ic_login_head)
                        .placeholder(R.drawable.ic_login_head)
                        .transform(CircleCropTransform())
                        .into(ivHead)
                }

                // A null or empty nickName falls back to a decoded default text.
                if (!TextUtils.isEmpty(it.nickName)) {
                    mViewBind?.J?.text = it.nickName
                } else {
                    mViewBind?.J?.text = StringDecoder.decode("", "")
                }


                // Read with an empty default, so K keeps its current text when nothing is stored;
                // updateVipView repeats the same write.
                val showId = KvStore.getString(StringDecoder.decode("", ""), "")
                if (!showId.isNullOrEmpty()) {
                    mViewBind?.K?.text = StringDecoder.decode("", "") + showId
                }

                // r and x are only made visible here and nowhere in this class hidden again, so
                // once shown they stay visible for this view.
                if (KvStore.getBoolean(StringDecoder.decode("", ""), false)) {
                    mViewBind?.r?.visibility = View.VISIBLE
                    mViewBind?.x?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws from local VIP state first so the page is correct at once, then requests effective
     * VIP info, whose LiveData observer redraws again.
     */
    override fun onResume() {
        super.onResume()

        updateVipView()

        openVipViewModel.getVipInfoListEffective()



    }

    /**
     * VIP state comes only from PhotoVipUtils.instance.hasVip(); C is visible only without VIP,
     * while H, G and s are visible only with it.
     */
    private fun updateVipView() {
        try {
            val hasVip = PhotoVipUtils.instance.hasVip()

            if (hasVip) {

                mViewBind?.C?.visibility = View.GONE
                mViewBind?.H?.visibility = View.VISIBLE
                mViewBind?.G?.visibility = View.VISIBLE
                mViewBind?.s?.visibility = View.VISIBLE

                // The purchase type defaults to 0 when unset; 8 picks a fixed decoded label, any
                // other value shows a stored string plus a decoded suffix, so 0 and 3 both take
                // the second path.
                val purChaseType = KvStore.getInt(StringDecoder.decode("", ""), 0)
                if (purChaseType == 8) {
                    mViewBind?.M?.text = StringDecoder.decode("", "")
                } else {
                    mViewBind?.M?.text =
                        KvStore.getString(StringDecoder.decode("", "")) + StringDecoder.decode("", "")
                }


            } else {
                mViewBind?.C?.visibility = View.VISIBLE
                mViewBind?.H?.visibility = View.GONE
                mViewBind?.G?.visibility = View.GONE
                mViewBind?.s?.visibility = View.GONE
            }

            val showId = KvStore.getString(StringDecoder.decode("", ""), "")
            if (!showId.isNullOrEmpty()) {
                mViewBind?.K?.text = StringDecoder.decode("", "") + showId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showWxLoginDialog() {
        // 先关闭可能存在的旧对话框
        wxLoginDialog?.dismiss()

        // 创建回调
        val callback = object : WxLoginDialog.LoginCallback {
            // observeLoginResult sends 1 to Alipay and any other value, here 2, to WeChat.
            override fun loginWithWechat() {
                observeLoginResult(2) // 微信登录
            }

            override fun loginWithAlipay() {
                observeLoginResult(1) // 支付宝登录
            }
        }

        // 创建新的对话框
        wxLoginDialog = WxLoginDialog(requireActivity(), callback)

        // 显示对话框
        wxLoginDialog?.show()
    }


    /**
     * For Alipay it observes the LiveData returned by aliSignature() with the fragment as owner
     * and starts authorization for each emitted bean; WeChat only sends the request here.
     */
    private fun observeLoginResult(loginFrom: Int) {
        if (loginFrom == 1) {

            userInfoModel.aliSignature().observe(this) {
                startAliPay(this, it)
            }
        } else {
            WxAuthHelper.sendWxLoginRequest(requireActivity())
        }

    }

    /**
     * 拉起支付宝授权
     */
    private fun startAliPay(activity: MineFragment, bean: AliSignBean) {
        // On success the login dialog is closed, and only when the KvStore flag reads false is the
        // auth code sent to bindAlipay with 0; a null result or authCode becomes the text "null".
        AlipayAuthHelper.authenticate(
            activity.requireActivity(),
            bean.url,
            object : AlipayAuthHelper.AuthCallback {
                override fun onSuccess(isAuthSuccess: Boolean, result: PayResult?) {

                    activity.wxLoginDialog?.dismiss()

                    // 授权成功处理
                    if (!KvStore.getBoolean(StringDecoder.decode("", ""))) {


                        activity.loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                    }
                }

                override fun onFailure(resultStatus: String, errorMessage: String) {
                }
            }
        )
    }


}
