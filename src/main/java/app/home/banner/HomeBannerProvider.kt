/*
 * Builds the home screen banner list from a string-array resource. Each title read from
 * R.array.home_banner_titles is looked up in two fixed maps: one gives its navigation action and
 * the other its drawable. A title becomes a HomneBannerItem only when both lookups succeed. Both
 * maps are built once, when the object is first used, and every call shares them, so a title must
 * match its keys exactly.
 */
package app.home.banner

import amva.vltn.hcgtlttx.data.BannerAction
import amva.vltn.hcgtlttx.data.HomneBannerItem
import android.content.Context
import android.util.Log
import util.text.codec.StringDecoder
import com.tjxrrj.hcgtlttx.R

/**
 * 首页 banner 数据提供者
 *
 * - 标题从 `R.array.home_banner_titles` 读取（顺序与字符串资源一致）
 * - 标题 → 跳转动作映射固定在本类 [actionByTitle]
 * - 标题 → 本地图标资源映射固定在本类 [iconByTitle]
 */
object HomeBannerProvider {

    /**
     * 标题 → 跳转动作的映射表。
     */
    private val actionByTitle: Map<String, BannerAction> = mapOf(
        StringDecoder.decode("", "") to BannerAction.TRAVEL_TIPS,
        StringDecoder.decode("", "") to BannerAction.TRAVEL_MEMORY,
        StringDecoder.decode("", "") to BannerAction.SCHEDULE_REMINDER,
        StringDecoder.decode("", "") to BannerAction.TRAVEL_CHECK_IN,
        StringDecoder.decode("", "") to BannerAction.SCENIC_SPOT
    )

    /**
     * 标题 → 本地图标资源的映射表。
     * 与字符串资源中的 key (StringDecoder.decode 结果) 一一对应。
     */
    private val iconByTitle: Map<String, Int> = mapOf(
        StringDecoder.decode("", "") to R.drawable.ic_home_banner_travel_tips,
        StringDecoder.decode("", "") to R.drawable.ic_home_banner_travel_memory,
        StringDecoder.decode("", "") to R.drawable.ic_home_banner_schedule_reminder,
        StringDecoder.decode("", "") to R.drawable.ic_home_banner_travel_check_in,
        StringDecoder.decode("", "") to R.drawable.ic_home_banner_scenic_spot
    )

    /**
     * 读取并组装 banner 数据。
     * - 标题集合从字符串资源读取
     * - 顺序与资源一致
     * - 标题 → 动作或图标映射缺失时只丢该 banner + Log.w，不崩溃
     */
    fun loadBannerItems(context: Context): List<HomneBannerItem> {
        val titles = context.resources.getStringArray(R.array.home_banner_titles)
        // mapNotNull keeps the resource order and drops each title that yields null, so the result
        // can be shorter than the array, or empty when the array is empty or no title matches.
        return titles.mapNotNull { title ->
            val action = actionByTitle[title]
            val iconRes = iconByTitle[title]
            // A title missing from either map is logged as a warning, with the title inside the
            // message, and is skipped instead of throwing.
            if (action == null || iconRes == null) {
                Log.w(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + title + StringDecoder.decode("", "")
                )
                null
            } else {
                HomneBannerItem(title = title, imageRes = iconRes, action = action)
            }
        }
    }
}
