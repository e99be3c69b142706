package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextLayoutBinding

/**
 * One row per streaming server. Each item is "server url", as built by UiUtils.filterStreamingUrls;
 * the row shows the server and a tap hands both parts to the listener.
 */
class ServerListAdapter(
    private val serverList: ArrayList<String>,
    private val listener: OnServerClickListener
) : RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    interface OnServerClickListener {
        fun onServerSelected(serverName: String, url: String)
    }

    class ServerViewHolder(binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val serverView: TextView = binding.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        return ServerViewHolder(
            TextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val serverName = serverList[position].substringBefore(" ")
        val url = serverList[position].substringAfter(" ")
        holder.serverView.text = serverName
        holder.itemView.setOnClickListener { listener.onServerSelected(serverName, url) }
    }

    override fun getItemCount(): Int {
        return serverList.size
    }
}
