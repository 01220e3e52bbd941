/*
 * Typed binding for the vaccine_time_slot row with two bound variables, a VaccinationTimeModel and
 * an Integer position. Subclasses implement the two setters, and the getters read back the
 * protected fields. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with the vaccine_time_slot layout id.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinationTimeModel;

/**
 * Base binding for vaccine_time_slot, one row of the vaccine time slot list. It exposes the row's
 * root, which the adapter selects and makes clickable, and holds the row's slot and position.
 */
public abstract class VaccineTimeSlotBinding extends ViewDataBinding {
    /**
     * Final, so it is set once in the constructor and never replaced.
     */
    @NonNull
    public final LinearLayout itemParentLayout;

    /**
     * Hold the last values passed to their setters, including null.
     */
    @Bindable
    protected VaccinationTimeModel mVaccineTimeSlotModel;
    @Bindable
    protected Integer mPosition;

    protected VaccineTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemParentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemParentLayout = itemParentLayout;
    }
    /**
     * Subclasses supply this setter; getVaccineTimeSlotModel only reads the field back and may
     * return null.
     */
    public abstract void setVaccineTimeSlotModel(@Nullable VaccinationTimeModel vaccineTimeSlotModel);

    @Nullable
    public VaccinationTimeModel getVaccineTimeSlotModel() {
        return mVaccineTimeSlotModel;
    }
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component through. root and attachToRoot keep LayoutInflater's
        // meaning, and a non-null root lends layout params even when the view is not attached.
        return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, root, attachToRoot, component);
    }

    @NonNull
    public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixed to no parent and no attaching, so the caller decides where the row goes.
        return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, null, false, component);
    }

    public static VaccineTimeSlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VaccineTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from vaccine_time_slot with the given component; the cast
        // narrows the library's ViewDataBinding result.
        return (VaccineTimeSlotBinding)bind(component, view, R.layout.vaccine_time_slot);
    }
}
