/*
 * Binds a cart summary row. Values from CartSummaryV2UiModel become the item price, the tax total
 * and the savings texts. The included trash-and-move layout receives the OnClick listener, and
 * taps on infoImg reach that same listener. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and redoes only the view work the bits select. The included binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one, so the two stay
 * in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.ExtensionsKt;

/**
 * Implements OnClickListener.Listener so that mCallback410 can route a click back into
 * _internalCallbackOnClick.
 */
public class ViewholderCartSummaryV2BindingImpl extends ViewholderCartSummaryV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 7 under the root holds
     * layout_trash_and_move_all_to_list.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots 8 to 20 in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and never replaced, so it only needs
     * attaching on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback410;

    public ViewholderCartSummaryV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Fills 21 slots, 0 to 20, from view tags, the include table and the id table; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }
    private ViewholderCartSummaryV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the lookup tags that mapBindings read on the views that carry bindings.
        this.infoImg.setTag(null);
        // Makes this binding the parent of the included layout's binding.
        setContainedBinding(this.layoutTrashMoveAllToList);
        this.llCartSavings.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCartItemsPrice.setTag(null);
        this.tvEstimatedSavings.setTag(null);
        this.tvEstimatedSavingsValue.setTag(null);
        this.tvTaxTotal.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback410 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first
        // executeBindings does the full setup.
        invalidateAll();
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"layout_trash_and_move_all_to_list"},
            new int[] {7}, new int[] {R.layout.layout_trash_and_move_all_to_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCartItems, 8);
        sViewsWithIds.put(R.id.cart_tax_info, 9);
        sViewsWithIds.put(R.id.tv_est_tax, 10);
        sViewsWithIds.put(R.id.llCartTax, 11);
        sViewsWithIds.put(R.id.mp_and_wine_subtotal_divider, 12);
        sViewsWithIds.put(R.id.tvEstSubtotal, 13);
        sViewsWithIds.put(R.id.tvEstSubtotalValue, 14);
        sViewsWithIds.put(R.id.estSubtotalGroup, 15);
        sViewsWithIds.put(R.id.cl_payment_info, 16);
        sViewsWithIds.put(R.id.payment_divider, 17);
        sViewsWithIds.put(R.id.tvPaymentText, 18);
        sViewsWithIds.put(R.id.tvPaymentValue, 19);
        sViewsWithIds.put(R.id.tvPaymentDescription, 20);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full bind: it falls inside both the 0xc text mask and
                // the 0xa listener mask, and it is the only bit that attaches mCallback410.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, because this binding never sets the included
        // layout's views itself.
        layoutTrashMoveAllToList.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included binding still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTrashMoveAllToList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1066 and 201 are the only variables this binding accepts; any other id changes
        // nothing and returns false, so the caller can tell the variable is not supported.
        boolean variableSet = true;
        if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (201 == variableId) {
            setCartSummaryV2UiModel((com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 drives only the listener handed to the include; 0x2 & 0xc is 0, so the text
            // and visibility block is not redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }
    @Override
    public void setCartSummaryV2UiModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel CartSummaryV2UIModel) {
        this.mCartSummaryV2UiModel = CartSummaryV2UIModel;
        synchronized(this) {
            // Bit 0x4 selects the whole model block, so every text, label, visibility and text
            // appearance is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle.
        layoutTrashMoveAllToList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and is the only observed field, so any other id
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrashMoveAllToList((com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTrashMoveAllToList(com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding LayoutTrashMoveAllToList, int fieldId) {
        // Field id 0 means the whole included binding changed; this sets bit 0x1 and returns true
        // so that a rebind is scheduled, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setter that runs during this pass sets
        // fresh bits and so gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCartItemsPriceJavaLangObjectNullTvCartItemsPriceGetResourcesGetStringRCartv2Cartv2DollarCharSequence = null;
        boolean uiModelIsAnySavingsEnabled = false;
        int uiModelGetSavingsStylePring = 0;
        boolean uiModelGetEnableWYSIWYG1B = false;
        com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
        com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel cartSummaryV2UIModel = mCartSummaryV2UiModel;
        java.lang.String tvEstimatedSavingsValueJavaLangObjectEstimatedSavings = null;
        java.lang.String tvTaxTotalJavaLangObjectFormatPriceUiModelGetTaxTotalTvTaxTotalGetResourcesGetStringRCartv2Cartv2Dollar = null;
        java.lang.String uiModelGetEnableWYSIWYG1BTvEstimatedSavingsGetResourcesGetStringRStringEstimatedSavingCartv2Cartv2EstimatedSavings = null;
        java.lang.Double uiModelGetEstimatedSavings = null;
        java.lang.Double uiModelGetEstimatedClubCardSavings = null;
        // Mask 0xc holds on a model change (0x4) or a full invalidation (0x8).
        long dirtyFlagsFour = dirtyFlags & 0xcL;
        if (dirtyFlagsFour != 0) {
            java.lang.Double uiModelGetTaxTotal = null;
            java.lang.String uiModelGetCartItemsPrice = null;
            // With a null model every value keeps its default: the flags stay false, the style
            // stays 0, and the tax total and item price stay null, so the texts below are built
            // from those defaults.
            if (cartSummaryV2UIModel != null) {
                // read cartSummaryV2UIModel.anySavingsEnabled
                uiModelIsAnySavingsEnabled = cartSummaryV2UIModel.isAnySavingsEnabled();
                // read cartSummaryV2UIModel.savingsStyle
                uiModelGetSavingsStylePring = cartSummaryV2UIModel.getSavingsStyle();
                // read cartSummaryV2UIModel.enableWYSIWYG1B
                uiModelGetEnableWYSIWYG1B = cartSummaryV2UIModel.getEnableWYSIWYG1B();
                // read cartSummaryV2UIModel.taxTotal
                uiModelGetTaxTotal = cartSummaryV2UIModel.getTaxTotal();
                // read cartSummaryV2UIModel.cartItemsPrice
                uiModelGetCartItemsPrice = cartSummaryV2UIModel.getCartItemsPrice();
            } if (dirtyFlagsFour != 0) {
                // Widens only the local copy: 0xa0 when WYSIWYG is on and 0x50 when it is off, so
                // the checks below read just the savings figure that will be shown. For example,
                // enableWYSIWYG1B true gives 0xa0, which includes 0x20, so estimatedSavings is
                // read and estimatedClubCardSavings stays null.
                if(uiModelGetEnableWYSIWYG1B) dirtyFlags |= 0xa0L;
                else dirtyFlags |= 0x50L; 
            }
            // The savings label switches between estimated_saving and cartv2_estimated_savings on
            // the same flag that picks the figure.
            uiModelGetEnableWYSIWYG1BTvEstimatedSavingsGetResourcesGetStringRStringEstimatedSavingCartv2Cartv2EstimatedSavings = tvEstimatedSavings.getResources().getString(uiModelGetEnableWYSIWYG1B ? R.string.estimated_saving : R.string.cartv2_estimated_savings);
            // The tax total goes through formatPrice before being placed into the cartv2_dollar
            // format string.
            java.lang.Object uiModelGetTaxTotalJavaLangObject[]= new java.lang.Object[] {ExtensionsKt.formatPrice(uiModelGetTaxTotal)};
            tvTaxTotalJavaLangObjectFormatPriceUiModelGetTaxTotalTvTaxTotalGetResourcesGetStringRCartv2Cartv2Dollar = java.lang.String.format(tvTaxTotal.getResources().getString(R.string.cartv2_dollar), uiModelGetTaxTotalJavaLangObject);
            // The item price is already a String and goes into cartv2_dollar without formatPrice.
            tvCartItemsPriceJavaLangObjectNullTvCartItemsPriceGetResourcesGetStringRCartv2Cartv2DollarCharSequence = java.lang.String.format(tvCartItemsPrice.getResources().getString(R.string.cartv2_dollar), uiModelGetCartItemsPrice);
        }
        // This bit is set only by the widening above, so it holds only when the model block ran
        // with WYSIWYG on.
        long dirtyFlagsFive = dirtyFlags & 0x20L;
        if (dirtyFlagsFive != 0) {
            if (cartSummaryV2UIModel != null) {
                // read cartSummaryV2UIModel.estimatedSavings
                uiModelGetEstimatedSavings = cartSummaryV2UIModel.getEstimatedSavings();
            }
        }
        // This is the mirror case, set only with WYSIWYG off; it reads the club card savings
        // instead.
        long dirtyFlagsFour_1 = dirtyFlags & 0x10L;
        if (dirtyFlagsFour_1 != 0) {
            if (cartSummaryV2UIModel != null) {
                // read cartSummaryV2UIModel.estimatedClubCardSavings
                uiModelGetEstimatedClubCardSavings = cartSummaryV2UIModel.getEstimatedClubCardSavings();
            }
        }
        long dirtyFlagsSix = dirtyFlags & 0xcL;
        if (dirtyFlagsSix != 0) {
            // Picks the figure read above; the figure that was not read is null but is never
            // chosen, since the same flag decides both steps.
            java.lang.Double displayObject = uiModelGetEnableWYSIWYG1B ? uiModelGetEstimatedSavings : uiModelGetEstimatedClubCardSavings;
            java.lang.Object formatPriceTvEstimatedSavingsValueParamDouble[]= new java.lang.Object[] {ExtensionsKt.formatPrice(displayObject)};
            // The savings value uses the cartv2_dollar_discount format rather than cartv2_dollar.
            tvEstimatedSavingsValueJavaLangObjectEstimatedSavings = java.lang.String.format(tvEstimatedSavingsValue.getResources().getString(R.string.cartv2_dollar_discount), formatPriceTvEstimatedSavingsValueParamDouble);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation; mCallback410 never changes, so it is handed to
            // infoImg through InstrumentationCallbacks only on a full rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(this.infoImg, mCallback410);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa reruns on a new listener (0x2) or a full invalidation (0x8); a model change
            // alone leaves the include's listener as it is.
            this.layoutTrashMoveAllToList.setListener(onClickListener);
        }
        if (dirtyFlagsFour != 0) {
            // The savings row follows enableWYSIWYG1B, while the savings label and value below
            // follow anySavingsEnabled.
            CustomBindingAdaptersKt.setVisibility(this.llCartSavings, uiModelGetEnableWYSIWYG1B);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartItemsPrice, tvCartItemsPriceJavaLangObjectNullTvCartItemsPriceGetResourcesGetStringRCartv2Cartv2DollarCharSequence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedSavings, uiModelGetEnableWYSIWYG1BTvEstimatedSavingsGetResourcesGetStringRStringEstimatedSavingCartv2Cartv2EstimatedSavings);
            CustomBindingAdaptersKt.setVisibility(this.tvEstimatedSavings, uiModelIsAnySavingsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedSavingsValue, tvEstimatedSavingsValueJavaLangObjectEstimatedSavings);
            CustomBindingAdaptersKt.setVisibility(this.tvEstimatedSavingsValue, uiModelIsAnySavingsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxTotal, tvTaxTotalJavaLangObjectFormatPriceUiModelGetTaxTotalTvTaxTotalGetResourcesGetStringRCartv2Cartv2Dollar);
            // The style is applied only on API 23 and up, where setTextAppearance takes just a
            // style id.
            if (getBuildSdkInt() >= 23) {
            this.tvEstimatedSavings.setTextAppearance(uiModelGetSavingsStylePring);
            }
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(layoutTrashMoveAllToList);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Reads mOnClickListener once into a local; a tap with no listener set does nothing, and
        // otherwise the tapped view is passed with a null second argument.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {




            onClickListener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTrashMoveAllToList
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): cartSummaryV2UIModel
        flag 3 (0x8L): null
        flag 4 (0x10L): cartSummaryV2UIModel.enableWYSIWYG1B ? ... : ...
        flag 5 (0x20L): cartSummaryV2UIModel.enableWYSIWYG1B ? ... : ...
    flag mapping end*/
}
