package de.cyvevia.framework.models.push;

import java.util.List;

/**
 * Sport data for goal alerts: the leagues.
 */
public interface IPushSportData {
    List<? extends IPushData> getData();
}
