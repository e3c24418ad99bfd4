/*
 * Receives the app-events-flushed broadcast, appends the flush outcome, client token and app id to
 * the ad manager's log, posts the log text to AdStateHolder.adStatus, and then unregisters the
 * manager's receiver. Before a broadcast arrives, callback must be set to a MessageCallback whose
 * first value is the AdRewardManager and whose second is the Application.
 */
package app.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.MessageCallback;
import app.ads3.AdStateHolder;

import com.devcraft.aiphotoeditor.R;
import com.facebook.appevents.FlushResult;

import ads.AdRewardManager;

import graph.auth.ExecutorHolder;

public final class FbEventsReceiver extends BroadcastReceiver {

  public interface Listener {}

  public Listener callback;

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // getAction must be non-null or equals throws; any other action is ignored.
    if (intent.getAction().equals("com.facebook.sdk.APP_EVENTS_FLUSHED")) {
      FlushResult result = (FlushResult) intent.getSerializableExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT");
      // The Listener is cast to MessageCallback, so any other implementation throws here, and a
      // null callback fails on the next line.
      final MessageCallback callback = (MessageCallback) this.callback;
      AdRewardManager manager = (AdRewardManager) callback.first;
      Application application = (Application) callback.second;
      if (result == FlushResult.SUCCESS) {
        manager.log.append(application.getString(R.string.init_fb_success)).append("\n\n");
      } else {
        manager.log.append(application.getString(R.string.init_fb_fail)).append("\n\n");
      }
      manager.log.append(application.getString(R.string.fb_ctoken)).append(ExecutorHolder.clientToken()).append("\n\n");
      manager.log.append(application.getString(R.string.fb_appid)).append(ExecutorHolder.appId()).append("\n\n");
      AdStateHolder.adStatus.postValue(String.valueOf(manager.log));
      LocalBroadcastManager.getInstance(application).unregisterReceiver(manager.receiver);
    }
  }
}
