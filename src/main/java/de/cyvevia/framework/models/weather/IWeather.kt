/*
 * Root of a weather result: optional location data and an optional text section.
 */
package de.cyvevia.framework.models.weather

interface IWeather {
    val location: ILocation?
    val text: IWeatherTextSection?
}
