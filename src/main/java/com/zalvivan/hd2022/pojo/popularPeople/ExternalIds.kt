package com.zalvivan.hd2022.pojo.popularPeople

import com.google.gson.annotations.SerializedName

/**
 * A person's social ids (person/{id}/external_ids).
 */
data class ExternalIds(
    @SerializedName("facebook_id")
    val facebookId: String?,
    @SerializedName("instagram_id")
    val instagramId: String?,
    @SerializedName("twitter_id")
    val twitterId: String?
)
