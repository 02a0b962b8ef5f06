/*
 * Private holder for dependency nodes grouped by string key, skipped keys and an error flag.
 */
package org.jetbrains.kmp.resolver

import org.jetbrains.amper.dependency.resolution.MavenDependencyNode

private data class CollectionResult(
    val nodes: Map<String, List<MavenDependencyNode>>,
    val skipped: Set<String>,
    val errored: Boolean,
)
