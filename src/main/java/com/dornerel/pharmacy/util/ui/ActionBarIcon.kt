package com.dornerel.pharmacy.util.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dornerel.pharmacy.R

/** The pharmacy toolbar's home button: back arrow, close cross, or the word "Done". */
enum class ActionBarIcon(@DrawableRes val iconRes: Int, @StringRes val contentDescriptionRes: Int) {
    BACK(R.drawable.ic_arrow_back, R.string.back),
    CLOSE(R.drawable.ic_close, R.string.close),
    DONE(R.drawable.ic_close, R.string.done)
}
