package com.ixrivex.android.activity.main.service;

/**
 * The upload the publish page starts for a video it has just posted (extras "idolVideoLocal" and
 * "simpleUploadTask"): the same upload as UploadVideoService, as its own service.
 */
public class UploadVideoServiceSimple extends UploadVideoService {
}
