/*
 * Listens for headset-plug broadcasts and reports only unplug events to the callback given at
 * construction.
 */
package de.cyvevia.framework.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadphoneJackEventReceiver extends BroadcastReceiver
{
	private IHeadphoneEventCallback mCallback;

	public HeadphoneJackEventReceiver(IHeadphoneEventCallback callback)
	{
		mCallback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (mCallback == null)
		{
			return;
		}
		if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()))
		{
			// A state of 0 means unplugged; 1 and the -1 default used when the extra is absent are
			// ignored.
			int state = intent.getIntExtra("state", -1);
			switch (state)
			{
				case 0:
					mCallback.onHeadphoneUnplugged();
					break;
				case 1:
				default:
					break;
			}
		}
	}

	public interface IHeadphoneEventCallback
	{
		void onHeadphoneUnplugged();
	}
}
