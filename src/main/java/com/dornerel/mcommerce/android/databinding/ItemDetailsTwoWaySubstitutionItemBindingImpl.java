/*
 * Binds one substitution entry of an item-details screen to its ItemDetailsSubstitutionsUiModel.
 * Setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, and the masks tested there decide which views to refresh. Model
 * changes update texts, visibilities, the subtitle margin and content descriptions, and a model or
 * item-details view model change refreshes the replacement RecyclerView. Both view models are
 * registered as observables, so their notifications set bits through onFieldChange. Five click
 * callbacks are attached on a full rebind and route by source id through _internalCallbackOnClick,
 * which reads model, listener, position and the main view model when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback listener interface lets each click wrapper created in the constructor
 * report back to _internalCallbackOnClick with its own source id.
 */
public class ItemDetailsTwoWaySubstitutionItemBindingImpl extends ItemDetailsTwoWaySubstitutionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapping has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed by id and valued by their slot in
     * the bindings array; slots 21 to 25 come after the bound views at 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.substituteImage, 21);
        sViewsWithIds.put(R.id.substituteLine, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.leftMargin, 24);
        sViewsWithIds.put(R.id.rightMargin, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackDecline;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOriginalItemClick;
    @Nullable
    private final android.view.View.OnClickListener mCallbackProductClick;
    @Nullable
    private final android.view.View.OnClickListener mCallbackApprove;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwoWayChat;

    public ItemDetailsTwoWaySubstitutionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns a 26-slot array, one entry per
        // indexed view, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemDetailsTwoWaySubstitutionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slots 0 and 1 used
        // by the two view-model setters and by onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Clearing each bound view's tag removes the marker the layout used to locate that view
        // during mapping.
        this.btnApprove.setTag(null);
        this.imageButtonDecline.setTag(null);
        this.imageButtonTwoWayChat.setTag(null);
        this.itemNameQty.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.originalItemClickView.setTag(null);
        this.originalItemImage.setTag(null);
        this.originalItemPrice.setTag(null);
        this.originalItemPriceQuantityAda.setTag(null);
        this.recyclerViewReplacementItem.setTag(null);
        this.substituteTextView.setTag(null);
        this.textDoNotSub.setTag(null);
        this.textTwoWayChat.setTag(null);
        this.tvSubstitutionApproved.setTag(null);
        this.tvSubtitle.setTag(null);
        this.viewDeclineClick.setTag(null);
        this.viewDivider.setTag(null);
        this.viewProductClick.setTag(null);
        this.viewTwoWayChatClick.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallbackDecline = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallbackOriginalItemClick = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallbackProductClick = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallbackApprove = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallbackTwoWayChat = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Runs after the callbacks exist, because the full-rebind pass it schedules is the one
        // that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x20 is part of every mask tested in
                // executeBindings (0x20, 0x24, 0x25), so this bit alone forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits such as listener or position that
            // drive no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false, so the caller learns the variable does not belong to this
        // layout; a value of the wrong type for a listed id fails its cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClickAction) variable);
        }
        else if (859 == variableId) {
            setItemDetailsViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else if (1201 == variableId) {
            // The Integer is unboxed into the int setter, so this id needs a non-null value.
            setPosition((java.lang.Integer) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 drives the model's view updates under mask 0x24 and, with 0x1, the
            // replacement list under mask 0x25.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings; the listener is read only when a
            // click arrives, so setting it changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setItemDetailsViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ItemDetailsViewModel) {
        // Registers the view model as observable slot 0, so its change notifications return
        // through onFieldChange with localFieldId 0; passing another instance replaces the earlier
        // registration.
        updateRegistration(0, ItemDetailsViewModel);
        this.mItemDetailsViewModel = ItemDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(859);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x10 also appears in no mask; position is used only by the original-item click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // A separate slot, 1, lets onFieldChange tell this view model's notifications apart from
        // the item-details view model's.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers no view work; the main view model is read only by the original-item
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the caller a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailsViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailsViewModel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ItemDetailsViewModel, int fieldId) {
        // Only a notification with field id 0 sets bit 0x1; any other property id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Same rule for slot 1, whose bit 0x2 then causes no view update in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local; the defaults declared below remain in force
        // whenever the model is null.
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
        java.lang.String modelContentDescriptionForMinimalPDPClick = null;
        java.lang.String modelDisplayQuantity = null;
        OnClickAction listener = mListener;
        java.lang.String modelSubsText = null;
        java.lang.Integer modelSubstitutionPreferenceValue = null;
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel itemDetailsViewModel = mItemDetailsViewModel;
        java.lang.String modelOriginalItemPrice = null;
        java.lang.String modelOriginalImageUrl = null;
        int position = mPosition;
        java.lang.String modelContentDescriptionForNormalItem = null;
        boolean modelShowApproveSubCTA = false;
        boolean modelShowSubTitle = false;
        boolean modelPriceVisibility = false;
        java.lang.CharSequence modelContentDescriptionForPriceQuantity = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean modelIsNavigateToPDP = false;
        boolean modelShowTwoWayChatIcon = false;
        java.lang.Boolean modelIsMinimalPDPEnabled = null;
        java.lang.String modelOriginalItemDescription = null;
        java.util.List<com.gg.uma.base.BaseUiModel> modelReplacementItems = null;
        boolean modelShowApprovedText = false;
        boolean modelShowSubstitutedWith = false;
        boolean modelIsFirstItem = false;
        boolean modelIsReviewedSubstitution = false;

// top margin of the subtitle: none for the first item.
        float marginOfPopUp = 0;

        boolean modelIsReviewedSubstitutionNot = false;
        int modelIsFirstItemInvisible = 0;
        boolean modelIsMinimalPDPEnabledNot = false;
        int modelSubstitutionPreference = 0;
        // Mask 0x25 covers the item-details view model, the model and a full rebind, all of which
        // need the replacement items read again.
        if ((dirtyFlags & 0x25L) != 0) {


            // Mask 0x24 limits the model's own fields to model changes and full rebinds; a change
            // of only the item-details view model (0x1) skips them.
            if ((dirtyFlags & 0x24L) != 0) {

                // With a null model every value keeps its default (booleans false, strings and
                // boxed values null), so below the decline flag becomes true, the divider VISIBLE
                // and the subtitle margin margin_8.
                if (model != null) {
                    // read model.isReviewedSubstitution
                    modelIsReviewedSubstitution = model.isReviewedSubstitution();
                    // read model.contentDescriptionForNormalItem
                    modelContentDescriptionForNormalItem = model.getContentDescriptionForNormalItem();
                    // read model.isFirstItem
                    modelIsFirstItem = model.isFirstItem();
                    // read model.isMinimalPDPEnabled
                    modelIsMinimalPDPEnabled = model.isMinimalPDPEnabled();
                    // read model.substituteItemTotalFormat
                    modelOriginalItemPrice = model.getSubstituteItemTotalFormat();
                    // read model.showSubTitle
                    modelShowSubTitle = model.showSubTitle();
                    // read model.priceVisibility
                    modelPriceVisibility = model.priceVisibility();
                    // read model.contentDescriptionForPriceQuantity
                    modelContentDescriptionForPriceQuantity = model.getContentDescriptionForPriceQuantity();
                    // read model.showApproveSubCTA
                    modelShowApproveSubCTA = model.showApproveSubCTA();
                    // read model.navigateToPDP
                    modelIsNavigateToPDP = model.navigateToPDP();
                    // read model.showTwoWayChatIcon
                    modelShowTwoWayChatIcon = model.showTwoWayChatIcon();
                    // read model.originalItemDescription
                    modelOriginalItemDescription = model.getOriginalItemDescription();
                    // read model.showApprovedText
                    modelShowApprovedText = model.showApprovedText();
                    // read model.showSubstitutedWith
                    modelShowSubstitutedWith = model.showSubstitutedWith();
                    // read model.originalImageUrl
                    modelOriginalImageUrl = model.getOriginalImageUrl();
                    // read model.substitutionPreference
                    modelSubstitutionPreferenceValue = model.getSubstitutionPreference();
                    // read model.contentDescriptionForMinimalPDPClick
                    modelContentDescriptionForMinimalPDPClick = model.getContentDescriptionForMinimalPDPClick();
                    // read model.subsText
                    modelSubsText = model.getSubsText();
                    // read model.displayQuantity
                    modelDisplayQuantity = model.getDisplayQuantity();

                }


                // read !model.isReviewedSubstitution
                modelIsReviewedSubstitutionNot = !modelIsReviewedSubstitution;
                // read model.isFirstItem ? View.INVISIBLE : View.VISIBLE
                modelIsFirstItemInvisible = modelIsFirstItem ? android.view.View.INVISIBLE : android.view.View.VISIBLE;




                if((dirtyFlags & 0x24L) != 0) {
                    if(modelIsFirstItem) {
                        dirtyFlags |= 0x280L;
                    } else {
                        dirtyFlags |= 0x140L;
                    }
                }


                        // read model.isFirstItem ? @dimen/margin_0 : @dimen/margin_8
                        marginOfPopUp = modelIsFirstItem ? tvSubtitle.getResources().getDimension(R.dimen.margin_0): tvSubtitle.getResources().getDimension(R.dimen.margin_8);


                // safeUnbox maps a null Boolean to false, so a model without the minimal-PDP flag
                // yields true here.
                modelIsMinimalPDPEnabledNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsMinimalPDPEnabled);
                // A null preference unboxes to 0; the value is later passed to
                // TextView.setText(int), which treats it as a string resource id.
                modelSubstitutionPreference = androidx.databinding.ViewDataBinding.safeUnbox(modelSubstitutionPreferenceValue);
            }

                // Read under mask 0x25, so the list is fetched again when only the item-details
                // view model changed, even though the other model fields were skipped.
                if (model != null) {
                    // read model.replacementItems
                    modelReplacementItems = model.getReplacementItems();
                }


        }
        // listener callbacks
        if ((dirtyFlags & 0x20L) != 0) {

            // Click callbacks and the fixed settings in this block are applied only on a full
            // rebind, because the callback objects are final and do not change after construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnApprove, mCallbackApprove);
            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewDeclineClick, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewDeclineClick, mCallbackDecline);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClick, true);
            // Product and two-way chat clicks go through the debouncing adapter, while approve and
            // decline attach their callbacks directly.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClick, mCallbackProductClick);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewTwoWayChatClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewTwoWayChatClick, mCallbackTwoWayChat);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives both the list and the item-details view model, so a change to either
            // rebuilds the replacement section.
            com.gg.uma.databinding.DataBindingAdapter.setItemDetailsSubSections(this.recyclerViewReplacementItem, modelReplacementItems, itemDetailsViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Every update in this block uses the values read under mask 0x24, so a null model
            // applies the defaults to all of these views.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnApprove, modelShowApproveSubCTA);
            // The reversed reviewed flag also drives the do-not-substitute text and the decline
            // click area, so all three receive the same value.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonDecline, modelIsReviewedSubstitutionNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, modelShowTwoWayChatIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameQty, modelDisplayQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelOriginalItemDescription);
            // mboundView10 is a ConstraintLayout Group, so its visibility applies to every view
            // the group references.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView10, modelShowSubstitutedWith);
            // With navigateToPDP false the original-item area is both disabled here and set
            // non-clickable by the third argument of setOnClick.
            this.originalItemClickView.setEnabled(modelIsNavigateToPDP);
            // This view gets the negated minimal-PDP flag, while originalItemPriceQuantityAda and
            // viewProductClick get the flag itself, so for any model they receive opposite values.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.originalItemClickView, modelIsMinimalPDPEnabledNot);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.originalItemClickView, mCallbackOriginalItemClick, modelIsNavigateToPDP);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.originalItemImage, modelOriginalImageUrl);
            // The price text comes from substituteItemTotalFormat, which was read into
            // modelOriginalItemPrice above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalItemPrice, modelOriginalItemPrice);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.originalItemPrice, modelPriceVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.originalItemPriceQuantityAda, modelIsMinimalPDPEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substituteTextView, modelSubsText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textDoNotSub, modelIsReviewedSubstitutionNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTwoWayChat, modelShowTwoWayChatIcon);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionApproved, modelShowApprovedText);

            // For the first item the margin is margin_0 and the divider INVISIBLE, which still
            // holds its space; for later items the margin is margin_8 and the divider VISIBLE.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvSubtitle,marginOfPopUp);
            this.tvSubtitle.setText(modelSubstitutionPreference);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubtitle, modelShowSubTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDeclineClick, modelIsReviewedSubstitutionNot);
            this.viewDivider.setVisibility(modelIsFirstItemInvisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.viewProductClick, modelIsMinimalPDPEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewTwoWayChatClick, modelShowTwoWayChatIcon);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.originalItemClickView.setContentDescription(modelContentDescriptionForNormalItem);
                this.originalItemPriceQuantityAda.setContentDescription(modelContentDescriptionForPriceQuantity);
                this.viewProductClick.setContentDescription(modelContentDescriptionForMinimalPDPClick);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the click wrapper in the constructor; an id outside 1 to 5
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model

                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // position
                int position = mPosition;
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;



                // viewModel != null && model != null
                boolean viewModelAndModelNotNull = false;



                // Opening product details needs both the main view model and the model; if either
                // is null the click is dropped without effect.
                viewModelAndModelNotNull = viewModel != null && model != null;





                if(viewModelAndModelNotNull) {

                        // Position is the value last passed to setPosition, and the third argument
                        // is always false for this entry.
                        viewModel.openProductDetails(model.convertOriginalItemToProductModel(), position, false, model.isProductFromWineOrder());

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model

                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // listener
                OnClickAction listener = mListener;



                // listener != null




                if (listener != null) {
                    // The model is passed as it stands and may be null; only a null listener
                    // suppresses the call.
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model

                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // listener
                OnClickAction listener = mListener;



                // listener != null




                if (listener != null) {
                    // Approve, two-way chat and decline follow the product-click pattern and
                    // differ only in the action string the listener receives.
                    listener.onClickAction(model, "ITEM_DETAILS_SUB_APPROVE");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model

                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // listener
                OnClickAction listener = mListener;



                // listener != null




                if (listener != null) {
                    listener.onClickAction(model, "ITEM_DETAILS_TWO_WAY_CHAT");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model

                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // listener
                OnClickAction listener = mListener;



                // listener != null




                if (listener != null) {
                    listener.onClickAction(model, "ITEM_DETAILS_SUB_DECLINE");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailsViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): position
        flag 5 (0x20L): null
        flags 6-9 (0x40L-0x200L): model.isFirstItem branches
    flag mapping end*/
}
