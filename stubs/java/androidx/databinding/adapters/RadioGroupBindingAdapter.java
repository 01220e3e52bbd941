// Stands in for androidx.databinding's runtime (its RadioGroup adapters), written for this project.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** Checked button of RadioGroups, both ways. */
public class RadioGroupBindingAdapter {
  private RadioGroupBindingAdapter() {
  }

  /** One listener that calls the given one and then the two-way binding's. */
  public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
      final InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
      return;
    }
    view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (listener != null) {
          listener.onCheckedChanged(group, checkedId);
        }
        attrChange.onChange();
      }
    });
  }
}
