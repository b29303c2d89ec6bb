/*
 * Posted as {"user_id": n} to baseUrl plus "personal/detail", and the answer is parsed into
 * PersonalMarketResponse.
 */
package com.lorleza.ggame.request;

import com.lorleza.ggame.response.PersonalMarketResponse;

import unnamed.HttpClient;
import unnamed.UserConfig;

/**
 * Asks for the logged-in user's name and avatar.
 */
public class PersonalDetailRequest implements HttpClient.Request<PersonalMarketResponse> {

    /**
     * Copied at construction, so a later change to UserConfig.userId does not reach this request;
     * the tests set it to -1 to get an unknown-user answer.
     */
    public int user_id = UserConfig.userId;

    @Override
    public String getPath() {
        return "personal/detail";
    }

    @Override
    public Class<PersonalMarketResponse> getResponseClass() {
        return PersonalMarketResponse.class;
    }
}
