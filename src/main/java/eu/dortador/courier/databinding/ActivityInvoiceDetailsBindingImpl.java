/*
 * Binds the invoice details screen's views and fills three of its text views with strings that a
 * TranslationManager looks up by key. The constructor sorts the layout's views into an eight-slot
 * array. It hands five of them to the superclass fields, keeps three as private fields, and then
 * calls invalidateAll so that the first pass writes every text. setTranslationManager and
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the same lock and, if either bit was set, reads the strings and
 * pushes them to the views.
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

public class ActivityInvoiceDetailsBindingImpl extends ActivityInvoiceDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with these ids go into slots 4 to 7 of the bindings array. Slots 0 to 3 hold the root
    // and the three text views that executeBindings writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backArrowIV, 4);
    sViewsWithIds.put(R.id.invoiceDetailsRV, 5);
    sViewsWithIds.put(R.id.invoiceTotalLayout, 6);
    sViewsWithIds.put(R.id.invoiceTotal, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ActivityInvoiceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must cover the highest slot the constructor reads, bindings[7]. A smaller array
    // would throw ArrayIndexOutOfBoundsException there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes the superclass field invoiceDetailsEmptyTV, as the tag reset below shows. The
    // other superclass fields come from the id-mapped slots.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.invoiceDetailsEmptyTV.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // invalidateAll runs only after every field is assigned, so the first executeBindings pass
    // finds all views in place.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags instead of OR-ing them, which also overwrites the all-ones
        // starting value. Bit 0x2 alone is enough, because executeBindings treats either bit as a
        // reason to rewrite every text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, 0x1 or 0x2, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.translationManager is accepted; any other id returns false and changes nothing. A
    // non-null value of another type fails the cast with ClassCastException.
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
    // The field is written before the flag is set, so the pass that requestRebind schedules reads
    // the new manager. Two calls before that pass still produce one rewrite, because the same bit
    // is set twice.
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so there are no observed fields and nothing
    // here marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means that a setter call arriving mid-pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringInvoiceDetails = null;
    java.lang.String translationManagerGetStringNoRecordsFound = null;
    java.lang.String translationManagerGetStringTotal = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

    // Example: after setTranslationManager, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, which is
    // non-zero, so the strings are read.
    if ((dirtyFlags & 0x3L) != 0) {

            // With no manager, all three strings stay null and the views receive null text.
            if (translationManager != null) {
                // read translationManager.getString("invoice_details")
                translationManagerGetStringInvoiceDetails = translationManager.getString("invoice_details");
                // read translationManager.getString("no_records_found")
                translationManagerGetStringNoRecordsFound = translationManager.getString("no_records_found");
                // read translationManager.getString("total")
                translationManagerGetStringTotal = translationManager.getString("total");
            }
    }
    // This uses the same mask as the lookup, so views are written only in a pass that has just
    // recomputed their strings.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDetailsEmptyTV, translationManagerGetStringNoRecordsFound);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringInvoiceDetails);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, translationManagerGetStringTotal);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
