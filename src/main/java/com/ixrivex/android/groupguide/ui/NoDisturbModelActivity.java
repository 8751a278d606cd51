/*
 * Screen for viewing and changing the daily do-not-disturb window for push messages. On start it
 * fetches the on/off status and the start and end times from the server. It then sets the switch,
 * builds a list of 48 half-hour labels, maps the server times to indices in that list, and shows
 * them. Turning the switch or picking times in a two-column picker sends the current window back
 * to the server. Only a confirmed reply updates the shared selectStartIndex/selectEndIndex and the
 * shown text, and setNonDisturb reads the switch state at call time to decide what to send.
 */
package com.ixrivex.android.groupguide.ui;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.groupguide.bean.NoDisturbData;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.Observer;

public class NoDisturbModelActivity extends BaseActivityNew implements View.OnClickListener{

    @BindView(R.id.title_bar_back)
    RelativeLayout mTitleBarBack;

    @BindView(R.id.no_distrub_model_top_view)
    RelativeLayout mTopView;

    @BindView(R.id.no_distrub_model_notify)
    ToggleButton mModelSwitch;

    @BindView(R.id.no_distrub_model_time01)
    TextView mModeTime01;

    @BindView(R.id.no_distrub_model_time_choose)
    RelativeLayout mModelTimeChoose;

    @BindView(R.id.no_distrub_model_title)
    TextView mModeTitle;

    @BindView(R.id.no_distrub_model_time02)
    TextView mModeTime02;


    /**
     * Built on the first tap of the time row and reused afterwards, so later taps just show the
     * same picker.
     */
    private OptionsPickerView pvOptions;
    /**
     * Holds 48 labels where index = hour * 2 + (0 for ":00", 1 for ":30"). Stays null until the
     * fetch, the switch or the picker builds it.
     */
    private List<String> timeList;//时间列表



