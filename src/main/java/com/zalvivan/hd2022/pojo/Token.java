package com.zalvivan.hd2022.pojo;

/**
 * A TMDB request or access token. No field is read yet.
 */
public class Token {
}
