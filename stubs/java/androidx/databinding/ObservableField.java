// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

/** One observable value: set() stores a different value and notifies the callbacks (field id 0). */
public class ObservableField<T> extends BaseObservable {
  private T mValue;

  public ObservableField() {
  }

  public ObservableField(T value) {
    mValue = value;
  }

  public T get() {
    return mValue;
  }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
