package com.gg.uma.feature.rxhealth.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.PharmacyDataHelper

/** Opening the pharmacy module and forgetting its data (sign-out). */
object PharmacyUtils {

    /**
     * Opens the pharmacy's landing page from [fragment], handing over MainActivity's pending
     * pharmacy deep link; [isFromHealthLanding] tells whether the user came from the health
     * landing page (else from the guest check-in).
     */
    @JvmStatic
    fun navigateToPharmacyLandingPage(fragment: Fragment, isFromHealthLanding: Boolean) {
        val activity = fragment.activity ?: return
        PharmacyDataHelper.setPharmacyDeepLinking((activity as? MainActivity)?.pharmacyDeepLinking)
        val intent = PharmacyActivity.newLandingPageIntent(activity, Utils.getPharmacyModuleConfig())
        intent.putExtra(EXTRA_FROM_HEALTH_LANDING, isFromHealthLanding)
        fragment.startActivity(intent)
    }

    /** Forgets the pharmacy data kept for the signed-in user. */
    @JvmStatic
    fun clearPharmacyPreferenceData(context: Context) {
        PharmacyPreferences(context).clearPharmacyPreferencesData()
    }

    const val EXTRA_FROM_HEALTH_LANDING = "isFromHealthLanding"
}
