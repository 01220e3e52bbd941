/*
 * Binds one deal cell of the weekly-savings grid. It puts the views from the inflated tree into
 * typed fields, copies a DealWeeklySavingUiData model's text, image, prices and added-to-list
 * state into them, and sends taps from four views to one OnClick listener. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits
 * and clears them under the lock, then redraws only what the set bits cover. Click handling reads
 * the model, position and listener when the tap happens, so newly set values apply at the next tap
 * without a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so each OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ViewholderWeeklySavingsDealGridviewItemBindingImpl extends ViewholderWeeklySavingsDealGridviewItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id below to a fixed slot in the array that mapBindings fills, slots 10 to
        // 16. Slots 0 to 9 are found by the tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_coupon_item_root_layout, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.barrier_dealprice, 12);
        sViewsWithIds.put(R.id.offer_link_layout, 13);
        sViewsWithIds.put(R.id.dot_view, 14);
        sViewsWithIds.put(R.id.btn_view_eligible_item_layout, 15);
        sViewsWithIds.put(R.id.buttonLayout, 16);
    }
    /**
     * There is one click callback per clickable view, each made with the source id that
     * _internalCallbackOnClick switches on: mCallback461 for the card (1), mCallback462 for the
     * offer link (2), mCallback463 for the eligible-items button (3) and mCallback464 for the
     * add-to-list toggle (4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback463;
    @Nullable
    private final android.view.View.OnClickListener mCallback461;
    @Nullable
    private final android.view.View.OnClickListener mCallback464;
    @Nullable
    private final android.view.View.OnClickListener mCallback462;

    public ViewholderWeeklySavingsDealGridviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total number of tracked views, slots 0 to 16. The private constructor casts
        // the resulting array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklySavingsDealGridviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the view model is field 0, handled in
        // onFieldChange. Each later argument is the view in the matching bindings slot, in the
        // order the base constructor declares them.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find slots 0 to 9. setRootTag then records this
        // binding on the root view.
        this.addToList.setTag(null);
        this.btnViewEligibleItem.setTag(null);
        this.dealsCardviewItems.setTag(null);
        this.ivDealImage.setTag(null);
        this.offerDetailsLink.setTag(null);
        this.offerExpiryDate.setTag(null);
        this.tvDealDescription.setTag(null);
        this.tvDealName.setTag(null);
        this.tvDealPrice.setTag(null);
        this.tvDealPriceStrike.setTag(null);
        setRootTag(root);
        // listeners
        mCallback463 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback461 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback464 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback462 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first bind, which is the pass that attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for everything changed, so the next executeBindings runs both the
                // listener block and the model block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means some input changed since the last executeBindings took the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends the value to the typed setter for the matching variable id. An unknown id returns
        // false so the caller knows this layout has no such variable. A value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setWeeklySavingItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests with mask 0x12. A new model therefore
            // rewrites every text, the image, the toggle state and the content descriptions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position gets bit 0x4, which executeBindings never tests. For example, after only
        // setPosition the flags are 0x4, 0x4 & 0x12 = 0, and no view is redrawn. The new position
        // is still read at the next click.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setWeeklySavingItemClickListener(@Nullable com.gg.uma.base.listener.OnClick WeeklySavingItemClickListener) {
        this.mWeeklySavingItemClickListener = WeeklySavingItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the view model, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the view-model bit 0x1 and returns true, which lets the base class
        // schedule a rebind. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model-derived locals start as null or false. With a null model every adapter below gets
        // null, and safeUnbox turns the null Boolean into false, so the toggle is unchecked.
        java.lang.String modelFormattedExpirationDate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAddedToList = false;
        com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.String modelGetForUDescription = null;
        java.lang.String modelGetName = null;
        java.lang.String modelAccessibilityTextForExpiryDate = null;
        java.lang.Boolean modelAddedToList = null;
        com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;
        java.lang.String modelEcomDescription = null;
        java.lang.String modelGetImageId = null;
        java.lang.String modelGetRegularPrice = null;

        // 0x12 is model (0x2) or full rebind (0x10). For example, after only setModel the flags
        // are 0x2, 0x2 & 0x12 = 0x2, and the model getters are read. After only setListener the
        // flags are 0x8, 0x8 & 0x12 = 0, and this block is skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.formattedExpirationDate()
                    modelFormattedExpirationDate = model.formattedExpirationDate();
                    // read model.getForUDescription()
                    modelGetForUDescription = model.getForUDescription();
                    // read model.getName()
                    modelGetName = model.getName();
                    // read model.addedToList
                    modelAddedToList = model.isAddedToList();
                    // read model.getEcomDescription()
                    modelEcomDescription = model.getEcomDescription();
                    // read model.getImageId()
                    modelGetImageId = model.getImageId();
                    // read model.getRegularPrice()
                    modelGetRegularPrice = model.getRegularPrice();
                    // read model.accessibilityTextForExpiryDate()
                    modelAccessibilityTextForExpiryDate = model.accessibilityTextForExpiryDate();
                }


                // read ViewDataBinding.safeUnbox(model.addedToList)
                androidxDatabindingViewDataBindingSafeUnboxModelAddedToList = androidx.databinding.ViewDataBinding.safeUnbox(modelAddedToList);
        }
        // Listeners are attached only on a full rebind: the first bind after construction, or
        // after invalidateAll. The callback objects are final, so attaching them again is never
        // needed.
        if ((dirtyFlags & 0x10L) != 0) {

            // The add-to-list toggle is wired through setClickWithDebouncer. The card,
            // eligible-items button and offer link use
            // InstrumentationCallbacks.setOnClickListenerCalled.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.addToList, mCallback464);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnViewEligibleItem, mCallback463);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dealsCardviewItems, mCallback461);
            // The offer details link also gets a button-style accessibility announcement and an
            // underline, both passed true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.offerDetailsLink, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.offerDetailsLink, mCallback462);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.offerDetailsLink, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The toggle's checked state follows the model's addedToList value, already unboxed
            // above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.addToList, androidxDatabindingViewDataBindingSafeUnboxModelAddedToList);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealImage, modelGetImageId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerExpiryDate, modelFormattedExpirationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealDescription, modelEcomDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealName, modelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, modelGetForUDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPriceStrike, modelGetRegularPrice);
            // The regular price is set as text first, then passed with true to the strike-through
            // adapter for the same view.
            com.gg.uma.databinding.DataBindingAdapter.setRegularPriceStrikeThrough(this.tvDealPriceStrike, true, modelGetRegularPrice);
            // Content descriptions are written only when getBuildSdkInt reports 4 or higher. The
            // toggle is described by the deal name, and the expiry date by the model's
            // accessibility text rather than the formatted date.
            if(getBuildSdkInt() >= 4) {
                this.addToList.setContentDescription(modelGetName
                    );
                        this.offerExpiryDate.setContentDescription(modelAccessibilityTextForExpiryDate
                    );
            }
        }
    }

    /**
     * Receives taps from all four callbacks, and sourceId says which view was tapped. Each case
     * copies the fields into locals first, so one tap uses one consistent set of values. Nothing
     * happens while no listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                java.lang.Integer modelPosition = null;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                if (weeklySavingItemClickListener != null) {
                    // read position
                    modelPosition = position;


                    // Source ids 1, 2 and 3 (card, offer link, eligible-items button) all send
                    // OFFER_CARD_DETAILS_FROM_GRID; only the passed view differs.
                    weeklySavingItemClickListener.onClick(model, modelPosition, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                java.lang.Integer modelPosition = null;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                if (weeklySavingItemClickListener != null) {
                    // read position
                    modelPosition = position;


                    weeklySavingItemClickListener.onClick(model, modelPosition, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                java.lang.Integer modelPosition = null;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                if (weeklySavingItemClickListener != null) {
                    // read position
                    modelPosition = position;


                    weeklySavingItemClickListener.onClick(model, modelPosition, "OFFER_CARD_DETAILS_FROM_GRID", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                java.lang.Integer modelPosition = null;
                // weeklySavingItemClickListener
                com.gg.uma.base.listener.OnClick weeklySavingItemClickListener = mWeeklySavingItemClickListener;



                if (weeklySavingItemClickListener != null) {
                    // read position
                    modelPosition = position;


                    // Only the add-to-list toggle sends ADD_TO_LIST. The model and position are
                    // passed as they are, including null.
                    weeklySavingItemClickListener.onClick(model, modelPosition, "ADD_TO_LIST", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): weeklySavingItemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
