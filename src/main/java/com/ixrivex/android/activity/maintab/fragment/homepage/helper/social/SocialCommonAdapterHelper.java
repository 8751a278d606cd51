/*
 * Binds social feed entries (new posts, reposts and follow cards) into a reused list row through a
 * BaseViewHolder. Each public conver method takes the matching payload from the item and runs the
 * same steps: post text with colored mentions, topics and links; a media area holding a single
 * image, a video or a grid of up to 9 or 12 cells; a header with title and avatar; a bottom bar
 * with like, comment and share; and a root click that opens the detail page. The from argument
 * changes several of these steps when it is 2: text is not cut, more grid cells are shown, the
 * bottom bar is hidden and the root click does nothing. Because rows are reused, the media views
 * are reset to hidden before they are filled. A like tap changes the item object in place and
 * sends the new state to the server.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.GoOverseaUrlDialog;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.apis.bean.ImgSize;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.MindDialog;
import com.ixrivex.android.apis.bean.MixMedia;
import com.ixrivex.android.apis.bean.SocialDynamics;
import com.ixrivex.android.apis.bean.SocialImg;
import com.ixrivex.android.apis.bean.idol.IdolFeedCommon;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * Static helper with no fields of its own; all state lives in the view holder and in the item that
 * is passed in.
 */
public class SocialCommonAdapterHelper {

    /**
     * Suffix added to cut-off text. It is five characters long, and setTextHighLight colors
     * exactly the last five characters of the text when this suffix is present.
     */
    public static final String check_all = "查看全文>";
    /**
     * Matches a topic wrapped in two '#' marks. The text between them may not contain '#', '|' or
     * '.', because inside the brackets '|' and '.' are literal characters.
     */
    public static final String regex_sharp = "#([^\\#|.]+)#";
    /**
     * Matches a single leading '#' followed by CJK characters, word characters or hyphens, so
     * "#tag" matches without a closing mark.
     */
    public static final String regex_sharp_tw_ins = "#([\\u4e00-\\u9fa5\\w\\-]+)";
    /**
     * Matches '@' followed by a run of CJK characters, word characters or hyphens; the run ends at
     * the first space or punctuation mark such as ':'.
     */
    public static final String regex_at = "@[\\u4e00-\\u9fa5\\w\\-]+";
    /**
     * Matches http or https, one or more dot-ended host labels, a final label and an optional
     * path. The '|' inside each bracket is a literal character, not an alternative.
     */
    public static final String regex_http = "http(s)?://([a-zA-Z|\\d]+\\.)+[a-zA-Z|\\d]+(/[a-zA-Z|\\d|\\-|\\+|_./?%=]*)?";
    /**
     * Matches a bracketed token made of ASCII letters, digits or CJK characters, such as "[abc]".
     */
    public static final String regex_emoji = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";

    /**
     * 通用类型可以发帖子 也 可以转发
     * 数据格式相同
     *
     * @param helper 视图持有者
     * @param item   帖子
     */
    public static void converSocialCommonNew(final BaseViewHolder helper, final MainFoundsocialDetailItem item, final String source, final int index, final int from) {
        Logs.i("通用新发布：" + item.toString());
        SocialDynamics dynamics = item.getData_common_new();
        // Text and media here both come from the post itself; the repost variant below takes its
        // media from the quoted post instead.
        setCurrentText(helper, dynamics, from);
        setMedia(helper, item, dynamics, from);
        addStarInfoPart(helper, item, dynamics.getNames(), dynamics.getPage_url(), dynamics.getTitle(), source, index, from);
        addBottomMenuPart(helper, item, from);
        addRootClick(helper, item, from);
    }

    /**
     * 通用关注
     */
    public static void converSocialFollow(final BaseViewHolder helper, final MainFoundsocialDetailItem item, final String source, final int index, final int from) {
        Logs.i("通用关注：" + item.toString());
        IdolFeedCommon follow = item.getData_common_follow();
        // The follow payload holds its names as an array, so they are wrapped as a list for
        // addStarInfoPart. No text or media step runs for this type, so the media views are not
        // reset here.
        addStarInfoPart(helper, item, Arrays.asList(follow.getNames()), follow.getPage_url(), follow.getTitle(), source, index, from);
        setFollowData(helper, item, follow, source, index, from);
        addBottomMenuPart(helper, item, from);
        addRootClick(helper, item, from);
    }

