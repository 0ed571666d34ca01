/*
 * Holds the time of the most recent pause for its lifecycle owner. A pause sets it and a resume
 * clears it to zero, so zero means not paused.
 */
package app.measurement.service;

/**
 * Keeps the time of the last pause while the activity stays paused.
 */
public final class IdleTimer {
    public final ActivityLifecycleObserver owner;
    public long pausedAt;

    public IdleTimer(ActivityLifecycleObserver owner) {
        this.owner = owner;
    }

    public void onResume() {
        pausedAt = 0;
    }

    public void onPause(long time) {
        pausedAt = time;
    }
}
