/*
 * Builds a real-name verification dialog that asks for a name, an ID number and an image
 * verification code. The code image is fetched with the stored session cookie and refetched when
 * tapped. A text watcher switches the confirm button's background once all three fields are
 * non-empty. Clicking confirm with any field empty does nothing. Otherwise the values are posted
 * through Retrofit, and the reply produces either the positive callback or a toast. Setters must
 * be called before create(), because create() reads the stored texts and listeners while it builds
 * the views.
 */
package com.ixrivex.android.teenmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixrivex.android.R;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class RealNameInputDialog extends Dialog {

	public RealNameInputDialog(Context context) {
		super(context);
	}

	public RealNameInputDialog(Context context, int theme) {
		super(context, theme);
	}

	protected RealNameInputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Holds the texts and listeners given by the setters, and later the views found by create().
	 */
	public static class Builder {
		private Context context;

		/**
		 * These views are assigned only inside create(); the watcher and realNameAuthentication
		 * read them, so neither works before create() has run.
		 */
		private EditText mNameEdit;
		private EditText mIdNumEdit;
		private EditText mObtainEdit;
		private ImageView mObtainImg;
		private TextView mPositiveView;

		private String positiveText;
		private String negativeText;
		private View contentView;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Without a listener, create() leaves the confirm view unwired, so the form can never be
		 * submitted.
		 */
		public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * A null listener is allowed; the cancel view then just cancels the dialog.
		 */
		public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public RealNameInputDialog create() {
			LayoutInflater inflater = null;
			try {
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
			}

			// instantiate the dialog with the custom Theme
			final RealNameInputDialog dialog = new RealNameInputDialog(context, R.style.dialog);
			// The same layout as RealNameTipDialog, but here the three input rows stay visible.
			View layout = inflater.inflate(R.layout.dialog_real_name_tip, null);
			// Full width and content height for the dialog's root view.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_title)).setText("实名认证");
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_message)).setText("实名信息将接入公安系统进行认证已确保账号安全，星禾公司无法从中获取个人信息资料。");
			mNameEdit = (EditText) layout.findViewById(R.id.dialog_real_name_tip_edit01);
			mIdNumEdit = (EditText) layout.findViewById(R.id.dialog_real_name_tip_edit02);
			mObtainEdit = (EditText) layout.findViewById(R.id.dialog_real_name_tip_edit03);
			mObtainImg =(ImageView)layout.findViewById(R.id.dialog_real_name_tip_img03);
			// Shows a first code image as soon as the dialog is built.
			loadImgCode();
			// Each tap fetches a new image, because loadImgCode turns off both caches.
			mObtainImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					loadImgCode();
				}
			});
			mPositiveView =(TextView) layout.findViewById(R.id.dialog_real_name_tip_positive);
			// Starts in the normal background since all three fields are empty at creation.
			mPositiveView.setBackgroundResource(R.drawable.background_real_name_dialog_normal);
			if (positiveText != null) {
				mPositiveView.setText(positiveText);
			}
			if (positiveButtonClickListener != null) {
				mPositiveView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Any empty field makes the click return silently, with no toast and no
						// request; all three must be filled to submit.
						if(TextUtils.isEmpty(mNameEdit.getText().toString())){
							return;
						}
						if(TextUtils.isEmpty(mIdNumEdit.getText().toString())){
							return;
						}
						if(TextUtils.isEmpty(mObtainEdit.getText().toString())){
							return;
						}
						// The dialog is passed along so the success callback can receive it.
						realNameAuthentication(dialog);
					}
				});
			}

			// set the cancel button
			if (negativeText != null) {
				((TextView) layout.findViewById(R.id.dialog_real_name_tip_negative)).setText(negativeText);
			}
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_negative)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The custom listener replaces the default cancel; it must close the dialog
					// itself if that is wanted.
					if (negativeButtonClickListener != null) {
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					} else {
						dialog.cancel();
					}
				}
			});
			// One shared watcher serves all three fields, so editing any of them rechecks all
			// three.
			mNameEdit.addTextChangedListener(mTextWatcher);
			mIdNumEdit.addTextChangedListener(mTextWatcher);
			mObtainEdit.addTextChangedListener(mTextWatcher);
			return dialog;
		}

		private TextWatcher mTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
              // Checks name, then ID, then code; the first empty one resets the background. For
              // example name "A", ID "", code "x" stops at the ID check and keeps the normal
              // background.
              if (TextUtils.isEmpty(mNameEdit.getText().toString())){
				  mPositiveView.setBackgroundResource(R.drawable.background_real_name_dialog_normal);
				  return;
			  }
				if (TextUtils.isEmpty(mIdNumEdit.getText().toString())){

					mPositiveView.setBackgroundResource(R.drawable.background_real_name_dialog_normal);
					return;

				}
				if (TextUtils.isEmpty(mObtainEdit.getText().toString())){
					mPositiveView.setBackgroundResource(R.drawable.background_real_name_dialog_normal);
					return;
				}
				// Reached only when all three fields hold text.
				mPositiveView.setBackgroundResource(R.drawable.background_dialog_coin_support_sure);
			}
		};


		/**
		 * Sends the form as a map with keys name, id_card_num and vcode. It reacts only in onNext,
		 * where it chooses between the success callback and a toast.
		 */
		private void realNameAuthentication(final RealNameInputDialog dialog) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", mNameEdit.getText().toString());
			map.put("id_card_num", mIdNumEdit.getText().toString());
			map.put("vcode", mObtainEdit.getText().toString());
			// A new service proxy is created from the shared Retrofit instance on each submission.
			ChatApiService chatApiservice = RetrofitUtil.getRetrofit().create(ChatApiService.class);
			Observable<ResultOk> resultObservable = chatApiservice.realNameAuthentication("https://data.fanapp.example/api_moblie_idol.php?action=real_name_authentication", map);
			// Subscription details are left to IdolHttpRequest.setSubscribe; this class only
			// supplies the observer.
			IdolHttpRequest.setSubscribe(resultObservable, new Observer<ResultOk>() {
				@Override
				public void onCompleted() {
				}

				// A failed request reaches no user-visible feedback from this observer.
				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(ResultOk result) {
					// Success is signalled only by the string "1" in ok; any other value, or null,
					// falls through to the message branches.
					if (result.getOk() != null && result.getOk().equals("1")) {
						ToastUtil.toastShortMessage("已完成实名认证");
						// The dialog is not dismissed here; the positive listener receives it and
						// decides.
						positiveButtonClickListener .onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					} else if (!TextUtils.isEmpty(result.getMsg())) {
						ToastUtil.toastShortMessage(result.getMsg());
					} else if (!TextUtils.isEmpty(result.getError_description())) {
						ToastUtil.toastShortMessage(result.getError_description());
					} else {
						ToastUtil.toastShortMessage("网络异常，请求失败");
					}
				}
			});
		}


		/**
		 * Sends the stored session id as a PHPSESSID cookie with the image request. Memory and
		 * disk caching are both off, so each call downloads a new image instead of showing the
		 * previous one.
		 */
		private void loadImgCode() {
			GlideUrl glideUrl = new GlideUrl("http://user.fanapp.example/login.php?action=vcode", new LazyHeaders.Builder()
					.addHeader("Cookie", "PHPSESSID=" + UsercookieSharedPreference.getInstance().getCookie(context))
					.build());
			Glide.with(context).load(glideUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mObtainImg);
		}
	}


}
