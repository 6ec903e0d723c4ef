/*
 * libGDX audio helpers built around one shared Music reference and a global volume multiplier.
 * isMusicPlaying, playMusic and stopMusic replace the shared reference with their argument, and
 * loadMusic stores what it loads, so pauseMusic, resumeMusic and disposeMusic act on whichever
 * music was set last. Sounds are not held; each play call scales Medias.volume by an optional
 * multiplier.
 */
package com.ypy.media;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

// 音乐工具类,音乐类
public class Medias {
    
	// 音量
	public static float volume = 1;
	// 音乐
	public static Music music;

	public static void disposeMusic()
	{
		// 销毁音乐
		if (music != null)
		{
			// The reference is not cleared here, so the shared field still points at the disposed
			// music.
			music.dispose();
		}
	}

	public static boolean isMusicPlaying(Music music)
	{
		Medias.music = music;
		// 检测音乐播放与否
		if (Medias.music != null)
		{
			return Medias.music.isPlaying();
		}
		else
		{
			return false;
		}
	}

	public static Music loadMusic(String path)
	{
		// 载入音乐
		try {
			Medias.music = Gdx.audio.newMusic(Gdx.files.internal(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure the trace is printed and the previously held music, which may be null, is
		// returned.
		return Medias.music;
	}

	public static Sound loadSound(String path)
	{
		// 载入声音
		return Gdx.audio.newSound(Gdx.files.internal(path));
	}

	public static void pauseMusic()
	{
		// 暂停音乐播放
		if (music != null)
		{
			music.pause();
		}
	}

	public static void playMusic(Music newMusic, boolean isLoop)
	{
		// 播放音乐
		Medias.music = newMusic;
		if (Medias.music != null && Medias.music.isPlaying() == false)
		{
			Medias.music.setLooping(isLoop);
			// Music starts at 40% of the global volume, whereas setVolume later applies the full
			// value.
			Medias.music.setVolume(Medias.volume * 0.4f);
			Medias.music.play();
		}
	}

	public static void playSound(Sound sound)
	{
		// 播放声音
		if (sound != null)
		{
			sound.play(Medias.volume);
		}
	}

	public static void playSound(Sound sound, float mult)
	{
		// 播放声音
		if (sound != null)
		{
			sound.play(Medias.volume * mult);
		}
	}

	public static void playSoundLoop(Sound sound)
	{
		// 播放声音
		if (sound != null)
		{
			// loop starts a looping instance, and play then starts a separate one-shot instance of
			// the same sound.
			sound.loop(Medias.volume);
			sound.play(Medias.volume);
		}
	}

	public static void playSoundLoop(Sound sound, float mult)
	{
		// 播放声音
		if (sound != null)
		{
			sound.loop(Medias.volume * mult);
			sound.play(Medias.volume * mult);
		}
	}

	public static void playSoundTime(Sound sound, int times, int interval)
	{
		// Blocks the calling thread for about times × interval milliseconds; a null sound plays
		// nothing and does not sleep.
		for (int i = 0; i < times && sound != null; i++)
		{
			sound.play(Medias.volume);
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public static void resumeMusic()
	{
		// 恢复音乐播放的暂停状态
		if (music != null && music.isPlaying() == false)
		{
			music.play();
		}
	}

	public static void setVolume(float vol)
	{
		// 设置音量
		Medias.volume = vol;
		if (Medias.music != null)
		{
			Medias.music.setVolume(Medias.volume);
		}
	}

	public static void stopMusic(Music music)
	{
		// 停止音乐的播放
		Medias.music = music;
		if (Medias.music != null)
		{
			Medias.music.stop();
			// Clearing the reference makes later pause, resume and dispose calls do nothing until
			// new music is set.
			Medias.music = null;
		}
	}

	public static void stopSound(Sound sound)
	{
		// 停止声音的播放
		if (sound != null)
		{
			sound.stop();
		}
	}
}
