/*
 * Backs a form for flagging a product review, holding the email, comments, issue type and loading
 * state as bindable properties. The email watcher stores the trimmed text and runs
 * checkLocalEmailErrors, whose setters notify bound views, including isAllFieldsValidated.
 * submitProductReviewFlag sets loading and fires reviewFlagCTA only when a network is available.
 * The request itself is built when the LiveData from observeProductReviewFlag becomes active, from
 * the field values at that moment.
 */
package com.gg.uma.feature.reviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.reviews.usecase.ReviewsUseCase
import com.gg.uma.feature.reviews.usecase.ReviewsUseCaseImpl
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils

@Suppress("IgnoredReturnValue")
class FlagReviewViewModel(private val context: Context, private val reviewsUseCase: ReviewsUseCase) : BaseViewModel() {
    /**
     * ugcId, merchantId and createdDate are not bound; they are read only when
     * observeProductReviewFlag builds the request, so they must be set before it is observed.
     */
    var ugcId = ""
    var merchantId = ""
    var createdDate = ""
    /**
     * Plain var with no notification, so setting it alone raises no change for
     * isAllFieldsValidated, which reads it.
     */
    var selectedIssueType = ""

    @get:Bindable
    var email = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    /**
     * Also notifies allFieldsValidated because isAllFieldsValidated is derived from this flag.
     */
    @get:Bindable
    var isEmailValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    /**
     * Also notifies commentsBackground, since the error drawable takes priority over focus.
     */
    @Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
            notifyPropertyChanged(BR.commentsBackground)
        }

    @get:Bindable
    var comments: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.comments)
        }

    /**
     * Not bindable itself; changing focus only refreshes the comments background.
     */
    var commentsFocused = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentsBackground)
        }

    @get:Bindable
    var dataLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dataLoadingState) // Notify UI
        }

    /**
     * There are three outcomes: a blank email gets the empty error, a non-blank email failing
     * validateEmail gets the format error, and otherwise the error is cleared and the email is
     * marked valid.
     */
    fun checkLocalEmailErrors() {
        if (email.isNotBlank()) {
            if (StringUtils.validateEmail(email.trim { it <= ' ' }).not()) {
                emailError = context.getString(com.dornerel.andztp.R.string.email_error)
                isEmailErrorShown = true
                isEmailValidated = false
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            }
        } else {
            emailError = context.getString(com.dornerel.andztp.R.string.email_empty_error)
            isEmailErrorShown = true
            isEmailValidated = false
        }
        notifyPropertyChanged(BR.emailError)
    }

    fun emailEtWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                email = s.toString().trim()
                checkLocalEmailErrors()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * Computed on each read with no backing field; a valid email with selectedIssueType "" still
     * gives false.
     */
    @get:Bindable
    val isAllFieldsValidated: Boolean
        get() {
            return isEmailValidated && selectedIssueType.isNotEmpty()
        }

    private var allFieldsValidated = false

    fun setAllFieldsValidated(isAllFieldsValidated: Boolean) {
        this.allFieldsValidated = isAllFieldsValidated
    }

    /**
     * Picks the error shape if showError is set, else the active gray background if
     * commentsFocused is set, else the inactive one. The drawable is resolved through the Settings
     * app context, not the constructor context.
     */
    @get:Bindable
    val commentsBackground: Drawable?
        get() {
            return ContextCompat.getDrawable(Settings.GetSingltone().getAppContext(),
                    if (showError) R.drawable.edittext_shape_error
                    else {
                        if (commentsFocused) R.drawable.uma_edittext_active_gray_bg
                        else com.dornerel.andztp.R.drawable.uma_core_ui_edittext_inacitive_bg
                    })
        }

    val reviewFlagCTA: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val hideKeyboardOnOutsideClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * Without a network, only the error is shown and dataLoadingState stays unchanged.
     */
    fun submitProductReviewFlag() {
        if (Utils.isNetworkAvailable()) {
            dataLoadingState = true
            reviewFlagCTA.call()
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    fun hideKeyboard() {
        hideKeyboardOnOutsideClick.call()
    }

    /**
     * The use case runs inside the liveData builder, so the request is sent when the LiveData
     * becomes active and its single result is emitted. dataLoadingState is not reset here.
     */
    fun observeProductReviewFlag(): LiveData<DataWrapper<String>> = liveData {
        emit(reviewsUseCase.submitProductReviewFlag(ProductReviewFlagRequest(ugcId, createdDate, merchantId, comments, selectedIssueType, email)))
    }

    /**
     * The use case is created once per Factory, so all models from one factory share it;
     * modelClass is ignored and the cast is unchecked.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        private val reviewsUseCase = ReviewsUseCaseImpl(ReviewsRepositoryImpl())

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FlagReviewViewModel(context, reviewsUseCase) as T
        }
    }
}
