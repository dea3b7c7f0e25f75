/*
 * Weather condition given as an icon string plus a text.
 */
package de.cyvevia.framework.models.weather

interface ICondition {
    val icon: String
    val text: String
}
