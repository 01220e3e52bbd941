package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct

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

    abstract fun showScannedDealsError(isInvalidBarcode: Boolean)
}
