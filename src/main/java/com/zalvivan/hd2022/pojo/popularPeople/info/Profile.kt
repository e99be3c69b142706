package com.zalvivan.hd2022.pojo.popularPeople.info

import com.google.gson.annotations.SerializedName

/**
 * One image of a person.
 */
data class Profile(
    @SerializedName("file_path")
    val filePath: String?
)
