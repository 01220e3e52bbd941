/*
 * Renders the clip or activate control of a deal as a ConstraintLayout that inflates the
 * core_ui_clip_coupon data-binding layout into itself. Public setters store flags about clipping,
 * continuity and behavioral challenges, eligible items and an A/B variant. Most of them then call
 * updateView, which rebuilds every visual from the whole flag set: which labels show, their
 * colours, the add-item drawable and the progress colour. Its last step, configureButtonUI,
 * decides the pill's visibility, background and text. Setters that skip the refresh (texts, sizes,
 * margins, need and have, qualification behavior) apply at once or wait for the next refresh.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar
import com.dornerel.coreui.databinding.CoreUiClipCouponBinding
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.underLine
import kotlin.math.roundToInt

class BonusPathActivateButton @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var isChallenge = false
    private var isBehavioralChallenge = false
    private var challengeComplete: Boolean = false
    private var behavioralChallengeComplete: Boolean = false
    private var isClipped: Boolean = false
    private var addItemDrawable: Drawable? = null
    private var showEligibleProducts: Boolean = true
    /**
     * Holds a drawable resource ID, not a Drawable; configureButtonUI resolves it on each refresh
     * whenever the deal is unclipped and variant B is off.
     */
    private var clipCouponBackgroundDrawable = R.drawable.bg_deal_clip_selector_bold_border
    /**
     * This and the next field are colour resource IDs passed to context.getColor, so setters must
     * receive R.color IDs rather than ARGB values.
     */
    private var clipTextColor = R.color.uma_primary_1
    private var eligibleProductTextColor = R.color.uma_primary_1
    /**
     * One-shot flag: animateView clears it after starting, so only the first refresh that sees it
     * true plays the slide-in.
     */
    private var showDrawableAnimation: Boolean = false
    private var isDealsEligibleItems = false
    /**
     * Read only by configureButtonUI and only for a clipped, incomplete behavioral challenge;
     * while null, that state shows no pill.
     */
    private var qualificationBehavior: String? = null
    /**
     * Public, but assigning it directly does not recolour the progress bar; setTemporalProgressBar
     * assigns it and refreshes.
     */
    var isTempProgress: Boolean = false
    private var isFromOfferDetail = false
    private var isfreshPassBonusPath: Boolean = false
    private var isBehavioralOfferDetails: Boolean = false
    private var behavioralStatus: String? = ""
    private var isDealsSortAbTestVariantB = false

    private lateinit var binding: CoreUiClipCouponBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true places the layout inside this view. The refresh that
        // follows applies defaults: nothing is clipped, so the pill shows the clip-deal text with
        // the bold-border background and primary text colour.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_ui_clip_coupon, this, true)
        updateView()
    }

    /**
     * A null argument keeps the previous clipped state but still refreshes.
     */
    fun setClipped(isClipped: Boolean?) {
        isClipped?.let { this.isClipped = it }
        updateView()
    }

    /**
     * The challenge flags are checked only at this call. Set them first: a challenge set
     * afterwards does not clear an eligible-items value already stored.
     */
    fun setDealsEligibleItems(isEligibleItems: Boolean) {
        if (!isChallenge && !isBehavioralChallenge) {
            isDealsEligibleItems = isEligibleItems
            updateView()
        } else {
            isDealsEligibleItems = false
            updateView()
        }
    }


    /**
     * configureButtonUI assigns its own text in the unclipped, variant-B and behavioral-navigation
     * states, so text set here lasts only until such a refresh.
     */
    fun setButtonText(buttonText: String?) {
        binding.signUp.text = buttonText
    }

    fun getClipDealBtnTextView(): AppCompatTextView {
        return binding.signUp
    }

    fun setChallenge(isChallenge: Boolean?) {
        isChallenge?.let { this.isChallenge = it }
        updateView()
    }

    fun setTemporalProgressBar(tempProgress: Boolean) {
        this.isTempProgress = tempProgress
        updateView()
    }

    fun setBehavioralChallenge(isBehavioralChallenge: Boolean?) {
        isBehavioralChallenge?.let { this.isBehavioralChallenge = it }
        updateView()
    }

    fun setBehavioralOfferDetails(isBehavioralOfferDetails: Boolean) {
        this.isBehavioralOfferDetails = isBehavioralOfferDetails
        updateView()
    }

    /**
     * Writes the data-binding variable without calling updateView, as does the next setter.
     */
    fun setChallengeNeed(need: String?) {
        binding.need = need
    }

    fun setChallengeHave(have: String?) {
        binding.have = have
    }

    fun setChallengeCompleted(isCompleted: Boolean?) {
        isCompleted?.let { this.challengeComplete = it }
        updateView()
    }

    /**
     * The raw status is stored and compared ignoring case. "COMPLETED" or "completed" mark the
     * challenge complete, and any other text marks it incomplete. Null leaves the completion flag
     * unchanged and skips the refresh.
     */
    fun setBehavioralChallengeCompleted(behavioralChallengeStatus: String?) {
        this.behavioralStatus = behavioralChallengeStatus
        behavioralChallengeStatus?.let {
            if (it.equals(BEHAVIORAL_STATUS_COMPLETED, ignoreCase = true)) {
                this.behavioralChallengeComplete = true
                updateView()
            } else {
                this.behavioralChallengeComplete = false
                updateView()
            }
        }
    }

    /**
     * A null value leaves the progress bar untouched but is still logged.
     */
    fun setChallengePercentage(progress: Double?) {
        progress?.let { findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressPercentage(it) }
        Log.d("****", progress.toString())
    }

    fun setAddedItemText(addedTitle: String?) {
        binding.tvClippedAdded.text = addedTitle
    }

    fun getClippedBtnTextView(): AppCompatTextView {
        return binding.tvClippedAdded
    }

    fun setEligibleProductsText(eligibleProducts: String?) {
        binding.tvEligibleProducts.text = eligibleProducts
        // Underlining is reapplied each time the text is set.
        binding.tvEligibleProducts.underLine(true)
    }

    fun getEligibleProductTextView(): AppCompatTextView {
        return binding.tvEligibleProducts
    }

    fun setClipCouponBackgroundDrawable(drawableRes: Int) {
        clipCouponBackgroundDrawable = drawableRes
        updateView()

    }

    /**
     * The drawable is applied directly and then updateView runs. configureButtonUI replaces it in
     * the unclipped, variant-B and behavioral-navigation states, so it remains only in other
     * clipped states.
     */
    fun setClipCouponBackgroundDrawable(drawableRes: Drawable?) {
        binding.clipCouponLayout.background = drawableRes
        updateView()

    }

    fun setClipTextColor(clipTextColorValue: Int) {
        clipTextColor = clipTextColorValue
        updateView()

    }

    fun setEligibleProductTextColor(eligibleColorTextValue: Int) {
        eligibleProductTextColor = eligibleColorTextValue
        updateView()

    }

    fun setEligibleProducts(showEligibleProductsValue: Boolean) {
        showEligibleProducts = showEligibleProductsValue
        updateView()

    }

    fun setAddItemDrawable(drawable: Drawable) {
        addItemDrawable = drawable
        updateView()

    }

    /**
     * Sizes here and in the next two setters are raw pixels, so callers must convert from sp or dp
     * first.
     */
    fun setAddedItemTextSize(size: Float) {
        binding.tvClippedAdded.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setSignUpTextSize(size: Float) {
        binding.signUp.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEligibleDealsTextSize(size: Float) {
        binding.tvEligibleProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setAddItemDrawablePadding(padding: Float) {
        binding.tvClippedAdded.compoundDrawablePadding = padding.roundToInt()
    }

    fun setShowDrawableAnimation(isAnimated: Boolean) {
        showDrawableAnimation = isAnimated
        updateView()
    }

    fun setClipCouponLayout(height: Float) {
        // The height is rounded to whole pixels and written into the existing LayoutParams object.
        binding.clipCouponLayout.layoutParams.height = height.roundToInt()
    }

    fun getClipCouponLayout(): LinearLayout {
        return binding.clipCouponLayout
    }

    fun setClipCouponLayoutMargin(margin: Float) {
        // Inside this class, LayoutParams means ConstraintLayout.LayoutParams, so the cast
        // requires clipCouponLayout's parent to be a ConstraintLayout. Reassigning the params
        // applies the margin.
        val layoutParams = binding.clipCouponLayout.layoutParams as LayoutParams
        layoutParams.topMargin = margin.roundToInt()
        binding.clipCouponLayout.layoutParams = layoutParams
    }

    /**
     * Rewires the constraints of the two labels, using margins of 20 and 80 raw pixels. With false
     * on a button that is not fresh pass, nothing changes and the earlier constraints stay.
     */
    fun setChallengeCompletePadding(isCompletedLayout: Boolean) {
        if (isCompletedLayout && !isfreshPassBonusPath) {
            val paramsBehavioral: LayoutParams =
                binding.tvEligibleProducts.layoutParams as LayoutParams
            val paramsClipDeal: LayoutParams =
                binding.tvClippedAdded.layoutParams as LayoutParams

            // Eligible products move to the end of the added label, aligned to the top of the
            // parent.
            paramsBehavioral.startToEnd = R.id.tv_clipped_added
            paramsBehavioral.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            paramsBehavioral.marginStart = 20
            binding.tvEligibleProducts.layoutParams = paramsBehavioral

            // For a completed behavioral challenge, the added label is chained after eligible
            // products and before the pill, aligned to the bottom. Otherwise only its end is tied
            // to the end of clip_V3_Constraint_Layout.
            if (behavioralChallengeComplete) {
                paramsClipDeal.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                paramsClipDeal.marginStart = 80
                paramsClipDeal.startToEnd = R.id.tv_eligible_products
                paramsClipDeal.endToStart = R.id.clip_coupon_layout
                binding.tvClippedAdded.layoutParams = paramsClipDeal
            } else {
                paramsClipDeal.endToEnd = R.id.clip_V3_Constraint_Layout
                binding.tvClippedAdded.layoutParams = paramsClipDeal
            }
        } else if (isfreshPassBonusPath) {
            val paramsClipDeal: LayoutParams =
                binding.tvClippedAdded.layoutParams as LayoutParams
            paramsClipDeal.marginStart = 80
            binding.tvClippedAdded.layoutParams = paramsClipDeal
        }
    }

    fun setClipButtonHorizontalMargin(margin: Float) {
        // The same value is applied to both sides after rounding, e.g. 12.6 becomes 13 pixels on
        // start and end.
        val layoutParams = binding.clipV3ConstraintLayout.layoutParams as LayoutParams
        layoutParams.marginStart = margin.roundToInt()
        layoutParams.marginEnd = margin.roundToInt()
        binding.clipV3ConstraintLayout.layoutParams = layoutParams
    }

    private fun updateView() {
        with(binding) {
            // This value is provisional: configureButtonUI at the end of this method resets the
            // pill to GONE and sets its final visibility.
            clipCouponLayout.visibility =
                if (this@BonusPathActivateButton.isClipped && (isDealsEligibleItems || dealsSortVariantBEnabled)) View.VISIBLE else View.GONE
            // Example: a clipped ordinary deal with eligible items and variant B both off
            // satisfies isRegularClippedDeal, so the added label shows. Turning eligible items on
            // hides the label in favour of the pill.
            tvClippedAdded.visibility =
                if ((isRegularClippedDeal || isCompletedContinuityDeal || isCompletedBehavioralChallengeDetail) && (!isDealsEligibleItems && !dealsSortVariantBEnabled)) View.VISIBLE else View.GONE
            // Continuity progress shows only while the deal is clipped and the challenge is not
            // yet complete.
            challengeLayout.visibility =
                if (this@BonusPathActivateButton.isClipped && isChallenge && !challengeComplete) View.VISIBLE else View.GONE
            // Three cases show this label. The first is a clipped deal off the behavioral detail
            // screen with no challenge completed. The second is a completed behavioral challenge
            // on its detail screen. The third is a completed fresh-pass challenge outside offer
            // detail. Eligible items or variant B hide it in every case.
            tvEligibleProducts.visibility =
                if (((this@BonusPathActivateButton.isClipped && showEligibleProducts && !isBehavioralOfferDetails && !behavioralChallengeComplete && !challengeComplete) ||
                            (this@BonusPathActivateButton.isClipped && showEligibleProducts && behavioralChallengeComplete && isBehavioralOfferDetails) ||
                            (isChallenge && isfreshPassBonusPath && challengeComplete && !isFromOfferDetail)) && !(isDealsEligibleItems || dealsSortVariantBEnabled)
                ) View.VISIBLE else View.GONE
            tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))

            // An incomplete behavioral challenge uses the primary colour for the added label and
            // the muted colour for eligible products. Every other state swaps to the added colour
            // and the configured eligible-products colour.
            if (isBehavioralChallenge && !behavioralChallengeComplete) {
                tvClippedAdded.setTextColor(context.getColor(R.color.uma_primary_1))
                tvEligibleProducts.setTextColor(context.getColor(R.color.uma_coreui_new_edit_text_text_color))
            } else {
                tvClippedAdded.setTextColor(context.getColor(R.color.deals_added_color))
                tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))
            }

            // Both branches act only when an add-item drawable is set; with none, the label keeps
            // whatever compound drawables it already has.
            if (isBehavioralChallenge && !behavioralChallengeComplete) {
                addItemDrawable?.let {
                    tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                addItemDrawable?.let {
                    tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                }
            }

            // Plays at most once per setShowDrawableAnimation(true), because setting the flag
            // refreshes immediately and animateView clears it.
            if (showDrawableAnimation) {
                animateView(tvClippedAdded, tvEligibleProducts)
            }

            if (isTempProgress) {
                findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressDrawableColor(resources.getColor(R.color.uma_temp_progress_bar))
            } else {
                findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressDrawableColor(resources.getColor(R.color.uma_primary_1))
            }
            // This must stay last because it overrides the pill visibility assigned above.
            configureButtonUI(binding.signUp, binding.clipCouponLayout)
        }
    }

    private fun animateView(clipConfirmed: View?, allClipped: View?) {

        // Both views jump to offsets given in dp and converted to pixels for the screen density,
        // and start at half opacity.
        clipConfirmed?.translationX = CoreUIUtils.convertDpToPixel(CLIP_CONFIRMED_OFFSET, this@BonusPathActivateButton.context)
        allClipped?.translationX = CoreUIUtils.convertDpToPixel(ALL_CLIPPED_OFFSET, this@BonusPathActivateButton.context)

        clipConfirmed?.alpha = OPACITY_ON_START
        allClipped?.alpha = OPACITY_ON_START

        // Each animator gets its own copy of these holders, and both end at translationX 0 and
        // alpha 1. The two views start from different offsets (39dp and 16dp), so the farther one
        // moves faster over the same 150 ms.
        val pvhTranslationX =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, ORIGINAL_POSITION_X)
        val pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA.name, ORIGINAL_OPACITY)
        val objectAnimator1 = clipConfirmed?.let {
            ObjectAnimator.ofPropertyValuesHolder(
                it, pvhTranslationX, pvhAlpha )

        }
        // Both animators share the companion's cubic path interpolator, which rises steeply and
        // flattens toward the end.
        objectAnimator1?.interpolator = interpolatorPath

        val objectAnimator2 = allClipped?.let {
            ObjectAnimator.ofPropertyValuesHolder(
                it, pvhTranslationX.clone(), pvhAlpha.clone() )

        }
        objectAnimator2?.interpolator = interpolatorPath

        AnimatorSet().apply {
            // Setting the set's duration overrides each child's duration, so both views finish
            // together.
            duration = DURATION
            playTogether(
                objectAnimator1,
                objectAnimator2 )
            start()
        }


        // Cleared so that later refreshes do not replay the animation.
        showDrawableAnimation = false
    }

    private fun configureButtonUI(button: TextView, clipCouponLayout: LinearLayout) {
        //No Pill appears by default
        clipCouponLayout.visibility = View.GONE

        // Navigation State or texts
        if (dealsSortVariantBEnabled) {
            // The background is chosen first. Variant B takes the navigation background; an
            // unclipped deal takes the configured resource; other states keep their current
            // background unless a branch below sets one.
            clipCouponLayout.background =
                ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
        } else if (!isClipped) {
            clipCouponLayout.background =
                ContextCompat.getDrawable(context, clipCouponBackgroundDrawable)
        }

        // Example: a clipped deal with eligible items on and no challenge shows the pill. With
        // variant B also on, the pill gets the navigation background and white eligible-items
        // text; with it off, the text and colour stay as they were.
        if (isClipped && (isDealsEligibleItems || dealsSortVariantBEnabled) && !isChallenge && !isBehavioralChallenge) {
            clipCouponLayout.visibility = View.VISIBLE

            if (dealsSortVariantBEnabled) {
                clipCouponLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
                button.text = context.getString(R.string.eligible_items_cta_text)
                button.setTextColor(context.getColor(R.color.uma_white))
            }

        } else if (!isClipped && !isDealsEligibleItems) {
            button.setTextColor(context.getColor(clipTextColor))
            clipCouponLayout.visibility = View.VISIBLE

            //Clip Default TExts

            if (!isChallenge && !isBehavioralChallenge) {
                button.text = context.getString(R.string.coreui_clip_deal_text)
            } else {
                button.text = context.getString(R.string.bonus_path_activate)
            }
        } else if (isClipped && isBehavioralChallenge && !behavioralChallengeComplete && !isDealsEligibleItems) {
            if (qualificationBehavior != null) {
                clipCouponLayout.visibility = View.VISIBLE
                button.setTextColor(context.getColor(R.color.uma_white))
                clipCouponLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
                // The value is compared against localized strings, so it must come from the same
                // string resources. Unmatched values fall back to the grocery-rewards label.
                when (qualificationBehavior) {
                    context.getString(R.string.behavioral_offer_rewards) -> {
                        button.text = context.getString(R.string.behavioral_go_to_grocery_rewards)
                    }
                    context.getString(R.string.behavioral_offer_account) -> {
                        button.text = context.getString(R.string.behavioral_go_to_account_settings)
                    }
                    context.getString(R.string.behavioral_offer_cart) -> {
                        button.text = context.getString(R.string.behavioral_go_to_cart)
                    }
                    else -> {
                        button.text = context.getString(R.string.behavioral_go_to_grocery_rewards)
                    }
                }
            }
        }
    }

    /**
     * Null keeps the previous value but still refreshes. A non-null value is also pushed into the
     * isFreshPassBonus binding variable.
     */
    fun setFreshPassBonusPath(isFreshPass: Boolean? = false) {
        isFreshPass?.let {
            this.isfreshPassBonusPath = it
            binding.isFreshPassBonus = it
        }
        updateView()
    }

    fun setIsFromOfferDetail(value: Boolean) {
        this.isFromOfferDetail = value
        updateView()
    }

    /**
     * Null is ignored and triggers no refresh.
     */
    fun setIsDealsSortABTestVariantB(value: Boolean? = false) {
        value?.let {
            this.isDealsSortAbTestVariantB = it
            updateView()
        }
    }

    fun setQualificationBehavior(qualBehavior: String?) {
        // Does not refresh, so call it before a setter that triggers updateView.
        qualificationBehavior = qualBehavior
    }

    /**
     * Variant B applies only to clipped deals that are neither kind of challenge.
     */
    private val dealsSortVariantBEnabled get() = isDealsSortAbTestVariantB && !isChallenge && !isBehavioralChallenge && isClipped

    private val isCompletedBehavioralChallengeDetail get() = isClipped && isBehavioralChallenge && behavioralChallengeComplete && isBehavioralOfferDetails

    private val isCompletedContinuityDeal get() = isClipped && isChallenge && challengeComplete

    /**
     * A clipped deal that is not a continuity challenge and is not on the behavioral offer detail
     * screen.
     */
    private val isRegularClippedDeal get() = isClipped && !isChallenge && !isBehavioralOfferDetails

    /**
     * Read-only access to the flags for callers, here and in the next two properties.
     */
    val behavioralChallenge: Boolean get() = isBehavioralChallenge

    val challenge: Boolean get() = isChallenge

    val clipped: Boolean get() = isClipped

    companion object {
        /**
         * Animation length in milliseconds.
         */
        private const val DURATION = 150L

        /**
         * Start offsets in dp, converted to pixels in animateView.
         */
        private const val ALL_CLIPPED_OFFSET = 16
        private const val CLIP_CONFIRMED_OFFSET = 39

        private const val OPACITY_ON_START = .5f

        private const val ORIGINAL_POSITION_X = 0F
        private const val ORIGINAL_OPACITY = 1F

        /**
         * Matched ignoring case in setBehavioralChallengeCompleted.
         */
        private const val BEHAVIORAL_STATUS_COMPLETED = "Completed"

        /**
         * A single interpolator instance serves every button.
         */
        private val interpolatorPath = PathInterpolator(0.22f, 1f, 0.36f, 1f)
    }
}
