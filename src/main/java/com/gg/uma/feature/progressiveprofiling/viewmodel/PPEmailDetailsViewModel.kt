package com.gg.uma.feature.progressiveprofiling.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.BR

/**
 * The "already linked" step of progressive profiling (fragment_email_details): the email or
 * phone number entered belongs to another account. The screen offers to sign in to that linked
 * account or to go on with the signed-in one. In the mobile flow ([isMobileProgressiveFlowEnabled])
 * the entered value is a phone number, else an email.
 */
class PPEmailDetailsViewModel : BaseViewModel() {

    val loggedEmail = ObservableField<String>("")
    val loggedMobile = ObservableField<String>("")
    val linkedEmail = ObservableField<String>("")
    val linkedMobile = ObservableField<String>("")
    val linkedEmailId = ObservableField<String>("")
    val linkedPhoneNumber = ObservableField<String>("")
    val contentDescLoggedEmailMobile = ObservableField<String>("")
    val contentDescLinkedEmailMobile = ObservableField<String>("")

    private var mobileProgressiveFlowEnabled = false

    @Bindable
    fun isMobileProgressiveFlowEnabled(): Boolean = mobileProgressiveFlowEnabled

    fun setMobileProgressiveFlowEnabled(enabled: Boolean) {
        mobileProgressiveFlowEnabled = enabled
        notifyPropertyChanged(BR.mobileProgressiveFlowEnabled)
    }

    /**
     * Fills the screen: the signed-in account's email and phone, and the linked account's email
     * and phone; the spoken texts of the two choices follow them.
     */
    fun setAccounts(
        loggedInEmail: String?,
        loggedInMobile: String?,
        linkedAccountEmail: String?,
        linkedAccountMobile: String?,
    ) {
        loggedEmail.set(loggedInEmail.orEmpty())
        loggedMobile.set(loggedInMobile.orEmpty())
        linkedEmail.set(linkedAccountEmail.orEmpty())
        linkedMobile.set(linkedAccountMobile.orEmpty())
        linkedEmailId.set(linkedAccountEmail.orEmpty())
        linkedPhoneNumber.set(linkedAccountMobile.orEmpty())
        val linked = if (mobileProgressiveFlowEnabled) linkedAccountMobile else linkedAccountEmail
        val logged = if (mobileProgressiveFlowEnabled) loggedInEmail else loggedInMobile
        contentDescLinkedEmailMobile.set("Sign in to ${linked.orEmpty()}")
        contentDescLoggedEmailMobile.set("Continue using ${logged.orEmpty()}")
    }
}
