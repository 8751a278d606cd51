/*
 * Shows a character image on a base image, with two short-lived banners above it: an upgrade
 * message and an exchange message. initViews picks the character image and banner visibility from
 * the sprite's flags, tested in the order shield, strong guard, level up, then normal.
 * setExchangeTv and the level-up branch each post a message that a handler delivers to
 * doHandlerStuff 3 seconds later; it clears the matching state and redraws, and for a level-up it
 * first calls getDetailInfo on a new GetIdolSpriteConfirmLevelUp with the sprite id. While
 * showExchange is true, initViews changes nothing, so the exchange banner stays up until its
 * message arrives.
 */
package com.ixrivex.android.activity.main.sprite.widget.spriteidol;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteConfirmLevelUp;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewSpriteIdol extends RelativeLayout implements View.OnClickListener {

    RelativeLayout message;

    RelativeLayout upgrade;

    TextView upgradeTv;

    RelativeLayout exchange;

    TextView exchangeTv;

    ImageView bottom;

    ImageView idol;

    private Activity activity;

    private IdolSprite idolSprite;

    private IdolSpriteCard card;

    /**
     * Set by setExchangeTv and cleared only by HIDE_MESSAGE_EXCHANGE; while it is true, initViews
     * leaves every view as it is.
     */
    private boolean showExchange = false;

    /**
     * The constant HIDE_MESSAGE_UPGRADE.
     */
    public static final int HIDE_MESSAGE_UPGRADE = 17140;
    /**
     * The constant HIDE_MESSAGE_EXCHANGE.
     */
    public static final int HIDE_MESSAGE_EXCHANGE = 17141;

    /**
     * Routes each delivered message to doHandlerStuff on the referenced view.
     */
    private static class myHandler extends WeakReferenceHandler<IdolSpriteViewSpriteIdol> {

        /**
         * Instantiates a new My handler.
         *
         * @param reference the reference
         */
        public myHandler(IdolSpriteViewSpriteIdol reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolSpriteViewSpriteIdol reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Instantiates a new Idol sprite view sprite idol.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public IdolSpriteViewSpriteIdol(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Field initializers run after super(...) and before the rest of the constructor, so handler
     * exists before init() calls initViews.
     */
    myHandler handler = new myHandler(this);

    /**
     * Do handler stuff.
     *
     * @param msg the msg
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case HIDE_MESSAGE_UPGRADE: {
                if (null != idolSprite && null != idolSprite._id) {
                    GetIdolSpriteConfirmLevelUp GetIdolSpriteConfirmLevelUp = new GetIdolSpriteConfirmLevelUp();
                    GetIdolSpriteConfirmLevelUp.getDetailInfo(idolSprite._id);
                }
                // Clearing the flag before redrawing makes initViews take the shield, guard or
                // normal branch, which hides the banner and posts no new message; without it the
                // level-up branch would post again every 3 s.
                idolSprite.is_level_up = 0;
                initViews();
                break;
            }
            case HIDE_MESSAGE_EXCHANGE: {
                // Lets initViews run the flag branches again; each branch hides the exchange
                // banner, provided a sprite has been set.
                showExchange = false;
                initViews();
                break;
            }
        }
    }

    private void init() {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_sprite_idol, this);
        ButterKnife.bind(this, view);
        addListener();
        // With no sprite yet, this only logs and keeps the layout's default visibility.
        initViews();
    }

    /**
     * Sets sprite.
     *
     * @param activity   the activity
     * @param idolSprite the idol sprite
     */
    public void setSprite(Activity activity, IdolSprite idolSprite) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        Logs.i("setSprite idolSprite==" + idolSprite);
        initViews();
    }

    public void changeSpriteStatus(int value) {
    }

    /**
     * Sets exchange tv.
     *
     * @param card the card
     */
    public void setExchangeTv(IdolSpriteCard card) {
        this.card = card;
        Logs.i("setExchangeTv card==" + card);
        // Calls at 0 s and 2 s post two messages; the first one, at 3 s, already hides the banner,
        // so the second text is shown for only 1 s.
        showExchange = true;
        // The two banners are shown one at a time, so upgrade is hidden while exchange is visible.
        upgrade.setVisibility(GONE);
        exchange.setVisibility(VISIBLE);
        exchangeTv.setText("\u6210\u957f\u503c+" + this.card.exp);
        handler.sendEmptyMessageDelayed(HIDE_MESSAGE_EXCHANGE, 3000L);
    }

    private void addListener() {
        Logs.i("addListener");
        bottom.setOnClickListener(this);
        // Clicks on these two views reach onClick, which ignores them; the banners get no
        // listener.
        idol.setOnClickListener(this);
    }

    private void initViews() {
        Logs.i("initViews");
        Logs.i("initViews idolSprite==" + idolSprite);
        if (null != idolSprite) {
            Logs.i("initViews idolSprite.is_shield_active==" + idolSprite.is_shield_active);
            Logs.i("initViews idolSprite.is_strong_guard_card_active==" + idolSprite.is_strong_guard_card_active);
            Logs.i("initViews idolSprite.is_level_up==" + idolSprite.is_level_up);
        }
        Logs.i("initViews showExchange==" + showExchange);
        if (!showExchange) {
            if (null != idolSprite) {
                // The base image loads whatever the state flags say, and before any of them is
                // tested.
                if (idolSprite != null && idolSprite.aixiaodou != null && idolSprite.aixiaodou.bottom != null) {
                    GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.aixiaodou.bottom, bottom);
                }

                // Shield wins over every other flag: a sprite with is_shield_active 1 and
                // is_level_up 1 shows the protecting image, never shows the upgrade banner and
                // never posts the confirm message.
                if (idolSprite != null && idolSprite.is_shield_active == 1) {
                    if (idolSprite != null && idolSprite.aixiaodou != null && idolSprite.aixiaodou.img_protecting != null) {
                        GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.aixiaodou.img_protecting, idol);
                    }
                    upgrade.setVisibility(GONE);
                    exchange.setVisibility(GONE);
                } else if (idolSprite != null && idolSprite.is_strong_guard_card_active == 1) {
                    if (idolSprite != null && idolSprite.aixiaodou != null && idolSprite.aixiaodou.strong_guard != null) {
                        GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.aixiaodou.strong_guard, idol);
                    }
                    upgrade.setVisibility(GONE);
                    exchange.setVisibility(GONE);
                } else if (idolSprite != null && idolSprite.is_level_up == 1) {
                    if (idolSprite != null && idolSprite.aixiaodou != null && idolSprite.aixiaodou.img_level_up != null) {
                        GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.aixiaodou.img_level_up, idol);
                    }
                    upgrade.setVisibility(VISIBLE);
                    // Level and level_name are joined without a separator; level 3 with level_name
                    // "A" ends the text in "Lv.3A".
                    upgradeTv.setText("\u606d\u559c\u4f60\u5347\u7ea7\u5230Lv." + idolSprite.level + idolSprite.level_name);
                    exchange.setVisibility(GONE);
                    // Each pass through this branch posts another message, so repeated setSprite
                    // calls while is_level_up is 1 queue several; each one calls getDetailInfo
                    // again when the sprite has an id.
                    handler.sendEmptyMessageDelayed(HIDE_MESSAGE_UPGRADE, 3000L);
                } else {
                    if (idolSprite != null && idolSprite.aixiaodou != null && idolSprite.aixiaodou.img_normal != null) {
                        GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(), idolSprite.aixiaodou.img_normal, idol);
                    }
                    upgrade.setVisibility(GONE);
                    exchange.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