    /**
     * Both indices point into timeList: 0 is "00:00" and 12 is "06:00" (12 / 2 = 6, even index so
     * ":00"). They change only on a matching server reply or a confirmed save.
     */
    private int selectStartIndex = 0;
    private int selectEndIndex = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_distrub_model;
    }

    @Override
    public void initedViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.plan_today_textview_color),0);
        initListener();
        boolean isShowTop = getIntent().getBooleanExtra("showTop",true);
        if(isShowTop){
            mTopView.setVisibility(View.VISIBLE);
        }else{
            mTopView.setVisibility(View.GONE);
        }
        getNonDisturb();
    }

    private void initListener(){
        // Colours change as soon as the switch moves. The current times are then sent, and
        // timeList is built first if the fetch has not built it yet.
        mModelSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                setStyle();
                if(timeList == null){
                    initListData();
                }
                setNonDisturb(selectStartIndex, selectEndIndex);
            }
        });
        mTitleBarBack.setOnClickListener(this);
        mModelTimeChoose.setOnClickListener(this);
    }

    /**
     * Uses a highlight colour for the first line and dark text while the switch is on, and grey
     * for all three texts when off. It runs after the fetch and on every toggle.
     */
    private void setStyle(){
        if(mModelSwitch.getToggleOn()){
            mModeTime01.setTextColor(0xFFFF488D);
            mModeTitle.setTextColor(0xFF232323);
            mModeTime02.setTextColor(0xFF232323);

        }else{
            mModeTime01.setTextColor(0xFFCCCCCC);
            mModeTitle.setTextColor(0xFFCCCCCC);
            mModeTime02.setTextColor(0xFFCCCCCC);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.no_distrub_model_time_choose:
                if(!mModelSwitch.getToggleOn()){
                    return;
                }
                if(pvOptions != null){
                    pvOptions.show();
                }else{
                    showOptionsPicker();
                }
                break;


        }
    }

    /**
     * Sends an empty parameter map. onError and onCompleted do nothing, so a failed request leaves
     * the switch, the default indices and the texts unchanged.
     */
    private void getNonDisturb() {
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://api.app.example/api_push_manager.php?action=get_non_disturb";
        Map map = new HashMap<>();
        IdolHttpRequest.setSubscribe(chatApiService.getNonDisturb(url, map),
                new Observer<NoDisturbData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NoDisturbData resultOk) {
                        if (resultOk != null) {
                            // A status of 1 means the mode is on; any other value turns the switch
                            // off.
                            if(resultOk.getStatus() == 1){
                                mModelSwitch.setToggleOn();
                            }else{
                                mModelSwitch.setToggleOff();
                            }
                            setStyle();
                            // Order matters: the list must exist before initSelectIndex and
                            // initModeTimeText read it.
                            initListData();
                            initSelectIndex(resultOk);
                            initModeTimeText();
                        } else {
                            ToastUtil.toastShortMessage("网络请求失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Always replaces the list with a new one. Hours below 10 get a leading zero, so i = 9 adds
     * "09:00" and "09:30", and i = 13 adds "13:00" and "13:30".
     */
    private void initListData(){
        timeList = new ArrayList<>();
        for(int i = 0;i < 24;i++){
        timeList.add((i < 10 ? "0" + i:i)+ ":00");
        timeList.add((i < 10 ? "0" + i:i)+ ":30");
        }
    }

    /**
     * Scans every label for an exact string match. "22:30" gives 22 * 2 + 1 = 45, while a time
     * missing from the list, such as "09:15", leaves that index as it was.
     */
    private void initSelectIndex(NoDisturbData resultOk){
        for(int i = 0;i < timeList.size();i++){
            if(timeList.get(i).equals(resultOk.getStart_time())){
                selectStartIndex = i;
            }
            if(timeList.get(i).equals(resultOk.getEnd_time())){
                selectEndIndex = i;
            }
        }
    }



    private void showOptionsPicker() {
       // Builds the list here too, because the picker can open before any fetch reply arrives.
       if(timeList == null){
          initListData();
       }
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(NoDisturbModelActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 comes from the start column and option2 from the end column. Equal
                // picks are refused. A start after the end, such as 22:00 to 07:00 (44 and 14), is
                // passed on as is.
                if(options1==option2){
                    ToastUtil.toastShortMessage("不可选择同一时间");
                    return;
                }
                setNonDisturb(options1, option2);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择时间段")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFFFF5E65)//确定按钮文字颜色
                .setCancelColor(Color.LTGRAY)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFAFA)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(true, true, true)//循环与否
                .setSelectOptions(selectStartIndex, selectEndIndex, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();


        // Two copies of the same list and no third column give independent start and end wheels.
        pvOptions.setNPicker(timeList, timeList, null);//开始、结束两列不联动选择器
        pvOptions.show();

    }

    /**
     * Both texts come from the same pair of indices and need timeList to be built.
     */
    private void initModeTimeText() {
        mModeTime01.setText("每日" + timeList.get(selectStartIndex) + "～"+timeList.get(selectEndIndex)+"将不会收到上线推送消息");
        mModeTime02.setText(timeList.get(selectStartIndex)+ "～"+timeList.get(selectEndIndex));
    }

    /**
     * When the switch is on, both labels are sent; when off, the map is empty. The indices and
     * text change only after the server confirms, so a refused or failed save keeps the previous
     * window.
     */
    private void setNonDisturb(final int startIndex,final int endIndex) {
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://api.app.example/api_push_manager.php?action=set_non_disturb";
        Map map = new HashMap<>();
        if(mModelSwitch.getToggleOn()){
            map.put("start_time",timeList.get(startIndex));
            map.put("end_time",timeList.get(endIndex));
        }
        IdolHttpRequest.setSubscribe(chatApiService.setNonDisturb(url, map),
                new Observer<ResultOk>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultOk resultOk) {
                        // Success needs ok to equal "1". Otherwise the server's msg is shown, or a
                        // generic message when there is none.
                        if(resultOk != null && resultOk.getOk() != null && resultOk.getOk().equals("1")){
                            selectStartIndex = startIndex;
                            selectEndIndex = endIndex;
                            initModeTimeText();
                        }else{
                            ToastUtil.toastShortMessage(resultOk != null && resultOk.getMsg() != null ? resultOk.getMsg():"网络请求失败，请稍后再试");
                        }
                    }
                });
    }

}
