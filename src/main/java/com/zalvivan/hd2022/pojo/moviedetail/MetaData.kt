package com.zalvivan.hd2022.pojo.moviedetail

import java.io.Serializable
import t4.c_2

/**
 * Every property is nullable, so a missing or null value stays null and each reader must pick its
 * own default. No serialVersionUID is declared, so adding, removing or retyping a property changes
 * the computed one, and instances serialized before the change then fail to deserialize.
 */
data class MetaData(
    @c_2("available")
    val available : Boolean?,
    @c_2("url")
    val url : String?,
    @c_2("message")
    val message : String?,
    @c_2("media_count")
    val mediaCount : Int?,
    @c_2("filtered_language")
    val filterLanguage : List<String>?,
    @c_2("filtered_tmdb_movie_id")
    val filteredTmdbMovieId : List<String>?,
    @c_2("filtered_tmdb_tv_id")
    val filteredTmdbTvId : List<String>?,
    @c_2("ads_frequency_timer")
    val adsFrequencyTimer : Int?,
    @c_2("stream_online_after")
    val streamOnlineAfter : Long?,
    @c_2("stream_not_allow_mes")
    val streamNotAllowMes : String?,
    @c_2("maintenance")
    val maintenance : Boolean?,
    @c_2("maintenance_message")
    val maintenanceMessage : String?,
    @c_2("facebook_url")
    val facebookUrl : String?,
    @c_2("facebook_page_id")
    val facebookPageId : String?,
    @c_2("instagram_url")
    val instagramUrl : String?,
    @c_2("telegram_url")
    val telegramUrl : String?,
    @c_2("unlimited_img")
    val unlimitedImg : String?,
    @c_2("sharing_is_caring")
    val sharingIsCaring : SharingIsCaring?,
    @c_2("streaming_link_format")
    val streamingListFormats : List<StreamingListFormat>?,
    @c_2("version_check")
    val versionCheck : List<VersionCheck>?,
    @c_2("embeded_intercept")
    val embededIntercept : List<EmbededIntercept>?,
    @c_2("network")
    val networks : List<Network>?,
    @c_2("shouldOverrideUrlLoading")
    val shouldOverrideUrlLoading : List<String>?,
) : Serializable {
    // Nested types must stay Serializable as well, since serializing a MetaData that holds a
    // non-serializable member throws NotSerializableException.
    data class StreamingListFormat(
        @c_2("server")
        val server : String?,
        @c_2("pattern")
        val pattern : String?,
        @c_2("status")
        val status : Boolean?,
        @c_2("external_player")
        val externalPlayer : Boolean?,
        @c_2("dom_storage")
        val domStorage : Boolean?,
        @c_2("headers")
        val headersList : ArrayList<Headers>?
    ) : Serializable
    data class VersionCheck(
        @c_2("version")
        val version : Int?,
        @c_2("force_update")
        val forceUpdate : Boolean?,
        @c_2("update_available")
        val updateAvailable : Boolean?,
        @c_2("movie_streaming")
        val movieStreaming : Boolean?,
        @c_2("series_streaming")
        val seriesStreaming : Boolean?,
        @c_2("notice")
        val notice : Boolean?,
        @c_2("notice_message")
        val noticeMessage : String?,
    ) : Serializable
    data class EmbededIntercept(
        @c_2("server")
        val server : String?,
        @c_2("pattern")
        val pattern : String?,
        @c_2("streaming_type")
        val streamingType : String?,
        @c_2("headers")
        val headersList : ArrayList<Headers>?
    ) : Serializable

    data class Network(
        @c_2("network_name")
        val networkName : String?,
        @c_2("network_id")
        val networkId : String?,
        @c_2("network_img")
        val networkImg : String?
    ) : Serializable

    data class SharingIsCaring(
        @c_2("share_status")
        val shareStatus : Boolean?,
        @c_2("sharing_is_caring_after")
        val sharingIsCaringAfter : Int?,
        @c_2("share_video_url")
        val shareVidoUrl : String?,
        @c_2("setting_exo_url")
        val settingExoUrl : String?,
        @c_2("sharing_is_caring_mes")
        val sharingIsCaringMes : String?,
    ) : Serializable

    // Both StreamingListFormat and EmbededIntercept hold lists of this type, so a change here
    // affects both.
    data class Headers(
        @c_2("key")
        val key : String?,
        @c_2("value")
        val value : String?
    ) : Serializable
}
