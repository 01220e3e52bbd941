package com.gg.uma.feature.gifting.viewmodel

/** What the gift details form's fields hold: the sender's and recipient's names and the gift message. */
data class TextInputUiState(
    val senderNameText: String = "",
    val recipientNameText: String = "",
    val giftMsgText: String = ""
)
