// Stand-in for the client runtime: credentials and their providers.
package aws.sdk.kotlin.runtime.auth.credentials

class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null)

fun interface CredentialsProvider {
    suspend fun getCredentials(): Credentials
}

class EnvironmentCredentialsProvider : CredentialsProvider {
    override suspend fun getCredentials(): Credentials =
        Credentials(env("AWS_ACCESS_KEY_ID"), env("AWS_SECRET_ACCESS_KEY"), System.getenv("AWS_SESSION_TOKEN")?.ifEmpty { null })

    private fun env(name: String): String =
        System.getenv(name)?.ifEmpty { null } ?: throw IllegalStateException("environment variable $name is not set")
}

class StaticCredentialsProvider(private val credentials: Credentials) : CredentialsProvider {
    override suspend fun getCredentials(): Credentials = credentials
}
