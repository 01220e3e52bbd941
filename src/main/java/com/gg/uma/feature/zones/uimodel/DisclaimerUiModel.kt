package com.gg.uma.feature.zones.uimodel

import android.os.Parcelable
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import kotlinx.parcelize.Parcelize

/**
 * The disclaimer line under an AEM banner ("Terms apply" ...): its text and where it leads. A
 * banner whose disclaimer opens a sheet is not clickable itself (only the disclaimer is).
 */
@Parcelize
data class DisclaimerUiModel(
    val ctaText: String? = null,
    val ctaLink: AEMCTALinkModel? = null,
    val ctaLinkType: String? = null,
    val ctaLandingPgTitle: String? = null,
    val imageAltText: String? = null,
    val analytics: String? = null,
    val isBannerClickable: Boolean = true,
) : Parcelable
