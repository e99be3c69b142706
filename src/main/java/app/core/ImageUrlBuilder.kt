package app.core

/**
 * Kotlin form of ImageUrls.buildImageUrl for the adapters; imageType must be one ImageUrls knows.
 */
fun buildImageUrl(urlParam: String?, imageType: String): String = ImageUrls.buildImageUrl(urlParam, imageType)
