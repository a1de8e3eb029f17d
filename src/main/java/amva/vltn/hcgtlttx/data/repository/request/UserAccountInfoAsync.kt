/*
 * Wraps requestUserAccountInfo in async on the receiver scope and awaits it immediately, so the
 * caller suspends until the response arrives.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.CommonUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.userAccountInfoAsync(): ApiResponse<CommonUserInfo> = async { requestUserAccountInfo() }.await()
