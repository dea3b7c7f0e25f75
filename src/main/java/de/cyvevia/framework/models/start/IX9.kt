/*
 * Read-only pair of string values, one named big, one small.
 */
package de.cyvevia.framework.models.start

interface IX9 {
    val big: String
    val small: String
}
