// Stand-in for the maker's safe-mode SDK: what a screen-capture monitor watches for.
package com.yy.common.safe

enum class MonitorType {
    SCREENSHOT,
    SCREEN_RECORD
}
