/*
 * Shows a form for entering text and picking its colour, size and opacity, then passes those
 * choices to the caller's onConfirm as one WaterParam. The colour lives in a field that preset
 * taps overwrite. The two seek bars only mirror their progress into labels until confirm reads and
 * converts them. The binding is inflated in onCreateView before any listener is attached, so every
 * handler assumes it exists. Cancel closes without calling back.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.data.model.bean.WaterParam
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogAddWaterBinding
import util.text.codec.StringDecoder

/**
 * onConfirm defaults to a no-op, so a dialog built without it still closes on confirm but delivers
 * nothing.
 */
class ScanSetWaterDialog(private val onConfirm: (WaterParam) -> Unit = {}) : DialogFragment() {
    private lateinit var binding: DialogAddWaterBinding
    // This is the colour sent if the user confirms without tapping any preset; selectPreset
    // replaces it.
    private var color = Color.parseColor(StringDecoder.decode("", ""))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background with a full-width, wrap-height layout lets the inflated
        // view supply the visible shape, centred on screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddWaterBinding.inflate(inflater, container, false)
        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvDefault.setOnClickListener {
            selectPreset(0)
        }
        binding.tvWhite.setOnClickListener {
            selectPreset(1)
        }
        binding.tvBlue.setOnClickListener {
            selectPreset(2)
        }
        binding.tvYellow.setOnClickListener {
            selectPreset(3)
        }
        binding.tvRed.setOnClickListener {
            selectPreset(4)
        }
        binding.tvGreen.setOnClickListener {
            selectPreset(5)
        }
        // Both seek bar listeners only echo the raw progress as text; size and alpha are derived
        // from it only at confirm.
        binding.seekbarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                binding.tvPercent.text = "$progress"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        binding.seekbarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                binding.tvPercentAlpha.text = "$progress"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        // Reads the text, size and alpha at the moment of the tap; the text is passed as entered,
        // even when empty.
        binding.tvConfirm.setOnClickListener {
            val waterString = binding.etWater.text.toString()
            val percentage = binding.seekbarSize.progress
            // Alpha from the seek bar, kept within 0.1..1.0
            val percentageAlpha: Float = when {
                // For example, progress 5 gives 0.1, progress 50 gives 0.5 and progress 100 gives
                // 1.0.
                binding.seekbarAlpha.progress < 10 -> 0.1f
                binding.seekbarAlpha.progress > 100 -> 1.0f
                else -> binding.seekbarAlpha.progress.toFloat() / 100
            }
            // The callback is invoked first, and the dialog is dismissed after it returns.
            onConfirm.invoke(
                WaterParam(
                    waterString,
                    color,
                    percentageAlpha,
                    progressToValue(percentage)
                )
            )
            dismiss()
        }
    }

    // Indexes 0 to 5 match the six colour buttons wired above, and any other index falls to the
    // last branch. The colour is set before the checkmarks update.
    private fun selectPreset(index: Int) {
        color = when (index) {
            0 -> Color.parseColor(StringDecoder.decode("", ""))
            1 -> Color.WHITE
            2 -> Color.parseColor(StringDecoder.decode("", ""))
            3 -> Color.parseColor(StringDecoder.decode("", ""))
            4 -> Color.parseColor(StringDecoder.decode("", ""))
            5 -> Color.parseColor(StringDecoder.decode("", ""))
            else -> Color.parseColor(StringDecoder.decode("", ""))
        }
        updateVisibility(index)
    }

    private fun updateVisibility(index: Int) {
        // Index 0 hides every checkmark because the default button has no checkmark view here;
        // each of 1 to 5 shows only its own.
        binding.ivWhiteChecked.isVisible = index == 1
        binding.ivBlueChecked.isVisible = index == 2
        binding.ivYellowChecked.isVisible = index == 3
        binding.ivRedChecked.isVisible = index == 4
        binding.ivGreenChecked.isVisible = index == 5
    }

    // Below 10 gives 10, above 100 gives 30, otherwise 10 plus a fifth of the progress
    private fun progressToValue(progress: Int): Float {
        // For example, progress 50 gives 10 + 50 * 20 / 100 = 20, progress 10 gives 12, progress 9
        // gives 10 and progress 100 gives 30.
        return when {
            progress < 10 -> 10f
            progress > 100 -> 30f
            else -> 10f + (progress.toFloat() * 20 / 100)
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }
}
