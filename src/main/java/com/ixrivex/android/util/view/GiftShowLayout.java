/*
 * Shows incoming gift messages as a vertical stack of at most two gift views, with further regular
 * gifts held in a deque. addItemList filters a fetched list, then feeds it one message every two
 * seconds: full-screen gifts go out as a broadcast, and regular ones go through addItem. addItem
 * either swaps a sender's shown view in place as a combo or queues the message, and autoLoadItem
 * moves queued messages into free slots. A once-per-second handler loop started in the constructor
 * slides out children shown for two seconds or more, and each exit, like the one-second post after
 * each show, calls autoLoadItem again. The id of the last shown gift is saved under the live id,
 * so a later list is cut at that gift.
 */
package com.ixrivex.android.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.GiftMsg;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GiftShowLayout extends LinearLayout {

	private final static String TAG = GiftShowLayout.class.getSimpleName();
	// 礼物展示的总数量
	private static final int DEFAULT_SHOW_GIFT_COUNTS = 2;
	// 等待展示的礼物队列
	private Deque<GiftMsg> mWaitingGifts = new LinkedList<GiftMsg>();
	/**
	 * Interval subscription from the latest addItemList call; each new call replaces it, and
	 * destoryTimer stops it.
	 */
	private Subscription subs;
	/**
	 * Key under which the id of the last shown gift is saved; set by addItemList and used again in
	 * showItem.
	 */
	private String payliveId;
	/**
	 * Messages on screen in show order, searched by isCombo; showItem keeps at most two by
	 * dropping the oldest entry.
	 */
	private ArrayList<GiftMsg> showGiftArr = new ArrayList<>();

	public GiftShowLayout(Context context) {
		this(context,null);
	}

	public GiftShowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GiftShowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.GIFT_LAYOUT, defStyle, 0);
		
		ta.recycle();
		// 设置线性布局为垂直布局
		setOrientation(VERTICAL);
		// handler and task are field initializers, so they already exist here; this starts the
		// one-second expiry loop, which runs until onDetachedFromWindow removes it.
		handler.postDelayed(task, 1000);

	}

	//添加项目 这里应该是最新接口的列表
	public  void addItemList(List<GiftMsg> giftArr, String payliveId){
		this.payliveId = payliveId;

		Logs.i("接口大小："+giftArr.size());

		//移除该用户自己发送的
		giftArr = removeMySend(giftArr);
		Logs.i("移除自己发送的后大小："+giftArr.size());

		//移除已经展示过的
		String id  = (String)SPUtils.get(IdolApplication.getContext(), this.payliveId,"");
		Logs.i("记录的id："+id);

		int index = -1;
		for (int i=0;i<giftArr.size();i++){
			if(giftArr.get(i).get_id().equals(id)){
				index = i;
				break;
			}
		}

		// Keeps only the entries before the saved id. For example, with five entries and the id at
		// index 3, indices 0 to 2 remain, and with no match the whole list remains. The sublist is
		// a view, so later removals also change the list that was passed in.
		giftArr = giftArr.subList(0, index==-1? giftArr.size():index);

		Logs.i("移除展示过的后大小："+giftArr.size());


		final List<GiftMsg> finalGiftArr = giftArr;
		// Messages still waiting from an earlier list are dropped before the new list starts.
		if(mWaitingGifts!=null &&  mWaitingGifts.size()>0){
			mWaitingGifts.clear();
		}

		if(subs!=null && !subs.isUnsubscribed()){
			subs.unsubscribe();
		}

		//以2秒的间隔一个一个的显示 可以控制普通礼物显示的频率
		subs = Observable.interval(1,2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())               //定时间隔
				.unsubscribeOn(Schedulers.io())                     //取消订阅
				.observeOn(AndroidSchedulers.mainThread())                    //线程中切换
				.subscribe(new Action1<Long>() {

					@Override
					public void call(Long aLong) {
						Logs.i("onNext: " + finalGiftArr.size());
						// Each tick takes the last remaining entry, so indices 0 to 2 come out as
						// 2, 1, 0; once the list is empty, ticks do nothing while the interval
						// keeps running.
						if (finalGiftArr.size() >= 1) {
							GiftMsg giftMsg = finalGiftArr.get(finalGiftArr.size() - 1);
							finalGiftArr.remove(finalGiftArr.size() - 1);

							// Gifts flagged 1 are sent out as a broadcast for a full-screen
							// display and are not added to this layout.
							if (giftMsg.getGift().getIs_gif() == 1) {
								Logs.i("全屏礼物："+giftMsg.getGift().getTitle());
								//全屏展示：
								Intent intent = new Intent();
								intent.putExtra("giftmsg", giftMsg);
								intent.setAction("live_gift_quanping");
								IdolApplication.getContext().sendBroadcast(intent);
							} else {
								Logs.i("普通礼物："+giftMsg.getGift().getTitle());
								addItem(giftMsg,true);
							}

						}
					}

				});
	}

	/**
	 * Stops the interval started by addItemList; onDetachedFromWindow leaves that subscription
	 * running.
	 */
	public void destoryTimer(){
		if(subs!=null && !subs.isUnsubscribed()){
			subs.unsubscribe();
		}
	}

	private List<GiftMsg> removeMySend(List<GiftMsg> giftArr) {
		String thisUserid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());

		Iterator<GiftMsg> iterator = giftArr.iterator();
		while (iterator.hasNext()) {
			GiftMsg next = iterator.next();
			// Only regular gifts are removed, so the user's own full-screen gifts stay in the
			// list.
			if(next.getGift().getIs_gif()!=1){
				if (next.getFrom_user().get_id().equals(thisUserid)) {
					iterator.remove();
				}
			}
		}
		return giftArr;

	}

	/**
	 * 往线性布局中添加View
	 *
	 * @param  giftMsg 礼物消息
	 * @param  checkCombo  true 加入等待队列队尾，false 加入队首
	 */
	public void addItem(final GiftMsg giftMsg, boolean checkCombo) {
		// The sender id becomes the tag that isCombo compares, ignoring case, against the shown
		// messages.
		giftMsg.setTag(giftMsg.getFrom_user().get_id());
		//获取礼物图片view
		GiftMsg giftMsgView = PublicMethod.addGiftView(giftMsg, IdolApplication.getContext());
		//检测是否连击
		int index = isCombo(giftMsgView);
		// A combo is a sender found among the shown messages with a non-zero hit. Its old child is
		// replaced at the bottom right away, skipping the queue and the enter animation. The old
		// view is taken from the matched shown message itself.
		if (index != -1 && giftMsgView.getHit()!=0) {
			Logger.LOG(TAG, "连击，直接替换");
			removeView(showGiftArr.get(index).getGiftView());

			//重新显示 添加进最新的展示中
			showItem(giftMsgView);

			return;
		}

		Logger.LOG(TAG, "非连击，加入等待队列");
		if(checkCombo){
			mWaitingGifts.offer(giftMsgView);
		}else{
			mWaitingGifts.offerFirst(giftMsgView);
		}

		if (mWaitingGifts.size() != 0) {
			autoLoadItem();
		}

	}



	/**
	 * 连击检测
	 * @param skg
	 * @return
	 */
	private int isCombo(GiftMsg skg) {
		// Returns the index of the first shown message with the same sender tag, or -1 when
		// nothing is shown or nothing matches.
		if (showGiftArr != null && showGiftArr.size()>0) {
			for (int i = 0; i < showGiftArr.size(); i++) {
				if (skg.getTag().equalsIgnoreCase(showGiftArr.get(i).getTag())) {
					//连击，返回礼物序列
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 自动在展示部分添加礼物
	 */
	private void autoLoadItem() {
		// Fills at most one free slot per call; later calls, from showItem's delayed post or from
		// an exit animation ending, pull the rest.
		if (getChildCount() < DEFAULT_SHOW_GIFT_COUNTS) {
			GiftMsg goodItemMsg = mWaitingGifts.poll();
			if(goodItemMsg!=null){
				showItem(goodItemMsg);
				startEnterAnimator(goodItemMsg.getGiftView());
			}else{
				Logger.LOG(TAG, "没有礼物");
			}

		}
	}

	/**
	 * 将礼物View加入界面
	 * @param giftMsg 礼物消息
	 */
	private void showItem(GiftMsg giftMsg) {
		View inner = giftMsg.getGiftView();
		// The show time is stored as a Long tag; the handler loop casts it to expire the child, so
		// every child must be added through this method.
		inner.setTag(System.currentTimeMillis());
		// A View can have only one parent, and addView throws if the view is still attached
		// elsewhere.
		if (inner.getParent() != null) {
			((ViewGroup) inner.getParent()).removeView(inner);
			Logger.LOG(TAG, "parent 不为空");
		}
		addView(inner);
		Logger.LOG(TAG, "addView");

		showGiftArr.add(giftMsg);
		if (showGiftArr.size() > DEFAULT_SHOW_GIFT_COUNTS) {
			showGiftArr.remove(0);
		}

		// One second after each show, try to move the next waiting message into a free slot.
		int delay = 1000;
		giftMsg.setStartTime(System.currentTimeMillis());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				autoLoadItem();
			}
		}, delay);

		//记录最后展示的礼物id
		if( !TextUtils.isEmpty(giftMsg.get_id())){
			SPUtils.put(IdolApplication.getContext(),payliveId,giftMsg.get_id());
		}

	}

	private void startEnterAnimator(View view) {
		// Slides the view up into place from 400 pixels below, over 300 ms.
		ObjectAnimator tranX = ObjectAnimator.ofFloat(view, TRANSLATION_Y, 400, 0);
		tranX.setDuration(300);
		tranX.start();

	}

	private void startExitAnimator(final View view) {
		// Slides the view 300 pixels left while fading it out, both over 300 ms.
		ObjectAnimator tranX = ObjectAnimator.ofFloat(view, TRANSLATION_X, 0, -300);
		ObjectAnimator alp = ObjectAnimator.ofFloat(view, "alpha", 1, 0);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(tranX,alp);
		animatorSet.setDuration(300);
		animatorSet.start();
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Removing the finished child frees a slot, so autoLoadItem can bring in the next
				// waiting message.
				removeView(view);
				autoLoadItem();

			}
		});
	}

	private void startComboAnimator(View view) {
		// Grows the view to 120% in both directions around its centre, over 800 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(800);
		view.setAnimation(scaleAnimation);
		scaleAnimation.start();
	}


	private static final int GET_GIFT = 0;

	/**
	 * Sends the expiry message and then reposts itself, so it repeats once per second.
	 */
	private Runnable task = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(GET_GIFT);
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * 异步处理礼物View，将过期的礼物清除
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A child whose tag time is 2000 ms or more old starts its exit; because the check
			// runs once a second, a view stays about two to three seconds.
			for (int i = 0; i < getChildCount() ; i++) {
				View childAt = getChildAt(i);
				if(System.currentTimeMillis()-(long)childAt.getTag()>= 2000){
					startExitAnimator(childAt);
				}
			}
		}
	};


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger.LOG(TAG, "onDetachedFromWindow");
		// Ends the once-per-second loop only; the gift interval is stopped by destoryTimer.
		if (task != null)
			handler.removeCallbacks(task);
	}


}
