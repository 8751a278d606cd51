/*
 * Shows a province and city picker on two wheels and saves the chosen location. When both location
 * lists cached in shared preferences are non-empty, onCreate fills the wheels at once from them
 * and, if the network check passes, refreshes the cache in the background. When the cache is
 * incomplete, it shows a spinner and, if online, starts InitGetUserLocationDataTask. That thread
 * requests both lists, writes them to the caches and posts DONE, which myHandler forwards to
 * doHandlerStuff. Province selections call updateCities to rebuild the city wheel, and the confirm
 * click saves the current* fields, broadcasts an update action and dismisses.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.ModifyProfileLocationListRequest;
import com.ixrivex.android.apis.ModifyProfileLocationListResponse;
import com.ixrivex.android.apis.bean.UserLocation;
import com.ixrivex.android.apis.bean.UserLocationCity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AllLocationFirstListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AllLocationsecondListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人资料时选择所在地（省、市）的对话框
 */
public class ModifyProfileActivityNewLocationDialog extends AlertDialog {

	private static final String TAG = "ModifyProfileActivityNewLocationDialog";

	/**
	 * Set only by the three-argument constructor. It is used for resources, the preference caches,
	 * the network check and the broadcast, so the other two constructors leave it null.
	 */
	private Context context;

	/**
	 * Also set only by the three-argument constructor. dismiss calls setTransparentBgVisibility on
	 * it, so it must be non-null before the dialog closes.
	 */
	private ModifyProfileActivityNew modifyProfileActivityNew;

	private RelativeLayout locationRelativeLayout;
	private TextView confirmTextView;
	private ImageView refreshImageView;
	/**
	 * Both wheels stay INVISIBLE behind the spinning refreshImageView until a province list has
	 * been built, either from the cache in onCreate or on DONE.
	 */
	private WheelView wheelProvince;
	private WheelView wheelCity;

	/**
	 * Province names in the same order as userLocationFirstItemArrayList. They are rebuilt on each
	 * load and passed to wheelProvince as a list.
	 */
	private String mProvinceDatas[];
	/**
	 * A province whose value matches no second-level entry is stored with a null array, which
	 * updateCities replaces with a single blank item. Puts are keyed by name, so a later rebuild
	 * overwrites entries with the same name.
	 */
	private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();// 键为省名，值为该省的市列表

	/**
	 * First-level entries supply a name and a value per province. Each second-level entry pairs a
	 * province value with an array of city UserLocation items. Both lists are replaced in onCreate
	 * and on DONE, and the wheel listeners read them later.
	 */
	private ArrayList<UserLocation> userLocationFirstItemArrayList = new ArrayList<UserLocation>();
	private ArrayList<UserLocationCity> userLocationsecondItemArrayList = new ArrayList<UserLocationCity>();

	/**
	 * Selection state shared by the province listener, updateCities, the city listener and the
	 * confirm click. The value fields are the codes later saved to UserParamSharedPreference, and
	 * the "无" choice sets both values to null.
	 */
	private String currentProviceName = "北京";// 第一个省的字符串，北京
	private String currentProviceValue = "1";// 第一个省的值，北京的值
	private String currentCityName = "北京";// 第一个城市的字符串，北京
	private String currentCityValue = "1";// 第一个城市的值，北京的值

	/**
	 * Obtained in onCreate; the background task sends the location request through it.
	 */
	private RestHttpUtil restHttpUtil;

	// 以下为记录INIT阶段用户地址相关的handler变量值
	private static final int INIT_MODIFY_PROFILE_LOCATION_DONE = 10081;// 初始化修改用户地址成功信息
	private static final int INIT_MODIFY_PROFILE_LOCATION_NETWORK_ERROR = 10082;// 初始化修改用户地址失败_网络错误信息
	private static final int INIT_MODIFY_PROFILE_LOCATION_NO_RESULT = 10083;// 初始化修改用户地址失败_无结果错误信息

