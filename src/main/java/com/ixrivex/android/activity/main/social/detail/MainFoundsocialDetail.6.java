package com.ixrivex.android.activity.main.social.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Detail screen for one social message (_id) and its comments. Most updates arrive as broadcasts
 * to MainReceiver, which edits the lists below and then asks handler to redraw.
 */
public class MainFoundsocialDetail extends BaseActivity{

    private String _id;
    private Context context;
    // 键盘
    private EditText commentEditText;
    /**
     * Starts true, meaning the keyboard is hidden. A reply request opens the keyboard itself only
     * when commentEditText already has focus and this flag is still true.
     */
    private boolean keyboardHide = true;
    // 管理员
    private boolean quanziManager = false;

    // 初始化图片设置
    private ImageManager imageManager;
    // 插图
    private LinearLayout addPhotoLinearLayout;

    /**
     * Passed to the statistics call whenever a comment or a reply is deleted.
     */
    public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
    // Shield dialog
    private MainFoundsocialDetailShieldReplyDialog mainFoundsocialDetailShieldReplyDialog;
    private MainFoundsocialDetailShieldRecommentDialog mainFoundsocialDetailShieldRecommentDialog;
    private MainFoundsocialDetailReplyDialog mainFoundsocialDetailReplyDialog;
    private MainFoundsocialDetailDeleteRecommentDialog mainFoundsocialDetailDeleteRecommentDialog;
    private MainFoundsocialDetailDeletecommentReportDialog mainFoundsocialDetailDeletecommentReportDialog;


    // Comment and Recomment 评论
    private String commentid = "";
    /**
     * Set only by the quanzi_huati_detail_comment_reply branch, together with commentid,
     * recommentNickname and recommentuserFloor. They hold the reply target; other branches use
     * locals of the same names and leave these untouched.
     */
    private String recommentid = "";
    private String recommentNickname;
    private int recommentuserFloor;

    // 发送
    private ImageView sendcommentImageView;
    /**
     * 18011 is the default mode, restored after a publish finishes or fails. The reply branch
     * switches it to 18013.
     */
    private int publishMode = 18011;

    /**
     * One receiver serves every action below, matched by exact string, except
     * selecte_photo_finish, which ignores case. Most branches read extras without a null check, so
     * senders of those actions must attach a Bundle.
     */
    class MainReceiver extends BroadcastReceiver   {

        @Override
        public void onReceive(Context context, Intent intent)   {

            String action = intent.getAction();

            if (action.equals("upload_quanzi_huati_detail_comment_finish"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");

                // A finished publish returns the mode to 18011 even when the message id below
                // belongs to another message.
                publishMode = 18011;

                Bundle extraBundle = intent.getExtras();
                String qzid = extraBundle.getString("qzid");
                String messageid= extraBundle.getString("messageid");
                String commentid = extraBundle.getString("commentid");
                String real_commentid = extraBundle.getString("real_commentid");

                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid =="+qzid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid =="+messageid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++real_commentid =="+real_commentid);

                // An empty messageid, or the literal text "null" in any case, counts as absent.
                // Only results for the message shown here (_id) change the lists.
                if (null != messageid && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null"))   {

                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid != null>>>>>>");

                    // 当前动态id
                    if (messageid.equalsIgnoreCase(_id))   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++当前圈子话题>>>>>>");

                        //删除假数据
                        for (int i = 0; i < mainFoundsocialDetailItemFakeArrayList.size(); i++) {
                            // A fake item is a local placeholder shown before the server answers.
                            // The one whose comment id equals the broadcast commentid leaves the
                            // fake list.
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemFakeArrayList.get(i).getQuanziHuatiMessagecomment();
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                            if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))   {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                mainFoundsocialDetailItemFakeArrayList.remove(i);
                            }
                        }

                        // 设置假数据提交状态
                        for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++)   {
                            // The matching placeholder in the display list takes the server id
                            // real_commentid and status 10074, logged as publish done. Later
                            // deletes and replies must therefore match it by real_commentid, not
                            // by the placeholder id.
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
                            if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
                                quanziHuatiMessagecomment.set_id(real_commentid);
                                quanziHuatiMessagecomment.setStatus(10074);
                            }

                        }

