/*
 * Gives the sign-in screen a loyalty repository built from app preferences, and passes the
 * configuration and authentication calls straight through to it, returning the repository's
 * LiveData for the caller to observe. A nested factory lets ViewModelProvider create the view
 * model without arguments. A data-binding adapter shows a bound error value as the label text of a
 * custom input.
 */
package com.dornerel.client.android.viewmodel

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.client.android.customviews.EditTextWithLabel
import com.dornerel.client.android.net.NWTaskObj
import com.dornerel.client.android.preferences.AppPreferences
import com.dornerel.client.android.repo.LoyaltyRepo
import com.dornerel.client.android.responses.AuthenticationResult
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SignInViewModel : BaseObservableViewModel() {
    private val loyaltyRepo: LoyaltyRepo

    /**
     * The repository is built once per view model instance, from the application context held by
     * GlobalSettings.
     */
    init {
        val preferences = AppPreferences(GlobalSettings.getSingleton().appContext)
        loyaltyRepo = LoyaltyRepo(preferences)
    }

    fun getConfigurationService(): MutableLiveData<Boolean> {
        return loyaltyRepo.configurationService()
    }

    fun authenticateOkta(
        auth: NWTaskObj?,
        username: String?,
        password: String?
    ): MutableLiveData<AuthenticationResult> {
        return loyaltyRepo.authenticateOkta(auth, username, password)
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SignInViewModel() as T
        }
    }

    companion object {
        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: EditTextWithLabel, errorString: Any?) {
            // A null error leaves the current label unchanged, and any other value is shown
            // through toString().
            if (errorString != null) {
                editText.setLeftLabelText(errorString.toString())
            }
        }
    }
}
