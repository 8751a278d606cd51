/*
 * Keeps process-wide registries of translation beans, translate views and text views, and switches
 * social feed items between their original and translated text. A long-press popup on a text view
 * lets the user copy the text or toggle translation. A toggle either uses a cached translation at
 * once or queues a request through TranslateUtil. Each outcome is posted as an
 * UPDATE_TRANSLATE_STATE message to the static handler, which stores the new state and rewrites
 * every matching text view and its paired translate view. Views must be registered with addText
 * and addTranslate, and beans with addItem, before messages can reach them; reset empties all
 * three registries.
 */
package com.ixrivex.android.util.translate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Singleton whose three lists are the shared state; both the static handler and the popup
 * callbacks reach them only through getInstance.
 */
public class TranslateViewManager {
    /**
     * The only message code the handler acts on, and the code of every message this class sends.
     */
    public static final int UPDATE_TRANSLATE_STATE = 17400;
    /**
     * Created lazily by getInstance and never cleared; reset empties the lists but keeps this
     * object.
     */
    private static TranslateViewManager instance;
    /**
     * Translation beans, at most one per translate id, because addItem skips ids that containItem
     * already finds (ignoring case); updateItem swaps in a new instance at the same index.
     */
    ArrayList<TranslateBean> itemList = new ArrayList<TranslateBean>();
    /**
     * Registered translate views; addTranslate skips a reference already present, and
     * findTranslate matches them by a substring of their String tag.
     */
    ArrayList<TranslateView> translateList = new ArrayList<TranslateView>();
    /**
     * Registered text views, matched either by a substring of their tag (findText with one
     * argument) or by an exact "from_tag" string (findText with two arguments).
     */
    ArrayList<TextView> textList = new ArrayList<TextView>();
    // 消息接收器
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value fall through and are ignored.
            switch (msg.what) {
                case UPDATE_TRANSLATE_STATE:
                    // 取得消息参数
                    Bundle bd = msg.getData();
                    if (bd != null) {
                        // Keys must match those the popup callbacks put: "from" as an int, "item"
                        // and "translate" as Parcelables and "state" as a Serializable; every
                        // sender here supplies all of them.
                        int from = (int) bd.get("from");
                        MainFoundsocialDetailItem item = (MainFoundsocialDetailItem) bd.get("item");
                        TranslateBean translate = (TranslateBean) bd.get("translate");
                        // Only the translateNext callback puts a "response", so this is null for
                        // every other message.
                        IdolTranslate response = (IdolTranslate) bd.get("response");
                        TranslateState translateState = (TranslateState) bd.get("state");

                        Logs.i("UPDATE_TRANSLATE_STATE from==" + from);
                        Logs.i("UPDATE_TRANSLATE_STATE item==" + item);
                        Logs.i("UPDATE_TRANSLATE_STATE translate==" + translate);
                        Logs.i("UPDATE_TRANSLATE_STATE response==" + response);
                        Logs.i("UPDATE_TRANSLATE_STATE translateState==" + translateState);

                        // Nothing changes, not even the stored bean, unless the message carries
                        // both a bean and a state.
                        if (translate != null) {
                            if(translateState != null) {
                                // Both lookups use the translate id as a substring of the view
                                // tags, so one id can reach views registered on several screens;
                                // each list comes back in registration order.
                                List<TextView> textViewList = TranslateViewManager.getInstance().findText(translate.getTranslateid());
                                List<TranslateView> translateViewList = TranslateViewManager.getInstance().findTranslate(translate.getTranslateid());
                                // The message's state and translated text are written onto its
                                // bean before updateItem stores that instance, so later findItem
                                // calls, such as the popup's label choice, see the new state.
                                translate.setState(translateState);
                                if(response != null){
                                    if(response.getTrans_result() != null){
                                        // The response's trans_result is stored as a string in
                                        // dest, which the TRANSLATE_NEXT branch and later toggles
                                        // read back.
                                        translate.setDest(response.getTrans_result().toString());
                                    }
                                }
                                TranslateViewManager.getInstance().updateItem(translate);
                                Logs.i("UPDATE_TRANSLATE_STATE textViewList==" + textViewList);
                                Logs.i("UPDATE_TRANSLATE_STATE translateViewList==" + translateViewList);
                                // Views change only when both lists are non-empty and of equal
                                // size. For example, two text views and one translate view under
                                // the id leave the screen as it is, although the stored bean has
                                // already been updated.
                                if (textViewList != null && textViewList.size() > 0 && translateViewList != null && translateViewList.size() > 0) {
                                    if (textViewList.size() == translateViewList.size()) {
                                        int size = textViewList.size();
                                        Logs.i("UPDATE_TRANSLATE_STATE size==" + size);
                                        // Pairs the i-th text view with the i-th translate view,
                                        // relying on both having been registered in the same
                                        // order.
                                        for (int i = 0; i < size; i++) {
                                            TextView textView = textViewList.get(i);
                                            TranslateView translateView = translateViewList.get(i);
                                            if (textView != null && translateView != null) {
                                                // Both tags are read only for the log lines below.
                                                String tagTextView = (String) textView.getTag();
                                                String tagTranslateView = (String) translateView.getTag();
                                                Logs.i("UPDATE_TRANSLATE_STATE textView.getTag==" + tagTextView);
                                                Logs.i("UPDATE_TRANSLATE_STATE translateView.getTag==" + tagTranslateView);
                                                // TRANSLATE means showing the original text; the
                                                // menu is rebound at the end so its label follows
                                                // the new state.
                                                if (translateState == TranslateState.TRANSLATE) {
                                                    String original = translate.getOri().toString();
                                                    // The plain text goes in first; the branches below
                                                    // then format the same view with a BrowserUtil link
                                                    // helper or a highlighted SpannableString.
                                                    textView.setText(original);
                                                    if(!TextUtils.isEmpty(original)) {
                                                        textView.setVisibility(View.VISIBLE);
                                                        // For "ins_new" items, text up to 140 characters is
                                                        // formatted whole. Longer text is cut to 140 by
                                                        // cutLenWithoutFooter and see_full_story is
                                                        // appended, except when from is 2, where the full
                                                        // text is kept. For example, a 300-character caption
                                                        // with from 1 goes to the Social helper truncated,
                                                        // and with from 2 it goes whole.
                                                        if (item != null && item.getType().equalsIgnoreCase("ins_new")) {
                                                            if (original.length() <= 140) {
                                                                BrowserUtil.extractMentionToLinkInstagram(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                            } else {
                                                                if(from == 2 ){
                                                                    BrowserUtil.extractMentionToLinkInstagram(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }else {
                                                                    BrowserUtil.extractMentionToLinkInstagramSocial(textView, StringUtil.cutLenWithoutFooter(original, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }
                                                            }
                                                        }else if(item != null && item.getType().equalsIgnoreCase("tw_new")){
                                                            if (original.length() <= 140) {
                                                                BrowserUtil.extractMentionToLinkTwitter(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                            } else {
                                                                if(from == 2 ){
                                                                    BrowserUtil.extractMentionToLinkTwitter(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }else {
                                                                    BrowserUtil.extractMentionToLinkTwitterSocial(textView, StringUtil.cutLenWithoutFooter(original, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }
                                                            }
                                                        }else{
                                                            textView.setText(setTextHighLight(original, null));
                                                        }
                                                    }else{
                                                        textView.setVisibility(View.GONE);
                                                    }
                                                    // The translate view is rebuilt with a new bean
                                                    // holding what the text view now shows after
                                                    // formatting, not the raw original.
                                                    translateView.initTransteViewState(new TranslateBean(from, translateState, translate.getTranslateid(), item, textView.getText().toString()));
                                                    TranslateViewManager.getInstance().bindLongClickPopupMenu(from, textView, item);
                                                } else if (translateState == TranslateState.TRANSLATE_ON) {
                                                    String original = translate.getOri().toString();
                                                    textView.setText(original);
                                                    if(!TextUtils.isEmpty(original)) {
                                                        textView.setVisibility(View.VISIBLE);
                                                        if (item != null && item.getType().equalsIgnoreCase("ins_new")) {
                                                            if (original.length() <= 140) {
                                                                BrowserUtil.extractMentionToLinkInstagram(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                            } else {
                                                                if(from == 2 ){
                                                                    BrowserUtil.extractMentionToLinkInstagram(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }else {
                                                                    BrowserUtil.extractMentionToLinkInstagramSocial(textView, StringUtil.cutLenWithoutFooter(original, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }
                                                            }
                                                        }else if(item != null && item.getType().equalsIgnoreCase("tw_new")){
                                                            if (original.length() <= 140) {
                                                                BrowserUtil.extractMentionToLinkTwitter(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                            } else {
                                                                if(from == 2 ){
                                                                    BrowserUtil.extractMentionToLinkTwitter(textView, original, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }else {
                                                                    BrowserUtil.extractMentionToLinkTwitterSocial(textView, StringUtil.cutLenWithoutFooter(original, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                }
                                                            }
                                                        }else{
                                                            textView.setText(setTextHighLight(original, null));
                                                        }
                                                    }else{
                                                        textView.setVisibility(View.GONE);
                                                    }
                                                    translateView.initTransteViewState(new TranslateBean(from, translateState, translate.getTranslateid(), item, textView.getText().toString()));
                                                } else if (translateState == TranslateState.TRANSLATE_NEXT) {
                                                    // The response result is read first, then overridden
                                                    // by the bean's dest. Because dest was already
                                                    // copied from the response above, both hold the same
                                                    // text whenever a response is present.
                                                    String traslate = null;
                                                    if (response != null && response.getTrans_result() != null) {
                                                        traslate = response.getTrans_result().toString();
                                                    }
                                                    if (translate != null && translate.getDest() != null) {
                                                        traslate = translate.getDest();
                                                    }
                                                    // With no translated text at all, the text view and
                                                    // its menu are left untouched.
                                                    if (traslate != null) {
                                                        textView.setText(traslate);
                                                        if(!TextUtils.isEmpty(traslate)) {
                                                            textView.setVisibility(View.VISIBLE);
                                                            if (item != null && item.getType().equalsIgnoreCase("ins_new")) {
                                                                if (traslate.length() <= 140) {
                                                                    BrowserUtil.extractMentionToLinkInstagram(textView, traslate, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                } else {
                                                                    if(from == 2 ){
                                                                        BrowserUtil.extractMentionToLinkInstagram(textView, traslate, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                    }else {
                                                                        BrowserUtil.extractMentionToLinkInstagramSocial(textView, StringUtil.cutLenWithoutFooter(traslate, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                    }

                                                                }
                                                            }else if(item != null && item.getType().equalsIgnoreCase("tw_new")){
                                                                if (traslate.length() <= 140) {
                                                                    BrowserUtil.extractMentionToLinkTwitter(textView, traslate, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                } else {
                                                                    if(from == 2 ){
                                                                        BrowserUtil.extractMentionToLinkTwitter(textView, traslate, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                    }else {
                                                                        BrowserUtil.extractMentionToLinkTwitterSocial(textView, StringUtil.cutLenWithoutFooter(traslate, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                                                                    }

                                                                }
                                                            }else{
                                                                // Same formatting rules as for the original text,
                                                                // applied to the translation.
                                                                textView.setText(setTextHighLight(traslate, null));
                                                            }
                                                        }else{
                                                            textView.setVisibility(View.GONE);
                                                        }
                                                        TranslateViewManager.getInstance().bindLongClickPopupMenu(from, textView, item);
                                                    }
                                                    // The translate view is reinitialized only when a
                                                    // translation is known, and with the raw dest rather
                                                    // than the formatted text.
                                                    if (translate != null && translate.getDest() != null) {
                                                        translateView.initTransteViewState(new TranslateBean(from, translateState, translate.getTranslateid(), item, translate.getDest()));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    ;
                                }
                            }
                        }
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Private so that every caller shares the registries through getInstance.
     */
    private TranslateViewManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static TranslateViewManager getInstance() {
        if (instance == null) {
            synchronized (TranslateViewManager.class) {
                if (instance == null) {
                    instance = new TranslateViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empties all three registries, so messages sent afterwards find no views or beans until they
     * are registered again.
     */
    public void reset() {
        if(translateList != null) {
            translateList.clear();
        }
        if(textList != null){
            textList.clear();
        }
        if(itemList != null){
            itemList.clear();
        }
    }

    /**
     * Duplicates are detected with contains, which uses equals.
     */
    public void addTranslate(TranslateView translateView) {
        if (translateList != null && !translateList.contains(translateView)) {
            translateList.add(translateView);
        }
    }

    /**
     * Matches by substring, never returns null, and returns an empty list when nothing is
     * registered. For example, tag "12" matches view tags "1_12" and "2_12", and also "1_123".
     */
    public List<TranslateView> findTranslate(String tag) {
        Logs.i(">>>>++++findTranslate tag ==" + tag);
        List<TranslateView> filtedList = new LinkedList<TranslateView>();
        if (translateList != null && translateList.size() > 0) {
            for (int index = 0; index < translateList.size(); index++) {
                TranslateView translateView = translateList.get(index);
                if (translateView != null && (String) translateView.getTag() != null && ((String) translateView.getTag()).contains(tag)) {
                    filtedList.add(translateView);
                }
            }
        }
        return filtedList;
    }

    /**
     * Like addTranslate, a reference already in the list is not added a second time.
     */
    public void addText(TextView textView) {
        if (textList != null && !textList.contains(textView)) {
            textList.add(textView);
        }
    }

    /**
     * Same substring rule and empty-list result as findTranslate, applied to the text views.
     */
    public List<TextView> findText(String tag) {
        Logs.i(">>>>++++findText tag ==" + tag);
        List<TextView> filtedList = new LinkedList<TextView>();
        if (textList != null && textList.size() > 0) {
            for (int index = 0; index < textList.size(); index++) {
                TextView textView = textList.get(index);
                if (textView != null && (String) textView.getTag() != null && ((String) textView.getTag()).contains(tag)) {
                    filtedList.add(textView);
                }
            }
        }
        return filtedList;
    }

    /**
     * Exact case-insensitive match on from + "_" + tag, returning the first hit or null. For
     * example, from 2 and tag "abc" match only a view tagged "2_abc", unlike the substring search
     * above.
     */
    public TextView findText(int from, String tag) {
        Logs.i(">>>>++++findText from ==" + from);
        Logs.i(">>>>++++findText tag ==" + tag);
        if (textList != null && textList.size() > 0) {
            for (int index = 0; index < textList.size(); index++) {
                TextView textView = textList.get(index);
                if (textView != null && (String) textView.getTag() != null && ((String) textView.getTag()).equalsIgnoreCase(from + "_" + tag)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Compares translate ids ignoring case; it returns false for a null argument or an empty list.
     */
    public boolean containItem(TranslateBean itemTranslate) {
        if (itemList != null && itemList.size() > 0) {
            for (int index = 0; index < itemList.size(); index++) {
                TranslateBean translatebean = itemList.get(index);
                if (translatebean != null && translatebean.getTranslateid() != null && itemTranslate != null && translatebean.getTranslateid().equalsIgnoreCase(itemTranslate.getTranslateid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the first bean registered for an id and drops later ones; updateItem is the way to
     * replace a stored bean.
     */
    public void addItem(TranslateBean translatebean) {
        if (containItem(translatebean) == false) {
            itemList.add(translatebean);
        }
    }

    /**
     * Returns the first bean whose translate id equals tag ignoring case, or null.
     */
    public TranslateBean findItem(String tag) {
        Logs.i(">>>>++++findItem tag ==" + tag);
        if (itemList != null && itemList.size() > 0) {
            for (int index = 0; index < itemList.size(); index++) {
                TranslateBean translatebean = itemList.get(index);
                if (translatebean != null && translatebean.getTranslateid() != null && translatebean.getTranslateid().equalsIgnoreCase(tag)) {
                    return translatebean;
                }
            }
        }
        return null;
    }

    /**
     * Replaces only the first bean with the same id. If none exists, nothing is added, so a bean
     * must have gone through addItem first.
     */
    public void updateItem(TranslateBean item) {
        Logs.i(">>>>++++updateItem item ==" + item);
        if (itemList != null && itemList.size() > 0) {
            for (int index = 0; index < itemList.size(); index++) {
                TranslateBean translatebean = itemList.get(index);
                if (translatebean != null && translatebean.getTranslateid() != null && item != null && translatebean.getTranslateid().equalsIgnoreCase(item.getTranslateid())) {
                    itemList.set(index, item);
                    break;
                }
            }
        }
    }

    /**
     * Builds the popup entries. Entry 0 is always present. Entry 1 is added only when the item's
     * transla_press_switch is 1, with its label chosen by whether the stored bean is in
     * TRANSLATE_NEXT. Position 1 therefore exists only in that case.
     */
    public void bindLongClickPopupMenu(final int from, final TextView view, final MainFoundsocialDetailItem item) {
        final List<String> items = new ArrayList<String>();
        items.add("复制");
        if(item != null && item.getTransla_press_switch() == 1) {
            // The bean is looked up by the item's _id, so beans for feed items must be stored
            // under that id.
            TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
            Logs.i("bindLongClickPopupMenu translatebean ==" + translatebean);
            if(translatebean!= null && translatebean.getState() == TranslateState.TRANSLATE_NEXT){
                items.add("查看原文");
            }else{
                items.add("查看翻译");
            }
        }
        // A new PopupList is created on every bind, including the rebinds that follow each
        // TRANSLATE or TRANSLATE_NEXT update.
        PopupList list = new PopupList(IdolApplication.getContext());
        list.bind(view, items, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                Logs.i(">>>+++showPopupList+++");
                IdolUtil.setBackgroundOfVersion(view, IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_translate_bg));
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                Logs.i(">>>+++onPopupListClick+++");
                Logs.i(">>>+++onPopupListClick+++ contextPosition==" + contextPosition);
                Logs.i(">>>+++onPopupListClick+++ position==" + position);

                // Position 0 copies whatever the view currently shows, which can be the original
                // or the translation, possibly truncated. SDK levels above HONEYCOMB use the
                // ClipData API, and older ones use the legacy text ClipboardManager.
                if (position == 0) {
                    //得到剪贴板管理器
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(android.content.ClipData.newPlainText("data", view.getText().toString()));
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(view.getText().toString());
                    }
                    UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                } else if (position == 1) {
                    Logs.i(">>>+++>>>+++onPopupListClick+++ position==" + position);
                    // Without a network, a toast is shown and neither the bean nor any view
                    // changes.
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        // from is written onto the stored bean so that messages built from it
                        // carry the screen the click came from.
                        final TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                        Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                        translatebean.setFrom(from);
                        // A state other than TRANSLATE_NEXT means the original is showing, so this
                        // path switches to the translation.
                        if (translatebean != null && translatebean.getState() != TranslateState.TRANSLATE_NEXT) { // 原文
                            // With a cached translation, the switch needs no request. The state is
                            // stored, this screen's exact "from_id" view is redrawn at once, and a
                            // message redraws every other view under the id.
                            if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                                translatebean.setState(TranslateState.TRANSLATE_NEXT);
                                TranslateViewManager.getInstance().updateItem(translatebean);
                                TextView textView = TranslateViewManager.getInstance().findText(from, item.get_id());
                                updateText(translatebean, item, from, textView);
                                // 创建消息
                                Message msg = new Message();
                                msg.what = UPDATE_TRANSLATE_STATE;
                                // 创建Bundle对象传递参数
                                Bundle bd = new Bundle();
                                bd.putInt("from", from);
                                bd.putParcelable("item", item);
                                bd.putParcelable("translate", translatebean);
                                bd.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                                msg.setData(bd);
                                handler.sendMessage(msg);
                            } else {
                                // There is no cached translation, so a request is queued. The new
                                // bean takes the stored bean's original text as its original.
                                TranslateUtil.getInstance().add(new TranslateListener() {
                                    @Override
                                    public void translateViewClick(TranslateState translateState, String tag) {
                                        Logs.i("translateViewClick tag==" + tag);
                                        TranslateBean translatebean = TranslateViewManager.getInstance().findItem(tag);
                                        Logs.i("setStarInfo translateViewClick translatebean==" + translatebean);
                                        translatebean.setFrom(from);
                                        int transalte_state = IdolUtilstatistical.TRANSLATE_STATE_CLICK_TRANSLATE;
                                        if(translateState == TranslateState.TRANSLATE_NEXT){
                                            transalte_state = IdolUtilstatistical.TRANSLATE_STATE_CLICK_ORI;
                                        }
                                        int transalte_cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE_NO;
                                        if (translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())){ // 有缓存
                                            transalte_cache = IdolUtilstatistical.TRANSLATE_STATE_CACHE;
                                        }
                                        IdolUtilstatistical.getInstance();
                                        IdolUtilstatistical.socialTranslate(item, item.getStar(), from, transalte_state, transalte_cache);
                                        TranslateUtil.getInstance().add(this, translatebean);
                                    }

                                    @Override
                                    public void translate(TranslateBean translate) {
                                        Logs.i("translate");
                                    }

                                    @Override
                                    public void translateOn(TranslateBean translate) {
                                        Logs.i("translateOn");
                                        // 创建消息
                                        Message msg = new Message();
                                        msg.what = UPDATE_TRANSLATE_STATE;
                                        // 创建Bundle对象传递参数
                                        Bundle bd = new Bundle();
                                        bd.putInt("from", from);
                                        bd.putParcelable("item", item);
                                        bd.putParcelable("translate", translate);
                                        bd.putSerializable("state", TranslateState.TRANSLATE_ON);
                                        msg.setData(bd);
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void translateCancel(TranslateBean translate) {
                                        Logs.i("translateCancel");
                                    }

                                    @Override
                                    public void translateError(TranslateBean translate) {
                                        Logs.i("translateError");
                                        final TranslateBean translatebean = TranslateViewManager.getInstance().findItem(item.get_id());
                                        Logs.i("translateError translatebean==" + translatebean);
                                        translatebean.setState(TranslateState.TRANSLATE);
                                        TranslateViewManager.getInstance().updateItem(translatebean);
                                        TextView textView = TranslateViewManager.getInstance().findText(from, item.get_id());
                                        updateText(translatebean, item, from, textView);
                                        // 创建消息
                                        Message msg = new Message();
                                        msg.what = UPDATE_TRANSLATE_STATE;
                                        // 创建Bundle对象传递参数
                                        Bundle bd = new Bundle();
                                        bd.putInt("from", from);
                                        bd.putParcelable("item", item);
                                        bd.putParcelable("translate", translatebean);
                                        bd.putSerializable("state", TranslateState.TRANSLATE);
                                        msg.setData(bd);
                                        handler.sendMessage(msg);
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "翻译失败，请稍后再试");
                                    }

                                    @Override
                                    public void translateNext(TranslateBean translate, IdolTranslate response) {
                                        Logs.i("translateNext");
                                        // 创建消息
                                        Message msg = new Message();
                                        msg.what = UPDATE_TRANSLATE_STATE;
                                        // 创建Bundle对象传递参数
                                        Bundle bd = new Bundle();
                                        bd.putInt("from", from);
                                        bd.putParcelable("item", item);
                                        bd.putParcelable("translate", translate);
                                        bd.putParcelable("response", response);
                                        bd.putSerializable("state", TranslateState.TRANSLATE_NEXT);
                                        msg.setData(bd);
                                        handler.sendMessage(msg);
                                    }

                                }, new TranslateBean(from, TranslateState.TRANSLATE, item.get_id(), item, translatebean.getOri()));
                            }
                        } else { // 翻译
                            // Switches back to the original. Both branches store TRANSLATE and
                            // redraw locally. They differ only in the posted state: TRANSLATE when
                            // a translation is cached, which also rebinds the menu, and
                            // TRANSLATE_ON otherwise.
                            if (translatebean != null && translatebean.getDest() != null && !TextUtils.isEmpty(translatebean.getDest())) {
                                translatebean.setState(TranslateState.TRANSLATE);
                                TranslateViewManager.getInstance().updateItem(translatebean);
                                TextView textView = TranslateViewManager.getInstance().findText(from, item.get_id());
                                updateText(translatebean, item, from, textView);
                                // 创建消息
                                Message msg = new Message();
                                msg.what = UPDATE_TRANSLATE_STATE;
                                // 创建Bundle对象传递参数
                                Bundle bd = new Bundle();
                                bd.putInt("from", from);
                                bd.putParcelable("item", item);
                                bd.putParcelable("translate", translatebean);
                                bd.putSerializable("state", TranslateState.TRANSLATE);
                                msg.setData(bd);
                                handler.sendMessage(msg);
                            } else {
                                // With no cached translation the handler still shows the original,
                                // but the TRANSLATE_ON state it receives leaves the existing menu
                                // binding in place.
                                translatebean.setState(TranslateState.TRANSLATE);
                                TranslateViewManager.getInstance().updateItem(translatebean);
                                TextView textView = TranslateViewManager.getInstance().findText(from, item.get_id());
                                updateText(translatebean, item, from, textView);
                                // 创建消息
                                Message msg = new Message();
                                msg.what = UPDATE_TRANSLATE_STATE;
                                // 创建Bundle对象传递参数
                                Bundle bd = new Bundle();
                                bd.putInt("from", from);
                                bd.putParcelable("item", item);
                                bd.putParcelable("translate", translatebean);
                                bd.putSerializable("state", TranslateState.TRANSLATE_ON);
                                msg.setData(bd);
                                handler.sendMessage(msg);
                            }
                        }
                    } else {
                        // Only reached when entry 1 was tapped and the network check failed.
                        UIHelper.ToastMessage(IdolApplication.getContext(), "网络异常，请检查网络设置");
                    }
                }
            }

            @Override
            public void hidePopupList() {
                Logs.i(">>>+++hidePopupList+++");
                IdolUtil.setBackgroundOfVersion(view, null);
            }
        });
    }

    /**
     * Wraps str in a SpannableString and colors matching ranges in one fixed color, in up to five
     * passes. Each pass runs only when str contains its trigger. Spans may overlap, and text typed
     * at a span's end extends it because of SPAN_EXCLUSIVE_INCLUSIVE.
     */
    private static SpannableString setTextHighLight(String str, String match) {
        SpannableString mSpSearchContent = new SpannableString(str);
        // 要高亮的颜色
        int matchColor = Color.parseColor("#ffaf2b");
        // 匹配搜索文本
        if (!TextUtils.isEmpty(match)) {
            // match is compiled as a regular expression, not a literal; every call in this class
            // passes null, so this pass is skipped.
            final Pattern p = Pattern.compile(match);
            Matcher contentMatcher = p.matcher(mSpSearchContent);
            while (contentMatcher.find()) {
                int start = contentMatcher.start();
                int end = contentMatcher.end();
                mSpSearchContent.setSpan(new ForegroundColorSpan(matchColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // 匹配@***
        if (str.contains("@")) {
            // An @ followed by one or more CJK ideographs from U+4E00 to U+9FA5, word characters
            // or hyphens. For example, "hi @Ann-Lee!" colors "@Ann-Lee".
            String p = "@[\\u4e00-\\u9fa5\\w\\-]+";
            Pattern p1 = Pattern.compile(p);
            Matcher contentMatcher = p1.matcher(mSpSearchContent);
            while (contentMatcher.find()) {
                int start = contentMatcher.start();
                int end = contentMatcher.end();
                mSpSearchContent.setSpan(new ForegroundColorSpan(matchColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // 匹配话题##
        if (str.contains("#")) {
            // A topic is text between two # signs that holds no #, | or period. For example,
            // "#abc# more" colors "#abc#", while "#a.b#" is not matched.
            String p = "#([^\\#|.]+)#";// 微博话题
            final Pattern contentP = Pattern.compile(p);
            Matcher contentMatcher = contentP.matcher(mSpSearchContent);
            while (contentMatcher.find()) {
                int start = contentMatcher.start();
                int end = contentMatcher.end();
                mSpSearchContent.setSpan(new ForegroundColorSpan(matchColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // 匹配网址
        if (str.contains("http://")) {
            // Scheme, then one or more labels of letters, digits or | each ending in a dot, a
            // final label, and an optional path of the listed characters.
            String p = "http(s)?://([a-zA-Z|\\d]+\\.)+[a-zA-Z|\\d]+(/[a-zA-Z|\\d|\\-|\\+|_./?%=]*)?";
            Pattern p1 = Pattern.compile(p);
            Matcher contentMatcher = p1.matcher(mSpSearchContent);
            while (contentMatcher.find()) {
                int start = contentMatcher.start();
                int end = contentMatcher.end();
                mSpSearchContent.setSpan(new ForegroundColorSpan(matchColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // 匹配"查看全文>"
        String keyword = "查看全文>";
        // Colors the last keyword.length() characters whenever the keyword appears anywhere. For
        // example, a 20-character string containing the 5-character keyword gets a span from 15 to
        // 20, whether or not the keyword is at the end.
        if (str.contains(keyword)) {
            int start = str.length() - keyword.length(); // 开始
            int end = str.length(); // 结束
            mSpSearchContent.setSpan(new ForegroundColorSpan(matchColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return mSpSearchContent;
    }

    /**
     * Redraws one text view from the bean's stored state: dest when the state is TRANSLATE_NEXT,
     * the original otherwise. It uses the same item-type, 140-character and from rules as the
     * handler. Unlike the handler, it sets no plain text first, and it hides the view when the
     * chosen text is empty.
     */
    private static void updateText(TranslateBean translate, MainFoundsocialDetailItem item, int from, TextView textView) {
        String contentText = null;
        if(translate != null && translate.getState() == TranslateState.TRANSLATE_NEXT){
            contentText = translate.getDest();
        }else{
            contentText = translate.getOri();
        }
        if(!TextUtils.isEmpty(contentText)){
            textView.setVisibility(View.VISIBLE);
            // For example, an "ins_new" item with 200 characters of text and from 1 is cut to 140
            // characters plus see_full_story, while from 2 shows all 200.
            if (item != null && item.getType().equalsIgnoreCase("ins_new")) {
                if (contentText.length() <= 140) {
                    BrowserUtil.extractMentionToLinkInstagram(textView, contentText, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    if(from == 2 ){
                        BrowserUtil.extractMentionToLinkInstagram(textView, contentText, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                    }else {
                        BrowserUtil.extractMentionToLinkInstagramSocial(textView, StringUtil.cutLenWithoutFooter(contentText, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                    }

                }
            }else if (item != null && item.getType().equalsIgnoreCase("tw_new")) {
                if (contentText.length() <= 140) {
                    BrowserUtil.extractMentionToLinkTwitter(textView, contentText, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                } else {
                    if(from == 2 ){
                        BrowserUtil.extractMentionToLinkTwitter(textView, contentText, 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                    }else {
                        BrowserUtil.extractMentionToLinkTwitterSocial(textView, StringUtil.cutLenWithoutFooter(contentText, 140) + IdolApplication.getContext().getString(R.string.see_full_story), 0, IdolApplication.getContext().getResources().getColor(R.color.vivid_orange));
                    }

                }
            }else{
                // Items that are neither "ins_new" nor "tw_new", or a null item, fall back to the
                // local highlighting with no search term.
                textView.setText(setTextHighLight(contentText, null));
            }
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
