/*
 * Caches a list of items that map an entrance id to a process id. fetchAndSaveConfig takes the
 * list from the first config entry and stores it in KvStore as JSON. Every lookup parses that JSON
 * again, and until a save has happened no id is found.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.NewcomerProcessConfigBean
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import util.text.codec.StringDecoder

/**
 * 新人流程配置工具类
 * 用于获取和缓存新人流程配置的processId
 */
object NewcomerProcessConfigUtils {
    
    private val configKey = StringDecoder.decode("", "")
    private val cacheKey = StringDecoder.decode("", "")
    
    /**
     * 从接口获取配置并保存到磁盘
     */
    fun fetchAndSaveConfig() {
        val viewModel = RequestConfigViewModel()
        // A null response, a missing first entry or an empty list leaves the saved cache
        // unchanged, so the older data stays in use.
        viewModel.getNewcomerProcessConfig { response ->
            if (response != null) {
                val processConfigList = response.configList?.firstOrNull()?.processConfigList
                if (!processConfigList.isNullOrEmpty()) {
                    saveConfigList(processConfigList)
                }
            }
        }
    }
    
    /**
     * 获取流量位1对应的流程id
     * @return processId，如果未找到返回0
     */
    fun getEntranceProcessId(): Int {
        return getProcessIdByEntrance(1)?: 0
    }

    /**
     * 根据流量位id获取对应的流程id
     * @param entranceId 流量位id
     * @return processId，如果未找到返回null
     */
    fun getProcessIdByEntrance(entranceId: Int): Int? {
        val configList = getCachedConfigList() ?: return null
        // When several items share an entrance id, the first in stored order wins: items (1→7) and
        // (1→9) give 7 for entrance 1.
        return configList.firstOrNull { it.entranceId == entranceId }?.processId
    }
    
    /**
     * 获取缓存的流程配置列表
     */
    fun getCachedConfigList(): List<NewcomerProcessConfigBean.ProcessConfigItem>? {
        // A null or empty stored string counts as no cache. Otherwise the TypeToken keeps the
        // element type, so Gson builds config items.
        val jsonString = KvStore.getString(cacheKey, StringDecoder.decode("", ""))
        return if (!jsonString.isNullOrEmpty()) {
            GsonUtils.fromJson(
                jsonString,
                object : TypeToken<List<NewcomerProcessConfigBean.ProcessConfigItem>>() {}.type
            )
        } else {
            null
        }
    }
    
    /**
     * 保存配置列表到磁盘
     */
    fun saveConfigList(processConfigList: List<NewcomerProcessConfigBean.ProcessConfigItem>) {
        val jsonString = GsonUtils.toJson(processConfigList)
        KvStore.putString(cacheKey, jsonString)
    }
}
