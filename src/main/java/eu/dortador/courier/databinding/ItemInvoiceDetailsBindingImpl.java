/*
 * Binds the three fixed labels of an invoice-details row. The constructor takes the root and
 * labels from the four slots mapBindings fills, then invalidates all. Setting the translation
 * manager raises flag 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock. When flag 0x1 or 0x2 is set, it reads the order_id, payout_type and total strings and
 * writes them to labels 1, 2 and 3.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;

/**
 * Sets the order id, payout type and total labels from the TranslationManager; the labels that
 * depend on the payout type are set by InvoiceDetailsAdapter.
 */
public class ItemInvoiceDetailsBindingImpl extends ItemInvoiceDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null since only tagged views are bound; the value views are found by the adapter.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemInvoiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, the root at 0 and the labels at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's binding tag now that mapBindings has found the view; the same follows
        // for each label.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so later lookups can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the flag that forces a full rebind.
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
        // Any other id returns false and changes nothing.
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        // Stored before the flag is raised, so the requested pass reads the new manager.
        this.mTranslationManager = TranslationManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that translationManager changed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three lookups use the same manager.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringOrderId = null;
        java.lang.String translationManagerGetStringPayoutType = null;
        java.lang.String translationManagerGetStringTotal = null;

        // Example: flags of 0x2 after construction or 0x1 after a setter call both pass the 0x3
        // test, so any pending pass resets all three labels.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the three strings null, which clears the labels.
                if (translationManager != null) {
                    translationManagerGetStringOrderId = translationManager.getString("order_id");
                    translationManagerGetStringPayoutType = translationManager.getString("payout_type");
                    translationManagerGetStringTotal = translationManager.getString("total");
                }
        }
        // Repeats the mask so setText never runs with the null defaults when no flag was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a label untouched when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringPayoutType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, translationManagerGetStringTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
