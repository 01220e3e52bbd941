package com.dornerel.client.android.viewmodel;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.coreui.adapter.BindableAdapter;
import com.dornerel.coreui.util.ExtensionsKt;

@Deprecated
public class BaseObservableViewModel extends ViewModel implements Observable {
  private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

  /**
   * Hook for subclasses; the base does nothing.
   */
  public void notifyVariables() {
    // do nothing by default
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback
      callback) {
    callbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback
      callback) {
    callbacks.remove(callback);
  }

  /**
   * Notifies listeners that all properties of this instance have changed.
   */
  void notifyChange() {
    // Field id 0 is the data-binding id for all properties, so every bound expression
    // re-evaluates.
    callbacks.notifyCallbacks(this, 0, null);
  }

  /**
   * Notifies listeners that a specific property has changed. The getter for the property
   * that changes should be marked with {@link Bindable} to generate a field in
   * <code>BR</code> to be used as <code>fieldId</code>.
   *
   * @param fieldId The generated BR id for the Bindable field.
   */
  public void notifyPropertyChanged(int fieldId) {
    callbacks.notifyCallbacks(this, fieldId, null);
  }

  protected String getString(int strKey) {
    return GlobalSettings.getSingleton().getAppContext().getString(strKey);
  }

  /**
   * set recyclerView properties
   */
  @BindingAdapter("data")
  public static <T> void setRecyclerViewProperties(
      RecyclerView recyclerView, T data) {

    // Null data is only logged, so the adapter keeps showing its previous items.
    if (data == null) {
      LogAdapter.verbose("DataBinding", "Data value set to the RecyclerView using dataBinding is Null.");
      return;
    }

    // Views without a BindableAdapter are ignored. The cast is unchecked, so data must match the
    // adapter's element type at runtime.
    if (recyclerView.getAdapter() instanceof BindableAdapter) {
      @SuppressWarnings("unchecked")
      BindableAdapter<T> adapter = (BindableAdapter<T>) recyclerView.getAdapter();
      adapter.setData(data);
    }
  }

  @BindingAdapter("rippleEnabled")
  public static void addRipple(View view, Boolean enabled) {
    // enabled is a boxed Boolean and is unboxed here, so a null binding value throws.
    if (enabled) {
      ExtensionsKt.addRipple(view);
    }
  }
}
