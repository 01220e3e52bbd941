// Stands in for androidx.databinding's runtime (its CompoundButton adapters), written for this project.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** Checked state of CompoundButtons, both ways. */
public class CompoundButtonBindingAdapter {
  private CompoundButtonBindingAdapter() {
  }

  /** Changes the state only when it differs, so no listener hears a change that is none. */
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }

  /** One listener that calls the given one and then the two-way binding's. */
  public static void setListeners(CompoundButton view,
      final CompoundButton.OnCheckedChangeListener listener,
      final InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
      return;
    }
    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
          listener.onCheckedChanged(buttonView, isChecked);
        }
        attrChange.onChange();
      }
    });
  }
}
