/*
 * Turns one TranslateBean into translated text and hands it to the bean's listener.
 * startGetTranslate first fires translate and translateOn. It then either reuses translation text
 * already stored on the feed item, or sends a request built from the item's id, type and source,
 * and on reply calls translateNext or translateError. getTranslateresult decides, by the item's
 * feed type, whether the result is the post's translation or the first reply's translation. It
 * does this by rebuilding the item's text and comparing it with the bean's original text. The
 * shared instance keeps no per-request state; all context travels in the bean and the observer
 * closure.
 */
package com.ixrivex.android.util.translate;

import android.text.SpannableString;
import android.text.TextUtils;

import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialDataAdapterHelper;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class TranslateTask {

    private static final String TAG = TranslateTask.class.getSimpleName();

    private static TranslateTask instance = null;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so later calls
     * return the shared object without synchronizing.
     */
    public static TranslateTask getInstance() {
        if (instance == null) {
            synchronized (TranslateTask.class) {
                if (instance == null) {
                    instance = new TranslateTask();
                }
            }
        }
        return instance;
    }

    /**
     * Called by TranslateUtil's timer task. In that case every listener call made directly in this
     * method, including translateNext on the cached path, runs on the Timer's background thread
     * rather than the main thread.
     */
    public void startGetTranslate(final TranslateBean translate) {

        // A null bean is ignored and no callback fires at all.
        if (translate == null){
            return;
        }

        // translate and then translateOn are fired in this order before any result, when a
        // listener is set, on both the cached and the network path.
        if ( translate.getListener() != null){
            translate.getListener().translate(translate);
        }

        Logs.i("startGetTranslate translate==" + translate);

        if (translate.getListener() != null) {
            translate.getListener().translateOn(translate);
        }

        // Cached path, with no network request. It is taken when the item already has non-empty
        // trans_text or at least one trans_reply entry. An item that has replies but empty text
        // also lands here, and its response then carries a null or empty trans_text.
        if (( translate.getItem() != null && translate.getItem().getTrans_text() != null && !TextUtils.isEmpty(translate.getItem().getTrans_text())) || (translate.getItem() != null && translate.getItem().getTrans_reply() != null && translate.getItem().getTrans_reply().length > 0)){

            IdolTranslate response = new IdolTranslate();
            response.setTrans_text(translate.getItem().getTrans_text());
            // This preliminary trans_result is overwritten a few lines below by the type-specific
            // result. That result is an empty string for types that produce no text.
            response.setTrans_result(translate.getItem().getTrans_text());
            response.setTrans_reply(translate.getItem().getTrans_reply());

            // Example: a reply-aware item whose rebuilt text equals ori, ignoring case, yields the
            // first reply's trans_text; any other text yields the item's own trans_text.
            String translate_result = getTranslateresult(translate,response);
            Logs.i("getTranslate onNext translate_result==" + translate_result);
            response.setTrans_result(translate_result);
            if (translate.getListener() != null) {
                translate.getListener().translateNext(translate,response);
            }

        }else {

            // Network path. The parameters are id, type and source; source joins the item's source
            // and action with an underscore, so source "a" with action "b" gives "a_b". With a
            // null item the map stays empty and the request is still built.
            Map<String, Object> params = new HashMap<String, Object>();
            if (translate != null && translate.getItem() != null){
                Logs.i("startGetTranslate translate.item==" + translate.getItem());
                params.put("id",translate.getItem().get_id());
                params.put("type",translate.getItem().getType());
                params.put("source",translate.getItem().getSource() + "_" + translate.getItem().getAction() );
            }
            // The Retrofit RxJava observable is cold, so nothing is sent until setSubscribe
            // subscribes the observer below.
            Observable<IdolTranslate> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getTranslate("https://data.example/api_moblie_star_dongtai.php?action=get_star_dongtai_trans",params);

            // The observer closes over translate and reads getListener only when a callback runs.
            // The result therefore goes to whatever listener the bean holds at reply time, not the
            // one it held when the request was sent.
            IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolTranslate>() {
                @Override
                public void onCompleted() {
                    Logs.i("getTranslate onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // Any error delivered here is reported only as translateError; the throwable
                    // is logged and is not passed to the listener.
                    Logs.i("getTranslate onError==" + e.toString());
                    if (translate.getListener() != null) {
                        translate.getListener().translateError(translate);
                    }
                }

                @Override
                public void onNext(final IdolTranslate response) {
                    Logs.i("getTranslate onNext response==" + response);
                    // With no listener the reply is dropped and its result is not stored on the
                    // bean or the item.
                    if (translate != null && translate.getListener() != null) {
                        // A reply with non-empty trans_text goes through the same feed-type
                        // selection as the cached path. Otherwise trans_result falls back to the
                        // bean's original text, so translateNext receives the untranslated text as
                        // its result.
                        if (response != null && response.getTrans_text() != null && !TextUtils.isEmpty(response.getTrans_text())) {
                            String translate_result = getTranslateresult(translate, response);
                            Logs.i("getTranslate onNext translate_result==" + translate_result);
                            response.setTrans_result(translate_result);
                        } else {
                            response.setTrans_result(translate.getOri());
                        }
                        // The listener receives the response object itself with trans_result
                        // already replaced, while trans_text and trans_reply are left as the
                        // server sent them.
                        translate.getListener().translateNext(translate, response);
                    }
                }
            });
        }
    }

    /**
     * Chooses the text to show from a response. It returns "" when the bean or the response is
     * null, when the bean has no item, for ADD_FOLLOW, BIRTHDAY, GREETING, HISTORY and
     * COMMON_FOLLOW, and for any unlisted type. Plain types copy trans_text. Reply-aware types
     * rebuild the item's text, possibly truncated, and compare it with ori ignoring case: a match
     * takes the first trans_reply entry's text, while a mismatch takes the top-level trans_text.
     */
    private String getTranslateresult(TranslateBean translate, IdolTranslate response) {

        if ( translate != null && response != null){

            MainFoundsocialDetailItem item = translate.getItem();
            // Starts empty, so types that set nothing, and a match with no usable reply, return ""
            // rather than null.
            String translate_result = "";
            String translate_origin = translate.getOri();
            Logs.i(">>++translate_origin==" + translate_origin);
            Logs.i(">>++translate==" + translate);
            Logs.i(">>++response==" + response);

            if ( item != null){
                switch (item.getItemType()) {
                    // 微博
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_NEW:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_NEW==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_LIKE:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_LIKE==");
                        Weibo data = item.getData_weibo_like();
                        // Rebuilt as "@" + screen name + full-width colon + post text. ori must
                        // equal this exact form, ignoring case, for the reply branch to be chosen.
                        String data_text = "\u0040" + data.getUser().getScreen_name() + "：" + data.getText();
                        // Truncation rule shared by the reply-aware cases. When from is not 2 and
                        // the text exceeds 140 characters, the first 138 are kept and "..." plus
                        // the 5-character read-more suffix is appended. For example, a
                        // 200-character text becomes 138 + 3 + 5 = 146 characters. With from equal
                        // to 2 the full text is compared.
                        if (data_text != null && data_text.length() > 140 && translate.getFrom() != 2){
                            data_text = data_text.substring(0,138) + "..." + "查看全文>";
                        }
                        // The span is compared through toString(), so only its characters count
                        // toward the match, not its styling.
                        SpannableString data_text_spana = SocialDataAdapterHelper.setTextHighLight(data_text,null);
                        if ( data_text_spana!= null && data_text_spana.toString().equalsIgnoreCase(translate_origin)){
                            // A match with a missing or empty trans_reply, or with a null text in
                            // its first entry, leaves the result as the empty string.
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem. FEED_TYPE_WEIBO_REPOST:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_REPOST==");
                        Weibo data_weibo_new = item.getData_weibo_new();
                        // Uses the reposted status's text on its own, with no user-name prefix,
                        // before the same truncation and comparison.
                        String data_weibo_new_text = data_weibo_new.getRetweeted_status().getText();
                        if (data_weibo_new_text.length() > 140  && translate.getFrom() != 2) {
                            data_weibo_new_text = data_weibo_new_text.substring(0, 138) + "..." + "查看全文>";
                        }
                        SpannableString data_weibo_new_origin = SocialDataAdapterHelper.setTextHighLight(data_weibo_new_text,null);
                        if (data_weibo_new_origin != null && data_weibo_new_origin.toString().equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HUATI:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HUATI==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HOT:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HOT==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HOT_SEARCH:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HOT_SEARCH==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_ADD_FOLLOW:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_ADD_FOLLOW==");
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_ROLLCALL:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_ROLLCALL==");
                        Weibo data_weibo_be_rollcall = item.getData_weibo_be_rollcall();
                        Weibo retweeted_status = data_weibo_be_rollcall.getRetweeted_status();
                        if (retweeted_status != null) {
                            retweeted_status.getPage_info();
                        } else {
                            data_weibo_be_rollcall.getPage_info();
                        }
                        String star_name_weibo_be_rollcall = "";
                        // The name prefix comes from order_star when it is present, otherwise from
                        // the post author's screen name; there is no "@" in this case.
                        if (item.getOrder_star() != null) {
                            star_name_weibo_be_rollcall = item.getOrder_star().getName();
                        } else {
                            star_name_weibo_be_rollcall = data_weibo_be_rollcall.getUser().getScreen_name();
                        }
                        String text_weibo_be_rollcall = star_name_weibo_be_rollcall + "：" + data_weibo_be_rollcall.getText();
                        if (text_weibo_be_rollcall != null && text_weibo_be_rollcall.length() > 140 && translate.getFrom() != 2) {
                            text_weibo_be_rollcall = text_weibo_be_rollcall.substring(0, 138) + "..." + "查看全文>";
                        }
                        SpannableString data_weibo_be_rollcall_text_span = SocialDataAdapterHelper.setTextHighLight(text_weibo_be_rollcall, null);
                        if (data_weibo_be_rollcall_text_span != null && data_weibo_be_rollcall_text_span.toString().equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_COMMENT:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_COMMENT==");
                        Weibo data_comment = item.getData_weibo_comment();
                        data_comment.getComments().getPic();
                        // The comment text is prefixed with the screen name and a full-width
                        // colon, without "@".
                        String data_comment_text = data_comment.getUser().getScreen_name() + "：" + data_comment.getText();
                        if (data_comment_text != null && data_comment_text.length() > 140 && translate.getFrom() != 2) {
                            data_comment_text = data_comment_text.substring(0, 138) + "..." + "查看全文>";
                        }
                        SpannableString data_comment_text_span = SocialDataAdapterHelper.setTextHighLight(data_comment_text, null);
                        if (data_comment_text_span != null && data_comment_text_span.toString().equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_LIKE:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_LIKE==");
                        Weibo data_weibo_be_like = item.getData_weibo_be_like();
                        String data_weibo_be_like_text = "\u0040" + data_weibo_be_like.getUser().getScreen_name() + "：" + data_weibo_be_like.getText();
                        if (data_weibo_be_like_text != null && data_weibo_be_like_text.length() > 140 && translate.getFrom() != 2) {
                            data_weibo_be_like_text = data_weibo_be_like_text.substring(0, 138) + "..." + "查看全文>";
                        }
                        // This case compares the truncated plain string itself; the span returned
                        // on this line is not kept.
                        SocialDataAdapterHelper.setTextHighLight(data_weibo_be_like_text, null);
                        if (data_weibo_be_like_text != null && data_weibo_be_like_text.equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_COMMENT:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BE_COMMENT==");
                        Weibo data_weibo_be_comment = item.getData_weibo_be_comment();
                        data_weibo_be_comment.getComments().getPic();
                        String data_weibo_be_comment_text = data_weibo_be_comment.getUser().getScreen_name() + "：" + data_weibo_be_comment.getText();
                        if (data_weibo_be_comment_text != null && data_weibo_be_comment_text.length() > 140  && translate.getFrom() != 2) {
                            data_weibo_be_comment_text = data_weibo_be_comment_text.substring(0, 138) + "..." + "查看全文>";
                        }
                        SpannableString data_weibo_be_comment_text_span = SocialDataAdapterHelper.setTextHighLight(data_weibo_be_comment_text, null);
                        if (data_weibo_be_comment_text_span != null && data_weibo_be_comment_text_span.toString().equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BIRTHDAY:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_BIRTHDAY==");
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_GREETING:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_GREETING==");
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HISTORY:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_WEIBO_HISTORY==");
                        break;


                    case MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_TEXT:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_TEXT==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_PHOTO:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_PHOTO==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_VIDEO:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_NEW_VIDEO==");
                        translate_result = response.getTrans_text();
                        break;
                    //twitter
                    case MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_TEXT:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_TEXT==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_PHOTO:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_PHOTO==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_VIDEO:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_TWITTER_NEW_VIDEO==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_MIX:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_INSTAGRAM_MIX==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_TWITTER_MULTI:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_TWITTER_MULTI==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_COMMON_REPLY:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_COMMON_REPLY==");
                        // Common replies compare the bare reply text, with no name prefix, after
                        // the same 140-character truncation.
                        String common_reply = item.getData_common_reply().getText();

                        if (common_reply.length() > 140 && translate.getFrom() != 2) {
                            common_reply = common_reply.substring(0, 138) + "..." + "查看全文>";
                        }

                        SpannableString spannableString = SocialDataAdapterHelper.setTextHighLight(common_reply , null);
                        if (spannableString != null && spannableString.toString().equalsIgnoreCase(translate_origin)) {
                            if ( response.getTrans_reply() != null && response.getTrans_reply().length > 0 && response.getTrans_reply()[0].getTrans_text() != null) {
                                translate_result = response.getTrans_reply()[0].getTrans_text();
                            }
                        }else {
                            translate_result = response.getTrans_text();
                        }
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_COMMON_FOLLOW:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_COMMON_FOLLOW==");
                        break;
                    case MainFoundsocialDetailItem.FEED_TYPE_COMMON:
                        Logs.i(">>++MainFoundsocialDetailItem.FEED_TYPE_COMMON==");
                        translate_result = response.getTrans_text();
                        break;
                    case MainFoundsocialDetailItem.IDOL_FEED_TYPE_COVER_FEED_IDOL_ENTER:
                        Logs.i(">>++MainFoundsocialDetailItem.IDOL_FEED_TYPE_COVER_FEED_IDOL_ENTER==");
                        translate_result = response.getTrans_text();
                        break;
                    default:
                        break;
                }
            }
            // Both callers store this value as trans_result unchanged, so an empty string here
            // becomes the result the listener sees.
            return translate_result;
        }
        return "";
    }

}
