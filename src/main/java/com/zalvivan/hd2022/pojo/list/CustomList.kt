package com.zalvivan.hd2022.pojo.list

import com.google.gson.annotations.SerializedName

/**
 * A page of an account's lists (TMDB v4 account/{id}/lists).
 */
data class CustomList(
    @SerializedName("results")
    val results: List<ResultItem>?
)
