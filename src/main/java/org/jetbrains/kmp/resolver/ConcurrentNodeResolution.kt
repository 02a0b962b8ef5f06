package org.jetbrains.kmp.resolver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Resolves every node of [nodesWithUnresolvedArtifacts] concurrently against
 * [MultiplatformResolver.repositories] and returns the resulting [MultiplatformLibrary] list.
 */
internal class ConcurrentNodeResolution(
  private val nodesWithUnresolvedArtifacts: List<NodeWithUnresolvedArtifacts>,
  private val resolver: MultiplatformResolver,
) : suspend (CoroutineScope) -> List<MultiplatformLibrary> {
  /**
   * One async runs per node, and results keep input order. A failing node, such as one no
   * repository holds, fails the whole scope.
   */
  override suspend fun invoke(scope: CoroutineScope): List<MultiplatformLibrary> = nodesWithUnresolvedArtifacts.map {
    scope.async { it.resolve(resolver.repositories, resolver.artifactResolver) }
  }.awaitAll()
}
