/*
 * Holds one page of recommended movies as Gson maps it from the "page" and "results" JSON fields.
 * It implements Serializable and keeps the list reference it was given.
 */
package com.zalvivan.hd2022.pojo.moviedetail.newpojo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of recommended movies.
 */
public final class Recommendations implements Serializable {
    @SerializedName("page")
    private final Integer page;

    @SerializedName("results")
    private final List<Movie> results;

    /**
     * Constructor that initializes the recommendations section
     */
    public Recommendations(Integer page, List<Movie> results) {
        this.page = page;
        this.results = results;
    }

    public final Integer getPage() {
        return page;
    }

    public final List<Movie> getResults() {
        return results;
    }
}
