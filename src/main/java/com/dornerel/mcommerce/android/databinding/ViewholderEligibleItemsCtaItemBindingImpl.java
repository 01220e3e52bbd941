/*
 * Binds the eligible-items row. It finds the views, keeps a bit mask of changed variables and, in
 * executeBindings, updates only the views whose inputs changed. The setters for isForShoppingList
 * and modelData set their bit and request a rebind. Position and clickListener are only stored,
 * and no expression in executeBindings reads them. isForShoppingList switches between two sets of
 * views, and modelData.expanded picks the accessibility text of the two arrow icons. The
 * foreground colour is applied only on a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.mylist.utils.MyListPDSColorUtils;
import com.dornerel.mcommerce.android.R;

public class ViewholderEligibleItemsCtaItemBindingImpl extends ViewholderEligibleItemsCtaItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id at these slots of the
        // bindings array: the recycler view at 7 and the separator at 8. Slots 0 to 6 are filled
        // from views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eligibleItemsRecyclerView, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    public ViewholderEligibleItemsCtaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, matching the highest index used in sViewsWithIds and in the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderEligibleItemsCtaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these seven views, which frees the
        // tag slot once the views are mapped.
        this.eligibleItems.setTag(null);
        this.icDown.setTag(null);
        this.llEligibleItems.setTag(null);
        this.llIcDown.setTag(null);
        this.llTvCategoryItemTitle.setTag(null);
        this.newEligibleItemsLayout.setTag(null);
        this.tvCategoryItemTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so every view receives its values even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to only the full-refresh bit 0x10, replacing the all-ones start
                // value. Every block in executeBindings tests a mask that contains 0x10 (0x12,
                // 0x14 or 0x10), so all views are refreshed.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the numeric variable id to the typed setter. Ids this layout does not
        // declare return false, which tells the caller the variable was ignored. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (795 == variableId) {
            setIsForShoppingList((Boolean) variable);
        }
        else if (980 == variableId) {
            setModelData((com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel) variable);
        }
        else if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setIsForShoppingList(@Nullable Boolean IsForShoppingList) {
        this.mIsForShoppingList = IsForShoppingList;
        synchronized(this) {
            // Bit 0x2 marks isForShoppingList as changed. notifyPropertyChanged informs observers
            // of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }
    @Override
    public void setModelData(@Nullable com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            // Bit 0x4 marks modelData as changed. Setting the same object again still triggers a
            // rebind, because old and new values are never compared.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(980);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the shared mask under the lock. A setter that runs during this
            // pass then sets fresh bits, and its change is bound in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForShoppingList = mIsForShoppingList;
        com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel modelData = mModelData;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList = false;
        boolean modelDataExpanded = false;
        int isForShoppingListViewGONEViewVISIBLE = 0;
        int isForShoppingListViewVISIBLEViewGONE = 0;
        java.lang.String icDownContentDescription = null;
        java.lang.String llIcDownContentDescription = null;
        int colorForegroundPrimary = 0;
        // Runs on a full refresh or an isForShoppingList change. safeUnbox turns null into false.
        // For true, icDown and tvCategoryItemTitle become GONE while llEligibleItems and
        // newEligibleItemsLayout become VISIBLE; for false or null the two pairs swap.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(isForShoppingList)
                androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList = androidx.databinding.ViewDataBinding.safeUnbox(isForShoppingList);

                if((dirtyFlags & 0x12L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // read safeUnbox(isForShoppingList) ? View.VISIBLE : View.GONE
                isForShoppingListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(isForShoppingList) ? View.GONE : View.VISIBLE
                isForShoppingListViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsForShoppingList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null modelData, expanded stays false, so both icons describe the
                // collapsed state.
                if (modelData != null) {
                    // read modelData.expanded
                    modelDataExpanded = modelData.getExpanded();
                }

                if((dirtyFlags & 0x14L) != 0) {
                    if(modelDataExpanded) {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read (modelData.expanded ? @string/expanded_button : @string/collapsed_button) + "\n" + @string/double_tap_active
                icDownContentDescription = ((modelDataExpanded) ? (icDown.getResources().getString(R.string.expanded_button)) : (icDown.getResources().getString(R.string.collapsed_button))) + "\n" + icDown.getResources().getString(R.string.double_tap_active);
                // Each description is the expanded_button or collapsed_button string, then a
                // newline, then double_tap_active. Both icons get the same text, each read through
                // its own view's resources.
                llIcDownContentDescription = ((modelDataExpanded) ? (llIcDown.getResources().getString(R.string.expanded_button)) : (llIcDown.getResources().getString(R.string.collapsed_button))) + "\n" + llIcDown.getResources().getString(R.string.double_tap_active);
        }
        // The colour is read from MyListPDSColorUtils only on a full refresh, so a later change to
        // that static field reaches these views only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                // read MyListPDSColorUtils.colorForegroundPrimary
                colorForegroundPrimary = MyListPDSColorUtils.colorForegroundPrimary;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if (getBuildSdkInt() >= 4) {

                    this.icDown.setContentDescription(icDownContentDescription);
                    this.llIcDown.setContentDescription(llIcDownContentDescription);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.icDown.setVisibility(isForShoppingListViewGONEViewVISIBLE);
            this.llEligibleItems.setVisibility(isForShoppingListViewVISIBLEViewGONE);
            this.newEligibleItemsLayout.setVisibility(isForShoppingListViewVISIBLEViewGONE);
            this.tvCategoryItemTitle.setVisibility(isForShoppingListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // setImageTintList needs API 21. On older builds only the title text colour is
            // applied, and the icon keeps its default tint.
            if (getBuildSdkInt() >= 21) {

                    this.llIcDown.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorForegroundPrimary));
            }
            this.llTvCategoryItemTitle.setTextColor(colorForegroundPrimary);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows the mask to 0x10 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
