/*
 * Holds group, artifact and version coordinates plus a path for one artifact; the checksum may be
 * null.
 */
package org.jetbrains.kmp.resolver

data class UnresolvedMultiplatformLibraryArtifact(
    val sha256checksum: String?,
    val groupId: String,
    val artifactId: String,
    val version: String,
    val artifactPath: String,
)
