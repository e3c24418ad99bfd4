package app.listeners;

import com.zenrarix.Intro.view.IntroView;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppHostnameVerifier
    implements HostnameVerifier {
  public static final AppHostnameVerifier INSTANCE =
      new AppHostnameVerifier();

  /**
   * The result always comes from the platform default verifier, so host checks match a plain
   * HttpsURLConnection. The COMPANION read does not affect it.
   */
  @Override
  public final boolean verify(String str,
      SSLSession sSLSession) {
    IntroView.Companion name2 = IntroView.COMPANION;

    return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
  }
}
