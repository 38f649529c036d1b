/*
 * Routes many unrelated callbacks through one class: the Int kind picks the behaviour an instance
 * performs, and target is cast to whatever that behaviour needs, so a kind paired with the wrong
 * target type fails with ClassCastException only when the callback fires. Player and notification
 * helpers read and update the static AdConfig.playList and AdConfig.playPosition, which other code
 * shares. Network-result handlers are split in two: onStart shows progress or an optimistic icon
 * before a request, and onEnd or onSignInResponse later updates the activity's UI and preferences
 * from the string status codes. Tab callbacks move either a ViewPager or a TabsController reached
 * through another ActionRouter. The declaration-visitor methods turn function and property
 * declarations into reflected wrappers bound to a DeclarationContainer target.
 */
package app.landalia.callbacks

import accessors.PropertyGetterDeclaration
import accessors.PropertySetterDeclaration
import accessors.ReceiverParameterDeclaration
import accessors.ValueParameterDeclaration
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.nemosofts.StartupTask
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager.widget.ViewPager
import annotations.AnnotationArgumentVisitor
import annotations.AnnotationVisitor
import annotations.ArrayArgumentVisitor
import app.online.malawi.radio1.R
import arrays.ArrayValueCollector
import billing.BillingErrorResponse
import com.android.billingclient.api.j0_2
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.material.navigation.e_2
import com.google.firebase.auth.FirebaseAuth
import constants.ClassLiteralValue
import descriptors.ClassDeclaration
import descriptors.ConstructorDeclaration
import descriptors.DeclarationVisitor
import descriptors.FunctionDeclaration
import descriptors.ModuleDeclaration
import descriptors.PackageFragmentDeclaration
import descriptors.PackageViewDeclaration
import descriptors.PropertyDeclaration
import descriptors.TypeAliasDeclaration
import encoding.TextEncodings
import androidx.media3.common.Player
import enums.EnumOrdinals
import errors.ReflectionException
import org.greenrobot.eventbus.EventBus
import filter.SearchFilter
import hooks.EventCallback
import images.RequestFragment
import images.RequestTreeNode
import items.CategoryItem
import model.RadioItem
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import kotlin.jvm.internal.Ref
import markers.AnnotationIds
import config.AdConfig
import names.ClassName
import names.SimpleName
import lantevik.landalia.activity.BillingConnectorActivity
import lantevik.landalia.activity.DriveModeActivity
import lantevik.landalia.activity.LauncherActivity
import lantevik.landalia.activity.NSoftsPlayerActivity
import lantevik.landalia.activity.PlayerService
import lantevik.landalia.activity.ProfileActivity
import lantevik.landalia.activity.ProfileEditActivity
import lantevik.landalia.activity.RadioByActivity
import lantevik.landalia.activity.SignInActivity
import lantevik.landalia.activity.SuggestionActivity
import network.CreditListener
import network.RadioPageListener
import listener.SessionHandler
import listener.LoginListener
import pager.TabItem
import pager.TabsController
import profiles.InstallDiagnostics
import app.landalia.handler.RadioByCallback
import readers.StreamReader
import reflection.DeclarationContainer
import reflection.ReflectedFunction
import reflection.ReflectedMutableProperty0
import reflection.ReflectedMutableProperty1
import reflection.ReflectedMutableProperty2
import reflection.ReflectedProperty0
import reflection.ReflectedProperty1
import reflection.ReflectedProperty2
import registry.Registry
import sources.SourceElement
import tabs.Tab
import tabs.TabActionListener
import tabs.TabSelectionListener
import tabs.TabStrip
import app.radio.ActionTask
import types.TypeParameterDeclaration
import message.MessageUtils

/**
 * Shared callback implementation; [kind] selects which behaviour an instance provides
 * and [target] is the object that behaviour works on.
 */
