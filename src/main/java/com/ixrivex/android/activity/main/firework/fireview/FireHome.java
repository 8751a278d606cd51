/*
 * Home-page banner that shows one firework post at a time as two lines of styled text and cycles
 * through the supplied posts every three seconds. init stores the star and posts, makes every
 * clickable part open the detail page for that star, and calls nextview. nextview renders the
 * current post and posts a delayed FIRE_NEXT message; the handler then advances the index and
 * calls nextview again. This loop ends only through stop or a false flag.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

public class FireHome extends RelativeLayout {
    private RelativeLayout root;
    private ImageView gifIv;
    private FireWorkVerticalScrollTextView banner;
    private TextView publishbtn;

    private Firework[] banners;
    private Firework firework;
    /**
     * Count of rotations since construction. init does not reset it, so after a second init the
     * first step continues from the old count rather than index 1.
     */
    private int number;

    /**
     * Message code for one rotation step; stop removes it along with every other pending message
     * on this handler.
     */
    private static final int FIRE_NEXT = 4810;
    /**
     * Static, so it is shared by every FireHome instance. stop on one instance makes all the
     * others skip their next rotation step, and init on any instance sets it true again.
     */
    private static boolean flag = true;

    private StarInfoListItem star;

    public FireHome(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.main_firework_page_fragment_home, this);
        root = (RelativeLayout) findViewById(R.id.rl_root_view);
        gifIv = (ImageView) findViewById(R.id.iv_gif);
        banner = (FireWorkVerticalScrollTextView) findViewById(R.id.banner);
        publishbtn = (TextView) findViewById(R.id.tv_publish_btn);

        Glide.with(IdolApplication.getContext()).load(R.drawable.firework_home_title).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gifIv);

    }

    public void init(StarInfoListItem star, Firework[] banners) {
        Logs.i(">>++init star==" + star);
        // With a null or empty array nothing is stored, no listeners are set and no rotation
        // starts, so the modulo in the handler never sees a zero length.
        if(banners != null && banners.length > 0) {
            this.star = star;
            this.banners = banners;
            this.firework = banners[0];

            root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpFireworkDetail(FireHome.this.star);
                }
            });
            gifIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpFireworkDetail(FireHome.this.star);
                }
            });
            publishbtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpFireworkDetail(FireHome.this.star);
                }
            });
            banner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpFireworkDetail(FireHome.this.star);
                }
            });

            flag = true;
            nextview();
        }
    }

    public void nextview() {
        // Each post must carry userinfo and starinfo, because their getters are dereferenced here
        // without checks.
        String nickname = StringUtil.cutLenFooter(firework.getUserinfo().getNickname(), 6);
        String starname = StringUtil.cutLenFooter(firework.getStarinfo().getName(), 8);
        String text = StringUtil.cutLenFooter(firework.getText(), 15);

        String totaltext = nickname + "表白" + starname + "\n" + text;

        SpannableString spanString = new SpannableString(totaltext);
        // The first three spans cover the header, from 0 to the length of nickname, joiner, star
        // name and newline; the last three run from there to the end. For a nickname of length 3
        // and a star name of length 2, the header is 3+2+2+1 = 8 characters. Sizes are in dp
        // because the second AbsoluteSizeSpan argument is true.
        spanString.setSpan(new AbsoluteSizeSpan(13, true), 0, (nickname + "表白" + starname + "\n").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, (nickname + "表白" + starname + "\n").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, (nickname + "表白" + starname + "\n").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new AbsoluteSizeSpan(11, true), (nickname + "表白" + starname + "\n").length(), (nickname + "表白" + starname + "\n" + text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#BBFFFFFF")), (nickname + "表白" + starname + "\n").length(), (nickname + "表白" + starname + "\n" + text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.NORMAL), (nickname + "表白" + starname + "\n").length(), (nickname + "表白" + starname + "\n" + text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        banner.setText(spanString);

        // Each call adds one pending message, so calling nextview from outside the handler starts
        // a second chain.
        handler.sendEmptyMessageDelayed(FIRE_NEXT, 3000);
    }

    public void stop() {
        flag = false;
        handler.removeCallbacksAndMessages(null);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIRE_NEXT:
                    if(flag) {
                        banner.next();
                        number++;
                        // number grows without bound and the modulo wraps it onto the array: with
                        // 3 posts, the steps show indexes 1, 2, 0, 1 and so on.
                        firework = banners[number % banners.length];
                        nextview();
                    }
                    break;
            }
        }
    };

}
