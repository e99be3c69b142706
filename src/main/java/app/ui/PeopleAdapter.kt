/*
 * Lists people from a popular-people result list in a RecyclerView, each row with a name and
 * profile picture, and opens ProfileDetailActivity for a tapped person. The activity is started
 * from the Context given to the constructor. The Intent carries the picture URL, the whole Result,
 * its id as a string, the name and an optional background URL taken from the person's first
 * known-for entry.
 */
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
) : RecyclerView.Adapter<PeopleAdapter.PersonViewHolder>() {

    class PersonViewHolder(binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.titleView
        val posterView: ImageView = binding.iconView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = ItemIconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PersonViewHolder(binding)
    }

    override fun getItemCount(): Int = resultList.size

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = resultList[position]
        
        // Only people with both a profile path and an id get a name, image and click handler; other
        // rows are cleared.
        if (person.profilePath != null && person.id != null) {
            holder.nameView.text = person.name
            val imageSrc = buildImageUrl(person.profilePath, "cast")
            
            ImageLoader.load(holder.posterView, imageSrc, R.drawable.movie_place_holder)
            
            // A new listener is set on every bind, replacing the previous one; it captures this
            // person and imageSrc.
            holder.itemView.setOnClickListener { view ->
                val intent = Intent(context, ProfileDetailActivity::class.java)
                intent.putExtra("profilePicLink", imageSrc)
                intent.putExtra("profileDetails", person)
                // The id goes in as a String, not a number.
                intent.putExtra("profileId", person.id.toString())
                intent.putExtra("profileName", person.name)
                
                val knownFor = person.knownFor?.firstOrNull()
                // Only the first knownFor entry counts; a null or empty list, or a null or empty
                // backdropPath, gives null. For example, a first entry with backdropPath "" yields
                // no background.
                val profileBackground = if (knownFor?.backdropPath?.isNotEmpty() == true) {
                    buildImageUrl(knownFor.backdropPath, "backdrop")
                } else {
                    null
                }
                // A null background is still put, so the extra's key is present with a null value.
                intent.putExtra("profileBackground", profileBackground)
                context.startActivity(intent)
            }
        } else {
            // A recycled row keeps nothing of the person it showed before.
            holder.nameView.text = null
            // A null address makes ImageLoader show only the placeholder, covering any earlier
            // picture.
            ImageLoader.load(holder.posterView, null, R.drawable.movie_place_holder)
            // Removing the listener keeps a tap on this row from opening the previous person's
            // profile.
            holder.itemView.setOnClickListener(null)
        }
    }
}
