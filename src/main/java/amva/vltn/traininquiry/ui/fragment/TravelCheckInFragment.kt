/*
 * Shows saved travel check-in entries from TravelCheckInCache in a two-column grid, and lets the
 * user add an entry, open one for editing or delete one after confirming in a dialog. The list is
 * loaded from the cache in initData and again on every onResume, so changes saved in
 * TravelCheckInAddActivity appear when the user returns. A delete writes to the cache, reloads the
 * list at once and shows a short toast. The isTab argument set by newInstance decides whether the
 * back button is visible.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.TravelCheckInItem
import amva.vltn.hcgtlttx.ui.adapter.TravelCheckInAdapter
import client.mobile.core.utils.TravelCheckInCache
import amva.vltn.traininquiry.ui.activity.TravelCheckInAddActivity
import util.text.codec.StringDecoder

import android.app.AlertDialog
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.peltenia.video.databinding.FragmentTravelCheckInBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TravelCheckInFragment : BaseFragment1<BaseViewModel, FragmentTravelCheckInBinding>() {
    /**
     * Read lazily on first use; when there are no arguments or the key is missing it falls back to
     * true, so a fragment built without newInstance acts as a tab and hides the back button.
     */
    private val isTab by lazy {
        arguments?.getBoolean(
            StringDecoder.decode(
                "",
                ""
            ), true
        ) ?: true
    }
    /**
     * Built lazily so its click lambdas can call this fragment: a tap on an item opens its edit
     * page, and a tap on delete goes through the confirm dialog first.
     */
    private val checkInAdapter by lazy {
        TravelCheckInAdapter(
            onItemClick = { item -> launchCheckInPageFor(item) },
            onDeleteClick = { item -> showRemoveDialog(item) }
        )
    }

    companion object {
        @JvmField
        val argIsTab = StringDecoder.decode(
            "",
            ""
        )

        /**
         * The flag goes into the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(isTab: Boolean): TravelCheckInFragment =
            TravelCheckInFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        StringDecoder.decode(
                            "",
                            ""
                        ), isTab
                    )
                }
            }
    }

    override fun initData() {
        mViewBind?.ivBack?.isVisible = !isTab
        refreshList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initClickListeners()
    }

    /**
     * Reloading here picks up entries added or edited in TravelCheckInAddActivity once the user
     * comes back to this page.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    private fun initClickListeners() {
        mViewBind?.ivBack?.clickNoRepeat {
            activity?.onBackPressed()
        }
        mViewBind?.ivAdd?.clickNoRepeat {
            launchCheckInPage()
        }
    }

    private fun initRecyclerView() {
        mViewBind?.rvCheckIn?.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = checkInAdapter
        }
    }

    /**
     * The empty view and the grid are always set to opposite visibility: with zero items only the
     * empty view shows, and otherwise only the grid.
     */
    private fun refreshList() {
        val items = TravelCheckInCache.getItems(requireContext())
        checkInAdapter.submitList(items)
        mViewBind?.emptyView?.isVisible = items.isEmpty()
        mViewBind?.rvCheckIn?.isVisible = items.isNotEmpty()
    }

    private fun launchCheckInPage() {
        TravelCheckInAddActivity.start(requireContext())
    }

    private fun launchCheckInPageFor(item: TravelCheckInItem) {
        TravelCheckInAddActivity.startEdit(requireContext(), item)
    }

    /**
     * Only the positive button removes the item; the negative button has a null listener, so it
     * just closes the dialog and the entry stays.
     */
    private fun showRemoveDialog(item: TravelCheckInItem) {
        AlertDialog.Builder(requireContext())
            .setTitle(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            .setMessage(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            .setPositiveButton(
                StringDecoder.decode(
                    "",
                    ""
                )
            ) { _, _ -> removeItem(item) }
            .setNegativeButton(
                StringDecoder.decode(
                    "",
                    ""
                ), null
            )
            .show()
    }

    /**
     * Deletes from the cache before refreshing, so the grid shows what is actually stored rather
     * than a locally edited list.
     */
    private fun removeItem(item: TravelCheckInItem) {
        TravelCheckInCache.deleteItem(requireContext(), item)
        refreshList()
        ToastUtils.showShort(
            StringDecoder.decode(
                "",
                ""
            )
        )
    }
}
