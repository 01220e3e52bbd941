/*
 * Binds a feature navigation row that shows a title, an item count badge and a start margin that
 * depends on the row's position, and forwards taps on the row to a click listener. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. The click
 * listener is never pushed into a view: _internalCallbackOnClick reads the current model, position
 * and listener when the tap happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor with source id
 * 1 routes row taps back to _internalCallbackOnClick.
 */
public class ViewholderFeatureNavigationItemWithCountBindingImpl extends ViewholderFeatureNavigationItemWithCountBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused for the life of the binding; executeBindings
     * attaches it only when the full-rebind bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback740;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFeatureNavigationItemWithCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, and slots 1
        // and 2 are the two text views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderFeatureNavigationItemWithCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnRewards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalItemCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback740 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind request so the first executeBindings fills every view and
        // attaches the click handling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 model, 0x2 position, 0x4 click listener and 0x8 full
                // rebind. Writing 0x8 alone is enough because every view-update branch tests a
                // mask that includes it (0x9, 0xa or 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that mDirtyFlags
            // holds before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching typed setter. An unknown id changes nothing
        // and returns false, and a value of the wrong type fails the cast with ClassCastException.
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
        // The field is assigned before the dirty bit is set, so any rebind triggered from here
        // already sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // This bit is recorded, but no branch of executeBindings tests 0x4 on its own.
            // Changing only the listener updates no views; the new listener simply takes effect at
            // the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the rebind
        // marks fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String modelFeatureTitle = null;
        int modelCount = 0;
        java.lang.String modelContentDescription = null;
        java.lang.String javaLangStringValueOfModelCount = null;
        boolean modelCountGreaterThanZero = false;

        // Runs on a model change or a full rebind. With a null model the count stays 0, so the
        // badge text becomes "0" and the badge is hidden. A count of 5 gives the text "5" and a
        // visible badge.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                    // read model.featureTitle
                    modelFeatureTitle = model.getFeatureTitle();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                }


                // read String.valueOf(model.count)
                javaLangStringValueOfModelCount = java.lang.String.valueOf(modelCount);
                // read model.count > 0
                modelCountGreaterThanZero = (modelCount) > (0);
        }
        float viewHolderFeatureNavigationItemWithCountDimensionNoMargin = 0;
        int positionInt0 = 0;
        boolean positionInt0Boolean0 = false;

        // Runs on a position change or a full rebind. A null position unboxes to 0 and is treated
        // like the first row. Position 0 picks uma_margin_normal as the start margin; position 3
        // picks no_margin.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(position)
                positionInt0 = ViewDataBinding.safeUnbox(position);
                // read safeUnbox(position) == (0)
                positionInt0Boolean0 = (positionInt0) == (0);
            // The 0x20 and 0x10 bits record which branch of the margin choice was taken; nothing
            // later in this method reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(positionInt0Boolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(position) == (0) ? @dimen/uma_margin_normal : @dimen/no_margin
                viewHolderFeatureNavigationItemWithCountDimensionNoMargin = positionInt0Boolean0 ? this.mboundView0.getResources().getDimension(R.dimen.uma_margin_normal) : this.mboundView0.getResources().getDimension(R.dimen.no_margin);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRewards, modelFeatureTitle);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvTotalItemCount, modelCountGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalItemCount, javaLangStringValueOfModelCount);
            // The content description is applied to the root only when getBuildSdkInt() is at
            // least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelContentDescription);
            }
        }
        // The margin is reapplied only for a position change or a full rebind, so a model-only
        // update keeps the current margin.
        if ((dirtyFlags & 0xaL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.mboundView0, viewHolderFeatureNavigationItemWithCountDimensionNoMargin);
        }
        // Click handling and the ripple are set once per full rebind; later model or position
        // updates do not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            // The root view and mCallback740 are handed to
            // InstrumentationCallbacks.setOnClickListenerCalled rather than to setOnClickListener
            // directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback740);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView0, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // model.featureTitle
        java.lang.String modelFeatureTitle = null;



        // Nothing happens unless both the listener and the model are set. Otherwise the listener
        // receives the model, the unboxed position, the model's current feature title and the
        // tapped view, all read at tap time rather than taken from the last rebind.
        if ((itemClickListener)!=null) {
            if ((model) != null) {
                modelFeatureTitle = model.getFeatureTitle();
                itemClickListener.onClick(model, position.intValue(), modelFeatureTitle, callbackArg_0);
            }
        }
    }
}
