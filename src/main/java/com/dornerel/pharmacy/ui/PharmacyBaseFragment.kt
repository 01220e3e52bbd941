package com.dornerel.pharmacy.ui

import androidx.fragment.app.Fragment

/** Base of the pharmacy screens shown in the pharmacy activity's fragment host. */
abstract class PharmacyBaseFragment : Fragment() {

    /** Handles the back key; true when the screen consumed it (the activity then does nothing). */
    open fun onBackPressed(): Boolean = false
}
