/*
 * Turns a media model or a plain stream URL into an ExoPlayer MediaSource. Both public entry
 * points build a data source factory whose user agent comes from the package name and pick a
 * single URL. The private createSingleMediaSource overloads then choose an HLS or an
 * extractor-based source from the URL's inferred content type, and the result is wrapped in a
 * ConcatenatingMediaSource. For models of type "audioLivestream" the URL also depends on
 * getUseHighQualityStream, which reads the current connectivity and the user's settings.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.util.ConnectivityHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceHelper {

	private MediaSourceHelper() {
		// private constructor
	}

	/**
	 * Builds the source for the model's media content; settingsModule only matters for
	 * "audioLivestream" models, whose fixed-quality URL it selects.
	 */
	public static MediaSource createMediaSource(
			@NonNull Context context,
			@NonNull ISettingsModule settingsModule,
			@NonNull IMediaModel mediaModel
	) {
		final List<MediaSource> contentMediaSources = new ArrayList<>();

		final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
				context,
				Util.getUserAgent(context.getApplicationContext(), context.getPackageName())
		);

		final boolean hightQualityStream = getUseHighQualityStream(context, settingsModule);
		// Only the exact string "audioLivestream" selects the high- or low-quality URL; every
		// other type, including null, uses the adaptive streaming URL.
		final boolean isDrbContent = "audioLivestream".equals(mediaModel.getType());
		final MediaSource singleMediaSource = createSingleMediaSource(mediaModel.getMediaContent(), dataSourceFactory, hightQualityStream, isDrbContent);
		contentMediaSources.add(singleMediaSource);
		// The list holds exactly one source here, so the concatenation plays just that single
		// item.
		return new ConcatenatingMediaSource(
				contentMediaSources.toArray(new MediaSource[contentMediaSources.size()])
		);
	}

	public static MediaSource createMediaSource(@NonNull Context context, @NonNull ISettingsModule settingsModule, @NonNull String streamUrl) {
		final List<MediaSource> contentMediaSources = new ArrayList<>();
		final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
				context,
				Util.getUserAgent(context.getApplicationContext(), context.getPackageName())
		);
		final MediaSource singleMediaSource = createSingleMediaSource(streamUrl, dataSourceFactory);
		contentMediaSources.add(singleMediaSource);
		return new ConcatenatingMediaSource(
				contentMediaSources.toArray(new MediaSource[contentMediaSources.size()])
		);
	}

	@NonNull
	private static MediaSource createSingleMediaSource(
			@NonNull IMediaContent mediaContent,
			@NonNull DataSource.Factory dataSourceFactory,
			final boolean hightQualityStream,
			final boolean isDrbContent
	) {
		final IMediaStreams mediaStreams = mediaContent.getMediaStreams();
		// Example: an "audioLivestream" model on Wi-Fi with high quality enabled for Wi-Fi gets
		// getHighQualityUrl(); on mobile data with that setting off it gets getLowQualityUrl().
		final String defaultUrl = isDrbContent ?
				(hightQualityStream ? mediaStreams.getHighQualityUrl() :
				mediaStreams.getLowQualityUrl())
				:  mediaStreams.getAdaptiveStreamingUrl();
		final Uri uri = Uri.parse(defaultUrl);

		// A path ending in ".m3u8" gives TYPE_HLS and an HlsMediaSource; anything else, such as
		// ".mp3" or ".aac", goes to the default extractors, which detect the container from the
		// data.
		switch (Util.inferContentType(uri)) {
			case Util.TYPE_HLS:
				return new HlsMediaSource(uri, dataSourceFactory, null, null);
			default:
				return new ExtractorMediaSource(
						uri,
						dataSourceFactory, new DefaultExtractorsFactory(),
						null, null
				);
		}
	}

	@NonNull
	private static MediaSource createSingleMediaSource(
			@NonNull String streamUrl,
			@NonNull DataSource.Factory dataSourceFactory
	) {
		final Uri uri = Uri.parse(streamUrl);

		switch (Util.inferContentType(uri)) {
			case Util.TYPE_HLS:
				return new HlsMediaSource(uri, dataSourceFactory, null, null);
			default:
				return new ExtractorMediaSource(
						uri,
						dataSourceFactory, new DefaultExtractorsFactory(),
						null, null
				);
		}
	}

	/**
	 * Uses the Wi-Fi setting when Wi-Fi is present and the mobile setting otherwise; when the
	 * device reports no connection it returns true without reading any setting.
	 */
	public static boolean getUseHighQualityStream(
			@NonNull Context context,
			@NonNull ISettingsModule settingsModule
	) {
		if (ConnectivityHelper.isOnline(context.getApplicationContext())) {
			return (ConnectivityHelper.hasWifi(context.getApplicationContext()) ? settingsModule.useHighQualityForWifi() : settingsModule.useHighQualityForMobile());
		}
		return true;
	}

}
