package com.gg.uma.feature.elevateduserflow.viewmodel

import androidx.databinding.ObservableField
import com.gg.uma.base.viewmodel.BaseViewModel

/**
 * The phone-number / email step of the elevated-user flow (fragment_elevated_user_phone_email):
 * [isProgressBarShown] shows the screen's progress while its request runs.
 */
class ElevatedUserPhoneEmailViewModel : BaseViewModel() {

    private val progressBarShown = ObservableField(false)

    fun isProgressBarShown(): ObservableField<Boolean> = progressBarShown
}
