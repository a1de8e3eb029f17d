/*
 * Two constants in declaration order, so HOME has ordinal 0 and BUY_TICKET has ordinal 1.
 */
package client.mobile.core.utils

/**
 * 主页要切换到的底部标签
 */
enum class Tab {
    HOME,
    BUY_TICKET
}
