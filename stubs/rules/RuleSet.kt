// Stand-in for shadowsocks' ACL rule files (not served): where a rule set is kept.
package rules

import android.content.Context
import core.VpnCore
import java.io.File

object RuleSet {
    fun getFile(id: String, context: Context = VpnCore.deviceStorage) = File(context.noBackupFilesDir, "$id.acl")
}
