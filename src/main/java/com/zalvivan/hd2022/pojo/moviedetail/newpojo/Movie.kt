/*
 * Gson fills one class from movie and series JSON alike: movie keys such as title, release_date
 * and budget sit beside series keys such as name, first_air_date and seasons, and any key the
 * answer lacks stays null. Each nested class maps one sub-object and keeps only the keys it
 * declares. Because id is a String, Gson reads a numeric id such as 550 as "550".
 */
package com.zalvivan.hd2022.pojo.moviedetail.newpojo

import com.google.gson.annotations.SerializedName
import com.zalvivan.hd2022.pojo.list.CreatedBy
import com.zalvivan.hd2022.pojo.tvdetail.Network
import com.zalvivan.hd2022.pojo.tvdetail.Season
import java.io.Serializable

/**
 * A TMDB movie or series, both as a list item and as a detail with the appended credits, videos,
 * recommendations, similar, release_dates and external_ids blocks. Every property is nullable, as
 * list items carry only part of them. It travels as a Serializable extra, so every nested type is
 * Serializable as well.
 */
data class Movie(
    @SerializedName("id")
    val id: String?,
    @SerializedName("poster_path")
    val posterPath: String?,
    @SerializedName("backdrop_path")
    val backdropPath: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("original_title")
    val originalTitle: String?,
    @SerializedName("original_name")
    val originalName: String?,
    @SerializedName("original_language")
    val originalLanguage: String?,
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("vote_average")
    val voteAverage: Double?,
    @SerializedName("vote_count")
    val voteCount: Int?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("first_air_date")
    val firstAirDate: String?,
    @SerializedName("last_air_date")
    val lastAirDate: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("imdb_id")
    val imdbId: String?,
    @SerializedName("homepage")
    val homepage: String?,
    @SerializedName("budget")
    val budget: Double?,
    @SerializedName("revenue")
    val revenue: Double?,
    @SerializedName("runtime")
    val runtime: Int?,
    @SerializedName("tagline")
    val tagline: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("in_production")
    val inProduction: Boolean?,
    @SerializedName("number_of_episodes")
    val numberOfEpisodes: Int?,
    @SerializedName("number_of_seasons")
    val numberOfSeasons: Int?,
    @SerializedName("genres")
    val genres: List<Genre>?,
    @SerializedName("spoken_languages")
    val spokenLanguages: List<SpokenLanguage>?,
    @SerializedName("production_countries")
    val productionCountries: List<ProductionCountry>?,
    @SerializedName("production_companies")
    val productionCompanies: List<ProductionCompany>?,
    @SerializedName("created_by")
    val createdBy: List<CreatedBy>?,
    @SerializedName("episode_run_time")
    val episodeRunTime: List<Int>?,
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("networks")
    val networks: List<Network>?,
    @SerializedName("seasons")
    val seasons: List<Season>?,
    @SerializedName("release_dates")
    val releaseDates: ReleaseDates?,
    @SerializedName("belongs_to_collection")
    val belongsToCollection: BelongsToCollection?,
    @SerializedName("videos")
    val videos: Videos?,
    @SerializedName("credits")
    val credits: Credits?,
    @SerializedName("recommendations")
    val recommendations: Recommendations?,
    // The similar block is a page of movies, the same shape as recommendations.
    @SerializedName("similar")
    val similar: Recommendations?,
    @SerializedName("external_ids")
    val externalIds: ExternalIds?
) : Serializable {

    // Each genres entry keeps only its name, e.g. "Drama"; Gson skips other keys of the entry,
    // since no property maps them.
    data class Genre(
        @SerializedName("name")
        val name: String?
    ) : Serializable

    // Each spoken_languages entry keeps only its name, with no language code.
    data class SpokenLanguage(
        @SerializedName("name")
        val name: String?
    ) : Serializable

    // Unlike the genre, language and company entries, a production country keeps only its
    // two-letter ISO 3166-1 code, e.g. "US", and no name.
    data class ProductionCountry(
        @SerializedName("iso_3166_1")
        val iso31661: String?
    ) : Serializable

    // Each production_companies entry keeps only the company name.
    data class ProductionCompany(
        @SerializedName("name")
        val name: String?
    ) : Serializable

    // The belongs_to_collection sub-object keeps only the collection id and its backdrop path;
    // name, overview and parts are fields of Collection, not of this class.
    data class BelongsToCollection(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("backdrop_path")
        val backdropPath: String?
    ) : Serializable

    /**
     * The release_dates block: one entry per country.
     */
    data class ReleaseDates(
        @SerializedName("results")
        val results: List<CountryReleaseDates>?
    ) : Serializable

    // One country's entry in release_dates: its ISO 3166-1 code, e.g. "US", and that country's
    // list of ReleaseDate items, either of them null when its key is absent.
    data class CountryReleaseDates(
        @SerializedName("iso_3166_1")
        val iso31661: String?,
        @SerializedName("release_dates")
        val releaseDates: List<ReleaseDate>?
    ) : Serializable
}
