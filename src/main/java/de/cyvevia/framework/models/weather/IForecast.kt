/*
 * Three-day forecast: today split by daytime, tomorrow and overmorrow as whole days, each
 * nullable.
 */
package de.cyvevia.framework.models.weather

interface IForecast {
    val overmorrow: IDayForecast?
    val today: IToday?
    val tomorrow: IDayForecast?
}