                        // 1008413 redraws with comments present. The toast follows the redraw
                        // request.
                        handler.sendEmptyMessage(1008413);

                        // Toast
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_done));
                    }
                    // 非当前动态id
                    else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid == null>>>>>>");
                    }


                }

            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
                Bundle bundleExtra = intent.getExtras();

                String param = bundleExtra.getString("param");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++param ==" + param);

            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
                // debug result is not handled

            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
                Bundle bundleExtra = intent.getExtras();

                String error = bundleExtra.getString("error");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++error ==" + error);

            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");

                // On failure the mode is reset, and maxUserFloor is lowered by one but never below
                // 0. For example, 3 becomes 2, while 1 and 0 both become 0.
                publishMode = 18011;

                // 失败 user_floor - 1
                maxUserFloor = maxUserFloor -1 > 0? (maxUserFloor-1) : 0;

                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));

                Bundle extraBundle = intent.getExtras();
                String qzid = extraBundle.getString("qzid");
                String messageid= extraBundle.getString("messageid");
                String commentid = extraBundle.getString("commentid");

                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid =="+qzid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid =="+messageid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);

                if (null != messageid && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null"))   {

                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid != null>>>>>>");

                    // 当前动态id
                    if (messageid.equalsIgnoreCase(_id))   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++当前圈子话题>>>>>>");

                        //删除假数据
                        for (int i = 0; i < mainFoundsocialDetailItemFakeArrayList.size(); i++) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemFakeArrayList.get(i).getQuanziHuatiMessagecomment();
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                            if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))   {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                mainFoundsocialDetailItemFakeArrayList.remove(i);
                            }
                        }

                        // 设置假数据提交状态
                        for (int i = 0; i < mainFoundsocialDetailItemArrayList.size(); i++)   {
                            // A failed comment keeps its placeholder id and is marked 10078,
                            // logged as publish fail.
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayList.get(i).getQuanziHuatiMessagecomment();
                            if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
                                quanziHuatiMessagecomment.setStatus(10078);
                            }
                        }

                    }
                    // 非当前动态id
                    else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++非当前圈子话题>>>>>>");

                    }


                }
                else   {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid == null>>>>>>");
                }

            } else if (intent.getAction().equals("quanzi_huati_detail_comment_delete"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_删除某人评论>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                String commentid = bundleExtra.getString("commentid");
                String qzid = bundleExtra.getString("qzid");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid =="+qzid);

                // With no network this branch changes nothing: the row stays in the list and no
                // delete task starts.
                if (IdolUtil.checkNet(MainFoundsocialDetail.this.context)) {

                    for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++)   {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
                        if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))   {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecomment.get_id =="+quanziHuatiMessagecomment.get_id());
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                            mainFoundsocialDetailItemArrayListTemp.remove(i);
                        }
                    }

                    // Item type 40 marks a comment row. If any remain, 1008413 redraws the list;
                    // otherwise 1008414 is sent instead.
                    boolean containcomment = false;

                    if (null != mainFoundsocialDetailItemArrayListTemp && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
                        for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
                            MainFoundsocialDetailItem item = mainFoundsocialDetailItemArrayListTemp.get(i);
                            if (item != null) {
                                if (item.getItemType() == 40) {
                                    containcomment = true;
                                }
                            }
                        }
                    }

                    if (containcomment)   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
                        handler.sendEmptyMessage(1008413);
                    } else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");
                        handler.sendEmptyMessage(1008414);
                    }

                    // Ids starting with "fake_" exist only locally. They are removed from the list
                    // without a statistics event or a server delete. A null commentid also skips
                    // both.
                    if (null != commentid && !commentid.startsWith("fake_")) {
                        // 统计
                        IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(mainFoundsocialDetailItem);

                        startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
                    }
                }

            } else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                String commentid = bundleExtra.getString("commentid");
                String recommentid = bundleExtra.getString("recommentid");
                String qzid = bundleExtra.getString("qzid");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid =="+recommentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid =="+qzid);

                if (IdolUtil.checkNet(MainFoundsocialDetail.this.context))   {

                    for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++)   {
                        QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
                        if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))   {
                            RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
                            // Rebuilds the reply array of the matching comment, keeping every
                            // reply whose id differs from recommentid. Replies with a null id are
                            // dropped too. An absent or empty reply list is left as it is.
                            if (null != recomment_list && null != recomment_list.list && recomment_list.list.length > 0)   {
                               ArrayList<RecommentMessage> recomment_arraylist = new ArrayList<RecommentMessage>();
                                for (int j = 0; j < recomment_list.list.length; j++)   {
                                    String resommentid = recomment_list.list[j].get_id();
                                    if (null != resommentid && !resommentid.equalsIgnoreCase(recommentid))   {
                                        recomment_arraylist.add(recomment_list.list[j]);
                                    }
                                }
                                // allcount becomes the number kept. For example, 5 replies with
                                // one match leaves 4, and removing the only reply leaves an empty
                                // array and 0.
                                recomment_list.list = recomment_arraylist.toArray(new RecommentMessage[recomment_arraylist.size()]);
                                recomment_list.allcount = recomment_arraylist.size();
                            }
                        }
                    }

                    boolean containcomment = false;

                    if (null != mainFoundsocialDetailItemArrayListTemp&& mainFoundsocialDetailItemArrayListTemp.size()>0)   {
                        for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++)   {
                            MainFoundsocialDetailItem item = mainFoundsocialDetailItemArrayListTemp.get(i);
                            if (item != null) {
                                if (item.getItemType() == 40) {
                                    containcomment = true;
                                }
                            }
                        }
                    }

                    if (containcomment)   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
                        handler.sendEmptyMessage(1008413);
                    } else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");
                        handler.sendEmptyMessage(1008414);
                    }

                    // 统计
                    IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(mainFoundsocialDetailItem);

                    // There is no "fake_" check here: recommentid is sent to the server task as
                    // received, after the statistics event.
                    startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
                }


            } else if (intent.getAction().equals("quanzi_huati_detail_comment_reply"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
                Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");

                // 18013 marks that the next send is a reply to commentid/recommentid rather than a
                // new comment.
                publishMode = 18013;

                Bundle bundleExtra = intent.getExtras();
                // These write the fields, not locals, so the reply target stays set after this
                // broadcast returns.
                commentid = bundleExtra.getString("commentid");
                recommentid = bundleExtra.getString("recommentid");
                recommentNickname = bundleExtra.getString("recommentNickname");
                // Bundle.getInt gives 0 when the key is absent. The rebroadcast from
                // user_quanzi_huati_detail_comment_reply_direct does not put this key.
                recommentuserFloor = bundleExtra.getInt("recommentuserFloor");

                Logger.LOG("MainFoundsocialDetail", ">>>>>++++++commentid =="+commentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentid =="+recommentid);
                Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentNickname =="+recommentNickname);
                Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentuserFloor =="+recommentuserFloor);

                // 回复
                if (null != recommentNickname)  {
                    Logger.LOG("MainFoundsocialDetail", ">>>>======recommentNickname != null>>>>>");
                    // Without a nickname the hint and cursor stay unchanged, but focus and the
                    // keyboard are still handled below.
                    commentEditText.setHint("回复 " + recommentNickname);

                    // Set选中 光标后置
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                }else   {
                    Logger.LOG("MainFoundsocialDetail", ">>>>======recommentNickname == null>>>>>");
                }

                // An unfocused field only requests focus. Only an already focused field with the
                // keyboard hidden calls openInputMethod.
                if (!commentEditText.isFocused()) {//获取焦点
                    // Request edittext focused
                    commentEditText.requestFocus();
                } else {
                    if (keyboardHide) {
                        // open keyboard
                        openInputMethod();
                    }
                }

                // Replies hide the photo picker row.
                addPhotoLinearLayout.setVisibility(View.GONE); // 隐藏添加图片布局

            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (null != bundleExtra) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userid = bundleExtra.getString("userId");
                    String userNickname = bundleExtra.getString("userNickname");
                    int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");

                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid =="+recommentid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId =="+userid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userNickname =="+userNickname);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentuserFloor =="+recommentuserFloor);

                    // Nicknames are compared ignoring case with the stored nickname of the
                    // signed-in user. A match only shows a toast, so a user cannot open the reply
                    // dialog on their own comment.
                    if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                        // userNickname不能是当前用户
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
                    } else if (quanziManager)   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");

                        // The transparent background is shown before each dialog here. Managers
                        // get the shield dialog, which also carries the block target and
                        // superadmin 0; everyone else gets the plain reply dialog.
                        setTransparentBgVisibility(View.VISIBLE);

                        mainFoundsocialDetailShieldReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainFoundsocialDetailShieldReplyDialog.setUserid(userid);
                        mainFoundsocialDetailShieldReplyDialog.setType("2");
                        mainFoundsocialDetailShieldReplyDialog.setCommentid(commentid);
                        mainFoundsocialDetailShieldReplyDialog.setRecommentid(recommentid);
                        mainFoundsocialDetailShieldReplyDialog.setNickName(userNickname);
                        mainFoundsocialDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);

                        mainFoundsocialDetailShieldReplyDialog.setBlackUserid(userid);
                        mainFoundsocialDetailShieldReplyDialog.setSuperadmin(0);
                        mainFoundsocialDetailShieldReplyDialog.show();

                    } else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");

                        setTransparentBgVisibility(View.VISIBLE);

                        mainFoundsocialDetailReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainFoundsocialDetailReplyDialog.setUserid(userid);
                        mainFoundsocialDetailReplyDialog.setType("2");
                        mainFoundsocialDetailReplyDialog.setCommentid(commentid);
                        mainFoundsocialDetailReplyDialog.setRecommentid(recommentid);
                        mainFoundsocialDetailReplyDialog.setNickName(userNickname);
                        mainFoundsocialDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);

                        mainFoundsocialDetailReplyDialog.show();
                    }

                }else   {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }

            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (null != bundleExtra) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userNickname = bundleExtra.getString("userNickname");
                    String userid = bundleExtra.getString("userId");

                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid =="+commentid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid =="+recommentid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userNickname =="+userNickname);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId =="+userid);

                    // Tapping one's own reply, matched by nickname ignoring case, offers deletion.
                    // This check comes before the manager check, so managers also get the delete
                    // dialog for their own replies.
                    if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context)))   {

                        setTransparentBgVisibility(View.VISIBLE);

                        mainFoundsocialDetailDeleteRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainFoundsocialDetailDeleteRecommentDialog.setCommentid(commentid);
                        mainFoundsocialDetailDeleteRecommentDialog.setRecommentid(recommentid);
                        mainFoundsocialDetailDeleteRecommentDialog.show();

                    } else if (quanziManager)   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");

                        setTransparentBgVisibility(View.VISIBLE);

                        mainFoundsocialDetailShieldRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainFoundsocialDetailShieldRecommentDialog.setCommentid(commentid);
                        mainFoundsocialDetailShieldRecommentDialog.setRecommentid(recommentid);
                        mainFoundsocialDetailShieldRecommentDialog.setUserNickname(userNickname);

                        mainFoundsocialDetailShieldRecommentDialog.setBlackUserid(userid);
                        mainFoundsocialDetailShieldRecommentDialog.setSuperadmin(0);

                        mainFoundsocialDetailShieldRecommentDialog.show();
                    } else   {
                        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");

                        // For a non-manager on someone else's reply, the request goes back through
                        // this receiver as quanzi_huati_detail_comment_reply. That branch then
                        // reads recommentuserFloor as 0 because this bundle omits it.
                        Intent intent_ = new Intent();
                        intent_.setAction("quanzi_huati_detail_comment_reply");
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        bundle.putString("recommentid", recommentid);
                        bundle.putString("recommentNickname", userNickname);
                        intent_.putExtras(bundle);
                        context.sendBroadcast(intent_);
                    }

                }else   {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }

            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (null != bundleExtra) {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // The report broadcast carries the comment id under the key "contentid", not
                    // "commentid".
                    String commentid = bundleExtra.getString("contentid");
                    String userid = bundleExtra.getString("userId");

                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++contentid =="+commentid);
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId =="+userid);

                    setTransparentBgVisibility(View.VISIBLE);

                    mainFoundsocialDetailDeletecommentReportDialog.setQzid("55ec0447cd4e7079438b45c6");
                    mainFoundsocialDetailDeletecommentReportDialog.setUserid(userid);
                    mainFoundsocialDetailDeletecommentReportDialog.setType("2");
                    mainFoundsocialDetailDeletecommentReportDialog.setCommentid(commentid);

                    mainFoundsocialDetailDeletecommentReportDialog.show();


                }else   {
                    Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 选择图片完成>>>>");

                Bundle bundle = intent.getExtras();
                ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
                // Chosen photos are appended to publishPhotoItemArrayListTemp as type-1 items
                // holding the original file path. Message 1018 follows; a null list adds nothing
                // and sends no message.
                if (null != photosChecked)   {
                        for (PhotoModel publishPhotoItem: photosChecked)   {
                            Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++图片选择完毕：" + publishPhotoItem.getOriginalPath());
                            HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
                            horizontalPhoto.setItemType(1);
                            horizontalPhoto.setImage_url(publishPhotoItem.getOriginalPath());
                            publishPhotoItemArrayListTemp.add(horizontalPhoto);
                        }

                        handler.sendEmptyMessage(1018);
                }

                // 发送
                String comment = commentEditText.getText().toString();
                // The send icon is red when there is text or at least one pending photo. It is
                // disabled only when both are empty.
                if (null == comment || comment.equalsIgnoreCase("")){
                    if (null != publishPhotoItemArrayListTemp && publishPhotoItemArrayListTemp.size()>0)   {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else   {
                        // 对话框恢复
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }

                } else   {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                }

            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");

                Bundle bundleExtra = intent.getExtras();
                String publishPhotoPath = bundleExtra.getString("publishPhotoPath");

                // Removes the selected photo whose path equals publishPhotoPath, compared ignoring
                // case.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++)   {
                    if (null != publishPhotoItemArrayListTemp.get(i) && null !=  publishPhotoItemArrayListTemp.get(i).getImage_url() && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath))   {
                        publishPhotoItemArrayListTemp.remove(i);
                    }
                }

                if(null != publishPhotoItemArrayList && publishPhotoItemArrayList.size() > 0)   {
                    // The adapter list is cleared and refilled from publishPhotoItemArrayListTemp,
                    // so afterwards it holds the same items in the same order.
                    publishPhotoItemArrayList.clear(); // 清空数据，保存加载数据
                }

                // 内存复制
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++)   {
                    publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
                }

                // Notify数据改变
                mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
                mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();

                // 发送
                String comment = commentEditText.getText().toString();
                if (null == comment || comment.equalsIgnoreCase("")){
                    if (null != publishPhotoItemArrayListTemp && publishPhotoItemArrayListTemp.size()>0)   {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else   {
                        // 对话框恢复
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }

                } else   {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                }

            } else if (intent.getAction().equals("activity_finish"))   {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++activity_finish>>>>>>");

                // Any sender of activity_finish closes this screen.
                finish();
            }




        }
    }

    private int allcount;

    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
    /**
     * Floor count used for new comments. A failed publish lowers it, with a floor of 0.
     */
    private int maxUserFloor = 0;
    // 选择图片返回之前item列表
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
    /**
     * publishPhotoItemArrayListTemp is the working selection. publishPhotoItemArrayList is the
     * copy handed to the horizontal adapter, rebuilt from it on each photo update.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

    // 假数据
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemFakeArrayList = new ArrayList<MainFoundsocialDetailItem>();

    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
    /**
     * The comment-delete, reply-delete and publish-done branches edit this list before asking
     * handler to redraw.
     */
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();

    /**
     * Receives the redraw codes sent above: 1008413, 1008414 and 1018.
     */
    public myHandler handler = new myHandler(this);


}
