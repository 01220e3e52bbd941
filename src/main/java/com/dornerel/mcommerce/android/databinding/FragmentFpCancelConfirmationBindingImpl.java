/*
 * Binds the cancel-confirmation layout's views to a FPCancelSubscriptionPlanViewModel, a
 * phone-line UI model, a position and an OnClick listener. Each setter records a bit in
 * mDirtyFlags and requests a rebind, and onFieldChange does the same when the observed view model
 * or the included phone-line binding reports a change. executeBindings later takes and clears
 * those bits in one locked step. It reads only the view-model values whose bits are set and pushes
 * them into the toolbar, the title and the refund texts, while forwarding model, position and
 * listener to the included vipPhoneLine binding. A click on the browse button travels through
 * _internalCallbackOnClick to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implements OnClickListener.Listener so the single click callback created in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class FragmentFpCancelConfirmationBindingImpl extends FragmentFpCancelConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in the mapped bindings array; slot 0, the root, hosts the included
        // phone-line layout, which lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_fp_phone_line"},
            new int[] {7},
            new int[] {R.layout.viewholder_fp_phone_line});
        // Views that have an id but no bound expression are mapped by id into slots 8 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_title, 8);
        sViewsWithIds.put(R.id.tv_cancel_sub_text, 9);
        sViewsWithIds.put(R.id.line_view, 10);
        sViewsWithIds.put(R.id.tv_fp_cancel_if_you_change_your_mind, 11);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback103;

    /**
     * mapBindings walks the inflated tree once and returns the 12-slot array that the private
     * constructor casts into typed fields.
     */
    public FragmentFpCancelConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included vipPhoneLine binding and
        // 1 is the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[10]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ViewholderFpPhoneLineBinding) bindings[7]
            );
        // Tags on the bound views were needed only to locate them during mapping, so they are
        // cleared; the views in slots 8 to 11 were found by id and are not touched.
        this.btnGoToBrowse.setTag(null);
        this.layoutMainFP.setTag(null);
        this.toolbarFp.setTag(null);
        this.tvCancelDate.setTag(null);
        this.tvFpCancelNotEligibleForRefund.setTag(null);
        this.tvFpYourMemberShipActive.setTag(null);
        this.tvRewardsTitle.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.vipPhoneLine);
        setRootTag(root);
        // listeners
        mCallback103 = new OnClickListener(this, 1);
        // Starts from the invalidate-all bit alone, so the first executeBindings pass writes every
        // view and attaches the click callback.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80, which every mask in executeBindings includes, then invalidates
     * the included binding too and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        vipPhoneLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipPhoneLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((PhoneLineFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((FPCancelSubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only gates forwarding the model to vipPhoneLine; no view of this layout reads it
     * directly.
     */
    public void setModel(@Nullable PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x8 gates forwarding the position to vipPhoneLine; the click handler also reads
     * mPosition at click time.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x10 gates forwarding the listener to vipPhoneLine; the browse button reads mListener
     * when clicked, so there a new listener takes effect without a rebind.
     */
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FPCancelSubscriptionPlanViewModel ViewModel) {
        // updateRegistration moves observation from the previous view model to this one as local
        // field 1, so its later property notifications reach onFieldChange; bit 0x2 then makes
        // executeBindings reread all its values.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding so both observe under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipPhoneLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipPhoneLine((ViewholderFpPhoneLineBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((FPCancelSubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipPhoneLine(ViewholderFpPhoneLineBinding VipPhoneLine, int fieldId) {
        // Only field id 0 sets a bit here; any other id from the included binding is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as replacing the view model, so everything it feeds is reread;
     * the two named properties set narrower bits that refresh only the views depending on them.
     */
    private boolean onChangeViewModel(FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 682) {
            // fpUserEligibleForRefund
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 683) {
            // fpUserRenewalDate
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLineFPUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;
        FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        // Locals keep their defaults (null, 0, false) when the view model is null or its bits are
        // clear; with a null view model the refund text still resolves to the not-eligible string.
        String tvFpCancelNotEligibleForRefundJavaLangStringViewModelGetFpUserEligibleForRefundFpCancelEligibleForRefundFpCancelNotEligibleForRefund = null;
        float viewModelTitleTextSize = 0;
        String fpUserRenewalDateViewModelGetFpUserRenewalDate = null;
        int tbBackgroundViewModelTbBackground = 0;
        boolean viewModelGetFpUserEligibleForRefund = false;
        int viewModelFPHeaderTextStyle = 0;
        int viewModelTbTitleTextColor = 0;

        // 0xe2 combines the view-model, refund, renewal-date and invalidate-all bits, and each
        // inner mask narrows that. Example: a renewal-date notification sets 0x40, which passes
        // 0xe2 and 0xc2 but fails 0x82 and 0xa2, so only the date is reread and only
        // tvCancelDate's text is set.
        if ((dirtyFlags & 0xe2L) != 0) {
            // Toolbar background and title styling depend on the view model object itself, so a
            // single property notification does not reread them.
            if ((dirtyFlags & 0x82L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tbBackground
                    tbBackgroundViewModelTbBackground = viewModel.tbBackground();
                    // read viewModel.fPHeaderTextStyle
                    viewModelFPHeaderTextStyle = viewModel.fPHeaderTextStyle();
                    // read viewModel.titleTextSize
                    viewModelTitleTextSize = viewModel.titleTextSize();
                    // read viewModel.tbTitleTextColor
                    viewModelTbTitleTextColor = viewModel.tbTitleTextColor();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fpUserRenewalDate
                    fpUserRenewalDateViewModelGetFpUserRenewalDate = viewModel.getFpUserRenewalDate();
                }
            }
            // Example: an eligible value of true selects fp_cancel_eligible_for_refund and then
            // flips the flag to false for the visibility calls below; false selects the
            // not-eligible string and passes true.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fpUserEligibleForRefund
                    viewModelGetFpUserEligibleForRefund = viewModel.getFpUserEligibleForRefund();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelGetFpUserEligibleForRefund) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.fpUserEligibleForRefund ? @string/fp_cancel_eligible_for_refund : @string/fp_cancel_not_eligible_for_refund
                tvFpCancelNotEligibleForRefundJavaLangStringViewModelGetFpUserEligibleForRefundFpCancelEligibleForRefundFpCancelNotEligibleForRefund = ((viewModelGetFpUserEligibleForRefund) ? (tvFpCancelNotEligibleForRefund.getResources().getString(R.string.fp_cancel_eligible_for_refund)) : (tvFpCancelNotEligibleForRefund.getResources().getString(R.string.fp_cancel_not_eligible_for_refund)));
                // read !(viewModel.fpUserEligibleForRefund)
                viewModelGetFpUserEligibleForRefund = !viewModelGetFpUserEligibleForRefund;
            }
        }
        // Model, position and listener are forwarded only when their own bit or the invalidate-all
        // bit is set; the included binding applies them in its own pass.
        if ((dirtyFlags & 0x84L) != 0) {
            this.vipPhoneLine.setModel(model);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.vipPhoneLine.setPosition(position);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Converts the view model's color int into a drawable for the toolbar background.
            ViewBindingAdapter.setBackground(this.toolbarFp, Converters.convertColorToDrawable(tbBackgroundViewModelTbBackground));
            CustomBindingAdapters.setCustomTypeFace(this.tvRewardsTitle, viewModelFPHeaderTextStyle);
            TextViewBindingAdapter.setTextSize(this.tvRewardsTitle, viewModelTitleTextSize);
            this.tvRewardsTitle.setTextColor(viewModelTbTitleTextColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.vipPhoneLine.setListener(listener);
        }
        // The click callback is attached only on a full invalidation, since the same final
        // callback object is used for the binding's whole life.
        if ((dirtyFlags & 0x80L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGoToBrowse, mCallback103);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvCancelDate, fpUserRenewalDateViewModelGetFpUserRenewalDate);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both visibility calls receive the negated refund flag, so they get true when the
            // user is not eligible.
            CustomBindingAdaptersKt.setVisibility(this.tvCancelDate, viewModelGetFpUserEligibleForRefund);
            TextViewBindingAdapter.setText(this.tvFpCancelNotEligibleForRefund, tvFpCancelNotEligibleForRefundJavaLangStringViewModelGetFpUserEligibleForRefundFpCancelEligibleForRefundFpCancelNotEligibleForRefund);
            CustomBindingAdaptersKt.setVisibility(this.tvFpYourMemberShipActive, viewModelGetFpUserEligibleForRefund);
        }
        // Runs the included binding's pending work right after this binding's own, so the values
        // forwarded above are applied in this same pass.
        executeBindingsOn(vipPhoneLine);
    }
    /**
     * Handles the browse button click; sourceId is not checked because only callback 1 exists.
     * Fields are copied into locals first, and a null listener makes the click do nothing.
     * Otherwise the listener gets the view model, the position, the constant action string and the
     * clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // position
        Integer position = mPosition;
        // listener
        OnClick listener = mListener;
        // viewModel
        FPCancelSubscriptionPlanViewModel viewModel = mViewModel;

        // An unset position is passed as 0. The view model may be passed as null.
        if (listener != null) {
            listener.onClick(viewModel, ViewDataBinding.safeUnbox(position), "NAVIGATE_TO_HOME_SCREEN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipPhoneLine
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): position
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel.fpUserEligibleForRefund
        flag 6 (0x40L): viewModel.fpUserRenewalDate
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.fpUserEligibleForRefund is false
        flag 9 (0x200L): viewModel.fpUserEligibleForRefund is true
    flag mapping end*/
}
