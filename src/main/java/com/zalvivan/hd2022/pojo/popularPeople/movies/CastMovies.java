package com.zalvivan.hd2022.pojo.popularPeople.movies;

/**
 * A person's movie or tv credits (person/{id}/movie_credits, tv_credits). No field is read yet.
 */
public class CastMovies {
}
