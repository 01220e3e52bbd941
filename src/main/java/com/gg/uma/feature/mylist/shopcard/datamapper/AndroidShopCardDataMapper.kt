package com.gg.uma.feature.mylist.shopcard.datamapper

import android.content.Context

/**
 * Maps the list's data for the shop card of the My Items screen, with the app's resources from
 * [context]. The screens of this build read none of its output yet, so it holds no mapping.
 */
class AndroidShopCardDataMapper(private val context: Context)
