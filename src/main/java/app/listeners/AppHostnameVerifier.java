package app.listeners;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppHostnameVerifier
    implements HostnameVerifier {
  public static final AppHostnameVerifier INSTANCE =
      new AppHostnameVerifier();

  /**
   * The result always comes from the platform default verifier, so host checks match a plain
   * HttpsURLConnection.
   */
  @Override
  public final boolean verify(String hostname,
      SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
