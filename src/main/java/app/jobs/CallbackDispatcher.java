/*
 * One class implements many single-method callback interfaces, so an instance can be handed to
 * Sentry, camera, datatransport or location code. Each method casts target and argument
 * to the types it expects. Only execute, run and attachCompleter switch on kind;
 * the others ignore it. The objects given to the constructor must therefore match the method that
 * gets called, or the casts throw ClassCastException.
 */
package app.jobs;

import android.content.Context;
import android.content.IntentSender;
import android.os.SystemClock;

import androidx.camera.core.CameraX;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.lyokone.location.FlutterLocation;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.Baggage;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.cache.AndroidEnvelopeCache;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.util.HintUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.GestureTransactionCallback;

public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, HintUtils.SentryConsumer, ScopeCallback, Scope.IWithTransaction, Sentry.OptionsConfiguration, Scope.IWithPropagationContext, OnFailureListener, Config.OptionMatcher, CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    /**
     * Second object, cast per method, such as a SurfaceRequest, an event iterable, a HashMap, a
     * DynamicRange or a Context.
     */
    public final Object argument;
    /**
     * First object, cast per method; it is the component the callback acts on, such as an
     * Uploader, a surface processor or a CameraX instance.
     */
    public final Object target;
    // Selects which callback behaviour this instance carries out.
    public final int kind;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void a(SurfaceRequest.TransformationInfo info) {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.target;
        SurfaceRequest request = (SurfaceRequest) this.argument;
        // 10-bit HDR input with a camera transform is sampled as YUV.
        GLUtils.InputFormat format = request.getDynamicRange().is10BitHdr() && info.hasCameraTransform()
                ? GLUtils.InputFormat.YUV : GLUtils.InputFormat.DEFAULT;
        // Any other case uses DEFAULT, for example 10-bit HDR input when hasCameraTransform is
        // false. The format is set on processor.a on every transformation update.
        processor.a.setInputFormat(format);
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object hint) {
        // Forwards the cache, the options and the hint cast to AnrV2Hint to
        // AndroidEnvelopeCache.e; a hint of any other type fails the cast.
        AndroidEnvelopeCache.e((AndroidEnvelopeCache) this.target, (SentryAndroidOptions) this.argument, (AnrV2Integration.AnrV2Hint) hint);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.kind) {
            // Kind 0 marks every event in the iterable as successfully sent in uploader.c.
            case 0:
                ((Uploader) this.target).c.recordSuccess((Iterable) this.argument);
                return null;
            default:
                Uploader uploader = (Uploader) this.target;
                // Any other kind reads a HashMap from String key to Integer count and records each
                // entry as dropped with reason INVALID_PAYLOD. For example, "src" mapped to 3
                // records 3 for "src". A null count throws when intValue is called on it.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    uploader.i.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // io.sentry.Sentry.OptionsConfiguration
    public void configure(SentryOptions sentryOptions) {
        // Delegates to SentryFlutterPlugin.d, with the options cast to SentryAndroidOptions.
        SentryFlutterPlugin.d((SentryFlutterPlugin) this.target, (Map) this.argument, (SentryAndroidOptions) sentryOptions);
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        switch (this.kind) {
            case 3:
                SentryGestureListener listener = (SentryGestureListener) this.target;
                ITransaction transaction = (ITransaction) this.argument;
                // Kind 3 passes the scope's transaction to a GestureTransactionCallback that holds
                // the listener, the scope and this transaction.
                iScope.withTransaction(new GestureTransactionCallback(listener, iScope, transaction));
                return;
            default:
                // Any other kind passes the String in target, the MethodChannel result and the
                // scope to SentryFlutterPlugin.a.
                SentryFlutterPlugin.a((String) this.target, (MethodChannel.Result) this.argument, iScope);
                return;
        }
    }

    public CallbackDispatcher(DefaultSurfaceProcessor processor, DynamicRange range) {
        // Kind 12 selects the DefaultSurfaceProcessor branch of attachCompleter.
        this.kind = 12;
        this.target = processor;
        this.argument = range;
    }

    public CallbackDispatcher(DualSurfaceProcessor processor, DynamicRange range) {
        // Kind 15 has no case of its own in attachCompleter, so it reaches the default branch,
        // which treats target as a DualSurfaceProcessor.
        this.kind = 15;
        this.target = processor;
        this.argument = range;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        FlutterLocation location = (FlutterLocation) this.target;
        MethodChannel.Result result = (MethodChannel.Result) this.argument;
        // Only ResolvableApiException is inspected; any other exception reports
        // SERVICE_STATUS_ERROR with an unexpected-type message.
        if (exc instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) exc;
            int statusCode = resolvable.getStatusCode();
            // Status 8502 reports SERVICE_STATUS_DISABLED. Status 6 instead starts the exception's
            // resolution on the plugin's activity with request code 4097.
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    result.error("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null);
                }
            } else {
                try {
                    resolvable.startResolutionForResult(location.activity, 4097);
                } catch (IntentSender.SendIntentException e) {
                    result.error("SERVICE_STATUS_ERROR", "Could not resolve location request", null);
                }
            }
            return;
        }
        result.error("SERVICE_STATUS_ERROR", "Unexpected error type received", null);
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(PropagationContext propagationContext) {
        SentryOptions options = (SentryOptions) this.target;
        IScope scope = (IScope) this.argument;
        Baggage baggage = propagationContext.getBaggage();
        // A context with no baggage gets a new one built with the options' logger, attached to the
        // context before it is filled.
        if (baggage == null) {
            baggage = new Baggage(options.getLogger());
            propagationContext.setBaggage(baggage);
        }
        // Baggage that is not mutable is left as it is; mutable baggage is filled from the scope
        // and options and then frozen.
        if (baggage.isMutable()) {
            baggage.setValuesFromScope(scope, options);
            baggage.freeze();
        }
    }

    @Override // io.sentry.Scope.IWithTransaction
    public void accept(ITransaction iTransaction) {
        SentryGestureListener listener = (SentryGestureListener) this.target;
        IScope scope = (IScope) this.argument;
        // The comparison is by reference: the scope's transaction is cleared only when it is the
        // very object held in listener.e, and any other transaction is kept.
        if (iTransaction == listener.e) {
            scope.clearTransaction();
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch starts work that will complete the completer later, and returns a string
        // that serves as a debug tag for the future.
        switch (this.kind) {
            case 10: {
                CameraX cameraX = (CameraX) this.target;
                Context context = (Context) this.argument;
                Executor executor = cameraX.d;
                // The start time is taken before the task is posted, so any time spent waiting in
                // cameraX.d is included in what b_2 receives.
                long startTime = SystemClock.elapsedRealtime();
                executor.execute(new androidx.camera.core.b_2(1, startTime, context, cameraX, completer, executor));
                return "CameraX initInternal";
            }
            case 11: {
                SurfaceRequest request = (SurfaceRequest) this.target;
                AtomicReference reference = (AtomicReference) this.argument;
                // The completer is only stored here; whoever reads the AtomicReference completes
                // the future later. The tag includes the request's hashCode.
                reference.set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 12: {
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.target;
                DynamicRange range = (DynamicRange) this.argument;
                // The JobActionRunnable(1) passed along does nothing when run.
                processor.b(new io.flutter.plugins.firebase.core.c(processor, range, completer), new JobActionRunnable(1));
                return "Init GlRenderer";
            }
            // The default label sits before case 14, but switch matching does not depend on order,
            // so kind 14 still reaches its own case. The default handles 15 and every other kind
            // except 10, 11, 12 and 14.
            default: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                DynamicRange range = (DynamicRange) this.argument;
                processor.b(new io.flutter.plugins.firebase.core.c(processor, range, completer), new JobActionRunnable(1));
                return "Init GlRenderer";
            }
            case 14: {
                InternalImageProcessor processor = (InternalImageProcessor) this.target;
                ImageProcessor.Request request = (ImageProcessor.Request) this.argument;
                // Processing runs on the executor processor.a, with the completer handed into the
                // task; the tag carries the request's hashCode.
                processor.a.execute(new io.flutter.plugins.firebase.core.c(processor, request, completer, 8));
                return "InternalImageProcessor#process " + request.hashCode();
            }
        }
    }
}
