/*
 * Renders a quantity or weight stepper that sits collapsed at a narrow width and expands to show
 * minus and plus buttons when its container is tapped. Each button press changes quantity or
 * weight in place and then calls updateQuantity, which cancels any pending apiHandler post and
 * schedules callApi; callApi shows the progress view, disables both buttons and hands the new
 * amount to listener.onAmountUpdate. When onApiFinished runs, moduleType 1 first plays a success
 * pulse, and updateStepperView then re-enables the buttons, announces the result and collapses the
 * stepper if the amount reached zero. The isExpanded flag drives the resize animation, the
 * container's accessibility description and outside-touch dismissal.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getFloatOrThrow
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.databinding.UmaStepperViewBinding
import com.dornerel.coreui.util.OnOutsideTouchViewListener
import com.dornerel.coreui.util.dp
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.setVisible
import com.dornerel.coreui.util.show

/**
 * Reads widths and amount limits from XML, wires the click and accessibility handlers in
 * initViews, and keeps its own expanded and animating state on top of the amount fields it
 * inherits.
 */
class StepperViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStepperView(context, attrs, defStyleAttr), OnOutsideTouchViewListener {

    /**
     * Set by the resize animator's start callback and cleared on end or cancel; changeSize checks
     * it so that only one resize animation runs at a time.
     */
    private var isAnimating: Boolean = false

    /**
     * Width of the container while collapsed; defaults to 40.dp and is replaced by the
     * collapsedWidth attribute when one is given.
     */
    var collapsedWidth: Int = 40.dp.toInt()

    /**
     * Width the container animates to on expand; defaults to 140.dp unless the expandedWidth
     * attribute overrides it.
     */
    private var expandedWidth: Int = 140.dp.toInt()

    /**
     * Holds the most recently created resize animator so changeSize and onDetachedFromWindow can
     * cancel it.
     */
    private var scaleAnimation: ValueAnimator? = null

    /**
     * Holds the success pulse from onApiFinished so a non-animated resize or detaching from the
     * window can cancel it.
     */
    private var successAnimation: AnimatorSet? = null

    companion object {
        const val SUCCESS_ANIM_DURATION = 1050L
        const val SCALE_ANIM_DURATION = 200L
        /**
         * Delay before the API call while at least one item remains, so a run of taps within this
         * window ends in a single call.
         */
        const val API_DELAY = 1000L
        const val DISPLAY_TYPE_WEIGHT = 3
        var accessibilityText: String = ""
    }

    /**
     * Tint colours that setEnable applies to the buttons; both are loaded from resources in init.
     */
    private var primaryColor = 0
    private var disabledColor = 0
    private var isExpanded = false
    private var collapsable = false
    private var loading = false //this will be true when either the API or waiting progress bar is running

    var binding: UmaStepperViewBinding

    /**
     * Becomes true once initViews has applied collapsedWidth to the container's layout params.
     */
    var hasBeenInitStepperNeedsResize = false

