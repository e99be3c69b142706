/*
 * Lists Movie items in a RecyclerView with a title, a five-star rating bar and a poster, and
 * reports the tapped Movie to an OnMovieItemListener. Binding picks the first non-null of title,
 * name and originalTitle. It scales the vote average from ten points to five stars and hides the
 * bar when there is no positive vote. The inner view holder reads resultList at its current
 * adapter position when tapped.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.Logger
import app.core.buildImageUrl
import app.databinding.MovieFactsBinding
import app.image.ImageLoader
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie

class MovieListAdapter(
    private val resultList: List<Movie>,
    private val onMovieItemListener: OnMovieItemListener
) : RecyclerView.Adapter<MovieListAdapter.MovieViewHolder>() {

    interface OnMovieItemListener {
        fun onMovieClick(movie: Movie)
    }

    inner class MovieViewHolder(
        binding: MovieFactsBinding,
        private val onMovieItemListener: OnMovieItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        val ratingText: TextView = binding.valueText
        val ratingBar: RatingBar = binding.ratingBar
        val titleView: TextView = binding.titleText
        val posterView: ImageView = binding.firstIcon

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            Logger.logMarker("here is the on click")
            onMovieItemListener.onMovieClick(resultList[adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = MovieFactsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MovieViewHolder(binding, onMovieItemListener)
    }

    override fun getItemCount(): Int = resultList.size

    /**
     * Each position has its own view type, so a holder is only ever reused for the row at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = resultList[position]
        
        // A movie with none of the four name fields returns early, leaving the row's views as they
        // were.
        if (movie.title == null && movie.originalTitle == null &&
            movie.originalName == null && movie.name == null) {
            return
        }

        val title = movie.title ?: movie.name ?: movie.originalTitle
        holder.titleView.text = title

        if (movie.voteAverage != null && movie.voteAverage > 0) {
            holder.ratingBar.visibility = View.VISIBLE
            // Maps a 0–10 vote average to 0–5 stars; for example, 7.4 gives 7.4 * 5 / 10 = 3.7.
            val convertedRating = ((movie.voteAverage * 5).toFloat()) / 10
            holder.ratingBar.rating = convertedRating
            // The text shows the unscaled vote average, such as "7.4".
            holder.ratingText.text = movie.voteAverage.toString()
        } else {
            // INVISIBLE keeps the bar's space, so unrated rows keep the same layout as rated ones.
            holder.ratingBar.visibility = View.INVISIBLE
            holder.ratingText.text = "N/A"
        }

        val imageSrc = buildImageUrl(movie.posterPath, "poster")
        ImageLoader.load(holder.posterView, imageSrc, R.drawable.movie_place_holder)
    }
}
