// Stand-in for the maker's safe-mode SDK checks of its own debug overrides (ignore the beginner mode, a local
// region whitelist). This build has neither override.
package com.yy.common.safe

object SafeModeChecker {
    fun isXiaobaiIgnored(): Boolean = false

    fun isLocalWhitelisted(): Boolean = false
}
