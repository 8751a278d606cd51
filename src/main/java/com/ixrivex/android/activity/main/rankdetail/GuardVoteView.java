/*
 * Renders one tappable button whose text follows three inputs: the sign state, the vote counts and
 * the user's star number. Each setter stores its input and calls updateStatus, which picks the
 * status from the current values; setGuardStatus then sets the text and colour. Taps are only
 * forwarded to ClickListener.click, so the caller reads getGuardStatus to decide what a tap means.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.apis.bean.RankVote;

/**
 * 打榜按钮：签到、投票、去守护。
 *
 * The guard status follows the sign state and the stars left (allTimes - voteTimes of the vote):
 * 0 not signed in today (tap signs in), 1 signed with stars and none used yet, 2 signed with some
 * stars used and some left (1 and 2 vote), 3 no stars left (tap opens the guardian page). Every
 * change of the stars left goes to ClickListener.remainderUpdate.
 */
public class GuardVoteView extends FrameLayout {

    private TextView voteTextView;
    private ClickListener clickListener;
    /**
     * Picks the button colour; a change only shows at the next setGuardStatus call.
     */
    private boolean defaultUI = true;
    private int guardStatus;
    private SignState signState;
    private RankVote vote;
    /**
     * Never negative, because setRemainStar clamps it to zero.
     */
    private int remainStar;

    public GuardVoteView(Context context) {
        this(context, null);
    }

    public GuardVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        voteTextView = new TextView(context);
        voteTextView.setGravity(Gravity.CENTER);
        voteTextView.setTextColor(getResources().getColor(R.color.white));
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_8);
        voteTextView.setPadding(padding, padding, padding, padding);
        addView(voteTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        voteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click();
                }
            }
        });
        // Starts as not signed in, before any sign state or stars are known; clickListener is
        // still null here.
        setGuardStatus(0);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDefaultUI(boolean defaultUI) {
        this.defaultUI = defaultUI;
    }

    public int getGuardStatus() {
        return guardStatus;
    }

    /**
     * Shows the given status under the current theme.
     */
    public void setGuardStatus(int guardStatus) {
        this.guardStatus = guardStatus;
        switch (guardStatus) {
            case 0:
                voteTextView.setText("签到");
                break;
            case 1:
                voteTextView.setText("投票");
                break;
            case 2:
                // The count shown is remainStar at the time of the call, so setRemainStar must run
                // before updateStatus, as it does in every setter here.
                voteTextView.setText("继续投票（剩余" + remainStar + "）");
                break;
            default:
                voteTextView.setText("去守护");
                break;
        }
        voteTextView.setBackgroundColor(getResources().getColor(defaultUI ? R.color.vivid_orange_1 : R.color.idol_normal_color_red));
    }

    public SignState getSignState() {
        return signState;
    }

    public void setSignState(SignState signState) {
        this.signState = signState;
        updateStatus();
    }

    public int getRemainStar() {
        return remainStar;
    }

    /**
     * The user's stars as the server reports them.
     */
    public void setStarNumber(long starNumber) {
        // The long is narrowed to int before clamping; the vote is left as it was, so the choice
        // between status 1 and 2 still uses the last vote seen.
        setRemainStar((int) starNumber);
        updateStatus();
    }

    public void setVote(RankVote vote) {
        this.vote = vote;
        if (vote != null) {
            // For example allTimes 10 and voteTimes 3 leave 7 stars; with the user signed in that
            // gives status 2 and the text 继续投票（剩余7）.
            setRemainStar(vote.getAllTimes() - vote.getVoteTimes());
        }
        updateStatus();
    }

    public void setSignSuccess(RankVote vote, SignState signState) {
        // The sign state is stored first so that the updateStatus run by setVote already sees the
        // user as signed in.
        this.signState = signState;
        setVote(vote);
    }

    /**
     * A successful vote carries the new counts of the user's stars.
     */
    public void setVoteStarResponse(VoteStarResponse voteStarResponse) {
        if (voteStarResponse == null || voteStarResponse.ok != VoteStarResponse.VOTE_SUCCESS) {
            return;
        }
        if (vote == null) {
            // The counts are written into the current vote object, which is the same object the
            // caller last passed to setVote.
            vote = new RankVote();
        }
        vote.setAllTimes(voteStarResponse.allTimes);
        vote.setVoteTimes(voteStarResponse.voteTimes);
        setVote(vote);
    }

    private void setRemainStar(int remainStar) {
        // A negative difference, say 5 all and 7 used, becomes 0 stars and so status 3 once signed
        // in.
        this.remainStar = Math.max(remainStar, 0);
        // The listener hears every update, even when the number did not change.
        if (clickListener != null) {
            clickListener.remainderUpdate(this.remainStar);
        }
    }

    private void updateStatus() {
        // Anything but USER_HAS_SIGN, including no state yet, counts as not signed in whatever the
        // stars.
        if (signState == null || signState.has_sign != SignState.USER_HAS_SIGN) {
            setGuardStatus(0);
        } else if (remainStar > 0) {
            setGuardStatus(vote == null || vote.getVoteTimes() == 0 ? 1 : 2);
        } else {
            setGuardStatus(3);
        }
    }

    public interface ClickListener {
        void click();

        void remainderUpdate(long remainder);
    }
}
