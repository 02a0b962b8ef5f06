/*
 * Loads repository credentials from a JSON array into a map keyed by repository URL; fromFile
 * opens the path and hands the stream to fromStream, which decodes it and closes it afterwards.
 */
package org.jetbrains.kmp.resolver

import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class RepositoryCredentials(
    val repositoryUrl: String,
    val username: String,
    val password: String
) {
    companion object {
        /**
         * Extra JSON fields are ignored, but a missing URL, username or password still fails
         * decoding because none has a default.
         */
        private val json = Json { ignoreUnknownKeys = true }

        // Reads a JSON list of credentials and indexes it by repository URL.
        fun fromStream(inputStream: InputStream): Map<String, RepositoryCredentials> {
            return inputStream.use {
                // When two entries share a repositoryUrl, the later entry wins.
                json.decodeFromStream(ListSerializer(serializer()), it).associateBy { it.repositoryUrl }
            }
        }

        fun fromFile(path: Path): Map<String, RepositoryCredentials> {
            return fromStream(Files.newInputStream(path))
        }
    }
}
