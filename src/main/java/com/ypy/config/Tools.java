/*
 * Static helpers shared across the game: the angle between two points, random integers, readers
 * for binary data assets, libGDX texture and atlas loaders, logging and vibration gated by Config
 * flags, a classpath text reader that alters .cfg bytes, and a literal substring replacer. One
 * clock-seeded Random is shared by both random methods. Each texture loader creates a new Texture
 * per call, so the caller owns its disposal.
 */
package com.ypy.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * 
 * Tools class.
 * 
 */
public class Tools {

    /** Random. */
    private static Random rnd = new Random(System.currentTimeMillis());
    
    /**
     * 计算两点所在直线与地平线的夹角Θ，Θ=[0,360)
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return 夹角degree
     */
    public static float getDigree(float x1, float y1, float x2, float y2)
    {
        // atan2 gives degrees in [-180, 180]; adding 630 keeps the sum positive before % 360, so
        // the result is in [0, 360) with 0 pointing along +y. Example: (0,0)->(1,0) gives 630 %
        // 360 = 270, and (0,0)->(0,1) gives 720 % 360 = 0.
        return ((float)(630+Math.atan2(y2-y1, x2-x1)*180/Math.PI))%360;
    }
    
    /**
     * getRandom
     * @param min
     * @param max
     * @return random
     */
    public static int getRandom(int min, int max)
    {
        // The range is inclusive. The remainder of nextInt by n = max - min + 1 lies in (-n, n),
        // and its absolute value lies in [0, n-1]. Example: min 3, max 5 gives n = 3 and a result
        // of 3, 4 or 5.
        return min + Math.abs(rnd.nextInt() % (max - min + 1));
    }

    /**
     * getRandom
     * @param r
     * @return random
     */
    public static int getRandom(int[] r)
    {
        // Picks an element index the same way; an empty array makes the modulus zero and throws
        // ArithmeticException.
        return r[Math.abs(rnd.nextInt() % r.length)];
    }

