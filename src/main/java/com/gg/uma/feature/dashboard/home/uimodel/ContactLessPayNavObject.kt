package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data the contactless-pay (ZTP) screen needs, passed through navigation under
 * "contactLessPayObject".
 * @property clubCardNumber club card number
 * @property customerGuID customer GUID
 * @property storeId store id
 * @property zipCode zip code
 */
@Parcelize
data class ContactLessPayNavObject(
    val clubCardNumber: String,
    val customerGuID: String,
    val storeId: String?,
    val zipCode: String?
) : Parcelable
