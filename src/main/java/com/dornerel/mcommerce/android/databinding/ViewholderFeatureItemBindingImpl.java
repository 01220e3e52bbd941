/*
 * Binds a single button, the layout's root, to a feature item: its title, a background drawable
 * built from the item's color, and a start margin that depends on its position. Setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings reapplies only what those bits cover. A
 * click hands the model, position and title to the item click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderFeatureItemBindingImpl extends ViewholderFeatureItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the one binding slot holds the root button.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback40;

    public ViewholderFeatureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.btnRewards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of masks 0x9 and 0xa as well as 0x8 itself, so a full refresh rebinds text,
     * drawable and margin and attaches the click handler.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds mask 0xa, which recomputes the start margin.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no executeBindings mask; the listener is read only when the button is clicked.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    /**
     * Nothing here is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock so changes made during the pass are kept for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        java.lang.Integer position = mPosition;

        java.lang.String modelFeatureTitle = null;
        float viewIntentDimenUmaMarginNormalViewDimenNoMargin = 0;
        int modelBackgroundColor = 0;

        // A null model leaves the title null and the color 0, and both are still applied below.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.featureTitle
                    modelFeatureTitle = model.getFeatureTitle();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                }
        }
        // safeUnbox turns a null position into 0, so null and 0 both get uma_margin_normal;
        // position 3 gets no_margin.
        if ((dirtyFlags & 0xaL) != 0) {


                // read safeUnbox(position) == 0
                boolean positionInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
            // Sets 0x20 or 0x10 to record which margin branch was taken; neither bit is tested
            // again in this method.
            if((dirtyFlags & 0xaL) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (safeUnbox(position) == 0) ? @dimen/uma_margin_normal : @dimen/no_margin
                viewIntentDimenUmaMarginNormalViewDimenNoMargin = ((positionInt0) ? (btnRewards.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.uma_margin_normal)) : (btnRewards.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.no_margin)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.btnRewards, viewIntentDimenUmaMarginNormalViewDimenNoMargin);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setButtonDrawableImage(this.btnRewards, modelBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRewards, modelFeatureTitle);
        }
        // Only the full-refresh bit attaches mCallback40, because the callback reads the current
        // fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewards, mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener != null && model != null
        boolean itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = false;
        // model.featureTitle
        java.lang.String modelFeatureTitle = null;
        // model != null
        boolean modelJavaLangObjectNull = false;





        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = (itemClickListenerJavaLangObjectNull) && (modelJavaLangObjectNull);


        if (itemClickListenerJavaLangObjectNullModelJavaLangObjectNull) {


            // read model.featureTitle
            modelFeatureTitle = model.getFeatureTitle();
        }
        if(itemClickListenerJavaLangObjectNullModelJavaLangObjectNull) {
            itemClickListener.onClick(model, position, modelFeatureTitle, callbackArg_0);
        }
    }
}
