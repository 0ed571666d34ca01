/*
 * Adds up engaged milliseconds over resume and pause pairs, with -1 marking that no resume is
 * open.
 */
package app.measurement.service;

/**
 * Adds up the engaged time: from each resume to the pause that follows it.
 */
public final class PauseTimer {
    public final ActivityLifecycleObserver owner;
    public long resumedAt = -1;
    public long engagedTime;

    public PauseTimer(ActivityLifecycleObserver owner) {
        this.owner = owner;
    }

    public void resume(long time) {
        resumedAt = time;
    }

    public void pause(long time) {
        // A pause with no open resume adds nothing. For example, resume(1000) then pause(4000)
        // adds 3000, and a second pause(5000) adds nothing.
        if (resumedAt >= 0) {
            engagedTime += time - resumedAt;
            resumedAt = -1;
        }
    }
}
