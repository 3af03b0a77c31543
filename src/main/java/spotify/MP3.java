/*
 * Plays a WAV file of the classpath in a loop until stopMusic. A machine without a sound card
 * reports the problem and goes on without sound.
 */
package spotify;

import java.io.BufferedInputStream;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class MP3 {
	private final String fileName;
	private Clip clip;

	public MP3(String fileName) {
		this.fileName = fileName;
	}

	public void displayMusic() {
		try (AudioInputStream flux = AudioSystem.getAudioInputStream(
				new BufferedInputStream(MP3.class.getResourceAsStream("/" + fileName)))) {
			clip = AudioSystem.getClip();
			clip.open(flux);
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		} catch (LineUnavailableException | UnsupportedAudioFileException | IOException | IllegalArgumentException e) {
			System.err.println("Son indisponible (" + fileName + ") : " + e.getMessage());
		}
	}

	public void stopMusic() {
		if (clip != null) {
			clip.stop();
			clip.close();
		}
	}

}
