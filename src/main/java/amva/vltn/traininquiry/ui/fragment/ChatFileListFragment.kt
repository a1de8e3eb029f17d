/*
 * Shows one category of backed-up chat files, chosen by chatType 1 to 4, using lists held in an
 * activity-scoped BackupChatViewModel. initView reads the type from the arguments, builds a linear
 * or three-column grid list, and sends item clicks to the view model while flipping each model's
 * selected flag. createObserver subscribes to the file LiveData for that type and to four count
 * LiveData whose value names the chat type to act on: select all, report the item count, mark
 * items backed up, or remove deleted items. The fragments share the viewModel.selectedFiles map,
 * keyed by chat type. createObserver uses viewModel and chatType, which only initView sets, so it
 * must run after initView.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.BackUpChatFile
import weather.forecast.client.viewmodel.BackupChatViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.luck.picture.lib.utils.DateUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentChatFileListBinding
import com.peltenia.video.databinding.ItemBackupChatImageBinding
import com.peltenia.video.databinding.ItemBackupChatVoiceBinding
import util.text.codec.StringDecoder
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChatFileListFragment :
    BaseFragment1<BaseViewModel, FragmentChatFileListBinding>() {
    /**
     * Scoped to the hosting activity through ViewModelProvider(requireActivity()), so every page
     * of the activity shares the file lists and selectedFiles; lateinit and assigned in initView.
     */
    private lateinit var viewModel: BackupChatViewModel
    /**
     * Stays 0 until initView reads the argument; with 0 no branch in configureAdapter or
     * createObserver matches, so no layout is registered and no file list is observed.
     */
    private var chatType = 0

    companion object {
        /**
         * Puts chatType in the arguments Bundle so it survives fragment recreation; initView reads
         * it back under the same decoded key.
         */
        fun newInstance(chatType: Int): ChatFileListFragment {
            val fragment = ChatFileListFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), chatType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registers one layout and bind callback for the current chatType: images and video share the
     * image-cell layout, while voice and documents share the row layout.
     */
    private fun BindingAdapter.configureAdapter() {
        when (chatType) {
            // 图片
            1 -> {
                addType<BackUpChatFile>(R.layout.item_backup_chat_image)
                onBind {
                    val binding = getBinding<ItemBackupChatImageBinding>()
                    val backupFile = getModel<BackUpChatFile>()

                    binding.ivState.isSelected = backupFile.selected
                    Glide.with(binding.ivCover).load(File(backupFile.path))
                        .into(binding.ivCover)

                    // The status label is visible only for files already marked hasBackup.
                    binding.tvStatus.visibility = if (backupFile.hasBackup) View.VISIBLE else View.GONE

                }
            }

            // 视频
            2 -> {
                addType<BackUpChatFile>(R.layout.item_backup_chat_image)
                onBind {
                    val binding = getBinding<ItemBackupChatImageBinding>()
                    val backupFile = getModel<BackUpChatFile>()

                    binding.ivState.isSelected = backupFile.selected
                    Glide.with(binding.ivCover).load(File(backupFile.path))
                        .into(binding.ivCover)

                    // A duration of 0 or less hides the label rather than showing a zero time.
                    if (backupFile.duration > 0L) {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = formatDuration(backupFile.duration)
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }

                    binding.tvStatus.visibility = if (backupFile.hasBackup) View.VISIBLE else View.GONE

                }
            }

            // 语音
            3 -> {
                addType<BackUpChatFile>(R.layout.item_backup_chat_voice)
                onBind {
                    val binding = getBinding<ItemBackupChatVoiceBinding>()
                    val backupFile = getModel<BackUpChatFile>()

                    binding.ivState.isSelected = backupFile.selected
                    // Shows the text after the last decoded separator; if the separator is absent,
                    // lastIndexOf gives -1 and +1 turns it into substring(0), so the whole path is
                    // shown.
                    binding.tvName.text = backupFile.path.substring(backupFile.path.lastIndexOf(StringDecoder.decode("", "")) + 1)
                    binding.tvTime.text = DateUtils.getYearDataFormat(backupFile.dateAdded)
                    binding.tvStatus.visibility = if (backupFile.hasBackup) View.VISIBLE else View.GONE

                }
            }

            // 文档
            4 -> {
                addType<BackUpChatFile>(R.layout.item_backup_chat_voice)
                onBind {
                    val binding = getBinding<ItemBackupChatVoiceBinding>()
                    val backupFile = getModel<BackUpChatFile>()

                    binding.ivState.isSelected = backupFile.selected
                    binding.tvName.text = backupFile.path.substring(backupFile.path.lastIndexOf(StringDecoder.decode("", "")) + 1)
                    // Documents get a fixed icon in place of a loaded thumbnail.
                    binding.ivCover.setImageResource(R.drawable.icon_backup_chat_doc)
                    binding.tvTime.text = DateUtils.getYearDataFormat(backupFile.dateAdded)
                    binding.tvStatus.visibility = if (backupFile.hasBackup) View.VISIBLE else View.GONE

                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        when (chatType) {
            // 图片
            1 -> {
                // The activity is the lifecycle owner, so updates arrive as long as the activity
                // lives; each emission replaces the whole list, and a null list counts as empty.
                viewModel.type1Files.observe(
                    requireActivity(),
                    Observer { files ->
                        mViewBind?.recyclerView?.models = files
                        mViewBind?.emptyView?.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
                    })
            }

            // 视频
            2 -> {
                viewModel.type2Files.observe(
                    requireActivity(),
                    Observer { files ->
                        mViewBind?.recyclerView?.models = files
                        mViewBind?.emptyView?.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
                    })
            }

            // 语音
            3 -> {
                viewModel.type3Files.observe(
                    requireActivity(),
                    Observer { files ->
                        mViewBind?.recyclerView?.models = files
                        mViewBind?.emptyView?.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
                    })
            }

            // 文档
            4 -> {
                viewModel.type4Files.observe(
                    requireActivity(),
                    Observer { files ->
                        mViewBind?.recyclerView?.models = files
                        mViewBind?.emptyView?.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
                    })
            }
        }

        // Each count LiveData carries a chat type, and a fragment reacts only when that value
        // equals its own chatType; select all is applied only when this page is resumed.
        viewModel.type1Count.observe(this) {
            if (it == chatType && isResumed) {
                mViewBind?.recyclerView?.bindingAdapter?.let { adapter -> viewModel.toggleSelectAll(it, adapter) }
            }
        }

        viewModel.type2Count.observe(this) {
            if (it == chatType && isResumed) {
                // Passes the current item count, or 0 with no binding or models, so the view model
                // can update the select state for this type.
                viewModel.updateSelectState(it, mViewBind?.recyclerView?.models?.size ?: 0)
            }
        }

        // Items of this type found in selectedFiles become hasBackup, an existing true is never
        // reset, every item is deselected, and the set is emptied so the next selection starts
        // fresh.
        viewModel.type3Count.observe(this) {
            if (it == chatType) {
                viewModel.selectedFiles[it]?.let { files ->
                    mViewBind?.recyclerView?.models?.forEach { model ->
                        if (model is BackUpChatFile) {
                            if (!model.hasBackup) {
                                model.hasBackup = files.contains(model)
                            }
                            model.selected = false
                        }
                    }
                    // Cleared only after the loop, because contains() inside the loop depends on
                    // the set.
                    files.clear()
                    mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
        }

        viewModel.type4Count.observe(this) {
            if (it == chatType) {
                val files = viewModel.selectedFiles[it]
                val dataSize = mViewBind?.recyclerView?.models?.size ?: 0
                if (files != null) {
                    if (dataSize > 0) {
                        // 倒序删除，避免下标错位
                        for (i in dataSize - 1 downTo 0) {
                            val model = mViewBind!!.recyclerView.models!![i]
                            if (model is BackUpChatFile) {
                                // For models [a, b, c] with b and c selected: i=2 removes c, then
                                // i=1 removes b, and index 0 still points at a.
                                if (files.contains(model)) {
                                    mViewBind!!.recyclerView.mutable.removeAt(i)
                                }
                            }
                        }
                        mViewBind?.recyclerView?.adapter?.notifyDataSetChanged()
                    }
                    // Cleared only after the removals, because contains() above depends on the
                    // set.
                    files.clear()
                }
                // dataSize is the count taken before any removal, so this branch runs only when
                // the list was already empty.
                if (dataSize == 0) {
                    mViewBind?.emptyView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(requireActivity()).get(BackupChatViewModel::class.java)
        val args = this.arguments
        // Null when there are no arguments, which leaves chatType at 0.
        val type = args?.getInt(StringDecoder.decode("", ""))
        type?.let {
            chatType = type
        }

        // 3、4 使用线性列表，其余使用三列网格
        if (chatType == 3 || chatType == 4) {
            mViewBind?.recyclerView?.linear()?.setup {
                configureAdapter()
                onClick(
                    R.id.item,
                ) {
                    val model = getModel<BackUpChatFile>()

                    // The view model is called before model.selected flips, so it sees the item as
                    // it was before the click; modelCount gives it the total number of items.
                    viewModel.toggleFileSelection(chatType, model, this@setup.modelCount)

                    val position = modelPosition
                    model.selected = !model.selected
                    // Rebinding only the clicked position refreshes ivState without redrawing the
                    // rest of the list.
                    this@setup.notifyItemChanged(position)
                }
            }
        } else {
            mViewBind?.recyclerView?.grid(3)?.setup {
                configureAdapter()
                onClick(
                    R.id.item,
                ) {
                    val model = getModel<BackUpChatFile>()

                    viewModel.toggleFileSelection(chatType, model, this@setup.modelCount)

                    val position = modelPosition
                    model.selected = !model.selected
                    this@setup.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Truncates to whole seconds, then splits into hours, minutes and seconds; for example
     * 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s and uses the three-field pattern, while
     * 65,000 ms gives 0 h and passes 1 and 5 to the two-field pattern.
     */
    private fun formatDuration(millis: Long): String {
        // Zero or negative input returns a decoded constant without any formatting.
        if (millis <= 0) return StringDecoder.decode("", "")
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format(StringDecoder.decode("", ""), hours, minutes, seconds)
        } else {
            String.format(StringDecoder.decode("", ""), minutes, seconds)
        }
    }

}
