/*
 * Binds the login layout to a TranslationManager so that its labels, button text and two edit-text
 * hints show translated strings. The constructor has mapBindings collect the layout's views into a
 * fourteen-slot array, passes the typed views to the parent, clears their tags and calls
 * invalidateAll. setVariable and setTranslationManager store the manager, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the instance lock and
 * writes each looked-up string into its view. The only state shared between these calls is
 * mDirtyFlags, always read or written inside synchronized(this), and mTranslationManager.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * The login layout includes no sub-layouts, so mapBindings receives null for the includes
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to fixed slots 10 to 13 in the
     * bindings array; slots 0 to 9 hold the root and the views whose text this class sets.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(eu.dortador.courier.R.id.loginAppLogo, 10);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.idDriverType, 11);
        sViewsWithIds.put(eu.dortador.courier.R.id.loginETLayout, 12);
        sViewsWithIds.put(eu.dortador.courier.R.id.sep, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0: translationManager changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot used (13), or mapBindings would
        // index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index decides which view reaches which parent field, so indices and argument
        // order must change together. The local field count is 0 because no observable objects are
        // tracked, which is also why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (eu.dortador.courier.customviews.CustomButton) bindings[7]
                , (eu.dortador.courier.customviews.CustomImageViewLogo) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the view's
        // tag free for other code.
        this.idCar.setTag(null);
        this.idbike.setTag(null);
        this.loginActionBtn.setTag(null);
        this.loginCourierManagementTV.setTag(null);
        this.loginForgetPasswordTV.setTag(null);
        this.loginPasswordET.setTag(null);
        this.loginPhoneET.setTag(null);
        this.loginPolicyTV.setTag(null);
        this.loginSignUpTV.setTag(null);
        // Slot 0 is the layout root; it has no field in the parent, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that a later bind or getBinding on the same
        // view finds this instance.
        setRootTag(root);
        // Schedules a first full pass so every view gets its text even if no manager is ever set;
        // with a null manager that text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0 may be dropped, but executeBindings tests 0x3 as a
            // whole, so bit 1 alone still rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero mask counts, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows the variable is not part of this layout.
        if (BR.translationManager == variableId) {
            // A value that is neither null nor a TranslationManager makes this cast throw
            // ClassCastException.
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        this.mTranslationManager = TranslationManager;
        synchronized (this) {
            // ORs so a pending full-rebind bit set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property with the same id.
        notifyPropertyChanged(BR.translationManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationManagerGetStringForgotPassword = null;
        java.lang.String translationManagerGetStringMobileNumber = null;
        java.lang.String translationManagerGetStringCar = null;
        java.lang.String translationManagerGetStringBike = null;
        java.lang.String translationManagerGetStringCreateAccountClickHere = null;
        java.lang.String translationManagerGetStringPrivacyPolicy = null;
        java.lang.String translationManagerGetStringCourierManagement = null;
        java.lang.String translationManagerGetStringPassword = null;
        java.lang.String translationManagerGetStringLogin = null;
        // Read once so that every lookup in this pass uses the same manager.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

        // Runs when either bit is set; for example after setTranslationManager the mask is 0x1 and
        // 0x1 & 0x3 = 1, so the lookups run.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null manager every local stays null, and the views below get null text and
            // hints.
            translationManagerGetStringForgotPassword = ((translationManager) != null) ? translationManager.getString("forgot_password") : null;
            translationManagerGetStringMobileNumber = ((translationManager) != null) ? translationManager.getString("mobile_number") : null;
            translationManagerGetStringCar = ((translationManager) != null) ? translationManager.getString("car") : null;
            translationManagerGetStringBike = ((translationManager) != null) ? translationManager.getString("bike") : null;
            translationManagerGetStringCreateAccountClickHere = ((translationManager) != null) ? translationManager.getString("create_account_click_here") : null;
            translationManagerGetStringPrivacyPolicy = ((translationManager) != null) ? translationManager.getString("privacy_policy") : null;
            translationManagerGetStringCourierManagement = ((translationManager) != null) ? translationManager.getString("courier_management") : null;
            translationManagerGetStringPassword = ((translationManager) != null) ? translationManager.getString("password") : null;
            translationManagerGetStringLogin = ((translationManager) != null) ? translationManager.getString("login") : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCar, translationManagerGetStringCar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idbike, translationManagerGetStringBike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginActionBtn, translationManagerGetStringLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCourierManagementTV, translationManagerGetStringCourierManagement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginForgetPasswordTV, translationManagerGetStringForgotPassword);
            // The two edit texts receive their strings as hints, so text the user typed is left
            // alone.
            this.loginPasswordET.setHint(translationManagerGetStringPassword);
            this.loginPhoneET.setHint(translationManagerGetStringMobileNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPolicyTV, translationManagerGetStringPrivacyPolicy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginSignUpTV, translationManagerGetStringCreateAccountClickHere);
        }
    }
}
