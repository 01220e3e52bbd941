/*
 * Binds one item of the explore list: its image, its name, a new label, and a content description
 * on the root that includes the item's place in the list. Four setters each store a value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits and reruns only the
 * blocks whose mask covers a changed input. The root layout is the click target, and a click
 * passes the view and the current model to the listener. invalidateAll sets only 0x10, which every
 * mask includes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderBrowseExploreSectionItemBindingImpl extends ViewholderBrowseExploreSectionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback718;

    /**
     * Fills four slots from binding tags; the private constructor passes slots 1, 3 and 2 to the
     * superclass as the image, the new label and the name.
     */
    public ViewholderBrowseExploreSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseExploreSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivExploreItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLabel.setTag(null);
        this.textExploreItemName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback718 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Every mask in executeBindings (0x1b, 0x11, 0x10) contains 0x10, so this refreshes every view
     * and attaches the click listener; it also overwrites the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Four ids map to model, list position, listener and list size; any other id returns false,
     * and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel) variable);
        }
        else if (905 == variableId) {
            setListPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (906 == variableId) {
            setListSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListPosition(@Nullable java.lang.Integer ListPosition) {
        this.mListPosition = ListPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in no mask in executeBindings, because the listener is read only when a
     * click arrives.
     */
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
    public void setListSize(@Nullable java.lang.Integer ListSize) {
        this.mListSize = ListSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(906);
        super.requestRebind();
    }

    /**
     * The bits are copied and zeroed under the lock, so a setter that runs during this pass causes
     * another pass; the fields are read into locals once for a consistent snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model = mModel;
        java.lang.Integer listPosition = mListPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer listSize = mListSize;
        java.lang.String modelGetHaloImage = null;
        boolean modelGetNewLabel = false;
        java.lang.String stringValueModelContentDescriptionWithListSizeForDiscoverMoreListPositionListSize = null;
        java.lang.String modelGetName = null;
        int safeUnboxListPosition = 0;
        int safeUnboxListSize = 0;

        // 0x1b covers model, list position, list size and the full-invalidate bit, which are the
        // inputs to the root's content description.
        if ((dirtyFlags & 0x1bL) != 0) {

            // The image, new label and name depend only on the model. A null model leaves the
            // strings null and passes false to isVisible for the label.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (model != null) {
                        // read model.getNewLabel()
                        modelGetNewLabel = model.getNewLabel();
                    }
                    if (model != null) {
                        // read model.getHaloImage(false)
                        modelGetHaloImage = model.getHaloImage(false);
                    }
                    if (model != null) {
                        // read model.getName()
                        modelGetName = model.getName();
                    }
                }

            // A null position or size unboxes to 0 and is passed unchanged. For example, position
            // 2 and size 8 call contentDescriptionWithListSizeForDiscoverMore(2, 8).
            if ((dirtyFlags & 0x1bL) != 0) {
                        // read safeUnbox(listPosition)
                        safeUnboxListPosition = androidx.databinding.ViewDataBinding.safeUnbox(listPosition);
                        // read safeUnbox(listSize)
                        safeUnboxListSize = androidx.databinding.ViewDataBinding.safeUnbox(listSize);


                    if (model != null) {
                        // read model.contentDescriptionWithListSizeForDiscoverMore(safeUnbox(listPosition), safeUnbox(listSize))
                        stringValueModelContentDescriptionWithListSizeForDiscoverMoreListPositionListSize = model.contentDescriptionWithListSizeForDiscoverMore(safeUnboxListPosition, safeUnboxListSize);
                    }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivExploreItem, modelGetHaloImage);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.newLabel, modelGetNewLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExploreItemName, modelGetName);
        }
        // The guard compares getBuildSdkInt against API level 4, where View.setContentDescription
        // first appeared.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(stringValueModelContentDescriptionWithListSizeForDiscoverMoreListPositionListSize);
            }
        }
        // The root click listener is attached only on a full invalidate. Because it reads the
        // model and listener fields when a click arrives, later setter calls take effect without
        // reattaching it.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback718);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // This callback ignores sourceId and handles every click the same way. The fields were
        // copied to locals above so that the check and the call use the same listener. A null
        // listener makes the click do nothing, and a null model is passed as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listPosition
        flag 2 (0x4L): listener
        flag 3 (0x8L): listSize
        flag 4 (0x10L): null
    flag mapping end*/
}
