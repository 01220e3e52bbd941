/*
 * A compound clip button that inflates a data-bound layout into itself. It switches between an
 * unclipped call-to-action and a clipped state, which shows either an added-item confirmation or
 * challenge progress. Setters that affect state store the value in a private field and call
 * updateView. updateView then recomputes visibility, background, colours and the start drawable
 * from all the current fields, so those setters can be called in any order. The remaining setters
 * write straight to bound views or layout params, and updateView never reapplies them. While the
 * animation flag is set, the next updateView slides and fades in the confirmation texts once.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar
import com.dornerel.coreui.databinding.CoreUiClipCouponBinding
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.underLine
import kotlin.math.roundToInt

@SuppressLint("UseDrawableTint")
class ClipButtonV3  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null , defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding : CoreUiClipCouponBinding

    /**
     * These hold resource IDs, not resolved values: updateView passes them to getDrawable and
     * getColor, so callers must supply drawable or colour resource IDs.
     */
    private var clipCouponBackgroundDrawable : Int =  R.drawable.bg_deal_clip_selector_bold_border
    private var clipTextColor : Int = R.color.uma_primary_1
    private var eligibleProductTextColor : Int = R.color.uma_primary_1
    /**
     * While this is null, updateView leaves whatever start drawable the layout already gives the
     * confirmation text.
     */
    private var addItemDrawable: Drawable? = null
    private var challengeComplete: Boolean = false
    private var showEligibleProducts : Boolean = true
    /**
     * This is a one-shot flag: animateView clears it after starting, so only the next updateView
     * animates.
     */
    private var showDrawableAnimation = false


    /**
     * Assigning this always reapplies the whole view, even when the value is unchanged.
     */
    var clipped: Boolean = false
    set(value) {
        field = value
        updateView()
    }
    var challenge: Boolean = false
        set(value) {
            field = value
            updateView()
        }

    init {
        // The layout is attached to this view, so its views become this layout's children. The
        // binding must exist before updateView runs, which is why it is inflated first.
        binding = DataBindingUtil.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.core_ui_clip_coupon, this, true
        )

        // With the defaults (clipped false), only the clip coupon layout is visible and every
        // clipped-state view is gone.
        updateView()
    }

    fun setClipCouponBackgroundDrawable(drawableRes: Int) {
        clipCouponBackgroundDrawable = drawableRes
        updateView()
    }

    fun setButtonText(buttonText: String) {
        binding.signUp.text = buttonText
    }
    /**
     * Need and have are data-binding variables read by the layout's own expressions, not by
     * updateView.
     */
    fun setChallengeNeed(need: String) {
        binding.need = need
    }
    fun setChallengeHave(have: String) {
        binding.have = have
    }
    fun setChallengeCompleted(completed:Boolean) {
        challengeComplete = completed
        updateView()
    }
    fun setChallengePercentage(progress: Double) {
        // The progress bar is looked up by ID on each call instead of through the binding.
        val challengeProgress = this.findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar)
        challengeProgress.setProgressPercentage(progress)
        Log.d("****",progress.toString())
    }
    fun setAddedItemText(addedTitle:String) {
        binding.tvClippedAdded.text = addedTitle
    }

    fun setEligibleProductsText(eligibleProducts:String) {
        binding.tvEligibleProducts.text = eligibleProducts
        binding.tvEligibleProducts.underLine(true)
    }

    fun setClipTextColor(clipTextColorValue : Int) {
        clipTextColor = clipTextColorValue
        updateView()
    }
    
    fun setEligibleProductTextColor(eligibleColorTextValue : Int) {
        eligibleProductTextColor = eligibleColorTextValue
        updateView()
    }

    fun setEligibleProducts(showEligibleProductsValue: Boolean){
        showEligibleProducts = showEligibleProductsValue
        updateView()
    }

    fun setAddItemDrawable(drawable: Drawable){
        this.addItemDrawable = drawable
        updateView()
    }

    /**
     * The size is taken in raw pixels, not sp, and so is the case for the other text-size setters.
     */
    fun setAddedItemTextSize(size: Float){
        binding.tvClippedAdded.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
    }

    fun setSignUpTextSize(size: Float){
        binding.signUp.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
    }

    fun setEligibleDealsTextSize(size: Float){
        binding.tvEligibleProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
    }

    fun setAddItemDrawablePadding(padding: Float){
        binding.tvClippedAdded.compoundDrawablePadding = padding.roundToInt()
    }

    fun setShowDrawableAnimation(isAnimated: Boolean){
        showDrawableAnimation = isAnimated
        updateView()
    }

    fun setClipCouponLayout(height: Float){
        binding.clipCouponLayout.layoutParams.height = height.roundToInt()
    }

    fun setClipCouponLayoutMargin(margin: Float){
        // Reassigning the params after changing the margin lets the parent lay the view out again.
        val params = binding.clipCouponLayout.layoutParams as LayoutParams
        params.apply {
            topMargin = margin.roundToInt()
        }
        binding.clipCouponLayout.layoutParams = params
    }

    /**
     * Only true changes anything. It points the confirmation text's end constraint at the
     * container, and false leaves the existing constraint alone.
     */
    fun setChallengeCompletePadding(challengeCompletePaddingStart: Boolean){
        if(challengeCompletePaddingStart) {
            val paramCompleted = binding.tvClippedAdded.layoutParams as LayoutParams;
            paramCompleted.apply {
                endToEnd = R.id.clip_V3_Constraint_Layout
            }
            binding.tvClippedAdded.layoutParams = paramCompleted
        }
    }

    fun setClipButtonHorizontalMargin(margin: Float){
        val params = binding.clipV3ConstraintLayout.layoutParams as LayoutParams
        params.apply {
            marginStart = margin.roundToInt() //margin in pixels
            marginEnd = margin.roundToInt() //margin in pixels
        }
        binding.clipV3ConstraintLayout.layoutParams = params
    }

    private fun updateView() {
        // The clip button shows only while unclipped. Once clipped, a plain deal shows the added
        // text. A challenge shows its progress layout until it is complete, and then the added
        // text. For example, clipped true, challenge true and complete false shows only the
        // challenge layout, plus the eligible-products link if it is enabled.
        binding.clipCouponLayout.visibility = if (clipped) View.GONE else View.VISIBLE
        binding.tvClippedAdded.visibility = if (clipped && !challenge || clipped && challenge && challengeComplete ) View.VISIBLE else View.GONE
        binding.challengeLayout.visibility = if (clipped && challenge && !challengeComplete ) View.VISIBLE else View.GONE
        // Eligible products depend only on clipped and its flag, independent of challenge state.
        binding.tvEligibleProducts.visibility = if (clipped && showEligibleProducts ) View.VISIBLE else View.GONE
        binding.clipCouponLayout.background = ContextCompat.getDrawable(context,clipCouponBackgroundDrawable)
        binding.signUp.setTextColor(context.getColor(clipTextColor))
        binding.tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))
        // The drawable goes in the relative start slot, so it sits on the right in right-to-left
        // layouts.
        addItemDrawable?.let { binding.tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(it,null,null,null)}
        if(showDrawableAnimation) animateView(binding.tvClippedAdded,binding.tvEligibleProducts)
    }

    private fun animateView(clipConfirmed: View, allClipped: View) {
        // Both texts start shifted toward the end, by 39 dp and 16 dp converted to pixels, at half
        // opacity. They then settle back to their resting position at full opacity.
        clipConfirmed.translationX = CoreUIUtils.convertDpToPixel(CLIP_CONFIRMED_OFFSET, context)
        allClipped.translationX = CoreUIUtils.convertDpToPixel(ALL_CLIPPED_OFFSET, context)
        clipConfirmed.alpha = OPACITY_ON_START
        allClipped.alpha = OPACITY_ON_START
        val pvhX =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, ORIGINAL_POSITION_X)
        val pvhA =
            PropertyValuesHolder.ofFloat(View.ALPHA.name, ORIGINAL_OPACITY)
        // Each view gets its own copy of the same holders, so both end at translationX 0 and alpha 1.
        val clipConfirmedAnimator =
            ObjectAnimator.ofPropertyValuesHolder(clipConfirmed, pvhX, pvhA).apply {
                interpolator = interpolatorPath
            }
        val allClippedAnimator =
            ObjectAnimator.ofPropertyValuesHolder(allClipped, pvhX.clone(), pvhA.clone()).apply {
                interpolator = interpolatorPath
            }
        // Both animators share a 150 ms duration and start together.
        AnimatorSet().apply {
        duration = DURATION
            playTogether(clipConfirmedAnimator, allClippedAnimator)
            start()
        }
        // Cleared here so later updateView calls, such as a colour change, don't replay the
        // slide-in.
        showDrawableAnimation = false
    }

    companion object{

        /**
         * This cubic Bézier, with control points (0.22, 1) and (0.36, 1), rises quickly and then
         * eases out, so most of the movement happens early.
         */
        private val interpolatorPath =
                PathInterpolator(0.22f, 1f, 0.36f, 1f)

        private const val OPACITY_ON_START = 0.5f
        private const val ORIGINAL_OPACITY = 1.0f
        private const val ORIGINAL_POSITION_X = 0f

        /**
         * These offsets are in dp and become pixels only in animateView.
         */
        private const val ALL_CLIPPED_OFFSET = 16
        private const val CLIP_CONFIRMED_OFFSET = 39

        private const val DURATION = 150L
    }

}
