package graph.auth

/**
 * The type of HTTP method.
 */
enum class HttpMethod {
    GET, POST, DELETE
}
