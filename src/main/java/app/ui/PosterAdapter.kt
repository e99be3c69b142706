/*
 * Renders movie posters with a title and a rating, and opens the detail screen for a movie when
 * its row is tapped. Unlike the listener-based adapters, it holds a Context and starts
 * MovieDetailActivity directly from a click handler set during binding. The rating follows the
 * same 0–10 to five-star scaling used elsewhere.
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
import app.image.ImageLoader
import res.DrawableIds
import com.zalvivan.hd2022.activity.MovieDetailActivity
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie

class PosterAdapter(
    private val context: Context,
    private val resultList: List<Movie>
) : RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    class PosterViewHolder(singlePosterBinding: MovieFactsBinding) :
        RecyclerView.ViewHolder(singlePosterBinding.root) {
        val posterView: ImageView
        val ratingBar: RatingBar
        val ratingNoTextView: TextView
        val titleView: TextView

        init {
            posterView = singlePosterBinding.firstIcon
            titleView = singlePosterBinding.titleText
            ratingNoTextView = singlePosterBinding.valueText
            ratingBar = singlePosterBinding.ratingBar
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        return PosterViewHolder(
            MovieFactsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    // One view type per position, so rows never share a recycled holder
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        val movie = resultList[position]
        val id = movie.id
        // Rows whose movie has no id or no poster path are left unbound: no text, image or click
        // handler is set for them.
        if (id != null && movie.posterPath != null) {
            // originalName is used only when title is null.
            holder.titleView.text = if (movie.title == null) movie.originalName else movie.title
            val voteAverage = movie.voteAverage
            if (voteAverage != null && voteAverage > 0.0) {
                holder.ratingBar.setVisibility(View.VISIBLE)
                // Scales the 0–10 average to five stars: 8.0 gives 8.0 * 5 / 10 = 4.0.
                holder.ratingBar.rating = (voteAverage * 5).toFloat() / 10
                holder.ratingNoTextView.text = voteAverage.toString()
            } else {
                // INVISIBLE rather than GONE keeps the bar's space, so rated and unrated rows keep
                // the same layout.
                holder.ratingBar.setVisibility(View.INVISIBLE)
                holder.ratingNoTextView.text = "N/A"
            }
            ImageLoader.loadImage(
                holder.posterView,
                ImageUrls.buildImageUrl(movie.posterPath, "poster"),
                DrawableIds.placeholderImage,
                300000L
            )
            // The lambda captures this position's Movie, so each row opens the detail screen for
            // the movie it was bound with.
            holder.itemView.setOnClickListener { view ->
                MovieDetailActivity.start(context, movie)
            }
        }
    }

    override fun getItemCount(): Int {
        return resultList.size
    }
}
