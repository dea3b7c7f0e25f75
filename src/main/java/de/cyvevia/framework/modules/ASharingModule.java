/*
 * Builds an intent from an action, a map of string extras and a MIME type (plain text by default),
 * wraps it in a system chooser titled with the share_to string and starts it from the application
 * context. shareSimpleText feeds subject and text into this path with ACTION_SEND.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.content.Intent;

import de.cyvevia.framework.sharing.R;

import java.util.HashMap;
import java.util.Map;

public abstract class ASharingModule implements ISharingModule {

	private Context mContext;
	private static final String DEFAULT_TYPE = "text/plain";

	public ASharingModule(final Context context) {
		// Only the application context is kept, so the module holds no reference to an activity.
		mContext = context.getApplicationContext();
	}

	@Override
	public void shareSimpleText(final String title, final String text) {
		final Map<String, String> sharingValues = new HashMap<>();
		sharingValues.put(Intent.EXTRA_SUBJECT, title);
		sharingValues.put(Intent.EXTRA_TEXT, text);
		openShareMenu(Intent.ACTION_SEND, sharingValues);
	}

	@Override
	public void openShareMenu(final String action, final Map<String, String> sharingValues) {
		openShareMenu(action, sharingValues, DEFAULT_TYPE);
	}

	@Override
	public void openShareMenu(final String action, final Map<String, String> sharingValues, final String type) {
		final Intent sendIntent = new Intent();
		sendIntent.setAction(action);
		// Each map entry becomes a string extra; an empty map sends the intent without extras.
		for (final Map.Entry<String, String> value : sharingValues.entrySet()) {
			sendIntent.putExtra(value.getKey(), value.getValue());
		}

		sendIntent.setType(type);
		final Intent shareIntent = Intent.createChooser(sendIntent, mContext.getResources().getText(R.string.share_to));

		// need this flag to open activity from non-activity context
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.getApplicationContext().startActivity(shareIntent);
	}
}
