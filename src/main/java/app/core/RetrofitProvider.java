package app.core;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import N7.a_2;
import z7.z_2;

/**
 * All getters share the one retrofit field. The first getter called on an instance fixes its base
 * URL, and every later getter returns that same instance. A separate provider is needed for each
 * API.
 */
public class RetrofitProvider {
    public Retrofit retrofit = null;
    public static z_2 client;

    /**
     * Each construction replaces the static client that all providers share. Retrofit instances
     * already built keep the client they were given.
     */
    public RetrofitProvider() {
        new RetryInterceptor();
        a_2 logging = new a_2();
        logging.d(a_2.a_3.NONE);
        client = new z_2.a_2()
                .I(20, TimeUnit.SECONDS)
                .J(20, TimeUnit.SECONDS)
                .d(20, TimeUnit.SECONDS)
                .a(logging)
                .b();
    }

    /**
     * Only this getter uses AppCallAdapterFactory. The others return RxJava-adapted instances.
     */
    public Retrofit getTmdbRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.themoviedb.org/3/")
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
                    .baseUrl("https://api.themoviedb.org/4/")
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


    /**
     * A host-only base URL is accepted. Retrofit needs a trailing slash only when the base has
     * path segments.
     */
    public Retrofit getOmdbRetrofit() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.omdbapi.com")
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
                    .baseUrl("https://rest.opensubtitles.org/")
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
                    .baseUrl("https://backend.example/api/series2019/")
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
                    .baseUrl("https://database-project.example/rest/v1/")
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
