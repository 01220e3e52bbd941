// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. It finds the bound views of a layout (mapBindings), watches the
 * observables and LiveData that the layout reads (one slot per local field id), and runs the
 * subclass's executeBindings once per change batch: a requested rebind is posted to the main
 * thread and runs there, when the root is attached and the lifecycle owner (if any) is started,
 * or at once through executePendingBindings.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  /** Root views to their bindings. The view itself keeps its binding alive (see RootTag). */
  private static final Map<View, WeakReference<RootTag>> ROOTS = new WeakHashMap<>();
  private static Handler sMainHandler;

  final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final FieldListener[] mLocalFieldObservers;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private StartObserver mStartObserver;
  private boolean mPendingRebind;
  private boolean mWaitingForAttach;
  private boolean mIsExecutingPendingBindings;
  private boolean mInLiveDataRegisterObserver;
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        mWaitingForAttach = true;
        return;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  /** Marks every expression dirty and requests a rebind. */
  public abstract void invalidateAll();

  /** Whether a change is waiting for executeBindings. */
  public abstract boolean hasPendingBindings();

  /** Sets the layout variable with this BR id; false when the layout has no such variable. */
  public abstract boolean setVariable(int variableId, Object value);

  /** Writes the dirty expressions into the views. */
  protected abstract void executeBindings();

  /**
   * Called when the observable in slot localFieldId reports a change of property fieldId; returns
   * true when that makes something dirty. Layouts that observe nothing keep this default.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /**
   * LiveData in the layout is observed with this owner; while the owner is below STARTED no rebind
   * is posted, and its ON_START runs the pending bindings.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mStartObserver != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mStartObserver == null) {
        mStartObserver = new StartObserver(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mStartObserver);
    }
    for (FieldListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setOwner(lifecycleOwner);
      }
    }
  }

  /** Runs the pending bindings now, on the calling thread (the outermost binding's, for includes). */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  /** Stops observing everything the layout read. */
  public void unbind() {
    for (int i = 0; i < mLocalFieldObservers.length; i++) {
      if (mLocalFieldObservers[i] != null) {
        mLocalFieldObservers[i].unregister();
        mLocalFieldObservers[i] = null;
      }
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Runs an included binding's pending bindings as part of its container's pass. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Posts one rebind to the main thread; the containing binding does it for an included one. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    LifecycleOwner owner = mLifecycleOwner;
    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    Handler handler = mainHandler();
    Message message = Message.obtain(handler, mRebindRunnable);
    // Asynchronous, so the rebind is not held behind a layout traversal's sync barrier.
    message.setAsynchronous(true);
    handler.sendMessage(message);
  }

  private static synchronized Handler mainHandler() {
    if (sMainHandler == null) {
      sMainHandler = new Handler(Looper.getMainLooper());
    }
    return sMainHandler;
  }

  private void onRootAttached() {
    if (mWaitingForAttach) {
      mWaitingForAttach = false;
      executePendingBindings();
    }
  }

  /** Makes this binding the one that executes and rebinds for an included layout's binding. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  // ---- observing what the layout reads

  /** Watches an Observable in slot localFieldId; returns true when the slot's target changed. */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateTarget(localFieldId, observable);
  }

  /** Watches a LiveData in slot localFieldId (through the lifecycle owner); true when it changed. */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    mInLiveDataRegisterObserver = true;
    try {
      return updateTarget(localFieldId, liveData);
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  private boolean updateTarget(int localFieldId, Object target) {
    FieldListener old = mLocalFieldObservers[localFieldId];
    if (old != null && old.target == target) {
      return false;
    }
    if (old != null) {
      old.unregister();
      mLocalFieldObservers[localFieldId] = null;
    }
    if (target == null) {
      return old != null;
    }
    FieldListener listener = new FieldListener(this, localFieldId, target);
    mLocalFieldObservers[localFieldId] = listener;
    listener.register(mLifecycleOwner);
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    // LiveData hands its current value to a new observer at once; that is no change.
    if (mInLiveDataRegisterObserver) {
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  /** Listener for one slot. It holds the binding weakly and drops itself once the binding is gone. */
  private static final class FieldListener extends Observable.OnPropertyChangedCallback
      implements Observer<Object> {
    private final WeakReference<ViewDataBinding> mBinding;
    private final int mLocalFieldId;
    final Object target;

    FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
      mBinding = new WeakReference<>(binding);
      mLocalFieldId = localFieldId;
      this.target = target;
    }

    void register(LifecycleOwner owner) {
      if (target instanceof Observable) {
        ((Observable) target).addOnPropertyChangedCallback(this);
      } else if (owner != null) {
        ((LiveData<?>) target).observe(owner, this);
      }
    }

    void unregister() {
      if (target instanceof Observable) {
        ((Observable) target).removeOnPropertyChangedCallback(this);
      } else {
        ((LiveData<?>) target).removeObserver(this);
      }
    }

    void setOwner(LifecycleOwner owner) {
      if (target instanceof LiveData) {
        ((LiveData<?>) target).removeObserver(this);
        if (owner != null) {
          ((LiveData<?>) target).observe(owner, this);
        }
      }
    }

    private ViewDataBinding binding() {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        unregister();
      }
      return binding;
    }

    @Override
    public void onPropertyChanged(Observable sender, int fieldId) {
      ViewDataBinding binding = binding();
      if (binding != null && sender == target) {
        binding.handleFieldChange(mLocalFieldId, sender, fieldId);
      }
    }

    @Override
    public void onChanged(Object value) {
      ViewDataBinding binding = binding();
      if (binding != null) {
        binding.handleFieldChange(mLocalFieldId, target, 0);
      }
    }
  }

  /** Runs the pending bindings when the lifecycle owner starts. */
  private static final class StartObserver implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> mBinding;

    StartObserver(ViewDataBinding binding) {
      mBinding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        source.getLifecycle().removeObserver(this);
      } else if (event == Lifecycle.Event.ON_START) {
        binding.executePendingBindings();
      }
    }
  }

  // ---- finding the views of a layout

  /**
   * The root view's tie to its binding: added to the view as an attach listener, so the view keeps
   * the binding alive, and a rebind deferred until attach runs when the view is attached.
   */
  private static final class RootTag implements View.OnAttachStateChangeListener {
    final ViewDataBinding binding;

    RootTag(ViewDataBinding binding) {
      this.binding = binding;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
      binding.onRootAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
  }

  /** The binding whose root is this view, or null. */
  static ViewDataBinding getBinding(View view) {
    synchronized (ROOTS) {
      WeakReference<RootTag> ref = ROOTS.get(view);
      RootTag tag = ref == null ? null : ref.get();
      return tag == null ? null : tag.binding;
    }
  }

  /** Records this binding as the binding of its root view. */
  protected void setRootTag(View view) {
    RootTag tag = new RootTag(this);
    synchronized (ROOTS) {
      WeakReference<RootTag> old = ROOTS.put(view, new WeakReference<>(tag));
      if (old != null && old.get() != null) {
        view.removeOnAttachStateChangeListener(old.get());
      }
    }
    view.addOnAttachStateChangeListener(tag);
  }

  /** Records this binding for each root view of a merge layout. */
  protected void setRootTag(View[] views) {
    for (View view : views) {
      setRootTag(view);
    }
  }

  /** The slots of a layout's included binding layouts, per slot of the view that holds them. */
  public static class IncludedLayouts {
    final String[][] layouts;
    final int[][] indexes;
    final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    /** The view in slot index holds includes of these layout names, bound into these slots. */
    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /**
   * Collects the bound views of the layout under root into numBindings slots: a view tagged
   * "layout/name_N" (the root) or "binding_N" goes to slot N, an untagged view whose id is in
   * viewsWithIds to that slot, and the root of an included binding layout (tagged
   * "layout/included_0") becomes its binding, in the slot that includes lists for it.
   */
  protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapTree(component, root, bindings, includes, viewsWithIds, true, -1);
    return bindings;
  }

  /** The same for a merge layout's root views. */
  protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapTree(component, root, bindings, includes, viewsWithIds, true, -1);
    }
    return bindings;
  }

  private static void mapTree(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int parentIndex) {
    if (!isRoot && getBinding(view) != null) {
      return;
    }
    Object rawTag = view.getTag();
    String tag = rawTag instanceof String ? (String) rawTag : null;
    int index = -1;
    boolean layoutRoot = tag != null && tag.startsWith("layout") && tag.indexOf('/') > 0;
    if (layoutRoot && isRoot) {
      index = parseIndex(tag, tag.lastIndexOf('_') + 1);
    } else if (layoutRoot) {
      if (bindInclude(component, view, tag, bindings, includes, parentIndex)) {
        return;
      }
    } else if (tag != null && tag.startsWith("binding_")) {
      index = parseIndex(tag, "binding_".length());
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    // Below another layout's root belong that layout's tags, not ours.
    if (layoutRoot && !isRoot) {
      return;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapTree(component, group.getChildAt(i), bindings, includes, viewsWithIds, false, index);
      }
    }
  }

  private static int parseIndex(String tag, int start) {
    if (start <= 0 || start >= tag.length()) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** Binds an included layout's root into a free include slot of that layout, the parent's first. */
  private static boolean bindInclude(DataBindingComponent component, View view, String tag,
      Object[] bindings, IncludedLayouts includes, int parentIndex) {
    if (includes == null) {
      return false;
    }
    int end = tag.lastIndexOf('_');
    String name = tag.substring(tag.indexOf('/') + 1, end > tag.indexOf('/') ? end : tag.length());
    for (int pass = 0; pass < 2; pass++) {
      for (int holder = 0; holder < includes.layouts.length; holder++) {
        String[] names = includes.layouts[holder];
        if (names == null || (pass == 0 && holder != parentIndex)) {
          continue;
        }
        for (int k = 0; k < names.length; k++) {
          int slot = includes.indexes[holder][k];
          if (name.equals(names[k]) && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = DataBindingUtil.bind(component, view, includes.layoutIds[holder][k]);
            return true;
          }
        }
      }
    }
    return false;
  }

  // ---- helpers the generated code calls

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  protected static Drawable getDrawableFromResource(View view, int resourceId) {
    return view.getContext().getDrawable(resourceId);
  }

  /** The list's element at index, or null for a null list or an index outside it. */
  protected static <T> T getFromList(List<T> list, int index) {
    if (list == null || index < 0 || index >= list.size()) {
      return null;
    }
    return list.get(index);
  }

  public static boolean safeUnbox(Boolean value) {
    return value != null && value;
  }

  public static int safeUnbox(Integer value) {
    return value == null ? 0 : value;
  }

  public static long safeUnbox(Long value) {
    return value == null ? 0L : value;
  }

  public static float safeUnbox(Float value) {
    return value == null ? 0f : value;
  }

  public static double safeUnbox(Double value) {
    return value == null ? 0d : value;
  }
}
