/*
 * Binds the item_order row by keeping its root ConstraintLayout and the pickup TextView, and
 * tracking changed inputs in a bitmask of dirty flags. Setting the manager ORs in 0x1 and requests
 * a rebind, while invalidateAll replaces the mask with 0x2. executeBindings swaps the mask for
 * zero under the lock, and if either bit was set it writes the translated "pickup" string into the
 * label. The mask starts as all ones, but the constructor resets it through invalidateAll, so the
 * first pass fills the label.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;

/**
 * Sets the pickup label from the TranslationManager; every other view of the row is filled by
 * the order adapters.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null since only tagged views are bound; the other views are found by the adapters.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemOrderLayout;
    @NonNull
    private final android.widget.TextView pickupTV;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root at 0 and the pickup label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            );
        this.itemOrderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag by which mapBindings found this view.
        this.itemOrderLayout.setTag(null);
        this.pickupTV = (android.widget.TextView) bindings[1];
        this.pickupTV.setTag(null);
        // Stores this binding on the root view, so binding the same view again returns this
        // instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone still passes the 0x3 test in
                // executeBindings, so the pickup label is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings swaps the mask back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns this layout has no such
        // variable.
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        this.mTranslationManager = TranslationManager;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.translationManager);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls fold into a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one synchronized block means flags set after this
            // point queue another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringPickup = null;

        // 0x3 covers both the manager change and invalidateAll. For example, after only
        // setTranslationManager, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the label is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the string null, which clears the label.
                if (translationManager != null) {
                    translationManagerGetStringPickup = translationManager.getString("pickup");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTV, translationManagerGetStringPickup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
