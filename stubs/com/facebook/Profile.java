package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile: the signed-in user's public profile, kept in memory
 * (LoginManager sets it after a login).
 */
public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
