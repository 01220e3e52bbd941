package com.dornerel.pharmacy.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Pops the back stack up to and including the fragment with the given tag, if it exists,
 * recording whether the pop is triggered from the Confirmation Page flow.
 */
internal fun FragmentActivity.popBackStackPharmacyBaseFragment(
        fragmentTAG : String, isFromConfirmationFragment : Boolean) {
    // Nothing happens when the tag is absent, so the flag is set only when a pop follows.
    if (supportFragmentManager.findFragmentByTag(fragmentTAG) != null) {
        // popBackStack only queues the pop, so the flag is set before it runs.
        PharmacyFlowHelper.setFromConfirmation(isFromConfirmationFragment)
        supportFragmentManager.popBackStack(fragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * It returns the top fragment of the fragment manager
 */
fun AppCompatActivity.getTopFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull()
