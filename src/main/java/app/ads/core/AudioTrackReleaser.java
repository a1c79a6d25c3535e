/*
 * Thread that flushes and then releases an AudioTrack, and opens the owner's releaseCondition in a
 * finally block, so the condition opens even when flush or release throws.
 */
package app.ads.core;

import android.media.AudioTrack;

public final class AudioTrackReleaser extends Thread {
    public final AudioTrackHost owner;
    public final AudioTrack track;

    public AudioTrackReleaser(AudioTrackHost owner, AudioTrack track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public final void run() {
        try {
            this.track.flush();
            this.track.release();
        } finally {
            owner.releaseCondition.open();
        }
    }
}
