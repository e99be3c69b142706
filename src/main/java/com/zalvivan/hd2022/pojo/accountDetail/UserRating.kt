package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * TMDB's answer to a rating: status code 1 (created) or 12 (updated) on success.
 */
data class UserRating(
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("status_message")
    val statusMessage: String?
)
