package com.dornerel.fulfillment.base

import android.app.Application
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * Base of the pickup arrival screens' view models: data binding can observe them (@Bindable
 * getters, [notifyPropertyChanged]). Each screen's view model keeps the application it reads its
 * strings from.
 */
open class FulfilmentBaseViewModel(
    @Suppress("UNUSED_PARAMETER") application: Application
) : BaseObservableViewModel()
