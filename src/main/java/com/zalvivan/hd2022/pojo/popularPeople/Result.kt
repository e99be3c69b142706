package com.zalvivan.hd2022.pojo.popularPeople

import com.google.gson.annotations.SerializedName
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import java.io.Serializable

/**
 * One person of TMDB's popular people. It travels as a Serializable extra, together with the
 * titles the person is known for.
 */
data class Result(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profile_path")
    val profilePath: String?,
    @SerializedName("known_for")
    val knownFor: List<Movie>?
) : Serializable
