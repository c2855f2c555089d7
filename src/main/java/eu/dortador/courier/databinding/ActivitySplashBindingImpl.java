/*
 * Wires the splash layout's views into ActivitySplashBinding. The static table maps three view ids
 * to slots 1 to 3 of the array that mapBindings fills, and the root sits at slot 0. No expression
 * reads the translation manager, so the setter only stores it and executeBindings just clears the
 * dirty flag. The constructor marks the binding dirty and requests a rebind, which keeps
 * hasPendingBindings true until that empty pass runs.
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

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splashBackground, 1);
    sViewsWithIds.put(R.id.splashAppLogo, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable is watched; slots 3, 2 and 1 go to the progress bar,
    // logo and background in the order the base constructor takes them.
    super(bindingComponent, root, 0
        , (eu.dortador.courier.customviews.CustomProgressBar) bindings[3]
        , (eu.dortador.courier.customviews.CustomImageViewLogo) bindings[2]
        , (eu.dortador.courier.customviews.CustomImageViewSplash) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns a single flag rather than OR-ing, which replaces the all-ones start value.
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
    // No dirty flag or rebind follows, so a new manager changes nothing on screen.
    this.mTranslationManager = TranslationManager;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a flag set after the clear is kept for the
      // next pass.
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
