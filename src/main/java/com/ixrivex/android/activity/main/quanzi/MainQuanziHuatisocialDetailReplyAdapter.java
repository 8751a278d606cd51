package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.util.JumpUtil;

/**
 * Adapter over the reply list of one topic comment. Footer views, the busy and praise flags and
 * the counts are only stored here for the caller to read back.
 */
public class MainQuanziHuatisocialDetailReplyAdapter extends BaseAdapter {
    private Context context = null;
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;

	private float density = 0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
    
	private String sysTime = "";

	private boolean isBusy = false;
    private boolean onDealingPraise = false;//点赞判断
    
    private static final String TAG = "MainQuanziHuatisocialDetailReplyAdapter";
    private RelativeLayout huaticommentMoreRelativeLayout = null;
    private RelativeLayout huaticommentMoreLoadRelativeLayout = null;
    private ImageView refreshImageView = null;
    
	private int allcount = 0;
	private int allcountRemainder = 0;
    
    private ImageManager imageManager = null;

	public MainQuanziHuatisocialDetailReplyAdapter(Context context, QuanziHuatiMessagecomment quanziHuatiMessagecomment, ArrayList<RecommentMessage> recommentMessageArrayList, String sysTime,int allcount,int allcountRemainder ,float density, int deviceWidth, int deviceHeight) {
		super();
		this.context = context;
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
		// Keeps the caller's list reference rather than a copy, and it may be null; getCount and
		// getItem allow for that.
		this.recommentMessageArrayList = recommentMessageArrayList;
		this.sysTime = sysTime; 
		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.allcount = allcount;
		this.allcountRemainder = allcountRemainder;
		// Takes the shared image loader from the application.
		imageManager =IdolApplication.getImageLoader();
		
		Logger.LOG(TAG,">>>>>>++++++density =="+density);
		Logger.LOG(TAG,">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG,">>>>>>++++++deviceHeight =="+deviceHeight);
	}

	

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public int getAllcountRemainder() {
		return allcountRemainder;
	}

	public void setAllcountRemainder(int allcountRemainder) {
		this.allcountRemainder = allcountRemainder;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isOnDealingPraise() {
		return onDealingPraise;
	}

	public void setOnDealingPraise(boolean onDealingPraise) {
		this.onDealingPraise = onDealingPraise;
	}

	public RelativeLayout getHuaticommentMoreRelativeLayout() {
		return huaticommentMoreRelativeLayout;
	}

	public void setHuaticommentMoreRelativeLayout(RelativeLayout huaticommentMoreRelativeLayout) {
		this.huaticommentMoreRelativeLayout = huaticommentMoreRelativeLayout;
	}

	public RelativeLayout getHuaticommentMoreLoadRelativeLayout() {
		return huaticommentMoreLoadRelativeLayout;
	}

	public void setHuaticommentMoreLoadRelativeLayout(RelativeLayout huaticommentMoreLoadRelativeLayout) {
		this.huaticommentMoreLoadRelativeLayout = huaticommentMoreLoadRelativeLayout;
	}

	public ImageView getRefreshImageView() {
		return refreshImageView;
	}

	public void setRefreshImageView(ImageView refreshImageView) {
		this.refreshImageView = refreshImageView;
	}

	public QuanziHuatiMessagecomment getQuanziHuatiMessagecomment() {
		return quanziHuatiMessagecomment;
	}

	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}



	public ArrayList<RecommentMessage> getRecommentMessageArrayList() {
		return recommentMessageArrayList;
	}

	/**
	 * Swaps the backing list only; the caller still has to call notifyDataSetChanged for the list
	 * view to redraw.
	 */
	public void setRecommentMessageArrayList(ArrayList<RecommentMessage> recommentMessageArrayList) {
		this.recommentMessageArrayList = recommentMessageArrayList;
	}



	@Override
	public int getCount() {
		
		// A null list counts as empty, so the list view shows no rows.
		if(null!=recommentMessageArrayList)
		{
			return recommentMessageArrayList.size();
		}else
		{
			return 0;
		}
		
	}

	@Override
	public Object getItem(int position) {
		
		// Positions at or past the end give null instead of throwing.
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position);
		}else
		{
			return null;
		}
		
	}

	
	/**
	 * Each item's own type is used, so every value it returns must fall in 0 to getViewTypeCount()
	 * minus one.
	 */
	@Override
	public int getItemViewType(int position) {
		if(null!=recommentMessageArrayList && position<recommentMessageArrayList.size())
		{
			return recommentMessageArrayList.get(position).getItemType();
		}
		// Past the end the BaseAdapter default applies, which is type 0.
		return super.getItemViewType(position);
	}

    /**
     * Clearing the highlight colour keeps the tapped span from showing a coloured press
     * background. Views that are not TextViews are left as they are.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Every value getItemViewType returns must lie in 0 to 5. A larger value makes BaseAdapter's
     * view recycling fail.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * The id is the row position, so ids move when rows are inserted or removed and are not
     * stable.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Clickable span on a reply target; a click asks for replying to that reply
    public class commentUserReplyClickableSpan extends ClickableSpan {

        private String commentid;

        private String recommentid;

        private String recommentUserid;

        private String userNickname;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public String getRecommentUserid() {
            return recommentUserid;
        }

        public void setRecommentUserid(String recommentUserid) {
            this.recommentUserid = recommentUserid;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public commentUserReplyClickableSpan(String commentid, String recommentid, String recommentUserid, String userNickname) {
            super();
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.recommentUserid = recommentUserid;
            this.userNickname = userNickname;
        }

        @Override
        public void onClick(View view) {
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++commentid ==" + commentid);
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++recommentid ==" + recommentid);
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++userNickname ==" + userNickname);
            // A null recommentid or the value "-1701" sends nothing, so such spans look like links
            // but do nothing when tapped.
            if (recommentid != null && !recommentid.equalsIgnoreCase("-1701")) {
                avoidHintColor(view);
                // 发送广播 Action为quanzi_huati_detail_comment_reply_all——查看全部回复按钮，发送recommentid，触发逻辑查看回复
                Intent intent = new Intent();
                intent.setAction("quanzi_huati_detail_comment_reply_all");
                Bundle bundle = new Bundle();
                // Receivers of this action tell its requests apart by "type" and read the other
                // extras by these exact keys; renaming a key or changing the number breaks them
                // silently.
                bundle.putInt("type", 10072);
                bundle.putString("commentid", commentid);
                bundle.putString("recommentid", recommentid);
                bundle.putString("recommentUserid", recommentUserid);
                // The nickname goes out under "recommentNickname", not under the field's own name.
                bundle.putString("recommentNickname", userNickname);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super must run first: it sets the link colour and underline, and the lines below
            // override both, so swapping the order brings back the default link look.
            super.updateDrawState(ds);
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * Span on a user name; a tap opens that user's personal center and the text is drawn in the
     * red theme colour without underline.
     */
    public class commentUserNameClickableSpan extends ClickableSpan {

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public commentUserNameClickableSpan(String userid) {
            super();
            this.userid = userid;
        }

        @Override
        public void onClick(View view) {
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>++++++onClick>>>>>>");
            Logger.LOG("MainQuanziHuatisocialDetailReplyAdapter", ">>>>>>>>>>>>++++++userid ==" + userid);
            avoidHintColor(view);
            JumpUtil.jumpToPersonalCenter(context, userid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * Style span that also forces the 85 percent text colour while drawing and measuring; the
     * other overrides only call the parent.
     */
    public class commentStyleSpan extends StyleSpan {

        public commentStyleSpan(int style) {
            super(style);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.textview_color_transparent_85));
            super.updateMeasureState(ds);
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
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Same as commentStyleSpan but uses the red theme colour, for mentions.
     */
    public class commentAtStyleSpan extends StyleSpan {

        public commentAtStyleSpan(int style) {
            super(style);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            // 字体颜色
            ds.setColor(context.getResources().getColor(R.color.idol_normal_color_red));
            super.updateMeasureState(ds);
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
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Cached child views of one comment row, so getView does not look them up again for a recycled
     * row. One comment shows at most ten photo slots, each with a preview image and an image.
     */
    class QuanziHuaticommentViewHolder {

        RelativeLayout huaticommentRelativeLayout;

        RelativeLayout quanziHuatiUserinfoRelativeLayout;

        RelativeLayout userHeadRelativeLayout;

        LinearLayout rootViewLinearLayout;

        ImageView userHeadImageView;

        ImageView vipImageView;

        ImageView userLevelImageView;

        ImageView verifyImageView;

        ImageView userPendantImageView;

        ImageView quanziHuatioriginPosterImageView;

        ImageView quanziHuaticommentMoreImageView;

        TextView quanziHuatiusernameTextView;

        TextView quanziHuatifloorTextView;

        TextView quanziHuatiTimeTextView;

        TextView quanziHuatiDescriptionTextView;

        View lineBottomView;

        View lineBottomLeftView;

        RelativeLayout lineBottomRelativeLayout;

        ImageView quanziHuatiAdminImageView;

        RelativeLayout quanziHuatifloorTimeRelativeLayout;

        LinearLayout quanziHuatiUserinfoLinearLayout;

        RelativeLayout levelVerifyRelativeLayout;

        ImageView fcImageView;

        // 晒图
        RelativeLayout quanziHuatiPhoto1RelativeLayout;

        ImageView quanziHuatiPhoto1PreImageView;

        ImageView quanziHuatiPhoto1ImageView;

        RelativeLayout quanziHuatiPhoto2RelativeLayout;

        ImageView quanziHuatiPhoto2PreImageView;

        ImageView quanziHuatiPhoto2ImageView;

        RelativeLayout quanziHuatiPhoto3RelativeLayout;

        ImageView quanziHuatiPhoto3PreImageView;

        ImageView quanziHuatiPhoto3ImageView;

        RelativeLayout quanziHuatiPhoto4RelativeLayout;

        ImageView quanziHuatiPhoto4PreImageView;

        ImageView quanziHuatiPhoto4ImageView;

        RelativeLayout quanziHuatiPhoto5RelativeLayout;

        ImageView quanziHuatiPhoto5PreImageView;

        ImageView quanziHuatiPhoto5ImageView;

        RelativeLayout quanziHuatiPhoto6RelativeLayout;

        ImageView quanziHuatiPhoto6PreImageView;

        ImageView quanziHuatiPhoto6ImageView;

        RelativeLayout quanziHuatiPhoto7RelativeLayout;

        ImageView quanziHuatiPhoto7PreImageView;

        ImageView quanziHuatiPhoto7ImageView;

        RelativeLayout quanziHuatiPhoto8RelativeLayout;

        ImageView quanziHuatiPhoto8PreImageView;

        ImageView quanziHuatiPhoto8ImageView;

        RelativeLayout quanziHuatiPhoto9RelativeLayout;

        ImageView quanziHuatiPhoto9PreImageView;

        ImageView quanziHuatiPhoto9ImageView;

        RelativeLayout quanziHuatiPhoto10RelativeLayout;

        ImageView quanziHuatiPhoto10PreImageView;

        ImageView quanziHuatiPhoto10ImageView;
    }

    /**
     * Cached views of a single reply row.
     */
    class QuanziHuatiReplyViewHolder {

        RelativeLayout huaticommentRelativeLayout;

        LinearLayout rootViewLinearLayout;

        TextView huaticommentTextView;

        View lineBottomView;
    }

    /**
     * Cached views of the row that loads more replies.
     */
    class QuanziHuatiReplyMoreViewHolder {

        RelativeLayout huaticommentMoreRelativeLayout;

        RelativeLayout huaticommentMoreLoadRelativeLayout;

        RelativeLayout rootViewRelativeLayout;

        LinearLayout huaticommentMoreLoadLinearLayout;

        TextView huaticommentMoreTextView;

        TextView huaticommentMoreLoadTextView;

        ImageView refreshImageView;
    }

    /**
     * Cached views of the row shown when there are no replies.
     */
    class QuanziHuatiReplyEmptyViewHolder {

        RelativeLayout rootViewEmptyRelativeLayout;

        TextView noReplyTextView;

        ImageView noReplyImageView;

        // 底部分割线
        View lineBottomView;
    }

    /**
     * Cached views of the row shown while replies load.
     */
    class QuanziHuatiReplyLoadViewHolder {

        // 加载文字提示
        LinearLayout loadingLinearLayout;

        ImageView refreshImageView;

        TextView loadingTextView;

        // 底部分割线
        View lineBottomView;
    }

}
