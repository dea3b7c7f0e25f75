/*
 * Read-only view of one entry in a live stream's track list: its timing status, titles and
 * artists, start and end times with a duration in seconds, square and 16:9 image URLs in two
 * sizes, and whether it can be voted on.
 */
package de.cyvevia.framework.models.media;

import de.cyvevia.framework.enums.TrackTimeStatus;

import java.util.Date;

/**
 * One entry of a live stream's track list.
 */
public interface ITrackInfo {
    TrackTimeStatus getStatus();

    String getTitleId();

    String getTitle();

    String getSubTitle();

    Date getStartTime();

    Date getEndTime();

    String getAuthor();

    String getAvId();

    String getAvNextId();

    long getDurationInSeconds();

    String getInterpreter();

    String getShortInfo();

    String getMetaDataText();

    String getInterpreterUrl();

    String getTransmissionType();

    String getComposer();

    String getLabel();

    String getRecordMedia();

    String getImage1x1Small();

    String getImage1x1Big();

    String getImage16x9Small();

    String getImage16x9Big();

    boolean isVotable();
}
