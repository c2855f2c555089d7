/*
 * Concrete binding for the forget-password dialog: it maps the four views of the layout, keeps two
 * text views in private fields, and writes three translated strings (the reset notice, the
 * follow-up line and the OK label) whenever a rebind finds dirty bits. Setting the
 * TranslationManager raises bit 0x1 and invalidating raises 0x2. executeBindings consumes both
 * bits and sets all three texts together, using null strings when no manager is present.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.dortador.courier.BR;

public class CustomForgetPasswordDialogBindingImpl extends CustomForgetPasswordDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id-mapped views, every slot in the bindings array comes from a tagged view: the
        // root at 0, two text views at 1 and 2, and the button at 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view and the one before it are not exposed as public fields, so only this class
     * writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CustomForgetPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, two text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomForgetPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eu.dortador.courier.customviews.CustomButton) bindings[3]
            );
        // Each bound view's lookup tag is cleared once the view is stored; the button is read from
        // the superclass field because the super constructor has already assigned it.
        this.forgetDialogOkayBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits; no pending change is lost because 0x2
                // alone refreshes every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag is still set; no included bindings need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the translationManager id is known; anything else is reported as not set.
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
     * A null manager is accepted, and the next rebind then leaves all three texts empty.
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
        // Returns false because this binding registers no observable fields, so no field change
        // can mark it dirty.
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
        java.lang.String translationManagerGetStringYourPasswordHasBeenReset = null;
        java.lang.String translationManagerGetStringOkay = null;
        java.lang.String translationManagerGetStringReceiveEmailShortly = null;

        // Trace: after construction and one setTranslationManager call the flags are 0x2 | 0x1 =
        // 0x3; masked with 0x3 that is nonzero, so all three strings are fetched by key.
        if ((dirtyFlags & 0x3L) != 0) {



                if (translationManager != null) {
                    translationManagerGetStringYourPasswordHasBeenReset = translationManager.getString("your_password_has_been_reset");
                    translationManagerGetStringOkay = translationManager.getString("okay");
                    translationManagerGetStringReceiveEmailShortly = translationManager.getString("receive_email_shortly");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetDialogOkayBtn, translationManagerGetStringOkay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringYourPasswordHasBeenReset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringReceiveEmailShortly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
