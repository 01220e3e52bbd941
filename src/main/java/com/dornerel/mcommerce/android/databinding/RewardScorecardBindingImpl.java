/*
 * Binds a reward summary model, a click listener and a list position onto a scorecard layout whose
 * views are found by walking the root into a ten-slot array. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings then takes and clears the bits and redraws
 * only what they cover. A scorecard change (0x2) or a full invalidation (0x8) recomputes
 * visibility, text, colours, margins and background from the model. The 0x8 bit alone also applies
 * the padding, expiry-text colour and click wiring that depend on Utils.hideFreshPass(). Listener
 * and position change no view; they are read only when the card is clicked and are forwarded with
 * the model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.api.util.Utils;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class RewardScorecardBindingImpl extends RewardScorecardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this root's own
     * hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are located by id rather than by a binding expression; rewardBottomSpace
     * lands in slot 9 of the bindings array and reaches the superclass as its Space field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewardBottomSpace, 9);
    }
    /**
     * The card's only click listener, built with source id 1, so every click comes back through
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback639;

    public RewardScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the array size, one slot per captured view; indices 0 to
        // 9 are the ones the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RewardScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle. The slot order must match the superclass parameter order, with
        // slot 0 being the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Space) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each view's tag is cleared once it has been captured in the bindings array.
        this.RewardRedeemTitle.setTag(null);
        this.clRewardScorecard.setTag(null);
        this.ivRewardScorecardArrow.setTag(null);
        this.ivRewardScorecardCoin.setTag(null);
        this.pbRewardScorecard.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvRewardPointsNew.setTag(null);
        this.tvRewardScorecardTitle.setTag(null);
        this.tvRewardsExpireMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback639 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The click callback has to exist before this first full invalidation, because the 0x8
        // pass is the only place that attaches it to the card.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in. That bit alone enters both the model block and the
     * setup block of executeBindings, so it is enough for a complete redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including the listener (0x1) and position (0x4) bits. No
     * executeBindings mask acts on those bits, but the next pass clears them anyway.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter and returns false for any other id, leaving state
     * unchanged. An object of the wrong type for a known id fails at the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1389 == variableId) {
            setScorecard((com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that clears the bit already sees the
     * new listener. Bit 0x1 lies outside both masks 0xa and 0x8, so no view is rebound; the
     * listener is used only at click time.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Example: from clean flags this leaves 0x2. Then 0x2 & 0xa is non-zero, so the model block
     * runs, while 0x2 & 0x8 is zero, so the padding and click wiring are not reapplied.
     */
    public void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1389);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is also outside both masks; the position only matters when a click forwards it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    /**
     * With zero observable fields registered, no field change can ever require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the same lock the setters use. A setter that runs
        // during this pass therefore marks bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are exactly what gets applied when scorecard is null: balance 0, points
        // 0, image id null, messages null and colour 0.
        int scorecardRewardPoints = 0;
        boolean scorecardRewardPointsVisibility = false;
        java.lang.Integer scorecardImageResource = null;
        android.text.SpannableStringBuilder scorecardRewardRedeemStyle = null;
        int scorecardRewardBalance = 0;
        int scorecardRewardsDontExpireTextColor = 0;
        java.lang.String scorecardForYouRewardsExpireMsg = null;
        java.lang.String scorecardRewardScoreCardPoints = null;
        boolean scorecardRewardBalanceLessThanEqualZero = false;
        boolean scorecardRewardBalanceGreaterThanZero = false;
        java.lang.String pbRewardScorecardRewardScorecardProgressUpdatePbRewardScorecardGetResourcesGetStringRStringRewardScorecardProgressUpdateScorecardRewardPoints = null;
        java.lang.String tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints = null;
        int scorecardImageResourceJavaLangIntegerSafeUnbox = 0;
        boolean scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg = false;
        float rewardRedeemTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16 = 0f;
        int scorecardRewardBalanceGreaterThanZeroViewVISIBLEViewGONE = 0;
        float tvRewardScorecardTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16 = 0f;
        android.graphics.drawable.Drawable scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsgAndroidXAppcompatContentResAppCompatResourcesGetDrawableClRewardScorecardGetContextR = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        java.lang.Integer position = mPosition;

        // Runs when the scorecard changed or everything was invalidated. With a null scorecard the
        // getters are skipped: balance 0 counts as not positive, the points text is formatted with
        // 0, and the empty message picks the gold background.
        if ((dirtyFlags & 0xaL) != 0) {



                // Each model getter is read once here, and the redeem label is built by the model
                // from the R.string.redeem text.
                if (scorecard != null) {
                    // read scorecard.rewardPointsVisible
                    scorecardRewardPointsVisibility = scorecard.isRewardPointsVisible();
                    // read scorecard.rewardsDontExpireTextColor
                    scorecardRewardsDontExpireTextColor = scorecard.getRewardsDontExpireTextColor();
                    // read scorecard.rewardBalance
                    scorecardRewardBalance = scorecard.getRewardBalance();
                    // read scorecard.rewardPoints
                    scorecardRewardPoints = scorecard.getRewardPoints();
                    // read scorecard.imageResource
                    scorecardImageResource = scorecard.getImageResource();
                    // read scorecard.rewardRedeemStyle(RewardRedeemTitle.getResources().getString(R.string.redeem))
                    scorecardRewardRedeemStyle = scorecard.rewardRedeemStyle(RewardRedeemTitle.getResources().getString(R.string.redeem));
                    // read scorecard.forYouRewardsExpireMsg
                    scorecardForYouRewardsExpireMsg = scorecard.getForYouRewardsExpireMsg();
                    // read scorecard.rewardScoreCardPoints
                    scorecardRewardScoreCardPoints = scorecard.getRewardScoreCardPoints();
                }


                // read scorecard.rewardBalance <= 0
                scorecardRewardBalanceLessThanEqualZero = (scorecardRewardBalance) <= (0);
                // read scorecard.rewardBalance > 0
                scorecardRewardBalanceGreaterThanZero = (scorecardRewardBalance) > (0);
                // read String.format(pbRewardScorecard.getResources().getString(R.string.reward_scorecard_progress_update), (scorecard.rewardPoints))

                pbRewardScorecardRewardScorecardProgressUpdatePbRewardScorecardGetResourcesGetStringRStringRewardScorecardProgressUpdateScorecardRewardPoints = java.lang.String.format(pbRewardScorecard.getResources().getString(R.string.reward_scorecard_progress_update), scorecardRewardPoints);
                // read String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), (scorecard.rewardPoints))

                tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints = java.lang.String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), scorecardRewardPoints);
                // read androidx.databinding.ViewDataBinding.safeUnbox(scorecard.imageResource)
                scorecardImageResourceJavaLangIntegerSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(scorecardImageResource);
                // read TextUtils.isEmpty((scorecard.forYouRewardsExpireMsg))
                scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg = android.text.TextUtils.isEmpty(scorecardForYouRewardsExpireMsg);
            if((dirtyFlags & 0xaL) != 0) {
                if(scorecardRewardBalanceGreaterThanZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                if((dirtyFlags & 0xaL) != 0) {
                    if(scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read RewardRedeemTitle.getResources().getDimension(scorecardRewardBalanceGreaterThanZero ? R.dimen.margin_12 : R.dimen.margin_16)
                rewardRedeemTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16 = RewardRedeemTitle.getResources().getDimension(scorecardRewardBalanceGreaterThanZero ? R.dimen.margin_12 : R.dimen.margin_16);
                // read (scorecardRewardBalanceGreaterThanZero) ? (View.VISIBLE) : (View.GONE)
                scorecardRewardBalanceGreaterThanZeroViewVISIBLEViewGONE = (scorecardRewardBalanceGreaterThanZero) ? (View.VISIBLE) : (View.GONE);
                // read tvRewardScorecardTitle.getResources().getDimension(scorecardRewardBalanceGreaterThanZero ? R.dimen.margin_12 : R.dimen.margin_16)
                tvRewardScorecardTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16 = tvRewardScorecardTitle.getResources().getDimension(scorecardRewardBalanceGreaterThanZero ? R.dimen.margin_12 : R.dimen.margin_16);
                // read (scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_gold)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_red))
                if (scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg) {
                    // The background depends on whether the expiry message is empty. Null or empty
                    // text gives reward_scorecard_gold; any non-empty text gives
                    // reward_scorecard_red.
                    scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsgAndroidXAppcompatContentResAppCompatResourcesGetDrawableClRewardScorecardGetContextR = androidx.appcompat.content.res.AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_gold);
                }
                else {
                    scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsgAndroidXAppcompatContentResAppCompatResourcesGetDrawableClRewardScorecardGetContextR = androidx.appcompat.content.res.AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_red);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // record which Utils.hideFreshPass() branch applies
            if (Utils.hideFreshPass()) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
        }
        // Example: rewardBalance 150 makes the greater-than-zero flag true, so the redeem title
        // gets true and the coin gets VISIBLE with margin_12. The progress bar gets false. With
        // balance 0 each of these flips and the margins use margin_16.
        if ((dirtyFlags & 0xaL) != 0) {
                DataBindingAdapter.isVisible(this.RewardRedeemTitle, scorecardRewardBalanceGreaterThanZero);
                this.RewardRedeemTitle.setTextColor(scorecardRewardsDontExpireTextColor);
                // getDimension returns the margin already converted to pixels as a float, and that
                // value is what the adapter receives.
                CustomBindingAdapters.setMarginStart(this.RewardRedeemTitle, rewardRedeemTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16);
                TextViewBindingAdapter.setText(this.RewardRedeemTitle, scorecardRewardRedeemStyle);
                ViewBindingAdapter.setBackground(this.clRewardScorecard, scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsgAndroidXAppcompatContentResAppCompatResourcesGetDrawableClRewardScorecardGetContextR);
                // The adapter receives the whole model, which is null when no scorecard is set.
                DataBindingAdapter.scorecardAccessibilityContentDescription(this.clRewardScorecard, scorecard);
                this.ivRewardScorecardCoin.setVisibility(scorecardRewardBalanceGreaterThanZeroViewVISIBLEViewGONE);
                // safeUnbox turns a null image resource into 0, so the coin is given resource id 0
                // rather than failing on unboxing.
                this.ivRewardScorecardCoin.setImageResource(scorecardImageResourceJavaLangIntegerSafeUnbox);
                // Progress is always set to the reward points, even when the bar is not shown
                // because the balance is positive.
                this.pbRewardScorecard.setProgress(scorecardRewardPoints);
                DataBindingAdapter.isVisible(this.pbRewardScorecard, scorecardRewardBalanceLessThanEqualZero);
                TextViewBindingAdapter.setText(this.tvRewardPoints, scorecardRewardScoreCardPoints);
                DataBindingAdapter.isVisible(this.tvRewardPoints, scorecardRewardPointsVisibility);
                // This text is refreshed here, but the setup block always passes false to
                // isVisible for this view.
                TextViewBindingAdapter.setText(this.tvRewardPointsNew, tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints);
                CustomBindingAdapters.setMarginStart(this.tvRewardScorecardTitle, tvRewardScorecardTitleGetResourcesGetDimensionScorecardRewardBalanceGreaterThanZeroMargin12DimenMargin16);
                DataBindingAdapter.setRewardScorecardTitle(this.tvRewardScorecardTitle, scorecard);
                this.tvRewardScorecardTitle.setTextColor(scorecardRewardsDontExpireTextColor);
                TextViewBindingAdapter.setText(this.tvRewardsExpireMsg, scorecardForYouRewardsExpireMsg);
                // Uses the same emptiness test that chose the background, so the red background
                // always comes with the message shown and the gold one with it hidden.
                DataBindingAdapter.isVisible(this.tvRewardsExpireMsg, !scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg);
                DataBindingAdapter.setPartTextToBold(this.tvRewardsExpireMsg, scorecardForYouRewardsExpireMsg, this.tvRewardsExpireMsg.getResources().getString(R.string.expire));
                // setImageTintList exists only from API 21, so on older builds the arrow keeps its
                // layout tint. Otherwise the arrow follows rewardsDontExpireTextColor like both
                // titles.
                if(getBuildSdkInt() >= 21) {
                    ivRewardScorecardArrow.setImageTintList(Converters.convertColorToColorStateList(scorecardRewardsDontExpireTextColor));
                }
                // The progress bar is described by the formatted points string, not by its numeric
                // progress.
                if(getBuildSdkInt() >= 4) {
                    pbRewardScorecard.setContentDescription(pbRewardScorecardRewardScorecardProgressUpdatePbRewardScorecardGetResourcesGetStringRStringRewardScorecardProgressUpdateScorecardRewardPoints);
                }
        }
        // Utils.hideFreshPass() is read only during a full invalidation. If its result changes
        // later, padding and colour stay as they were until invalidateAll runs again. When it
        // returns true, both titles get padding_16 at the end; otherwise the redeem title gets
        // padding_9 and the scorecard title padding_7.
        if ((dirtyFlags & 0x8L) != 0) {
                ViewBindingAdapter.setPaddingEnd(RewardRedeemTitle, Utils.hideFreshPass() ? RewardRedeemTitle.getResources().getDimension(R.dimen.padding_16) : RewardRedeemTitle.getResources().getDimension(R.dimen.padding_9));
                // The card's click listener is handed over here once; later scorecard or listener
                // changes do not touch it, because it always reads the current fields.
                InstrumentationCallbacks.setOnClickListenerCalled(this.clRewardScorecard, mCallback639);
                DataBindingAdapter.isVisible(this.tvRewardPointsNew, false);
                ViewBindingAdapter.setPaddingEnd(tvRewardScorecardTitle, Utils.hideFreshPass() ? tvRewardScorecardTitle.getResources().getDimension(R.dimen.padding_16) : tvRewardScorecardTitle.getResources().getDimension(R.dimen.padding_7));
                this.tvRewardsExpireMsg.setTextColor(getColorFromResource(this.tvRewardsExpireMsg, Utils.hideFreshPass() ? R.color.uma_color_07 : R.color.neutral_coffee_Grey));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // scorecard
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Fields are copied to locals first, so one click uses one consistent set of values. A
        // null listener drops the click. The position field is passed unchanged and may be null,
        // together with the fixed "FOR_U_REWARD_SCORECARD" tag.
        if (listener != null) {
            listener.onClick(scorecard, position, "FOR_U_REWARD_SCORECARD", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): scorecard
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
