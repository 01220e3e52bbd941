/*
 * Shows the user's club card number as a QR code or other barcode image with the number as text.
 * `onCreateView` reads the format from `viewInfo`, using QR when it is null, and gets the image
 * from `getImageBitmap`, which encodes with ZXing's `MultiFormatWriter` and turns the matrix into
 * a bitmap with `BarcodeEncoder`. It also updates the bottom tabs, the action bar title and
 * analytics. Back presses and visibility changes adjust the tabs and title again.
 */
package com.dornerel.client.android.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obdaria.core.analytics.appdynamics.AppDynamicsAnalytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dornerel.client.android.R
import com.dornerel.client.android.databinding.LayoutBarcodeBinding
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.Utils

/**
 * Page metric name used when the QR format is rendered.
 */
private const val QR_CODE = "qrcode"

/**
 * Page metric name used for every non-QR format, not only Code 128.
 */
private const val BARCODE_128 = "128barcode"

/**
 * The default null lets the fragment be built with no arguments; the value is stored in the base
 * class's `viewInfo`.
 */
class ShowBarcodeFragment constructor(viewInfo: ViewInfo? = null) : BaseFragment() {
    lateinit var binding: LayoutBarcodeBinding

    init {
        this.viewInfo = viewInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as SafewayMainActivity?

        activity?.title = getString(R.string.title_barcode_fragment)
        SafewayMainActivity.showUpCaretIcon()
        setCustomActionbarTitle(getString(R.string.title_barcode_fragment), true,
                null)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_barcode, container, false)

        val sharedPreferences = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        // A null card number gives a null bitmap, so the image stays empty while the text binding
        // still receives the null value.
        binding.imgCode.setImageBitmap(getImageBitmap(viewInfo.barcodeFormat
                ?: BarcodeFormat.QR_CODE, sharedPreferences.cormaClubCard))
        binding.data = sharedPreferences.cormaClubCard

        mainActivity.setSelectBottomTab(0, true)
        mainActivity.setSelectBottomTab(1, false)

        // Uses the same QR fallback as the bitmap, so the reported metric matches what was drawn.
        val viewName = if ((viewInfo.barcodeFormat ?: BarcodeFormat.QR_CODE) == BarcodeFormat.QR_CODE) QR_CODE else BARCODE_128
        AppDynamicsAnalytics.reportPageMetric(viewName)
        OmnitureTag.getInstance().trackOmnitureCall(false, OmnitureTag.CONTACTLESS_BARCODE, null, null, null,
                70000000, OmnitureTag.CONTACTLESS_BARCODE, null, null, null, null, null, null, null)

        return binding.root
    }

    /**
     * Returns null when the id is null or encoding throws `WriterException`; otherwise returns a
     * bitmap of the requested pixel size.
     */
    private fun getImageBitmap(barcodeFormat: BarcodeFormat, barcodeId: String?): Bitmap? {
        barcodeId ?: return null
        var bmp: Bitmap? = null
        val multiFormatWriter = MultiFormatWriter()
        val hashMapHintSize = HashMap<EncodeHintType, Any>()
        hashMapHintSize[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        // A margin of 0 means the encoder adds no quiet zone around the code.
        hashMapHintSize[EncodeHintType.MARGIN] = 0
        val bitMatrix: BitMatrix? = try {
            val width: Int
            val height: Int
            // QR codes are a 175dp square and other formats are 250×70dp, converted to pixels so
            // the physical size is the same on every screen density.
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                width = Utils.convertDpToPx(activity, 175F)
                height = width
            } else {
                width = Utils.convertDpToPx(activity, 250F)
                height = Utils.convertDpToPx(activity, 70F)
            }
            multiFormatWriter.encode(barcodeId, barcodeFormat, width, height, hashMapHintSize)
        } catch (e: WriterException) {
            LogAdapter.error(TAG, " WriterException : " + e.message)
            null
        }
        if (bitMatrix != null) {
            val barcodeEncoder = BarcodeEncoder()
            bmp = barcodeEncoder.createBitmap(bitMatrix)
        }
        return bmp
    }

    companion object {
        fun getTAG(): String {
            return TAG
        }

        /**
         * Inside the companion, `this` is the companion object, so `TAG` ends in
         * `ShowBarcodeFragment$Companion`.
         */
        private val TAG: String = this::class.java.name
    }

    override fun onBackPressed(): Boolean {
        // When the shared `mViewInfo`'s parent is 28, tab 0 stays selected; otherwise it is
        // deselected and `ViewManager` is reset before the base class decides the return value.
        if (SafewayMainActivity.mViewInfo.parent_view == 28) {
            mainActivity.setSelectBottomTab(0, true)
        } else {
            mainActivity.setSelectBottomTab(0, false)
            ViewManager.getInstance().reset()
        }

        return super.onBackPressed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The title is set again whenever the fragment becomes visible, because `onCreateView`
        // does not run again for show and hide changes.
        if (!hidden)
            setCustomActionbarTitle(getString(R.string.title_barcode_fragment), true,
                    null)
    }
}
