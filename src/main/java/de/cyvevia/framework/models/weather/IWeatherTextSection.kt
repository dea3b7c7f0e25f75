/*
 * Headed block of weather texts with raw and formatted timestamp strings.
 */
package de.cyvevia.framework.models.weather

interface IWeatherTextSection {
    val headline: String
    val timestamp: String
    val timestampFormatted: String
    val texts: List<IWeatherText>
}
