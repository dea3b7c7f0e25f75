/*
 * Forecast for one part of a day; condition may be null.
 */
package de.cyvevia.framework.models.weather

interface IDaytimeForecast {
    val rainfall: String
    val temperature: String
    val condition: ICondition?
}
