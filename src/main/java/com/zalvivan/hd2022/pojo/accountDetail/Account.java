package com.zalvivan.hd2022.pojo.accountDetail;

/**
 * The TMDB account of the session. No field is read yet.
 */
public class Account {
}
