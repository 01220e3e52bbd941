/*
 * Declares the abstract binding for the communication_preferences layout, holding the eight views
 * it exposes and two bindable variables, a fragment and a view model, whose setters a subclass
 * implements. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones that take it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment;
import com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel;

public abstract class CommunicationPreferencesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SwitchCompat groceryDeliverySwitch;
    @NonNull
    public final SwitchCompat j4URecallsSwitch;
    @NonNull
    public final SwitchCompat j4USwitch;
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final ScrollView scrollbarCommunicationPreferences;
    @NonNull
    public final Toolbar toolbarCommunicationPreferences;
    @NonNull
    public final AppCompatTextView tvScanSetting;
    @NonNull
    public final SwitchCompat weeklySpecialsSwitch;
    // variables
    @Bindable
    protected CommunicationPreferencesFragment mFragment;
    /**
     * Both variables are protected so the subclass setters can store them; the getters only read
     * them back, returning null before a setter runs.
     */
    @Bindable
    protected CommunicationPreferencesViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed slots the subclass registers; the
     * views arrive already cast from the inflated layout.
     */
    protected CommunicationPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat groceryDeliverySwitch
        , SwitchCompat j4URecallsSwitch
        , SwitchCompat j4USwitch
        , SwitchCompat pushSwitch
        , ScrollView scrollbarCommunicationPreferences
        , Toolbar toolbarCommunicationPreferences
        , AppCompatTextView tvScanSetting
        , SwitchCompat weeklySpecialsSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groceryDeliverySwitch = groceryDeliverySwitch;
        this.j4URecallsSwitch = j4URecallsSwitch;
        this.j4USwitch = j4USwitch;
        this.pushSwitch = pushSwitch;
        this.scrollbarCommunicationPreferences = scrollbarCommunicationPreferences;
        this.toolbarCommunicationPreferences = toolbarCommunicationPreferences;
        this.tvScanSetting = tvScanSetting;
        this.weeklySpecialsSwitch = weeklySpecialsSwitch;
    }

    /**
     * The subclass supplies the setter so it can store and register the variable and schedule a
     * rebind; getFragment just returns the stored field.
     */
    public abstract void setFragment(@Nullable CommunicationPreferencesFragment Fragment);

    @Nullable
    public CommunicationPreferencesFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable CommunicationPreferencesViewModel ViewModel);

    @Nullable
    public CommunicationPreferencesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.communication_preferences into root, attaching only
        // when attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<CommunicationPreferencesBinding>inflateInternal(inflater, R.layout.communication_preferences, root, attachToRoot, component);
    }

    @NonNull
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<CommunicationPreferencesBinding>inflateInternal(inflater, R.layout.communication_preferences, null, false, component);
    }

    public static CommunicationPreferencesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunicationPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a communication_preferences layout, and the cast assumes
        // the binding found for it is of this type.
        return (CommunicationPreferencesBinding)bind(component, view, R.layout.communication_preferences);
    }

}
