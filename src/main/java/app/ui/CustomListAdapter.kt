/*
 * Shows the results of a CustomList in a RecyclerView, one row per ResultItem with its name and
 * backdrop image. A tapped row's item is passed to a CustomListItemListener. The view holder is an
 * inner class, so its click handler reads the adapter's customList at tap time, while rows are
 * bound from the same list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.buildImageUrl
import app.databinding.IconLabelBinding
import app.image.ImageLoader
import com.zalvivan.hd2022.pojo.list.CustomList
import com.zalvivan.hd2022.pojo.list.ResultItem

class CustomListAdapter(
    private var customList: CustomList,
    private val onCustomListItemListener: CustomListItemListener
) : RecyclerView.Adapter<CustomListAdapter.CustomListViewHolder>() {
    
    interface CustomListItemListener {
        fun onCustomListItemClick(item: ResultItem)
    }
    
    inner class CustomListViewHolder(
        binding: IconLabelBinding,
        private val onCustomListItemListener: CustomListItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        
        init {
            itemView.setOnClickListener(this)
        }
        
        val titleView: TextView = binding.labelText
        val posterView: ImageView = binding.iconView
        
        override fun onClick(v: View) {
            // adapterPosition is read when the tap happens, so the item reported matches the row's
            // current place in the list.
            onCustomListItemListener.onCustomListItemClick(customList.results!![adapterPosition])
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomListViewHolder {
        val binding = IconLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomListViewHolder(binding, onCustomListItemListener)
    }
    
    override fun getItemCount(): Int {
        // results must be non-null here, since the !! throws on null, while onBindViewHolder reads
        // it with safe calls.
        return customList.results!!.size
    }
    
    override fun onBindViewHolder(holder: CustomListViewHolder, position: Int) {
        val item = customList.results?.get(position)
        holder.titleView.text = item?.name
        // The row image is built from the backdrop path with the "movie-list" kind; a null item
        // passes a null path.
        val posterUrl = buildImageUrl(item?.backdropPath, "movie-list")
        ImageLoader.load(holder.posterView, posterUrl, R.drawable.movie_place_holder, 300000L)
    }
}
