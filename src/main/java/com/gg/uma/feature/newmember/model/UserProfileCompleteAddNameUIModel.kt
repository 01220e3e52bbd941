package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableField

/** The name step of profile completion: the names typed, their limits, their checks and their errors (observed by the name layout). */
class UserProfileCompleteAddNameUIModel {
    var firstName: String = ""
    var lastName: String = ""
    var maxFirstNameLength: Int = 30
    var maxLastNameLength: Int = 30
    /** The error text under each field ("" for none); the name layout observes it. */
    val firstNameError = ObservableField("")
    val lastNameError = ObservableField("")

    /** Each field holds a name that passed the checks. */
    val firstNameStatus = ObservableField(false)
    val lastNameStatus = ObservableField(false)

    /** Each field shows its error. */
    val isFirstNameErrorShown = ObservableField(false)
    val isLastNameErrorShown = ObservableField(false)

    /** The names typed passed the checks (set by the screen after each check). */
    var isValid: Boolean = false

    /** Shows ([showError]) or clears the error [message] of the first-name field ([isFirstName]) or the last-name field. */
    fun shouldDisplayErrorMsg(message: String, isFirstName: Boolean, showError: Boolean) {
        val error = if (isFirstName) firstNameError else lastNameError
        val shown = if (isFirstName) isFirstNameErrorShown else isLastNameErrorShown
        val status = if (isFirstName) firstNameStatus else lastNameStatus
        error.set(if (showError) message else "")
        shown.set(showError)
        status.set(!showError)
    }

    /** Leaving the first-name field shows its error, if it has one; typing in it again hides it. */
    fun onFirstNameFocusChange(view: android.view.View?, hasFocus: Boolean) {
        isFirstNameErrorShown.set(!hasFocus && !firstNameError.get().isNullOrEmpty())
    }

    /** Leaving the last-name field shows its error, if it has one; typing in it again hides it. */
    fun onLastNameFocusChange(view: android.view.View?, hasFocus: Boolean) {
        isLastNameErrorShown.set(!hasFocus && !lastNameError.get().isNullOrEmpty())
    }
}
