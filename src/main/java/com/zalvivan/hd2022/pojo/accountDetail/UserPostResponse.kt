package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * TMDB's answer to a favourite or watchlist change.
 */
data class UserPostResponse(
    @SerializedName("status_message")
    val statusMessage: String?
)
