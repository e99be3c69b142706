package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * The account state of one movie or series: whether it is a favourite and on the watchlist.
 */
data class AccountMovieDetail(
    @SerializedName("favorite")
    val favorite: Boolean?,
    @SerializedName("watchlist")
    val watchlist: Boolean?
)
