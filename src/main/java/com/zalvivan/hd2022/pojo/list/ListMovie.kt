package com.zalvivan.hd2022.pojo.list

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie
import t4.c_2

/**
 * Every property is nullable, so callers must null-check each one. Types differ from ResultItem:
 * id, runtime and sortBy use other types, and public is Boolean here.
 */
data class ListMovie(

	@c_2("iso_639_1")
	val iso6391: String?,

	@c_2("id")
	val id: Int?,

	@c_2("page")
	val page: Int?,

	@c_2("iso_3166_1")
	val iso31661: String?,

	@c_2("total_results")
	val totalResults: Int?,

	@c_2("revenue")
	val revenue: String?,

	@c_2("total_pages")
	val totalPages: Int?,

	@c_2("name")
	val name: String?,

	@c_2("public")
	val isPublic: Boolean?,

	@c_2("sort_by")
	val sortBy: String?,

	@c_2("description")
	val description: String?,

	@c_2("backdrop_path")
	val backdropPath: String?,

	@c_2("results")
	val results: List<Movie>?,

	@c_2("average_rating")
	val averageRating: Double?,

	@c_2("runtime")
	val runtime: Int?,

	@c_2("created_by")
	val createdBy: CreatedBy?,

	@c_2("poster_path")
	val posterPath: String?
)
