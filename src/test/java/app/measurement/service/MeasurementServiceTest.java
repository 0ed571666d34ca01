/*
 * Robolectric tests for the measurement service code. Calls made through MeasurementServiceProxy
 * must reach the MeasurementServiceStandIn object it wraps, where each test reads the recorded
 * per-app state. Other tests drive the lifecycle observer, the conditional property task, the
 * cached preference value, the event listener adapter and several small task classes, and check
 * the state each one leaves. JUnit builds a new instance for every test, so the fields give each
 * test a fresh host, standIn and proxy.
 */
package app.measurement.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.rd_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.MeasurementServiceStandIn;
import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    final ServiceHost host = new ServiceHost(RuntimeEnvironment.getApplication());
    final MeasurementServiceStandIn standIn = new MeasurementServiceStandIn();
    /**
     * Every call on proxy lands in standIn, whose apps map and otherEvents list the assertions
     * read.
     */
    final MeasurementServiceProxy proxy = new MeasurementServiceProxy(standIn);
    final zzp app = new zzp("com.norvano.onlinegames");

    /**
     * Runs work on a new thread and waits for it, then rethrows whatever it threw, so an exception
     * or failed assertion inside the worker fails the calling test.
     */
    static void onWorkerThread(Runnable work) throws Exception {
        // A one-element array holds the failure because the lambda can only capture effectively
        // final locals.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join() also makes the worker's write to failure visible to this thread.
        worker.join();
        if (failure[0] instanceof Exception) throw (Exception) failure[0];
        if (failure[0] != null) throw (Error) failure[0];
    }

    /**
     * Collects the field a of each item. zzkg items are read directly and anything else is cast to
     * zzaa, so a list holding another type, or a null, fails here.
     */
    static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof zzkg ? ((zzkg) item).a : ((zzaa) item).a);
        }
        return names;
    }

    @Test
    public void sendingCallsReachTheServiceWithTheirArguments() throws Exception {
        proxy.registerApp(app);
        proxy.logEvent(new zzas("level_start"), app);
        proxy.setUserProperty(new zzkg("favourite_game"), app);
        proxy.setConditionalUserProperty(new zzaa("bonus"), app);
        Bundle parameters = new Bundle();
        parameters.putString("screen", "slider");
        proxy.setDefaultEventParameters(parameters, app);
        proxy.recordEvent(1234L, "tap", "app", "com.norvano.onlinegames");
        proxy.performUpload(app);

        // Everything sent for the app is kept in one AppData record under its package name.
        MeasurementServiceStandIn.AppData kept = standIn.apps.get("com.norvano.onlinegames");
        assertTrue(kept.registered);
        assertEquals("level_start", kept.events.get(0).a);
        assertEquals(Arrays.asList("favourite_game"), names(kept.userProperties));
        assertEquals(Arrays.asList("bonus"), names(kept.conditionalProperties));
        assertEquals("slider", kept.defaultEventParameters.getString("screen"));
        // recordEvent is stored apart from the per-app record, as its four arguments joined by
        // single spaces: 1234, tap, app and the package.
        assertEquals(Arrays.asList("1234 tap app com.norvano.onlinegames"), standIn.otherEvents);
        assertEquals(1, kept.uploads);

        // disconnectApp clears the registered flag on the record, and resetAnalyticsData then
        // removes the record from apps altogether.
        proxy.disconnectApp(app);
        assertFalse(kept.registered);
        proxy.resetAnalyticsData(app);
        assertFalse(standIn.apps.containsKey("com.norvano.onlinegames"));
    }

    @Test
    public void queriesBringTheServicesAnswersBack() throws Exception {
        // Before registration there is no instance id, so the query answers null instead of
        // failing.
        assertNull(proxy.getAppInstanceId(app));
        proxy.registerApp(app);
        proxy.setUserProperty(new zzkg("favourite_game"), app);
        proxy.setUserProperty(new zzkg("level"), app);
        proxy.setConditionalUserProperty(new zzaa("bonus"), app);

        // Once the app is registered, the id is the prefix instance- followed by the package name.
        assertEquals("instance-com.norvano.onlinegames", proxy.getAppInstanceId(app));
        // Properties come back in the order they were set, whichever query is used.
        assertEquals(Arrays.asList("favourite_game", "level"), names(proxy.getUserProperties(app, true)));
        assertEquals(Arrays.asList("favourite_game", "level"), names(proxy.queryUserProperties("id", "app", false, app)));
        // Filtering by the name level keeps only that property, and filtering conditional
        // properties by bonus keeps the one set above.
        assertEquals(Arrays.asList("level"), names(proxy.getFilteredUserProperties("id", "app", "level", true)));
        assertEquals(Arrays.asList("bonus"), names(proxy.getConditionalUserProperties("id", "app", app)));
        assertEquals(Arrays.asList("bonus"), names(proxy.getFilteredConditionalUserProperties("id", "app", "bonus")));
        // The event bytes are the event name encoded as UTF-8.
        assertArrayEquals("level_start".getBytes(StandardCharsets.UTF_8), proxy.getEventBytes(new zzas("level_start"), "id"));
    }

    @Test
    public void lifecycleObserverKeepsThePausedFlagOnAWorkerThreadAndRefusesTheMainThread() throws Exception {
        // The observer shares the host's stored paused flag, so each assertion reads what the last
        // lifecycle call wrote.
        ActivityLifecycleObserver observer = new ActivityLifecycleObserver(host);
        PreferenceStore.StoredFlag paused = host.getStorage().pausedFlag;
        paused.set(true);
        long before = System.currentTimeMillis();
        // On a worker thread, a resume clears the flag, records a resume time no earlier than the
        // test start, and creates the observer's handler.
        onWorkerThread(() -> ActivityLifecycleObserver.onActivityResumed(observer, 5L));
        assertFalse(paused.get());
        assertTrue(observer.resumeTimer.lastResumeTime >= before);
        assertTrue(observer.handler != null);

        // A pause sets the flag again and keeps its timestamp, 9, in idleTimer.pausedAt.
        onWorkerThread(() -> ActivityLifecycleObserver.onActivityPaused(observer, 9L));
        assertTrue(paused.get());
        assertEquals(9L, observer.idleTimer.pausedAt);

        // With pauseStateFlag set in the config, neither a resume nor a pause changes the stored
        // flag: it stays true after the resume and false after the pause.
        host.getConfig().set(Flags.pauseStateFlag, true);
        onWorkerThread(() -> ActivityLifecycleObserver.onActivityResumed(observer, 12L));
        assertTrue(paused.get());
        paused.set(false);
        onWorkerThread(() -> ActivityLifecycleObserver.onActivityPaused(observer, 20L));
        assertFalse(paused.get());

        // The test itself runs on the main looper thread, where onActivityResumed must throw
        // IllegalStateException and leave the flag as it was.
        try {
            ActivityLifecycleObserver.onActivityResumed(observer, 30L);
            throw new AssertionError("ran on the main thread");
        } catch (IllegalStateException expected) {
            assertFalse(paused.get());
        }
    }

    @Test
    public void conditionalPropertyTaskSendsThePropertyAndRecordsTheSend() throws Exception {
        ConditionalPropertyHandler handler = new ConditionalPropertyHandler(host);
        // Before handler.service is given the proxy, running the task sends nothing and leaves
        // lastSendTime at zero.
        new ConditionalPropertyTask(handler, false, app, false, new zzaa("bonus"), null).run();
        assertTrue(standIn.apps.isEmpty());
        assertEquals(0L, handler.lastSendTime);

        handler.service = proxy;
        long before = System.currentTimeMillis();
        // With the proxy in place, the property reaches standIn and the send time is recorded.
        new ConditionalPropertyTask(handler, false, app, false, new zzaa("bonus"), null).run();
        assertEquals(Arrays.asList("bonus"), names(standIn.app(app.a).conditionalProperties));
        assertTrue(handler.lastSendTime >= before);

        // When the fourth argument is true, the entry that arrives is null rather than the
        // property passed in, as the size and index checks show.
        new ConditionalPropertyTask(handler, false, app, true, new zzaa("other"), null).run();
        assertEquals(2, standIn.app(app.a).conditionalProperties.size());
        assertNull(standIn.app(app.a).conditionalProperties.get(1));

        // Every transaction on this binder throws DeadObjectException. The task's run must still
        // not throw, and it sets lastSendTime again after the reset to zero.
        handler.service = new MeasurementServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        handler.lastSendTime = 0L;
        new ConditionalPropertyTask(handler, false, app, false, new zzaa("bonus"), null).run();
        assertTrue(handler.lastSendTime >= before);
    }

    @Test
    public void preferenceValueIsReadOnceAndASetIsSeenAtOnce() {
        SharedPreferences preferences = host.getStorage().getPreferences();
        preferences.edit().putString("last_screen", "slider").commit();
        // PreferenceValue reads the key on its first getValue and keeps that value. A later edit
        // made straight to the preferences is not seen, while setValue updates both the kept value
        // and the stored one.
        PreferenceValue value = new PreferenceValue(host.getStorage(), "last_screen", null);
        assertEquals("slider", value.getValue());
        preferences.edit().putString("last_screen", "popular").commit();
        assertEquals("slider", value.getValue());
        value.setValue("racing");
        assertEquals("racing", value.getValue());
        assertEquals("racing", preferences.getString("last_screen", null));
    }

    @Test
    public void eventListenerAdapterPassesTheEventOnAndSurvivesARemoteException() {
        // The adapter gets a service whose field a holds the host; the last call repeats with a
        // set to null.
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = host;
        List<String> heard = new ArrayList<>();
        Bundle params = new Bundle();
        // The listener receives the name, origin and timestamp passed to onEvent.
        new EventListenerAdapter(service, (name, origin, p, timestamp) -> heard.add(name + " " + origin + " " + timestamp))
                .onEvent("level_start", "app", params, 42L);
        assertEquals(Arrays.asList("level_start app 42"), heard);

        // This listener always throws RemoteException, and the test passes only if onEvent
        // swallows it, both with service.a set and with it null.
        rd_2 broken = (name, origin, p, timestamp) -> {
            throw new RemoteException("gone");
        };
        new EventListenerAdapter(service, broken).onEvent("level_start", "app", params, 42L);
        service.a = null;
        new EventListenerAdapter(service, broken).onEvent("level_start", "app", params, 42L);
    }

    @Test
    public void tasksRunTheirCallWithTheArgumentsTheyWereBuiltWith() {
        EventController events = new EventController();
        List<String> heard = new ArrayList<>();
        events.callbacks.add((name, origin, params, timestamp) -> heard.add(name + " " + origin + " " + timestamp));
        // Each task is built with its arguments and run at once, and the checks read what that run
        // left behind.
        new EventDispatchTask(events, "level_start", "app", 42L, new Bundle(), true, false, false, "id").run();
        assertEquals(Arrays.asList("level_start app 42"), heard);
        // The property set task stores the value under the property name in events.userProperties.
        new UserPropertySetTask(events, "favourite_game", "app", "Alfy", 43L).run();
        assertEquals("Alfy", events.userProperties.get("favourite_game"));

        ServiceController controller = new ServiceController();
        // A reset leaves an empty entry for the app in controller.manager.data, while a clear
        // removes the key itself.
        new ServiceResetTask(controller, app).run();
        assertTrue(controller.manager.data.get(app.a).isEmpty());
        new ServiceClearTask(controller, app).run();
        assertFalse(controller.manager.data.containsKey(app.a));

        DeferredTaskRunner runner = new DeferredTaskRunner();
        // The named callback task records its time under its name, and the time callback task sets
        // lastTime.
        new DeferredCallbackTask(runner, "upload", 77L).run();
        new TimeCallbackTask(runner, 88L).run();
        assertEquals(Long.valueOf(77L), runner.namedTimes.get("upload"));
        assertEquals(88L, runner.lastTime);
    }
}
