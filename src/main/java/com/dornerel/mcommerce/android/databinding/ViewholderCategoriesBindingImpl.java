/*
 * Binds a category row. CategoriesUiModel supplies the image (url plus resID), the name, the
 * count, the content description and whether the divider shows. A tap on the row sends the model,
 * the position and an empty key to the OnClick listener. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings attaches the click callback on a full
 * invalidation (0x8) and refreshes the views when the model changes or everything is invalidated
 * (mask 0x9).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements OnClickListener.Listener so that mCallback100 can pass taps back into
 * _internalCallbackOnClick.
 */
public class ViewholderCategoriesBindingImpl extends ViewholderCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public ViewholderCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Fills 6 slots: slot 0 is the root, slots 1 to 4 are found by tag, and slot 5 is
        // img_my_category_right_arrow from the id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.dividerCategories.setTag(null);
        this.imgMyCategoryImage.setTag(null);
        // The root takes both the taps and the content description, so it is kept as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyCategoryCount.setTag(null);
        this.tvMyCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Setting 0x8 starts both the click setup and the model pass.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_my_category_right_arrow, 5);
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 979, 1201 and 908 map to model, position and listener; any other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.CategoriesUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.CategoriesUiModel Model) {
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
            // Bit 0x2, like 0x4 for the listener, matches no mask in executeBindings; position and
            // listener are read only when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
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
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so setters called meanwhile get their own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerVisibility = 0;
        java.lang.String modelCategoryName = null;
        java.lang.String modelCount = null;
        java.lang.Integer modelResID = null;
        com.gg.uma.feature.deals.uimodel.CategoriesUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelUrl = null;
        java.lang.String modelContentDesc = null;

        long dirtyFlags2 = dirtyFlags & 0x9L;
        if (dirtyFlags2 != 0) {
            boolean modelDividerVisibility = false;
            // A null model leaves the url, name, count, resID and content description null and the
            // divider flag false.
            if (model != null) {
                // read model.url
                modelUrl = model.getUrl();
                // read model.dividerVisibility
                modelDividerVisibility = model.getDividerVisibility();
                // read model.categoryName
                modelCategoryName = model.getCategoryName();
                // read model.count
                modelCount = model.getCount();
                // read model.resID
                modelResID = model.getResID();
                // read model.contentDesc
                modelContentDesc = model.getContentDesc();
            }
        if(dirtyFlags2 != 0) {
            if(modelDividerVisibility) dirtyFlags |= 0x20L;
            else dirtyFlags |= 0x10L; 
        }
            // A true flag gives 0 (View.VISIBLE) and a false flag gives 8 (View.GONE), so a null
            // model hides the divider.
            dividerVisibility = modelDividerVisibility ? 0 : 8;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, because mCallback100 never changes after
            // construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback100);
        }
        if ((dirtyFlags2) != 0) {
            this.dividerCategories.setVisibility(dividerVisibility);
            // The url and the resID are passed to bindImage together.
            com.gg.uma.databinding.DataBindingAdapter.bindImage(this.imgMyCategoryImage, modelUrl, modelResID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryCount, modelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryName, modelCategoryName);
            if (getBuildSdkInt() >= 4) {
            // The row's content description comes from contentDesc rather than from the shown
            // name.
            this.mboundView0.setContentDescription(modelContentDesc);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.deals.uimodel.CategoriesUiModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;


        // A tap with no listener is ignored; otherwise the model, the position, an empty key and
        // the tapped view are passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(model, position, "", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.dividerVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.dividerVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
