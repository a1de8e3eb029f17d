/*
 * Serializable two-level config: a nullable list of groups, each holding a nullable list of items
 * that pair an entranceId with a processId.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 新人流程配置：每组配置含各流量位(entranceId)对应的流程(processId)
 */
data class NewcomerProcessConfigBean(
    val configList: List<ConfigGroup>?
) : Serializable {

    data class ConfigGroup(
        val processConfigList: List<ProcessConfigItem>?
    ) : Serializable

    data class ProcessConfigItem(
        val entranceId: Int,
        val processId: Int
    ) : Serializable
}
