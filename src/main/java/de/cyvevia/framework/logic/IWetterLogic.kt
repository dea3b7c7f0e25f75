/*
 * Declares one weather lookup by forecast text and location; may throw ApiErrorException or
 * RuntimeException.
 */
package de.cyvevia.framework.logic

import de.cyvevia.framework.exceptions.ApiErrorException
import de.cyvevia.framework.models.weather.IWeather

interface IWetterLogic {
    @Throws(ApiErrorException::class, RuntimeException::class)
    fun getWeatherForLocation(forecastText: String, location: String): IWeather?
}
