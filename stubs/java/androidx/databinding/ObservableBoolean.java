// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

/** One observable boolean: set() with a new value notifies the callbacks (field id 0). */
public class ObservableBoolean extends BaseObservable {
  private boolean mValue;

  public ObservableBoolean() {
  }

  public ObservableBoolean(boolean value) {
    mValue = value;
  }

  public boolean get() {
    return mValue;
  }

  public void set(boolean value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
