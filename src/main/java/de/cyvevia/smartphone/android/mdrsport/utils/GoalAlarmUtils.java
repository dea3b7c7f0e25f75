/*
 * Keys under which the dates and times list fragments read their arguments. Whatever writes those
 * arguments must use the same strings.
 */
package de.cyvevia.smartphone.android.mdrsport.utils;

public class GoalAlarmUtils {

    public static String SPORT_DATA_PARCELABLE = "sportDataParcelable";
    public static String SPORT_DATA_SUBSCRIPTION_PARCELABLE = "sportDataSubscriptionParcelable";
    public static String SPORT_DATA_LEAGUE_SUBSCRIBED = "isLeagueSubcribed";
    public static String SPORT_DATA_LEAGUE_TITLE = "leagueTitle";

}
