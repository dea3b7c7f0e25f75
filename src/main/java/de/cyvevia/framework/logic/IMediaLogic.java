package de.cyvevia.framework.logic;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;

import java.util.List;

/**
 * Loads audio and video items, live track lists and posts track votes. Every call blocks.
 */
public interface IMediaLogic {
    List<? extends IMediaModel> getAudioModels(String id);

    IMediaModel getAudioModel(String id);

    IMediaModel getVideoModel(String id);

    List<? extends ITrackInfo> getTrackInformation(String id);

    IVoteResult postVote(String token, ITrackInfo trackInfo, boolean thumbUp);

    String getLastSuccessfullyVotedUpTitleId();

    String getLastSuccessfullyVotedDownTitleId();
}
