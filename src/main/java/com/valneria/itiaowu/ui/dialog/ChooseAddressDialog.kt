/*
 * Offers a bottom-anchored picker with three linked wheels for province, city and area. The
 * address data is read from an asset JSON file on an IO coroutine, parsed with Gson into a list of
 * Province, and then handed to initWheels on the main thread. Turning the province wheel rebuilds
 * the city names, turning the city wheel rebuilds the area names, and the area wheel only updates
 * the preview text. The three indices, the name lists and the selected strings are shared by all
 * of these steps. Confirm passes the three selected names to the registered listener and
 * dismisses.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseAddressBinding
import com.valneria.itiaowu.entity.Province
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class ChooseAddressDialog : BaseDialogFragment(
    R.layout.dialog_choose_address,
    gravity = Gravity.BOTTOM
) {

    private val binding by viewBinding(ChooseAddressBindingFactory())
    /**
     * Cancelled in onDestroy, since the coroutine runs in a standalone scope not bound to the
     * fragment.
     */
    private var loadJob: Job? = null

    /**
     * Assigned on the IO thread; initWheels checks isInitialized before touching it.
     */
    private lateinit var dataList: ArrayList<Province>

    /**
     * Indices into dataList, its cityList and that city's areaList; each name list mirrors the
     * list at its level.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var areaIndex = 0

    private val provinceNames = ArrayList<String>()
    private val cityNames = ArrayList<String>()
    private val areaNames = ArrayList<String>()

    /**
     * Stay empty when a level has no entries, so the preview may show blanks.
     */
    private var selectedProvince = ""
    private var selectedCity = ""
    private var selectedArea = ""

    /**
     * When unset, confirm simply dismisses without reporting a choice.
     */
    private var onAddressSelected: ((String, String, String) -> Unit)? = null

    fun setOnAddressSelectedListener(listener: (String, String, String) -> Unit) {
        onAddressSelected = listener
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        loadAddressData()
    }

    private fun loadAddressData() {
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Any exception from opening, reading, parsing or initWheels is swallowed here,
            // leaving the wheels empty with no error shown.
            runCatching {
                val buffer = StringBuilder()
                AppContext.instance.resources.assets
                    .open("address.json")
                    .use { inputStream ->
                        val source = inputStream.source().buffer()
                        while (true) {
                            // readUtf8Line returns null at end of stream; lines are joined with no
                            // separator.
                            val line = source.readUtf8Line() ?: break
                            buffer.append(line)
                        }
                    }
                dataList = Gson().fromJson(
                    buffer.toString(),
                    object : TypeToken<ArrayList<Province>>() {}.type
                )

                // Wheel setup touches views, so it is switched to the main dispatcher.
                withContext(Dispatchers.Main) { initWheels() }

            }
        }
    }

    /**
     * Resets every index, name list and selection first, so a repeated call starts from a clean
     * state.
     */
    private fun initWheels() {
        provinceIndex = 0
        cityIndex = 0
        areaIndex = 0
        selectedProvince = ""
        selectedCity = ""
        selectedArea = ""

        provinceNames.clear()
        cityNames.clear()
        areaNames.clear()

        if (!::dataList.isInitialized) {
            return
        }

        dataList.forEach {
            provinceNames.add(it.name)
        }
        binding.provinceWheel.setEntries(provinceNames)

        // Indexes element 0 without checks, so it needs at least one province with at least one
        // city.
        dataList[0].cityList.forEach {
            cityNames.add(it.name)
        }
        binding.cityWheel.setEntries(cityNames)

        dataList[0].cityList[0].areaList.forEach {
            areaNames.add(it.name)
        }
        binding.countyWheel.setEntries(areaNames)

        selectedProvince = provinceNames[0]
        selectedCity = cityNames[0]
        selectedArea = areaNames[0]
        binding.addressText.text = "$selectedProvince $selectedCity $selectedArea"

        // Changing province resets the lower levels through updateCities, keeping the city and
        // area names consistent with the new province.
        binding.provinceWheel.setOnWheelChangedListener { _, oldIndex, newIndex ->
            provinceIndex = newIndex
            selectedProvince = provinceNames[provinceIndex]
            updateCities()
            ILogHelper.info("ChooseAddress", "select province: $selectedProvince")
        }

        binding.cityWheel.setOnWheelChangedListener { view, oldIndex, newIndex ->
            cityIndex = newIndex
            selectedCity = cityNames[cityIndex]
            updateAreas()
            ILogHelper.info("ChooseAddress", "select city: $selectedCity")
        }

        binding.countyWheel.setOnWheelChangedListener { view, oldIndex, newIndex ->
            areaIndex = newIndex
            selectedArea = areaNames[areaIndex]
            binding.addressText.text = "$selectedProvince $selectedCity $selectedArea"
            ILogHelper.info("ChooseAddress", "select area: $selectedArea")
        }

        binding.confirmText.setDebouncedClick {
            ILogHelper.info(
                "ChooseAddress",
                "confirm: $selectedProvince $selectedCity $selectedArea"
            )
            onAddressSelected?.invoke(selectedProvince, selectedCity, selectedArea)
            dismiss()
        }

        // Moves the province wheel back to its first entry after the listeners are attached.
        binding.provinceWheel.setCurrentIndex(0)
    }

    /**
     * For example, choosing province index 2 refills cityNames from dataList[2].cityList and
     * resets cityIndex to 0.
     */
    private fun updateCities() {
        cityIndex = 0
        cityNames.clear()

        val cityList = dataList[provinceIndex].cityList
        cityList.forEach {
            cityNames.add(it.name)
        }
        binding.cityWheel.setEntries(cityNames)

        // With no cities there is nothing to take areas from, so the area level is cleared here as
        // well.
        if (cityList.isEmpty()) {
            selectedCity = ""
            areaNames.clear()
            areaIndex = 0
            selectedArea = ""
            binding.countyWheel.setEntries(areaNames)
            binding.addressText.text = "$selectedProvince $selectedCity $selectedArea"
        } else {
            // This branch only repositions the city wheel; it does not itself update selectedCity,
            // areaNames or the preview text.
            binding.cityWheel.setCurrentIndex(cityIndex)
        }
    }

    /**
     * Reads from the current provinceIndex and cityIndex, so the province must be set before the
     * city.
     */
    private fun updateAreas() {
        areaIndex = 0
        areaNames.clear()

        dataList[provinceIndex].cityList[cityIndex].areaList.forEach {
            areaNames.add(it.name)
        }
        binding.countyWheel.setEntries(areaNames)

        // An empty area list leaves selectedArea blank instead of indexing into it.
        if (areaNames.isEmpty()) {
            selectedArea = ""
        } else {
            selectedArea = areaNames[areaIndex]
            binding.countyWheel.setCurrentIndex(areaIndex)
        }
        binding.addressText.text = "$selectedProvince $selectedCity $selectedArea"
    }

    override fun onDestroy() {
        // Cancel the loader before the fragment is torn down so that it does not reach initWheels
        // afterwards.
        loadJob?.cancel()
        super.onDestroy()
    }

    /**
     * Binds to requireView(), so it is only valid after the dialog view is created.
     */
    private class ChooseAddressBindingFactory : (Fragment) -> DialogChooseAddressBinding {
        override fun invoke(fragment: Fragment): DialogChooseAddressBinding {
            return DialogChooseAddressBinding.bind(fragment.requireView())
        }
    }
}
