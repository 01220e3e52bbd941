package com.gg.uma.feature.loyaltyhub.deals.model

/**
 * The member code sheet: the QR code image data, whether it was opened from the deals' member code
 * ([isQrCodeFromDeals]), its title, its close button text ([subtitle]) and whether the user's phone
 * number is shown under the code.
 */
data class MemberScanQrCodeUiModel(
    val qrCodeBitmapData: String?,
    val isQrCodeFromDeals: Boolean,
    val title: String,
    val subtitle: String,
    val isPhoneNumberAvailable: Boolean
) {
    fun getQrCodeBitMapData(): String? = qrCodeBitmapData

    fun getQrCodeTitle(): String = title

    fun getQrCodeCloseBtnDescription(): String = subtitle
}
