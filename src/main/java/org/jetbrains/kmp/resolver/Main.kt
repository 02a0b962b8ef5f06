/*
 * Command-line entry point. It reads coordinates, repositories and an optional credentials file,
 * resolves the klib URLs for each coordinate, and writes them as a JSON manifest to the --output
 * path.
 */
package org.jetbrains.kmp.resolver

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

fun main(args: Array<String>) = runBlocking(Dispatchers.IO) {
  // Arguments are read as flag-value pairs and grouped by flag, so a repeated flag such as
  // --coordinate collects all its values in order.
  val options = args.toList().chunked(2).groupBy({ it[0] }, { it[1] })
  val coordinates = options["--coordinate"].orEmpty()
  val repositories = options["--repository"].orEmpty()
  val credentials = options["--repository-credentials"]?.let { RepositoryCredentials.fromFile(File(it.single()).toPath()) }
  val resolver = MultiplatformResolver(repositories.withRepositoryCredentials(credentials.orEmpty()), ArtifactUrlResolver())
  val libraries = resolver.resolveArtifacts(coordinates).associateBy { it.id }
  val manifest = Json.encodeToString(BazelManifest.serializer(), BazelManifest(coordinates, repositories, libraries))
  File(options.getValue("--output").single()).writeText(manifest)
}
