/*
 * Gson maps a TMDB account answer into these private fields, and the avatar key nests gravatar,
 * which nests the hash.
 */
package com.zalvivan.hd2022.pojo.accountDetail;

import com.google.gson.annotations.SerializedName;

/**
 * The TMDB account of the session. The avatar is the Gravatar hash that SettingFragment loads.
 */
public class Account {
    /**
     * Integer, so an answer without id gives null rather than 0.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    /**
     * The hash sits two objects deep; a missing avatar or gravatar key makes its getter return
     * null.
     */
    @SerializedName("avatar")
    private Avatar avatar;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public static class Avatar {
        @SerializedName("gravatar")
        private Gravatar gravatar;

        public Gravatar getGravatar() {
            return gravatar;
        }
    }

    public static class Gravatar {
        @SerializedName("hash")
        private String hash;

        public String getHash() {
            return hash;
        }
    }
}
