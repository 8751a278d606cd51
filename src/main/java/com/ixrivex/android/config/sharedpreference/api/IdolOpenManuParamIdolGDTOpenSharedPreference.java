/*
 * Persists two per-user JSON lists in multiprocess shared preferences and answers lookups against
 * them. One list holds entries that switch a key on or off, and the other ties a location to a
 * priority record. Each setter serialises its list with Gson under a key made of a fixed param
 * name, an underscore and the current user id. Each getter reads that same key back and
 * deserialises it, so writes and reads must happen under the same user id. initIdolGDTOpenstate
 * layers a global flag from IdolOpenManuParamSharedPreference over the on/off list, and
 * getGdtApiPriority scans the priority list by location.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.GdtApiPriorityToLocation;
import com.ixrivex.android.apis.bean.IdolGDTOpen;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolOpenManuParamIdolGDTOpenSharedPreference {


    private static final String TAG = "IdolOpenManuParamIdolGDTOpenSharedPreference";

    /**
     * Preference file name for the priority list; the entry inside it is keyed
     * IDOL_GDT_API_PRIORITY_LIST_PARAM plus "_" plus the user id.
     */
    private static final String IDOL_GDT_API_PRIORITY_LIST = "idol_gdt_api_priority_list_v_1014741";
    private static final String IDOL_GDT_API_PRIORITY_LIST_PARAM = "idol_gdt_api_priority_list_param";


    /**
     * Preference file name for the on/off list; entries inside are keyed IDOL_GDT_OPEN_LIST_PARAM
     * + "_" + user id, so user id 42 reads and writes idol_gdt_open_list_param_42.
     */
    public static final String IDOL_OPEN_CONFIGURE_GDT_OPEN_LIST = "idol_open_configure_gdt_open_list_v_1014741";
    public static final String IDOL_GDT_OPEN_LIST_PARAM = "idol_gdt_open_list_param";


    private static IdolOpenManuParamIdolGDTOpenSharedPreference instance=null;
    private  IdolOpenManuParamIdolGDTOpenSharedPreference (){

    }
    /**
     * Lazily creates the single instance under the class lock; the instance keeps no state of its
     * own, because every method opens the preferences afresh.
     */
    public static synchronized IdolOpenManuParamIdolGDTOpenSharedPreference getInstance(){

        if(instance ==null){
            instance =new IdolOpenManuParamIdolGDTOpenSharedPreference();

        }
        return instance;
    }


    public ArrayList<IdolGDTOpen> getAdIdolGDTOpenItemArrayList(Context context){


        SharedPreferences idolGDTOpenSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_OPEN_CONFIGURE_GDT_OPEN_LIST, Context.MODE_PRIVATE);
        // A missing entry yields the empty-string fallback, and Gson turns an empty string into
        // null, so both the never-set case and the cleared case come back to callers as null
        // rather than as an empty list.
        String adIdolGDTOpenItemArrayListJsonstr = idolGDTOpenSharedPreferences.getString(IDOL_GDT_OPEN_LIST_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++" + "getAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayListJsonstr " +"=="+adIdolGDTOpenItemArrayListJsonstr);

        if(adIdolGDTOpenItemArrayListJsonstr==null){
            return null;
        }else{

            // Starts as an empty list so that, if the stored JSON is malformed and parsing throws,
            // the caller gets an empty list instead of null.
            ArrayList<IdolGDTOpen> adIdolGDTOpenItemArrayList = new ArrayList<IdolGDTOpen>();
            Gson gson = new Gson();
            try {

                // Gson builds an ArrayList for a List target type, which is why the result can be
                // assigned to an ArrayList variable.
                adIdolGDTOpenItemArrayList = gson.fromJson(adIdolGDTOpenItemArrayListJsonstr, new TypeToken<List<IdolGDTOpen>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            Logger.LOG(TAG, ">>>>>=======" + "getAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayList " +"=="+adIdolGDTOpenItemArrayList);
            return  adIdolGDTOpenItemArrayList;
        }

    }
    public void setAdIdolGDTOpenItemArrayList(Context context,ArrayList<IdolGDTOpen> adIdolGDTOpenItemArrayList){
        // Only a non-empty list is serialised; null or empty falls to the else branch, which
        // overwrites the user's entry with an empty string and so clears it.
        if(adIdolGDTOpenItemArrayList !=null&&adIdolGDTOpenItemArrayList.size()>0){


            SharedPreferences idolGDTOpenSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_OPEN_CONFIGURE_GDT_OPEN_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor etidolGDTOpenSharedPreferences = idolGDTOpenSharedPreferences.edit();
            Gson gson = new Gson();
            String adIdolGDTOpenItemArrayListJsonstr =gson.toJson(adIdolGDTOpenItemArrayList);
            if(adIdolGDTOpenItemArrayListJsonstr!=null){
                Logger.LOG(TAG, ">>>>>=====" + "setAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayListJsonstr " +"=="+adIdolGDTOpenItemArrayListJsonstr.toString());

                // Written under the current user's key, so a later read made with a different user
                // id does not see this list.
                etidolGDTOpenSharedPreferences.putString(IDOL_GDT_OPEN_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context), adIdolGDTOpenItemArrayListJsonstr);
                etidolGDTOpenSharedPreferences.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====" + "setAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayListJsonstr " +"== null>>>>>>");
            }

        }else{

            Logger.LOG(TAG, ">>>>>>>>>>>>>>====" + "setAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayList " +"== null>>>>>>");
            SharedPreferences idolGDTOpenSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_OPEN_CONFIGURE_GDT_OPEN_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor etidolGDTOpenSharedPreferences = idolGDTOpenSharedPreferences.edit();
            etidolGDTOpenSharedPreferences.putString(IDOL_GDT_OPEN_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context),  "");
            etidolGDTOpenSharedPreferences.commit();
        }
    }

    /**
     * Returns true only when the global flag is on and either the stored list is null or empty, or
     * some entry matches gdt_ad_key. Example: global flag on, list [{key "splash", value 1}, {key
     * "feed", value 0}]; "SPLASH" gives true and "feed" gives false. Once the list has been
     * cleared, any key gives true.
     */
    public boolean initIdolGDTOpenstate(Context context, String gdt_ad_key){
        boolean idolGDTOpenstate =false;
        final String methodName ="idolGDTOpenstate";
        Logger.LOG(TAG, ">>>>>++++++=====" + methodName + ">>>>>>");


        // With the global flag off, the per-key list is never read and the result is false
        // whatever it contains.
        boolean needGDTGlobalOpen =IdolOpenManuParamSharedPreference.getInstance().getNeedGDTAdParam(context);
        Logger.LOG(TAG, ">>>>>++++++=====" + methodName+" needGDTGlobalOpen"+"==" + needGDTGlobalOpen);
        Logger.LOG(TAG, ">>>>>++++++=====" + methodName+" GDTKey"+"==" + gdt_ad_key);

        if(needGDTGlobalOpen){

            ArrayList<IdolGDTOpen> adIdolGDTOpenItemArrayList =getAdIdolGDTOpenItemArrayList(context);
            Logger.LOG(TAG, ">>>>>++++++=====" + methodName+" adIdolGDTOpenItemArrayList"+"==" + adIdolGDTOpenItemArrayList);
            // A missing, cleared or unparsable list imposes no per-key restriction, so the else
            // branch treats the key as on.
            if(adIdolGDTOpenItemArrayList!=null&&adIdolGDTOpenItemArrayList.size()>0){
                Logger.LOG(TAG, ">>>>>++++++=====" + methodName+" adIdolGDTOpenItemArrayList !=null>>>>>>");
                boolean idolGDTOpenstateFind =false;
                // The loop does not stop at the first match; any matching entry sets the flag.
                // Duplicate keys with mixed values therefore still give true if one of them has
                // value 1.
                for(int i=0;i <adIdolGDTOpenItemArrayList.size();i++){

                    IdolGDTOpen idolGDTOpen =adIdolGDTOpenItemArrayList.get(i);
                    Logger.LOG(TAG, ">>>>>++++++=====" + methodName+" idolGDTOpen"+"==" + idolGDTOpen);
                    // An entry matches when its key equals gdt_ad_key ignoring case and its value
                    // is exactly 1; null entries and entries with null keys are skipped.
                    if(idolGDTOpen!=null&&idolGDTOpen.getGdt_ad_key()!=null&&idolGDTOpen.getGdt_ad_key().equalsIgnoreCase(gdt_ad_key)
                            &&idolGDTOpen!=null&&idolGDTOpen.getGdt_ad_value()!=0&&idolGDTOpen.getGdt_ad_value()==1){
                        idolGDTOpenstateFind =true;
                    }

                }

                if(idolGDTOpenstateFind){
                    idolGDTOpenstate =true;
                }else{
                    idolGDTOpenstate =false;
                }

            }else{
                idolGDTOpenstate =true;
            }
            Logger.LOG(TAG, ">>>>>++++++=====" + methodName+ " ==" + idolGDTOpenstate);

        }else{
            idolGDTOpenstate =false;
        }
        return idolGDTOpenstate;
    }

    /**
     * Uses the same storage pattern as the on/off setter, but in the priority file. A non-empty
     * list is stored as JSON under the user's key, and a null or empty list stores an empty
     * string.
     */
    public void setAdGdtApiPriorityArrayList(Context context,ArrayList<GdtApiPriorityToLocation> adIdolGDTApiPriorityArrayList){
        if(adIdolGDTApiPriorityArrayList !=null&&adIdolGDTApiPriorityArrayList.size()>0){


            SharedPreferences idolGDTApiPrioritySharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_GDT_API_PRIORITY_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor etidolGDTApiPrioritySharedPreferences = idolGDTApiPrioritySharedPreferences.edit();
            Gson gson = new Gson();
            String adIdolGDTApiPriorityArrayListJsonstr =gson.toJson(adIdolGDTApiPriorityArrayList);
            if(adIdolGDTApiPriorityArrayListJsonstr!=null){
                Logger.LOG(TAG, ">>>>>=====" + "setAdIdolGDTApiPriorityArrayList"+ " adIdolGDTApiPriorityArrayListJsonstr " +"=="+adIdolGDTApiPriorityArrayListJsonstr.toString());

                etidolGDTApiPrioritySharedPreferences.putString(IDOL_GDT_API_PRIORITY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context), adIdolGDTApiPriorityArrayListJsonstr);
                etidolGDTApiPrioritySharedPreferences.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====" + "setAdIdolGDTApiPriorityArrayList"+ " adIdolGDTApiPriorityArrayListJsonstr " +"== null>>>>>>");
            }

        }else{

            Logger.LOG(TAG, ">>>>>>>>>>>>>>====" + "setAdIdolGDTApiPriorityArrayList"+ " adIdolGDTApiPriorityArrayListJsonstr " +"== null>>>>>>");
            SharedPreferences idolGDTApiPrioritySharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_GDT_API_PRIORITY_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor etidolGDTApiPrioritySharedPreferences = idolGDTApiPrioritySharedPreferences.edit();
            etidolGDTApiPrioritySharedPreferences.putString(IDOL_GDT_API_PRIORITY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context),  "");
            etidolGDTApiPrioritySharedPreferences.commit();
        }
    }


    /**
     * Mirrors getAdIdolGDTOpenItemArrayList for the priority list: an absent or cleared entry
     * parses to null, and malformed JSON leaves an empty list.
     */
    public ArrayList<GdtApiPriorityToLocation> getAdIdolGdtApiPriorityArrayList(Context context){

        SharedPreferences idolGDTApiPrioritySharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_GDT_API_PRIORITY_LIST, Context.MODE_PRIVATE);
        String  adIdolGDTApiPriorityArrayListJsonstr =idolGDTApiPrioritySharedPreferences.getString(IDOL_GDT_API_PRIORITY_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++" + "getAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayListJsonstr " +"=="+adIdolGDTApiPriorityArrayListJsonstr);
        if(adIdolGDTApiPriorityArrayListJsonstr==null){
            return null;
        }else{

            ArrayList< GdtApiPriorityToLocation> adIdolGDTApiPriorityArrayList = new ArrayList< GdtApiPriorityToLocation>();
            Gson gson = new Gson();
            try {

                adIdolGDTApiPriorityArrayList = gson.fromJson(adIdolGDTApiPriorityArrayListJsonstr, new TypeToken<List< GdtApiPriorityToLocation>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            Logger.LOG(TAG, ">>>>>=======" + "getAdIdolGDTOpenItemArrayList"+ " adIdolGDTOpenItemArrayList " +"=="+adIdolGDTApiPriorityArrayList);
            return  adIdolGDTApiPriorityArrayList;
        }

    }


    /**
     * Returns the first stored entry whose location equals the given one exactly, case-sensitive.
     * It returns null when location is null, the list is null or empty, or nothing matches. With
     * entries for "home" and "detail", asking for "detail" returns the second entry and "Home"
     * returns null.
     */
    public GdtApiPriorityToLocation getGdtApiPriority(Context context, String location){
        if(location !=null){

            ArrayList<GdtApiPriorityToLocation> adIdolGdtApiPriorityArrayList =getAdIdolGdtApiPriorityArrayList(context);
            if(adIdolGdtApiPriorityArrayList!=null&&adIdolGdtApiPriorityArrayList.size()>0){

                for(GdtApiPriorityToLocation gdtApiPriorityToLocation : adIdolGdtApiPriorityArrayList){
                    if(gdtApiPriorityToLocation!=null&&gdtApiPriorityToLocation.getLocation().equals(location)){
                        return gdtApiPriorityToLocation;
                    }
                }
            }

        }
        return null;
    }

}
