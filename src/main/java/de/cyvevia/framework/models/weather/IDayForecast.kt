/*
 * Whole-day forecast with min/max temperature and rainfall as strings; condition may be null.
 */
package de.cyvevia.framework.models.weather

interface IDayForecast {
    val maxTemperature: String
    val minTemperature: String
    val condition: ICondition?
    val rainfall: String
    val weekday: String
}
