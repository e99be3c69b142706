/*
 * Holds one decoded list response, with Gson filling each property from the JSON key named in its
 * @SerializedName annotation. Every property is nullable, so a key missing from the payload leaves
 * that property null instead of breaking decoding. The list entries arrive in results as Movie
 * objects, and the owner arrives as a nested CreatedBy.
 */
package com.zalvivan.hd2022.pojo.list

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all seventeen properties, including the whole
 * results list.
 */
data class ListMovie(

	@SerializedName("iso_639_1")
	val iso6391: String?,

	@SerializedName("id")
	val id: Int?,

	@SerializedName("page")
	val page: Int?,

	@SerializedName("iso_3166_1")
	val iso31661: String?,

	@SerializedName("total_results")
	val totalResults: Int?,

	@SerializedName("revenue")
	val revenue: String?,

	@SerializedName("total_pages")
	val totalPages: Int?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("public")
	val isPublic: Boolean?,

	@SerializedName("sort_by")
	val sortBy: String?,

	@SerializedName("description")
	val description: String?,

	@SerializedName("backdrop_path")
	val backdropPath: String?,

	@SerializedName("results")
	val results: List<Movie>?,

	@SerializedName("average_rating")
	val averageRating: Double?,

	@SerializedName("runtime")
	val runtime: Int?,

	@SerializedName("created_by")
	val createdBy: CreatedBy?,

	@SerializedName("poster_path")
	val posterPath: String?
)
