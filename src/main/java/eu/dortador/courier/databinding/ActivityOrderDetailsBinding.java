/*
 * Declares the views of the order-details layout as public final fields, plus the bindable
 * translation manager that fills their labels; a subclass supplies the setter. The subclass's
 * constructor finds the views and passes them to the constructor here in the parameter order it
 * lists. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.activity_order_details, so the layout and these fields have to stay in step. The
 * overloads that take no component pass the default component from DataBindingUtil.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrowIV;
    @NonNull
    public final RecyclerView calculationsRV;
    @NonNull
    public final TextView contactLessTV;
    @NonNull
    public final TextView contactLessValueTV;
    @NonNull
    public final TextView contactTV;
    @NonNull
    public final TextView contactValueTV;
    @NonNull
    public final TextView deliveryTimeTV;
    @NonNull
    public final TextView deliveryTimeValueTV;
    @NonNull
    public final TextView itemTitleTV;
    @NonNull
    public final TextView locationTV;
    @NonNull
    public final TextView locationValueTV;
    @NonNull
    public final RecyclerView menuRV;
    @NonNull
    public final TextView nameTV;
    @NonNull
    public final TextView nameValueTV;
    @NonNull
    public final LinearLayout orderDetailsLayout;
    @NonNull
    public final TextView orderIdTV;
    @NonNull
    public final TextView orderIdValueTV;
    @NonNull
    public final TextView orderInstructionsLblTV;
    @NonNull
    public final TextView orderInstructionsTV;
    @NonNull
    public final TextView paymentTypeTV;
    @NonNull
    public final TextView paymentTypeValueTV;
    @NonNull
    public final TextView preparationTimeTV;
    @NonNull
    public final TextView preparationTimeValueTV;
    @NonNull
    public final TextView priceTitleTV;
    @NonNull
    public final TextView qtyTitleTV;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleLayout;
    @Bindable
    protected TranslationManager mTranslationManager;

    /**
     * Views arrive already found and cast and are stored as given. _localFieldCount goes unchanged
     * to the base class, which uses it to size its list of observed fields.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backArrowIV, RecyclerView calculationsRV, TextView contactLessTV,
        TextView contactLessValueTV, TextView contactTV, TextView contactValueTV,
        TextView deliveryTimeTV, TextView deliveryTimeValueTV, TextView itemTitleTV,
        TextView locationTV, TextView locationValueTV, RecyclerView menuRV, TextView nameTV,
        TextView nameValueTV, LinearLayout orderDetailsLayout, TextView orderIdTV,
        TextView orderIdValueTV, TextView orderInstructionsLblTV, TextView orderInstructionsTV,
        TextView paymentTypeTV, TextView paymentTypeValueTV, TextView preparationTimeTV,
        TextView preparationTimeValueTV, TextView priceTitleTV, TextView qtyTitleTV,
        TextView title, ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowIV = backArrowIV;
        this.calculationsRV = calculationsRV;
        this.contactLessTV = contactLessTV;
        this.contactLessValueTV = contactLessValueTV;
        this.contactTV = contactTV;
        this.contactValueTV = contactValueTV;
        this.deliveryTimeTV = deliveryTimeTV;
        this.deliveryTimeValueTV = deliveryTimeValueTV;
        this.itemTitleTV = itemTitleTV;
        this.locationTV = locationTV;
        this.locationValueTV = locationValueTV;
        this.menuRV = menuRV;
        this.nameTV = nameTV;
        this.nameValueTV = nameValueTV;
        this.orderDetailsLayout = orderDetailsLayout;
        this.orderIdTV = orderIdTV;
        this.orderIdValueTV = orderIdValueTV;
        this.orderInstructionsLblTV = orderInstructionsLblTV;
        this.orderInstructionsTV = orderInstructionsTV;
        this.paymentTypeTV = paymentTypeTV;
        this.paymentTypeValueTV = paymentTypeValueTV;
        this.preparationTimeTV = preparationTimeTV;
        this.preparationTimeValueTV = preparationTimeValueTV;
        this.priceTitleTV = priceTitleTV;
        this.qtyTitleTV = qtyTitleTV;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * ActivityOrderDetailsBindingImpl stores the manager, raises dirty bit 0x1 and schedules a
     * rebind, so every label is read again from the new manager.
     */
    public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

    @Nullable
    public TranslationManager getTranslationManager() {
        // Returns null until a manager has been set through the subclass's setter.
        return mTranslationManager;
    }

    /**
     * Inflates activity_order_details under root, attaching it only when attachToRoot is true, and
     * uses the default component.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding for it, typed by
        // the generic argument.
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the result, for callers that add the root view
     * themselves.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_order_details, using the default component.
     */
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's layout is activity_order_details.
        return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
    }
}