class ActionRouter(@JvmField val target: Any?, @JvmField val kind: Int) : DeclarationVisitor,
    AnnotationArgumentVisitor, AnnotationVisitor, RequestTreeNode, SessionHandler, LoginListener, SearchView.OnQueryTextListener,
    RadioPageListener, CreditListener, InstallDiagnostics, BiddingTokenCallback, TabActionListener,
    TabSelectionListener, EventCallback {

    /**
     * Kind 2 wraps a DeclarationContainer, which is the target type that visitFunction and
     * visitProperty cast to when they build reflected wrappers.
     */
    constructor(container: DeclarationContainer) : this(container, 2)

    /**
     * Kind 6 wraps the named private SharedPreferences. A marker file in the no-backup directory
     * tells a fresh install apart from a restored one. If the marker is missing and the
     * preferences already hold entries, they came back from a backup and are cleared. Example: on
     * a first install the marker is absent and the preferences are empty, so the file is created
     * and nothing is cleared. After a restore the entries exist but the marker does not, so they
     * are cleared.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE), 6) {
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // The check runs only when this call actually created the marker; if createNewFile
                // returns false, the preferences are left alone.
                if (file.createNewFile()) {
                    // This locks the same monitor as the @Synchronized clearPreferences, so the
                    // emptiness read cannot interleave with a clear.
                    val empty = synchronized(this) {
                        (target as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // An IOException is only logged, and only when debug logging is enabled for the
                // tag; the preferences stay untouched and the constructor still completes.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Kind 23 starts from a new, empty Registry. No method in this class branches on 23 or casts
     * target to Registry.
     */
    constructor() : this(Registry(), 23)

    /**
     * Kind 4 wraps the stream in a StreamReader that decodes with TextEncodings.DEFAULT.
     */
    constructor(stream: FileInputStream) : this(StreamReader(stream, TextEncodings.DEFAULT), 4)

    private fun onTabUnselected(tab: Tab) {}

    private fun onCleared() {}

    private fun onReleased() {}

    /**
     * Moves the shared play position to the player's current media item and returns that item's
     * catName. If the index already equals AdConfig.playPosition, nothing happens except the
     * return. Example: playPosition is 3 and the player is on item 5. Recording stops,
     * playPosition becomes 5, item 5 is posted on the EventBus, and item 5's catName is returned.
     */
    fun selectPlayerPosition(player: Player): CharSequence? {
        val index = player.currentMediaItemIndex
        if (index != AdConfig.playPosition) {
            val service = target as PlayerService
            // Recording is stopped before playPosition changes, and this call sits outside the
            // try, so it runs even if the later steps fail.
            PlayerService.stopRecording()
            try {
                // playPosition is assigned first, so an exception in the posts or the task is
                // logged while the new index stays in place for the return below.
                AdConfig.playPosition = index
                EventBus.getDefault().post(AdConfig.playList[AdConfig.playPosition])
                if (PlayerService.exoPlayer != null) {
                    // The kind-1 ActionTask is started only while PlayerService.exoPlayer exists.
                    ActionTask(service, 1).execute(null)
                }
                // An empty CategoryItem is posted after the RadioItem, so subscribers receive the
                // new item first.
                EventBus.getDefault().post(CategoryItem("", "", null))
            } catch (e: Exception) {
                Log.e("PlayerService", "Error changePlayerPlayPos", e)
            }
        }
        return (AdConfig.playList[AdConfig.playPosition] as RadioItem).catName
    }

    /**
     * Ignores player and reads the title at AdConfig.playPosition.
     */
    fun getTrackTitle(player: Player): CharSequence? {
        return (AdConfig.playList[AdConfig.playPosition] as RadioItem).title
    }

    /**
     * Builds the notification's tap target, which reopens LauncherActivity with the same action
     * and category the launcher icon uses, plus the boolean extra isnoti.
     */
    fun buildLauncherIntent(): PendingIntent {
        val service = target as PlayerService
        val openUI = Intent(service, LauncherActivity::class.java)
        openUI.action = Intent.ACTION_MAIN
        openUI.addCategory(Intent.CATEGORY_LAUNCHER)
        openUI.putExtra("isnoti", true)
        // Uses request code 0 and FLAG_IMMUTABLE. Android returns the existing PendingIntent for
        // an equal intent, so repeated calls do not create new entries.
        return PendingIntent.getActivity(service, 0, openUI, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * commit writes synchronously, so the emptied state is on disk before the restore check in the
     * kind-6 constructor finishes.
     */
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * The player argument is not used. The callback is stored on the service before the current
     * artwork is returned, so a later artwork load can reach it even when this returns null.
     */
    fun updateArtwork(player: Player?, callback: j0_2?): Bitmap? {
        val service = target as PlayerService
        service.artworkCallback = callback
        return service.artwork
    }

    /** Kind 20 (recordings list, target = the scan task): a recording was deleted. */
    fun onRecordingRemoved() {
        // Two casts are needed: target is the scan ActionTask, and that task's own target is the
        // RecorderActivity.
        val activity = (target as ActionTask).target as lantevik.landalia.activity.RecorderActivity
        // Returning early avoids touching the views of an activity that is closing.
        if (activity.isFinishing) return
        lantevik.landalia.activity.RecorderActivity.updateStorageInfo(activity, false)
        activity.showEmptyState()
    }

    /**
     * Passes the token unchanged to the SignalCallbacks target. There is no failure path here.
     */
    override fun onBiddingTokenCollected(token: String) {
        (target as SignalCallbacks).onSuccess(token)
    }

    /**
     * Chooses the message by the ordinal of response.errorType, so the order of that enum's
     * declared constants decides the text. Example: ordinal 10 gives "Check your internet
     * connection!", and any ordinal above 16 gives the unknown-error text.
     */
    fun showBillingError(response: BillingErrorResponse) {
        val msg = when (EnumOrdinals.ordinal(response.errorType)) {
            0 -> "Client is not ready yet"
            1 -> "Client has disconnected"
            2 -> "Product does not exist"
            3 -> "Error during consumption"
            4 -> "Warning during consumption"
            5 -> "Error during acknowledgment"
            6 -> "The transaction is still pending. Please come back later to receive the purchase!"
            7 -> "Error occurred while querying purchased products"
            8 -> "Error occurred during initialization / querying product details"
            9 -> "User pressed back or canceled a dialog"
            10 -> "Check your internet connection!"
            11 -> "Billing is unavailable at the moment."
            12 -> "Requested product is not available for purchase"
            13 -> "Invalid arguments provided to the API"
            14 -> "Something happened, the transaction was canceled!"
            15 -> "Failure to purchase since item is already owned"
            16 -> "Failure to consume since item is not owned"
            else -> "Unknown error occurred"
        }
        // target must be the BillingConnectorActivity, which serves as the Toast context.
        Toast.makeText(target as BillingConnectorActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs before a request is sent. Kinds 16, 17 and 21 show their activity's progress dialog,
     * kind 11 shows a progress bar, and every other kind not listed casts target to
     * SuggestionActivity.
     */
    override fun onStart() {
        if (kind == 10) {
            // The icon is flipped right away to the opposite of the stored flag. Example: a
            // favourite item shows as not favourite at once, and onEnd later writes the value the
            // server confirms.
            val favourite = !(AdConfig.playList[AdConfig.playPosition] as RadioItem).isFavourite
            (target as DriveModeActivity).updateFavIcon(favourite)
        } else if (kind == 11) {
            (target as LauncherActivity).progressBar.visibility = View.VISIBLE
        } else if (kind == 12) {
            // Kind 12 indexes the playlist by the pager's current page, not by
            // AdConfig.playPosition.
            val playlist = AdConfig.playList
            val activity = target as NSoftsPlayerActivity
            // The same pager index is read again in onEnd when the reply arrives.
            activity.updateFavIcon(!(playlist[activity.songViewPager.currentItem] as RadioItem).isFavourite)
        } else if (kind == 16) {
            (target as ProfileActivity).progressDialog.show()
        } else if (kind == 17) {
            (target as ProfileEditActivity).progressDialog.show()
        } else if (kind == 21) {
            (target as SignInActivity).progressDialog.show()
        } else {
            (target as SuggestionActivity).progressDialog.show()
        }
    }

    /**
     * Filters the RadioByActivity list as the user types. Nothing happens while the adapter is
     * null or activity.isSearching is true. Returning true tells SearchView the change was
     * handled.
     */
    override fun onQueryTextChange(query: String): Boolean {
        val activity = target as RadioByActivity
        val adapter = activity.adapter
        if (adapter != null && !activity.isSearching) {
            if (adapter.itemFilter == null) {
                // The SearchFilter is created once with kind 2 and then reused for every later
                // query.
                adapter.itemFilter = SearchFilter(adapter, 2)
            }
            adapter.itemFilter.filter(query)
            adapter.notifyDataSetChanged()
        }
        return true
    }

    /**
     * Returning false leaves the submit to SearchView's own default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    /**
     * Only logs; this diagnostic does not affect the result code.
     */
    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the installer result code to its constant name for the log. Example: code 10 logs
     * RESULT_INSTALL_SKIP_FILE_SUCCESS at debug level, while code 7 logs RESULT_IO_EXCEPTION as an
     * error with data as the throwable.
     */
    override fun onInstallResult(resultCode: Int, data: Serializable?) {
        val tag = "ProfileInstaller"
        val msg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors, with data cast to Throwable (it may be null). Other
        // codes ignore data. Code 9 and any unlisted code log an empty message.
        if (resultCode == 7
            || resultCode == 8
            || resultCode == 6
        ) {
            Log.e(tag, msg, data as Throwable?)
        } else {
            Log.d(tag, msg)
        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Kind 27 drives a ViewPager directly. Any other kind expects a TabStrip whose actionListener
     * is another ActionRouter with a TabsController target, and it moves that controller's pager.
     * With no listener set, nothing happens.
     */
    override fun onTabSelected(tab: Tab) {
        if (kind == 27) {
            (target as ViewPager).currentItem = tab.position
        } else {
            val listener = (target as TabStrip).actionListener
            if (listener != null) {
                ((listener as ActionRouter).target as TabsController).viewPager.setCurrentItem(tab.position)
            }
        }
    }

    /**
     * On success the steps run in order: add the reward credit, save it, start playback at
     * position, then show a toast with the total read back from appPrefs, so the toast reflects
     * the saved value. On failure only a "Display Failed" toast appears.
     */
    override fun onCreditResult(position: Int, success: Boolean) {
        val callback = target as RadioByCallback
        // success adds the reward credit and saves it before opening the radio at position.
        if (success) {
            callback.activity.appPrefs.addRewardAdCredit(AdConfig.rewardCredit)
            val activity = callback.activity
            activity.appPrefs.saveCredit()
            activity.playRadio(position)
            Toast.makeText(
                activity,
                "Your Total Credit (" + activity.appPrefs.getRewardAdCredit() + ")",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(callback.activity, "Display Failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Kind 27 ignores item clicks. Other kinds expect a TabStrip and dispatch the tapped tab's
     * action only when the strip has an actionListener, its items list exists, and the entry at
     * tab.position holds an action.
     */
    override fun onItemClick(tab: Tab) {
        when (kind) {
            27 -> {}
            else -> {
                val strip = target as TabStrip
                if (strip.actionListener == null) {
                    return
                }
                val position = tab.position
                val items = strip.items
                if (items != null) {
                    val item = items[position] as TabItem?
                    val action = if (item == null) null else item.data.action
                    if (action != null) {
                        // The binder comes from the TabsController behind the listener, which is
                        // the same path onTabSelected uses for the pager.
                        val binder = ((strip.actionListener as ActionRouter).target as TabsController).binder
                        val context = binder.context
                        val divView = context.divView
                        // divView may be null, in which case handler is null too; both are passed
                        // on as they are.
                        val handler = divView?.actionHandler
                        val actionBinder = binder.actionBinder
                        val resolver = context.resolver
                        // Disabled actions are not dispatched.
                        if (!(action.isEnabled.evaluate(resolver) as Boolean)) {
                            return
                        }
                        // The call receives the view, resolver, action, the string "click", a null
                        // argument and the handler.
                        actionBinder.c(divView, resolver, action, "click", null, handler)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 8 adds the RequestFragment target to the default Object text; every other
            // kind keeps the default.
            8 -> super.toString() + "{fragment=" + (target as RequestFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * Handles a finished network request for the activity that matches kind. successStatus "1"
     * means the server answered; responseStatus and msg then carry the outcome. Branch order
     * matters, because the kind != 17 branch catches every kind not tested above it, so a new kind
     * must be added before that branch.
     */
    override fun onEnd(
        successStatus: String, responseStatus: String, msg: String
    ) {
        when {
            kind == 10 -> {
                // isFavourite is set only by comparing msg exactly with "Added to Favourite".
                // Example: "Removed from Favourite" stores false, and so does any other wording.
                val success = successStatus == "1"
                val activity = target as DriveModeActivity
                if (success) {
                    val playlist = AdConfig.playList
                    (playlist[AdConfig.playPosition] as RadioItem).isFavourite = msg == "Added to Favourite"
                    activity.updateFavIcon((playlist[AdConfig.playPosition] as RadioItem).isFavourite)
                    activity.showToast(msg)
                } else {
                    val errServer = activity.getString(R.string.err_server_not_connected)
                    activity.showToast(errServer)
                }
            }

            kind == 11 -> {
                val activity = target as LauncherActivity
                if (!activity.isFinishing) {
                    // The progress bar shown in onStart is hidden before any branch, so it goes
                    // away on every outcome while the activity is alive.
                    activity.progressBar.visibility = View.GONE
                    if (successStatus == "1") {
                        // A successful call with responseStatus -1 or -2 is treated as
                        // unauthorized and shows msg in an error dialog. Any other responseStatus
                        // continues startup.
                        if (responseStatus == "-1" || responseStatus == "-2") {
                            activity.showErrorDialog(
                                activity.getString(R.string.err_unauthorized_access), msg
                            )
                        } else {
                            activity.verifyHelper.onVerified()
                            // The activity is passed as both arguments of the StartupTask.
                            StartupTask(activity, activity).execute()
                        }
                    } else {
                        activity.showErrorDialog(
                            activity.getString(R.string.err_server),
                            activity.getString(R.string.err_server_not_connected)
                        )
                    }
                }
            }

            kind == 12 -> {
                val activity = target as NSoftsPlayerActivity
                if (!activity.isFinishing) {
                    if (successStatus == "1") {
                        val playlist = AdConfig.playList
                        (playlist[activity.songViewPager.currentItem] as RadioItem).isFavourite = msg == "Added to Favourite"
                        activity.updateFavIcon((playlist[activity.songViewPager.currentItem] as RadioItem).isFavourite)
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            kind == 16 -> {
                val activity = target as ProfileActivity
                // Unlike the other branches there is no isFinishing check; the dialog is dismissed
                // and logout runs whenever the reply arrives.
                activity.progressDialog.dismiss()
                if (successStatus == "1") {
                    activity.apiHelper.logout()
                } else {
                    MessageUtils.showMessage(
                        activity, activity.getString(R.string.err_server_not_connected)
                    )
                }
            }

            kind != 17 -> {
                val activity = target as SuggestionActivity
                if (!activity.isFinishing) {
                    activity.progressDialog.dismiss()
                    // On success the form is reset so a new suggestion can be entered: the image
                    // path is cleared, both texts are emptied, the preview goes back to the logo,
                    // and a dialog shows the server's msg.
                    if (successStatus == "1") {
                        activity.imagePath = ""
                        activity.titleText.setText("")
                        activity.descriptionText.setText("")
                        activity.suggestionImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.logo))
                        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
                        builder.setTitle(activity.getString(R.string.upload_success))
                            .setMessage(msg)
                            .setPositiveButton(
                                activity.getString(R.string.ok)
                            ) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                    } else {
                        Toast.makeText(
                            activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                val activity = target as ProfileEditActivity
                if (!activity.isFinishing) {
                    activity.progressDialog.dismiss()
                    if (successStatus == "1") {
                        // Only responseStatus "1" saves the edited fields. Each of the three
                        // writes is applied separately and asynchronously.
                        if (responseStatus == "1") {
                            val namePref = activity.appState
                            val name = activity.nameEdit.text.toString()
                            // The value stored under "name" (and below under "email" and "mobile")
                            // is the encrypted field text, not the text itself.
                            val encodedName = (namePref.primary as e_2).encrypt(name)
                            val nameEditor = namePref.tertiary as SharedPreferences.Editor
                            nameEditor.putString("name", encodedName)
                            nameEditor.apply()
                            val emailPref = activity.appState
                            val email = activity.emailEdit.text.toString()
                            val encodedEmail = (emailPref.primary as e_2).encrypt(email)
                            val emailEditor = emailPref.tertiary as SharedPreferences.Editor
                            emailEditor.putString("email", encodedEmail)
                            emailEditor.apply()
                            val mobilePref = activity.appState
                            val mobile = activity.phoneEdit.text.toString()
                            val encodedMobile = (mobilePref.primary as e_2).encrypt(mobile)
                            val mobileEditor = mobilePref.tertiary as SharedPreferences.Editor
                            mobileEditor.putString("mobile", encodedMobile)
                            mobileEditor.apply()
                            if (activity.passwordEdit.text.toString().isNotEmpty()) {
                                // A changed password invalidates the remembered login.
                                val passEditor = activity.appState.tertiary as SharedPreferences.Editor
                                passEditor.putBoolean("rem", false)
                                passEditor.putString("pass", "")
                                passEditor.apply()
                            }
                            // The shared isProfileUpdated flag is raised before finish, so code
                            // running after this activity closes can read it.
                            AdConfig.isProfileUpdated = true
                            activity.finish()
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        } else {
                            // Other rejection messages are not shown; only the duplicate-email
                            // text is placed on the email field.
                            if (msg.contains("Email address already used")) {
                                activity.emailEdit.error = msg
                                activity.emailEdit.requestFocus()
                            }
                        }
                    } else {
                        MessageUtils.showMessage(
                            activity, activity.getString(R.string.err_server_not_connected)
                        )
                    }
                }
            }
        }
    }

    override fun onRadioPageChanged(position: Int) {
        // position is passed unchanged to playRadio.
        val activity = (target as RadioByCallback).activity
        activity.playRadio(position)
    }

    /**
     * Completes a sign-in. Nothing runs if the activity is finishing. An accepted login is stored
     * together with the remember-me choice and the literal "Google", and three flags are then set:
     * firstopen false, islogged true, autologin true.
     */
    override fun onSignInResponse(
        successStatus: String,
        responseStatus: String,
        msg: String,
        name: String,
        email: String,
        mobile: String,
        password: String
    ) {
        val activity = target as SignInActivity
        if (activity.isFinishing) {
            return
        }
        activity.progressDialog.dismiss()

        if (successStatus == "1") {
            if (responseStatus == "1") {
                activity.prefs.saveUserProfile(
                    name, email, "", mobile, "", "",
                    password, activity.rememberMeCheckBox.isChecked, "", "Google"
                )
                val firstOpenEditor = activity.prefs.tertiary as SharedPreferences.Editor
                firstOpenEditor.putBoolean("firstopen", false)
                firstOpenEditor.apply()
                val loggedEditor = activity.prefs.tertiary as SharedPreferences.Editor
                loggedEditor.putBoolean("islogged", true)
                loggedEditor.apply()
                val autoLoginEditor = activity.prefs.tertiary as SharedPreferences.Editor
                autoLoginEditor.putBoolean("autologin", true)
                autoLoginEditor.apply()

                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

                // A source of "app" closes the activity, which returns to whatever opened it; any
                // other source opens the main screen instead.
                if (activity.source == "app") {
                    activity.finish()
                } else {
                    activity.openMainActivity()
                }
            } else {
                // Example: a msg of "Email already registered" contains "already", so it appears
                // as an error on the email field; other messages go to a dialog.
                if (msg.contains("already") || msg.contains("Invalid email format")) {
                    activity.emailInput.error = msg
                    activity.emailInput.requestFocus()
                } else {
                    MessageUtils.showMessage(activity, msg)
                }
                // After a rejected login the FirebaseAuth session is signed out. A failure here is
                // only logged, so the response handling still finishes.
                try {
                    FirebaseAuth.getInstance().signOut()
                } catch (e: Exception) {
                    Log.e("SignInActivity", "Error FirebaseAuth signOut", e)
                }
            }
        } else {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_server_not_connected))
        }
    }

    /**
     * Declaration kinds with no reflected form return null, and the remaining null-returning visit
     * methods below do the same.
     */
    override fun visitValueParameter(descriptor: ValueParameterDeclaration?, data: Any?): Any? = null

    override fun visitAnnotation(classId: ClassName, source: SourceElement?): AnnotationArgumentVisitor? {
        // Only the marker annotation sets element on target. Returning null means no annotation
        // arguments are visited.
        if (classId == AnnotationIds.MARKER_ANNOTATION_ID) {
            (target as Ref.BooleanRef).element = true
        }
        return null
    }

    /**
     * Setters, getters and constructors all go through visitFunction, so each becomes a
     * ReflectedFunction bound to the same container.
     */
    override fun visitPropertySetter(descriptor: PropertySetterDeclaration, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitPackageView(descriptor: PackageViewDeclaration?, data: Any?): Any? = null

    override fun visitClass(descriptor: ClassDeclaration?, data: Any?): Any? = null

    override fun visitEnd() {}

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteralValue?) {}

    override fun visitPropertyGetter(descriptor: PropertyGetterDeclaration, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDeclaration?, data: Any?): Any? = null

    override fun visitConstructor(descriptor: ConstructorDeclaration, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDeclaration?, data: Any?): Any? = null

    /**
     * target must be the DeclarationContainer passed to the kind-2 constructor.
     */
    override fun visitFunction(descriptor: FunctionDeclaration, data: Any?): Any? {
        return ReflectedFunction(target as DeclarationContainer, descriptor)
    }

    override fun visitModule(data: Any?, descriptor: ModuleDeclaration?): Any? = null

    override fun visitEnum(name: SimpleName?, enumClassId: ClassName?, entryName: SimpleName?) {}

    override fun visitTypeAlias(descriptor: TypeAliasDeclaration?, data: Any?): Any? = null

    override fun visitTypeParameter(descriptor: TypeParameterDeclaration?, data: Any?): Any? = null

    override fun visitNestedAnnotation(classId: ClassName?, name: SimpleName?): AnnotationArgumentVisitor? = null

    /**
     * Chooses the wrapper by mutability and by the number of receivers, which is 0 to 2. Example:
     * a var extension property declared inside a class has both a dispatch and an extension
     * receiver, so the count is 2 and the result is a ReflectedMutableProperty2.
     */
    override fun visitProperty(descriptor: PropertyDeclaration, data: Any?): Any? {
        val receiverCount = (if (descriptor.dispatchReceiver() != null) 1 else 0) +
                (if (descriptor.extensionReceiver() != null) 1 else 0)
        val isVar = descriptor.isVar()
        val container = target as DeclarationContainer
        if (isVar) {
            if (receiverCount == 0) {
                return ReflectedMutableProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedMutableProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedMutableProperty2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return ReflectedProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedProperty2(container, descriptor)
            }
        }
        throw ReflectionException("Unsupported property: $descriptor", 2)
    }

    /**
     * Only an array argument named "b" is collected, into an ArrayValueCollector of kind 2 that
     * wraps this router; every other array argument is skipped by returning null.
     */
    override fun visitArray(name: SimpleName): ArrayArgumentVisitor? {
        if ("b" == name.asString()) {
            return ArrayValueCollector(this, 2)
        }
        return null
    }

    /**
     * Scalar, enum and class-literal annotation arguments are ignored, so only the marker flag and
     * the "b" array affect the result.
     */
    override fun visit(name: SimpleName?, value: Any?) {}

}
