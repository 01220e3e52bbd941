/*
 * Builds one chain per factory: a data mapper and a repository feed a single use case, which is
 * handed to every SelectStoreViewModel it creates. Any other requested class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.onboard.selectstore.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.onboard.selectstore.datamapper.SelectStoreDataMapper
import com.gg.uma.feature.onboard.selectstore.repository.SelectStoreRepositoryImpl
import com.gg.uma.feature.onboard.selectstore.usecase.SelectStoreUseCaseImpl

class SelectStoreViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    private val dataMapper = SelectStoreDataMapper(application)
    private val selectStoreRepository = SelectStoreRepositoryImpl(application, UMASystemPreference.getInstance(application))
    private val useCase = SelectStoreUseCaseImpl(dataMapper, selectStoreRepository)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes such as ViewModel, and the unchecked cast
        // returns the new instance as T.
        if (modelClass.isAssignableFrom(SelectStoreViewModel::class.java)) {
            return SelectStoreViewModel(useCase, application) as T
        }
        throw IllegalArgumentException("Class not found:$modelClass")
    }
}
