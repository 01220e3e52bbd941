package com.gg.uma.feature.wallet.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** QR code side (dp) of the member code drawn by [setImageBitmap]. */
private const val QR_CODE_SIZE_DP = 175f

/**
 * Shows [qrCodeData] (the member's club card number) as a QR code in the wallet's member code
 * views; blank data or data that cannot be encoded leaves the view empty.
 */
@BindingAdapter("imageBitmap")
fun setImageBitmap(view: ImageView, qrCodeData: String?) {
    if (qrCodeData.isNullOrBlank()) {
        view.setImageDrawable(null)
        return
    }
    val size = (QR_CODE_SIZE_DP * view.resources.displayMetrics.density).toInt()
    val matrix = try {
        MultiFormatWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0))
    } catch (e: WriterException) {
        null
    }
    if (matrix == null) {
        view.setImageDrawable(null)
        return
    }
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
    }
    view.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
}
