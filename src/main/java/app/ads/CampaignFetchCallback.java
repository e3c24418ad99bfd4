/*
 * Multi-role callback whose payload and extra are cast to different types depending on which
 * interface method is called. The type field only steers apply: 5 appends an impression to the
 * stored impression list and writes it back, and any other value builds a campaign fetch request
 * and runs it as a blocking call with a 30-second deadline. The other methods ignore type.
 * onFileReady fills in a bitmap request and runs its onReady hook. execute looks up pending
 * transport entries. onPaidEvent reports app-open ad revenue. The invoke overloads pass their
 * arguments on to static methods. Each instance holds its three fields unchanged after
 * construction.
 */
package app.ads;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.omid.OmidHelper;
import com.applovin.exoplayer2.an;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import firebase.FirebaseProvider;
import campaigns.ApiClient;
import campaigns.ImpressionStore;
import campaigns.InstallationInfo;
import campaigns.ProviderInstallerHelper;
import campaigns.StateMap;
import campaigns.StoreUpdateAction;
import campaigns.StubHolder;
import device.ClientInfo;
import download.FileDownloader;
import functional.Consumer;
import futures.BaseFuture;
import futures.ResultFuture;
import guard.LockGuard;
import imaging.BitmapLoader;
import imaging.ImageData;
import logging.AppLog;
import marshalling.ProtoMarshallers;
import messages.MessageBuilder;
import checks.NullChecks;
import protos.AppInfo;
import protos.FetchRequest;
import protos.FetchResponse;
import protos.FetchService;
import protos.ImpressionItem;
import protos.ImpressionList;
import rpc.RpcCall;
import rpc.RpcChannel;
import rpc.RpcDeadline;
import rpc.RpcMethod;
import rpc.RpcOptions;
import stubs.CallHelpers;
import stubs.ServiceStub;
import app.tracking.AdTracker;
import transport.TransportTarget;
import upload.PayloadSender;

public final class CampaignFetchCallback implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.l.p_2.a_2, FileDownloader.Listener, LockGuard.ResultListener, Consumer {
    /**
     * Read only by apply. 5 selects the impression write, and every other value, such as the 7
     * that MultiTypeCallback passes, selects the campaign fetch.
     */
    public final int type;
    /**
     * Payload and extra carry no fixed type. Each method casts them to what it expects, so an
     * instance built for one role throws ClassCastException if used through another method.
     */
    public final Object payload;
    public final Object extra;

    public CampaignFetchCallback(Object payload, Object extra, int type) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

	@Override
    public final void onFileReady(File file) {
        // Payload is the request waiting for a file and extra the image data it belongs to. Both
        // are set on the request before onReady runs, so the runnable can read them.
        BitmapLoader.Request bitmapRequest = (BitmapLoader.Request) this.payload;
        ImageData campaignImageData = (ImageData) this.extra;
        NullChecks.checkParameter(bitmapRequest, "$slave");
        NullChecks.checkParameter(file, "file");
        bitmapRequest.imageData = campaignImageData;
        bitmapRequest.file = file;
        Runnable runnable = bitmapRequest.onReady;
        // A null onReady leaves the request filled in with nobody notified.
        if (runnable != null) {
            runnable.run();
        }
    }

