/*
 * Handles one email search result for the profile-completion fragment. It first hides the keyboard
 * on the email field. If no account statuses come back, it moves on to sending an OTP; otherwise
 * it hides progress and shows an error that names the email address. After that it removes the
 * fragment's observers from the search response, so each registration reacts to a single result.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R

internal class EmailApiDataObserver(
    private val localContext: Context,
    private val fragment: UserProfileCompleteFragment
) : (DataWrapper<CustomerEmailSearchResponse>) -> Unit {
    override fun invoke(response: DataWrapper<CustomerEmailSearchResponse>) {
        CoreUIUtils.hideKeyboard(
            localContext,
            fragment.binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext
        )

        // When data is null, neither branch runs, but the keyboard is still hidden and the
        // observers are still removed.
        response.data?.let { data ->
            if (data.accountStatuses.isEmpty()) {
                fragment.callSendOTPApi()
            } else {
                fragment.userProfileCompleteViewModel.hideProgressView()
                fragment.userProfileCompleteViewModel.showErrorMessage(
                    fragment.getString(
                        R.string.pp_search_api_error_msg,
                        fragment.getString(R.string.txt_email_address).lowercase(),
                        fragment.getString(R.string.txt_email_address).lowercase()
                    )
                )
            }
        }

        fragment.userProfileCompleteViewModel
            .emailSearchApiSuccessResponseV2
            .removeObservers(fragment)
    }
}
