/*
 * Shows the VIP card prices and user comments, and turns the chosen card into an Alipay payment.
 * initView wires both lists and the click handlers, selects pay type 1, and asks OpenVipViewModel
 * for the card config and comments. createObserver fills the adapters and picks the starting card.
 * openNow sends an order request through RequestPayModel. Both of that model's order LiveData lead
 * to pay, which runs PayTask off the main thread, reports the outcome, and on success refreshes
 * VIP info and shows a success dialog.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.VipCardConfigVO
import amva.vltn.hcgtlttx.ui.adapter.OpenVipConfigAdapter
import amva.vltn.hcgtlttx.ui.adapter.VipUserCommentAdapter
import amva.vltn.hcgtlttx.viewmodel.request.RequestPayModel
import amva.vltn.hcgtlttx.viewmodel.state.OpenVipViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.video.tools.ui.dialog.OpenVipSuccessDialog
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityVipDescBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开通会员：会员卡价格、用户评价，选择价格后经支付宝下单支付
 */
class VipActivity : BaseActivity1<OpenVipViewModel, ActivityVipDescBinding>() {

    /**
     * A second view model, separate from mViewModel, that owns the order requests and their
     * results; viewModels() scopes it to this activity.
     */
    private val payModel: RequestPayModel by viewModels()
    /**
     * Written by the price adapter's listener and by the config observer. It stays null until
     * config arrives, so openNow returns early before then.
     */
    private var selectedCard: VipCardConfigVO? = null
    /**
     * 1 marks the Alipay row and 2 the WeChat row. Only selectPayType changes it, and both order
     * requests pass it on unchanged.
     */
    private var payType = 1
    private var protocolChecked = false

    /**
     * A tap on a price only stores the tapped card; openNow reads it later.
     */
    private val priceAdapter by lazy {
        OpenVipConfigAdapter(arrayListOf(), object : OpenVipConfigAdapter.OnPriceSelectListener {
            override fun onPriceSelected(item: VipCardConfigVO, position: Int, realPrice: String, showDiaryPrice: String) {
                selectedCard = item
            }
        })
    }
    private val commentAdapter by lazy { VipUserCommentAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        mViewBind.rvPrice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvPrice.adapter = priceAdapter
        mViewBind.rvList.layoutManager = LinearLayoutManager(this)
        mViewBind.rvList.adapter = commentAdapter
        mViewBind.ivBack.setOnClickListener { finish() }
        mViewBind.clAlipay.setOnClickListener { selectPayType(1) }
        mViewBind.clWechat.setOnClickListener { selectPayType(2) }
        mViewBind.ivProtocolCheck.setOnClickListener {
            protocolChecked = !protocolChecked
            mViewBind.ivProtocolCheck.isSelected = protocolChecked
        }
        mViewBind.stvOpenNow.setOnClickListener { openNow() }
        // Marks the Alipay row as checked before the user picks anything.
        selectPayType(1)
        mViewModel.getVipConfig()
        mViewModel.fetchUserComment()
    }

    override fun createObserver() {
        mViewModel.getVipConfigData().observe(this) { config ->
            val cards = config.vipCardConfigVOList.orEmpty()
            // Keeps the card the server flagged isSelect, otherwise flags the first card so the
            // adapter highlights it. For example, with [A false, B true] B is chosen, and with [A
            // false, B false] A becomes selected. An empty list leaves selectedCard null.
            selectedCard = cards.firstOrNull { it.isSelect } ?: cards.firstOrNull()?.also { it.isSelect = true }
            priceAdapter.setList(cards)
        }
        mViewModel.getComments().observe(this) { commentAdapter.setList(it) }
        // Both order results arrive as AlipayVipSignBean and go through the same pay path; null
        // emissions are skipped.
        payModel.tradeAppPayResult.observe(this) { it?.let { order -> pay(order) } }
        payModel.sdkCirclePaySign.observe(this) { it?.let { order -> pay(order) } }
    }

    private fun selectPayType(type: Int) {
        payType = type
        mViewBind.ivCheckAlipay.isSelected = type == 1
        mViewBind.ivCheckWechat.isSelected = type == 2
    }

    private fun openNow() {
        val card = selectedCard ?: return
        // A card with vipBuyType 2 is ordered through the circle pay sign request, and every other
        // value through the trade app pay request.
        if (card.vipBuyType == 2) {
            payModel.requestSdkCirclePaySign(card.id.toInt(), payType, 0)
        } else {
            payModel.requestTradeAppPayResult(1, payType, card.id.toInt(), card.id.toInt(), 0, 0)
        }
    }

    /**
     * 拉起支付宝支付，9000 为支付成功；结果上报后刷新会员状态
     */
    private fun pay(order: AlipayVipSignBean) {
        // lifecycleScope ties the coroutine to this activity; the result handling after
        // withContext runs back on the main thread.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until the payment UI returns, so it runs on the IO dispatcher; a
                // null orderString is sent as an empty string.
                PayTask(this@VipActivity).payV2(order.orderString.orEmpty(), true)
            }
            // A missing key or any other status counts as unpaid and is reported as 0.
            val paid = result["resultStatus"] == "9000"
            payModel.submitAlipayTradeStatus(if (paid) 1 else 0)
            // The VIP refresh and the success dialog happen only after a paid result.
            if (paid) {
                mViewModel.getVipInfoListEffective()
                OpenVipSuccessDialog(this@VipActivity).show()
            }
        }
    }
}
