/*
 * Builds an email-change request from the old and new addresses. It hands the request, together
 * with a LiveData owned by the view model, to the profile repository, which delivers the response
 * through that LiveData. A nested factory supplies the repository when ViewModelProvider creates
 * the view model.
 */
package com.dornerel.client.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.client.android.model.UpdateEmailIdRequest
import com.dornerel.client.android.model.UpdateEmailIdResponse
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.repo.UpdateProfileRepository

class UpdateEmailIdViewModel(private val updateProfileRepository: UpdateProfileRepository) :
    BaseObservableViewModel() {

    /**
     * This is passed to the repository on each request, so every response lands in this one
     * LiveData.
     */
    var updateEmailIdIdResponseLiveData = MutableLiveData<ResponseDataWrapper<UpdateEmailIdResponse>>()

    fun getChangeEmailResponse(oldEmailId: String, emailId: String){
        updateProfileRepository.getUpdateEmailIdApiResponse(
            updateEmailIdIdResponseLiveData,
            getRequestData(oldEmailId, emailId)
        )
    }

    fun getRequestData(
        oldEmailId: String,
        emailId: String
    )= UpdateEmailIdRequest(oldEmailId, emailId)

    class Factory(private val updateProfileRepository: UpdateProfileRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UpdateEmailIdViewModel(updateProfileRepository) as T
        }
    }
}
