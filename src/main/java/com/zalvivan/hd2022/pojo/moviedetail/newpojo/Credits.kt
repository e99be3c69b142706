package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The credits block of a movie or series detail.
 */
data class Credits(
    @SerializedName("cast")
    val cast: List<Cast>?,
    @SerializedName("crew")
    val crew: List<Crew>?
) : Serializable
