/*
 * Holds one user review, and Gson reads the JSON keys user_name, conten and tag into nickname,
 * comment and commentType.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

data class VipCommentBean(
    val avatar: String,
    @SerializedName("user_name")
    val nickname: String,
    @SerializedName("conten")
    val comment: String,
    val vipType: Int,
    @SerializedName("tag")
    val commentType: String,
    val rating: Int,
)
