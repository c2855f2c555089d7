/*
 * Holds the views of the orders screen as public final fields: two images, a pager with its tab
 * layout, a switch with its status text, and a waiting count. It also keeps a bindable translation
 * manager whose setter a subclass provides. Every static inflate and bind method resolves to
 * R.layout.activity_orders through ViewDataBinding, using the default component when none is
 * given.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bellImageView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout pagerTL;
    @NonNull
    public final SwitchCompat switchButton;
    @NonNull
    public final TextView switchStatusTV;
    @NonNull
    public final ImageView userImageView;
    @NonNull
    public final TextView waitingCount;
    @Bindable
    protected TranslationManager mTranslationManager;

    /**
     * Views arrive already found and cast and are stored as given. _localFieldCount goes to the
     * base class unchanged.
     */
    protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bellImageView, ViewPager2 pager, TabLayout pagerTL, SwitchCompat switchButton,
        TextView switchStatusTV, ImageView userImageView, TextView waitingCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bellImageView = bellImageView;
        this.pager = pager;
        this.pagerTL = pagerTL;
        this.switchButton = switchButton;
        this.switchStatusTV = switchStatusTV;
        this.userImageView = userImageView;
        this.waitingCount = waitingCount;
    }

    /**
     * Left to a subclass, which decides how a new manager reaches the views.
     */
    public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

    @Nullable
    public TranslationManager getTranslationManager() {
        return mTranslationManager;
    }

    /**
     * Inflates activity_orders under root, attaching it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, null, false, component);
    }

    /**
     * Binds a view inflated from activity_orders; the cast in the two-argument form assumes that
     * layout.
     */
    @NonNull
    public static ActivityOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrdersBinding)bind(component, view, R.layout.activity_orders);
    }
}
