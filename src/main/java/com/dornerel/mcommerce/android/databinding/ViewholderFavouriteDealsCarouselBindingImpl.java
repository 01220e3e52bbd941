/*
 * Binds a favourite-deals carousel row: the header include gets the model, title and listener, and
 * one large "zoomed" deal card shows the deal's image, texts, expiry and clip state. Setters store
 * a value, set its bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and runs only the view updates whose bits are set. Two click callbacks route through
 * _internalCallbackOnClick, which reads the current model, position and listener at click time.
 * Bit 0x10 is the full-refresh bit and is the only one that sets up click handlers and fixed
 * button texts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderFavouriteDealsCarouselBindingImpl extends ViewholderFavouriteDealsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Thirteen binding slots; the include layout_see_all sits inside the view in slot 1 and its
     * binding is stored in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 10 to 12 so mapBindings can
     * still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_salutation_header, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_container, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_favorite_deals, 12);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included see-all header; it must be rebound, invalidated and given the
     * lifecycle owner along with this one.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * mCallback11 and mCallback12 carry source ids 1 and 2, which select the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback12;

    public ViewholderFavouriteDealsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each view of interest is taken from its slot in bindings, so the slot numbers here must
     * match sIncludes and sViewsWithIds.
     */
    private ViewholderFavouriteDealsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.coreui.customviews.ClipButtonV2) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.btnClipDeal.setTag(null);
        this.clLargeCard.setTag(null);
        this.headerLayout.setTag(null);
        this.ivRedeemedRewardImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[9];
        // Registers the include so this binding's lifecycle and pending-state handling reach it
        // too.
        setContainedBinding(this.mboundView1);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardExpiry.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Listeners exist before invalidateAll so the first executeBindings pass can attach them.
        mCallback12 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every executeBindings mask below includes (0x12, 0x18 and 0x10
     * itself), so one pass refreshes all views and the include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included header still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id so the caller knows the value was not taken; a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reread the zoomed deal and refresh the card and the header's
     * model.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings; the position is only read when a click
     * happens.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches the views only through mask 0x18, which passes the listener on to the
     * header.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit and no rebind, and executeBindings does not read it.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks bit 0x1 and returns true; other property ids are ignored.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        java.lang.String redeemedDealImageUrl = null;
        java.lang.String redeemedDealExpiry = null;
        java.lang.Boolean isZoomedDealClipped = null;
        boolean modelZoomedDealIsClipped = false;
        java.lang.String modelZoomedDealPriceUnit = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel modelZoomedDeal = null;
        java.lang.String modelZoomedDealDescription = null;
        java.lang.String modelZoomedDealName = null;
        java.lang.String modelZoomedDealExpiry = null;
        java.lang.String modelZoomedDealImageUrl = null;
        java.lang.String btnClipDealAndroidStringClipDealForSClipDealDetailsItem = null;
        java.lang.String btnClipDealAndroidStringDealAddedClipDealDetailsItem = null;
        java.lang.String btnClipDealAndroidStringClipDealForSClipDealDetailsItemOrAndroidStringDealAddedClipDealDetailsItem = null;

        // Runs when the model changed (0x2) or on a full refresh (0x10); a null model or null
        // zoomedDeal leaves every text null and the clip state false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.zoomedDeal
                    modelZoomedDeal = model.getZoomedDeal();
                }


                if (modelZoomedDeal != null) {
                    // read model.zoomedDeal.imageUrl
                    modelZoomedDealImageUrl = modelZoomedDeal.getImageUrl();
                    // read model.zoomedDeal.isClipped()
                    isZoomedDealClipped = modelZoomedDeal.isClipped();
                    // read model.zoomedDeal.priceUnit
                    modelZoomedDealPriceUnit = modelZoomedDeal.getPriceUnit();
                    // read model.zoomedDeal.description
                    modelZoomedDealDescription = modelZoomedDeal.getDescription();
                    // read model.zoomedDeal.name
                    modelZoomedDealName = modelZoomedDeal.getName();
                    // read model.zoomedDeal.expiry
                    modelZoomedDealExpiry = modelZoomedDeal.getExpiry();
                }


                // read OfferImageDimension.DETAILS.getImageUrl(model.zoomedDeal.imageUrl)
                redeemedDealImageUrl = com.gg.uma.base.OfferImageDimension.DETAILS.getImageUrl(modelZoomedDealImageUrl);
                // read safeUnbox(model.zoomedDeal.isClipped())
                modelZoomedDealIsClipped = androidx.databinding.ViewDataBinding.safeUnbox(isZoomedDealClipped);
                // read tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire, model.zoomedDeal.expiry)
                redeemedDealExpiry = java.lang.String.format(this.tvRedeemedRewardExpiry.getResources().getString(com.dornerel.mcommerce.android.R.string.deal_reward_expire), modelZoomedDealExpiry);
            // Chooses which button text to build: clipped sets 0x40 (deal_added), not clipped sets
            // 0x20 (clip_deal_for_s), so only one String.format runs.
            if((dirtyFlags & 0x12L) != 0) {
                if(modelZoomedDealIsClipped) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: with isClipped() false, only this branch formats clip_deal_for_s with the deal
        // name.
        if ((dirtyFlags & 0x20L) != 0) {

                // read btnClipDeal.getResources().getString(R.string.clip_deal_for_s, model.zoomedDeal.name)
                btnClipDealAndroidStringClipDealForSClipDealDetailsItem = java.lang.String.format(this.btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.clip_deal_for_s), modelZoomedDealName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read btnClipDeal.getResources().getString(R.string.deal_added, model.zoomedDeal.name)
                btnClipDealAndroidStringDealAddedClipDealDetailsItem = java.lang.String.format(this.btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.deal_added), modelZoomedDealName);
        }
        // Picks the text already built for the current clip state; the other one stays null.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(model.zoomedDeal.isClipped()) ? deal_added : clip_deal_for_s
                btnClipDealAndroidStringClipDealForSClipDealDetailsItemOrAndroidStringDealAddedClipDealDetailsItem = ((modelZoomedDealIsClipped) ? (btnClipDealAndroidStringDealAddedClipDealDetailsItem) : (btnClipDealAndroidStringClipDealForSClipDealDetailsItem));
        }
        // Any model change or full refresh rewrites every card view and hands the model to the
        // header.
        if ((dirtyFlags & 0x12L) != 0) {

                // Content descriptions are set only when the build SDK level is 4 or higher.
                if (getBuildSdkInt() >= 4) {

                    this.btnClipDeal.setContentDescription(btnClipDealAndroidStringClipDealForSClipDealDetailsItemOrAndroidStringDealAddedClipDealDetailsItem);
                    this.tvRedeemedRewardDesc.setContentDescription(modelZoomedDealDescription);
                    this.tvRedeemedRewardName.setContentDescription(modelZoomedDealName);
                    this.tvRedeemedRewardPrice.setContentDescription(modelZoomedDealPriceUnit);
                }

                this.btnClipDeal.setClipped(modelZoomedDealIsClipped);
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, redeemedDealImageUrl);
                this.mboundView1.setModel(model);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, modelZoomedDealDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, redeemedDealExpiry);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardName, modelZoomedDealName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, modelZoomedDealPriceUnit);
        }
        // One-time setup on full refresh: click handlers, the button's fixed texts, button
        // announcements for both clickable views, and the header title.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipDeal, mCallback12);
            this.btnClipDeal.setAddedItemText(this.btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.clip_added));
            this.btnClipDeal.setEligibleProductsText(this.btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.offers_details));
            this.btnClipDeal.setButtonText(this.btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.clip_deal_txt));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClipDeal, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clLargeCard, mCallback11);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clLargeCard, true);
            this.mboundView1.setTitle(getRoot().getResources().getString(com.dornerel.mcommerce.android.R.string.save_on_your_favorites));
        }
        // The header gets the listener when it changes (0x8) or on a full refresh (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Applies the include's pending changes in this same pass, after its model, title and
        // listener were set above.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && model != null
        boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;
        // btnClipDeal.getResources().getString(R.string.clip_deal)
        java.lang.String stringClipDeal = null;
        // model.zoomedDeal
        com.gg.uma.feature.deals.uimodel.DealUiModel modelZoomedDeal = null;




        // Source 2 is the clip button (mCallback12), source 1 the large card (mCallback11); both
        // call the listener only when listener and model are non-null, and a null zoomedDeal or
        // position is passed on as is.
        switch(sourceId) {
            case 2: {
                // listener != null && model != null
                // listener != null
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (modelJavaLangObjectNull);




                if (listenerJavaLangObjectNullModelJavaLangObjectNull) {


                    // read btnClipDeal.getResources().getString(R.string.clip_deal)
                    stringClipDeal = btnClipDeal.getResources().getString(com.dornerel.mcommerce.android.R.string.clip_deal);
                    // read model.zoomedDeal
                    modelZoomedDeal = model.getZoomedDeal();
                }
                // The clip button sends the clip_deal resource string as its action text.
                if(listenerJavaLangObjectNullModelJavaLangObjectNull) {
                    listener.onClick(modelZoomedDeal, position, stringClipDeal, callbackArg_0);
                }
                break;
            }
            case 1: {
                // listener != null && model != null
                // listener != null
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (modelJavaLangObjectNull);




                if (listenerJavaLangObjectNullModelJavaLangObjectNull) {
                    // read model.zoomedDeal
                    modelZoomedDeal = model.getZoomedDeal();
                }
                // The card click sends the fixed tag "OFFER_CARD_DETAILS" instead of a resource
                // string.
                if(listenerJavaLangObjectNullModelJavaLangObjectNull) {
                    listener.onClick(modelZoomedDeal, position, "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
        }
    }
}
