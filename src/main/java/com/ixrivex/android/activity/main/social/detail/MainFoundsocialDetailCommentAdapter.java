/*
 * Binds one comment row of a social detail list: convert takes the QuanziHuatiMessagecomment at
 * list.get(position) and writes its header, body text, like count, up to two nested reply previews
 * and up to ten photos into a QuanziHuaticommentViewHolder. Taps produce side effects instead of
 * return values: the row and reply text send broadcasts, nicknames open a personal center, the
 * like button flips state locally and posts a request, and photos and the more label start other
 * screens. Reply previews are SpannableStringBuilder text whose span offsets come from the lengths
 * of the same string pieces that build the text, so pieces and offsets must change together. The
 * class keeps no mutable static state; the like toggle writes its result back into the comment
 * model so a later bind of the same entry sees it.
 */
package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatisocialDetailReply;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommitcommentAttitudeResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Holds only static members: convert does the binding, avoidHintColor is a shared helper, and the
 * nested span and holder classes carry the data each bind needs. Nothing here needs an instance,
 * so callers reach everything through the class.
 */
public class MainFoundsocialDetailCommentAdapter {

    /**
     * StyleSpan that also recolors its range with R.color.textview_color_transparent_85. convert
     * places it with Typeface.NORMAL over the reply label between two nicknames, so that label
     * gets this color while lying outside every clickable span; with NORMAL the style part adds no
     * bold or italic, because StyleSpan merges its style into the existing one and NORMAL
     * contributes nothing.
     */
    public static class commentStyleSpan extends StyleSpan {

        public commentStyleSpan(int style) {
            super(style);
        }

        /**
         * The describeContents, getSpanTypeId and getStyle overrides call the superclass and add
         * nothing, so parceling and style queries behave as for a plain StyleSpan.
         */
        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        /**
         * The color is set before super because StyleSpan.updateDrawState touches only the
         * typeface, so the color survives the call. Resources are looked up through the
         * application context at draw time, so the span holds no Context of its own.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
            super.updateDrawState(ds);
        }

        /**
         * Applies the same color while measuring, so the measure and draw passes see the same
         * paint; color does not change text width, it only keeps both overrides alike.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
            super.updateMeasureState(paint);
        }

        /**
         * Delegates to StyleSpan; the recoloring is not part of the parcel data, it comes only
         * from the overrides in this class.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

    }

    /**
     * Log tag used by convert and its listeners; the clickable span classes below write the same
     * text as a literal instead of using this constant.
     */
    public static final String TAG = "MainFoundsocialDetailCommentAdapter";

    /**
     * Must run on the UI thread, since it sets text, visibility, layout params and listeners on
     * holder views. Besides the comment from list, it uses quanziHuatiMessage as the parent post
     * (its author decides where the badge goes, its id feeds the more screen), density and height
     * for photo sizing, isLoad for the image loader and header view, sysTime for the header time,
     * and item, starInfoListItem and type for statistics and the reply-thread screen. Every
     * listener is reinstalled on each call, replacing those from an earlier bind of the same
     * holder.
     */
    public static void convert(final Context context, String imgwebp, final MainFoundsocialDetailItem item, int viewType, final String type_id, final QuanziHuatiMessage quanziHuatiMessage, ArrayList<MainFoundsocialDetailItem> list, QuanziHuaticommentViewHolder holder, final float density, final int height, int index, final boolean isLoad, final int position, String publicTime, final String sysTime, final StarInfoListItem starInfoListItem, final String type) {
        Logger.LOG(TAG, ">>>>>>+++++++MainFoundsocialDetailCommentAdapter convert>>>>>>");

        // Each photo slot has a Pre placeholder view and a real image view; the loader callbacks
        // below run after convert returns and need these views, so they are copied into final
        // locals that the anonymous classes can capture. The code toggles each pair so that the
        // placeholder shows while waiting or on failure and the real view shows once a bitmap is
        // present.
        final ImageView quanziHuatiPhoto1PreImageView = holder.quanziHuatiPhoto1PreImageView;
        final ImageView quanziHuatiPhoto1ImageView = holder.quanziHuatiPhoto1ImageView;
        final ImageView quanziHuatiPhoto2PreImageView = holder.quanziHuatiPhoto2PreImageView;
        final ImageView quanziHuatiPhoto2ImageView = holder.quanziHuatiPhoto2ImageView;
        final ImageView quanziHuatiPhoto3PreImageView = holder.quanziHuatiPhoto3PreImageView;
        final ImageView quanziHuatiPhoto3ImageView = holder.quanziHuatiPhoto3ImageView;
        final ImageView quanziHuatiPhoto4PreImageView = holder.quanziHuatiPhoto4PreImageView;
        final ImageView quanziHuatiPhoto4ImageView = holder.quanziHuatiPhoto4ImageView;
        final ImageView quanziHuatiPhoto5PreImageView = holder.quanziHuatiPhoto5PreImageView;
        final ImageView quanziHuatiPhoto5ImageView = holder.quanziHuatiPhoto5ImageView;
        final ImageView quanziHuatiPhoto6PreImageView = holder.quanziHuatiPhoto6PreImageView;
        final ImageView quanziHuatiPhoto6ImageView = holder.quanziHuatiPhoto6ImageView;
        final ImageView quanziHuatiPhoto7PreImageView = holder.quanziHuatiPhoto7PreImageView;
        final ImageView quanziHuatiPhoto7ImageView = holder.quanziHuatiPhoto7ImageView;
        final ImageView quanziHuatiPhoto8PreImageView = holder.quanziHuatiPhoto8PreImageView;
        final ImageView quanziHuatiPhoto8ImageView = holder.quanziHuatiPhoto8ImageView;
        final ImageView quanziHuatiPhoto9PreImageView = holder.quanziHuatiPhoto9PreImageView;
        final ImageView quanziHuatiPhoto9ImageView = holder.quanziHuatiPhoto9ImageView;
        final ImageView quanziHuatiPhoto10PreImageView = holder.quanziHuatiPhoto10PreImageView;
        final ImageView quanziHuatiPhoto10ImageView = holder.quanziHuatiPhoto10ImageView;


        // position must index list and that entry must carry a comment, since both are
        // dereferenced with no check. This exact model object is captured by the like listener and
        // mutated there, so list keeps the updated like state for later binds.
        final QuanziHuatiMessagecomment quanziHuatiMessagecomment = list.get(position).getQuanziHuatiMessagecomment();
        // The comment's own id: it is sent in the report and reply broadcasts, in both like
        // requests, as the parent id in every reply span and as commentid to the reply-thread
        // screen.
        final String _id = quanziHuatiMessagecomment.get_id();
        String messageid = quanziHuatiMessagecomment.getMessageid();
        final String public_time = quanziHuatiMessagecomment.getPublic_time();
        final String text = quanziHuatiMessagecomment.getText();
        final String userid = quanziHuatiMessagecomment.getUserid();
        // Kept final because the image callbacks and gallery listeners read it after convert has
        // returned; a null array hides all ten photo containers and sends each slot to its default
        // drawable.
        final ImgItemwithId[] images = quanziHuatiMessagecomment.getImages();
        final UserInfo userinfo = quanziHuatiMessagecomment.getUserinfo();
        // Nested reply preview data; if it, its list, or a positive allcount is missing, the whole
        // reply area is hidden.
        final RecommentListResponse quanziGetNewQuanziHuatirecommentListResponse = quanziHuatiMessagecomment.getRecomment_list();
        // Floor number of this comment, forwarded to the reply broadcast, the header view and the
        // reply-thread screen.
        final int userFloor = quanziHuatiMessagecomment.getUserFloor();
        final int istop = quanziHuatiMessagecomment.getIstop();
        // isattituded and attitude are bind-time snapshots used for the initial icon and count;
        // the like listener reads the model again on every tap rather than these copies.
        final int isattituded = quanziHuatiMessagecomment.getIsattituded();
        int attitude = quanziHuatiMessagecomment.getAttitude();

        // Debug dump of the fields read above; it has no effect on what is shown.
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
        Logger.LOG(TAG, ">>>>>>++++++public_time ==" + publicTime);
        Logger.LOG(TAG, ">>>>>>++++++public_time_comment ==" + public_time);
        Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
        Logger.LOG(TAG, ">>>>>>++++++images ==" + images);
        Logger.LOG(TAG, ">>>>>>++++++author ==" + userinfo);
        Logger.LOG(TAG, ">>>>>>++++++quanziGetNewQuanziHuatirecommentListResponse ==" + quanziGetNewQuanziHuatirecommentListResponse);
        Logger.LOG(TAG, ">>>>>>++++++userFloor ==" + userFloor);
        Logger.LOG(TAG, ">>>>>>++++++istop ==" + istop);
        Logger.LOG(TAG, ">>>>>>++++++isattituded ==" + isattituded);
        Logger.LOG(TAG, ">>>>>>++++++attitude ==" + attitude);

        // A tap on the row that no child consumes offers either report (own comment) or reply
        // (someone else's). The stored nickname is read at tap time, so the choice reflects the
        // signed-in user when the tap happens, not when the row was bound.
        holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                // Ownership is decided by a case-insensitive nickname match against the signed-in
                // user's stored nickname, not by user id. A null userinfo or null nickname always
                // falls to the reply branch, so a comment without author data can be replied to
                // but not reported from here.
                if (userinfo != null && userinfo.getNickname() != null && userinfo.getNickname().equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getNickname !=null>>>>>>");

                    // Report broadcast carries contentid as this comment's id and userId as its
                    // author's id; any receiver registered for the
                    // user_quanzi_huati_detail_comment_report action handles it, and nothing here
                    // waits for a result.
                    Intent intent = new Intent();
                    intent.setAction("user_quanzi_huati_detail_comment_report");
                    Bundle bundle = new Bundle();
                    bundle.putString("contentid", _id);
                    bundle.putString("userId", userinfo.get_id());
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getNickname ==null>>>>>>");

                    // Reply broadcast targets the comment itself, so recommentid is put explicitly
                    // as null; this is what separates it from the inline reply spans, which pass a
                    // reply id. Nickname and user id fall back to null when userinfo is missing,
                    // and the floor goes in as recommentuserFloor.
                    Intent intent = new Intent();
                    intent.setAction("user_quanzi_huati_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid", _id);
                    bundle.putString("recommentid", null);
                    bundle.putString("userNickname", userinfo != null ? userinfo.getNickname() : null);
                    bundle.putString("userId", userinfo != null ? userinfo.get_id() : null);
                    bundle.putInt("recommentuserFloor", userFloor);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            }
        });


