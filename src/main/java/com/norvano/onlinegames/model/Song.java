/*
 * Immutable record of one fetched entry. The grids show its title and cover, and onGameClick opens
 * its url.
 */
package com.norvano.onlinegames.model;

/**
 * One entry of a fetched catalog list: its title, its cover image URL and the page that plays it.
 */
public class Song {
    public final String title;
    public final String coverImage;
    public final String url;

    public Song(String title, String coverImage, String url) {
        this.title = title;
        this.coverImage = coverImage;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUrl() {
        return url;
    }
}
