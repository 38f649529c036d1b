/*
 * Routes clicks from views across the app through one listener. The kind given at construction
 * picks a branch, and target is cast to the type that branch expects. The branches scroll lists to
 * the top, close activities, toggle text masking and playback, build a premium dialog and a popup
 * menu, and stop the sleep timer. A target of the wrong type for its kind throws
 * ClassCastException when clicked. DialogUtils.dialog is shared state: kind 13 replaces it and the
 * final branch dismisses it.
 */
package app.radio.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import app.online.malawi.radio1.R

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.inmobi.media.g9_2
import com.inmobi.media.r4_2
import com.inmobi.media.s7_2
import com.wortise.ads.z2_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

import app.actions.MenuAction
import app.overflow.MenuItemClickListener
import app.scope.ActionScope
import app.menu.PopupMenuBuilder
import app.menu.PopupMenuHelper

import app.storage.MenuSource

import app.adapters2.RadioListAdapter
import app.adapters2.RecorderViewHolder
import app.app.multiplex.MultiplexMenu
import app.callbacks.MenuPopup
import app.radio.RecorderPlayer
import app.search.SearchRadioFragment
import android.content.DialogInterface
import app.select.SelectView
import app.state.PanelState
import app.state.StatePanel

import api.ApiClient

import lantevik.landalia.activity.AboutUsActivity
import lantevik.landalia.activity.DriveModeActivity
import lantevik.landalia.activity.PlayerService
import lantevik.landalia.activity.RadioByActivity
import lantevik.landalia.activity.RecorderActivity
import lantevik.landalia.activity.SettingDriveModeActivity

import dialog.DialogUtils

import app.landalia.handler.DialogCloseClickListener
import app.landalia.handler.PlayerMenuListener

import app.listeners.DialogClickListener

