/*
 * Holds an optional hub item for data binding, starting from the constructor input, plus a flag
 * for whether the hub type is simple.
 */
package com.dornerel.client.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.client.android.model.hub.HubExperience
import com.dornerel.client.android.model.hub.HubItem
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * Class for Hub Item View Model
 * */
open class HubItemViewModel (val input: HubItem? = null) : BaseObservableViewModel() {
    @get:Bindable
    var hubItem: HubItem? = input
    /**
     * Evaluated once, at construction.
     */
    var isSimpleHub: Boolean = GlobalSettings.HUB_TYPE == HubExperience.HubType.SIMPLE
}
