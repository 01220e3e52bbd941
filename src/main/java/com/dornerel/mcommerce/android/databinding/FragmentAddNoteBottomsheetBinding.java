/*
 * Holds the five id'd views of fragment_add_note_bottomsheet and one bindable text value, notes. A
 * subclass constructor hands the views in already cast. setNotes is left to that subclass, so it
 * can raise its dirty bit along with storing the value, while getNotes only reads the stored
 * field. The inflate and bind overloads pass this layout id to the library, using the default
 * component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for fragment_add_note_bottomsheet.
 */
public abstract class FragmentAddNoteBottomsheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final android.widget.TextView cartv2CountTxt;

  @NonNull
  public final android.widget.EditText cartv2EdtNotes;

  @NonNull
  public final android.widget.LinearLayout cartv2NotesLl;

  @NonNull
  public final android.widget.ImageView ivClose;

  @Bindable
  protected java.lang.String mNotes;

  @NonNull
  public final android.widget.Button addNoteSave;

  /**
   * Fields are assigned by name, so the statement order below does not matter. A subclass must
   * still pass the views in exactly this parameter order.
   */
  protected FragmentAddNoteBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cartv2CountTxt,
      android.widget.EditText cartv2EdtNotes,
      android.widget.LinearLayout cartv2NotesLl,
      android.widget.ImageView ivClose,
      android.widget.Button addNoteSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteSave = addNoteSave;
    this.cartv2CountTxt = cartv2CountTxt;
    this.cartv2EdtNotes = cartv2EdtNotes;
    this.cartv2NotesLl = cartv2NotesLl;
    this.ivClose = ivClose;
  }

  /**
   * Abstract so the implementing class can mark its notes bit dirty and request a rebind as well
   * as storing the value.
   */
  public abstract void setNotes(@Nullable java.lang.String notes);

  @Nullable
  public java.lang.String getNotes() {
    // Returns whatever setNotes last stored, including null, without touching the EditText.
    return mNotes;
  }

  @NonNull
  public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view types created here must match the field types, because the implementing constructor
    // casts each mapped view.
    return ViewDataBinding.<FragmentAddNoteBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_add_note_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNoteBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAddNoteBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_add_note_bottomsheet, null, false, component);
  }

  public static FragmentAddNoteBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNoteBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_add_note_bottomsheet and casts the found binding to this type.
    return (FragmentAddNoteBottomsheetBinding)bind(component, view, R.layout.fragment_add_note_bottomsheet);
  }
}
