/*
 * Serializable wrapper around a nullable, mutable list of Privilege entries.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class UserScanPrivilegeBean(
    val privileges: MutableList<Privilege>?
) : Serializable
