package com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet

/** The actions of the arrival time sheet: share the chosen time, close. */
interface EtaPickerClickHandler {
    fun etaSelected()
    fun close()
}
