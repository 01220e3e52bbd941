/*
 * Shows a row of step indicators: a RecyclerView with one item per step, where the current step
 * gets the selected drawable and every other step gets the default one. Setting currentStep or
 * stepsCount passes the value to the inner StepsAdapter. Its observable properties rebind every
 * item, and each holder picks its drawable by comparing its own position with the selected one.
 * The top-level binding adapters let data-binding layouts set the step count, current step and
 * selected drawable.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBinding
import com.dornerel.coreui.databinding.CoreUiStepProgressViewBinding
import kotlin.properties.Delegates

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Assigned in init, so it is set once construction ends; it is public so the binding adapters
     * below can reach the RecyclerView.
     */
    lateinit var binding: CoreUiStepProgressViewBinding
    /**
     * A zero-based index: with stepsCount 4 and currentStep 2, the third indicator is drawn as
     * selected. A value below 0 or not below stepsCount matches no item, so nothing shows as
     * selected.
     */
    var currentStep: Int = 0
        set(value) {
            field = value
            updateCurrentStep(value)
        }
    var stepsCount: Int = 0
        set(value) {
            field = value
            updateStepsCount(value)
        }
    /**
     * Loaded in init and replaceable later; a null drawable leaves that indicator with no image.
     */
    var selectedIndicator: Drawable? = null
    var defaultIndicator:Drawable? = null
    private var adapter :StepsAdapter? = null
    init {
        selectedIndicator = AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_selected_bg)
        defaultIndicator = AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_default_bg)
        // Inflating with attachToRoot true returns this view itself, so the binding is bound to
        // this view's own hierarchy.
        binding = CoreUiStepProgressViewBinding.bind(setupLayout())
        setAdapter()
    }

    private fun setupLayout(): View =
        (LayoutInflater.from(context)
            .inflate(
                R.layout.core_ui_step_progress_view,
                this,
                true
            ))

    private fun setAdapter() {
        // When stepsRecyclerView is null these calls are skipped, but the adapter is still
        // created, so step updates still reach it.
        binding.stepsRecyclerView?.addItemDecoration(ListDecoration(R.dimen.margin_6, 0))
        adapter = StepsAdapter()
        binding.stepsRecyclerView?.itemAnimator = null
        binding.stepsRecyclerView?.adapter = adapter
    }

    private fun updateStepsCount(count:Int) {
        adapter?.stepsCount = count
        // The current step is kept while it is still one of the steps; a step past the new count
        // moves the selection back to the first step.
        if (currentStep >= count) currentStep = 0
    }

    private fun updateCurrentStep(position:Int) {
        adapter?.selectedPosition = position
    }

    inner class StepsAdapter : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

        /**
         * Any change rebinds all items. Setting the outer stepsCount rebinds twice when the
         * current step no longer fits, once for the count and once for the reset to zero.
         */
        var stepsCount: Int by Delegates.observable(0) { _, _, _ -> notifyDataSetChanged() }
        var selectedPosition: Int by Delegates.observable(0) { _, _, _ -> notifyDataSetChanged() }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val binding: CoreUiStepProgressItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.core_ui_step_progress_item,
                parent,
                false
            )
            return StepViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            holder.onBind()
        }

        override fun getItemCount(): Int = stepsCount

        inner class StepViewHolder(private val binding: CoreUiStepProgressItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun onBind() {
                // Each item is redrawn on every rebind. With selectedPosition 1, the item at
                // position 1 gets selectedIndicator and every other position gets
                // defaultIndicator.
                binding.indicator.setImageDrawable(if ((bindingAdapterPosition) == selectedPosition) selectedIndicator else defaultIndicator)
            }

        }
    }

}

@BindingAdapter("selectedIndicator")
fun setSelectedIndicator(view: StepProgressView, indicator: Drawable?) {
    // Assigning the property on its own does not redraw items already bound, so the adapter is
    // notified here to apply the new drawable.
    view.selectedIndicator = indicator
    view.binding.stepsRecyclerView?.adapter?.notifyDataSetChanged()
}

@BindingAdapter("stepsCount")
fun setStepsCount(view: StepProgressView, count: Int) {
    view.stepsCount = count
}

@BindingAdapter("currentStep")
fun setCurrentStep(view: StepProgressView, step: Int) {
    view.currentStep = step
}
