/*
 * Serializable record of one artifact's coordinates, its optional SHA-256 checksum and its
 * download URLs.
 */
package org.jetbrains.kmp.resolver

import kotlinx.serialization.Serializable

@Serializable
internal data class MultiplatformLibraryArtifact(
  val sha256checksum: String?,
  val groupId: String,
  val artifactId: String,
  val version: String,
  val urls: List<String>,
)
