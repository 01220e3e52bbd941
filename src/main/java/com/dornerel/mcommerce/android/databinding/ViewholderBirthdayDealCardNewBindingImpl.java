/*
 * Concrete binding for the birthday deal card. It maps the inflated layout into view references
 * and keeps a bit set of changed inputs. On executeBindings it pushes coupon-model data into the
 * texts, image, visibility, accessibility descriptions and clip-button state. Each setter stores
 * its value, ORs in its bit, notifies observers and requests a rebind; executeBindings snapshots
 * and clears the bits under the lock so only work tied to changed inputs runs. Static button setup
 * and click wiring run only on a full invalidation, and clicks go through two numbered callbacks
 * to _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderBirthdayDealCardNewBindingImpl extends ViewholderBirthdayDealCardNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * tvBirthdayCouponTitle has no bound expression, so it is found by id. It takes slot 10 of the
     * bindings array, after the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBirthdayCouponTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container that receives the details click (callback source 1); it is not exposed on
     * the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback423;
    /**
     * mCallback423 carries source id 1 and this one source id 2. Both route to
     * _internalCallbackOnClick, so the id alone decides which label the listener receives.
     */
    private final android.view.View.OnClickListener mCallback424;

    public ViewholderBirthdayDealCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills an 11-slot array: slots 0 to 9 come from
        // view tags and slot 10 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderBirthdayDealCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.ClipButtonV2) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that located views during mapping. setRootTag then stores this binding
        // on the root so a later bind on the same view can find it.
        this.btnClipDeal.setTag(null);
        this.btnClipDealParent.setTag(null);
        this.ivBdayCouponImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardExpiry.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback423 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback424 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are assigned, so the pass it schedules finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value. 0x8 alone reaches every block in
                // executeBindings: each 0xc test includes it, and the clipped bits 0x40/0x80 are
                // derived from those tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the listener and position bits that
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id. An unknown id leaves state untouched and returns
        // false, so the caller learns this layout has no such variable.
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (270 == variableId) {
            setCouponModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no block in executeBindings tests. The listener is read only when a
     * click arrives, so the rebind requested here changes no view.
     */
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is likewise untested here; position only reaches the listener on click.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside the 0xc mask, so a new model refreshes the texts, image, visibility and
     * clip state. It skips the one-time 0x8 button setup.
     */
    public void setCouponModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel CouponModel) {
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit for
        // the next pass, so its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.deals.uimodel.DealUiModel couponModel = mCouponModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String couponModelDescription = null;
        boolean couponModelDescriptionIsNull = false;
        java.lang.Boolean couponModelClipped = null;
        boolean couponModelClippedSafeUnbox = false;
        java.lang.String couponModelName = null;
        java.lang.String couponModelImageUrl = null;
        java.lang.String couponModelPriceUnit = null;
        java.lang.String couponModelExperationDate = null;
        java.lang.String detailsImageUrl = null;
        java.lang.String couponAddedDescription = null;
        java.lang.String clipCouponDescription = null;
        java.lang.String btnClipDealContentDescription = null;
        java.lang.String couponModelDescriptionOrEmpty = null;
        boolean couponModelDescriptionNotEmpty = false;

        if ((dirtyFlags & 0xcL) != 0) {

                // A null model leaves every derived string null and clipped false. The views are
                // still written with these values, replacing whatever an earlier model put there.
                if (couponModel != null) {
                    // read couponModel.description
                    couponModelDescription = couponModel.getDescription();
                    // read couponModel.isClipped()
                    couponModelClipped = couponModel.isClipped();
                    // read couponModel.name
                    couponModelName = couponModel.getName();
                    // read couponModel.imageUrl
                    couponModelImageUrl = couponModel.getImageUrl();
                    // read couponModel.formattedExperationDate()
                    couponModelExperationDate = couponModel.formattedExperationDate();
                    // read couponModel.priceUnit
                    couponModelPriceUnit = couponModel.getPriceUnit();
                }

                // read couponModel.description == null
                couponModelDescriptionIsNull = (couponModelDescription) == (null);
                // read safeUnbox(couponModel.isClipped())
                couponModelClippedSafeUnbox = ViewDataBinding.safeUnbox(couponModelClipped);
                // read OfferImageDimension.DETAILS.getImageUrl(couponModel.imageUrl)
                detailsImageUrl = OfferImageDimension.DETAILS.getImageUrl(couponModelImageUrl);
                // Sets one of two derived bits per condition so later blocks format only the
                // string that will be shown. For example, a clipped model sets 0x80, so only the
                // coupon_added text is formatted and clip_coupon_for_s is skipped.
                if((dirtyFlags & 0xcL) != 0) {
                    if(couponModelDescriptionIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(couponModelClippedSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // btnClipDeal's resources are only the source of the format string; the model name fills
        // it.
        if ((dirtyFlags & 0x80L) != 0) {
                // read String.format(@string/coupon_added, couponModel.name)
                couponAddedDescription = java.lang.String.format(btnClipDeal.getResources().getString(R.string.coupon_added), couponModelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read couponModel.description == null ? "" : couponModel.description
                couponModelDescriptionOrEmpty = couponModelDescriptionIsNull ? "" : couponModelDescription;
                // A null description becomes "" and so yields false. For example, "abc" gives
                // length 3 and true, while "" gives 0 and false.
                couponModelDescriptionNotEmpty = (couponModelDescriptionOrEmpty != null ? couponModelDescriptionOrEmpty.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read String.format(@string/clip_coupon_for_s, couponModel.name)
                clipCouponDescription = java.lang.String.format(btnClipDeal.getResources().getString(R.string.clip_coupon_for_s), couponModelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read couponModel.isClipped() ? coupon added text : clip coupon text
                btnClipDealContentDescription = couponModelClippedSafeUnbox ? couponAddedDescription : clipCouponDescription;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setContentDescription exists from API level 4, so the check keeps these calls off
            // earlier platforms.
            if (getBuildSdkInt() >= 4) {
                this.btnClipDeal.setContentDescription(btnClipDealContentDescription);
                this.tvRedeemedRewardDesc.setContentDescription(couponModelDescription);
                this.tvRedeemedRewardName.setContentDescription(couponModelName);
                this.tvRedeemedRewardPrice.setContentDescription(couponModelPriceUnit);
            }
            // Uses the unboxed flag, so a null isClipped() counts as not clipped.
            this.btnClipDeal.setClipped(couponModelClippedSafeUnbox);
            DataBindingAdapter.bindImageFromUrl(this.ivBdayCouponImage, detailsImageUrl);
            // Visibility follows the emptiness check, while the text receives the raw description,
            // which may be null.
            DataBindingAdapter.isVisible(this.tvRedeemedRewardDesc, couponModelDescriptionNotEmpty);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, couponModelDescription);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, couponModelExperationDate);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardName, couponModelName);
            TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, couponModelPriceUnit);
        }
        // Runs only after invalidateAll, first from the constructor. It sets the static button
        // labels, drawable and sizes and wires the clicks, so a per-model rebind does not reattach
        // listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnClipDeal.setAddedItemText(btnClipDeal.getResources().getString(R.string.clipped_offer));
            this.btnClipDeal.setButtonText(btnClipDeal.getResources().getString(R.string.welcome_card_clip));
            this.btnClipDeal.setAddItemDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(btnClipDeal.getContext(),
                R.drawable.ic_checkmark_circle_filled_green));
            this.btnClipDeal.setAddItemDrawablePadding(btnClipDeal.getResources().getDimension(R.dimen.margin_4));
            this.btnClipDeal.setAddedItemTextSize(btnClipDeal.getResources().getDimension(R.dimen.text_size_12));
            this.btnClipDeal.setEligibleDealsTextSize(btnClipDeal.getResources().getDimension(R.dimen.text_size_14));
            this.btnClipDeal.setEligibleProductsText(btnClipDeal.getResources().getString(R.string.all_clipped_deals));
            // The clip container goes through setClickWithDebouncer and the details area gets a
            // plain listener; they reach _internalCallbackOnClick with source 2 and 1.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipDealParent, mCallback424);
            this.mboundView1.setOnClickListener(mCallback423);
            CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the listener gets the latest model and position even
        // before a pending rebind has run.
        switch(sourceId) {
            case 1: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.deals.uimodel.DealUiModel couponModel = mCouponModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Source 1 passes the literal label OFFER_CARD_DETAILS; with a null listener
                    // the click does nothing.
                    listener.onClick(couponModel, position, "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.deals.uimodel.DealUiModel couponModel = mCouponModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Source 2 passes the clip_deal resource string, looked up on each click from
                    // the parent's resources.
                    listener.onClick(couponModel, position, btnClipDealParent.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): position
        flag 2 (0x4L): couponModel
        flag 3 (0x8L): null
        flag 4 (0x10L): couponModel.description == null ? "" : couponModel.description (false)
        flag 5 (0x20L): couponModel.description == null ? "" : couponModel.description (true)
        flag 6 (0x40L): couponModel.isClipped() (false)
        flag 7 (0x80L): couponModel.isClipped() (true)
    flag mapping end*/
}
