/*
 * Binds one category tile: each pass copies the tile image, name and accessibility text from the
 * zone model into the image view, text view and container. Setters store a variable, set its bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views whose bits are set. On the first bind it attaches
 * mCallback321 to the container. A click on the container reaches _internalCallbackOnClick, which
 * passes the view and the model current at that moment to the item click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemCategoryTilesItemBindingImpl extends ViewholderAemCategoryTilesItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card is found by id and placed in slot 3 of the bindings array; mapBindings is asked
        // for 4 slots, so the container, name and image fill slots 0 to 2.
        sViewsWithIds.put(R.id.card_aem_category, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback321;
    // dirty flags: 0x1 aemCategoryUiModel, 0x2 itemClickListener, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemCategoryTilesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemCategoryTilesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.aemCategoryContainer.setTag(null);
        this.aemCategoryName.setTag(null);
        this.ivAemCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback321 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, leaving only the initial-bind bit; both masks
                // tested in executeBindings (0x5 and 0x4) include it, so everything is bound
                // again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that are not listed return false, so callers can tell that the variable does not
        // belong to this layout; a value of the wrong type throws ClassCastException at the cast.
        if (58 == variableId) {
            setAemCategoryUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAemCategoryUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemCategoryUiModel) {
        // The field is stored before its bit is marked, so the next executeBindings reads the new
        // model; the views refresh later through requestRebind, not during this call.
        this.mAemCategoryUiModel = AemCategoryUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a setter that runs during the pass
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aemCategoryUiModelTileImage = null;
        java.lang.String aemCategoryUiModelAnnounceTileAsButton = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String aemCategoryUiModelTileName = null;

        // 0x5 means model (0x1) or initial bind (0x4): after setAemCategoryUiModel alone the flags
        // are 0x1, and 0x1 & 0x5 = 1, so all three values are read again; after
        // setItemClickListener alone, 0x2 & 0x5 = 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all three strings stay null, and null text, description and
                // image are pushed to the views.
                if (aemCategoryUiModel != null) {
                    // read aemCategoryUiModel.tileImage
                    aemCategoryUiModelTileImage = aemCategoryUiModel.getTileImage();
                    // read aemCategoryUiModel.announceTileAsButton()
                    aemCategoryUiModelAnnounceTileAsButton = aemCategoryUiModel.announceTileAsButton();
                    // read aemCategoryUiModel.tileName
                    aemCategoryUiModelTileName = aemCategoryUiModel.getTileName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.aemCategoryContainer.setContentDescription(aemCategoryUiModelAnnounceTileAsButton);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemCategoryName, aemCategoryUiModelTileName);
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivAemCategory, aemCategoryUiModelTileImage, null);
        }
        // The listener is attached only on the initial bind; changing mItemClickListener later
        // needs no rebind, because the callback reads the field when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.aemCategoryContainer, mCallback321);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // aemCategoryUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;



        // Both fields are read at click time: without a listener the click does nothing, and the
        // model passed on may be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onClick(callbackArg_0, aemCategoryUiModel);
        }
    }
}
