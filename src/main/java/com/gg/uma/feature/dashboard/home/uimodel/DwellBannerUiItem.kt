package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One banner of the in-store dwell banner row: its texts, image and the section it opens. */
@Parcelize
data class DwellBannerUiItem(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val pushSection: String? = null,
) : Parcelable
