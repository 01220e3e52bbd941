package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The birthday step of profile completion (month and day only), with its validation state. */
class UserProfileCompleteBirthdayUIModel {
    val dateWithoutYear: ObservableField<String> = ObservableField("")
    val errorMessage: ObservableField<String> = ObservableField("")
    val showError: ObservableField<Boolean> = ObservableField(false)
}
