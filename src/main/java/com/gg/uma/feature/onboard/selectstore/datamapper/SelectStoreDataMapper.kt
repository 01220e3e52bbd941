/*
 * Store-selection data mapper that keeps the Android Context given at construction.
 */
package com.gg.uma.feature.onboard.selectstore.datamapper

import android.content.Context

class SelectStoreDataMapper(private val context: Context) {

}
