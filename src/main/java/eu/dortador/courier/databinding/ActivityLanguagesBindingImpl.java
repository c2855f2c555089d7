/*
 * Binds the languages screen: it maps the layout's views into four slots and keeps the root and
 * one title text view privately. It sets that title to the TranslationManager string for the key
 * change_language. Setting the manager or calling invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and rewrites the
 * title when either bit was set.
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

public class ActivityLanguagesBindingImpl extends ActivityLanguagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the back arrow and the list are found by id, in slots 2 and 3. Slot 0 is the root and
    // slot 1 is the title text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backArrowIV, 2);
    sViewsWithIds.put(R.id.languagesRV, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityLanguagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 4 slots, because the highest slot read is bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLanguagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit. Calling this from the constructor leaves only this bit
        // set and replaces the all-ones starting value.
        mDirtyFlags = 0x2L;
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
    // Returns false for any id other than BR.translationManager, which tells the caller the
    // variable is not used by this layout. A non-null value of the wrong type throws
    // ClassCastException at the cast.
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
    // Storing before setting bit 0x1 lets the scheduled pass read the new manager. Repeated calls
    // before that pass collapse into one rewrite.
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings false. A setter call during the pass sets
      // a new bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringChangeLanguage = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

    // Either bit triggers the lookup. With a null manager the title string stays null and the view
    // is given null text.
    if ((dirtyFlags & 0x3L) != 0) {

            if (translationManager != null) {
                // read translationManager.getString("change_language")
                translationManagerGetStringChangeLanguage = translationManager.getString("change_language");
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringChangeLanguage);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
