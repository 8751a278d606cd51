/*
 * Binds one honor row as a single sentence: the time string, "成为 ", the star's name, "的 " and the
 * title. The name and the title are drawn in a fixed highlight color.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.GuardHonorListItem;

public class UserHonorViewListHolder extends BaseViewHolder {

    private TextView honor;

    public UserHonorViewListHolder(View view) {
        super(view);
        honor = view.findViewById(R.id.tv_honor);
    }

    public void setData(GuardHonorListItem item) {
        // For time "T", name "N" and title "X", the text is "T成为 N的 X", 8 characters long.
        SpannableString spannableString = new SpannableString(item.guardHonor.getTime_str() + "成为 " + item.guardHonor.getStarinfo().getName() + "的 " + item.guardHonor.getTitle());
        // The name span runs from the length of the time-plus-"成为 " prefix to the end of the name;
        // in the example that is 4 to 5.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF872D")), (item.guardHonor.getTime_str() + "成为 ").length(), (item.guardHonor.getTime_str() + "成为 " + item.guardHonor.getStarinfo().getName()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The title span runs from the end of "的 " to the end of the text; in the example that is
        // 7 to 8. INCLUSIVE_EXCLUSIVE does not matter here because the text is never edited.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF872D")), (item.guardHonor.getTime_str() + "成为 " + item.guardHonor.getStarinfo().getName() + "的 ").length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        honor.setText(spannableString);
    }
}
