package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * The body that marks a movie or series as (not) favourite.
 */
data class FavouriteDeleteRequest(
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("media_id")
    val mediaId: String?,
    @SerializedName("favorite")
    val favorite: Boolean
)
