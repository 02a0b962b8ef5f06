package org.jetbrains.kmp.resolver

import org.jetbrains.amper.dependency.resolution.MavenRepository

internal fun List<String>.withRepositoryCredentials(
    credentialsByRepositoryUrl: Map<String, RepositoryCredentials>,
): List<MavenRepository> = map { repository ->
    val credentials = credentialsByRepositoryUrl[repository]
    MavenRepository(
        url = repository,
        userName = credentials?.username.orEmpty(),
        password = credentials?.password.orEmpty(),
    )
}
