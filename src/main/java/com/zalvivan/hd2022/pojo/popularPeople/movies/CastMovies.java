package com.zalvivan.hd2022.pojo.popularPeople.movies;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

/**
 * A person's movie or tv credits (person/{id}/movie_credits, tv_credits): the titles they played in.
 */
public class CastMovies {
    @SerializedName("cast")
    private List<Movie> cast;

    public List<Movie> getCast() {
        return cast;
    }
}
