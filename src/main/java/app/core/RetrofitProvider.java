/*
 * Builds the OkHttp client and the Retrofit instances through which the app reaches each remote
 * API. The constructor replaces the static client with one that has 20-second connect, read and
 * write timeouts. Each getter then builds a Retrofit on that client with a Gson converter, passing
 * its base URL through apiUrl so that a system property can send all traffic to one local server.
 * All getters share the single retrofit field: the first one called on an instance builds it, and
 * from then on every getter on that instance returns that same object, whatever base URL it names.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    public Retrofit retrofit = null;
    /**
     * Static, so each new RetrofitProvider replaces the client for every instance; Retrofit
     * objects built earlier keep the client they were given.
     */
    public static OkHttpClient client;

    public RetrofitProvider() {
        new RetryInterceptor();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes requests through without writing anything.
        // Raising the level here turns on request logging for every API.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    /**
     * With the system property app.api.host set (e.g. http://127.0.0.1:8080), https://HOST/PATH
     * becomes app.api.host/HOST/PATH, so every API can be answered by one server on this machine.
     * Unset, the URL is returned as given.
     */
    public static String apiUrl(String url) {
        String host = System.getProperty("app.api.host");
        if (host == null) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        // With the property set to H, a base URL whose host is api.themoviedb.org and whose path
        // is /3/ becomes H + "/api.themoviedb.org/3/". Query strings are dropped, and HttpUrl.get
        // throws IllegalArgumentException on a malformed URL.
        return host + "/" + httpUrl.host() + httpUrl.encodedPath();
    }

    public Retrofit getTmdbRetrofit() {
        if (retrofit==null) {
            // Built only while the field is still null. This getter adds AppCallAdapterFactory,
            // where the other getters add the RxJava adapter factory.
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://api.themoviedb.org/3/"))
                    .client(client)
                    .addCallAdapterFactory(AppCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getTmdbV4Retrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://api.themoviedb.org/4/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


    public Retrofit getOmdbRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://www.omdbapi.com"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getOpenSubtitlesRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://rest.opensubtitles.org/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getSeriesApiRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://backend.example/api/series2019/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getSupabaseRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://database-project.example/rest/v1/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The server that takes the viewers' reports on whether a stream worked.
     */
    public Retrofit getStatusRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl("https://backend.example/api/status/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
