/*
 * Exposes the package key from AppPackageHelper, falling back to an empty string when it is null.
 */
package amva.vltn.traininquiry.ui.fragment

import client.mobile.core.utils.AppPackageHelper

fun defaultValue(): String {
    return getValue()
}

private fun getValue(): String = AppPackageHelper.getPackageKey() ?: ""
