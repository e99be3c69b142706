/*
 * Describes one list summary item, mapped by Gson the same way as ListMovie, but shared keys
 * differ in type: id and runtime are String here where ListMovie uses Int, and isPublic and sortBy
 * are Int where ListMovie uses Boolean and String.
 */
package com.zalvivan.hd2022.pojo.list

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable so instances can go through Java object serialization. This works
 * because every property is a String, Int or Double, and any property added later must also be
 * serializable.
 */
data class ResultItem(

	@SerializedName("iso_639_1")
	val iso6391: String?,

	@SerializedName("id")
	val id: String?,

	@SerializedName("featured")
	val featured: Int?,

	@SerializedName("description")
	val description: String?,

	@SerializedName("revenue")
	val revenue: String?,

	@SerializedName("public")
	val isPublic: Int?,

	@SerializedName("account_object_id")
	val accountObjectId: String?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("updated_at")
	val updatedAt: String?,

	@SerializedName("created_at")
	val createdAt: String?,

	@SerializedName("sort_by")
	val sortBy: Int?,

	@SerializedName("runtime")
	val runtime: String?,

	@SerializedName("average_rating")
	val averageRating: Double?,

	@SerializedName("iso_3166_1")
	val iso31661: String?,

	@SerializedName("adult")
	val adult: Int?,

	@SerializedName("number_of_items")
	val numberOfItems: String?,

	@SerializedName("backdrop_path")
	val backdropPath: String?
):Serializable
