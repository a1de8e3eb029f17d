/*
 * Holds the ticket type, price and count as nullable strings that default to empty, and toString
 * prints any null field as the text null.
 */
package amva.vltn.hcgtlttx.data

import util.text.codec.StringDecoder

/**
 * 类描述： 票类型 bean
 */
data class TicketTypeBean(
    val ticketType: String? = "",
    val price: String? = "",
    val number: String? = ""
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + ticketType +
            StringDecoder.decode("", "") + price + StringDecoder.decode("", "") + number +
            ""
    }
}
