/*
 * Lists the six destinations a tapped home banner can lead to.
 */
package amva.vltn.hcgtlttx.data

/**
 * 首页Banner点击后的去向
 */
enum class BannerAction {
    TRAVEL_TIPS,
    TRAVEL_MEMORY,
    SCHEDULE_REMINDER,
    TRAVEL_CHECK_IN,
    SCENIC_SPOT,
    CUSTOM
}
