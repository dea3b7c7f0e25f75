/*
 * One paragraph of weather text under its own subheadline.
 */
package de.cyvevia.framework.models.weather

interface IWeatherText {
    val subHeadline: String
    val text: String
}
