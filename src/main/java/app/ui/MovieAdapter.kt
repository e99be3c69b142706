/*
 * Binds a list of movie or series results into cards with a title, star rating, numeric score,
 * optional user rating and poster. Items lacking an id or a poster path are left unbound. Tapping
 * a card opens the movie detail screen when the category is "movie" or "movies" in any letter
 * case, and the series detail screen for every other category.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageUrls
import app.databinding.MovieFactsBinding
import res.DrawableIds
import com.zalvivan.hd2022.activity.MovieDetailActivity
import com.zalvivan.hd2022.activity.SeriesDetailActivity
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import app.image.ImageLoader

class MovieAdapter(
    private val context: Context,
    private val resultList: List<Movie>,
    private val category: String
) : RecyclerView.Adapter<MovieAdapter.MovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = MovieFactsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MovieViewHolder(binding)
    }

    override fun getItemCount(): Int = resultList.size

    /**
     * A distinct view type per position stops holders from being shared between positions.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val item = resultList[position]
        // The early return leaves the holder's views untouched for this item.
        if (item.id == null || item.posterPath == null) return

        if (item.title != null || item.originalTitle != null || item.originalName != null || item.name != null) {
            holder.titleText.setText(item.title ?: item.name ?: item.originalTitle)
        }

        if (item.voteAverage != null && item.voteAverage > 0.0) {
            holder.ratingBar.visibility = View.VISIBLE
            // Maps the 0–10 score onto five stars, so a score of 7.4 becomes 7.4 * 5 / 10 = 3.7
            // stars.
            holder.ratingBar.rating = (item.voteAverage * 5).toFloat() / 10
            holder.ratingLabel.text = item.voteAverage.toString()
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while the label shows
            // N/A.
            holder.ratingBar.visibility = View.INVISIBLE
            holder.ratingLabel.text = "N/A"
        }

        // The user rating view is only ever made visible here and is never hidden again.
        if (item.rating != null) {
            holder.userRatingText.text = item.rating
            holder.userRatingText.visibility = View.VISIBLE
        }

        val url = ImageUrls.buildImageUrl(item.posterPath, "poster")
        ImageLoader.load(holder.posterImage, url, DrawableIds.posterPlaceholder, 300000L)
        holder.itemView.setOnClickListener {
            if (category.equals("movies", ignoreCase = true) || category.equals("movie", ignoreCase = true)) {
                MovieDetailActivity.start(context, item)
            } else {
                SeriesDetailActivity.start(context, item)
            }
        }
    }

    class MovieViewHolder(binding: MovieFactsBinding) : RecyclerView.ViewHolder(binding.root) {
        val ratingBar: RatingBar = binding.ratingBar
        val ratingLabel: TextView = binding.valueText
        val titleText: TextView = binding.titleText
        val posterImage: ImageView = binding.firstIcon
        private val watchlistImage: ImageView = binding.secondIcon
        private val favouriteImage: ImageView = binding.thirdIcon
        val userRatingText: TextView = binding.sourceText
    }
}
