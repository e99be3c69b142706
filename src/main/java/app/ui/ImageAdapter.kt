/*
 * Displays a list of image URLs, one image per row, with no click handling.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import res.DrawableIds
import com.squareup.picasso.Picasso

class ImageAdapter(
    private val imageList: ArrayList<String>
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView

        init {
            imageView = binding.imageView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Each row loads its URL through Picasso straight into the cached ImageView. The
        // placeholder shows while loading and also stays in place if the load fails. Starting a
        // new load into a reused view replaces the request begun for its previous position.
        Picasso.get()
            .load(imageList[position])
            .placeholder(DrawableIds.placeholderImage)
            .error(DrawableIds.placeholderImage)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
