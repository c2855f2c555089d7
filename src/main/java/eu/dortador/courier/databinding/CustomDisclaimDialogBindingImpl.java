/*
 * Binds the disclaim dialog layout: it maps the inflated views into the inherited fields and fills
 * the report status button and the stuck-with text with strings looked up in a TranslationManager.
 * Setting the manager or invalidating the binding sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and, if either bit was
 * set, re-reads both strings and writes them to the two views.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;
import eu.dortador.courier.R;

public class CustomDisclaimDialogBindingImpl extends CustomDisclaimDialogBinding  {

    /**
     * No layouts are included here, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and go into slots 3 to 5, after the
        // root at 0 and the two tagged views at 1 and 2; these slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeIV, 3);
        sViewsWithIds.put(R.id.sep, 4);
        sViewsWithIds.put(R.id.disclaimReasonsRV, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomDisclaimDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the two tagged views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomDisclaimDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate the bound views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.reportStatusBtn.setTag(null);
        this.stuckWithTV.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Sets flag 0x2 so the first rebind writes both texts even if no manager is ever set; with
        // no manager both receive null.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than translationManager so callers can tell the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x1 is raised, so the next executeBindings reads the new
     * manager. Example: right after construction the flags are 0x2, this call makes them 0x3, and
     * a single rebind serves both.
     */
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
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

    /**
     * Copying and zeroing the flags inside the lock means a manager set while the views are being
     * updated raises a fresh bit that survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringReportStatus = null;
        java.lang.String translationManagerGetStringStuckWith = null;

        // Either bit, 0x1 for the manager or 0x2 for a full invalidate, refreshes both strings,
        // since both depend only on the manager.
        if ((dirtyFlags & 0x3L) != 0) {



                if (translationManager != null) {
                    translationManagerGetStringReportStatus = translationManager.getString("report_status");
                    translationManagerGetStringStuckWith = translationManager.getString("stuck_with");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportStatusBtn, translationManagerGetStringReportStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuckWithTV, translationManagerGetStringStuckWith);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
