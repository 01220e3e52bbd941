/*
 * Binds a service-type selection screen (delivery, pickup and in-store cards, a zip code field, a
 * store list and a start-shopping button) to a fragment and a SelectServiceTypeViewModel. Setters
 * and view-model change notifications set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes a snapshot of those bits, calls only the getters whose bits are
 * dirty, works out colors, visibility and enabled states, and pushes them into the views. Clicks
 * reach the fragment through five numbered listeners that call _internalCallbackOnClick. Text
 * typed in the zip field flows back into the view model through an inverse listener. The
 * constructor ends with invalidateAll, so the first pass binds every view and attaches the
 * one-time listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the numbered click-listener callback so each of the five OnClickListener instances
 * built in the constructor calls back into this object with its own source id.
 */
public class SelectServiceTypeFragmentBindingImpl extends SelectServiceTypeFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 20 of the bindings array are views located by id rather than by binding tag;
        // the constructor only hands them to the superclass and no expression updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 17);
        sViewsWithIds.put(R.id.banner_logo, 18);
        sViewsWithIds.put(R.id.instore_title, 19);
        sViewsWithIds.put(R.id.layout_save, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source ids map as follows: 674 is 1 (delivery card), 675 is 2 (pickup card), 676 is 3
     * (in-store card), 677 is 4 (zip field click) and 678 is 5 (start-shopping button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback677;
    @Nullable
    private final android.view.View.OnClickListener mCallback678;
    @Nullable
    private final android.view.View.OnClickListener mCallback674;
    @Nullable
    private final android.view.View.OnClickListener mCallback675;
    @Nullable
    private final android.view.View.OnClickListener mCallback676;
    // listeners
    private InverseBindingListener zipCodeEditTextvalueAttrChanged = new InverseBindingListener() {
        // Runs when the zip field reports an edit, carrying text from the view back into the view
        // model; setValue in executeBindings carries it the other way.
        @Override
        public void onChange() {
            // Inverse of viewModel.pickUpZipCode
            //         is viewModel.setPickUpZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // The field is read once into a local so the null check and the call act on the same
            // object.
            com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel = mViewModel;

            // With no view model bound, the edited text is dropped rather than stored.
            if (viewModel != null) {
                viewModel.setPickUpZipCode(callbackArg_0);
            }
        }
    };

    public SelectServiceTypeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 21 bound views, so mapBindings fills a 21-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SelectServiceTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[14]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // later lookups do not see it.
        this.deliveryZipcode.setTag(null);
        this.fulfilledBanner.setTag(null);
        this.fulfilledBannerLogo.setTag(null);
        this.howDoWantText.setTag(null);
        this.ivDeliverySelected.setTag(null);
        this.ivInstoreSelected.setTag(null);
        this.ivPickupSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupTitle.setTag(null);
        this.rvDugStores.setTag(null);
        this.startShopping.setTag(null);
        this.tvDeliveryNotAvailable.setTag(null);
        this.tvDugNotAvailable.setTag(null);
        this.typeDeliveryCard.setTag(null);
        this.typeInstoreCard.setTag(null);
        this.typePickupCard.setTag(null);
        this.zipCodeEditText.setTag(null);
        // Tags the root so this binding can be recovered from the root view.
        setRootTag(root);
        // listeners
        mCallback677 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback678 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback674 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback675 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback676 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings runs the 0x100000-only block and
        // attaches the click listeners, accessibility flags and zip field hooks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100000 appears in every mask that executeBindings
                // tests, so it alone forces a full refresh and any earlier bits add nothing.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits only for the fragment, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares, letting a caller that
        // sets variables generically learn that any other id does not belong to it.
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so the rebind this triggers changes
            // no view; the click callbacks read mFragment when a click happens, which is how a new
            // fragment takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel) {
        // Registers the new view model under local field id 0, replacing any earlier registration
        // at that id, so its property-change events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so swapping the view model re-reads every
            // getter on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the view model, is observed; any other id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel, int fieldId) {
        // Field id 0 is data binding's notification that every property may have changed, so it
        // sets the same bit as replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    // Each field id sets its own bit, and only the blocks in executeBindings whose
                    // mask contains that bit run; for example bit 0x4 sits only in 0x100005 and
                    // the 0x1ffffd outer test, so it refreshes just the delivery title color, the
                    // not-available label and the delivery card click state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1173) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                    // This id sets two bits, 0x200 and 0x400, because one property feeds two
                    // groups: the in-store indicator (mask 0x100201) and the zip field visibility
                    // (mask 0x100501).
                    mDirtyFlags |= 0x600L;
            }
            return true;
        }
        else if (fieldId == 1930) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1929) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1654) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 914) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1497) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1175) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1174) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 762) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // An unrecognized property id leaves the flags alone and returns false, so no rebind is
        // requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
        // Locals pin the fragment and view model for the whole pass, so a setter running meanwhile
        // cannot mix two objects into one set of view values.
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel = mViewModel;
        java.lang.String viewModelZipCodeErrorMessage = null;
        float deliveryTopMargin = 0;
        boolean viewModelPickUpStoreSelected;
        boolean notPickUpStoreSelected;
        boolean dugDisabled;
        int pickupTitleColor;
        boolean viewModelPickUpSelected;
        boolean notPickUpSelected;
        int bannerImage;
        int deliveryTitleColor;
        java.lang.String viewModelPickUpZipCode;
        boolean viewModelZipCodeError;
        java.util.List<Object> viewModelDeliveryAndPickupStoreList;
        java.lang.String viewModelDeliveryTitle;
        boolean deliveryDisabled;
        boolean viewModelDeliveryEnabled;
        boolean viewModelShowZipCodeStatus;
        java.lang.String viewModelAccountBanner;
        boolean zipCodeLongEnough;
        boolean viewModelDeliverySelected;
        boolean viewModelDugEnabled;
        int nextButtonColor;
        boolean viewModelShowButton;
        boolean viewModelInStoreSelected;
        boolean viewModelLoadingZipCodes;
        boolean viewModelOffBannerCustomer;

        // The mask is every view-model bit plus 0x100000 and leaves out only the fragment bit 0x2;
        // when none of these is set, the else branch fills every local with defaults that no later
        // block writes.
        if ((dirtyFlags & 0x1ffffdL) != 0) {

            long pickUpStoreFlags = dirtyFlags & 0x1c0041L;
            if (pickUpStoreFlags != 0) {

                    if (viewModel != null) {
                        viewModelPickUpStoreSelected = viewModel.isPickUpStoreSelected();
                    } else {
                        viewModelPickUpStoreSelected = false;
                    }
                if (pickUpStoreFlags != 0) {
                    // Bits above 0x100000 exist only in this local copy; they record which way a
                    // boolean came out so later steps call further getters only when the result
                    // can matter, e.g. 0x1000000 (not pick-up-store-selected) later makes
                    // isDeliverySelected get read.
                    dirtyFlags |= viewModelPickUpStoreSelected ? 0x1000000000L : 0x800000000L;
                }

                    notPickUpStoreSelected = !viewModelPickUpStoreSelected;
                if ((dirtyFlags & 0x1c0041L) != 0) {
                    dirtyFlags |= notPickUpStoreSelected ? 0x1000000L : 0x800000L;
                }
            } else {
                notPickUpStoreSelected = false;
                viewModelPickUpStoreSelected = false;
            }

            long zipCodeFlags = dirtyFlags & 0x110001L;
            if (zipCodeFlags != 0) {

                    if (viewModel != null) {
                        viewModelPickUpZipCode = viewModel.getPickUpZipCode();
                    } else {
                        viewModelPickUpZipCode = null;
                    }

                    int zipCodeLength;
                    // A null zip code counts as length 0, so it is treated as too short.
                    if (viewModelPickUpZipCode != null) {
                        zipCodeLength = viewModelPickUpZipCode.length();
                    } else {
                        zipCodeLength = 0;
                    }

                    // Worked values: "123" gives length 3, too short, so the next button is
                    // disabled and ash; "12345" gives length 5, enabled and colorPrimary; "123456"
                    // gives length 6, enabled but ash, since the color needs exactly 5.
                    boolean zipCodeTooShort = zipCodeLength < 5;
                    boolean zipCodeComplete = zipCodeLength == 5;
                if (zipCodeFlags != 0) {
                    dirtyFlags |= zipCodeTooShort ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x110001L) != 0) {
                    dirtyFlags |= zipCodeComplete ? 0x1000000000000L : 0x800000000000L;
                }

                    zipCodeLongEnough = !zipCodeTooShort;
                    nextButtonColor = getColorFromResource(this.zipCodeEditText, zipCodeComplete ? R.color.colorPrimary : R.color.ash);
            } else {
                viewModelPickUpZipCode = null;
                nextButtonColor = 0;
                zipCodeLongEnough = false;
            }

            long dugFlags = dirtyFlags & 0x100081L;
            if (dugFlags != 0) {

                    if (viewModel != null) {
                        viewModelDugEnabled = viewModel.isDugEnabled();
                    } else {
                        viewModelDugEnabled = false;
                    }
                if (dugFlags != 0) {
                    if (viewModelDugEnabled) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                    dugDisabled = !viewModelDugEnabled;
                    // Pickup title uses uma_primary_2 when pickup is enabled and
                    // colorSecondaryVariant otherwise; the same choice is made for the delivery
                    // title from isDeliveryEnabled.
                    pickupTitleColor = getColorFromResource(pickupTitle, viewModelDugEnabled ? R.color.uma_primary_2 : R.color.colorSecondaryVariant);
            } else {
                pickupTitleColor = 0;
                dugDisabled = false;
                viewModelDugEnabled = false;
            }

            // The in-store getter is skipped with no view model, leaving false, which hides the
            // in-store indicator.
            if ((dirtyFlags & 0x100201L) != 0 && viewModel != null) {
                viewModelInStoreSelected = viewModel.isInStoreSelected();
            } else {
                viewModelInStoreSelected = false;
            }

            if ((dirtyFlags & 0x1007c1L) != 0) {

                    if (viewModel != null) {
                        viewModelPickUpSelected = viewModel.isPickUpSelected();
                    } else {
                        viewModelPickUpSelected = false;
                    }
                // 0x400000 (pickup selected) later triggers a re-read of isDugEnabled for the
                // pickup indicator; 0x2000000000 (pickup not selected) later triggers the in-store
                // read that decides zip visibility.
                if ((dirtyFlags & 0x100181L) != 0) {
                    if (viewModelPickUpSelected) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x100501L) != 0) {
                    if (viewModelPickUpSelected) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // The negation is kept only when the start-shopping text color mask is dirty, and
                // the bit it sets says whether delivery readiness must be worked out.
                long pickUpTextFlags = dirtyFlags & 0x100341L;
                if (pickUpTextFlags != 0) {
                    notPickUpSelected = !viewModelPickUpSelected;
                    if (pickUpTextFlags != 0) {
                        dirtyFlags |= notPickUpSelected ? 0x4000000000000L : 0x2000000000000L;
                    }
                } else {
                    notPickUpSelected = false;
                }
            } else {
                viewModelPickUpSelected = false;
                notPickUpSelected = false;
            }

            if ((dirtyFlags & 0x101001L) != 0 && viewModel != null) {
                viewModelZipCodeError = viewModel.getZipCodeError();
            } else {
                viewModelZipCodeError = false;
            }

            if ((dirtyFlags & 0x100041L) != 0) {

                    if (viewModel != null) {
                        viewModelDeliverySelected = viewModel.isDeliverySelected();
                    } else {
                        viewModelDeliverySelected = false;
                    }
                // Records the delivery choice only when a later step needs it: 0x10000000000
                // (delivery selected) is what lets isLakePowell be consulted.
                if ((dirtyFlags & 0x4000801000000L) != 0) {
                    if (viewModelDeliverySelected) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                viewModelDeliverySelected = false;
            }

            if ((dirtyFlags & 0x120001L) != 0 && viewModel != null) {
                viewModelDeliveryAndPickupStoreList = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
            } else {
                viewModelDeliveryAndPickupStoreList = null;
            }

            if ((dirtyFlags & 0x100021L) != 0) {

                    if (viewModel != null) {
                        viewModelAccountBanner = viewModel.getAccountBanner();
                    } else {
                        viewModelAccountBanner = null;
                    }
                    // The banner string picks an image resource through BannerUtils; the same
                    // string becomes the logo's content description further down.
                    bannerImage = com.dornerel.mcommerce.android.util.BannerUtils.getBannerImage(viewModelAccountBanner);
            } else {
                viewModelAccountBanner = null;
                bannerImage = 0;
            }

            if ((dirtyFlags & 0x100011L) != 0 && viewModel != null) {
                viewModelDeliveryTitle = viewModel.getDeliveryTitle();
            } else {
                viewModelDeliveryTitle = null;
            }

            long deliveryFlags = dirtyFlags & 0x100005L;
            if (deliveryFlags != 0) {

                    if (viewModel != null) {
                        viewModelDeliveryEnabled = viewModel.isDeliveryEnabled();
                    } else {
                        viewModelDeliveryEnabled = false;
                    }
                if (deliveryFlags != 0) {
                    dirtyFlags |= viewModelDeliveryEnabled ? 0x100000000L : 0x80000000L;
                }

                    deliveryDisabled = !viewModelDeliveryEnabled;
                    deliveryTitleColor = getColorFromResource(deliveryZipcode, viewModelDeliveryEnabled ? R.color.uma_primary_2 : R.color.colorSecondaryVariant);
            } else {
                deliveryTitleColor = 0;
                deliveryDisabled = false;
                viewModelDeliveryEnabled = false;
            }

            if ((dirtyFlags & 0x108001L) != 0 && viewModel != null) {
                viewModelShowButton = viewModel.getShowButton();
            } else {
                viewModelShowButton = false;
            }

            if ((dirtyFlags & 0x102001L) != 0 && viewModel != null) {
                viewModelShowZipCodeStatus = viewModel.getShowZipCodeStatus();
            } else {
                viewModelShowZipCodeStatus = false;
            }

            // No else branch is needed; the local keeps its null initializer when the mask is
            // clean or the view model is absent.
            if ((dirtyFlags & 0x100801L) != 0 && viewModel != null) {
                viewModelZipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
            }

            long offBannerFlags = dirtyFlags & 0x100009L;
            if (offBannerFlags != 0) {

                    if (viewModel != null) {
                        viewModelOffBannerCustomer = viewModel.isOffBannerCustomer();
                    } else {
                        viewModelOffBannerCustomer = false;
                    }
                if (offBannerFlags != 0) {
                    dirtyFlags |= viewModelOffBannerCustomer ? 0x40000000000L : 0x20000000000L;
                }

                    // Off-banner customers get the margin_16 top margin on the delivery title,
                    // everyone else margin_24; the dimension is read from the delivery title's own
                    // resources.
                    deliveryTopMargin = deliveryZipcode.getResources().getDimension(viewModelOffBannerCustomer ? R.dimen.margin_16 : R.dimen.margin_24);
            } else {
                deliveryTopMargin = 0;
                viewModelOffBannerCustomer = false;
            }

            if ((dirtyFlags & 0x104001L) != 0 && viewModel != null) {
                viewModelLoadingZipCodes = viewModel.getLoadingZipCodes();
            } else {
                viewModelLoadingZipCodes = false;
            }
        } else {
            viewModelAccountBanner = null;
            viewModelDeliveryTitle = null;
            viewModelDeliveryAndPickupStoreList = null;
            viewModelZipCodeErrorMessage = null;
            viewModelPickUpZipCode = null;
            notPickUpStoreSelected = false;
            pickupTitleColor = 0;
            nextButtonColor = 0;
            zipCodeLongEnough = false;
            dugDisabled = false;
            deliveryTitleColor = 0;
            viewModelShowButton = false;
            viewModelLoadingZipCodes = false;
            viewModelInStoreSelected = false;
            viewModelPickUpSelected = false;
            viewModelPickUpStoreSelected = false;
            viewModelDugEnabled = false;
            notPickUpSelected = false;
            viewModelDeliverySelected = false;
            bannerImage = 0;
            viewModelOffBannerCustomer = false;
            viewModelZipCodeError = false;
            deliveryDisabled = false;
            viewModelDeliveryEnabled = false;
            viewModelShowZipCodeStatus = false;
        }

        boolean inStoreSelectedWhenNoPickUp;
        if ((dirtyFlags & 0x4002801400000L) != 0) {

            // Covers the case where only pickup-selection bits are dirty: e.g. if only 0x100 is
            // set, the dug block guarded by 0x100081 is skipped, so isDugEnabled is read here to
            // give the pickup indicator a real value.
            if ((dirtyFlags & 0x400000L) != 0) {

                    if (viewModel != null) {
                        viewModelDugEnabled = viewModel.isDugEnabled();
                    }
                if ((dirtyFlags & 0x100081L) != 0) {
                    dirtyFlags |= viewModelDugEnabled ? 0x10000000000000L : 0x8000000000000L;
                }
            }

            // In-store selection is read only when pickup was not selected, because zip visibility
            // is already true when pickup is selected.
            inStoreSelectedWhenNoPickUp = (dirtyFlags & 0x2000000000L) != 0 && viewModel != null ? viewModel.isInStoreSelected() : false;

            long deliverySelectedFlags = dirtyFlags & 0x4000801000000L;
            if (deliverySelectedFlags != 0) {

                    // Re-reads delivery selection when the block guarded by 0x100041 was skipped
                    // but readiness still needs it.
                    if (viewModel != null) {
                        viewModelDeliverySelected = viewModel.isDeliverySelected();
                    }
                if (deliverySelectedFlags != 0) {
                    if (viewModelDeliverySelected) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
        } else {
            inStoreSelectedWhenNoPickUp = false;
        }

        // pickUpSelected && dugEnabled
        boolean pickUpIndicatorVisible;
        if ((dirtyFlags & 0x100181L) != 0) {
            pickUpIndicatorVisible = viewModelPickUpSelected ? viewModelDugEnabled : false;
        } else {
            pickUpIndicatorVisible = false;
        }

        // pickUpSelected || isInStoreSelected
        boolean zipCodeVisible;
        if ((dirtyFlags & 0x100501L) != 0) {
            zipCodeVisible = viewModelPickUpSelected ? true : inStoreSelectedWhenNoPickUp;
        } else {
            zipCodeVisible = false;
        }

        // deliverySelected && !isLakePowell, later widened to include pickUpStoreSelected
        boolean deliveryReady;
        // isLakePowell is consulted only when delivery is selected; with no view model it counts
        // as false, so a selected delivery is ready.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            deliveryReady = !(viewModel != null ? viewModel.isLakePowell() : false);
        } else {
            deliveryReady = false;
        }

        boolean deliveryNotReady;
        // After this step deliveryReady means deliverySelected and not isLakePowell;
        // deliveryNotReady is its negation, kept only if pickup or pick-up-store is not selected.
        if ((dirtyFlags & 0x4000801000000L) != 0) {
            if (!viewModelDeliverySelected) {
                deliveryReady = false;
            }
            if ((dirtyFlags & 0x4000001000000L) != 0) {
                deliveryNotReady = !deliveryReady;
            } else {
                deliveryNotReady = false;
            }
        } else {
            deliveryNotReady = false;
            deliveryReady = false;
        }

        long startShoppingFlags = dirtyFlags & 0x1c0041L;
        boolean nothingSelected;
        // nothingSelected is true only when no pick-up store is selected and delivery is not
        // ready; a selected pick-up store then forces deliveryReady to true, so readiness becomes
        // pickUpStoreSelected or (deliverySelected and not isLakePowell).
        if (startShoppingFlags != 0) {
            if (notPickUpStoreSelected) {
                nothingSelected = deliveryNotReady;
            } else {
                nothingSelected = false;
            }
            if (viewModelPickUpStoreSelected) {
                deliveryReady = true;
            }
            if (startShoppingFlags != 0) {
                dirtyFlags |= nothingSelected ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x1c0041L) != 0) {
                dirtyFlags |= deliveryReady ? 0x40000000L : 0x20000000L;
            }
        } else {
            nothingSelected = false;
            deliveryReady = false;
        }

        long textColorFlags = dirtyFlags & 0x100341L;
        if (textColorFlags != 0) {
            // Selecting pickup clears deliveryNotReady for the text color, so the colored-text
            // case needs pickup unselected and delivery not ready.
            if (!notPickUpSelected) {
                deliveryNotReady = false;
            }
            if (textColorFlags != 0) {
                if (deliveryNotReady) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            deliveryNotReady = false;
        }

        boolean notInStoreSelected;
        // Bit 0x4000000 was set only when deliveryNotReady held, so in-store selection is read
        // only when it can change the text color.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelInStoreSelected = viewModel.isInStoreSelected();
            }
            notInStoreSelected = !viewModelInStoreSelected;
        } else {
            notInStoreSelected = false;
        }

        boolean viewModelInStoreRunStoreSelected;
        boolean notInStoreRunStoreSelected;
        // The run-store selection is read only when nothing is selected (0x400000000) or delivery
        // is not ready (0x20000000), the two cases where it affects the button.
        if ((dirtyFlags & 0x420000000L) != 0) {
            if (viewModel != null) {
                viewModelInStoreRunStoreSelected = viewModel.getInStoreRunStoreSelected();
            } else {
                viewModelInStoreRunStoreSelected = false;
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                notInStoreRunStoreSelected = !viewModelInStoreRunStoreSelected;
            } else {
                notInStoreRunStoreSelected = false;
            }
        } else {
            viewModelInStoreRunStoreSelected = false;
            notInStoreRunStoreSelected = false;
        }

        long startShoppingTextFlags = dirtyFlags & 0x100341L;
        int startShoppingTextColor;
        if (startShoppingTextFlags != 0) {
            // Text is charcoal only when pickup is unselected, delivery is not ready and in-store
            // is unselected; otherwise app_background_white. Example: all three unselected gives
            // charcoal.
            if (!deliveryNotReady) {
                notInStoreSelected = false;
            }
            if (startShoppingTextFlags != 0) {
                dirtyFlags |= notInStoreSelected ? 0x10000000L : 0x8000000L;
            }
            startShoppingTextColor = getColorFromResource(startShopping, notInStoreSelected ? R.color.charcoal : R.color.app_background_white);
        } else {
            startShoppingTextColor = 0;
        }

        long startShoppingBackgroundFlags = dirtyFlags & 0x1c0041L;
        int startShoppingBackgroundColor;
        boolean startShoppingEnabled;
        if (startShoppingBackgroundFlags != 0) {
            // Enabled when delivery is ready (or a pick-up store is chosen) or a run store is
            // selected; background is light_gray_rect_color only when nothing is selected and no
            // run store is selected, else colorPrimary. Example: delivery selected, isLakePowell
            // false, so enabled on colorPrimary.
            startShoppingEnabled = deliveryReady ? true : viewModelInStoreRunStoreSelected;
            if (!nothingSelected) {
                notInStoreRunStoreSelected = false;
            }
            if (startShoppingBackgroundFlags != 0) {
                dirtyFlags |= notInStoreRunStoreSelected ? 0x400000000000L : 0x200000000000L;
            }
            startShoppingBackgroundColor = getColorFromResource(startShopping, notInStoreRunStoreSelected ? R.color.light_gray_rect_color : R.color.colorPrimary);
        } else {
            startShoppingBackgroundColor = 0;
            startShoppingEnabled = false;
        }

        // From here on each view write uses the same mask as the values it consumes, so a view is
        // touched only when one of its inputs was dirty in this pass.
        if ((dirtyFlags & 0x100009L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.deliveryZipcode, deliveryTopMargin);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fulfilledBanner, viewModelOffBannerCustomer);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fulfilledBannerLogo, viewModelOffBannerCustomer);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryZipcode, viewModelDeliveryTitle);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            this.deliveryZipcode.setTextColor(deliveryTitleColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvDeliveryNotAvailable, deliveryDisabled);
            // The click listener is attached with clickable set to isDeliveryEnabled, so a
            // disabled delivery card does not respond; the pickup card follows isDugEnabled in the
            // same way.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.typeDeliveryCard, mCallback674, viewModelDeliveryEnabled);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            // Content descriptions exist from API level 4 on, so the description is set only on
            // such builds.
            if (getBuildSdkInt() >= 4) {
                this.fulfilledBannerLogo.setContentDescription(viewModelAccountBanner);
            }
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.fulfilledBannerLogo, bannerImage);
        }
        // Runs only on a full invalidation, as the constructor does, attaching click listeners,
        // accessibility announcements and the zip field hooks once rather than on every property
        // change.
        if ((dirtyFlags & 0x100000L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.howDoWantText, true);
            this.startShopping.setOnClickListener(mCallback678);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typeDeliveryCard, true);
            this.typeInstoreCard.setOnClickListener(mCallback676);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typeInstoreCard, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typePickupCard, true);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.zipCodeEditText, mCallback677);
                this.zipCodeEditText.setNextButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.zipCodeEditText.getContext(), R.drawable.ic_search_white));
            // Hooks the inverse listener so edits in the zip field reach setPickUpZipCode.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivDeliverySelected, viewModelDeliverySelected);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivInstoreSelected, viewModelInStoreSelected);
        }
        if ((dirtyFlags & 0x100181L) != 0) {
            // Shown only when pickup is selected and pickup is enabled; a selected but disabled
            // pickup keeps the check hidden.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivPickupSelected, pickUpIndicatorVisible);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            this.pickupTitle.setTextColor(pickupTitleColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvDugNotAvailable, dugDisabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.typePickupCard, mCallback675, viewModelDugEnabled);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, viewModelDeliveryAndPickupStoreList);
        }
        if ((dirtyFlags & 0x1c0041L) != 0) {
            // The chosen color is wrapped in a drawable and set as the button background, and the
            // enabled state is applied in the same block, since both depend on the 0x1c0041 mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.startShopping, androidx.databinding.adapters.Converters.convertColorToDrawable(startShoppingBackgroundColor));
            this.startShopping.setEnabled(startShoppingEnabled);
        }
        if ((dirtyFlags & 0x100341L) != 0) {
            this.startShopping.setTextColor(startShoppingTextColor);
        }
        if ((dirtyFlags & 0x100501L) != 0) {
            // Visible when pickup or in-store is selected; delivery alone hides the zip field.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.zipCodeEditText, zipCodeVisible);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipCodeEditText, viewModelShowZipCodeStatus);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.zipCodeEditText, viewModelLoadingZipCodes);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowButton(this.zipCodeEditText, viewModelShowButton);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            this.zipCodeEditText.setNextButtonColor(nextButtonColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonEnabled(this.zipCodeEditText, zipCodeLongEnough);
            // Pushing the view model's zip code back into the field completes the two-way binding
            // with the inverse listener.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, viewModelPickUpZipCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 2 and 3 all call selectServiceType with the clicked view, so the fragment
        // tells the delivery, pickup and in-store cards apart by the view passed in.
        switch(sourceId) {
            case 1: {
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;

                // A click arriving before a fragment is bound, or after it is cleared, is ignored.
                if (fragment != null) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;

                if (fragment != null) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;

                if (fragment != null) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;

                if (fragment != null) {
                    // Clicking the zip field asks the fragment to validate the code it holds.
                    fragment.validateZipCode();
                }
                break;
            }
            case 5: {
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;

                if (fragment != null) {
                    // The button only reaches here when enabled, and its enabled state comes from
                    // the readiness logic in executeBindings.
                    fragment.startShopping();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
