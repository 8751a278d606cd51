/*
 * Shows the detail page of one circle topic: the presenter fetches the topic and calls back
 * through the View contract methods, which fill the header views, load the HTML body into the
 * WebView and update like and comment counts. onCreate reads the arguments and builds the
 * presenter. onViewCreated wraps the web container in a LoadSir loading state, configures the
 * WebView and wires every click and touch handler. onActivityCreated starts the first request. The
 * loaded topic and the report-or-delete mode are shared state: setView writes them, and the share,
 * gallery and report handlers read them. A broadcast receiver registered in onCreate and removed
 * in onDestroy lets other screens trigger sharing or sync the like state, and a background thread
 * announces the collect status by broadcast.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.quanzi.v2.contract.CircleThemeDetailContentContract;
import com.ixrivex.android.activity.main.quanzi.v2.presenter.CircleThemeDetailContentPresenter;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.NewsLoadingCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.like.LikeButton;
import com.ixrivex.android.widget.like.OnLikeListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CircleThemeDetailContentFragment extends BaseFragment implements CircleThemeDetailContentContract.View{

    /**
     * Entry code from the arguments; the report/delete handler compares it with 170010 and 17003
     * to pick the circle-master delete request instead of the normal one.
     */
    private int from;
    /**
     * Circle the topic belongs to; showRequestDataSuccess replaces it with the loaded topic's
     * circle when there is one, and it is passed to every statistics call.
     */
    private QuanziNew quanziNew;
    /**
     * Loaded topic, taken from the arguments first and replaced on each successful request;
     * sharing, avatar jumps and the image gallery do nothing while it is null.
     */
    private QuanziHuatiMessage quanziHuatiMessage;
    private String qzId;
    private String messageId;
    /**
     * Only handed to the presenter constructor; nothing else here reads it.
     */
    private int post_pre_page;
    /**
     * Loading/timeout/empty overlay around rlWebContainer; it starts in the loading state and is
     * cleared once the page passes 50 percent progress.
     */
    private LoadService mBaseLoadService;
    private CircleThemeDetailContentPresenter circleThemeDetailContentPresenter;
    private ThemeDeleteDoneDialog themeDeleteDoneDialog;
    private ThemeDeleteDialog themeDeleteDialog;
    private ShareReceiver shareReceiver;
    /**
     * Action of the report/delete text: 6 opens the report screen and 5 deletes the topic; setView
     * sets 5 only when the author is the logged-in user.
     */
    private int type;
    {
        // Defaults to report, so a tap before any data arrives never starts a delete.
        type = 6;
    }

    /**
     * Written by the enshrine-status thread's callback; nothing in this fragment reads it back.
     */
    private UserEnshrineStatusResponse userEnshrineStatusResponse;

    /**
     * View references that setWebView, addListener and setView dereference; they must be set
     * before onViewCreated calls setWebView and addListener.
     */
    ImageView ivCircleFc;
    ImageView ivCircleUserLevel;
    ImageView ivCircleVerify;
    ImageView ivCircleVip;
    RelativeLayout ivCircleVipRl;
    ImageView ivCirclesVip;
    ImageView ivCirlceAuthor;
    ImageView ivShareQQ;
    ImageView ivShareWeChat;
    ImageView ivShareWeibo;
    ImageView ivThemeAuthor;
    ImageView ivThemePendantLogo;
    ImageView ivThemeStarLogo;
    LikeButton likeButton;
    RelativeLayout rlWebContainer;
    TextView tvLikeCount;
    TextView tvThemeBrowseCount;
    TextView tvThemeCommentCount;
    TextView tvThemePendantName;
    TextView tvThemeReport;
    TextView tvThemeStarName;
    TextView tvThemeTime;
    TextView tvThemeTitle;
    WebView wvTheme;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default (null or 0), and the presenter is still
        // built with those values.
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            quanziNew = getArguments().getParcelable("quanziNew");
            quanziHuatiMessage = getArguments().getParcelable("quanziHuatiMessage");
            qzId = getArguments().getString("qzId");
            messageId = getArguments().getString("messageId");
            post_pre_page = getArguments().getInt("post_pre_page");
        }
        // The presenter is built here, before any view exists, because both the LoadSir reload
        // handler and onActivityCreated call it.
        circleThemeDetailContentPresenter = new CircleThemeDetailContentPresenter(this, quanziNew, quanziHuatiMessage, qzId, messageId, from, post_pre_page);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("circle_theme_share");
        mFilter.addAction("circle_theme_like");
        shareReceiver = new ShareReceiver();
        // Registered on the host activity for the share and like actions; onDestroy unregisters
        // the same instance, so the two calls must stay paired.
        getActivity().registerReceiver(shareReceiver, mFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_theme_detail_content, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NewsLoadingCallback is the default, so the web container shows the loading state as soon
        // as it is registered, until onProgressChanged calls showSuccess.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new NewsLoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(NewsLoadingCallback.class)
                .build()
                .register(rlWebContainer, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // A reload tap while offline only shows a toast and leaves the current overlay in
                // place.
                if(!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                    return;
                }else {
                    // The loading overlay goes back up before the new request, so the next page
                    // load can clear it again through the progress handler.
                    mBaseLoadService.showCallback(NewsLoadingCallback.class);
                    circleThemeDetailContentPresenter.requestThemeData();
                }
            }


        });
        themeDeleteDoneDialog = new ThemeDeleteDoneDialog(getContext());
        themeDeleteDialog = new ThemeDeleteDialog(getContext());
        // The WebView settings and the JavaScript bridge are applied before addListener installs
        // its clients, and both run before the first request in onActivityCreated.
        setWebView();
        addListener();
        // The collect status is fetched on its own thread with the messageId from the arguments,
        // independently of the topic request.
        startInitUserEnshrineStatusDataTask(messageId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first topic request is sent here, after onViewCreated, so the views, the dialogs and
        // the load service already exist when the presenter calls back.
        circleThemeDetailContentPresenter.requestThemeData();
    }

    /**
     * The delete dialog serves as a waiting indicator while a delete request runs; every delete
     * result callback dismisses it.
     */
    private void showDialog(){
        themeDeleteDialog.show();
    }

    private void dismissDialog(){
        themeDeleteDialog.dismiss();
    }

    @Override
    public void setPresenter(CircleThemeDetailContentContract.Presenter presenter) {

    }

    private void setWebView(){
        // The cache is cleared and LOAD_NO_CACHE is set, so every load of the topic body fetches
        // its resources again.
        wvTheme.clearCache(true);
        wvTheme.getSettings().setSupportZoom(false);
        wvTheme.getSettings().setBuiltInZoomControls(false);
        // JavaScript must be on for the asset script injected after each page load and for calls
        // to the bridge object.
        wvTheme.getSettings().setJavaScriptEnabled(true);
        wvTheme.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvTheme.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvTheme.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvTheme.getSettings().setAllowFileAccess(true);
        wvTheme.getSettings().setDefaultTextEncodingName("UTF-8");
        // "imagelistener" is the name the injected page script must use to reach openImage.
        wvTheme.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
    }

    private void addListener(){
        themeDeleteDoneDialog.setListener(new ThemeDeleteDoneDialog.ClickListener() {
            @Override
            public void confirm() {
                // The dialog shown after a successful delete closes the whole activity on confirm,
                // since the topic no longer exists.
                getActivity().finish();
            }
        });
        wvTheme.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView never starts its
                // default long-press handling.
                return true;
            }
        });
        wvTheme.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logs.i("onProgressChanged " + newProgress);
                // The overlay is dropped once progress passes 50, not at 100. Any later progress
                // event calls showSuccess again.
                if (newProgress > 50)
                {
                    mBaseLoadService.showSuccess();
                }
            }
        });
        wvTheme.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The image-click script is injected again after every finished page, because each
                // new page load discards earlier injected script.
                addImageClickListener(view);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logs.i("onPageStarted");
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logs.i("onLoadResource");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logs.i("shouldOverrideUrlLoading");
                // Every link tap is handed to adJump, and returning true keeps the WebView on the
                // topic body instead of navigating.
                IdolUtil.getInstance(getContext()).adJump(getActivity(), url);
                return true;
            }
        });

        tvThemeReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type comes from setView. With 6 the report screen opens with fixed arguments "1"
                // and "10"; with 5 a delete starts; other values do nothing.
                if (type == 6) {
                    JumpUtil.jump2Report(qzId, messageId, "1", "10");
                } else if (type == 5) {
                    // The waiting dialog opens only when the device is online; offline taps get a
                    // toast and send no request.
                    if(NetworkUtil.checkNet(getContext())) {
                        showDialog();
                        // Entry codes 170010 and 17003 both send the circle-master delete, whose
                        // callbacks are showThemeMasterDelete*; any other code uses the author
                        // delete and its showThemeDelete* callbacks.
                        if (from == 170010) {
                            circleThemeDetailContentPresenter.themeMasterDelete();
                        } else if (from == 17003) {
                            circleThemeDetailContentPresenter.themeMasterDelete();
                        } else {
                            circleThemeDetailContentPresenter.themeDelete();
                        }
                    }else{
                        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            }
        });
        ivThemeStarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author avatar opens the personal center only when the loaded topic carries a
                // non-empty user id.
                if(quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && !StringUtil.stringIsEmpty(quanziHuatiMessage.getUserinfo().get_id())){
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), quanziHuatiMessage.getUserinfo().get_id());
                }
            }
        });

        ivShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share icon passes its share SDK platform name, so the share goes straight
                // to that platform.
                shareTheme(QQ.NAME);
            }
        });

        ivShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTheme(SinaWeibo.NAME);
            }
        });
        ivShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTheme(Wechat.NAME);
            }
        });
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Logs.d("likeButton liked");
                circleThemeDetailContentPresenter.themeLike(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Logs.d("likeButton unLiked");
                circleThemeDetailContentPresenter.themeLike(false);
            }
        });

        likeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch gate in front of the like button: returning false lets LikeButton handle
                // the touch normally, which happens only when online and the login state equals 1.
                if(NetworkUtil.checkNet(getContext())) {
                    if(UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1){
                        return false;
                    }else{
                        // For guests every touch event is consumed so the like never toggles, and
                        // the login jump fires on ACTION_UP alone; without that check one tap
                        // would open the login screen for both DOWN and UP.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            IdolUtil.jumpTouserLogin(4);
                        }
                        return true;
                    }
                }else{
                    // Offline taps are consumed the same way, with one toast per tap on ACTION_UP.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
                    }
                    return true;
                }
            }
        });

    }

    /**
     * Builds a share item from the loaded topic and sends it to the named platform; offline or
     * with no topic loaded it sends nothing.
     */
    public void shareTheme(String platform){
        if (!NetworkUtil.checkNet(getContext())){
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        String shareType;
        if(quanziHuatiMessage != null){
            String id = null;
            String webPage = null;
            String title = null;
            String desc = null;
            String imgUrl = null;
            String qzid = "";
            // starId stays 0 and qzid stays "" when the topic has no circle.
            int starId = 0;

            id = quanziHuatiMessage.get_id();
            if(quanziHuatiMessage.getQuanzi() != null){
                starId = quanziHuatiMessage.getQuanzi().getStarid();
            }
            if(quanziHuatiMessage.getQuanzi() != null){
                qzid = quanziHuatiMessage.getQuanzi().get_id();
            }
            shareType = "circle_topic";
            title = quanziHuatiMessage.getTitle();
            // An empty title falls back to the body text; for title "" and text "hello", both
            // title and description become "hello".
            if(StringUtil.stringIsEmpty(title)){
                title = quanziHuatiMessage.getText();
            }
            desc = quanziHuatiMessage.getText();
            imgUrl = "http://img.fanapp.example/android_sys/launcher_logo.png";
            // The fixed launcher logo is the default image, replaced by the first image's
            // thumbnail when the topic has at least one image with an image URL.
            if(quanziHuatiMessage.getImages()!=null && quanziHuatiMessage.getImages().length > 0 && quanziHuatiMessage.getImages()[0].getImg_url() != null){
                imgUrl = quanziHuatiMessage.getImages()[0].getImg_url().getThumbnail_pic();
            }
            webPage = quanziHuatiMessage.getWeb_page();
            // Without a web page from the server, a share link is built from the topic id.
            if(webPage == null){
                webPage = "http://fanapp.example/userdt/"+quanziHuatiMessage.get_id()+"/";
            }
            ShareItem socialShareItem = new ShareItem();
            socialShareItem.setTitle(title);
            socialShareItem.setText(desc);
            socialShareItem.setShare_url(webPage);
            socialShareItem.setImg(imgUrl);
            ShareSdkManager.startShareTask(socialShareItem, shareType, id, starId, qzid, null, platform, new ShareSdkManager.IdolShareListener() {
                @Override
                public void onComplete(Platform platform) {
                    // Only a completed share is reported to the server; every outcome is also sent
                    // to statistics with flag 0 for success or 1 for error and cancel.
                    if(circleThemeDetailContentPresenter != null){
                        circleThemeDetailContentPresenter.shareReport();
                    }
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 0);
                }

                @Override
                public void onError(Platform platform, Throwable throwable) {
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 1);
                }

                @Override
                public void onCancel(Platform platform) {
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 1);
                }
            }, null);
        }else{
            Logs.d(">>>>>==== quanziHuatiMessage == null>>>>>");
        }

    }

    /**
     * Builds the same share item as shareTheme(String) and reports the same way; the only
     * difference is that it passes null instead of a platform name. The receiver calls it for the
     * share action.
     */
    public void shareTheme(){
        if (!NetworkUtil.checkNet(getContext())){
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        String shareType;
        if(quanziHuatiMessage != null){
            String id = null;
            String webPage = null;
            String title = null;
            String desc = null;
            String imgUrl = null;
            String qzid = "";
            int starId = 0;

            id = quanziHuatiMessage.get_id();
            if(quanziHuatiMessage.getQuanzi() != null) {
                starId = quanziHuatiMessage.getQuanzi().getStarid();
            }
            if(quanziHuatiMessage.getQuanzi() != null){
                qzid = quanziHuatiMessage.getQuanzi().get_id();
            }
            shareType = "circle_topic";
            title = quanziHuatiMessage.getTitle();
            if(StringUtil.stringIsEmpty(title)){
                title = quanziHuatiMessage.getText();
            }
            desc = quanziHuatiMessage.getText();
            imgUrl = "http://img.fanapp.example/android_sys/launcher_logo.png";
            if(quanziHuatiMessage.getImages()!=null && quanziHuatiMessage.getImages().length > 0 && quanziHuatiMessage.getImages()[0].getImg_url() != null){
                imgUrl = quanziHuatiMessage.getImages()[0].getImg_url().getThumbnail_pic();
            }
            webPage = quanziHuatiMessage.getWeb_page();
            if(webPage == null){
                webPage = "http://fanapp.example/userdt/"+quanziHuatiMessage.get_id()+"/";
            }
            ShareItem socialShareItem = new ShareItem();
            socialShareItem.setTitle(title);
            socialShareItem.setText(desc);
            socialShareItem.setShare_url(webPage);
            socialShareItem.setImg(imgUrl);
            ShareSdkManager.startShareTask(socialShareItem, shareType, id, starId, qzid, null, null, new ShareSdkManager.IdolShareListener() {
                @Override
                public void onComplete(Platform platform) {
                    if(circleThemeDetailContentPresenter != null){
                        circleThemeDetailContentPresenter.shareReport();
                    }
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 0);
                }

                @Override
                public void onError(Platform platform, Throwable throwable) {
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 1);
                }

                @Override
                public void onCancel(Platform platform) {
                    IdolUtilstatistical.sensorThemeDetailShare(quanziNew, quanziHuatiMessage, 1);
                }
            }, null);
        }else{
            Logs.d(">>>>>==== quanziHuatiMessage == null>>>>>");
        }

    }
    /**
     * Handles the actions registered in onCreate: a share request runs shareTheme(), and a like
     * update copies the sender's state into both the presenter count and the button.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if("circle_theme_share".equals(intent.getAction())){
                shareTheme();
            }else if("circle_theme_like".equals(intent.getAction())){
                // A like broadcast without the "newsLike" extra counts as unliked.
                boolean isLike = intent.getBooleanExtra("newsLike", false);
                circleThemeDetailContentPresenter.setLikeCount(isLike);
                likeButton.setLiked(isLike);
            }
        }
    }
    /**
     * Each call starts a new thread and keeps no reference, so repeated calls run their requests
     * in parallel.
     */
    public void startInitUserEnshrineStatusDataTask(String id){
        InitUserEnshrineStatusDataTask task = new InitUserEnshrineStatusDataTask(id);
        task.start();
    }
    /**
     * Public refresh entry point; unlike the reload handler it does not put the loading overlay
     * back before requesting.
     */
    public void forceGetDetail(){
        //若处于无网状态
        if (!NetworkUtil.checkNet(getContext())){
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
            return;
        }
        circleThemeDetailContentPresenter.requestThemeData();
    }
    /**
     * The asset text is passed to loadUrl unchanged, so the file must hold something loadUrl can
     * run in the current page; an empty or unreadable file skips injection.
     */
    private void addImageClickListener(WebView webView) {
        //从assets读取js并注入到页面中
        String jsFileContent = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(jsFileContent)) {
            webView.loadUrl(jsFileContent);
        }
    }

    /**
     * 获取本地assets的js文件
     *
     * @param fileName
     * @return
     */
    private String getFromAssets(String fileName) {
        // Returns "" on any read error, which addImageClickListener treats as nothing to inject.
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            // Lines are joined with no separator, so lines "a" and "b" become "ab"; the script
            // cannot rely on line breaks, for example a // comment would swallow everything after
            // it.
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }
    /**
     * Bridge object that setWebView exposes to the page as "imagelistener"; only methods marked
     * with the annotation can be called from script.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String imageUrls, int position) {//参数是图片的url,和图片的索引
            // The page passes all image URLs joined by commas plus the tapped index; for
            // "u1,u2,u3" and position 1 the tapped URL is "u2".
            String[] img = imageUrls.split(",");
            String imageUrl = img[position];
            // The gallery opens only when the loaded topic has an author and at least one image,
            // with the author's nickname as its title.
            if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getImages() != null && quanziHuatiMessage.getImages().length > 0) {
                JumpUtil.jumpToImageGallerynew(img, quanziHuatiMessage.getUserinfo().getNickname(), imageUrl, position);
            }
        }
    }

    @Override
    public void showRequestDataSuccess(QuanziHuatiMessage quanziHuatiMessage) {
        // Stores the topic for sharing, the gallery and the avatar click; the circle is replaced
        // only when present, otherwise the one from the arguments is kept.
        this.quanziHuatiMessage = quanziHuatiMessage;
        if(quanziHuatiMessage.getQuanzi() != null){
            this.quanziNew = quanziHuatiMessage.getQuanzi();
        }
        setView(quanziHuatiMessage);
    }
    private void setView(QuanziHuatiMessage quanziHuatiMessage){
        // A null topic leaves every view as it was.
        if(quanziHuatiMessage != null){
            int views = quanziHuatiMessage.getViews();
            tvThemeBrowseCount.setText(String.valueOf(views));

            int comment_num = quanziHuatiMessage.getComment_num();
            tvThemeCommentCount.setText(String.valueOf(comment_num));

            String title = quanziHuatiMessage.getTitle();
            if(!TextUtils.isEmpty(title)){
                tvThemeTitle.setVisibility(View.VISIBLE);
                tvThemeTitle.setText(title);
            }else{
                tvThemeTitle.setVisibility(View.GONE);
            }

            String nickname = "";

            if(quanziHuatiMessage.getUserinfo() != null){
                nickname = quanziHuatiMessage.getUserinfo().getNickname();
            }


            tvThemeStarName.setText(nickname);

            // A VIP author's name is drawn in orange, everyone else's in dark gray.
            if(quanziHuatiMessage.getUserinfo()!= null && quanziHuatiMessage.getUserinfo().getIs_vip()==1){
                tvThemeStarName.setTextColor(getContext().getResources().getColor(R.color.mostly_pure_orange));
            }else{
                tvThemeStarName.setTextColor(getContext().getResources().getColor(R.color.very_dark_gray));
            }

            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_fc()==1){
                ivCircleFc.setVisibility(View.VISIBLE);
            }else{
                ivCircleFc.setVisibility(View.GONE);
            }
            // SVIP takes precedence over VIP: the shared container shows exactly one of the two
            // badges, and it is hidden when the author is neither.
            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_svip()==1){
                ivCircleVipRl.setVisibility(View.VISIBLE);
                ivCirclesVip.setVisibility(View.VISIBLE);
                ivCircleVip.setVisibility(View.GONE);
            }else if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_vip()==1){
                ivCircleVipRl.setVisibility(View.VISIBLE);
                ivCirclesVip.setVisibility(View.GONE);
                ivCircleVip.setVisibility(View.VISIBLE);
            }else{
                ivCircleVipRl.setVisibility(View.GONE);
                ivCirclesVip.setVisibility(View.GONE);
                ivCircleVip.setVisibility(View.GONE);
            }

            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getVerify()==1){
                ivCircleVerify.setVisibility(View.VISIBLE);
            }else{
                ivCircleVerify.setVisibility(View.GONE);
            }

            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getQz_admin()==1){
                ivCirlceAuthor.setVisibility(View.VISIBLE);
            }else{
                ivCirlceAuthor.setVisibility(View.GONE);
            }

            // The level image is loaded only when a URL exists; otherwise the view keeps whatever
            // it showed before.
            if(quanziHuatiMessage.getUserinfo() != null && !StringUtil.stringIsEmpty(quanziHuatiMessage.getUserinfo().getLevel_img())){
                String levelImg = quanziHuatiMessage.getUserinfo().getLevel_img();
                GlideManager.loadImgWithPlaceholder(getContext(), levelImg, ivCircleUserLevel, R.drawable.idol_user_head_transparent_default);
            }

            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getImage() != null){
                String starLogo = quanziHuatiMessage.getUserinfo().getImage().getThumbnail_pic();
                Glide.with(getContext())
                        .load(starLogo)
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(getContext()))
                        .placeholder(R.drawable.ic_star_default_logo).crossFade()
                        .into(ivThemeStarLogo);
            }

            String pendantImagePath = null;
            String pendantTitle = null;
            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getPendant() != null){
                pendantImagePath = quanziHuatiMessage.getUserinfo().getPendant().getImg_url();
            }
            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getPendant() != null){
                pendantTitle = quanziHuatiMessage.getUserinfo().getPendant().getTitle();
            }
            // A pendant image wins over a pendant title; the title text shows only when there is
            // no image, and both are hidden when neither is present.
            if(!StringUtil.stringIsEmpty(pendantImagePath)){
                ivThemePendantLogo.setVisibility(View.VISIBLE);
                tvThemePendantName.setVisibility(View.GONE);
                GlideManager.loadImgWithPlaceholder(getContext(), pendantImagePath, ivThemePendantLogo, R.drawable.idol_user_head_pendant_normal);
            }else if(!StringUtil.stringIsEmpty(pendantTitle)){
                ivThemePendantLogo.setVisibility(View.GONE);
                tvThemePendantName.setVisibility(View.VISIBLE);
                tvThemePendantName.setText(pendantTitle);
            }else{
                ivThemePendantLogo.setVisibility(View.GONE);
                tvThemePendantName.setVisibility(View.GONE);
            }

            String time = quanziHuatiMessage.getPublic_time();
            if(!StringUtil.stringIsEmpty(time)){
                // The publish time string is parsed to a long and shown relative to the current
                // clock; an empty value leaves the previous text.
                tvThemeTime.setText(StringUtil.friendlyTimeBefor(NumberTransformUtils.strToLong(time), System.currentTimeMillis()));
            }

            if(quanziHuatiMessage.getIsattituded() == 1){
                likeButton.setLiked(true);
            }else{
                likeButton.setLiked(false);
            }
            // A positive count uses the have_like_count format with the number, and 0 or less
            // shows the no_like text; showLikeCount uses the same rule for later updates.
            if(quanziHuatiMessage.getAttitude() > 0){
                tvLikeCount.setText(getResources().getString(R.string.have_like_count,quanziHuatiMessage.getAttitude()));
            }else{
                tvLikeCount.setText(getResources().getString(R.string.no_like));
            }
            // The author id is compared with the stored user id ignoring case; a match switches
            // the report text to delete mode, which decides what the report handler does.
            if(quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id()!= null && quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(getContext()))) {
                type = 5;
                tvThemeReport.setText(getString(R.string.delete));
            } else {
                type = 6;
                tvThemeReport.setText(getString(R.string.report));
            }
        }

    }
    @Override
    public void showWebView(String content) {
        // The body is loaded as an HTML string with no base URL; the progress and finish callbacks
        // installed in addListener then clear the overlay and inject the image script.
        wvTheme.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void showLikeCount(int attitudeCount) {
        if(attitudeCount > 0){
            tvLikeCount.setText(getResources().getString(R.string.have_like_count,attitudeCount));
        }else{
            tvLikeCount.setText(getResources().getString(R.string.no_like));
        }
    }

    @Override
    public void showCommentCount(int commentCount) {
        // Counts of 0 or less show "0", so a negative value from the presenter never appears.
        if(commentCount > 0){
            tvThemeCommentCount.setText(String.valueOf(commentCount));
        }else{
            tvThemeCommentCount.setText(String.valueOf(0));
        }
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip callbacks once the fragment is no longer attached to its
        // activity.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate from the same activity.
        if(shareReceiver != null) {
            getActivity().unregisterReceiver(shareReceiver);
        }
    }

    @Override
    public void showThemeDeleteSuccess() {
        // The waiting dialog closes, and then the done dialog opens; confirming it finishes the
        // activity.
        dismissDialog();
        themeDeleteDoneDialog.show(getString(R.string.quanzi_huati_delete_done_tip));
        IdolUtilstatistical.sensorMessageDelete(quanziNew, quanziHuatiMessage, qzId);
        // Tells other screens which topic in which circle was deleted, through the qzid and
        // messageid extras.
        Intent dIntent = new Intent();
        dIntent.setAction("delete_quanzi_huati_detail_done");
        Bundle bundle = new Bundle();
        bundle.putString("qzid", qzId);
        bundle.putString("messageid", messageId);
        dIntent.putExtras(bundle);
        getActivity().sendBroadcast(dIntent);
    }

    @Override
    public void showThemeDeleteError() {
        dismissDialog();
        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.quanzi_huati_delete_fail_tip));
    }

    @Override
    public void showThemeMasterDeleteSuccess() {
        dismissDialog();
        themeDeleteDoneDialog.show(getString(R.string.idol_quanzi_huati_feed_master_delete_done));
        IdolUtilstatistical.sensorMessageDelete(quanziNew, quanziHuatiMessage, qzId);
        Intent dIntent = new Intent();
        // The master-delete broadcast uses its own action and carries only the messageid, with no
        // circle id.
        dIntent.setAction("delete_master_huati_detail_done");
        Bundle bundle = new Bundle();
        bundle.putString("messageid", messageId);
        dIntent.putExtras(bundle);
        getActivity().sendBroadcast(dIntent);
    }

    @Override
    public void showThemeMasterDeleteError() {
        dismissDialog();
        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_quanzi_huati_feed_master_delete_fail));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Fetches whether the current user has collected the topic and announces the result by
     * broadcast, so listeners do not need a reference to this fragment.
     */
    class InitUserEnshrineStatusDataTask extends Thread {
        private String objid;

        public InitUserEnshrineStatusDataTask(String id){
            objid = id;
        }

        @Override
        public void run() {
            super.run();
            // The application context is used for both the request and the broadcasts, so the task
            // does not depend on the fragment still being attached.
            UserEnshrineStatusRequest request = new UserEnshrineStatusRequest.Builder(objid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineStatusResponse>() {
                @Override
                public void onComplete(UserEnshrineStatusResponse response) {
                    userEnshrineStatusResponse = response;
                    // The result is true only when the status equals "1" ignoring case; a null
                    // response, a null status or any other value sends false.
                    if(response != null && response.status != null && response.status.equalsIgnoreCase("1")){
                        Intent intent = new Intent();
                        intent.setAction("circle_theme_content_collect");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("collect", true);
                        intent.putExtras(bundle);
                        IdolApplication.getContext().sendBroadcast(intent);
                    }else{
                        Intent intent = new Intent();
                        intent.setAction("circle_theme_content_collect");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("collect", false);
                        intent.putExtras(bundle);
                        IdolApplication.getContext().sendBroadcast(intent);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // A failed request sends false, the same as an unknown status.
                    Intent intent = new Intent();
                    intent.setAction("circle_theme_content_collect");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("collect", false);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }
            });
        }
    }

}
