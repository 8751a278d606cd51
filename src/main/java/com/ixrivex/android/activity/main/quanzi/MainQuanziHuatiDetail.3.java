package com.ixrivex.android.activity.main.quanzi;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.HashMap;
import java.util.Map;

public class MainQuanziHuatiDetail extends BaseActivity {
	private QuanziHuatiMessage quanziHuatiMessage;
	private QuanziNew quanziNew;
	private int post_pre_page;
	
	/**
	 * Collects the topic's post, circle, user and star details into a map and
	 * sends them to the analytics reporter.
	 */
	private void initUpMainQuanziHuatiDetail() {
		try {
			Map<String,String> maprecord = new HashMap<String,String>();
			maprecord.put("post_id", quanziHuatiMessage.get_id());//内容ID
			// Empty strings and the literal text "null", in any case, count as missing. The title
			// falls back to the post text, then to "", so the key is always present.
			if (quanziHuatiMessage!=null&&quanziHuatiMessage.getTitle()!=null&&!quanziHuatiMessage.getTitle().equalsIgnoreCase("")&&!quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				maprecord.put("post_title", quanziHuatiMessage.getTitle());//内容标题
			}else if (quanziHuatiMessage!=null&&quanziHuatiMessage.getText()!=null&&!quanziHuatiMessage.getText().equalsIgnoreCase("")&&!quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				maprecord.put("post_title", quanziHuatiMessage.getText());
			}else {
				maprecord.put("post_title", "");//内容标题
			}
			// Circle fields prefer quanziNew and fall back to the circle embedded in the message.
			if (quanziNew!=null&&quanziNew.getTitle()!=null&&!quanziNew.getTitle().equalsIgnoreCase("")&&!quanziNew.getTitle().equalsIgnoreCase("null")) {
				maprecord.put("circle_name", quanziNew.getTitle());//圈子标题
			}else if (quanziHuatiMessage!=null&&quanziHuatiMessage.getQuanzi()!=null&&quanziHuatiMessage.getQuanzi().getTitle()!=null&&!quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("")&&!quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				maprecord.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());//圈子标题
			}else {
				maprecord.put("circle_name", "");//圈子标题
			}
			if (quanziNew!=null&&quanziNew.get_id()!=null&&!quanziNew.get_id().equalsIgnoreCase("")&&!quanziNew.get_id().equalsIgnoreCase("null")) {
				maprecord.put("circle_id", quanziNew.get_id()+"");//圈子ID
			}else if (quanziHuatiMessage!=null&&quanziHuatiMessage.getQuanzi()!=null&&quanziHuatiMessage.getQuanzi().get_id()!=null&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				maprecord.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());//圈子ID
			}else {
				maprecord.put("circle_id", "");//圈子ID
			}
			
			if (quanziHuatiMessage!=null&&quanziHuatiMessage.getUserinfo()!=null&&quanziHuatiMessage.getUserinfo().getNickname()!=null&&!quanziHuatiMessage.getUserinfo().getNickname().equalsIgnoreCase("")&&!quanziHuatiMessage.getUserinfo().getNickname().equalsIgnoreCase("null")) {
				maprecord.put("huati_user_nick", quanziHuatiMessage.getUserinfo().getNickname());//话题发表者昵称
			}else {
				maprecord.put("huati_user_nick", "");//话题发表者昵称
			}
			if (quanziHuatiMessage!=null&&quanziHuatiMessage.getUserinfo()!=null&&quanziHuatiMessage.getUserinfo().get_id()!=null&&!quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase("")&&!quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase("null")) {
				maprecord.put("huati_user_id", quanziHuatiMessage.getUserinfo().get_id());//话题发表者ID
			}else {
				maprecord.put("huati_user_id", "");//话题发表者ID
			}
			if (quanziHuatiMessage!=null&&quanziHuatiMessage.getPublic_time()!=null&&!quanziHuatiMessage.getPublic_time().equalsIgnoreCase("")&&!quanziHuatiMessage.getPublic_time().equalsIgnoreCase("null")) {
				// The publish time must parse as a long; a non-numeric value throws, and the catch
				// below then drops the whole report, not just this field.
				String timeStr=StringUtil.longToDateFormater27(Long.parseLong(quanziHuatiMessage.getPublic_time()));
				maprecord.put("public_time_str", timeStr);//发布时间
			}else {
				maprecord.put("public_time_str", "");//发布时间
			}
			int star_id = 0;
			String star_name = "";
			// A star is taken from quanziNew only when its star id is positive, and the star name
			// reuses the circle title. Otherwise it falls back to the message's own circle, where
			// star_id can still end up 0. With neither, it reports 0 and "".
			if (quanziNew!=null&&quanziNew.getStarid()>0) {
				star_id=quanziNew.getStarid();
				star_name=quanziNew.getTitle();
			}else {
				if (quanziHuatiMessage!=null&&quanziHuatiMessage.getQuanzi()!=null&&quanziHuatiMessage.getQuanzi().get_id()!=null&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("")&&!quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					star_id=quanziHuatiMessage.getQuanzi().getStarid();
					star_name=quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			maprecord.put("star_id", star_id+"");
			maprecord.put("star_name", star_name);
			
			if (quanziHuatiMessage!=null) {
				maprecord.put("post_type", quanziHuatiMessage.getIs_activity()+"");//话题类型
			}else {
				maprecord.put("post_type", "0");//话题类型
			}
			// Unlike the other keys, post_pre_page is left out entirely when it is zero or
			// negative.
			if (post_pre_page>0) {
				maprecord.put("post_pre_page", post_pre_page+"");
			}
			ReportApi.mtaRequst(maprecord,"MainQuanziHuatiDetail");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
