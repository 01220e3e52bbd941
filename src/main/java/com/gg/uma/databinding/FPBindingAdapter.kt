package com.gg.uma.databinding

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R

/**
 * The member screen's header (with its tabs) takes the fresh pass colours while the fresh pass
 * tab ([isFPTab]) is shown, the member colours (white) on the member tab ([isMemberTab]).
 */
@BindingAdapter("isFPTab", "isMemberTab")
fun fPBgColor(view: View, isFPTab: Boolean, isMemberTab: Boolean) {
    view.setBackgroundColor(
        if (isFPTab && !isMemberTab) ContextCompat.getColor(view.context, R.color.fresh_pass_color_green_tea)
        else Color.WHITE
    )
}

/**
 * The member screen's tabs: on the fresh pass tab ([isFPTab]) the indicator and the selected tab's
 * text take the fresh pass colour, on the member tab the brand's primary colour.
 */
@BindingAdapter("isFPTab", "isMemberTab")
fun fPTabLayout(tabLayout: TabLayout, isFPTab: Boolean, isMemberTab: Boolean) {
    val accent = ContextCompat.getColor(
        tabLayout.context,
        if (isFPTab && !isMemberTab) R.color.fresh_pass_color_espresso else R.color.uma_primary_1
    )
    val normal = ContextCompat.getColor(tabLayout.context, R.color.uma_neutral_n700)
    tabLayout.setSelectedTabIndicatorColor(accent)
    tabLayout.setTabTextColors(normal, accent)
}
