package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.google.android.gms.vision.barcode.Barcode
import kotlinx.coroutines.launch

/**
 * Base of the barcode-scan screens (GlobalScanFragment): the camera (permission, camera source,
 * torch) and what becomes of a scanned code. On the deals tab a code looks up the offers of the
 * item ([processBarcodeForADeal]); otherwise the product found for it is shown
 * ([showScannedProduct]); a QR code is not supported ([trackActionQrCodeNotSupported]).
 */
abstract class BaseScanFragment : BaseFragment() {

    /** Asks for the camera permission when needed, then starts the camera. */
    abstract fun requestCameraPermission()

    /** Builds the camera source with its barcode detector. */
    abstract fun createCameraSource()

    abstract fun toggleTorch(isFlashEnabled: Boolean)

    /** Whether the deals tab (not the products tab) is selected. */
    abstract fun isDealsScanTab(): Boolean

    abstract fun processBarcodeForADeal(barcode: String?, barcodeType: Int)

    abstract fun showBarcodeSuccessSnackBar()

    abstract fun trackActionQrCodeNotSupported()

    /** Shows and hides the screen's own loading state while a code is looked up. */
    abstract fun startProgressDialog()

    abstract fun stopProgressDialog()

    /** The product found for a scanned code; null when none was found ([isInvalidBarcode]: the code was not a product code). */
    abstract fun showScannedProduct(productObject: CatalogProduct?, isInvalidBarcode: Boolean)

    abstract fun showScannedDealsError(isInvalidBarcode: Boolean = false)

    /**
     * Whether a detected code is taken: the camera keeps reporting a code while it is in view, so
     * the scanner pauses from the first code taken ([processScannedBarcode], [stopScanner]) until
     * [reactivateScanner].
     */
    private var isScannerActive = true
    private val scannerHandler = Handler(Looper.getMainLooper())
    private val activateScanner = Runnable { isScannerActive = true }

    /** The camera source is built once per screen; [requestCameraPermission] starts it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createCameraSource()
    }

    /** Pauses the scanner: detected codes are ignored until [reactivateScanner]. */
    fun stopScanner() {
        scannerHandler.removeCallbacks(activateScanner)
        isScannerActive = false
    }

    /** Takes detected codes again, at once or after [delayMillis] ms. */
    fun reactivateScanner(delayMillis: Int = 0) {
        scannerHandler.removeCallbacks(activateScanner)
        if (delayMillis <= 0) isScannerActive = true else scannerHandler.postDelayed(activateScanner, delayMillis.toLong())
    }

    /**
     * Handles a code the camera detected (ignored while the scanner is paused): a QR code is not
     * supported; on the deals tab the item's offers are looked up ([processBarcodeForADeal]),
     * otherwise the product with that UPC in the user's store ([showScannedProduct]). The scanner
     * stays paused until the screen reactivates it.
     */
    fun processScannedBarcode(barcode: String?, barcodeType: Int) {
        if (!isAdded || !isScannerActive || barcode.isNullOrBlank()) return
        stopScanner()
        val isProductCode = barcodeType in PRODUCT_CODE_FORMATS
        when {
            barcodeType == QR_CODE -> {
                trackActionQrCodeNotSupported()
                if (isDealsScanTab()) showScannedDealsError(true) else showScannedProduct(null, true)
            }
            isDealsScanTab() -> processBarcodeForADeal(barcode, barcodeType)
            !isProductCode -> showScannedProduct(null, true)
            else -> fetchScannedProduct(barcode)
        }
    }

    private fun fetchScannedProduct(upc: String) {
        startProgressDialog()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ProductListRepository().fetchProductsByUPCs(listOf(upc))
            if (!isAdded) return@launch
            stopProgressDialog()
            val product = if (result.status == DataWrapper.STATUS.SUCCESS) {
                result.data?.products?.firstOrNull { it != null } ?: result.data?.response?.docs?.firstOrNull()
            } else null
            showScannedProduct(product, false)
        }
    }

    override fun onDestroyView() {
        scannerHandler.removeCallbacks(activateScanner)
        super.onDestroyView()
    }

    companion object {
        /** Barcode formats of the vision API (its Barcode constants): QR codes and the product codes. */
        const val QR_CODE = 256
        private val PRODUCT_CODE_FORMATS = setOf(Barcode.EAN_13, 64 /* EAN_8 */, 512 /* UPC_A */, 1024 /* UPC_E */)
    }
}
