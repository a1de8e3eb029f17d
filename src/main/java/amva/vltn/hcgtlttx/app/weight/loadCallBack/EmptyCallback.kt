package amva.vltn.hcgtlttx.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.tjxrrj.hcgtlttx.R

/** LoadSir state of a page: empty. */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty
}
