package com.dornerel.pharmacy.ui

import androidx.fragment.app.Fragment
import com.dornerel.pharmacy.listener.VaccineListFragmentListener

/** Base of the pharmacy screens shown in the pharmacy activity's fragment host. */
abstract class PharmacyBaseFragment : Fragment() {

    /** The host's listener of the vaccine flow, set by the screen's newInstance (this instance only). */
    var callBackListener: VaccineListFragmentListener? = null

    /** Handles the back key; true when the screen consumed it (the activity then does nothing). */
    open fun onBackPressed(): Boolean = false
}
