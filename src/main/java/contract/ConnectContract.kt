package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks for the VPN permission. The result is false when the permission is there (at once, when it was given before),
 * true when the user refused it.
 */
class ConnectContract(requestCode: Int) : ActivityResultContract<Void?, Boolean>() {
    /**
     * prepare returns null when the permission is already held. The result then comes at once and
     * no screen opens.
     */
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? =
        if (VpnService.prepare(context) == null) SynchronousResult(false) else null

    /**
     * Reached only when the synchronous check found no permission.
     */
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    /**
     * Any result other than RESULT_OK, including pressing back, counts as refused.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode != Activity.RESULT_OK
}
