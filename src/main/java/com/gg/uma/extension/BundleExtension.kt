package com.gg.uma.extension

import android.os.Bundle
import android.os.Parcelable

/**
 * The parcelable stored under [key] when it is a [T] (any subclass of the model kept there), else
 * null.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableModelSubClass(key: String): T? =
    @Suppress("DEPRECATION")
    getParcelable<Parcelable>(key) as? T
