package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository

/** Fetches the content system's in-app messages (the end point AEMAppMessagesRepository reads). */
class HandleAEMAppMessages(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<AEMAppMessagesResponse>(
        delegate, 0, AEMAppMessagesRepository.APP_MESSAGES_END_POINT, AEMAppMessagesResponse::class.java
    )
