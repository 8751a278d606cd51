/*
 * Reuses the whole time picker through the protected constructor with the trailer action. It
 * overrides hideOwnerBackground so that dismissal hides the trailer screen's background. The
 * parent's mainFoundVideoLiveNew stays null in this subclass.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.R;

/**
 * The start-time picker of MainFoundVideoLiveNewTimeDialog for a trailer: the chosen time goes
 * out as "modify_idol_live_new_trailer_update_time".
 */
public class MainFoundVideoLiveNewTrailerTimeDialog extends MainFoundVideoLiveNewTimeDialog {

	private final MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer;

	public MainFoundVideoLiveNewTrailerTimeDialog(MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer, Context context, int theme) {
		super(context, theme, "modify_idol_live_new_trailer_update_time");
		this.mainFoundVideoLiveNewTrailer = mainFoundVideoLiveNewTrailer;
	}

	@Override
	protected void hideOwnerBackground() {
		if (mainFoundVideoLiveNewTrailer != null) {
			mainFoundVideoLiveNewTrailer.setTransparentBgVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Mirrors the parent's Builder, with the trailer screen as owner and the same dialog style.
	 */
	public static class Builder {

		private Context context;
		private MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer;

		public Builder(MainFoundVideoLiveNewTrailer mainFoundVideoLiveNewTrailer, Context context) {
			this.mainFoundVideoLiveNewTrailer = mainFoundVideoLiveNewTrailer;
			this.context = context;
		}

		public MainFoundVideoLiveNewTrailerTimeDialog create() {
			return new MainFoundVideoLiveNewTrailerTimeDialog(mainFoundVideoLiveNewTrailer, context, R.style.dialog);
		}
	}
}
