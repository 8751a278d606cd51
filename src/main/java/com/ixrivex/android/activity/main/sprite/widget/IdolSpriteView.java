/*
 * Builds the sprite screen from twelve child widgets inflated from one layout, and passes data and
 * events between those children and the host. The constructor inflates the layout into this view
 * and binds the children. The owner then calls init to supply the activity and two listeners, and
 * calls initViewsSprite and initViewsStarmon to fill the children. initViewsSprite gives every
 * child the same sprite, routes their refresh events to one RefreshListener and their close and
 * finish events to a ResultListener, and forwards a prop exchange to the idol child.
 */
package com.ixrivex.android.activity.main.sprite.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.listener.RefreshListener;
import com.ixrivex.android.activity.main.sprite.widget.level.IdolSpriteViewLevel;
import com.ixrivex.android.activity.main.sprite.widget.mon.IdolSpriteViewStarmon;
import com.ixrivex.android.activity.main.sprite.widget.protect.IdolSpriteViewProtect;
import com.ixrivex.android.activity.main.sprite.widget.protect.status.IdolSpriteViewProtectStatus;
import com.ixrivex.android.activity.main.sprite.widget.rules.IdolSpriteViewProp;
import com.ixrivex.android.activity.main.sprite.widget.rules.IdolSpriteViewRules;
import com.ixrivex.android.activity.main.sprite.widget.sprite.IdolSpriteViewSprite;
import com.ixrivex.android.activity.main.sprite.widget.spriteidol.IdolSpriteViewSpriteIdol;
import com.ixrivex.android.activity.main.sprite.widget.star.IdolSpriteViewStar;
import com.ixrivex.android.activity.main.sprite.widget.steal.IdolSpriteViewSteal;
import com.ixrivex.android.activity.main.sprite.widget.task.IdolSpriteViewTask;
import com.ixrivex.android.activity.main.sprite.widget.welfare.IdolSpriteViewWelfare;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteView extends RelativeLayout {

    @BindView(R.id.sprite_star_mon)
    IdolSpriteViewStarmon spriteStarmon;
    @BindView(R.id.sprite_level)
    IdolSpriteViewLevel spriteLevel;
    @BindView(R.id.sprite_rules)
    IdolSpriteViewRules spriteRules;
    @BindView(R.id.sprite_star)
    IdolSpriteViewStar spriteStar;
    @BindView(R.id.sprite_prop)
    IdolSpriteViewProp spriteProp;
    @BindView(R.id.sprite_steal)
    IdolSpriteViewSteal spriteSteal;
    @BindView(R.id.sprite_protect)
    IdolSpriteViewProtect spriteProtect;
    @BindView(R.id.sprite_protect_status)
    IdolSpriteViewProtectStatus spriteProtectStatus;
    @BindView(R.id.sprite_task)
    IdolSpriteViewTask spriteTask;
    @BindView(R.id.sprite_welfare)
    IdolSpriteViewWelfare spriteWelfare;
    @BindView(R.id.sprite_sprite)
    IdolSpriteViewSprite sprite;
    @BindView(R.id.sprite_idol)
    IdolSpriteViewSpriteIdol spriteIdol;

    private IdolSprite idolSprite;
    private IdolSpriteStar idolSpriteStar;
    private int from = 1;

    private Activity activity;
    private RefreshListener listener;
    private ResultListener resultListener;
    private int opentype;

    /**
     * Host-side outcome hooks: finish comes from the task child, and close comes from the prop and
     * steal children.
     */
    public interface ResultListener {
        void finish();
        void close();
    }

    public IdolSpriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this XML-style constructor exists, so code that creates the view must pass an
        // AttributeSet, which may be null.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // searches this view's own hierarchy for the ids.
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Must run before initViewsSprite, which hands the stored activity to every child; either
     * listener may be null, because each use checks it.
     */
    public void init(Activity activity, RefreshListener listener, ResultListener resultListener) {
        this.activity = activity;
        this.listener = listener;
        this.resultListener = resultListener;
    }

    public void initViewsStarmon(Activity activity, IdolSpriteStar idolSpriteStar) {
        Logs.i(">>>+++initViewsStarmon idolSpriteStar==" + idolSpriteStar);
        // Uses the activity argument, not the one stored by init.
        spriteStarmon.setStarmon(activity, idolSpriteStar);
    }

    public void stopUpdateStar() {
        Logs.i("stopUpdateStar");
        // The null check keeps this callable after unbind has cleared the bound fields.
        if (spriteStar != null) {
            spriteStar.stopUpdateStar();
        }
    }

    public void initViewsSprite(final int from, final IdolSprite idolSprite, final int opentype) {
        Logs.i(">>>+++initViewsSprite idolSprite==" + idolSprite);
        Logs.i(">>>+++initViewsSprite opentype==" + opentype);
        spriteLevel.setSprite(activity, idolSprite);
        spriteRules.setSprite(activity, idolSprite);
        // Each anonymous listener reads listener and resultListener when its event fires, so a
        // later init call changes where events go.
        spriteStar.setSprite(activity, idolSprite, new RefreshListener() {
            @Override
            public void refresh() {
                Logs.i(">>>+++initViewsSprite IdolSpriteViewStar RefreshListener refreshSprite");
                if (listener != null) {
                    listener.refresh();
                }
            }
        });
        spriteWelfare.setSprite(activity, idolSprite);
        // opentype reaches only the prop and steal children; from reaches only the task child.
        spriteProp.setSprite(activity, idolSprite, opentype, new RefreshListener() {
            @Override
            public void refresh() {
                Logs.i(">>>+++initViewsSprite IdolSpriteViewProp RefreshListener refreshSprite");
                if (listener != null) {
                    listener.refresh();
                }
            }
        }, new IdolSpriteViewProp.ResultListener() {
            @Override
            public void exchange(IdolSpriteCard card) {
                Logs.i(">>>+++initViewsSprite IdolSpriteViewProp IdolSpriteViewProp.ResultListener resultListener card==" + card);
                // An exchange with no card or no card name is ignored, so the idol child only ever
                // receives a named card.
                if (card != null && card.name != null) {
                    spriteIdol.setExchangeTv(card);
                }
            }

            @Override
            public void close() {
                Logs.i(">>>+++initViewsSprite IdolSpriteViewProp IdolSpriteViewProp.ResultListener resultListener close==");
                if (resultListener != null) {
                    resultListener.close();
                }
            }
        });
        // Steal events are split: refresh goes to the shared RefreshListener and close goes to the
        // ResultListener.
        spriteSteal.setSprite(activity, idolSprite,opentype,new IdolSpriteViewSteal.ResultListener() {
            @Override
            public void refresh() {
                if (listener != null) {
                    listener.refresh();
                }
            }

            @Override
            public void close() {
                if (resultListener != null) {
                    resultListener.close();
                }
            }
        });
        spriteProtect.setSprite(activity, idolSprite, new RefreshListener() {
            @Override
            public void refresh() {
                Logs.i(">>>+++initViewsSprite IdolSpriteViewProtect RefreshListener refreshSprite");
                if (listener != null) {
                    listener.refresh();
                }
            }
        });
        spriteProtectStatus.setSprite(activity, idolSprite);
        // The task child's finish is passed straight on to the ResultListener.
        spriteTask.setSprite(from,activity, idolSprite, new IdolSpriteViewTask.ResultListener() {
            @Override
            public void finish() {
                if (resultListener != null) {
                    resultListener.finish();
                }
            }
        });
        // The sprite and idol children are filled last; the idol child is the one that later
        // receives exchanged cards.
        sprite.setSprite(activity, idolSprite);
        spriteIdol.setSprite(activity, idolSprite);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching does not stop star updates, so owners must call stopUpdateStar themselves.
        super.onDetachedFromWindow();
    }

}
