/*
 * Picks the first channel as the default. It also decides whether a channel choice is shown: only
 * when an id is given, there is more than one channel, and the id matches one of them.
 */
package de.cyvevia.framework.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.cyvevia.framework.models.IStream;

import java.util.List;

public class ChannelHelper {

	private ChannelHelper() {
	}

	@Nullable
	public static IStream getChannelDefault(@Nullable List<? extends IStream> channels) {
		if (channels != null && !channels.isEmpty()) {
			return channels.get(0);
		}
		return null;
	}

	public static boolean showChannels(List<? extends IStream> channels, @Nullable String channelId) {
		// Unlike getChannelDefault, this requires channels to be non-null.
		if (TextUtils.isEmpty(channelId) || channels.size() <= 1) {
			return false;
		}
		for(IStream channel:channels){
			if(channelId.equals(channel.getId())){
				return true;
			}
		}
		return false;
	}

}
