package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The phone (or email) entry step of profile completion, with its validation state. */
class UserProfileCompletePhoneUIModel {
    val primaryPhoneNumber: ObservableField<String> = ObservableField("")
    val emailAddress: ObservableField<String> = ObservableField("")
    val errorMessage: ObservableField<String> = ObservableField("")
    val isErrorShown: ObservableBoolean = ObservableBoolean(false)
    val enableEditText: ObservableBoolean = ObservableBoolean(true)
}
