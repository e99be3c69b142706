/*
 * Lists a title's videos as rows of thumbnail and name; a tap opens the video on YouTube through
 * an ACTION_VIEW intent.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageUrls
import app.databinding.ItemRowBinding
import app.image.ImageLoader
import res.DrawableIds
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.VideoResult

class TrailerAdapter(
    private val context: Context,
    private val trailerList: List<VideoResult>
) : RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder>() {

    class TrailerViewHolder(binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView
        val thumbView: ImageView

        init {
            thumbView = binding.icon
            nameView = binding.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        return TrailerViewHolder(
            ItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        val videoResult = trailerList[position]
        // The video key drives both the thumbnail, built by ImageUrls with the "youtube" kind, and
        // the watch URL opened on click, so a row's image and its target refer to the same video.
        ImageLoader.loadImage(holder.thumbView, ImageUrls.buildImageUrl(videoResult.key, "youtube"), DrawableIds.placeholderImage, 300000L)
        holder.nameView.text = videoResult.name
        // The handler is replaced on every bind, so a reused holder opens the video it now shows;
        // startActivity is called on the Context the adapter was created with.
        holder.itemView.setOnClickListener { view ->
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${videoResult.key}"))
            )
        }
    }

    override fun getItemCount(): Int {
        return trailerList.size
    }
}
