/*
 * Concrete binding for the no-internet dialog: it maps the root, the title, the message and the
 * action button from tagged views, then fills them with the alert, no-internet and ok strings from
 * a TranslationManager. Setting the manager raises bit 0x1, invalidating raises 0x2, and each
 * change requests a rebind. executeBindings takes and clears the flags under the lock and rewrites
 * all three texts whenever either bit was set.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;

public class CustomNoInternetDialogBindingImpl extends CustomNoInternetDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-mapped views: slot 0 is the root, slot 1 the title, slot 2 the message and slot 3
        // the button, and the casts in the private constructor depend on that order.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomNoInternetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and one for each of the three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomNoInternetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eu.dortador.courier.customviews.CustomButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The lookup tags on the bound views are cleared once they are stored, so each view's tag
        // is null again.
        this.noInternetActionBtn.setTag(null);
        this.noInternetMessage.setTag(null);
        this.noInternetTitle.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 already triggers every text
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than translationManager.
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
     * The manager is stored before bit 0x1 is raised, so the rebind reads the new value. A null
     * manager makes the next rebind pass null for all three texts.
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
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringOk = null;
        java.lang.String translationManagerGetStringNoInternet = null;
        java.lang.String translationManagerGetStringAlert = null;

        // Example: flags 0x1 after a manager change give 0x1 & 0x3 = 0x1, which is nonzero, so the
        // ok, no_internet and alert strings are fetched by key.
        if ((dirtyFlags & 0x3L) != 0) {



                if (translationManager != null) {
                    translationManagerGetStringOk = translationManager.getString("ok");
                    translationManagerGetStringNoInternet = translationManager.getString("no_internet");
                    translationManagerGetStringAlert = translationManager.getString("alert");
                }
        }
        // Uses the same mask as the lookup, so the views are written exactly when the strings were
        // just refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noInternetActionBtn, translationManagerGetStringOk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noInternetMessage, translationManagerGetStringNoInternet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noInternetTitle, translationManagerGetStringAlert);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
