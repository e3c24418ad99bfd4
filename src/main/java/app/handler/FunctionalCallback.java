/*
 * Bundles several unrelated callbacks into one class, choosing behavior by the int kind fixed at
 * construction; the shared constants ZERO to THIRTEEN are the instances handed out. apply works on
 * an events database: kind 8 runs the transport-context query, kind 9 maps cursor rows, kind 10
 * reads one long, and other kinds return Absent. e registers a listener or submits a flush task
 * depending on kind, and fromBundle picks a decoder by kind. parse, extract and accept ignore
 * kind: they build a BinaryImage from JSON, return the installer package, and drop a Throwable.
 */
package app.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.v_2;
import com.google.firebase.FirebaseCommonRegistrar;

import app.function.ThrowingConsumer;

import f5.EventStore;

import g3.FlushTask;
import g3.Tracker;

import graph.auth.ExecutorHolder;

import i5.PriorityMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n7.BinaryImage;

import n9.Downloader;

import o7.Crashlytics;

import pf.Consumer;

import uf.Absent;

import v4.Logger;
import v4.Priority;

import x3.ErrorReporter;

import x7.CrashlyticsCore;

import y4.AutoTransportContext;
import y4.TransportContext;

public final class FunctionalCallback
    implements ThrowingConsumer,
    com.applovin.exoplayer2.g_2.a_2,
    com.applovin.exoplayer2.e.l_2,
    com.facebook.internal.l_2.a_2,
    EventStore.Callback,
    Downloader.Callback,
    Crashlytics.JsonParser,
    Consumer {
  /**
   * Shared instances keyed by kind; for example, NINE is passed to EventStore.readAll by the kind
   * 8 branch so that its apply maps each cursor row.
   */
  public static final FunctionalCallback ONE = new FunctionalCallback(1);

  public static final FunctionalCallback TEN = new FunctionalCallback(10);

  public static final FunctionalCallback ZERO = new FunctionalCallback(0);
  public static final FunctionalCallback TWO = new FunctionalCallback(2);
  public static final FunctionalCallback THREE = new FunctionalCallback(3);
  public static final FunctionalCallback FOUR = new FunctionalCallback(4);
  public static final FunctionalCallback FIVE = new FunctionalCallback(5);
  public static final FunctionalCallback SIX = new FunctionalCallback(6);
  public static final FunctionalCallback SEVEN = new FunctionalCallback(7);
  public static final FunctionalCallback EIGHT = new FunctionalCallback(8);
  public static final FunctionalCallback NINE = new FunctionalCallback(9);
  public static final FunctionalCallback ELEVEN = new FunctionalCallback(11);
  public static final FunctionalCallback TWELVE = new FunctionalCallback(12);
  public static final FunctionalCallback THIRTEEN = new FunctionalCallback(13);
  /**
   * Selects the branch in apply, e and fromBundle; values with no matching case fall to each
   * method's default.
   */
  public final int kind;

  public FunctionalCallback(int kind)
  {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    // accept only casts the input and reads a static field, so the Throwable is dropped; a
    // non-null non-Throwable argument throws ClassCastException.
    Throwable throwable = (Throwable) obj;
    int i = HomeLandingFragment.ZERO;
  }

  @Override
  public final Object apply(Object obj) {
    int kind = this.kind;
    switch (kind) {
      case 8:
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Logger logger = EventStore.logger;
        // The join keeps only contexts that have at least one event row; distinct removes the
        // repeats a context would otherwise produce once per event.
        String join = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        // readAll is given NINE, so the cursor is turned into a list by the kind 9 branch below.
        return (List)
                EventStore.readAll(
                        database.rawQuery(join, new String[0]), NINE);
      case 9:
        Cursor cursor = (Cursor) obj;
        Logger logger2 = EventStore.logger;
        ArrayList arrayList = new ArrayList();
        // Columns follow the select order: 1 is backend_name, 2 priority, 3 extras; column 0, the
        // _id, is not read.
        while (cursor.moveToNext()) {
          TransportContext.Builder builder = TransportContext.builder();
          builder.setBackendName(cursor.getString(1));
          Priority priority = PriorityMapper.toPriority(cursor.getInt(2));
          AutoTransportContext.Builder builder2 = (AutoTransportContext.Builder) builder;
          builder2.priority = priority;
          String string = cursor.getString(3);
          // extras is stored as Base64 text: null stays null, otherwise Base64.decode with flags
          // 0, the default, returns the raw bytes.
          builder2.extras = string == null ? null : Base64.decode(string, 0);
          arrayList.add(builder2.build());
        }
        return arrayList;
      case 10:
        Cursor cursor2 = (Cursor) obj;
        Logger logger3 = EventStore.logger;
        // Only the first row's column 0 is read; an empty cursor yields null rather than 0.
        if (cursor2.moveToNext()) {
          return Long.valueOf(cursor2.getLong(0));
        }
        return null;
      default:
        Throwable throwable = (Throwable) obj;
        // Every other kind casts its input to Throwable, so other non-null types throw, then
        // ignores it and returns Absent.INSTANCE.
        return Absent.INSTANCE;
    }
  }

  @Override
  public final Object parse(JsonReader jsonReader) throws IOException {
    CrashlyticsCore core = Crashlytics.core;
    BinaryImage.Builder builder = new BinaryImage.Builder();
    // Reads one JSON object whose fields may come in any order; unknown names are skipped with
    // skipValue so the reader stays aligned on the next name.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String nextName = jsonReader.nextName();
      Objects.requireNonNull(nextName);
      switch (nextName) {
        case "libraryName":
          String nextString = jsonReader.nextString();
          // A null value makes requireNonNull throw with the field named in the message; a missing
          // key just leaves that builder field unset.
          Objects.requireNonNull(nextString, "Null libraryName");
          builder.libraryName = nextString;
          break;
        case "arch":
          String nextString2 = jsonReader.nextString();
          Objects.requireNonNull(nextString2, "Null arch");
          builder.arch = nextString2;
          break;
        case "buildId":
          String nextString3 = jsonReader.nextString();
          Objects.requireNonNull(nextString3, "Null buildId");
          builder.buildId = nextString3;
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    // endObject consumes the closing brace so the reader is positioned after this object when
    // build runs.
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.i.e_2.b();
  }

  @Override
  public final String extract(Object obj) {
    Context context = (Context) obj;
    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    // When the package manager reports no installer, an empty string is returned; otherwise the
    // name goes through FirebaseCommonRegistrar.a.
    return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
  }

  @Override
  public final void e(boolean enabled) {
    ExecutorHolder holder;
    switch (kind) {
      case 6:
        holder = ExecutorHolder.instance;
        // Kind 6 registers a listener only when enabled and ErrorReporter has not disabled that
        // class; any failure is reported against that class instead of propagating.
        if (enabled && !ErrorReporter.isDisabled(com.facebook.appevents.m_2.class)) {
          try {
            com.facebook.internal.p_2 registry = com.facebook.internal.p_2.a_5;
            com.facebook.appevents.l_2 listener = new com.facebook.appevents.l_2();
            com.facebook.internal.p_2.e.add(listener);
            com.facebook.internal.p_2.c();
          } catch (Throwable th) {
            ErrorReporter.report(th, com.facebook.appevents.m_2.class);
          }
        }
        break;
      default:
        // Every other kind, when enabled and Tracker is not disabled, submits FlushTask.TASK to
        // the shared executor; an Exception from the submission is swallowed, and any other
        // Throwable is reported against Tracker.
        if (enabled) {
          Tracker tracker = Tracker.instance;
          if (!ErrorReporter.isDisabled(Tracker.class)) {
            try {
              try {
                holder = ExecutorHolder.instance;
                ExecutorHolder.getExecutor().execute(FlushTask.TASK);
              } catch (Exception e) {
                holder = ExecutorHolder.instance;
                holder = ExecutorHolder.instance;
              }
            } catch (Throwable th2) {
              ErrorReporter.report(th2, Tracker.class);
            }
          }
        }
        break;
    }
  }

  @Override
  public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    // Kinds 1, 2 and 4 have their own decoders; every other kind, 0 included, uses v_2.b.
    switch (this.kind) {
      case 1:
        return new ak(bundle);
      case 2:
        return com.applovin.exoplayer2.b.d.b(bundle);
      case 4:
        return com.applovin.exoplayer2.m.b_2.b(bundle);
      default:
        return v_2.b(bundle);
    }
  }
}
