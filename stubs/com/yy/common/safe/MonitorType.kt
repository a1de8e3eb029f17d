package com.yy.common.safe

/** Stand-in for the maker's safe-mode SDK: what a screen-capture monitor watches for. */
enum class MonitorType {
    SCREENSHOT,
    SCREEN_RECORD
}
