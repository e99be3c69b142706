package com.zalvivan.hd2022.pojo;

/**
 * A TMDB session. No field is read yet.
 */
public class Session {
}
