package com.gg.uma.feature.zones.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The home screen's priority banner slot (fragment_home): a container at the top of the home
 * page that holds the AEM priority banner; the home binding shows it only while the home view
 * model has a priority banner to show.
 */
class AemPriorityBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
