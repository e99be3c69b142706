package com.zalvivan.hd2022.pojo

/**
 * One row of the home screen: its title and what to load (category, subCategory, page, time
 * window, genre). Unused parts are null.
 */
data class HomeCategoryItem(
    val title: String?,
    val category: String?,
    val subCategory: String?,
    val pageNumber: Int,
    val windowTime: String?,
    val genre: String?
)
