package de.cyvevia.framework.models.media;

import java.util.List;

/**
 * Answer to a track vote: whether it was counted, a text for the log, and the current charts.
 */
public interface IVoteResult {
    boolean isSuccess();

    String getResultDescription();

    List<IChartEntry> getCharts();
}
