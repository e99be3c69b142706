/*
 * Binds each episode of a season into a row showing its name, overview, number, air date, rating
 * and a still image loaded through Picasso. A tap on a row's image area reports the episode at the
 * holder's current position to the episode listener. The row at position 2 hands its ad frame to
 * the ad listener so an ad can be placed there. The play icon is hidden when native ads are
 * disabled.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger
import app.core.ImageUrls
import app.databinding.EpisodeItemBinding
import res.DrawableIds
import com.zalvivan.hd2022.pojo.tvdetail.Episode
import com.zalvivan.hd2022.pojo.tvdetail.Season
import com.zalvivan.hd2022.utils.ExpandableTextView
import com.squareup.picasso.Picasso

class EpisodeAdapter(
    private val season: Season,
    private val episodeListener: OnEpisodeItemListener,
    private val nativeAdListener: OnNativeAdListener,
    private val nativeAdsEnabled: Boolean
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {

    interface OnEpisodeItemListener {
        fun onEpisodeClick(episode: Episode?)
    }

    interface OnNativeAdListener {
        fun onAdContainerReady(container: FrameLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val binding = EpisodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EpisodeViewHolder(binding, episodeListener)
    }

    /**
     * Throws if the season has no episode list; otherwise the count equals the number of episodes.
     */
    override fun getItemCount(): Int = season.episodes!!.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder is never reused for a different position;
     * ten episodes mean ten separate types.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = season.episodes!![position]
        holder.nameView.text = episode.name
        holder.overviewView.text = episode.overview
        holder.episodeNoView.text = "Episode " + episode.episodeNumber
        holder.dateView.text = episode.airDate
        holder.ratingView.text = episode.voteAverage.toString()

        // Only the disabled case sets visibility; with ads enabled the icon keeps whatever
        // visibility the layout gives it.
        if (!nativeAdsEnabled) {
            holder.playIconView.visibility = View.GONE
        }

        // The same placeholder drawable covers both loading and a failed load.
        val url = ImageUrls.buildImageUrl(episode.stillPath, "movie-list")
        Logger.logUrl("Image", url)
        Picasso.get()
            .load(url)
            .placeholder(DrawableIds.episodePlaceholder)
            .error(DrawableIds.episodePlaceholder)
            .into(holder.imageView)

        // Only the third row exposes its ad frame, so seasons with fewer than three episodes never
        // call the ad listener, and rebinding row 2 calls it again.
        if (position == 2) {
            nativeAdListener.onAdContainerReady(holder.nativeAdContainer)
        }
    }

    inner class EpisodeViewHolder(
        binding: EpisodeItemBinding,
        private val listener: OnEpisodeItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        val ratingView: TextView = binding.rating
        val overviewView: ExpandableTextView = binding.overview
        val episodeNoView: TextView = binding.episodeNo
        val imageView: ImageView = binding.imageView
        val dateView: TextView = binding.date
        val nameView: TextView = binding.nameTxt
        val nativeAdContainer: FrameLayout = binding.nativeAdFrameLayout
        val playIconView: ImageView = binding.playIconImg
        private val imageWrapper: RelativeLayout = binding.imageViewWrapper

        init {
            binding.imageViewWrapper.setOnClickListener(this)
        }

        /**
         * Reads the position at click time, so the episode reported matches the row's current
         * slot.
         */
        override fun onClick(v: View) {
            listener.onEpisodeClick(season.episodes?.get(adapterPosition))
        }
    }
}
