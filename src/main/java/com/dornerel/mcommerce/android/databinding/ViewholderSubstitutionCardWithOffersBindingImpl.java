/*
 * Drives the substitution card from five bindable variables and recomputes only the view
 * properties whose inputs changed. Four of the setters store a value, set one bit in mDirtyFlags
 * and request a rebind. The view model is also registered as observable local field 0, so
 * onFieldChange can set bits when it reports a whole change or a change to property 1668.
 * executeBindings then takes and clears the flags, adds branch bits to its local copy, computes
 * margins, texts and selection state, and writes to a view only in blocks whose mask matches. Bit
 * 0x40 is in every mask, so invalidateAll forces a full bind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponSubstitutionView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.pharmacy.util.CustomBindingAdaptersKt;

public class ViewholderSubstitutionCardWithOffersBindingImpl extends ViewholderSubstitutionCardWithOffersBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions still get fixed slots, 7 and 8, in the nine-entry
        // bindings array built by mapBindings.
        sViewsWithIds.put(R.id.tag_past_choice, 7);
        sViewsWithIds.put(R.id.offersView, 8);
    }

    /**
     * Starts with every bit set until the constructor calls invalidateAll; every read and write is
     * under synchronized(this) because setters, change callbacks and executeBindings all share it.
     */
    private long mDirtyFlags = -1L;

    public ViewholderSubstitutionCardWithOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewholderSubstitutionCardWithOffersBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The count 1 matches the single observable, the view model at local field 0; the casts
        // fix which array slot holds which view, for example slot 1 is the radio button and slot 3
        // the title price.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (UMACouponSubstitutionView) bindings[8]
            , (RadioButton) bindings[1]
            , (UmaSelectionButton) bindings[6]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (MiddleMultilineTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // normal use afterwards.
        this.clSubstitutionCard.setTag(null);
        this.ivSubstitutionImage.setTag(null);
        this.rbSelectedSubstitute.setTag(null);
        this.substitutionSelected.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvSubstitutionDescription.setTag(null);
        this.tvSubstitutionTitlePrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind, in which every block runs even if no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, which loses nothing because
                // 0x40 alone matches every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map one to one onto the five setters; any other id leaves the state
        // untouched and returns false, so the caller knows this layout lacks that variable.
        if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (832 == variableId) {
            setIsSearchScreen((Boolean) variable);
        }
        else if (1201 == variableId) {
            // The Integer is unboxed for the int setter, so passing null here throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (369 == variableId) {
            setDataModel((ProductModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Only stores the listener: no dirty bit, no property notification and no rebind request.
        this.mListener = Listener;
    }

    @Override
    public void setIsSearchScreen(@Nullable Boolean IsSearchScreen) {
        this.mIsSearchScreen = IsSearchScreen;
        synchronized(this) {
            // Bit 0x4 feeds the masks 0x4d, 0x45 and 0x4c, so a search-screen change refreshes
            // both the card and the image start margins.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(832);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 reaches only the card start margin, through masks 0x4d and 0x4c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setDataModel(@Nullable ProductModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x10 triggers every block masked with 0x50: texts, image, price and selection
            // state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubstitutionV2FlowViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one, so its later
        // notifications arrive at onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // 0: whole view model changed, 1668: pro-active substitutions property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; any other property id falls
            // through to false and is ignored.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means changes that arrive during
        // binding set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSearchScreen = mIsSearchScreen;
        int position = mPosition;
        ProductModel dataModel = mDataModel;
        SubstitutionV2FlowViewModel viewModel = mViewModel;

        boolean isSearchScreenValue = false;
        if ((dirtyFlags & 0x4dL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value behaves like a
            // non-search screen.
            isSearchScreenValue = ViewDataBinding.safeUnbox(isSearchScreen);
            // Records the search-screen branch as 0x1000 or 0x800 for the image-margin path and as
            // 0x40000 or 0x20000 for the card-margin path, so later blocks can test a single bit.
            if ((dirtyFlags & 0x45L) != 0) {
                if (isSearchScreenValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (isSearchScreenValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        double dataModelPrice = 0.0;
        String dataModelDescription = null;
        String dataModelImageUrl = null;
        String dataModelWeightDescription = null;
        String dataModelWeightString = null;
        boolean dataModelIsItemSelected = false;
        String priceContentDescription = null;
        String radioButtonContentDescription = null;
        boolean selectButtonEnabled = false;
        if ((dirtyFlags & 0x50L) != 0) {
            // With a null model the defaults stand: null texts, price 0.0 and not selected, which
            // leaves the select button enabled.
            if (dataModel != null) {
                dataModelDescription = dataModel.getDescription();
                dataModelImageUrl = dataModel.getImageUrl();
                dataModelWeightDescription = dataModel.getWeightDescription();
                dataModelWeightString = dataModel.getWeightString();
                dataModelIsItemSelected = dataModel.isItemSelected();
                dataModelPrice = dataModel.getPrice();
            }
            // 0x80 marks the unselected case, the only one that needs the formatted select-button
            // text.
            if (dataModelIsItemSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            priceContentDescription = ProductModelKt.getPriceContentDescription(dataModel, getRoot().getContext(), false);
            selectButtonEnabled = !dataModelIsItemSelected;
            // For a description Milk this yields Milk, a semicolon and a space, then the
            // radio_button string.
            radioButtonContentDescription = dataModelDescription + "; " + rbSelectedSubstitute.getResources().getString(R.string.radio_button);
        }

        boolean singleSubstitutionScreenEnabled = false;
        boolean proActiveSubsEnabled = false;
        boolean proActiveSubsDisabled = false;
        float cardMarginVertical = 0.0F;
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                singleSubstitutionScreenEnabled = viewModel.isSingleSubstitutionScreenEnabled();
            }
            // Only a view model change or a full bind reaches here; a change to property 1668
            // alone updates just the clickable state below.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    proActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
                }
                if (proActiveSubsEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                proActiveSubsDisabled = !proActiveSubsEnabled;
                // Pro-active mode gives the card a margin_4 vertical margin; otherwise the margin
                // is 0.
                cardMarginVertical = proActiveSubsEnabled ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_4) : 0.0F;
            }
        }

        // only needed when the item is not selected
        String selectButtonDescription = null;
        if ((dirtyFlags & 0x80L) != 0) {
            selectButtonDescription = String.format(substitutionSelected.getResources().getString(R.string.substitution_select_button), dataModelDescription);
        }

        float positionMarginStart = 0.0F;
        // Runs only off the search screen, since 0x20000 means isSearchScreenValue was false; on a
        // search screen positionMarginStart stays 0 and is not used.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean isFirstPosition = position == 0;
            if (isFirstPosition) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            Resources resources = clSubstitutionCard.getResources();
            positionMarginStart = isFirstPosition ? resources.getDimension(R.dimen.uma_margin_normal) : resources.getDimension(R.dimen.uma_margin_small);
        }

        // Needed when the search-screen flag changes without the view model: the block at the top
        // was then skipped, so proActiveSubsDisabled is read again for the image margin.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                proActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (proActiveSubsEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            proActiveSubsDisabled = !proActiveSubsEnabled;
        }

        String selectButtonContentDescription = null;
        if ((dirtyFlags & 0x50L) != 0) {
            // A selected item announces its bare description; an unselected one announces the
            // substitution_select_button text formatted with that description.
            selectButtonContentDescription = dataModelIsItemSelected ? dataModelDescription : selectButtonDescription;
        }

        float imageMarginStart = 0.0F;
        if ((dirtyFlags & 0x45L) != 0) {
            // The small image margin applies only on a search screen with pro-active substitutions
            // off; search true with pro-active false gives uma_margin_small, and any other pair
            // gives margin_12.
            boolean useSmallImageMargin = isSearchScreenValue ? proActiveSubsDisabled : false;
            if (useSmallImageMargin) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            imageMarginStart = useSmallImageMargin
                    ? ivSubstitutionImage.getResources().getDimension(R.dimen.uma_margin_small)
                    : ivSubstitutionImage.getResources().getDimension(R.dimen.margin_12);
        }

        float cardMarginStart = 0.0F;
        if ((dirtyFlags & 0x4cL) != 0) {
            // Example: off the search screen, position 0 gets uma_margin_normal and position 3
            // gets uma_margin_small; on the search screen every card gets margin_0.
            cardMarginStart = isSearchScreenValue ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_0) : positionMarginStart;
            CustomBindingAdapters.setMarginStart(this.clSubstitutionCard, cardMarginStart);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // setContentDescription exists from API level 4, so older platforms skip only the
            // accessibility texts.
            if (getBuildSdkInt() >= 4) {
                this.clSubstitutionCard.setContentDescription(dataModelDescription);
                this.rbSelectedSubstitute.setContentDescription(radioButtonContentDescription);
                this.substitutionSelected.setContentDescription(selectButtonContentDescription);
                this.tvCartPricePerQuantity.setContentDescription(dataModelWeightDescription);
                this.tvSubstitutionTitlePrice.setContentDescription(priceContentDescription);
            }
            DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionImage, dataModelImageUrl);
            // The radio button is checked and the select button disabled from the same selected
            // state, so a chosen substitute shows as checked while its select button is disabled.
            CompoundButtonBindingAdapter.setChecked(this.rbSelectedSubstitute, dataModelIsItemSelected);
            CustomBindingAdaptersKt.setSelectedState(this.substitutionSelected, dataModelIsItemSelected);
            this.substitutionSelected.setEnabled(selectButtonEnabled);
            DataBindingAdapter.checked(this.substitutionSelected, dataModelIsItemSelected);
            TextViewBindingAdapter.setText(this.tvCartPricePerQuantity, dataModelWeightString);
            TextViewBindingAdapter.setText(this.tvSubstitutionDescription, dataModelDescription);
            DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitlePrice, dataModelPrice, null, false, null, false, false);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            DataBindingAdapter.setLayoutMarginVertical(this.clSubstitutionCard, cardMarginVertical);
            // The radio button receives the pro-active flag and the select button its negation, so
            // the two always get opposite values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rbSelectedSubstitute, proActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.substitutionSelected, proActiveSubsDisabled);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            CustomBindingAdapters.setMarginStart(this.ivSubstitutionImage, imageMarginStart);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Clickability follows the view model's single-substitution flag and is refreshed on
            // view model changes and on property 1668.
            this.substitutionSelected.setClickable(singleSubstitutionScreenEnabled);
        }
        // Only a full bind resets the selected state of the three text views to false; later model
        // changes leave it alone.
        if ((dirtyFlags & 0x40L) != 0) {
            CustomBindingAdaptersKt.setSelectedState(this.tvCartPricePerQuantity, false);
            CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionDescription, false);
            CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionTitlePrice, false);
        }
    }
}
