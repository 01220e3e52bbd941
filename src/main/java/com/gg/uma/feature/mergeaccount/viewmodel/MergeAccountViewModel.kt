package com.gg.uma.feature.mergeaccount.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mergeaccount.model.MatchingProfile

/**
 * State of the merge-account flow's choose-primary screen: the profiles found to match the
 * customer's, and the one chosen to be kept as the primary account.
 */
class MergeAccountViewModel : BaseViewModel() {

    var matchingProfiles: List<MatchingProfile> = emptyList()
        set(value) {
            field = value
            if (selectedPrimaryProfile !in value) selectedPrimaryProfile = null
            notifyChange()
        }

    var selectedPrimaryProfile: MatchingProfile? = null
        set(value) { field = value; notifyChange() }

    val isPrimarySelected: Boolean get() = selectedPrimaryProfile != null
}
