package com.dornerel.fulfillment.dugarrival.ui.sharelocation

/** The actions of the share location sheet: allow access, not now, close. */
interface ShareLocationClickHandler {
    fun onAllowClicked()
    fun onNotNowClicked()
    fun close()

    /** The colour of the sheet's alternative button (the banner's), or null for the default. */
    fun getAlternativeButtonColor(): Int?
}
