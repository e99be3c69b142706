package com.zalvivan.hd2022.pojo.streaming

import com.google.gson.annotations.SerializedName

/**
 * One OpenSubtitles search result; the keys use OpenSubtitles' own names.
 */
data class OpenSubtitle(
    @SerializedName("ZipDownloadLink")
    val zipdownloadlink: String?,
    @SerializedName("SubFileName")
    val subfilename: String?
)
