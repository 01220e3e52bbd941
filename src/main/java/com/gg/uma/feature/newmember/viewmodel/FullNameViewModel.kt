package com.gg.uma.feature.newmember.viewmodel

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import com.dornerel.coreui.customviews.FormEditText
import com.gg.uma.base.viewmodel.BaseViewModel

/**
 * The full-name form (fragment_full_name): each name is checked when its field loses focus; a
 * field's status is true once its name is valid, and its error is shown otherwise. The save
 * button is enabled when both names are valid.
 */
class FullNameViewModel : BaseViewModel() {

    val maxFirstNameLength: Int = MAX_NAME_LENGTH
    val maxLastNameLength: Int = MAX_NAME_LENGTH

    val firstNameStatus = ObservableField(false)
    val lastNameStatus = ObservableField(false)
    val firstNameError = ObservableField<String>()
    val lastNameError = ObservableField<String>()
    val isFirstNameErrorShown = ObservableField(false)
    val isLastNameErrorShown = ObservableField(false)

    var firstName: String = ""
        private set
    var lastName: String = ""
        private set

    val areAllContactFormFieldsValid: Boolean
        get() = firstNameStatus.get() == true && lastNameStatus.get() == true

    fun onFirstNameFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        setFirstName(textOf(view))
    }

    fun onLastNameFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        setLastName(textOf(view))
    }

    /** Takes and checks the first name. */
    fun setFirstName(name: String) {
        firstName = name.trim()
        val error = validate(firstName, maxFirstNameLength, "first")
        firstNameError.set(error)
        isFirstNameErrorShown.set(error != null)
        firstNameStatus.set(error == null)
        notifyChange()
    }

    /** Takes and checks the last name. */
    fun setLastName(name: String) {
        lastName = name.trim()
        val error = validate(lastName, maxLastNameLength, "last")
        lastNameError.set(error)
        isLastNameErrorShown.set(error != null)
        lastNameStatus.set(error == null)
        notifyChange()
    }

    /** Null when [name] is a valid name; else the message to show. */
    private fun validate(name: String, maxLength: Int, which: String): String? = when {
        name.isEmpty() -> "Please enter your $which name"
        name.length > maxLength -> "Your $which name can have at most $maxLength characters"
        !NAME_PATTERN.matches(name) -> "Please enter a valid $which name"
        else -> null
    }

    private fun textOf(view: View): String = when (view) {
        is TextView -> view.text?.toString().orEmpty()
        is FormEditText -> view.editTextView.text?.toString().orEmpty()
        else -> ""
    }

    companion object {
        const val MAX_NAME_LENGTH = 30
        /** Letters (any script), with spaces, apostrophes, periods and hyphens between them. */
        private val NAME_PATTERN = Regex("^\\p{L}[\\p{L} '.-]*$")
    }
}
