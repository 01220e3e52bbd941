/*
 * Binds one cart item row's views to a product, a click listener, a view model and several flags,
 * and forwards part of that state to three included layouts. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits and runs only
 * the blocks whose masks overlap them. The view model is observed, so its change notifications set
 * bits through onFieldChange. Six click listeners report a source id to _internalCallbackOnClick,
 * which reads the current product and position and forwards them to the view model or the listener
 * with an action string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implementing the Listener interface lets the six OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their source id instead of each holding
 * its own logic.
 */
public class ViewholderScpCartItemBindingImpl extends ViewholderScpCartItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Sized for 47 binding slots. The three included layouts live inside the view at slot 2 and
     * get slots 32, 33 and 34; names, slots and layout resources are paired by array position, so
     * the three arrays must stay equal in length and order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 35 to 46; mapBindings stores
     * each found view at its slot, and the constructor casts those slots. A new view needs its own
     * unused slot below 47.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(2, 
            new String[] {"layout_cart_schedule_and_save", "layout_set_edit_substitution", "layout_cart_do_not_substitute"},
            new int[] {32, 33, 34},
            new int[] {R.layout.layout_cart_schedule_and_save, R.layout.layout_set_edit_substitution, R.layout.layout_cart_do_not_substitute});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove_cart_item_card, 35);
        sViewsWithIds.put(R.id.iv_cart_product_image_sns_icon, 36);
        sViewsWithIds.put(R.id.tv_choose_new_selections, 37);
        sViewsWithIds.put(R.id.guideline, 38);
        sViewsWithIds.put(R.id.tv_cart_ingredients_description, 39);
        sViewsWithIds.put(R.id.ingredients_ll, 40);
        sViewsWithIds.put(R.id.sub_list_layout_barrier, 41);
        sViewsWithIds.put(R.id.divider_vline, 42);
        sViewsWithIds.put(R.id.divider_vline_2, 43);
        sViewsWithIds.put(R.id.sns_barrier, 44);
        sViewsWithIds.put(R.id.divider_line, 45);
        sViewsWithIds.put(R.id.stepper_overlay, 46);
    }
    /**
     * The one bound view, at slot 30, not handed to the superclass; executeBindings only gives it
     * a button announcement.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView30;
    /**
     * Field suffixes differ from the source ids they carry: 289 is id 1 (item overlay), 290 is id
     * 2 (tvProp), 291 is id 3 (tvSubstitution), 292 is id 4 (tvAddNotes), 293 is id 5
     * (tvSubstitutionNew) and 294 is id 6 (tvAddNotes1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback290;
    @Nullable
    private final android.view.View.OnClickListener mCallback289;
    @Nullable
    private final android.view.View.OnClickListener mCallback293;
    @Nullable
    private final android.view.View.OnClickListener mCallback294;
    @Nullable
    private final android.view.View.OnClickListener mCallback291;
    @Nullable
    private final android.view.View.OnClickListener mCallback292;

    /**
     * mapBindings walks the inflated root and fills a 47-element array from the layout's tags, the
     * include table and the id table; the private constructor then reads views out of that array
     * by slot.
     */
    public ViewholderScpCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the superclass fields in the order the superclass constructor declares
     * them, so a slot mismatch fails here with a ClassCastException. The 4 is the count of
     * observed local field ids, 0 to 3, that onFieldChange handles.
     */
    private ViewholderScpCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding) bindings[34]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (com.dornerel.mcommerce.android.customviews.UMACouponScpView) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding) bindings[32]
            , (com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding) bindings[33]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (android.view.View) bindings[46]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find each view, so those marker tags
        // don't stay on the views.
        this.clCartViewItem.setTag(null);
        this.clPriceLayoutScp.setTag(null);
        this.clSubsListLayout.setTag(null);
        this.clSubsNotesLayout.setTag(null);
        this.dividerVline1.setTag(null);
        this.dividerVline3.setTag(null);
        this.dividerVline4.setTag(null);
        // Included layouts are bindings, not views, so instead of clearing a tag they are linked
        // as contained bindings; their changes then reach onFieldChange with local ids 0 to 2.
        setContainedBinding(this.doNotSubstituteView);
        this.flCartItemOverlay.setTag(null);
        this.groupCartOptionWithEllipse.setTag(null);
        this.groupCartOptionWithoutEllipse.setTag(null);
        this.groupSubstitution.setTag(null);
        this.groupSubstitutionNew.setTag(null);
        this.ivCartProductImage.setTag(null);
        // Slot 30 has no superclass field, so it is read from the array here.
        this.mboundView30 = (androidx.appcompat.widget.AppCompatImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.offer.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        setContainedBinding(this.setSubstituteView);
        this.slideToRefresh.setTag(null);
        this.stepperQuantity.setTag(null);
        this.tvAddNotes.setTag(null);
        this.tvAddNotes1.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvCartDescription.setTag(null);
        this.tvCartMtoEdit.setTag(null);
        this.tvCartTitlePrice.setTag(null);
        this.tvEachPrice.setTag(null);
        this.tvMoreItems.setTag(null);
        this.tvProp.setTag(null);
        this.tvRemove.setTag(null);
        this.tvSaveToList.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvSubstitution.setTag(null);
        this.tvSubstitutionNew.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback290 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The listener objects are made once per binding; executeBindings attaches them only under
        // the invalidateAll bit, so later rebinds reuse them.
        mCallback289 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback293 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback294 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback291 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback292 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Runs last, after every field and listener exists, so the first binding pass applies
        // every view property and the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending bits are replaced by 0x20000 alone. That is enough
        // because every mask tested in executeBindings contains 0x20000, so a full pass runs.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Each include gets its own full invalidation; its pass runs when executeBindingsOn is
        // called at the end of executeBindings.
        scheduleAndSaveCtsView.invalidateAll();
        setSubstituteView.invalidateAll();
        doNotSubstituteView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first under the lock, then each include in turn,
            // returning true at the first one found.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised variable id is routed to exactly one setter; any other id returns false
        // and changes nothing. A value of the wrong type throws ClassCastException at the cast,
        // and a null for the position id throws NullPointerException because setPosition takes a
        // primitive int.
        boolean variableSet = true;
        if (841 == variableId) {
            setIsSubsV2Enabled((Boolean) variable);
        }
        else if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (191 == variableId) {
            setCartOptionWithoutEllipses((Boolean) variable);
        }
        else if (1734 == variableId) {
            setSubItemVisibility((Boolean) variable);
        }
        else if (1733 == variableId) {
            setSubItemPriceQty((String) variable);
        }
        else if (1732 == variableId) {
            setSubItem((com.dornerel.mcommerce.android.model.CartItem) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (781 == variableId) {
            setIsCartToListEnabled((Boolean) variable);
        }
        else if (500 == variableId) {
            setEditSubVisibility((Boolean) variable);
        }
        else if (1124 == variableId) {
            setPastChoiceVisibility((Boolean) variable);
        }
        else if (1742 == variableId) {
            setSubsBtnText((String) variable);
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
    public void setIsSubsV2Enabled(@Nullable Boolean IsSubsV2Enabled) {
        // Every setter follows the same four steps: store the value, set its bit under the lock,
        // notify observers of the variable id, then schedule a rebind. The bit must be set before
        // requestRebind so the scheduled pass sees it.
        this.mIsSubsV2Enabled = IsSubsV2Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(841);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Example: bit 0x20 overlaps the masks 0x20020, 0x20030, 0x30028 and 0x20028, so a new
        // product recomputes price, stepper, substitution text, edit actions and offer, but not
        // listener or group visibility.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setCartOptionWithoutEllipses(@Nullable Boolean CartOptionWithoutEllipses) {
        this.mCartOptionWithoutEllipses = CartOptionWithoutEllipses;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setSubItemVisibility(@Nullable Boolean SubItemVisibility) {
        this.mSubItemVisibility = SubItemVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1734);
        super.requestRebind();
    }
    @Override
    public void setSubItemPriceQty(@Nullable String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1733);
        super.requestRebind();
    }
    @Override
    public void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1732);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x800 only drives scheduleAndSaveCtsView.setPosition; the click callbacks read
        // mPosition directly at click time, so they see a new position even before the rebind
        // runs.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setIsCartToListEnabled(@Nullable Boolean IsCartToListEnabled) {
        this.mIsCartToListEnabled = IsCartToListEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(781);
        super.requestRebind();
    }
    @Override
    public void setEditSubVisibility(@Nullable Boolean EditSubVisibility) {
        this.mEditSubVisibility = EditSubVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }
    @Override
    public void setPastChoiceVisibility(@Nullable Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1124);
        super.requestRebind();
    }
    @Override
    public void setSubsBtnText(@Nullable String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1742);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the new view model under local field id 3 and drops any previous registration,
        // so its change notifications reach onChangeViewModel; passing null only unregisters.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all three includes so they observe with the lifecycle of
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
        setSubstituteView.setLifecycleOwner(lifecycleOwner);
        doNotSubstituteView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 to 2 are the contained includes and 3 is the view
        // model. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDoNotSubstituteView((com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding) object, fieldId);
            case 1 :
                return onChangeScheduleAndSaveCtsView((com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding) object, fieldId);
            case 2 :
                return onChangeSetSubstituteView((com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoNotSubstituteView(com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding DoNotSubstituteView, int fieldId) {
        // Only field id 0, the whole-object notification, marks the include's bit; a change to any
        // single field of the include returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleAndSaveCtsView(com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding ScheduleAndSaveCtsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetSubstituteView(com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding SetSubstituteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as setViewModel, so the view model is treated as
        // replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 761) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter called during this pass sets
        // bits in the fresh field and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass uses a single, consistent set of values even if
        // a setter changes a field meanwhile.
        java.lang.Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean cartOptionWithoutEllipses = mCartOptionWithoutEllipses;
        java.lang.Boolean subItemVisibility = mSubItemVisibility;
        java.lang.String subItemPriceQty = mSubItemPriceQty;
        com.dornerel.mcommerce.android.model.CartItem subItem = mSubItem;
        int position = mPosition;
        java.lang.Boolean isCartToListEnabled = mIsCartToListEnabled;
        java.lang.Boolean editSubVisibility = mEditSubVisibility;
        java.lang.Boolean pastChoiceVisibility = mPastChoiceVisibility;
        java.lang.String subsBtnText = mSubsBtnText;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // These defaults stay in place whenever a block is skipped or product is null. Example:
        // with no product, qty stays 0, so qtyMoreThanOne is false and the stepper gets quantity
        // 0.
        int qty = 0;
        int maxQty = 0;
        java.lang.Boolean productShowProp65Icon = null;
        float productIncrementWeight = 0f;
        float productMaxWeight = 0f;
        float productSelectedWeight = 0f;
        java.lang.Boolean canAddProductToMtoCart = null;
        java.lang.String selectedWeightType = null;
        java.lang.String contentDescriptionPrice = null;
        java.lang.String contentDescriptionMtoEdit = null;
        int productDisplayType = 0;
        java.lang.String productImageUrl = null;
        double productNetPromotionAmountPer = 0d;
        boolean showPriceEachScp = false;
        boolean productShowApprox = false;
        java.lang.String productName = null;
        double productNetPromotionAmount = 0d;
        boolean shouldShowPerItemPrice = false;
        boolean productRestricted = false;
        boolean showMtoToastMessage = false;
        java.lang.String priceUnitWithSymbol = null;
        boolean productMadeToOrderProduct = false;
        double strikeThroughPriceText = 0d;
        java.lang.String editNoteText = null;
        java.lang.String productDescription = null;
        boolean substitutionV2PreferenceSet = false;
        boolean strikeThroughPriceVisible = false;
        boolean toShowSubstitutionAndPrefs = false;
        boolean notToShowSubstitutionAndPrefs = false;
        boolean showProp65Icon = false;
        boolean isWeightDisplayType = false;
        boolean descriptionVisible = false;
        boolean qtyMoreThanOne = false;
        float initCollapsedWidth = 0f;

        // Outer gate for the product- and view-model-derived values: invalidateAll, view model
        // property change, product, isSubsV2Enabled and view model bits.
        if ((dirtyFlags & 0x30038L) != 0) {

            if ((dirtyFlags & 0x20020L) != 0) {

                // With a null product every field read below keeps its default.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.selectedWeightType
                    selectedWeightType = product.getSelectedWeightType();
                    // read product.displayType
                    productDisplayType = product.getDisplayType();
                    // read product.showProp65Icon
                    productShowProp65Icon = product.getShowProp65Icon();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.netPromotionAmount
                    productNetPromotionAmount = product.getNetPromotionAmount();
                    // read product.showApprox
                    productShowApprox = product.getShowApprox();
                    // read product.selectedWeight
                    productSelectedWeight = product.getSelectedWeight();
                    // read product.netPromotionAmountPer
                    productNetPromotionAmountPer = product.getNetPromotionAmountPer();
                    // read product.maxQty
                    maxQty = product.getMaxQty();
                    // read product.qty
                    qty = product.getQty();
                    // read product.isMadeToOrderProduct()
                    productMadeToOrderProduct = product.isMadeToOrderProduct();
                    // read product.maxWeight
                    productMaxWeight = product.getMaxWeight();
                    // read product.restricted
                    productRestricted = product.getRestricted();
                    // read product.incrementWeight
                    productIncrementWeight = product.getIncrementWeight();
                }

                // These helpers take the product itself, so they still run when it is null and
                // must handle a null argument.
                canAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                shouldShowPerItemPrice = ProductModelKt.shouldShowPerItemPrice(product);
                strikeThroughPriceText = ProductModelKt.strikeThroughPriceText(product);
                showPriceEachScp = ProductModelKt.showPriceEachScp(product);
                showMtoToastMessage = ProductModelKt.showMTOToastMessage(product);
                editNoteText = ProductModelKt.editNoteText(product);
                contentDescriptionPrice = ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), true);
                strikeThroughPriceVisible = ProductModelKt.isStrikeThroughPriceVisible(product);
                priceUnitWithSymbol = ProductModelKt.getPriceUnitWithSymbol(product);
                // Formats the edit button's spoken label with the product name; with no product
                // the name argument is null.
                contentDescriptionMtoEdit = tvCartMtoEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
                // Only display type 3 counts as weight here; it picks the stepper's collapsed
                // width below.
                isWeightDisplayType = productDisplayType == 3;
                // safeUnbox turns a null Boolean into false, so a missing Prop 65 flag hides that
                // label.
                showProp65Icon = ViewDataBinding.safeUnbox(productShowProp65Icon);
                // isEmpty is true for both null and the empty string, so either leaves
                // descriptionVisible false.
                descriptionVisible = !TextUtils.isEmpty(productDescription);
                // Example: qty 1 gives false and qty 2 gives true; the value is passed to the
                // strike-through price adapter.
                qtyMoreThanOne = qty > 1;
                if ((dirtyFlags & 0x20020L) != 0) {
                    dirtyFlags |= isWeightDisplayType ? 0x80000L : 0x40000L;
                }
                // weight-based items need a wider collapsed stepper
                Resources stepperQuantityResources = stepperQuantity.getResources();
                // Example: display type 3 reads dimen_65_dp, and any other type, including 0 with
                // no product, reads dimen_40_dp.
                initCollapsedWidth = isWeightDisplayType ? stepperQuantityResources.getDimension(R.dimen.dimen_65_dp) : stepperQuantityResources.getDimension(R.dimen.dimen_40_dp);
            }

            // Runs on product, isSubsV2Enabled or invalidateAll bits; the preference flag stays
            // false with no product.
            if ((dirtyFlags & 0x20030L) != 0) {
                if (product != null) {
                    // read product.isSubstitutionV2PreferenceSet()
                    substitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet();
                }

                if ((dirtyFlags & 0x20030L) != 0) {
                    // Bit 0x800000 is set only when a V2 preference exists, and it is the only
                    // gate that lets isSubsV2Enabled be read further down; otherwise subsV2Enabled
                    // stays false.
                    if (substitutionV2PreferenceSet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }

            if ((dirtyFlags & 0x30028L) != 0) {
                // Although derived from the product alone, this reruns on view model bits too,
                // because the visibility computed from it also depends on edit mode.
                toShowSubstitutionAndPrefs = ProductModelKt.isToShowSubstitutionAndPrefs(product);
                if ((dirtyFlags & 0x30028L) != 0) {
                    // Because notToShow is always the inverse of toShow, one of 0x1000000 or
                    // 0x100000 is always set here, so the 0x1100000 test for edit mode passes
                    // whenever this block ran.
                    dirtyFlags |= toShowSubstitutionAndPrefs ? 0x2000000L : 0x1000000L;
                }
                notToShowSubstitutionAndPrefs = !toShowSubstitutionAndPrefs;
                if ((dirtyFlags & 0x30028L) != 0) {
                    dirtyFlags |= notToShowSubstitutionAndPrefs ? 0x200000L : 0x100000L;
                }
            }
        }

        boolean cartOptionWithEllipseVisible = false;
        if ((dirtyFlags & 0x20080L) != 0) {
            // A null cartOptionWithoutEllipses unboxes to false, which makes the with-ellipse
            // group visible.
            cartOptionWithEllipseVisible = !ViewDataBinding.safeUnbox(cartOptionWithoutEllipses);
        }
        boolean subsNotesLayoutVisible = false;
        if ((dirtyFlags & 0x21000L) != 0) {
            // The notes layout gets the inverse of the cart-to-list flag; a null flag unboxes to
            // false, so notes become visible.
            subsNotesLayoutVisible = !ViewDataBinding.safeUnbox(isCartToListEnabled);
        }
        boolean shouldShowOffer = false;
        // Needs a view model; with none the offer stays hidden.
        if ((dirtyFlags & 0x20028L) != 0 && viewModel != null) {
            // read viewModel.isToShowOfferText(product)
            shouldShowOffer = viewModel.isToShowOfferText(product);
        }
        boolean subsV2Enabled = false;
        // Example: preference set and isSubsV2Enabled TRUE gives true; preference set and
        // isSubsV2Enabled null gives false; preference unset skips the read entirely.
        if ((dirtyFlags & 0x800000L) != 0) {
            subsV2Enabled = ViewDataBinding.safeUnbox(isSubsV2Enabled);
        }
        boolean inEditMode = false;
        // Edit mode is read only when a view model exists; otherwise it counts as false.
        if ((dirtyFlags & 0x1100000L) != 0 && viewModel != null) {
            inEditMode = viewModel.isInEditMode();
        }
        boolean dividerVisible = false;
        boolean editActionsVisible = false;
        if ((dirtyFlags & 0x30028L) != 0) {
            // Example: no substitution prefs and not editing gives divider true, actions false;
            // prefs shown and not editing gives divider false, actions true; editing makes both
            // true.
            dividerVisible = notToShowSubstitutionAndPrefs || inEditMode;
            editActionsVisible = toShowSubstitutionAndPrefs || inEditMode;
        }

        java.lang.String substitutionText = null;
        java.lang.String substitutionTextNew = null;
        if ((dirtyFlags & 0x20030L) != 0) {
            // "change" wording only when a V2 preference is set and V2 substitutions are enabled
            boolean showChangeSubstitution = substitutionV2PreferenceSet && subsV2Enabled;
            if ((dirtyFlags & 0x20030L) != 0) {
                dirtyFlags |= showChangeSubstitution ? 0x28000000L : 0x14000000L;
            }
            Resources tvSubstitutionResources = tvSubstitution.getResources();
            // Example: preference set but V2 disabled gives the plain substitution string; only
            // both true gives the change string.
            substitutionText = showChangeSubstitution ? tvSubstitutionResources.getString(R.string.cartv2_change_substitution) : tvSubstitutionResources.getString(R.string.cartv2_substitution);
            // The new label falls back to a different string than the old one, so the two labels
            // can read differently for the same product.
            substitutionTextNew = tvSubstitutionNew.getResources().getString(showChangeSubstitution ? R.string.cartv2_change_substitution : R.string.cartv2_substitution_label);
        }

        // Product-driven pass: descriptions, includes, image, stepper, notes text and all price
        // views.
        if ((dirtyFlags & 0x20020L) != 0) {
            // setContentDescription exists from API level 4, so the three spoken labels are set
            // only when the build SDK is at least that level.
            if (getBuildSdkInt() >= 4) {
                this.clPriceLayoutScp.setContentDescription(contentDescriptionPrice);
                this.flCartItemOverlay.setContentDescription(productDescription);
                this.tvCartMtoEdit.setContentDescription(contentDescriptionMtoEdit);
            }
            // The includes receive the same product now and bind it when executeBindingsOn runs at
            // the end of this pass.
            this.doNotSubstituteView.setProduct(product);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivCartProductImage, productImageUrl);
            this.scheduleAndSaveCtsView.setProduct(product);
            this.setSubstituteView.setProduct(product);
            // The stepper gets limits, current quantity or weight, display type, increment,
            // collapsed width, weight type and made-to-order settings from the same product
            // snapshot.
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepperQuantity, maxQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepperQuantity, qty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setWeight(this.stepperQuantity, productSelectedWeight);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxWeight(this.stepperQuantity, productMaxWeight);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setDisplayType(this.stepperQuantity, productDisplayType);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setWeightIncrement(this.stepperQuantity, productIncrementWeight);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepperQuantity, productDescription);
            com.dornerel.coreui.customviews.StepperViewV2Kt.setInitCollapsedWidth(this.stepperQuantity, initCollapsedWidth);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setWeightType(this.stepperQuantity, selectedWeightType);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setShowToast(this.stepperQuantity, showMtoToastMessage);
            this.stepperQuantity.setCanAddItem(canAddProductToMtoCart);
            this.stepperQuantity.setMadeToOrderProduct(productMadeToOrderProduct);
            // Both note views show the same text; which one appears is decided by the edit-action
            // visibility block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddNotes, editNoteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddNotes1, editNoteText);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAgeRestricted, productRestricted);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvApproxTitle, productShowApprox);
            // The description view is passed descriptionVisible, which is true only for a
            // non-empty description, before its text is set.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.tvCartDescription, descriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDescription, productDescription);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvCartMtoEdit, productMadeToOrderProduct);
            // The title price uses the total promotion amount with an empty unit; the each-price
            // below uses the per-unit amount with priceUnitWithSymbol.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvCartTitlePrice, productNetPromotionAmount, "", (boolean) false, null,(boolean) false,(boolean) false);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvEachPrice, showPriceEachScp);
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvEachPrice, productNetPromotionAmountPer, priceUnitWithSymbol, (boolean) false, null,(boolean) false,(boolean) false);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvProp, showProp65Icon);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvStrikePrice, strikeThroughPriceVisible);
            // Unlike the other price views, the strike-through price passes true flags plus
            // qtyMoreThanOne and shouldShowPerItemPrice to the adapter.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvStrikePrice, strikeThroughPriceText, priceUnitWithSymbol, (boolean) true, qtyMoreThanOne,(boolean) true,shouldShowPerItemPrice);
        }
        // The list layout follows the raw flag, and the notes layout follows its inverse from
        // above.
        if ((dirtyFlags & 0x21000L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.clSubsListLayout, isCartToListEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.clSubsNotesLayout, subsNotesLayoutVisible);
        }
        // Runs on product, view model, view model property or invalidateAll bits; dividers and
        // edit actions use the two combined values computed above.
        if ((dirtyFlags & 0x30028L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.dividerVline1, dividerVisible);
                CustomBindingAdaptersKt.setVisibility(this.dividerVline3, dividerVisible);
                CustomBindingAdaptersKt.setVisibility(this.dividerVline4, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvAddNotes, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvAddNotes1, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvRemove, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvSaveToList, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvSubstitution, editActionsVisible);
                CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionNew, editActionsVisible);
        }
        // All three includes share the same listener, so their clicks reach the same handler as
        // this row's.
        if ((dirtyFlags & 0x20040L) != 0) {
            this.doNotSubstituteView.setListener(listener);
            this.scheduleAndSaveCtsView.setListener(listener);
            this.setSubstituteView.setListener(listener);
        }
        // Only a full invalidation reaches this block: click listeners, button announcements and
        // the schedule-and-save feature flag are applied once, not on every setter.
        if ((dirtyFlags & 0x20000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.flCartItemOverlay, true);
            // The debouncer wraps the id-1 callback, so taps on the overlay open product details
            // through the view model.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.flCartItemOverlay, this.mCallback289);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView30, true);
            // The feature flag is read only here, so a change to it shows only after the next
            // invalidateAll.
            this.scheduleAndSaveCtsView.setSsCartVthree(UtilFeatureFlagRetriever.isSnsCartV3Enabled());
            // Note taps go through the instrumentation hook instead of the debouncer; ids 4 and 6
            // lead to the same listener action.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvAddNotes, mCallback292);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAddNotes, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvAddNotes1, mCallback294);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAddNotes1, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCartMtoEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMoreItems, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvProp, this.mCallback290);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvProp, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemove, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSaveToList, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSubstitution, this.mCallback291);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubstitution, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSubstitutionNew, this.mCallback293);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubstitutionNew, true);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            // The two option groups always get opposite values, except that a null flag is passed
            // as is to the without-ellipse group.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.groupCartOptionWithEllipse, cartOptionWithEllipseVisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.groupCartOptionWithoutEllipse, cartOptionWithoutEllipses);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            // Old and new substitution groups share one flag, so both show or hide together.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.groupSubstitution, subItemVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.groupSubstitutionNew, subItemVisibility);
        }
        if ((dirtyFlags & 0x20028L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offer, shouldShowOffer);
        }
        // Only the position bit or a full invalidation forwards the position to the
        // schedule-and-save include.
        if ((dirtyFlags & 0x20800L) != 0) {
            this.scheduleAndSaveCtsView.setPosition(position);
        }
        // The substitution include's own inputs are forwarded one by one, each under its own bit,
        // so a change to one doesn't rebind the others.
        if ((dirtyFlags & 0x20010L) != 0) {
            this.setSubstituteView.setIsSubsV2Enabled(isSubsV2Enabled);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.setSubstituteView.setSubItem(subItem);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            this.setSubstituteView.setSubItemPriceQty(subItemPriceQty);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            this.setSubstituteView.setPastChoiceVisibility(pastChoiceVisibility);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.setSubstituteView.setSubsBtnText(subsBtnText);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // The whole substitution include is shown or hidden here through its root view, not by
            // the include itself.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.setSubstituteView.getRoot(), editSubVisibility);
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // Texts are applied late, after product visibility, but from values computed in the
            // same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitution, substitutionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionNew, substitutionTextNew);
        }
        // Includes execute last so they bind the product, listener and other values pushed into
        // them earlier in this pass.
        executeBindingsOn(scheduleAndSaveCtsView);
        executeBindingsOn(setSubstituteView);
        executeBindingsOn(doNotSubstituteView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads fields at click time, not the values of the last binding pass, so a click after a
        // setter but before the rebind uses the new values.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

                // Without a view model a click on the item does nothing; the wine flag is computed
                // from the same product.
                if (viewModel != null) {
                    viewModel.openProductDetails(product, position, false, com.dornerel.mcommerce.android.model.ProductModelKt.isWineCartItem(product));
                }
                break;
            }
            case 2: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;

                com.gg.uma.base.listener.OnClick listener = mListener;

                // A null listener makes the click a no-op; the position argument is always 0 for
                // this action.
                if (listener != null) {
                        listener.onClick(product,0,"CARTV2_PROP_65_WARNING",callbackArg_0);
                }
                break;
            }
            case 3: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;

                com.gg.uma.base.listener.OnClick listener = mListener;

                // Sources 3 and 5 run the same action with position 0, so both substitution labels
                // behave identically.
                if (listener != null) {
                        listener.onClick(product,0,"CARTV2_SUBSTITUTION",callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;

                // Sources 4 and 6 both pass the current position, so either note view reports
                // which row was tapped.
                if (listener != null) {
                        listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 5: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;

                com.gg.uma.base.listener.OnClick listener = mListener;

                if (listener != null) {
                        // Same action as source 3, from the new substitution label.
                        listener.onClick(product,0,"CARTV2_SUBSTITUTION",callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;

                if (listener != null) {
                        // Same action as source 4, from the second note view.
                        listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doNotSubstituteView
        flag 1 (0x2L): scheduleAndSaveCtsView
        flag 2 (0x4L): setSubstituteView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): isSubsV2Enabled
        flag 5 (0x20L): product
        flag 6 (0x40L): listener
        flag 7 (0x80L): cartOptionWithoutEllipses
        flag 8 (0x100L): subItemVisibility
        flag 9 (0x200L): subItemPriceQty
        flag 10 (0x400L): subItem
        flag 11 (0x800L): position
        flag 12 (0x1000L): isCartToListEnabled
        flag 13 (0x2000L): editSubVisibility
        flag 14 (0x4000L): pastChoiceVisibility
        flag 15 (0x8000L): subsBtnText
        flag 16 (0x10000L): viewModel property change
        flag 17 (0x20000L): invalidateAll
    flag mapping end*/
}
