/*
 * Shows one category of backed-up chat files in a RecyclerView, chosen by an integer type from the
 * fragment arguments: types 1 and 2 use a three-column grid of image cells, and types 3 and 4 use
 * a linear list of rows. A MyBackupChatViewModel scoped to the activity holds the content
 * LiveData, the selection mode and the per-type selected lists, so every fragment of that activity
 * shares them. Several count LiveData carry a type index, and each observer here acts only when
 * that index equals this fragment's fileType. createObserver relies on initView having already
 * assigned viewModel and fileType.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.BackUpChatFile
import weather.forecast.client.viewmodel.MyBackupChatViewModel
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.model.PictureSelector
import com.luck.picture.lib.utils.DateUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentChatFileListBinding
import com.peltenia.video.databinding.ItemBackupChatImageBinding
import com.peltenia.video.databinding.ItemBackupChatVoiceBinding
import media.image.picker.glide.engine.GlideEngine
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.io.File

class MyChatFileListFragment : BaseFragment1<BaseViewModel, FragmentChatFileListBinding>() {

    companion object {
        /**
         * Puts the type into the arguments bundle so it is kept when the fragment is recreated;
         * initView reads it back with the same key.
         */
        fun newInstance(fileType: Int): MyChatFileListFragment {
            return MyChatFileListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(StringDecoder.decode("", ""), fileType)
                this.arguments = bundle
            }
        }
    }

    /**
     * Obtained from the activity's ViewModelProvider in initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MyBackupChatViewModel
    /**
     * Stays 0 if the argument is missing, and then setUpRecyclerView registers no item type and
     * initView picks the grid layout.
     */
    private var fileType = 0

    /**
     * Registers exactly one BackUpChatFile layout and binder for types 1 to 4; any other value
     * leaves the adapter with no type.
     */
    private fun setUpRecyclerView(adapter: BindingAdapter) {
        when (fileType) {
            1 -> {
                adapter.addType<BackUpChatFile>(R.layout.item_backup_chat_image)
                adapter.onBind {
                    val binding = getBinding<ItemBackupChatImageBinding>()
                    val model = getModel<BackUpChatFile>()
                    // The selection badge is visible only while the view model reports select-all
                    // mode, and its selected state mirrors the model's own flag.
                    binding.ivState.isVisible = viewModel.isSelectAll()
                    binding.ivState.isSelected = model.selected
                    Glide.with(binding.ivCover).load(File(model.path)).into(binding.ivCover)
                    binding.tvStatus.visibility = View.GONE
                }
            }

            2 -> {
                adapter.addType<BackUpChatFile>(R.layout.item_backup_chat_image)
                adapter.onBind {
                    val binding = getBinding<ItemBackupChatImageBinding>()
                    val model = getModel<BackUpChatFile>()
                    binding.ivState.isVisible = viewModel.isSelectAll()
                    binding.ivState.isSelected = model.selected
                    Glide.with(binding.ivCover).load(File(model.path)).into(binding.ivCover)
                    // The duration label appears only for a positive duration, so clips with no
                    // length show no label.
                    if (model.duration > 0) {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = formatDuration(model.duration)
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                    binding.tvStatus.visibility = View.GONE
                }
            }

            3 -> {
                adapter.addType<BackUpChatFile>(R.layout.item_backup_chat_voice)
                adapter.onBind {
                    val binding = getBinding<ItemBackupChatVoiceBinding>()
                    val model = getModel<BackUpChatFile>()
                    binding.ivState.isVisible = viewModel.isSelectAll()
                    binding.ivState.isSelected = model.selected
                    // Takes the text after the last separator; if the separator is absent,
                    // lastIndexOf gives -1, the start index becomes 0 and the whole path is shown.
                    binding.tvName.text =
                        model.path.substring(model.path.lastIndexOf(StringDecoder.decode("", "")) + 1)
                    binding.tvTime.text = DateUtils.getYearDataFormat(model.dateAdded)
                    // Only this type shows the status badge, driven by hasBackup, which the
                    // photoCountLiveData observer sets.
                    binding.tvStatus.visibility = if (model.hasBackup) View.VISIBLE else View.GONE
                }
            }

            4 -> {
                adapter.addType<BackUpChatFile>(R.layout.item_backup_chat_voice)
                adapter.onBind {
                    val binding = getBinding<ItemBackupChatVoiceBinding>()
                    val model = getModel<BackUpChatFile>()
                    binding.ivState.isVisible = viewModel.isSelectAll()
                    binding.ivState.isSelected = model.selected
                    binding.tvName.text =
                        model.path.substring(model.path.lastIndexOf(StringDecoder.decode("", "")) + 1)
                    // Documents have no thumbnail, so every row gets the same fixed icon.
                    binding.ivCover.setImageResource(R.drawable.icon_backup_chat_doc)
                    binding.tvTime.text = DateUtils.getYearDataFormat(model.dateAdded)
                    binding.tvStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping any sub-second remainder. For
     * example, 3,725,000 ms becomes 3725 s, which is 1 h 2 min 5 s and uses the three-value
     * format, while 125,000 ms becomes 0 h 2 min 5 s and uses the two-value format.
     */
    private fun formatDuration(duration: Long): String {
        if (duration <= 0) return StringDecoder.decode("", "")
        val totalSeconds: Long = duration / 1000
        val hours: Long = totalSeconds / 3600
        val minutes: Long = (totalSeconds % 3600) / 60
        val seconds: Long = totalSeconds % 60
        return if (hours > 0) {
            String.format(StringDecoder.decode("", ""), hours, minutes, seconds)
        } else {
            String.format(StringDecoder.decode("", ""), minutes, seconds)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only the content stream matching this fragment's type is observed, so each page receives
        // just its own list.
        when (fileType) {
            1 -> viewModel.photosLiveData().observe(viewLifecycleOwner) {
                updateAllList(it)
            }
            2 -> viewModel.videosLiveData().observe(viewLifecycleOwner) {
                updateImageList(it)
            }
            3 -> viewModel.audiosLiveData().observe(viewLifecycleOwner) {
                updateVoiceList(it)
            }
            4 -> viewModel.docsLiveData().observe(viewLifecycleOwner) {
                updateDocList(it)
            }
        }
        // When the index matches and this page is resumed, the view model performs select-all
        // against this page's adapter; a page that is not resumed ignores it.
        viewModel.totalCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType && isResumed()) {
                mViewBind?.recyclerView?.bindingAdapter?.let { adapter ->
                    viewModel.selectAll(currentIndex, adapter)
                }
            }
        }
        viewModel.videoCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType && isResumed()) {
                // Reports the current item count, or 0 when there are no models, so the view model
                // can update its select-all state for this type.
                viewModel.updateSelectAllState(currentIndex, mViewBind?.recyclerView?.models?.size ?: 0)
            }
        }
        // Clears every item's selected flag and redraws the whole list, leaving hasBackup
        // untouched.
        viewModel.audioCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType && isResumed()) {
                mViewBind?.recyclerView?.models?.forEach { model ->
                    if (model is BackUpChatFile) {
                        model.selected = false
                    }
                }
                mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.photoCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType) {
                // Stops here if the view model holds no selected list for this index.
                val selectFileList: ArrayList<BackUpChatFile> =
                    viewModel.selectedLists().get(currentIndex) ?: return@observe
                mViewBind?.recyclerView?.models?.forEach { model ->
                    if (model is BackUpChatFile) {
                        // hasBackup only goes from false to true, so items marked earlier keep
                        // their badge. contains relies on BackUpChatFile equality.
                        if (!model.hasBackup) {
                            model.hasBackup = selectFileList.contains(model)
                        }
                        model.selected = false
                    }
                }
                // Empties the list returned by selectedLists() for this index, after its contents
                // were used to mark the items.
                selectFileList.clear()
                mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
        // Removes every model that appears in the selected list for this index, then empties that
        // list.
        viewModel.docCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType) {
                val selectFileList: ArrayList<BackUpChatFile>? = viewModel.selectedLists().get(currentIndex)
                // This count is taken before any removal, and the empty-view check below uses this
                // earlier count.
                val size = mViewBind?.recyclerView?.models?.size ?: 0
                if (selectFileList != null) {
                    if (size > 0) {
                        // Walk backwards so removals do not shift the remaining indices
                        for (index in size - 1 downTo 0) {
                            val model = mViewBind!!.recyclerView.models!![index]
                            if (model is BackUpChatFile && selectFileList.contains(model)) {
                                mViewBind!!.recyclerView.mutable.removeAt(index)
                            }
                        }
                        mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
                    }
                    selectFileList.clear()
                }
                if (size == 0) {
                    mViewBind?.emptyView?.visibility = View.VISIBLE
                }
            }
        }
        // Only redraws the list; models and selection are not changed here.
        viewModel.otherCountLiveData().observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex != null && currentIndex == fileType) {
                mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the adapter's models with the new list and shows the empty view for a null or empty
     * list. The other three update methods do the same.
     */
    private fun updateAllList(list: List<Any>?) {
        mViewBind?.recyclerView?.models = list
        mViewBind?.emptyView?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE

    }

    private fun updateImageList(list: List<Any>?) {
        mViewBind?.recyclerView?.models = list
        mViewBind?.emptyView?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateVoiceList(list: List<Any>?) {
        mViewBind?.recyclerView?.models = list
        mViewBind?.emptyView?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateDocList(list: List<Any>?) {
        mViewBind?.recyclerView?.models = list
        mViewBind?.emptyView?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Takes the view model from the activity so it is shared with sibling fragments, and reads the
     * type before choosing the layout manager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity())[MyBackupChatViewModel::class.java]
        fileType = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        when (fileType) {
            3, 4 -> mViewBind?.recyclerView?.linear()
            else -> mViewBind?.recyclerView?.grid(3)
        }?.apply {
            setup {
                setUpRecyclerView(this)
                // Clicks are handled on the view with id item inside each row or cell.
                onItemClick(R.id.item) {
                    // In selection mode a click toggles the item instead of opening a preview
                    if (viewModel.isSelectAll()) {
                        val model = getModel<BackUpChatFile>()
                        // The view model receives the model before its flag is flipped, together
                        // with the total item count, and only the clicked position is redrawn.
                        viewModel.toggleSelection(fileType, model, modelCount)
                        model.selected = !model.selected
                        notifyItemChanged(modelPosition)
                        return@onItemClick
                    }
                    // Outside selection mode, types 1 to 3 open a preview of the clicked file
                    // alone, and clicks on type 4 do nothing.
                    when (fileType) {
                        1, 2, 3 -> {
                            val selector: PictureSelector = PictureSelector.create(requireContext())
                            val previewModel = selector.openPreview()
                            previewModel.setImageEngine(GlideEngine.create())
                            val file = getModel<BackUpChatFile>()
                            val localMedia = LocalMedia(
                                path = file.path,
                                realPath = file.path,
                                duration = file.duration,
                                mimeType = file.mimeType
                            )
                            // Deleting and long-press download are turned off inside the preview.
                            previewModel.isDisplayDelete(false)
                            previewModel.isLongPressDownload(false)
                            // Index 0 selects the only entry in the one-element list.
                            previewModel.forPreview(0, arrayListOf(localMedia))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only calls the superclass; this fragment releases nothing of its own here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
