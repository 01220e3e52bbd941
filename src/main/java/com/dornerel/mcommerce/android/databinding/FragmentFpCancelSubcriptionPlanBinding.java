/*
 * Declares the view fields and bindable variables of the cancel-subscription-plan layout, and the
 * static entry points that inflate or bind it. A subclass receives the views, already found,
 * through the constructor and implements the three setters; the getters return whatever those
 * setters stored. Each inflate overload ends in the data-binding library call for
 * R.layout.fragment_fp_cancel_subcription_plan, and each bind overload ends in a call for the same
 * layout. The default binding component is used when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelSubcriptionPlanBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final ConstraintLayout layoutMainFP;

    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final Toolbar toolbarFp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancelTitle;

    @NonNull
    public final EditText tvCommentsEditText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRewardsTitle;

    /**
     * Set only through the subclass setters, and read back by getPosition and by the click
     * handler.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected OnClick mListener;

    @Bindable
    protected FPCancelSubscriptionPlanViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass will register;
     * each final view field is assigned once here.
     */
    protected FragmentFpCancelSubcriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue, ConstraintLayout layoutMainFP, UMAProgressDialog progressBar,
         Toolbar toolbarFp, androidx.appcompat.widget.AppCompatTextView tvCancelTitle, EditText tvCommentsEditText, androidx.appcompat.widget.AppCompatTextView tvRewardsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.layoutMainFP = layoutMainFP;
        this.progressBar = progressBar;
        this.toolbarFp = toolbarFp;
        this.tvCancelTitle = tvCancelTitle;
        this.tvCommentsEditText = tvCommentsEditText;
        this.tvRewardsTitle = tvRewardsTitle;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setListener(@Nullable OnClick listener);

    public abstract void setViewModel(@Nullable FPCancelSubscriptionPlanViewModel viewModel);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public FPCancelSubscriptionPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpCancelSubcriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_subcription_plan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpCancelSubcriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_subcription_plan, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentFpCancelSubcriptionPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFpCancelSubcriptionPlanBinding)bind(component, view, R.layout.fragment_fp_cancel_subcription_plan);
    }
}
