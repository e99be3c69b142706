package com.zalvivan.hd2022.pojo.moviedetail.collection

import com.google.gson.annotations.SerializedName
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import java.io.Serializable

/**
 * A TMDB collection with its movies (parts). It travels as a Serializable extra.
 */
data class Collection(
    @SerializedName("name")
    val name: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("backdrop_path")
    val backdropPath: String?,
    @SerializedName("parts")
    val parts: List<Movie>?
) : Serializable
