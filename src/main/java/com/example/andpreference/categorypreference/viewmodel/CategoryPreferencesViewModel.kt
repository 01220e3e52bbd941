/*
 * Exposes loading and updating of category preferences to the UI as LiveData. Both methods take a
 * repository Flow and convert it with asLiveData on Dispatchers.IO inside a liveData builder. Each
 * call therefore builds a new LiveData. A single repository instance is shared by both methods.
 */
package com.example.andpreference.categorypreference.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.example.andpreference.categorypreference.config.CategoryPreferenceConfig
import com.example.andpreference.categorypreference.domain.PreferenceDomain
import com.example.andpreference.categorypreference.repo.PreferencesRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

import kotlinx.coroutines.Dispatchers

class CategoryPreferencesViewModel : BaseObservableViewModel() {

    private val preferencesRepository = PreferencesRepository()

    class Factory : ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always returns a fresh CategoryPreferencesViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CategoryPreferencesViewModel() as T
        }
    }

    fun getCategoryPreferenceApi(configData: CategoryPreferenceConfig): LiveData<DataWrapper<List<PreferenceDomain>>> =
        liveData {
            // emitSource feeds this LiveData from the converted flow while the builder's scope is
            // active. Collection of the upstream flow runs on IO.
            emitSource(configData.let {
                preferencesRepository.getCategories(it).asLiveData(Dispatchers.IO)
            })
        }

    fun updateCategoryPreferenceApi(configData: CategoryPreferenceConfig): LiveData<DataWrapper<List<PreferenceDomain>>> =
        liveData {
            emitSource(configData.let {
                preferencesRepository.updateCategories(
                    configData
                ).asLiveData(Dispatchers.IO)
            })
        }


}
