package com.module.community.model.bean;

/**
 * Carries one access_token string, which can be read through a getter but has no setter.
 */
public class AccessToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
