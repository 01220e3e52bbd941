/*
 * Shows the in-store re-entry header. It composes the header with a click listener bound to the
 * fragment, and can play a scale-from-top animation. It then tints the status bar, makes the view
 * visible and clears the activity's enterIsmWithGeofenceOnce flag.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.runtime.Composable
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.ism.ui.IsmEntryHeaderContent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding

@Composable
fun IsmReEntryCtaContent(
    fragment: HomeFragment,
    showReEntryCTAAnimation: Boolean,
    binding: FragmentHomeBinding
) {
    IsmEntryHeaderContent(onCtaClickListener = IsmEntryHeaderClickListener(fragment))
    if (showReEntryCTAAnimation) {
        // These view calls sit directly in the composable body, so they repeat on every
        // recomposition.
        val scaleShowFromTopAnim = AnimationUtils.loadAnimation(fragment.activity_2, R.anim.scale_show_from_top)
        binding.ismEntryHeaderContent.startAnimation(scaleShowFromTopAnim)
    }
    // The status bar colour changes over 100 ms when the animation plays. Without the animation it
    // changes at once.
    fragment.activity_2?.setISMStatusBarColor(true, duration = if (showReEntryCTAAnimation) 100L else 0L)
    binding.ismEntryHeaderContent.visibility = View.VISIBLE
    fragment.activity_2?.enterIsmWithGeofenceOnce = false
}
