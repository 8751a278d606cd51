/*
 * Declares a holder for an idol ad row with left, middle and right photo slots beside a title and
 * a close control; like the single-photo ad, it carries only a TAG and field declarations.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*
 * 偶像社交模块 AdMulti 模块 包含多张图片
 * */
public class HomepagesocialAdapterHelperAdMulti {
    public static final String TAG = "HomepagesocialAdapterHelperAdMulti";


    /**
     * Public, null-initialised fields with no constructor logic; whatever binds the row must set
     * each one.
     */
    public static class HomePageIdolAdMultiViewHolder {
        public RelativeLayout rootViewRelativeLayout;
        public TextView adTitleTextView;
        public LinearLayout photoLinearLayout;
        public ImageView photoLeftImageView;
        public ImageView photoRightImageView;
        public ImageView photoMiddleImageView;
        public RelativeLayout idolAdTitleRelativeLayout;
        public LinearLayout idolAdDatacloseLinearLayout;
        public ImageView idolAdDatacloseImageView;
    }


}
