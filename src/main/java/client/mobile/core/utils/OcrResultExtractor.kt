/*
 * Flattens the OCR response beans into plain lists of recognized strings, with one function for
 * each response type. Each function returns an empty list for a null response. The output follows
 * the order of fields and items in the response. Most functions skip null or empty strings at
 * every nesting level. Two of them walk untyped Gson JSON instead, collecting one named property
 * from each object found inside array values.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.data.model.bean.OcrBankResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrIdCardResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrLicensePlateResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrMedialResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrNumberResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrOfficeResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrSealResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrSmartFacialResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrTableResponse

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import util.text.codec.StringDecoder

object OcrResultExtractor {

    /**
     * Fields are added in a fixed order: card number, bank name, holder, valid date. A missing
     * field shifts the later positions, and a null result gives an empty list.
     */
    fun parseBankCard(response: OcrBankResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.result?.let {
            if (!it.bankCardNumber.isNullOrEmpty()) list.add(it.bankCardNumber!!)
            if (!it.bankName.isNullOrEmpty()) list.add(it.bankName!!)
            if (!it.holderName.isNullOrEmpty()) list.add(it.holderName!!)
            if (!it.validDate.isNullOrEmpty()) list.add(it.validDate!!)
        }
        return list
    }

    /**
     * Only each item's card image string is kept. Null items and items with a null cardInfo are
     * skipped.
     */
    fun parseIdCard(response: OcrIdCardResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.wordsResult?.let {
            for (item in it) {
                item?.cardInfo?.let { info ->
                    if (!info.cardImage.isNullOrEmpty()) list.add(info.cardImage!!)
                }
            }
        }
        return list
    }

    fun parseLicensePlate(response: OcrLicensePlateResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.wordsResult?.let {
            for (item in it) {
                // The !! runs only when item is non-null, because isNullOrEmpty is true for a null
                // item reached through ?. and the add is then skipped.
                if (!item?.number.isNullOrEmpty()) list.add(item.number!!)
            }
        }
        return list
    }

    fun parseNumber(response: OcrNumberResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.wordsResult?.let {
            for (item in it) {
                // Uses the same null-safe check as parseLicensePlate, reading words instead of
                // number.
                if (!item?.words.isNullOrEmpty()) list.add(item.words!!)
            }
        }
        return list
    }

    /**
     * Keys are ignored and only array values are read. One named property is taken from each
     * object element, and primitives or nested non-object elements are skipped.
     */
    fun parseSmartFacial(response: OcrSmartFacialResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        for (item in response.words_result) {
            for ((key, value) in item.entrySet()) {
                if (value is JsonArray) {
                    for (element in value) {
                        if (element is JsonObject) {
                            if (element.has(StringDecoder.decode("", ""))) {
                                // asString throws if the property is a JSON object, an array with
                                // more than one element, or JSON null, and that aborts the whole
                                // parse.
                                list.add(element.get(StringDecoder.decode("", "")).asString)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    fun parseGeneral(response: OcrResponse?): List<String> {
        if (response == null) return emptyList()
        // Unlike the other functions, nothing is filtered here: the list has exactly one entry per
        // words_result item, empty strings included. A null words_result gives an empty list.
        return response.words_result?.map { it.words } ?: emptyList()
    }

    fun parseMedical(response: OcrMedialResponse?): List<String> {
        if (response == null) return emptyList()
        // Here words_result is a single JsonObject rather than a list, so only one level of
        // key-to-array nesting is walked before the same property lookup as parseSmartFacial.
        val words = response.words_result ?: return emptyList()
        val list = ArrayList<String>()
        for ((key, value) in words.entrySet()) {
            if (value is JsonArray) {
                for (item in value) {
                    if (item is JsonObject) {
                        if (item.has(StringDecoder.decode("", ""))) {
                            list.add(item.get(StringDecoder.decode("", "")).asString)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Reads word through the item's nested words object. A null at any level, or an empty string,
     * adds nothing.
     */
    fun parseOffice(response: OcrOfficeResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.results?.let {
            for (item in it) {
                item?.words?.word?.let { str ->
                   if (str.isNotEmpty()) list.add(str)
                }
            }
        }
        return list
    }

    fun parseSeal(response: OcrSealResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        response.result?.let {
            for (item in it) {
                // For each seal, the major text is added before its minor texts. A result with two
                // seals therefore gives major1, its minors, then major2 and its minors.
                item?.major?.words?.let { if (it.isNotEmpty()) list.add(it) }
                item?.minor?.let { minors ->
                    for (minor in minors) {
                       minor?.words?.let { if (it.isNotEmpty()) list.add(it) }
                    }
                }
            }
        }
        return list
    }

    fun parseTable(response: OcrTableResponse?): List<String> {
        if (response == null) return emptyList()
        val list = ArrayList<String>()
        // For each table, all of its header texts come first. Then each body cell adds its own
        // words, followed by the word of each of its contents.
        response.tablesResult?.let {
            for (item in it) {
                item?.header?.let { headers ->
                    for (header in headers) {
                        header?.words?.let { if (it.isNotEmpty()) list.add(it) }
                    }
                }
                item?.body?.let { bodies ->
                    for (body in bodies) {
                        body?.words?.let { if (it.isNotEmpty()) list.add(it) }
                        body?.contents?.let { contents ->
                            for (content in contents) {
                                content?.word?.let { if (it.isNotEmpty()) list.add(it) }
                            }
                        }
                    }
                }
            }
        }
        return list
    }
}
