/*
 * Turns a tap on a social feed item's like control into an immediate local change and a background
 * server call. Each of the three praise entry points checks the network and the login state first.
 * It then flips the model's Isattituded flag between 1 and 0, adjusts its attitude count, redraws
 * the icon and count label, logs the click, and hands the star's sid, a "1" or "0" mark and the
 * item id to startIdolsocialDetailAttitudeDataTask. That method runs the request on its own
 * thread, so the caller is not blocked. The model object passed in is changed in place and shared
 * with whoever rendered it.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeRequest;
import com.ixrivex.android.apis.IdolsocialDetailAttitudeResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class HomepagesocialAdapterHelperUtil {
    public static final String TAG = "HomepagesocialAdapterHelperUtil";

    public HomepagesocialAdapterHelperUtil() {
    }

    /**
     * Detail-page variant: it logs the click with category 2, takes the star from model.getStar(),
     * uses the large appreciate icons and clears the label when the count reaches zero. Without a
     * network it only shows a toast and leaves the model alone.
     */
    public static void startIdolsocialDetailPraise(ImageView imageView_feed_praise, TextView imgv_idol_praise_num, StarInfoListItem starInfoListItem, MainFoundsocialDetailItem model, String id) {


        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // Any login state other than 1 sends the user to login and returns before anything is
            // changed, so a logged-out tap leaves the model and views untouched.
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            if (userLoginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }



            // Only the values 1 and 0 are handled; any other Isattituded value falls through both
            // branches, and no view, count or request is touched.
            if (model.getIsattituded() == 1) {

                //红心转灰心，喜欢数-1
                IdolUtilstatistical.socialLikeClick(model,model.getStar(),2,1);
                // The icon, the flag, the count and the label are all updated before the request
                // is sent, so the screen shows the new state even while the call is still running.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_inline_appreciate_large);
                model.setIsattituded(0);
                // The count is clamped at zero, for example 5 becomes 4, while 0 would become -1
                // and is kept at 0.
                model.setAttitude(model.getAttitude() - 1 >= 0 ? model.getAttitude() - 1 : 0);
                // A positive count is shown through formatNum2; a zero count empties the label
                // rather than showing "0".
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    imgv_idol_praise_num.setText("");
                }

                //主页，取消喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "0",id);
            } else if (model.getIsattituded() == 0) {

                //灰心转红心，喜欢数+1
                IdolUtilstatistical.socialLikeClick(model,model.getStar(),2,0);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_inline_appreciated_large);
                model.setIsattituded(1);
                // No upper clamp: a count of 0 becomes 1 and is shown as formatNum2(1); the
                // empty-label branch below is reached only if the count was negative before the
                // increment.
                model.setAttitude(model.getAttitude() + 1);
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    imgv_idol_praise_num.setText("");
                }
                //主页，喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "1",id);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }



    /**
     * Newer feed variant: it checks with NetworkUtil and passes starInfoListItem itself and the
     * caller's statisticalCategory to the click log. It switches the icons to the social praise
     * pair and also recolours the count text. At zero it shows the fixed text "赞" instead of an
     * empty label.
     */
    public static void startNewIdolSocialFeedPraise(ImageView imageView_feed_praise,
                                                    TextView imgv_idol_praise_num,
                                                    StarInfoListItem starInfoListItem,
                                                    MainFoundsocialDetailItem model,
                                                    String id,
                                                    int statisticalCategory) {
        if (NetworkUtil.checkNet(IdolApplication.getContext())) {
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            if (userLoginState != 1) {
                IdolUtil.jumpTouserLogin(4);
                return;
            }



            if (model.getIsattituded() == 1) {

                //红心转灰心，喜欢数-1
                IdolUtilstatistical.socialLikeClick(model,starInfoListItem,statisticalCategory,1);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_social_prais);

                // The text colour is set in both branches, so a reused TextView always matches the
                // current state: dark gray when not liked, the error text colour when liked.
                imgv_idol_praise_num.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.dark_gray));
                model.setIsattituded(0);
                model.setAttitude(model.getAttitude() - 1 >= 0 ? model.getAttitude() - 1 : 0);
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    // With the count clamped to zero, the label falls back to the fixed word
                    // instead of a number, for example 1 goes to 0 and shows "赞".
                    imgv_idol_praise_num.setText("赞");
                }

                //主页，取消喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "0",id);
            } else if (model.getIsattituded() == 0) {

                //灰心转红心，喜欢数+1
                IdolUtilstatistical.socialLikeClick(model,starInfoListItem,statisticalCategory,0);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_social_praised);

                imgv_idol_praise_num.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_error_text_color));
                model.setIsattituded(1);
                model.setAttitude(model.getAttitude() + 1);
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    imgv_idol_praise_num.setText("赞");
                }
                //主页，喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "1",id);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }


    /**
     * Feed variant of the first method: the same icons and empty label at zero, but the click is
     * logged with category 1 and the login jump is called with 4.
     */
    public static void startIdolsocialFeedPraise(ImageView imageView_feed_praise, TextView imgv_idol_praise_num, StarInfoListItem starInfoListItem, MainFoundsocialDetailItem model, String id) {


        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            if (userLoginState != 1) {
                IdolUtil.jumpTouserLogin(4);
                return;
            }



            if (model.getIsattituded() == 1) {

                //红心转灰心，喜欢数-1
                IdolUtilstatistical.socialLikeClick(model,model.getStar(),1,1);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_inline_appreciate_large);
                model.setIsattituded(0);
                model.setAttitude(model.getAttitude() - 1 >= 0 ? model.getAttitude() - 1 : 0);
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    imgv_idol_praise_num.setText("");
                }

                //主页，取消喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "0",id);
            } else if (model.getIsattituded() == 0) {

                //灰心转红心，喜欢数+1
                IdolUtilstatistical.socialLikeClick(model,model.getStar(),1,0);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView_feed_praise), R.drawable.ic_inline_appreciated_large);
                model.setIsattituded(1);
                model.setAttitude(model.getAttitude() + 1);
                if (model.getAttitude() > 0) {
                    imgv_idol_praise_num.setText("" + StringUtil.formatNum2(model.getAttitude()));
                } else {
                    imgv_idol_praise_num.setText("");
                }
                //主页，喜欢请求
                startIdolsocialDetailAttitudeDataTask(starInfoListItem.getSid(), "1",id);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }


    /**
     * Each call makes and starts a new thread, so two quick taps send two separate requests, and
     * this code does not fix the order in which they run.
     */
    public static void startIdolsocialDetailAttitudeDataTask(int sid, String mark, String id) {
        Logger.LOG(TAG, ">>>>>>++++++startIdolsocialDetailAttitudeDataTask>>>>>>>>>>>>>");
        IdolsocialDetailAttitudeDataTask task = new IdolsocialDetailAttitudeDataTask(sid, mark,id);
        task.start();
    }


    /**
     * One-shot Thread that holds the sid, the mark and the data id given to its constructor and
     * sends a single attitude request when started; the setters only matter if they are called
     * before start().
     */
    public static class IdolsocialDetailAttitudeDataTask extends Thread {

        private int starid;
        private String attitude;
        private String dataid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public String getAttitude() {
            return attitude;
        }

        public void setAttitude(String attitude) {
            this.attitude = attitude;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public IdolsocialDetailAttitudeDataTask(int starid, String attitude, String dataid) {
            this.starid = starid;
            this.attitude = attitude;
            this.dataid = dataid;
        }

        @Override
        public void run() {
            // Thread.run() does nothing here, since the thread was made without a Runnable, so the
            // request below is the whole work of the thread.
            super.run();
            IdolsocialDetailAttitudeRequest request = new IdolsocialDetailAttitudeRequest.Builder(starid, attitude, dataid).create();
            // The request is issued from this background thread; the result or a RestException
            // arrives in the listener below.
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailAttitudeResponse>() {
                @Override
                public void onComplete(IdolsocialDetailAttitudeResponse response) {

                }

                @Override
                public void onRestException(RestException exceptione) {

                }
            });
        }
    }
}
