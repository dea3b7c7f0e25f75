/*
 * Immutable data-class implementation of IX9; two instances are equal when both big and small
 * match.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IX9

data class X9(override val big: String, override val small: String) : IX9
