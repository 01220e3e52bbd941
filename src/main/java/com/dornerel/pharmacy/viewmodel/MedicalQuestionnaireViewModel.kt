package com.dornerel.pharmacy.viewmodel

import android.content.Context
import com.dornerel.pharmacy.util.DispatcherProvider

/** The medical questionnaire's state for its rows (QuestionsListAdapter): the context their colours come from. */
class MedicalQuestionnaireViewModel(val context: Context, dispatcherProvider: DispatcherProvider) :
    BaseObservableViewModel(dispatcherProvider)
