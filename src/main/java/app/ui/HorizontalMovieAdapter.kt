/*
 * Shows a horizontal strip of movie or TV items, each with a title, a poster and a star rating
 * scaled from the vote average. The mediaType string fixed at construction decides, at bind time,
 * which title field is shown. The same string is passed unchanged to the click listener along with
 * the tapped Movie, which is looked up by the holder's current position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageUrls
import app.databinding.RatingItemBinding
import app.image.ImageLoader
import res.DrawableIds
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie

class HorizontalMovieAdapter(
    private val onHorizontalMovieItemListener: OnHorizontalMovieItemListener,
    private val movieList: List<Movie>,
    private val mediaType: String
) : RecyclerView.Adapter<HorizontalMovieAdapter.MovieViewHolder>() {

    interface OnHorizontalMovieItemListener {
        fun onMovieClick(movie: Movie, type: String)
    }

    inner class MovieViewHolder(
        binding: RatingItemBinding,
        private val onHorizontalMovieItemListener: OnHorizontalMovieItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val titleView: TextView
        val posterView: ImageView
        val ratingBar: RatingBar
        val ratingNoTextView: TextView

        init {
            titleView = binding.titleText
            posterView = binding.image
            ratingBar = binding.ratingBar
            ratingNoTextView = binding.subtitleText
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onHorizontalMovieItemListener.onMovieClick(movieList[bindingAdapterPosition], mediaType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder(
            RatingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            onHorizontalMovieItemListener
        )
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = movieList[position]
        // Only "tv", in any case, uses name; every other media type uses title.
        val resolvedTitle = if (mediaType.equals("tv", ignoreCase = true)) movie.name else movie.title
        holder.titleView.setText(resolvedTitle)

        ImageLoader.loadImage(holder.posterView, ImageUrls.buildImageUrl(movie.posterPath, "poster"), DrawableIds.placeholderImage, 300000L)

        val voteAverage = movie.voteAverage
        // A null, zero or negative average hides the bar and shows "N/A", then returns before the
        // rating code. NaN takes this path too, because the comparison is false. INVISIBLE keeps
        // the bar's space in the layout.
        if (voteAverage == null || !(voteAverage > 0.0)) {
            holder.ratingBar.setVisibility(View.INVISIBLE)
            holder.ratingNoTextView.text = "N/A"
            return
        }
        // The bar is made visible again here because a reused holder may have been hidden by an
        // earlier unrated item.
        holder.ratingBar.setVisibility(View.VISIBLE)
        // Maps the 0–10 vote scale onto five stars: 7.4 becomes 5 * 7.4 / 10 = 3.7 stars.
        holder.ratingBar.rating = ((5 * voteAverage).toFloat() / 10)
        holder.ratingNoTextView.text = voteAverage.toString()
    }

    override fun getItemCount(): Int {
        return movieList.size
    }
}
