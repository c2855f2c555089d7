/*
 * Binds the activity_waiting_orders layout and writes one translated string, waiting_orders, into
 * a title TextView that has no public field. It uses the same scheme as the other bindings. The
 * mask mDirtyFlags gets 0x2 from invalidateAll and 0x1 from setTranslationManager, and
 * executeBindings clears it under the object lock and writes the text when either bit is set.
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

public class ActivityWaitingOrdersBindingImpl extends ActivityWaitingOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views reached by id take slots 2 to 5. Slots 0 and 1 are the root and the bound title, which
    // are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 2);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.backArrowIV, 3);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.waitingOrdersRV, 4);
    sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.waitingOrdersEmptyTV, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityWaitingOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots cover indices 0 to 5, matching the highest slot, 5, used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityWaitingOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Root and title have no public field, so they are held privately; clearing their tags marks
    // them as found.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 and requests a rebind, so the title gets its first value even with no
    // manager set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial all-ones value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the translationManager id is handled; any other id returns false without side effects.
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
      // Locked OR so a concurrent executeBindings either takes this bit now or leaves it for the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field-driven rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take-and-clear in one locked step; flags set afterwards start a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringWaitingOrders = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null manager leaves the string null, so the title is set to null text.
            if (translationManager != null) {
                // read translationManager.getString("waiting_orders")
                translationManagerGetStringWaitingOrders = translationManager.getString("waiting_orders");
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Written only when bit 0x1 or 0x2 was set. Example: mask 0x1 gives 0x1 & 0x3 = 1, so the
        // title is rewritten.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringWaitingOrders);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
