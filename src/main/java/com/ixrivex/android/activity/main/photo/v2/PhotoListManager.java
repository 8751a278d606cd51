/*
 * Caches the three star-plan photo lists as JSON strings in one private SharedPreferences file,
 * one key per list type, through a single shared instance. Each setter serialises the whole list
 * with Gson and replaces the stored string, and each getter parses that string back into a list of
 * the matching type. clear empties the whole file at once. Writes use apply, so they reach disk
 * asynchronously while later reads in the same process see the new value at once.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;

import java.util.ArrayList;
import java.util.List;

public class PhotoListManager {

    /**
     * Created eagerly at class load, and no shown code sets it to null, so getInstance returns
     * this same object.
     */
    private static PhotoListManager instance=new PhotoListManager();

    /**
     * Name of the preferences file that holds all three lists; clear empties it as a whole.
     */
    private static final String STAR_PHOTO_CACHE = "star_photo_cache";

    private static final String PHOTO_HD = "photo_hd";

    private static final String PHOTO_ALBUM = "photo_album";

    private static final String PHOTO_GEN = "photo_gen";

    private PhotoListManager(){

    }



    public static PhotoListManager getInstance() {
        if(instance==null){
            instance = new PhotoListManager();
        }
        return instance;
    }

    /**
     * Replaces the previous HD list entirely, with no merge; an empty list is stored as an empty
     * JSON array.
     */
    public void setStarPlanPhotoHds(ArrayList<StarPlanPhotoHd> starPlanPhotoHds){
        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PHOTO_HD, new Gson().toJson(starPlanPhotoHds));
        editor.apply();

    }

    public ArrayList<StarPlanPhotoHd> getStarPlanPhotoHds(){


        // This empty list is returned only if parsing throws JsonSyntaxException. Otherwise Gson's
        // result replaces it, including when the key was never written and the empty-string
        // default is parsed.
        ArrayList<StarPlanPhotoHd> starPlanPhotoHds = new ArrayList<StarPlanPhotoHd>();

        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);

        String starPlanPhotoHdInfo =  preferences.getString(PHOTO_HD,"");

        try {
            // The TypeToken carries the element type, so Gson builds StarPlanPhotoHd objects
            // instead of generic maps.
            starPlanPhotoHds = new Gson().fromJson(starPlanPhotoHdInfo,
                    new TypeToken<List<StarPlanPhotoHd>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        }

        return starPlanPhotoHds;
    }

    /**
     * Same overwrite pattern as the HD setter, under the album key.
     */
    public void setStarPlanPhotoAlbums(ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbums){
        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PHOTO_ALBUM, new Gson().toJson(starPlanPhotoAlbums));
        editor.apply();

    }

    public ArrayList<StarPlanPhotoAlbum> getStarPlanPhotoAlbums(){


        // As with the HD getter, this list survives only a JsonSyntaxException.
        ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbums = new ArrayList<StarPlanPhotoAlbum>();

        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);

        String starPlanPhotoAlbumInfo =  preferences.getString(PHOTO_ALBUM,"");

        try {
            starPlanPhotoAlbums = new Gson().fromJson(starPlanPhotoAlbumInfo,
                    new TypeToken<List<StarPlanPhotoAlbum>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        }

        return starPlanPhotoAlbums;
    }

    /**
     * Same overwrite pattern, under the general-photo key.
     */
    public void setStarPlanPhotoGens(ArrayList<StarPlanPhotoGen> starPlanPhotoGens){
        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PHOTO_GEN, new Gson().toJson(starPlanPhotoGens));
        editor.apply();

    }

    public ArrayList<StarPlanPhotoGen> getStarPlanPhotoGens( ){


        // As above, this list survives only a JsonSyntaxException.
        ArrayList<StarPlanPhotoGen> starPlanPhotoGens = new ArrayList<StarPlanPhotoGen>();

        SharedPreferences preferences = IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE, Context.MODE_PRIVATE);

        String starPlanPhotoGenInfo =  preferences.getString(PHOTO_GEN,"");

        try {
            starPlanPhotoGens = new Gson().fromJson(starPlanPhotoGenInfo,
                    new TypeToken<List<StarPlanPhotoGen>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        }

        return starPlanPhotoGens;
    }


    /**
     * Clears every key in the cache file, not only the three list keys; a failure is only logged.
     */
    public void clear(){
        try {
            IdolApplication.getContext().getSharedPreferences(STAR_PHOTO_CACHE,
                    Context.MODE_PRIVATE).edit().clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
