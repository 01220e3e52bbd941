package com.dornerel.pharmacy.ui

/**
 * Transfer of a prescription to this pharmacy: the health web app's guest transfer page.
 */
class PrescriptionTransferFragment : PharmacyWebFragment() {

    override fun startUrl(): String = onBaseUrl(TRANSFER_PATH)

    companion object {
        private const val TRANSFER_PATH = "health/pharmacy/guest-transfer-prescription"

        @JvmStatic
        fun newInstance(): PrescriptionTransferFragment = PrescriptionTransferFragment()
    }
}
