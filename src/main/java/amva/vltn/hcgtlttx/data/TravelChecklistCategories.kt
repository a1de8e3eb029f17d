/*
 * Supplies a fixed packing-list catalogue: standalone category identifier strings plus a list of
 * eight TravelChecklistCategory entries, each pairing a key, display name, drawable icon and its
 * suggested item names. Every string comes from StringDecoder.decode when the object is first
 * initialised, so decoding happens once and the results are shared by all callers. findByKey scans
 * all in declaration order and returns the first category whose key equals the argument by
 * content, or null when nothing matches.
 */
package amva.vltn.hcgtlttx.data

import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

/**
 * 行李清单分类数据
 */
object TravelChecklistCategories {
    // 分类标识符
    @JvmField
    val ELECTRONICS = StringDecoder.decode("", "")
    @JvmField
    val SUNDRIES = StringDecoder.decode("", "")
    /**
     * These identifiers are separate values from the key arguments inside all, so passing one to
     * findByKey finds a category only if both decode to the same text.
     */
    @JvmField
    val ESSENTIALS = StringDecoder.decode("", "")
    /**
     * Decoding runs in the object's initialiser, so an exception from StringDecoder.decode would
     * surface on first access to any member of this object.
     */
    @JvmField
    val COSMETICS = StringDecoder.decode("", "")
    /**
     * The lookup is a linear scan over eight entries, so if two keys were equal only the earlier
     * category in all could ever be returned.
     */
    @JvmField
    val MEDICINE = StringDecoder.decode("", "")
    /**
     * Item list lengths differ: the first and fourth categories hold ten names, the third and
     * eighth nine, the second seven, and the remaining three six each.
     */
    @JvmField
    val DISPOSABLES = StringDecoder.decode("", "")
    /**
     * all is a read-only List built with listOf, so callers cannot add or remove categories
     * through it, and the order shown is the order consumers iterate.
     */
    @JvmField
    val TOILETRIES = StringDecoder.decode("", "")
    /**
     * iconRes holds compile-time drawable IDs from the app's R class, with a different drawable
     * for each of the eight categories.
     */
    @JvmField
    val CLOTHES = StringDecoder.decode("", "")

    /**
     * 获取所有分类
     */
    val all: List<TravelChecklistCategory> = listOf(
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_electronics,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_sundries,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_essentials,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_cosmetics,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_medicine,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_disposables,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_toiletries,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ),
        TravelChecklistCategory(
            key = StringDecoder.decode("", ""),
            displayName = StringDecoder.decode("", ""),
            iconRes = R.drawable.travel_checklist_category_clothes,
            items = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        )
    )

    /**
     * 根据key获取分类
     */
    fun findByKey(key: String): TravelChecklistCategory? = all.find { it.key == key }
}
