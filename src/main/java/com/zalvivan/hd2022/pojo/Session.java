package com.zalvivan.hd2022.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A TMDB session, created from an approved request token.
 */
public class Session {
    @SerializedName("session_id")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
