package actions

import android.view.View
import app.ui.ServiceSelectAction
import com.cydeto.privacywifiprotection.activity.VSelectedServiceActivity
import com.cydeto.privacywifiprotection.bean.SerPwpBean

/** A tap on a row of the server list returns that server to the VPN screen. */
class ServerClickListener(private val activity: VSelectedServiceActivity, private val bean: SerPwpBean) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Built per row, so each tap hands that row's own server to the select action.
        ServiceSelectAction(activity, bean).invoke()
    }
}
