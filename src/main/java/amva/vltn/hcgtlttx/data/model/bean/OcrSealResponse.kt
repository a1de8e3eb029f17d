/*
 * Models a JSON response parsed with Gson. The top level carries a log id, a list of Result
 * entries and a count. Each Result nests a Location box, one Major reading and a list of Minor
 * readings. Every field is nullable, so keys missing from the JSON leave nulls instead of failing
 * the parse. Each class's toString joins StringDecoder.decode output with its field values, and
 * the outer strings pull in the nested ones.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

import util.text.codec.StringDecoder

data class OcrSealResponse(
    @SerializedName("log_id")
    val logId: String?,
    @SerializedName("result")
    val result: List<Result?>?,
    @SerializedName("result_num")
    val resultNum: Int?
) {
    /**
     * String templates render any null field as the text "null". The result list prints through
     * List.toString, which calls each Result.toString, so one call prints the whole tree.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                "$logId" +
                StringDecoder.decode("", "") +
                "$result" +
                StringDecoder.decode("", "") +
                "$resultNum" +
                ""
    }

    /**
     * One detected item. The minor list may itself be null or hold null elements, and both cases
     * print as "null".
     */
    data class Result(
        @SerializedName("location")
        val location: Location?,
        @SerializedName("major")
        val major: Major?,
        @SerializedName("minor")
        val minor: List<Minor?>?,
        @SerializedName("probability")
        val probability: Double?,
        @SerializedName("type")
        val type: String?
    ) {
        override fun toString(): String {
            return StringDecoder.decode("", "") +
                    "$location" +
                    StringDecoder.decode("", "") +
                    "$major" +
                    StringDecoder.decode("", "") +
                    "$minor" +
                    StringDecoder.decode("", "") +
                    "$probability" +
                    StringDecoder.decode("", "") +
                    "$type" +
                    ""
        }

        /**
         * Four integers taken exactly as parsed, with no range or consistency checks between left,
         * top, width and height.
         */
        data class Location(
            @SerializedName("height")
            val height: Int?,
            @SerializedName("left")
            val left: Int?,
            @SerializedName("top")
            val top: Int?,
            @SerializedName("width")
            val width: Int?
        ) {
            override fun toString(): String {
                return StringDecoder.decode("", "") +
                        "$height" +
                        StringDecoder.decode("", "") +
                        "$left" +
                        StringDecoder.decode("", "") +
                        "$top" +
                        StringDecoder.decode("", "") +
                        "$width" +
                        ""
            }
        }

        /**
         * One probability and words pair. Minor has the same shape but appears as a list inside
         * Result.
         */
        data class Major(
            @SerializedName("probability")
            val probability: Double?,
            @SerializedName("words")
            val words: String?
        ) {
            override fun toString(): String {
                return StringDecoder.decode("", "") +
                        "$probability" +
                        StringDecoder.decode("", "") +
                        "$words" +
                        ""
            }
        }

        data class Minor(
            @SerializedName("probability")
            val probability: Double?,
            @SerializedName("words")
            val words: String?
        ) {
            override fun toString(): String {
                // Follows the same join order as Major: probability, then words.
                return StringDecoder.decode("", "") +
                        "$probability" +
                        StringDecoder.decode("", "") +
                        "$words" +
                        ""
            }
        }
    }
}
