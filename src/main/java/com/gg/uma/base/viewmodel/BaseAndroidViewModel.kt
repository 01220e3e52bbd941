package com.gg.uma.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.ScreenNavigation

/**
 * Base of the UMA view models that need the application: the error message its screen shows and
 * the screen the view model asks its fragment to open.
 */
open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    /** The error message the screen shows; set by the view model. */
    protected val errorMessageLiveData = MutableLiveData<String>()

    val errorMessageLiveDataObserver: LiveData<String>
        get() = errorMessageLiveData

    /** The screen the view model asks its fragment to open. */
    protected val screenNavigationLiveData = MutableLiveData<ScreenNavigation>()

    fun getScreenNavigationLiveDataObserver(): LiveData<ScreenNavigation> = screenNavigationLiveData
}
