package com.zalvivan.hd2022.pojo.moviedetail

import com.google.gson.annotations.SerializedName

/**
 * One OMDb rating, e.g. source "Internet Movie Database" with value "8.8/10".
 */
data class Rating(
    @SerializedName("Source")
    val source: String?,
    @SerializedName("Value")
    val value: String?
)
