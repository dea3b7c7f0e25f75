package de.cyvevia.framework.models.media;

/**
 * One chart position. The trend is 1 for up, -1 for down and 0 for unchanged.
 */
public interface IChartEntry {
    int getIndex();

    String getInterpreter();

    String getTitle();

    boolean isCurrent();

    int getTrend();
}
