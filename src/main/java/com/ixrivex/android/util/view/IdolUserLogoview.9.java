package com.ixrivex.android.util.view;

import android.os.Message;
import android.widget.RelativeLayout;
import com.ixrivex.android.util.WeakReferenceHandler;

public class IdolUserLogoview extends RelativeLayout {
	

	/* Forwards each message to doHandlerStuff while the view is still referenced */
	private static class myHandler extends WeakReferenceHandler<IdolUserLogoview> {

		public myHandler(IdolUserLogoview referenceObject) {
			super(referenceObject);
		}

		@Override
		public void handleMessage(IdolUserLogoview referenceObject, Message msg) {

			referenceObject.doHandlerStuff(msg);
		}
	}


	/**
	 * Called for each message myHandler delivers; public and non-final, so subclasses can override
	 * it.
	 */
	public void doHandlerStuff(Message msg) {
	}


}
