/*
 * Models the JSON reply of an OCR call that can find several invoices or receipts in one image, as
 * a tree of nested data classes filled by Gson. The top-level object holds a list of detected
 * items. Each item has a box position, a score, a type string and a Result of recognized fields.
 * Each typed field of Result is a list of small wrappers that carry the read text in word, and
 * line-item fields also carry row. No method runs here: callers read the parsed tree and must
 * handle null at every level.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable because Gson creates these classes without running the Kotlin
 * constructor's null checks, so a key missing from the JSON leaves null even in a non-null type.
 * Nullable types make that visible to callers. wordsResultNum is parsed separately from
 * wordsResult, and nothing here checks that it equals the list size.
 */
data class OcrMultiInvoiceResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult?>?,
    @SerializedName("words_result_num")
    val wordsResultNum: Int?
) {
    /**
     * One detected document. left, top, width and height are Ints, so Gson rejects a fractional
     * JSON number such as 10.5 for them and fails the whole parse rather than rounding. type is a
     * plain String rather than an enum, so an unfamiliar kind still parses.
     */
    data class WordsResult(
        @SerializedName("height")
        val height: Int?,
        @SerializedName("left")
        val left: Int?,
        @SerializedName("probability")
        val probability: Double?,
        @SerializedName("result")
        val result: Result?,
        @SerializedName("top")
        val top: Int?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("width")
        val width: Int?
    ) {
        data class Result(
            @SerializedName("Agent")
            val agent: List<Agent?>?,
            @SerializedName("AmountInFiguers")
            val amountInFiguers: List<AmountInFiguer?>?,
            @SerializedName("AmountInWords")
            val amountInWords: List<AmountInWord?>?,
            @SerializedName("CallServiceSurcharge")
            val callServiceSurcharge: List<CallServiceSurcharge?>?,
            @SerializedName("CheckCode")
            val checkCode: List<Any?>?,
            @SerializedName("Checker")
            val checker: List<Checker?>?,
            @SerializedName("City")
            val city: List<City?>?,
            @SerializedName("CommodityAmount")
            val commodityAmount: List<CommodityAmount?>?,
            @SerializedName("CommodityEndDate")
            val commodityEndDate: List<Any?>?,
            @SerializedName("CommodityName")
            val commodityName: List<CommodityName?>?,
            @SerializedName("CommodityNum")
            val commodityNum: List<CommodityNum?>?,
            @SerializedName("CommodityPlateNum")
            val commodityPlateNum: List<Any?>?,
            @SerializedName("CommodityPrice")
            val commodityPrice: List<CommodityPrice?>?,
            @SerializedName("CommodityStartDate")
            val commodityStartDate: List<Any?>?,
            @SerializedName("CommodityTax")
            val commodityTax: List<CommodityTax?>?,
            @SerializedName("CommodityTaxRate")
            val commodityTaxRate: List<CommodityTaxRate?>?,
            @SerializedName("CommodityType")
            val commodityType: List<Any?>?,
            @SerializedName("CommodityUnit")
            val commodityUnit: List<CommodityUnit?>?,
            @SerializedName("CommodityVehicleType")
            val commodityVehicleType: List<Any?>?,
            @SerializedName("Date")
            val date: List<Date?>?,
            @SerializedName("Distance")
            val distance: List<Distance?>?,
            @SerializedName("DropoffTime")
            val dropoffTime: List<DropoffTime?>?,
            @SerializedName("Fare")
            val fare: List<Fare?>?,
            @SerializedName("FuelOilSurcharge")
            val fuelOilSurcharge: List<FuelOilSurcharge?>?,
            @SerializedName("InvoiceCode")
            val invoiceCode: List<InvoiceCode?>?,
            @SerializedName("InvoiceCodeConfirm")
            val invoiceCodeConfirm: List<InvoiceCodeConfirm?>?,
            @SerializedName("InvoiceDate")
            val invoiceDate: List<InvoiceDate?>?,
            @SerializedName("InvoiceNum")
            val invoiceNum: List<InvoiceNum?>?,
            @SerializedName("InvoiceNumConfirm")
            val invoiceNumConfirm: List<InvoiceNumConfirm?>?,
            @SerializedName("InvoiceType")
            val invoiceType: List<InvoiceType?>?,
            @SerializedName("InvoiceTypeOrg")
            val invoiceTypeOrg: List<InvoiceTypeOrg?>?,
            @SerializedName("Location")
            val location: List<Location?>?,
            @SerializedName("MachineCode")
            val machineCode: List<Any?>?,
            @SerializedName("NoteDrawer")
            val noteDrawer: List<NoteDrawer?>?,
            @SerializedName("OnlinePay")
            val onlinePay: List<Any?>?,
            @SerializedName("Password")
            val password: List<Password?>?,
            @SerializedName("Payee")
            val payee: List<Payee?>?,
            @SerializedName("PickupTime")
            val pickupTime: List<PickupTime?>?,
            @SerializedName("PricePerkm")
            val pricePerkm: List<PricePerkm?>?,
            @SerializedName("Province")
            val province: List<Province?>?,
            @SerializedName("PurchaserAddress")
            val purchaserAddress: List<Any?>?,
            @SerializedName("PurchaserBank")
            val purchaserBank: List<PurchaserBank?>?,
            @SerializedName("PurchaserName")
            val purchaserName: List<PurchaserName?>?,
            @SerializedName("PurchaserRegisterNum")
            val purchaserRegisterNum: List<PurchaserRegisterNum?>?,
            @SerializedName("Remarks")
            val remarks: List<Any?>?,
            @SerializedName("SellerAddress")
            val sellerAddress: List<Any?>?,
            @SerializedName("SellerBank")
            val sellerBank: List<SellerBank?>?,
            @SerializedName("SellerName")
            val sellerName: List<SellerName?>?,
            @SerializedName("SellerRegisterNum")
            val sellerRegisterNum: List<SellerRegisterNum?>?,
            @SerializedName("SheetNum")
            val sheetNum: List<SheetNum?>?,
            @SerializedName("TaxiNum")
            val taxiNum: List<TaxiNum?>?,
            @SerializedName("Time")
            val time: List<Time?>?,
            @SerializedName("TotalAmount")
            val totalAmount: List<TotalAmount?>?,
            @SerializedName("TotalFare")
            val totalFare: List<TotalFare?>?,
            @SerializedName("TotalTax")
            val totalTax: List<TotalTax?>?
        ) {
            // Each wrapper holds only the recognized text, and word is nullable. A list with one
            // entry can therefore still give no value, so check word as well as the list.
            data class Agent(
                @SerializedName("word")
                val word: String?
            )

            // Values like this one arrive as text, not numbers. Summing or comparing them needs
            // parsing, for example "12.50".toBigDecimal(), which throws NumberFormatException on
            // malformed text, so guard the call or use toBigDecimalOrNull().
            data class AmountInFiguer(
                @SerializedName("word")
                val word: String?
            )

            data class AmountInWord(
                @SerializedName("word")
                val word: String?
            )

            data class CallServiceSurcharge(
                @SerializedName("word")
                val word: String?
            )

            data class Checker(
                @SerializedName("word")
                val word: String?
            )

            data class City(
                @SerializedName("word")
                val word: String?
            )

            // row is a String, so rows compare as text: "10" sorts before "2". Convert with
            // toIntOrNull() before ordering line items, and expect null for a row that is not all
            // digits.
            data class CommodityAmount(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityName(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityNum(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityPrice(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityTax(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityTaxRate(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            data class CommodityUnit(
                @SerializedName("row")
                val row: String?,
                @SerializedName("word")
                val word: String?
            )

            // Inside Result the simple name Date resolves to this nested class, so code written
            // here that needs java.util.Date must use the qualified name. The same shadowing
            // applies to Time and Location. The word stays raw text, and no date format is parsed.
            data class Date(
                @SerializedName("word")
                val word: String?
            )

            data class Distance(
                @SerializedName("word")
                val word: String?
            )

            data class DropoffTime(
                @SerializedName("word")
                val word: String?
            )

            data class Fare(
                @SerializedName("word")
                val word: String?
            )

            data class FuelOilSurcharge(
                @SerializedName("word")
                val word: String?
            )

            // As data classes, two wrappers with the same word are equal and hash alike. For
            // example, distinct() on a list drops repeated readings of identical text, and the
            // wrappers work as set members or map keys.
            data class InvoiceCode(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceCodeConfirm(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceDate(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceNum(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceNumConfirm(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceType(
                @SerializedName("word")
                val word: String?
            )

            data class InvoiceTypeOrg(
                @SerializedName("word")
                val word: String?
            )

            data class Location(
                @SerializedName("word")
                val word: String?
            )

            data class NoteDrawer(
                @SerializedName("word")
                val word: String?
            )

            data class Password(
                @SerializedName("word")
                val word: String?
            )

            data class Payee(
                @SerializedName("word")
                val word: String?
            )

            data class PickupTime(
                @SerializedName("word")
                val word: String?
            )

            // The value is kept as text together with any unit characters the OCR returned, and no
            // numeric conversion happens here.
            data class PricePerkm(
                @SerializedName("word")
                val word: String?
            )

            data class Province(
                @SerializedName("word")
                val word: String?
            )

            data class PurchaserBank(
                @SerializedName("word")
                val word: String?
            )

            data class PurchaserName(
                @SerializedName("word")
                val word: String?
            )

            data class PurchaserRegisterNum(
                @SerializedName("word")
                val word: String?
            )

            data class SellerBank(
                @SerializedName("word")
                val word: String?
            )

            data class SellerName(
                @SerializedName("word")
                val word: String?
            )

            data class SellerRegisterNum(
                @SerializedName("word")
                val word: String?
            )

            // Counts are text too: "1".toIntOrNull() gives 1, while a misread value such as "l"
            // gives null instead of throwing, so prefer the OrNull conversions when reading these
            // fields.
            data class SheetNum(
                @SerializedName("word")
                val word: String?
            )

            data class TaxiNum(
                @SerializedName("word")
                val word: String?
            )

            // Time, Date, PickupTime and DropoffTime are separate lists, and nothing here joins
            // them into a single timestamp. Combining them is up to the caller and depends on
            // which lists are present.
            data class Time(
                @SerializedName("word")
                val word: String?
            )

            data class TotalAmount(
                @SerializedName("word")
                val word: String?
            )

            data class TotalFare(
                @SerializedName("word")
                val word: String?
            )

            // TotalTax, TotalAmount, CommodityTax and the other amount fields are independent
            // strings. No check here ensures that a total equals the sum of its lines, so callers
            // that need agreement must parse and compare them.
            data class TotalTax(
                @SerializedName("word")
                val word: String?
            )
        }
    }
}
