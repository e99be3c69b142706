package com.zalvivan.hd2022.pojo.streaming

import com.google.gson.annotations.SerializedName

/**
 * The streaming backend's answer for one movie or episode: an error flag and the stream message.
 */
data class LocalStream(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("message")
    val message: Message?
) {
    data class Message(
        @SerializedName("id")
        val id: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("spider")
        val isSpider: Boolean?,
        @SerializedName("available")
        val isAvailable: Boolean?
    )
}
