/*
 * Holds one question's display and answer state: its text and details, checklist and allergy
 * entries, flags for which answer buttons and extra input views appear, and the chosen answer,
 * which starts as CHOICES.NONE.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.ui.CHOICES

/**
 * Every property has a default, so a no-argument constructor exists; copy() shares the same
 * checkList and allergyList instances.
 */
data class MedicalQuestionModel(

    val section: String? = null,

    var question: String? = null,

    var answer: String = "",

    var questionDetail: String = "",

    var checkList: ArrayList<String> = ArrayList(),

    var showAdditionalInfoView: Boolean = false,

    var additionalInfoLabel: String = "",

    var additionalInfoHint: String = "",

    var additionalInfoValue: String = "",

    var showYes: Boolean = false,

    var showNo: Boolean = false,

    var showUnSure: Boolean = false,

    var selectedOption: CHOICES = CHOICES.NONE,

    var itemType: Int = 0,

    var showYearsView: Boolean = false,

    var noOfYears: String = "",

    var isDateField: Boolean = false,

    var viewWithoutButtons: Boolean = false,

    var allergyList: ArrayList<String> = ArrayList(),

    val headerView: HeaderView = HeaderView(),

    val answerIndex:String?=null



)
