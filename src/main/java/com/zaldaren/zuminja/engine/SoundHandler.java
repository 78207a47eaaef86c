package com.zaldaren.zuminja.engine;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one /audio/*.mp3 resource at a time, and only while sound is on. A new sound ends the one
 * before; a sound that the phone cannot play is skipped.
 */
public class SoundHandler {

    private static final String TYPE = "audio/mpeg";

    private Player player;
    private int level;
    private boolean playable;

    /**
     * A phone that does not list the MP3 type among those it plays stays silent.
     */
    public SoundHandler() {
        String[] types = Manager.getSupportedContentTypes(null);
        for (int i = 0; i < types.length; i++) {
            if (TYPE.equals(types[i])) {
                playable = true;
            }
        }
    }

    public void playSound(String path) {
        play(path, 1);
    }

    public void playSoundInLoop(String path) {
        play(path, -1);
    }

    private synchronized void play(String path, int loopCount) {
        if (!playable || !DataManager.getSoundState()) {
            return;
        }
        stopSound();
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(path), TYPE);
            player.realize();
            player.setLoopCount(loopCount);
            setSoundLvl(level);
            player.start();
        } catch (Exception e) {
            stopSound();
        }
    }

    public synchronized void stopSound() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    /**
     * level is 0 to 100. It is kept for the sounds to come and set on the one playing.
     */
    public synchronized void setSoundLvl(int level) throws MediaException {
        this.level = level;
        if (player != null) {
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            if (volume != null) {
                volume.setLevel(level);
            }
        }
    }
}
