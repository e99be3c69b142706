package com.zalvivan.hd2022.pojo.list

import java.io.Serializable
import t4.c_2

/**
 * This is java.io.Serializable with no explicit serialVersionUID, so adding, removing or retyping
 * a property changes the computed ID and breaks reading previously serialized instances.
 */
data class ResultItem(

	@c_2("iso_639_1")
	val iso6391: String?,

	@c_2("id")
	val id: String?,

	@c_2("featured")
	val featured: Int?,

	@c_2("description")
	val description: String?,

	@c_2("revenue")
	val revenue: String?,

	@c_2("public")
	val isPublic: Int?,

	@c_2("account_object_id")
	val accountObjectId: String?,

	@c_2("name")
	val name: String?,

	@c_2("updated_at")
	val updatedAt: String?,

	@c_2("created_at")
	val createdAt: String?,

	@c_2("sort_by")
	val sortBy: Int?,

	@c_2("runtime")
	val runtime: String?,

	@c_2("average_rating")
	val averageRating: Double?,

	@c_2("iso_3166_1")
	val iso31661: String?,

	@c_2("adult")
	val adult: Int?,

	@c_2("number_of_items")
	val numberOfItems: String?,

	@c_2("backdrop_path")
	val backdropPath: String?
):Serializable
