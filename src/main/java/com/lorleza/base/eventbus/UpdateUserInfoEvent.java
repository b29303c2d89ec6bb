/*
 * Immutable EventBus payload that carries a user name and an avatar URL; the personal page follows
 * it, as PersonalFragmentTest shows.
 */
package com.lorleza.base.eventbus;

/**
 * Posted on EventBus when the user's name or avatar changes.
 */
public class UpdateUserInfoEvent {

    public final String userName;
    public final String userIcon;

    public UpdateUserInfoEvent(String userName, String userIcon) {
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
