/*
 * Loads photo or album lists through AlbumController on a new background thread and returns each
 * result to a listener through a Handler. Each method creates its Handler with the no-argument
 * constructor, so it binds to the calling thread's Looper; callers must therefore run on a Looper
 * thread such as the main thread, which is where the listener then runs. Each call starts its own
 * thread and cannot be cancelled, so the listener fires even if the caller has gone away.
 */
package com.ixrivex.android.gallery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class PhotoSelectorDomain {

    private AlbumController albumController;

    public PhotoSelectorDomain(Context context) {

        albumController = new AlbumController(context);

    }

    public void getReccent(final PhotoSelectorActivity.OnLocalRecentListener listener) {
        // The handler is created before the thread starts so that it is bound to the caller's
        // Looper, not the worker's.
        Handler handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                // hands the loaded list back on the thread that created the handler
                ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) msg.obj;
                listener.onPhotoLoaded(list);
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                // photos are read off the calling thread
                ArrayList<PhotoModel> current = albumController.getCurrent();
                Message msg = new Message();
                msg.obj = current;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Same pattern as getReccent, but it reads the album list for AlbumSelectorActivity's
     * listener.
     */
    public void updateAlbum(final AlbumSelectorActivity.OnLocalAlbumListener listener) {
        Handler handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                ArrayList<AlbumModel> list = (ArrayList<AlbumModel>) msg.obj;
                listener.onAlbumLoaded(list);
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AlbumModel> albums = albumController.getAlbums();
                Message msg = new Message();
                msg.obj = albums;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The name can be null when the selector was opened without extras; it is passed unchanged to
     * AlbumController.getAlbum.
     */
    public void getAlbum(final String name, final PhotoSelectorActivity.OnLocalRecentListener listener) {
        Handler handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) msg.obj;
                listener.onPhotoLoaded(list);
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PhotoModel> current = albumController.getAlbum(name);
                Message msg = new Message();
                msg.obj = current;
                handler.sendMessage(msg);
            }
        }).start();
    }

}
