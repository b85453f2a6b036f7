/*
 * Runs one of two deferred jobs, chosen by which constructor built it: handing a Provider to an
 * OptionalProvider once and passing it to the handler that was waiting, or putting the fragment's
 * stored password into a dialog's field and raising the soft keyboard on it. kind records the
 * choice, and target and argument hold the two objects that run casts back.
 */
package app.wifi.ui

import android.content.Context
import android.os.Handler
import android.os.ResultReceiver

import ui.bindings.PasswordDialogBinding

import com.cydeto.privacywifiprotection.common.AppPWP

import android.view.inputmethod.InputMethodManager

import app.dialog.WifiPasswordFragment

import com.google.firebase.inject.Provider

import app.wifi.ui.OptionalProvider

class DeferredAction : Runnable {

    /**
     * 0 marks the provider hand-off and 1 the password field; run treats any value but 0 as the
     * password job.
     */
    private val kind: Int
    private val target: Any
    private val argument: Any

    constructor(holder: OptionalProvider, value: Provider<Any>) {
        kind = 0
        target = holder
        argument = value
    }

    constructor(binding: PasswordDialogBinding, fragment: WifiPasswordFragment) {
        kind = 1
        target = binding
        argument = fragment
    }

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as OptionalProvider
                @Suppress("UNCHECKED_CAST")
                val provider = argument as Provider<Any>
                // The holder still holds OptionalProvider.EMPTY_PROVIDER only before its first provide. Any later run
                // throws.
                if (holder.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provider under the lock, then hand it to the pending handler
                val handler = synchronized(holder) {
                    // The waiting handler is taken and cleared in the same locked block that sets
                    // the delegate, so code locking on the holder sees all three change together.
                    val pending = holder.handler
                    holder.handler = null
                    holder.delegate = provider
                    pending
                }
                handler.handle(provider)
            }
            else -> {
                val binding = target as PasswordDialogBinding
                val fragment = argument as WifiPasswordFragment
                binding.etWifiPwd.setText(fragment.wifiPassword)
                val view = binding.etWifiPwd
                val manager = AppPWP.mApp.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The field is made focusable first, because requestFocus does not give focus to a
                // view that cannot take it.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                // Handler() binds to the current thread's Looper, so run must execute on a thread
                // that has one, such as the main thread.
                val handler = Handler()
                manager.showSoftInput(view, 0, ResultReceiver(handler))
                // Forces the keyboard open as well, alongside the showSoftInput request above.
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }
}
