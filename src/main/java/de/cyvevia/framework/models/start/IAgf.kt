/*
 * Read-only view of one asset with a length and string-keyed parameters.
 */
package de.cyvevia.framework.models.start

interface IAgf {
    val assetId: String
    val length: Int
    val parameter: Map<String, String>
    val program: String
    val title: String
    val type: String
}
