/*
 * Connects the newer sign-in-to-continue layout to a SignInToContinueFragment and a
 * GuestModeViewModel, using six mapped view slots. Each setter stores its input, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings clears those bits and decides from them
 * whether to refresh the feature list, or on a full refresh also wire the sign-in button and title
 * announcement. Button taps are routed back through _internalCallbackOnClick to the view model's
 * onClick with the current fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentSignInToContinueNewBindingImpl extends FragmentSignInToContinueNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 belong to the root and the three views with cleared tags; the id-only views
        // follow, iv_back in slot 4 and title in slot 5, the reverse of the older layout's order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback411;

    public FragmentSignInToContinueNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two id-only entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInToContinueNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 reserves one observable registration slot, the one setViewModel fills as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags served only to let mapBindings find the views and are reset to null now that
        // fields refer to them.
        this.mboundView0.setTag(null);
        this.signinBtn.setTag(null);
        this.tvTitle.setTag(null);
        this.userFeatureList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback411 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a complete first pass, because a setter-only change never reaches the listener
        // setup guarded by bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-refresh bit 0x8, which by itself
                // passes both the 0x8 and 0x9 tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after any setter
            // or whole-object view model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False means the id belongs to no variable of this layout; a mismatched type under a
        // known id fails its cast.
        boolean variableSet = true;
        if (685 == variableId) {
            setFragement((com.gg.uma.feature.guestmode.ui.SignInToContinueFragment) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment Fragement) {
        // Sets bit 0x2, which no view update tests; the stored fragment matters only when a tap is
        // forwarded.
        this.mFragement = Fragement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(685);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel) {
        // The registration comes first so later change notifications from this object reach
        // onFieldChange; null unregisters the previous view model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change (BR._all) sets the view model bit and returns true; a single
            // named property change returns false and triggers nothing.
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets setters running during the update record new
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        java.util.List viewModelCards = null;
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;

        // 0x9 joins the view model bit 0x1 and full-refresh bit 0x8. For example flags 0x1 give
        // 0x1 & 0x9 = 0x1, so only the cards are refreshed, while flags 0x8 refresh everything.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null view model leaves viewModelCards null for the adapter call.
                if (viewModel != null) {
                    // read viewModel.cards
                    viewModelCards = viewModel.getCards();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.signinBtn, mCallback411);
            // Inside the full-refresh branch because neither the listener nor the announcement
            // depends on a variable.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setGuestModeItemListRecyclerViewProperties(this.userFeatureList, viewModelCards);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragement
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        // viewModel
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads locals so the null check and the call see the same view model. Without one the tap
        // is ignored, and a null fragment is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(fragement, 0, "GO_TO_SIGN_IN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragement
        flag 3 (0x8L): null
    flag mapping end*/
}
