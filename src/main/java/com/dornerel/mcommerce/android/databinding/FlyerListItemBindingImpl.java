/*
 * Binds a flyer list row to a FlyerListItemUIModel: the title and validity-date text go into two
 * text views and the flyer URL into the preview image. A click on the card is forwarded with the
 * model to an OnClick listener. Setters mark bits in mDirtyFlags, following the flag mapping at
 * the end of the class, and request a rebind. executeBindings snapshots and clears those bits,
 * then updates only the views whose bits are set. The click handler is attached on a full refresh
 * and reads the listener and model when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FlyerListItemBindingImpl extends FlyerListItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The Details layout is captured by its ID into slot 5 of the 6-slot array and is only
        // passed to the superclass.
        sViewsWithIds.put(R.id.Details, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public FlyerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlyerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slot 0 is the root, slot 1 the card, slot 2 the
        // preview image, slot 3 the title and slot 4 the expiry text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.ExpiresInTxt.setTag(null);
        this.FlyerPreview.setTag(null);
        this.FlyerTitle.setTag(null);
        this.item.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it lies inside the 0x5 mask for model values and
                // alone attaches the click listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any ID not matched below makes the method return false and leaves every field untouched.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel) variable);
        }
        else if (2 == variableId) {
            setFlipItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick FlipItemClickListener) {
        this.mFlipItemClickListener = FlipItemClickListener;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings; the listener still takes effect
            // because the click handler reads mFlipItemClickListener when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock, so a setter running during
        // the pass either is applied now or leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel model = mModel;
        com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
        java.lang.String modelDateValidStr = null;
        java.lang.String modelFlyerURL = null;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all three strings stay null, so both texts receive null and
                // the image adapter gets a null URL.
                if (model != null) {
                    // read model.dateValidStr
                    modelDateValidStr = model.getDateValidStr();
                    // read model.flyerURL
                    modelFlyerURL = model.getFlyerURL();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ExpiresInTxt, modelDateValidStr);
            com.gg.uma.databinding.DataBindingAdapter.bindFlippImageFromUrl(this.FlyerPreview, modelFlyerURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.FlyerTitle, modelTitle);
        }
        // This runs after construction or invalidateAll but not on model changes. For example,
        // dirtyFlags 0x1 & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            // The card gets mCallback5 through InstrumentationCallbacks.setOnClickListenerCalled
            // rather than through a direct setOnClickListener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.item, this.mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // flipItemClickListener
        com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
        // model
        com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel model = mModel;



        // A null listener drops the click; a null model is passed on unchanged.
        if (flipItemClickListener != null) {

            // The 0 and "Weekly Ad" arguments are the same for every row; only the model and the
            // clicked view vary.
            flipItemClickListener.onClick(model, 0, "Weekly Ad", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): flipItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
