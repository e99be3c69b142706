package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One crew member of the credits block; job is e.g. "Director" or "Writer".
 */
data class Crew(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("job")
    val job: String?
) : Serializable
