package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.Logger
import app.databinding.ImageOverlayBinding
import app.image.ImageLoader
import com.zalvivan.hd2022.pojo.tvdetail.Network

class NetworkLogoAdapter(
    private val networkList: List<Network>
) : RecyclerView.Adapter<NetworkLogoAdapter.NetworkViewHolder>() {


    class NetworkViewHolder(binding: ImageOverlayBinding) : RecyclerView.ViewHolder(binding.root) {
        val logoView: ImageView = binding.backgroundImage
    }

    override fun getItemCount(): Int = networkList.size

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        // Builds the logo address directly with the fixed h30 size, appending logoPath as it is. A
        // network without a logo gets no address, so only the placeholder shows.
        val imageSrc = networkList[position].logoPath?.let { "https://image.tmdb.org/t/p/h30/$it" }
        // Logged before loading so the exact address requested can be seen.
        Logger.logUrl("channelLogo",imageSrc)
        ImageLoader.load(holder.logoView, imageSrc, R.drawable.ic_placeholder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NetworkViewHolder {
        val binding = ImageOverlayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NetworkViewHolder(binding)
    }
}
