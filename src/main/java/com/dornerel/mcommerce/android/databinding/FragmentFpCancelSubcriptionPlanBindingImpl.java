/*
 * Binds the cancel-subscription-plan screen to its view model with a dirty-bit scheme. The bits
 * are 0x1 for the loading LiveData, 0x2 for the view model, 0x4 for position, 0x8 for listener and
 * 0x10 for a full invalidate. Setters and observer callbacks set bits and request a rebind;
 * executeBindings snapshots and clears them, then updates the progress bar and the toolbar title
 * styling. On a full invalidate it also attaches the continue-button click listener. A click
 * forwards the view model and the position to the listener along with this screen's tag string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentFpCancelSubcriptionPlanBindingImpl extends FragmentFpCancelSubcriptionPlanBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views without binding expressions are found by id and placed at slots 5 and 6, after
        // the five tagged views.
        sViewsWithIds.put(R.id.tv_cancel_title, 5);
        sViewsWithIds.put(R.id.tv_comments_edit_text, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public FragmentFpCancelSubcriptionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 come from layout tags, and 5 and 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelSubcriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the loading LiveData and 1 for the view model.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnContinue.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarFp.setTag(null);
        this.tvRewardsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks in executeBindings, so this bit alone yields a full
                // bind, and it is the only bit that attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, including bits for the position and
            // listener, which no view uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false without touching the state; these three ids and
        // setters are the same as in the reasons-screen binding.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x4 appears in no mask, so a new position schedules a rebind that updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel) {
        // Registering the view model as local field 1 first makes its later notifications land in
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAPILoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        // Only the whole-object notification (id 0) is handled; any other property id returns
        // false and dirties nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the setters' lock keeps a bit set during the bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        boolean viewModelIsAPILoading = false;
        LiveData<java.lang.Boolean> viewModelIsAPILoadingLiveData = null;
        int viewModelTbBackground = 0;
        float viewModelTitleTextSize = 0;
        int viewModelFPHeaderTextStyle = 0;
        int viewModelTbTitleTextColor = 0;
        android.graphics.drawable.Drawable viewModelTbNavigationIcon = null;

        // The outer and inner tests use the same 0x13 mask, so the loading read runs whenever any
        // work that depends on the view model is due.
        if ((dirtyFlags & 0x13L) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAPILoading()
                        viewModelIsAPILoadingLiveData = viewModel.isAPILoading();
                    }
                    // Observing this LiveData as field 0 brings its value changes back as bit 0x1,
                    // which re-runs only this read and the progress-bar update.
                    updateLiveDataRegistration(0, viewModelIsAPILoadingLiveData);
                    viewModelIsAPILoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingLiveData != null ? viewModelIsAPILoadingLiveData.getValue() : null);
            }
            // Example: a LiveData change alone (0x1) skips this block, since 0x1 & 0x12 is 0, and
            // the toolbar is left untouched. A new view model (0x2) re-reads all five values,
            // which stay 0 and null when it is null.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tbBackground
                        viewModelTbBackground = viewModel.tbBackground();
                        // read viewModel.titleTextSize
                        viewModelTitleTextSize = viewModel.titleTextSize();
                        // read viewModel.fPHeaderTextStyle
                        viewModelFPHeaderTextStyle = viewModel.fPHeaderTextStyle();
                        // read viewModel.tbTitleTextColor
                        viewModelTbTitleTextColor = viewModel.tbTitleTextColor();
                        // read viewModel.tbNavigationIcon
                        viewModelTbNavigationIcon = viewModel.tbNavigationIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full invalidate, because the callback reads the
            // current fields on each click.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback111);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoading);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarFp, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTbBackground));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setCustomTypeFace(this.tvRewardsTitle, viewModelFPHeaderTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvRewardsTitle, viewModelTitleTextSize);
            this.tvRewardsTitle.setTextColor(viewModelTbTitleTextColor);
            // The navigation icon is set only on API 21 or later; the other toolbar and title
            // updates run on any version.
            if (getBuildSdkInt() >= 21) {
                this.toolbarFp.setNavigationIcon(viewModelTbNavigationIcon);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // viewModel
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is ignored; otherwise a null position becomes 0 and the view
        // model is passed as it stands, even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(viewModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "FRESH_PASS_CANCEL" ,callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
