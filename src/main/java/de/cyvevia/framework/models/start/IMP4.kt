/*
 * Read-only media entry with a URL, frame size and bitrates, every value a string.
 */
package de.cyvevia.framework.models.start

interface IMP4 {
    val aspectRatio: String
    val bitrateAudio: String
    val bitrateVideo: String
    val frameHeight: String
    val frameWidth: String
    val url: String
}
