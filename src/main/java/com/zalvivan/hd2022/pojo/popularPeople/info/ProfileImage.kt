package com.zalvivan.hd2022.pojo.popularPeople.info

import com.google.gson.annotations.SerializedName

/**
 * A person's images (person/{id}/images).
 */
data class ProfileImage(
    @SerializedName("profiles")
    val profiles: List<Profile>?
)
