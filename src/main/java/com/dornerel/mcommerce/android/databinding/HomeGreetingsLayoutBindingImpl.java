/*
 * Keeps the greeting text view in step with a HomeViewModel's greeting LiveData. setViewmodel and
 * the two change callbacks only set bits in mDirtyFlags. executeBindings later takes and clears
 * those bits under the lock, re-reads the model, re-registers the LiveData observer and writes the
 * text. Slot 0 observes the greeting LiveData and slot 1 observes the model itself. Bit 0x4 marks
 * a full invalidation, which also applies a max-width rule.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;

public class HomeGreetingsLayoutBindingImpl extends HomeGreetingsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table is needed here, since the two views land in slots 0 and 1 of the mapped array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public HomeGreetingsLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests a two-slot array: slot 0 holds the container and slot 1 the greeting text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HomeGreetingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observable slots, matching the localFieldId cases 0 and 1 in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Tags are cleared after mapping. The binding is then associated with root, and the first pass
    // is scheduled.
    this.greetingContainer.setTag(null);
    this.greetingTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set here, yet executeBindings still reads the model and sets the text,
        // because its 0x7 test includes 0x4. The 0x4 bit also triggers the max-width rule.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 1338 is accepted; any other id leaves the binding unchanged and returns false.
      if (1338 == variableId) {
        setViewmodel((HomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable HomeViewModel Viewmodel) {
    // Slot 1 is pointed at the new model before the field is replaced.
    updateRegistration(1, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Marks the model dirty under the lock, then notifies listeners of property 1338 and
      // schedules a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1338);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number tells which observed object changed; anything other than 0 or 1 returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelHomeGreetingMsg((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
      case 1 :
        return onChangeViewmodel((HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelHomeGreetingMsg(
      androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewmodelHomeGreetingMsg,
      int fieldId) {
    // Only fieldId 0 marks the greeting dirty; other ids return false and leave the flags
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(HomeViewModel Viewmodel,
      int fieldId) {
    // A change with fieldId 0 on the model sets 0x2, which makes the next pass call
    // getHomeGreetingMsg again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change that arrives during the pass sets
      // fresh bits and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewmodelHomeGreetingMsg = null;
    android.text.SpannableStringBuilder viewmodelGreetingMsg = null;
    HomeViewModel viewmodel = mViewmodel;

    // Mask 0x7 covers all three bits, so any dirty state re-reads the greeting. For example, after
    // setViewmodel sets 0x2, the LiveData is fetched again.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewmodel != null) {
              // read viewmodel.homeGreetingMsg
              viewmodelHomeGreetingMsg = viewmodel.getHomeGreetingMsg();
            }
            // Called even when the LiveData is null, so the slot 0 observer moves to the model's
            // current LiveData, or is dropped when there is none.
            updateLiveDataRegistration(0, viewmodelHomeGreetingMsg);


            // A null model or null LiveData leaves the value null, so the text view is set with
            // null.
            if (viewmodelHomeGreetingMsg != null) {
              // read viewmodel.homeGreetingMsg.getValue()
              viewmodelGreetingMsg = viewmodelHomeGreetingMsg.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingTv, viewmodelGreetingMsg);
    }
    // Runs only after a full invalidation, because model and greeting changes never set 0x4.
    if ((dirtyFlags & 0x4L) != 0) {

      DataBindingAdapter.setMaxWidthForHomeGreetings(this.greetingTv, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.homeGreetingMsg
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
