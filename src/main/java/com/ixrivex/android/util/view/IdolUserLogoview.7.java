package com.ixrivex.android.util.view;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

public class IdolUserLogoview extends RelativeLayout {
    private ImageView userHeadUserViewcommentImageView;
    private ImageView userHeadPendantUserViewcommentImageView;
    private RelativeLayout userHeadPendantUserViewcommentRelativeLayout;
    private TextView userHeadPendantUserViewcommentTextView;
    private ImageView userHeadVipUserViewcommentImageView;

    private TextView commentUserinfoNicknameTextView;
    private ImageView commentUserinfoFcImageView;
    private RelativeLayout commentUserinfoVipRelativeLayout;
    private ImageView commentUserinfosVipImageView;
    private ImageView commentUserinfoVipImageView;
    private ImageView commentUserinfoVerifyImageView;
    private ImageView commentUserinfoQuanziAdminImageView;
    private ImageView commentUserinfoOriginPosterImageView;
    private ImageView commentUserinfoLevelImageView;
    private ImageManager imageManager;
    private int deviceWidth;

    private ImageView userHeadUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadPendantUserViewcommentQuanziHuatiImageView;
    private RelativeLayout userHeadPendantUserViewcommentQuanziHuatiRelativeLayout;
    private TextView userHeadPendantUserViewcommentQuanziHuatiTextView;
    private ImageView userHeadVipUserViewcommentQuanziHuatiImageView;

