package com.zalvivan.hd2022.pojo.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The created_by person of a list, and of a series (where it is a list of them).
 */
data class CreatedBy(
    @SerializedName("name")
    val name: String?
) : Serializable
