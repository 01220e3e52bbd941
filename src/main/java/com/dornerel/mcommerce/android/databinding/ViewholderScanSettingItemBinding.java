/*
 * Declares the view fields and bindable variables of a scan-setting list row that has a switch, a
 * card and two text views, plus static factories that create a binding by inflating the layout or
 * by wrapping an existing view. Setters are abstract, so a subclass decides how each change
 * reaches the views, while the getters return the stored fields. Every inflate and bind overload
 * ends up with the same layout resource, and the overloads without a component use the default
 * data binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderScanSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchMaterial btnSettingSwitch;
    @NonNull
    public final CardView settingItemCardView;
    @NonNull
    public final AppCompatTextView tvScanSettingDesc;
    @NonNull
    public final AppCompatTextView tvScanSettingName;
    /**
     * These three fields are written by the subclass setters and returned by the getters; each is
     * null until its setter runs.
     */
    @Bindable
    protected ScanSettingItemUiModel mModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OnClick mListener;
    /**
     * The view references are final and set only here, so a binding always refers to the same four
     * views.
     */
    protected ViewholderScanSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial btnSettingSwitch,
        CardView settingItemCardView, AppCompatTextView tvScanSettingDesc, AppCompatTextView tvScanSettingName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSettingSwitch = btnSettingSwitch;
        this.settingItemCardView = settingItemCardView;
        this.tvScanSettingDesc = tvScanSettingDesc;
        this.tvScanSettingName = tvScanSettingName;
    }
    public abstract void setModel(@Nullable ScanSettingItemUiModel model);
    @Nullable
    public ScanSettingItemUiModel getModel() {
        return mModel;
    }
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setListener(@Nullable OnClick listener);
    @Nullable
    public OnClick getListener() {
        return mListener;
    }
    /**
     * Inflates under the given parent; attachToRoot decides whether the row is added to that
     * parent right away.
     */
    @NonNull
    public static ViewholderScanSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderScanSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderScanSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_scan_setting_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, by passing null and false to inflateInternal.
     */
    @NonNull
    public static ViewholderScanSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderScanSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderScanSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_scan_setting_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout; the overload below casts the result, so the
     * view is expected to come from viewholder_scan_setting_item.
     */
    public static ViewholderScanSettingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderScanSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderScanSettingItemBinding)bind(component, view, R.layout.viewholder_scan_setting_item);
    }
}
