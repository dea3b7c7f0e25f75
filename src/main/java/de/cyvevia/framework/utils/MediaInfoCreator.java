/*
 * Builds a Cast MediaInfo for a media model. Its metadata is typed as a music track and carries
 * two texts and a 16:9 image. The stream URL is chosen by quality and model type, the MIME type is
 * derived from that URL, and the duration is given in milliseconds.
 */
package de.cyvevia.framework.utils;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.concurrent.TimeUnit;

public class MediaInfoCreator {

    private MediaInfoCreator() {

    }

    public static MediaInfo createMediaInfo(@NonNull final IMediaModel mediaModel, @NonNull final Boolean highQuality) {
        final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);

        final IMediaContent mediaContent = mediaModel.getMediaContent();
        final String mediaContentTitle = mediaContent.getShortTitle();
        final String mediaContentSubTitle = mediaContent.getTopLine();
        final String mediaContentImageUrl = mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);

        // The top line goes into the title key and the short title into the subtitle key.
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, mediaContentSubTitle);
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, mediaContentTitle);
        mediaMetadata.addImage(new WebImage(Uri.parse(mediaContentImageUrl)));

        final IMediaStreams mediaStreams = mediaModel.getMediaContent().getMediaStreams();
        String mediaUrl;
            // With high quality, model type audioLivestream gets the high-quality URL and every
            // other type the adaptive URL; otherwise the low-quality URL is used. highQuality is
            // unboxed, so null throws NullPointerException.
            if (highQuality) {
                if ("audioLivestream".equals(mediaModel.getType())) {
                    mediaUrl = mediaStreams.getHighQualityUrl(); // NOSONAR
                } else {
                    mediaUrl = mediaStreams.getAdaptiveStreamingUrl(); // NOSONAR
                }
            } else {
                mediaUrl = mediaStreams.getLowQualityUrl(); // NOSONAR
            }

        // The duration arrives in seconds and is scaled to milliseconds, e.g. 180 becomes 180000;
        // the stream type is buffered for every model, live ones included.
        return new MediaInfo.Builder(mediaUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(MimeTypeHelper.getMimeTypeFromAudioUrl(mediaUrl))
                    .setMetadata(mediaMetadata)
                    .setStreamDuration(mediaModel.getMediaContent().getDuration() * TimeUnit.SECONDS.toMillis(1))
                    .build();
    }
}
