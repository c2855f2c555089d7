/*
 * Concrete binding for the earnings screen. It maps fifteen views into the inherited fields and
 * fills five labels (total earnings, cash paid, cash unpaid, order and earnings) with strings from
 * a TranslationManager. A manager change raises bit 0x1 and invalidation raises 0x2, each
 * requesting a rebind. executeBindings consumes the bits under the lock and rewrites all five
 * labels when either bit was set; the remaining views receive nothing from this class.
 */
package eu.dortador.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsmatic.hurrybunnydrivers.R;

import eu.dortador.courier.BR;

public class FragmentEarningsBindingImpl extends FragmentEarningsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine views listed here have ids but no expressions and take slots 6 to 14; slots 1
        // to 5 hold the tagged label views and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickDateTV, 6);
        sViewsWithIds.put(R.id.pickDateIV, 7);
        sViewsWithIds.put(R.id.earningsLayout, 8);
        sViewsWithIds.put(R.id.totalEarningsValue, 9);
        sViewsWithIds.put(R.id.cashPaidValueTV, 10);
        sViewsWithIds.put(R.id.cashUnpaidValueTV, 11);
        sViewsWithIds.put(eu.dortador.courier.R.id.sep, 12);
        sViewsWithIds.put(R.id.earningsRV, 13);
        sViewsWithIds.put(R.id.earningsEmptyTV, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, five tagged labels and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must follow the superclass constructor's parameter order, not the
        // slot numbers: cashPaidTV comes first but lives at slot 2, while totalEarningsTV is last
        // but one and lives at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (eu.dortador.courier.customviews.CustomCalendarImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Only the five tagged labels and the root had lookup tags, so only those are cleared
        // here; the id-mapped views keep whatever tag they had.
        this.cashPaidTV.setTag(null);
        this.cashUnpaidTV.setTag(null);
        this.earningsTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTV.setTag(null);
        this.totalEarningsTV.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright is enough because that bit alone makes the next pass
                // refresh every label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any bit is still set; there are no included bindings to check.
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
        if (BR.translationManager == variableId) {
            setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The manager is stored before bit 0x1 is raised, so the next executeBindings sees it. A null
     * manager makes that pass write null to all five labels.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a manager set while the labels are
        // being written raises a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;
        java.lang.String translationManagerGetStringCashInHandUnpaid = null;
        java.lang.String translationManagerGetStringOrder = null;
        java.lang.String translationManagerGetStringEarnings = null;
        java.lang.String translationManagerGetStringCashInHandPaid = null;
        java.lang.String translationManagerGetStringTotalEarnings = null;

        // Example: constructed, then given a manager, the flags are 0x2 | 0x1 = 0x3; 0x3 & 0x3 is
        // nonzero, so all five keys are looked up in one pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (translationManager != null) {
                    translationManagerGetStringCashInHandUnpaid = translationManager.getString("cash_in_hand_unpaid");
                    translationManagerGetStringOrder = translationManager.getString("order");
                    translationManagerGetStringEarnings = translationManager.getString("earnings");
                    translationManagerGetStringCashInHandPaid = translationManager.getString("cash_in_hand_paid");
                    translationManagerGetStringTotalEarnings = translationManager.getString("total_earnings");
                }
        }
        // The same mask guards the writes, so the labels change only in a pass that has just
        // refreshed the strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashPaidTV, translationManagerGetStringCashInHandPaid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashUnpaidTV, translationManagerGetStringCashInHandUnpaid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earningsTV, translationManagerGetStringEarnings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTV, translationManagerGetStringOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalEarningsTV, translationManagerGetStringTotalEarnings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationManager
        flag 1 (0x2L): __self__
    flag mapping end*/
}
