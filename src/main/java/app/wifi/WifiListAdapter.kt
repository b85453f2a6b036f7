/*
 * Rows come from differ's current list. Callers hand a new list to differ, which compares it with
 * the old one off the main thread and then tells this adapter which rows moved, changed, came or
 * went.
 */
package app.wifi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.WifiItem
import com.privacy.wifi.protection.connect.R
import ui.bindings.ConnectedInfoBinding

/** The home screen's list of networks (item_wifi_list); a tap hands the row's network to onItemClick. */
class WifiListAdapter(private val onItemClick: ((WifiItem) -> Any?)? = null) :
    RecyclerView.Adapter<WifiListAdapter.Holder>() {
    class Holder(val binding: ConnectedInfoBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<WifiItem>() {
        /**
         * Rows match by network name, so a network whose signal or security changed is rebound in
         * place instead of being removed and added again.
         */
        override fun areItemsTheSame(oldItem: WifiItem, newItem: WifiItem) = oldItem.ssid == newItem.ssid
        override fun areContentsTheSame(oldItem: WifiItem, newItem: WifiItem) = oldItem == newItem
    })

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_wifi_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.tvConnectedSsid.text = item.ssid
        holder.binding.ivLevel.setImageResource(item.state.iconRes)
        // Open networks show no lock.
        val secured = listOf("WEP", "PSK", "EAP", "SAE").any { item.capabilities.contains(it) }
        // A lock shows when capabilities names any of those schemes: "[WPA2-PSK-CCMP][ESS]" shows
        // one through PSK, and "[ESS]" shows none. INVISIBLE keeps the icon's space, so rows stay
        // aligned.
        holder.binding.icLock.visibility = if (secured) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }
}
