/*
 * Backs a list of virtual-currency purchase options with two row types: preset rows that show an
 * amount and a price, and custom rows where the user types a whole number. Selection state lives
 * on the IdolVirtualcurrency items themselves in userPayMainTypeValueMainOn, where 0 shows a row's
 * on layout and 1 its off layout. Click handlers rewrite that field across the whole list, store a
 * flag through UserwalletPayParamSharedPreference, broadcast the chosen value as a "pay_value"
 * string extra, and call notifyDataSetChanged so getView redraws every row from the new state.
 * Custom rows recompute a label from input times rmb4diamond on every edit. Adapter fields keep
 * the views of the custom row bound last, and the Handler later moves focus into its on-field.
 */
package com.ixrivex.android.activity.main.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolVirtualcurrency;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserwalletPayParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * The adapter holds the caller's list by reference and mutates its items in click handlers, so the
 * caller sees every selection change without any copy.
 */
public class MainWalletDetailPayValueAdapter extends BaseAdapter {
	/**
	 * Tag passed to Logger for every log line here, including those from the nested filter class.
	 */
	private static final String TAG = "MainWalletDetailPayValueAdapter";

	private Context context;
	private ImageManager imageManager;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private RestHttpUtil restHttpUtil;

	/**
	 * Flag exposed to callers through isBusy and setBusy.
	 */
	private boolean isBusy;
	/**
	 * Starts true. While it is true, a click on a custom row's off layout sends the
	 * "idol_wallet_pay_input_method" broadcast before the delayed focus request.
	 */
	private boolean keyboardHide = true;

	/**
	 * Views of the custom row bound most recently. Each custom bind in getView overwrites these
	 * fields. The text watchers write their labels through them and the Handler focuses through
	 * them, so with several custom rows they follow whichever row was bound last.
	 */
	private TextView idolDiamondcustomOffNumTextView;
	private EditText idolDiamondcustomOffPriceEditText;
	/**
	 * Set to the row position when a finger lifts off the off-field. The on-field keeps its own
	 * index below.
	 */
	private int idolDiamondcustomOffPriceEditTextIndex;
	private TextView idolDiamondcustomOnNumTextView;
	private EditText idolDiamondcustomOnPriceEditText;
	private int idolDiamondcustomOnPriceEditTextIndex;
    /**
     * Message codes for the Handler: the ON code focuses the on-field and the OFF code focuses the
     * off-field.
     */
    private static final int MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON = 100741;
    private static final int MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF = 100748;
    /**
     * Used as the delay in milliseconds, 1000, passed to sendEmptyMessageDelayed for every focus
     * attempt.
     */
    private static final int MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_DELAYED = 1000;
    /**
     * Number of re-posts allowed after the first focus message. With 1, a click gives one attempt
     * at 1 s and one more at 2 s.
     */
    private int MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_RETRY_MAX = 1;
    /**
     * Counts re-posts made so far. Click handlers reset it to 0 before posting the first message.
     */
    private int mainWalletDetailPaycustomRequestRetry = 0;
	
	/**
	 * The empty list here is replaced in the constructor by the caller's list, which may be null.
	 * getCount and getItem treat null as an empty list.
	 */
	private ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList = new ArrayList<IdolVirtualcurrency>();
	
