package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The external_ids block of a movie or series detail.
 */
data class ExternalIds(
    @SerializedName("imdb_id")
    val imdbId: String?,
    @SerializedName("facebook_id")
    val facebookId: String?,
    @SerializedName("twitter_id")
    val twitterId: String?,
    @SerializedName("instagram_id")
    val instagramId: String?
) : Serializable
