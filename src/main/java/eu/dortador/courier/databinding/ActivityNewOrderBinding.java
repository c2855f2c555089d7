/*
 * Declares the typed holder for the new-order layout: public final fields for its 21 views and a
 * bindable TranslationManager that a subclass stores through setTranslationManager. inflate
 * creates the views from the layout resource and returns the binding, and bind wraps a view tree
 * that has already been inflated; the overloads without a component use DataBindingUtil's default
 * component. The protected constructor passes the root and local field count to ViewDataBinding
 * and assigns each view parameter to the field of the same name.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityNewOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button acceptButton;
    @NonNull
    public final android.widget.Button cancelBtn;
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressbar;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView countDownTimer;
    @NonNull
    public final TextView customerAddressTV;
    @NonNull
    public final ImageView customerIV;
    @NonNull
    public final TextView customerTV;
    @NonNull
    public final TextView deliveryTV;
    @NonNull
    public final TextView deliveryTimeTV;
    @NonNull
    public final ConstraintLayout orderDetailsLayout;
    @NonNull
    public final TextView orderPriceTV;
    @NonNull
    public final TextView paymentTypeTV;
    @NonNull
    public final TextView pickUpTimeTitleTV;
    @NonNull
    public final TextView pickupTimeValueTV;
    /**
     * A Guideline only positions other views in a ConstraintLayout; it is held here as a field
     * like any other view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline sideInfoGuide;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View sideInfoSep;
    @NonNull
    public final TextView sourceAddressTV;
    @NonNull
    public final ImageView sourceIV;
    @NonNull
    public final TextView sourceTV;
    @NonNull
    public final ConstraintLayout timerLayout;
    @Bindable
    protected TranslationManager mTranslationManager;

    /**
     * Views arrive by position; the widget types in the parameter list must match the layout, or
     * the subclass's casts fail at construction.
     */
    protected ActivityNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button acceptButton
            , android.widget.Button cancelBtn
            , com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressbar
            , ImageView close
            , TextView countDownTimer
            , TextView customerAddressTV
            , ImageView customerIV
            , TextView customerTV
            , TextView deliveryTV
            , TextView deliveryTimeTV
            , ConstraintLayout orderDetailsLayout
            , TextView orderPriceTV
            , TextView paymentTypeTV
            , TextView pickUpTimeTitleTV
            , TextView pickupTimeValueTV
            , androidx.constraintlayout.widget.Guideline sideInfoGuide
            , View sideInfoSep
            , TextView sourceAddressTV
            , ImageView sourceIV
            , TextView sourceTV
            , ConstraintLayout timerLayout
    ) {
        // The local field count sizes the parent's table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.cancelBtn = cancelBtn;
        this.circularProgressbar = circularProgressbar;
        this.close = close;
        this.countDownTimer = countDownTimer;
        this.customerAddressTV = customerAddressTV;
        this.customerIV = customerIV;
        this.customerTV = customerTV;
        this.deliveryTV = deliveryTV;
        this.deliveryTimeTV = deliveryTimeTV;
        this.orderDetailsLayout = orderDetailsLayout;
        this.orderPriceTV = orderPriceTV;
        this.paymentTypeTV = paymentTypeTV;
        this.pickUpTimeTitleTV = pickUpTimeTitleTV;
        this.pickupTimeValueTV = pickupTimeValueTV;
        this.sideInfoGuide = sideInfoGuide;
        this.sideInfoSep = sideInfoSep;
        this.sourceAddressTV = sourceAddressTV;
        this.sourceIV = sourceIV;
        this.sourceTV = sourceTV;
        this.timerLayout = timerLayout;
    }

    /**
     * The subclass must store the manager and schedule a rebind; this class only exposes the
     * getter.
     */
    public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

    @Nullable
    public TranslationManager getTranslationManager() {
        // Null until a manager has been set.
        return mTranslationManager;
    }

    @NonNull
    public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false the root is not attached, and the root tag's
        // layout_ attributes are not applied.
        return ViewDataBinding.<ActivityNewOrderBinding>inflateInternal(inflater, eu.dortador.courier.R.layout.activity_new_order, null, false, component);
    }

    @NonNull
    public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
        // view to it.
        return ViewDataBinding.<ActivityNewOrderBinding>inflateInternal(inflater, eu.dortador.courier.R.layout.activity_new_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewOrderBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds by layout id, so view should be the root of the new-order layout; the result is
        // cast to this type.
        return (ActivityNewOrderBinding) bind(component, view, eu.dortador.courier.R.layout.activity_new_order);
    }
}
