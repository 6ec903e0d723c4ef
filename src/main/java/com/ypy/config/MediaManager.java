/*
 * Caches loaded music and sound effects by file path so that repeated requests reuse one object,
 * and applies a shared volume. newMusic and newSound build the path from GameData.PATH_MUSIC or
 * PATH_SFX plus a name and look it up in musicMap or soundMap. On a miss they load through
 * Gdx.audio and wrap the result in DxMusic or DxSound. The wrappers forward calls to the real
 * object and remove their own map entry when disposed, so a later request loads the file again.
 * The static volume is shared by every instance and applied on play.
 */
package com.ypy.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 声音管理器，缓存已加载的音频，避免不停的加载卸载资源包
 * */
public class MediaManager {

	/**
	 * Wraps a libGDX Music and keeps its cache key so that dispose can drop the entry from
	 * musicMap.
	 */
	private class DxMusic implements Music {

		private String mPath;
		private Music mMusic;

		public DxMusic(Music music, String path) {
			mMusic = music;
			System.out.println("1111111111111======" + path);
			mPath = path;
		}

		@Override
		public void dispose() {
			// Releases the native music before removing the entry; without the removal the map
			// would keep returning a disposed object.
			mMusic.dispose();
			if (musicMap.containsKey(mPath)) {
				musicMap.remove(mPath);
			}
		}

		@Override
		public float getPosition() {
			return mMusic.getPosition();
		}

		@Override
		public boolean isLooping() {
			return mMusic.isLooping();
		}

		@Override
		public boolean isPlaying() {
			return mMusic.isPlaying();
		}

		@Override
		public void pause() {
			mMusic.pause();
		}

		@Override
		public void play() {
			// Resets the volume to the shared value on every play, which replaces any per-track
			// setVolume made earlier.
			mMusic.setVolume(MediaManager.volume);
			mMusic.play();
		}

		@Override
		public void setLooping(boolean loop) {
			mMusic.setLooping(loop);
		}

		@Override
		public void setVolume(float volume) {
			mMusic.setVolume(volume);
		}

		@Override
		public void stop() {
			mMusic.stop();
		}

		@Override
		public float getVolume() {
			return mMusic.getVolume();
		}

		@Override
		public void setPan(float pan, float volume) {
			mMusic.setPan(pan, volume);
		}

		@Override
		public void setOnCompletionListener(OnCompletionListener listener) {
			mMusic.setOnCompletionListener(listener);
		}

	}

	/**
	 * Wraps a libGDX Sound, keeping its cache key and, in mVolume, the last per-play volume,
	 * starting at 1.
	 */
	private class DxSound implements Sound {

		private Sound mSound;
		private String mPath;
		private float mVolume;

		public DxSound(Sound sound, String path) {
			mSound = sound;
			mPath = path;
			mVolume = 1;
		}

		@Override
		public void dispose() {
			mSound.dispose();
			if (soundMap.containsKey(mPath)) {
				soundMap.remove(mPath);
			}
		}

		@Override
		public long loop() {
			return mSound.loop();
		}

		@Override
		public long loop(float volume) {
			return mSound.loop(volume);
		}

		@Override
		public long loop(float volume, float pitch, float pan) {
			return 0;
		}

		@Override
		public long play() {
			// Replays at the last volume passed to play(float), so play() after play(0.5f) also
			// starts at half volume before global scaling.
			return play(mVolume);
		}

		@Override
		public long play(float volume) {
			mVolume = volume;
			// The final volume is the per-sound volume times the global one; 0.5 with a global 0.6
			// plays at 0.3.
			return mSound.play(mVolume * MediaManager.volume);
		}

		@Override
		public long play(float volume, float pitch, float pan) {
			return 0;
		}

		@Override
		public void setLooping(long id, boolean loop) {
			mSound.setLooping(id, loop);
		}

		@Override
		public void setPan(long id, float pan, float volume) {
			mSound.setPan(id, pan, volume);
		}

		@Override
		public void setPitch(long id, float pitch) {
			mSound.setPitch(id, pitch);
		}

		@Override
		public void setPriority(long id, int priority) {
		}

		@Override
		public void setVolume(long id, float volume) {
			mSound.setVolume(id, volume);
		}

		@Override
		public void stop() {
			mSound.stop();
		}

		@Override
		public void stop(long id) {
			mSound.stop(id);
		}

		@Override
		public void pause() {
			mSound.pause();
		}

		@Override
		public void resume() {
			mSound.resume();
		}

		@Override
		public void pause(long id) {
			mSound.pause(id);
		}

		@Override
		public void resume(long id) {
			mSound.resume(id);
		}

	}