    /**
     * Fills the comment avatar and its pendant from userinfo. userinfo may be null, and then the
     * default avatar is shown. A pendant URL takes precedence over a pendant name. When neither is
     * usable, every pendant view is hidden. A null string, an empty string and the literal "null"
     * (in any case) all count as absent. The VIP mark view above the avatar is set INVISIBLE on
     * every path here, whatever getIs_vip returns.
     */
    private void updateUserPendantcomment(final UserInfo userinfo,String userHeadPendantUrl,String userHeadPendantName){
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment>>>>>>");
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment author ==" +userinfo);
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment userHeadPendantUrl ==" +userHeadPendantUrl);
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment userHeadPendantName ==" +userHeadPendantName);
        //默认非会员用户头像
        if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
            Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");

            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(),IdolApplication.getContext());
            // The loader receives only the view, so the URL travels in the tag and must be set
            // before load(). The callback casts getTag() to ImageTag, so any other tag type would
            // throw ClassCastException there.
            userHeadUserViewcommentImageView.setTag(imageTag);
            imageManager.getLoader().load(userHeadUserViewcommentImageView, false, new OnImageLoadedListener() {
                @Override
                public void onImageLoaded(ImageView imageView, int status) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
                    // These status values are only logged. Any value outside 1 to 4 passes through
                    // silently.
                    if (status == 1) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                    } else if (status == 2) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                    } else if (status == 3) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                    } else if (status == 4) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                    }

                }
            });
        } else {
            Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
            // Both avatar branches set an image, so a reused view never keeps an earlier user's
            // picture.
            imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewcommentImageView),R.drawable.idol_photo_loading_default_black40);

        }

        if(userHeadPendantUrl !=null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
            Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
            // All four pendant views are set on every path, so no state from a previous call
            // survives.
            userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.VISIBLE);
            userHeadPendantUserViewcommentImageView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the text's layout space, so the avatar does not
            // shift between users.
            userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
            userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
            // Clears a name left over from an earlier call that took the name branch.
            userHeadPendantUserViewcommentTextView.setText("");
            // A transparent placeholder and error image mean that a slow or failed pendant load
            // draws nothing over the avatar.
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
            imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
            ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl,IdolApplication.getContext());
            userHeadPendantUserViewcommentImageView.setTag(imageTag);
            imageManager.getLoader().load(userHeadPendantUserViewcommentImageView, false, new OnImageLoadedListener() {
                @Override
                public void onImageLoaded(ImageView imageView, int status) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
                    if (status == 1) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                    } else if (status == 2) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                    } else if (status == 3) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                    } else if (status == 4) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                    }

                }
            });


        }else{
            Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
            // This runs only without a usable URL. The name is shown together with the generic
            // pendant drawable.
            if(userHeadPendantName!=null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
                Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
                userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.VISIBLE);
                userHeadPendantUserViewcommentImageView.setVisibility(View.VISIBLE);
                userHeadPendantUserViewcommentTextView.setVisibility(View.VISIBLE);
                userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
                userHeadPendantUserViewcommentTextView.setText(userHeadPendantName);
                imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewcommentImageView),R.drawable.idol_user_head_pendant_normal);
            }else{
                Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
                // The VIP and non-VIP branches set exactly the same visibilities, so is_vip does
                // not change the result here.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
                    //头像挂件
                    userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.INVISIBLE);
                    //头戴
                    userHeadPendantUserViewcommentImageView.setVisibility(View.INVISIBLE);
                    //头像下的文字
                    userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
                    //头像上边的VIP标志
                    userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
                    //头像挂件
                    userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.INVISIBLE);
                    //头戴
                    userHeadPendantUserViewcommentImageView.setVisibility(View.INVISIBLE);
                    //头像下的文字
                    userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
                    //头像上边的VIP标志
                    userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
                }
            }
        }

        //头部详情，点击头像跳转个人中心
        userHeadUserViewcommentImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewcommentImageView onClick>>>>>");
                // A null userinfo or a blank or "null" id makes the click do nothing beyond
                // logging.
                if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
                } else {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
                }
            }
        });
    }

    /**
     * Sets the nickname and the badge row for userinfo, which may be null. Every badge gets an
     * explicit visibility on every call, so a reused view shows no stale badges.
     */
    private void updateUserNickName(UserInfo userinfo,int authorPosterType){
        Logs.i("updateUserNickName userinfo==" + userinfo);
        Logs.i("updateUserNickName type==" + authorPosterType);

        // Only type 12 gives a bold nickname. Every other value, including 0, gives normal weight.
        if (authorPosterType == 12) {
            commentUserinfoNicknameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            commentUserinfoNicknameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        // A null nickname hides the view but keeps its space. An empty nickname is still shown as
        // blank text.
        if (userinfo != null && userinfo.getNickname() != null) {
            commentUserinfoNicknameTextView.setText(userinfo.getNickname());
            commentUserinfoNicknameTextView.setVisibility(View.VISIBLE);
        } else {
            commentUserinfoNicknameTextView.setVisibility(View.INVISIBLE);
        }

        // Colour depends on is_vip alone. A user with only is_svip set gets the non-VIP colour.
        if (userinfo != null && userinfo.getIs_vip() == 1) {
            commentUserinfoNicknameTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
        } else {
            commentUserinfoNicknameTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_off));
        }

        // GONE collapses the slot so that the following badges close up.
        if (userinfo != null && userinfo.getIs_fc() == 1) {
            commentUserinfoFcImageView.setVisibility(View.VISIBLE);
        } else {
            commentUserinfoFcImageView.setVisibility(View.GONE);
        }
        // is_svip is tested first. A user with both flags shows only the svip icon, and the
        // container is hidden when neither flag is 1.
        if (userinfo !=null && userinfo.getIs_svip() == 1) {
            commentUserinfoVipRelativeLayout.setVisibility(View.VISIBLE);
            commentUserinfosVipImageView.setVisibility(View.VISIBLE);
            commentUserinfoVipImageView.setVisibility(View.GONE);
        } else if (userinfo !=null && userinfo.getIs_vip() == 1) {
            commentUserinfoVipRelativeLayout.setVisibility(View.VISIBLE);
            commentUserinfosVipImageView.setVisibility(View.GONE);
            commentUserinfoVipImageView.setVisibility(View.VISIBLE);
        } else {
            commentUserinfoVipRelativeLayout.setVisibility(View.GONE);
            commentUserinfosVipImageView.setVisibility(View.GONE);
            commentUserinfoVipImageView.setVisibility(View.GONE);
        }

        // Verify values 1 and 2 show the same image. Zero and any other value hide it.
        if (userinfo !=null && userinfo.getVerify() == 1) {
            commentUserinfoVerifyImageView.setVisibility(View.VISIBLE);
        } else if (userinfo !=null && userinfo.getVerify() == 2) {
            commentUserinfoVerifyImageView.setVisibility(View.VISIBLE);
        } else {
            commentUserinfoVerifyImageView.setVisibility(View.GONE);
        }

        if (userinfo !=null && userinfo.getQz_admin() == 1) {
            commentUserinfoQuanziAdminImageView.setVisibility(View.VISIBLE);
        } else {
            commentUserinfoQuanziAdminImageView.setVisibility(View.GONE);
        }

        // This method always hides the original-poster mark.
        commentUserinfoOriginPosterImageView.setVisibility(View.GONE);
        //VIP不显示等级标志
        if (userinfo !=null && userinfo.getIs_vip() == 1) {
            commentUserinfoLevelImageView.setVisibility(View.GONE);
        } else {
            if (userinfo != null && userinfo.getLevel_img_v6() != null && !userinfo.getLevel_img_v6().equalsIgnoreCase("") && !userinfo.getLevel_img_v6().equalsIgnoreCase("null")) {
                String user_level_img_v6 = userinfo.getLevel_img_v6();
                if (user_level_img_v6 != null && !user_level_img_v6.equalsIgnoreCase("") && !user_level_img_v6.equalsIgnoreCase("null")) {
                    commentUserinfoLevelImageView.setVisibility(View.VISIBLE);
                    // Both size bounds come from deviceWidth. The placeholder and error image are
                    // the same transparent drawable, so a failed load leaves the slot empty but
                    // visible.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                    imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                    ImageTag imageTag = imageTagFactory.build(user_level_img_v6,IdolApplication.getContext());
                    commentUserinfoLevelImageView.setTag(imageTag);
                    // The level image goes through the application-wide loader, not this view's
                    // imageManager, and no completion callback is attached.
                    IdolApplication.getImageLoader().getLoader().load(commentUserinfoLevelImageView, false);

                } else {
                    commentUserinfoLevelImageView.setVisibility(View.GONE);
                }
            } else {
                commentUserinfoLevelImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This mirrors updateUserPendantcomment but acts on the QuanziHuati view set. Rules changed in
     * one method must be copied to the other, or the two layouts will drift apart.
     */
    private void updateUserPendantcommentQuanziHuati(final UserInfo userinfo,String userHeadPendantUrl,String userHeadPendantName){
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati>>>>>>");
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati author ==" +userinfo);
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati userHeadPendantUrl ==" +userHeadPendantUrl);
        Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati userHeadPendantName ==" +userHeadPendantName);
        //默认非会员用户头像
        if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
            Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");

            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(),IdolApplication.getContext());
            userHeadUserViewcommentQuanziHuatiImageView.setTag(imageTag);
            // The tag must be set before load() for the same reason as in the comment variant. The
            // callback also casts it to ImageTag.
            imageManager.getLoader().load(userHeadUserViewcommentQuanziHuatiImageView, false, new OnImageLoadedListener() {
                @Override
                public void onImageLoaded(ImageView imageView, int status) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
                    if (status == 1) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                    } else if (status == 2) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                    } else if (status == 3) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                    } else if (status == 4) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                    }

                }
            });
        } else {
            Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
            // The default avatar is set when there is no usable middle picture, so a reused view
            // is always overwritten.
            imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewcommentQuanziHuatiImageView),R.drawable.idol_photo_loading_default_black40);

        }

        if(userHeadPendantUrl !=null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")){
            Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
            // URL branch: the name text is hidden and cleared, and a transparent placeholder keeps
            // a failed pendant invisible.
            userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
            userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.VISIBLE);
            userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
            userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
            userHeadPendantUserViewcommentQuanziHuatiTextView.setText("");
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
            imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
            ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl,IdolApplication.getContext());
            userHeadPendantUserViewcommentQuanziHuatiImageView.setTag(imageTag);
            imageManager.getLoader().load(userHeadPendantUserViewcommentQuanziHuatiImageView, false, new OnImageLoadedListener() {
                @Override
                public void onImageLoaded(ImageView imageView, int status) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
                    if (status == 1) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                    } else if (status == 2) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                    } else if (status == 3) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                    } else if (status == 4) {
                        Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                    }

                }
            });


        }else{
            Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
            // Name branch: this is reached only without a usable URL, and it shows the generic
            // pendant drawable with the name.
            if(userHeadPendantName!=null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")){
                Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
                userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
                userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.VISIBLE);
                userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.VISIBLE);
                userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
                userHeadPendantUserViewcommentQuanziHuatiTextView.setText(userHeadPendantName);
                imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewcommentQuanziHuatiImageView),R.drawable.idol_user_head_pendant_normal);
            }else{
                Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
                // As in the comment variant, both branches hide all four views, so is_vip has no
                // visible effect here.
                if (userinfo != null && userinfo.getIs_vip() == 1) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
                    //头像挂件
                    userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
                    //头戴
                    userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
                    //头像下的文字
                    userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
                    //头像上边的VIP标志
                    userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
                    //头像挂件
                    userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
                    //头戴
                    userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
                    //头像下的文字
                    userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
                    //头像上边的VIP标志
                    userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
                }
            }
        }

        //头部详情，点击头像跳转个人中心
        userHeadUserViewcommentQuanziHuatiImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewcommentQuanziHuatiImageView onClick>>>>>");
                // A null userinfo or a blank or "null" id leaves the click without navigation.
                if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
                } else {
                    Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
                }
            }
        });
    }
}
