/*
 * URL and duration of the audio that RankAudioManager is playing, filled in once prepared.
 */
package com.ixrivex.android.activity.main.rankdetail.utils;

public class PlayAudioEntity {
    public String audioUrl;
    public long duration;
}
