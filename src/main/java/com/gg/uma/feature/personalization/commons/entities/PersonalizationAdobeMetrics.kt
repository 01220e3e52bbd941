package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Analytics data the personalization service sends with its results.
 * @property msgExperiment experiment (A/B test) details to report as exposure
 * @property metricA impression metric of one recommended deal or product
 */
@Parcelize
data class PersonalizationAdobeMetrics(
    @SerializedName("msgExperiment")
    val msgExperiment: String? = null,
    @SerializedName("metricA")
    val metricA: String? = null,
) : Parcelable
