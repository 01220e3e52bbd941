/*
 * Binds one recipe browse tile to a layout holding two alternative containers: a category
 * container with its own name and image, shown when the tile is in a bottom sheet, and a carousel
 * container with an aisle name and image, shown otherwise. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Both containers send clicks to the same item click listener
 * along with the current category model. Bit 0x20 is set only by invalidateAll, and it also drives
 * one-time work: attaching the click listeners and sizing the carousel container to the device
 * width.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderBrowseByRecipeItemBindingImpl extends ViewholderBrowseByRecipeItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id alone,
     * so mapBindings locates every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings fills a seven-slot array, indices 0 to 6, from the tagged views under root; the
     * private constructor then casts each slot to its view field.
     */
    public ViewholderBrowseByRecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout and slots 1 to 6 go to the superclass in the fixed order of
     * its view fields; invalidateAll runs last, so the first bind happens only after every field
     * and callback is assigned.
     */
    private ViewholderBrowseByRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.aemCategoryContainer.setTag(null);
        this.aemCategoryName.setTag(null);
        this.aisleCarouselContainer.setTag(null);
        this.ivAemCategory.setTag(null);
        this.ivBrowseAisle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Callback ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on:
        // 2 for the category container and 1 for the carousel container.
        mCallback41 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 alone instead of setting every variable bit; every mask in
     * executeBindings (0x2d, 0x24, 0x22, 0x20) includes 0x20, so all views still refresh. This
     * also overwrites the all-ones starting value of mDirtyFlags before the first bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means a bind is pending; the read takes the same lock that the setters and
     * executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for unknown ids; a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (328 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (792 == variableId) {
            setIsForBottomSheet((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setAemCategoryUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. Count sets 0x1, which only the carousel content
     * description depends on.
     */
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setIsForBottomSheet(@Nullable java.lang.Boolean IsForBottomSheet) {
        this.mIsForBottomSheet = IsForBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(792);
        super.requestRebind();
    }
    @Override
    public void setAemCategoryUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemCategoryUiModel) {
        this.mAemCategoryUiModel = AemCategoryUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no mask in executeBindings, because the listener is read only when a
     * click arrives, in _internalCallbackOnClick.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    /**
     * The bits are copied and zeroed under the lock, so a setter that runs during this pass sets a
     * fresh bit and causes another pass. The fields are read into locals once, so every view in
     * this pass sees the same values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.Boolean isForBottomSheet = mIsForBottomSheet;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String aemCategoryUiModelAnnounceTileAsButton = null;
        java.lang.String aemCategoryUiModelAnnounceTileAsButtonAemCategoryUiModelPos1Count = null;
        java.lang.String imageUrl = null;
        java.lang.String aemCategoryUiModelTileName = null;
        boolean isForBottomSheet_1 = false;
        int safeUnboxPos1 = 0;
        boolean isForBottomSheet1 = false;
        int safeUnboxCount = 0;

        // 0x2d is the union of count, category model, position and the full-invalidate bit, which
        // are all the inputs to the model-derived strings.
        if ((dirtyFlags & 0x2dL) != 0) {


            if ((dirtyFlags & 0x24L) != 0) {
                    if (aemCategoryUiModel != null) {
                        // read aemCategoryUiModel.announceTileAsButton()
                        aemCategoryUiModelAnnounceTileAsButton = aemCategoryUiModel.announceTileAsButton();
                    }
                }

            if ((dirtyFlags & 0x24L) != 0) {


                    if (aemCategoryUiModel != null) {
                        // read aemCategoryUiModel.getTileImage()
                        imageUrl = aemCategoryUiModel.getTileImage();
                    }
                    if (aemCategoryUiModel != null) {
                        // read aemCategoryUiModel.getTileName()
                        aemCategoryUiModelTileName = aemCategoryUiModel.getTileName();
                    }
                }

            // A null count or pos unboxes to 0, and the position is passed one higher. For
            // example, pos 2 and count 5 call announceTileAsButtonWithPosition(5, 3), and a null
            // pos passes 1.
            if ((dirtyFlags & 0x2dL) != 0) {
                        // read safeUnbox(count)
                        safeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
                        // read safeUnbox(pos) + 1
                        safeUnboxPos1 = androidx.databinding.ViewDataBinding.safeUnbox(pos) + 1;


                    if (aemCategoryUiModel != null) {
                        // read aemCategoryUiModel.announceTileAsButtonWithPosition(safeUnbox(count), safeUnbox(pos) + 1)
                        aemCategoryUiModelAnnounceTileAsButtonAemCategoryUiModelPos1Count = aemCategoryUiModel.announceTileAsButtonWithPosition(safeUnboxCount, safeUnboxPos1);
                    }
                }
        }
        // A null isForBottomSheet unboxes to false; isForBottomSheet1 is its negation, so the two
        // containers always receive opposite visibility values.
        if ((dirtyFlags & 0x22L) != 0) {

                // read safeUnbox(isForBottomSheet)
                isForBottomSheet_1 = androidx.databinding.ViewDataBinding.safeUnbox(isForBottomSheet);


                // read safeUnbox(!isForBottomSheet)
                isForBottomSheet1 = androidx.databinding.ViewDataBinding.safeUnbox((!isForBottomSheet_1));
            }
        if ((dirtyFlags & 0x22L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aemCategoryContainer, isForBottomSheet_1);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aisleCarouselContainer, isForBottomSheet1);
        }
        // Runs only after invalidateAll. The listeners are attached through
        // InstrumentationCallbacks rather than directly, and the carousel width is read from the
        // device width only here, so it changes only on another full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.aemCategoryContainer, mCallback42);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutWidth(this.aisleCarouselContainer, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth());
            InstrumentationCallbacks.setOnClickListenerCalled(this.aisleCarouselContainer, mCallback41);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The guard compares getBuildSdkInt against API level 4, where
            // View.setContentDescription first appeared.
            if (getBuildSdkInt() >= 4) {
                this.aemCategoryContainer.setContentDescription(aemCategoryUiModelAnnounceTileAsButton);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemCategoryName, aemCategoryUiModelTileName);
            // Both image views get the same URL and both name views get the same name, so
            // whichever container is visible shows the tile. A null model leaves all three values
            // null.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivAemCategory, imageUrl, null);
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivBrowseAisle, imageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aemCategoryUiModelTileName);
        }
        // This description uses the wider 0x2d mask because it depends on count and position as
        // well as on the model.
        if ((dirtyFlags & 0x2dL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(aemCategoryUiModelAnnounceTileAsButtonAemCategoryUiModelPos1Count);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases copy the fields to locals, so the null check and the call use the same
        // listener. Each passes the clicked view and the current model, which may be null, to
        // onClick. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // aemCategoryUiModel
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;

                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, aemCategoryUiModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // aemCategoryUiModel
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;

                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(callbackArg_0, aemCategoryUiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): isForBottomSheet
        flag 2 (0x4L): aemCategoryUiModel
        flag 3 (0x8L): pos
        flag 4 (0x10L): itemClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
