package com.dornerel.mcommerce.android.model

/** The in-app messages of the content system; no field of it is read yet. */
class AEMAppMessagesResponse
