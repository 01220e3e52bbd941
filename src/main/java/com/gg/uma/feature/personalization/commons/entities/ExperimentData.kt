package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The experiment (A/B test) group a personalized screen was opened in. */
@Parcelize
data class ExperimentData(
    val experimentName: String? = null,
    val group: String? = null,
) : Parcelable
