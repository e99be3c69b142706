package com.zalvivan.hd2022.pojo.moviedetail

import com.google.gson.annotations.SerializedName

/**
 * An OMDb API answer; OMDb names its keys in PascalCase.
 */
data class OMDB(
    @SerializedName("Ratings")
    val ratings: List<Rating>?,
    @SerializedName("Awards")
    val awards: String?
)
