package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One video; key is the YouTube video id.
 */
data class VideoResult(
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?
) : Serializable
