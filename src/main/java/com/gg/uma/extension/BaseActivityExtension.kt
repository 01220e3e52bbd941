/*
 * Shows the store-selection fragment on any BaseActivity, tagged with its class name.
 */
package com.gg.uma.extension

import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.onboard.selectstore.ui.SelectStoreFragment

fun BaseActivity.showSelectStoreScreen() {
    replaceFragment(SelectStoreFragment(), SelectStoreFragment::class.java.name, false)
}
