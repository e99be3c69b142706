package com.zalvivan.hd2022.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A TMDB request or access token. MainActivity reads the v3 and v4 request tokens, and the v4
 * access token with the account object id it belongs to.
 */
public class Token {
    @SerializedName("request_token")
    private String requestToken;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("account_id")
    private String accountId;

    public String getRequestToken() {
        return requestToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }
}
