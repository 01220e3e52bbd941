// Stands in for androidx.databinding's runtime (its TextView adapters), written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** What the generated bindings write into TextViews, and read back from them. */
public class TextViewBindingAdapter {
  /** The watcher that setTextWatcher last added to each view (the view keeps it alive). */
  private static final Map<TextView, WeakReference<TextWatcher>> WATCHERS = new WeakHashMap<>();

  private TextViewBindingAdapter() {
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }

  /**
   * Sets the text unless the view already shows the same text, so a value written back by a
   * two-way binding does not reset the cursor.
   */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(old)) {
        return;
      }
    } else if (sameCharacters(text, old)) {
      return;
    }
    view.setText(text);
  }

  private static boolean sameCharacters(CharSequence a, CharSequence b) {
    if (a == null || b == null || a.length() != b.length()) {
      return false;
    }
    for (int i = 0; i < a.length(); i++) {
      if (a.charAt(i) != b.charAt(i)) {
        return false;
      }
    }
    return true;
  }

  /** The view's text as a String, what a two-way binding writes back. */
  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /** The size is in pixels. */
  public static void setTextSize(TextView view, float size) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  /** Replaces the view's length filter, keeping its other filters. */
  public static void setMaxLength(TextView view, int value) {
    List<InputFilter> filters = new ArrayList<>();
    for (InputFilter filter : view.getFilters()) {
      if (!(filter instanceof InputFilter.LengthFilter)) {
        filters.add(filter);
      }
    }
    filters.add(new InputFilter.LengthFilter(value));
    view.setFilters(filters.toArray(new InputFilter[0]));
  }

  public static void setDrawableStart(TextView view, Drawable drawable) {
    withIntrinsicBounds(drawable);
    Drawable[] d = view.getCompoundDrawablesRelative();
    view.setCompoundDrawablesRelative(drawable, d[1], d[2], d[3]);
  }

  public static void setDrawableEnd(TextView view, Drawable drawable) {
    withIntrinsicBounds(drawable);
    Drawable[] d = view.getCompoundDrawablesRelative();
    view.setCompoundDrawablesRelative(d[0], d[1], drawable, d[3]);
  }

  public static void setDrawableRight(TextView view, Drawable drawable) {
    withIntrinsicBounds(drawable);
    Drawable[] d = view.getCompoundDrawables();
    view.setCompoundDrawables(d[0], d[1], drawable, d[3]);
  }

  private static void withIntrinsicBounds(Drawable drawable) {
    if (drawable != null) {
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
  }

  /**
   * Puts one watcher on the view in place of the one set before: it calls the given callbacks and,
   * on every text change, the two-way binding's listener.
   */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after,
      final InverseBindingListener textAttrChanged) {
    TextWatcher watcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int newLength) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, newLength);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int oldLength, int count) {
          if (on != null) {
            on.onTextChanged(s, start, oldLength, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    WeakReference<TextWatcher> old;
    synchronized (WATCHERS) {
      old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, new WeakReference<>(watcher));
    }
    if (old != null && old.get() != null) {
      view.removeTextChangedListener(old.get());
    }
    if (watcher != null) {
      view.addTextChangedListener(watcher);
    }
  }
}
