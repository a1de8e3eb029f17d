/*
 * Backs a membership purchase screen. Each fetch method starts a coroutine, puts a successful
 * result into a LiveData the UI observes, and on failure only logs, so the previous value stays.
 * Comments come from a bundled asset parsed off the main thread, while config, price and
 * membership status come from network calls. The status and price fetches also write derived
 * values into KvStore. No call order is enforced, and each getter returns its LiveData whether or
 * not a fetch has run.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.VipCommentBean
import amva.vltn.hcgtlttx.data.model.bean.VipConfigBean
import amva.vltn.hcgtlttx.data.model.bean.VipInfoRspData
import amva.vltn.hcgtlttx.data.model.bean.VipPriceConfigItemBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import util.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class OpenVipViewModel : BaseViewModel() {
    private val commentList = MutableLiveData<List<VipCommentBean>>()
    private var priceConfig = MutableLiveData<VipPriceConfigItemBean>()
    private val vipConfig = MutableLiveData<VipConfigBean>()
    private val equityStatus = MutableLiveData<VipInfoRspData?>()
    /**
     * Index 1 is selected before any call to setSelectedIndex.
     */
    private val selectedIndex = MutableLiveData(1)

    // Reads the comment JSON and parses it; an empty list on any failure.
    private fun parseComments(jsonData: String): List<VipCommentBean> {
        // Any exception from reading the asset or from Gson parsing lands in the catch, so
        // observers never see an error, only an empty list.
        return try {
            GsonUtils.fromJson<List<VipCommentBean>>(
                ResourceUtils.readAssets2String(jsonData),
                GsonUtils.getListType(
                    VipCommentBean::class.java
                )
            )
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun fetchUserComment() {
        viewModelScope.launch {
            // Asset reading runs on the IO dispatcher, and the result is assigned back on
            // viewModelScope's main dispatcher, where setting value is allowed.
            val comments = withContext(Dispatchers.IO) {
                parseComments(StringDecoder.decode("", ""))
            }
            commentList.value = comments
        }
    }

    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    fun getComments(): LiveData<List<VipCommentBean>> {
        return commentList
    }

    fun getVipConfig() {
        request(
            block = { httpRequestCoroutine.getVipConfig() },
            success = {
                vipConfig.value = it
            },
            error = {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }

    fun getVipConfigData(): MutableLiveData<VipConfigBean> {
        return vipConfig
    }

    fun getVipInfoListEffective() {
        request({ httpRequestCoroutine.getVipInfoListEffective() }, { data ->
            if (data != null) {
                val vipInfoList = data.vipInfoList
                // With no membership entries, 0 and false are stored, and user properties are
                // refreshed only when a separately read stored flag is true.
                if (vipInfoList == null || vipInfoList.isEmpty()) {
                    val kv = KvStore
                    kv.putInt(StringDecoder.decode("", ""), 0)
                    kv.putBoolean(StringDecoder.decode("", ""), false)
                    if (kv.getBoolean(StringDecoder.decode("", ""), false)) {
                        AppApplication.app().setSSUserProperties()
                    }
                } else {
                    // Only the first entry is used, and its style is stored only when it has a
                    // card config.
                    if (vipInfoList[0].vipCardConfig != null) {
                        KvStore.putInt(StringDecoder.decode("", ""), vipInfoList[0].vipCardConfig!!.vipStyle)
                    }
                    val kv = KvStore
                    kv.putString(StringDecoder.decode("", ""), vipInfoList[0].expireTime)
                    kv.putBoolean(StringDecoder.decode("", ""), true)
                    // This mirrors the empty branch in reverse: user properties are refreshed when
                    // the read flag is false.
                    if (!kv.getBoolean(StringDecoder.decode("", ""), false)) {
                        AppApplication.app().setSSUserProperties()
                    }
                }
            }
            // This runs for null, empty and non-empty data alike, after the store writes.
            equityStatus.value = data
        }, { error ->
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
        })
    }

    fun getVipInfo(): MutableLiveData<VipInfoRspData?> {
        return equityStatus
    }

    fun getVipPriceConfig() {
        request(
            { httpRequestCoroutine.getVipPriceConfig() },
            { data ->
                priceConfig.value = data
                // Only the first price entry decides the stored value. An isTrialMode of 0 stores
                // 1, and any other value, such as 2, stores 0. An empty list leaves the stored
                // value unchanged while priceConfig is still updated.
                if (data.payVipConfigVOList.isNotEmpty()) {
                    if (data.payVipConfigVOList[0].isTrialMode == 0) {
                        KvStore.putInt(
                            StringDecoder.decode("", ""),
                            1
                        )
                    } else {
                        KvStore.putInt(StringDecoder.decode("", ""), 0)
                    }
                }
            },
            { error ->
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
            })
    }

    fun getPriceConfig(): MutableLiveData<VipPriceConfigItemBean> {
        return priceConfig
    }

    fun setSelectedIndex(index: Int) {
        // This uses setValue, so it must be called on the main thread.
        selectedIndex.value = index
    }
}
