package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 客服中心页面配置
 */
data class ServiceConfigBean(
    var customerServiceCenterConfig: ServiceCenterConfigBean?,
    var customerServiceCenterTemplate: ServiceCenterTemplateBean?,
) : Serializable
