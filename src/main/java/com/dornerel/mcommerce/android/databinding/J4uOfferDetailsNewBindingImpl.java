/*
 * Binds an offer-details section to an OffersDetailsViewModel, an OfferObject and an OnClick
 * listener. It fills, shows or hides a detail-toggle text, the qualifying-products text and the
 * HTML terms text. It also forwards the listener, model data and view model into the included
 * header binding. Setters and observed view-model property changes set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, reads only the view-model
 * values whose bits are set, and writes only the views that depend on them. Several visibilities
 * depend on chains of view-model flags, so extra branch bits are added to the local flag copy for
 * one pass only. The header is a contained binding, so invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

public class J4uOfferDetailsNewBindingImpl extends J4uOfferDetailsNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The header layout is inflated into slot 6 inside the root in slot 0, which lets the
        // constructor cast bindings[6] to NewOfferDetailsHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"new_offer_details_header"},
            new int[] {6},
            new int[] { com.dornerel.mcommerce.android.R.layout.new_offer_details_header});
        // Views that have ids but no bindings still get slots: the barrier takes slot 7 and the
        // first divider slot 8, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_barrier, 7);
        sViewsWithIds.put(R.id.divider1, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public J4uOfferDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 slots using the two static tables;
        // the private constructor then hands each slot to the superclass in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private J4uOfferDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for the header binding and 1 for the
        // view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Bound views carry layout tags that mapBindings reads; they are cleared once the slots
        // are filled.
        this.dealDetailContainer.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child binding so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.newOfferDetailsHeader);
        this.offerDetailConstraintLayout.setTag(null);
        this.offerQualifyingProducts.setTag(null);
        this.offerTermsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 is part of every mask tested in executeBindings, so this one bit
                // makes the next pass recompute and write every view, replacing the all-ones
                // initial value.
                mDirtyFlags = 0x20000L;
        }
        // The header is invalidated as well, since it is rebound separately through
        // executeBindingsOn.
        newOfferDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work for this binding too.
        if (newOfferDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, where a wrong object type for that
        // id fails at the cast; an unknown id returns false so the caller can tell it was not
        // handled.
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (810 == variableId) {
            setIsFromOfferDetails((Boolean) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (980 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position and isFromOfferDetails are only stored: they set no dirty bit, request no rebind
     * and are not read by executeBindings, which gives the header a constant true instead.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setIsFromOfferDetails(@Nullable Boolean IsFromOfferDetails) {
        this.mIsFromOfferDetails = IsFromOfferDetails;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 alone makes the next pass push only the listener into the header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            // Bit 0x20 alone makes the next pass update only the header's model data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(980);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Moves the property-change observer from any previous view model to this one under local
        // field id 1, so its changes arrive in onChangeViewModel. Bit 0x2 is in every view-model
        // mask, so a new view model refreshes every derived value.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner so it can observe lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
        newOfferDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids not listed return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNewOfferDetailsHeader((com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewOfferDetailsHeader(com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding NewOfferDetailsHeader, int fieldId) {
        // Field id 0 is a general change of the header; it sets bit 0x1, which selects none of
        // this layout's own view updates, because the header rebinds itself through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // Field 0 means all properties changed, so it sets the same 0x2 bit as replacing the view
        // model; each other known field id sets its own bit from 0x40 up to 0x10000, and
        // executeBindings re-reads only the values whose mask contains that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1050) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1058) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 579) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 748) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1824) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        OfferObject modelData = mModelData;
        OffersDetailsViewModel viewModel = mViewModel;
        // Every derived value starts at null, 0 or false, and that is also what the views receive
        // when viewModel is null.
        String viewModelDealsDetailText = null;
        String dealDetailsContainerContentDescriptionViewModelOfferTCContentDescription = null;
        String offerQualifyingProductsViewModelEligibleProductsText = null;
        Spanned offerTermsTextGetDealsDetailTextProxyFromHtmlVal = null;
        int offerDetailsTextColorViewModelGetOfferDetailsTextColor = 0;
        int arrowDrawableViewModelGetArrowDrawable = 0;
        boolean viewModelIsClippable = false;
        boolean viewModelExpandDealsContainer = false;
        boolean viewModelCmsBogo = false;
        boolean notViewModelCmsBogo = false;
        boolean offerQualifyingProductsVisibilityViewModelTotalPodsCountGreaterThan0 = false;

        // 0x3ffc2 is the union of all view-model masks; when only the listener or model-data bits
        // are set, the view model is not read at all.
        if ((dirtyFlags & 0x3ffc2L) != 0) {
            if ((dirtyFlags & 0x20082L) != 0) {
                if (viewModel != null) {
                    viewModelDealsDetailText = viewModel.getDealsDetailText();
                }
                // The terms text is parsed as HTML into a Spanned each time it is recomputed.
                offerTermsTextGetDealsDetailTextProxyFromHtmlVal = Html.fromHtml(viewModelDealsDetailText);
            }
            if ((dirtyFlags & 0x200c2L) != 0) {
                if (viewModel != null) {
                    viewModelIsClippable = viewModel.isClippable();
                }
                // Clippability picks a branch bit, 0x800000 for true and 0x400000 for false; only
                // the true bit leads to the emptiness check below.
                if (viewModelIsClippable) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x28002L) != 0 && viewModel != null) {
                offerQualifyingProductsViewModelEligibleProductsText = viewModel.getEligibleProductsText();
            }
            if ((dirtyFlags & 0x20102L) != 0 && viewModel != null) {
                offerDetailsTextColorViewModelGetOfferDetailsTextColor = viewModel.getOfferDetailsTextColor();
            }
            if ((dirtyFlags & 0x30002L) != 0 && viewModel != null) {
                // Qualifying products are shown only for a positive pod count, so 0 or a negative
                // count hides them.
                offerQualifyingProductsVisibilityViewModelTotalPodsCountGreaterThan0 = viewModel.getTotalPodsCount() > 0;
            }
            if ((dirtyFlags & 0x26402L) != 0) {
                if (viewModel != null) {
                    viewModelExpandDealsContainer = viewModel.getExpandDealsContainer();
                }
                // 0x80000 marks an expanded container and 0x40000 a collapsed one; cms-bogo is
                // re-read below only on the expanded branch.
                if (viewModelExpandDealsContainer) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x20c02L) != 0) {
                if (viewModel != null) {
                    viewModelCmsBogo = viewModel.getCmsBogo();
                }
                notViewModelCmsBogo = !viewModelCmsBogo;
                // The negated cms-bogo value picks 0x200000 or 0x100000; only 0x100000 leads to
                // reading isFlippWS below.
                if (notViewModelCmsBogo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x20202L) != 0 && viewModel != null) {
                dealDetailsContainerContentDescriptionViewModelOfferTCContentDescription = viewModel.getOfferTCContentDescription();
            }
            if ((dirtyFlags & 0x21002L) != 0 && viewModel != null) {
                arrowDrawableViewModelGetArrowDrawable = viewModel.getArrowDrawable();
            }
        }
        // the deals text is only checked for a clippable offer
        boolean dealsDetailTextNotEmpty = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            String dealsDetailText = viewModelDealsDetailText;
            if (viewModel != null) {
                dealsDetailText = viewModel.getDealsDetailText();
            }
            // Null text counts as not empty here: null gives !false, which is true and keeps the
            // detail layout visible, while an empty string gives false and hides it.
            dealsDetailTextNotEmpty = !(dealsDetailText != null ? dealsDetailText.isEmpty() : false);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // On the expanded branch the negated cms-bogo value is read again from the view model,
            // or taken from the earlier value when viewModel is null, and its branch bit is set
            // again.
            notViewModelCmsBogo = !(viewModel != null ? viewModel.getCmsBogo() : viewModelCmsBogo);
            if ((dirtyFlags & 0x20c02L) != 0) {
                if (notViewModelCmsBogo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        boolean termsConditionsVisibilityViewModelExpandDealsContainer = false;
        if ((dirtyFlags & 0x26402L) != 0) {
            // Terms can show only when the container is expanded and the offer is not cms bogo:
            // expanded with cmsBogo false gives true and sets 0x2000000, so
            // hideShowTermsConditions decides below; cmsBogo true gives false and hides the terms.
            termsConditionsVisibilityViewModelExpandDealsContainer = viewModelExpandDealsContainer ? notViewModelCmsBogo : false;
            if (termsConditionsVisibilityViewModelExpandDealsContainer) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        // The detail layout is visible only for a clippable offer whose deals text is not empty;
        // every other combination hides it.
        boolean dealDetailsVisibility = ((dirtyFlags & 0x200c2L) != 0) ? (viewModelIsClippable ? dealsDetailTextNotEmpty : false) : false;
        boolean dealDetailShowViewModelIsFlippWS = ((dirtyFlags & 0x100000L) != 0 && viewModel != null) ? viewModel.isFlippWS() : false;
        boolean termsConditionsVisibilityViewModelHideShowTermsConditions = ((dirtyFlags & 0x2000000L) != 0 && viewModel != null) ? viewModel.getHideShowTermsConditions() : false;
        // The toggle and second divider show for any offer that is not cms bogo; for a cms-bogo
        // offer they show only when isFlippWS is true, which is read only on that branch.
        boolean dealDetailShow = ((dirtyFlags & 0x20c02L) != 0) ? (notViewModelCmsBogo ? true : dealDetailShowViewModelIsFlippWS) : false;
        boolean termsConditionsVisibility = ((dirtyFlags & 0x26402L) != 0) ? (termsConditionsVisibilityViewModelExpandDealsContainer ? termsConditionsVisibilityViewModelHideShowTermsConditions : false) : false;

        if ((0x20000L & dirtyFlags) != 0) {
            // Fixed setup runs only on a full refresh: the label string, button announcement and
            // ripple on the toggle, the header's fromOfferDetails flag, and the heading
            // announcement on the qualifying-products text.
            TextViewBindingAdapter.setText(this.dealDetailContainer, dealDetailContainer.getResources().getString(R.string.offer_details));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.dealDetailContainer, true);
            CustomBindingAdaptersKt.addRipple(this.dealDetailContainer, true);
            this.newOfferDetailsHeader.setIsFromOfferDetails(true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.offerQualifyingProducts, true);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.dealDetailContainer.setTextColor(offerDetailsTextColorViewModelGetOfferDetailsTextColor);
            this.offerQualifyingProducts.setTextColor(offerDetailsTextColorViewModelGetOfferDetailsTextColor);
        }
        if ((0x20202L & dirtyFlags) != 0) {
            // The content description is written only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.dealDetailContainer.setContentDescription(dealDetailsContainerContentDescriptionViewModelOfferTCContentDescription);
            }
        }
        if ((dirtyFlags & 0x20c02L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.dealDetailContainer, dealDetailShow);
            CustomBindingAdaptersKt.setVisibility(this.divider2, dealDetailShow);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            CustomBindingAdaptersKt.setDrawableRight(this.dealDetailContainer, arrowDrawableViewModelGetArrowDrawable);
        }
        // The three header variables are forwarded each under its own bit, so changing one does
        // not reset the others in the header.
        if ((0x20010L & dirtyFlags) != 0) {
            this.newOfferDetailsHeader.setListener(listener);
        }
        if ((0x20020L & dirtyFlags) != 0) {
            this.newOfferDetailsHeader.setModelData(modelData);
        }
        if ((0x20002L & dirtyFlags) != 0) {
            this.newOfferDetailsHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200c2L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offerDetailConstraintLayout, dealDetailsVisibility);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            TextViewBindingAdapter.setText(this.offerQualifyingProducts, offerQualifyingProductsViewModelEligibleProductsText);
        }
        if ((0x30002L & dirtyFlags) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offerQualifyingProducts, offerQualifyingProductsVisibilityViewModelTotalPodsCountGreaterThan0);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            TextViewBindingAdapter.setText(this.offerTermsText, offerTermsTextGetDealsDetailTextProxyFromHtmlVal);
        }
        if ((0x26402L & dirtyFlags) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offerTermsText, termsConditionsVisibility);
        }
        // Runs the header's pending bindings right away, after its variables have been set above.
        executeBindingsOn(newOfferDetailsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
