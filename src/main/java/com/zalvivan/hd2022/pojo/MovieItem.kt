package com.zalvivan.hd2022.pojo

import com.google.gson.annotations.SerializedName
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie

/**
 * A TMDB page of movies or series.
 */
data class MovieItem(
    @SerializedName("results")
    val results: List<Movie>?
)
