package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainQuanziHuatiDetailAdapter extends BaseAdapter {

    private Context context;

    private List<ApiTemplateView> apiTemplateViews;

    private List<NativeExpressADView> nativeExpressADViews;

    private QuanziHuatiMessage quanziHuatiMessage;
    private QuanziNew quanziNew;



    private void initUpMainQuanziHuatiDetail_like(int like) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("post_id", quanziHuatiMessage.get_id());

            // The circle title from quanziNew wins, and the post's own circle title is the
            // fallback. If neither is usable, "" is sent. A value that is null, empty, or the
            // literal text "null" in any case counts as unusable.
            if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
                params.put("circle_name", quanziNew.getTitle());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());

                } else {
                    params.put("circle_name", "");
                }
            }
            // circle_id follows the same order and the same rule for null, "" and "null".
            if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
                params.put("circle_id", quanziNew.get_id());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
                } else {
                    params.put("circle_id", "");
                }
            }


            // like is sent as decimal text, so 1 becomes "1".
            params.put("like", like + "");

            int starid = 0;
            String starname = "";
            // The star is taken from quanziNew only when its star id is positive. Otherwise it
            // comes from the post's circle, but only if that circle has a usable id. If neither
            // applies, star_id is "0" and star_name is "".
            if (quanziNew != null && quanziNew.getStarid() > 0) {
                starid = quanziNew.getStarid();
                // star_name is the circle title as it stands, without the "" or "null" check used
                // for circle_name.
                starname = quanziNew.getTitle();
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    starid = quanziHuatiMessage.getQuanzi().getStarid();
                    starname = quanziHuatiMessage.getQuanzi().getTitle();
                }

            }
            params.put("star_id", starid + "");
            params.put("star_name", starname);


            // post_type is getIs_activity() as text, or "0" when there is no post.
            if (quanziHuatiMessage != null) {
                params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            } else {
                params.put("post_type", "0");
            }
            // The whole report sits inside try, so any exception is printed and the report is
            // dropped. Nothing reaches the caller.
            ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_like");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields and fallbacks as the like report, sent under a separate event name.
     */
    private void initUpMainQuanziHuatiDetail_comment_like(int like) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("post_id", quanziHuatiMessage.get_id());

            if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
                params.put("circle_name", quanziNew.getTitle());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());

                } else {
                    params.put("circle_name", "");
                }
            }
            if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
                params.put("circle_id", quanziNew.get_id());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
                } else {
                    params.put("circle_id", "");
                }
            }


            params.put("like", like + "");

            int starid = 0;
            String starname = "";
            if (quanziNew != null && quanziNew.getStarid() > 0) {
                starid = quanziNew.getStarid();
                starname = quanziNew.getTitle();
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    starid = quanziHuatiMessage.getQuanzi().getStarid();
                    starname = quanziHuatiMessage.getQuanzi().getTitle();
                }

            }
            params.put("star_id", starid + "");
            params.put("star_name", starname);

            if (quanziHuatiMessage != null) {
                params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            } else {
                params.put("post_type", "0");
            }

            ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_comment_like");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same fields as the like report, except the value goes under "fav" instead of "like".
     */
    private void initUpMainQuanziHuatiDetail_collect(int collect) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("post_id", quanziHuatiMessage.get_id());

            if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
                params.put("circle_name", quanziNew.getTitle());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());

                } else {
                    params.put("circle_name", "");
                }
            }
            if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
                params.put("circle_id", quanziNew.get_id());
            } else {
                if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("MainQuanziHuatiDetailAdapter", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
                    params.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
                } else {
                    params.put("circle_id", "");
                }
            }
            params.put("fav", collect + "");


            int starid = 0;
            String starname = "";
            // This report has no fallback to the post's circle. Without a positive quanziNew star
            // id, star_id is "0" and star_name is "".
            if (quanziNew != null && quanziNew.getStarid() > 0) {
                starid = quanziNew.getStarid();
                starname = quanziNew.getTitle();
            }
            params.put("star_id", starid + "");
            params.put("star_name", starname);

            if (quanziHuatiMessage != null) {
                params.put("post_type", quanziHuatiMessage.getIs_activity() + "");
            } else {
                params.put("post_type", "0");
            }
            ReportApi.mtaRequst(params, "MainQuanziHuatiDetail_collect");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to lie in 0..10. Changing this
        // count means keeping the row types within the new range.
        return 11;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }


    public void setApiTemplateViews(List<ApiTemplateView> apiTemplateViews) {
        this.apiTemplateViews = apiTemplateViews;
    }

    public void setNativeExpressADViews(List<NativeExpressADView> nativeExpressADViews) {
        this.nativeExpressADViews = nativeExpressADViews;
    }

    private void addImageClickListener(WebView webView) {
        // loadUrl takes the file content as a URL, so it runs as script only when the content is a
        // javascript: URL.
        String jsCode = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(jsCode)) {// 规定只有js代码存在，才运行

            webView.loadUrl(jsCode);
        }
    }

    private String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            // Lines are joined with no separator, so "a\nb" becomes "ab". A "//" comment in the
            // script therefore swallows every line after it. Any read error yields "", which the
            // caller treats as no script.
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * A transparent highlight hides the background flash when a clickable span in the text is
     * tapped.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }


    /**
     * A bold or italic span that also paints its text red.
     */
    public class commentAtStyleSpan extends StyleSpan {

        public commentAtStyleSpan(int style) {
            super(style);
        }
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


        @Override
        public void updateDrawState(TextPaint ds) {
            // StyleSpan itself changes only the typeface, so the red colour comes from this
            // override alone. It is set in both draw and measure states so both use the same
            // paint.
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));//设置文字颜色
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));//设置文字颜色
            super.updateMeasureState(ds);
        }

        @Override
        public void writeToParcel(Parcel writeTo, int flags) {
            super.writeToParcel(writeTo, flags);
        }

    }
}
