/*
 * Shows one star news item: header views (title, time, source, counts, author card, follow and
 * like state) are filled from a StarPlanNews, and the article body is rendered as HTML in a
 * WebView. A StarNewsDetailPresenter built in onCreate fetches the data and calls back through the
 * StarNewsDetailContract.View methods near the end of the class. LoadSir wraps the root view and
 * switches between loading, timeout and content, and the content is shown once WebView progress
 * passes 50. Broadcasts keep the hosting screen in step: the fragment listens for share and like
 * actions and sends out like and collect state. Calls run in the order onCreate, onCreateView,
 * onViewCreated, then onActivityCreated, which starts the data request.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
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
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.empty.NewsEmptyCallback;
import com.ixrivex.android.widget.empty.NewsLoadingCallback;
import com.ixrivex.android.widget.empty.NewsTimeoutCallback;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.like.LikeButton;
import com.ixrivex.android.widget.like.OnLikeListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MainPlanStarNewsContentFragment extends BaseFragment implements StarNewsDetailContract.View {

    /**
     * Set to true only at the end of onViewCreated, after the WebView is configured, listeners are
     * attached and the cookie is set; nothing in this class sets it back to false.
     */
    public boolean init;

    @BindView(R.id.news_root)
    RelativeLayout newsRoot;

    @BindView(R.id.webview_news)
    WebView webView;

    @BindView(R.id.news_title)
    TextView newsTitle;

    @BindView(R.id.news_time)
    TextView newsTime;

    @BindView(R.id.news_source)
    TextView newsSource;

    @BindView(R.id.news_browse_count)
    TextView newsBrowseCount;

    @BindView(R.id.news_comment_count)
    TextView newsCommentCount;

    @BindView(R.id.share_qq)
    ImageView shareQQ;
    @BindView(R.id.share_wechat)
    ImageView shareWechat;
    @BindView(R.id.share_weibo)
    ImageView shareWeibo;

    @BindView(R.id.likeButton)
    LikeButton likeButton;

    @BindView(R.id.contribute)
    TextView contribute;
    @BindView(R.id.charge)
    TextView charge;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    @BindView(R.id.RlAuthor)
    RelativeLayout RlAuthor;

    @BindView(R.id.authorAvatar)
    ImageView authorAvatar;

    @BindView(R.id.authorName)
    TextView authorName;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.followed)
    ImageView followed;
    @BindView(R.id.following)
    RelativeLayout following;

    /**
     * News item being shown. It starts from the arguments and may be null, showRequestDataSuccess
     * replaces it, and the follow handlers change its collector's isfollow value in place before
     * redrawing.
     */
    private StarPlanNews item;

    private StarNewsDetailPresenter starNewsDetailPresenter;
    /**
     * Star id from the arguments; it is passed to the presenter, the report screen and the
     * contribute screen.
     */
    private int starId;
    /**
     * Message id from the arguments; it is also the object id used for the collection status
     * request and the report screen.
     */
    private String messageId;


    /**
     * Built and registered on newsRoot in onViewCreated and null before then, so the progress and
     * timeout callbacks depend on the view having been created.
     */
    private LoadService mBaseLoadService;

    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy.
     */
    private ShareReceiver shareReceiver;
    /**
     * Source code passed to the presenter; a value of 0 or missing arguments becomes 10005.
     * openImage also reads it.
     */
    private int from;

    /**
     * Last collection status response, stored by the background status task when its request
     * completes.
     */
    private UserEnshrineStatusResponse enshrine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onCreate");
        super.onCreate(savedInstanceState);
        // Argument keys are "starid", "messageid", "starPlanNewsDetailResponse" and "from"; any of
        // them may be absent.
        if (getArguments() != null) {
            starId = getArguments().getInt("starid");
            messageId = getArguments().getString("messageid");
            item = getArguments().getParcelable("starPlanNewsDetailResponse");
            from = getArguments().getInt("from");
            // getInt returns 0 when the key is missing, so 0 is treated as "not given" and
            // replaced by 10005.
            if(from == 0) {
                from = 10005;
            }

        } else {
            from = 10005;
        }
        Logs.i("starId ==" + starId);
        Logs.i("messageId ==" + messageId);
        Logs.i("from ==" + from);
        Logs.i("item ==" + item);
        // The presenter must exist before onActivityCreated calls requestNewsData, so it is built
        // here from the parsed arguments.
        starNewsDetailPresenter = new StarNewsDetailPresenter(this, starId, messageId, from, item);

        // One receiver handles both actions and tells them apart by intent action in
        // ShareReceiver.onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("news_share");

        filter.addAction("news_like");
        shareReceiver = new ShareReceiver();
        // Registered with the activity, so onDestroy must unregister it from that same activity to
        // pair the calls.
        getActivity().registerReceiver(shareReceiver, filter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logs.i("BaseFragment", "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);

        // Fills every @BindView field from the inflated layout; onViewCreated and setView use
        // those fields, so this has to run first.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Left empty because the presenter is constructed directly in onCreate instead of being handed
     * in.
     */
    @Override
    public void setPresenter(StarNewsDetailContract.Presenter presenter) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);


        // Three states are registered with loading as the default, so registering on newsRoot
        // shows the loading view at once until progress or a timeout changes it.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new NewsLoadingCallback())
                .addCallback(new NewsTimeoutCallback())
                .addCallback(new NewsEmptyCallback())
                .setDefaultCallback(NewsLoadingCallback.class)
                .build()
                .register(newsRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry from a LoadSir state view: with no network it shows a toast and stays on
                // the current state, so no request is made offline.
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                    return;
                }
                // The loading view is shown before the new request so the user sees progress until
                // the presenter reports success or timeout.
                mBaseLoadService.showCallback(NewsLoadingCallback.class);
                starNewsDetailPresenter.requestNewsData();
            }
        });
        // The timeout layout has its own retry button; this Transport wires that button with the
        // same network check and reload steps as onReload.
        mBaseLoadService
                .setCallBack(NewsTimeoutCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        view.findViewById(R.id.tv_network_error_retry).setOnClickListener(
                                new View.OnClickListener() {
                                    public void onClick(View v) {
                                        if (!NetworkUtil.checkNet(getContext())) {
                                            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                                            return;
                                        }
                                        mBaseLoadService.showCallback(NewsLoadingCallback.class);
                                        starNewsDetailPresenter.requestNewsData();
                                    }
                                });
                    }
                });

        // Clearing the cache together with LOAD_NO_CACHE below makes every load fetch the page
        // fresh.
        webView.clearCache(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // JavaScript is needed both for the injected image script and for page calls into the
        // bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);

        // 添加js接口
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistener");


        // Listeners are attached only after ButterKnife has bound the views, and the session
        // cookie is set before any page content is loaded.
        addListener();
        setCookie();
        init = true;

        // Starts a background thread that asks for the collection status of messageId and
        // broadcasts the result.
        startInitUserEnshrineStatusDataTask(messageId);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data is requested here, after onViewCreated, so the views and LoadSir service already
        // exist when the presenter calls back.
        starNewsDetailPresenter.requestNewsData();
    }

    /**
     * Fills the header views from the item; a null item returns early and leaves every view as it
     * was.
     */
    private void setView(StarPlanNews item) {
        if (item == null) {
            return;
        }

        newsTitle.setText(item.getTitle());

        // The publish time is stored as a string of a long; it is converted and formatted, and an
        // empty value leaves the time view untouched.
        if (!StringUtil.stringIsEmpty(item.getPublic_time())) {
            newsTime.setText(StringUtil.longToDateFormater32(NumberTransformUtils.strToLong(item.getPublic_time())));
        }

        // With an original link and an author name, the whole "from" text becomes one clickable
        // span that opens the link; with no link it is plain text, and with no author name nothing
        // is set in either case.
        if (!StringUtil.stringIsEmpty(item.getOriginal_link())) {
            if (!StringUtil.stringIsEmpty(item.getAuthor_name())) {
                String text = getResources().getString(R.string.from, item.getAuthor_name());
                SpannableString spanString = new SpannableString(text);
                NoUnderLineClickableSpan span = new NoUnderLineClickableSpan(item.getOriginal_link());
                spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newsSource.setText(spanString);
                // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                newsSource.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            if (!StringUtil.stringIsEmpty(item.getAuthor_name())) {
                newsSource.setText(getResources().getString(R.string.from, item.getAuthor_name()));
            }
        }

        // Zero and negative view counts are both shown as 0.
        if (item.getViews() > 0) {
            newsBrowseCount.setText(String.valueOf(item.getViews()));
        } else {
            newsBrowseCount.setText(String.valueOf(0));
        }

        if (item.getComment_num() > 0) {
            newsCommentCount.setText(String.valueOf(item.getComment_num()));
        } else {
            newsCommentCount.setText(String.valueOf(0));
        }

        // The author card is shown only when the item has a collector; otherwise it is hidden.
        if (item.getCollector() != null) {
            RlAuthor.setVisibility(View.VISIBLE);
            authorName.setText(item.getCollector().getNickname());
            if (item.getCollector().getImage() != null && item.getCollector().getImage().getThumbnail_pic() != null) {
                Glide.with(getContext()).load(item.getCollector().getImage().getThumbnail_pic())
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(getContext()))
                        .placeholder(R.drawable.ic_star_default_logo).crossFade().into(authorAvatar);
            }

            // For a logged-in user whose id matches the collector id (ignoring case), or whose
            // stored id is null, all follow buttons are hidden. A user who is not logged in sees
            // the follow button, and tapping it leads to login through follow().
            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                String user_id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                if (user_id != null && !user_id.equalsIgnoreCase(item.getCollector().get_id())) {
                    int isfollow = item.getCollector().getIsfollow();
                    // isfollow 0 shows follow, 1 or 2 shows followed, and 3 shows the pending view
                    // set by follow() while a request is running; any other value leaves the
                    // buttons as they are.
                    switch (isfollow) {
                        case 0:
                            showfollow();
                            break;
                        case 1:
                        case 2:
                            showfollowed();
                            break;
                        case 3:
                            showfollowing();
                            break;
                        default:
                            break;
                    }

                } else {
                    hide();
                }
            } else {
                showfollow();
            }


        } else {
            RlAuthor.setVisibility(View.GONE);
        }

        // Only a value of 1 counts as liked; every other value shows the button as not liked.
        if(item.getIsattituded() == 1) {
            likeButton.setLiked(true);
        }else{
            likeButton.setLiked(false);
        }

        // A positive count is formatted with the like_count string; zero or less shows the no_like
        // text.
        if(item.getAttitude() > 0) {
            tvLikeCount.setText(getResources().getString(R.string.like_count, item.getAttitude()));
        }else{
            tvLikeCount.setText(getResources().getString(R.string.no_like));
        }

    }

    /**
     * Runs only when the user is logged in: it stores the saved session value as a PHPSESSID
     * cookie for the site's domain so pages loaded in the WebView carry the login session. Any
     * exception is printed and the fragment goes on without the cookie.
     */
    private void setCookie() {
        if (UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1) {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                SystemClock.sleep(500);
                String cookie = "PHPSESSID=" + UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()) + "; Domain=.newsapp.example";
                cookieManager.setCookie("http://www.newsapp.example/", cookie);
                // CookieSyncManager is created and synced so the cookie is flushed on platform
                // versions that still rely on it.
                CookieSyncManager.createInstance(getContext());

                CookieSyncManager.getInstance().sync();
                cookieManager.getCookie("http://www.newsapp.example/");                         //内嵌浏览器设置cookie
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the host make the presenter fetch the news again through forceGetNewsData.
     */
    public void forceGetDetail() {
        starNewsDetailPresenter.forceGetNewsData();
    }

    /**
     * Passes the scroll distance y to a checkImgs function in the page by loading a javascript:
     * URL.
     */
    public void throttle(int y) {
        Logs.i("throttle distance==" + y);
        webView.loadUrl("javascript:checkImgs(" + y + ")");
    }


    private void addListener() {

        // Returning true consumes the long press, so the WebView shows no text selection or
        // context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The content replaces the loading view as soon as progress passes 50, before the
                // page has fully finished loading.
                if (newProgress > 50) {
                    mBaseLoadService.showSuccess();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Logs.i("onPageFinished ");
                // The image script is injected again each time a page finishes loading.
                addImageClickListener(view);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logs.i("onPageStarted ");

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logs.d("onLoadResource>>>>>>");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Every navigation from the page is handed to adJump, and returning true stops the
                // WebView from loading the URL itself.
                IdolUtil.getInstance(IdolApplication.getContext()).adJump(getActivity(), url);
                return true;

            }
        });


        // Opens the collector's personal center only when a collector with a non-empty id is
        // present.
        RlAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && item.getCollector() != null && !StringUtil.stringIsEmpty(item.getCollector().get_id())) {
                    JumpUtil.jumpToPersonalCenter(getContext(), item.getCollector().get_id());
                }
            }
        });

        // Both follow and followed call follow(), which decides from the current isfollow value
        // whether to follow or unfollow.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();


            }
        });

        followed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });

        // The pending view consumes taps and does nothing while a follow request is running.
        following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Opens the report screen with type "12", the star id as a string and the message id; it
        // starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }
                Intent expandIntent = new Intent();
                expandIntent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                expandIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("type", "12");
                bundle.putString("news_starid", "" + starId);
                bundle.putString("news_contentid", messageId);
                expandIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(expandIntent);
            }
        });


        // Logged-in users go to the edit screen for this star; others are sent to login. Both
        // paths require a network connection first.
        contribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }
                if (UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1) {
                    JumpUtil.jumpToMainPlanStarEdit(getContext(), starId);
                } else {
                    IdolUtil.jumpTouserLogin();
                }
            }
        });

        // Each share icon passes its platform name to shareNews(String).
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews(QQ.NAME);
            }
        });

        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews(SinaWeibo.NAME);
            }
        });

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews(Wechat.NAME);
            }
        });

        // Reports the new like state to the presenter; it fires only for touches that the touch
        // listener below lets through.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Logs.d("likeButton liked");
                starNewsDetailPresenter.newsLike(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Logs.d("likeButton unLiked");
                starNewsDetailPresenter.newsLike(false);
            }
        });

        // Gates the like button: with no network every event is consumed and a toast shows on
        // ACTION_UP; a logged-in user gets false so LikeButton handles the touch; otherwise the
        // event is consumed and login opens on ACTION_UP with code 4. Consuming the events keeps
        // the button from toggling.
        likeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (!NetworkUtil.checkNet(getContext())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
                    }
                    return true;
                }

                if (UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    IdolUtil.jumpTouserLogin(4);
                }
                return true;
            }
        });

    }


    public class JavascriptInterface {


        @android.webkit.JavascriptInterface
        public void openImage(String imageUrls, int index) {

            // imageUrls is a comma-separated list and index selects the tapped entry; for example
            // "a,b,c" with index 1 gives "b".
            String currentImageUrl = imageUrls.split(",")[index];
            Logs.d("currentImageUrl " + currentImageUrl);
            if (item == null) {
                return;
            }

            // Each branch opens the gallery with the item's full image array, the author name, the
            // tapped URL and its index.
            if (from == 10005 || from == 10009) {
                String author_name = item.getAuthor_name();
                JumpUtil.jumpToImageGallerynew(item.getImages(), author_name, currentImageUrl, index);
            } else if (from == 10001) {
                String author_name = item.getAuthor_name();
                JumpUtil.jumpToImageGallerynew(item.getImages(), author_name, currentImageUrl, index);
            } else {
                String author_name = item.getAuthor_name();
                JumpUtil.jumpToImageGallerynew(item.getImages(), author_name, currentImageUrl, index);
            }

        }

        @android.webkit.JavascriptInterface
        public void startShare(String title, String text, String articleurl, String imgurl) {
            Logs.d("startShare ");
            // Shares only when the page supplies a non-empty title; an empty image URL is replaced
            // by the app's default logo image.
            if (title != null && !TextUtils.isEmpty(title)) {
                ShareSdkManager.showShare(IdolApplication.getContext(), title, text, TextUtils.isEmpty(imgurl) ? "http://img.newsapp.example/android_sys/launcher_logo.png" : imgurl, articleurl);
            }
        }

        @android.webkit.JavascriptInterface
        public void startPlayer(String imgurl, String videourl) {
            Logs.d("startPlayer ");
            JumpUtil.jump2IdolPlayerActivityFromNews(imgurl, videourl);
        }

        /**
         * Returns 1 when the user is logged in; otherwise it opens the login screen and returns 0,
         * so page script can tell the two cases apart.
         */
        @android.webkit.JavascriptInterface
        public int startLogin() {

            if (UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1) {
                return 1;
            } else {
                IdolUtil.jumpTouserLogin();
                return 0;
            }

        }

        @android.webkit.JavascriptInterface
        public void startLogout() {
            Logs.d("startLogout ");
            IdolUtil.jumpTouserMainWelLogin();
        }

    }

    /**
     * Sends a follow request for the given user id along with the device channel, IMEI and MAC. On
     * success the collector's isfollow is set to the server's bi_follow value, and on a REST error
     * it is set back to oldstate. Either way setView redraws the buttons.
     */
    public void addFollow(final String id, final int oldstate) {
        String channel = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
        String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
        String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
        UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(channel, imei, mac, id).create();
        RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFollowRequest, new ResponseListener<UserFollowResponse>() {

            @Override
            public void onComplete(UserFollowResponse userFollowResponse) {
                Logger.LOG("BaseFragment", ">>>>UserFollowResponse Finish>>>>");
                if (item != null && item.getCollector() != null && userFollowResponse != null) {

                    item.getCollector().setIsfollow(userFollowResponse.getBi_follow());
                } else {
                    item.getCollector().setIsfollow(oldstate);
                }
                // postDelayed runs setView on the UI thread through the WebView's handler,
                // whichever thread delivers the response.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setView(item);
                    }
                }, 10);
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG("BaseFragment", e.toString());
                item.getCollector().setIsfollow(oldstate);
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setView(item);
                    }
                }, 10);
            }

        });
    }


    /**
     * Mirrors addFollow for unfollowing: it sends an unfollow request for the id, then stores the
     * server's bi_follow value on success or oldstate on error, and redraws through the WebView's
     * handler.
     */
    public void delFollow(final String id, final int oldstate) {
        final String channel = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
        final String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
        final String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
        UserUnFollowRequest userUnFollowRequest = new UserUnFollowRequest.Builder(channel, imei, mac, id).create();
        RestHttpUtil.getInstance(IdolApplication.getContext()).request(userUnFollowRequest, new ResponseListener<UserUnFollowResponse>() {

            @Override
            public void onComplete(UserUnFollowResponse userUnFollowResponse) {
                Logger.LOG("BaseFragment", ">>>>UserUnFollowResponse Finish>>>>");
                if (item != null && item.getCollector() != null && userUnFollowResponse != null) {

                    item.getCollector().setIsfollow(userUnFollowResponse.getBi_follow());
                } else {
                    item.getCollector().setIsfollow(oldstate);
                }
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setView(item);
                    }
                }, 10);
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG("BaseFragment", e.toString());
                item.getCollector().setIsfollow(oldstate);
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setView(item);
                    }
                }, 10);
            }

        });
    }


    /**
     * Shares the current item to the named platform after a network check. The image is the first
     * image's thumbnail when that image has an img_url, and otherwise the default logo. A null web
     * page falls back to the site root. A finished share reports to the presenter and logs
     * statistic 0, a cancel logs 1, and an error does nothing.
     */
    public void shareNews(String platName) {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (item != null) {
            String id = item.get_id();
            int starid = item.getStarid();
            String title = item.getTitle();
            String text = item.getText();
            String imageUrl = "https://img.newsapp.example/android_sys/logo.jpg";
            if (item.getImages() != null && item.getImages().length > 0) {
                if (item.getImages()[0].getImg_url() != null) {
                    imageUrl = item.getImages()[0].getImg_url().getThumbnail_pic();
                }
            }

            String url = item.getWeb_page();
            if (url == null) {
                url = "http://newsapp.example";
            }

            ShareItem shareItem = new ShareItem();
            shareItem.setTitle(title);
            shareItem.setText(text);
            shareItem.setShare_url(url);
            shareItem.setImg(imageUrl);

            ShareSdkManager.startShareTask(shareItem, "news", id, starid, null
                    , null, platName, new ShareSdkManager.IdolShareListener() {
                        @Override
                        public void onComplete(Platform platform) {
                            if (starNewsDetailPresenter != null) {
                                starNewsDetailPresenter.shareReport();
                            }

                            IdolUtilstatistical.sensorNewsShare(item, 0);
                        }

                        @Override
                        public void onError(Platform platform, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform) {

                            IdolUtilstatistical.sensorNewsShare(item, 1);
                        }
                    }
                    , null);

        } else {
            // With no item loaded, nothing is shared and only a log line is written.
            Logs.d(">>>>>==== title == null>>>>>");
        }
    }

    /**
     * At most one of the three follow views is visible at a time; each helper sets all three.
     */
    private void showfollow() {
        follow.setVisibility(View.VISIBLE);
        followed.setVisibility(View.GONE);
        following.setVisibility(View.GONE);
    }

    private void showfollowed() {
        follow.setVisibility(View.GONE);
        followed.setVisibility(View.VISIBLE);
        following.setVisibility(View.GONE);
    }

    private void showfollowing() {
        follow.setVisibility(View.GONE);
        followed.setVisibility(View.GONE);
        following.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three, used when the collector is the logged-in user.
     */
    private void hide() {
        follow.setVisibility(View.GONE);
        followed.setVisibility(View.GONE);
        following.setVisibility(View.GONE);
    }

    /**
     * Requires network, login and a collector with an id. State 0 sends a follow request with old
     * state 0; states 1 and 2 send an unfollow request. In both cases isfollow becomes 3 and the
     * pending view shows until the response redraws. State 3 and other values do nothing, so
     * repeated taps during a request are ignored. A user who is not logged in is sent to login
     * with code 10.
     */
    private void follow() {
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                if (item != null && item.getCollector() != null && !StringUtil.stringIsEmpty(item.getCollector().get_id())) {
                    int isfollow = item.getCollector().getIsfollow();
                    switch (isfollow) {
                        case 0:
                            addFollow(item.getCollector().get_id(), item.getCollector().getIsfollow());
                            item.getCollector().setIsfollow(3);
                            showfollowing();
                            break;
                        case 1:
                        case 2:
                            item.getCollector().setIsfollow(3);
                            delFollow(item.getCollector().get_id(), item.getCollector().getIsfollow());
                            showfollowing();
                            break;
                        default:
                            break;
                    }
                }

            } else {
                IdolUtil.jumpTouserLogin(10);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * "news_share" starts a share with no preset platform; "news_like" reads the "newsLike" extra
     * (false when absent), updates the presenter's count and sets the button to match.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("news_share".equals(intent.getAction())) {
                shareNews();
            } else if ("news_like".equals(intent.getAction())) {
                boolean isLike =   intent.getBooleanExtra("newsLike", false);
                starNewsDetailPresenter.setLikeCount(isLike);
                likeButton.setLiked(isLike);
            }
        }

    }

    /**
     * Same steps as shareNews(String), but a null platform is passed to startShareTask.
     */
    private void shareNews() {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (item != null) {
            String id = item.get_id();
            int starid = item.getStarid();
            String title = item.getTitle();
            String text = item.getText();
            String imageUrl = "https://img.newsapp.example/android_sys/logo.jpg";
            if (item.getImages() != null && item.getImages().length > 0) {
                if (item.getImages()[0].getImg_url() != null) {
                    imageUrl = item.getImages()[0].getImg_url().getThumbnail_pic();
                }
            }

            String url = item.getWeb_page();
            if (url == null) {
                url = "http://newsapp.example";
            }

            ShareItem shareItem = new ShareItem();
            shareItem.setTitle(title);
            shareItem.setText(text);
            shareItem.setShare_url(url);
            shareItem.setImg(imageUrl);

            ShareSdkManager.startShareTask(shareItem, "news", id, starid, null
                    , null, null, new ShareSdkManager.IdolShareListener() {
                        @Override
                        public void onComplete(Platform platform) {
                            if (starNewsDetailPresenter != null) {
                                starNewsDetailPresenter.shareReport();
                            }
                            IdolUtilstatistical.sensorNewsShare(item, 0);


                        }

                        @Override
                        public void onError(Platform platform, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform) {
                            IdolUtilstatistical.sensorNewsShare(item, 1);

                        }
                    }
                    , null);

        } else {
            Logs.d(">>>>>==== title == null>>>>>");
        }
    }


    /**
     * Replaces the item and redraws the header, then broadcasts the like state so listeners match
     * it. A null item changes no views and sends no broadcast.
     */
    @Override
    public void showRequestDataSuccess(StarPlanNews item) {
        Logs.i("showRequestDataSuccess");
        this.item = item;
        setView(item);
        if (item != null) {
            if(item.getIsattituded() == 1) {
                sendLike(true);
            }else{
                sendLike(false);
            }
        }

    }

    /**
     * Left empty because LoadSir already shows the loading view by default and on every retry.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showWebView(String webViewContent) {

        Logs.i("showWebView");
        // The HTML is loaded with the site as its base URL, so relative links and resources in the
        // content resolve against that site.
        webView.loadDataWithBaseURL("http://www.newsapp.example/", webViewContent, "text/html", "utf-8", null);

    }

    @Override
    public void showRequestDataTimeout() {

        Logs.i("showRequestDataTimeout");
        // Switches to the timeout view, whose retry button was wired in onViewCreated.
        mBaseLoadService.showCallback(NewsTimeoutCallback.class);
    }

    /**
     * Uses the same positive-versus-zero formatting as the like count in setView.
     */
    @Override
    public void showLikeCount(int like) {

        if(like > 0) {
            tvLikeCount.setText(getResources().getString(R.string.like_count, like));
        }else{
            tvLikeCount.setText(getResources().getString(R.string.no_like));
        }
    }

    @Override
    public void showCommentCount(int comment) {

        // Zero and negative comment counts both show as 0.
        if(comment > 0) {
            newsCommentCount.setText(String.valueOf(comment));
        }else{
            newsCommentCount.setText(String.valueOf(0));
        }
    }

    @Override
    public boolean isActive() {
        // The presenter can check this before touching views, since it is false once the fragment
        // is detached.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareReceiver != null) {
            // Pairs with the registration in onCreate; it is skipped only when no receiver was
            // created.
            getActivity().unregisterReceiver(shareReceiver);
        }

    }

    /**
     * Opens its URL in a browser when tapped and draws the link in a fixed blue color.
     */
    class NoUnderLineClickableSpan extends ClickableSpan {

        private String url;

        public NoUnderLineClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), this.url);
        }

        // 修改样式，去掉下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0F4E96"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Sends the like state as an app-wide broadcast with action "news_content_like" and boolean
     * extra "like".
     */
    private void sendLike(boolean like) {
        Intent intent = new Intent();
        intent.setAction("news_content_like");
        Bundle bundle = new Bundle();
        bundle.putBoolean("like", like);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);

    }

    /**
     * Sends the collection state as a broadcast with action "news_content_collect" and boolean
     * extra "collect".
     */
    private void sendCollect(boolean collect) {
        Intent intent = new Intent();
        intent.setAction("news_content_collect");
        Bundle bundle = new Bundle();
        bundle.putBoolean("collect", collect);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }


    /**
     * Thread that sends the collection status request for one object id; each instance runs once.
     */
    class InitUserEnshrineStatusDataTask extends Thread {
        private String objid;

        public InitUserEnshrineStatusDataTask(String objid) {

            this.objid = objid;

        }


        @Override
        public void run() {
            super.run();
            UserEnshrineStatusRequest starNewsRequest = new UserEnshrineStatusRequest.Builder(objid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(starNewsRequest, new ResponseListener<UserEnshrineStatusResponse>() {


                @Override
                public void onComplete(UserEnshrineStatusResponse response) {
                    // A status of "1" (compared ignoring case) broadcasts collected; a null
                    // response, a null status, any other value or a REST error all broadcast not
                    // collected.
                    enshrine = response;
                    if (response != null && response.status != null) {
                        if (response.status.equalsIgnoreCase("1")) {
                            sendCollect(true);
                        } else {
                            sendCollect(false);
                        }
                    } else {
                        sendCollect(false);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    sendCollect(false);
                }
            });
        }
    }

    /**
     * Each call starts a new thread, so calling it twice sends two requests.
     */
    public void startInitUserEnshrineStatusDataTask(String objid) {
        InitUserEnshrineStatusDataTask initUserEnshrineStatusDataTask = new InitUserEnshrineStatusDataTask(objid);
        initUserEnshrineStatusDataTask.start();
    }

    // Runs the script from assets/imageload.js in the page
    private void addImageClickListener(WebView webView) {
        // An empty string means the asset could not be read, in which case nothing is injected.
        String js = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(js)) {
            webView.loadUrl(js);
        }
    }

    /**
     * Reads the whole asset file, joining its lines with the line breaks removed, so the script
     * must still work as a single line. Any read error is printed and yields an empty string.
     */
    private String getFromAssets(String filename) {
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(filename));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
