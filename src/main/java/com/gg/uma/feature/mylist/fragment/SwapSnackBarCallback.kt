package com.gg.uma.feature.mylist.fragment

import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar

/** The callback of the swap's "added" bar: the swap screen is closed by then, so it acts on no event. */
class SwapSnackBarCallback : BaseTransientBottomBar.BaseCallback<CustomSnackbar>()
