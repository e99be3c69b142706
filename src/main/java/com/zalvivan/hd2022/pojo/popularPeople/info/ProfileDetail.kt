package com.zalvivan.hd2022.pojo.popularPeople.info

import com.google.gson.annotations.SerializedName

/**
 * A person's details (person/{id}); the dates are yyyy-MM-dd text, deathday is null while living.
 */
data class ProfileDetail(
    @SerializedName("biography")
    val biography: String?,
    @SerializedName("place_of_birth")
    val placeOfBirth: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("deathday")
    val deathday: String?,
    @SerializedName("also_known_as")
    val alsoKnownAs: List<String>?
)
