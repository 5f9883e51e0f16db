/*
 * Shows a bottom sheet with two linked wheels: provinces, and the cities of the selected province,
 * both read from a JSON asset when the view is created. Selecting a province reloads the city
 * wheel and resets the chosen city to that province's first city. The ok click passes
 * "province-city" to the listener and closes the sheet.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinevik.mansocia.databinding.AddressDialogBinding
import com.brinevik.mansocia.model.Address
import com.brinevik.mansocia.utils.JsonUtils

/**
 * The listener is optional; when it is null, the ok click only dismisses.
 */
class AddressDialog(private val dialogListener: DialogListener? = null) : BottomSheetDialogFragment() {
    private lateinit var binding: AddressDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AddressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)


        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hold the current selection and are captured by the listeners below. They start as
        // the first province and its first city, matching the wheels' default position 0.
        var provincesStr: String
        var cityStr: String

        /* 读取地址数据 */
        val jsonStringFromAsset = JsonUtils.loadJsonFromAsset(requireContext(), "china_address.json")
        val gson = Gson()
        val provinceType = object : TypeToken<List<Address>>() {}.type
        // The asset is parsed as a list of Address. The lines below read provinces[0] and its
        // first city, so an empty list or a first province with no cities throws here.
        val provinces = gson.fromJson<List<Address>>(jsonStringFromAsset, provinceType)
        val provinceList = provinces.map { it.name }
        val cityList = provinces[0].cityList.map { it.name }


        binding.sWheel.setData(provinceList)
        binding.sWheel.setDefaultPosition(0)
        provincesStr = provinceList[0]

        binding.ssWheel.setData(cityList)
        binding.ssWheel.setDefaultPosition(0)
        cityStr = cityList[0]


        // The index can be used on provinces because provinceList was mapped from provinces in the
        // same order.
        binding.sWheel.setOnOptionSelectedListener { index, data ->
            provincesStr = data.toString()
            val cityList = provinces[index].cityList
            val list = cityList.map { it.name }
            updateDayWheel(list)
            // The previous city belongs to another province, so the selection resets to the new
            // province's first city, which matches the reloaded wheel. A province with an empty
            // cityList throws here.
            cityStr = provinces[index].cityList[0].name
        }

        binding.ssWheel.setOnOptionSelectedListener { index, data ->
            cityStr = data.toString()
        }


        binding.ok.setOnClickListener {
            // For example, province "A" and city "B" give "A-B".
            dialogListener?.onValue("$provincesStr-$cityStr")
            dismiss()

        }

        binding.qx.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only the city wheel's data is replaced; the caller sets cityStr.
     */
    private fun updateDayWheel(cityList: List<String>) {
        binding.ssWheel.setData(cityList)
    }

    interface DialogListener {
        fun onValue(value: String)
    }
}
