/*
 * Binds the cancellation-reasons screen to a cancel-subscription view model and uses a bit mask so
 * that each rebind touches only the views affected by a change. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind; the callbacks come from the view model's own
 * notifications and from its loading LiveData. executeBindings later snapshots and clears the
 * mask, reads the values it needs and pushes them into the reasons list, the next button, the
 * progress bar and the toolbar. Position and listener appear in no view; they are read only when
 * the next button is clicked, which forwards them with the view model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ReasonItem;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

/**
 * Implements the click callback interface so that the button's listener, mCallback590, routes back
 * into _internalCallbackOnClick.
 */
public class FragmentFpCancelReasonsBindingImpl extends FragmentFpCancelReasonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id, and each number is that view's
        // slot in the bindings array, after the seven tagged views at slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_title, 7);
        sViewsWithIds.put(R.id.tv_cancel_sub_text, 8);
        sViewsWithIds.put(R.id.line_view, 9);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback590;

    public FragmentFpCancelReasonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 to 6 are filled from layout tags and 7 to 9 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelReasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the loading LiveData and slot
        // 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.btnNext.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        this.rvCancelPlan.setTag(null);
        this.toolbarFp.setTag(null);
        this.tvPrimaryReasons.setTag(null);
        this.tvRewardsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback590 = new OnClickListener(this, 1);
        // Forces a first full bind; that bind also attaches the click listener, which only the
        // 0x40 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, because 0x40 is included in every
                // mask in executeBindings, so this one bit gives a complete rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the position and listener bits, which
            // trigger no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters; an unknown id returns false and leaves the state
        // unchanged, and a value of the wrong type for a known id makes the cast throw.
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
            // Bit 0x4 is in none of the masks in executeBindings, so a new position changes no
            // view; the value is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like the position bit, 0x8 updates no view; the new listener takes effect on the
            // next click because the click handler reads mListener then.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel) {
        // Registers the new view model as observed local field 1 before storing it, so its
        // property notifications arrive through onFieldChange with localFieldId 1.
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
        // localFieldId says which observed object changed; id 1 is registered in setViewModel and
        // id 0 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAPILoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        // Only field id 0 is handled here; it sets bit 0x1, which re-reads the loading flag and
        // updates the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        // Id 0 is a whole-object change and dirties everything that depends on the view model
        // (0x2). The other two ids narrow the rebind to the reasons list (0x10, under mask 0x52)
        // or to the next button (0x20, under mask 0x62).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1305) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock the setters use, so a bit set
            // after this point survives for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter running during the bind cannot swap objects
        // halfway through.
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        int viewModelBtnTextColor = 0;
        int viewModelTbBackground = 0;
        int viewModelFPHeaderTextStyle = 0;
        float viewModelTitleTextSize = 0;
        boolean viewModelConfirmCancelEnable = false;
        boolean viewModelIsAPILoading = false;
        LiveData<java.lang.Boolean> viewModelIsAPILoadingLiveData = null;
        int viewModelTbTitleTextColor = 0;
        Drawable viewModelTbNavigationIcon = null;
        java.util.List<ReasonItem> viewModelReasonsList = null;
        Drawable viewModelConfirmCancelEnableBtnBackground = null;
        boolean viewModelReasonsListSizeInt0 = false;
        int viewModelReasonsListSizeInt0ViewVISIBLEViewGONE = 0;

        // 0x73 is the union of every mask that depends on the view model; when only the position
        // or listener bits are set, no view-model getter is called.
        if ((dirtyFlags & 0x73L) != 0) {


            // The reasons list is re-read on a view-model swap (0x2), on its own field
            // notification (0x10) or on a full invalidate (0x40).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reasonsList
                        viewModelReasonsList = viewModel.getReasonsList();
                    }


                    // read viewModel.reasonsList != null && viewModel.reasonsList.size() > 0
                    viewModelReasonsListSizeInt0 = viewModelReasonsList != null && viewModelReasonsList.size() > 0;
                // Example: a list of three items makes the primary-reasons heading VISIBLE, while
                // a null view model, a null list or an empty list makes it GONE.
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelReasonsListSizeInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.reasonsList.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelReasonsListSizeInt0ViewVISIBLEViewGONE = ((viewModelReasonsListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One enable flag drives three button properties so they always agree. True gives the
            // fp_cta_bg background and green-tea text; false, including the default for a null
            // view model, gives the disabled background and white text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmCancelEnable
                        viewModelConfirmCancelEnable = viewModel.getConfirmCancelEnable();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelConfirmCancelEnable) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read viewModel.confirmCancelEnable ? @color/fresh_pass_color_green_tea : @color/white
                    viewModelBtnTextColor = ((viewModelConfirmCancelEnable) ? (getColorFromResource(btnNext, R.color.fresh_pass_color_green_tea)) : (getColorFromResource(btnNext, R.color.white)));


                    // read viewModel.confirmCancelEnable ? AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.fp_cta_bg) : AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.fp_cancel_disable_bg)
                    viewModelConfirmCancelEnableBtnBackground = ((viewModelConfirmCancelEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.fp_cta_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNext.getContext(), R.drawable.fp_cancel_disable_bg)));
            }
            // The loading state depends on the LiveData's value (0x1) as well as on which LiveData
            // the view model exposes (0x2).
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAPILoading()
                        viewModelIsAPILoadingLiveData = viewModel.isAPILoading();
                    }
                    // Observes the LiveData returned now as local field 0, so its later value
                    // changes come back through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewModelIsAPILoadingLiveData);
                    // safeUnbox turns a null value, or a missing LiveData, into false.
                    viewModelIsAPILoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingLiveData != null ? viewModelIsAPILoadingLiveData.getValue() : null);
            }
            // Toolbar and title styling is re-read only for a new view model or a full invalidate;
            // no field notification maps to this block.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tbBackground
                        viewModelTbBackground = viewModel.tbBackground();
                        // read viewModel.fPHeaderTextStyle
                        viewModelFPHeaderTextStyle = viewModel.fPHeaderTextStyle();
                        // read viewModel.tbNavigationIcon
                        viewModelTbNavigationIcon = viewModel.tbNavigationIcon();
                        // read viewModel.titleTextSize
                        viewModelTitleTextSize = viewModel.titleTextSize();
                        // read viewModel.tbTitleTextColor
                        viewModelTbTitleTextColor = viewModel.tbTitleTextColor();
                    }
            }
        }
        // The list goes to the shared RecyclerView helper as is, so a null list is passed through
        // when there is no view model.
        if ((dirtyFlags & 0x52L) != 0) {

            BaseObservableViewModel.setRecyclerViewProperties(this.rvCancelPlan, viewModelReasonsList);
            this.tvPrimaryReasons.setVisibility(viewModelReasonsListSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on a full invalidate; later rebinds do not need to
            // replace it because the callback reads the current fields at click time.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, mCallback590);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, viewModelConfirmCancelEnableBtnBackground);
            this.btnNext.setEnabled(viewModelConfirmCancelEnable);
            this.btnNext.setTextColor(viewModelBtnTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarFp, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTbBackground));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setCustomTypeFace(this.tvRewardsTitle, viewModelFPHeaderTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvRewardsTitle, viewModelTitleTextSize);
            this.tvRewardsTitle.setTextColor(viewModelTbTitleTextColor);
            // Toolbar navigation icons need API 21 or later; on older versions the icon is skipped
            // while the rest of the styling still applies.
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



        // With no listener the click does nothing. Otherwise a null position is unboxed to 0 and
        // sent with the current view model and the tag string for this button.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(viewModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "FP_NEXT_STEP_CANCEL" ,callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
