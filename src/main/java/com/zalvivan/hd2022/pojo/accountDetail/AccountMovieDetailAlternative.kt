package com.zalvivan.hd2022.pojo.accountDetail

import com.google.gson.annotations.SerializedName

/**
 * The account state of a rated movie or series, where rated holds the user's rating.
 */
data class AccountMovieDetailAlternative(
    @SerializedName("rated")
    val rated: Rated?,
    @SerializedName("favorite")
    val favorite: Boolean?,
    @SerializedName("watchlist")
    val watchlist: Boolean?
) {
    /**
     * The rating is read as text, e.g. 7.5 gives "7.5".
     */
    data class Rated(
        @SerializedName("value")
        val value: String?
    )
}
