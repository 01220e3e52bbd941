/*
 * Binds a substitution row layout to its data. Seven setters each store one value: a product, a
 * substitute cart item, a click listener, two Booleans or one of two strings. Each also marks its
 * own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under
 * the lock and updates only the views whose inputs changed, with bit 0x80 standing for a full
 * refresh. The edit group's visibility adapter receives true only when the product has its
 * substitution preference set and isSubsV2Enabled is true. Clicks on the root view and on the edit
 * button both end in the same listener call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutSetEditSubstitutionBindingImpl extends LayoutSetEditSubstitutionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by tag: iv_swap_icon is placed in slot 7 of the bindings
        // array built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_swap_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    /**
     * In executeBindings, mCallback205 is attached to the root view and mCallback206 to
     * btnEditSub.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback206;

    public LayoutSetEditSubstitutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array, so the count must be at least the highest index
        // used below (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSetEditSubstitutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observed fields; consistent with that, onFieldChange handles no ids and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each bound view's tag is cleared after lookup, and setRootTag then ties the root view to
        // this binding.
        this.btnEditSub.setTag(null);
        this.editSubGroup.setTag(null);
        this.ivSubProductImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPastChoice.setTag(null);
        this.tvSubDesc.setTag(null);
        this.tvSubTitlePrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The source ids 1 and 2 pick the case in _internalCallbackOnClick that handles the click.
        mCallback206 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x80 alone satisfies every input
                // mask tested in executeBindings (0x83, 0x90, 0xc0, 0x88, 0xa0 and 0x80).
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the setters update the same flags while holding it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without side effects.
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
        else if (1124 == variableId) {
            setPastChoiceVisibility((Boolean) variable);
        }
        else if (1732 == variableId) {
            setSubItem((com.dornerel.mcommerce.android.model.CartItem) variable);
        }
        else if (1733 == variableId) {
            setSubItemPriceQty((String) variable);
        }
        else if (1742 == variableId) {
            setSubsBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSubsV2Enabled(@Nullable Boolean IsSubsV2Enabled) {
        // Every setter keeps the same order: store the field, set its dirty bit under the lock,
        // notify observers of the variable id, then request a rebind. Setting the same value again
        // still triggers a rebind.
        this.mIsSubsV2Enabled = IsSubsV2Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(841);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setPastChoiceVisibility(@Nullable Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1124);
        super.requestRebind();
    }
    @Override
    public void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1732);
        super.requestRebind();
    }
    @Override
    public void setSubItemPriceQty(@Nullable String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1733);
        super.requestRebind();
    }
    @Override
    public void setSubsBtnText(@Nullable String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1742);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear in one locked step, so a setter running during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one set of values.
        java.lang.Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean pastChoiceVisibility = mPastChoiceVisibility;
        com.dornerel.mcommerce.android.model.CartItem subItem = mSubItem;
        boolean safeUnboxIsSubsV2Enabled = false;
        boolean editSubGroupVisibility = false;
        java.lang.String subItemProductimageUrl = null;
        java.lang.String subItemNameAndQuantity = mSubItemPriceQty;
        java.lang.String subsBtnText = mSubsBtnText;
        java.lang.String subItemName = null;
        boolean productisSubstitutionV2PreferenceSet = false;

        // 0x83 covers a full refresh, isSubsV2Enabled and product, which are the inputs of the
        // edit-group visibility. A null product leaves the preference flag false.
        if ((dirtyFlags & 0x83L) != 0) {



                if (product != null) {
                    // read product.isSubstitutionV2PreferenceSet()
                    productisSubstitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet();
                }
            // Records which branch of the visibility expression applies: 0x200 when the preference
            // is set, so isSubsV2Enabled must be unboxed; otherwise 0x100, where the result is
            // false without reading it.
            if((dirtyFlags & 0x83L) != 0) {
                if(productisSubstitutionV2PreferenceSet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x90 is a full refresh or a new subItem. A null subItem leaves the name and image URL
        // null, and they are passed to the views as null.
        if ((dirtyFlags & 0x90L) != 0) {



                if (subItem != null) {
                    // read subItem.name
                    subItemName = subItem.getName();
                    // read subItem.productimageUrl
                    subItemProductimageUrl = subItem.getImageUrl();
                }
        }

        // safeUnbox turns a null Boolean into false, so a null isSubsV2Enabled behaves like false.
        if ((dirtyFlags & 0x200L) != 0) {
                // read safeUnbox(isSubsV2Enabled)
                safeUnboxIsSubsV2Enabled = androidx.databinding.ViewDataBinding.safeUnbox(isSubsV2Enabled);
        }

        // Example: setting a product whose preference is set and isSubsV2Enabled TRUE gives flags
        // 0x3, then 0x203, and visibility true. With the preference unset, 0x100 is added instead
        // and visibility is false whatever isSubsV2Enabled holds.
        if ((dirtyFlags & 0x83L) != 0) {
                // read product.isSubstitutionV2PreferenceSet() ? safeUnbox(isSubsV2Enabled) : false
                editSubGroupVisibility = ((productisSubstitutionV2PreferenceSet) ? (safeUnboxIsSubsV2Enabled) : (false));
        }
        // Only on a full refresh: attach the debounced click handlers and apply the accessibility
        // and underline settings, none of which depend on a variable.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnEditSub, mCallback206);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnEditSub, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.btnEditSub, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView0, mCallback205);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubDesc, false);
        }
        // The button text is also used as the root's content description, which is set only on API
        // level 4 and above.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEditSub, subsBtnText);
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(subsBtnText);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editSubGroup, editSubGroupVisibility);
        }
        // The image URL and the name both come from the subItem read above.
        if ((dirtyFlags & 0x90L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubProductImage, subItemProductimageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDesc, subItemName);
        }
        // pastChoiceVisibility is passed through unchanged, including null.
        if ((dirtyFlags & 0x88L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.tvPastChoice, pastChoiceVisibility);
        }
        // 0xa0 is a full refresh or a call to setSubItemPriceQty.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitlePrice, subItemNameAndQuantity);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mProduct and mListener at click time, so they use the latest values even
        // before a rebind. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // product
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Position 0 and the tag string are fixed, so only the clicked view tells the
                    // root apart from the edit button.
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            case 2: {
                // product
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSubsV2Enabled
        flag 1 (0x2L): product
        flag 2 (0x4L): listener
        flag 3 (0x8L): pastChoiceVisibility
        flag 4 (0x10L): subItem
        flag 5 (0x20L): subItemPriceQty
        flag 6 (0x40L): subsBtnText
        flag 7 (0x80L): null
        flag 8 (0x100L): product.isSubstitutionV2PreferenceSet() ? safeUnbox(isSubsV2Enabled) : false
        flag 9 (0x200L): product.isSubstitutionV2PreferenceSet() ? safeUnbox(isSubsV2Enabled) : false
    flag mapping end*/
}
