/*
 * Shows the data list as rows: each bind fills in the network name, the save time and the speed
 * text, then sets two taps, one passing the bound entry to onClick and one passing the row's
 * current position to deleteListener. The adapter never watches data, so whoever changes the list
 * must also notify the adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryEntity
import com.cydeto.privacywifiprotection.detect.NetworkResultActivity
import com.privacy.wifi.protection.connect.R
import java.text.DateFormat
import java.util.Date
import ui.bindings.WifiRecordBinding

/** The test history's rows (item_history): a tap opens the row's result, the delete icon asks deleteListener. */
class HistoryAdapter(private val onClick: (HistoryEntity) -> Unit) : RecyclerView.Adapter<HistoryAdapter.Holder>() {
    @JvmField val data = ArrayList<HistoryEntity>()
    @JvmField var deleteListener: (Int) -> Unit = {}

    class Holder(val binding: WifiRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_history, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        binding.tvSsid.text = item.ssid
        binding.tvTime.text = DateFormat.getDateTimeInstance().format(Date(item.saveTime))
        binding.tvSpeed.text = NetworkResultActivity.getSpeedDisplay(item.speedTestResult)
        binding.root.setOnClickListener { onClick(item) }
        // The position is read when the tap happens, so it stays correct after rows above are
        // removed, but it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        binding.ivDelete.setOnClickListener { deleteListener(holder.bindingAdapterPosition) }
    }
}
