package com.zalvivan.hd2022.pojo

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to whether an advertising id is known.
 */
data class AdvertId(
    @SerializedName("exists")
    val exists: Boolean?
)
