/*
 * Declares the HTTP endpoints the app calls through Retrofit, one method per request. The
 * annotations give the verb, a path relative to the base URL of the Retrofit instance that creates
 * the proxy (RetrofitProvider builds those), and where each argument goes: path segment, query
 * parameter, form field, header or JSON body. Every GET carries @Limit and no POST does. Paths
 * built from {mediaType} or {type} let one method serve both movies and series, depending on the
 * string passed.
 */
package app.core;

import com.zalvivan.hd2022.pojo.AdvertId;
import com.zalvivan.hd2022.pojo.MovieItem;
import com.zalvivan.hd2022.pojo.Session;
import com.zalvivan.hd2022.pojo.Token;
import com.zalvivan.hd2022.pojo.accountDetail.Account;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetail;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetailAlternative;
import com.zalvivan.hd2022.pojo.accountDetail.FavouriteDeleteRequest;
import com.zalvivan.hd2022.pojo.accountDetail.UserPostResponse;
import com.zalvivan.hd2022.pojo.accountDetail.UserRating;
import com.zalvivan.hd2022.pojo.accountDetail.WatchlistDeleteRequest;
import com.zalvivan.hd2022.pojo.image.Image;
import com.zalvivan.hd2022.pojo.list.CustomList;
import com.zalvivan.hd2022.pojo.list.ListMovie;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.collection.Collection;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.popularPeople.ExternalIds;
import com.zalvivan.hd2022.pojo.popularPeople.PopularPeopleResults;
import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileDetail;
import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileImage;
import com.zalvivan.hd2022.pojo.popularPeople.movies.CastMovies;
import com.zalvivan.hd2022.pojo.streaming.LocalStream;
import com.zalvivan.hd2022.pojo.streaming.OpenSubtitle;
import com.zalvivan.hd2022.pojo.streaming.StreamingPostResponse;
import com.zalvivan.hd2022.pojo.tvdetail.Season;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MovieApi {

    @Limit
    @GET("{mediaType}/{movieId}")
    Call<Movie> getMediaDetail(@Path("mediaType") String mediaType, @Path("movieId") String movieId,
                               @Query("api_key") String apiKey,
                               @Query(value = "append_to_response", encoded = true) String appendToResponse);


    @Limit
    @GET("account")
    Call<Account> getAccount(
            @Query("api_key") String apiKey, @Query("session_id") String sessionId);

    /**
     * A form-encoded POST: media_type, media_id and the flag go in the body as fields, with the
     * Boolean written as "true" or "false". api_key and session_id stay in the query string.
     */
    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> updateWatchlist(@Path("account") String accountId, @Path("type") String type,
                                @Query("api_key") String apiKey, @Query("session_id") String sessionId,
                                @Field("media_type") String mediaType, @Field("media_id") String mediaId,
                                @Field("watchlist") Boolean watchlist);

    /**
     * Same path as updateWatchlist, but the body is the request object, written as JSON by the
     * Gson converter instead of as form fields.
     */
    @POST("account/{account}/{type}")
    Call<UserPostResponse> removeFromWatchlist(@Path("account") String accountId, @Path("type") String type,
                                           @Query("api_key") String apiKey, @Query("session_id") String sessionId,
                                           @Body WatchlistDeleteRequest body);


    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> updateFavourite(@Path("account") String accountId, @Path("type") String type,
                                @Query("api_key") String apiKey, @Query("session_id") String sessionId,
                                @Field("media_type") String mediaType, @Field("media_id") String mediaId,
                                @Field("favorite") Boolean favourite);

    @POST("account/{account}/{type}")
    Call<UserPostResponse> removeFromFavourites(@Path("account") String accountId, @Path("type") String type,
                                            @Query("api_key") String apiKey, @Query("session_id") String sessionId,
                                            @Body FavouriteDeleteRequest body);

    /**
     * This method and the next one hit the same account_states endpoint and differ only in the
     * type Gson maps the response into.
     */
    @Limit
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetailAlternative> getAccountMovieStates(@Path("mediaType") String mediaType, @Path("movieId") String movieId, @Query("api_key") String apiKey, @Query("session_id") String sessionId);

    @Limit
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetail> getAccountMovieStatesDetail(@Path("mediaType") String mediaType,
                                                         @Path("movieId") String movieId, @Query("api_key") String apiKey, @Query("session_id") String sessionId);

    /**
     * The path order here is type, then category. A null page or sortBy drops that parameter from
     * the URL.
     */
    @Limit
    @GET("account/{account}/{type}/{category}")
    Call<MovieItem> getAccountCategoryMovies(
            @Path("account") String account, @Path("type") String type,
            @Path("category") String category,
            @Query("api_key") String key, @Query("page") Integer page,
            @Query("session_id") String sessionId, @Query("sort_by") String sortBy);

    /**
     * Segments are filled by name, not by argument order: type "x" and category "y" give
     * account/{account}/y/x, where getAccountCategoryMovies would give account/{account}/x/y.
     */
    @Limit
    @GET("account/{account}/{category}/{type}")
    Call<MovieItem> getAuthorizedAccountMovies( @Header("Authorization") String authorization,
            @Path("account") String account, @Path("type") String type,
            @Path("category") String category,
            @Query("api_key") String key, @Query("page") Integer page,
            @Query("session_id") String sessionId, @Query("sort_by") String sortBy);


    @Limit
    @GET("authentication/token/new")
    Call<Token> getNewRequestToken(@Query("api_key") String apiKey);

    /**
     * Sends request_token as a form field, with the caller's Authorization value as the header.
     * Unlike the GET token call, it takes no api_key.
     */
    @FormUrlEncoded
    @POST("auth/access_token")
    Call<Token> createAccessToken(@Header("Authorization") String authorization,
                                              @Field("request_token") String requestToken);

    @Limit
    @GET("authentication/session/new")
    Call<Session> createSession(@Query("api_key") String apiKey, @Query("request_token") String requestToken);


    @Limit
    @GET("{discover}/{movie}")
    Call<MovieItem> discoverMovies(@Path("discover") String discover, @Path("movie") String movie,
                                   @Query("with_genres") String genre, @Query("api_key") String apiKey,
                                   @Query("page") Integer page);

    @Limit
    @GET("{category}/{subCategory}")
    Call<MovieItem> getMediaListByCategory(@Path("category") String category,
                                            @Path("subCategory") String subCategory, @Query("api_key") String key,
                                            @Query("page") Integer page, @Query("region") String region);

    /**
     * Path values are matched by name, not by argument position: category "movie", subCategory
     * "trending" and timeWindow "week" give trending/movie/week, so the first argument lands in
     * the second segment.
     */
    @Limit
    @GET("{subCategory}/{category}/{time_window}")
    Call<MovieItem> getMediaListByTimeWindow(@Path("category") String category,
                                            @Path("subCategory") String subCategory,
                                            @Path("time_window") String timeWindow,
                                            @Query("api_key") String key,
                                            @Query("page") Integer page, @Query("region") String region);

    /**
     * Retrofit percent-encodes query, so spaces and symbols in the user's text need no escaping by
     * the caller.
     */
    @Limit
    @GET("search/{category}")
    Call<MovieItem> searchCategory(@Path("category") String category,
                                            @Query("api_key") String key, @Query("page") Integer page,
                                            @Query("query") String query);


    @Limit
    @GET("search/person")
    Call<PopularPeopleResults> searchPeople(@Query("api_key") String key, @Query("page") Integer page,
                                            @Query("query") String query);

    @Limit
    @GET("{mediaType}/{movieId}/images")
    Call<Image> getMediaImages(@Path("mediaType") String mediaType,
                               @Path("movieId") String movieId,
                               @Query("api_key") String key);

    @Limit
    @GET("person/popular")
    Call<PopularPeopleResults> getPopularPeople(@Query("api_key") String key, @Query("page") Integer page);

    @Limit
    @GET("person/{profileId}")
    Call<ProfileDetail> getPersonProfile(@Path("profileId") String profileId, @Query("api_key") String apiKey);

    @Limit
    @GET("person/{profileId}/{mediaType}")
    Call<CastMovies> getPersonCredits(@Path("profileId") String profileId, @Path("mediaType") String mediaType,
                                      @Query("api_key") String key);

    @Limit
    @GET("person/{profileId}/images")
    Call<ProfileImage> getPersonImages(@Path("profileId") String profileId, @Query("api_key") String key);

    @Limit
    @GET("person/{profileId}/external_ids")
    Call<ExternalIds> getPersonExternalIds(@Path("profileId") String profileId, @Query("api_key") String key);


    @Limit
    @GET("collection/{collectionId}")
    Call<Collection> getCollection(@Path("collectionId") String collectionId, @Query("api_key") String apiKey);

    @Limit
    @GET("tv/{seriesId}/season/{seasonNo}")
    Call<Season> getSeason(@Path("seriesId") String seriesId,
                           @Path("seasonNo") String seasonNo,
                           @Query("api_key") String key);

    /**
     * Three path segments, all taken from arguments. getLocalStreamEpisode keeps the first two but
     * sends id, season and episode as query parameters.
     */
    @Limit
    @GET("{mediaType}/{idType}/{id}")
    Call<LocalStream> getLocalStream(@Path("mediaType") String mediaType,
                                     @Path("idType") String idType, @Path("id") String id);

    @Limit
    @GET("{mediaType}/{idType}")
    Call<LocalStream> getLocalStreamEpisode(@Path("mediaType") String mediaType,
                                     @Path("idType") String idType, @Query("id") String id,
                                            @Query("season") String season,@Query("episode") String episode);

    @Limit
    @GET("list/{listId}")
    Call<ListMovie> getListMovies( @Header("Authorization") String authorization,
            @Path("listId") String listId, @Query("api_key") String apiKey, @Query("page") Integer page);

    /**
     * page is a String here, unlike the Integer pages elsewhere. No api_key query parameter is
     * sent, only the Authorization header.
     */
    @Limit
    @GET("account/{listId}/lists")
    Call<CustomList> getAccountLists( @Header("Authorization") String authorization,
            @Path("listId") String listId, @Query("page") String page);

    /**
     * The leading slash makes the path absolute, so it resolves to the root of the base URL's host
     * and drops any path the base URL has.
     */
    @Limit
    @GET("/")
    Call<OMDB> getOmdbDetail(@Query("i") String imdbId, @Query("apikey") String apiKey);



    /**
     * A path variable may fill part of a segment: imdbId "123" and languageId "eng" give
     * search/imdbid-123/sublanguageid-eng. The fixed X-User-Agent header is added to every call of
     * this method.
     */
    @Limit
    @GET("search/imdbid-{imdbId}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchSubtitlesByImdb(@Path("imdbId") String imdbId,
                                               @Path("languageId") String languageId);

    /**
     * The path lists episode, id, season and language in that order, while the arguments come as
     * id, language, season and episode. Values are matched by name, so the argument order does not
     * change the path.
     */
    @Limit
    @GET("search/episode-{episodeNo}/imdbid-{imdbId}/season-{seasonNo}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchSubtitlesByEpisode(@Path("imdbId") String imdbId,
                                               @Path("languageId") String languageId,
                                                      @Path("seasonNo") String seasonNo,
                                                      @Path("episodeNo") String episodeNo);
    @Limit
    @GET
    @Headers("Cache-control: no-cache")
    Call<MetaData> getMetaDataByUrl(@Url String url);

    /**
     * The caller supplies both the Authorization and apikey headers on each request. The id is
     * sent as the form field app_advert_id, while the registration call below names it advert_id.
     */
    @FormUrlEncoded
    @POST("rpc/check_advertisement")
    Call<AdvertId> checkAdvertisement(@Header("Authorization") String authorization, @Header("apikey") String apikey, @Field("app_advert_id")String appAdvertId);

    /**
     * Call<Object> lets Gson map any JSON reply into generic maps, lists and numbers, so the
     * response has no fixed type.
     */
    @FormUrlEncoded
    @POST("AdvertisementId")
    Call<Object> registerAdvertisementId(@Header("Authorization") String authorization, @Header("apikey") String apikey, @Field("advert_id")String appAdvertId);

    /**
     * The rating travels as the String form field "value", so the caller decides its format.
     * api_key and session_id stay in the query string.
     */
    @POST("{type}/{movieId}/rating")
    @FormUrlEncoded
    Call<UserRating> postMovieRating(@Path("type") String type, @Path("movieId") String movieId, @Query("api_key") String apiKey, @Query("session_id") String sessionId, @Field("value") String rating);

    @POST("auth/request_token")
    Call<Token> createRequestToken(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("{mediaType}/{mediaId}/update/status")
    Call<StreamingPostResponse> updateStreamingStatus(@Path("mediaType") String type, @Path("mediaId") String movieId, @Field("status") String status);
}
