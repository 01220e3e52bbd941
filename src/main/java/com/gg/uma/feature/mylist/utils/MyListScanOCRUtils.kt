package com.gg.uma.feature.mylist.utils

/**
 * State the list screens share about scanning a paper list (OCR): how many scanned items were
 * saved to the list (shown once in a toast, then reset), whether the review screen was just
 * closed, and whether the scan sheet is to open again when the list screen shows.
 */
object MyListScanOCRUtils {

    @get:JvmName("scanOCRReviewItemsSavedCountValue")
    @set:JvmName("scanOCRReviewItemsSavedCountAssign")
    var scanOCRReviewItemsSavedCount: Int = 0

    var isScanOcrReviewItemsScreenClosed: Boolean = false

    @get:JvmName("keepScanOCRBottomSheetOpenValue")
    @set:JvmName("keepScanOCRBottomSheetOpenAssign")
    var keepScanOCRBottomSheetOpen: Boolean = false

    @JvmStatic
    fun getScanOCRReviewItemsSavedCount(): Int = scanOCRReviewItemsSavedCount

    @JvmStatic
    fun getKeepScanOCRBottomSheetOpen(): Boolean = keepScanOCRBottomSheetOpen

    @JvmStatic
    fun setKeepScanOCRBottomSheetOpen(keepOpen: Boolean) {
        keepScanOCRBottomSheetOpen = keepOpen
    }
}
