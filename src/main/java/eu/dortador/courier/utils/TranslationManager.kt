/*
 * Returns display text for a string key, using translation rows held in memory when one matches
 * and the app's bundled string resources otherwise. Building an instance starts a background read
 * of stored Translation rows from TranslationDao into a shared list. saveTranslations swaps in new
 * rows at once and then writes them to the DAO in the background, and getString reads whatever the
 * list holds at the moment of the call. The two coroutine launches are fire-and-forget: their Jobs
 * are not kept, so no caller can wait for the load or the save to finish. Until the load lands, or
 * when no row matches, getString returns resource text, or an empty string for keys the fallback
 * table lacks.
 */
package eu.dortador.courier.utils

import android.content.Context
import eu.dortador.courier.R
import eu.dortador.courier.database.TranslationDao
import eu.dortador.courier.models.database.Translation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The injected constructor supplies the two collaborators. The context is used only to read
 * R.string resources for fallback text. The DAO is used only for the single read started during
 * construction and for the writes from saveTranslations. Each new instance starts its own database
 * read and keeps its own in-memory list, so rows passed to saveTranslations on one instance are
 * not in another instance's list unless that instance loads them from the database.
 */
class TranslationManager
@Inject
constructor(
    private val context: Context,
    private val translationDao: TranslationDao,
) {
    // Fixed at true, so getString takes the stored-row path on every call. Bundled text is still
    // reached for each key through getStringFromDB's fallback when no row matches.
    private val isLocalization: Boolean = true
    // In-memory copy of the translation rows, searched from the start on every lookup. The list
    // instance is also the monitor for all access to itself, so it must stay this one object. The
    // val guarantees that, because clearing and refilling mutate it in place. Order matters only
    // when keys repeat: firstOrNull returns the earliest row with a matching key.
    private val translationList = mutableListOf<Translation>()

    // Each constant's text is its own name, and names within one object are unique, so no two keys
    // share a value. A key's value is exactly the text a stored Translation.key must hold for that
    // row to be used. Callers pass these to getString, and getDefaultString switches on the same
    // constants. A new key needs a constant here, a branch in getDefaultString and a matching
    // R.string resource; without the branch its fallback is an empty string.
    companion object {
        // Translation keys
        const val accept: String = "accept"
        const val accident: String = "accident"
        const val alert: String = "alert"
        const val allow: String = "allow"
        const val available: String = "available"
        const val bike: String = "bike"
        const val break_down: String = "break_down"
        const val by_logging_policy_approve: String = "by_logging_policy_approve"
        const val call_customer: String = "call_customer"
        const val call_restaurant: String = "call_restaurant"
        const val camera_permission_necessary: String = "camera_permission_necessary"
        const val cancel: String = "cancel"
        const val car: String = "car"
        const val card: String = "card"
        const val cash_in_hand_paid: String = "cash_in_hand_paid"
        const val cash_in_hand_unpaid: String = "cash_in_hand_unpaid"
        const val change_language: String = "change_language"
        const val change_password: String = "change_password"
        const val change_photo: String = "change_photo"
        const val charge_amount: String = "charge_amount"
        const val choose_from_gallery: String = "choose_from_gallery"
        const val clear: String = "clear"
        const val cod: String = "cod"
        const val collected: String = "collected"
        const val coming_soon: String = "coming_soon"
        const val confirm_password: String = "confirm_password"
        const val contact: String = "contact"
        const val contact_number: String = "contact_number"
        const val contactless_delivery: String = "contactless_delivery"
        // Matching is a whole-string, case-sensitive equality, so a long key like this one must be
        // stored character for character for its row to replace the resource text.
        const val could_not_initiate_file_system_is_sdcard_mounted_properly: String = "could_not_initiate_file_system_is_sdcard_mounted_properly"
        const val courier_management: String = "courier_management"
        const val create_account_click_here: String = "create_account_click_here"
        const val credit_card: String = "credit_card"
        const val current_status: String = "current_status"
        const val customer: String = "customer"
        const val customer_info: String = "customer_info"
        const val customer_signature: String = "customer_signature"
        const val delivered: String = "delivered"
        const val delivered_on: String = "delivered_on"
        const val delivery: String = "delivery"
        const val delivery_charge: String = "delivery_charge"
        const val delivery_details: String = "delivery_details"
        const val delivery_distance: String = "delivery_distance"
        const val delivery_fee: String = "delivery_fee"
        const val delivery_surcharge: String = "delivery_surcharge"
        const val delivery_time: String = "delivery_time"
        const val denied_location_permission: String = "denied_location_permission"
        const val disclaim: String = "disclaim"
        const val disclaimer: String = "disclaimer"
        const val done: String = "done"
        const val dont_have_account: String = "dont_have_account"
        const val earnings: String = "earnings"
        const val edit_profile: String = "edit_profile"
        const val email: String = "email"
        const val empty_earnings: String = "empty_earnings"
        const val empty_invoices: String = "empty_invoices"
        const val empty_orders: String = "empty_orders"
        const val empty_reviews: String = "empty_reviews"
        const val end_of_shift: String = "end_of_shift"
        const val exit: String = "exit"
        const val female: String = "female"
        const val forgot_password: String = "forgot_password"
        const val get_my_signature: String = "get_my_signature"
        const val google_can_not_find_destination_route: String = "google_can_not_find_destination_route"
        const val grand_total: String = "grand_total"
        const val gst: String = "gst"
        const val hello: String = "hello"
        const val id: String = "id"
        const val inc_vat: String = "inc_vat"
        const val instruction: String = "instruction"
        const val invoice: String = "invoice"
        const val invoice_amount: String = "invoice_amount"
        const val invoice_date: String = "invoice_date"
        const val invoice_details: String = "invoice_details"
        const val invoice_no: String = "invoice_no"
        const val invoice_number: String = "invoice_number"
        const val invoice_time: String = "invoice_time"
        const val item: String = "item"
        const val live_support: String = "live_support"
        const val loading: String = "loading"
        const val location: String = "location"
        const val location_disabled: String = "location_disabled"
        const val location_disabled_msg: String = "location_disabled_msg"
        const val location_needs_message: String = "location_needs_message"
        const val location_permission_necessary: String = "location_permission_necessary"
        const val login: String = "login"
        const val logout: String = "logout"
        const val male: String = "male"
        // The camelCase text is the literal key. A stored row keyed with a different case or with
        // underscores would not match, and getString would return the bundled text instead.
        const val mediumPassword: String = "mediumPassword"
        const val mins: String = "mins"
        const val mobile_number: String = "mobile_number"
        const val must_be_on_duty: String = "must_be_on_duty"
        const val my_account: String = "my_account"
        const val my_location: String = "my_location"
        const val my_reviews: String = "my_reviews"
        const val name: String = "name"
        const val navigate: String = "navigate"
        const val no: String = "no"
        const val no_internet: String = "no_internet"
        const val no_records_found: String = "no_records_found"
        const val off_duty: String = "off_duty"
        const val off_duty_notification: String = "off_duty_notification"
        const val offer: String = "offer"
        const val offline: String = "offline"
        // ok and okay are separate keys. A stored row for one does not supply text for the other,
        // and each needs its own row to be overridden.
        const val ok: String = "ok"
        const val okay: String = "okay"
        const val on_break: String = "on_break"
        const val on_duty: String = "on_duty"
        // on_break and onabreak are likewise distinct keys with separate rows and separate
        // fallback branches.
        const val onabreak: String = "onabreak"
        const val ongoing_orders: String = "ongoing_orders"
        const val or: String = "or"
        const val order: String = "order"
        const val order_count: String = "order_count"
        const val order_details: String = "order_details"
        const val order_id: String = "order_id"
        const val order_info: String = "order_info"
        const val order_menus: String = "order_menus"
        const val order_summary: String = "order_summary"
        const val order_total_amount: String = "order_total_amount"
        const val ordered_on: String = "ordered_on"
        const val others: String = "others"
        const val password: String = "password"
        const val pay_to_courier: String = "pay_to_courier"
        const val payment_type: String = "payment_type"
        const val payout_type: String = "payout_type"
        const val paypal: String = "paypal"
        const val per_distance: String = "per_distance"
        const val per_order: String = "per_order"
        const val percentage: String = "percentage"
        const val permission_denied: String = "permission_denied"
        const val permission_necessary: String = "permission_necessary"
        const val pickup: String = "pickup"
        const val please_confim_mismatch_password: String = "please_confim_mismatch_password"
        const val please_enter_confirm_password: String = "please_enter_confirm_password"
        const val please_enter_contact_number: String = "please_enter_contact_number"
        const val please_enter_driver_name: String = "please_enter_driver_name"
        const val please_enter_email: String = "please_enter_email"
        const val please_enter_password: String = "please_enter_password"
        const val please_enter_valid_email: String = "please_enter_valid_email"
        const val please_enter_valid_email_address: String = "please_enter_valid_email_address"
        const val please_enter_vehice_number: String = "please_enter_vehice_number"
        const val please_enter_vehicle: String = "please_enter_vehicle"
        const val please_enter_your_email: String = "please_enter_your_email"
        const val please_enter_your_mobile_number: String = "please_enter_your_mobile_number"
        const val please_enter_your_name: String = "please_enter_your_name"
        const val please_enter_your_password: String = "please_enter_your_password"
        const val please_select_gender: String = "please_select_gender"
        const val please_select_reason: String = "please_select_reason"
        const val please_sign_below: String = "please_sign_below"
        const val please_try_again: String = "please_try_again"
        const val preparation_time: String = "preparation_time"
        const val price: String = "price"
        const val privacy_policy: String = "privacy_policy"
        const val profile: String = "profile"
        const val profile_image_uploaded_successfully: String = "profile_image_uploaded_successfully"
        const val profile_updated: String = "profile_updated"
        const val puncture: String = "puncture"
        const val qty: String = "qty"
        const val receive_email_shortly: String = "receive_email_shortly"
        const val redeem_amount: String = "redeem_amount"
        const val register: String = "register"
        const val reject: String = "reject"
        const val report_status: String = "report_status"
        const val restaurant: String = "restaurant"
        const val reviews: String = "reviews"
        const val rewards: String = "rewards"
        const val road_block: String = "road_block"
        const val save: String = "save"
        const val send: String = "send"
        const val service_fees: String = "service_fees"
        const val settings: String = "settings"
        const val show_reviews: String = "show_reviews"
        const val sign_up: String = "sign_up"
        const val signature_capture_successful: String = "signature_capture_successful"
        const val start: String = "start"
        const val status: String = "status"
        const val status_change_successfully: String = "status_change_successfully"
        const val stop: String = "stop"
        const val storage_permission_necessary: String = "storage_permission_necessary"
        const val stuck: String = "stuck"
        const val stuck_with: String = "stuck_with"
        const val submit: String = "submit"
        const val subtotal: String = "subtotal"
        const val take_photo: String = "take_photo"
        const val tap_to_accept: String = "tap_to_accept"
        const val tax: String = "tax"
        const val text_breaker: String = "text_breaker"
        const val text_placeholder: String = "text_placeholder"
        const val time_remaining: String = "time_remaining"
        const val tip_amount: String = "tip_amount"
        const val tips: String = "tips"
        const val to_pickup: String = "to_pickup"
        const val today: String = "today"
        const val total: String = "total"
        const val total_earnings: String = "total_earnings"
        const val total_orders: String = "total_orders"
        const val total_price: String = "total_price"
        const val traffic: String = "traffic"
        const val update_gplay_service: String = "update_gplay_service"
        const val updating_location: String = "updating_location"
        const val vehicle_name: String = "vehicle_name"
        const val version: String = "version"
        const val version_no: String = "version_no"
        const val view_more_menu_items: String = "view_more_menu_items"
        const val voucher: String = "voucher"
        const val voucher_amount: String = "voucher_amount"
        const val waiting_order: String = "waiting_order"
        const val waiting_orders: String = "waiting_orders"
        const val wallet: String = "wallet"
        const val wallet_amount: String = "wallet_amount"
        const val want_exit: String = "want_exit"
        const val weakPassword: String = "weakPassword"
        const val yes: String = "yes"
        const val your_name: String = "your_name"
        const val your_password_has_been_reset: String = "your_password_has_been_reset"
    }

    // This block runs during construction, but the coroutine it launches finishes later. A
    // getString call made right after the manager is built may find the list still empty and
    // return the resource text. The same call returns the stored value once the load has copied
    // the rows in.
    init {
        // The list is filled from an IO thread while callers may read it on another thread, so
        // every access holds the list's lock.
        CoroutineScope(Dispatchers.IO).launch {
            // The database read runs on an IO thread outside the lock, so lookups on other threads
            // are never held up by it; only the short copy below takes the lock. If the DAO
            // returns null, orEmpty turns that into an empty list and no rows are added.
            val translations = translationDao.getTranslations()
            // If saveTranslations ran before this load completed, its values are kept and the
            // older stored rows are not added.
            synchronized(translationList) {
                // Worked case: if saveTranslations is called with an empty list before this load
                // finishes, the list is still empty here. The check passes and the older stored
                // rows are added after all. After a save with one or more rows, the check fails
                // and the loaded rows are dropped, while that save's own insert still goes to the
                // database.
                if (translationList.isEmpty()) translationList.addAll(translations.orEmpty())
            }
        }
    }

    // Replaces the in-memory rows first and persists them second. Lookups on any thread see the
    // new values as soon as this method returns, even though the database write may still be
    // running. Rows that are not in the new list disappear from memory at once. What happens to
    // rows already in the database is decided by insertTranslations.
    fun saveTranslations(translations: List<Translation>) {
        // The init load uses the same monitor, so this replacement and the load's empty check run
        // one after the other. Whichever enters first decides what the other sees.
        synchronized(translationList) {
            translationList.clear()
            // Clear and addAll run inside one lock, so no reader sees a half-replaced list. The
            // caller's elements are copied into translationList, so later changes to the caller's
            // list do not alter the rows held here.
            translationList.addAll(translations)
        }
        // The write is started without waiting for it to finish. A new instance created before it
        // completes may still load the previous stored rows.
        CoroutineScope(Dispatchers.IO).launch {
            // toTypedArray builds an array from the list, and the spread operator passes its
            // elements as the DAO's vararg arguments. An empty list passes no arguments.
            translationDao.insertTranslations(*translations.toTypedArray())
        }
    }

    // Returns a non-null string for any key. Example: with a row keyed "accept" in the list,
    // getString(accept) returns that row's value. With no such row it returns
    // context.getString(R.string.accept). With no row for "unknown_key", getString("unknown_key")
    // returns the empty string. Any key that has a matching row resolves, including one not
    // declared in the companion object, because the row search does not check the key against the
    // constants.
    fun getString(key: String): String {
        return if (isLocalization) {
            // getStringFromDB falls back to getDefaultString itself, so this one path covers both
            // stored and bundled text.
            getStringFromDB(key)
        } else {
            // Reached only when isLocalization is false. Stored rows, including ones just passed
            // to saveTranslations, are then ignored, and only resource text or an empty string
            // comes back.
            getDefaultString(key)
        }
    }

    // Holds the lock only for the search and resolves any fallback after releasing it, so other
    // threads never wait on a resource read. With n rows, each call compares up to n keys. A
    // missing row sends the key to getDefaultString, and so does a matching row whose value is
    // null.
    private fun getStringFromDB(key: String): String {
        // firstOrNull stops at the first match, so when keys repeat the earliest row wins. The
        // Translation found is read after the lock is released.
        val translation = synchronized(translationList) { translationList.firstOrNull { it.key == key } }
        // The elvis operator keeps the result non-null. A stored value is returned exactly as
        // held, with no formatting or placeholder substitution applied.
        return translation?.value ?: getDefaultString(key)
    }

    // Maps a key constant to bundled text through one when branch per key. Context.getString
    // resolves the resource for the context's current configuration, so this text follows that
    // locale rather than the stored rows. Because the key values are unique, at most one branch
    // can match, and reordering branches changes no result. A key with no branch gets the empty
    // string, not an exception.
    private fun getDefaultString(key: String): String {
        return when (key) {
            // The branches follow a different order from the companion's constants. Placement has
            // no effect, so a new key's branch can go anywhere before else.
            text_placeholder -> {
                // Each branch names a generated R.string field, so removing a resource makes its
                // branch fail to compile rather than fail when the branch runs.
                context.getString(R.string.text_placeholder)
            }
            accept -> {
                context.getString(R.string.accept)
            }
            start -> {
                context.getString(R.string.start)
            }
            stop -> {
                context.getString(R.string.stop)
            }
            confirm_password -> {
                context.getString(R.string.confirm_password)
            }
            sign_up -> {
                context.getString(R.string.sign_up)
            }
            create_account_click_here -> {
                context.getString(R.string.create_account_click_here)
            }
            login -> {
                context.getString(R.string.login)
            }
            invoice_details -> {
                context.getString(R.string.invoice_details)
            }
            // The camelCase key selects the resource of the same camelCase name, in the same way
            // as the underscored keys.
            mediumPassword -> {
                context.getString(R.string.mediumPassword)
            }
            location -> {
                context.getString(R.string.location)
            }
            okay -> {
                context.getString(R.string.okay)
            }
            delivered_on -> {
                context.getString(R.string.delivered_on)
            }
            per_order -> {
                context.getString(R.string.per_order)
            }
            delivery_surcharge -> {
                context.getString(R.string.delivery_surcharge)
            }
            voucher_amount -> {
                context.getString(R.string.voucher_amount)
            }
            my_location -> {
                context.getString(R.string.my_location)
            }
            total_price -> {
                context.getString(R.string.total_price)
            }
            status -> {
                context.getString(R.string.status)
            }
            order_id -> {
                context.getString(R.string.order_id)
            }
            must_be_on_duty -> {
                context.getString(R.string.must_be_on_duty)
            }
            contact_number -> {
                context.getString(R.string.contact_number)
            }
            contactless_delivery -> {
                context.getString(R.string.contactless_delivery)
            }
            change_password -> {
                context.getString(R.string.change_password)
            }
            collected -> {
                context.getString(R.string.collected)
            }
            to_pickup -> {
                context.getString(R.string.to_pickup)
            }
            live_support -> {
                context.getString(R.string.live_support)
            }
            register -> {
                context.getString(R.string.register)
            }
            location_needs_message -> {
                context.getString(R.string.location_needs_message)
            }
            traffic -> {
                context.getString(R.string.traffic)
            }
            id -> {
                context.getString(R.string.id)
            }
            your_password_has_been_reset -> {
                context.getString(R.string.your_password_has_been_reset)
            }
            ongoing_orders -> {
                context.getString(R.string.ongoing_orders)
            }
            car -> {
                context.getString(R.string.car)
            }
            available -> {
                context.getString(R.string.available)
            }
            forgot_password -> {
                context.getString(R.string.forgot_password)
            }
            current_status -> {
                context.getString(R.string.current_status)
            }
            vehicle_name -> {
                context.getString(R.string.vehicle_name)
            }
            location_permission_necessary -> {
                context.getString(R.string.location_permission_necessary)
            }
            grand_total -> {
                context.getString(R.string.grand_total)
            }
            dont_have_account -> {
                context.getString(R.string.dont_have_account)
            }
            email -> {
                context.getString(R.string.email)
            }
            exit -> {
                context.getString(R.string.exit)
            }
            get_my_signature -> {
                context.getString(R.string.get_my_signature)
            }
            please_confim_mismatch_password -> {
                context.getString(R.string.please_confim_mismatch_password)
            }
            order_details -> {
                context.getString(R.string.order_details)
            }
            contact -> {
                context.getString(R.string.contact)
            }
            view_more_menu_items -> {
                context.getString(R.string.view_more_menu_items)
            }
            payout_type -> {
                context.getString(R.string.payout_type)
            }
            qty -> {
                context.getString(R.string.qty)
            }
            on_duty -> {
                context.getString(R.string.on_duty)
            }
            invoice_number -> {
                context.getString(R.string.invoice_number)
            }
            restaurant -> {
                context.getString(R.string.restaurant)
            }
            password -> {
                context.getString(R.string.password)
            }
            order_info -> {
                context.getString(R.string.order_info)
            }
            update_gplay_service -> {
                context.getString(R.string.update_gplay_service)
            }
            item -> {
                context.getString(R.string.item)
            }
            profile_image_uploaded_successfully -> {
                context.getString(R.string.profile_image_uploaded_successfully)
            }
            invoice_no -> {
                context.getString(R.string.invoice_no)
            }
            weakPassword -> {
                context.getString(R.string.weakPassword)
            }
            permission_denied -> {
                context.getString(R.string.permission_denied)
            }
            disclaim -> {
                context.getString(R.string.disclaim)
            }
            delivery_charge -> {
                context.getString(R.string.delivery_charge)
            }
            wallet -> {
                context.getString(R.string.wallet)
            }
            report_status -> {
                context.getString(R.string.report_status)
            }
            total_orders -> {
                context.getString(R.string.total_orders)
            }
            paypal -> {
                context.getString(R.string.paypal)
            }
            end_of_shift -> {
                context.getString(R.string.end_of_shift)
            }
            earnings -> {
                context.getString(R.string.earnings)
            }
            order_menus -> {
                context.getString(R.string.order_menus)
            }
            voucher -> {
                context.getString(R.string.voucher)
            }
            reviews -> {
                context.getString(R.string.reviews)
            }
            // This branch and the okay branch each return their own resource, so the fallback text
            // for one never comes from the other.
            ok -> {
                context.getString(R.string.ok)
            }
            name -> {
                context.getString(R.string.name)
            }
            off_duty -> {
                context.getString(R.string.off_duty)
            }
            privacy_policy -> {
                context.getString(R.string.privacy_policy)
            }
            change_photo -> {
                context.getString(R.string.change_photo)
            }
            settings -> {
                context.getString(R.string.settings)
            }
            order_count -> {
                context.getString(R.string.order_count)
            }
            your_name -> {
                context.getString(R.string.your_name)
            }
            denied_location_permission -> {
                context.getString(R.string.denied_location_permission)
            }
            empty_invoices -> {
                context.getString(R.string.empty_invoices)
            }
            time_remaining -> {
                context.getString(R.string.time_remaining)
            }
            ordered_on -> {
                context.getString(R.string.ordered_on)
            }
            pickup -> {
                context.getString(R.string.pickup)
            }
            tips -> {
                context.getString(R.string.tips)
            }
            mins -> {
                context.getString(R.string.mins)
            }
            payment_type -> {
                context.getString(R.string.payment_type)
            }
            empty_reviews -> {
                context.getString(R.string.empty_reviews)
            }
            inc_vat -> {
                context.getString(R.string.inc_vat)
            }
            loading -> {
                context.getString(R.string.loading)
            }
            break_down -> {
                context.getString(R.string.break_down)
            }
            edit_profile -> {
                context.getString(R.string.edit_profile)
            }
            permission_necessary -> {
                context.getString(R.string.permission_necessary)
            }
            updating_location -> {
                context.getString(R.string.updating_location)
            }
            version -> {
                context.getString(R.string.version)
            }
            cash_in_hand_unpaid -> {
                context.getString(R.string.cash_in_hand_unpaid)
            }
            stuck_with -> {
                context.getString(R.string.stuck_with)
            }
            please_enter_your_password -> {
                context.getString(R.string.please_enter_your_password)
            }
            others -> {
                context.getString(R.string.others)
            }
            show_reviews -> {
                context.getString(R.string.show_reviews)
            }
            mobile_number -> {
                context.getString(R.string.mobile_number)
            }
            tax -> {
                context.getString(R.string.tax)
            }
            done -> {
                context.getString(R.string.done)
            }
            rewards -> {
                context.getString(R.string.rewards)
            }
            navigate -> {
                context.getString(R.string.navigate)
            }
            please_select_reason -> {
                context.getString(R.string.please_select_reason)
            }
            cod -> {
                context.getString(R.string.cod)
            }
            cancel -> {
                context.getString(R.string.cancel)
            }
            empty_orders -> {
                context.getString(R.string.empty_orders)
            }
            gst -> {
                context.getString(R.string.gst)
            }
            choose_from_gallery -> {
                context.getString(R.string.choose_from_gallery)
            }
            off_duty_notification -> {
                context.getString(R.string.off_duty_notification)
            }
            preparation_time -> {
                context.getString(R.string.preparation_time)
            }
            instruction -> {
                context.getString(R.string.instruction)
            }
            order_total_amount -> {
                context.getString(R.string.order_total_amount)
            }
            change_language -> {
                context.getString(R.string.change_language)
            }
            location_disabled -> {
                context.getString(R.string.location_disabled)
            }
            coming_soon -> {
                context.getString(R.string.coming_soon)
            }
            text_breaker -> {
                context.getString(R.string.text_breaker)
            }
            storage_permission_necessary -> {
                context.getString(R.string.storage_permission_necessary)
            }
            delivery_fee -> {
                context.getString(R.string.delivery_fee)
            }
            puncture -> {
                context.getString(R.string.puncture)
            }
            pay_to_courier -> {
                context.getString(R.string.pay_to_courier)
            }
            per_distance -> {
                context.getString(R.string.per_distance)
            }
            courier_management -> {
                context.getString(R.string.courier_management)
            }
            delivery -> {
                context.getString(R.string.delivery)
            }
            bike -> {
                context.getString(R.string.bike)
            }
            invoice -> {
                context.getString(R.string.invoice)
            }
            percentage -> {
                context.getString(R.string.percentage)
            }
            delivery_time -> {
                context.getString(R.string.delivery_time)
            }
            delivered -> {
                context.getString(R.string.delivered)
            }
            camera_permission_necessary -> {
                context.getString(R.string.camera_permission_necessary)
            }
            could_not_initiate_file_system_is_sdcard_mounted_properly -> {
                context.getString(R.string.could_not_initiate_file_system_is_sdcard_mounted_properly)
            }
            wallet_amount -> {
                context.getString(R.string.wallet_amount)
            }
            customer_info -> {
                context.getString(R.string.customer_info)
            }
            total -> {
                context.getString(R.string.total)
            }
            call_customer -> {
                context.getString(R.string.call_customer)
            }
            hello -> {
                context.getString(R.string.hello)
            }
            waiting_orders -> {
                context.getString(R.string.waiting_orders)
            }
            offline -> {
                context.getString(R.string.offline)
            }
            please_enter_email -> {
                context.getString(R.string.please_enter_email)
            }
            tip_amount -> {
                context.getString(R.string.tip_amount)
            }
            accident -> {
                context.getString(R.string.accident)
            }
            delivery_details -> {
                context.getString(R.string.delivery_details)
            }
            please_select_gender -> {
                context.getString(R.string.please_select_gender)
            }
            empty_earnings -> {
                context.getString(R.string.empty_earnings)
            }
            redeem_amount -> {
                context.getString(R.string.redeem_amount)
            }
            cash_in_hand_paid -> {
                context.getString(R.string.cash_in_hand_paid)
            }
            on_break -> {
                context.getString(R.string.on_break)
            }
            customer_signature -> {
                context.getString(R.string.customer_signature)
            }
            invoice_time -> {
                context.getString(R.string.invoice_time)
            }
            // onabreak has its own resource, separate from the on_break branch, so the two keys
            // can show different text even when neither has a stored row.
            onabreak -> {
                context.getString(R.string.onabreak)
            }
            yes -> {
                context.getString(R.string.yes)
            }
            want_exit -> {
                context.getString(R.string.want_exit)
            }
            service_fees -> {
                context.getString(R.string.service_fees)
            }
            order_summary -> {
                context.getString(R.string.order_summary)
            }
            disclaimer -> {
                context.getString(R.string.disclaimer)
            }
            subtotal -> {
                context.getString(R.string.subtotal)
            }
            location_disabled_msg -> {
                context.getString(R.string.location_disabled_msg)
            }
            invoice_date -> {
                context.getString(R.string.invoice_date)
            }
            logout -> {
                context.getString(R.string.logout)
            }
            invoice_amount -> {
                context.getString(R.string.invoice_amount)
            }
            my_account -> {
                context.getString(R.string.my_account)
            }
            charge_amount -> {
                context.getString(R.string.charge_amount)
            }
            signature_capture_successful -> {
                context.getString(R.string.signature_capture_successful)
            }
            google_can_not_find_destination_route -> {
                context.getString(R.string.google_can_not_find_destination_route)
            }
            offer -> {
                context.getString(R.string.offer)
            }
            no_records_found -> {
                context.getString(R.string.no_records_found)
            }
            please_try_again -> {
                context.getString(R.string.please_try_again)
            }
            status_change_successfully -> {
                context.getString(R.string.status_change_successfully)
            }
            no_internet -> {
                context.getString(R.string.no_internet)
            }
            total_earnings -> {
                context.getString(R.string.total_earnings)
            }
            call_restaurant -> {
                context.getString(R.string.call_restaurant)
            }
            clear -> {
                context.getString(R.string.clear)
            }
            alert -> {
                context.getString(R.string.alert)
            }
            allow -> {
                context.getString(R.string.allow)
            }
            by_logging_policy_approve -> {
                context.getString(R.string.by_logging_policy_approve)
            }
            card -> {
                context.getString(R.string.card)
            }
            credit_card -> {
                context.getString(R.string.credit_card)
            }
            customer -> {
                context.getString(R.string.customer)
            }
            delivery_distance -> {
                context.getString(R.string.delivery_distance)
            }
            female -> {
                context.getString(R.string.female)
            }
            male -> {
                context.getString(R.string.male)
            }
            my_reviews -> {
                context.getString(R.string.my_reviews)
            }
            // The or branch that follows refers to the companion constant named or. That is a
            // legal identifier because Kotlin's or is an infix function, not a keyword.
            no -> {
                context.getString(R.string.no)
            }
            or -> {
                context.getString(R.string.or)
            }
            order -> {
                context.getString(R.string.order)
            }
            please_enter_confirm_password -> {
                context.getString(R.string.please_enter_confirm_password)
            }
            please_enter_contact_number -> {
                context.getString(R.string.please_enter_contact_number)
            }
            please_enter_driver_name -> {
                context.getString(R.string.please_enter_driver_name)
            }
            please_enter_password -> {
                context.getString(R.string.please_enter_password)
            }
            please_enter_valid_email -> {
                context.getString(R.string.please_enter_valid_email)
            }
            please_enter_valid_email_address -> {
                context.getString(R.string.please_enter_valid_email_address)
            }
            please_enter_vehice_number -> {
                context.getString(R.string.please_enter_vehice_number)
            }
            please_enter_vehicle -> {
                context.getString(R.string.please_enter_vehicle)
            }
            please_enter_your_email -> {
                context.getString(R.string.please_enter_your_email)
            }
            please_enter_your_mobile_number -> {
                context.getString(R.string.please_enter_your_mobile_number)
            }
            please_enter_your_name -> {
                context.getString(R.string.please_enter_your_name)
            }
            please_sign_below -> {
                context.getString(R.string.please_sign_below)
            }
            price -> {
                context.getString(R.string.price)
            }
            profile -> {
                context.getString(R.string.profile)
            }
            profile_updated -> {
                context.getString(R.string.profile_updated)
            }
            receive_email_shortly -> {
                context.getString(R.string.receive_email_shortly)
            }
            reject -> {
                context.getString(R.string.reject)
            }
            road_block -> {
                context.getString(R.string.road_block)
            }
            save -> {
                context.getString(R.string.save)
            }
            send -> {
                context.getString(R.string.send)
            }
            stuck -> {
                context.getString(R.string.stuck)
            }
            submit -> {
                context.getString(R.string.submit)
            }
            take_photo -> {
                context.getString(R.string.take_photo)
            }
            tap_to_accept -> {
                context.getString(R.string.tap_to_accept)
            }
            today -> {
                context.getString(R.string.today)
            }
            version_no -> {
                context.getString(R.string.version_no)
            }
            waiting_order -> {
                // Any key without a branch reaches the else arm and gets the empty string. That
                // includes a key known only from stored rows once those rows are no longer in the
                // list. Callers receive the same empty string here as from a resource whose own
                // text is empty.
                context.getString(R.string.waiting_order)
            }
            else -> ""
        }
    }
}
