/*
 * Builds a bottom sheet of Schedule & Save's learn-more text in code, without a layout file. It is
 * a scrolling vertical list: the header title, the FAQ description and, when a URL is known, that
 * URL as a tappable line opened with ACTION_VIEW. All the text comes from AEMSupportPreferences,
 * read in onCreateView. getInstance sets no arguments.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences

/**
 * Schedule & save's FAQ and terms, as the program's content gives them: the FAQ text, then a
 * link that opens the full FAQ and terms page in the browser. Opened from the cart's frequency
 * sheets ([ARG_FROM_CART_V3_FREQUENCY_SELECTION]: the terms page of that flow).
 */
class ScheduleAndSaveLearnMoreAboutFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = ScheduleAndSaveLearnMoreAboutFragment::class.java.simpleName
        const val ARG_FROM_CART_FREQUENCY_DROP_DOWN = "IS_FROM_CART_FREQUENCY_DROP_DOWN"
        const val ARG_FROM_CART_V3_FREQUENCY_SELECTION = "IS_FROM_CART_VTHREE_FREQUENCY_SELECTION"

        @JvmStatic
        fun getInstance(): ScheduleAndSaveLearnMoreAboutFragment = ScheduleAndSaveLearnMoreAboutFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val preferences = AEMSupportPreferences(context)
        // Missing arguments or a missing key read as false, which selects the header FAQ URL.
        val fromCartV3 = arguments?.getBoolean(ARG_FROM_CART_V3_FREQUENCY_SELECTION) ?: false
        // When the sheet is from cart V3 but the V2 URL is blank, takeIf gives null and the header
        // FAQ URL is used. When it is not from cart V3, the V2 URL is never read.
        val termsUrl = (if (fromCartV3) preferences.snsFrequencyLearnMoreFaqTermsUrlV2 else null)
            ?.takeIf { it.isNotBlank() } ?: preferences.snsFrequencyLearnMoreHeaderFaqUrl
        // 16dp in pixels: at density 2.0 this gives 32px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = preferences.snsFrequencyLearnMoreHeaderTitle })
            addView(TextView(context).apply { text = preferences.snsFrequencyLearnMoreHeaderFaqDescription })
            // A null or blank URL leaves out the link line, so the sheet shows only the two texts.
            if (!termsUrl.isNullOrBlank()) {
                addView(TextView(context).apply {
                    text = termsUrl
                    // The URL is parsed as given, and the tap opens whichever app handles
                    // ACTION_VIEW for it.
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))) }
                })
            }
        }
        // A ScrollView holds a single child, hence the LinearLayout inside it, and lets long FAQ
        // text scroll within the sheet.
        return ScrollView(context).apply { addView(content) }
    }
}
