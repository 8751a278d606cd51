/*
 * Shows a full-screen guard-rank card for either a star or a user: a name, a circular avatar, and
 * an optional honor background, pendant icon and description. Callers pick the subject with one of
 * the update overloads, which store the type and data and redraw. onCreate inflates the layout,
 * binds the view fields through GuardRankDialog_ViewBinding, wires clicks and draws from whatever
 * was stored. The confirm button closes the dialog, and tapping the avatar of a user opens that
 * user's personal center.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;

/**
 * View fields stay package-visible with no modifier so GuardRankDialog_ViewBinding can assign and
 * clear them directly.
 */
public class GuardRankDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Values accepted by update() and switched on in initViews(); any other type leaves the views
     * untouched.
     */
    public static final int TYPE_STAR = 1;
    public static final int TYPE_USER = 2;
    ImageView ivHonorBg;
    ImageView ivLogo;
    ImageView ivPendant;
    TextView tvName;
    TextView tvDetail;
    TextView tvConfirm;

    private Activity activity;
    private StarInfoListItem star;
    /**
     * Defaults to the star layout, so a dialog shown without update() takes the star branch, which
     * does nothing while star is null.
     */
    private int type = TYPE_STAR;
    private UserInfo user;

    /**
     * Only this constructor records the activity and applies the R.style.dialog theme; the other
     * two leave activity null.
     */
    public GuardRankDialog(Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
    }

    public GuardRankDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GuardRankDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // Window attributes are changed only after super.show(), which runs onCreate on the first
        // show, so they apply to the window that now holds the content.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Clearing the decor padding together with MATCH_PARENT width and height makes the content
        // fill the screen edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches it to the dialog window right
        // after.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guard_rank, null);
        setContentView(view);
        // Fills the six view fields; they are null until this runs, which is why initViews checks
        // each one before using it.
        ButterKnife.bind(this, view);


        // Listeners and views are set up only after binding, because both read the bound fields.
        addListener();
        initViews();
    }

    /**
     * Safe to call before the dialog is shown: initViews then skips the unbound views, and
     * onCreate redraws later from the stored type and user. The star field is kept, so switching
     * type later shows the earlier star again.
     */
    public void update(int type, UserInfo user) {
        this.type = type;
        this.user = user;
        initViews();
    }

    public void update(int type, StarInfoListItem star) {
        this.type = type;
        this.star = star;
        initViews();
    }

    /**
     * Only the confirm text and the avatar respond to taps; both go to onClick.
     */
    private void addListener() {
        tvConfirm.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
    }


    /**
     * Redraws all views from type and the matching star or user. The honor object decides the
     * layout: when present, the background and pendant show only if their URLs are non-empty and
     * the description shows the name followed by the honor text; when absent, both images are
     * hidden and the description is made invisible.
     */
    private void initViews() {
        Logs.i("initViews type==" + type);
        Logs.i("initViews star==" + star);

        switch (type) {
            case TYPE_STAR:
                // A null star leaves every view as it was before this call.
                if (star != null) {

                    String starName = "";
                    String iconUrl = "";
                    if (star != null) {
                        starName = star.getName();
                    }
                    if (star != null) {
                        iconUrl = star.getLogo_img_v2();
                    }

                    Logs.i("initViews tvName==" + tvName);
                    Logs.i("initViews starName==" + starName);
                    if (tvName != null) {
                        tvName.setText(starName);
                        tvName.setTextColor(Color.parseColor("#F7941C"));
                    }
                    RankHonor honor = star.getHonor();
                    if (honor != null) {
                        if (ivHonorBg != null) {
                            if (!StringUtil.stringIsEmpty(honor.getBackground())) {
                                ivHonorBg.setVisibility(View.VISIBLE);
                                Glide.with(IdolApplication.getContext())
                                        .load(honor.getBackground()).centerCrop().into(ivHonorBg);
                                ViewGroup.LayoutParams pams = ivHonorBg.getLayoutParams();
                                // Width is the screen width minus 80dp and height keeps a 750:158
                                // ratio; on a 1080px screen at density 3 that is 1080 - 240 = 840
                                // wide and 840 * 158 / 750 = 176 high after integer division.
                                pams.width = ScreenUtils.widthPixels(IdolApplication.getContext()) - (int) (ScreenUtils.density(IdolApplication.getContext()) * 80f);
                                pams.height = pams.width * 158 / 750;
                                ivHonorBg.setLayoutParams(pams);
                            } else {
                                ivHonorBg.setVisibility(View.GONE);
                            }
                        }
                        if (ivLogo != null) {
                            // The animated logo is preferred and the v2 logo is the fallback; both
                            // are cropped to a circle with the default star logo shown while
                            // loading.
                            if (!StringUtil.stringIsEmpty(star.getLogo_img_gif())) {
                                Glide.with(IdolApplication.getContext())
                                        .load(star.getLogo_img_gif())
                                        .centerCrop()
                                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                                        .placeholder(R.drawable.ic_star_default_logo)//设置加载过程中的默认显示图片
                                        .crossFade()//设置渐显加载的方式
                                        .into(ivLogo);//设置ImageView
                            } else {
                                Glide.with(IdolApplication.getContext())
                                        .load(star.getLogo_img_v2())
                                        .centerCrop()
                                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                                        .placeholder(R.drawable.ic_star_default_logo)//设置加载过程中的默认显示图片
                                        .crossFade()//设置渐显加载的方式
                                        .into(ivLogo);//设置ImageView
                            }

                        }
                        if (ivPendant != null) {
                            if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                                ivPendant.setVisibility(View.VISIBLE);
                                Glide.with(IdolApplication.getContext())
                                        .load(honor.getIcon()).centerCrop().into(ivPendant);
                            } else {
                                ivPendant.setVisibility(View.GONE);
                            }
                        }
                        if (tvDetail != null) {
                            tvDetail.setText(starName + honor.getDesc());
                            tvDetail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without an honor the v2 logo is always used, even when an animated logo
                        // exists.
                        if (ivLogo != null) {
                            Glide.with(IdolApplication.getContext())
                                    .load(iconUrl)
                                    .centerCrop()
                                    .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                                    .placeholder(R.drawable.ic_star_default_logo)//设置加载过程中的默认显示图片
                                    .crossFade()//设置渐显加载的方式
                                    .into(ivLogo);//设置ImageView
                        }
                        if (ivHonorBg != null) {
                            ivHonorBg.setVisibility(View.GONE);
                        }
                        if (ivPendant != null) {
                            ivPendant.setVisibility(View.GONE);
                        }
                        if (tvDetail != null) {
                            // INVISIBLE rather than GONE keeps the description's space so the rest
                            // of the card stays in place.
                            tvDetail.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            case TYPE_USER:
                // Empty defaults let a null user still clear the name instead of showing stale
                // text.
                String nickName = "";
                String userHeadUrl = "";
                if (user != null) {
                    nickName = user.getNickname();
                }

                // The avatar URL is taken only when the user, the image object and its middle
                // picture are all present and non-empty.
                if (user != null && user.getImage() != null && !StringUtil.stringIsEmpty(user.getImage().getMiddle_pic())) {
                    userHeadUrl = user.getImage().getMiddle_pic();
                }
                if (tvName != null) {
                    tvName.setText(nickName);
                    tvName.setTextColor(Color.parseColor("#000000"));
                }
                RankHonor honor = null;
                if (user != null) {
                    honor = user.getHonor();
                }
                if (honor != null) {
                    if (ivHonorBg != null) {
                        if (!StringUtil.stringIsEmpty(honor.getBackground())) {
                            ivHonorBg.setVisibility(View.VISIBLE);
                            Glide.with(IdolApplication.getContext())
                                    .load(honor.getBackground()).centerCrop().into(ivHonorBg);
                            ViewGroup.LayoutParams pams = ivHonorBg.getLayoutParams();
                            pams.width = ScreenUtils.widthPixels(IdolApplication.getContext()) - (int) (ScreenUtils.density(IdolApplication.getContext()) * 80f);
                            pams.height = pams.width * 158 / 750;
                            ivHonorBg.setLayoutParams(pams);
                        } else {
                            ivHonorBg.setVisibility(View.GONE);
                        }
                    }
                    if (ivPendant != null) {
                        if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                            ivPendant.setVisibility(View.VISIBLE);
                            Glide.with(IdolApplication.getContext())
                                    .load(honor.getIcon()).centerCrop().into(ivPendant);
                        } else {
                            ivPendant.setVisibility(View.GONE);
                        }
                    }
                    if (tvDetail != null) {
                        tvDetail.setText(nickName + honor.getDesc());
                        tvDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivHonorBg != null) {
                        ivHonorBg.setVisibility(View.GONE);
                    }
                    if (ivPendant != null) {
                        ivPendant.setVisibility(View.GONE);
                    }
                    if (tvDetail != null) {
                        tvDetail.setVisibility(View.INVISIBLE);
                    }
                }

                // Unlike the star branch, the avatar is loaded after the honor handling and
                // whether or not an honor exists.
                if (ivLogo != null) {
                    Glide.with(IdolApplication.getContext())
                            .load(userHeadUrl)
                            .centerCrop()
                            .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                            .placeholder(R.drawable.ic_star_default_logo)//设置加载过程中的默认显示图片
                            .crossFade()//设置渐显加载的方式
                            .into(ivLogo);//设置ImageView
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields, the same two that addListener
        // registers.
        if (view == tvConfirm) {
            dismiss();
        } else if (view == ivLogo) {
            // Only user avatars navigate; a star avatar tap does nothing, and a user without a
            // non-empty id is ignored.
            if (type == TYPE_USER) {
                if (user != null && !StringUtil.stringIsEmpty(user.get_id())) {
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), user.get_id());
                }
            }
        }
    }
}
