package com.gg.uma.feature.newmember.model

/** The name step of profile completion: the names typed, their limits and their errors. */
class UserProfileCompleteAddNameUIModel {
    var firstName: String = ""
    var lastName: String = ""
    var maxFirstNameLength: Int = 30
    var maxLastNameLength: Int = 30
    var firstNameError: String = ""
    var lastNameError: String = ""
    var firstNameStatus: Boolean = false
    var lastNameStatus: Boolean = false
    var isFirstNameErrorShown: Boolean = false
    var isLastNameErrorShown: Boolean = false
}
