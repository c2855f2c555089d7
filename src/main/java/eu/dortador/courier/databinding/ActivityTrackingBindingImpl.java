/*
 * Binds the activity_tracking layout: it locates each view, hands the views to the superclass
 * fields and writes three translated texts from the TranslationManager variable. The shared state
 * is the bit mask mDirtyFlags. invalidateAll sets bit 0x2, setTranslationManager sets bit 0x1, and
 * executeBindings takes and clears the mask under the object lock before writing the texts. The
 * constructor ends with invalidateAll, which schedules the first binding pass.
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

public class ActivityTrackingBindingImpl extends ActivityTrackingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array for views found by id. Slots 0 to 3 are not
   * listed because they hold the root and the three views whose text is bound.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.backArrowIV, 5);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.titleOrderId, 6);
    sViewsWithIds.put(R.id.restaurantAddressLayout, 7);
    sViewsWithIds.put(R.id.sendIV, 8);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.restaurantName, 9);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.restaurantAddress, 10);
    sViewsWithIds.put(R.id.sep, 11);
    sViewsWithIds.put(R.id.mapLayout, 12);
    sViewsWithIds.put(R.id.buttonLayout, 13);
    sViewsWithIds.put(R.id.guideLine, 14);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.updateOrderStatusBtn, 15);
  }
  /**
   * The root ConstraintLayout has no public field, so it is kept here privately.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the highest slot used below is 15, so the array holds slots 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type its superclass field expects; a layout view of another type at
    // that slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[11]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (eu.dortador.courier.customviews.CustomButton) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on each view that has a bound expression, the root and slots 1 to 3. Views
    // listed in sViewsWithIds keep their tags.
    this.mboundView0.setTag(null);
    this.navigateTV.setTag(null);
    this.stuckBtn.setTag(null);
    this.titleOrderDetails.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones mask with 0x2 and requests the first rebind, so the texts are
    // written once even if no TranslationManager is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, which drops a pending 0x1. Nothing is lost because
        // executeBindings tests both bits with the single mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set, including the all-ones starting value before invalidateAll
        // runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the translationManager id is accepted. Any other id returns false and changes nothing,
    // and a value of another type throws ClassCastException.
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
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      // Sets the bit under the same lock executeBindings uses, so the bit is either taken by the
      // running pass or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified before the rebind is scheduled. The field is already assigned, so the
    // next pass reads the new manager.
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable field is registered, so no field change can
    // require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask in one locked step means a flag set after this point causes a
    // later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringOrderDetails = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
    java.lang.String translationManagerGetStringStuck = null;
    java.lang.String translationManagerGetStringNavigate = null;

    // Either bit selects the texts. After invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the
    // strings are read; a mask of 0 skips both blocks.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null manager the three strings stay null, and the views below are given null
            // text.
            if (translationManager != null) {
                // read translationManager.getString("order_details")
                translationManagerGetStringOrderDetails = translationManager.getString("order_details");
                // read translationManager.getString("stuck")
                translationManagerGetStringStuck = translationManager.getString("stuck");
                // read translationManager.getString("navigate")
                translationManagerGetStringNavigate = translationManager.getString("navigate");
            }
    }
    // Same test as above, so the views are written only in a pass that has just computed the
    // strings.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigateTV, translationManagerGetStringNavigate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuckBtn, translationManagerGetStringStuck);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOrderDetails, translationManagerGetStringOrderDetails);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
