/*
 * Binds the my-account layout to a TranslationManager: the title and menu labels get translated
 * text, and three user-detail text views all get the same loading string. Construction works as
 * for the other screens: mapBindings fills a thirty-slot array, the parent receives the typed
 * views, a root layout and a title view that the parent has no field for are kept here, tags are
 * cleared and invalidateAll schedules the first pass. Setting the manager ORs a dirty bit and
 * requests a rebind. executeBindings takes and clears the flags under the lock and then applies
 * every string in one pass. mDirtyFlags, always accessed under synchronized(this), and
 * mTranslationManager are the shared state.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {

    /**
     * This layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding expressions go to slots 11 to 29; slots 0 to 10 hold the root, the
     * title and the views whose text is set below.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(eu.dortador.courier.R.id.titleLayout, 11);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.backArrowIV, 12);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.userImageView, 13);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.ratingBar, 14);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.ratingTV, 15);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.ratingCountTV, 16);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.editProfileLayout, 17);
        sViewsWithIds.put(eu.dortador.courier.R.id.editProfileIV, 18);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.invoiceLayout, 19);
        sViewsWithIds.put(eu.dortador.courier.R.id.invoiceIV, 20);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.reviewsLayout, 21);
        sViewsWithIds.put(eu.dortador.courier.R.id.reviewsIV, 22);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.supportLayout, 23);
        sViewsWithIds.put(eu.dortador.courier.R.id.supportIV, 24);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.languageLayout, 25);
        sViewsWithIds.put(eu.dortador.courier.R.id.languageIV, 26);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.logOutLayout, 27);
        sViewsWithIds.put(eu.dortador.courier.R.id.logOutIV, 28);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.versionNameTextView, 29);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The title view is reached only through this private field, since the parent declares none
     * for it; executeBindings still sets its text.
     */
    @NonNull
    private final android.widget.TextView titleTV;
    // bit 0: translationManager changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityMyAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 30 is one more than the highest slot used (29); a smaller count would overflow the array
        // during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, while the slot numbers
        // follow the layout, so the indices here are not in sequence.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RatingBar) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[29]
        );
        // Clears the tags that let mapBindings find these views.
        this.editProfileTV.setTag(null);
        this.invoiceTV.setTag(null);
        this.languageTV.setTag(null);
        this.logOutTV.setTag(null);
        // Slot 0 is the root, a LinearLayout; the cast fails if the layout's root becomes a
        // different type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTV = (android.widget.TextView) bindings[1];
        this.titleTV.setTag(null);
        this.reviewsTV.setTag(null);
        this.supportTV.setTag(null);
        this.userEmailTextView.setTag(null);
        this.userMobileTextView.setTag(null);
        this.userNameTextView.setTag(null);
        // Lets a later bind or getBinding on root return this instance.
        setRootTag(root);
        // Guarantees a first pass, so the labels are set even if no manager is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask; bit 1 alone still satisfies the 0x3 test in executeBindings, so a
            // dropped bit 0 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flags start as
            // -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // translationManager is the only variable this layout accepts.
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        } else {
            // Other ids report false and leave this binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        this.mTranslationManager = TranslationManager;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.translationManager);
        // The pass runs later, after the rebind is scheduled, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together, so bits a setter adds during this pass trigger the next
            // pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationManagerGetStringLogout = null;
        java.lang.String translationManagerGetStringChangeLanguage = null;
        java.lang.String translationManagerGetStringLoading = null;
        java.lang.String translationManagerGetStringLiveSupport = null;
        java.lang.String translationManagerGetStringMyAccount = null;
        java.lang.String translationManagerGetStringReviews = null;
        java.lang.String translationManagerGetStringEditProfile = null;
        java.lang.String translationManagerGetStringInvoice = null;
        // A single read keeps all lookups in this pass on the same manager.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

        // Any set bit counts; for example after invalidateAll the mask is 0x2 and 0x2 & 0x3 = 2,
        // so the lookups run.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the manager is null, every string stays null and the views are given null text.
            translationManagerGetStringLogout = ((translationManager) != null) ? translationManager.getString("logout") : null;
            translationManagerGetStringChangeLanguage = ((translationManager) != null) ? translationManager.getString("change_language") : null;
            // One lookup of the loading key serves three views below.
            translationManagerGetStringLoading = ((translationManager) != null) ? translationManager.getString("loading") : null;
            translationManagerGetStringLiveSupport = ((translationManager) != null) ? translationManager.getString("live_support") : null;
            translationManagerGetStringMyAccount = ((translationManager) != null) ? translationManager.getString("my_account") : null;
            translationManagerGetStringReviews = ((translationManager) != null) ? translationManager.getString("reviews") : null;
            translationManagerGetStringEditProfile = ((translationManager) != null) ? translationManager.getString("edit_profile") : null;
            translationManagerGetStringInvoice = ((translationManager) != null) ? translationManager.getString("invoice") : null;
        }
        // The same test as above, so strings are computed and applied in the same passes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileTV, translationManagerGetStringEditProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTV, translationManagerGetStringInvoice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageTV, translationManagerGetStringChangeLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logOutTV, translationManagerGetStringLogout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, translationManagerGetStringMyAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsTV, translationManagerGetStringReviews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportTV, translationManagerGetStringLiveSupport);
            // Email, mobile and name all show the loading string each time this pass runs,
            // replacing whatever text those views held before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmailTextView, translationManagerGetStringLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userMobileTextView, translationManagerGetStringLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, translationManagerGetStringLoading);
        }
    }
}
