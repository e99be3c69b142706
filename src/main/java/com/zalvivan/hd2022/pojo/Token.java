package com.zalvivan.hd2022.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A TMDB request or access token. MainActivity reads the v3 request token.
 */
public class Token {
    @SerializedName("request_token")
    private String requestToken;

    public String getRequestToken() {
        return requestToken;
    }
}
