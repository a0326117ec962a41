/*
 * Holds one school's outside links, store details and map position as read-only strings.
 */
package com.belbevo.demo.domains;

/**
 * A school's links: social pages, web site, tracking app in the store, location and terms.
 */
public class SchoolDetail {
    /**
     * No constructor or setter in this class writes these fields, so each stays null unless
     * something sets the private fields directly. Callers should check for null or empty values
     * before opening a link.
     */
    private String facebookUrl;
    private String instagramUrl;
    private String playStorePackage;
    private String playStoreUrl;
    private String twitterUrl;
    private String webUrl;
    private String youtubeUrl;
    private String locationUrl;
    /**
     * Latitude and longitude are kept as text, so a caller must parse them into numbers and handle
     * a value that does not parse.
     */
    private String latitude;
    private String longitude;
    private String britannicaUrl;
    private String onlinePayTncUrl;

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getPlayStorePackage() {
        return playStorePackage;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBritannicaUrl() {
        return britannicaUrl;
    }

    public String getOnlinePayTncUrl() {
        return onlinePayTncUrl;
    }
}
