/*
 * Groups a title with its subcategories; equality compares the title and the list contents.
 */
package amva.vltn.hcgtlttx.data

data class Category(
    val title: String,
    val subcategories: List<Subcategory>
)
