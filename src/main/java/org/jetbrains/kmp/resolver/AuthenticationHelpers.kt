/*
 * Builds one MavenRepository per repository URL, attaching credentials found by exact URL match in
 * the given map.
 */
package org.jetbrains.kmp.resolver

import org.jetbrains.amper.dependency.resolution.MavenRepository

internal fun List<String>.withRepositoryCredentials(
    credentialsByRepositoryUrl: Map<String, RepositoryCredentials>,
): List<MavenRepository> = map { repositoryUrl ->
    val credentials = credentialsByRepositoryUrl[repositoryUrl]
    MavenRepository(
        url = repositoryUrl,
        userName = credentials?.username.orEmpty(),
        password = credentials?.password.orEmpty(),
    )
}
