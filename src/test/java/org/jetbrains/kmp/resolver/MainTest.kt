/*
 * Runs main end to end against a local HTTP server that serves two repositories: an open one and a
 * closed one that answers only requests carrying a fixed Basic Authorization header. It then
 * checks the written manifest.
 */
package org.jetbrains.kmp.resolver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFailsWith

class MainTest {
  @Test
  fun writesTheRepositoriesThatHoldEachKlib() {
    // Port 0 lets the system pick a free port, which is read back through server.address.
    val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    server.createContext("/") {
      val path = it.requestURI.path
      val authorized = it.requestHeaders.getFirst("Authorization") == "Basic dXNlcjpzZWNyZXQ="
      val held = path == "/open/g/a/1/a-1.klib" || path.startsWith("/closed/") && authorized
      it.sendResponseHeaders(if (held) 200 else 404, -1)
      it.close()
    }
    server.start()
    val open = "http://localhost:${server.address.port}/open"
    // The closed base ends in a slash, so the expected URLs append paths without one and rely on
    // the resolver trimming it.
    val closed = open.replace("open", "closed/")
    val credentials = File.createTempFile("credentials", ".json")
    credentials.writeText("""[{"repositoryUrl":"$closed","username":"user","password":"secret"}]""")
    val output = File.createTempFile("manifest", ".json")
    val repositories = arrayOf("--repository", open, "--repository", closed, "--output", output.path)
    main(arrayOf("--coordinate", "g:a:1", "--coordinate", "g:b:1", "--repository-credentials", credentials.path) + repositories)
    assertContains(output.readText(), """"urls":["$open/g/a/1/a-1.klib","${closed}g/a/1/a-1.klib"]""")
    assertContains(output.readText(), """"urls":["${closed}g/b/1/b-1.klib"]""")
    // g:c:1 is held by neither repository and no credentials are passed, so resolution must fail.
    assertFailsWith<IllegalArgumentException> { main(arrayOf("--coordinate", "g:c:1") + repositories) }
    server.stop(0)
  }
}
