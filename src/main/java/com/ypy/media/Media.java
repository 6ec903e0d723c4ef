/*
 * Static sound state for an Android activity: the music-stream volume through AudioManager, a
 * SoundPool of short effects, and a list of MediaPlayers kept at the same level. soundInit must
 * run first, and mp_game must be assigned before it, because soundInit sets am, maxVol and
 * soundPool and puts mp_game in allMediaPlayer. setSoundVol clamps the level and pushes it to the
 * stream and to every registered player; offSound and openSound save and restore it through
 * oldVol. stopAllMediaPlayer pauses players and records which were playing, so rePlayMediaPlayer
 * restarts only those.
 */
package com.ypy.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ypy.tools.UtilTool;

import java.util.Vector;

/*  此类用来管理播放管理器的音量控制，以及对音效的播放和停止   */
public class Media {

    public static AudioManager am;
    public static int currentVol; //当前音量大小
    public static int maxVol; //最大音量
    /**
     * Holds the level saved by offSound for openSound to restore; it stays 0 until offSound has
     * run once.
     */
    public static int oldVol;
    public static MediaPlayer mp_menu;
    public static MediaPlayer mp_menu2;
    public static MediaPlayer mp_game;
    
    public static SoundPool soundPool;
    public static int SoundButtonDown = 0; //按钮音效的标识
    public static int SoundFire = 0;
    public static int SoundJianJin = 0;
    public static int SoundHuanWuQi = 0;
    public static int SoundJiGuang = 0;
    public static int SoundJiGuangZhunBei = 0;
    /**
     * Holds the players whose volume setSoundVol keeps in step; soundInit fills it with mp_game.
     */
    public static Vector<MediaPlayer> allMediaPlayer; //所有mp对象的集合
    /**
     * Holds the players paused by stopAllMediaPlayer, for rePlayMediaPlayer to restart.
     */
    public static Vector<MediaPlayer> allPlayingMediaPlayer; //正在播放的多媒体管理器集合

    public static String strDebug;
    public static boolean isNoSound = false; //是否关闭音效
    public static boolean isDebg = false; //是否测试版
    public static boolean isDemo = false; //是否2关版
    // 是否版本锁
    public static boolean isPayed = true; //是否进行版本锁定
    public static boolean isPayed3_4guan = false; //是否开启3-4关

    //关闭开启音效
    public static void offSound() {
        isNoSound = true;
        // The current level is saved before being zeroed, so openSound can bring it back.
        oldVol = currentVol;
        currentVol = 0;
        setSoundVol(currentVol);
    }
    public static void openSound() {
        isNoSound = false;
        currentVol = oldVol;
        setSoundVol(currentVol);
    }
    //播放音效文件
    public static void playMediaSound(MediaPlayer mp) {
        // A player that is already playing is left untouched, so resuming twice does not restart
        // it.
        if(mp.isPlaying() == false)
        {
            mp.setVolume(currentVol, currentVol);
            mp.start();
        }
    }

    public static void playShortSound(int SoundId)
    {
        // Effects are skipped while muted; play uses priority 1, no repeat and normal rate.
        if (isNoSound==false) {
            soundPool.play(SoundId, currentVol, currentVol, 1, 0, 1);
        }

    }

    public static void rePlayMediaPlayer() {
        if (allPlayingMediaPlayer != null) {
            short index = 0; //循环播放列表
            while (index < allPlayingMediaPlayer.size()) {
                playMediaSound(allPlayingMediaPlayer.elementAt(index));
                index++;
            }
        }
    }

    public static void setSoundVol(int vol) {
        // Clamps the level to [0, maxVol]: with maxVol 15, 20 becomes 15 and -3 becomes 0.
        if (vol<0)
            vol=0;
        currentVol = vol > maxVol ? maxVol : vol;
        am.setStreamVolume(AudioManager.STREAM_MUSIC,
                currentVol,
                AudioManager.FLAG_PLAY_SOUND
        );
        //同时把多媒体管理器设置成相同的音量
        if (allMediaPlayer!=null)
            for (short i = 0; i < allMediaPlayer.size(); i++) {
                allMediaPlayer.elementAt(i).setVolume(currentVol, currentVol);//设置多媒体管理器音量
            }
    }

    public static void soundInit(Activity app) {
        currentVol = 5;
        am=(AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Allows up to 5 simultaneous effect streams on the music stream; the returned IDs are
        // stored for playShortSound.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
        SoundButtonDown = UtilTool.load(app,soundPool, "sound/button_ok.mp3");
        SoundFire = UtilTool.load(app,soundPool, "sound/fashe.ogg");
        SoundJianJin = UtilTool.load(app,soundPool, "sound/jinbi.ogg");
        SoundHuanWuQi = UtilTool.load(app,soundPool, "sound/huanzhuang.ogg");
        SoundJiGuang = UtilTool.load(app,soundPool, "sound/jiguang.mp3");
        SoundJiGuangZhunBei = UtilTool.load(app,soundPool, "sound/jiguangzb.ogg");
        //音量控制,初始化定义
        am.setStreamVolume(AudioManager.STREAM_MUSIC,
                currentVol,
                AudioManager.FLAG_PLAY_SOUND);

        mp_game.setVolume(currentVol, currentVol);
        allMediaPlayer = new Vector<MediaPlayer>();
        allMediaPlayer.addElement(mp_game);
    }
    //停止音效播放
    public static void stopAllMediaPlayer() {
        // A fresh list is built on each call, so only the players paused by the latest call are
        // resumed later.
        allPlayingMediaPlayer = null;
        allPlayingMediaPlayer = new Vector<MediaPlayer>();
        if (allMediaPlayer != null) {
            short i = 0;
            while (i < allMediaPlayer.size()) {
                if (allMediaPlayer.elementAt(i).isPlaying()) {
                    // 暂停播放
                    allMediaPlayer.elementAt(i).pause();
                    //  添加到正在播放的多媒体管理器集合中
                    allPlayingMediaPlayer.add(allMediaPlayer.elementAt(i));
                }
                i++;
            }
        }
    }
    //暂停播放多媒体声音
    public static void stopMediaSound(MediaPlayer mp) {
        if (mp.isPlaying()) {
            mp.pause();
        }
    }
    
}