	/**
	 * Keeps the caller's list as is, takes the shared RestHttpUtil and image loader, and reads the
	 * display metrics once.
	 */
	public MainWalletDetailPayValueAdapter(Context context,	ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList) {
		this.context = context;
		this.idolVirtualcurrencyArrayList = idolVirtualcurrencyArrayList;
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		this.imageManager = IdolApplication.getImageLoader();
		
		// 取得当前设备屏幕的密度
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The default display supplies both the density, through DisplayMetrics, and the pixel
		// width and height.
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	/**
	 * 
	 * @return the isBusy
	 */
	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * @param isBusy
	 *            the isBusy to set
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	/**
	 * @return the keyboardHide
	 */
	public boolean isKeyboardHide() {
		return keyboardHide;
	}
	
	/**
	 * @param keyboardHide the keyboardHide to set
	 */
	public void setKeyboardHide(boolean keyboardHide) {
		// Read at click time inside the custom row's off-layout handlers, so a change takes effect
		// on the next click without rebinding.
		this.keyboardHide = keyboardHide;
	}

	// replaces the watcher added at an earlier bind of the same EditText
	private void setTextWatcher(EditText editText, TextWatcher textWatcher) {
		// Each bind passes a new anonymous watcher that captures that row's rmb4diamond. The
		// previous watcher is kept in the view tag so it can be detached. Without this, a recycled
		// EditText would run the watchers of every row it was ever bound to.
		if (editText.getTag() instanceof TextWatcher) {
			editText.removeTextChangedListener((TextWatcher) editText.getTag());
		}
		// This claims the EditText's own tag slot, so no other code may store a tag on these
		// fields.
		editText.setTag(textWatcher);
		editText.addTextChangedListener(textWatcher);
	}

	/**
	 * get idolVirtualcurrencyArrayList
	 * @return idolVirtualcurrencyArrayList
	 */
	public ArrayList<IdolVirtualcurrency> getIdolVirtualcurrencyArrayList() {
		return idolVirtualcurrencyArrayList;
	}

	/**
	 * set idolVirtualcurrencyArrayList
	 * @param idolVirtualcurrencyArrayList
	 */
	public void setIdolVirtualcurrencyArrayList(	ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList) {
		// Only the reference is swapped. No notifyDataSetChanged is issued here, so the list
		// redraws only when one is.
		this.idolVirtualcurrencyArrayList = idolVirtualcurrencyArrayList;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		int count = 0;
		
		if(idolVirtualcurrencyArrayList != null){
			count = idolVirtualcurrencyArrayList.size();
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		
		// A position past the end yields null instead of throwing.
		if(idolVirtualcurrencyArrayList != null && position < idolVirtualcurrencyArrayList.size()){
			object = idolVirtualcurrencyArrayList.get(position);
		}
		
		return object;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}
	
	@Override
    public int getViewTypeCount() {
        // There are two row layouts: type 0 is preset and type 1 is custom. ListView recycles a
        // convertView only within the same type, which is what keeps the holder casts in getView
        // valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
    	int itemViewType = 0;
        if(idolVirtualcurrencyArrayList != null && position < idolVirtualcurrencyArrayList.size()){
        	// The item's own detail type is used as the view type, so it must be 0 or 1, the range
        	// getViewTypeCount allows. A null list or an out-of-range position falls back to
        	// BaseAdapter's default of 0.
        	itemViewType = idolVirtualcurrencyArrayList.get(position).getItemPayvalueDetailType();
        } else {
        	itemViewType = super.getItemViewType(position);
        }
        return itemViewType;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Starts as the recycled view. Each branch replaces it only when convertView is null.
		View itemView = convertView;
		
		// The values below are captured once per bind. The listeners created later close over
		// these locals, so they act on this position's item as it was at bind time.
		IdolVirtualcurrency idolVirtualcurrency = idolVirtualcurrencyArrayList.get(position);
		
		IdolWalletDetailItemViewHolder holder = null;
		IdolWalletDetailItemcustomViewHolder customHolder = null;
		
		final String _id = idolVirtualcurrency.get_id();
		int pay_num = idolVirtualcurrency.getPay_num();
		String now_price = idolVirtualcurrency.getNow_price();
		String original_price = idolVirtualcurrency.getOriginal_price();
		String now_unit_price = idolVirtualcurrency.getNow_unit_price();
		String original_unit_price = idolVirtualcurrency.getOriginal_unit_price();
		String bean_num = idolVirtualcurrency.getBean_num();
		String diamond_num = idolVirtualcurrency.getDiamond_num();
		// Multiplier for custom input: the typed number times rmb4diamond gives the count shown in
		// a custom row's label. Zero or a negative value shows the placeholder label instead.
		int rmb4diamond = idolVirtualcurrency.getRmb4diamond();
		int itemType = idolVirtualcurrency.getItemType();
		int itemPayvalueDetailType = idolVirtualcurrency.getItemPayvalueDetailType();
		int userPayMainTypeValueMainOn = idolVirtualcurrency.getUserPayMainTypeValueMainOn();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++pay_num ==" + pay_num);
		Logger.LOG(TAG, ">>>>>>++++++now_price ==" + now_price);
		Logger.LOG(TAG, ">>>>>>++++++original_price ==" + original_price);
		Logger.LOG(TAG, ">>>>>>++++++now_unit_price ==" + now_unit_price);
		Logger.LOG(TAG, ">>>>>>++++++original_unit_price ==" + original_unit_price);
		Logger.LOG(TAG, ">>>>>>++++++bean_num ==" + bean_num);
		Logger.LOG(TAG, ">>>>>>++++++diamond_num ==" + diamond_num);
		Logger.LOG(TAG, ">>>>>>++++++rmb4diamond ==" + rmb4diamond);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++itemPayvalueDetailType ==" + itemPayvalueDetailType);
		Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn ==" + userPayMainTypeValueMainOn);
		
		// For an in-range position this equals itemPayvalueDetailType above.
		int itemViewType = getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		switch (itemViewType) {
		case 0:// USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN
			
			Logger.LOG(TAG, ">>>>>>++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN ==");
			
			if (convertView == null) {
				// Inflating with a null parent ignores the list's layout params. The findViewById
				// lookups run only on first inflate; later binds reach the views through the tag.
				itemView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_pay_value_main, null);
				
				holder = new IdolWalletDetailItemViewHolder();
				
				holder.rootViewRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_root_view);
				
				holder.idolDiamondOnRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_idol_diamond_on);
				holder.idolDiamondOnLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_idol_diamond_on);
				holder.idolDiamondOnNumTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_on_num);
				holder.idolDiamondOnPriceTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_on_price);
				
				holder.idolDiamondOffRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_idol_diamond_off);
				holder.idolDiamondOffLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_idol_diamond_off);
				holder.idolDiamondOffNumTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_off_num);
				holder.idolDiamondOffPriceTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_off_price);
				
				itemView.setTag(holder);

			}else{
				// A recycled view of type 0 always carries the preset holder set at its inflate.
				holder = (IdolWalletDetailItemViewHolder) convertView.getTag();
			}
			
			// A fresh listener is attached on every bind. It only logs, but setting it also makes
			// the row root clickable, so taps on it are consumed there.
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				}
			});
			
			// 0 shows the on layout and 1 the off layout. Any other value is handled like 1, with
			// the on layout hidden.
			if (userPayMainTypeValueMainOn == 0) {// on
				
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON>>>>>>");
				
				// INVISIBLE rather than GONE keeps the hidden layout occupying its space in the
				// parent.
				holder.idolDiamondOnRelativeLayout.setVisibility(View.VISIBLE);
				holder.idolDiamondOffRelativeLayout.setVisibility(View.INVISIBLE);
			} else if (userPayMainTypeValueMainOn == 1) {// off
				
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF>>>>>>");
				
				holder.idolDiamondOnRelativeLayout.setVisibility(View.INVISIBLE);
				holder.idolDiamondOffRelativeLayout.setVisibility(View.VISIBLE);
			}else{// error
				
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == error>>>>>");
				
				holder.idolDiamondOnRelativeLayout.setVisibility(View.INVISIBLE);
				holder.idolDiamondOffRelativeLayout.setVisibility(View.VISIBLE);
			}
			
			// Both layouts get the same amount and price text, so either one can be shown without
			// changing content. The amount gets a fixed suffix and the price a currency-sign
			// prefix.
			holder.idolDiamondOnNumTextView.setText(diamond_num+"\u5e94\u63f4\u5e01");
			holder.idolDiamondOnPriceTextView.setText("￥"+now_price);
			
			holder.idolDiamondOffNumTextView.setText(diamond_num+"\u5e94\u63f4\u5e01");
			holder.idolDiamondOffPriceTextView.setText("￥"+now_price);
			
			// Clicking the visible on layout clears the selection. Every item is set to 1, so
			// after the redraw no row shows its on layout, and the broadcast carries "0".
			holder.idolDiamondOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>++++++idolDiamondOnRelativeLayout onClick>>>>>>");
					
					if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
						for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
							IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

							idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
						}
					}
					
					// The flag value 0 marks a preset choice; every custom path stores 1.
					UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 0);
					Intent intent = new Intent();
					intent.setAction("idol_wallet_pay_value");
					Bundle bundle = new Bundle();
					bundle.putString("pay_value", "" + 0);
					intent.putExtras(bundle);
					// Sent as a global broadcast on action "idol_wallet_pay_value", with the
					// amount as a string extra, here "0".
					context.sendBroadcast(intent);
					
					// Redraws every row so the states written above become visible. Without it,
					// rows keep their old layouts until they are next bound.
					notifyDataSetChanged();
				}
			});
			
			// Clicking the off layout selects this row. The item whose id equals this row's id,
			// ignoring case, gets 0 and every other item gets 1. Items with a null, empty or
			// "null" id always get 1. Example: ids A, B, C with a click on B give states 1, 0, 1.
			holder.idolDiamondOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++idolDiamondOffRelativeLayout onClick>>>>>>");
					
					if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
						for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
							IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

							if(idolVirtualcurrencytemp != null && idolVirtualcurrencytemp.get_id() != null
					    			&& !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("") && !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("null")
					    				&& idolVirtualcurrency != null && idolVirtualcurrencytemp.get_id().equalsIgnoreCase(idolVirtualcurrency.get_id())){

					    		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    		
					    		idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(0);
					    	}else{

					    		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++!idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    		
					    		idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
					    	}
						}
					}
				
					UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 0);
					
					Intent intent = new Intent();
					intent.setAction("idol_wallet_pay_value");
					Bundle bundle = new Bundle();
					// pay_num was captured from this row at bind time, so the broadcast carries
					// the clicked row's amount; for example, pay_num 60 sends "60".
					bundle.putString("pay_value", "" + pay_num);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
					
					notifyDataSetChanged();
				}
			});
			
			break;
		case 1:// USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_CUSTOM
			
			Logger.LOG(TAG, ">>>>>>++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_CUSTOM>>>>>>");
			
			if (convertView == null) {
				// The custom layout is inflated the same way as the preset one, with a null parent
				// and a holder stored in the tag.
				itemView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_pay_value_main_custom, null);
				
				customHolder = new IdolWalletDetailItemcustomViewHolder();
				
				customHolder.rootViewRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_root_view);
				
				customHolder.idolDiamondcustomOnRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_idol_diamond_on_custom);
				customHolder.idolDiamondcustomOnLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_idol_diamond_on_custom);
				customHolder.idolDiamondcustomOnNumTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_on_custom_num);
				customHolder.idolDiamondcustomOnPriceEditText = (EditText)itemView.findViewById(R.id.edt_idol_diamond_on_custom_price);
				
				customHolder.idolDiamondcustomOffRelativeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_idol_diamond_off_custom);
				customHolder.idolDiamondcustomOffLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_idol_diamond_off_custom);
				customHolder.idolDiamondcustomOffNumTextView = (TextView)itemView.findViewById(R.id.tv_idol_diamond_off_custom_num);
				customHolder.idolDiamondcustomOffPriceEditText = (EditText)itemView.findViewById(R.id.edt_idol_diamond_off_custom_price);
				
				itemView.setTag(customHolder);
			}else{
				customHolder = (IdolWalletDetailItemcustomViewHolder) convertView.getTag();
			}
			
			customHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				}
			});
			
			// From here on, the adapter fields point at this row's views and replace whatever
			// custom row was bound before.
			idolDiamondcustomOffNumTextView = customHolder.idolDiamondcustomOffNumTextView;
			idolDiamondcustomOffPriceEditText = customHolder.idolDiamondcustomOffPriceEditText;
	        
			// Returning false lets the EditText still handle the touch, so focus and cursor
			// placement work as usual. Only ACTION_UP records the position.
			customHolder.idolDiamondcustomOffPriceEditText.setOnTouchListener(new View.OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++idolDiamondcustomOffPriceEditText onTouch>>>>>>");
					
					switch (event.getAction()) {
		            case MotionEvent.ACTION_UP:
		            		idolDiamondcustomOffPriceEditTextIndex = position;
	                    	break;
		            }
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++idolDiamondcustomOffPriceEditText idolDiamondcustomOffPriceEditTextIndex ==" + idolDiamondcustomOffPriceEditTextIndex);
					return false;
				}
			});
			
			// Rejects any edit whose result would fall outside 1 to 9999 (see InputFilterMinMax).
			// setFilters replaces the earlier array, so repeated binds do not stack filters.
			customHolder.idolDiamondcustomOffPriceEditText.setFilters(new InputFilter[] {  
					new InputFilterMinMax("1", "9999")     
		        });
			// Recomputes the off label and broadcasts the value on every change. setTextWatcher
			// first drops the watcher left from the previous bind.
			setTextWatcher(customHolder.idolDiamondcustomOffPriceEditText, new TextWatcher() {
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before,  
                        int count) { 
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOffPriceEditText onTextChanged>>>>>>");
                }  
                  
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,  
                        int after) {
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOffPriceEditText beforeTextChanged>>>>>>");
                }  
                  
                @Override
                public void afterTextChanged(Editable s) {  
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOffPriceEditText afterTextChanged>>>>>>");
                	try {
                		String number = s.toString();

                        boolean hasError = false;

                        // drop the first non-digit character and tell the user
                        for (int len = 0; len < number.length(); len++) {
                            // Only the pass with len 0 can find anything. It scans the whole text
                            // with i indexing the full string, so the delete removes the right
                            // character. Later passes are reached only when nothing was found and
                            // scan suffixes already checked. Example: for "12a4", pass 0 finds 'a'
                            // at i 2, shows the tip and deletes it, leaving "124".
                            char [] arr = number.substring(len).toCharArray();

                            for (int i = 0; i < arr.length; i++) {
                                if (!(arr[i] >= '0'  && arr[i] <= '9')) {
                                    hasError = true;
                                }
                                if (hasError) {
                                	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallet_value_custom_tip));
                                    // Editing the Editable inside afterTextChanged makes Android
                                    // call this watcher again with the shortened text. That nested
                                    // call updates the label before the outer call goes on reading
                                    // s.
                                    s.delete(i, i + 1);
                                    break;
                                }
                            }
                            if (hasError) {
                                break;
                            }
                        }

                        // Read back from s rather than number, so a deletion made above is
                        // reflected.
                        String unit_price_num_off=s.toString().trim();
                		
						// Empty text and the literal text "null" both go to the else branch, which
						// shows the placeholder label and broadcasts "0".
						if (unit_price_num_off != null && !unit_price_num_off.equalsIgnoreCase("") && !unit_price_num_off.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOffPriceEditText unit_price_num_off>>>>>>");
							
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++rmb4diamond ==" + rmb4diamond);
							
							// A non-positive multiplier also shows the placeholder and broadcasts
							// "0" instead of the typed value.
							if (rmb4diamond > 0) {
								Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOffPriceEditText rmb4diamond>>>>>>");
								
								// The filter keeps input between 1 and 9999. Example: input 25
								// with rmb4diamond 10 shows 250 plus the suffix in the label,
								// while the broadcast carries "25".
								int unit_price_num_off_value = Integer.parseInt(unit_price_num_off);
								int unit_price_num_off_value_diamond = unit_price_num_off_value*rmb4diamond;

								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++idolDiamondcustomOffPriceEditText unit_price_num_off_value ==" + unit_price_num_off_value);
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++rmb4diamond ==" + rmb4diamond);
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++idolDiamondcustomOffPriceEditText unit_price_num_off_value_diamond ==" + unit_price_num_off_value_diamond);
								
								// With an input of at least 1 and a positive multiplier, the
								// product is positive unless int multiplication wraps, and then
								// the placeholder appears.
								if(unit_price_num_off_value_diamond>0){
									// This writes through the adapter field, which holds the off
									// label of the custom row bound last.
									idolDiamondcustomOffNumTextView.setText(unit_price_num_off_value_diamond +"\u5e94\u63f4\u5e01");
								}else{
									idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
								}

								// Stores flag 1 and uses a broadcast action separate from the
								// preset rows' action.
								UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
								Intent intent = new Intent();
								intent.setAction("idol_wallet_pay_value_custom");
								Bundle bundle = new Bundle();
								bundle.putString("pay_value", ""+unit_price_num_off_value);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}else{
								Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOffPriceEditText !rmb4diamond>>>>>>");
								
								idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");

								UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
								Intent intent = new Intent();
								intent.setAction("idol_wallet_pay_value_custom");
								Bundle bundle = new Bundle();
								bundle.putString("pay_value", ""+0);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
						}else{
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOffPriceEditText !unit_price_num_off>>>>>>");
							
							idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");

							UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_value_custom");
							Bundle bundle = new Bundle();
							bundle.putString("pay_value", ""+0);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
						
					} catch (Exception e) {
						// Any failure, such as parseInt on text still holding a non-digit, is only
						// logged, and the label keeps its previous text.
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++Exception error==" + e.toString());
					}
                }  
                  
            }); 
			
			idolDiamondcustomOnNumTextView = customHolder.idolDiamondcustomOnNumTextView;
			// From here the adapter's on-field and on-label fields refer to this row. The
			// Handler's ON message focuses this field.
			idolDiamondcustomOnPriceEditText = customHolder.idolDiamondcustomOnPriceEditText;
			
			customHolder.idolDiamondcustomOnPriceEditText.setOnTouchListener(new View.OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++idolDiamondcustomOnPriceEditText onTouch>>>>>>");
					
					switch (event.getAction()) {
		            case MotionEvent.ACTION_UP:
		            		idolDiamondcustomOnPriceEditTextIndex = position;
	                    	break;
		            }
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++idolDiamondcustomOffPriceEditText idolDiamondcustomOnPriceEditTextIndex ==" + idolDiamondcustomOnPriceEditTextIndex);
					return false;
				}
			});
			
			customHolder.idolDiamondcustomOnPriceEditText.setFilters(new InputFilter[] {  
					new InputFilterMinMax("1", "9999")     
		        });
			// Same handling as the off watcher above, applied to the on-field and its label.
			setTextWatcher(customHolder.idolDiamondcustomOnPriceEditText, new TextWatcher() {
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before,  
                        int count) { 
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOnPriceEditText onTextChanged>>>>>>");
                }  
                  
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,  
                        int after) {
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOnPriceEditText beforeTextChanged>>>>>>");
                }  
                  
                @Override
                public void afterTextChanged(Editable s) {  
                	Logger.LOG(TAG, ">>>>>>++++++idolDiamondcustomOnPriceEditText afterTextChanged>>>>>>");
                	try {
                		String number = s.toString();

                        boolean hasError = false;

                        // drop the first non-digit character and tell the user
                        for (int len = 0; len < number.length(); len++) {
                            char [] arr = number.substring(len).toCharArray();

                            for (int i = 0; i < arr.length; i++) {
                                if (!(arr[i] >= '0'  && arr[i] <= '9')) {
                                    hasError = true;
                                }
                                if (hasError) {
	                                	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallet_value_custom_tip));
	                                    s.delete(i, i + 1);
	                                    break;
                                }
                            }
                            if (hasError) {
                                break;
                            }
                        }

                        String unit_price_num_on=s.toString().trim();
                		
						// Same rules as the off side: empty or "null" text gives the placeholder
						// and a "0" broadcast.
						if (unit_price_num_on != null && !unit_price_num_on.equalsIgnoreCase("") && !unit_price_num_on.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOnPriceEditText unit_price_num_on>>>>>>");
							
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOnPriceEditText rmb4diamond ==" + rmb4diamond);
							
							if (rmb4diamond > 0) {
								Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOnPriceEditText rmb4diamond>>>>>>");
								
								// Example: input 3 with rmb4diamond 100 gives 300 in the on label
								// and broadcasts "3".
								int unit_price_num_on_value = Integer.parseInt(unit_price_num_on);
								int unit_price_num_on_value_diamond = unit_price_num_on_value*rmb4diamond;

								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_on_value ==" + unit_price_num_on_value);
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++rmb4diamond ==" + rmb4diamond);
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_on_value_diamond ==" + unit_price_num_on_value_diamond);
								
								if(unit_price_num_on_value_diamond>0){
									idolDiamondcustomOnNumTextView.setText(unit_price_num_on_value_diamond +"\u5e94\u63f4\u5e01");
								}else{
									idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
								}

								UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
								Intent intent = new Intent();
								intent.setAction("idol_wallet_pay_value_custom");
								Bundle bundle = new Bundle();
								bundle.putString("pay_value", ""+unit_price_num_on_value);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}else{
								Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOnPriceEditText !rmb4diamond>>>>>>");
							
								idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");

								UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
								Intent intent = new Intent();
								intent.setAction("idol_wallet_pay_value_custom");
								Bundle bundle = new Bundle();
								bundle.putString("pay_value", ""+0);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
						}else{
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++idolDiamondcustomOnPriceEditText !unit_price_num_on>>>>>>");
							
							idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
							
							UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_value_custom");
							Bundle bundle = new Bundle();
							bundle.putString("pay_value", ""+0);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					} catch (Exception e) {
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++Exception error==" + e.toString());
					}
                }  
                  
            }); 
			
			// The bind-time refresh of the label is needed because a recycled view keeps its
			// EditText text, and the watcher does not run when nothing is edited.
			if (userPayMainTypeValueMainOn == 0) {// on
				
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON>>>>>>");
				
				customHolder.idolDiamondcustomOnRelativeLayout.setVisibility(View.VISIBLE);
				customHolder.idolDiamondcustomOffRelativeLayout.setVisibility(View.INVISIBLE);
				
				
				String unit_price_num_off=customHolder.idolDiamondcustomOffPriceEditText.getEditableText().toString().trim();
				String unit_price_num_on=customHolder.idolDiamondcustomOnPriceEditText.getEditableText().toString().trim();
				
				Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON unit_price_num_off ==" + unit_price_num_off);
				Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON unit_price_num_on ==" + unit_price_num_on);
      			
				// Same label rule as the watcher, applied to the text the on-field already holds.
				// Example: "3" with rmb4diamond 100 shows 300 plus the suffix.
				if (unit_price_num_on != null && !unit_price_num_on.equalsIgnoreCase("") && !unit_price_num_on.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++unit_price_num_on>>>>>>");
					
					if (rmb4diamond > 0) {
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++rmb4diamond>>>>>>");
						int unit_price_num_on_value = Integer.parseInt(unit_price_num_on);
						int unit_price_num_on_value_diamond = unit_price_num_on_value*rmb4diamond;
	
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_on_value ==" + unit_price_num_on_value);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++rmb4diamond ==" + rmb4diamond);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_on_value_diamond ==" + unit_price_num_on_value_diamond);
						
						if(unit_price_num_on_value_diamond>0){
							customHolder.idolDiamondcustomOnNumTextView.setText(unit_price_num_on_value_diamond +"\u5e94\u63f4\u5e01");
						}else{
							customHolder.idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
						}
					}else{
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++!rmb4diamond>>>>>>");
						
						customHolder.idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++!unit_price_num_on>>>>>>");
					
					customHolder.idolDiamondcustomOnNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
				}
				
				// This handler clears the selection like the preset on layout does, but it stores
				// flag 1 and broadcasts "0" on the custom action.
				customHolder.idolDiamondcustomOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
	
						Logger.LOG(TAG, ">>>>>>++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolDiamondcustomOnRelativeLayout onClick>>>>>>");
						
						if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
							for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
								IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

								idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
							}
						}
						
						UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
						Intent intent = new Intent();
						intent.setAction("idol_wallet_pay_value_custom");
						Bundle bundle = new Bundle();
						bundle.putString("pay_value", "" + 0);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
						
						notifyDataSetChanged();
					}
				});
				
				// Selects this custom row by id, using the same case-insensitive match as the
				// preset off handler. It then broadcasts the on-field value only when that text is
				// non-empty, so an empty field sends nothing.
				customHolder.idolDiamondcustomOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolDiamondcustomOffRelativeLayout onClick>>>>>>");
						
						if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
							for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
								IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

								if(idolVirtualcurrencytemp != null && idolVirtualcurrencytemp.get_id() != null
					    			&& !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("") && !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("null")
					    				&& idolVirtualcurrency != null && idolVirtualcurrencytemp.get_id().equalsIgnoreCase(idolVirtualcurrency.get_id())){

					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolVirtualcurrency.get_id ==" + idolVirtualcurrency.get_id());
					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    			
					    			idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(0);
					    		}else{

					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolVirtualcurrency.get_id ==" + idolVirtualcurrency.get_id());
					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    			
					    			idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
					    		}
							}
						}
					
						int unit_price_num_on_value = 0;
						
						// unit_price_num_on is the string read during this bind, not the field's
						// live text at click time.
						if (unit_price_num_on != null && !unit_price_num_on.equalsIgnoreCase("") && !unit_price_num_on.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++unit_price_num_on>>>>>>");
							
							unit_price_num_on_value = Integer.parseInt(unit_price_num_on);

							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++unit_price_num_on_value ==" + unit_price_num_on_value);
							
							UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_value_custom");
							Bundle bundle = new Bundle();
							bundle.putString("pay_value", "" + unit_price_num_on_value);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}

						// After the redraw this row shows its on layout, whose EditText the
						// delayed message will focus.
						notifyDataSetChanged();
						
						// The broadcast carries no extras and is sent only while keyboardHide is
						// true.
						if (keyboardHide) {
							Logger.LOG(TAG, ">>>>>>++++++keyboardHide>>>>>>");
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_input_method");
							context.sendBroadcast(intent);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++!keyboardHide>>>>>>");
						}

						// Reset before posting, so each click gets the full set of attempts: one
						// at 1 s and one retry at 2 s.
						mainWalletDetailPaycustomRequestRetry = 0;
					
						// The message focuses through the adapter field, which by then refers to
						// the custom row bound last during the redraw.
						handler.sendEmptyMessageDelayed(MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON, MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_DELAYED);// 重试
						

					}
				});
				
			} else if (userPayMainTypeValueMainOn == 1) {// off
				
				// Off state: this mirrors the on branch, but shows the off layout and refreshes
				// the off label.
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF>>>>>>");
				
				customHolder.idolDiamondcustomOnRelativeLayout.setVisibility(View.INVISIBLE);
				customHolder.idolDiamondcustomOffRelativeLayout.setVisibility(View.VISIBLE);
				
				
				String unit_price_num_off=customHolder.idolDiamondcustomOffPriceEditText.getEditableText().toString().trim();
				String unit_price_num_on=customHolder.idolDiamondcustomOnPriceEditText.getEditableText().toString().trim();
				
				Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF unit_price_num_off ==" + unit_price_num_off);
				Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF unit_price_num_on ==" + unit_price_num_on);
				
				if (unit_price_num_off != null && !unit_price_num_off.equalsIgnoreCase("") && !unit_price_num_off.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF unit_price_num_off>>>>>>");
					
					// As in the on branch, a non-positive multiplier shows the placeholder
					// whatever the typed text.
					if (rmb4diamond > 0) {
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++rmb4diamond>>>>>>");
						
						int unit_price_num_off_value = Integer.parseInt(unit_price_num_off);
						int unit_price_num_off_value_diamond = unit_price_num_off_value*rmb4diamond;

						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_off_value ==" + unit_price_num_off_value);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++rmb4diamond ==" + rmb4diamond);
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++unit_price_num_off_value_diamond ==" + unit_price_num_off_value_diamond);
						
						if(unit_price_num_off_value_diamond>0){
							customHolder.idolDiamondcustomOffNumTextView.setText(unit_price_num_off_value_diamond +"\u5e94\u63f4\u5e01");
						}else{
							customHolder.idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
						}
					}else{
						Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++!rmb4diamond>>>>>>");
						
						customHolder.idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++!unit_price_num_off>>>>>>");
					
					customHolder.idolDiamondcustomOffNumTextView.setText("\u8f93\u5165\u5e94\u63f4\u5e01");
				}
				
				// Clearing the selection here behaves the same as in the on state: every item is
				// set to 1, flag 1 is stored, and "0" is broadcast on the custom action.
				customHolder.idolDiamondcustomOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
	
						Logger.LOG(TAG, ">>>>>>++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolDiamondcustomOnRelativeLayout onClick>>>>>>");
						
						if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
							for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
								IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

								idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
							}
						}
						
						UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
						Intent intent = new Intent();
						intent.setAction("idol_wallet_pay_value_custom");
						Bundle bundle = new Bundle();
						bundle.putString("pay_value", "" + 0);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
						
						notifyDataSetChanged();
					}
				});
				
				// Even from the off state, this handler posts the ON code, so after the redraw the
				// on-field receives focus.
				customHolder.idolDiamondcustomOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++IdolVirtualcurrency.USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolDiamondcustomOffRelativeLayout onClick>>>>>>");
						
						if(idolVirtualcurrencyArrayList != null && idolVirtualcurrencyArrayList.size()>0){
							for (int i = 0; i < idolVirtualcurrencyArrayList.size(); i++) {
								IdolVirtualcurrency idolVirtualcurrencytemp = idolVirtualcurrencyArrayList.get(i);

								if(idolVirtualcurrencytemp != null && idolVirtualcurrencytemp.get_id() != null
					    			&& !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("") && !idolVirtualcurrencytemp.get_id().equalsIgnoreCase("null")
					    				&& idolVirtualcurrency != null && idolVirtualcurrencytemp.get_id().equalsIgnoreCase(idolVirtualcurrency.get_id())){

					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolVirtualcurrency.get_id ==" + idolVirtualcurrency.get_id());
					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    			
					    			idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(0);
					    		}else{

					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolVirtualcurrency.get_id ==" + idolVirtualcurrency.get_id());
					    			Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF idolVirtualcurrencyvalue.get_id ==" + idolVirtualcurrencytemp.get_id());
					    			
					    			idolVirtualcurrencytemp.setUserPayMainTypeValueMainOn(1);
					    		}
							}
						}
					
						// As in the on-state handler, the value sent is the on-field text captured
						// at this bind, parsed only when non-empty.
						int unit_price_num_on_value = 0;
						
						if (unit_price_num_on != null && !unit_price_num_on.equalsIgnoreCase("") && !unit_price_num_on.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++unit_price_num_on>>>>>>");
							
							unit_price_num_on_value = Integer.parseInt(unit_price_num_on);

							Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++unit_price_num_on_value ==" + unit_price_num_on_value);
							
							UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 1);
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_value_custom");
							Bundle bundle = new Bundle();
							bundle.putString("pay_value", "" + unit_price_num_on_value);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}

						notifyDataSetChanged();
						
						// Same keyboard broadcast rule as above: it is sent only while
						// keyboardHide is true.
						if (keyboardHide) {
							Logger.LOG(TAG, ">>>>>>++++++keyboardHide>>>>>>");
							Intent intent = new Intent();
							intent.setAction("idol_wallet_pay_input_method");
							context.sendBroadcast(intent);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++!keyboardHide>>>>>>");
						}
						
						mainWalletDetailPaycustomRequestRetry = 0;
						
						handler.sendEmptyMessageDelayed(MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON, MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_DELAYED);// 重试
						
					}
				});
			}else{// error
				
				// For other state values, visibility and click listeners stay as the recycled view
				// last had them.
				Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn == error>>>>>");
			}
			
			break;
		default:
			break;
		}

		return itemView;
	}
	
	/**
	 * Views of a preset row, found once at inflate and reused through the view tag.
	 */
	class IdolWalletDetailItemViewHolder{
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout idolDiamondOnRelativeLayout;
		LinearLayout idolDiamondOnLinearLayout;
		TextView idolDiamondOnNumTextView;
		TextView idolDiamondOnPriceTextView;
		
		RelativeLayout idolDiamondOffRelativeLayout;
		LinearLayout idolDiamondOffLinearLayout;
		TextView idolDiamondOffNumTextView;
		TextView idolDiamondOffPriceTextView;
	}
	
	/**
	 * Views of a custom row. The two EditTexts hold typed amounts for the on and off layouts
	 * separately, so each keeps its own text.
	 */
	class IdolWalletDetailItemcustomViewHolder{
		RelativeLayout rootViewRelativeLayout;
		
		RelativeLayout idolDiamondcustomOnRelativeLayout;
		LinearLayout idolDiamondcustomOnLinearLayout;
		TextView idolDiamondcustomOnNumTextView;
		EditText idolDiamondcustomOnPriceEditText;
		
		RelativeLayout idolDiamondcustomOffRelativeLayout;
		LinearLayout idolDiamondcustomOffLinearLayout;
		TextView idolDiamondcustomOffNumTextView;
		EditText idolDiamondcustomOffPriceEditText;
	}
	
	/**
	 * Accepts an edit only when the resulting number lies between min and max. Returning null
	 * keeps the edit as typed; returning "" drops the inserted text.
	 */
	public class InputFilterMinMax implements InputFilter {
     
		private int min;  
		private int max;  
		
		public InputFilterMinMax(int min, int max) {
			this.min = min;  
            this.max = max;
	    }  
	    
	    /**
	     * String bounds are parsed once here. A non-numeric bound throws NumberFormatException
	     * from the constructor.
	     */
	    public InputFilterMinMax(String min, String max) {
	        this.min = Integer.parseInt(min);  
	        this.max = Integer.parseInt(max);
	    }  
	    
	    @Override  
	    public CharSequence filter(CharSequence source, int start, int end,  
	            Spanned dest, int dstart, int dend) {  
	        try {  
	            // The candidate is the current text with the new text appended at the end,
	            // wherever the cursor is. For 1 to 9999: "999" plus "9" gives 9999, accepted; one
	            // more "9" gives 99999, rejected; a first "0" gives 0, rejected; a letter fails to
	            // parse. For a deletion, source is empty, so the current text is checked instead.
	            int input = Integer.parseInt(dest.toString() + source.toString());
	            
	            if (isInRange(min, max, input))  {
	            	return null;  
	            }
	        } catch (NumberFormatException nfe) {
	        	Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++NumberFormatException nfe == " + nfe);  
	        }  
	        
	        // Reached for out-of-range values and for text that fails to parse.
	        return "";  
	    }  
	  
	    // true when c lies between a and b, whichever of the two is larger
	    private boolean isInRange(int a, int b, int c) {  
	        // Example: isInRange(1, 9999, 0) has b greater than a, so it checks 0 >= 1, which
	        // fails.
	        return b > a ? c >= a && c <= b : c >= b && c <= a;  
	    }  

	}
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates the
	 * adapter, so every message below runs on that thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
        	
        	// Each case focuses its EditText, moves the cursor to the end, and re-posts itself
        	// while the retry count is below the maximum.
        	switch (msg.what) {
        	case MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON:
        		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON>>>>>>");
        		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON keyboardHide ==" + keyboardHide);
				if(idolDiamondcustomOnPriceEditText != null){
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON idolDiamondcustomOnPriceEditText != null ==");
					
					idolDiamondcustomOnPriceEditText.requestFocus();// 重新获取焦点
					// The cursor goes to the end so typing appends, which matches how
					// InputFilterMinMax builds its candidate value.
					idolDiamondcustomOnPriceEditText.setSelection(idolDiamondcustomOnPriceEditText.getText().length());
	        		
	        		// Example with a maximum of 1: the first message sees 0, raises it to 1 and
	        		// re-posts; the second sees 1 and stops.
	        		if(mainWalletDetailPaycustomRequestRetry < MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_RETRY_MAX){
	        			mainWalletDetailPaycustomRequestRetry++;
	        			handler.sendEmptyMessageDelayed(MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_ON, MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_DELAYED);// 重试
	        		}
	        	}
        		
        		break;
        	case MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF:
        		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF>>>>>>");
        		Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF keyboardHide ==" + keyboardHide);
				if(idolDiamondcustomOffPriceEditText != null){
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF idolDiamondcustomOffPriceEditText != null >>>>>>==");
	        		
					// Same steps as the ON case, applied to the off-field held in the adapter
					// field.
					idolDiamondcustomOffPriceEditText.requestFocus();// 重新获取焦点
					idolDiamondcustomOffPriceEditText.setSelection(idolDiamondcustomOffPriceEditText.getText().length());
        		
	        		// This shares the retry counter with the ON case, so a count left over from ON
	        		// messages reduces the retries left here.
	        		if(mainWalletDetailPaycustomRequestRetry < MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_RETRY_MAX){
	        			mainWalletDetailPaycustomRequestRetry++;
	        			handler.sendEmptyMessageDelayed(MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_OFF, MAIN_WALLET_DETAIL_PAY_CUSTOM_EDITTEXT_REQUEST_FOCUS_DELAY_TYPE_DELAYED);// 重试
	        		}
	        	}
        		break;
        	default:
        		break;
        	}
		}
		
	};
}
