package com.zalvivan.hd2022.pojo.image

import com.google.gson.annotations.SerializedName

/**
 * The images of a movie or series ({mediaType}/{id}/images).
 */
data class Image(
    @SerializedName("backdrops")
    val backdrops: List<ImageFile>?,
    @SerializedName("posters")
    val posters: List<ImageFile>?
) {
    data class ImageFile(
        @SerializedName("file_path")
        val filePath: String?
    )
}
