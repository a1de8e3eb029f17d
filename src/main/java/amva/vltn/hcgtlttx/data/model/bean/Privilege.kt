/*
 * Carries five nullable fields and implements Serializable, so instances can pass through Java
 * serialization.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class Privilege(
    val description: String?,
    val name: String?,
    val type: Int?,
    val userNum: Int?,
    val value: String?
) : Serializable
