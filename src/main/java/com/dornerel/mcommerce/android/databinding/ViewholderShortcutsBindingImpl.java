/*
 * Binds a ShortcutsUiModel and an OnClick listener onto a shortcut card: title, icon, action
 * button, up to three product images and a count of further items. The setters store their value,
 * set a dirty bit and request a rebind. executeBindings later reads and clears those bits under
 * the instance lock and writes the affected views. Bit 0x4 comes from invalidateAll and also
 * triggers one-time setup of the two click relays and the card width. Clicks on the card and on
 * the button both arrive in _internalCallbackOnClick, which passes the clicked view and the
 * current model to the listener if one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderShortcutsBindingImpl extends ViewholderShortcutsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression but must still be reachable by id, mapped to
        // their slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold these id-only views, and slots 0 to 7 hold the tagged, bound views,
        // giving the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.shortcut_view, 8);
        sViewsWithIds.put(R.id.cl_images_row, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    /**
     * Click relay for the action button (shortcutBtn), created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback244;

    public ViewholderShortcutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderShortcutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot that mapBindings assigned, and the order must match the
        // ViewholderShortcutsBinding constructor parameters. The 0 is the count of observable
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tag slots free
        // once binding is set up.
        this.btnIrOne.setTag(null);
        this.btnIrThree.setTag(null);
        this.btnIrTwo.setTag(null);
        this.shortcutBtn.setTag(null);
        this.shortcutIcon.setTag(null);
        this.shortcutItem.setTag(null);
        this.shortcutTitle.setTag(null);
        this.tvMoreImagesCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback244 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any pending model or listener bits are replaced
                // by 0x4. Because 0x4 is included in the 0x5 mask, this still rebinds every
                // model-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 972 and 901 are the same ones passed to notifyPropertyChanged in setModel and
        // setListener. Any other id leaves variableSet false, so the caller can tell the variable
        // was not taken.
        if (972 == variableId) {
            setModel((com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel) variable);
        }
        else if (901 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel Model) {
        // Only the flag update is locked. The field itself is written before the lock is taken.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requestRebind schedules executeBindings rather than
        // binding at once.
        notifyPropertyChanged(972);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 is tested by no branch in executeBindings, so no view changes here. The new
        // listener takes effect because each click reads mListener at that moment.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(901);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags together means a setter called during this pass sets
        // fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps every view in this pass bound to the same model and
        // listener.
        com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
        java.lang.Integer modelShortcutIcon = null;
        int modelTotalProductCountSafeUnbox = 0;
        boolean modelShopYourLastSearch = false;
        java.lang.String modelShortcutType = null;
        java.lang.String modelShortcutActionButtonDescription = null;
        android.text.TextUtils.TruncateAt modelShopYourLastSearchTextUtilsTruncateAtMiddleTextUtilsTruncateAtEND = null;
        java.lang.Integer modelTotalProductCount = null;
        java.lang.String modelExtraProductCount = null;
        java.lang.String modelImageDescription0Int0 = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelImageUrl2Int2 = null;
        java.lang.String modelExtraProductCountItems = null;
        boolean modelTotalProductCountSafeUnboxInt3 = false;
        java.lang.String modelImageDescription2Int2 = null;
        java.lang.String modelImageUrl0Int0 = null;
        int modelImageRowProductsSize = 0;
        java.lang.String modelImageUrl1Int1 = null;
        java.lang.String modelImageDescription1Int1 = null;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> modelImageRowProducts = null;
        java.lang.String modelButtonText = null;
        java.lang.String modelTitle = null;
        boolean modelImageRowProductsSizeInt0 = false;
        boolean modelImageRowProductsSizeInt1 = false;
        boolean modelImageRowProductsSizeInt2 = false;
        int modelImageRowProductsSizeInt0Int2Int4 = 0;

        // 0x5 combines the model bit (0x1) and the invalidate bit (0x4). With a null model every
        // local keeps its default, so texts and images get null, the three images and the count
        // are hidden, the title allows 4 lines and ellipsizes at the END.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    modelShortcutType = model.getShortcutType();
                    modelShortcutIcon = model.getShortcutIcon();
                    modelExtraProductCount = model.getExtraProductCount();
                    modelShortcutActionButtonDescription = model.getShortcutActionButtonDescription();
                    modelImageUrl0Int0 = model.imageUrl(0);
                    modelTotalProductCount = model.getTotalProductCount();
                    modelImageUrl2Int2 = model.imageUrl(2);
                    modelImageDescription2Int2 = model.imageDescription(2);
                    modelImageRowProducts = model.getImageRowProducts();
                    modelImageUrl1Int1 = model.imageUrl(1);
                    modelButtonText = model.getButtonText();
                    modelTitle = model.getTitle();
                    modelImageDescription1Int1 = model.imageDescription(1);
                    modelImageDescription0Int0 = model.imageDescription(0);
                }

                if (modelShortcutType != null) {
                    // The comparison ignores case, and a null shortcut type leaves the flag false.
                    modelShopYourLastSearch = modelShortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH");
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelShopYourLastSearch) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, an extra count of "5" becomes "5 items", which is used only as the
                // content description of the count view.
                modelExtraProductCountItems = modelExtraProductCount + " items";
                // safeUnbox turns a null total into 0, so the count view stays hidden.
                modelTotalProductCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelTotalProductCount);
                if (modelImageRowProducts != null) {
                    // A null product list counts as size 0, which hides all three images.
                    modelImageRowProductsSize = modelImageRowProducts.size();
                }

                // The last-search shortcut truncates its title in the MIDDLE, and every other type
                // truncates at the END.
                modelShopYourLastSearchTextUtilsTruncateAtMiddleTextUtilsTruncateAtEND = ((modelShopYourLastSearch) ? (android.text.TextUtils.TruncateAt.MIDDLE) : (android.text.TextUtils.TruncateAt.END));
                // Traced example: total 5 and two products give count shown, image one and two
                // visible, image three hidden.
                modelTotalProductCountSafeUnboxInt3 = (modelTotalProductCountSafeUnbox) > (3);
                modelImageRowProductsSizeInt0 = (modelImageRowProductsSize) > (0);
                modelImageRowProductsSizeInt2 = (modelImageRowProductsSize) > (2);
                modelImageRowProductsSizeInt1 = (modelImageRowProductsSize) > (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelImageRowProductsSizeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // two title lines when the image row is shown, four otherwise
                modelImageRowProductsSizeInt0Int2Int4 = ((modelImageRowProductsSizeInt0) ? (2) : (4));
        }
        // Each image slot gets its URL and visibility. A slot past the list size is hidden but
        // still gets whatever imageUrl returned for that index.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrOne, modelImageRowProductsSizeInt0);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrOne, modelImageUrl0Int0);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrThree, modelImageRowProductsSizeInt2);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrThree, modelImageUrl2Int2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrTwo, modelImageRowProductsSizeInt1);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrTwo, modelImageUrl1Int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutBtn, modelButtonText);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.shortcutIcon, modelShortcutIcon);
            this.shortcutTitle.setEllipsize(modelShopYourLastSearchTextUtilsTruncateAtMiddleTextUtilsTruncateAtEND);
            // The title gets 2 lines when at least one product image is shown and 4 when the image
            // row is empty.
            this.shortcutTitle.setMaxLines(modelImageRowProductsSizeInt0Int2Int4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutTitle, modelTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvMoreImagesCount, modelTotalProductCountSafeUnboxInt3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreImagesCount, modelExtraProductCount);
            // setContentDescription exists on View only from API level 4, so older builds skip
            // these descriptions.
            if (getBuildSdkInt() >= 4) {
                this.btnIrOne.setContentDescription(modelImageDescription0Int0);
                this.btnIrThree.setContentDescription(modelImageDescription2Int2);
                this.btnIrTwo.setContentDescription(modelImageDescription1Int1);
                this.shortcutBtn.setContentDescription(modelShortcutActionButtonDescription);
                this.tvMoreImagesCount.setContentDescription(modelExtraProductCountItems);
            }
        }
        // Runs only after invalidateAll, so the listeners and the width are set once rather than
        // on every model change.
        if ((0x4L & dirtyFlags) != 0) {
                InstrumentationCallbacks.setOnClickListenerCalled(this.shortcutBtn, mCallback244);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.shortcutBtn, false);
                InstrumentationCallbacks.setOnClickListenerCalled(this.shortcutItem, mCallback243);
                // The card width is derived from the device width reported by DisplayUtil when
                // this pass runs.
                com.gg.uma.databinding.DataBindingAdapter.setShortcutItemLayoutWidth(this.shortcutItem, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth(), true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the card and 2 is the button. Both call the same onClick, so the listener
        // tells them apart only by the view passed in. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // With no listener set, the click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // Same null check as the card click, so a button click before setListener does
                // nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
