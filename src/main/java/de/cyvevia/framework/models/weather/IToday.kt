/*
 * Today split into morning, noon, evening and night, each optionally absent.
 */
package de.cyvevia.framework.models.weather

interface IToday {
    val evening: IDaytimeForecast?
    val morning: IDaytimeForecast?
    val night: IDaytimeForecast?
    val noon: IDaytimeForecast?
}
