/*
 * Callbacks that RankAudioManager posts on the UI thread for player events.
 */
package com.ixrivex.android.activity.main.rankdetail.utils;

public interface AudioListener {
    void onPrepared(PlayAudioEntity playAudioEntity);

    void OnError();

    void OnCompletion();
}
