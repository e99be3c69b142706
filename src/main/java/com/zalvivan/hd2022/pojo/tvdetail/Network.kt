package com.zalvivan.hd2022.pojo.tvdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A TV network of a series.
 */
data class Network(
    @SerializedName("name")
    val name: String?,
    @SerializedName("logo_path")
    val logoPath: String?
) : Serializable
