/*
 * A bottom-sheet picker for country or region: onViewReady wires dismissal and then calls
 * loadCountries. loadCountries reads country.json on the IO dispatcher and parses it on the main
 * thread. It fills the wheel with labels and wires the confirm button only after the data has
 * parsed successfully. On confirm, the label and value of the current selection go to the listener
 * and the dialog closes.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.readAssetFile
import com.valneria.itiaowu.common.functions.setFragmentTransparentStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickDebounce
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogEthnicGroupSelectBinding
import com.valneria.itiaowu.entity.ExamRegisterInfo
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 国家选择
 */
class CountrySelectDialog : BaseDialogFragment(
	R.layout.dialog_ethnic_group_select,
	R.style.common_dialog_style,
	fullWidth = true,
	gravity = Gravity.BOTTOM,
	animationRes = R.style.BottomDialogAnim
) {

	private val binding by viewBinding(CountrySelectBindingFactory())

	/**
	 * These defaults are reported if the user confirms without turning the wheel; nothing ties
	 * them to the loaded list.
	 */
	private var selectedCountry = "中国"
	private var selectedIndex = 1

	class CountrySelectBindingFactory : (Fragment) -> DialogEthnicGroupSelectBinding {
		override fun invoke(fragment: Fragment): DialogEthnicGroupSelectBinding {
			return DialogEthnicGroupSelectBinding.bind(fragment.requireView())
		}
	}

	private var countries: ArrayList<ExamRegisterInfo>? = null
	/**
	 * Holds one label per parsed country in the same order, so a wheel position indexes both
	 * lists.
	 */
	private var labels: ArrayList<String> = arrayListOf()

	private var onConfirmListener: ((String, Int) -> Unit)? = null
	/**
	 * If no listener is set, confirming only dismisses.
	 */
	fun setOnConfirmListener(listener: (String, Int) -> Unit) {
		onConfirmListener = listener
	}

	private fun loadCountries() {
		lifecycleScope.launch(Dispatchers.IO) {
			val countryJson = readAssetFile("country.json")
			// With an empty asset the wheel stays empty and confirm is never wired, so only Cancel
			// or a tap outside closes the dialog.
			if (countryJson.isEmpty()) {
				withContext(Dispatchers.Main) {
					showDefaultToast("数据错误")
				}
				return@launch
			}
			// Parsing and view updates happen here on Main because the binding touches views.
			withContext(Dispatchers.Main) {
				try {
					//解析读取到的数据
					val token: TypeToken<ArrayList<ExamRegisterInfo>> =
						object : TypeToken<ArrayList<ExamRegisterInfo>>() {}
					countries = Gson().fromJson(countryJson, token.type)
					// A null or empty parse result returns silently without a toast, leaving
					// confirm unwired.
					if (countries.isNullOrEmpty()) {
						return@withContext
					}
					countries?.forEach {
						labels.add(it.label)
					}
					binding.wdGender.setEntries(labels)
					binding.wdGender.setOnWheelChangedListener { picker, data, position ->
						selectedCountry = labels[position]
						selectedIndex = countries!![position].value
					}
					binding.tvConfirm.setOnClickDebounce {
						onConfirmClick()
					}
				} catch (e: Throwable) {
					e.logError()
					showDefaultToast("初始化失败")
				}
			}
		}
	}

	private fun onConfirmClick() {
		onConfirmListener?.invoke(selectedCountry, selectedIndex)
		dismiss()
	}

	override fun onViewReady(view: View, savedInstanceState: Bundle?) {
		setFragmentTransparentStatusBar(true)
		binding.tvTitle.text = "请选择国家/地区"
		// The bottom spacer matches the navigation bar height, so the buttons sit above it.
		binding.space.layoutParams.height = ImmersionBar.getNavigationBarHeight(this)
		binding.flRoot.setOnClickListener {
			dismiss()
		}
		binding.tvCancel.setOnClickDebounce {
			dismiss()
		}
		loadCountries()
	}
}
