package com.zalvivan.hd2022.pojo.tvdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One episode of a season. episodeNumber is kept as text, as it is passed on as a String.
 */
data class Episode(
    @SerializedName("name")
    val name: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("episode_number")
    val episodeNumber: String?,
    @SerializedName("air_date")
    val airDate: String?,
    @SerializedName("vote_average")
    val voteAverage: Double?,
    @SerializedName("still_path")
    val stillPath: String?
) : Serializable
