/*
 * Displays a fixed list of cast members as rows showing actor name, character name and a profile
 * picture, and reports taps back to a caller-supplied listener. The adapter owns both the list and
 * the listener. Each holder caches its three views once at creation, so binding only sets text and
 * starts a Picasso load. A tap looks up the Cast at the holder's current adapter position in that
 * same list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageUrls
import app.databinding.CastItemBinding
import res.DrawableIds
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Cast
import com.squareup.picasso.Picasso

class CastAdapter(
    private val castList: List<Cast>,
    private val onCastItemListener: OnCastItemListener
) : RecyclerView.Adapter<CastAdapter.CastViewHolder>() {

    interface OnCastItemListener {
        fun onCastClick(cast: Cast)
    }

    inner class CastViewHolder(
        castItemBinding: CastItemBinding,
        private val onCastItemListener: OnCastItemListener
    ) : RecyclerView.ViewHolder(castItemBinding.root), View.OnClickListener {
        val nameView: TextView
        val characterView: TextView
        val imageView: ImageView

        init {
            nameView = castItemBinding.nameOfActor
            characterView = castItemBinding.characterName
            imageView = castItemBinding.imageView
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The row is resolved from bindingAdapterPosition at click time rather than from a
            // Cast captured during binding, so the click reports whichever item the reused holder
            // currently shows.
            onCastItemListener.onCastClick(castList[bindingAdapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        return CastViewHolder(
            CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            onCastItemListener
        )
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val cast = castList[position]
        holder.nameView.setText(cast.name)
        holder.characterView.setText(cast.character)
        Picasso.get()
            .load(ImageUrls.buildImageUrl(cast.profilePath, "cast"))
            .placeholder(DrawableIds.placeholderImage)
            .error(DrawableIds.placeholderImage)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return castList.size
    }
}
