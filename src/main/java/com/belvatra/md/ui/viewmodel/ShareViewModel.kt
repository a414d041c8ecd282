/*
 * Holds state that several screens share: the decoded charge data, which is null when there is
 * none, the station list, and whether the main loader shows. Each setter replaces the whole value,
 * and StateFlow emits only when the new value differs.
 */
package com.belvatra.md.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShareViewModel : ViewModel() {

    private val _chargeData = MutableStateFlow<DecodeData?>(null)
    var chargeData: StateFlow<DecodeData?> = _chargeData

    fun changeDataCharge(data: DecodeData?) {
        _chargeData.value = data
    }


    private val _stations: MutableStateFlow<List<Station>> = MutableStateFlow(listOf())
    var stations: StateFlow<List<Station>> = _stations
    fun refreshStation(list: List<Station>) {
        _stations.value = list
    }

    /**
     * The loader starts as shown until isShowMainLoader(false) is called.
     */
    private val _mainLoader = MutableStateFlow(true)
    var mainLoader: StateFlow<Boolean> = _mainLoader

    fun isShowMainLoader(isShow:Boolean) {
        _mainLoader.value = isShow
    }
}
