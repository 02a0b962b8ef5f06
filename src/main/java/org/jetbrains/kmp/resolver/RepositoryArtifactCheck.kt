/*
 * Packages one artifact lookup in one repository as a suspending function value that takes a
 * CoroutineScope.
 */
package org.jetbrains.kmp.resolver

import kotlinx.coroutines.CoroutineScope
import org.jetbrains.amper.dependency.resolution.MavenRepository

// Checks whether the artifact is present in a single repository.
internal class RepositoryArtifactCheck(
    private val artifactUrlResolver: ArtifactUrlResolver,
    private val repository: MavenRepository,
    private val artifact: UnresolvedMultiplatformLibraryArtifact,
) : suspend (CoroutineScope) -> ArtifactFile? {
    /**
     * The result comes from artifactExistsAt, called with this repository and the artifact's path.
     */
    override suspend fun invoke(scope: CoroutineScope): ArtifactFile? =
        artifactUrlResolver.artifactExistsAt(repository, artifact.artifactPath)
}
