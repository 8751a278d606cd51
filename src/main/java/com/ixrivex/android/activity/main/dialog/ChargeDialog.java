/*
 * A report dialog for one social feed item: a close icon and five reason labels. setSocialItem has
 * to be called before a reason is tapped, because startCharge gives up when no item is set.
 * Tapping a reason closes the dialog, shows a toast and posts the item's identifiers with the
 * label's on-screen text through Retrofit. The response and any error are only logged.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class ChargeDialog extends AlertDialog implements View.OnClickListener {

    ImageView mIvClose;
    TextView mTvTrash;
    TextView mTvBilk;
    TextView mTvPrivacy;
    TextView mTvAbuse;
    TextView mTvIllegal;
    private Context context;
    /**
     * The item being reported, set only through setSocialItem; it stays null otherwise.
     */
    private MainFoundsocialDetailItem socialItem;

    public ChargeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public ChargeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChargeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_charge, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvTrash.setOnClickListener(this);
        mTvBilk.setOnClickListener(this);
        mTvPrivacy.setOnClickListener(this);
        mTvAbuse.setOnClickListener(this);
        mTvIllegal.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. Each reason label sends its own displayed text, so the
        // value posted follows the layout's string for that label.
        if (view == mIvClose) {
            dismiss();
        } else if (view == mTvTrash) {
            startCharge(socialItem, mTvTrash.getText().toString());
        } else if (view == mTvBilk) {
            startCharge(socialItem, mTvBilk.getText().toString());
        } else if (view == mTvPrivacy) {
            startCharge(socialItem, mTvPrivacy.getText().toString());
        } else if (view == mTvAbuse) {
            startCharge(socialItem, mTvAbuse.getText().toString());
        } else if (view == mTvIllegal) {
            startCharge(socialItem, mTvIllegal.getText().toString());
        }
    }

    /**
     * The dialog is dismissed before the null check, so a tap with no item set still closes it
     * without a toast or request.
     */
    private void startCharge(MainFoundsocialDetailItem socialItem, String text) {
        dismiss();
        if (socialItem == null) {
            return;
        }
        UIHelper.ToastCustomMessage(getContext(), getContext().getResources().getString(R.string.feed_charge));

        StarInfoListItem starItem = socialItem.getStar();

        // star_id, star_name, contentid, text and type are always sent. public_user, source and
        // action are added only when non-empty, so the server sees no key rather than an empty
        // value.
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("star_id", starItem.getSid());
        postParams.put("star_name", starItem.getName());
        String userId = UserParamSharedPreference.getInstance().getUserId(getContext());
        if (!TextUtils.isEmpty(userId)) {
            postParams.put("public_user", userId);
        }
        postParams.put("contentid", socialItem.get_id());
        postParams.put("text", text);
        postParams.put("type", socialItem.getType());

        if (!TextUtils.isEmpty(socialItem.getSource())) {
            postParams.put("source", socialItem.getSource());
        }
        if (!TextUtils.isEmpty(socialItem.getAction())) {
            postParams.put("action", socialItem.getAction());
        }

        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        // Fire-and-forget: nothing is shown to the user after the toast, whatever the server
        // returns.
        IdolHttpRequest.setSubscribe(nApiService.chargeSocialFeed("https://update.app.example/api_moblie_idol_star_dongtai.php?action=charge", postParams), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("举报 onNext:" + normalResponse.toString());
            }
        });
    }

    /**
     * Must be called before the user picks a reason; it can be changed while the dialog is open,
     * and the value at tap time is used.
     */
    public void setSocialItem(MainFoundsocialDetailItem socialItem) {
        this.socialItem = socialItem;
    }
}
