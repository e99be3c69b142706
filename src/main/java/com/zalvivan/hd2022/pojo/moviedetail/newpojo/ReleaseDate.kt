package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One release of a movie in one country. Destructured as (releaseDate, type), so the order of the
 * two properties matters. type is TMDB's release type code, 1 to 6.
 */
data class ReleaseDate(
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("type")
    val type: Int?
) : Serializable
