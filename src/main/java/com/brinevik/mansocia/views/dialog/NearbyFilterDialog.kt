/*
 * Shows a bottom sheet where the user picks role tags, an age range, a height range, a weight
 * range and a grid switch for the nearby list. Each control starts from the value stored in
 * PreferencesManager. The seek bar listeners rewrite local range strings, the tag layout keeps the
 * selected indices, and the switch updates isGrid. Nothing is saved until OK, which writes all
 * five values, calls the caller's listener and closes. Close dismisses without saving, so the
 * stored filters stay as they were.
 */
package com.brinevik.mansocia.views.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.NearbyChoiceDialogFragmentBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.rangeseekbar.OnRangeChangedListener
import com.brinevik.rangeseekbar.RangeSeekBar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * The listener may be null, in which case OK still saves the filters and closes.
 */
class NearbyFilterDialog(private val onClickListener: OnClickListener? = null) : BottomSheetDialogFragment() {

    /**
     * Starts as true but is replaced by the stored value in onViewCreated, and is saved only when
     * OK is pressed.
     */
    private var isGrid = true

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    private lateinit var binding: NearbyChoiceDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NearbyChoiceDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated root sits inside the sheet container, so the behavior is taken from its
        // parent and expanded to show the whole form at once.
        val parent = view.parent as View

        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        isGrid = PreferencesManager(requireContext()).isGrid
        binding.yinsiSwitchButton.setChecked(isGrid)
        binding.yinsiSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            isGrid = isChecked
        }
        // The order of this list defines the indices used by the tag layout's selection, both when
        // restoring and when saving on OK.
        val roles = arrayListOf<String>("Bottom","Top","Versatile","Vers Bottom","Vers Top","其他")
        val remoteRoles = PreferencesManager(requireContext()).filterRoles
        val remoteYears = PreferencesManager(requireContext()).filterYear
        val remoteHeight = PreferencesManager(requireContext()).filterHeight
        val remoteWeight = PreferencesManager(requireContext()).filterWeight
        // Stored ranges are "min-max" or a single number: "30" splits to ["30"], so index 0 and
        // last() both give 30.
        var years = remoteYears.split("-")
        // Fall back to the default age range when the stored upper bound is above 80
        if (years.last().toFloat() > 80)
            years = arrayListOf<String>("18", "80")
        // The range listeners are attached further down, so these initial positions do not pass
        // through them, and the *Datas strings keep the stored text until a bar is moved.
        binding.yearSeekBar.setProgress(years[0].toFloat(), years.last().toFloat())
        val heights = remoteHeight.split("-")
        binding.heightSeekBar.setProgress(heights[0].toFloat(), heights.last().toFloat())
        val weights = remoteWeight.split("-")
        binding.weightSeekBar.setProgress(weights[0].toFloat(), weights.last().toFloat())

        // These local copies are captured by the OK handler and overwritten by the listeners
        // below, so OK saves either the stored text or the latest values chosen on the bars.
        var roleDatas = remoteRoles
        var yearDatas = remoteYears
        var heightDatas = remoteHeight
        var weightDatas = remoteWeight

        binding.okButton.setOnClickListener {
            // Maps the selected indices back to names in list order, for example {2, 0} becomes
            // "Bottom,Versatile". An empty selection saves an empty string.
            roleDatas = roles.filterIndexed {i, _ -> binding.flowLayout1.selectedList.contains(i) }.joinToString(separator = ",")
            PreferencesManager(requireContext()).filterRoles = roleDatas
            PreferencesManager(requireContext()).filterYear = yearDatas
            PreferencesManager(requireContext()).filterHeight = heightDatas
            PreferencesManager(requireContext()).filterWeight = weightDatas
            PreferencesManager(requireContext()).isGrid = isGrid
            // Called after every preference is written, so the caller reads the new filters.
            onClickListener?.onClick()
            this.dismiss()
        }
        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
        val adapter = object : TagAdapter<String>(roles) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return flowItem(t)
            }
        }
        val selectedList = HashSet<Int>()
        // A stored name only restores a tag on an exact match with an entry in roles.
        val roleArray = remoteRoles.split(",")
        roles.forEachIndexed { index, s ->
            if (roleArray.contains(s)){
                selectedList.add(index)
            }
        }
        // With an empty set, no tag is preselected.
        if (selectedList.isNotEmpty()){
            adapter.setSelectedList(selectedList)
        }
        binding.flowLayout1.adapter = adapter
        binding.yearSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                val minValue = leftValue.toInt()
                val maxValue = rightValue.toInt()
                // Builds the text from the smaller value first, so left 40 and right 20 gives
                // "20-40", while equal thumbs give a single number such as "30".
                binding.yearText.setText(if (minValue > maxValue) "${maxValue}-$minValue" else if (minValue < maxValue)
                    "${minValue}-$maxValue" else "$minValue"
                )
                // Reads the text back from the view. The age text has no unit, so the saved value
                // uses the same format the split above parses.
                yearDatas = binding.yearText.text.toString()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        binding.heightSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                val min = leftValue.toInt()
                val max = rightValue.toInt()
                val text:String = if (min > max) "${max}-$min" else if (min < max) "$min-$max" else "$min"
                // The unit appears only on screen, while heightDatas keeps the bare "min-max" text
                // so it parses again on the next open.
                binding.heightText.setText("${text}cm")
                heightDatas = text
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        binding.weightSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                val min = leftValue.toInt()
                val max = rightValue.toInt()
                val text: String =if (min > max) "${max}-$min" else if (min < max) "$min-$max" else "$min"
                // As with height, "kg" is for display only, and the stored text stays parseable.
                binding.weightText.setText("${text}kg")
                weightDatas = text
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
    }

    private fun roleToValue(role: String): Float {
        return when(role) {
            "0.5" -> 1f

            "1" -> 2f

            "0" -> 0f

            "其他" -> 3f

            else -> 0f
        }
    }

    private fun valueToRole(role: String): String {
        return when(role) {
            "1" -> "0.5"

            "2" -> "1"

            "0" -> "0"

            "3" -> "其他"

            else -> "0"
        }
    }

    /**
     * Builds one tag view per role, sized in dp through dip2px to at least 24 by 40 dp, with 8 dp
     * of horizontal padding and centred text.
     */
    internal fun flowItem(data: String): TextView {
        var tv = TextView(requireContext())
        tv.text = data
        tv.textSize = 12f
        tv.setTextColor(requireContext().getColor(R.color.f111111))
        tv.minHeight = dip2px(24f, tv.context)
        tv.minWidth = dip2px(40f, tv.context)
        tv.gravity = Gravity.CENTER
        tv.setBackgroundResource(R.drawable.edit_info_tag_radio_bg)
        tv.setPadding(dip2px(8f, tv.context), 0,
            dip2px(8f, tv.context), 0)
        return tv
    }

    /**
     * Implemented by the caller, and fired only after OK has saved the filters.
     */
    interface OnClickListener {
        fun onClick()
    }
}
