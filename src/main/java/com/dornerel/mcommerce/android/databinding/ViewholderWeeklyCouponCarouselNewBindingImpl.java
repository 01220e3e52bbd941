/*
 * Binds a weekly-coupon carousel card. It maps the inflated view tree to typed fields, stores five
 * bound variables, and on each rebind writes into the views only the parts whose dirty bits are
 * set. Each setter records a bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings takes and clears those bits, derives texts, image URLs, margins and visibility,
 * writes them, then forwards the carousel model and listener to the included see-all header
 * binding. Two click callbacks read position, listener and coupon data at click time and report
 * the tapped card or clip button to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData;
import com.gg.uma.util.DateConversionUtils;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Also serves as the OnClickListener.Listener target, so both click wrappers made in the
 * constructor route back into _internalCallbackOnClick with their own source id.
 */
public class ViewholderWeeklyCouponCarouselNewBindingImpl extends ViewholderWeeklyCouponCarouselNewBinding
    implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root tree yields 16 binding slots; slot 1, the header RelativeLayout, contains the
        // layout_see_all include, whose binding is stored in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
                , new String[] {"layout_see_all"}
                , new int[] {12}
                , new int[] {R.layout.layout_see_all});
        // Views that carry ids but no expressions still get slots 13 to 15, so the constructor can
        // hand them to the superclass as the salutation header, divider and coupon RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_salutation_header, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.cv_dashboard_coupon, 15);
    }
    /**
     * One bit per reason to rebind: 0x1 model, 0x2 listener, 0x4 section-header flag, 0x8
     * position, 0x10 coupon data, 0x20 full refresh. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final LayoutSeeAllBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewholderWeeklyCouponCarouselNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-slot array using the include and id
        // tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyCouponCarouselNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (BonusPathActivateButton) bindings[11]
            , (FrameLayout) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[15]
            , (View) bindings[14]
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ComposeView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ButtonAnnouncingTextView) bindings[13]
            );
        // Clearing the tags that mapBindings used to locate bound views keeps them from being read
        // again as binding markers; setRootTag then ties this binding to the root view.
        this.btnClipChallenge.setTag(null);
        this.btnClipDealParent.setTag(null);
        this.clLargeCard.setTag(null);
        this.clRoot.setTag(null);
        this.headerView.setTag(null);
        this.ivRedeemedRewardImage.setTag(null);
        this.mboundView1 = (LayoutSeeAllBinding) bindings[12];
        // Links the see-all include to this binding as its container.
        setContainedBinding(this.mboundView1);
        this.sectionHeaderComposeView.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardExpiry.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 2 and 1 identify the clip-deal parent and the large card in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        // Makes the first executeBindings pass run the one-time 0x20 setup as well as every data
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask executeBindings tests includes 0x20:
                // for example 0x20 & 0x24 and 0x20 & 0x30 are both non-zero, so every block runs.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, since executeBindings finishes
        // by running the include's bindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable does not belong to this layout, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (979 == variableId) {
            setModel((WeeklyCouponCarouselUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1014 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (330 == variableId) {
            setCouponModel((WeeklyCouponUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WeeklyCouponCarouselUiModel Model) {
        // The carousel model is not read by this binding's own views; bit 0x1 only makes
        // executeBindings pass it on to the see-all include.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Bit 0x2 forwards the listener to the include; the click callbacks also read mListener
        // when a click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        // Bit 0x4 re-evaluates the header visibility, the card's constraint and two top margins.
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1014);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No block of executeBindings tests bit 0x8, so a new position changes no view; it is read
        // only when a click is handled.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setCouponModel(@Nullable WeeklyCouponUiData CouponModel) {
        // Bit 0x10 re-derives every value shown on the card and its clip button.
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so that both bindings follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setter that runs while bindings execute sets a fresh
        // bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        WeeklyCouponCarouselUiModel model = mModel;
        OnClick listener = mListener;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        WeeklyCouponUiData couponModel = mCouponModel;
        boolean newDSSectionHeaderEnabledBooleanFalse = false;
        boolean headerViewVisible = false;
        float tvRedeemedRewardPriceMarginTop = 0.0f;
        float ivRedeemedRewardImageMarginTop = 0.0f;
        boolean couponModelIsChallenge = false;
        boolean couponModelIsChallengeAchieved = false;
        boolean couponModelIsFreshPassBonusPath = false;
        boolean couponModelIsBehavioralChallenge = false;
        boolean couponModelDescriptionNull = false;
        java.lang.String couponModelAddedItemText = null;
        java.lang.String couponModelDescription = null;
        java.lang.String couponModelBonusPathStatus = null;
        java.lang.String couponModelEligibleProductsText = null;
        java.lang.Boolean couponModelIsClipped = null;
        java.lang.String couponModelName = null;
        java.lang.String couponModelExpiry = null;
        java.lang.Double couponModelChallengePercentage = null;
        java.lang.String couponModelImageUrl = null;
        java.lang.String couponModelChallengeProgress = null;
        java.lang.String couponModelChallengeTarget = null;
        java.lang.String couponModelPriceUnit = null;
        java.lang.String expiryAnnouncement = null;
        java.lang.String dealExpiryDate = null;
        java.lang.String offerImageUrl = null;
        java.lang.String challengeHave = null;
        java.lang.String challengeNeed = null;
        java.lang.String clipButtonText = null;
        boolean descriptionVisible = false;

        // Runs on a header-flag change (0x4) or a full refresh (0x20). safeUnbox turns a null
        // Boolean into false, so an unset flag is handled like false for visibility and margins.
        if ((dirtyFlags & 0x24L) != 0) {

                // read ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled)
                newDSSectionHeaderEnabledBooleanFalse = ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            if ((dirtyFlags & 0x24L) != 0) {
                if (newDSSectionHeaderEnabledBooleanFalse) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !newDSSectionHeaderEnabledBooleanFalse
                headerViewVisible = !newDSSectionHeaderEnabledBooleanFalse;
                // read newDSSectionHeaderEnabledBooleanFalse ? @dimen/margin_8 : @dimen/coupon_img_margin_start
                Resources priceResources = tvRedeemedRewardPrice.getResources();
                // Example: a true flag gives both top margins R.dimen.margin_8 and hides
                // headerView; false or null gives coupon_img_margin_start and shows headerView.
                // getDimension returns the value in pixels.
                tvRedeemedRewardPriceMarginTop = ((newDSSectionHeaderEnabledBooleanFalse) ? (priceResources.getDimension(R.dimen.margin_8)) : (priceResources.getDimension(R.dimen.coupon_img_margin_start)));
                ivRedeemedRewardImageMarginTop = ((newDSSectionHeaderEnabledBooleanFalse) ? (ivRedeemedRewardImage.getResources().getDimension(R.dimen.margin_8)) : (ivRedeemedRewardImage.getResources().getDimension(R.dimen.coupon_img_margin_start)));
        }
        // Runs when the coupon data (0x10) changes or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null couponModel every field keeps its default above, either false or
                // null; String.valueOf below then turns a null challenge progress or target into
                // the text "null".
                if (couponModel != null) {
                    couponModelIsChallenge = couponModel.isChallenge();
                    couponModelAddedItemText = couponModel.getAddedItemText();
                    couponModelDescription = couponModel.getDescription();
                    couponModelBonusPathStatus = couponModel.getBonusPathStatus();
                    couponModelEligibleProductsText = couponModel.getEligibleProductsText();
                    couponModelIsClipped = couponModel.isClipped();
                    couponModelName = couponModel.getName();
                    couponModelIsChallengeAchieved = couponModel.isChallengeAchieved();
                    couponModelExpiry = couponModel.getExpiry();
                    couponModelIsFreshPassBonusPath = couponModel.isFreshPassBonusPath();
                    couponModelChallengePercentage = couponModel.getChallengePercentage();
                    couponModelImageUrl = couponModel.getImageUrl();
                    couponModelChallengeProgress = couponModel.getChallengeProgress();
                    couponModelChallengeTarget = couponModel.getChallengeTarget();
                    couponModelPriceUnit = couponModel.getPriceUnit();
                    couponModelIsBehavioralChallenge = couponModel.isBehavioralChallenge();
                }
            if ((dirtyFlags & 0x30L) != 0) {
                if (couponModelIsChallenge) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read couponModel.description == null
                couponModelDescriptionNull = (couponModelDescription) == (null);
                // read DateConversionUtils.INSTANCE.expiryAnnouncement(couponModel.expiry)
                expiryAnnouncement = DateConversionUtils.INSTANCE.expiryAnnouncement(couponModelExpiry);
                // read DateConversionUtils.INSTANCE.getDealExpiryDate(couponModel.expiry)
                dealExpiryDate = DateConversionUtils.INSTANCE.getDealExpiryDate(couponModelExpiry);
                // read OfferImageDimension.DETAILS.getImageUrl(couponModel.imageUrl)
                offerImageUrl = OfferImageDimension.DETAILS.getImageUrl(couponModelImageUrl);
                // read String.valueOf(couponModel.challengeProgress)
                challengeHave = java.lang.String.valueOf(couponModelChallengeProgress);
                // read String.valueOf(couponModel.challengeTarget)
                challengeNeed = java.lang.String.valueOf(couponModelChallengeTarget);

                if ((dirtyFlags & 0x30L) != 0) {
                    if (couponModelDescriptionNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // challengeOrBehavioral is true when either challenge flag is set. A null description
        // becomes an empty string, so the visibility check below sees an empty value.
        if ((dirtyFlags & 0x30L) != 0) {

                // read couponModel.isChallenge() || couponModel.isBehavioralChallenge()
                boolean challengeOrBehavioral = couponModelIsChallenge ? true : couponModelIsBehavioralChallenge;
                // read couponModel.description == null ? "" : couponModel.description
                java.lang.String descriptionText = couponModelDescriptionNull ? "" : couponModelDescription;
            if ((dirtyFlags & 0x30L) != 0) {
                if (challengeOrBehavioral) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: a behavioral challenge that is not a regular challenge still gets the
                // bonus_path_activate_button label, and a plain coupon gets clip_deal_txt.
                clipButtonText = btnClipChallenge.getResources().getString(challengeOrBehavioral ? R.string.bonus_path_activate_button : R.string.clip_deal_txt);
                // The description is shown only when it is non-empty, so both an empty and a null
                // description hide it.
                descriptionVisible = descriptionText != null && descriptionText.length() > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Card writes happen only after every value is derived. The button receives the raw
            // clipped Boolean, which is null when no coupon data is set.
            this.btnClipChallenge.setClipped(couponModelIsClipped);
            this.btnClipChallenge.setAddedItemText(couponModelAddedItemText);
            this.btnClipChallenge.setBehavioralChallengeCompleted(couponModelBonusPathStatus);
            this.btnClipChallenge.setChallenge(couponModelIsChallenge);
            this.btnClipChallenge.setChallengeHave(challengeHave);
            this.btnClipChallenge.setChallengeNeed(challengeNeed);
            this.btnClipChallenge.setChallengePercentage(couponModelChallengePercentage);
            this.btnClipChallenge.setChallengeCompleted(couponModelIsChallengeAchieved);
            this.btnClipChallenge.setBehavioralChallenge(couponModelIsBehavioralChallenge);
            this.btnClipChallenge.setFreshPassBonusPath(couponModelIsFreshPassBonusPath);
            this.btnClipChallenge.setEligibleProductsText(couponModelEligibleProductsText);
            this.btnClipChallenge.setButtonText(clipButtonText);
            DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, offerImageUrl);
            DataBindingAdapter.isVisible(this.tvRedeemedRewardDesc, descriptionVisible);
            // Text and content description use the raw description, while visibility above uses
            // the null-to-empty version.
            TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, couponModelDescription);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, dealExpiryDate);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardName, couponModelName);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, couponModelPriceUnit);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.tvRedeemedRewardDesc.setContentDescription(couponModelDescription);
                // The expiry row is announced with expiryAnnouncement while its visible text is
                // dealExpiryDate; both come from the same expiry string.
                this.tvRedeemedRewardExpiry.setContentDescription(expiryAnnouncement);
                this.tvRedeemedRewardName.setContentDescription(couponModelName);
                this.tvRedeemedRewardPrice.setContentDescription(couponModelPriceUnit);
            }
        }
        // Only a full refresh (0x20) reaches this block. Drawables, text sizes, click listeners,
        // the see-all title and the underline are therefore set once per invalidateAll, not on
        // every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(btnClipChallenge.getContext(), R.drawable.ic_checkmark_circle_filled_green));
            this.btnClipChallenge.setAddItemDrawablePadding(btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            this.btnClipChallenge.setAddedItemTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            this.btnClipChallenge.setEligibleDealsTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClipChallenge, true);
            // The clip-deal parent gets its listener through a debouncing adapter, while the large
            // card gets mCallback1 through InstrumentationCallbacks.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipDealParent, mCallback2);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clLargeCard, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.clLargeCard, true);
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.weekly_ad_coupons));
            CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
        }
        // For a true or false flag, headerView receives the unboxed inverse while the Compose
        // header receives the flag itself, so the two headers show in turn.
        if ((dirtyFlags & 0x24L) != 0) {
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.clLargeCard, newDSSectionHeaderEnabledBooleanFalse, false, false);
            CustomBindingAdapters.setVisibility(this.headerView, headerViewVisible);
            CustomBindingAdapters.setTopMargin(this.ivRedeemedRewardImage, ivRedeemedRewardImageMarginTop);
            CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, newDSSectionHeaderEnabled);
            CustomBindingAdapters.setTopMargin(this.tvRedeemedRewardPrice, tvRedeemedRewardPriceMarginTop);
        }
        // The listener (0x2) and model (0x1) reach the include here, before its own pass runs.
        if ((dirtyFlags & 0x22L) != 0) {
                this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                this.mboundView1.setModel(model);
        }
        // Runs the include's pending bindings last, so the include sees the variables this pass
        // just gave it.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        // The fields are copied into locals so a setter running during the click cannot change
        // them mid-call.
        OnClick listener = mListener;
        WeeklyCouponUiData couponModel = mCouponModel;
        boolean viewVariableListenerNull = false;

        // sourceId 1 is the large card and reports "OFFER_CARD_DETAILS"; 2 is the clip-deal parent
        // and reports the clip_deal string. Without a listener nothing is reported. The coupon
        // data and position passed are the ones set most recently.
        switch(sourceId) {
            case 1: {
                viewVariableListenerNull = (listener) != (null);
                if (viewVariableListenerNull) {
                    listener.onClick(couponModel, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                viewVariableListenerNull = (listener) != (null);
                if (viewVariableListenerNull) {
                    listener.onClick(couponModel, position.intValue(), btnClipDealParent.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
        }
    }
}
