package com.yy.common.safe

/**
 * Stand-in for the maker's safe-mode SDK checks of its own debug overrides (ignore the beginner
 * mode, a local region whitelist). This build has neither override.
 */
object SafeModeChecker {
    fun isXiaobaiIgnored(): Boolean = false

    fun isLocalWhitelisted(): Boolean = false
}
