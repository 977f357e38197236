/*
 * Carries the counter-opening status read by AutoResumeTask to the UI thread and passes it, with
 * the task's flag and preferences, to proceedWithAutoResume.
 */
package com.valsaren.sqlmpos;

class AutoResumeCallback implements Runnable {
    final AutoResumeTask task;
    final boolean counterOpening;

    AutoResumeCallback(final AutoResumeTask task, final boolean counterOpening) {
        this.task = task;
        this.counterOpening = counterOpening;
    }

    @Override
    public void run() {
        task.activity.proceedWithAutoResume(task.autoCounterEnabled, counterOpening, task.prefs);
    }
}
