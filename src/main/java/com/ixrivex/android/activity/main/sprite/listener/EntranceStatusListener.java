/*
 * Callback with two events: one hands over a sprite for the reward dialog, the other asks for a
 * message.
 */
package com.ixrivex.android.activity.main.sprite.listener;

import com.ixrivex.android.activity.main.sprite.IdolSprite;

/**
 * desc   :奖励状态监听
 */

public interface EntranceStatusListener {

	void onShowEntranceRewardDg(IdolSprite idolSprite);

	void onShowEntranceMessage();
}
