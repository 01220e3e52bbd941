package com.gg.uma.feature.yourorder.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The orders screen on its own: hosts [YourOrderFragment], which gets this activity's extras
 * (e.g. [com.dornerel.mcommerce.android.util.IntentsConstants.SELECTED_TAB_INDEX]) as its
 * arguments. Started from the two-way chat's tooltip video.
 */
class YourOrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, YourOrderFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** The index of the orders tab, passed as the selected tab. */
        const val ORDERS_INDEX = 0
    }
}
