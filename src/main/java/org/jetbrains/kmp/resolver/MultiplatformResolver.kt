/*
 * Turns Maven coordinates into klib locations. Each group:artifact:version string becomes an
 * unresolved node with a repository-relative path. Resolving a node collects the URL of each
 * repository that holds the file and fails when none does.
 */
package org.jetbrains.kmp.resolver

import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.Serializable
import org.jetbrains.amper.dependency.resolution.MavenRepository

@Serializable
internal data class MultiplatformLibrary(val id: String, val klib: MultiplatformLibraryArtifact)

internal data class NodeWithUnresolvedArtifacts(val id: String, val klib: UnresolvedMultiplatformLibraryArtifact) {
  suspend fun resolve(repositories: List<MavenRepository>, artifactResolver: ArtifactUrlResolver): MultiplatformLibrary {
    val urls = artifactResolver.resolveUrls(repositories, klib)
    // An artifact that no repository holds throws IllegalArgumentException here.
    require(urls.isNotEmpty()) { "No repository holds ${klib.artifactPath}" }
    val artifact = MultiplatformLibraryArtifact(klib.sha256checksum, klib.groupId, klib.artifactId, klib.version, urls)
    return MultiplatformLibrary(id, artifact)
  }
}

internal class MultiplatformResolver(
  val repositories: List<MavenRepository>,
  val artifactResolver: ArtifactUrlResolver,
) {
  suspend fun resolveArtifacts(coordinates: List<String>): List<MultiplatformLibrary> {
    val nodes = coordinates.map { coordinate ->
      val (groupId, artifactId, version) = coordinate.split(":")
      // For example, "org.example:lib:1.0" gives "org/example/lib/1.0/lib-1.0.klib".
      val artifactPath = "${groupId.replace('.', '/')}/$artifactId/$version/$artifactId-$version.klib"
      // The checksum is left null when the node is built.
      val klib = UnresolvedMultiplatformLibraryArtifact(null, groupId, artifactId, version, artifactPath)
      NodeWithUnresolvedArtifacts(coordinate, klib)
    }
    return coroutineScope(ConcurrentNodeResolution(nodes, this))
  }
}
