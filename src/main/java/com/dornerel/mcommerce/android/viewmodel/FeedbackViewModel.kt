/*
 * Backs a feedback form through data binding. The topic, email and comments setters each re-run
 * their own validation, which sets a validated flag, and every flag setter announces both its own
 * property and the combined isAllFieldsValidated. The click handlers only fire one-shot events for
 * the screen to observe. saveFeedbackDetails builds a request from whatever the fields hold when
 * it is called, sends it through the repository on the IO dispatcher and hands the outcome back as
 * LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FeedbackRepository
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel(private val context: Context, internal val userPreferences: UserPreferences,
                        internal val feedbackRepository: FeedbackRepository) : BaseObservableViewModel() {

    /**
     * Lazily created one-shot events. Each of the three methods below only triggers its event, and
     * the actual work happens in whoever observes it.
     */
    val navigateToChatBot: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    val saveFeedbackClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    val hideKeyboardOnOutsideClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }


    fun navigateToChatBot() {
        navigateToChatBot.call()
    }

    fun submitFeedback() {
        saveFeedbackClick.call()
    }
    fun hideKeyboard() {
        hideKeyboardOnOutsideClick.call()
    }

    /**
     * Read once from Utils when the view model is created; its setter stores a new value without
     * notifying bindings.
     */
    @get:Bindable
    var shouldShowChatBot: Boolean = Utils.shouldShowChatBot()
        set(value) {
            field = value
        }

    @get:Bindable
    var hhid: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.hhid)
        }

    // The getter always reads the topics from resources; the stored value is only kept for the setter
    @get:Bindable
    var feedbackTopicsList: Array<String> = arrayOf()
        get() = context.resources.getStringArray(R.array.feedback_topics_arrays)
        set(value) {
            field = value
            notifyPropertyChanged(BR.feedbackTopicsList)
        }

    @get:Bindable
    var topicSelected = ""
        set(value) {
            // Every assignment, including one from two-way binding, re-validates before notifying,
            // so the validated flag is already current when the view reacts.
            field = value
            checkSelectedTopicErrors()
            notifyPropertyChanged(BR.topicSelected)
        }
    /**
     * Announcing allFieldsValidated here keeps the computed isAllFieldsValidated in step, since
     * that property has no stored value of its own that changes.
     */
    @get:Bindable
    var isTopicSelectedValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.topicSelectedValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    fun checkSelectedTopicErrors() {
        // Blank or whitespace-only text and the placeholder "Select a Topic" both count as no
        // choice; for example, " Returns " trims to "Returns" and passes.
        isTopicSelectedValidated = !TextUtils.isEmpty(topicSelected.trim()) && topicSelected.trim() != "Select a Topic"
    }
    @get:Bindable
    var email = ""
        set(value) {
            field = value
            // Validation runs on every assignment, so error text updates as the user types unless
            // isResetFlow is set.
            checkLocalEmailErrors()
            notifyPropertyChanged(BR.email)
        }
    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }
    @get:Bindable
    var isEmailErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }
    @get:Bindable
    var isEmailValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var comments = ""
        set(value) {
            field = value
            validateComments()
            notifyPropertyChanged(BR.comments)
        }
    @get:Bindable
    var isCommentsValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentsValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    fun validateComments() {
        // Comments need only one non-whitespace character; no length limit is applied here.
        isCommentsValidated = !TextUtils.isEmpty(comments.trim())
    }

    /**
     * Recomputed from the three flags on every read, so its backing value is unused; the flag
     * setters' notifications drive the rebinding.
     */
    @get:Bindable
    var isAllFieldsValidated = false
        get() = isEmailValidated && isCommentsValidated && isTopicSelectedValidated

    /**
     * When true, email changes clear the error and leave the email unvalidated, so emptying the
     * field during a reset shows no empty-email message.
     */
    var isResetFlow = false

    fun checkLocalEmailErrors(){
        if (isResetFlow)
        {
            emailError = ""
            isEmailErrorShown = false
            isEmailValidated = false
            return
        }
        if (email.isNotBlank()) {
            if (StringUtils.validateEmail(email.trim { it <= ' ' })) {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            } else {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
                isEmailValidated = false
            }
        } else {
            emailError = context.getString(R.string.email_empty_error)
            isEmailErrorShown = true
            isEmailValidated = false
        }
        notifyPropertyChanged(BR.emailError)
    }

    class Factory(private val context: Context, private val userPreferences: UserPreferences, private val feedbackRepository: FeedbackRepository) :
            ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns a FeedbackViewModel, so it fits only this
            // class.
            return FeedbackViewModel(context, userPreferences, feedbackRepository) as T
        }
    }

    fun saveFeedbackDetails(): LiveData<DataWrapper<String>> {
        val response: MutableLiveData<DataWrapper<String>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            // An empty topic is sent as "None"; the placeholder text is not replaced here.
            val topic = if (!topicSelected.isNullOrEmpty())
                topicSelected
            else
                "None"
            // The email fills both the first part of the name and the email field of the profile.
            val account = Profile(Name(email, ""), email, topic, comments)
            val accountCaptureRequest = AccountCaptureRequest(LogRequest(account))

                // Only a Response.Success posts a value, carrying its status with messageId 1; any
                // other result leaves the returned LiveData without a value.
                feedbackRepository.saveFeedback(accountCaptureRequest).run {
                    val responseData = this
                    when (responseData) {
                        is Response.Success -> {
                            response.postValue(DataWrapper(data = responseData.data.status, messageId = 1))
                        }
                    }
                }
        }
        // Returned at once, before the request finishes; observers get the value later through
        // postValue from the IO thread.
        return response
    }
}
