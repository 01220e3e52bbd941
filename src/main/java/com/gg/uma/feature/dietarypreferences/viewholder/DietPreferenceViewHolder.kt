/*
 * Binds a DietaryUiModel to a row whose toggle button flips the model's choice between OPT_IN and
 * OPT_OUT and reports each tap through the OnClick callback. On bind, the button's checked state
 * comes from the model. Its content description and accessibility click label then follow from
 * that checked state, and last the model is passed to the layout binding. The click listener
 * captures the bound model, so each rebind points it at the new row's data.
 */
package com.gg.uma.feature.dietarypreferences.viewholder

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDietYouShopItemBinding

class DietPreferenceViewHolder(private val binding: ViewholderDietYouShopItemBinding,
                               val onClick: OnClick<Any>): BaseViewHolder<DietaryUiModel>(binding.root) {
    override fun onBindData(data: DietaryUiModel) {
        // Each tap changes the model in place before onClick is called, so the callback sees the
        // new choice and a flipped selectionChanged flag; two taps restore both.
        binding.selectionBtn.setOnClickListener {
            data.selectionChanged = !data.selectionChanged
            binding.selectionBtn.setChecked(!binding.selectionBtn.isChecked())
            if(data.choice == DietaryPrefDataMapper.OPT_IN){
                data.choice = DietaryPrefDataMapper.OPT_OUT
            } else {
                data.choice = DietaryPrefDataMapper.OPT_IN
            }
            onClick.onClick(binding.selectionBtn, data)
            binding.selectionBtn.contentDescription = (if(binding.selectionBtn.isChecked()) " " else binding.root.context.getText(R.string.selected_text)).toString()  + " " + data.title + "  " + binding.root.context.getText(R.string.add)
        }
        // The button is checked ("Add") while the model is not selected, as the layout binds it.
        binding.selectionBtn.setChecked(data.isNotSelected())
        binding.selectionBtn.contentDescription = (if(binding.selectionBtn.isChecked()) " " else binding.root.context.getText(R.string.selected_text)).toString() + " " + data.title + "  " + binding.root.context.getText(R.string.add)
        // The label is read when node info is built, so it follows the checked state at that
        // moment: checked announces add, unchecked announces remove.
        ViewCompat.setAccessibilityDelegate(binding.selectionBtn, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val label = if (binding.selectionBtn.isChecked()) {
                    host.resources.getText(R.string.add)
                } else {
                    host.resources.getText(R.string.remove)
                }
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label))
            }
        })
        binding.setVariable(1283, data)
    }
}
