package com.dornerel.coreui.util

import android.view.View

/** True while the view is shown (VISIBLE); the counterpart of [setVisible]. */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
