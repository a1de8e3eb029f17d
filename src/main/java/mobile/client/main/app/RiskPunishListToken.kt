/*
 * Captures the generic List of RiskPunishRecordBean type so Gson can deserialize such lists.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.data.model.bean.RiskPunishRecordBean

import com.google.gson.reflect.TypeToken

class RiskPunishListToken : TypeToken<List<RiskPunishRecordBean>>(){

}
