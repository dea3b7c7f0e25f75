/*
 * Result of a push request: a success flag, sport data and subscriptions.
 */
package de.cyvevia.framework.models.push;

import java.util.List;

public interface IPushResultModel {
    boolean getResult();

    List< ? extends IPushSportData > getSportData();

    List< ? extends IPushSubscription > getSubscriptions();
}