    init {
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        disabledColor = ContextCompat.getColor(context, R.color.uma_stepper_disabled)
        collapsable = true

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_stepper_view, this, true)
        // The binding must exist before readAttributes runs, because readAttributes calls
        // updateValues, which writes to the bound views.
        readAttributes(attrs)
        loading = false
        // Runs after readAttributes so that the container starts at the collapsedWidth taken from
        // XML rather than the default.
        initViews()
        updateValues()
    }

    /**
     * Setting this refreshes the buttons through updateStepperView, so it also triggers an
     * accessibility announcement and can collapse the stepper when the amount is zero.
     */
    var canAddItem: Boolean? = true
        set(value) {
            // A null assignment is stored as true, so only an explicit false blocks the plus
            // button.
            field = value ?: true
            updateStepperView()
        }

    /**
     * Returns null when no attributes were passed, leaving the field defaults in place; otherwise
     * it fills every amount and width field and refreshes the views before recycling the
     * TypedArray.
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? {
        return attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.StepperViewV2, 0, 0).run {
                apiTime = getInt(R.styleable.BaseStepperView_apiTime, 0)
                quantity = getInt(R.styleable.BaseStepperView_quantity, 1)
                // Falls back to 10 if reading the value as an integer throws a
                // NumberFormatException.
                maxQuantity = try {
                    getInt(R.styleable.BaseStepperView_maxQuantity, 10)
                } catch (_: NumberFormatException) {
                    10
                }

                displayType = getInt(R.styleable.BaseStepperView_displayType, -1)
                // getFloatOrThrow throws when the attribute is absent, so a missing weightValue
                // leaves the weight at 0.0f.
                weight = try {
                    getFloatOrThrow(R.styleable.BaseStepperView_weightValue)
                } catch (_: IllegalArgumentException) {
                    0.0f
                }
                maxWeight = getFloat(R.styleable.BaseStepperView_maxWeight, 10.0f)
                weightIncrement = getFloat(R.styleable.BaseStepperView_weightIncrement, 0.25f)
                weightType = getString(R.styleable.BaseStepperView_weightType) ?: "lb"
                // Both widths are read as pixel offsets with the same 40 and 140 dp defaults as
                // the field initialisers.
                collapsedWidth = getDimensionPixelOffset(
                    R.styleable.StepperViewV2_collapsedWidth,
                    40.dp.toInt()
                )
                expandedWidth = getDimensionPixelOffset(
                    R.styleable.StepperViewV2_expandedWidth,
                    140.dp.toInt()
                )
                showToastMsg = getBoolean(R.styleable.StepperViewV2_showToastMsg, false)
                // Called before recycle() so the views show the values just read, while the
                // TypedArray is still valid.
                updateValues()
                recycle()
            }
        }
    }

    private fun initViews() {
        // Starts collapsed: only the width is set here, and changeSize later animates it between
        // the two widths.
        binding.clStepper.layoutParams.width = collapsedWidth
        if (moduleType == 2) {
            //make it square
            binding.clStepper.layoutParams.height = collapsedWidth
        }
        binding.clStepper.requestLayout()
        // Marks that the initial collapsed size has been applied.
        hasBeenInitStepperNeedsResize = true

        // collapsable is set to true in init, so the stepper is focusable.
        isFocusable = collapsable
        binding.ivStepperPlus.addButtonAnnouncement(true)
        binding.ivStepperMinus.addButtonAnnouncement(true)

        // Used only for the plus button of madeToOrderProduct, so rapid taps on those products are
        // filtered by DebounceOnClickListener.
        val debouncedClickListener = DebounceOnClickListener {
            // Uses == false so that a null value still allows adding.
            if (canAddItem == false) return@DebounceOnClickListener
            setLastPressedButtonId(it.id)
            incrementPlusStepper()
            // Reports onMtoCartLimitReached after every debounced plus press while showToastMsg is
            // set; setEnable keeps the button enabled in that mode, so presses keep arriving.
            if (showToastMsg) {
                listener?.onMtoCartLimitReached()
            }
        }
        // Every other product increments directly on each tap; updateQuantity still collapses a
        // burst of taps into one API call.
        binding.ivStepperPlus.setOnClickListener {
            if (madeToOrderProduct) {
                //made-to-order products go through the debounced listener
                debouncedClickListener.onClick(it)
            } else {
                setLastPressedButtonId(binding.ivStepperPlus.id)
                incrementPlusStepper()
            }
        }

        // Lowers weight by one weightIncrement or quantity by one, announces either the new amount
        // or the remove string when it hits zero, then schedules the API update.
        binding.ivStepperMinus.setOnClickListener {
            setLastPressedButtonId(it.id)
            // Nothing changes when the amount is already zero, but updateQuantity still runs and
            // reposts the call.
            if (displayType == DISPLAY_TYPE_WEIGHT) {
                if (weight > 0) {
                    weight -= weightIncrement
                    val accessibilityText =
                        if (weight == 0.0f) {
                            context.getString(R.string.coreui_stepper_view_remove)
                        } else {
                            weight.toString()
                        }
                    announceForAccessibility(accessibilityText)
                }
            } else {
                setLastPressedButtonId(it.id)
                if (quantity > 0) {
                    quantity -= 1
                    val accessibilityText =
                        if (quantity == 0) {
                            context.getString(R.string.coreui_stepper_view_remove)
                        } else {
                            quantity.toString()
                        }
                    announceForAccessibility(accessibilityText)
                }
            }
            // Runs after either branch, so the API call is rescheduled on every minus press.
            updateQuantity()
        }

        // Tapping the container toggles between the collapsed and expanded widths with animation.
        binding.clStepper.setOnClickListener {
            if (!isExpanded) {
                expand(true)
            } else {
                collapse(true)
            }
        }

        // Builds the container's node info each time accessibility asks for it, so the description
        // always matches the current amount and expanded state.
        ViewCompat.setAccessibilityDelegate(
            binding.clStepper, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reports the container with the Button class name so screen readers treat it
                    // as a button.
                    info.className = Button::class.java.name
                    // moduleType 1 uses the plain strings and any other value uses the list
                    // variants; both take displayTypeText() and stepperFor as format arguments.
                    if (moduleType == 1) {
                        info.contentDescription =
                            context.getString(
                                if (isExpanded) {
                                    R.string.coreui_stepper_view_update_quantity_expanded
                                } else {
                                    R.string.coreui_stepper_view_update_quantity_collapsed
                                },
                                displayTypeText(),
                                stepperFor
                            )
                    } else {
                        info.contentDescription =
                            context.getString(
                                if (isExpanded) {
                                    R.string.coreui_stepper_view_update_quantity_expanded_list
                                } else {
                                    R.string.coreui_stepper_view_update_quantity_collapsed_list
                                },
                                displayTypeText(),
                                stepperFor
                            )
                    }
                }
            })
    }

    /**
     * For example, weight 1.5 with weightType "lb" gives "1.5 lb", and quantity 3 in any other
     * display type gives "3".
     */
    private fun displayTypeText(): String {
        return (if (displayType == DISPLAY_TYPE_WEIGHT) {
            "$weight $weightType"
        } else {
            quantity
        }).toString()
    }

    /**
     * Cancels any pending API call and schedules a new one, so quick
     * consecutive clicks fire a single update.
     */
    private fun updateQuantity() {
        // Clearing every pending message first means only the last press in a burst reaches
        // callApi.
        apiHandler.removeCallbacksAndMessages(null)

        val atLeastOneItem: Boolean = if (displayType == DISPLAY_TYPE_WEIGHT) {
            weight > 0.0f
        } else {
            quantity > 0
        }
        // Going down to zero posts with no delay, while any remaining amount waits API_DELAY; for
        // example, quantity 2 fires after 1000 ms and quantity 0 fires on the next handler turn.
        apiHandler.postDelayed({ loading = true; callApi() }, if (atLeastOneItem) API_DELAY else 0L)
    }

    /**
     * Swaps the amount text for the progress view and disables both buttons until onApiFinished
     * leads to updateStepperView, which restores them.
     */
    override fun callApi() {
        binding.stepperProgressView.show()
        binding.tvStepperQuantity.hide()
        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)
        listener?.onAmountUpdate(this@StepperViewV2, quantity, weight)
    }

    /**
     * Same UI lock as callApi, but the listener receives the passed amounts instead of the current
     * quantity and weight fields.
     */
    override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
        binding.stepperProgressView.show()
        binding.tvStepperQuantity.hide()
        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)
        listener?.onAmountUpdate(this@StepperViewV2, quantityToUpdate, weightToUpdate)
    }

    /**
     * Ends the progress state; moduleType 1 plays a 1050 ms pulse that scales from 1.0 up to 1.2,
     * down to 0.9 and back to 1.0, and only then calls updateStepperView, while other module types
     * call it at once.
     */
    override fun onApiFinished() {
        binding.stepperProgressView.hide()
        if (moduleType == 1) {
            binding.ivStepperSuccess.show()

            val scaleAnim = AnimatorSet()

            val scaleYAnim = ObjectAnimator.ofFloat(
                binding.ivStepperSuccess,
                View.SCALE_Y,
                1.0f,
                1.2f,
                0.9f,
                1.0f
            )

            val scaleXAnim = ObjectAnimator.ofFloat(binding.ivStepperSuccess, View.SCALE_X, 1.0f, 1.2f, 0.9f, 1.0f)

            scaleAnim.playTogether(scaleYAnim, scaleXAnim)
            scaleAnim.duration = SUCCESS_ANIM_DURATION
            scaleAnim.interpolator = AccelerateDecelerateInterpolator()
            // A cancelled AnimatorSet also reports onAnimationEnd, so cancelling the pulse still
            // reaches updateStepperView and re-enables the buttons.
            scaleAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    updateStepperView()
                }
            })

            // Stored so that changeSize(animate = false) and onDetachedFromWindow can stop it.
            successAnimation = scaleAnim
            scaleAnim.start()
        } else {
            updateStepperView()
        }
    }

    /**
     * Leaves the loading state: it re-enables the buttons, shows the amount again, announces
     * either the removal or the new amount, and collapses when the amount is zero.
     */
    private fun updateStepperView() {
        // Plus stays enabled below the limit; for example, quantity 9 with maxQuantity 10 is
        // enabled, while 10 is shown with the disabled tint.
        setEnable(
            binding.ivStepperPlus,
            if (displayType == DISPLAY_TYPE_WEIGHT) {
                weight < maxWeight
            } else {
                (canAddItem == true && quantity < maxQuantity)
            },
        )
        setEnable(binding.ivStepperMinus, true)
        loading = false
        binding.ivStepperSuccess.hide()
        binding.tvStepperQuantity.show()
        // An amount of zero means the item was removed, so the stepper collapses (if collapsable)
        // and focus is announced before the removal text.
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight == 0.0f) || (displayType != DISPLAY_TYPE_WEIGHT && quantity == 0)) {
            if (collapsable) collapse(true)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            // This companion value is shared by every instance and set only through
            // onApiFinishedTalkBack. It is cleared once read out below, so a non-empty value
            // replaces the built-in text of the next update only.
            val accessibilityText: String = accessibilityText.ifEmpty {
                if (moduleType == 1) {
                    context.getString(R.string.coreui_stepper_view_item_removed, total.toString())
                } else {
                    context.getString(R.string.coreui_stepper_view_item_removed_list)
                }
            }
            announceForAccessibility(accessibilityText)
        } else {
            val accessibilityText: String = accessibilityText.ifEmpty {
                if (moduleType == 1) {
                    context.getString(
                        R.string.coreui_stepper_view_quantity_in_cart,
                        if (displayType == DISPLAY_TYPE_WEIGHT) weight.toString() else quantity.toString(), total.toString()
                    )
                } else {
                    context.getString(R.string.coreui_stepper_view_quantity_in_list,
                        if (displayType == DISPLAY_TYPE_WEIGHT) weight.toString() else quantity.toString())
                }
            }
            announceForAccessibility(accessibilityText)
        }
        // Clears the shared override so the following update falls back to the built-in strings.
        accessibilityText = ""
    }

    /**
     * Refreshes the minus icon, the plus enabled state, the amount text and both buttons' content
     * descriptions from the current amount; outsideTouch is not read here.
     */
    override fun updateValues(outsideTouch: Boolean) {
        // Shows the trash icon when one more minus press would reach zero, for example at quantity
        // 1 or at a weight no larger than one increment.
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight <= weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity <= 1)) {

            binding.ivStepperMinus.setImageResource(R.drawable.core_ui_ic_trash)
        } else {
            binding.ivStepperMinus.setImageResource(R.drawable.ic_coreui_remove)
        }

        // Plus is disabled only at exactly the limit of the active display type, or when
        // canAddItem is false.
        setEnable(
            binding.ivStepperPlus,
            canAddItem != false
                && (displayType != DISPLAY_TYPE_WEIGHT || weight != maxWeight)
                && (displayType == DISPLAY_TYPE_WEIGHT || quantity != maxQuantity),
        )

        // At zero the text is left unchanged, since updateStepperView collapses the stepper in
        // that case.
        if (displayType == DISPLAY_TYPE_WEIGHT) {
            if (weight > 0.0f) {
                binding.tvStepperQuantity.text = context.getString(
                    R.string.coreui_stepper_view_lbs_vs_each_amount,
                    weight.toString(),
                    weightType,
                )
            }
        } else {
            if (quantity > 0) {
                binding.tvStepperQuantity.text = quantity.toString()
            }
        }

        // The "max" suffix is appended only when the amount equals its limit, for example "10 max"
        // at quantity 10 with maxQuantity 10.
        val maxText = if (displayType == DISPLAY_TYPE_WEIGHT) {
            if (weight == maxWeight) "$weight max" else "$weight"
        } else {
            if (quantity == maxQuantity) "$quantity max" else "$quantity"
        }

        binding.ivStepperPlus.contentDescription =
            if (moduleType == 1) {
                context.getString(
                    R.string.coreui_stepper_view_increase_quantity,
                    maxText,
                    stepperFor
                )
            } else {
                context.getString(
                    R.string.coreui_stepper_view_increase_quantity_list,
                    maxText,
                    stepperFor
                )
            }
        // The minus description switches between decrease and remove using the same threshold that
        // picks the trash icon.
        binding.ivStepperMinus.contentDescription =
            if (moduleType == 1) {
                context.getString(
                    if ((displayType == DISPLAY_TYPE_WEIGHT && weight > weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity > 1)) {
                        R.string.coreui_stepper_view_decrease_quantity
                    } else {
                        R.string.coreui_stepper_view_remove_item
                    },
                    maxText,
                    stepperFor
                )
            } else {
                context.getString(
                    if ((displayType == DISPLAY_TYPE_WEIGHT && weight > weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity > 1)) {
                        R.string.coreui_stepper_view_decrease_quantity_list
                    } else {
                        R.string.coreui_stepper_view_remove_item_list
                    },
                    maxText,
                    stepperFor
                )
            }
    }

    /**
     * The resize runs before isExpanded is set, and the listener is told the stepper is now
     * visible.
     */
    fun expand(animate: Boolean) {
        changeSize(binding.clStepper, true, animate)
        isExpanded = true
        announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_expanded, stepperFor))
        listener?.onStepperVisibilityChange(true)
    }

    /**
     * isExpanded is cleared before the resize, so detectOutsideTouch reports false right away
     * while the shrink animation is still running.
     */
    fun collapse(animate: Boolean) {
        isExpanded = false
        changeSize(binding.clStepper, false, animate)
        announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_collapsed, stepperFor))
        listener?.onStepperVisibilityChange(false)
    }

    /**
     * Only collapses when expanded, so a repeated outside touch does not announce twice.
     */
    fun dismiss() {
        if (isExpanded) {
            collapse(true)
        }
    }

    override fun onOutsideTouch() {
        dismiss()
    }

    /**
     * Outside touches are handled only while the stepper is expanded and collapsable.
     */
    override fun detectOutsideTouch(): Boolean {
        return (isExpanded && collapsable)
    }

    /**
     * Resizes to expandedWidth or collapsedWidth, either immediately or with a 200 ms animation
     * that swaps the button state when it ends.
     */
    @Suppress("SameParameterValue")
    private fun changeSize(view: View, expand: Boolean, animate: Boolean) {
        var newSize = collapsedWidth
        if (expand) {
            newSize = expandedWidth
        }

        // The immediate path cancels both animations, sets the width and the button state at once,
        // and does not call requestLayout here.
        if (!animate) {
            successAnimation?.cancel()
            scaleAnimation?.cancel()
            isAnimating = false
            view.layoutParams.width = newSize
            changeStepperState(expand)
            // An immediate expand hides the amount text and reruns onApiFinished, which either
            // replays the pulse or shows the text again through updateStepperView.
            if (expand) {
                binding.tvStepperQuantity.hide()
                onApiFinished()
            }
        } else {
            // Starts from the view's current measured width, so a resize that begins mid-animation
            // continues from where the container is.
            val anim = ValueAnimator.ofInt(view.width, newSize)
            anim.duration = SCALE_ANIM_DURATION
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.addUpdateListener {
                view.layoutParams.width = it.animatedValue as Int
                view.requestLayout()
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isAnimating = true
                }

                // The buttons become visible and clickable only once the width has finished
                // changing.
                override fun onAnimationEnd(animation: Animator) {
                    changeStepperState(expand)
                    isAnimating = false
                }

                // On cancel the width jumps to the target size so the container is not left part
                // way.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.layoutParams.width = newSize
                    view.requestLayout()
                    isAnimating = false
                }
            })

            // Replaced even when this animator is never started, so it always refers to the latest
            // request.
            scaleAnimation = anim

            if (isAnimating) { //if an animation is already running, cancel instead of starting a new one
                anim.cancel()
            } else {
                anim.start()
            }
        }
    }

    /**
     * Shows or hides both buttons, toggles their clickability, and sets whether accessibility
     * services should see them.
     */
    fun changeStepperState(isExpanded: Boolean) {
        binding.ivStepperMinus.setVisible(isExpanded)
        binding.ivStepperPlus.setVisible(isExpanded)

        // These are the platform values View.IMPORTANT_FOR_ACCESSIBILITY_YES (1) and
        // View.IMPORTANT_FOR_ACCESSIBILITY_NO (2).
        val visibilityActiveValue = if (isExpanded) 1 else 2

        binding.ivStepperPlus.isClickable = isExpanded
        binding.ivStepperPlus.importantForAccessibility = visibilityActiveValue

        binding.ivStepperMinus.isClickable = isExpanded
        binding.ivStepperMinus.importantForAccessibility = visibilityActiveValue

        // Announces a focus event so screen readers re-read the container with its updated
        // description.
        binding.clStepper.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Updates the stepper background depending on whether the stepper is expanded.
     */
    fun updateStepperColor() {
        if (this.isExpanded)
            binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_view_bg)
        else
            binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_disabled_background)
    }

    /**
     * Always stops the resize animator; the success pulse is cancelled only at the minimum amount,
     * and that cancel still runs updateStepperView through its end callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight <= weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity <= 1)) {
            successAnimation?.cancel()
        }
        scaleAnimation?.cancel()
    }

    /**
     * Writes the companion text that the next updateStepperView announces instead of its own
     * strings.
     */
    override fun onApiFinishedTalkBack(accessibilityTextNew: String) {
        accessibilityText = accessibilityTextNew
    }

    private fun isEnable(view: AppCompatImageView) = view.isEnabled

    /**
     * The tint always follows value, so at the limit the button still looks disabled while
     * showToastMsg keeps it clickable.
     */
    private fun setEnable(view: AppCompatImageView, value: Boolean) {
        //with showToastMsg the button stays enabled, only the tint changes
        view.isEnabled = if (showToastMsg) true else value
        view.imageTintList = if (value) {
            ColorStateList.valueOf(primaryColor)
        } else {
            ColorStateList.valueOf(disabledColor)
        }
    }

    /**
     * Weight is clamped to maxWeight; for example, 9.9 plus 0.25 would pass 10.0, so it is set to
     * 10.0 and announced as "10.0 max".
     */
    private fun incrementPlusStepper() {
        if (displayType == DISPLAY_TYPE_WEIGHT) {
            if (weight < maxWeight) {
                if (weight + weightIncrement < maxWeight) weight += weightIncrement else weight = maxWeight

                val accessibilityText =
                    if (weight == maxWeight) "$weight max" else "$weight"
                announceForAccessibility(accessibilityText)
            }
        } else if (quantity < maxQuantity) {
            ++quantity
            val accessibilityText =
                if (quantity == maxQuantity) "$quantity max" else "$quantity"
            announceForAccessibility(accessibilityText)
        }
        // Runs even when the amount is already at its limit, so the API call is rescheduled on
        // every plus press.
        updateQuantity()
    }

    /**
     * Read-only view of the expanded flag for callers outside the class.
     */
    fun isStepperExpanded() = isExpanded
}
