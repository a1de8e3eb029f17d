/*
 * A shared no-op position callback: invoke accepts an Int and does nothing with it.
 */
package amva.vltn.hcgtlttx.app.ext

import kotlin.jvm.internal.Lambda

private object BindViewPager2Lambda : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(position: Int) {

    }

}
