/*
 * Shows a grid of profile images in a RecyclerView and opens ImageGalleryActivity at the tapped
 * image. At construction it builds one "backdrop" URL per Profile into imageUrls, in list order,
 * so index i of that list matches row i. Each row loads its own image with Picasso from a "cast"
 * URL of the same file path. The cast-item layout is reused, with its name, character and overlay
 * views hidden.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.buildImageUrl
import app.databinding.CastItemBinding
import com.zalvivan.hd2022.activity.ImageGalleryActivity
import com.zalvivan.hd2022.pojo.popularPeople.info.Profile
import com.squareup.picasso.Picasso

class ImageGalleryAdapter(
    private val context: Context,
    private val imageList: List<Profile>
) : RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder>() {
    
    /**
     * Filled once from imageList in the init block and never changed afterwards; the whole list is
     * sent to the gallery on every tap.
     */
    private val imageUrls: ArrayList<String> = ArrayList()
    
    init {
        for (profile in imageList) {
            val url = buildImageUrl(profile.filePath, "backdrop")
            imageUrls.add(url)
        }
    }
    
    class ImageViewHolder(binding: CastItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.nameOfActor
        val characterView: TextView = binding.characterName
        val imageView: ImageView = binding.imageView
        val overlayView: View = binding.blackOverlay
        
        init {
            // Hidden once per holder and never shown again by any bind, so recycled rows stay
            // image-only.
            nameView.visibility = View.GONE
            characterView.visibility = View.GONE
            overlayView.visibility = View.GONE
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = CastItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return imageList.size
    }
    
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The row uses the "cast" kind, while imageUrls holds "backdrop" URLs for the same
        // filePath.
        val imageSrc = buildImageUrl(imageList[position].filePath, "cast")
        
        Picasso.get()
            .load(imageSrc)
            .placeholder(R.drawable.movie_place_holder)
            .error(R.drawable.movie_place_holder)
            .into(holder.imageView)
        
        // The listener captures the bound position, which the gallery receives as its start index
        // into imageUrls; for example, tapping the third row sends position 2.
        holder.itemView.setOnClickListener { view ->
            val intent = Intent(context, ImageGalleryActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("imageUrls", imageUrls)
            context.startActivity(intent)
        }
    }
}
