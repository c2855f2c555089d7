/*
 * Connects this app's 25 data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local number from 1 to 25 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the one string expected for that layout, and only
 * after that constructs the binding. getLayoutId runs the other way, from a tag string to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into variable
 * names. All tables are static, filled once in static initializers and only read afterwards, so
 * the tag strings in the switch and in InnerLayoutIdLookup must stay identical.
 */
package eu.dortador.courier;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.databinding.ActivityEditProfileBindingImpl;
import eu.dortador.courier.databinding.ActivityForgetPasswordBindingImpl;
import eu.dortador.courier.databinding.ActivityInvoiceBindingImpl;
import eu.dortador.courier.databinding.ActivityInvoiceDetailsBindingImpl;
import eu.dortador.courier.databinding.ActivityLanguagesBindingImpl;
import eu.dortador.courier.databinding.ActivityLoginBindingImpl;
import eu.dortador.courier.databinding.ActivityMyAccountBindingImpl;
import eu.dortador.courier.databinding.ActivityNewOrderBindingImpl;
import eu.dortador.courier.databinding.ActivityOrderDetailsBindingImpl;
import eu.dortador.courier.databinding.ActivityOrdersBindingImpl;
import eu.dortador.courier.databinding.ActivityReviewsBindingImpl;
import eu.dortador.courier.databinding.ActivitySignUpBindingImpl;
import eu.dortador.courier.databinding.ActivitySplashBindingImpl;
import eu.dortador.courier.databinding.ActivityTrackingBindingImpl;
import eu.dortador.courier.databinding.ActivityWaitingOrdersBindingImpl;
import eu.dortador.courier.databinding.CustomDialogAllowPermissionBindingImpl;
import eu.dortador.courier.databinding.CustomDisclaimDialogBindingImpl;
import eu.dortador.courier.databinding.CustomForgetPasswordDialogBindingImpl;
import eu.dortador.courier.databinding.CustomNoInternetDialogBindingImpl;
import eu.dortador.courier.databinding.FragmentEarningsBindingImpl;
import eu.dortador.courier.databinding.ItemCalculationBindingImpl;
import eu.dortador.courier.databinding.ItemInvoiceBindingImpl;
import eu.dortador.courier.databinding.ItemInvoiceDetailsBindingImpl;
import eu.dortador.courier.databinding.ItemOrderBindingImpl;
import eu.dortador.courier.databinding.ItemReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and covers only the layouts listed here;
 * collectDependencies names the base-adapter mapper as a further mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout outside
   * this table.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGES = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYNEWORDER = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYORDERS = 10;

  private static final int LAYOUT_ACTIVITYREVIEWS = 11;

  private static final int LAYOUT_ACTIVITYSIGNUP = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTRACKING = 14;

  private static final int LAYOUT_ACTIVITYWAITINGORDERS = 15;

  private static final int LAYOUT_CUSTOMDIALOGALLOWPERMISSION = 16;

  private static final int LAYOUT_CUSTOMDISCLAIMDIALOG = 17;

  private static final int LAYOUT_CUSTOMFORGETPASSWORDDIALOG = 18;

  private static final int LAYOUT_CUSTOMNOINTERNETDIALOG = 19;

  private static final int LAYOUT_FRAGMENTEARNINGS = 20;

  private static final int LAYOUT_ITEMCALCULATION = 21;

  private static final int LAYOUT_ITEMINVOICE = 22;

  private static final int LAYOUT_ITEMINVOICEDETAILS = 23;

  private static final int LAYOUT_ITEMORDER = 24;

  private static final int LAYOUT_ITEMREVIEW = 25;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; capacity 25 matches the
   * 25 entries, so the array need not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled when the class loads, before any getDataBinder call can read it. Adding a layout
    // needs a new constant, a put here, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_invoice_details, LAYOUT_ACTIVITYINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_languages, LAYOUT_ACTIVITYLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_new_order, LAYOUT_ACTIVITYNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_reviews, LAYOUT_ACTIVITYREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_tracking, LAYOUT_ACTIVITYTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.activity_waiting_orders, LAYOUT_ACTIVITYWAITINGORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.custom_dialog_allow_permission, LAYOUT_CUSTOMDIALOGALLOWPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.custom_disclaim_dialog, LAYOUT_CUSTOMDISCLAIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.custom_forget_password_dialog, LAYOUT_CUSTOMFORGETPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.custom_no_internet_dialog, LAYOUT_CUSTOMNOINTERNETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.fragment_earnings, LAYOUT_FRAGMENTEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.item_calculation, LAYOUT_ITEMCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.item_invoice_details, LAYOUT_ITEMINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.dortador.courier.R.layout.item_review, LAYOUT_ITEMREVIEW);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.item_order maps
   * to 24, the view's tag must equal "layout/item_order_0", and an ItemOrderBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, the test below fails, and the method returns null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for layouts in the table: a missing tag throws here before the
      // switch, and a wrong one throws inside it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with its layout's expected string,
      // construct that layout's binding on a match, and otherwise throw IllegalArgumentException
      // naming the layout and the tag received. equals is called on the literal, so a tag that is
      // not a String fails the match instead of causing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAILS: {
          if ("layout/activity_invoice_details_0".equals(tag)) {
            return new ActivityInvoiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGES: {
          if ("layout/activity_languages_0".equals(tag)) {
            return new ActivityLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDER: {
          if ("layout/activity_new_order_0".equals(tag)) {
            return new ActivityNewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if ("layout/activity_orders_0".equals(tag)) {
            return new ActivityOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWS: {
          if ("layout/activity_reviews_0".equals(tag)) {
            return new ActivityReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKING: {
          if ("layout/activity_tracking_0".equals(tag)) {
            return new ActivityTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITINGORDERS: {
          if ("layout/activity_waiting_orders_0".equals(tag)) {
            return new ActivityWaitingOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waiting_orders is invalid. Received: " + tag);
        }
        // Dialog layouts are bound the same way as activity layouts; only the expected tag string
        // and the binding class differ.
        case  LAYOUT_CUSTOMDIALOGALLOWPERMISSION: {
          if ("layout/custom_dialog_allow_permission_0".equals(tag)) {
            return new CustomDialogAllowPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_allow_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDISCLAIMDIALOG: {
          if ("layout/custom_disclaim_dialog_0".equals(tag)) {
            return new CustomDisclaimDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_disclaim_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFORGETPASSWORDDIALOG: {
          if ("layout/custom_forget_password_dialog_0".equals(tag)) {
            return new CustomForgetPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_forget_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOINTERNETDIALOG: {
          if ("layout/custom_no_internet_dialog_0".equals(tag)) {
            return new CustomNoInternetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_no_internet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGS: {
          if ("layout/fragment_earnings_0".equals(tag)) {
            return new FragmentEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALCULATION: {
          if ("layout/item_calculation_0".equals(tag)) {
            return new ItemCalculationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calculation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEDETAILS: {
          if ("layout/item_invoice_details_0".equals(tag)) {
            return new ItemInvoiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Last of the 25 cases. The lookup stores only these constants and each has a case, so a
        // positive number always ends in a return or a throw inside the switch.
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for several root views. For a layout in the table it only checks that the first view
   * has a tag; no path here constructs a binding, so the result is null unless that check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string to its layout resource id, with 0
   * standing for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so "layout/activity_login_0" gives
    // R.layout.activity_login, while "layout/activity_login_1" is absent and gives 0. The null
    // check keeps unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name: 0 gives "_all", 1 gives "translationManager", and any
   * other id gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, the base-adapter DataBinderMapperImpl; a new instance of it is
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys rather than when
   * DataBinderMapperImpl loads, so only convertBrIdToString triggers it.
   */
  private static class InnerBrLookup {
    /**
     * Keys must match the BR constants; a BR id added without an entry here makes
     * convertBrIdToString return null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "translationManager");
    }
  }

  /**
   * Second holder, read only by getLayoutId, so its 25 entries are built on the first tag lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder's switch. A spelling difference would
     * make getLayoutId report a layout that getDataBinder rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each entry pairs a tag with the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the
      // matching local number; here that is local layout 1.
      sKeys.put("layout/activity_edit_profile_0", eu.dortador.courier.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forget_password_0", eu.dortador.courier.R.layout.activity_forget_password);
      sKeys.put("layout/activity_invoice_0", eu.dortador.courier.R.layout.activity_invoice);
      sKeys.put("layout/activity_invoice_details_0", eu.dortador.courier.R.layout.activity_invoice_details);
      sKeys.put("layout/activity_languages_0", eu.dortador.courier.R.layout.activity_languages);
      sKeys.put("layout/activity_login_0", eu.dortador.courier.R.layout.activity_login);
      sKeys.put("layout/activity_my_account_0", eu.dortador.courier.R.layout.activity_my_account);
      sKeys.put("layout/activity_new_order_0", eu.dortador.courier.R.layout.activity_new_order);
      sKeys.put("layout/activity_order_details_0", eu.dortador.courier.R.layout.activity_order_details);
      sKeys.put("layout/activity_orders_0", eu.dortador.courier.R.layout.activity_orders);
      sKeys.put("layout/activity_reviews_0", eu.dortador.courier.R.layout.activity_reviews);
      sKeys.put("layout/activity_sign_up_0", eu.dortador.courier.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", eu.dortador.courier.R.layout.activity_splash);
      sKeys.put("layout/activity_tracking_0", eu.dortador.courier.R.layout.activity_tracking);
      sKeys.put("layout/activity_waiting_orders_0", eu.dortador.courier.R.layout.activity_waiting_orders);
      sKeys.put("layout/custom_dialog_allow_permission_0", eu.dortador.courier.R.layout.custom_dialog_allow_permission);
      sKeys.put("layout/custom_disclaim_dialog_0", eu.dortador.courier.R.layout.custom_disclaim_dialog);
      sKeys.put("layout/custom_forget_password_dialog_0", eu.dortador.courier.R.layout.custom_forget_password_dialog);
      sKeys.put("layout/custom_no_internet_dialog_0", eu.dortador.courier.R.layout.custom_no_internet_dialog);
      sKeys.put("layout/fragment_earnings_0", eu.dortador.courier.R.layout.fragment_earnings);
      sKeys.put("layout/item_calculation_0", eu.dortador.courier.R.layout.item_calculation);
      sKeys.put("layout/item_invoice_0", eu.dortador.courier.R.layout.item_invoice);
      sKeys.put("layout/item_invoice_details_0", eu.dortador.courier.R.layout.item_invoice_details);
      sKeys.put("layout/item_order_0", eu.dortador.courier.R.layout.item_order);
      // Last of the 25 entries, matching the initial capacity given above.
      sKeys.put("layout/item_review_0", eu.dortador.courier.R.layout.item_review);
    }
  }
}
