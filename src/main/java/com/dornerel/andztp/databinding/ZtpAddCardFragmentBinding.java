/*
 * Typed access to the add-card layout: the concrete binding hands each tagged view to the
 * protected constructor, which stores it once in a final field that then keeps the same object for
 * the binding's life. The card view model sits in the bindable mViewModel, written through the
 * subclass's setViewModel and read back through getViewModel. The inflate and bind factories reach
 * the concrete class through the default component and the layout id.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.CardViewModel;

/** Binding for ztp_add_card_fragment: the card's five fields, their error labels, the terms and the add button. */
public abstract class ZtpAddCardFragmentBinding extends ViewDataBinding {
  @NonNull public final Button btnAddCard;
  @NonNull public final EditText edtCvv;
  @NonNull public final EditText edtExp;
  @NonNull public final EditText edtName;
  @NonNull public final EditText edtNum;
  @NonNull public final EditText edtZip;
  @NonNull public final TextView txtErrorCvv;
  @NonNull public final TextView txtErrorExp;
  @NonNull public final TextView txtErrorName;
  @NonNull public final TextView txtErrorNo;
  @NonNull public final TextView txtErrorZip;
  @NonNull public final TextView txtTerms;

  @Bindable
  protected CardViewModel mViewModel;

  protected ZtpAddCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCard, EditText edtCvv, EditText edtExp, EditText edtName, EditText edtNum, EditText edtZip,
      TextView txtErrorCvv, TextView txtErrorExp, TextView txtErrorName, TextView txtErrorNo, TextView txtErrorZip,
      TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.edtCvv = edtCvv;
    this.edtExp = edtExp;
    this.edtName = edtName;
    this.edtNum = edtNum;
    this.edtZip = edtZip;
    this.txtErrorCvv = txtErrorCvv;
    this.txtErrorExp = txtErrorExp;
    this.txtErrorName = txtErrorName;
    this.txtErrorNo = txtErrorNo;
    this.txtErrorZip = txtErrorZip;
    this.txtTerms = txtTerms;
  }

  public abstract void setViewModel(@Nullable CardViewModel viewModel);

  @Nullable
  public CardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal creates the concrete binding for this layout, already mapped to its views,
    // and the generic type makes the result this base type.
    return ViewDataBinding.<ZtpAddCardFragmentBinding>inflateInternal(inflater, R.layout.ztp_add_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZtpAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind finds the binding by layout id, so the view must be the root of a ztp_add_card_fragment
   * inflation.
   */
  public static ZtpAddCardFragmentBinding bind(@NonNull View view) {
    return (ZtpAddCardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_add_card_fragment);
  }
}
