/*
 * Binds the orders screen. It maps eight slots from the layout, passes slots 1 to 7 to the
 * superclass fields and keeps slot 0, the root LinearLayout. This class writes no values to any
 * view. setTranslationManager only stores the manager, without setting a flag or requesting a
 * rebind, and executeBindings only clears mDirtyFlags. The single flag 0x1 is set only by
 * invalidateAll, so a rebind here does no more than end the pending state that hasPendingBindings
 * reports.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;
import eu.dortador.courier.R;

public class ActivityOrdersBindingImpl extends ActivityOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // All seven views are found by id, in slots 1 to 7. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userImageView, 1);
    sViewsWithIds.put(R.id.switchStatusTV, 2);
    sViewsWithIds.put(R.id.switchButton, 3);
    sViewsWithIds.put(R.id.bellImageView, 4);
    sViewsWithIds.put(R.id.waitingCount, 5);
    sViewsWithIds.put(R.id.pagerTL, 6);
    sViewsWithIds.put(R.id.pager, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 8 slots, because slot 7 (the pager) is the highest read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this class uses, and it overwrites the all-ones starting value.
        mDirtyFlags = 0x1L;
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
    // A non-null value that is not a TranslationManager throws ClassCastException here. Any other
    // id returns false.
    if (BR.translationManager == variableId) {
      setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
    // No dirty bit is set and no rebind is requested, so calling this changes no view and leaves
    // hasPendingBindings as it was.
    this.mTranslationManager = TranslationManager;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Once the flags are cleared, hasPendingBindings returns false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
