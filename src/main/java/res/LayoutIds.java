/*
 * Gives layout resources names callers use with inflate or setContentView-style calls. Most
 * constants keep the file's snake-case name; a few use camel case. The int is fixed by the
 * resource, so renaming a constant does not touch the layout.
 */
package res;

import app.R;

/**
 * Layout resources. activity_series_detail and activity_series_details name one layout; the
 * camel-case names are the files of the same name in snake case.
 */
public class LayoutIds {
    public static final int activity_movie_detail = R.layout.activity_movie_detail;
    /**
     * activity_series_detail reads activity_series_details, so either name inflates the same file.
     */
    public static final int activity_series_detail = R.layout.activity_series_details;
    public static final int activity_series_details = R.layout.activity_series_details;
    public static final int cast_body = R.layout.cast_body;
    public static final int collapsing_header = R.layout.collapsing_header;
    public static final int confirm_dialog = R.layout.confirm_dialog;
    public static final int dialog_rate = R.layout.dialog_rate;
    public static final int imageOverlay = R.layout.image_overlay;
    public static final int info_dialog = R.layout.info_dialog;
    public static final int item_facts = R.layout.item_facts;
    public static final int item_row = R.layout.item_row;
    public static final int links_dialog = R.layout.links_dialog;
    public static final int list_layout = R.layout.list_layout;
    public static final int message_dialog = R.layout.message_dialog;
    public static final int movie_some_facts = R.layout.movie_some_facts;
    /**
     * movieDetail is movie_detail, a different layout from activity_movie_detail above.
     */
    public static final int movieDetail = R.layout.movie_detail;
    public static final int nativeAdSelfRender = R.layout.native_ad_self_render;
    public static final int progress_dialog = R.layout.progress_dialog;
    public static final int recommended_body = R.layout.recommended_body;
    public static final int scrollableDetail = R.layout.scrollable_detail;
    public static final int search_layout = R.layout.search_layout;
    public static final int series_some_facts = R.layout.series_some_facts;
    public static final int star_dialog = R.layout.star_dialog;
    public static final int sub_title = R.layout.sub_title;
    public static final int text_layout = R.layout.text_layout;
    public static final int trailer_body = R.layout.trailer_body;
    public static final int tutorial = R.layout.tutorial;
    public static final int video_dialog = R.layout.video_dialog;
    /**
     * viewPager is the view_pager layout id, not a view id; it is passed where a layout is
     * expected.
     */
    public static final int viewPager = R.layout.view_pager;
}
