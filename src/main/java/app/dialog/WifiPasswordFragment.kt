package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.ActivityClickListener
import app.wifi.ui.DeferredAction
import base.BaseActivity
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.ad.NativeShowHelper
import com.privacy.wifi.protection.connect.R
import ui.bindings.PasswordDialogBinding

/**
 * The Wi-Fi password dialog (dialog_connect_wifi): opens with the saved password and the keyboard,
 * the eye shows or hides the password, Connect hands the typed password to onConnect; its native ad shows in ad_parent.
 */
class WifiPasswordFragment(
    @JvmField val wifiPassword: String?,
    private val ssid: String,
    private val onConnect: (String) -> Unit
) : DialogFragment() {
    lateinit var binding: PasswordDialogBinding
    private lateinit var nativeShowHelper: NativeShowHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_connect_wifi, container, false)
        // A transparent window background, so only the layout's own shape shows instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = ssid
        binding.ivEye.setOnClickListener(ActivityClickListener(binding))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConnect.setOnClickListener {
            // The dialog dismisses before the hand-off, so onConnect runs while the dialog is
            // already closing.
            dismiss()
            onConnect(binding.etWifiPwd.text.toString())
        }
        // Posted so it runs after the view is attached and laid out.
        view.post(DeferredAction(binding, this))
        // The host is resumed, so the helper shows the ad at once; it stops with the dialog's view.
        nativeShowHelper = NativeShowHelper(requireActivity() as BaseActivity<*>, AdPlacement.WIFI_DIALOG_N, false, binding.adParent)
    }

    override fun onDestroyView() {
        // Hides the ad and unhooks the helper from the activity's lifecycle. The activity outlives
        // this view, so otherwise the helper would keep reacting to it.
        nativeShowHelper.visible = false
        nativeShowHelper.activity.lifecycle.removeObserver(nativeShowHelper)
        super.onDestroyView()
    }
}
