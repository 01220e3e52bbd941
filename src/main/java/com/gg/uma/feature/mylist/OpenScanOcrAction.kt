/*
 * Wraps the fragment's OCR scan opener as a no-argument function.
 */
package com.gg.uma.feature.mylist

internal class OpenScanOcrAction(private val fragment: MyProductListFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScanOCR()
    }
}
