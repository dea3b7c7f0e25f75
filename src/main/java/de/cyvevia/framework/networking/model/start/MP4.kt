/*
 * Immutable data-class implementation of IMP4; equality and copy cover all six string properties,
 * in interface order.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IMP4

data class MP4(override val aspectRatio: String,
               override val bitrateAudio: String,
               override val bitrateVideo: String,
               override val frameHeight: String,
               override val frameWidth: String,
               override val url: String) : IMP4