    public static void converSocialCommonReply(BaseViewHolder helper, final MainFoundsocialDetailItem item, final String source, final int index, final int from) {
        Logs.i("通用转发：" + item.toString());
        SocialDynamics dynamics = item.getData_common_reply();
        // The top text belongs to the reposting entry, while setReplyText renders the quoted post
        // and, one level further down, the post that post quotes.
        setCurrentText(helper, dynamics, from);
        setReplyText(helper, dynamics.getReply(), from);
        // Media is taken from the quoted post. If there is no quoted post, setMedia resets and
        // returns, so every media view stays hidden.
        setMedia(helper, item, dynamics.getReply(), from);
        addStarInfoPart(helper, item, dynamics.getNames(), dynamics.getPage_url(), dynamics.getTitle(), source, index, from);
        addBottomMenuPart(helper, item, from);
        addRootClick(helper, item, from);
    }

    /**
     * 设置媒体
     */
    private static void setMedia(BaseViewHolder helper, MainFoundsocialDetailItem item, SocialDynamics dynamics, int from) {
        // Reset comes first, so a reused row from an earlier item keeps none of its images, badges
        // or listeners' visible cells. A null payload leaves the whole media area hidden.
        resetGone(helper);
        if (dynamics == null) {
            return;
        }
        List<MixMedia> medias = dynamics.getMix_pics();
        if (medias != null && medias.size() != 0) {
            // Two or more entries go to the grid. A single entry goes to setVideo, which shows
            // either a lone image or a video cover depending on whether it has a video URL.
            if (medias.size() > 1) {
                setImg(helper, item, medias, from);
            } else {
                setVideo(helper, medias.get(0), from);
            }
        }
    }

