// Stand-in for Amper's dependency resolution library: the two types this program uses.
package org.jetbrains.amper.dependency.resolution

data class MavenRepository(val url: String, val userName: String, val password: String)

class MavenDependencyNode
