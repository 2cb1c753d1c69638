/*
 * Fetches the energy bean bill for a given month and exposes it through bill, whose LiveData is
 * created lazily on first access.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.EnergyBeanBillInfo
import com.valneria.itiaowu.entity.param.EnergyBeanParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class EnergyBeanViewModel : ViewModel() {

    private val billLive: MutableLiveData<EnergyBeanBillInfo> by lazy {
        createBillLiveData()
    }

    val bill: MutableLiveData<EnergyBeanBillInfo>
        get() = billLive

    /**
     * month is passed unchanged into EnergyBeanParam; on success whatever the request returns is
     * assigned to bill without a null check, and on failure only a toast is shown.
     */
    fun loadBill(month: String = "") {
        launchRequest(
            true,
            false,
            request = {
                getApiService().getEnergyBeanBill(
                    EnergyBeanParam(month = month)
                )
            },
            onSuccess = { info ->
                billLive.value = info
            },
            onError = { message ->
                showDefaultToast(message ?: "获取明细失败")
            }
        )
    }

    companion object {
        private fun createBillLiveData(): MutableLiveData<EnergyBeanBillInfo> {
            return MutableLiveData()
        }
    }

}