        // The last row hides its bottom divider with INVISIBLE rather than GONE, so it keeps its
        // space and the row height matches the others. Example: a list of 3 hides it at position 2
        // and shows it at 0 and 1. The else branch restores it because the same holder can be
        // bound again at another position.
        if (position == (list.size() - 1)) {
            holder.lineBottomView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineBottomView.setVisibility(View.VISIBLE);
        }

        // The bind-time count goes through StringUtil.formatNum; after a tap, the listener writes
        // the plain decimal number instead.
        holder.praiseTextView.setText(StringUtil.formatNum(attitude));

        // Icon follows the bind-time flag: 1 shows ic_inline_appreciated and 0 shows
        // ic_inline_appreciate. Any other value sets no icon, leaving whatever the holder
        // displayed before.
        if (isattituded == 1) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.praiseImageView), R.drawable.ic_inline_appreciated);
        } else if (isattituded == 0) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.praiseImageView), R.drawable.ic_inline_appreciate);
        }

        // Final copies so the listener updates exactly the views this bind used, even though it
        // runs later.
        final ImageView praiseImageView = holder.praiseImageView;
        final TextView praiseTextView = holder.praiseTextView;
        // Like toggle. Each tap goes through a debounce, a network check and a login check, then
        // reads the model flag, flips icon, flag and count locally, and only then posts the
        // request, so the screen changes without waiting for the server.
        holder.praiseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>>====+++praiseLinearLayout onClick>>>>>>");
                // A tap that IdolUtil.isFastDoubleClick(1000) rejects returns here with no state
                // change and no request.
                if (IdolUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // Without a connection no state changes; the listener ends by showing the network
                // error toast from the else at its bottom.
                boolean isNetConnected = IdolUtil.checkNet(context);
                if (isNetConnected) {
                    // Login state 1 is the only value that lets the toggle proceed; any other
                    // value sends the user to login and leaves icon, flag and count untouched.
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState != 1) {
                        IdolUtil.jumpTouserLogin();
                    } else {
                        // The flag is read from the model, not from the captured isattituded, so
                        // each tap sees the previous tap's result: three taps on a liked comment
                        // go 1 → 0 → 1 → 0 without any rebind. Values other than 0 and 1 match
                        // neither branch and the tap does nothing.
                        if (quanziHuatiMessagecomment.getIsattituded() == 1) {
                            //统计
                            IdolUtilstatistical.initUpMainFragmentstarsocialDetailcommentpraise(item, starInfoListItem, 1);

                            // Clearing a like: icon, flag and count change first, then the request
                            // with state "0" is sent. Example: attitude 5 becomes 4 on screen
                            // immediately.
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciate);
                            quanziHuatiMessagecomment.setIsattituded(0);
                            // Clamps at zero: an attitude of 0 gives 0 - 1 = -1, which fails the
                            // test, so 0 is stored rather than -1.
                            if ((quanziHuatiMessagecomment.getAttitude() - 1) >= 0) {
                                quanziHuatiMessagecomment.setAttitude(quanziHuatiMessagecomment.getAttitude() - 1);//点赞数-1
                            } else {
                                quanziHuatiMessagecomment.setAttitude(0);
                            }
                            // Shows the model's value after the update, so screen and model agree
                            // even when the clamp applied.
                            praiseTextView.setText("" + quanziHuatiMessagecomment.getAttitude());
                            // Builder arguments are null, the new state as a string and this
                            // comment's id; here the state is "0", matching the cleared flag.
                            IdolsocialDetailcommitcommentAttitudeRequest commitcommentAttitudeRequest = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "0", _id).create();
                            // Shared RestHttpUtil obtained with the application context rather
                            // than the context passed to convert.
                            RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
                            // Both callbacks only log: the icon, flag and count already changed
                            // locally stay as set whether the request completes or raises a
                            // RestException.
                            restHttpUtil.request(commitcommentAttitudeRequest, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                                @Override
                                public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse response) {
                                    Logger.LOG(TAG, ">>>>++++++IdolsocialDetailcommitcommentAttitudeResponse Finish>>>>");
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, e.toString());
                                }
                            });
                        } else if (quanziHuatiMessagecomment.getIsattituded() == 0) {
                            //统计
                            IdolUtilstatistical.initUpMainFragmentstarsocialDetailcommentpraise(item, starInfoListItem, 0);

                            // Setting a like mirrors the clearing path: appreciated icon, flag 1,
                            // count plus one, then a request. Example: attitude 5 becomes 6.
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(praiseImageView), R.drawable.ic_inline_appreciated);
                            quanziHuatiMessagecomment.setIsattituded(1);
                            // No upper bound is applied when incrementing, unlike the clamp on the
                            // clearing path.
                            quanziHuatiMessagecomment.setAttitude(quanziHuatiMessagecomment.getAttitude() + 1);//点赞数+1
                            praiseTextView.setText("" + quanziHuatiMessagecomment.getAttitude());
                            // Same request shape as the clearing path, with "1" as the state
                            // string.
                            IdolsocialDetailcommitcommentAttitudeRequest commitcommentAttitudeRequest = new IdolsocialDetailcommitcommentAttitudeRequest.Builder(null, "1", _id).create();
                            RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
                            restHttpUtil.request(commitcommentAttitudeRequest, new ResponseListener<IdolsocialDetailcommitcommentAttitudeResponse>() {
                                @Override
                                public void onComplete(IdolsocialDetailcommitcommentAttitudeResponse response) {
                                    Logger.LOG(TAG, ">>>>++++++IdolsocialDetailcommitcommentAttitudeResponse Finish>>>>");
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    Logger.LOG(TAG, e.toString());
                                }
                            });
                        }
                    }
                } else {
                    // Reached only when IdolUtil.checkNet reports no connection; the toast text is
                    // the idol_init_network_error_msg string from the convert context.
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });


        // Preview shows only when the response, its list and a positive allcount are all present.
        // allcount is the total number of replies, while the list holds the previewed ones; the
        // branches below accept three exact shapes and hide both rows for anything else.
        if (quanziGetNewQuanziHuatirecommentListResponse != null && quanziGetNewQuanziHuatirecommentListResponse.list != null && quanziGetNewQuanziHuatirecommentListResponse.allcount > 0) {
            Logger.LOG(TAG, ">>>>>>++++++quanziGetNewQuanziHuatirecommentListResponse !=null>>>>>>");

            // Shown here and hidden in the outer else, because the holder may have displayed
            // replies for a different comment in an earlier bind.
            holder.recommentRelativeLayout.setVisibility(View.VISIBLE);
            RecommentMessage[] recommentMessageList = quanziGetNewQuanziHuatirecommentListResponse.list;
            int allcount = quanziGetNewQuanziHuatirecommentListResponse.allcount;

            // With the outer check passed, this fails only for an empty array, e.g. allcount 4
            // with length 0, which reaches the else that hides both rows and the more label while
            // the container stays visible.
            if (recommentMessageList != null && recommentMessageList.length > 0) {

                // One reply in total and one in the array: only row 1 is shown. A mismatch such as
                // allcount 1 with a two-element array matches none of the shapes and ends in the
                // hiding else.
                if (allcount == 1 && recommentMessageList.length == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++allcount ==1 ++++++>>>>>>");

                    // Row and label visibility is reset on every bind, since an earlier bind of
                    // this holder may have shown row 2 or the more label.
                    holder.recomment1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.recomment2RelativeLayout.setVisibility(View.GONE);
                    holder.recommentMoreTextView.setVisibility(View.GONE);

                    // Reply 0 must carry user info: its id and nickname are read without a null
                    // check, so a reply with no userinfo throws here.
                    UserInfo recommentUserInfoTopFrom = recommentMessageList[0].getUserinfo();
                    final String recommentIdTopFrom = recommentMessageList[0].get_id();
                    String recommentUserIdTopFrom = recommentUserInfoTopFrom.get_id();
                    String recommentNickNameTopFrom = recommentUserInfoTopFrom.getNickname();
                    String recommentTextTopFrom = recommentMessageList[0].getText();
                    // The reply this reply answers. When it has a user with a nickname, the row
                    // uses the two-name form with the 回复 label; otherwise it uses the plain
                    // author-colon-text form.
                    RecommentMessage recommentMessageTopTo = recommentMessageList[0].getRecomment();

                    Logger.LOG(TAG, ">>>>>>++++++recommentIdTopFrom ==" + recommentIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentUserIdTopFrom ==" + recommentUserIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentNickNameTopFrom ==" + recommentNickNameTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentTextTopFrom ==" + recommentTextTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==" + recommentMessageTopTo);

                    // Two-name form. Where the badge goes depends on whether the post's author
                    // wrote the reply or is its target, and in this form that is checked by
                    // nickname.
                    if (recommentMessageTopTo != null && recommentMessageTopTo.getUserinfo() != null && recommentMessageTopTo.getUserinfo().getNickname() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo !=null>>>>>>");

                        String recommentNickNameTopTo = recommentMessageTopTo.getUserinfo().getNickname();
                        String recommentUserIdTopTo = recommentMessageTopTo.getUserinfo().get_id();

                        // Needs the parent post's author nickname; without it this branch only
                        // logs and sets no text on row 1.
                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null) {
                            String quanziHuatiMessageOriginPosterUserNickname = quanziHuatiMessage.getUserinfo().getNickname();

                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname ==" + quanziHuatiMessageOriginPosterUserNickname);

                            // The reply author is the post author (case-insensitive nickname
                            // match), so the badge goes right after the author's name. This test
                            // runs first, so a post author replying to themselves gets a single
                            // badge on the left.
                            if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在左侧回复者>>>>>>");

                                // Transparent highlight, so a tapped span does not leave a colored
                                // selection behind the text.
                                avoidHintColor(holder.recomment1TextView);

                                // Layout: author, full-width colon, the two-character '||' badge
                                // slot, space, 回复, space, target, full-width colon, space,
                                // message. For author Ann, target Bob and message hi the string is
                                // 'Ann：|| 回复 Bob： hi', 17 chars long; '：' and each label character
                                // count as one char each.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                // Author name plus its colon, [0, 4) in the example, opens the
                                // author's personal center when tapped.
                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Target span starts after '|| 回复 ' and ends after the target's
                                // colon and the following space: [10, 15) in the example, covering
                                // 'Bob： '.
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Label span [6, 10) covers ' 回复 ' between the badge and the
                                // target, so that stretch gets the muted color and is not
                                // clickable.
                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：" + "||").length(), (recommentNickNameTopFrom + "：" + "|| 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Reply span runs from 15 to 17 in the example; tapping the
                                // message text broadcasts a direct reply to this reply instead of
                                // opening a profile.
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // the "||" placeholder is drawn as the original-poster badge
                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Spans only respond to taps once a LinkMovementMethod is
                                // installed on the TextView; without it the name and message spans
                                // would be drawn but inert.
                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopTo)) {
                                // The reply author is not the post author but the target is, so
                                // the badge follows the target's name instead of the author's.
                                Logger.LOG(TAG, ">>>>>>++++++楼主在右侧回复者>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Layout differs from the left-badge case: a space follows the
                                // author's colon and the badge sits after the target's colon. Ann,
                                // Bob and hi give 'Ann： 回复 Bob：|| hi', also 17 chars.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom);

                                // Author span [0, 4) as before; the space after the colon lies
                                // outside it.
                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Target span ends right after the target's colon, [8, 12) in the
                                // example, so the badge at [12, 14) stays outside the clickable
                                // range.
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： " + "回复 ").length(),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Label span [4, 8) covers ' 回复 ', from just after the author's
                                // colon to the start of the target's name.
                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： " + "回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Reply span starts after '：|| ', at 15 in the example, and ends
                                // at 17.
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| ").length(),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Badge replaces the two characters [12, 14). Every offset is
                                // computed from the same prefix strings used in the text, so
                                // editing one piece without the matching offsets shifts every
                                // span.
                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else {
                                // Neither side is the post author: no badge and no '||' slot, so
                                // the string is two characters shorter than the left-badge form.
                                Logger.LOG(TAG, ">>>>>>++++++回复者没有楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Ann, Bob and hi give 'Ann： 回复 Bob： hi' (15 chars): author [0,
                                // 4), label [4, 8), target [8, 13), message [13, 15).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： 回复 ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // The label span keeps ' 回复 ' in the muted color, while both name
                                // spans draw in the red link color from
                                // commentUserNameClickableSpan.
                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname error>>>>>>");
                        }


                    } else {
                        // No usable target: no 回复 label appears, only author, an optional badge
                        // and the message.
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==null>>>>>>");

                        // Here the post author is matched by user id instead of nickname, so a
                        // missing post, post author or author id means this branch only logs and
                        // row 1 gets no text.
                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id !=null>>>>>>");

                            String quanziHuatiMessageOriginPosterUserId = quanziHuatiMessage.getUserinfo().get_id();
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserId ==" + quanziHuatiMessageOriginPosterUserId);

                            // Case-insensitive comparison of the post author's id with the reply
                            // author's id; a match puts the badge after the reply author's name.
                            if (quanziHuatiMessageOriginPosterUserId != null && quanziHuatiMessageOriginPosterUserId.equalsIgnoreCase(recommentUserIdTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Ann and hi give 'Ann：|| hi' (9 chars): author [0, 4), badge [4,
                                // 6), message [7, 9); the space at 6 belongs to no span.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom);

                                // Only the author name is clickable as a profile link; there is no
                                // target span in this form.
                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Badge over [4, 6), directly after the author's colon.
                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                // Reply author is not the post author: no badge slot is inserted.
                                Logger.LOG(TAG, ">>>>>>++++++当前非楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Ann and hi give 'Ann：hi' (6 chars): author [0, 4), message [4,
                                // 6). No space separates colon and message in this form.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // The message span starts right at the end of the author span, so
                                // the two clickable ranges touch without overlapping.
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：").length(),
                                        (recommentNickNameTopFrom + "：" + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id ==null>>>>>>");
                        }

                    }

                } else if (allcount == 2 && recommentMessageList.length == 2) {
                    // Two replies in total and two in the array: row 1 is filled from reply 0 and
                    // row 2 from reply 1, each with the same five-way choice of text as the
                    // single-reply case, and the more label stays hidden.
                    Logger.LOG(TAG, ">>>>>>++++++allcount ==2 ++++++>>>>>>");

                    holder.recomment1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.recomment2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.recommentMoreTextView.setVisibility(View.GONE);

                    // Reply 0 goes through the same steps as in the single-reply branch and writes
                    // to recomment1TextView; its userinfo must again be non-null.
                    UserInfo recommentUserInfoTopFrom = recommentMessageList[0].getUserinfo();
                    final String recommentIdTopFrom = recommentMessageList[0].get_id();
                    String recommentUserIdTopFrom = recommentUserInfoTopFrom.get_id();
                    String recommentNickNameTopFrom = recommentUserInfoTopFrom.getNickname();
                    String recommentTextTopFrom = recommentMessageList[0].getText();
                    RecommentMessage recommentMessageTopTo = recommentMessageList[0].getRecomment();

                    Logger.LOG(TAG, ">>>>>>++++++recommentIdTopFrom ==" + recommentIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentUserIdTopFrom ==" + recommentUserIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentNickNameTopFrom ==" + recommentNickNameTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentTextTopFrom ==" + recommentTextTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==" + recommentMessageTopTo);

                    // Two-name form for row 1, decided by the same target checks as the
                    // single-reply branch.
                    if (recommentMessageTopTo != null && recommentMessageTopTo.getUserinfo() != null && recommentMessageTopTo.getUserinfo().getNickname() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo !=null>>>>>>");

                        String recommentNickNameTopTo = recommentMessageTopTo.getUserinfo().getNickname();
                        String recommentUserIdTopTo = recommentMessageTopTo.getUserinfo().get_id();

                        // Row 1 depends on the post author's nickname being available; when it is
                        // not, only a log line is written for this row.
                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null) {
                            String quanziHuatiMessageOriginPosterUserNickname = quanziHuatiMessage.getUserinfo().getNickname();

                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname ==" + quanziHuatiMessageOriginPosterUserNickname);

                            // Nicknames compare case-insensitively, so an author shown as 'ann'
                            // still counts as the post author whose nickname is 'Ann'.
                            if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在左侧回复者>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Same text and offsets as the single-reply left-badge case; Ann,
                                // Bob and hi again give author [0, 4), badge [4, 6), label [6,
                                // 10), target [10, 15), message [15, 17).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：" + "||").length(), (recommentNickNameTopFrom + "：" + "|| 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopTo)) {
                                // Badge after the target because the target's nickname matches the
                                // post author's.
                                Logger.LOG(TAG, ">>>>>>++++++楼主在右侧回复者>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Written as one literal '： 回复 ' rather than '： ' + '回复 ', but
                                // both are the same five characters, so the offsets below match
                                // the single-reply right-badge case.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： 回复 ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else {
                                // No badge on either name in row 1.
                                Logger.LOG(TAG, ">>>>>>++++++回复者没有楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Same 15-char shape as before: Ann, Bob and hi give target [8,
                                // 13) and message [13, 15).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： 回复 ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname error>>>>>>");
                        }


                    } else {
                        // Row 1 without a target; the post author is matched by id.
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==null>>>>>>");

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id !=null>>>>>>");

                            String quanziHuatiMessageOriginPosterUserId = quanziHuatiMessage.getUserinfo().get_id();
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserId ==" + quanziHuatiMessageOriginPosterUserId);

                            // An id match inserts the badge slot after the author's name; any
                            // other id, including a differing case-insensitive string, gives the
                            // plain form.
                            if (quanziHuatiMessageOriginPosterUserId != null && quanziHuatiMessageOriginPosterUserId.equalsIgnoreCase(recommentUserIdTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Ann：|| hi': the message span starts at 7, one past the badge
                                // and its space.
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Ann：hi': message [4, 6).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：").length(),
                                        (recommentNickNameTopFrom + "：" + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id ==null>>>>>>");
                        }
                    }


                    // Reply 1 fills row 2 independently of row 1: its own author, target and badge
                    // checks, with recomment2TextView as the output. Its userinfo must be non-null
                    // as well.
                    UserInfo recommentUserInfoBottomFrom = recommentMessageList[1].getUserinfo();
                    final String recommentIdBottomFrom = recommentMessageList[1].get_id();
                    String recommentUserIdBottomFrom = recommentUserInfoBottomFrom.get_id();
                    String recommentNickNameBottomFrom = recommentUserInfoBottomFrom.getNickname();
                    String recommentTextBottomFrom = recommentMessageList[1].getText();
                    RecommentMessage recommentMessageBottomTo = recommentMessageList[1].getRecomment();

                    Logger.LOG(TAG, ">>>>>>++++++recommentIdBottomFrom ==" + recommentIdBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentUserIdBottomFrom ==" + recommentUserIdBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentNickNameBottomFrom ==" + recommentNickNameBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentTextBottomFrom ==" + recommentTextBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo ==" + recommentMessageBottomTo);


                    // Two-name form for row 2; the offset formulas match row 1, built from the
                    // Bottom strings.
                    if (recommentMessageBottomTo != null && recommentMessageBottomTo.getUserinfo() != null && recommentMessageBottomTo.getUserinfo().getNickname() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo !=null>>>>>>");

                        String recommentNickNameBottomTo = recommentMessageBottomTo.getUserinfo().getNickname();
                        String recommentUserIdBottomTo = recommentMessageBottomTo.getUserinfo().get_id();

                        // As for row 1, a missing post author nickname means row 2 receives no
                        // text here.
                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null) {
                            String quanziHuatiMessageOriginPosterUserNickname = quanziHuatiMessage.getUserinfo().getNickname();

                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname ==" + quanziHuatiMessageOriginPosterUserNickname);

                            // Badge after reply 1's author because that author's nickname matches
                            // the post author's.
                            if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameBottomFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在左侧回复者>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // For author Cy replying to Ann with ok: 'Cy：|| 回复 Ann： ok',
                                // author [0, 3), badge [3, 5), label [5, 9), target [9, 14),
                                // message [14, 16).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：" + "||").length(), (recommentNickNameBottomFrom + "：" + "|| 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The reply span carries _id as the parent comment plus reply 1's
                                // id, nickname and user id, so a tap on row 2 answers reply 1, not
                                // reply 0.
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameBottomTo)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在右侧回复者>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // Cy replying to Ann with ok gives 'Cy： 回复 Ann：|| ok': author [0,
                                // 3), label [3, 7), target [7, 11), badge [11, 13), message [14,
                                // 16).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "： " + "回复 ").length(),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "： " + "回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| ").length(),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Badge offsets [11, 13) in the example, right after the target's
                                // colon.
                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：").length(), (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else {
                                // Row 2 with no badge on either name.
                                Logger.LOG(TAG, ">>>>>>++++++回复者没有楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Cy： 回复 Ann： ok' (14 chars): author [0, 3), label [3, 7), target
                                // [7, 12), message [12, 14).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "： 回复 ").length(),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname error>>>>>>");
                        }


                    } else {
                        // Row 2 without a target: author, a badge if reply 1's author id equals
                        // the post author's id, then the message.
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo ==null>>>>>>");

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id !=null>>>>>>");

                            String quanziHuatiMessageOriginPosterUserId = quanziHuatiMessage.getUserinfo().get_id();
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserId ==" + quanziHuatiMessageOriginPosterUserId);

                            // Case-insensitive id match for reply 1's author.
                            if (quanziHuatiMessageOriginPosterUserId != null && quanziHuatiMessageOriginPosterUserId.equalsIgnoreCase(recommentUserIdBottomFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Cy：|| ok': author [0, 3), badge [3, 5), message [6, 8).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + "|| " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：" + "|| ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Cy：ok': author [0, 3), message [3, 5).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：").length(),
                                        (recommentNickNameBottomFrom + "：" + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id ==null>>>>>>");
                        }
                    }


                } else if (allcount > 2 && recommentMessageList.length == 2) {
                    // More replies exist than the two previewed, so both rows and the more label
                    // show. allcount 3 with a three-element array matches none of the shapes and
                    // is hidden instead.
                    Logger.LOG(TAG, ">>>>>>++++++allcount >2 ++++++>>>>>>");

                    holder.recomment1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.recomment2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.recommentMoreTextView.setVisibility(View.VISIBLE);

                    // Row 1 in the overflow case is built the same way as in the two-reply branch.
                    UserInfo recommentUserInfoTopFrom = recommentMessageList[0].getUserinfo();
                    final String recommentIdTopFrom = recommentMessageList[0].get_id();
                    String recommentUserIdTopFrom = recommentUserInfoTopFrom.get_id();
                    String recommentNickNameTopFrom = recommentUserInfoTopFrom.getNickname();
                    String recommentTextTopFrom = recommentMessageList[0].getText();
                    RecommentMessage recommentMessageTopTo = recommentMessageList[0].getRecomment();

                    Logger.LOG(TAG, ">>>>>>++++++recommentIdTopFrom ==" + recommentIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentUserIdTopFrom ==" + recommentUserIdTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentNickNameTopFrom ==" + recommentNickNameTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentTextTopFrom ==" + recommentTextTopFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==" + recommentMessageTopTo);

                    // Two-name form for row 1 of the overflow case.
                    if (recommentMessageTopTo != null && recommentMessageTopTo.getUserinfo() != null && recommentMessageTopTo.getUserinfo().getNickname() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo !=null>>>>>>");

                        String recommentNickNameTopTo = recommentMessageTopTo.getUserinfo().getNickname();
                        String recommentUserIdTopTo = recommentMessageTopTo.getUserinfo().get_id();

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null) {
                            String quanziHuatiMessageOriginPosterUserNickname = quanziHuatiMessage.getUserinfo().getNickname();

                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname ==" + quanziHuatiMessageOriginPosterUserNickname);

                            // Left badge when reply 0's author nickname matches the post author's.
                            if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在左侧回复者>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // Lee replying to Mo with yes gives 'Lee：|| 回复 Mo： yes': author
                                // [0, 4), badge [4, 6), label [6, 10), target [10, 14), message
                                // [14, 17).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：" + "||").length(), (recommentNickNameTopFrom + "：" + "|| 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameTopTo)) {
                                // Right badge when reply 0's target is the post author.
                                Logger.LOG(TAG, ">>>>>>++++++楼主在右侧回复者>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Lee： 回复 Mo：|| yes': author [0, 4), label [4, 8), target [8,
                                // 11), badge [11, 13), message [14, 17).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： " + "回复 ").length(),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： " + "回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| ").length(),
                                        (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：").length(), (recommentNickNameTopFrom + "： " + "回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "：||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else {
                                // Neither name is the post author's, so no badge.
                                Logger.LOG(TAG, ">>>>>>++++++回复者没有楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Lee： 回复 Mo： yes': target [8, 12), message [12, 15).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdTopTo),
                                        (recommentNickNameTopFrom + "： 回复 ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameTopFrom + "： 回复 " + recommentMessageTopTo.getUserinfo().getNickname() + "： " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname error>>>>>>");
                        }


                    } else {
                        // Row 1 without a target; post author matched by id.
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageTopTo ==null>>>>>>");

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id !=null>>>>>>");

                            String quanziHuatiMessageOriginPosterUserId = quanziHuatiMessage.getUserinfo().get_id();
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserId ==" + quanziHuatiMessageOriginPosterUserId);

                            // Id match gives the badge form, any other id the plain form.
                            if (quanziHuatiMessageOriginPosterUserId != null && quanziHuatiMessageOriginPosterUserId.equalsIgnoreCase(recommentUserIdTopFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Lee：|| yes': badge [4, 6), message [7, 10).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：" + "|| ").length(),
                                        (recommentNickNameTopFrom + "：" + "|| " + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameTopFrom + "：").length(), (recommentNickNameTopFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非楼主>>>>>>");

                                avoidHintColor(holder.recomment1TextView);

                                // 'Lee：yes': author [0, 4), message [4, 7).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameTopFrom + "：" + recommentTextTopFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdTopFrom), 0, (recommentNickNameTopFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdTopFrom, recommentNickNameTopFrom, recommentUserIdTopFrom),
                                        (recommentNickNameTopFrom + "：").length(),
                                        (recommentNickNameTopFrom + "：" + recommentTextTopFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment1TextView.setText(builder);
                                holder.recomment1TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id ==null>>>>>>");
                        }

                    }


                    // Row 2 of the overflow case, built from reply 1 exactly as in the two-reply
                    // branch; reply 1's userinfo must be non-null.
                    UserInfo recommentUserInfoBottomFrom = recommentMessageList[1].getUserinfo();
                    final String recommentIdBottomFrom = recommentMessageList[1].get_id();
                    String recommentUserIdBottomFrom = recommentUserInfoBottomFrom.get_id();
                    String recommentNickNameBottomFrom = recommentUserInfoBottomFrom.getNickname();
                    String recommentTextBottomFrom = recommentMessageList[1].getText();
                    RecommentMessage recommentMessageBottomTo = recommentMessageList[1].getRecomment();

                    Logger.LOG(TAG, ">>>>>>++++++recommentIdBottomFrom ==" + recommentIdBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentUserIdBottomFrom ==" + recommentUserIdBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentNickNameBottomFrom ==" + recommentNickNameBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentTextBottomFrom ==" + recommentTextBottomFrom);
                    Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo ==" + recommentMessageBottomTo);


                    // Two-name form for row 2.
                    if (recommentMessageBottomTo != null && recommentMessageBottomTo.getUserinfo() != null && recommentMessageBottomTo.getUserinfo().getNickname() != null) {
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo !=null>>>>>>");

                        String recommentNickNameBottomTo = recommentMessageBottomTo.getUserinfo().getNickname();
                        String recommentUserIdBottomTo = recommentMessageBottomTo.getUserinfo().get_id();

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null) {
                            String quanziHuatiMessageOriginPosterUserNickname = quanziHuatiMessage.getUserinfo().getNickname();

                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname ==" + quanziHuatiMessageOriginPosterUserNickname);

                            // Left badge when reply 1's author nickname matches the post author's.
                            if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameBottomFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在左侧回复者>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // Jo replying to Kai with ok gives 'Jo：|| 回复 Kai： ok': author [0,
                                // 3), badge [3, 5), label [5, 9), target [9, 14), message [14,
                                // 16).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：" + "||").length(), (recommentNickNameBottomFrom + "：" + "|| 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Reply 1's id, nickname and user id go into this span, with _id
                                // as the parent comment.
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else if (quanziHuatiMessageOriginPosterUserNickname != null && quanziHuatiMessageOriginPosterUserNickname.equalsIgnoreCase(recommentNickNameBottomTo)) {
                                Logger.LOG(TAG, ">>>>>>++++++楼主在右侧回复者>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Jo： 回复 Kai：|| ok': label [3, 7), target [7, 11), badge [11,
                                // 13), message [14, 16).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "： " + "回复 ").length(),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "： " + "回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| ").length(),
                                        (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：|| " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：").length(), (recommentNickNameBottomFrom + "： " + "回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "：||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());

                            } else {
                                // No badge for row 2.
                                Logger.LOG(TAG, ">>>>>>++++++回复者没有楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Jo： 回复 Kai： ok': target [7, 12), message [12, 14).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserNameClickableSpan(
                                                recommentUserIdBottomTo),
                                        (recommentNickNameBottomFrom + "： 回复 ").length(),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentStyleSpan(android.graphics.Typeface.NORMAL), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "： 回复 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： ").length(),
                                        (recommentNickNameBottomFrom + "： 回复 " + recommentMessageBottomTo.getUserinfo().getNickname() + "： " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserNickname error>>>>>>");
                        }


                    } else {
                        // Row 2 without a target; post author matched by id.
                        Logger.LOG(TAG, ">>>>>>++++++recommentMessageBottomTo ==null>>>>>>");

                        if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id !=null>>>>>>");

                            String quanziHuatiMessageOriginPosterUserId = quanziHuatiMessage.getUserinfo().get_id();
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageOriginPosterUserId ==" + quanziHuatiMessageOriginPosterUserId);

                            // Case-insensitive id comparison for reply 1's author.
                            if (quanziHuatiMessageOriginPosterUserId != null && quanziHuatiMessageOriginPosterUserId.equalsIgnoreCase(recommentUserIdBottomFrom)) {
                                Logger.LOG(TAG, ">>>>>>++++++当前楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Jo：|| ok': author [0, 3), badge [3, 5), message [6, 8).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + "|| " + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：" + "|| ").length(),
                                        (recommentNickNameBottomFrom + "：" + "|| " + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ImageSpan(context, R.drawable.idol_quanzi_huati_origin_poster), (recommentNickNameBottomFrom + "：").length(), (recommentNickNameBottomFrom + "：" + "||").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++当前非楼主>>>>>>");

                                avoidHintColor(holder.recomment2TextView);

                                // 'Jo：ok': author [0, 3), message [3, 5).
                                SpannableStringBuilder builder = new SpannableStringBuilder(recommentNickNameBottomFrom + "：" + recommentTextBottomFrom);

                                builder.setSpan(new commentUserNameClickableSpan(recommentUserIdBottomFrom), 0, (recommentNickNameBottomFrom + "：").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new commentUserReplyClickableSpan(_id, recommentIdBottomFrom, recommentNickNameBottomFrom, recommentUserIdBottomFrom),
                                        (recommentNickNameBottomFrom + "：").length(),
                                        (recommentNickNameBottomFrom + "：" + recommentTextBottomFrom).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                holder.recomment2TextView.setText(builder);
                                holder.recomment2TextView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getAuthor.get_id ==null>>>>>>");
                        }
                    }

                    // Number of replies not previewed: allcount 7 puts 5 into the label. This
                    // branch is the only one that shows the label, so it is the only one that sets
                    // its text.
                    holder.recommentMoreTextView.setText("查看更多" + (allcount - 2) + "条回复...");

                } else {
                    // Any other combination, e.g. allcount 3 with one reply in the array or
                    // allcount 1 with two, hides both rows and the label while the reply container
                    // stays visible.
                    Logger.LOG(TAG, ">>>>>>++++++allcount error ++++++>>>>>>");

                    holder.recomment1RelativeLayout.setVisibility(View.GONE);
                    holder.recomment2RelativeLayout.setVisibility(View.GONE);
                    holder.recommentMoreTextView.setVisibility(View.GONE);
                }

            } else {
                // The outer check already rejected a null list, so only an empty array lands here.
                Logger.LOG(TAG, ">>>>>>++++++recommentMessageList error ++++++>>>>>>");

                holder.recomment1RelativeLayout.setVisibility(View.GONE);
                holder.recomment2RelativeLayout.setVisibility(View.GONE);
                holder.recommentMoreTextView.setVisibility(View.GONE);

            }

        } else {
            // No preview data: hiding the container also hides both rows and the label, whatever
            // their own visibility was.
            Logger.LOG(TAG, ">>>>>>++++++quanziGetNewQuanziHuatirecommentListResponse ==null>>>>>>");

            holder.recommentRelativeLayout.setVisibility(View.GONE);
        }

        // The row container listeners only log, but registering them makes the containers
        // clickable, so a tap on a row's background is consumed there instead of reaching the root
        // reply listener.
        holder.recomment1RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++recomment1RelativeLayout onClick>>>>>>");
            }
        });

        holder.recomment2RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++recomment2RelativeLayout onClick>>>>>>");
            }
        });

        // Opens the full reply thread for this comment.
        holder.recommentMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++recommentMoreTextView onClick>>>>>>");
                // The parent post's id is read into the extras, so without a post the tap only
                // logs.
                if (quanziHuatiMessage != null) {
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");

                    Intent intent = new Intent();
                    // Explicit target activity class; no intent action is involved.
                    intent.setClass(context, MainQuanziHuatisocialDetailReply.class);

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // from and qzid are fixed values passed as written; messageid and commentid
                    // identify the parent post and this comment.
                    bundle.putInt("from", 17011);
                    bundle.putString("qzid", "7697741ff7a117199198b46ab");
                    bundle.putString("messageid", quanziHuatiMessage.get_id());
                    bundle.putString("commentid", _id);
                    // The star info and item objects are passed as Parcelable extras, along with
                    // the floor and the social type string taken from type.
                    bundle.putParcelable("starInfoListItem", starInfoListItem);
                    bundle.putInt("userFloor", userFloor);
                    bundle.putString("socialType", type);
                    bundle.putParcelable("item", item);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
                }
            }
        });

        // The header is delegated to IdolUserLogoview with the application context, the comment
        // author, the parent post, the comment time, sysTime, the floor and isLoad; the final 6 is
        // passed as written.
        IdolUserLogoview idolUserLogoview = holder.idolUserLogoview;
        Context context1 = IdolApplication.getContext();
        idolUserLogoview.initViewData(context1, userinfo, quanziHuatiMessage, public_time, sysTime, userFloor, isLoad, 6);

        // The body is hidden when the text is null, empty, or equals "null" ignoring case, so that
        // four-letter word is never displayed as a comment body.
        if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>++++++text !=null>>>>>>");

            holder.quanziHuatiDescriptionTextView.setText(text);
            holder.quanziHuatiDescriptionTextView.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++text ==null>>>>>>");

            holder.quanziHuatiDescriptionTextView.setVisibility(View.GONE);
        }

        // Photos take two passes: the switch sets container visibility from the image count, then
        // each of the ten slots below loads or defaults on its own.
        if (images != null) {
            Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");

            int imageLength = images.length;

            Logger.LOG(TAG, ">>>>>>+++++++imageLength ==" + imageLength);

            // Case N shows containers 1..N with the placeholder visible and the real view gone,
            // and hides containers N+1..10. Example: 3 images show slots 1 to 3 and hide 4 to 10.
            switch (imageLength) {
                // No images: all ten containers hidden.
                case 0:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_0>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;
                // One image: only slot 1, starting on its placeholder until the loader reports a
                // bitmap.
                case 1:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_1>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;
                case 2:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_2>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 3:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_3>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 4:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_4>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 5:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_5>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 6:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_6>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);
                    break;

                case 7:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_7>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 8:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_8>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);
                    break;

                case 9:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_9>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto9PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto9ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);

                    break;

                case 10:
                    Logger.LOG(TAG, ">>>>>>++++++quanzi_huati_message_comment_image_10>>>>>>");

                    holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto9PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto9ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto10PreImageView.setVisibility(View.VISIBLE);
                    holder.quanziHuatiPhoto10ImageView.setVisibility(View.GONE);
                    break;

                // More than ten images: only the real image views are hidden; container and
                // placeholder visibility stay as an earlier bind left them, and the slot code
                // below loads the first ten entries.
                default:
                    holder.quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto9ImageView.setVisibility(View.GONE);
                    holder.quanziHuatiPhoto10ImageView.setVisibility(View.GONE);
                    break;
            }

        } else {
            // A null array hides all containers, the same visible result as zero images.
            Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");

            holder.quanziHuatiPhoto1RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto2RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto3RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto4RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto5RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto6RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto7RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto8RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto9RelativeLayout.setVisibility(View.GONE);
            holder.quanziHuatiPhoto10RelativeLayout.setVisibility(View.GONE);
        }


        // image_0; status 1 = default, 2 = cached, 3 = loaded, 4 = load failed
        if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null && images[0].getImg_url().getMiddle_pic() != null) {
            // Slot 1 loads only when entry 0 and its middle_pic URL exist; any missing link in
            // that chain takes the else path that shows the default drawable.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[0].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            // The factory gets width 240 × density, the caller's height and
            // idol_photo_loading_default_black40 as the loading image; the same drawable is set as
            // the error image next. Example: density 3.0 gives width 720.
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            // Tag for this URL, built with the convert context.
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            // 10084 is passed to the tag's scale type as written.
            imageTag.setImageScaleType(10084);
            // load below receives only the view, so the URL reaches the loader through this tag;
            // it must be set first, and the callback casts the tag back to ImageTag.
            holder.quanziHuatiPhoto1ImageView.setTag(imageTag);

            // isLoad is forwarded unchanged; the listener maps the loader's status codes onto this
            // slot's placeholder and real view.
            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto1ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    // The tag is read back here only to log its URL.
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    // Status 1 and status 4 size the placeholder to the photo's aspect ratio and
                    // keep it showing; without size metadata for the entry they change nothing,
                    // and the switch's visibility stays.
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        if (images != null && images.length > 0 && images[0].getSize() != null && images[0].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[0].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[0].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            // Width is fixed at 240 × density and height follows the photo ratio.
                            // Example: density 2.0 and a 1000 × 750 photo give sWidth 480 and
                            // sHeight (int)(480 × 0.75) = 360. A zero photoWidth makes the ratio
                            // infinite or NaN, and the int cast then yields Integer.MAX_VALUE or
                            // 0.
                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            // Edits the placeholder's existing LayoutParams and reassigns them;
                            // setLayoutParams requests a new layout so the size takes effect.
                            ViewGroup.LayoutParams param = quanziHuatiPhoto1PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto1PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        // Status 2 or 3 means the real view holds a bitmap, so the placeholder is
                        // hidden and the real view shown.
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto1PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto1ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto1PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto1ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        // Status 4 is handled like status 1: placeholder resized to the photo
                        // ratio and shown, real view hidden.
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[0].getSize() != null && images[0].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[0].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[0].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto1PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto1PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto1PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto1ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // No URL for slot 1: the default drawable is put into the real view and shown. When
            // the slot lies beyond the image count its container is already hidden by the switch,
            // so this shows only for entries whose URL is missing.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto1ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto1PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto1ImageView.setVisibility(View.VISIBLE);
        }

        // image_1
        if (images != null && images.length > 1 && images[1] != null && images[1].getImg_url() != null && images[1].getImg_url().getMiddle_pic() != null) {
            // Slot 2 follows slot 1 with index 1 and the quanziHuatiPhoto2 views; the outer
            // images.length > 1 test is what keeps images[1] in range.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[1].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 2's real view, read back in its own callback.
            holder.quanziHuatiPhoto2ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto2ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // The outer test already guaranteed images[1] exists, and a Java array's
                        // length cannot change, so indexing here stays in range when the callback
                        // runs later.
                        if (images != null && images.length > 0 && images[1].getSize() != null && images[1].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[1].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[1].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            // Same sizing as slot 1. Example: density 1.5 and a 600 × 900 portrait
                            // give sWidth 360 and sHeight (int)(360 × 1.5) = 540.
                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto2PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto2PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto2PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto2ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto2PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto2ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[1].getSize() != null && images[1].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[1].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[1].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto2PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto2PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto2PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto2ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable in slot 2's real view when entry 1 or its URL is missing.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto2ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto2PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto2ImageView.setVisibility(View.VISIBLE);
        }


        // image_2
        if (images != null && images.length > 2 && images[2] != null && images[2].getImg_url() != null && images[2].getImg_url().getMiddle_pic() != null) {
            // Slot 3, index 2, quanziHuatiPhoto3 views; loads only when images holds at least
            // three entries and entry 2 has a middle_pic URL.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[2].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 3's real view before load.
            holder.quanziHuatiPhoto3ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto3ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Size metadata of entry 2 drives the placeholder's shape; the outer
                        // length test keeps index 2 valid.
                        if (images != null && images.length > 0 && images[2].getSize() != null && images[2].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[2].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[2].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            // Example: density 2.75 and an 800 × 800 square give sWidth 660 and
                            // sHeight 660.
                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto3PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto3PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto3PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto3ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto3PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto3ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[2].getSize() != null && images[2].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[2].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[2].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto3PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto3PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto3PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto3ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 3 when entry 2 or its URL is missing.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto3ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto3PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto3ImageView.setVisibility(View.VISIBLE);
        }

        // image_3
        if (images != null && images.length > 3 && images[3] != null && images[3].getImg_url() != null && images[3].getImg_url().getMiddle_pic() != null) {
            // Slot 4, index 3, quanziHuatiPhoto4 views; needs at least four entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[3].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 4's real view before load.
            holder.quanziHuatiPhoto4ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto4ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Entry 3's size metadata is required for resizing; without it the
                        // placeholder keeps its current size.
                        if (images != null && images.length > 0 && images[3].getSize() != null && images[3].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[3].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[3].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            // Example: density 2.0 and a 1200 × 400 panorama give sWidth 480 and
                            // sHeight (int)(480 × 0.33333334) = 160.
                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto4PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto4PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto4PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto4ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto4PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto4ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[3].getSize() != null && images[3].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[3].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[3].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto4PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto4PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto4PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto4ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 4.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto4ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto4PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto4ImageView.setVisibility(View.VISIBLE);
        }

        // image_4
        if (images != null && images.length > 4 && images[4] != null && images[4].getImg_url() != null && images[4].getImg_url().getMiddle_pic() != null) {
            // Slot 5, index 4, quanziHuatiPhoto5 views; needs at least five entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[4].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 5's real view before load.
            holder.quanziHuatiPhoto5ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto5ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 4's middle_pic size.
                        if (images != null && images.length > 0 && images[4].getSize() != null && images[4].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[4].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[4].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            // Example: density 1.0 and a 300 × 1000 photo give sWidth 240 and
                            // sHeight (int)(240 × 3.3333333) = 800; tall photos give tall
                            // placeholders since no height cap is applied.
                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto5PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto5PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto5PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto5ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto5PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto5ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[4].getSize() != null && images[4].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[4].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[4].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto5PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto5PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto5PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto5ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 5.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto5ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto5PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto5ImageView.setVisibility(View.VISIBLE);
        }

        // image_5
        if (images != null && images.length > 5 && images[5] != null && images[5].getImg_url() != null && images[5].getImg_url().getMiddle_pic() != null) {
            // Slot 6, index 5, quanziHuatiPhoto6 views; needs at least six entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[5].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 6's real view before load.
            holder.quanziHuatiPhoto6ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto6ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 5's middle_pic size, same formula as slot 1.
                        if (images != null && images.length > 0 && images[5].getSize() != null && images[5].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[5].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[5].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto6PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto6PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto6PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto6ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto6PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto6ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[5].getSize() != null && images[5].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[5].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[5].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto6PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto6PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto6PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto6ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 6.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto6ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto6PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto6ImageView.setVisibility(View.VISIBLE);
        }

        // image_6
        if (images != null && images.length > 6 && images[6] != null && images[6].getImg_url() != null && images[6].getImg_url().getMiddle_pic() != null) {
            // Slot 7, index 6, quanziHuatiPhoto7 views; needs at least seven entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[6].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 7's real view before load.
            holder.quanziHuatiPhoto7ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto7ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 6's middle_pic size.
                        if (images != null && images.length > 0 && images[6].getSize() != null && images[6].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[6].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[6].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto7PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto7PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto7PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto7ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto7PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto7ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[6].getSize() != null && images[6].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[6].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[6].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto7PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto7PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto7PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto7ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 7.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto7ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto7PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto7ImageView.setVisibility(View.VISIBLE);
        }

        // image_7
        if (images != null && images.length > 7 && images[7] != null && images[7].getImg_url() != null && images[7].getImg_url().getMiddle_pic() != null) {
            // Slot 8, index 7, quanziHuatiPhoto8 views; needs at least eight entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[7].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 8's real view before load.
            holder.quanziHuatiPhoto8ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto8ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 7's middle_pic size.
                        if (images != null && images.length > 0 && images[7].getSize() != null && images[7].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[7].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[7].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto8PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto8PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto8PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto8PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto8ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto8PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto8ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[7].getSize() != null && images[7].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[7].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[7].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto8PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto8PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto8PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto8ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 8.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto8ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto8PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto8ImageView.setVisibility(View.VISIBLE);
        }


        // image_8
        if (images != null && images.length > 8 && images[8] != null && images[8].getImg_url() != null && images[8].getImg_url().getMiddle_pic() != null) {
            // Slot 9, index 8, quanziHuatiPhoto9 views; needs at least nine entries.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[8].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (density * 240), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            // Tag on slot 9's real view before load.
            holder.quanziHuatiPhoto9ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto9ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 8's middle_pic size.
                        if (images != null && images.length > 0 && images[8].getSize() != null && images[8].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[8].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[8].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto9PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto9PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto9PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto9ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto9PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto9ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto9PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto9ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[8].getSize() != null && images[8].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[8].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[8].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto9PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto9PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto9PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto9ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 9.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto9ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto9PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto9ImageView.setVisibility(View.VISIBLE);
        }


        // image_9
        if (images != null && images.length > 9 && images[9] != null && images[9].getImg_url() != null && images[9].getImg_url().getMiddle_pic() != null) {
            // Slot 10, index 9, quanziHuatiPhoto10 views; the last slot, so an eleventh or later
            // entry is never loaded.
            Logger.LOG(TAG, ">>>>>>++++++images != null>>>>>>");

            String image_url = images[9].getImg_url().getMiddle_pic();

            Logger.LOG(TAG, ">>>>>>++++++image_url ==" + image_url);
            // 240 * density here equals density * 240 in the other slots; the factory gets the
            // same width.
            ImageTagFactory imageTagfactory = ImageTagFactory.newInstance((int) (240 * density), height, R.drawable.idol_photo_loading_default_black40);
            imageTagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagfactory.build(image_url, context);
            imageTag.setImageScaleType(10084);
            holder.quanziHuatiPhoto10ImageView.setTag(imageTag);

            IdolApplication.getImageLoader().getLoader().load(holder.quanziHuatiPhoto10ImageView, isLoad, new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int bitmapStatus) {
                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                    if (bitmapStatus == 1) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        // Resizing uses entry 9's middle_pic size.
                        if (images != null && images.length > 0 && images[9].getSize() != null && images[9].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[9].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[9].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto10PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto10PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto10PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto10ImageView.setVisibility(View.GONE);
                        }
                    } else if (bitmapStatus == 2) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        quanziHuatiPhoto10PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto10ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 3) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        quanziHuatiPhoto10PreImageView.setVisibility(View.GONE);
                        quanziHuatiPhoto10ImageView.setVisibility(View.VISIBLE);
                    } else if (bitmapStatus == 4) {
                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        if (images != null && images.length > 0 && images[9].getSize() != null && images[9].getSize().getMiddle_pic() != null) {
                            int photoWidth = images[9].getSize().getMiddle_pic().getWidth();
                            int photoHeight = images[9].getSize().getMiddle_pic().getHeight();

                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

                            int sWidth = (int) (240 * density);
                            int sHeight = (int) (sWidth * (photoHeight * 1.0f / photoWidth));

                            Logger.LOG(TAG, ">>>>>>++++++sWidth ==" + photoWidth);
                            Logger.LOG(TAG, ">>>>>>++++++sHeight ==" + photoHeight);
                            Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + sWidth);
                            Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + sHeight);

                            ViewGroup.LayoutParams param = quanziHuatiPhoto10PreImageView.getLayoutParams();
                            param.width = sWidth;
                            param.height = sHeight;
                            quanziHuatiPhoto10PreImageView.setLayoutParams(param);
                            quanziHuatiPhoto10PreImageView.setVisibility(View.VISIBLE);
                            quanziHuatiPhoto10ImageView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");

            // Default drawable for slot 10.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.quanziHuatiPhoto10ImageView), R.drawable.idol_photo_loading_default_black40);
            quanziHuatiPhoto10PreImageView.setVisibility(View.GONE);
            quanziHuatiPhoto10ImageView.setVisibility(View.VISIBLE);
        }

        // Gallery taps pass the full images array; slot 1 uses the one-argument
        // jumpToImageGallery, and slots 2 to 10 pass their zero-based index. The listener is set
        // whether or not the slot has a photo.
        holder.quanziHuatiPhoto1ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto1ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images);
            }
        });

        // Index 1 opens the gallery on the second image.
        holder.quanziHuatiPhoto2ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto2ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 1);
            }
        });

        // Index 2, the third image.
        holder.quanziHuatiPhoto3ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto3ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 2);
            }
        });

        // Index 3, the fourth image.
        holder.quanziHuatiPhoto4ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto4ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 3);
            }
        });

        // Index 4, the fifth image.
        holder.quanziHuatiPhoto5ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto5ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 4);
            }
        });

        // Index 5, the sixth image.
        holder.quanziHuatiPhoto6ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto6ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 5);
            }
        });

        // Index 6, the seventh image.
        holder.quanziHuatiPhoto7ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto7ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 6);
            }
        });

        // Index 7, the eighth image.
        holder.quanziHuatiPhoto8ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto8ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 7);
            }
        });

        // Index 8, the ninth image.
        holder.quanziHuatiPhoto9ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto9ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 8);
            }
        });

        // Index 9, the tenth and last image a slot can open.
        holder.quanziHuatiPhoto10ImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiPhoto10ImageView onClick>>>>>>");

                JumpUtil.jumpToImageGallery(images, 9);
            }
        });

    }

    /**
     * Makes a TextView's tap highlight transparent and ignores any other view. LinkMovementMethod
     * highlights a pressed span with this color, so convert calls it before setting reply text and
     * each clickable span calls it again on tap.
     */
    private static void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Same shape as commentStyleSpan, but colors its range with idol_normal_color_red.
     */
    public static class commentAtStyleSpan extends StyleSpan {

        public commentAtStyleSpan(int style) {
            super(style);
        }

        /**
         * getSpanTypeId, getStyle, describeContents and writeToParcel only delegate to StyleSpan.
         */
        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Color set before super, as in commentStyleSpan, since StyleSpan changes only the
         * typeface.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            super.updateDrawState(ds);
        }

        /**
         * The measure pass gets the same red so both passes use matching paint.
         */
        @Override
        public void updateMeasureState(TextPaint ds) {
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            super.updateMeasureState(ds);
        }
    }

    /**
     * Clickable nickname drawn in idol_normal_color_red with no underline or shadow; a tap opens
     * the personal center for the stored user id.
     */
    public static class commentUserNameClickableSpan extends ClickableSpan {

        /**
         * The accessors read and replace userid; onClick reads the field at tap time, so a
         * setUserid call after construction changes where a later tap goes.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        private String userid;

        /**
         * convert passes the author's or target's user id; the value goes to JumpUtil unchanged.
         */
        public commentUserNameClickableSpan(String puserid) {
            this.userid = puserid;
        }

        /**
         * Clears the highlight on the tapped widget first, then navigates using the application
         * context rather than the widget's.
         */
        @Override
        public void onClick(View widget) {
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
            avoidHintColor(widget);
            JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);
        }

        /**
         * super runs first: ClickableSpan.updateDrawState sets the link color and turns underline
         * on, so the calls after it override both.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the link color with the red resource; moving this above super would let the
            // link color win.
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            // 去掉下划线
            ds.setUnderlineText(false);
            // 去掉阴影
            ds.clearShadowLayer();
        }
    }

    /**
     * Clickable message text of a reply: tapping broadcasts a request to answer that reply.
     */
    public static class commentUserReplyClickableSpan extends ClickableSpan {

        /**
         * The accessors read and replace the four fields; onClick copies whatever they hold at tap
         * time into the broadcast.
         */
        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Parent comment id; convert passes the _id of the comment being bound.
         */
        private String commentid;

        /**
         * Id of the reply whose text carries this span.
         */
        private String recommentid;

        /**
         * Nickname of that reply's author.
         */
        private String userNickname;

        /**
         * User id of that reply's author.
         */
        private String userId;

        /**
         * Argument order matches every call in convert: parent comment id, reply id, reply author
         * nickname, reply author id.
         */
        public commentUserReplyClickableSpan(String pcommentid, String precommentid, String puserNickname, String puserId) {
            this.commentid = pcommentid;
            this.recommentid = precommentid;
            this.userNickname = puserNickname;
            this.userId = puserId;
        }

        /**
         * Clears the highlight, then sends the broadcast; no profile is opened.
         */
        @Override
        public void onClick(View widget) {
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
            Logger.LOG("MainFoundsocialDetailCommentAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
            avoidHintColor(widget);
            Intent intent = new Intent();
            // Uses the _reply_direct action and fills recommentid with the reply's id, unlike the
            // row tap, which sends recommentid null; no floor number is included.
            intent.setAction("user_quanzi_huati_detail_comment_reply_direct");
            Bundle extras = new Bundle();
            extras.putString("commentid", commentid);
            extras.putString("recommentid", recommentid);
            extras.putString("userNickname", userNickname);
            extras.putString("userId", userId);
            intent.putExtras(extras);
            // Sent through the application context, so the span keeps no reference to a Context.
            IdolApplication.getContext().sendBroadcast(intent);
        }

        /**
         * Same super-first order as the name span, but with the muted
         * textview_color_transparent_85 so message text does not look like a link.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.textview_color_transparent_85));
            // 去掉下划线
            ds.setUnderlineText(false);
            // 去掉阴影
            ds.clearShadowLayer();
        }
    }

    /**
     * Plain field holder filled outside this class; convert only reads its fields and changes the
     * views they point to.
     */
    public static class QuanziHuaticommentViewHolder {

        /**
         * Whole row; its listener offers report or reply.
         */
        public LinearLayout rootViewLinearLayout;

        /**
         * Header view that convert configures through initViewData.
         */
        public IdolUserLogoview idolUserLogoview;

        /**
         * Body text, hidden when the comment text is empty or missing.
         */
        public TextView quanziHuatiDescriptionTextView;

        /**
         * Like container; its listener runs the toggle.
         */
        public LinearLayout praiseLinearLayout;

        /**
         * Like icon, switched between the appreciate and appreciated drawables.
         */
        public ImageView praiseImageView;

        /**
         * Like count, formatted at bind time and plain after a tap.
         */
        public TextView praiseTextView;

        /**
         * Container for the reply preview; hiding it hides both rows and the more label.
         */
        public RelativeLayout recommentRelativeLayout;

        /**
         * Row for reply 0, shown whenever the preview matches one of the three accepted shapes.
         */
        public RelativeLayout recomment1RelativeLayout;

        /**
         * Span text for reply 0; receives a LinkMovementMethod so its spans take taps.
         */
        public TextView recomment1TextView;

        /**
         * Row for reply 1, shown only when the array holds two replies.
         */
        public RelativeLayout recomment2RelativeLayout;

        /**
         * Span text for reply 1.
         */
        public TextView recomment2TextView;

        /**
         * Label that opens the reply thread; shown only when allcount exceeds two.
         */
        public TextView recommentMoreTextView;

        /**
         * Bottom divider, INVISIBLE on the last row of the list.
         */
        public View lineBottomView;

        public View lineBottomLeftView;

        public RelativeLayout huaticommentRelativeLayout;

        public RelativeLayout lineBottomRelativeLayout;

        /**
         * Container of photo slot 1; the switch on the image count sets its visibility.
         */
        public RelativeLayout quanziHuatiPhoto1RelativeLayout;

        /**
         * Real image view of slot 1: the loader target, tag holder and gallery click target.
         */
        public android.widget.ImageView quanziHuatiPhoto1ImageView;

        /**
         * Placeholder of slot 1, resized to the photo ratio while loading or after a failure.
         */
        public android.widget.ImageView quanziHuatiPhoto1PreImageView;

        public RelativeLayout quanziHuatiPhoto2RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto2ImageView;

        public android.widget.ImageView quanziHuatiPhoto2PreImageView;

        public RelativeLayout quanziHuatiPhoto3RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto3ImageView;

        public android.widget.ImageView quanziHuatiPhoto3PreImageView;

        public RelativeLayout quanziHuatiPhoto4RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto4ImageView;

        public android.widget.ImageView quanziHuatiPhoto4PreImageView;

        public RelativeLayout quanziHuatiPhoto5RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto5ImageView;

        public android.widget.ImageView quanziHuatiPhoto5PreImageView;

        public RelativeLayout quanziHuatiPhoto6RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto6ImageView;

        public android.widget.ImageView quanziHuatiPhoto6PreImageView;

        public RelativeLayout quanziHuatiPhoto7RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto7ImageView;

        public android.widget.ImageView quanziHuatiPhoto7PreImageView;

        public RelativeLayout quanziHuatiPhoto8RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto8ImageView;

        public android.widget.ImageView quanziHuatiPhoto8PreImageView;

        public RelativeLayout quanziHuatiPhoto9RelativeLayout;

        public android.widget.ImageView quanziHuatiPhoto9ImageView;

        public android.widget.ImageView quanziHuatiPhoto9PreImageView;

        /**
         * Container of photo slot 10, the last slot the binder fills.
         */
        public RelativeLayout quanziHuatiPhoto10RelativeLayout;

        /**
         * Real image view of slot 10; its tap opens the gallery at index 9.
         */
        public android.widget.ImageView quanziHuatiPhoto10ImageView;

        /**
         * Placeholder of slot 10, handled like the other placeholders.
         */
        public android.widget.ImageView quanziHuatiPhoto10PreImageView;
    }
}