// Shared click listener; the kind selects which target action runs.
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Scrolls the list back to its first item.
            0 -> ((target as LatestFragment).recyclerView).smoothScrollToPosition(0)
            // Kinds 1 to 3, 11 and 22 do the same as kind 0 for the lists on other screens.
            1 -> ((target as RecentlyFragment).recyclerView).smoothScrollToPosition(0)
            2 -> ((target as HomeFragment).recyclerView).smoothScrollToPosition(0)
            3 -> ((target as TrendingFragment).recyclerView).smoothScrollToPosition(0)
            4 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            // Sets C's enabled state from g().l0() and toggles A. It then flips p so that 1
            // becomes 0 and any other value, including 0, becomes 1, before calling k(A) and j().
            5 -> (target as com.google.android.material.datepicker.w_2).run {
                C.isEnabled = g().l0()
                A.toggle()
                p = if (p == 1) {
                    0
                } else {
                    1
                }
                k(A)
                j()
            }
            // Runs only when i is non-null: it clears i's text if there is any, then calls q(). A
            // null i makes the click do nothing.
            6 -> (target as com.google.android.material.textfield.c_2).also {
                val editText = it.i
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    it.q()
                }
            }
            7 -> (target as com.google.android.material.textfield.h_2).u()
            // Toggles password masking on f, so a masked field shows plain text and an unmasked
            // one is masked. A null f makes the click do nothing.
            8 -> (target as com.google.android.material.textfield.s_2).also {
                val textView = it.f
                if (textView != null) {
                    // The cursor end is read before the transformation method is swapped and is
                    // restored afterwards. The value -1, meaning no selection, is skipped by the
                    // check below.
                    val selectionEnd = textView.selectionEnd
                    val isPasswordMasked = if (it.f != null) {
                        it.f!!.transformationMethod is PasswordTransformationMethod
                    } else {
                        false
                    }
                    it.f!!.transformationMethod = if (isPasswordMasked) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        it.f!!.setSelection(selectionEnd)
                    }
                    it.q()
                }
            }
            9 -> z2_2.b(target as z2_2, v)
            10 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
            11 -> ((target as SearchRadioFragment).recyclerView).smoothScrollToPosition(0)
            12 -> (target as DialogInterface).dismiss()
            // Shows the premium dialog only when the client's context is an Activity that is not
            // finishing. A null context skips it.
            13 -> ((target as ApiClient).context as Activity?)?.let { activity ->
                if (!activity.isFinishing) {
                    if (DialogUtils.dialog != null) {
                        DialogUtils.dialog = null
                    }
                    // The new dialog replaces the shared DialogUtils.dialog, which the final
                    // branch later dismisses.
                    DialogUtils.dialog = Dialog(activity)
                    DialogUtils.dialog!!.also {
                        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        it.setContentView(R.layout.dialog_app_premium)
                        it.findViewById<View>(R.id.iv_dialog_close).setOnClickListener(
                            DialogCloseClickListener(5)
                        )
                        it.findViewById<View>(R.id.tv_dialog_no).setOnClickListener(
                            DialogClickListener(activity, 4)
                        )
                        it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        it.window!!.attributes.windowAnimations = R.style.dialogAnimation
                        it.show()
                        val window = it.window
                        // The dialog is full width and as tall as its content.
                        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            14 -> g9_2.a(target as g9_2, v)
            15 -> r4_2.a(target as r4_2, v)
            16 -> s7_2.a(target as s7_2, v)
            // Puts a copy of the current PanelState, made with true, into stateHolder. The cast
            // requires h to hold a PanelState.
            17 -> (target as StatePanel).apply {
                stateHolder.c((stateHolder.h as PanelState).copy(true))
            }
            18 -> {
                // If an option is already selected, it is passed with the view to s_2.B first. The
                // options list is then moved to its first item after any header before the dialog
                // is shown.
                val select = target as SelectView
                select.selectedOption?.let { com.android.billingclient.api.s_2.B(select, it) }
                val dialog = select.optionsDialog
                dialog.listView?.setSelectionAfterHeaderView()
                dialog.show()
            }
            19 -> (target as MultiplexMenu).apply {
                // The popup is anchored on the clicked view. With no menuSource it is shown with
                // no items.
                val popupMenu = MenuPopup(v.getContext(), v, 83)
                val source = menuSource as MenuSource?
                if (source != null) {
                    val scope = source.scope as ActionScope
                    val host = scope.host
                    val menu = popupMenu.menu as PopupMenuBuilder
                    // One menu item per action, each with its own click listener
                    for (action in source.actions as List<MenuAction>) {
                        // The size is read before add, so it equals the index of the new item: the
                        // first action gets 0 and the second gets 1.
                        val size = menu.items.size
                        val text = action.text
                        val resolver = scope.resolver
                        menu.add(0, 0, 0, text.evaluate(resolver) as CharSequence).clickListener =
                            MenuItemClickListener(
                                host, action, resolver,
                                source.anchorView as androidx.appcompat.widget.v_2, size
                            )
                    }
                }
                val helper = popupMenu.helper as PopupMenuHelper
                // A popup that is already showing is left as it is, and a missing anchor throws
                // instead of showing.
                if (!helper.isShowing()) {
                    if (helper.anchorView == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.showPopup(0, 0, false, false)
                }
            }
            20 -> (target as AboutUsActivity).finish()
            21 -> (target as DriveModeActivity).finish()
            22 -> ((target as RadioByActivity).recyclerView).smoothScrollToPosition(0)
            23 -> (target as RecorderActivity).apply {
                RecorderPlayer.stopAudio()
                finish()
            }
            24 -> (target as SettingDriveModeActivity).finish()
            // The dialog appears only for a user who is not logged in. Otherwise the click does
            // nothing.
            25 -> (target as RadioListAdapter).apply {
                if (!this.applicationHelper.isLoggedIn()) {
                    dialog.show()
                }
            }
            26 -> {
                // isPlaying is read once before the toggle. The icon then shows the next action,
                // play after pausing and pause after resuming.
                val isPlaying = RecorderPlayer.player.isPlaying()
                (target as RecorderViewHolder).apply {
                    if (isPlaying) {
                        RecorderPlayer.player.setPlayWhenReady(false)
                        playIcon.setImageResource(R.drawable.ic_play)
                    } else {
                        RecorderPlayer.player.setPlayWhenReady(true)
                        playIcon.setImageResource(R.drawable.ic_pause)
                    }
                }
            }
            else -> (target as PlayerMenuListener).activity.apply {
                timerText.visibility = View.GONE
                appPrefs.saveSleepTimer(false, 0L, 0)
                startService(Intent(this, PlayerService::class.java).apply {
                    action = "action.ACTION_STOP_TIMER"
                })
                Toast.makeText(this, getString(R.string.stop_timer), Toast.LENGTH_SHORT).show()
                // DialogUtils.dialog must already be set, for example by kind 13. The !! throws if
                // it is null.
                DialogUtils.dialog!!.dismiss()
            }
        }
    }
}
