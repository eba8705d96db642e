package com.sylavel.au.newsauthapi.auth.pojo;

/** Stands in for the auth SDK's profile of the signed-in reader: the user's id. */
public class NewsAuProfile {
    private final String userId;

    public NewsAuProfile(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
