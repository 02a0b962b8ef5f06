/*
 * Finds which Maven repositories hold a given klib. resolveUrls starts one async check per
 * repository inside a coroutine scope and keeps only the non-null URLs. artifactExistsAt sends a
 * HEAD request to one repository and adds Basic authentication when a user name is set.
 */
package org.jetbrains.kmp.resolver

import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.jetbrains.amper.dependency.resolution.MavenRepository

internal data class ArtifactFile(val url: String)

internal class ArtifactUrlResolver {
  suspend fun resolveUrls(
    repositories: List<MavenRepository>,
    artifact: UnresolvedMultiplatformLibraryArtifact,
  ): List<String> = coroutineScope {
    // awaitAll returns results in input order, so the URL list follows the order of the
    // repositories given.
    repositories.map { repository ->
      async(block = RepositoryArtifactCheck(this@ArtifactUrlResolver, repository, artifact))
    }.awaitAll().mapNotNull { it?.url }
  }

  fun artifactExistsAt(repository: MavenRepository, artifactPath: String): ArtifactFile? {
    // Trimming trailing slashes means "…/repo/" and "…/repo" both put exactly one slash before the
    // path.
    val url = "${repository.url.trimEnd('/')}/$artifactPath"
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "HEAD"
    if (repository.userName.isNotEmpty()) {
      val token = "${repository.userName}:${repository.password}".toByteArray()
      connection.setRequestProperty("Authorization", "Basic ${Base64.getEncoder().encodeToString(token)}")
    }
    // Only a 2xx status counts as present; any other status, such as 404 or 401, gives null.
    return if (connection.responseCode in 200..299) ArtifactFile(url) else null
  }
}
