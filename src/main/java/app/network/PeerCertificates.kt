package app.network

import java.security.cert.X509Certificate

/**
 * Returns the peer certificates of the connection's handshake as X509 certificates.
 */
internal class PeerCertificates(
  val connection: Connection,
) : () -> List<X509Certificate> {

  /**
   * Throws if the connection has no handshake or a peer certificate is not X509.
   */
  override fun invoke(): List<X509Certificate> = connection.handshake!!.peerCertificates.map { it as X509Certificate }
}
