package com.dornerel.mcommerce.android.viewmodel

/** A view model that checks a zip code the user typed (store coverage for delivery or pickup). */
interface ZipValidationViewModelMethods {
    fun validateZipCode(zipCode: String)
}
