/*
 * Binds a reward summary model, a click listener and a list position onto a scorecard layout of
 * eight captured views. The layout has two clickable targets: the whole card and the redeem title.
 * Setters store a value, set a dirty bit and request a rebind. executeBindings takes and clears
 * the bits, and redraws model-driven text, image, visibility and accessibility descriptions when
 * the scorecard bit (0x1) or the full-invalidation bit (0x8) is set. A full invalidation also
 * wires both click listeners. Those listeners forward the current model and position to the
 * listener, with the position always given as an int.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class RewardsDontExpireScorecardBindingImpl extends RewardsDontExpireScorecardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivRewardScorecardArrow is captured by id into slot 7 only so the superclass can hold it;
     * nothing in executeBindings changes it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRewardScorecardArrow, 7);
    }
    /**
     * Source id 2 marks clicks on RewardRedeemTitle and source id 1 clicks on the whole card;
     * _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback314;
    private final android.view.View.OnClickListener mCallback313;

    public RewardsDontExpireScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RewardsDontExpireScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags are cleared for the views captured in the bindings array; the arrow is left as it
        // is.
        this.RewardRedeemTitle.setTag(null);
        this.clRewardScorecard.setTag(null);
        this.ivRewardScorecardCoin.setTag(null);
        this.tvRewardPointsNew.setTag(null);
        this.tvRewardScorecardTitle.setTag(null);
        this.tvRewardsDontExpireWithFp.setTag(null);
        this.tvRewardsExpireMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback314 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback313 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Both callbacks are created before this call, so the first 0x8 pass has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough for a full redraw because that bit lies inside both the
                // 0x8 and 0x9 masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Listener and position bits also count as pending, even though they cause no view
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave state untouched; known ids cast the object, so a
        // wrong type fails with a ClassCastException.
        boolean variableSet = true;
        if (1389 == variableId) {
            setScorecard((com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: from clean flags this leaves 0x1. Then 0x1 & 0x9 is non-zero and the model block
     * runs, while 0x1 & 0x8 is zero, so the click wiring is not redone.
     */
    public void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1389);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside both masks; the position is read only when a click occurs.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside both masks as well; the listener is looked up from the field at click
     * time.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the setters' lock means a change made during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        int scorecardRewardPoints = 0;
        boolean scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg = false;
        java.lang.Integer scorecardImageResource = null;
        android.text.SpannableString scorecardRewardsDontExpireMsg = null;
        boolean scorecardRewardsDontExpireMsgAndroidTextTextUtilsIsEmptyScorecardRewardsDontExpireMsg = false;
        java.lang.String scorecardForYouRewardsExpireMsg = null;
        java.lang.String tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints = null;
        java.lang.String tvRewardPointsNewRewardPointsContentDescTvRewardPointsNewGetResourcesGetStringRStringRewardPointsContentDescScorecardRewardPoints = null;
        int scorecardImageResourceJavaLangIntegerSafeUnbox = 0;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // With a null scorecard the defaults stay: 0 points in both formatted strings, image id 0
        // from safeUnbox, and both messages empty, so both message views are passed false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (scorecard != null) {
                    // read scorecard.rewardPoints
                    scorecardRewardPoints = scorecard.getRewardPoints();
                    // read scorecard.imageResource
                    scorecardImageResource = scorecard.getImageResource();
                    // read scorecard.rewardsDontExpireMsg
                    scorecardRewardsDontExpireMsg = scorecard.getRewardsDontExpireMsg();
                    // read scorecard.forYouRewardsExpireMsg
                    scorecardForYouRewardsExpireMsg = scorecard.getForYouRewardsExpireMsg();
                }


                // read String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), (scorecard.rewardPoints))

                tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints = java.lang.String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), scorecardRewardPoints);
                // read String.format(tvRewardPointsNew.getResources().getString(R.string.reward_points_content_desc), (scorecard.rewardPoints))

                tvRewardPointsNewRewardPointsContentDescTvRewardPointsNewGetResourcesGetStringRStringRewardPointsContentDescScorecardRewardPoints = java.lang.String.format(tvRewardPointsNew.getResources().getString(R.string.reward_points_content_desc), scorecardRewardPoints);
                // read androidx.databinding.ViewDataBinding.safeUnbox(scorecard.imageResource)
                scorecardImageResourceJavaLangIntegerSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(scorecardImageResource);
                // read TextUtils.isEmpty((scorecard.rewardsDontExpireMsg))
                scorecardRewardsDontExpireMsgAndroidTextTextUtilsIsEmptyScorecardRewardsDontExpireMsg = android.text.TextUtils.isEmpty(scorecardRewardsDontExpireMsg);
                // read TextUtils.isEmpty((scorecard.forYouRewardsExpireMsg))
                scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg = android.text.TextUtils.isEmpty(scorecardForYouRewardsExpireMsg);
        }
        // On a full invalidation this block runs before the model block, so both click targets are
        // wired and announced as buttons on the very first pass.
        if ((dirtyFlags & 0x8L) != 0) {
                CustomBindingAdaptersKt.addButtonAnnouncement(this.RewardRedeemTitle, true);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.RewardRedeemTitle, mCallback314);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clRewardScorecard, mCallback313);
                // The points view is always given false for visibility here, even though the model
                // block keeps its text and description current.
                DataBindingAdapter.isVisible(this.tvRewardPointsNew, false);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRewardsDontExpireWithFp, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The card's accessibility description is built from the whole model, which may be
                // null.
                DataBindingAdapter.scorecardAccessibilityContentDescription(this.clRewardScorecard, scorecard);
                this.ivRewardScorecardCoin.setImageResource(scorecardImageResourceJavaLangIntegerSafeUnbox);
                TextViewBindingAdapter.setText(tvRewardPointsNew, tvRewardPointsNewRewardScorecardRewardPointsTvRewardPointsNewGetResourcesGetStringRStringRewardScorecardRewardPointsScorecardRewardPoints);
                DataBindingAdapter.setRewardScorecardTitle(this.tvRewardScorecardTitle, scorecard);
                // A SpannableString is used as the text so that any styling spans in the model's
                // message are kept.
                TextViewBindingAdapter.setText(this.tvRewardsDontExpireWithFp, scorecardRewardsDontExpireMsg);
                // The message view is shown only when it has text; for example, a null or
                // zero-length message passes false.
                DataBindingAdapter.isVisible(this.tvRewardsDontExpireWithFp, !scorecardRewardsDontExpireMsgAndroidTextTextUtilsIsEmptyScorecardRewardsDontExpireMsg);
                TextViewBindingAdapter.setText(this.tvRewardsExpireMsg, scorecardForYouRewardsExpireMsg);
                DataBindingAdapter.isVisible(this.tvRewardsExpireMsg, !scorecardForYouRewardsExpireMsgAndroidTextTextUtilsIsEmptyScorecardForYouRewardsExpireMsg);
                // The points view is described by a separate content-description string, formatted
                // with the same reward points as its visible text.
                if(getBuildSdkInt() >= 4) {
                    tvRewardPointsNew.setContentDescription(tvRewardPointsNewRewardPointsContentDescTvRewardPointsNewGetResourcesGetStringRStringRewardPointsContentDescScorecardRewardPoints);
                }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // scorecard
                com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                // A redeem title click sends position as an int, using 0 when position is null.
                if (listener != null) {
                    if (position != null) {
                            listener.onClick(scorecard, androidx.databinding.ViewDataBinding.safeUnbox(position), "FOR_U_REWARD_SCORECARD", callbackArg_0);
                        }
                        else {
                            listener.onClick(scorecard, 0, "FOR_U_REWARD_SCORECARD", callbackArg_0);
                        }
                }
                break;
            }
            // Card clicks rely on safeUnbox to turn a null position into 0. This gives the same
            // value the redeem branch produces explicitly: a null position sends 0 and a position
            // of 3 sends 3.
            case 1: {
                // localize variables for thread safety
                // scorecard
                com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                if (listener != null) {
                    // The model may be null here; it is forwarded as is, together with the fixed
                    // "FOR_U_REWARD_SCORECARD" tag and the clicked view.
                    listener.onClick(scorecard, androidx.databinding.ViewDataBinding.safeUnbox(position), "FOR_U_REWARD_SCORECARD", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
