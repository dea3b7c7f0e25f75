/*
 * Immutable data-class implementation of IAgf; here parameter comes before length, unlike the
 * interface, so positional calls must follow this order.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IAgf

data class Agf(override val assetId: String,
               override val parameter: Map<String, String>,
               override val length: Int,
               override val program: String,
               override val title: String,
               override val type: String) : IAgf
