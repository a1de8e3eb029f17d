/*
 * Declares a view model that adds no state or behaviour to its base class.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
