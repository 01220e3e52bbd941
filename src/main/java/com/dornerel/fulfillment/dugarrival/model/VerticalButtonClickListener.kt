/*
 * Callback pair for clicks on a primary and a secondary button.
 */
package com.dornerel.fulfillment.dugarrival.model

interface VerticalButtonClickListener {
    fun onClickPrimaryButton()
    fun onClickSecondaryButton()
}
