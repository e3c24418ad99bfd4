/*
 * Packs several small deferred actions into one Runnable. The constructor stores an owner, a
 * payload and an integer kind, and run() casts owner and payload to the types that kind expects.
 * Kinds 0 to 6 each have their own branch, and any other value computes an AdResultProvider result
 * into a TaskCompletionSource. Callers must pair each kind with matching object types, or the
 * casts throw ClassCastException.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zenrarix.Intro.view.IntroView;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.callbacks.EnhanceUploadThread;
import app.crash.ErrorReporter;
import app.indexing.FileIndexer;
import app.results.AdResultProvider;
import app.tasks.TaskRunner;
import app.views.SearchBarView;

import java.util.Timer;
import java.util.TimerTask;

public final class SwitchRunnable implements Runnable {
   public final Object owner;
   public final Object payload;
   public final int kind;

   public SwitchRunnable(Object owner, Object payload, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         SplashAdManager manager = (SplashAdManager)this.owner;
         Activity activity = (Activity)this.payload;
         // A null or destroyed activity makes this run do nothing.
         if (activity != null && !activity.isDestroyed()) {
            manager.interstitialAd.showAd();
         }
         break;
      }
      case 1: {
         IntroView introView = (IntroView)this.owner;
         Exception exception = (Exception)this.payload;
         introView.listener.onFailure(introView.uploadingDialog, exception);
         break;
      }
      case 2: {
         EnhanceUploadThread thread = (EnhanceUploadThread)this.owner;
         Exception exception = (Exception)this.payload;
         MainAibiActivity.showDetectError(thread.activity, exception.getMessage());
         break;
      }
      case 3:
         // Forwards owner and payload unchanged to a static method on the owner's class.
         com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2)this.owner, (com.applovin.exoplayer2.c.e_2)this.payload);
         break;
      case 4: {
         View view = (View)this.owner;
         SearchBarView searchBar = (SearchBarView)this.payload;
         // Skipped entirely while ErrorReporter flags SearchBarView as crashing; otherwise any
         // throwable goes to ErrorReporter instead of escaping.
         if (!ErrorReporter.isCrashing(SearchBarView.class)) {
            try {
               if (view instanceof EditText) {
                  searchBar.handleEditText(view);
               }
            } catch (Throwable t) {
               ErrorReporter.handleThrowable(t, SearchBarView.class);
            }
         }
         break;
      }
      case 5: {
         FileIndexer indexer = (FileIndexer)this.owner;
         TimerTask indexingTask = (TimerTask)this.payload;
         if (!ErrorReporter.isCrashing(FileIndexer.class)) {
            try {
               try {
                  // replace any running timer with a fresh one that runs the task every second
                  Timer oldTimer = indexer.timer;
                  if (oldTimer != null) {
                     oldTimer.cancel();
                  }
                  // Cleared before the new timer starts, so its first run at delay 0 starts with
                  // no earlier result.
                  indexer.lastIndexResult = null;
                  Timer timer = new Timer();
                  // A TimerTask can be scheduled only once, so passing an already scheduled task
                  // throws IllegalStateException, which the catch below logs.
                  timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                  indexer.timer = timer;
               } catch (Exception e) {
                  Log.e(FileIndexer.TAG, "Error scheduling indexing job", e);
               }
            } catch (Throwable t) {
               ErrorReporter.handleThrowable(t, FileIndexer.class);
            }
         }
         break;
      }
      case 6: {
         Runnable runnable = (Runnable)this.owner;
         TaskRunner.Listener listener = (TaskRunner.Listener)this.payload;
         // Exceptions go to the listener, which must be a TaskRunner.DefaultListener for the cast
         // to work; Errors still propagate.
         try {
            runnable.run();
         } catch (Exception e) {
            ((TaskRunner.DefaultListener)listener).onError(e);
         }
         break;
      }
      default: {
         // Any kind outside 0 to 6, negatives included, lands here; a failure in compute becomes
         // the task's exception instead of its result.
         AdResultProvider provider = (AdResultProvider)this.owner;
         TaskCompletionSource source = (TaskCompletionSource)this.payload;
         try {
            source.setResult(provider.compute());
         } catch (Exception e) {
            source.setException(e);
         }
      }
      }

   }
}
