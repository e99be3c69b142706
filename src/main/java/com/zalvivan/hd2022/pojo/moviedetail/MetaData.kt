/*
 * Describes a JSON payload as Kotlin data classes that Gson fills by matching each @SerializedName
 * key, not the property name. MetaData holds top-level flags, messages and links, plus lists of
 * nested records for streaming servers, version checks, intercepted embeds and networks, and
 * Headers is shared by StreamingListFormat and EmbededIntercept. Every property is nullable, so a
 * key missing from the JSON leaves null and readers must check before use. Each class implements
 * Serializable so the whole tree can pass through Java serialization, and any new nested type
 * needs the same or serialization fails.
 */
package com.zalvivan.hd2022.pojo.moviedetail

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys (streaming_link_format becomes streamingListFormats,
 * filtered_language becomes filterLanguage, network becomes networks), so match JSON by the
 * annotation string. streamOnlineAfter is a Long while adsFrequencyTimer and mediaCount are Int,
 * so a number beyond Int range fails only in the Int fields.
 */
data class MetaData(
    @SerializedName("available")
    val available : Boolean?,
    @SerializedName("url")
    val url : String?,
    @SerializedName("message")
    val message : String?,
    @SerializedName("media_count")
    val mediaCount : Int?,
    @SerializedName("filtered_language")
    val filterLanguage : List<String>?,
    @SerializedName("filtered_tmdb_movie_id")
    val filteredTmdbMovieId : List<String>?,
    @SerializedName("filtered_tmdb_tv_id")
    val filteredTmdbTvId : List<String>?,
    @SerializedName("ads_frequency_timer")
    val adsFrequencyTimer : Int?,
    @SerializedName("stream_online_after")
    val streamOnlineAfter : Long?,
    @SerializedName("stream_not_allow_mes")
    val streamNotAllowMes : String?,
    @SerializedName("maintenance")
    val maintenance : Boolean?,
    @SerializedName("maintenance_message")
    val maintenanceMessage : String?,
    @SerializedName("facebook_url")
    val facebookUrl : String?,
    @SerializedName("facebook_page_id")
    val facebookPageId : String?,
    @SerializedName("instagram_url")
    val instagramUrl : String?,
    @SerializedName("telegram_url")
    val telegramUrl : String?,
    @SerializedName("unlimited_img")
    val unlimitedImg : String?,
    @SerializedName("sharing_is_caring")
    val sharingIsCaring : SharingIsCaring?,
    @SerializedName("streaming_link_format")
    val streamingListFormats : List<StreamingListFormat>?,
    @SerializedName("version_check")
    val versionCheck : List<VersionCheck>?,
    @SerializedName("embeded_intercept")
    val embededIntercept : List<EmbededIntercept>?,
    @SerializedName("network")
    val networks : List<Network>?,
    @SerializedName("shouldOverrideUrlLoading")
    val shouldOverrideUrlLoading : List<String>?,
) : Serializable {
    // One entry per server; status, externalPlayer and domStorage are separate flags, each null
    // when absent, and headersList reuses the Headers pair type.
    data class StreamingListFormat(
        @SerializedName("server")
        val server : String?,
        @SerializedName("pattern")
        val pattern : String?,
        @SerializedName("status")
        val status : Boolean?,
        @SerializedName("external_player")
        val externalPlayer : Boolean?,
        @SerializedName("dom_storage")
        val domStorage : Boolean?,
        @SerializedName("headers")
        val headersList : ArrayList<Headers>?
    ) : Serializable
    // The list may hold several entries and nothing here selects one, so callers decide which
    // version entry applies.
    data class VersionCheck(
        @SerializedName("version")
        val version : Int?,
        @SerializedName("force_update")
        val forceUpdate : Boolean?,
        @SerializedName("update_available")
        val updateAvailable : Boolean?,
        @SerializedName("movie_streaming")
        val movieStreaming : Boolean?,
        @SerializedName("series_streaming")
        val seriesStreaming : Boolean?,
        @SerializedName("notice")
        val notice : Boolean?,
        @SerializedName("notice_message")
        val noticeMessage : String?,
    ) : Serializable
    // Same server, pattern and headers shape as StreamingListFormat, but with a streamingType
    // string in place of the boolean flags.
    data class EmbededIntercept(
        @SerializedName("server")
        val server : String?,
        @SerializedName("pattern")
        val pattern : String?,
        @SerializedName("streaming_type")
        val streamingType : String?,
        @SerializedName("headers")
        val headersList : ArrayList<Headers>?
    ) : Serializable

    // All three fields are kept as strings.
    data class Network(
        @SerializedName("network_name")
        val networkName : String?,
        @SerializedName("network_id")
        val networkId : String?,
        @SerializedName("network_img")
        val networkImg : String?
    ) : Serializable

    // sharingIsCaringAfter is an Int; the property shareVidoUrl keeps that spelling while its key
    // is share_video_url.
    data class SharingIsCaring(
        @SerializedName("share_status")
        val shareStatus : Boolean?,
        @SerializedName("sharing_is_caring_after")
        val sharingIsCaringAfter : Int?,
        @SerializedName("share_video_url")
        val shareVidoUrl : String?,
        @SerializedName("setting_exo_url")
        val settingExoUrl : String?,
        @SerializedName("sharing_is_caring_mes")
        val sharingIsCaringMes : String?,
    ) : Serializable

    // A single key/value pair; a list of these stands in for a header map, so duplicate keys can
    // appear and order follows the JSON array.
    data class Headers(
        @SerializedName("key")
        val key : String?,
        @SerializedName("value")
        val value : String?
    ) : Serializable
}
