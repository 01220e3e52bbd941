/*
 * Builds a phone-number change request that holds the old and new numbers. It passes the request,
 * with the user profile and a LiveData owned by the view model, to the profile repository, which
 * reports the result through that LiveData. Callers read the result through
 * getUpdatePhoneNumberResponseLiveData, and a nested factory supplies the repository when
 * ViewModelProvider creates the view model.
 */
package com.dornerel.client.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.client.android.model.UpdatePhoneNumber
import com.dornerel.client.android.model.UpdatePhoneNumberRequest
import com.dornerel.client.android.model.UpdatePhoneNumberResponse
import com.dornerel.client.android.model.UserProfile
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.repo.UpdateProfileRepository

class UpdatePhoneNumberViewModel(private val updateProfileRepository: UpdateProfileRepository) :
    BaseObservableViewModel() {

    private val updatePhoneNumberResponseLiveData =
        MutableLiveData<ResponseDataWrapper<UpdatePhoneNumberResponse>>()

    /**
     * This purpose tag is attached to the new number object and to any old number that is present.
     */
    private val PROFILE_PHONE_PURPOSE = "Primary"

    fun getUpdatePhoneNumberResponseLiveData() = updatePhoneNumberResponseLiveData

    fun getChangePhoneResponse(
        userProfile: UserProfile,
        oldPhoneNumber: String?,
        newPhoneNumber: String
    ) {
        updateProfileRepository.getChangePhoneNumberApiResponse(
            updatePhoneNumberResponseLiveData,
            getRequestData(oldPhoneNumber, newPhoneNumber),
            userProfile
        )
    }

    fun getRequestData(
        oldPhoneNumber: String?,
        newPhoneNumber: String
    ): UpdatePhoneNumberRequest {
        // A null or blank old number, such as null or "  ", gives UpdatePhoneNumber() with no
        // arguments. An old number such as "123" gives one tagged with the purpose.
        val oldPhoneNumberObject: UpdatePhoneNumber = if (!oldPhoneNumber.isNullOrBlank()) {
            UpdatePhoneNumber(PROFILE_PHONE_PURPOSE, oldPhoneNumber)
        } else {
            UpdatePhoneNumber()
        }
        val newPhoneNumberObject = UpdatePhoneNumber(PROFILE_PHONE_PURPOSE, newPhoneNumber)
        return UpdatePhoneNumberRequest(oldPhoneNumberObject, newPhoneNumberObject)

    }


    class Factory(private val updateProfileRepository: UpdateProfileRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UpdatePhoneNumberViewModel(updateProfileRepository) as T
        }
    }
}
