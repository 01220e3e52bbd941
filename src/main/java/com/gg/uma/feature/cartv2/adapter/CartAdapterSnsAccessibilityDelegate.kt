package com.gg.uma.feature.cartv2.adapter

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * [CartAdapterSnsAccessibilityDelegate] is a custom accessibility delegate for
 * managing the S&S binding in a cart.This delegate ensures that the appropriate content
 * descriptions and roles are set for accessibility purposes based on the current state of the
 * [ProductModel] and [LayoutCartScheduleAndSaveBinding] provided.
 *
 * @param binding Binding to access the S&S layout elements.
 * @param model Model representing S&S information.
 */
class CartAdapterSnsAccessibilityDelegate(
    private val binding: LayoutCartScheduleAndSaveBinding,
    private val model: ProductModel
) : AccessibilityDelegateCompat() {

    /**
     * Runs each time the node is queried, so the spoken state follows the checkbox at that moment
     * without the delegate being rebuilt.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (binding.cbScheduleAndSubscribe.isChecked) {
            info.stateDescription = binding.root.context.getString(R.string.sns_repeats_label)
            info.text = binding.tvSnsFrequency.text
            info.roleDescription =
                binding.root.context.getString(R.string.button_description)
                    .plus(" ${binding.root.context.getString(com.dornerel.andztp.R.string.txt_checked)}")
            // When checked, the node offers no click action, and the row is read as the repeat
            // frequency with a checked state.
            info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
        } else {
            info.stateDescription = model.name
            info.text = binding.root.context.getString(R.string.cb_sns_unchecked)
            info.roleDescription =
                binding.root.context.getString(R.string.button_description)
                    .plus(" ${binding.root.context.getString(com.dornerel.andztp.R.string.txt_not_checked)}")
            // When unchecked, the click action carries the "set frequency" label, so assistive
            // tools announce what activating the row does.
            info.addAction(
                AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    binding.root.context.getString(R.string.set_sns_frequency)
                )
            )
        }
    }
}
