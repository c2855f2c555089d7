/*
 * Fills the order-details screen's labels with translated strings. Setting a translation manager
 * or invalidating the binding marks bits in mDirtyFlags and schedules executeBindings.
 * executeBindings reads seventeen strings from the manager and writes them into twenty-five text
 * views. The static id table and the private constructor turn the layout's views into the fields
 * declared by ActivityOrderDetailsBinding, plus four views held only here. Every value view
 * receives the same text_placeholder string, so text put into those views from elsewhere is
 * replaced whenever a rebind runs with a dirty bit set. The flags are read and cleared under a
 * lock on this binding.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;
import eu.dortador.courier.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout includes exist, so null is passed to mapBindings.
        sIncludes = null;
        // Only five views are located by id, filling slots 26 to 30. Slots 0 to 25 are the root
        // and the twenty-five text views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 26);
        // The arrow and both lists use ids from com.appsmatic.hurrybunnydrivers.R, while the rest
        // use eu.dortador.courier.R. A mismatch leaves a null slot.
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.backArrowIV, 27);
        sViewsWithIds.put(R.id.orderDetailsLayout, 28);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.menuRV, 29);
        sViewsWithIds.put(com.appsmatic.hurrybunnydrivers.R.id.calculationsRV, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These views have no field in the parent: slot 2 shows customer_info, slot 22 shows
     * order_summary and slot 9 shows order_info.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Asks mapBindings for 31 slots, indices 0 to 30; the highest, slot 30, is calculationsRV.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position. A wrong index
     * would throw ClassCastException here or wire a field to the wrong view. Passing 0 local
     * fields means nothing observable is watched.
     */
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            );
        // The twenty-six tagged views, root included, have their tags cleared now that fields hold
        // them. The id-located views in slots 26 to 30 are left untouched.
        this.contactLessTV.setTag(null);
        this.contactLessValueTV.setTag(null);
        this.contactTV.setTag(null);
        this.contactValueTV.setTag(null);
        this.deliveryTimeTV.setTag(null);
        this.deliveryTimeValueTV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.locationTV.setTag(null);
        this.locationValueTV.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTV.setTag(null);
        this.nameValueTV.setTag(null);
        this.orderIdTV.setTag(null);
        this.orderIdValueTV.setTag(null);
        this.orderInstructionsLblTV.setTag(null);
        this.orderInstructionsTV.setTag(null);
        this.paymentTypeTV.setTag(null);
        this.paymentTypeValueTV.setTag(null);
        this.preparationTimeTV.setTag(null);
        this.preparationTimeValueTV.setTag(null);
        this.priceTitleTV.setTag(null);
        this.qtyTitleTV.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Forces the first pass with flag 0x2. If no manager has been set by then, every label
        // gets null and shows empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 instead of or-ing is enough, because executeBindings treats
                // 0x1, 0x2 and 0x3 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. After construction it stays true until the scheduled
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        // Stores the manager first, then sets bit 0x1: a pending 0x0 becomes 0x1, and a pending
        // invalidate 0x2 becomes 0x3. notifyPropertyChanged then informs observers of this
        // binding, and requestRebind schedules executeBindings.
        this.mTranslationManager = TranslationManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.translationManager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy is taken and the field zeroed together under the lock. A setter call
        // racing with this pass therefore leaves a new bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationManagerGetStringTextPlaceholder = null;
        // Reading the field once keeps every string in this pass coming from one manager.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringLocation = null;
        java.lang.String translationManagerGetStringName = null;
        java.lang.String translationManagerGetStringItem = null;
        java.lang.String translationManagerGetStringPreparationTime = null;
        java.lang.String translationManagerGetStringPrice = null;
        java.lang.String translationManagerGetStringContact = null;
        java.lang.String translationManagerGetStringOrderSummary = null;
        java.lang.String translationManagerGetStringInstruction = null;
        java.lang.String translationManagerGetStringCustomerInfo = null;
        java.lang.String translationManagerGetStringDeliveryTime = null;
        java.lang.String translationManagerGetStringQty = null;
        java.lang.String translationManagerGetStringOrderId = null;
        java.lang.String translationManagerGetStringPaymentType = null;
        java.lang.String translationManagerGetStringContactlessDelivery = null;
        java.lang.String translationManagerGetStringOrderDetails = null;
        java.lang.String translationManagerGetStringOrderInfo = null;

        // Bit 0x1, bit 0x2 or both trigger the reads, and each key is passed to getString exactly
        // as written. With a null manager, all seventeen locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (translationManager != null) {
                        // read translationManager.getString("name")
                        translationManagerGetStringName = translationManager.getString("name");
                        // read translationManager.getString("preparation_time")
                        translationManagerGetStringPreparationTime = translationManager.getString("preparation_time");
                        // read translationManager.getString("order_info")
                        translationManagerGetStringOrderInfo = translationManager.getString("order_info");
                        // read translationManager.getString("order_id")
                        translationManagerGetStringOrderId = translationManager.getString("order_id");
                        // read translationManager.getString("customer_info")
                        translationManagerGetStringCustomerInfo = translationManager.getString("customer_info");
                        // read translationManager.getString("location")
                        translationManagerGetStringLocation = translationManager.getString("location");
                        // read translationManager.getString("item")
                        translationManagerGetStringItem = translationManager.getString("item");
                        // read translationManager.getString("qty")
                        translationManagerGetStringQty = translationManager.getString("qty");
                        // read translationManager.getString("text_placeholder")
                        translationManagerGetStringTextPlaceholder = translationManager.getString("text_placeholder");
                        // read translationManager.getString("contactless_delivery")
                        translationManagerGetStringContactlessDelivery = translationManager.getString("contactless_delivery");
                        // read translationManager.getString("order_details")
                        translationManagerGetStringOrderDetails = translationManager.getString("order_details");
                        // read translationManager.getString("contact")
                        translationManagerGetStringContact = translationManager.getString("contact");
                        // read translationManager.getString("delivery_time")
                        translationManagerGetStringDeliveryTime = translationManager.getString("delivery_time");
                        // read translationManager.getString("payment_type")
                        translationManagerGetStringPaymentType = translationManager.getString("payment_type");
                        // read translationManager.getString("order_summary")
                        translationManagerGetStringOrderSummary = translationManager.getString("order_summary");
                        // read translationManager.getString("price")
                        translationManagerGetStringPrice = translationManager.getString("price");
                        // read translationManager.getString("instruction")
                        translationManagerGetStringInstruction = translationManager.getString("instruction");
                    }
        }
        // Labels get their own keys, while the nine value views all receive text_placeholder.
        // Passing null through TextViewBindingAdapter.setText clears a view's text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactLessTV, translationManagerGetStringContactlessDelivery);
            // Order values written into this or any other value view from outside are overwritten
            // by the placeholder on the next rebind, so they must be applied again after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactLessValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTV, translationManagerGetStringContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeTV, translationManagerGetStringDeliveryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, translationManagerGetStringItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTV, translationManagerGetStringLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringCustomerInfo);
            // The order summary heading lives in a view held only by this class, so the parent
            // exposes no field for it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, translationManagerGetStringOrderSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, translationManagerGetStringOrderInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, translationManagerGetStringName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdTV, translationManagerGetStringOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInstructionsLblTV, translationManagerGetStringInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInstructionsTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeTV, translationManagerGetStringPaymentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preparationTimeTV, translationManagerGetStringPreparationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preparationTimeValueTV, translationManagerGetStringTextPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTitleTV, translationManagerGetStringPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtyTitleTV, translationManagerGetStringQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, translationManagerGetStringOrderDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): null
    flag mapping end*/
}
