/*
 * Binds the hub fragment layout to a HubViewModel and a HubOnClickListener. Setters and observed
 * property changes set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 marks the whole view
 * model, 0x2 the listener, 0x4 preferredStore, 0x8 loading, 0x10 pods, and 0x20 the one-time setup
 * of click listeners, ripples and the coupon text. Clicks on the store selector and on the coupon
 * text reach _internalCallbackOnClick with source ids 1 and 2, which forward to whatever listener
 * is set at click time.
 */
package com.dornerel.client.android.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;

public class FragmentHubLayoutBindingImpl extends FragmentHubLayoutBinding implements com.dornerel.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression. Each value is the view's slot in the
        // bindings array, placed after slots 0 to 4, which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.unavailable_header, 6);
        sViewsWithIds.put(R.id.unavailable_body, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dornerel.client.android.preferences.StoreSelector mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentHubLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 view slots. The private constructor then
        // casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHubLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, as local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.client.android.preferences.StoreSelector) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.text.setTag(null);
        // setRootTag ties this binding to root so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.client.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dornerel.client.android.generated.callback.OnClickListener(this, 2);
        // Seeds the dirty bits so the first executeBindings also runs the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x20 is set. Every group in
                // executeBindings tests a mask that contains 0x20 (0x29, 0x25, 0x31), so all views
                // still refresh on the next pass.
                mDirtyFlags = 0x20L;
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
        // Ids 256 and 28 are the binding-variable ids for listener and viewModel. Any other id
        // returns false, so a caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        // listener
        if (256 == variableId) {
            setListener((com.dornerel.client.android.ui.HubOnClickListener) variable);
        }
        // viewModel
        else if (28 == variableId) {
            setViewModel((com.dornerel.client.android.viewmodel.HubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dornerel.client.android.ui.HubOnClickListener Listener) {
        // Clicks read mListener directly, so a new listener takes effect on the next click without
        // waiting for a rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.client.android.viewmodel.HubViewModel ViewModel) {
        // Observes the new view model as local field 0, which routes its property-change
        // notifications into onFieldChange. Passing null stops observing the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.client.android.viewmodel.HubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.client.android.viewmodel.HubViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed. It marks the whole view model dirty (0x1), and
        // every read mask in executeBindings includes that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // preferredStore
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // loading
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // pods
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Changes that arrive during this pass then set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.client.android.ui.HubOnClickListener listener = mListener;
        boolean viewModelLoading = false;
        com.dornerel.client.android.viewmodel.HubViewModel viewModel = mViewModel;
        com.dornerel.client.android.model.Store viewModelPreferredStore = null;
        boolean safeUnboxViewModelLoading = false;
        java.util.List<com.dornerel.client.android.model.hub.HubItem> viewModelPods = null;

        // 0x3d is the union of the three read masks, so the view model is read only when one of
        // them matches.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Example: after setViewModel only 0x1 is set, and 0x1 & 0x29 is nonzero, so loading
            // is read. With a null view model, loading stays false and the recycler view's flag
            // becomes true.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                // read !viewModel.loading
                safeUnboxViewModelLoading = !viewModelLoading;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.preferredStore
                    viewModelPreferredStore = viewModel.getPreferredStore();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pods
                    viewModelPods = viewModel.getPods();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.dornerel.client.android.preferences.StoreSelector.setStoreForSelector(this.mboundView1, viewModelPreferredStore);
        }
        // Runs only after invalidateAll. Listeners, ripples and the coupon text are therefore set
        // once per full rebind, not on each property change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback3);
            // The string resource is parsed as HTML, so markup in it is rendered as styled text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, Html.fromHtml(this.text.getResources().getString(R.string.hub_coupons)));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.text, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.text, mCallback4);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.progressBar, viewModelLoading);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.recyclerView, safeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // viewModelPods stays null when the view model is null.
            com.dornerel.client.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelPods);
        }
    }
    /**
     * sourceId matches the id given to each wrapper in the constructor; an unknown id does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;
                // listener
                com.dornerel.client.android.ui.HubOnClickListener listener1 = mListener;


                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {


                    // Nothing happens on click while no listener is set.
                    listener1.onStoreLocatorOpened();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull2 = false;
                // listener
                com.dornerel.client.android.ui.HubOnClickListener listener2 = mListener;


                listenerJavaLangObjectNull2 = (listener2) != (null);
                if (listenerJavaLangObjectNull2) {


                    listener2.onJ4UOpened();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
