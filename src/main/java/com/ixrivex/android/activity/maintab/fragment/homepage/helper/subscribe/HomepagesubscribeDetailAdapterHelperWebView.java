/*
 * Binds one subscribe detail item to a view holder whose body is a WebView showing the item's
 * HTML, and wires every click target on that row. convert reads the fields of IdolsubscribeDetail
 * and fills the header (cover, theme title, source, relative time). It loads the HTML only when
 * isHtml is false, then sets the counters and attaches listeners for the root, cover, share,
 * comment, link and zan areas. The zan toggle changes the passed IdolsubscribeDetail in place
 * before it sends the request, so a later rebind of the same object shows the toggled state. When
 * a page finishes, script text read from assets is injected, and page calls to the registered
 * "imagelistener" object land in JavascriptInterface.openImage, which opens the image gallery.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailAttitudestateRequest;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.widget.FollowViewContract;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class HomepagesubscribeDetailAdapterHelperWebView {
    /**
     * Log tag shared by every Logger call in this file, including those inside the nested
     * JavascriptInterface.
     */
    public static final String TAG = "HomepagesubscribeDetailAdapterHelperWebView";


    /**
     * needJump gates navigation from the root and comment areas only. isHtml true leaves the
     * WebView exactly as it was, with no settings, client or content reapplied. screen_name flows
     * unchanged into jumps, share and both report methods. sysTime is the reference time string
     * used for the relative publish time.
     */
    public static void convert(Context context, final boolean needJump, boolean isHtml, final Activity activity, boolean live, final int screen_name, MainFragmentMainsubscribeWebViewViewHolder mainFragmentMainsubscribeViewHolder, final IdolsubscribeDetail idolsubscribeDetail, String sysTime) {
        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");
        // Attached before the null check, so the root gets a listener even when
        // idolsubscribeDetail is null. The report step tolerates null by writing empty or default
        // values.
        mainFragmentMainsubscribeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                if (needJump) {
                    JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                }
                // The last argument becomes "element_content" in the click event: 5 for the root,
                // 4 for the comment area, 3 for the link area.
                mtaFeedReport(idolsubscribeDetail, screen_name, 5);

            }
        });
        // Every binding below needs a non-null detail; with null, only the root listener above is
        // set and the rest of the holder keeps its previous state.
        if (null != idolsubscribeDetail) {
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
            // These values are final because the anonymous listeners below capture them:
            // subscribe_id (the theme id) is passed to the theme screen, and subscribe_detail_id
            // identifies the item in the attitude request.
            final String subscribe_id = idolsubscribeDetail.getThemeid();
            final String subscribe_detail_id = idolsubscribeDetail.get_id();
            final String detail_title = idolsubscribeDetail.getTitle();
            String detail_text = idolsubscribeDetail.getText();
            String detail_html_text = idolsubscribeDetail.getHtml_text();
            int detail_com_num = idolsubscribeDetail.getComment_num();
            int detail_zan_num = idolsubscribeDetail.getZan_num();
            int isattituded = idolsubscribeDetail.getIsattituded();
            String detail_from = idolsubscribeDetail.getSource();
            ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
            StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
            final Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            int jump_type = idolsubscribeDetail.getJump_type();
            String url_page = idolsubscribeDetail.getUrl_page();
            String detail_time = idolsubscribeDetail.getPublic_time();
            int itemType = idolsubscribeDetail.getItemType();
            // These log lines only dump the extracted fields; nothing below depends on them.
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==" + detail_title);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
            Logger.LOG(TAG, ">>>>>>++++++++++++html_text ==" + detail_html_text);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
            Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
            Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
            // A string field counts as missing when it is null, empty or the literal text "null"
            // in any letter case. The same three-way test is used for every string field in this
            // method. When the cover is missing, a local placeholder drawable is loaded so a
            // recycled view does not keep another item's image.
            if (idolsubscribe != null && idolsubscribe.getCover() != null && !idolsubscribe.getCover().equalsIgnoreCase("") && !idolsubscribe.getCover().equalsIgnoreCase("null")) {
                String photoUrl = idolsubscribe.getCover();
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    GlideManager.loadCommonImg(IdolApplication.getContext(), photoUrl, mainFragmentMainsubscribeViewHolder.subscribeTitleTypeImageView);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainFragmentMainsubscribeViewHolder.subscribeTitleTypeImageView);
                }
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, mainFragmentMainsubscribeViewHolder.subscribeTitleTypeImageView);
            }
            // Opens the theme screen with the theme id under "_id". FLAG_ACTIVITY_NEW_TASK is
            // required because the start goes through the application context rather than an
            // Activity.
            mainFragmentMainsubscribeViewHolder.subscribeTitleTypeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeTitleTypeImageView onClick>>>>>>");
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", subscribe_id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);

                }
            });
            // A missing theme title makes the view INVISIBLE rather than GONE, so it keeps its
            // space in the header layout.
            if (idolsubscribe != null && idolsubscribe.getTitle() != null && !idolsubscribe.getTitle().equalsIgnoreCase("") && !idolsubscribe.getTitle().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTypeTextView.setText(idolsubscribe.getTitle());
                mainFragmentMainsubscribeViewHolder.subscribeTypeTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTypeTextView.setVisibility(View.INVISIBLE);
            }
            // The source, with a fixed prefix, is written to both header variants (the plain views
            // and the "New" ones). GONE removes both from the layout when there is no source.
            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromTextView.setText("来自" + detail_from);
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromNewTextView.setText("来自" + detail_from);
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromNewTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromTextView.setVisibility(View.GONE);
                mainFragmentMainsubscribeViewHolder.subscribeTypeFromNewTextView.setVisibility(View.GONE);
            }
            // A relative time is shown only when detail_time and sysTime are both present and both
            // parse as long. StringUtil.friendlyTimeBefor receives the publish time first and the
            // reference time second. For example, detail_time "abc" makes Long.parseLong throw,
            // the catch runs, and both time views become INVISIBLE.
            if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                    try {
                        long detail_time_long = Long.parseLong(detail_time);
                        long sys_time_long = Long.parseLong(sysTime);
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeTextView.setText(StringUtil.friendlyTimeBefor(detail_time_long, sys_time_long));
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeNewTextView.setText(StringUtil.friendlyTimeBefor(detail_time_long, sys_time_long));
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeTextView.setVisibility(View.VISIBLE);
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                        mainFragmentMainsubscribeViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==null>>>>>>");
                    mainFragmentMainsubscribeViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                    mainFragmentMainsubscribeViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTypeTimeTextView.setVisibility(View.INVISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribeTypeTimeNewTextView.setVisibility(View.INVISIBLE);
            }
            // The bottom header row is visible when a source exists, or when both time strings are
            // present. For example, with an empty source, detail_time "100" and sysTime "200", the
            // row is visible. If the time strings are present but fail to parse, the row stays
            // visible while its time views are invisible.
            if (detail_from != null && !detail_from.equalsIgnoreCase("") && !detail_from.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from !=null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
            } else {
                if (detail_time != null && !detail_time.equalsIgnoreCase("") && !detail_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++detail_time !=null>>>>>>");
                    if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++sysTime !=null>>>>>>");
                        mainFragmentMainsubscribeViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mainFragmentMainsubscribeViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mainFragmentMainsubscribeViewHolder.subscribeTitleTypeBottomLinearLayout.setVisibility(View.INVISIBLE);
                }
            }
            // A missing item title collapses the title view with GONE, so no empty gap is left
            // above the WebView.
            if (detail_title != null && !detail_title.equalsIgnoreCase("") && !detail_title.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title !=null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTitleTextView.setText(detail_title);
                mainFragmentMainsubscribeViewHolder.subscribeTitleTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_title ==null>>>>>>");
                mainFragmentMainsubscribeViewHolder.subscribeTitleTextView.setVisibility(View.GONE);
            }
            // Setup and loading happen only while isHtml is false. Otherwise the WebView keeps its
            // earlier settings, client, JS object and page, which avoids a reload on rebind.
            if (false == isHtml) {
                Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setSupportZoom(false);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setBuiltInZoomControls(false);
                // JavaScript must be on, or neither the injected asset script nor the
                // "imagelistener" object can run.
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setJavaScriptEnabled(true);
                // LOAD_NO_CACHE makes each resource load go to the network instead of the WebView
                // cache.
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
                // These three settings turn off file access and file-URL cross-origin access for
                // content in this WebView.
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setAllowFileAccess(false);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setAllowFileAccessFromFileURLs(false);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
                mainFragmentMainsubscribeViewHolder.mainWebview.getSettings().setDefaultTextEncodingName("UTF-8");
                // Returning true consumes every long press, so the WebView's own long-press
                // handling never runs.
                mainFragmentMainsubscribeViewHolder.mainWebview.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                // One JavascriptInterface instance, bound to this item, is exposed to page script
                // under the name "imagelistener". Only its methods annotated with
                // @android.webkit.JavascriptInterface are callable from script.
                mainFragmentMainsubscribeViewHolder.mainWebview.addJavascriptInterface(new HomepagesubscribeDetailAdapterHelperWebView.JavascriptInterface(context, idolsubscribeDetail), "imagelistener");
                mainFragmentMainsubscribeViewHolder.mainWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
                        // Runs after each page load finishes, because the injected script needs
                        // the page content to be in place.
                        addImageClickListener(view);

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
                        IdolUtil.getInstance(context).adJump(activity, url);
                        return true;
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        Logger.LOG(TAG, ">>>>>>++++++mainWebview onLoadResource>>>>>>");
                    }
                });
                // The HTML string is loaded directly as text/html in UTF-8 with a null base URL,
                // so relative links in it have no base to resolve against.
                mainFragmentMainsubscribeViewHolder.mainWebview.loadDataWithBaseURL(null, detail_html_text, "text/html", "utf-8", null);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++html数据已初始化>>>>>>");
            }
            // A zan count of zero or less shows a single space instead of "0". The icon stays
            // visible in both branches, so the row layout does not shift.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                mainFragmentMainsubscribeViewHolder.subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                mainFragmentMainsubscribeViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);
            } else {
                mainFragmentMainsubscribeViewHolder.subscribeZannumTextView.setText(" ");
                mainFragmentMainsubscribeViewHolder.subscribeZannumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribeZannumImageView.setVisibility(View.VISIBLE);
            }
            // The comment count follows the same rule as the zan count: a positive number is
            // shown, otherwise a single space is shown.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getComment_num() > 0) {
                mainFragmentMainsubscribeViewHolder.subscribecomNumTextView.setText(idolsubscribeDetail.getComment_num() + "");
                mainFragmentMainsubscribeViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);
            } else {
                mainFragmentMainsubscribeViewHolder.subscribecomNumTextView.setText(" ");
                mainFragmentMainsubscribeViewHolder.subscribecomNumTextView.setVisibility(View.VISIBLE);
                mainFragmentMainsubscribeViewHolder.subscribecomNumImageView.setVisibility(View.VISIBLE);
            }
            // The share count is always blank; only its icon and click target carry meaning.
            mainFragmentMainsubscribeViewHolder.subscribeshareNumTextView.setText(" ");
            mainFragmentMainsubscribeViewHolder.subscribeshareNumTextView.setVisibility(View.VISIBLE);
            mainFragmentMainsubscribeViewHolder.subscribeshareNumImageView.setVisibility(View.VISIBLE);
            mainFragmentMainsubscribeViewHolder.subscribeshareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeshareLinearLayout needJump ==" + needJump);
                    // Share is handed to IdolUtil with the item, activity and screen_name,
                    // whatever needJump is. No feed click report is sent here, unlike the root,
                    // comment and link areas.
                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(idolsubscribeDetail, activity, screen_name);
                }
            });
            mainFragmentMainsubscribeViewHolder.subscribecomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout onClick>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribecomLinearLayout needJump ==" + needJump);
                    if (needJump) {
                        JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, screen_name);
                    }
                    mtaFeedReport(idolsubscribeDetail, screen_name, 4);
                }
            });
            // The link row is shown only when url_page is present. Its listener below repeats the
            // presence check because it is attached in both cases.
            if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                mainFragmentMainsubscribeViewHolder.subscribeLinkLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mainFragmentMainsubscribeViewHolder.subscribeLinkLinearLayout.setVisibility(View.INVISIBLE);
            }
            mainFragmentMainsubscribeViewHolder.subscribeLinkLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeLinkLinearLayout onClick>>>>>>");
                    if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page !=null>>>>>>");
                        if (url_page != null && url_page.startsWith("idolapp://")) {
                            IdolUtil.getInstance(IdolApplication.getContext()).adJump(activity, url_page);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", 1041704);
                            intent.putExtra("url", url_page);
                            IdolApplication.getContext().startActivity(intent);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null>>>>>>");
                    }
                    // The click report (type 3) is sent even when url_page is missing and nothing
                    // was opened.
                    mtaFeedReport(idolsubscribeDetail, screen_name, 3);
                }
            });
            // The zan icon reflects the stored isattituded flag: 1 selects the pressed drawable
            // and anything else the normal one. This keeps recycled rows in step with the item.
            if (idolsubscribeDetail != null && idolsubscribeDetail.getIsattituded() == 1) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainFragmentMainsubscribeViewHolder.subscribeZannumImageView);
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainFragmentMainsubscribeViewHolder.subscribeZannumImageView);
            }
            // Local finals captured by the toggle listener; they point at the same views as the
            // holder fields.
            final TextView subscribeZannumTextView = mainFragmentMainsubscribeViewHolder.subscribeZannumTextView;
            final ImageView subscribeZannumImageView = mainFragmentMainsubscribeViewHolder.subscribeZannumImageView;
            // The toggle runs in this order: debounce, login check, local update of the item and
            // the views, then a fire-and-forget request to the server.
            mainFragmentMainsubscribeViewHolder.subscribeZanLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeZanLinearLayout onClick>>>>>>");
                    // Drops a click that IdolUtil.isFastDoubleClick judges too close to the
                    // previous one, with 1000 passed as the window, so a fast double tap cannot
                    // toggle twice.
                    if (IdolUtil.isFastDoubleClick(1000)) {
                        return;
                    }
                    final int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    // Any login state other than 1 sends the user to login with argument 4 and
                    // returns before anything changes.
                    if (userLoginState != 1) {
                        IdolUtil.jumpTouserLogin(4);
                        return;
                    }
                    // Un-zan branch: it reports 1, switches to the normal icon, sets the flag to 0
                    // and decrements the count, clamped at 0. For example, a count of 1 becomes 0
                    // and shows a blank, and a count of 0 stays 0.
                    if (idolsubscribeDetail.getIsattituded() == 1) {
                        mtaLikeReport(idolsubscribeDetail, screen_name, 1);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mainFragmentMainsubscribeViewHolder.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(0);
                        int zan_num = 0;
                        if (null != idolsubscribeDetail) {
                            if (idolsubscribeDetail.getZan_num() - 1 > 0) {
                                zan_num = idolsubscribeDetail.getZan_num() - 1;
                            } else {
                                zan_num = 0;
                            }
                            idolsubscribeDetail.setZan_num(zan_num);
                        }
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                            subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        } else {
                            subscribeZannumTextView.setText(" ");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }
                        // Sends state 0 for this item's id. Both callbacks only log, so the local
                        // toggle stands whatever the server answers and is never rolled back.
                        final GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 0).create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                if (response != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                            }
                        });

                    } else {
                        // Zan branch: it reports 0, switches to the pressed icon, sets the flag to
                        // 1 and increments the count with no upper bound. For example, 5 becomes
                        // 6.
                        mtaLikeReport(idolsubscribeDetail, screen_name, 0);
                        GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mainFragmentMainsubscribeViewHolder.subscribeZannumImageView);
                        idolsubscribeDetail.setIsattituded(1);
                        int zan_num = 0;
                        if (null != idolsubscribeDetail) {
                            zan_num = idolsubscribeDetail.getZan_num() + 1;
                            idolsubscribeDetail.setZan_num(zan_num);
                        }
                        if (idolsubscribeDetail != null && idolsubscribeDetail.getZan_num() > 0) {
                            subscribeZannumTextView.setText(idolsubscribeDetail.getZan_num() + "");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        } else {
                            subscribeZannumTextView.setText(" ");
                            subscribeZannumTextView.setVisibility(View.VISIBLE);
                            subscribeZannumImageView.setVisibility(View.VISIBLE);
                        }
                        // Sends state 1 for this item's id. As in the other branch, the response
                        // and any RestException are only logged.
                        final GetMainFragmentsubscribeDetailAttitudestateRequest getMainFragmentsubscribeDetailAttitudestateRequest = new GetMainFragmentsubscribeDetailAttitudestateRequest.Builder(subscribe_detail_id, 1).create();
                        RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeDetailAttitudestateRequest, new ResponseListener<MainQuanziHuatiAttitudeResponse>() {
                            @Override
                            public void onComplete(MainQuanziHuatiAttitudeResponse response) {
                                if (response != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++MainQuanziHuatiAttitudeResponse != null");
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                }
                            }

                            @Override
                            public void onRestException(RestException e) {
                                Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                            }
                        });
                    }

                }
            });

        } else {
            // With a null item no views are bound, so a recycled holder keeps whatever it last
            // showed, apart from its new root listener.
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail ==null>>>>>>");
        }
    }


    /**
     * 喜欢
     *
     * @param idolsubscribeDetail
     */
    private static void mtaLikeReport(IdolsubscribeDetail idolsubscribeDetail, int screen_name, int type) {
        // Builds the "view_subscribe_feed_like" event with theme id, message id and theme name; a
        // fixed fallback name is used when the item has no theme. It adds screen_name and "like"
        // set to type, which convert passes as 0 when turning zan on and 1 when turning it off.
        // Any exception is caught and printed, so reporting cannot break the click.
        try {
            Map<String, String> eventValue = new HashMap<String, String>();
            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                eventValue.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
            } else {
                eventValue.put("sub_theme_id", "");
            }
            if (idolsubscribeDetail != null) {
                eventValue.put("sub_message_id", idolsubscribeDetail.get_id());
            } else {
                eventValue.put("sub_message_id", "");
            }
            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                eventValue.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
            } else {
                eventValue.put("sub_theme_name", "无");
            }
            eventValue.put("screen_name", "" + screen_name);
            eventValue.put("like", "" + type);
            ReportApi.mtaRequst(eventValue, "view_subscribe_feed_like");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击
     *
     * @param idolsubscribeDetail
     * @param type
     */
    private static void mtaFeedReport(IdolsubscribeDetail idolsubscribeDetail, int screen_name, int type) {
        // Uses the same keys and null fallbacks as mtaLikeReport, but sends
        // "view_subscribe_feed_click" with the area code in "element_content". In this file that
        // code is 5 for the root, 4 for comments and 3 for the link. Exceptions are swallowed in
        // the same way.
        try {
            Map<String, String> eventValue = new HashMap<String, String>();
            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                eventValue.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
            } else {
                eventValue.put("sub_theme_id", "");
            }
            if (idolsubscribeDetail != null) {
                eventValue.put("sub_message_id", idolsubscribeDetail.get_id());
            } else {
                eventValue.put("sub_message_id", "");
            }
            if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
                eventValue.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
            } else {
                eventValue.put("sub_theme_name", "无");
            }
            eventValue.put("screen_name", "" + screen_name);
            eventValue.put("element_content", "" + type);
            ReportApi.mtaRequst(eventValue, "view_subscribe_feed_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * js 注入
     *
     * @param view
     */
    private static void addImageClickListener(WebView view) {
        // The whole asset text is passed to loadUrl as one URL, so the file's content decides what
        // runs in the page. An empty result, whether from a missing asset or a read error, skips
        // the call.
        String callHtmlJs = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(callHtmlJs)) {
            view.loadUrl(callHtmlJs);
        }
    }

    /**
     * Reads the named asset line by line and joins the lines with no separator, so the file must
     * stay valid with its line breaks removed; a "//" comment, for example, would swallow
     * everything after it. Any exception is printed and an empty string is returned.
     */
    private static String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(IdolApplication.getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Plain holder of row views, filled outside this file. convert reads and writes these fields
     * directly and expects every view it touches to be non-null. The "New" text views get the same
     * source and time text as their plain counterparts.
     */
    public static class MainFragmentMainsubscribeWebViewViewHolder {
        public RelativeLayout rootViewRelativeLayout;
        //标题和类型
        public RelativeLayout subscribeTitleTypeNewRelativeLayout;
        public TextView subscribeTypeFromNewTextView;
        public TextView subscribeTypeTimeNewTextView;
        public LinearLayout subscribeTitleTypeBottomNewLinearLayout;


        public RelativeLayout subscribeTitleTypeRelativeLayout;
        public ImageView subscribeTitleTypeImageView;
        public TextView subscribeTypeTextView;
        public LinearLayout subscribeTitleTypeBottomLinearLayout;
        public TextView subscribeTypeFromTextView;
        public TextView subscribeTypeTimeTextView;
        //WebView
        public WebView mainWebview;
        //状态
        public RelativeLayout subscribestateRelativeLayout;
        public LinearLayout subscribestateLinearLayout;
        public LinearLayout subscribeshareLinearLayout;
        //share
        public ImageView subscribeshareNumImageView;
        public TextView subscribeshareNumTextView;
        //com
        public LinearLayout subscribecomLinearLayout;
        public ImageView subscribecomNumImageView;
        public TextView subscribecomNumTextView;
        //link
        public LinearLayout subscribeLinkLinearLayout;
        public TextView subscribeLinkTextView;
        public ImageView subscribeLinkImageView;
        //赞
        public LinearLayout subscribeZanLinearLayout;
        public ImageView subscribeZannumImageView;
        public TextView subscribeZannumTextView;

        public RelativeLayout subscribeTitleRelativeLayout;
        public TextView subscribeTitleTextView;
        public View viewLineTop;
        public View viewLineBottom;
        public View viewLineBottomDivider;

        public FollowViewContract followViewContract;

    }

    /**
     * Bridge object for page script. It keeps the context and the item it was created for, so each
     * WebView load answers with that item's image list.
     */
    public static class JavascriptInterface {
        private Context context;
        private IdolsubscribeDetail idolsubscribeDetail;

        public JavascriptInterface(Context context, IdolsubscribeDetail idolsubscribeDetail) {
            this.context = context;
            this.idolsubscribeDetail = idolsubscribeDetail;
        }


        @android.webkit.JavascriptInterface
        public void openImage(String srcs, int i) {
            Logger.LOG(TAG, ">>>>>>++++++object ==" + srcs);
            Logger.LOG(TAG, ">>>>>>++++++position ==" + i);
            // A URL containing a comma would be split into parts, which shifts every later index.
            // An empty srcs yields a single empty element.
            final String[] imageUrls = srcs.split(",");
            String imageUrl = null;
            Logger.LOG(TAG, ">>>>>>++++++====imageUrls ==>>>>" + imageUrls);
            if (imageUrls != null && i >= 0 && i < imageUrls.length) {
                imageUrl = imageUrls[i];
                Logger.LOG(TAG, ">>>>>>++++++====currentImageUrl ==>>>>" + imageUrl);
            }
            ImgItemwithId[] imgItemList = idolsubscribeDetail.getImages();
            Logger.LOG(TAG, ">>>>>++++++++author_name ==");
            Logger.LOG(TAG, ">>>>>++++++++imgItemList ==" + imgItemList);
            if ((imgItemList != null)) {
                // This loop only logs each image entry; it does not filter or reorder anything.
                for (int j = 0; j < imgItemList.length; j++) {
                    ImgItemwithId imgItemwithId = imgItemList[j];
                    Logger.LOG(TAG, ">>>>>++++++++imgItemwithId ==" + imgItemwithId);
                }
            }
            // The gallery receives the item's own image array rather than the URLs from the page,
            // plus the page's URL at i and the raw index i, with an empty string as the third
            // argument.
            JumpUtil.jumpToImageGallery(imgItemList, imageUrl, "", i);
        }
    }
}
