/*
 * Binds one cart row's views to a product, a sub item, a listener, a view model and several flags.
 * It also feeds three nested layouts for schedule-and-save, substitution editing and
 * do-not-substitute. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, recomputes only the derived
 * values whose input bits are set, and pushes them into the views and nested bindings. Changes
 * reported by the nested bindings or the observed view model arrive through onFieldChange and set
 * further bits, while clicks on four views come back by source id through
 * _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.StepperViewV2Kt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderCartItemBindingImpl extends ViewholderCartItemBinding
        implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three layouts included under the view at binding slot 2; filled once in the
     * static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 28 to 46, for views that are found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot 17 is kept here because the parent binding has no field for it; it only receives a
     * button announcement during the full-rebind pass.
     */
    @NonNull
    private final AppCompatImageView mboundView17;
    /**
     * Slot 24 is shown only when the product hides substitution and preferences, via
     * isNotToShowSubstitutionAndPrefs.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView24;
    /**
     * Four click listeners are tagged with source ids: 1 for the overlay, 2 for tvProp, 3 for
     * tvSubstitution and 4 for tvAddNotes. They are attached only in the full-rebind pass and all
     * route back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits 0x1 to 0x4000 record pending inputs from the nested layouts, the view model and the
     * setters, and 0x10000 means rebind everything. Bits from 0x20000 upward are set only inside
     * executeBindings, to record which branch a derived value took. It starts at -1 (all bits),
     * but the constructor's invalidateAll replaces that with 0x10000.
     */
    private long mDirtyFlags = -1;

    static {
        // 47 slots in total, the same size passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The include names, target slots 25 to 27 and layout ids are parallel arrays and must
        // stay in the same order.
        sIncludes.setIncludes(2,
                new String[]{"layout_cart_schedule_and_save", "layout_set_edit_substitution",
                        "layout_cart_do_not_substitute"},
                new int[]{25, 26, 27}, new int[]{R.layout.layout_cart_schedule_and_save,
                        R.layout.layout_set_edit_substitution, R.layout.layout_cart_do_not_substitute});
        // Slots from here on start at 28, after the last included layout at 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove_cart_item_card, 28);
        sViewsWithIds.put(R.id.iv_cart_product_image_sns_icon, 29);
        sViewsWithIds.put(R.id.tv_cart_ingredients_description, 30);
        sViewsWithIds.put(R.id.ingredients_ll, 31);
        sViewsWithIds.put(R.id.offer, 32);
        sViewsWithIds.put(R.id.offerScp, 33);
        sViewsWithIds.put(R.id.move_to_list_view_barrier, 34);
        sViewsWithIds.put(R.id.cl_move_to_list_in_store, 35);
        sViewsWithIds.put(R.id.divider_one, 36);
        sViewsWithIds.put(R.id.group_substitution_new, 37);
        sViewsWithIds.put(R.id.divider_line_in_store, 38);
        sViewsWithIds.put(R.id.group_remove, 39);
        sViewsWithIds.put(R.id.divider_line_2, 40);
        sViewsWithIds.put(R.id.group_ellipsis, 41);
        sViewsWithIds.put(R.id.group_tv_remove, 42);
        sViewsWithIds.put(R.id.divider, 43);
        sViewsWithIds.put(R.id.sns_barrier, 44);
        sViewsWithIds.put(R.id.stepper_overlay, 45);
        sViewsWithIds.put(R.id.divider_line, 46);
    }

    /**
     * mapBindings walks root and fills a 47-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts each slot into the parent's fields.
     */
    public ViewholderCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ViewholderCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root,
                                          Object[] bindings) {
        // The 4 is the count of observable local field ids, 0 to 3, matching the cases in
        // onFieldChange. Each cast relies on the slot holding the view type the layout puts there,
        // so moving a view in the layout breaks the cast at construction.
        super(bindingComponent, root, 4,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[35],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (android.view.View) bindings[43],
                (android.view.View) bindings[46],
                (android.view.View) bindings[40],
                (android.view.View) bindings[38],
                (android.view.View) bindings[36],
                (com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding)
                        bindings[27],
                (android.widget.FrameLayout) bindings[1],
                (androidx.constraintlayout.widget.Group) bindings[41],
                (androidx.constraintlayout.widget.Group) bindings[39],
                (androidx.constraintlayout.widget.Group) bindings[20],
                (androidx.constraintlayout.widget.Group) bindings[37],
                (androidx.constraintlayout.widget.Group) bindings[42],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[31],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[29],
                (androidx.appcompat.widget.AppCompatImageView) bindings[28],
                (androidx.constraintlayout.widget.Barrier) bindings[34],
                (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[32],
                (com.dornerel.mcommerce.android.customviews.UMACouponScpView) bindings[33],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding)
                        bindings[25],
                (com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding)
                        bindings[26],
                (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0],
                (androidx.constraintlayout.widget.Barrier) bindings[44],
                (com.dornerel.coreui.customviews.StepperViewV2) bindings[23],
                (android.view.View) bindings[45],
                (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        // Clears the tag on each bound view once it has been placed in its slot.
        this.clCartViewItem.setTag(null);
        this.clPriceLayout.setTag(null);
        this.clSubsNotesLayout.setTag(null);
        // Links the included binding to this one as a contained child; the schedule-and-save and
        // substitution includes are linked the same way below.
        setContainedBinding(this.doNotSubstituteView);
        this.flCartItemOverlay.setTag(null);
        this.groupSubstitution.setTag(null);
        this.ivCartProductImage.setTag(null);
        this.mboundView17 = (AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView24 = (androidx.legacy.widget.Space) bindings[24];
        this.mboundView24.setTag(null);
        this.quantity.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        setContainedBinding(this.setSubstituteView);
        this.slideToRefresh.setTag(null);
        this.stepper.setTag(null);
        this.tvAddNotes.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvCartDescription.setTag(null);
        this.tvCartMtoEdit.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvCartTitlePrice.setTag(null);
        this.tvMoreItems.setTag(null);
        this.tvMoveToListInStore.setTag(null);
        this.tvProp.setTag(null);
        this.tvRemove.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvSubstitution.setTag(null);
        this.tvSubstitutionNew.setTag(null);
        // Ties the root view back to this binding before the listeners and first bind are set up.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bits pending from setters are dropped. This is harmless because
     * 0x10000 is in every mask that reads an input, so every section reruns. The three nested
     * bindings are invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        scheduleAndSaveCtsView.invalidateAll();
        setSubstituteView.invalidateAll();
        doNotSubstituteView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; then any pending change in one of the three
        // nested bindings also makes this true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleAndSaveCtsView.hasPendingBindings()) {
            return true;
        }
        if (setSubstituteView.hasPendingBindings()) {
            return true;
        }
        if (doNotSubstituteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (841 == variableId) {
            setIsSubsV2Enabled((Boolean) variable);
        } else if (1230 == variableId) {
            setProduct((ProductModel) variable);
        } else if (908 == variableId) {
            setListener((OnClick) variable);
        } else if (1734 == variableId) {
            setSubItemVisibility((Boolean) variable);
        } else if (1733 == variableId) {
            setSubItemPriceQty((String) variable);
        } else if (1732 == variableId) {
            setSubItem((CartItem) variable);
        } else if (1201 == variableId) {
            setPosition((Integer) variable);
        } else if (781 == variableId) {
            setIsCartToListEnabled((Boolean) variable);
        } else if (500 == variableId) {
            setEditSubVisibility((Boolean) variable);
        } else if (1124 == variableId) {
            setPastChoiceVisibility((Boolean) variable);
        } else if (1742 == variableId) {
            setSubsBtnText((String) variable);
        } else if (1898 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSubsV2Enabled(@Nullable Boolean IsSubsV2Enabled) {
        this.mIsSubsV2Enabled = IsSubsV2Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(841);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setSubItemVisibility(@Nullable Boolean SubItemVisibility) {
        this.mSubItemVisibility = SubItemVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1734);
        super.requestRebind();
    }

    @Override
    public void setSubItemPriceQty(@Nullable String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1733);
        super.requestRebind();
    }

    @Override
    public void setSubItem(@Nullable CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1732);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setIsCartToListEnabled(@Nullable Boolean IsCartToListEnabled) {
        this.mIsCartToListEnabled = IsCartToListEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(781);
        super.requestRebind();
    }

    @Override
    public void setEditSubVisibility(@Nullable Boolean EditSubVisibility) {
        this.mEditSubVisibility = EditSubVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setPastChoiceVisibility(@Nullable Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1124);
        super.requestRebind();
    }

    @Override
    public void setSubsBtnText(@Nullable String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1742);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // updateRegistration under local id 3 moves observation to the new view model, so its
        // later changes come back through onFieldChange case 3. Bit 0x8 re-evaluates
        // isToShowSubstitutionAndPrefs and the add-notes visibility.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
        setSubstituteView.setLifecycleOwner(lifecycleOwner);
        doNotSubstituteView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDoNotSubstituteView(
                        (com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding)
                                object, fieldId);
            case 1:
                return onChangeScheduleAndSaveCtsView(
                        (com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding)
                                object, fieldId);
            case 2:
                return onChangeSetSubstituteView(
                        (com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding)
                                object, fieldId);
            case 3:
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDoNotSubstituteView(
            com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding
                    DoNotSubstituteView,
            int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id of the nested binding
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScheduleAndSaveCtsView(
            com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding
                    ScheduleAndSaveCtsView,
            int fieldId) {
        // Same rule as the do-not-substitute handler, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetSubstituteView(
            com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding
                    SetSubstituteView,
            int fieldId) {
        // Same rule again, with bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the view model dirty like a new one (0x8). Field id 761 sets 0x8000, which
     * only feeds the isToShowSubstitutionAndPrefs check and the add-notes visibility. Other ids
     * return false.
     */
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 761) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        ProductModel product = mProduct;
        OnClick listener = mListener;
        Boolean subItemVisibility = mSubItemVisibility;
        String subItemPriceQty = mSubItemPriceQty;
        CartItem subItem = mSubItem;
        int position = mPosition;
        Boolean isCartToListEnabled = mIsCartToListEnabled;
        Boolean editSubVisibility = mEditSubVisibility;
        Boolean pastChoiceVisibility = mPastChoiceVisibility;
        String subsBtnText = mSubsBtnText;
        MainActivityViewModel viewModel = mViewModel;
        // These defaults only reach a view when the matching mask is set, and then the block that
        // sets that mask has overwritten them.
        double productPrice = 0.0;
        double productOriginalPriceDoubleUnboxed = 0.0;
        float stepperCollapsedWidth = 0f;
        float productSelectedWeight = 0f;
        float productMaxWeight = 0f;
        float productIncrementWeight = 0f;
        String substitutionText = null;
        String tvCartMtoEditContentDescription = null;
        String productQtyString = null;
        String productSelectedWeightType = null;
        Boolean canAddProductToMtoCart = null;
        String productPriceUnit = null;
        String productImageUrl = null;
        String productDescription = null;
        String productWeightString = null;
        String productWeightDescription = null;
        String editNoteText = null;
        String productPriceContentDescription = null;
        boolean isStoreEligibleForMto = false;
        boolean productOriginalPriceGt0 = false;
        boolean productDescriptionIsNotEmpty = false;
        boolean productPropIconBooleanUnboxed = false;
        boolean showMTOToastMessage = false;
        boolean productWeightDescriptionIsNotEmpty = false;
        boolean productShowApprox = false;
        boolean productRestricted = false;
        boolean productSubstitutionV2PreferenceSet = false;
        boolean isToShowSubstitutionAndPrefs = false;
        boolean isNotToShowSubstitutionAndPrefs = false;
        int productMaxQty = 0;
        int productQty = 0;
        int productDisplayType = 0;
        // 0x18038 covers product, view model, V2 flag, the view model's field 761 and full rebind;
        // no other setter enters this block.
        if ((dirtyFlags & 0x18038L) != 0) {
            // With a null product every getter is skipped and the locals keep their zero, false or
            // null defaults, but the helper calls below are still made with null.
            if ((dirtyFlags & 0x10020L) != 0) {
                String productName = null;
                Boolean productPropIcon = null;
                Double productOriginalPrice = null;
                boolean productMadeToOrderProduct = false;
                String productServiceDeptNum = null;
                if (product != null) {
                    productName = product.getName();
                    productPrice = product.getPrice();
                    productSelectedWeightType = product.getSelectedWeightType();
                    productServiceDeptNum = product.getServiceDeptNum();
                    productDisplayType = product.getDisplayType();
                    productPriceUnit = product.getPriceUnit();
                    productPropIcon = product.getShowProp65Icon();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productWeightString = product.getWeightString();
                    productShowApprox = product.getShowApprox();
                    productSelectedWeight = product.getSelectedWeight();
                    productMaxQty = product.getMaxQty();
                    productQty = product.getQty();
                    productWeightDescription = product.getWeightDescription();
                    productOriginalPrice = product.getOriginalPrice();
                    productMadeToOrderProduct = product.isMadeToOrderProduct();
                    productMaxWeight = product.getMaxWeight();
                    productRestricted = product.getRestricted();
                    productIncrementWeight = product.getIncrementWeight();
                }
                canAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                productPriceContentDescription = ProductModelKt.getPriceContentDescription(product,
                        getRoot().getContext(), false);
                showMTOToastMessage = ProductModelKt.showMTOToastMessage(product);
                editNoteText = ProductModelKt.editNoteText(product);
                // The product name is formatted into the edit button's content description; it is
                // null when the product is null.
                tvCartMtoEditContentDescription = tvCartMtoEdit.getResources().getString(
                        R.string.cart_mto_edit_button_content_description, productName);
                // Example: display type 3 records bit 0x400000 and picks the 65 dp collapsed
                // width; any other type records 0x200000 and picks 40 dp.
                boolean displayTypeEquals3 = (productDisplayType) == (3);
                productPropIconBooleanUnboxed = ViewDataBinding.safeUnbox(productPropIcon);
                boolean productDescriptionIsEmpty = TextUtils.isEmpty(productDescription);
                productQtyString = String.valueOf(productQty);
                boolean productWeightDescriptionIsEmpty = TextUtils.isEmpty(productWeightDescription);
                productOriginalPriceDoubleUnboxed = ViewDataBinding.safeUnbox(productOriginalPrice);
                isStoreEligibleForMto = ProductModelKt.isStoreEligibleForMto(productMadeToOrderProduct,
                        productServiceDeptNum);
                dirtyFlags |= displayTypeEquals3 ? 0x400000L : 0x200000L;
                // wider collapsed stepper for display type 3
                stepperCollapsedWidth = stepper.getResources().getDimension(
                        displayTypeEquals3 ? R.dimen.dimen_65_dp : R.dimen.dimen_40_dp);
                productDescriptionIsNotEmpty = !productDescriptionIsEmpty;
                productWeightDescriptionIsNotEmpty = !productWeightDescriptionIsEmpty;
                // The strike price shows only for an original price above zero; a null original
                // price unboxes to 0.0 and hides it.
                productOriginalPriceGt0 = (productOriginalPriceDoubleUnboxed) > (0.0);
            }
            // Runs for a new product (0x20) or V2 flag (0x10). The result is stored as 0x40000 or
            // 0x20000, so the V2 flag is unboxed below only when a preference exists.
            if ((dirtyFlags & 0x10030L) != 0) {
                if (product != null) {
                    productSubstitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet();
                }
                if (productSubstitutionV2PreferenceSet) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Reruns on product, view model or field 761. The outcome bit 0x80000 means "hidden"
            // and gates the edit-mode read below.
            if ((dirtyFlags & 0x18028L) != 0) {
                isToShowSubstitutionAndPrefs = ProductModelKt.isToShowSubstitutionAndPrefs(product);
                if (isToShowSubstitutionAndPrefs) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                // The inverse is needed only in the product block, for the Space at slot 24.
                if ((dirtyFlags & 0x10020L) != 0) {
                    isNotToShowSubstitutionAndPrefs = !isToShowSubstitutionAndPrefs;
                }
            }
        }
        // Example: a null flag unboxes to false, so this becomes true and the notes layout is
        // shown.
        boolean isCartToListDisabled = (dirtyFlags & 0x10800L) != 0
                ? !ViewDataBinding.safeUnbox(isCartToListEnabled) : false;
        boolean isSubsV2EnabledUnboxed = false;
        if ((dirtyFlags & 0x40000L) != 0) {
            isSubsV2EnabledUnboxed = ViewDataBinding.safeUnbox(isSubsV2Enabled);
        }
        // Edit mode is read only when substitution and preferences are hidden and a view model is
        // set; otherwise it stays false.
        boolean viewModelIsInEditMode = (dirtyFlags & 0x80000L) != 0 && viewModel != null
                ? viewModel.isInEditMode() : false;
        if ((dirtyFlags & 0x10030L) != 0) {
            // "change substitution" only when a V2 preference exists and V2 is enabled
            if (!productSubstitutionV2PreferenceSet) {
                isSubsV2EnabledUnboxed = false;
            }
            // Example: preference set with the flag true gives the change-substitution text.
            // Preference set with the flag null or false, or no preference at all, gives the plain
            // substitution text.
            dirtyFlags |= isSubsV2EnabledUnboxed ? 0x1000000L : 0x800000L;
            Resources resources = tvSubstitution.getResources();
            substitutionText = resources.getString(isSubsV2EnabledUnboxed
                    ? R.string.cartv2_change_substitution : R.string.cartv2_substitution);
        }
        boolean showAddNotes = false;
        if ((dirtyFlags & 0x18028L) != 0) {
            // Example: with substitution and preferences hidden but the view model in edit mode,
            // add notes is still shown.
            showAddNotes = isToShowSubstitutionAndPrefs ? true : viewModelIsInEditMode;
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or above.
            if (getBuildSdkInt() >= 4) {
                clPriceLayout.setContentDescription(productPriceContentDescription);
                flCartItemOverlay.setContentDescription(productDescription);
                tvCartMtoEdit.setContentDescription(tvCartMtoEditContentDescription);
                tvCartPricePerQuantity.setContentDescription(productWeightDescription);
            }
            // The same product is pushed into all three nested layouts, so they always bind the
            // same item as this row.
            doNotSubstituteView.setProduct(product);
            DataBindingAdapter.bindImageFromUrl(ivCartProductImage, productImageUrl);
            CustomBindingAdaptersKt.setVisibility(mboundView24, isNotToShowSubstitutionAndPrefs);
            TextViewBindingAdapter.setText(quantity, productQtyString);
            scheduleAndSaveCtsView.setProduct(product);
            setSubstituteView.setProduct(product);
            // Quantity, weight limits and display type all come from one product snapshot, so the
            // stepper does not mix values from two products.
            BaseStepperViewKt.setQuantity(stepper, productQty);
            BaseStepperViewKt.setMaxQuantity(stepper, productMaxQty);
            BaseStepperViewKt.setStepperFor(stepper, productDescription);
            BaseStepperViewKt.setWeight(stepper, productSelectedWeight);
            BaseStepperViewKt.setMaxWeight(stepper, productMaxWeight);
            BaseStepperViewKt.setDisplayType(stepper, productDisplayType);
            BaseStepperViewKt.setWeightIncrement(stepper, productIncrementWeight);
            StepperViewV2Kt.setInitCollapsedWidth(stepper, stepperCollapsedWidth);
            BaseStepperViewKt.setWeightType(stepper, productSelectedWeightType);
            BaseStepperViewKt.setShowToast(stepper, showMTOToastMessage);
            stepper.setCanAddItem(canAddProductToMtoCart);
            stepper.setMadeToOrderProduct(isStoreEligibleForMto);
            TextViewBindingAdapter.setText(tvAddNotes, editNoteText);
            DataBindingAdapter.isVisible(tvAgeRestricted, productRestricted);
            DataBindingAdapter.isVisible(tvApproxTitle, productShowApprox);
            TextViewBindingAdapter.setText(tvCartDescription, productDescription);
            CustomBindingAdaptersKt.setInvisible(tvCartDescription, productDescriptionIsNotEmpty);
            CustomBindingAdaptersKt.setInvisible(tvCartPricePerQuantity, productWeightDescriptionIsNotEmpty);
            TextViewBindingAdapter.setText(tvCartPricePerQuantity, productWeightString);
            // Both prices use the same unit. The fourth argument is false here for the current
            // price and true for the original price below.
            DataBindingAdapter.setPriceTextForValue(tvCartTitlePrice, productPrice, productPriceUnit,
                    false, null, false, false);
            DataBindingAdapter.isVisible(tvProp, productPropIconBooleanUnboxed);
            DataBindingAdapter.isVisible(tvStrikePrice, productOriginalPriceGt0);
            DataBindingAdapter.setPriceTextForValue(tvStrikePrice, productOriginalPriceDoubleUnboxed,
                    productPriceUnit, true, null, false, false);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            // Shown when cart-to-list is disabled or unset.
            CustomBindingAdapters.setVisibility(clSubsNotesLayout, isCartToListDisabled);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // The same listener is handed to all three nested layouts whenever it changes or on a
            // full rebind.
            doNotSubstituteView.setListener(listener);
            scheduleAndSaveCtsView.setListener(listener);
            setSubstituteView.setListener(listener);
        }
        // Runs only on a full rebind, so listeners and button announcements are attached once per
        // invalidation, not on each data change. The schedule-and-save feature flag is also read
        // only here, so a later flag change is seen only after the next invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(flCartItemOverlay, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(flCartItemOverlay, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(mboundView17, true);
            scheduleAndSaveCtsView.setSsCartVthree(UtilFeatureFlagRetriever.isSnsCartV3Enabled());
            // Add notes uses callback 4 attached through InstrumentationCallbacks; the overlay,
            // tvProp and tvSubstitution use the debounced setter instead.
            InstrumentationCallbacks.setOnClickListenerCalled(tvAddNotes, mCallback4);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvAddNotes, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvCartMtoEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvMoreItems, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvMoveToListInStore, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(tvProp, mCallback2);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvProp, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvRemove, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvSubstitution, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(tvSubstitution, mCallback3);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvSubstitutionNew, true);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            // A null visibility value is passed through unchanged to the adapter.
            CustomBindingAdapters.setVisibility(groupSubstitution, subItemVisibility);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            scheduleAndSaveCtsView.setPosition(position);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            // The nested substitution layout receives each of its inputs only when that input's
            // own bit or the full-rebind bit is set.
            setSubstituteView.setIsSubsV2Enabled(isSubsV2Enabled);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            setSubstituteView.setSubItem(subItem);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            setSubstituteView.setSubItemPriceQty(subItemPriceQty);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            setSubstituteView.setPastChoiceVisibility(pastChoiceVisibility);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            setSubstituteView.setSubsBtnText(subsBtnText);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            CustomBindingAdapters.setVisibility(setSubstituteView.getRoot(), editSubVisibility);
        }
        if ((dirtyFlags & 0x18028L) != 0) {
            // Uses showAddNotes from above, which stays false when this mask is clear.
            CustomBindingAdaptersKt.setVisibility(tvAddNotes, showAddNotes);
        }
        if ((dirtyFlags & 0x10030L) != 0) {
            TextViewBindingAdapter.setText(tvSubstitution, substitutionText);
        }
        // The nested bindings run last, after their inputs were set above, so they bind the new
        // values in this same pass.
        executeBindingsOn(scheduleAndSaveCtsView);
        executeBindingsOn(setSubstituteView);
        executeBindingsOn(doNotSubstituteView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // open product details
                ProductModel product = mProduct;
                int position = mPosition;
                MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The row position is passed along with a flag from the product helper that
                    // marks wine cart items.
                    viewModel.openProductDetails(product, position, false,
                            ProductModelKt.isWineCartItem(product));
                }
                break;
            }
            case 2: {
                // Prop icon click: the position argument is always 0 here, not the bound position.
                ProductModel product = mProduct;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_PROP_65_WARNING", callbackArg_0);
                }
                break;
            }
            case 3: {
                // Substitution text click; it also passes 0 for the position.
                ProductModel product = mProduct;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            case 4: {
                // Add-notes click is the only listener case that passes the bound position.
                ProductModel product = mProduct;
                int position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }

}
