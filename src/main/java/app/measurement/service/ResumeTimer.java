/*
 * Remembers the timestamp of the latest resume for its owner; each record call overwrites it, and
 * the flag is not kept.
 */
package app.measurement.service;

/**
 * Keeps the time of the last activity resume.
 */
public final class ResumeTimer {
    public final ActivityLifecycleObserver owner;
    public long lastResumeTime;

    public ResumeTimer(ActivityLifecycleObserver owner) {
        this.owner = owner;
    }

    public void record(long time, boolean flag) {
        lastResumeTime = time;
    }
}
