package app.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.buildImageUrl
import app.databinding.ItemIconTextBinding
import app.image.ImageLoader
import com.zalvivan.hd2022.activity.ProfileDetailActivity
import com.zalvivan.hd2022.pojo.popularPeople.Result

class PeopleAdapter(
    private val context: Context,
    private val resultList: List<Result>
) : RecyclerView.Adapter<PeopleAdapter.CastViewHolder>() {

    class CastViewHolder(binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.titleView
        val posterView: ImageView = binding.iconView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        val binding = ItemIconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CastViewHolder(binding)
    }

    override fun getItemCount(): Int = resultList.size

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val cast = resultList[position]
        
        // Only people with both a profile path and an id get a name, image and click handler; other
        // rows are cleared.
        if (cast.profilePath != null && cast.id != null) {
            holder.nameView.text = cast.name
            val imageSrc = buildImageUrl(cast.profilePath, "cast")
            
            ImageLoader.load(holder.posterView, imageSrc, R.drawable.movie_place_holder)
            
            // The listener is replaced on every bind, so a recycled row opens the person it
            // currently shows.
            holder.itemView.setOnClickListener { view ->
                val intent = Intent(context, ProfileDetailActivity::class.java)
                intent.putExtra("profilePicLink", imageSrc)
                intent.putExtra("profileDetails", cast)
                // The id is passed as a string, and the image address is passed so the detail
                // screen can reuse it.
                intent.putExtra("profileId", cast.id.toString())
                intent.putExtra("profileName", cast.name)
                
                // Only the first known-for entry is used; a missing, empty or null backdrop path
                // gives a null background extra.
                val knownFor = cast.knownFor?.firstOrNull()
                val profileBackground = if (knownFor?.backdropPath?.isNotEmpty() == true) {
                    buildImageUrl(knownFor.backdropPath, "backdrop")
                } else {
                    null
                }
                intent.putExtra("profileBackground", profileBackground)
                context.startActivity(intent)
            }
        } else {
            // A recycled row keeps nothing of the person it showed before.
            holder.nameView.text = null
            ImageLoader.load(holder.posterView, null, R.drawable.movie_place_holder)
            holder.itemView.setOnClickListener(null)
        }
    }
}
