package com.dornerel.fulfillment.dugarrival.ui.entryPoint

/** The actions of the arrival entry sheet: on my way, I have arrived, close. */
interface EntryPointClickHandler {
    fun onTheWayClicked()
    fun iHaveArrivedClicked()
    fun close()

    /** The colour of the sheet's alternative button (the banner's), or null for the default. */
    fun getAlternativeButtonColor(): Int?
}
