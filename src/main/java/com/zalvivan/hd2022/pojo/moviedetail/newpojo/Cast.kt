package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One actor of the credits block.
 */
data class Cast(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("character")
    val character: String?,
    @SerializedName("profile_path")
    val profilePath: String?
) : Serializable
