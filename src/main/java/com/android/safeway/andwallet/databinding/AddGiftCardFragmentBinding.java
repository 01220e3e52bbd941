/*
 * Data binding base for the add_gift_card_fragment layout, holding final references to its header,
 * card number and PIN inputs with their inline errors, scan container, add button and keyboard
 * view. The concrete subclass finds these views and passes them through the constructor. The
 * inflate and bind overloads without a component fall back to DataBindingUtil.getDefaultComponent.
 * The overloads that take an explicit component go straight to ViewDataBinding with this layout's
 * id.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddGiftCardFragmentBinding extends ViewDataBinding {
    public final TextView addGiftCardHeader;
    public final ConstraintLayout addGiftCardInputLayout;
    public final ConstraintLayout bottomStickyLayout;
    public final Button btnAddCard;
    public final TextInputEditText cardNumberEditText;
    public final TextView cardNumberInlineError;
    public final TextInputLayout cardNumberInputLayout;
    public final TextInputEditText cardPinEditText;
    public final TextView cardPinInlineError;
    public final TextInputLayout cardPinInputLayout;
    public final FrameLayout cardScanContainer;
    public final TextView giftCardContent;
    public final TextView inlineError;
    public final ConstraintLayout inlineErrorLayout;
    public final View keyboard;

    protected AddGiftCardFragmentBinding(Object object, View view, int n, TextView addGiftCardHeader, ConstraintLayout addGiftCardInputLayout, ConstraintLayout bottomStickyLayout, Button btnAddCard, TextInputEditText cardNumberEditText, TextView cardNumberInlineError, TextInputLayout cardNumberInputLayout, TextInputEditText cardPinEditText, TextView cardPinInlineError, TextInputLayout cardPinInputLayout, FrameLayout cardScanContainer, TextView giftCardContent, TextView inlineError, ConstraintLayout inlineErrorLayout, View keyboard) {
        // n is the count of observable local fields passed to ViewDataBinding; the generated
        // implementation passes 0.
        super(object, view, n);
        this.addGiftCardHeader = addGiftCardHeader;
        this.addGiftCardInputLayout = addGiftCardInputLayout;
        this.bottomStickyLayout = bottomStickyLayout;
        this.btnAddCard = btnAddCard;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberInlineError = cardNumberInlineError;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.cardPinEditText = cardPinEditText;
        this.cardPinInlineError = cardPinInlineError;
        this.cardPinInputLayout = cardPinInputLayout;
        this.cardScanContainer = cardScanContainer;
        this.giftCardContent = giftCardContent;
        this.inlineError = inlineError;
        this.inlineErrorLayout = inlineErrorLayout;
        this.keyboard = keyboard;
    }

    /**
     * z is attachToParent: when true, the inflated root is added to viewGroup; in either case
     * viewGroup supplies the layout parameters.
     */
    public static AddGiftCardFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return AddGiftCardFragmentBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGiftCardFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object object) {
        // The cast holds because the binding class registered for this layout id extends this
        // type.
        return (AddGiftCardFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.add_gift_card_fragment, viewGroup, z, object);
    }

    public static AddGiftCardFragmentBinding inflate(LayoutInflater layoutInflater) {
        return AddGiftCardFragmentBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGiftCardFragmentBinding inflate(LayoutInflater layoutInflater, Object object) {
        // With no parent and no attachment, the root is returned detached, and XML layout
        // parameters on it are not resolved against a parent.
        return (AddGiftCardFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.add_gift_card_fragment, null, false, object);
    }

    public static AddGiftCardFragmentBinding bind(View view) {
        return AddGiftCardFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGiftCardFragmentBinding bind(View view, Object object) {
        // Uses ViewDataBinding's static bind with this layout id to attach a binding to an already
        // inflated view; its ViewDataBinding result is narrowed here.
        return (AddGiftCardFragmentBinding)AddGiftCardFragmentBinding.bind(object, view, R.layout.add_gift_card_fragment);
    }
}
