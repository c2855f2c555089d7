/*
 * Binds the new-order screen by placing the layout's views in typed fields and filling five of
 * them with translated text. Whenever a translation manager is set or the binding is invalidated,
 * it reads five strings from that manager and writes them into the accept and reject buttons and
 * three text views. mapBindings fills a 24-slot array from the root using the static id table, and
 * the private constructor casts each slot to the view fields. Setters and invalidateAll raise bits
 * in mDirtyFlags and call requestRebind, which schedules executeBindings. executeBindings takes
 * and clears the flags under the same lock before it touches any view.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appsmatic.hurrybunnydrivers.R;

import eu.dortador.courier.BR;

public class ActivityNewOrderBindingImpl extends ActivityNewOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout includes are declared here, so null is passed on to mapBindings.
        sIncludes = null;
        // Each key is a view id and each value is its slot in the bindings array. Slots 6 to 23
        // come from this table, while 0 to 5 are the root and the five views whose text is bound.
        sViewsWithIds = new SparseIntArray();
        // Some ids come from com.appsmatic.hurrybunnydrivers.R and some from eu.dortador.courier.R.
        // Each id must resolve to the view the layout really declares, or that slot stays null and
        // the cast in the constructor gives a null field.
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(eu.dortador.courier.R.id.orderDetailsLayout, 7);
        sViewsWithIds.put(eu.dortador.courier.R.id.sideInfoGuide, 8);
        sViewsWithIds.put(eu.dortador.courier.R.id.sideInfoSep, 9);
        sViewsWithIds.put(R.id.deliveryTimeTV, 10);
        sViewsWithIds.put(R.id.orderPriceTV, 11);
        sViewsWithIds.put(R.id.paymentTypeTV, 12);
        sViewsWithIds.put(R.id.pickUpTimeTitleTV, 13);
        sViewsWithIds.put(R.id.pickupTimeValueTV, 14);
        sViewsWithIds.put(eu.dortador.courier.R.id.customerIV, 15);
        sViewsWithIds.put(eu.dortador.courier.R.id.sourceIV, 16);
        sViewsWithIds.put(R.id.sourceTV, 17);
        sViewsWithIds.put(R.id.sourceAddressTV, 18);
        sViewsWithIds.put(R.id.customerTV, 19);
        sViewsWithIds.put(R.id.customerAddressTV, 20);
        sViewsWithIds.put(eu.dortador.courier.R.id.timerLayout, 21);
        sViewsWithIds.put(R.id.circularProgressbar, 22);
        sViewsWithIds.put(R.id.countDownTimer, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These views have no field in the parent, so this class keeps them itself; they sit in slots
     * 2 and 4 and only receive translated text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Asks mapBindings for 24 slots, indices 0 through 23, with 23 (the countdown text) as the
     * highest, then passes the array to the private constructor.
     */
    public ActivityNewOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the order the parent constructor lists its views. Passing 0 local
     * fields means no observable fields are watched, which is why onFieldChange has nothing to
     * report.
     */
    private ActivityNewOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Slots 0 to 5 were found by their layout tags, and those tags are cleared now that the
        // views sit in fields.
        this.acceptButton.setTag(null);
        this.cancelBtn.setTag(null);
        this.deliveryTV.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding on that view can
        // find it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings writes all
        // five texts even before a manager is set. With no manager, each text is written as null
        // and shows empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 stands for "update everything". Assigning it can drop a pending 0x1, but nothing
        // is lost because executeBindings treats 0x1, 0x2 and 0x3 alike through the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not run since the last change; zero means the
        // views already reflect the current manager.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the translationManager id is known here. Any other id is ignored, and returning false
        // tells the caller it was not handled.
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
        return false;
    }

    @Override
    public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
        // The reference is stored before the flag is raised, so the pass this call schedules reads
        // the new manager. Example: flags 0x0 become 0x1, and a pending invalidate 0x2 becomes
        // 0x3.
        this.mTranslationManager = TranslationManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the translationManager property, declared
        // bindable in the parent, has changed.
        notifyPropertyChanged(BR.translationManager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change made while the views are being
        // written therefore sets a fresh bit and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationManagerGetStringDelivery = null;
        java.lang.String translationManagerGetStringTimeRemaining = null;
        // The manager is read once into a local, so all five strings come from the same object
        // even if the setter runs meanwhile.
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringTapToAccept = null;
        java.lang.String translationManagerGetStringAccept = null;
        java.lang.String translationManagerGetStringReject = null;

        // Either bit selects the full update: with flags 0x1, 0x2 or 0x3, all five keys are read.
        // With a null manager, every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (translationManager != null) {
                        // read translationManager.getString("delivery")
                        translationManagerGetStringDelivery = translationManager.getString("delivery");
                        // read translationManager.getString("time_remaining")
                        translationManagerGetStringTimeRemaining = translationManager.getString("time_remaining");
                        // read translationManager.getString("tap_to_accept")
                        translationManagerGetStringTapToAccept = translationManager.getString("tap_to_accept");
                        // read translationManager.getString("accept")
                        translationManagerGetStringAccept = translationManager.getString("accept");
                        // read translationManager.getString("reject")
                        translationManagerGetStringReject = translationManager.getString("reject");
                    }
        }
        // Button labels go through the same adapter as the text views; a null string leaves each
        // view blank.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, translationManagerGetStringAccept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelBtn, translationManagerGetStringReject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTV, translationManagerGetStringDelivery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringTimeRemaining);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, translationManagerGetStringTapToAccept);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): null
    flag mapping end*/
}
