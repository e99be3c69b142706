package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * The body that puts a movie or series on (or off) the watchlist.
 */
data class WatchlistDeleteRequest(
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("media_id")
    val mediaId: String?,
    @SerializedName("watchlist")
    val watchlist: Boolean
)
