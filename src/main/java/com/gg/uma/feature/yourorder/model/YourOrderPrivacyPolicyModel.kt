package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import java.util.UUID

/** The chat privacy-policy note at the end of the list. */
data class YourOrderPrivacyPolicyModel(
    var privacyPolicyModel: YourOrderChatPrivacyPolicy,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.PRIVACY_POLICY
) : BaseItemModel
