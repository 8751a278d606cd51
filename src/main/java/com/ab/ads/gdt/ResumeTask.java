/*
 * Resumes the draw video ad's SDK data when the delayed post made on a click runs this task.
 */
package com.ab.ads.gdt;

class ResumeTask implements Runnable {
    final DrawVideoInteractionListener owner;
    ResumeTask(DrawVideoInteractionListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.owner.nativeAd.resume();
    }
}
