/*
 * Gives dialogfrag_otc a typed binding: public final fields hold its twelve views, mHandler holds
 * the click target, and static methods either inflate R.layout.dialogfrag_otc or wrap a view
 * already inflated from it. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with that layout id. Unless a component is passed, they
 * use DataBindingUtil's default component. A subclass supplies the views through the constructor
 * and implements setHandler; getHandler only reads mHandler back.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.OTCHandler;

/**
 * Base binding for dialogfrag_otc, the offer dialog with a count stepper. It exposes the texts the
 * dialog fills in, the count field with its decrease and increase views, and the continue and
 * no-thanks actions; the OTCHandler receives the clicks.
 */
public abstract class DialogfragOtcBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentTxt;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final Button continueButton;
    /**
     * The count can be typed as well as stepped, and nothing in this class reads, parses or limits
     * its text.
     */
    @NonNull
    public final EditText counterEdt;
    @NonNull
    public final TextView coveredTxt;
    @NonNull
    public final TextView decreTxt;
    @NonNull
    public final TextView increTxt;
    @NonNull
    public final TextView noThanksTxt;
    @NonNull
    public final TextView priceTxt;
    @NonNull
    public final TextView questionTxt;
    @NonNull
    public final TextView testTxt;
    @NonNull
    public final TextView vaccineType;

    /**
     * Holds the last handler passed to setHandler, including null.
     */
    @Bindable
    protected OTCHandler mHandler;

    /**
     * The parameters come in a different order from the field declarations, with closeBtn before
     * contentTxt. A subclass must pass views in this order, and because most of them are
     * TextViews, a swap still compiles but binds the wrong view.
     */
    protected DialogfragOtcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeBtn
        , TextView contentTxt
        , Button continueButton
        , EditText counterEdt
        , TextView coveredTxt
        , TextView decreTxt
        , TextView increTxt
        , TextView noThanksTxt
        , TextView priceTxt
        , TextView questionTxt
        , TextView testTxt
        , TextView vaccineType
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the layout's binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.contentTxt = contentTxt;
        this.continueButton = continueButton;
        this.counterEdt = counterEdt;
        this.coveredTxt = coveredTxt;
        this.decreTxt = decreTxt;
        this.increTxt = increTxt;
        this.noThanksTxt = noThanksTxt;
        this.priceTxt = priceTxt;
        this.questionTxt = questionTxt;
        this.testTxt = testTxt;
        this.vaccineType = vaccineType;
    }
    /**
     * Null is accepted, so a caller can clear the handler; getHandler then returns null.
     */
    public abstract void setHandler(@Nullable OTCHandler handler);

    @Nullable
    public OTCHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app installed one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<DialogfragOtcBinding>inflateInternal(inflater, R.layout.dialogfrag_otc, root, attachToRoot, component);
    }

    @NonNull
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument form inflates with no parent and attachToRoot false. The root's layout_
        // attributes from the XML are therefore not applied, and the view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogfragOtcBinding>inflateInternal(inflater, R.layout.dialogfrag_otc, null, false, component);
    }

    public static DialogfragOtcBinding bind(@NonNull View view) {
        // Runs the same lookup as the deprecated overload, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogfragOtcBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (DialogfragOtcBinding)bind(component, view, R.layout.dialogfrag_otc);
    }
}
