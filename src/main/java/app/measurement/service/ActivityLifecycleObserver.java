/*
 * Handles activity resume and pause events on the worker thread: each event creates the
 * main-thread Handler if needed, logs the event time, then drives the pause, idle and resume
 * timers. The pause-state config flag decides which timers run and whether the stored paused flag
 * is written. With that config flag off, resume clears the stored flag and pause sets it.
 */
package app.measurement.service;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

public final class ActivityLifecycleObserver extends ComponentBase {

	/**
	 * Created lazily by createMainHandler and null until the first resume or pause event, so
	 * getHandler can return null before then.
	 */
	public Handler handler;

	public final ResumeTimer resumeTimer;
	public final PauseTimer pauseTimer;
	public final IdleTimer idleTimer;

	public ActivityLifecycleObserver(ServiceHost serviceHost) {
		super(serviceHost);

		resumeTimer = new ResumeTimer(this);
		pauseTimer = new PauseTimer(this);
		idleTimer = new IdleTimer(this);
	}

	public static void onActivityResumed(ActivityLifecycleObserver observer,
            long time) {

		observer.checkOnWorkerThread();
		observer.createMainHandler();

		observer.app.getLogger().verbose().log("Activity resumed, time", time);

		// With the pause-state flag on, the pause timer also resumes when the stored paused flag
		// is set, even if timers are disabled, and the idle timer resumes after it; with the flag
		// off the idle timer goes first.
		if (observer.app.getConfig().getBoolean(null, Flags.pauseStateFlag)) {
			if (observer.app.getConfig().isTimerEnabled() || observer.app.getStorage().pausedFlag.get()) {
				observer.pauseTimer.resume(time);
			}

			observer.idleTimer.onResume();

		} else {
			observer.idleTimer.onResume();
			
			if (observer.app.getConfig().isTimerEnabled()) {
				observer.pauseTimer.resume(time);
			}
		}

		ResumeTimer timer = observer.resumeTimer;
		timer.owner.checkOnWorkerThread();
		// When the app is disabled the resume is not recorded and the stored paused flag is left
		// unchanged.
		if (!timer.owner.app.isEnabled()) {
			return;
		}
		// Only when the pause-state flag is off does resume clear the stored flag;
		// onActivityPaused sets it under the same condition.
		if (!timer.owner.app.getConfig().getBoolean(null, Flags.pauseStateFlag)) {
			timer.owner.app.getStorage().pausedFlag.set(false);
		}

		// The resume is recorded at the app clock's current time, not at the event time passed in.
		timer.record(
				timer.owner.app.getClock().now(), false);
		
        }

	public static void onActivityPaused(ActivityLifecycleObserver observer,
            long time) {

		observer.checkOnWorkerThread();
		observer.createMainHandler();

		observer.app.getLogger().verbose().log("Activity paused, time", time);

		// The idle timer is paused on every pause event; the pause timer only when timers are
		// enabled.
		observer.idleTimer.onPause(time);
		if (observer.app.getConfig().isTimerEnabled()) {
			observer.pauseTimer.pause(time);
		}

		ResumeTimer timer = observer.resumeTimer;
		if (!timer.owner
				.app.getConfig()
				.getBoolean(null, Flags.pauseStateFlag)) {

			timer.owner.app.getStorage().pausedFlag.set(true);
		}
    }

	@Override
	public final boolean isMeasurementEnabled() {
		return false;
	}

	@WorkerThread
	public final void createMainHandler() {
		checkOnWorkerThread();
		// The null check keeps a single Handler on the main looper, which later events reuse.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
	}

	public static Handler getHandler(ActivityLifecycleObserver observer) {
		return observer.handler;
	}

	public static void ensureMainHandler(ActivityLifecycleObserver observer) {
		observer.createMainHandler();
	}

}