	/**
	 * Static, so every MediaManager and every wrapper's play reads the same value; it defaults to
	 * 1, full volume.
	 */
	private static float volume = 1;
	/**
	 * Keys are full asset paths as returned by FileHandle.path, such as PATH_MUSIC followed by the
	 * name.
	 */
	private HashMap<String, DxMusic> musicMap;
	private HashMap<String, DxSound> soundMap;

	public MediaManager() {
		musicMap = new HashMap<String, DxMusic>();
		soundMap = new HashMap<String, DxSound>();
	}

	private Music newMusic(FileHandle file) {
		System.out.println("------------" + file.path());
		// A lookup by path means a file is loaded at most once while its entry stays in the map.
		DxMusic music = musicMap.get(file.path());
		if (music == null) {
			music = new DxMusic(Gdx.audio.newMusic(file), file.path());
			musicMap.put(file.path(), music);
		}
		return music;
	}

	private Sound newSound(FileHandle file) {
		DxSound sound = soundMap.get(file.path());
		if (sound == null) {
			sound = new DxSound(Gdx.audio.newSound(file), file.path());
			soundMap.put(file.path(), sound);
		}
		return sound;
	}

	public void dispose() {
		// 遍历副本，因为 dispose() 会把条目从原表中移除
		Iterator<Map.Entry<String, DxSound>> it1 = new HashMap<String, DxSound>(soundMap).entrySet().iterator();
		while (it1.hasNext()) {
			Map.Entry<String, DxSound> entry = it1.next();
			entry.getValue().dispose();
		}
		// Both maps end empty, so the next request for any file loads it again.
		soundMap.clear();
		Iterator<Map.Entry<String, DxMusic>> it2 = new HashMap<String, DxMusic>(musicMap).entrySet().iterator();
		while (it2.hasNext()) {
			Map.Entry<String, DxMusic> entry = it2.next();
			entry.getValue().dispose();
		}
		musicMap.clear();
	}

	public void dispose(String name) {
		// Both maps are checked with the same name, so a music file and a sound file sharing that
		// name are both disposed.
		if (musicMap.containsKey(GameData.PATH_MUSIC + name)) {
			DxMusic music = musicMap.get(GameData.PATH_MUSIC + name);
			music.dispose();
		}
		if (soundMap.containsKey(GameData.PATH_SFX + name)) {
			DxSound sound = soundMap.get(GameData.PATH_SFX + name);
			sound.dispose();
		}
	}

	public float getVolume() {
		return volume;
	}

	public Music newMusic(String name){
		FileHandle file = Gdx.files.internal(GameData.PATH_MUSIC + name);
		return newMusic(file);
	}

	public Sound newSound(String name) {
		FileHandle file = Gdx.files.internal(GameData.PATH_SFX + name);
		return newSound(file);
	}

	public Music pauseMusic(String name) {
		DxMusic music = musicMap.get(GameData.PATH_MUSIC + name);
		// Returns null and does nothing when the track was never loaded or has already been
		// disposed.
		if (music != null) {
			music.pause();
		}
		return music;
	}

	public Music playMusic(String name, boolean loop) {
		DxMusic music = musicMap.get(GameData.PATH_MUSIC + name);
		if (music == null) {
			// On a miss the track is loaded and cached first; the cast holds because the private
			// newMusic only creates DxMusic objects.
			music = (DxMusic) newMusic(name);
		}
		// DxMusic.play sets this same shared volume again just before playing.
		music.setVolume(volume);
		music.setLooping(loop);
		music.play();
		return music;
	}

	public Sound playSound(String name) {
		DxSound sound = soundMap.get(GameData.PATH_SFX + name);
		if (sound == null) {
			sound = (DxSound) newSound(name);
		}
		// Full per-sound volume; DxSound scales it by the global volume.
		sound.play(1);
		return sound;
	}

	/**
	 * Loaded music tracks change at once. Sounds use the new value only on their next play,
	 * because DxSound scales by it at play time.
	 */
	public void setVolume(float volume) {
		MediaManager.volume = volume;
		Iterator<Map.Entry<String, DxMusic>> it2 = musicMap.entrySet().iterator();
		while (it2.hasNext()) {
			Map.Entry<String, DxMusic> entry = it2.next();
			entry.getValue().setVolume(volume);
		}
	}

	public Music stopMusic(String name) {
		DxMusic music = musicMap.get(GameData.PATH_MUSIC + name);
		System.out.println("size=" + musicMap.size());
		System.out.println(GameData.PATH_MUSIC + name);
		System.out.println(music);
		if (music != null) {
			music.stop();
		}
		return music;
	}

	public Sound stopSound(String name) {
		DxSound sound = soundMap.get(GameData.PATH_SFX + name);
		// stop() with no id stops every playing instance of this sound.
		if (sound != null) {
			sound.stop();
		}
		return sound;
	}

}
