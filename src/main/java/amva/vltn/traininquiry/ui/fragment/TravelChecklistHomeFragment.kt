/*
 * Shows the travel checklist categories from TravelChecklistCategories.all in a two-column grid
 * and opens TravelChecklistDetailActivity with the tapped category's key and display name. The
 * isTab argument from newInstance hides the back button when the page is used as a tab; otherwise
 * the back button finishes the hosting activity. The category list is handed to the adapter once,
 * when the adapter is first created, and is not reloaded on resume.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.TravelChecklistCategories
import amva.vltn.hcgtlttx.ui.adapter.TravelChecklistCategoryAdapter
import amva.vltn.traininquiry.ui.activity.TravelChecklistDetailActivity
import util.text.codec.StringDecoder

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.peltenia.video.databinding.FragmentTravelChecklistHomeBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TravelChecklistHomeFragment : BaseFragment1<BaseViewModel, FragmentTravelChecklistHomeBinding>() {
    /**
     * Falls back to true when arguments or the key are missing, so the back button is hidden by
     * default.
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
     * The category list is passed only here, so the adapter keeps whatever the list held when it
     * was first created.
     */
    private val categoryAdapter by lazy {
        TravelChecklistCategoryAdapter(
            categories = TravelChecklistCategories.all,
            onCategoryClick = { category ->
                TravelChecklistDetailActivity.start(requireContext(), category.key, category.displayName)
            }
        )
    }

    companion object {
        private val argIsTab = StringDecoder.decode(
            "",
            ""
        )

        fun newInstance(isTab: Boolean): TravelChecklistHomeFragment =
            TravelChecklistHomeFragment().apply {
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

    /**
     * All setup runs here; the safe calls on mViewBind mean nothing is set up if the binding is
     * null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.ivBack?.isVisible = !isTab
        mViewBind?.rvCategories?.layoutManager = GridLayoutManager(requireContext(), 2)
        mViewBind?.rvCategories?.adapter = categoryAdapter
        initOnClickListeners()
    }

    /**
     * Clicks are matched by view identity, and ivBack is the only view registered, so the when has
     * a single branch; it finishes the activity directly instead of going through back handling.
     */
    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(
                ivBack
            ) { view ->
                when (view) {
                    ivBack -> {
                        activity?.finish()
                    }
                }
            }
        }
    }
}
