/*
 * Binds the invoice row. The constructor collects the root and seven tagged text views from the
 * array mapBindings fills, then invalidates all so the first pass writes every label. Setting the
 * translation manager raises flag 0x1, notifies observers and requests a rebind. executeBindings
 * takes and clears the flags under the lock. When flag 0x1 or 0x2 is set, it reads seven strings
 * from the manager and writes them to the seven labels in one batch.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;

/**
 * Sets the seven row labels of an invoice from the TranslationManager; the values beside them
 * are filled by InvoiceAdapter.
 */
public class ItemInvoiceBindingImpl extends ItemInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null since only tagged views are bound; the value views are found by the adapter.
        sViewsWithIds = null;
    }
    /**
     * Root of the row, cast from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemInvoiceLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, the root at 0 and the labels at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the manager is a plain variable, not an observable this binding
        // listens to, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.itemInvoiceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's binding tag now that mapBindings has found the view; the same follows
        // for each label.
        this.itemInvoiceLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so later lookups can find it.
        setRootTag(root);
        // Runs after every view field is set, since the pass it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, which replaces the all-ones value from the field
                // initializer; an earlier 0x1 is dropped, but the 0x3 test still fires.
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
        // Only BR.translationManager is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the manager before raising the flag, so the pass that the rebind request triggers
     * reads the new value.
     */
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        this.mTranslationManager = TranslationManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that translationManager changed.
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
        // Read once into a local so every lookup in this pass uses one manager.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringInvoiceNumber = null;
        java.lang.String translationManagerGetStringInvoiceAmount = null;
        java.lang.String translationManagerGetStringInvoiceDate = null;
        java.lang.String translationManagerGetStringOrderCount = null;
        java.lang.String translationManagerGetStringDeliveryFee = null;
        java.lang.String translationManagerGetStringPayToCourier = null;
        java.lang.String translationManagerGetStringStatus = null;

        // Example: after construction the flags are 0x2, and after a setter call they are 0x1;
        // both give a non-zero result with 0x3, so any pending pass rebinds all labels.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves all seven strings null, which clears the labels.
                if (translationManager != null) {
                    // The seven keys line up with labels 1 to 7 in the same order as the setText
                    // calls below.
                    translationManagerGetStringInvoiceNumber = translationManager.getString("invoice_number");
                    translationManagerGetStringInvoiceAmount = translationManager.getString("invoice_amount");
                    translationManagerGetStringInvoiceDate = translationManager.getString("invoice_date");
                    translationManagerGetStringOrderCount = translationManager.getString("order_count");
                    translationManagerGetStringDeliveryFee = translationManager.getString("delivery_fee");
                    translationManagerGetStringPayToCourier = translationManager.getString("pay_to_courier");
                    translationManagerGetStringStatus = translationManager.getString("status");
                }
        }
        // The repeated test keeps setText from running with the null defaults when no flag is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a label untouched when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringInvoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringInvoiceAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, translationManagerGetStringInvoiceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, translationManagerGetStringOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, translationManagerGetStringDeliveryFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, translationManagerGetStringPayToCourier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, translationManagerGetStringStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
