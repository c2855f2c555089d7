/*
 * Defines the typed holder for the my-account layout: public final fields for its 28 views and a
 * bindable translation manager that a subclass must store through setTranslationManager. Callers
 * get an instance from inflate, which inflates the layout resource and builds the binding, or from
 * bind on a view tree that was already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The protected constructor forwards the root and local field
 * count to ViewDataBinding and stores the views it is given, one field per parameter.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrowIV;
    @NonNull
    public final ImageView editProfileIV;
    @NonNull
    public final ConstraintLayout editProfileLayout;
    @NonNull
    public final TextView editProfileTV;
    @NonNull
    public final ImageView invoiceIV;
    @NonNull
    public final ConstraintLayout invoiceLayout;
    @NonNull
    public final TextView invoiceTV;
    @NonNull
    public final ImageView languageIV;
    @NonNull
    public final ConstraintLayout languageLayout;
    @NonNull
    public final TextView languageTV;
    @NonNull
    public final ImageView logOutIV;
    @NonNull
    public final ConstraintLayout logOutLayout;
    @NonNull
    public final TextView logOutTV;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView ratingCountTV;
    @NonNull
    public final TextView ratingTV;
    @NonNull
    public final ImageView reviewsIV;
    @NonNull
    public final ConstraintLayout reviewsLayout;
    @NonNull
    public final TextView reviewsTV;
    @NonNull
    public final ImageView supportIV;
    @NonNull
    public final ConstraintLayout supportLayout;
    @NonNull
    public final TextView supportTV;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView userEmailTextView;
    @NonNull
    public final RoundedImageView userImageView;
    @NonNull
    public final TextView userMobileTextView;
    @NonNull
    public final TextView userNameTextView;
    @NonNull
    public final TextView versionNameTextView;
    @Bindable
    protected TranslationManager mTranslationManager;

    /**
     * Views arrive by position; many neighbouring parameters share a type, so a swap in the
     * caller's order still compiles but wires the wrong view to a field.
     */
    protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backArrowIV
            , ImageView editProfileIV
            , ConstraintLayout editProfileLayout
            , TextView editProfileTV
            , ImageView invoiceIV
            , ConstraintLayout invoiceLayout
            , TextView invoiceTV
            , ImageView languageIV
            , ConstraintLayout languageLayout
            , TextView languageTV
            , ImageView logOutIV
            , ConstraintLayout logOutLayout
            , TextView logOutTV
            , RatingBar ratingBar
            , TextView ratingCountTV
            , TextView ratingTV
            , ImageView reviewsIV
            , ConstraintLayout reviewsLayout
            , TextView reviewsTV
            , ImageView supportIV
            , ConstraintLayout supportLayout
            , TextView supportTV
            , ConstraintLayout titleLayout
            , TextView userEmailTextView
            , RoundedImageView userImageView
            , TextView userMobileTextView
            , TextView userNameTextView
            , TextView versionNameTextView
    ) {
        // _localFieldCount sizes the parent's table of observed objects; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowIV = backArrowIV;
        this.editProfileIV = editProfileIV;
        this.editProfileLayout = editProfileLayout;
        this.editProfileTV = editProfileTV;
        this.invoiceIV = invoiceIV;
        this.invoiceLayout = invoiceLayout;
        this.invoiceTV = invoiceTV;
        this.languageIV = languageIV;
        this.languageLayout = languageLayout;
        this.languageTV = languageTV;
        this.logOutIV = logOutIV;
        this.logOutLayout = logOutLayout;
        this.logOutTV = logOutTV;
        this.ratingBar = ratingBar;
        this.ratingCountTV = ratingCountTV;
        this.ratingTV = ratingTV;
        this.reviewsIV = reviewsIV;
        this.reviewsLayout = reviewsLayout;
        this.reviewsTV = reviewsTV;
        this.supportIV = supportIV;
        this.supportLayout = supportLayout;
        this.supportTV = supportTV;
        this.titleLayout = titleLayout;
        this.userEmailTextView = userEmailTextView;
        this.userImageView = userImageView;
        this.userMobileTextView = userMobileTextView;
        this.userNameTextView = userNameTextView;
        this.versionNameTextView = versionNameTextView;
    }

    /**
     * Implementations must assign mTranslationManager and schedule a rebind; this class only reads
     * the field.
     */
    public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

    @Nullable
    public TranslationManager getTranslationManager() {
        // Null until a manager has been set, and null again after setTranslationManager(null).
        return mTranslationManager;
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root is not attached and the
        // layout_ attributes on the root tag are not applied.
        return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, eu.dortador.courier.R.layout.activity_my_account, null, false, component);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is also added to root.
        return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, eu.dortador.courier.R.layout.activity_my_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds by layout id, so view should be the root of the my-account layout; the result is
        // cast to this type.
        return (ActivityMyAccountBinding) bind(component, view, eu.dortador.courier.R.layout.activity_my_account);
    }
}