    /**
     * 显示视频或单图
     *
     * @param helper    视图持有者
     * @param mixMedia  数据
     */
    private static void setVideo(final BaseViewHolder helper, final MixMedia mixMedia, int from) {
        // Clears the media area again, so this method leaves the same clean state however it is
        // reached.
        resetGone(helper);
        final String img = mixMedia.getImage().getThumbnail_pic();
        final String video = mixMedia.getVideo();
        // An entry with no video URL is treated as a plain image and sized from its reported
        // dimensions.
        if (TextUtils.isEmpty(video)) {
            // Tapping the lone image opens the gallery with a one-element list, so position 0 is
            // always the tapped image.
            helper.setOnClickListener(R.id.rl_single, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MixMedia> list = new ArrayList<>();
                    list.add(mixMedia);
                    jump2ImgeGallery(list, 0, from);
                }
            });
            ImgSize imgSize = mixMedia.getSize();
            // A missing size gives 0 by 0, which falls into the square branch below and produces a
            // 200dp square.
            int w = imgSize == null ? 0 : mixMedia.getSize().getWidth();
            int h = mixMedia.getSize() == null ? 0 : mixMedia.getSize().getHeight();
            ImageView imageView = helper.getView(R.id.iv_single);
            Logs.i("debug img 图宽：" + w);
            Logs.i("debug img 图高：" + h);
            int late = 0;
            int wide = 0;
            // The branch uses integer division only when the divisor is non-zero. When h is 0, the
            // ratio is infinite and the first branch, with no division, is taken. The same holds
            // for w in the portrait branch.
            if (w > h) { //横图
                // Very wide images get a fixed strip height. For example, 3000 by 500 has ratio 6,
                // which is above 5.4, so the height is 64dp and the width is the screen width
                // minus 32dp.
                if ((double) w / (double) h > 5.4) {
                    wide = (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32));
                    late = PublicMethod.dp2px(IdolApplication.getContext(), 64);
                } else {
                    wide = (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 32));
                    // The height keeps the aspect ratio against the screen width minus 30dp. For
                    // example, on a 1080px screen where dp2px maps 30 to 90, an image of 1200 by
                    // 800 gives 800 * 990 / 1200 = 660.
                    late = h * (PlayerUtil.getScreenWidth(IdolApplication.getContext()) - PublicMethod.dp2px(IdolApplication.getContext(), 30)) / w;
                }
            } else if (w < h) { //竖图
                // Tall images are fixed at 170dp wide. Those taller than 1.6 times their width are
                // capped at 1.6 times that width; for example, 600 by 1200 has ratio 2, so the
                // height is 1.6 * 170dp.
                if ((double) h / (double) w > 1.6) {
                    wide = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                    late = (int) (1.6 * wide);
                } else {
                    wide = PublicMethod.dp2px(IdolApplication.getContext(), 170);
                    // Moderately tall images keep their ratio. For example, if 170dp is 510px, an
                    // image of 800 by 1000 gets a height of 1000 * 510 / 800 = 637, with the
                    // fraction dropped by integer division.
                    late = h * wide / w;
                }
            } else { // 1:1
                wide = PublicMethod.dp2px(IdolApplication.getContext(), 200);
                late = wide;
                Logs.i("debug img : 正方形图");
            }
            Logs.i("最终宽高：" + wide + ":" + late);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The computed pair is passed as an override size for the loaded image, while
            // CENTER_CROP fills the view with it.
            GlideManager.loadImgOverride(IdolApplication.getContext(), img, imageView, wide, late);
            // The GIF badge depends only on the URL ending in "GIF" or "gif"; other letter cases
            // such as "Gif" do not show it.
            helper.setGone(R.id.iv_gift, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.rl_single, true);
            helper.setGone(R.id.iv_single, true);
        } else {
            // A video entry shows its thumbnail as a cover without the size logic above, and
            // tapping the cover starts the player with the video URL.
            helper.setGone(R.id.rl_video, true);
            helper.setGone(R.id.iv_video, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_video));
            helper.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump2SimplePlayer(video, 6);
                }
            });
        }
    }

    /**
     * 显示图片
     */
    private static void setImg(BaseViewHolder helper, final MainFoundsocialDetailItem item, final List<MixMedia> mixPics, final int from) {
        // The grid reuses the same views as the single-image layout, so everything is hidden
        // before cells are filled.
        resetGone(helper);
        Logs.i("多图：" + mixPics.size());
        helper.setGone(R.id.ll_photo_multi, true);
        // The look-more tile appears only with more than 9 entries and when from is not 2. With
        // from equal to 2, cells 10 to 12 are filled instead.
        helper.setGone(R.id.fl_look_more, (mixPics.size() > 9 && from != 2));
        // Each block below fills one cell: it loads the thumbnail, shows the cell, then shows the
        // GIF badge from the URL suffix and the play badge when the entry has a video URL.
        if (mixPics.size() >= 1) {
            MixMedia mixMedia = mixPics.get(0);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setGone(R.id.ll_1, true);
            helper.setVisible(R.id.rl_1, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_1));
            helper.setGone(R.id.iv_gif1, !TextUtils.isEmpty(mixMedia.getImage().getThumbnail_pic()) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_1, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        if (mixPics.size() >= 2) {
            MixMedia mixMedia = mixPics.get(1);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_2, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_2));
            helper.setGone(R.id.iv_gif2, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_2, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        // The third cell is skipped for exactly four entries, so those four fill cells 1, 2, 4 and
        // 5.
        if (mixPics.size() >= 3 && mixPics.size() != 4) {
            MixMedia mixMedia = mixPics.get(2);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_3, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_3));
            helper.setGone(R.id.iv_gif3, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_3, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        // 恰好4张时排成两行两列
        if (mixPics.size() >= 4) {
            // With four entries, items at index 2 and 3 go into cells 4 and 5, making two rows of
            // two.
            if (mixPics.size() == 4) {
                MixMedia mixMedia = mixPics.get(2);
                String img = mixMedia.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_4, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_4));
                helper.setGone(R.id.iv_gif4, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
                helper.setGone(R.id.iv_video_4, !TextUtils.isEmpty(mixMedia.getVideo()));

                MixMedia mixMedia1 = mixPics.get(3);
                String img1 = mixMedia1.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_5, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img1, helper.getView(R.id.iv_5));
                helper.setGone(R.id.iv_gif5, !TextUtils.isEmpty(img1) && (img1.endsWith("GIF") || img1.endsWith("gif")));
                helper.setGone(R.id.iv_video_5, !TextUtils.isEmpty(mixMedia1.getVideo()));
            } else {
                MixMedia mixMedia = mixPics.get(3);
                String img = mixMedia.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_4, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_4));
                helper.setGone(R.id.iv_gif4, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
                helper.setGone(R.id.iv_video_4, !TextUtils.isEmpty(mixMedia.getVideo()));
            }
            // The second row container is shown once there are at least four entries.
            helper.setGone(R.id.ll_2, true);
        }
        // This fills cell 5 with index 4 for five or more entries. With exactly four, cell 5 was
        // already filled with index 3 above and this block does not run.
        if (mixPics.size() >= 5) {
            MixMedia mixMedia = mixPics.get(4);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_5, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_5));
            helper.setGone(R.id.iv_gif5, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_5, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        if (mixPics.size() >= 6) {
            MixMedia mixMedia = mixPics.get(5);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_6, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_6));
            helper.setGone(R.id.iv_gif6, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_6, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        if (mixPics.size() >= 7) {
            MixMedia mixMedia = mixPics.get(6);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_7, true);
            // The third row container appears from seven entries.
            helper.setGone(R.id.ll_3, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_7));
            helper.setGone(R.id.iv_gif7, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_7, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        if (mixPics.size() >= 8) {
            MixMedia mixMedia = mixPics.get(7);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_8, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_8));
            helper.setGone(R.id.iv_gif8, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_8, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        if (mixPics.size() >= 9) {
            MixMedia mixMedia = mixPics.get(8);
            String img = mixMedia.getImage().getThumbnail_pic();
            helper.setVisible(R.id.rl_9, true);
            GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_9));
            helper.setGone(R.id.iv_gif9, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
            helper.setGone(R.id.iv_video_9, !TextUtils.isEmpty(mixMedia.getVideo()));
        }
        // Cells 10 to 12 and their row are filled only when from is 2. Otherwise entries past the
        // ninth can be reached only through the look-more tile, which opens the detail page.
        if (from == 2) {
            if (mixPics.size() >= 10) {
                MixMedia mixMedia = mixPics.get(9);
                String img = mixMedia.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_10, true);
                helper.setGone(R.id.ll_4, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_10));
                helper.setGone(R.id.iv_gif10, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
                helper.setGone(R.id.iv_video_10, !TextUtils.isEmpty(mixMedia.getVideo()));
            }
            if (mixPics.size() >= 11) {
                MixMedia mixMedia = mixPics.get(10);
                String img = mixMedia.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_11, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_11));
                helper.setGone(R.id.iv_gif11, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
                helper.setGone(R.id.iv_video_11, !TextUtils.isEmpty(mixMedia.getVideo()));
            }
            if (mixPics.size() >= 12) {
                MixMedia mixMedia = mixPics.get(11);
                String img = mixMedia.getImage().getThumbnail_pic();
                helper.setVisible(R.id.rl_12, true);
                GlideManager.loadCommonImg(IdolApplication.getContext(), img, helper.getView(R.id.iv_12));
                helper.setGone(R.id.iv_gif12, !TextUtils.isEmpty(img) && (img.endsWith("GIF") || img.endsWith("gif")));
                helper.setGone(R.id.iv_video_12, !TextUtils.isEmpty(mixMedia.getVideo()));
            }
        }
        // The look-more tile opens the full detail page for the item instead of the gallery.
        helper.setOnClickListener(R.id.fl_look_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(), item, false);
            }
        });
        // Every cell gets a listener, whatever the entry count. Each listener passes the index of
        // the entry that was loaded into its cell, so the gallery opens at the tapped image.
        helper.setOnClickListener(R.id.rl_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 0, from);
            }
        });
        helper.setOnClickListener(R.id.rl_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 1, from);
            }
        });
        helper.setOnClickListener(R.id.rl_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 2, from);
            }
        });
        helper.setOnClickListener(R.id.rl_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This matches the four-entry layout above: cell 4 holds index 2 and cell 5 holds
                // index 3.
                if (mixPics.size() == 4) {
                    jump2ImgeGallery(mixPics, 2, from);
                } else {
                    jump2ImgeGallery(mixPics, 3, from);
                }
            }
        });
        helper.setOnClickListener(R.id.rl_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixPics.size() == 4) {
                    jump2ImgeGallery(mixPics, 3, from);
                } else {
                    jump2ImgeGallery(mixPics, 4, from);
                }
            }
        });
        helper.setOnClickListener(R.id.rl_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 5, from);
            }
        });
        helper.setOnClickListener(R.id.rl_7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 6, from);
            }
        });
        helper.setOnClickListener(R.id.rl_8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 7, from);
            }
        });
        helper.setOnClickListener(R.id.rl_9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 8, from);
            }
        });
        helper.setOnClickListener(R.id.rl_10, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 9, from);
            }
        });
        helper.setOnClickListener(R.id.rl_11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 10, from);
            }
        });
        helper.setOnClickListener(R.id.rl_12, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ImgeGallery(mixPics, 11, from);
            }
        });
    }

    /**
     * Hides every media view. Row and badge views use setGone, which removes them from layout,
     * while grid cells use setVisible(false).
     */
    private static void resetGone(BaseViewHolder helper) {
        helper.setGone(R.id.rl_single, false);
        helper.setGone(R.id.iv_gift, false);
        helper.setGone(R.id.iv_single, false);
        helper.setGone(R.id.rl_video, false);
        helper.setGone(R.id.iv_video, false);
        helper.setGone(R.id.ll_photo_multi, false);
        helper.setGone(R.id.ll_1, false);
        helper.setGone(R.id.ll_2, false);
        helper.setGone(R.id.ll_3, false);
        helper.setGone(R.id.ll_4, false);

        // Grid cells are only made invisible, so a partly filled row keeps its cells in place
        // rather than letting the visible cells shift.
        helper.setVisible(R.id.rl_1, false);
        helper.setVisible(R.id.rl_2, false);
        helper.setVisible(R.id.rl_3, false);
        helper.setVisible(R.id.rl_4, false);
        helper.setVisible(R.id.rl_5, false);
        helper.setVisible(R.id.rl_6, false);
        helper.setVisible(R.id.rl_7, false);
        helper.setVisible(R.id.rl_8, false);
        helper.setVisible(R.id.rl_9, false);
        helper.setVisible(R.id.rl_10, false);
        helper.setVisible(R.id.rl_11, false);
        helper.setVisible(R.id.rl_12, false);

        helper.setGone(R.id.iv_gif1, false);
        helper.setGone(R.id.iv_gif2, false);
        helper.setGone(R.id.iv_gif3, false);
        helper.setGone(R.id.iv_gif4, false);
        helper.setGone(R.id.iv_gif5, false);
        helper.setGone(R.id.iv_gif6, false);
        helper.setGone(R.id.iv_gif7, false);
        helper.setGone(R.id.iv_gif8, false);
        helper.setGone(R.id.iv_gif9, false);
        helper.setGone(R.id.iv_gif10, false);
        helper.setGone(R.id.iv_gif11, false);
        helper.setGone(R.id.iv_gif12, false);

        helper.setGone(R.id.iv_video_1, false);
        helper.setGone(R.id.iv_video_2, false);
        helper.setGone(R.id.iv_video_3, false);
        helper.setGone(R.id.iv_video_4, false);
        helper.setGone(R.id.iv_video_5, false);
        helper.setGone(R.id.iv_video_6, false);
        helper.setGone(R.id.iv_video_7, false);
        helper.setGone(R.id.iv_video_8, false);
        helper.setGone(R.id.iv_video_9, false);
        helper.setGone(R.id.iv_video_10, false);
        helper.setGone(R.id.iv_video_11, false);
        helper.setGone(R.id.iv_video_12, false);
    }

    /**
     * A null payload returns without touching the text view, so the view keeps whatever state it
     * had.
     */
    private static void setCurrentText(BaseViewHolder helper, SocialDynamics dynamics, int from) {
        if (dynamics == null) {
            return;
        }
        String text = dynamics.getText();
        if (TextUtils.isEmpty(text)) {
            helper.setGone(R.id.tv_current_content, false);
        } else {
            helper.setGone(R.id.tv_current_content, true);
            // Text longer than 140 characters is cut unless from is 2. For example, 200 characters
            // become the first 138, then "...", then the five-character suffix, for 146 in total.
            if (text.length() > 140 && from != 2) {
                text = text.substring(0, 138) + "..." + check_all;
            }
            // An empty name is passed, so only the pattern-based highlights apply to the post's
            // own text.
            helper.setText(R.id.tv_current_content, setTextHighLight(text, ""));
        }
    }

    private static void setReplyText(BaseViewHolder helper, SocialDynamics dynamics, int from) {
        if (dynamics == null) {
            helper.setGone(R.id.tv_content, false);
        } else {
            String content = "@" + dynamics.getName() + ":" + dynamics.getText();
            helper.setGone(R.id.tv_content, true);
            if (content.length() > 140 && from != 2) {
                content = content.substring(0, 138) + "..." + check_all;
            }
            // The "@name:" prefix is passed as a literal to color, so the author name is colored
            // even when it contains characters that regex_at would not match.
            helper.setText(R.id.tv_content, setTextHighLight(content, "@" + dynamics.getName() + ":"));

            // Goes one level deeper, to the post that the quoted post itself quotes.
            setReplyInText(helper, dynamics.getReply(), from);
        }
    }

    private static void setReplyInText(BaseViewHolder helper, SocialDynamics dynamics, int from) {
        if (dynamics == null) {
            helper.setGone(R.id.line_at, false);
            helper.setGone(R.id.tv_at_content, false);
        } else {
            String content = "@" + dynamics.getName() + ":" + dynamics.getText();
            // The content always contains '@' and ':', so it is never empty. Both the divider and
            // the text are therefore shown whenever the nested post exists.
            helper.setGone(R.id.line_at, !TextUtils.isEmpty(content));
            helper.setGone(R.id.tv_at_content, !TextUtils.isEmpty(content));
            if (content.length() > 140 && from != 2) {
                content = content.substring(0, 138) + "..." + check_all;
            }
            helper.setText(R.id.tv_at_content, setTextHighLight(content, "@" + dynamics.getName() + ":"));
        }
    }

    /**
     * Opens either the player or the image gallery for the tapped entry. The gallery list holds
     * only image entries, so the start position is looked up again in that filtered list.
     */
    private static void jump2ImgeGallery(List<MixMedia> mixPics, int postion, int from) {
        // A tapped entry with a video URL goes straight to the player; the gallery is used only
        // for image entries.
        if (TextUtils.isEmpty(mixPics.get(postion).getVideo())) {
            List<String> placeHolder = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            int position = 0;
            // Collects the original-size URL of every entry that has one and has no video, so
            // videos are left out of the gallery.
            for (int i = 0; i < mixPics.size(); i++) {
                SocialImg img = mixPics.get(i).getImage();
                if (img == null) {
                    // The loop stops, rather than skipping, at the first entry without an image
                    // object, so no entries after it reach the gallery.
                    break;
                }
                String url = img.getOrigin_pic();
                if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(mixPics.get(i).getVideo())) {
                    placeHolder.add("");
                    urls.add(url);
                }
            }
            String currentImg = mixPics.get(postion).getImage().getOrigin_pic();
            // Finds the tapped image by URL in the filtered list. For entries [image A, video,
            // image B] with index 2 tapped, the list is [A, B] and the position is 1. If the URL
            // is missing, the position stays 0; if a URL repeats, the first match is used.
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i).equals(currentImg)) {
                    position = i;
                    break;
                }
            }
            // Both casts succeed because both lists were created above as ArrayList. The
            // placeholder list holds one empty string per URL, so the two lists have the same
            // length.
            JumpUtil.jumpToIdolImageGallery(IdolApplication.getContext(), (ArrayList<String>) placeHolder, (ArrayList<String>) urls, position);
        } else {
            JumpUtil.jump2SimplePlayer(mixPics.get(postion).getVideo(), 6);
        }
    }

    /**
     * Sends the like state for the item. The attitude parameter is 1 to like and 0 to remove a
     * like, and the star id and item id identify the target.
     */
    private static void startAttitude(boolean isAttituded, MainFoundsocialDetailItem item) {
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("starid", item.getStar().getSid());
        paramsmap.put("attitude", isAttituded ? 1 : 0);
        paramsmap.put("objid", item.get_id());
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        // The result is only logged. The caller has already updated the item and the view, and
        // neither a success nor an error changes them here.
        IdolHttpRequest.setSubscribe(apiService.commitMsgAttitude("https://update.app-service.example/api_moblie_idol_star_dongtai.php?action=commit_message_attitude", paramsmap), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("点赞 onError ：" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("点赞成功：" + normalResponse.toString());
            }
        });
    }

    /**
     * Fills the header. When names is given, each of those names inside the title is colored with
     * the shared highlight color; otherwise the title is shown plain.
     */
    private static void addStarInfoPart(final BaseViewHolder helper, final MainFoundsocialDetailItem item, List<String> names, final String url, String title, String source, int index, int from) {
        String headerImg = item.getStar().getLogo_img();
        if (names != null) {
            helper.setText(R.id.tv_name, StringUtil.highlight(Color.parseColor("#ffaf2b"), title, names));
        } else {
            helper.setText(R.id.tv_name, title);
        }
        helper.setText(R.id.tv_publish_time, item.getShow_time());
        GlideManager.loadCommonImg(IdolApplication.getContext(), headerImg, helper.getView(R.id.iv_header));
        // The link icon opens the payload's page URL in a browser.
        helper.setOnClickListener(R.id.iv_link, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToBrower(IdolApplication.getContext(), url);
            }
        });
    }

    /**
     * Both branches set visibility, background and layout params, because a reused row may keep
     * the settings of the other branch from its last bind.
     */
    private static void addBottomMenuPart(final BaseViewHolder helper, final MainFoundsocialDetailItem item, final int from) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // With from equal to 2, the bottom bar, publish time, translate entry and circle marker
        // are hidden, and the content block is laid out with no margins on a white background.
        if (from == 2) {
            helper.setGone(R.id.ll_bottom, false);
            helper.setGone(R.id.tv_publish_time, false);
            helper.setGone(R.id.tv_publish_time_dot, false);
            helper.setGone(R.id.translate, false);
            helper.setGone(R.id.iv_circle, false);
            helper.setBackgroundRes(R.id.rl_item_root, R.color.white);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            ll_content.setLayoutParams(params);
        } else {
            helper.setGone(R.id.iv_circle, true);
            helper.setBackgroundRes(R.id.rl_item_root, R.color.idol_normal_background_color);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dp = PublicMethod.dp2px(IdolApplication.getContext(), 10);
            // Outside that mode the content is inset by 10dp on the left, right and bottom, with
            // no top margin.
            params.setMargins(dp, 0, dp, dp);
            ll_content.setLayoutParams(params);

            helper.setGone(R.id.ll_bottom, true);
            helper.setGone(R.id.tv_publish_time, true);
            // The dot and the translate entry appear only when the item's switch value is exactly
            // 1.
            if (item.getTransla_click_switch() == 1) {
                helper.setGone(R.id.tv_publish_time_dot, true);
                helper.setGone(R.id.translate, true);
            } else {
                helper.setGone(R.id.tv_publish_time_dot, false);
                helper.setGone(R.id.translate, false);
            }
            // Counts are shown only when positive; zero or a negative value shows the fixed text
            // label instead.
            helper.setText(R.id.tv_praise_num, item.getAttitude() > 0 ? item.getAttitude() + "" : "赞");
            helper.setText(R.id.tv_comment, item.getComment_num() > 0 ? item.getComment_num() + "" : "评论");
            helper.setTextColor(R.id.tv_praise_num, item.getIsattituded() == 1 ? IdolApplication.getContext().getResources().getColor(R.color.idol_error_text_color) : IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
            helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ? R.drawable.ic_social_praised : R.drawable.ic_social_prais);
            helper.setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(), item, false);
                }
            });
            helper.setOnClickListener(R.id.rl_praise, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //网络异常处理。
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        // A login state other than 1 sends the user to login, and no request or
                        // count change happens.
                        int user_login_state = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                        if (user_login_state != 1) {
                            IdolUtil.jumpTouserLogin(4);
                            return;
                        }
                        // The request carries the opposite of the current state, and it is sent
                        // before the item is flipped below.
                        startAttitude(!(item.getIsattituded() == 1), item);
                        if (item.getIsattituded() == 1) {
                            helper.setImageResource(R.id.iv_praise, R.drawable.ic_social_prais);
                            item.setIsattituded(0);
                            // The count is never allowed below zero. For example, an item marked
                            // liked with a count of 0 stays at 0 after unliking, and the label
                            // text is shown.
                            item.setAttitude(item.getAttitude() - 1 < 0 ? 0 : item.getAttitude() - 1);
                        } else {
                            helper.setImageResource(R.id.iv_praise, R.drawable.ic_social_praised);
                            item.setIsattituded(1);
                            item.setAttitude(item.getAttitude() + 1);
                        }
                        helper.setText(R.id.tv_praise_num, item.getAttitude() > 0 ? item.getAttitude() + "" : "赞");
                        helper.setTextColor(R.id.tv_praise_num, item.getIsattituded() == 1 ? IdolApplication.getContext().getResources().getColor(R.color.idol_error_text_color) : IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                        // The statistics call receives the state after the flip, 1 for liked and 0
                        // for not liked.
                        int isPraise = item.getIsattituded() == 1 ? 1 : 0;
                        IdolUtilstatistical.socialLikeClick(item, item.getStar(), from, isPraise);
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            helper.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing receives the whole item together with the from value.
                    ShareSdkManagerUtil.getInstance().startSocialShare(item, from);
                }
            });
        }
    }

    /**
     * 设置关注的自定义内容
     */
    private static void setFollowData(BaseViewHolder helper, MainFoundsocialDetailItem item, IdolFeedCommon follow, String source, int index, int from) {
        // Fills the follow card. Each of the two description lines is shown only when its text is
        // non-empty, and the icon falls back to a placeholder image.
        helper.setText(R.id.tv_name_follow, follow.getSubtitle());
        if (!TextUtils.isEmpty(follow.getSubdesc1())) {
            helper.setText(R.id.tv_info, follow.getSubdesc1());
            helper.setGone(R.id.tv_info, true);
        } else {
            helper.setGone(R.id.tv_info, false);
        }
        if (!TextUtils.isEmpty(follow.getSubdesc2())) {
            helper.setText(R.id.tv_fans, follow.getSubdesc2());
            helper.setGone(R.id.tv_fans, true);
        } else {
            helper.setGone(R.id.tv_fans, false);
        }
        GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), follow.getIcon(), helper.getView(R.id.iv_icon), R.drawable.ic_weibo_follow);
        helper.setOnClickListener(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens a dialog on the current activity with the dialog's button URL.
                // If there is no dialog or its URL is empty, a toast is shown instead.
                MindDialog dialog = follow.getDialog();
                if (dialog != null && !TextUtils.isEmpty(dialog.getBtn_url())) {
                    GoOverseaUrlDialog goOverseaUrlDialog = new GoOverseaUrlDialog(IdolApplication.getInstance().getCurrentActivity());
                    goOverseaUrlDialog.setUrl(dialog.getBtn_url());
                    goOverseaUrlDialog.show();
                } else {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), "数据有误");
                }
            }
        });
    }


    private static void addRootClick(BaseViewHolder helper, final MainFoundsocialDetailItem item, final int from) {
        helper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When from is 2 the root tap does nothing. Otherwise it opens the same detail
                // page as the comment button.
                if (from != 2) {
                    JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(), item, false);
                }
            }
        });
    }

    /**
     * 设置高亮字符串
     */
    private static SpannableString setTextHighLight(String text, String login_name) {
        // Applies the same foreground color to every match of each pattern. Spans can overlap, for
        // example a "#tag#" matched by both topic patterns, and the color stays the same either
        // way.
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(login_name)) {
            // The name is quoted, so it is matched as literal text even if it contains regex
            // characters.
            Matcher matcher_name = Pattern.compile(Pattern.quote(login_name)).matcher(spannableString);
            while (matcher_name.find()) {
                int start = matcher_name.start();
                int end = matcher_name.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // Each pattern runs only when its marker character appears in the text, which skips the
        // regex work for plain text.
        if (text.contains("@")) {
            Matcher matcher = Pattern.compile(regex_at).matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (text.contains("#")) {
            Matcher matcher = Pattern.compile(regex_sharp).matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (text.contains("#")) {
            Matcher matcher = Pattern.compile(regex_sharp_tw_ins).matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (text.contains("http://")) {
            Matcher matcher = Pattern.compile(regex_http).matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (text.contains(check_all)) {
            // This check only asks whether the suffix appears anywhere, but the span always covers
            // the last five characters. That is the suffix when the text was cut by one of the
            // methods above.
            int start = text.length() - 5;
            int end = text.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffaf2b")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
