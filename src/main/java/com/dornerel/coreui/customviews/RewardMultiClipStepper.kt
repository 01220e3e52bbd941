/*
 * Shows a reward's clipped quantity as either a single redeem button or a plus/minus stepper,
 * switched by a ViewSwitcher on whether the count is zero. A tap changes the pending updatedQty at
 * once, disables the buttons behind a spinner, records the tapped view and, after DELAY_TIME,
 * fires the stepper's own click listener, which can read flowType to decide what to do. The caller
 * then reports the outcome through onApiSuccess, which rolls back a failed change and commits the
 * result to clippedCount. That setter redraws, announces the change and ends loading, so each tap
 * needs an onApiSuccess call or a direct set of clippedCount, or the buttons stay disabled.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dornerel.coreui.R

class RewardMultiClipStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAtrrs: Int = 0
) : ConstraintLayout(context, attrs, defAtrrs) {

    /**
     * Committed quantity, with negatives stored as 0. A changed value resyncs updatedQty, redraws
     * and announces before clickedView is cleared, because the announcement takes its wording and
     * focus target from clickedView. The reset and setLoading(false) run even when the value is
     * unchanged, which is how a rolled-back failure still ends loading.
     */
    var clippedCount = 0
        set(updatedQty) {
            if (field != updatedQty) {
                field = if (updatedQty <= 0) 0 else updatedQty
                this.updatedQty = field
                updateStepperView(field)
                callAccessibilityEvent()
            }
            this.updatedQty = field
            clickedView = null
            setLoading(false)
        }

    /**
     * Only a changed value rebuilds the content descriptions, which also read noOfRewardsRequired,
     * so set that first.
     */
    var itemDescription: String = ""
        set(value) {
            if (value != field) {
                field = value
                setContentDesc()
            }
        }
    var totalClippedCount = 0
        set(value) {
            field = value
            updateStepperButtonColor()
        }

    /**
     * Floored at 1, so 0 or a negative limit is stored as 1; it takes effect at the next recolor
     * or flowType read.
     */
    var multiClipLimit: Int = 5
        set(value) {
            field = if (value <= 1) 1 else value
        }

    var hasClipByDatePassed = false
        set(value) {
            if (field != value) {
                field = value
                updateStepperButtonColor()
            }
        }

    /**
     * The text style follows rewardDetailScreen at call time, so set that flag before
     * noOfRewardsRequired. The count is grouped in the default locale's format: 12500 becomes
     * 12,500 in an English locale. It is then placed into use_x_pts.
     */
    private fun updateNoClippedBtnText() {

        if (rewardDetailScreen) {
            btnNoClipped.setTextAppearance(R.style.RewardPointsDetailSheetBtnTextStyle)
        } else {
            btnNoClipped.setTextAppearance(R.style.RewardPointsCarouselBtnTextStyle)
        }
        btnNoClipped.background = ContextCompat.getDrawable(context, R.drawable.uma_large_cta_bg)
        val noOfRewardsRequiredToUnlock = String.format("%,d", noOfRewardsRequired)
        btnNoClipped.text = String.format(
            context.resources.getString(R.string.use_x_pts),
            noOfRewardsRequiredToUnlock
        )
    }

    var noOfRewardsRequired: Int = 1
        set(value) {
            field = value
            updateNoClippedBtnText()
        }
    var hasEnoughRewards: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateStepperButtonColor()
            }
        }

    var rewardDetailScreen: Boolean = false

    /**
     * Read by the unclip color on the next recolor and by flowType.
     */
    var rewardRefundable: Boolean = true

    private var isLoading: Boolean = false

    private fun updateStepperButtonColor() {
        // Clip looks active only while both the pending quantity and the total are under the
        // limit, rewards suffice and the clip date is open. With limit 5, updatedQty 4 stays
        // active and 5 turns the disabled color. Only the color changes: the button stays
        // tappable, and flowType then reports why a clip is refused.
        if (updatedQty < multiClipLimit && totalClippedCount < multiClipLimit && hasEnoughRewards && !hasClipByDatePassed) {
            btnClip.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            btnClip.setTextColor(ContextCompat.getColor(context, R.color.rewards_btn_disabled))
        }

        if (rewardRefundable) {
            btnUnclip.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            btnUnclip.setTextColor(ContextCompat.getColor(context, R.color.rewards_btn_disabled))
        }
    }

    companion object {
        /**
         * Wait between a tap and the stepper's own click callback.
         */
        const val DELAY_TIME = 300L
        const val DELAY_TIME_ONE_MS = 100L
        private const val ZERO = 0L
        /**
         * These strings are the values flowType returns.
         */
        const val STEPPER_ERROR = "stepper_error"
        const val NOT_ENOUGH_REWARDS = "not_enough_rewards"
        const val CLIP_REWARD = "clip_reward"
        const val UNCLIP_REWARD = "unclip_reward"
        const val CLIP_DATE_PASSED_WARNING = "clip_date_passed_warning"
        const val CLIP_LIMIT_EXCEEDED = "clip_limit_exceeded"
        const val REWARD_CANNOT_BE_RECLAIMAED = "reward_cannot_be_reclaimed"
        const val WARNING_CANT_BE_UNCLIPPED = "warning_cant_be_unclipped"
    }

    init {
        // ViewGroups skip onDraw unless this flag is cleared.
        this.setWillNotDraw(false)
        // Properties declared below this block, including the lazy button lookups, clickedView and
        // updatedQty, are initialised only after it runs, so nothing here may read them; the
        // listeners read them only when tapped.
        LayoutInflater.from(context).inflate(R.layout.reward_stepper_view, this, true)
        val (btnNoClipped, btnClip, btnUnclip) = arrayOf(
            findViewById<View>(R.id.btn_no_clipped_rewards),
            findViewById<View>(R.id.btn_clip_reward),
            findViewById<View>(R.id.btn_unclip_reward)
        )
        this.initViews(btnNoClipped, btnClip, btnUnclip)
    }

    private var clickedView: View? = null
    private val btnUnclip: ButtonAnnouncingTextView by lazy {
        findViewById<ButtonAnnouncingTextView>(R.id.btn_unclip_reward)
    }

    private val btnClip: ButtonAnnouncingTextView by lazy {
        findViewById<ButtonAnnouncingTextView>(R.id.btn_clip_reward)
    }
    private val btnNoClipped: ButtonAnnouncingTextView by lazy {
        findViewById<ButtonAnnouncingTextView>(R.id.btn_no_clipped_rewards)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // While a tap is pending, clickedView is still set, so the redraw is skipped then;
        // assigning clippedCount redraws later.
        if (clickedView == null)
            updateStepperView(clippedCount)
    }

    private fun initViews(vararg views: View) {
        // The listener parameter shadows the clickedView property, hence this.clickedView below.
        // Unclip decrements and either clip button increments, and the setter keeps the value at 0
        // or more.
        views.forEachIndexed { _, view ->
            view.setOnClickListener { clickedView ->
                if (clickedView == btnUnclip) {
                    updatedQty -= 1
                } else {
                    updatedQty += 1
                }
                setLoading(true)
                // A ZERO delay moves accessibility focus to the spinner right away.
                addRequestFocus(findViewById(R.id.rewards_spinner), ZERO)
                this.clickedView = clickedView
                // Inside this lambda, this is the stepper, so after 300 ms it calls the stepper's
                // own click listener, not the tapped button's.
                postDelayed({
                    this.callOnClick()
                }, DELAY_TIME)
            }
        }
    }

    /**
     * Optimistic quantity after a tap, clamped at 0; clippedCount copies it on commit, and the
     * color and flowType checks read it.
     */
    private var updatedQty = 0
        set(qty) {
            field = if (qty <= 0) 0 else qty
        }


    private fun updateStepperView(updatedQty: Int) {
        // Zero shows child 0, the single button. Any other value shows child 1, the stepper, with
        // the number as its text and content description, and only that branch recolors the
        // buttons.
        if (updatedQty == 0) {
            viewSwitcher.displayedChild = 0
            btnNoClipped.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            viewSwitcher.displayedChild = 1
            btnNoClipped.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            findViewById<View>(R.id.stepper_layout).contentDescription = updatedQty.toString()
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).text =
                updatedQty.toString()
            updateStepperButtonColor()
        }
    }

    fun onApiSuccess(isSuccess: Boolean) {
        // A failure undoes the tap: clippedCount 2 plus a clip gives updatedQty 3, rolled back to
        // 2. The announcement is made here because clippedCount then receives an unchanged value
        // and its setter skips it; on success the changed value announces there.
        if (!isSuccess) {
            if (clickedView == btnUnclip) {
                updatedQty += 1
            } else {
                updatedQty -= 1
            }
            callAccessibilityEvent()
        }
        clippedCount = updatedQty
    }

    private fun callAccessibilityEvent() {
        // Wording follows clickedView, so this must run before the clippedCount setter clears it;
        // with no tapped view the message stays empty and no focus moves.
        var msg = ""
        if (clickedView == btnUnclip) {
            msg = context.getString(
                R.string.rwd_unclipped, updatedQty
            )
        }
        if (clickedView == btnClip || clickedView == btnNoClipped) {
            msg = context.getString(
                R.string.rwd_clipped, updatedQty
            )
        }
        //Adding this condition to handle voice over focus on clip button where there are no clipped rewards.
        if (clippedCount == 0 && clickedView == btnUnclip) {
            msg = context.getString(
                R.string.rwd_unclipped, updatedQty
            )
            // The count is back to zero, so the stepper is hidden and focus goes to the single
            // button.
            addRequestFocus(btnNoClipped)
        } else {
            // A clip from the single button switches to the stepper, so focus lands on the plus
            // button.
            addRequestFocus(
                if (clickedView == btnClip || clickedView == btnNoClipped) btnClip else clickedView
            )
        }
        announceForAccessibility(msg)
    }

    private fun setContentDesc() {
        val nPoints = String.format(context.resources.getQuantityString(R.plurals.use_points,
            noOfRewardsRequired), noOfRewardsRequired)
        val desc = String.format(context.getString(R.string.redeem_item), itemDescription)
        btnNoClipped.contentDescription = "$nPoints $desc"
        btnClip.contentDescription = context.getString(R.string.rwd_increment_quantity)
        btnUnclip.contentDescription = context.getString(R.string.rwd_decrement_quantity)

    }


    /**
     * While loading, all three buttons are disabled and the spinner replaces the count and the
     * single button. On finish only the buttons on the displayed switcher child are re-enabled, so
     * this must run after updateStepperView has picked the child.
     */
    private fun setLoading(value: Boolean) {
        isLoading = value
        if (isLoading) {
            for (view in arrayOf(
                findViewById<View>(R.id.btn_no_clipped_rewards),
                findViewById<View>(R.id.btn_clip_reward),
                findViewById<View>(R.id.btn_unclip_reward)
            )) {
                view.isClickable = false
                view.isEnabled = false
            }
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).visibility = View.GONE
            btnNoClipped.visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.rewards_spinner).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).visibility = View.VISIBLE
            btnNoClipped.visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.rewards_spinner).visibility = View.GONE
            for (view in arrayOf(
                findViewById<View>(R.id.btn_no_clipped_rewards),
                findViewById<View>(R.id.btn_clip_reward),
                findViewById<View>(R.id.btn_unclip_reward)
            )) {
                if (view == btnNoClipped) {
                    view.isClickable = viewSwitcher.displayedChild == 0
                    view.isEnabled = viewSwitcher.displayedChild == 0
                } else {
                    view.isClickable = viewSwitcher.displayedChild == 1
                    view.isEnabled = viewSwitcher.displayedChild == 1
                }
            }

        }
    }

    /**
     * Looked up again on every read rather than cached.
     */
    private val viewSwitcher: ViewSwitcher
        get() = findViewById(R.id.viewSwitcher)


    fun isClippable(): Boolean {
        // Runs after the tap has already raised updatedQty, hence <= rather than <: with limit 5,
        // going from 4 to 5 passes and 5 to 6 fails.
        if (clickedView == btnClip && (updatedQty <= multiClipLimit) && (totalClippedCount < multiClipLimit) && (!hasClipByDatePassed)) {
            return true
        }
        return false
    }

    val flowType: String
        get() {

            // The first matching branch wins. With limit 5, enough rewards and refundable, a plus
            // tap from 5 makes updatedQty 6; that fails isClippable and the btnNoClipped branch
            // and is not an unclip, so the result is CLIP_LIMIT_EXCEEDED. With no tapped view, it
            // is CLIP_LIMIT_EXCEEDED once a limit is reached, otherwise STEPPER_ERROR.
            return when {
                !hasEnoughRewards && (clickedView == btnClip || clickedView == btnNoClipped) -> NOT_ENOUGH_REWARDS
                isClippable() -> {
                    if (rewardRefundable) CLIP_REWARD
                    else WARNING_CANT_BE_UNCLIPPED
                }
                clickedView == btnNoClipped && updatedQty <= multiClipLimit && totalClippedCount < multiClipLimit && !hasClipByDatePassed -> {
                    if (rewardRefundable) CLIP_REWARD
                    else WARNING_CANT_BE_UNCLIPPED
                }
                clickedView == btnUnclip && rewardRefundable -> UNCLIP_REWARD
                clickedView != btnUnclip && (updatedQty > multiClipLimit || totalClippedCount >= multiClipLimit) -> CLIP_LIMIT_EXCEEDED
                hasClipByDatePassed && (clickedView == btnClip || clickedView == btnNoClipped) -> CLIP_DATE_PASSED_WARNING
                rewardRefundable == false && clickedView == btnUnclip -> REWARD_CANNOT_BE_RECLAIMAED
                else -> STEPPER_ERROR
            }
        }

    /**
     * Posts on the target view, so the focus action and the focused event go out after delay ms; a
     * null view does nothing.
     */
    private fun addRequestFocus(view: View?, delay: Long = 100L) {
        view?.let {
            view.postDelayed({
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, delay)
        }
    }


}
