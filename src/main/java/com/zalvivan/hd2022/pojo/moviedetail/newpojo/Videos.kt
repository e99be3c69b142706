package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The videos block of a movie or series detail.
 */
data class Videos(
    @SerializedName("results")
    val results: List<VideoResult>?
) : Serializable
