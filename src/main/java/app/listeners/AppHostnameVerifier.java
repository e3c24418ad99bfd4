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
   * HttpsURLConnection. The LISTENER read does not affect it.
   */
  @Override
  public final boolean verify(String str,
      SSLSession sSLSession) {
    IntroView.ProximityDialogListener name2 = IntroView.LISTENER;

    return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
  }
}
