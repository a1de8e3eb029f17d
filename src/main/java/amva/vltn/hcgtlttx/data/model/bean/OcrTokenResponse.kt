/*
 * Holds a token reply deserialized by Gson, with SerializedName mapping each snake_case JSON key
 * to a field; every field is nullable, so a missing key yields null.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

data class OcrTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("session_key")
    val sessionKey: String?,
    @SerializedName("session_secret")
    val sessionSecret: String?
)
