// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

/** An Observable that keeps its callbacks in a PropertyChangeRegistry made on first use. */
public class BaseObservable implements Observable {
  private transient PropertyChangeRegistry mCallbacks;

  private synchronized PropertyChangeRegistry callbacks(boolean create) {
    if (mCallbacks == null && create) {
      mCallbacks = new PropertyChangeRegistry();
    }
    return mCallbacks;
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks(true).add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    PropertyChangeRegistry registry = callbacks(false);
    if (registry != null) {
      registry.remove(callback);
    }
  }

  /** Tells every callback that all properties changed (field id 0). */
  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  /** Tells every callback that the property with this BR id changed. */
  public void notifyPropertyChanged(int fieldId) {
    PropertyChangeRegistry registry = callbacks(false);
    if (registry != null) {
      registry.notifyCallbacks(this, fieldId, null);
    }
  }
}