	@Override
    public final Object apply(Object obj) {
            switch (this.type) {
                case 5:
                    // Payload is the store, extra the new impression, and the argument the
                    // impression list currently stored.
                    ImpressionStore impressionsStore = (ImpressionStore) this.payload;
                    ImpressionItem impressionOccurred = (ImpressionItem) this.extra;
                    ImpressionList clientKnowledge = (ImpressionList) obj;
                    Objects.requireNonNull(impressionsStore);
                    // A builder is seeded from the stored list and the new impression is appended.
                    // ensureMutable runs before every edit of the builder's message, here and in
                    // the fetch branch.
                    MessageBuilder.MessageBuilderImpl builder = ImpressionList.newBuilder(clientKnowledge);
                    builder.ensureMutable();
                    ImpressionList.addImpression((ImpressionList) builder.message, impressionOccurred);
                    ImpressionList updatedClientKnowledge = (ImpressionList) builder.build();
                    // The built list is written to storage, and StoreUpdateAction is chained after
                    // that write with the same list, so both see identical content.
                    return impressionsStore.storage.write(updatedClientKnowledge).andThen(new StoreUpdateAction(impressionsStore, updatedClientKnowledge, 2));
                default:
                    StateMap stateMap = (StateMap) this.payload;
                    ImpressionList impressions = (ImpressionList) this.extra;
                    // Payload is the state map holding the API client, extra the impressions to
                    // report, and the argument the installation whose id and auth token go into
                    // the request.
                    InstallationInfo installation = (InstallationInfo) obj;
                    ApiClient apiClient = stateMap.apiClient;
                    Objects.requireNonNull(apiClient);
                    OmidHelper.logInfo("Fetching campaigns from service.");
                    ProviderInstallerHelper installerHelper = apiClient.providerInstaller;
                    Objects.requireNonNull(installerHelper);
                    try {
                        // Updates the security provider if needed. Both Play services exceptions
                        // are printed and swallowed, so the fetch goes ahead either way.
                        ProviderInstaller.installIfNeeded(installerHelper.context);
                    } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e2) {
                        e2.printStackTrace();
                    }
                    StubHolder stubHolder = apiClient.stubProvider.get();
                    MessageBuilder.MessageBuilderImpl requestBuilder = FetchRequest.newBuilder();
                    FirebaseProvider firebaseApp = apiClient.app;
                    // checkNotDeleted runs before each read of the app's options, here and again
                    // before reading appId.
                    firebaseApp.checkNotDeleted();
                    String projectNumber = firebaseApp.options.projectNumber;
                    requestBuilder.ensureMutable();
                    FetchRequest.setProjectNumber((FetchRequest) requestBuilder.message, projectNumber);
                    List<ImpressionItem> impressionItems = impressions.getImpressions();
                    requestBuilder.ensureMutable();
                    FetchRequest.addAllImpressions((FetchRequest) requestBuilder.message, impressionItems);
                    MessageBuilder.MessageBuilderImpl createClientOsInfo = ClientInfo.newBuilder();
                    // The client info carries the SDK level as a string, the default locale, for
                    // example "en_US", and the default time zone id.
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    createClientOsInfo.ensureMutable();
                    ClientInfo.setSdkVersion((ClientInfo) createClientOsInfo.message, sdkVersion);
                    String language = Locale.getDefault().toString();
                    createClientOsInfo.ensureMutable();
                    ClientInfo.setLanguageCode((ClientInfo) createClientOsInfo.message, language);
                    String id = TimeZone.getDefault().getID();
                    createClientOsInfo.ensureMutable();
                    ClientInfo.setTimeZone((ClientInfo) createClientOsInfo.message, id);
                    // Stays null when the package lookup throws. In that case, or when the name is
                    // empty, no app version is set on the client info.
                    String versionName = null;
                    try {
                        versionName = apiClient.context.getPackageManager().getPackageInfo(apiClient.context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e3) {
                        OmidHelper.logErrorMessage(new StringBuilder("Error finding versionName : ")
                                .append(e3.getMessage()).toString());
                    }
                    if (!TextUtils.isEmpty(versionName)) {
                        createClientOsInfo.ensureMutable();
                        ClientInfo.setAppVersion((ClientInfo) createClientOsInfo.message, versionName);
                    }
                    ClientInfo clientInfo = (ClientInfo) createClientOsInfo.build();
                    requestBuilder.ensureMutable();
                    FetchRequest.setClientInfo((FetchRequest) requestBuilder.message, clientInfo);
                    MessageBuilder.MessageBuilderImpl createClientAppInfo = AppInfo.newBuilder();
                    FirebaseProvider app = apiClient.app;
                    app.checkNotDeleted();
                    String appId = app.options.appId;
                    createClientAppInfo.ensureMutable();
                    AppInfo.setAppId((AppInfo) createClientAppInfo.message, appId);
                    String installationId = installation.getInstallationId();
                    createClientAppInfo.ensureMutable();
                    AppInfo.setInstallationId((AppInfo) createClientAppInfo.message, installationId);
                    // The auth token value is read from the installation at request time, not
                    // cached here.
                    String authToken = installation.getAuthToken().getValue();
                    createClientAppInfo.ensureMutable();
                    AppInfo.setAuthToken((AppInfo) createClientAppInfo.message, authToken);
                    AppInfo appInfo = (AppInfo) createClientAppInfo.build();
                    requestBuilder.ensureMutable();
                    FetchRequest.setAppInfo((FetchRequest) requestBuilder.message, appInfo);
                    FetchRequest createCampaignsRequest = (FetchRequest) requestBuilder.build();
                    ServiceStub stub = stubHolder.stub;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    RpcChannel channel = stub.channel;
                    RpcOptions stubOptions = stub.callOptions;
                    Objects.requireNonNull(stubOptions);
                    Objects.requireNonNull(timeUnit, "units");
                    // 30000 ms becomes 30,000,000,000 ns. The deadline goes into new options built
                    // from the stub's options, and the stub's own callOptions field is not
                    // reassigned.
                    RpcDeadline deadlineAfter = new RpcDeadline(timeUnit.toNanos(30000L));
                    RpcOptions.Builder newCallOptionsBuilder = RpcOptions.builderFrom(stubOptions);
                    newCallOptionsBuilder.deadline = deadlineAfter;
                    RpcOptions callOptions = new RpcOptions(newCallOptionsBuilder);
                    AppLog.checkNotNull(channel, "channel");
                    RpcMethod<FetchRequest, FetchResponse> fetchMethod = FetchService.fetchMethod;
                    // Lazily creates the shared unary method descriptor. The second null check
                    // inside the class lock keeps two threads that both saw null from each
                    // creating and publishing one.
                    if (fetchMethod == null) {
                        synchronized (FetchService.class) {
                            fetchMethod = FetchService.fetchMethod;
                            if (fetchMethod == null) {
                                RpcMethod.Kind kind = RpcMethod.Kind.UNARY;
                                String generateFullMethodName = RpcMethod.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns");
                                FetchRequest emptyRequest = FetchRequest.getDefaultInstance();
                                // The marshallers are built from the default request and response
                                // instances, which serve as prototypes for encoding and parsing.
                                ProtoMarshallers.Marshaller requestMarshaller = new ProtoMarshallers.Marshaller<>(emptyRequest);
                                FetchResponse emptyResponse = FetchResponse.getDefaultInstance();
                                ProtoMarshallers.Marshaller responseMarshaller = new ProtoMarshallers.Marshaller<>(emptyResponse);
                                fetchMethod = new RpcMethod<>(kind, generateFullMethodName, requestMarshaller, responseMarshaller, true);
                                FetchService.fetchMethod = fetchMethod;
                            }
                        }
                    }
                    // The call is tagged BLOCKING and given this executor. Its callbacks queue
                    // here and only run when this thread drains them in the loop below.
                    CallHelpers.WaitingExecutor executor = new CallHelpers.WaitingExecutor();
                    RpcOptions.Builder blockingOptionsBuilder = RpcOptions.builderFrom(callOptions.withOption(CallHelpers.CALL_TYPE, CallHelpers.CallType.BLOCKING));
                    blockingOptionsBuilder.executor = executor;
                    RpcCall call = channel.newCall(fetchMethod, new RpcOptions(blockingOptionsBuilder));
                    boolean interrupted = false;
                    Object response;
                    try {
                        ResultFuture future = CallHelpers.startCall(call, createCampaignsRequest);
                        // Run the call's callbacks on this thread until the response is there
                        while (!((BaseFuture) future).isDone()) {
                            try {
                                // Blocks until queued callbacks exist, then runs them. Completing
                                // the future happens in one of these callbacks, which is why the
                                // loop must keep draining.
                                executor.waitAndDrain();
                            } catch (InterruptedException e4) {
                                interrupted = true;
                                // An interrupt cancels the call but keeps looping until the
                                // cancellation finishes the future. The interrupt is re-raised in
                                // finally, after the result is taken.
                                call.cancel("Thread interrupted", e4);
                            }
                        }
                        executor.shutdown();
                        // Read only after the loop ends, when the future is done, so this does not
                        // wait.
                        response = CallHelpers.getResult(future);
                    } catch (RuntimeException e5) {
                        // Any runtime exception or error cancels the call before it propagates, so
                        // no RPC is left running.
                        CallHelpers.cancelAndThrow(call, e5);
                        throw null;
                    } catch (Error e6) {
                        CallHelpers.cancelAndThrow(call, e6);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    FetchResponse campaignResponse = (FetchResponse) response;
                    // Keep an expiration between one minute and three days ahead, else expire in one day
                    long expiration = campaignResponse.getExpirationTime();
                    long now = apiClient.clock.now();
                    // The clock is read again for each bound. With now at 0, an expiration of
                    // 30,000 ms is below the 60,000 ms floor and gets replaced by 86,400,000 ms.
                    // An expiration of 3,600,000 ms passes both checks and the response is
                    // returned as received.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                        long expiration2 = campaignResponse.getExpirationTime();
                        long now2 = apiClient.clock.now();
                        if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + now2) {
                            return campaignResponse;
                        }
                    }
                    // Rebuilds the response with only the expiration changed, set to one day after
                    // a fresh clock read.
                    MessageBuilder.MessageBuilderImpl responseBuilder = (FetchResponse.Builder) campaignResponse.toBuilder();
                    long now3 = apiClient.clock.now();
                    long expirationTime = TimeUnit.DAYS.toMillis(1L) + now3;
                    responseBuilder.ensureMutable();
                    FetchResponse.setExpirationTime((FetchResponse) responseBuilder.message, expirationTime);
                    campaignResponse = (FetchResponse) responseBuilder.build();
                    return campaignResponse;
            }
    }

	@Override
    public final Object execute() {
        // Payload is the sender and extra the transport target. The pending entries its store
        // finds for that target become the guarded result.
        PayloadSender triggerFactory = (PayloadSender) this.payload;
        TransportTarget target = (TransportTarget) this.extra;
        return triggerFactory.store.findPending(target);
    }

	@Override
    public final void invoke(Object obj) {
        // Casts payload, the stored Exception and the argument to their fixed types and passes
        // them to a static method. No field of this object changes.
        com.applovin.exoplayer2.a.a_2.T((com.applovin.exoplayer2.a.b_2.a_2) this.payload, (Exception) this.extra,
                (com.applovin.exoplayer2.a.b_2) obj);
    }

	@Override
	public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 events) {
		// The same forwarding, here with the payload, the value in extra, the argument and the
		// events object.
		com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.payload, (an) this.extra, (com.applovin.exoplayer2.a.b_2) obj,
                events);
	}

	@Override
	public final void onPaidEvent(AdValue adValue) {
		// Payload is the medium-floor load callback, used only to reach the application context,
		// and extra is the app-open ad that produced the revenue.
		AppOpenMediumFloorLoadCallback loadCallback = (AppOpenMediumFloorLoadCallback) this.payload;
            AppOpenAd ad = (AppOpenAd) this.extra;
            // Reports the paid value with the ad unit id and the mediation adapter class name. The
            // trailing 5 is passed through as given.
            AdTracker.trackPaidEvent(loadCallback.appOpenManager.application.getApplicationContext(), adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), 5);
	}
}