	// 以下为记录INIT与PULL_DOWN操作的mode
	private static final int MODE_INIT_REFRESH = 10;// 初始阶段操作
	/**
	 * MODE_INIT_REFRESH is used when the cache is incomplete and reports back through handler.
	 * MODE_PULL_DOWN_REFRESH runs while cached lists are already on screen; it only rewrites the
	 * cache and posts no message in any case.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;// 顶部下拉阶段操作

	// 以下为记录用户账户状态相关的handler变量值
	private static final int USER_UN_LOGIN = 17441;// 用户未登录状态

	/**
	 * Leaves context and modifyProfileActivityNew null. onCreate and dismiss both use those
	 * fields, so this constructor and the next one cannot drive the dialog on their own.
	 */
	public ModifyProfileActivityNewLocationDialog(Context context) {
		super(context);
	}

	public ModifyProfileActivityNewLocationDialog(Context context, boolean cancelable,
												  DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * This is the constructor Builder.create uses; it stores the owning screen and the context
	 * that the rest of the dialog relies on.
	 */
	public ModifyProfileActivityNewLocationDialog(ModifyProfileActivityNew modifyProfileactivity, Context context,
												  int theme) {
		super(context, theme);
		this.modifyProfileActivityNew = modifyProfileactivity;
		this.context = context;
	}

	// 自定义的handler对象，防止内存泄露
	myHandler handler = new myHandler(this);

	/**
	 * Routes each message to the dialog's doHandlerStuff, so the background task only writes
	 * caches and sends message codes and never touches the views itself.
	 */
	private static class myHandler extends WeakReferenceHandler<ModifyProfileActivityNewLocationDialog> {
		public myHandler(ModifyProfileActivityNewLocationDialog modifyProfileactivityLocationDialog) {
			super(modifyProfileactivityLocationDialog);
		}

		// 接收传递过来的消息
		@Override
		public void handleMessage(ModifyProfileActivityNewLocationDialog modifyProfileactivityLocationDialog,
				Message msg) {
			modifyProfileactivityLocationDialog.doHandlerStuff(msg);
		}
	}

	/**
	 * 处理消息函数
	 * 
	 * @param msg
	 */
	public void doHandlerStuff(Message msg) {
		// onCreate must have run before a message arrives, because the DONE branch uses the views
		// found there.
		int what;
		switch (what = msg.what) {
		// 以下为MODIFY——PROFILE_LOCATION_INIT阶段处理中枢函数
		// 地址数据初始化完成阶段
		case INIT_MODIFY_PROFILE_LOCATION_DONE:
			// On DONE, the lists are read back from the preference caches the task has just
			// written rather than from the response. The same province and city arrays are then
			// built as on the cached path in onCreate.
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_done>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			wheelProvince.setVisibility(View.VISIBLE);
			wheelCity.setVisibility(View.VISIBLE);
			ArrayList<UserLocation> userLocationFirstItemArrayList = AllLocationFirstListParamSharedPreference
					.getInstance().getUserLocationItemArrayList(context);
			ArrayList<UserLocationCity> userLocationsecondItemArrayList = AllLocationsecondListParamSharedPreference
					.getInstance().getUserLocationItemArrayList(context);

			this.userLocationFirstItemArrayList = userLocationFirstItemArrayList;
			this.userLocationsecondItemArrayList = userLocationsecondItemArrayList;

			mProvinceDatas = new String[userLocationFirstItemArrayList.size()];

			// For each province, every second-level entry is scanned, and the city names come from
			// the entry whose value equals the province value, ignoring case. If several entries
			// match, the last one wins; if none matches, null is stored. Example: a province with
			// value "1" and a second-level entry with value "1" holding two cities gives a
			// two-name array under that province's name.
			for (int i = 0; i < userLocationFirstItemArrayList.size(); i++) {
				// 遍历所有省的数据
				String first_cityName = userLocationFirstItemArrayList.get(i).getName();
				String first_cityValue = userLocationFirstItemArrayList.get(i).getValue();
				mProvinceDatas[i] = first_cityName;
				String[] mCitiesDatas = null;
				// 遍历所有城市的数据
				for (int j = 0; j < userLocationsecondItemArrayList.size(); j++) {
					String second_cityValue = userLocationsecondItemArrayList.get(j).getValue();
					if (first_cityValue != null && first_cityValue.equalsIgnoreCase(second_cityValue)) {
						UserLocation[] userLocationCityList = userLocationsecondItemArrayList.get(j).getList();
						mCitiesDatas = new String[userLocationCityList.length];
						for (int k = 0; k < userLocationCityList.length; k++) {
							String message_name = userLocationCityList[k].getName();
							String message_value = userLocationCityList[k].getValue();
							mCitiesDatas[k] = message_name;
						}
					}
				}
				mCitisDatasMap.put(first_cityName, mCitiesDatas);
			}

			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mProvinceDatas ==" + mProvinceDatas);
			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mCitisDatasMap ==" + mCitisDatasMap);

			// The listener is attached after setSeletion, so the updateCities call below works
			// from currentProviceName and currentProviceValue as they stand, at first 北京 and "1".
			wheelProvince.setOffset(1);
			wheelProvince.setItems(Arrays.asList(mProvinceDatas));
			wheelProvince.setSeletion(1);

			// On each province selection, this stores the name and resolves its value by a
			// case-insensitive name match in the first-level list ("无" gives null). It then
			// rebuilds the city wheel through updateCities.
			wheelProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onSelected(int selectedIndex, String item) {
					Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
					currentProviceName = item;
					if (null != currentProviceName && currentProviceName.equalsIgnoreCase("无")) {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
						currentProviceValue = null;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
						for (int i = 0; i < ModifyProfileActivityNewLocationDialog.this.userLocationFirstItemArrayList.size(); i++) {
							UserLocation userLocationFirstItem = ModifyProfileActivityNewLocationDialog.this.userLocationFirstItemArrayList.get(i);
							String first_cityName = userLocationFirstItem.getName();
							String first_cityValue = userLocationFirstItem.getValue();

							// There is no break, so the last province with a matching name decides
							// the value. If no name matches, currentProviceValue keeps its
							// previous value.
							if (first_cityName != null && first_cityName.equalsIgnoreCase(currentProviceName)) {
								currentProviceValue = first_cityValue;
							}
						}
					}

					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);

					updateCities();
				}
			});
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);

			// Fills the city wheel for the current province now instead of waiting for a wheel
			// event.
			updateCities();

			break;
		// 地址数据初始化没网
		case INIT_MODIFY_PROFILE_LOCATION_NETWORK_ERROR:
			// Both failure codes are only logged: the spinner keeps turning and the wheels stay
			// hidden.
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_network_error>>>>");
			break;
		// 地址数据初始化没结果
		case INIT_MODIFY_PROFILE_LOCATION_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++init_modify_profile_location_no_result>>>>");
			break;
		// 以下为用户账户处理相关
		// 用户未登录
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		default:
			break;
		}
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		// Calls setTransparentBgVisibility(View.INVISIBLE) on the owning screen before closing.
		// The confirm click ends here, and so does a cancel by back press or outside touch,
		// because Dialog.cancel calls dismiss.
		Logger.LOG(this, "=====dismiss====");
		modifyProfileActivityNew.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The order matters: the views must be found before the spinner starts, and before either
		// data path below touches the wheels or the refresh icon.
		super.onCreate(savedInstanceState);

		// The dialog can be closed by back press or by touching outside. Either way dismiss runs,
		// and nothing is saved.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		// 获取RestHttpUtils实例，发起网络请求
		restHttpUtil = RestHttpUtil.getInstance(context);

		setContentView(R.layout.main_activity_modify_profile_new_dialog_location);

		this.locationRelativeLayout = (RelativeLayout) findViewById(R.id.rl_location);
		this.refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		this.wheelProvince = (WheelView) findViewById(R.id.wheel_province);
		this.wheelCity = (WheelView) findViewById(R.id.wheel_city);
		this.confirmTextView = (TextView) findViewById(R.id.tv_confirm);

		// 一开始设定刷新小图标动画
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		// The spinner runs and both wheels are hidden until data is ready. That happens a few
		// lines below if the cache is complete, or otherwise when doHandlerStuff receives DONE.
		refreshImageView.startAnimation(anim);
		refreshImageView.setVisibility(View.VISIBLE);
		wheelProvince.setVisibility(View.INVISIBLE);
		wheelCity.setVisibility(View.INVISIBLE);

		// 点击选择按钮
		confirmTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves the selection to UserParamSharedPreference in one of three shapes, then
				// broadcasts and dismisses. For province "无", the saved values are "0", "0" and
				// the location string "无".
				Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");
				// 当点击“完成”
				if (null != currentProviceName && currentProviceName.equalsIgnoreCase("无")) {

					UserParamSharedPreference.getInstance().setUserLocationFirst(context, "0");
					UserParamSharedPreference.getInstance().setUserLocationsecond(context, "0");
					UserParamSharedPreference.getInstance().setUserLocationstr(context, "无");
				}
				// 当只选择省，未选择市时，采样这个驻格式xxx。
				else if (null != currentProviceName && currentProviceName.equalsIgnoreCase(currentCityName)) {

					// Province and city share a name, so only one name goes into the location
					// string. Example: 北京 with city 北京 saves "1", "1" and 北京.
					UserParamSharedPreference.getInstance().setUserLocationFirst(context, currentProviceValue);
					UserParamSharedPreference.getInstance().setUserLocationsecond(context, currentCityValue);
					UserParamSharedPreference.getInstance().setUserLocationstr(context, currentProviceName);
				}
				// 当选择了省市时，采样这个格式xxx xxx
				else {

					// Otherwise both names are joined with one space; province A with city B gives
					// the location string "A B".
					UserParamSharedPreference.getInstance().setUserLocationFirst(context, currentProviceValue);
					UserParamSharedPreference.getInstance().setUserLocationsecond(context, currentCityValue);
					UserParamSharedPreference.getInstance().setUserLocationstr(context,
							currentProviceName + " " + currentCityName);
				}
				// 发广播更新个人资料数据
				Intent sendIntent = new Intent();
				// The broadcast has only this action and no extras. Receivers must read the new
				// location from UserParamSharedPreference.
				sendIntent.setAction("modify_profile_update_personal_data");
				context.sendBroadcast(sendIntent);
				dismiss();
			}
		});

		// 以下查询是否已经缓存过用户地址城市列表的模块
		ArrayList<UserLocation> cachedFirstItemArrayList = AllLocationFirstListParamSharedPreference.getInstance()
				.getUserLocationItemArrayList(context);
		ArrayList<UserLocationCity> cachedSecondItemArrayList = AllLocationsecondListParamSharedPreference.getInstance()
				.getUserLocationItemArrayList(context);
		this.userLocationFirstItemArrayList = cachedFirstItemArrayList;
		this.userLocationsecondItemArrayList = cachedSecondItemArrayList;

		// The cached path needs both levels to be non-empty. If only provinces are cached, the
		// dialog takes the full-load path instead.
		boolean isModuleDataExists = false;
		// 若缓存过，则直接显示，并在后台刷新缓存
		if (cachedFirstItemArrayList != null && cachedFirstItemArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>===userLocationFirstItemArrayList ==" + cachedFirstItemArrayList);
			if (cachedSecondItemArrayList != null && cachedSecondItemArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>>===userLocationsecondItemArrayList ==" + cachedSecondItemArrayList);
				isModuleDataExists = true;
			} else {
				Logger.LOG(TAG, ">>>>>>>===userLocationsecondItemArrayList == null>>>>>>>");
				isModuleDataExists = false;
			}
		} else {
			isModuleDataExists = false;
		}

		// Cached path: the wheels are built at once from the cache. If online, a pull-down refresh
		// then rewrites the cache, which takes effect only on the next opening, because that mode
		// posts no message.
		if (isModuleDataExists) {
			ArrayList<UserLocation> userLocationFirstItemArrayList = cachedFirstItemArrayList;
			ArrayList<UserLocationCity> userLocationsecondItemArrayList = cachedSecondItemArrayList;
			Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
			// This is the same province and city build as the DONE branch of doHandlerStuff; a
			// change to one loop needs the same change in the other.
			mProvinceDatas = new String[userLocationFirstItemArrayList.size()];

			for (int i = 0; i < userLocationFirstItemArrayList.size(); i++) {
				// 遍历所有省的数据
				String first_cityName = userLocationFirstItemArrayList.get(i).getName();
				String first_cityValue = userLocationFirstItemArrayList.get(i).getValue();
				mProvinceDatas[i] = first_cityName;
				String[] mCitiesDatas = null;
				// 遍历所有城市的数据
				for (int j = 0; j < userLocationsecondItemArrayList.size(); j++) {
					String second_cityValue = userLocationsecondItemArrayList.get(j).getValue();
					if (first_cityValue != null && first_cityValue.equalsIgnoreCase(second_cityValue)) {
						UserLocation[] userLocationCityList = userLocationsecondItemArrayList.get(j).getList();
						mCitiesDatas = new String[userLocationCityList.length];
						for (int k = 0; k < userLocationCityList.length; k++) {
							String message_name = userLocationCityList[k].getName();
							String message_value = userLocationCityList[k].getValue();
							mCitiesDatas[k] = message_name;
						}
					}
				}
				mCitisDatasMap.put(first_cityName, mCitiesDatas);
			}

			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mProvinceDatas ==" + mProvinceDatas);
			Logger.LOG(TAG, ">>>>>++++++++++++++++++++mCitisDatasMap ==" + mCitisDatasMap);

			wheelProvince.setOffset(1);
			wheelProvince.setItems(Arrays.asList(mProvinceDatas));
			wheelProvince.setSeletion(1);

			// Same province listener as the one set in doHandlerStuff.
			wheelProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onSelected(int selectedIndex, String item) {
					Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
					currentProviceName = item;
					if (null != currentProviceName && currentProviceName.equalsIgnoreCase("无")) {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
						currentProviceValue = null;
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
						for (int i = 0; i < ModifyProfileActivityNewLocationDialog.this.userLocationFirstItemArrayList.size(); i++) {
							UserLocation userLocationFirstItem = ModifyProfileActivityNewLocationDialog.this.userLocationFirstItemArrayList.get(i);
							String first_cityName = userLocationFirstItem.getName();
							String first_cityValue = userLocationFirstItem.getValue();

							if (first_cityName != null && first_cityName.equalsIgnoreCase(currentProviceName)) {
								currentProviceValue = first_cityValue;
							}
						}
					}

					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
					Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);

					updateCities();
				}
			});
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceName==" + currentProviceName);
			Logger.LOG(TAG, ">>>>>>++++++wheelYear currentProviceValue==" + currentProviceValue);

			updateCities();

			// 数据已就绪，取消刷新小图标动画
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			wheelProvince.setVisibility(View.VISIBLE);
			wheelCity.setVisibility(View.VISIBLE);

			// 有网络时从服务器刷新地址列表
			if (IdolUtil.checkNet(context)) {

				startInitGetUserLocationDataTask(MODE_PULL_DOWN_REFRESH);
			}
		}
		// 若没缓存过，则查询、更新
		else {
			// Nothing complete is cached, so the spinner keeps turning. Without a network
			// connection no request starts and the wheels stay hidden.
			Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
			// 有网络时从服务器拉取地址列表
			if (IdolUtil.checkNet(context)) {

				startInitGetUserLocationDataTask(MODE_INIT_REFRESH);
			}
		}

	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities() {
		// Rebuilds the city wheel for currentProviceName from mCitisDatasMap and resets the city
		// selection to that province's first city. A province with no city array gets a single ""
		// item, matching the blank name set further down.
		Logger.LOG(TAG, ">>>>>>++++++updateCities>>>>>>");

		String[] cities = mCitisDatasMap.get(currentProviceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		for (int i = 0; i < cities.length; i++) {
			Logger.LOG(TAG, ">>>>>>++++++cities ==" + cities[i]);
		}

		// Runs on every province change, so the wheel is re-initialised before it gets new items
		// and a new listener.
		wheelCity.init(context);
		wheelCity.setOffset(1);
		wheelCity.setItems(Arrays.asList(cities));
		wheelCity.setSeletion(0);

		// The city listener compares the chosen name, ignoring case, with the cities of all
		// second-level entries. The last match sets currentCityValue; with no match, the previous
		// value stays.
		wheelCity.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelCity selectedIndex==" + selectedIndex + ", item==" + item);
				currentCityName = item;
				Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityName==" + currentCityName);

				for (int i = 0; i < userLocationsecondItemArrayList.size(); i++) {
					UserLocationCity userLocationSecondItem = userLocationsecondItemArrayList.get(i);
					String second_cityValue = userLocationSecondItem.getValue();
					UserLocation[] userLocationCityList = userLocationSecondItem.getList();

					for (int z = 0; z < userLocationCityList.length; z++) {
						UserLocation userLocationCityItem = userLocationCityList[z];
						if (userLocationCityItem != null && userLocationCityItem.getName() != null
								&& userLocationCityItem.getName().equalsIgnoreCase(currentCityName)) {
							currentCityValue = userLocationCityItem.getValue();
						}
					}
				}

				Logger.LOG(TAG, ">>>>>>++++++wheelYear currentCityValue==" + currentCityValue);

			}
		});

		// 默认选中当前省的第一个市
		if (null != currentProviceName && currentProviceName.equalsIgnoreCase("无")) {
			// "无" sets the city to "无" with a null value, in line with the "无" branch of the
			// confirm click.
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==null>>>>>>");
			currentCityName = "无";
			currentCityValue = null;
		} else {
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName !=null>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++currentProviceName ==" + currentProviceName);
			Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==" + currentProviceValue);

			// Cleared first, so a province without cities matches the blank entry on the wheel.
			currentCityName = "";
			currentCityValue = null;

			// Takes the first city of the second-level entry whose value equals
			// currentProviceValue, then stops. Example: province value "1" with cities X and Y
			// selects X and X's value. If no entry matches, or the matching list is empty, the
			// blank name and null value stay.
			if (userLocationsecondItemArrayList != null && userLocationsecondItemArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemArrayList !=null>>>>>>");
				for (int i = 0; i < userLocationsecondItemArrayList.size(); i++) {
					UserLocationCity userLocationSecondItem = userLocationsecondItemArrayList.get(i);
					String second_cityValue = userLocationSecondItem.getValue();
					UserLocation[] userLocationCityList = userLocationSecondItem.getList();
					Logger.LOG(TAG, ">>>>>>++++++value ==" + second_cityValue);
					Logger.LOG(TAG, ">>>>>>++++++userLocationCityList ==" + userLocationCityList);

					Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==" + currentProviceValue);
					if (currentProviceValue != null && currentProviceValue.equalsIgnoreCase(second_cityValue)) {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceValue !=null>>>>>>");
						if (userLocationCityList != null && userLocationCityList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++userLocationCityList !=null>>>>>>");
							UserLocation userLocationCityItem = userLocationCityList[0];
							currentCityName = userLocationCityItem.getName();
							currentCityValue = userLocationCityItem.getValue();

							Logger.LOG(TAG, ">>>>>>++++++currentCityName ==" + currentCityName);
							Logger.LOG(TAG, ">>>>>>++++++currentCityValue ==" + currentCityValue);
							break;
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentProviceValue ==null>>>>>>");
					}

				}
			}

		}

		Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityName==" + currentCityName);
		Logger.LOG(TAG, ">>>>>>++++++wheelCity currentCityValue==" + currentCityValue);

	}

	/**
	 * 启动拉取用户地址列表的任务
	 * 
	 * @param mode
	 */
	public void startInitGetUserLocationDataTask(int mode) {
		// Each call builds and starts a new thread that carries the given mode.
		Logger.LOG(TAG, ">>>>++++++startInitGetUserLocationDataTask>>>>>>>>>>>>>");
		InitGetUserLocationDataTask task = new InitGetUserLocationDataTask(mode);
		task.start();
	}

	/**
	 * 从服务器拉取地址城市列表并缓存
	 */
	class InitGetUserLocationDataTask extends Thread {

		/**
		 * Decides whether the outcome is reported through handler (MODE_INIT_REFRESH) or only
		 * cached (any other mode).
		 */
		private int mode;
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitGetUserLocationDataTask(int mode) {
			super();
			this.mode = mode;
		}

		@Override
		public void run() {
			// Builds the request from the channel id, IMEI and MAC. Each non-empty level of the
			// response is written to its own preference cache, and a null or empty level leaves
			// that cache as it was.
			super.run();

			// 下面拉取地址城市列表
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			ModifyProfileLocationListRequest request = new ModifyProfileLocationListRequest.Builder(channelId, imei,
					mac).create();
			restHttpUtil.request(request, new ResponseListener<ModifyProfileLocationListResponse>() {

				@Override
				public void onComplete(ModifyProfileLocationListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++ModifyProfileLocationListResponse ==" + response);
						UserLocation[] userLocationFirstItemList = response.first;
						UserLocationCity[] userLocationsecondItemList = response.second;

						// 处理地址城市列表数据
						if (userLocationFirstItemList != null && userLocationFirstItemList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList !=null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList ==" + userLocationFirstItemList);
							// 存入SharedPreference缓存
							ArrayList<UserLocation> userLocationItemArrayList = new ArrayList<UserLocation>();
							for (int i = 0; i < userLocationFirstItemList.length; i++) {
								userLocationItemArrayList.add(userLocationFirstItemList[i]);
							}
							AllLocationFirstListParamSharedPreference.getInstance()
									.setUserLocationItemArrayList(context, userLocationItemArrayList);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLocationFirstItemList ==null>>>>>>");
						}
						if (userLocationsecondItemList != null && userLocationsecondItemList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList !=null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList ==" + userLocationsecondItemList);
							// 存入SharedPreference缓存
							ArrayList<UserLocationCity> userLocationItemArrayList = new ArrayList<UserLocationCity>();
							for (int i = 0; i < userLocationsecondItemList.length; i++) {
								userLocationItemArrayList.add(userLocationsecondItemList[i]);
							}
							AllLocationsecondListParamSharedPreference.getInstance()
									.setUserLocationItemArrayList(context, userLocationItemArrayList);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userLocationsecondItemList ==null>>>>>>");
						}

						// 发送成功消息
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_DONE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++ModifyProfileLocationListResponse == null>>>>>>");
						// 发送失败消息
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
							handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
						}

					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
					// 发送失败消息

					if (mode == MODE_INIT_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>");
						handler.sendEmptyMessage(INIT_MODIFY_PROFILE_LOCATION_NO_RESULT);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>");
					}
				}
			});
		}

	}

	/**
	 * 地址选择对话框的构建类
	 */
	public static class Builder {

		/**
		 * Holds the owning screen and the context so that create can call the constructor that
		 * sets both, with the R.style.dialog theme.
		 */
		private Context context;

		private ModifyProfileActivityNew modifyProfileactivity;

		public Builder(ModifyProfileActivityNew modifyProfileactivity, Context context) {
			this.modifyProfileactivity = modifyProfileactivity;
			this.context = context;
		}

		/**
		 * 构建地址选择对话框
		 * 
		 * @return ModifyProfileActivityNewLocationDialog
		 */
		public ModifyProfileActivityNewLocationDialog create() {

			ModifyProfileActivityNewLocationDialog customDialog = new ModifyProfileActivityNewLocationDialog(
					modifyProfileactivity, context, R.style.dialog);
			return customDialog;
		}

	}

}
