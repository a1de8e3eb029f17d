/*
 * Serializable holder for a template's id, priorLevel and nullable name.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ServiceCenterTemplateBean(
    var name: String?,
    var id: Int,
    var priorLevel: Int,
) : Serializable
