/*
 * Models a JSON response that describes detected tables, parsed with Gson, where each
 * @SerializedName key maps a snake_case JSON field onto these nested data classes. The tree runs
 * from the root response to its tables, then to each table's body cells, header entries, footer
 * and corner points. Every property is nullable, so a key missing from the JSON leaves that
 * property null instead of stopping the parse. Each class replaces the generated toString with a
 * StringBuilder that puts text from StringDecoder.decode between its field values, and lists print
 * through their elements' own toString, so rendering the root walks the whole tree.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName
import util.text.codec.StringDecoder

/**
 * Root of the response. tableNum is kept exactly as received, and nothing here checks it against
 * the size of tablesResult.
 */
data class OcrTableResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("table_num")
    val tableNum: Int?,
    @SerializedName("tables_result")
    val tablesResult: List<TablesResult>?
) {
    /**
     * A null field prints as the text null, because StringBuilder.append with a null object writes
     * that text. tablesResult expands through TablesResult.toString for each table.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        sb.append(logId)
        sb.append(StringDecoder.decode("", ""))
        sb.append(tableNum)
        sb.append(StringDecoder.decode("", ""))
        sb.append(tablesResult)
        sb.append("")
        return sb.toString()
    }

    /**
     * One detected table. footer has no model class, so Gson builds its entries as generic values
     * such as maps, lists, doubles and strings, and they print in those forms.
     */
    data class TablesResult(
        @SerializedName("body")
        val body: List<Body>?,
        @SerializedName("footer")
        val footer: List<Any?>?,
        @SerializedName("header")
        val header: List<Header>?,
        @SerializedName("table_location")
        val tableLocation: List<TableLocation>?
    ) {
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode("", ""))
            sb.append(body)
            sb.append(StringDecoder.decode("", ""))
            sb.append(footer)
            sb.append(StringDecoder.decode("", ""))
            sb.append(header)
            sb.append(StringDecoder.decode("", ""))
            sb.append(tableLocation)
            sb.append("")
            return sb.toString()
        }

        /**
         * One body cell, placed in the grid by the rowStart/rowEnd and colStart/colEnd pair. words
         * holds the cell's text as a single string, while contents holds separate entries, each
         * with its own polygon.
         */
        data class Body(
            @SerializedName("cell_location")
            val cellLocation: List<CellLocation>?,
            @SerializedName("col_end")
            val colEnd: Int?,
            @SerializedName("col_start")
            val colStart: Int?,
            @SerializedName("contents")
            val contents: List<Content>?,
            @SerializedName("row_end")
            val rowEnd: Int?,
            @SerializedName("row_start")
            val rowStart: Int?,
            @SerializedName("words")
            val words: String?
        ) {
            /**
             * Fields print in declaration order. Nested cellLocation and contents lists print
             * through their own element classes.
             */
            override fun toString(): String {
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("", ""))
                sb.append(cellLocation)
                sb.append(StringDecoder.decode("", ""))
                sb.append(colEnd)
                sb.append(StringDecoder.decode("", ""))
                sb.append(colStart)
                sb.append(StringDecoder.decode("", ""))
                sb.append(contents)
                sb.append(StringDecoder.decode("", ""))
                sb.append(rowEnd)
                sb.append(StringDecoder.decode("", ""))
                sb.append(rowStart)
                sb.append(StringDecoder.decode("", ""))
                sb.append(words)
                sb.append("")
                return sb.toString()
            }

            /**
             * A corner point of the cell. x and y are Int, so a fractional coordinate in the JSON
             * makes Gson fail the whole parse instead of rounding it.
             */
            data class CellLocation(
                @SerializedName("x")
                val x: Int?,
                @SerializedName("y")
                val y: Int?
            ) {
                override fun toString(): String {
                    val sb = StringBuilder()
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(x)
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(y)
                    sb.append("")
                    return sb.toString()
                }
            }

            /**
             * One text piece inside a cell, paired with the polygon points that outline it.
             */
            data class Content(
                @SerializedName("poly_location")
                val polyLocation: List<PolyLocation>?,
                @SerializedName("word")
                val word: String?
            ) {
                override fun toString(): String {
                    val sb = StringBuilder()
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(polyLocation)
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(word)
                    sb.append("")
                    return sb.toString()
                }

                /**
                 * One polygon vertex. It has the same Int-only rule as the other point classes.
                 */
                data class PolyLocation(
                    @SerializedName("x")
                    val x: Int?,
                    @SerializedName("y")
                    val y: Int?
                ) {
                    override fun toString(): String {
                        val sb = StringBuilder()
                        sb.append(StringDecoder.decode("", ""))
                        sb.append(x)
                        sb.append(StringDecoder.decode("", ""))
                        sb.append(y)
                        sb.append("")
                        return sb.toString()
                    }
                }
            }
        }

        /**
         * One header entry of the table, with its text and its outline points.
         */
        data class Header(
            @SerializedName("location")
            val location: List<Location>?,
            @SerializedName("words")
            val words: String?
        ) {
            override fun toString(): String {
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("", ""))
                sb.append(location)
                sb.append(StringDecoder.decode("", ""))
                sb.append(words)
                sb.append("")
                return sb.toString()
            }

            /**
             * A header outline point. Its structure matches CellLocation, but it is a separate
             * type, so values of the two classes never compare equal.
             */
            data class Location(
                @SerializedName("x")
                val x: Int?,
                @SerializedName("y")
                val y: Int?
            ) {
                override fun toString(): String {
                    val sb = StringBuilder()
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(x)
                    sb.append(StringDecoder.decode("", ""))
                    sb.append(y)
                    sb.append("")
                    return sb.toString()
                }
            }
        }

        /**
         * A corner point of the whole table. The table's outline is the list of these points in
         * the order Gson reads them.
         */
        data class TableLocation(
            @SerializedName("x")
            val x: Int?,
            @SerializedName("y")
            val y: Int?
        ) {
            /**
             * Prints x and then y with decoded text between them, matching the other point
             * classes.
             */
            override fun toString(): String {
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("", ""))
                sb.append(x)
                sb.append(StringDecoder.decode("", ""))
                sb.append(y)
                sb.append("")
                return sb.toString()
            }
        }
    }
}
