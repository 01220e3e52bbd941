package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Member card data passed through navigation.
 * @property clubCardNumber club card number
 * @property customerGuID  customer GUID
 * @property storeId  store id
 * @property zipCode  zip code
 */
@Parcelize
data class MemberCardNavObject(
    val clubCardNumber: String,
    val customerGuID: String,
    val storeId: String,
    val zipCode: String
) : Parcelable
