/*
 * Immutable record of one game. The adapters read it through getters for the row title, the URL
 * opened on tap and the thumbnail resource.
 */
package com.norvano.onlinegames.model;

/**
 * One game of a fixed list: its title, the page that plays it and its thumbnail (a drawable id).
 * The description and category that the lists pass are empty and not kept.
 */
public class Games {
    public final String title;
    public final String url;
    public final int imageResource;

    /**
     * description and category are accepted so that list entries keep their shape, and they are
     * then dropped.
     */
    public Games(String title, String url, String description, String category, int imageResource) {
        this.title = title;
        this.url = url;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getImageResource() {
        return imageResource;
    }
}
