/*
 * Binds the deals banner row: it resolves three views from the inflated root, renders the banner's
 * deals count into the text view and the container's content description, and routes taps on the
 * container or the button to the bound OnClick listener with the current ui model. Setters record
 * changes as bits in mDirtyFlags (listener 0x1, uiModel 0x2, initial setup 0x4) and request a
 * rebind; executeBindings later consumes those bits and updates only the affected views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSeeAllDealsBannerBindingImpl extends ViewholderSeeAllDealsBannerBinding
        implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Two fixed callbacks created once: source id 2 is attached to ctaSeeAllDeals and id 1 to
     * clSeeAllDeals, and both end in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback29;

    public ViewholderSeeAllDealsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: index 0 is the container, 1 the text view, 2 the
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderSeeAllDealsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clSeeAllDeals.setTag(null);
        this.ctaSeeAllDeals.setTag(null);
        this.tvSeeAllDeals.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the setup bit so the first pass attaches click listeners and renders the count even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; the 0x6 mask in
                // executeBindings includes 0x4, so the count is still rendered on this pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the two that setListener and setUiModel notify, so
        // callers can tell an unknown variable apart.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        // The listener is read only at tap time, so bit 0x1 feeds no view update in
        // executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setUiModel(com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel UiModel) {
        // Bit 0x2 falls inside the 0x6 mask, so a new model re-renders both the text and the
        // content description.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter called during this pass
        // raises fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel uiModel = mUiModel;
        int androidxDatabindingViewDataBindingSafeUnboxUiModelGetDealsCount = 0;

        // Mask 0x6 is uiModel or setup. A null uiModel, or a null dealsCount turned into 0 by
        // safeUnbox, leaves the count at 0, so both adapters below receive 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (uiModel != null) {
                    // read uiModel.dealsCount
                    androidxDatabindingViewDataBindingSafeUnboxUiModelGetDealsCount = ViewDataBinding.safeUnbox(uiModel.getDealsCount());
                }
        }
        // Runs only on the setup pass: the callbacks are fixed objects that read mListener and
        // mUiModel when tapped, so they never need re-attaching after a setter.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clSeeAllDeals, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clSeeAllDeals, mCallback29);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ctaSeeAllDeals, mCallback30);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllDealsBannerContentDescription(this.clSeeAllDeals, androidxDatabindingViewDataBindingSafeUnboxUiModelGetDealsCount);
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllDealsBannerText(this.tvSeeAllDeals, androidxDatabindingViewDataBindingSafeUnboxUiModelGetDealsCount);
        }
    }

    /**
     * Source ids 1 and 2 both call listener.onClick(view, uiModel); a null listener makes the tap
     * do nothing, while a null uiModel is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
