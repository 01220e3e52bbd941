/*
 * Binds a fragment layout with a back image, a header, a recycler list and an included sticky
 * call-to-action layout, whose progress flag and total count come from MyListToCartViewModel.
 * Setters and observed property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, pushes only the values whose
 * bits are set into the included binding, then runs that binding's own pass. A tap on the back
 * image goes through mCallback52 to _internalCallbackOnClick, which asks the hosting MainActivity
 * to go back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.ui.MainActivity;

/**
 * Six view slots: slot 0 is the root container and slot 1 the back image, which has no id entry
 * and is found through its binding tag. Slot 2 is the included sticky layout, and slots 3 to 5 are
 * looked up by id below.
 */
public class FragmentMyListToCartBindingImpl extends FragmentMyListToCartBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"ltc_sticky_cta"},
            new int[] {2},
            new int[] {R.layout.ltc_sticky_cta});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qcs_header, 3);
        sViewsWithIds.put(R.id.qc_title, 4);
        sViewsWithIds.put(R.id.mylist_to_cart_list, 5);
    }
    // listeners
    private final View.OnClickListener mCallback52;

    public FragmentMyListToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyListToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding) bindings[2]
            );
        this.qcsBack.setTag(null);
        this.qcsContainer.setTag(null);
        setContainedBinding(this.qcsStickyCta);
        // Tags the root with this binding so the binding can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with only the constant flag 0x80. That
        // flag still passes every mask in executeBindings, so the first pass wires the back view
        // and also pushes false and 0 to the sticky layout while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        qcsStickyCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if this binding or the included one has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qcsStickyCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its typed setter; an unknown id returns false so the caller can
        // tell nothing was set, and a value of the wrong type for a known id fails the cast.
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (686 == variableId) {
            setFragment((com.gg.uma.feature.mylist.fragment.MyListToCartFragment) variable);
        }
        else if (1000 == variableId) {
            setMyListToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Only stores the reference: no flag is marked, no rebind is requested, and
        // executeBindings never reads it.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mylist.fragment.MyListToCartFragment Fragment) {
        // executeBindings reads nothing from the fragment; the click handler reads mFragment at
        // tap time, so the fragment set most recently is the one used.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setMyListToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel MyListToCartViewModel) {
        // Observes the new view model under local field id 1 and stops observing the previous one,
        // so its property changes reach onChangeMyListToCartViewModel; passing null only stops
        // observing.
        updateRegistration(1, MyListToCartViewModel);
        this.mMyListToCartViewModel = MyListToCartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1000);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layout observes with the same lifecycle.
        qcsStickyCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeMyListToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) object, fieldId);
            case 2 :
                return onChangeQcsStickyCta((com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListToCartViewModel(com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel MyListToCartViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as replacing it (0x2).
        // Ids 1520 and 871 set the bits the flag mapping lists for showCtaProgress (0x20) and
        // itemsSelectedCount (0x40). Any other property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1520) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 871) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQcsStickyCta(com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding QcsStickyCta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemsSelectedCount = 0;
        com.gg.uma.feature.mylist.fragment.MyListToCartFragment fragment = mFragment;
        boolean ShowCtaProgress = false;
        com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel myListToCartViewModel = mMyListToCartViewModel;

        // 0xe2 is the union of the two inner masks, so the view model is read only when at least
        // one of its values will be pushed. Example: an itemsSelectedCount change sets 0x40; 0x40
        // & 0xc2 is non-zero, so the count is read, while 0x40 & 0xa2 is zero, so the progress
        // flag is neither read nor pushed.
        if ((dirtyFlags & 0xe2L) != 0) {


                if ((dirtyFlags & 0xc2L) != 0 && myListToCartViewModel != null) {
                    // read myListToCartViewModel.itemsSelectedCount
                    ItemsSelectedCount = myListToCartViewModel.getItemsSelectedCount();
                }
                if ((dirtyFlags & 0xa2L) != 0 && myListToCartViewModel != null) {
                    // read myListToCartViewModel.showCtaProgress
                    ShowCtaProgress = myListToCartViewModel.getShowCtaProgress();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.qcsBack.setContentDescription(qcsBack.getResources().getString(R.string.back_to_list));
            }
            // Hands the back view and mCallback52 to the instrumentation hook; this is the only
            // place mCallback52 is attached.
            InstrumentationCallbacks.setOnClickListenerCalled(this.qcsBack, mCallback52);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                // api target 1

                this.qcsStickyCta.setShowCtaProgress(ShowCtaProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // api target 1

                this.qcsStickyCta.setTotalCount(ItemsSelectedCount);
        }
        // Runs the included binding's pending pass now, so the values just set on it are applied
        // in this same pass.
        executeBindingsOn(qcsStickyCta);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.gg.uma.feature.mylist.fragment.MyListToCartFragment fragment = mFragment;



        // The fragment is read once into a local, so a concurrent setFragment cannot swap it
        // between the null check and its use; sourceId is not checked because mCallback52, id 1,
        // is the only callback.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // A detached fragment returns a null activity and fails the instanceof test, so the
            // tap does nothing; the same happens when the host is not a MainActivity.
            MainActivity activity = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): myListToCartViewModel
        flag 2 (0x4L): qcsStickyCta
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): myListToCartViewModel.showCtaProgress
        flag 6 (0x40L): myListToCartViewModel.itemsSelectedCount
        flag 7 (0x80L): null
    flag mapping end*/
}
