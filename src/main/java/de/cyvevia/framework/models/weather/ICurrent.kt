/*
 * Current station reading; condition may be null, and temperature is a string.
 */
package de.cyvevia.framework.models.weather

interface ICurrent {
    val condition: ICondition?
    val station: String
    val temperature: String
}
