/*
 * Named location holding an optional current reading and an optional forecast.
 */
package de.cyvevia.framework.models.weather

interface ILocation {
    val current: ICurrent?
    val forecast: IForecast?
    val name: String
}