    /**
     * 读取浮点型md格式的文件 loadData_Float
     * @param appRef
     * @param url
     * @return data
     */
    public static float[][] loadData_Float(AndroidApplication appRef, String url) {

        try {
            InputStream is = appRef.getAssets().open(url);
            DataInputStream dis = new DataInputStream(is);

            // Counts in this format are stored as floats and truncated to int; this one sets the
            // row count for both the float block and the string block.
            int len = (int)dis.readFloat();

            float[][] iData = new float[len][];
            String [][] sData = new String[len][];

            // Float block: each row is a float length followed by that many floats.
            for (int i = 0; i < iData.length; i++) {
                iData[i] = new float[(int)dis.readFloat()];
                for (int j = 0; j < iData[i].length; j++) {
                    iData[i][j] = dis.readFloat();
                }
            }

            // The string block that follows is parsed in full, even though only the float rows are
            // returned.
            for (int i = 0; i < sData.length; i++) {
                sData[i] = new String[(int)dis.readFloat()];
                for (int j = 0; j < sData[i].length; j++) {
                    sData[i][j] = dis.readUTF();
                }
            }


            return iData;

        } catch (IOException e) {

            // A missing asset or a truncated stream prints the trace and yields null, so callers
            // must check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取字符串型md格式的文件
     * @param appRef
     * @param url
     * @return data
     */
    public static String[][] loadData_String(AndroidApplication appRef, String url) {

        try {
            InputStream is = appRef.getAssets().open(url);
            DataInputStream dis = new DataInputStream(is);

            // The layout matches loadData_Float; the float block must still be read to reach the
            // strings after it.
            int len = (int)dis.readFloat();

            float[][] iData = new float[len][];
            String [][] sData = new String[len][];

            for (int i = 0; i < iData.length; i++) {
                iData[i] = new float[(int)dis.readFloat()];
                for (int j = 0; j < iData[i].length; j++) {
                    iData[i][j] = dis.readFloat();
                }
            }

            for (int i = 0; i < sData.length; i++) {
                sData[i] = new String[(int)dis.readFloat()];
                for (int j = 0; j < sData[i].length; j++) {
                    sData[i][j] = dis.readUTF();
                }
            }

            // Only the string rows are returned; the float rows are discarded.
            return sData;

        } catch (IOException e) {

            e.printStackTrace();
            return null;
        }
    }

    /**
     * loadTexture
     * @param path
     * @return texture
     */
    public static Texture loadTexture(String path)
    {
        return new Texture(Gdx.files.internal(path));
    }
    
    /**
     * loadTextureAtlas
     * @param dir
     * @param name
     * @return atlas
     */
    public static TextureAtlas loadTextureAtlas(String dir, String name)
    {
        // The pack file is dir + name + ".pack" and its page images resolve inside dir, so dir
        // needs its trailing separator; for example, "atlas/" and "ui" give "atlas/ui.pack".
        return new TextureAtlas(
                Gdx.files.internal(dir+name+".pack"),
                Gdx.files.internal(dir)
                ); 
    }

    /**
     * loadTextureRegion
     * @param path
     * @return region
     */
    public static TextureRegion loadTextureRegion(String path)
    {
        // A new Texture is created per call; the caller reaches it through region.getTexture() to
        // dispose of it.
        Texture texture = new Texture(Gdx.files.internal(path));
        // The region spans the whole texture, starting at its top-left corner.
        TextureRegion region = new TextureRegion(texture 
                ,0 
                ,0 
                ,texture.getWidth() 
                ,texture.getHeight());
        return region;
        
    }
    
    /**
     * loadTextureRegion
     * @param path
     * @param x
     * @param y
     * @param width
     * @param height
     * @return region
     */
    public static TextureRegion loadTextureRegion(String path,int x,int y,int width,int height)
    {
        // The region is cut at (x, y) with the given size, in texel coordinates of the newly
        // created texture.
        Texture texture = new Texture(Gdx.files.internal(path));
        TextureRegion region = new TextureRegion(texture
                ,x
                ,y
                ,width
                ,height);
        return region;
    }
    
    /**
     * 打印信息
     * @param message
     */
    public static void log(String message)
    {
        // Messages are dropped unless Config.isDebug is set.
        if (Config.isDebug)
        {
            Gdx.app.log("debug", message);
        }
    }
    
    /**
     * 打印信息
     * @param tag
     * @param message
     */
    public static void log(String tag,String message)
    {
        if (Config.isDebug)
        {
            Gdx.app.log(tag, message);
        }
        
    }
    
    /**
     * 读取UTF-8文件
     * @param fileName 文件名（根据文件后缀名进行相应处理）
     * @return
     */
    public static String readUTFFile(String fileName)
    {
        // The leading slash makes the name absolute on the classpath; a missing resource returns
        // null before any buffer is allocated.
        InputStream is = new Tools().getClass().getResourceAsStream("/" + fileName);
        
        if (is == null)
        {
            return null;
        }
        
        int ch = 0;
        byte[] bt = new byte[256];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(256);
        
        try
        {
            while (true)
            {
                // Reads up to 256 bytes per pass; -1 marks the end of the stream.
                ch = is.read(bt);
                if (ch == -1)
                {
                    break;
                }
                
                // For .cfg files (suffix checked case-insensitively), the bytes at chunk offsets
                // 7, 15, 23 and so on are each increased by 5 before being stored; other files are
                // copied unchanged.
                if (fileName.toLowerCase().endsWith(".cfg"))
                {
                    for (int i = 7; i < ch; i += 8)
                    {
                        bt[i] += 5;
                    }
                }
                baos.write(bt, 0, ch);
            }
            
        }
        catch (IOException e)
        {
            // A read failure keeps the bytes collected so far, and they are still decoded below.
            e.printStackTrace();
        }
        
        byte[] btst = baos.toByteArray();
        
        try
        {
            is.close();
            baos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        String st = null;
        
        try
        {
            // Decoding runs only after the whole stream is read, so multi-byte UTF-8 characters
            // split across chunks still decode correctly.
            st = new String(btst, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return st;
    }
    
    /**
     * 发送短信（空实现）
     * @param number
     * @param content
     */
    public static void sendSms(String number, String content)
    {
    }
    
    /**
     * 替换字符串中的子串
     * @param source
     * @param oldString
     * @param newString
     * @return 替换后的字符串
     */
    public static String replaceAll(String source, String oldString, String newString)
    {
        // oldString must be non-empty: with length 0, indexOf keeps returning the same position
        // and the loop never advances.
        int len = oldString.length();
        StringBuffer outBuf = new StringBuffer();
        
        // The text before the first match, or the whole source if there is none, is copied first.
        int i = source.indexOf(oldString);
        
        if (i == -1)
        {
            outBuf.append(source);
        }
        else
        {
            outBuf.append(source.substring(0, i));
        }
        
        // Replaces non-overlapping matches from left to right, copying the text between them.
        // Example: "aXbXc" with "X" and "-" appends "a", "-", "b", "-", "c", giving "a-b-c".
        while (i != -1)
        {
            outBuf.append(newString);
            int k = i;
            // Searching resumes after the matched text, so inserted text is never rescanned.
            i = source.indexOf(oldString, i + len);
            if (i == -1)
            {
                outBuf.append(source.substring(k + len));
            }
            else
            {
                outBuf.append(source.substring(k + len, i));
            }
        }
        return outBuf.toString();
    }
    
    /**
     * 震动
     * @param miliSec
     */
    public static void vibrate(int miliSec)
    {
        // Vibration and its log line happen only while Config.isOpenVibrate is set.
        if (Config.isOpenVibrate)
        {
            log("vibrate", "time=" + miliSec);
            Gdx.input.vibrate(miliSec);
        }
    }
}
