/*
 * Binds a deals-links row: two buttons and two constraint layouts get click handlers that all
 * forward the clicked view and the current DealsLinksUiModel to one OnClick listener. setVariable
 * or the typed setters store the model and listener and set dirty bits. requestRebind then leads
 * to executeBindings, which reads and clears the bits. Only on the full-invalidation bit 0x4 does
 * it attach the four handlers through the AppDynamics instrumentation wrapper and set
 * accessibility descriptions. The handlers read mDealsLinksUiModel and mListener when a click
 * happens, so a later setter call changes click behaviour without re-attaching anything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderDealsLinksBindingImpl extends ViewholderDealsLinksBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the two title text views, which have ids but no binding expressions, binding slots
        // 5 and 6, so mapBindings puts them at bindings[5] and bindings[6] and the constructor
        // passes them last to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCategoriesLink, 5);
        sViewsWithIds.put(R.id.tvAllDealsLink, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each handler wraps this binding with a source id that _internalCallbackOnClick switches on:
     * 332 is id 4 on btnBrowseAllDeals, 331 is id 3 on clAllDealsLink, 330 is id 2 on
     * btnBrowseDealsCategory and 329 is id 1 on clCategoriesLink.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback332;
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback330;
    @Nullable
    private final android.view.View.OnClickListener mCallback329;

    public ViewholderDealsLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root at 0, the four clickable views at 1 to 4 and the two
        // id-only text views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderDealsLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because nothing here is watched for property changes; the
        // casts must match the slot order set by mapBindings and sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnBrowseAllDeals.setTag(null);
        this.btnBrowseDealsCategory.setTag(null);
        this.clAllDealsLink.setTag(null);
        this.clCategoriesLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback332 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback331 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback330 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback329 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called last so that the first binding pass sees bit 0x4 and attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with only 0x4, the
                // one bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model bit 0x1 or listener bit 0x2, counts as a pending
            // pass even though executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (380 == variableId) {
            setDealsLinksUiModel((com.gg.uma.feature.deals.uimodel.DealsLinksUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDealsLinksUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsLinksUiModel DealsLinksUiModel) {
        this.mDealsLinksUiModel = DealsLinksUiModel;
        synchronized(this) {
            // Bit 0x1 feeds no view in executeBindings; the new model is seen only by the click
            // handlers, which read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(380);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // A null listener is allowed and makes every click a no-op, because each click case checks
        // for null first.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits in one locked step, so a setter that runs during this
            // pass sets bits for the next pass and they are not lost.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x4L) != 0) {

            // Fixed pairing of views to source ids; changing it changes which case of
            // _internalCallbackOnClick handles a click, though all four cases do the same work.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnBrowseAllDeals, mCallback332);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnBrowseDealsCategory, mCallback330);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clAllDealsLink, mCallback331);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clCategoriesLink, mCallback329);
            // Each description is a string resource with " button" appended; for a resource
            // reading "Browse all deals" the view is announced as "Browse all deals button".
            if (getBuildSdkInt() >= 4) {
            this.clAllDealsLink.setContentDescription(this.clAllDealsLink.getResources().getString(R.string.deals_browse_all_deals)+" button");
            this.clCategoriesLink.setContentDescription(this.clCategoriesLink.getResources().getString(R.string.deals_browse_by_category)+ " button");
            }
        }
    }
    /**
     * All four cases do the same: copy the model and listener into locals, then call
     * listener.onClick(view, model) only when the listener is non-null; the model may be null and
     * is passed unchanged, and an unknown source id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                        listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                        listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                        listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dealsLinksUiModel
                com.gg.uma.feature.deals.uimodel.DealsLinksUiModel dealsLinksUiModel = mDealsLinksUiModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                        listener.onClick(callbackArg_0, dealsLinksUiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsLinksUiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
