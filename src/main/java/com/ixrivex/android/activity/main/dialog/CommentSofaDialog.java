/*
 * Collects a short comment of up to 130 characters, publishes it as a comment on a Sina Weibo
 * post, then sends the same text to the app's own comment endpoint. Typing flows through the text
 * watcher into dealContentState, which refreshes the counter and whether the publish button is
 * selected. The publish click checks length, network and login, then either sends at once with a
 * still-valid Weibo token or asks for ShareSDK authorization first. The draft survives closing
 * because dismiss saves it under the sofa_text preference and initView restores it. setSocialItem
 * must be called before publishing, and sendResult carries the outcome code that each path hands
 * to SensorsApi.sensorsSocialSofa.
 */
package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.weibo.WeiboComments;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.widget.glide.RoundedCornersTransformation;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class CommentSofaDialog extends AlertDialog {

    /**
     * Limit shown in the counter; counts above it are drawn in red. The click handler checks the
     * same limit with the literal 130.
     */
    private static final int MAX_NUM = 130;

    private MainFoundsocialDetailItem socialItem;
    /**
     * Outcome code passed to analytics: 1 when the stored token was valid, 2 after a fresh
     * authorization, 3 on authorization cancel, 4 on authorization error, 5 when the Weibo request
     * fails. A successful publish keeps 1 or 2.
     */
    private int sendResult;

    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_bg_top)
    ImageView mIvBgtop;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_words_num)
    TextView mTvWordsNum;

    /**
     * Only afterTextChanged does real work; the other two callbacks just log. The length is in
     * UTF-16 chars, so a character outside the basic plane counts as two.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logs.i("beforeTextChanged", s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logs.i("onTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logs.i("afterTextChanged", s.toString());
            // For example, typing the 131st character makes the counter read 131/130 with 131 in
            // red, while the button stays selected.
            dealContentState(s.toString().length());
        }
    };

    /**
     * Applies the app's dialog style; the other two constructors leave styling to the caller.
     */
    public CommentSofaDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public CommentSofaDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CommentSofaDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so layout_ attributes on the root element of the XML are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment_sofa, null);
        setContentView(view);
        // Binding must come before initView and initClick, because both use the bound views.
        ButterKnife.bind(this, view);
        initView();
        // While this window flag is set the window does not take input-method focus; clearing it
        // lets the soft keyboard open for the EditText.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initClick();
    }

    private void initView() {
        Glide.with(getContext())
                .load(R.drawable.bg_sofa_dialog_top)
                .bitmapTransform(new RoundedCornersTransformation(getContext(), 60, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(mIvBgtop);

        String text = (String) SPUtils.get(IdolApplication.getContext(), "sofa_text", "");
        // Restores the draft saved by dismiss. The counter is refreshed by hand because this
        // setText runs before initClick attaches the watcher.
        if (!TextUtils.isEmpty(text)) {
            mEdtContent.setText(text);
            dealContentState(text.length());
        }
    }

    private void initClick() {
        mEdtContent.addTextChangedListener(watcher);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is selected only while the box holds at least one character, so a tap
                // on an empty box does nothing.
                if (!mTvPublish.isSelected()) {
                    return;
                }
                // Over-long text is stopped here with a toast. The counter and the button state
                // alone do not block it.
                if (mEdtContent.getText().length() > 130) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.comment_lenth_error));
                    return;
                }
                if (!IdolUtil.checkNet(getContext())) {
                    UIHelper.ToastCustomMessage(getContext(), getContext().getResources().getString(R.string.idol_on_refresh_network_error));
                    return;
                }
                if (!PublicMethod.userIsLogin(getContext())) {
                    // Not logged in: opens the login screen and leaves the text in the box.
                    IdolUtil.jumpTouserLogin();
                    return;
                }
                PublicMethod.closeInputMethod(mEdtContent, getContext());
                final String content = mEdtContent.getText().toString();
                // ShareSDK is initialized before the Weibo platform is requested from it.
                IdolUtil.initMobSDK();
                final Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                // A still-valid stored token publishes at once. Otherwise the user is asked to
                // authorize, and publishing continues from the authorization callback.
                if (platform.isAuthValid()) {
                    sendResult = 1;
                    Logs.i("授权，未过期");
                    // Dismissing before publishing saves the text as the draft. The request still
                    // uses the dialog's context after it closes.
                    dismiss();
                    startPublishWeiboComment(socialItem.getData_weibo_new().getId(), content);
                } else {
                    sinaSsoDialog(platform);
                }
            }
        });
    }


    /**
     * Posts the comment to the Weibo comments/create API with the stored access token, the Weibo
     * post id and the text plus a fixed source suffix. A loading toast stays up until either
     * callback cancels it. On success the same text goes to the app's backend through
     * startsendcomment, keyed by socialItem's _id rather than the Weibo id. On failure sendResult
     * becomes 5. Both paths report sendResult to analytics.
     */
    private void startPublishWeiboComment(String socialId, final String content) {
        final CustomToast customToast = CustomToast.makeText(getContext(), "发布中...", Toast.LENGTH_SHORT, 1);
        customToast.showLoading();
        final Map<String, Object> map = new HashMap<>();
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        map.put("access_token", platform.getDb().getToken());
        // The suffix is added after the 130-character check, so the text sent is longer than what
        // the user typed.
        map.put("comment", content + "（来自@示例应用）");
        map.put("id", socialId);
        Observable<WeiboComments> observable = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .commitWeiboComment("https://api.weibo.com/2/comments/create.json", map);
        IdolHttpRequest.setSubscribe(observable, new Observer<WeiboComments>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                Logs.i("发布失败：" + t.toString());
                customToast.cancel();
                CustomToast customToast = CustomToast.makeText(getContext(), "发布失败", Toast.LENGTH_SHORT, 1);
                customToast.showError(true);
                sendResult = 5;
                SensorsApi.sensorsSocialSofa(socialItem, sendResult);
            }

            @Override
            public void onNext(WeiboComments bean) {
                Logs.i("发布成功：" + bean.toString());
                Logs.i("发布成功：" + sendResult);
                // The backend send starts before the success toast. Its result is only logged and
                // does not change what the user sees.
                startsendcomment(content, socialItem.get_id());
                customToast.cancel();
                CustomToast customToast = CustomToast.makeText(getContext(), "发布成功", Toast.LENGTH_SHORT, 1);
                customToast.showSuccess(true);
                SensorsApi.sensorsSocialSofa(socialItem, sendResult);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SPUtils.put(IdolApplication.getContext(), "sofa_text", mEdtContent.getText().toString());
    }

    /**
     * Must be set before the publish button is used, because both sends read ids from this item.
     */
    public void setSocialItem(MainFoundsocialDetailItem socialItem) {
        this.socialItem = socialItem;
    }

    //设置评论按钮
    private void dealContentState(int count) {
        // Builds the counter text. A count of 12 gives a plain 12/130, and 140 gives 140/130 with
        // 140 highlighted in red. If highlighting throws, the unstyled text is shown instead.
        String wordsNum = count + "/" + MAX_NUM;
        SpannableStringBuilder spannableString = null;
        try {
            if (count > MAX_NUM) {
                spannableString = StringUtil.highlight(wordsNum, "" + count, getContext().getResources().getColor(R.color.red));
            } else {
                spannableString = StringUtil.highlight(wordsNum, "");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (spannableString != null) {
            mTvWordsNum.setText(spannableString);
        } else {
            mTvWordsNum.setText(wordsNum);
        }
        // Selection tracks only whether the box is empty, not the limit.
        mTvPublish.setSelected(count > 0);
    }

    /**
     * Shows a tips dialog. Confirming starts ShareSDK authorization with a listener whose three
     * outcomes set sendResult to 2, 4 or 3. Only success goes on to publish: it reads the text
     * fresh from the box and dismisses this dialog first.
     */
    private void sinaSsoDialog(final Platform plat) {
        final AlertDialog ssoAlert = new AlertDialog.Builder(getContext()).create();
        ssoAlert.setCancelable(true);
        View ssoView = View.inflate(getContext(), R.layout.dialog_sina_sso_tips, null);
        ssoAlert.setView(ssoView);
        ssoView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ssoAlert.dismiss();
            }
        });
        ssoView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plat.SSOSetting(false);
                // The listener is set before authorize() so that it receives the outcome.
                plat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Stores the authorized account's user id under sina_uid.
                        String uid = platform.getDb().getUserId();
                        SPUtils.put(IdolApplication.getContext(), "sina_uid", uid);
                        SensorsApi.sensorsWeiboAuth(1, 0);
                        sendResult = 2;
                        // View.post runs the block on the UI thread, where the toast, the view
                        // read and the dismissal take place.
                        mEdtContent.post(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.ToastMessage(getContext(), "授权成功");
                                String content = mEdtContent.getText().toString();
                                dismiss();
                                startPublishWeiboComment(socialItem.getData_weibo_new().getId(), content);
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Logs.i("授权失败：" + throwable.toString());
                        mEdtContent.post(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.ToastMessage(getContext(), "授权失败");
                            }
                        });
                        // Authorization failure and cancel end the flow here. The outcome is
                        // reported, nothing is published and the comment dialog stays open.
                        SensorsApi.sensorsWeiboAuth(1, 1);
                        sendResult = 4;
                        SensorsApi.sensorsSocialSofa(socialItem, sendResult);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Logs.i("授权取消");
                        mEdtContent.post(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.ToastMessage(getContext(), "授权取消");
                            }
                        });
                        sendResult = 3;
                        SensorsApi.sensorsSocialSofa(socialItem, sendResult);
                    }
                });
                plat.authorize();
                // The tips dialog closes right after authorization starts; the result arrives
                // later through the listener.
                ssoAlert.dismiss();
            }
        });
        ssoAlert.show();
    }


    /**
     * Saves the comment on the app's own server under the given message id, with no images.
     * Outcomes are only logged, so a failure here goes unnoticed by the user.
     */
    protected void startsendcomment(String commentText, String messageId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("messageid", messageId);
        map.put("text", commentText);
        map.put("images", "");
        Observable<IdolsocialDetailcommentMessagecommentResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).commitComment("https://update.example/api_moblie_idol_star_dongtai.php?action=commit_message_comment", map);
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(observable, new Observer<IdolsocialDetailcommentMessagecommentResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startsendcomment onCompleted");
            }

            @Override
            public void onError(Throwable t) {
                Logs.i("startsendcomment onError==" + t.toString());
            }

            @Override
            public void onNext(IdolsocialDetailcommentMessagecommentResponse bean) {
                Logs.i("startsendcomment onNext:" + bean.toString());
            }
        });
    }

    public interface OperationListener {
        void onSending();

        void onSendDone();

        void onSendFail();
    }
}
