/*
 * Repeating tick for CircleTextProgressbar: each run moves progress one step up or down by mode,
 * and while it stays within 0–100 it notifies the listener, redraws and schedules the next tick.
 */
package com.ab.ads.view;

class CountdownTask implements Runnable {
    final CircleTextProgressbar progressbar;

    CountdownTask(CircleTextProgressbar progressbar) {
        this.progressbar = progressbar;
    }

    @Override
    public void run() {
        // Pending posts of this task are removed first, so only one tick is ever queued.
        this.progressbar.removeCallbacks(this);
        switch(progressbar.mode) {
            case COUNT:
                progressbar.progress += 1;
                break;
            case COUNT_BACK:
                progressbar.progress -= 1;
                break;
        }

        if (progressbar.progress >= 0 && progressbar.progress <= 100) {
            if (progressbar.progressListener != null) {
                progressbar.progressListener.onProgress(progressbar.tag, progressbar.progress);
            }
            progressbar.invalidate();
            // The delay is duration / 100 in integer math, so 100 steps span the duration; for a
            // duration of 5000 each step waits 50 ms.
            progressbar.postDelayed(progressbar.updateTask, progressbar.duration / 100);

        } else {
            // Once progress leaves 0–100, no further tick is posted and the value is passed
            // through resolveProgress.
            progressbar.progress = progressbar.resolveProgress(progressbar.progress);
        }

    }
}
