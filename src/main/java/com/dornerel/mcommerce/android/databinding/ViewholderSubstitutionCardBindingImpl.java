/*
 * Binds one substitution card by marking what changed and later reapplying only the view
 * properties that depend on it. Each setter sets a bit in mDirtyFlags, notifies observers and
 * requests a rebind. The view model is also observed in slot 0, so its own change events reach
 * onFieldChange and set bits without a setter call. executeBindings takes and clears the bits
 * under the lock. From the inputs it derives card and image margins, control visibility and
 * clickability, and the product's text, image, price, checked state and accessibility
 * descriptions.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderSubstitutionCardBindingImpl extends ViewholderSubstitutionCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are located by id. Here tag_past_choice
     * fills array slot 7, and the other views are located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_past_choice, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-bind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderSubstitutionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array, and the private constructor
        // reads each view from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots do not follow field order: the radio button is slot 1, the image slot 2
        // and the select button slot 6. The value 1 reserves one observable slot, which
        // setViewModel uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the lookup tags keeps them from lingering on the views once mapping is done.
        this.clSubstitutionCard.setTag(null);
        this.ivSubstitutionImage.setTag(null);
        this.rbSelectedSubstitute.setTag(null);
        this.substitutionSelected.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvSubstitutionDescription.setTag(null);
        this.tvSubstitutionTitlePrice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-bind bit. Every input mask tested in executeBindings includes
                // 0x40, so a single pass after this call sets every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock the setters use, so a bit set by another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type throws ClassCastException. A null value for the
     * position id fails when the Integer is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (832 == variableId) {
            setIsSearchScreen((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (369 == variableId) {
            setDataModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    /**
     * Sets bit 0x4, which lies in masks 0x4d, 0x45 and 0x4c, so it affects both the image margin
     * and the card's start margin.
     */
    public void setIsSearchScreen(@Nullable java.lang.Boolean IsSearchScreen) {
        this.mIsSearchScreen = IsSearchScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(832);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which lies only in masks 0x4d and 0x4c, so a new position recomputes only the
     * card's start margin.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which selects every product-derived value under mask 0x50.
     */
    public void setDataModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
        // Moves the observer from the previous view model to this one in slot 0 before the field
        // is replaced, so later change events come from the current instance only.
        updateRegistration(0, (com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and is treated like a new view model, setting 0x1.
     * Field 1668 sets only 0x20, which lies in mask 0x61 alone, so it refreshes just the select
     * button's clickability. Returning true makes the caller request a rebind.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1668) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSearchScreen = null;
        int position = 0;
        com.dornerel.mcommerce.android.model.ProductModel dataModel = null;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel = null;
        boolean isSearchScreenSafeUnbox = false;
        double price = 0.0;
        java.lang.String dataModelDescription = null;
        java.lang.String priceContentDescription = null;
        java.lang.String descriptionWithBtn = null;
        boolean dataModelIsItemNotSelected = false;
        java.lang.String imageUrl = null;
        java.lang.String dataModelWeightDescription = null;
        java.lang.String dataModelWeightString = null;
        boolean dataModelIsItemSelected = false;
        boolean singleSubstitutionScreenEnabled = false;
        boolean proActiveSubsEnabled = false;
        boolean proActiveSubsDisabled = false;
        float proActiveMarginVertical = 0.0F;
        java.lang.String selectButtonDescription = null;
        float positionMarginStart = 0.0F;
        java.lang.String substitutionSelectedDescription = null;
        float imageMarginStart = 0.0F;
        float cardMarginStart = 0.0F;

        isSearchScreen = mIsSearchScreen;
        position = mPosition;
        dataModel = mDataModel;
        viewModel = mViewModel;

        // Mask 0x4d covers view model, search flag, position and full bind. safeUnbox turns a null
        // flag into false. The derived bits then record which branch is needed: 0x1000 or 0x800
        // for the image margin, and 0x40000 or 0x20000 for whether the position margin must be
        // computed.
        if ((dirtyFlags & 0x4dL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSearchScreen)
                isSearchScreenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSearchScreen);
            if((dirtyFlags & 0x45L) != 0) {
                if(isSearchScreenSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(isSearchScreenSafeUnbox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // With a null product these values keep their defaults: null strings, price 0.0 and not
        // selected. The card then takes the 0x80 path, and the concatenation below yields "null; "
        // followed by the radio-button text.
        if ((dirtyFlags & 0x50L) != 0) {
            if (dataModel != null) {
                dataModelDescription = dataModel.getDescription();
                imageUrl = dataModel.getImageUrl();
                dataModelWeightDescription = dataModel.getWeightDescription();
                dataModelWeightString = dataModel.getWeightString();
                dataModelIsItemSelected = dataModel.isItemSelected();
                price = dataModel.getPrice();
            }
            // 0x80 (not selected) is the only bit that later pays for formatting the select-button
            // description.
            if(dataModelIsItemSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            priceContentDescription = com.dornerel.mcommerce.android.model.ProductModelKt.getPriceContentDescription(dataModel, getRoot().getContext(), false);
            dataModelIsItemNotSelected = !dataModelIsItemSelected;
            descriptionWithBtn = dataModelDescription + "; " + rbSelectedSubstitute.getResources().getString(R.string.radio_button);
        }
        // Mask 0x61 runs for a view model change, field 1668 or a full bind. The inner 0x41 block
        // skips the ProActive read when only field 1668 changed.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                singleSubstitutionScreenEnabled = viewModel.isSingleSubstitutionScreenEnabled();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isProActiveSubsEnabled()
                    proActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
                }
                if(proActiveSubsEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // When ProActive is enabled the card gets margin_4 as its vertical margin;
                // otherwise the margin is 0.
                proActiveSubsDisabled = !proActiveSubsEnabled;
                // read isProActiveSubsEnabled ? @dimen/margin_4 : 0
                proActiveMarginVertical = proActiveSubsEnabled ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_4) : 0.0F;
            }
        }
        // 0x80 is set above only when the product is not selected, so String.format runs only in
        // that case.
        if ((dirtyFlags & 0x80L) != 0) {
            // read java.lang.String.format(substitutionSelected.getResources().getString(R.string.substitution_select_button), dataModelDescription)
            selectButtonDescription = java.lang.String.format(substitutionSelected.getResources().getString(R.string.substitution_select_button), dataModelDescription);
        }
        // 0x20000 is set only when the card is not on the search screen. Example: position 0 gives
        // uma_margin_normal, and position 3 gives uma_margin_small.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean position0 = position == 0;
            if(position0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            android.content.res.Resources resources = clSubstitutionCard.getResources();
            // read (position == 0) ? @dimen/uma_margin_normal : @dimen/uma_margin_small
            positionMarginStart = position0 ? resources.getDimension(R.dimen.uma_margin_normal) : resources.getDimension(R.dimen.uma_margin_small);
        }
        // 0x1000 means the search screen is on and the image margin is dirty. The ProActive flag
        // is read again because the 0x41 block does not run when only isSearchScreen changed (bit
        // 0x4).
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isProActiveSubsEnabled()
                proActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(proActiveSubsEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            proActiveSubsDisabled = !proActiveSubsEnabled;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: a selected product uses its plain description. An unselected one uses the
            // substitution_select_button text formatted with that description.
            substitutionSelectedDescription = dataModelIsItemSelected ? dataModelDescription : selectButtonDescription;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Example: search screen on with ProActive off gives uma_margin_small. Any other
            // combination, including search screen off, gives margin_12.
            boolean useSmallImageMargin = isSearchScreenSafeUnbox ? proActiveSubsDisabled : false;
            if(useSmallImageMargin) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            // read (isSearchScreen && !isProActiveSubsEnabled) ? @dimen/uma_margin_small : @dimen/margin_12
            imageMarginStart = useSmallImageMargin ? ivSubstitutionImage.getResources().getDimension(R.dimen.uma_margin_small) : ivSubstitutionImage.getResources().getDimension(R.dimen.margin_12);
        }
        // On the search screen the card's start margin is margin_0, whatever the position.
        // Otherwise it takes the position-based margin computed above.
        if ((dirtyFlags & 0x4cL) != 0) {
            // read isSearchScreen ? @dimen/margin_0 : positionMarginStart
            cardMarginStart = isSearchScreenSafeUnbox ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_0) : positionMarginStart;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The radio button and the select button receive opposite booleans, so their
            // visibility always follows opposite states of the ProActive flag.
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.clSubstitutionCard, proActiveMarginVertical);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rbSelectedSubstitute, proActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.substitutionSelected, proActiveSubsDisabled);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.clSubstitutionCard, cardMarginStart);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.clSubstitutionCard.setContentDescription(dataModelDescription);
                this.rbSelectedSubstitute.setContentDescription(descriptionWithBtn);
                this.substitutionSelected.setContentDescription(substitutionSelectedDescription);
                this.tvCartPricePerQuantity.setContentDescription(dataModelWeightDescription);
                this.tvSubstitutionTitlePrice.setContentDescription(priceContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionImage, imageUrl);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelectedSubstitute, dataModelIsItemSelected);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.substitutionSelected, dataModelIsItemSelected);
            // The select button is enabled only while the product is unselected, and the checked
            // and selected states mirror the selection.
            this.substitutionSelected.setEnabled(dataModelIsItemNotSelected);
            com.gg.uma.databinding.DataBindingAdapter.checked(this.substitutionSelected, dataModelIsItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPricePerQuantity, dataModelWeightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionDescription, dataModelDescription);
            // The price text is set from the raw price, so a null product shows the formatting of
            // 0.0.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitlePrice, price, null, false, null, false, false);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivSubstitutionImage, imageMarginStart);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Clickability follows the single-substitution flag and is reapplied when field 1668
            // or the view model changes.
            this.substitutionSelected.setClickable(singleSubstitutionScreenEnabled);
        }
        // No input bit reaches mask 0x40, so the selected state of these three text views is
        // cleared only on a full bind.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvCartPricePerQuantity, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionDescription, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionTitlePrice, false);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): listener
//   flag 2 (0x4L): isSearchScreen
//   flag 3 (0x8L): position
//   flag 4 (0x10L): dataModel
//   flag 5 (0x20L): viewModel field 1668
//   flag 6 (0x40L): null
// flag mapping end
