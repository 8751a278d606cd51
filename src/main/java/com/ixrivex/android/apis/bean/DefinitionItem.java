/*
 * Plain holder for one player list choice, filled from JSON through the JsonCreator constructor or
 * step by step through setters. It carries a name, a url, an episode value with its episode_cn
 * text, and two separate boolean flags, select and selected.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One quality (or episode) choice in the player's list.
 */
public class DefinitionItem {
    private String name;
    private String url;
    private String episode;
    private String episode_cn;
    /**
     * select and selected are independent flags bound from different JSON keys; setting one never
     * changes the other.
     */
    private boolean select;
    private boolean selected;

    public DefinitionItem() {
    }

    /**
     * Both booleans are primitives, so they cannot be null, and with the no-argument constructor
     * they start as false.
     */
    @JsonCreator
    public DefinitionItem(@JsonProperty("name") String name,
            @JsonProperty("url") String url,
            @JsonProperty("episode") String episode,
            @JsonProperty("episode_cn") String episode_cn,
            @JsonProperty("select") boolean select,
            @JsonProperty("selected") boolean selected) {
        this.name = name;
        this.url = url;
        this.episode = episode;
        this.episode_cn = episode_cn;
        this.select = select;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getEpisode_cn() {
        return episode_cn;
    }

    public void setEpisode_cn(String episode_cn) {
        this.episode_cn = episode_cn;
    }

    /**
     * The boolean getters use the is prefix, as isSelect and isSelected, while the String getters
     * use get.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints the strings in quotes and the two flags bare, so a null string shows as 'null'
        // inside quotes.
        return "DefinitionItem{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", episode='" + episode + '\'' +
                ", episode_cn='" + episode_cn + '\'' +
                ", select=" + select +
                ", selected=" + selected +
                '}';
    }
}
