package com.zalvivan.hd2022.pojo.tvdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A TMDB season, as listed in a series detail and as fetched with its episodes. seasonNumber is
 * kept as text ("0" is the specials season).
 */
data class Season(
    @SerializedName("season_number")
    val seasonNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("poster_path")
    val posterPath: String?,
    @SerializedName("episode_count")
    val episodeCount: Int?,
    @SerializedName("air_date")
    val airDate: String?,
    @SerializedName("episodes")
    val episodes: List<Episode>?
) : Serializable
