/*
 * Serializable record of the requested coordinates and repositories, plus the MultiplatformLibrary
 * entries keyed by string.
 */
package org.jetbrains.kmp.resolver

import kotlinx.serialization.Serializable

@Serializable
internal data class BazelManifest(
    val askedCoordinates: List<String>,
    val askedRepositories: List<String>,
    val libraries: Map<String, MultiplatformLibrary>,
) {
    internal companion object
}
