package com.ixrivex.android.util.fullPoster;

public class FullPosterDefaultHttpClient {
}
