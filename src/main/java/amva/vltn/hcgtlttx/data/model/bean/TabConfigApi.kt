/*
 * Loads the tab configuration from the API service on the Default dispatcher, then resumes the
 * caller on its own dispatcher with the response.
 */
package amva.vltn.hcgtlttx.data.model.bean

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun getTabConfig(): ApiResponse<TabConfig> = coroutineScope { withContext(Dispatchers.Default) { getApiService().getTabConfig() } }
