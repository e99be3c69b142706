package com.zalvivan.hd2022.pojo.popularPeople

import com.google.gson.annotations.SerializedName

/**
 * A page of people (person/popular, search/person).
 */
data class PopularPeopleResults(
    @SerializedName("results")
    val results: List<Result>?
)
