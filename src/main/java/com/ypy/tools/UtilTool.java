/*
 * Static helpers for an Android and libGDX game: drawing bitmaps, digits and text on an Android
 * Canvas or libGDX batch with anchor flags and transform codes; loading images, sounds, textures,
 * atlases and binary data tables; small geometry, sorting and random helpers; GameObj array
 * resizing; and saving and restoring game state. Anchor flags are combined with | and the draw
 * methods test the centre bits before RIGHT or BOTTOM. Several Canvas methods share the static
 * matrix and matrix0, which init must create first, and each call resets them. Game state lives in
 * static fields of BagView, MainMenuView, GameManager, ShopView, SelectMapView and MainGame, and
 * readData/saveData plus the talk and hero read/save pairs move it to and from SharedPreferences
 * and local binary files using matching keys and field order.
 */
package com.ypy.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ypy.qtdl.BagView;
import com.ypy.qtdl.GameManager;
import com.ypy.qtdl.MainGame;
import com.ypy.qtdl.MainMenuView;
import com.ypy.qtdl.SelectMapView;
import com.ypy.qtdl.ShopView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;

/**
 * Holds no instance state; everything is static, so the shared fields (matrix, matrix0, mesh,
 * random, resources, the data-table caches) are visible to every caller.
 */
public class UtilTool {
    private static final String DEBUG_TAG = "DEBUG";
    /**
     * Anchor bits are distinct powers of two: HCENTER, LEFT and RIGHT pick the horizontal
     * reference, VCENTER, TOP and BOTTOM the vertical one; LEFT and TOP usually need no shift
     * because the plain draw position is already the top-left corner.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    /**
     * Ready-made anchor pairs, for example anchorHV is 1 | 2 = 3 and anchorRB is 8 | 32 = 40.
     */
    public static final int anchorHV = (HCENTER | VCENTER);
    public static final int anchorHT = (HCENTER | TOP);
    public static final int anchorHB = (HCENTER | BOTTOM);
    public static final int anchorLV = (LEFT | VCENTER);
    public static final int anchorLT = (LEFT | TOP);
    public static final int anchorLB = (LEFT | BOTTOM);
    public static final int anchorRV = (RIGHT | VCENTER);
    public static final int anchorRT = (RIGHT | TOP);
    public static final int anchorRB = (RIGHT | BOTTOM);

    /**
     * Region.Op.REPLACE discards any earlier clip instead of intersecting with it, so the new clip
     * can be larger than one set by a caller; the rectangle spans x to x + w and y to y + h.
     */
    public static void setClip(Canvas canvas, int x, int y, int w, int h){
        if (canvas != null) {
            canvas.clipRect(x, y, x + w, y + h, Region.Op.REPLACE);
        }
    }

    // 根据id读取图片到bitmap
    public static final  Bitmap CreatImage(Context th, int id){

        // Decodes the resource through the given context's Resources, unlike CreateImage, which
        // needs setResources to have run first.
        return  BitmapFactory.decodeResource(th.getResources(), id);
    }

    public static void LogDebug(String str) {
        Log.d(DEBUG_TAG, str);
    }

    public static void clear(Color c) {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(c.r, c.g, c.b, c.a);
    }
    /**
     * Shared by fillRect and initFillRect; each call replaces it with a new mesh and disposes that
     * mesh before returning.
     */
    static Mesh mesh;
    public static void fillRect(float x, float y, float width, float hight,
                                float color) {
        // Four vertices and six indices; each vertex is x, y, z plus one packed colour float, so
        // the vertex array below holds 16 floats.
        mesh = new Mesh(true, 4, 6, new VertexAttribute(
                VertexAttributes.Usage.Position, 3, "a_position"),
                new VertexAttribute(VertexAttributes.Usage.ColorPacked, 4,
                        "a_color"));
        // y is the top edge and the quad extends down by hight, in y-up coordinates: x = 10, y =
        // 50, width = 20, hight = 30 gives corners (10,20), (30,20), (30,50), (10,50) in that
        // order.
        mesh.setVertices(new float[]{x, y - hight, 0, color, x + width,
                y - hight, 0, color, x + width, y, 0, color, x, y, 0, color,});
        // Two triangles, 0-1-2 and 2-3-0, cover the quad.
        mesh.setIndices(new short[]{0, 1, 2, 2, 3, 0});
        mesh.render(GL10.GL_TRIANGLES);

        // GPU buffers are created and released on every call, so the mesh field cannot be rendered
        // again afterwards.
        mesh.dispose();
    }
    /**
     * rect must hold at least four values, {x, top y, width, height}, with the same y-up layout as
     * the five-argument overload.
     */
    public static void fillRect(float [] rect, float color) {
        UtilTool.fillRect(rect[0], rect[1], rect[2], rect[3], color);
    }

    /**
     * Left null until init runs; every Canvas draw method that uses it resets it first, so it
     * carries nothing between calls. matrix0 holds a mirror matrix that is rebuilt before each
     * use.
     */
    public static Matrix matrix;
    static Matrix matrix0;

    /**
     * Must run before drawRegionMatrix, drawRegionMatrix1/2 or any drawImage overload that uses
     * the matrices, otherwise those calls throw NullPointerException.
     */
    public static void init() {
        matrix = new Matrix();
        matrix0 = new Matrix();
    }
    /**
     * Transform codes understood by drawRegionMatrix, drawRegion and the drawImage overloads;
     * FLIP_VERTICAL_HORIZONTAL is handled only by drawImage(Canvas, Bitmap, int, int, int, int),
     * where it shares the ROTATE_180 branch.
     */
    public static final int NO_TRANSFORM = 0;
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    public static final int FLIP_VERTICAL_HORIZONTAL = 180;
    public static final int ROTATE_180 = 3;
    public static final int ROTATE_90_FLIP_VERT = 4;
    public static final int ROTATE_270 = 5;
    public static final int ROTATE_90 = 6;
    public static final int ROTATE_90_FLIP_HORIZ = 7;
    /**
     * Draws src through the shared matrix: the destination is first shifted by the anchor using
     * the unrotated width and height, then the transform is built about the origin, an offset
     * moves the transformed image back so its bounding box starts at the destination, and the
     * translation is added last.
     */
    public static void drawRegionMatrix(Canvas c, Paint paint, Bitmap src,
                                        int x_src, int y_src, int width, int height, int transform, float x_dest, float y_dest,
                                        int anchor) {

        // Integer halving via >> 1: width 64 with HCENTER and x_dest 100 gives 68; width 65 also
        // subtracts 32.
        if ((anchor & HCENTER) == HCENTER) {
            x_dest -= (width >> 1);
        } else if ((anchor & RIGHT) == RIGHT) {
            x_dest -= width;
        }
        if ((anchor & VCENTER) == VCENTER) {
            y_dest -= (height >> 1);
        } else if ((anchor & BOTTOM) == BOTTOM) {
            y_dest -= height;
        }

        matrix.reset();
        matrix0.reset();
        // Row-major 3x3 matrix that maps (x, y) to (-x, y) with no translation, so a mirrored
        // image lies left of the origin and the cases below add width to bring it back.
        float[] m = {-1.0f, 0, 0, 0, 1.0f, 0, 0, 0, 1.0f};
        matrix0.setValues(m);

        // A code not listed here, including FLIP_VERTICAL_HORIZONTAL, draws the image
        // untransformed.
        switch (transform) {
            case NO_TRANSFORM:

                break;
            // postRotate(90) maps (x, y) to (-y, x), which on a y-down canvas turns the image
            // clockwise and places it in x from -height to 0, hence adding height.
            case ROTATE_270:

                matrix.postRotate(90);
                x_dest += height;

                break;
            // Rotating 180 maps (x, y) to (-x, -y), so both width and height are added back.
            case ROTATE_180:

                matrix.postRotate(180);
                x_dest += width;
                y_dest += height;

                break;
            // postRotate(270) maps (x, y) to (y, -x), putting the image in y from -width to 0, so
            // width is added to y.
            case ROTATE_90:

                matrix.postRotate(270);
                y_dest += width;

                break;
            case FLIP_HORIZONTAL:

                matrix.postConcat(matrix0);
                x_dest += width;

                break;
            // Mirror then rotate 270 gives (x, y) to (y, x), a transpose that already lies in the
            // positive quadrant, so no offset is needed.
            case ROTATE_90_FLIP_VERT:

                matrix.postConcat(matrix0);
                matrix.postRotate(270);

                break;
            // Mirror then rotate 90 gives (x, y) to (-y, -x), so height is added to x and width to
            // y.
            case ROTATE_90_FLIP_HORIZ:

                matrix.postConcat(matrix0);
                matrix.postRotate(90);
                x_dest += height;
                y_dest += width;

                break;
            // Code 99 rotates 180 then scales x by -1, giving (x, y) to (x, -y); no offset is
            // added in this branch.
            case 99:

                matrix.postRotate(180);
                matrix.postScale(-1, 1);

                break;
            // Mirror then rotate 180 gives (x, y) to (x, -y), a vertical flip, so height is added
            // to y.
            case FLIP_VERTICAL:

                matrix.postConcat(matrix0);
                matrix.postRotate(180);
                y_dest += height;

                break;
        }

        // Translation comes after the rotation and mirror so the destination itself is not
        // rotated.
        matrix.postTranslate(x_dest, y_dest);
        c.drawBitmap(src, matrix, paint);

    }


    /**
     * Tables parsed from the asset date/wuqi.png by loadData_String; infoArm is reloaded on every
     * getArm call while infoDef is loaded once and kept.
     */
    static String[][] infoArm;
    static String[][] infoDef;
    /**
     * which indexes the equipped slots in BagView.zhbId to get an item row, whose level picks a
     * column: type 0 reads column level + 2, type 1 level + 6 and type 2 level + 10, so level 1
     * with type 1 reads column 7; any other type returns 0. The slot must hold a valid row index,
     * and the cell must be integer text or Integer.valueOf throws NumberFormatException.
     */
    public static int getArm(int which, int type) {
        int num = BagView.zhbId[which];
        int level = BagView.armsLevel[num];
        int result = 0;
        // The table is re-read from assets on every call; if loading fails it is null and the
        // lookups below throw NullPointerException.
        infoArm = UtilTool.loadData_String("date/wuqi.png");
        switch (type) {
            case 0: {
                result = Integer.valueOf(infoArm[num][level + 2]);
                break;
            }
            case 1:{
                result = Integer.valueOf(infoArm[num][level + 6]);
                break;
            }
            case 2:{
                result = Integer.valueOf(infoArm[num][level + 10]);
                break;
            }
            default: {
                break;
            }
        }
        return result;
    }

    /**
     * Returns BagView's own array, so writes through the result change the equipped slots
     * directly.
     */
    public static int[] getArmType(){
        return BagView.zhbId;
    }


    /**
     * Type 0 to 3 selects one of the four ammunition counters in MainMenuView; any other value
     * yields 0.
     */
    public static int getZidanNum(int type) {
        int result = 0;
        switch (type) {
            case 0: // 手枪
                result = MainMenuView.shouqiangNum;
                break;
            case 1: // 机枪
                result = MainMenuView.jiqiangNum;
                break;
            case 2: // 炮弹
                result = MainMenuView.paodanNum;
                break;
            case 3: // 手榴弹
                result = MainMenuView.shouleiNum;
                break;
            default:
                break;
        }
        return result;
    }


    // 获取def
    public static int getDEF() {
        // The table is parsed on the first call only and reused afterwards.
        if (infoDef == null) {
            String path = "date/wuqi.png";
            infoDef = UtilTool.loadData_String(path);
        }
        // Slot 3 of the equipped array is the one read here; readData stores -1 in unfilled slots,
        // which this check turns into a defence of 0.
        int wuqiNum = getArmType()[3];
        if(wuqiNum == -1) {
            return 0;
        }
        int level = BagView.armsLevel[wuqiNum];
        // Column level + 2 of the item's row, so level 1 reads column 3.
        return Integer.valueOf(infoDef[wuqiNum][level + 2]);
    }

    static Vibrator vibrator;
    // 震屏
    public static void zhenping(Activity act) {
        // The service is looked up again on every call; vibrate needs the VIBRATE permission
        // declared by the app and runs for 200 milliseconds.
        vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Null until setResources runs; CreateImage and loadImage(int) read it.
     */
    public static Resources resources = null;

    public static void setResources(Activity activity) {
        resources = activity.getResources();
    }

    public static Resources getResources() {
        return resources;
    }

    // Bitmap 创建
    public static Bitmap CreateImage(int R_name) {
        // Any exception during decoding is swallowed and null is returned.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), R_name);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Axis-aligned overlap test in y-down form, each rectangle spanning y to y + h; the strict
     * comparisons mean rectangles that only touch count as colliding, for example x = 0, w = 10
     * against rx = 10.
     */
    public static boolean isWithCollision(float x, float y, float w, float h,
                                          float rx, float ry, float rw, float rh) {

        if (y + h < ry) {
            return false;
        }
        if (y > ry + rh) {
            return false;
        }
        if (x + w < rx) {
            return false;
        }
        if (x > rx + rw) {
            return false;
        }


        return true;
    }

    public static void Log_out(String str){
        System.out.println(str);
    }

    public static InputStream getResourceAsStream(String path, Activity activity) {
        InputStream in = null;
        // Only paths starting with "/" are looked up: "/img/a.png" opens asset "img/a.png"; any
        // other path, or an asset that fails to open, yields null.
        if (path.startsWith("/")) {
            try {
                in = activity.getAssets().open(path.substring(1));
            } catch (Exception e) {
            }
        }
        return in;
    }

    public static Bitmap loadImage(String path, Activity activity) {
        Bitmap result = null;
        try {
            // Exceptions from opening or decoding are printed and the method returns null.
            InputStream i = getResourceAsStream(path, activity);
            BitmapFactory.Options bo = new BitmapFactory.Options();

            bo.inJustDecodeBounds = false;
            // RGB_565 stores 2 bytes per pixel with no alpha channel, so transparent pixels in the
            // asset come out opaque.
            bo.inPreferredConfig = Bitmap.Config.RGB_565;

            // These flags let the decoded pixels be purged under memory pressure and re-decoded
            // later from the kept input reference.
            bo.inPurgeable = true;
            bo.inInputShareable = true;

            result = BitmapFactory.decodeStream(i, null, bo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 读取音乐文件
    public static int load(Context context, SoundPool s, String filename) {
        try {
            AssetFileDescriptor assetDescriptor = context.getAssets()
                    .openFd(filename);
            int soundId = s.load(assetDescriptor, 1);
            assetDescriptor.close();
            return soundId;
        } catch (Exception e) {
            throw new RuntimeException("[***AndroidAudio]: loading audio file: "
                    + filename, e);
        }
    }

    /**
     * Delegates to CreateImage, so setResources must have been called or the decode cannot find
     * the resources.
     */
    public static Bitmap loadImage(int id) {
        return CreateImage(id);
    }



    /**
     * 加载图片
     * @param name 图片名
     * @return	返回图片信息，如果不存在则返回null
     */
    public static final Bitmap loadImage(Context activity, String name) {
        InputStream is;
        Bitmap img = null;
        try {

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPurgeable = true;
            o.inInputShareable = true;
            is = activity.getAssets().open(name);
            img = BitmapFactory.decodeStream(is, null, o);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return img;
    }

    /**
     * Same lookup as loadImage(Context, String) but decodes with default options, so the purgeable
     * flags are not set.
     */
    public static final Bitmap loadImageOld(Context activity, String name) {
        Bitmap img = null;
        try {
            img = BitmapFactory.decodeStream(activity.getAssets().open(name));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return img;
    }

    /**
     * 读取所有字节
     * @param fileName	文件名称
     * @return	字节数组
     */
    public static byte[]  loadImgByte(String fileName){

        InputStream dis ;

        ByteArrayOutputStream baos = null;
        byte[]	buf  = null;
        try {
            String name = fileName.substring(1);
            FileHandle	fh	= Gdx.files.internal(name);
            dis	= fh.read();
            baos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];

            int	c;
            // read returns how many bytes it filled, or -1 at the end, so only the first c bytes
            // of the 1024-byte buffer are copied each pass.
            while ((c = dis.read(b)) != -1) {
                baos.write(b, 0, c);
            }
            dis.close();
            baos.flush();

            buf = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return	buf;
    }

    /**
     * Decodes the file into a Pixmap, copies it into a texture whose sides are rounded up to
     * powers of two, and returns a region covering only the original pixels: a 100x60 image gives
     * a 128x64 texture and region (0, 0, 100, 60). Any exception, including a missing file that
     * leaves buf null, returns null.
     */
    public static TextureRegion loadTextureRegion(String name){

        Pixmap		pixmap	= null;
        int			w =0,h=0,formatW,formatH;

        Texture		texture	= null;
        // 纹理区
        TextureRegion region = null;
        byte[]	buf ;
        try {
            buf = loadImgByte(name);
            pixmap	= new Pixmap(buf,0,buf.length);
            // 原始宽高
            w	= pixmap.getWidth();
            h	= pixmap.getHeight();

            formatW	= MathUtils.nextPowerOfTwo(w);
            formatH	= MathUtils.nextPowerOfTwo(h);

            texture	= new Texture(formatW, formatH, pixmap.getFormat());
            texture.draw(pixmap, 0, 0);
            // Safe to release here because texture.draw has already uploaded the pixels.
            pixmap.dispose();
            region = new TextureRegion(texture, 0, 0, w, h);

        } catch (Exception e) {
        }
        return	region;
    }

    /** 封装button */
    public static Button addButton(String actionUp,String actionDown,String diable){
        NinePatch buttonUp		= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(actionUp)));
        NinePatch buttonDown	= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(actionDown)));
        NinePatch buttonDisble	= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(diable)));
        return	new Button(new NinePatchDrawable(buttonUp),new NinePatchDrawable(buttonDown),new NinePatchDrawable(buttonDisble));
    }

    /** 封装button */
    public static Button getButton(String actionUp,String actionDown,String diable){
        NinePatch buttonUp		= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(actionUp)));
        NinePatch buttonDown	= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(actionDown)));
        NinePatch buttonDisble	= new NinePatch(new TextureRegion(UtilTool.loadTextureRegion(diable)));
        return	new Button(new Button.ButtonStyle(new NinePatchDrawable(buttonUp),new NinePatchDrawable(buttonDown),new NinePatchDrawable(buttonDisble)));
    }
    public static final Sprite loadSprite_file(Activity context, String filename,
                                         String name) {
        Sprite result = null;
        // Joined path then passes through loadImgByte, which strips its first character, so
        // filename should start with "/": "/img" plus "a.png" reads "img/a.png".
        filename += "/" + name;
        try {
            TextureRegion region = loadTextureRegion(filename);
            result = new Sprite(region);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /** 加载Sprite[] 列表 */
    public static final Sprite[] loadSprite_file(Activity res, String path,
                                                 String[] names) {
        Sprite[] fms = new Sprite[names.length];
        try {
            for (int i = 0; i < names.length; i++) {
                fms[i] = loadSprite_file(res, path, names[i]);
            }
        } catch (Exception e) {
            fms = null;
            e.printStackTrace();
        }
        return fms;
    }

    /** 加载图片集合 */
    public static	TextureAtlas loadTextureAtlas(String path,String fileName,boolean flag){
        if(flag){
            // With flag set the pack file is path/fileName-.pack and images come from path/;
            // without it path is concatenated directly, so it must end with a separator: "ui/" and
            // "menu" give "ui/menu.pack".
            return new TextureAtlas(Gdx.files.internal(path+"/"+fileName+"-"+".pack"),Gdx.files.internal(path+"/"));
        }else{
            return new TextureAtlas(Gdx.files.internal(path+fileName+".pack"),Gdx.files.internal(path));
        }
    }

    /**
     * Binary table format: a float row count; for each row a float length followed by that many
     * floats; then for each row a float length followed by that many DataInput UTF strings. Both
     * sections use the same row count, the float section is read only to reach the strings, and an
     * IOException such as a truncated file returns null.
     */
    public static String[][] loadData_String(String path){
        // 装数据的数组
        float[][] floatDatas;
        String[][] stringDatas = null;
        DataInputStream	dis ;
        try {
            InputStream	ins		= Gdx.files.internal(path).read();
            dis						= new DataInputStream(ins);
            // Counts are stored as floats and truncated by the int cast, so 3.0 becomes 3 rows.
            float	rowCount				= dis.readFloat();
            floatDatas				= new float[(int) rowCount][];
            stringDatas				= new String[(int) rowCount][];
            // 浮点
            for (int i = 0; i < floatDatas.length; i++) {
                floatDatas[i]		= new float[(int) dis.readFloat()];
                for (int j = 0; j < floatDatas[i].length; j++) {
                    floatDatas[i][j]= dis.readFloat();

                }
            }
            // 字符串
            for (int i = 0; i < stringDatas.length; i++) {
                stringDatas[i]			= new String[(int) dis.readFloat()];
                for (int j = 0; j < stringDatas[i].length; j++) {
                    stringDatas[i][j]	= dis.readUTF();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            stringDatas = null;
        }
        // 返回数据
        return	stringDatas;
    }

    /**
     * Reads the same format as loadData_String but returns the float section; the string section
     * is still parsed before the stream is closed, and an IOException returns null.
     */
    public static float[][] loadData_Float(String path){
        // 装数据的数组
        float[][] floatDatas;
        String[][] stringDatas ;
        DataInputStream	dis ;
        try {
            InputStream	ins		= Gdx.files.internal(path).read();
            dis						= new DataInputStream(ins);
            float	rowCount				= dis.readFloat();
            floatDatas				= new float[(int) rowCount][];
            stringDatas				= new String[(int) rowCount][];
            // 浮点
            for (int i = 0; i < floatDatas.length; i++) {
                floatDatas[i]		= new float[(int) dis.readFloat()];
                for (int j = 0; j < floatDatas[i].length; j++) {
                    floatDatas[i][j]= dis.readFloat();

                }
            }
            // 字符串
            for (int i = 0; i < stringDatas.length; i++) {
                stringDatas[i]			= new String[(int) dis.readFloat()];
                for (int j = 0; j < stringDatas[i].length; j++) {
                    stringDatas[i][j]	= dis.readUTF();
                }
            }
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
            floatDatas = null;
        }
        // 返回数据
        return	floatDatas;
    }

    /**
     * 判断点是否在矩形内
     * @param x			点x
     * @param y			点y
     * @param rectX		矩形x
     * @param rectY		矩形y
     * @param rectW		矩形宽
     * @param rectH		矩形高
     * @return			是否在矩形内
     */
    public static boolean isPointCollision(float x, float y,float rectX, float rectY, float rectW, float rectH){
        // Edges are inclusive, and the rectangle spans rectX to rectX + rectW and rectY to rectY +
        // rectH.
        if(x >= rectX && x <= (rectX + rectW) && y >= rectY && y <= (rectY + rectH)){
            return true;
        }
        return false;
    }

    /**
     *
     * @param r1		矩形1 {x, y, w, h}
     * @param r2		矩形2 {x, y, w, h}
     * @return			是否发生碰撞
     */
    public static boolean isWithCollision(float[] r1, float[] r2) {
        if (r1 == null || r2 == null) {
            return false;
        }
        if (r1[1] - r1[3] > r2[1]) {
            return false;
        }
        if (r1[1] < r2[1] - r2[3]) {
            return false;
        }
        if (r1[0] + r1[2] < r2[0]) {
            return false;
        }
        if (r1[0] > r2[0] + r2[2]) {
            return false;
        }
        if (r1[2] == 0 || r1[3] == 0) {
            return false;
        }
        if (r2[2] == 0 || r2[3] == 0) {
            return false;
        }
        return true;
    }

    // 求有多少位
    public static int getNumLength(int n) {
        // Digit count for 0 through 999999, for example 4321 gives 4; negative numbers give 0.
        if (n < 0) {
            return 0;
        } else if (n < 10) {
            return 1;
        } else if (n < 100) {
            return 2;
        } else if (n < 1000) {
            return 3;
        } else if (n < 10000) {
            return 4;
        } else if (n < 100000) {
            return 5;
        } else if (n < 1000000) {
            return 6;
        } else {
            return 1;
        }
    }

    public static int getRandom(int num) {
        if (num == 0) {
            return 0;
        }
        // Shifting left then unsigned right clears the sign bit, so the value is non-negative and
        // % num lands in 0 to |num| - 1; nextInt -5 becomes 2147483643, and with num 10 the result
        // is 3. The zero check avoids division by zero.
        return (random.nextInt() << 1 >>> 1) % num;
    }

    /**
     * Builds local time as year/month/day, two spaces, then hour:minute, all padded to two digits;
     * any exception leaves the fallback text.
     */
    public static String getCurTime() {
        String time = "空";
        try {
            Calendar c = Calendar.getInstance();
            String year = "" + c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added, and the padding test uses the
            // zero-based value: index 2 becomes "03" while index 9 becomes "10".
            String month = "" + (c.get(Calendar.MONTH) + 1);
            if (c.get(Calendar.MONTH) < 9) {
                month = "0" + month;
            }
            String date = year + "/" + month;
            String day = "" + c.get(Calendar.DAY_OF_MONTH);
            if (c.get(Calendar.DAY_OF_MONTH) < 10) {
                day = "0" + c.get(Calendar.DAY_OF_MONTH);
            }
            date = date + "/" + day;
            int hour = c.get(Calendar.HOUR_OF_DAY);
            String hourStr = hour < 10 ? "0" + hour : "" + hour;
            date = date + "  " + hourStr;
            int minute = c.get(Calendar.MINUTE);
            String minuteStr = minute < 10 ? "0" + minute : "" + minute;
            time = date + ":" + minuteStr;
        } catch (Exception e) {
        }
        return time;
    }

    // 画图片
    public static void drawImage(Canvas canvas, Paint paint, Bitmap sourceImage,
                                 float x, float y, int anchor) {
        // A null canvas or paint draws nothing; sourceImage must be non-null.
        if (canvas == null || paint == null) {
            return;
        }
        int w = sourceImage.getWidth();
        int h = sourceImage.getHeight();

        if ((anchor & HCENTER) == HCENTER) {
            // Integer halving: a 65-pixel-wide image with HCENTER moves left by 32.
            x -= (w / 2);
        } else if ((anchor & RIGHT) == RIGHT) {
            x -= w;
        }

        if ((anchor & VCENTER) == VCENTER) {
            y -= (h / 2);
        } else if ((anchor & BOTTOM) == BOTTOM) {
            y -= h;
        }

        canvas.drawBitmap(sourceImage, x, y, paint);
    }

    public static final void drawImage(Canvas canvas, Paint paint, Bitmap sourceImage,
                                       float x, float y, int anchor, int transform) {
        // Draws the whole bitmap; the anchor shift uses the unrotated size, so for 90-degree codes
        // centring is based on the original width and height.
        drawRegionMatrix(canvas, paint, sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), transform, x, y, anchor);
    }

    // 截取图片区域并绕(x, y)旋转绘制，(pivotX, pivotY)为该点在原图中的坐标
    public static void drawImage(Canvas canvas, Paint paint, Bitmap sourceImage, int x_src, int y_src, int width,
                                 int height, float angle, int pivotX, int pivotY, float x, float y) {
        // Copies the source window into a new bitmap on every call.
        Bitmap region = Bitmap.createBitmap(sourceImage, x_src, y_src, width, height);
        Matrix rotation = new Matrix();
        // setRotate about (x, y) and setMatrix replace the canvas's whole current transform, so
        // the image turns around the destination point.
        rotation.setRotate(angle, x, y);
        canvas.setMatrix(rotation);
        // Placing the region's top-left at x - (pivotX - x_src) lands the pivot on (x, y): x_src
        // 10, pivotX 30 and x 200 draw at 180, so region pixel 20 sits at 200.
        drawRegionMatrix(canvas, paint, region, 0, 0, width, height, NO_TRANSFORM, x - (pivotX - x_src), y - (pivotY - y_src), anchorLT);
        rotation.reset();
        // Resetting to identity afterwards also drops any transform the canvas had before this
        // call.
        canvas.setMatrix(rotation);
    }

    /**
     * Paints an opaque rounded rectangle as a mask, then SRC_IN keeps the bitmap's pixels only
     * where the mask is; the mask colour matters only for its alpha, and ARGB_8888 is what lets
     * the cut corners stay transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The xfermode is set after the mask is drawn so only the bitmap pass is combined with it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    // 生成带倒影的图片
    public static Bitmap createReflectionImageWithOrigin(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix flip = new Matrix();
        // Scaling y by -1 inside createBitmap flips the copied bottom half upside down.
        flip.preScale(1, -1);
        Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, height / 2, width, height / 2, flip, false);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height / 2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawRect(0, height, width, height + 4, new Paint());
        canvas.drawBitmap(reflectionImage, 0, height + 4, null);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, bitmap.getHeight(), 0, bitmapWithReflection.getHeight() + 4,
                0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + 4, paint);
        return bitmapWithReflection;
    }

    /**
     * Sizes the bitmap at 1.5 times the drawable's intrinsic size and picks ARGB_8888 unless the
     * drawable reports itself opaque. The passed canvas is retargeted to the new bitmap and stays
     * that way. A drawable with no intrinsic size reports -1, which gives a width of -1 and makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawabletoBitmap(Canvas canvas, Drawable drawable) {
        int width = (int) (drawable.getIntrinsicWidth() * 1.5f);
        int height = (int) (drawable.getIntrinsicHeight() * 1.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void drawImage(Canvas canvas, Paint paint, Bitmap sourceImage, float x, float y, int transform, double angle,
                                 float zoom) {

        // Normalises into 0 up to below 360: -90 stays -90 after %, then 360 is added to give 270.
        angle = angle % 360;
        if (angle < 0) {
            angle = angle + 360;
        }

        matrix.reset();
        // Rotation about (x, y) is set on the canvas rather than on the image matrix, so
        // drawRegionMatrix can keep using the shared matrix after setMatrix has read it.
        matrix.setRotate((float) angle, x, y);
        canvas.setMatrix(matrix);

        // Drawing at x / zoom on a canvas scaled by zoom puts the anchor back at (x, y). With zoom
        // 2 and x = 100, the image is drawn at 50, which maps to 100.
        canvas.scale(zoom, zoom);
        // The image is centred on the destination point because anchorHV is passed.
        drawRegionMatrix(canvas, paint, sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), transform, x / zoom, y / zoom,anchorHV);
        canvas.scale(1 / zoom, 1 / zoom);

        matrix.reset();
        // A zero-degree rotation is the identity, which clears the canvas transform for later
        // draws.
        matrix.setRotate(0, x, y);
        canvas.setMatrix(matrix);

    }



    /**
     * Same scaling trick as the previous overload without rotation; the anchor works in scaled
     * space, so zoom 2, width 40, x 100 and HCENTER draw from 30 to 70 before scaling, which is 60
     * to 140 on screen, centred on 100.
     */
    public static void drawImage(Canvas canvas, Paint paint, Bitmap sourceImage, float x, float y, float zoom, int anchor) {

        matrix.reset();
        matrix.setRotate(0, x, y);
        canvas.setMatrix(matrix);

        canvas.scale(zoom, zoom);
        drawRegionMatrix(canvas, paint, sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), NO_TRANSFORM, x / zoom, y / zoom, anchor);
        canvas.scale(1 / zoom, 1 / zoom);

        matrix.reset();
        matrix.setRotate(0, x, y);
        canvas.setMatrix(matrix);

    }

    /**
     * Draws the whole bitmap centred on (x_dest, y_dest), optionally mirrored, and turned by angle
     * degrees about its own centre; halves are integer, so a 65-pixel width shifts by 32.
     */
    static public void drawRegionMatrix1( Canvas c,Paint paint,  Bitmap src,
                                          boolean mirror
            , float x_dest, float y_dest, float angle) {

        int width = src.getWidth();
        int height = src.getHeight();

        x_dest -= width / 2 ;
        y_dest -= height / 2 ;

        matrix.reset();
        matrix0.reset();

        // Unlike the mirror used in drawRegionMatrix, this one includes a translation of width,
        // mapping x to width - x so the mirrored image stays in 0 to width: with width 64, column
        // 0 moves to 64.
        float[] m = {-1.0f, 0, width, 0, 1.0f, 0, 0, 0, 1.0f};
        matrix0.setValues(m);

        if (mirror) {
            matrix.postConcat(matrix0);
        }

        // Rotating about the image centre before translating makes it spin in place instead of
        // around the canvas origin.
        matrix.postRotate(angle, width / 2, height / 2);
        matrix.postTranslate(x_dest, y_dest);

        c.drawBitmap(src, matrix, paint);

    }

    /**
     * Same as drawRegionMatrix1 but the canvas is scaled about its origin, which also scales the
     * position: the centre lands at (x_dest * zoom, y_dest * zoom), unlike the drawImage zoom
     * overloads that divide by zoom first.
     */
    static public void drawRegionMatrix2(Canvas canvas, Paint paint, Bitmap src,
                                         boolean mirror, float x_dest, float y_dest, float angle, float zoom ) {

        int width = src.getWidth();
        int height = src.getHeight();

        x_dest -= width / 2 ;
        y_dest -= height / 2 ;

        matrix.reset();
        matrix0.reset();

        float[] m = {-1.0f, 0, width, 0, 1.0f, 0, 0, 0, 1.0f};
        matrix0.setValues(m);

        if (mirror) {
            matrix.postConcat(matrix0);
        }
        matrix.postRotate(angle, width / 2, height / 2);
        matrix.postTranslate(x_dest, y_dest);
        // The scale is undone after drawing by multiplying with 1 / zoom.
        canvas.scale(zoom, zoom);

        canvas.drawBitmap(src, matrix, paint);

        canvas.scale(1/zoom, 1/zoom);

    }

    // 画指定矩形区域图片
    public static void drawRegion(Canvas canvas, Paint paint,
                                  Bitmap sourceImage, int x_src, int y_src, int width, int height,
                                  int transform, float x_dest, float y_dest, int anchor) {
        if (canvas == null) {
            return;
        }

        // save and the matching restore undo both the rotation and the clip, so later drawing on
        // the canvas is unaffected.
        canvas.save();

        switch (transform) {
            case NO_TRANSFORM:
                if ((anchor & HCENTER) == HCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & RIGHT) == RIGHT) {
                    x_dest -= width;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & BOTTOM) == BOTTOM) {
                    y_dest -= height;
                }

                break;

            // The canvas is turned 270 degrees about the destination, so horizontal anchor bits
            // shift y_dest and vertical ones shift x_dest.
            case ROTATE_90:
                canvas.rotate(270f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & RIGHT) == RIGHT) {
                    y_dest -= height;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & TOP) == TOP) {
                    x_dest -= width;
                }

                break;

            case ROTATE_270:
                canvas.rotate(90f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & LEFT) == LEFT) {
                    y_dest -= height;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & BOTTOM) == BOTTOM) {
                    x_dest -= width;
                }
                break;

            case FLIP_HORIZONTAL:
                canvas.scale(-1f, 1f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & LEFT) == LEFT) {
                    x_dest -= width;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & BOTTOM) == BOTTOM) {
                    y_dest -= height;
                }

                break;

            case ROTATE_90_FLIP_VERT:
                canvas.scale(-1f, 1f, x_dest, y_dest);
                canvas.rotate(90f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & RIGHT) == RIGHT) {
                    y_dest -= height;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    x_dest -= (height >> 1);
                } else if ((anchor & BOTTOM) == BOTTOM) {
                    x_dest -= height;
                }

                break;

            case ROTATE_90_FLIP_HORIZ:
                canvas.scale(-1f, 1f, x_dest, y_dest);
                canvas.rotate(270f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & LEFT) == LEFT) {
                    y_dest -= height;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & TOP) == TOP) {
                    x_dest -= width;
                }

                break;

            case ROTATE_180:
                canvas.rotate(180f, x_dest, y_dest);

                if ((anchor & HCENTER) == HCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & LEFT) == LEFT) {
                    x_dest -= width;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & TOP) == TOP) {
                    y_dest -= height;
                }

                break;

            case FLIP_VERTICAL:
                canvas.scale(-1f, 1f, x_dest, y_dest);
                canvas.rotate(180f, x_dest, y_dest);
                if ((anchor & HCENTER) == HCENTER) {
                    x_dest -= (width >> 1);
                } else if ((anchor & RIGHT) == RIGHT) {
                    x_dest -= width;
                }

                if ((anchor & VCENTER) == VCENTER) {
                    y_dest -= (height >> 1);
                } else if ((anchor & TOP) == TOP) {
                    y_dest -= height;
                }
                break;

        }
        // Sets anti-aliasing on the caller's paint and leaves it set after returning; paint must
        // be non-null.
        paint.setAntiAlias(true);
        // The clip is set in the already transformed canvas, so it rotates and flips together with
        // the image.
        canvas.clipRect(x_dest, y_dest, x_dest + width, y_dest + height);
        canvas.drawBitmap(sourceImage, x_dest - x_src, y_dest - y_src, paint);
        canvas.restore();

    }

    /**
     * Matrix-based like drawRegionMatrix, but for the 90-degree codes it swaps width and height
     * before applying the anchor, so centring uses the on-screen size; it also accepts
     * FLIP_VERTICAL_HORIZONTAL and draws with a null paint.
     */
    public static void drawImage(Canvas c, Bitmap sourceImage,
                                 int x, int y, int anchor,
                                 int transform) {

        int trueWidth = sourceImage.getWidth();
        int trueHeight = sourceImage.getHeight();

        float[] m = {-1.0f, 0, 0, 0, 1.0f, 0, 0, 0, 1.0f};

        matrix.reset();

        switch (transform) {
            case FLIP_VERTICAL:

                // setValues replaces the whole matrix with the mirror, and rotating 180 after it
                // leaves a vertical flip (x, -y), so height is added to y.
                matrix.setValues(m);
                matrix.postRotate(180);
                x += 0;
                y += trueHeight;

                break;

            case FLIP_HORIZONTAL:
                matrix.setValues(m);
                x += trueWidth;
                y += 0;

                break;

            // Both codes fall through to a 180-degree rotation, shifted back by the full width and
            // height.
            case FLIP_VERTICAL_HORIZONTAL:
            case ROTATE_180:

                matrix.postRotate(180);
                x += trueWidth;
                y += trueHeight;

                break;

            case ROTATE_90_FLIP_VERT:

                // Mirror then rotate 270 transposes the image into the positive quadrant, so no
                // offset is added.
                matrix.setValues(m);
                matrix.postRotate(270);
                x += 0;
                y += 0;

                // Swapped so the anchor below uses the displayed size: a 40x20 bitmap becomes 20
                // wide and 40 tall, and HCENTER then subtracts 10.
                trueWidth = sourceImage.getHeight();
                trueHeight = sourceImage.getWidth();

                break;

            case ROTATE_270:

                matrix.postRotate(90);
                // The offset uses the original height before the swap below; swapping first would
                // shift by the wrong side.
                x += trueHeight;
                y += 0;

                trueWidth = sourceImage.getHeight();
                trueHeight = sourceImage.getWidth();

                break;

            case ROTATE_90:

                matrix.postRotate(270);
                x += 0;
                y += trueWidth;

                trueWidth = sourceImage.getHeight();
                trueHeight = sourceImage.getWidth();

                break;

            case ROTATE_90_FLIP_HORIZ:

                matrix.setValues(m);
                matrix.postRotate(90);
                x += trueHeight;
                y += trueWidth;

                trueWidth = sourceImage.getHeight();
                trueHeight = sourceImage.getWidth();

                break;

        }

        // Vertical and horizontal anchors are applied after the transform offsets, using the
        // possibly swapped size.
        if ((anchor & VCENTER) == VCENTER) {
            y -= (trueHeight >> 1);
        } else if ((anchor & BOTTOM) == BOTTOM) {
            y -= trueHeight;
        }

        if ((anchor & HCENTER) == HCENTER) {
            x -= (trueWidth >> 1);
        } else if ((anchor & RIGHT) == RIGHT) {
            x -= trueWidth;
        }

        matrix.postTranslate(x, y);

        // A null paint draws with default settings.
        c.drawBitmap(sourceImage, matrix, null);

    }

    // 画字符
    public static void drawString(Canvas canvas, Paint paint, String str,
                                  int x, int y, int anchor) {
        if (canvas == null) {
            return;
        }

        if ((anchor & HCENTER) == HCENTER) {
            // Text width is estimated as character count times text size, which suits square
            // glyphs: 4 characters at size 20 with HCENTER move x left by 40. The compound
            // assignments cast the float result back to int.
            x -= (int) (str.length() * (paint.getTextSize() / 2));
        } else if ((anchor & RIGHT) == RIGHT) {
            x -= (str.length() * paint.getTextSize());
        }

        // drawText treats y as the baseline, so these shifts move that baseline up by half or all
        // of the text size.
        if ((anchor & VCENTER) == VCENTER) {
            y -= (int) (paint.getTextSize() / 2);
        } else if ((anchor & BOTTOM) == BOTTOM) {
            y -= (int) (paint.getTextSize());
        }

        canvas.drawText(str, x, y, paint);

    }

    // 用位图字体画字符，size为字高
    public static void drawString(BitmapFont font, SpriteBatch batch, String str,
                                  float x, float y, int anchor, float size, Color color) {
        // The colour is left set on the font after returning; only the scale is restored.
        font.setColor(color);
        float scaleX = font.getScaleX();
        float scaleY = font.getScaleY();
        // Scales the font so its line height equals size: with scale 1 and line height 32, size 16
        // gives scale 0.5. The line height is read at the current scale, so the result depends on
        // the caller's scale.
        font.setScale(size / font.getLineHeight());

        if ((anchor & HCENTER) == HCENTER) {
            x -= font.getBounds(str).width / 2;
        } else if ((anchor & RIGHT) == RIGHT) {
            x -= font.getBounds(str).width;
        }

        if ((anchor & VCENTER) == VCENTER) {
            // In libGDX's y-up space the draw position is the top of the text, so adding half the
            // bounds height centres it on y and adding the full height puts its bottom at y.
            y += font.getBounds(str).height / 2;
        } else if ((anchor & BOTTOM) == BOTTOM) {
            y += font.getBounds(str).height;
        }

        font.draw(batch, str, x, y);
        // Restores the caller's scale so a shared font is not left resized.
        font.setScale(scaleX, scaleY);
    }

    /**
     * 画数字
     *
     * @param canvas
     *            画布
     * @param image
     *            图片
     * @param number
     *            数字
     * @param x
     *            图片相对画布的x坐标
     * @param y
     *            图片相对画布的y坐标
     * @param isLeft
     *            是否展示方式从左到右（默认是从右到左）
     * @param scale
     *            图片中数字的个数
     */
    public static void drawNumPic(Canvas canvas, Paint paint, Bitmap image,
                                  int number, float x, float y, boolean isLeft, int scale) {
        // Only values below 100000 are handled in this mode; larger numbers draw nothing.
        if (isLeft) {
            if (number < 10) {
                drawNumPic(canvas, paint, image, number, x + image.getWidth()
                        * 1 / scale, y, false, scale);
            } else if (number >= 10 && number < 100) {
                drawNumPic(canvas, paint, image, number, x + image.getWidth()
                        * 2 / scale, y, false, scale);
            } else if (number >= 100 && number < 1000) {
                drawNumPic(canvas, paint, image, number, x + image.getWidth()
                        * 3 / scale, y, false, scale);
            } else if (number >= 1000 && number < 10000) {
                drawNumPic(canvas, paint, image, number, (x + image.getWidth()
                        * 4 / scale), y, false, scale);
            } else if (number >= 10000 && number < 100000) {
                drawNumPic(canvas, paint, image, number, (x + image.getWidth()
                        * 5 / scale), y, false, scale);
            }
        } else {
            // Zero needs its own branch because the digit loop below stops as soon as the number
            // is no longer positive; negative numbers draw nothing in this mode.
            if (number == 0) {
                try {
                    drawRegion(canvas, paint, image, 0, 0,
                            image.getWidth() / scale, image.getHeight(), 0, x
                                    - image.getWidth() / scale, y, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    while (number > 0) {
                        drawRegion(
                                canvas,
                                paint,
                                image,
                                image.getWidth() / scale * (number % 10),
                                0,
                                image.getWidth() / scale,
                                image.getHeight(),
                                0,
                                x - image.getWidth()
                                        / scale, y, 0);
                        x -= (image.getWidth() / scale);
                        number /= 10;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 画 线框
    public static void drawRect(Canvas canvas, Paint paint, float x, float y,
                                float width, float height) {
        if (canvas == null || paint == null) {
            return;
        }

        // Four separate lines outline the rectangle from (x, y) to (x + width, y + height).
        canvas.drawLine(x, y, x + width, y, paint);
        canvas.drawLine(x, y, x, y + height, paint);
        canvas.drawLine(x + width, y, x + width, y + height, paint);
        canvas.drawLine(x, y + height, x + width, y + height, paint);
    }
    /**
     * Shared by getRandom; it is initialised with the class, so no setup call is needed.
     */
    public static Random random = new Random();
    /**
     * Builds the same quad and mesh layout as fillRect, then disposes it without rendering, so
     * nothing is drawn and the mesh field is left holding the disposed mesh.
     */
    public static void initFillRect(float x, float y, float width, float hight,
                                    float color) {
        mesh = new Mesh(true, 4, 6, new VertexAttribute(
                VertexAttributes.Usage.Position, 3, "a_position"),
                new VertexAttribute(VertexAttributes.Usage.ColorPacked, 4,
                        "a_color"));
        mesh.setVertices(new float[]{x, y - hight, 0, color, x + width,
                y - hight, 0, color, x + width, y, 0, color, x, y, 0, color,});
        mesh.setIndices(new short[]{0, 1, 2, 2, 3, 0});
        mesh.dispose();
    }

    /**
     * 设置当前颜色
     * @param paint	画笔
     * @param rgb		RGB颜色值
     */
    public static void setColor(Paint paint, int rgb) {
        // Forces full opacity: 0x00FF00 becomes 0xFF00FF00, and any alpha bits already in rgb are
        // ORed with 0xff.
        paint.setColor(0xff << 24 | (rgb));
    }

    /** 屏幕方向随传感器，无标题栏并全屏 */
    public static void setScreenOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 排序（从小到大）
     * @param tempArray
     */
    public static void paixu(int[] tempArray) {
        // In-place ascending sort that swaps whenever a smaller value is found after position i:
        // [3,1,2] becomes [1,3,2] and then [1,2,3]. Arrays of length 0 or 1 are left unchanged.
        for (int i = 0; i < tempArray.length - 1; i++) {
            int pos = tempArray[i];
            for (int j = i + 1; j < tempArray.length; j++) {
                if (pos > tempArray[j]) {
                    pos = tempArray[j];
                    tempArray[j] = tempArray[i];
                    tempArray[i] = pos;
                }
            }
        }
    }

    /**
     * 得到两点间的角度
     *
     * @param px
     *            p点x坐标
     * @param py
     *            p点y坐标
     * @param qx
     *            q点x坐标
     * @param qy
     *            q点y坐标
     */
    public static double getDigree(float px, float py, float qx, float qy) {
        // atan2 gives the angle from p to q in the range -180 to 180 degrees; on a y-down canvas
        // positive angles turn clockwise, so q directly below p gives 90.
        return Math.atan2(qy - py, qx - px) * (180 / Math.PI);
    }

    /**
     * 得到两点间距离的平方
     */
    public static double distance(float x0, float y0, float x1, float y1) {
        // Squared distance, with no square root taken; compare it with a squared radius, for
        // example (0,0) to (3,4) gives 25.
        return ((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
    }

    /**
     * 判断点是否在圆内
     *
     * @param mx
     *            事件的x值
     * @param my
     *            事件的y值
     * @param cx
     *            圆心x
     * @param cy
     *            圆心y
     * @param r
     *            半径
     */
    public static boolean isPointCollisionYuan(int mx, int my, int cx, int cy,
                                               int r) {
        // Strict comparison, so points exactly on the circle are outside; the int products
        // overflow once a radius or offset exceeds 46340.
        if ((mx - cx) * (mx - cx) + (my - cy) * (my - cy) < r * r) {
            return true;
        }
        return false;
    }

    // 在指定位置插入元素
    public static final GameObj[] addArray(GameObj[] thisArray, int index,
                                           GameObj v) {
        GameObj[] tempArray;
        // index may range from 0 to length. Inserting v at 1 into [a, b, c] gives [a, v, b,
        // c].
        tempArray = resizeArray(thisArray, index, 1);
        // The slot at index is the null gap resizeArray opened for the new element.
        tempArray[index] = v;
        return tempArray;
    }

    // 修改数组大小的函数
    public static final GameObj[] resizeArray(GameObj[] oldArray,
                                              int index, int retrenchSize) {
        GameObj[] newArray;
        int nsize = oldArray.length;
        // The new length is length + retrenchSize, so removing from an empty array asks for size
        // -1 and throws NegativeArraySizeException.
        newArray = new GameObj[nsize + retrenchSize];
        // A positive retrenchSize opens a gap of that many null slots at index. A negative
        // one drops -retrenchSize elements starting there. Removing index 1 from [a, b, c] copies
        // a, then one element from index 2, giving [a, c]. The input array is never modified, and
        // an out-of-range index throws from arraycopy.
        System.arraycopy(oldArray, 0, newArray, 0, index);
        // A retrenchSize of 0 takes the else branch and copies the rest unchanged, giving an equal
        // copy.
        if (retrenchSize > 0) {
            System.arraycopy(oldArray, index, newArray, index
                    + retrenchSize, nsize - index);
        } else {
            System.arraycopy(oldArray, index - retrenchSize, newArray,
                    index, nsize + retrenchSize - index);
        }

        return newArray;
    }

    // 从数组中删除元素
    public static final GameObj[] removeArray(GameObj[] oldArray,
                                              int index) {
        // index must be from 0 to length - 1; the result is one element shorter.
        return resizeArray(oldArray, index, -1);
    }

    /** 随机数生成 */
    public static double random(int start, int end) {
        // Uniform in [start, end): random(5, 10) gives 5.0 up to but not including 10.0.
        return (Math.random() * (end - start) + start);
    }

    public static double random(double start, double end) {
        return (Math.random() * (end - start) + start);
    }

    /** 读取档 */
    public static void readTalkData() {
        DataInputStream inputStream = null;
        try {
            System.out.println("------读取聊天数据---------");
            if (!Gdx.files.local("/talk.png").exists()) {
                return;
            }
            InputStream file = Gdx.files.local("/talk.png").read();
            DataInputStream in = new DataInputStream(file);
            inputStream = in;
            MainMenuView.talkThingsWorldV.removeAllElements();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                MainMenuView.talkThings obj = new MainMenuView.talkThings();
                obj.teller = in.readUTF();
                obj.talkWord = in.readUTF();
                obj.id = in.readUTF();
                MainMenuView.talkThingsWorldV.add(obj);
            }
            MainMenuView.talkThingsSiliaoV.removeAllElements();
            int size1 = in.readInt();
            for (int i = 0; i < size1; i++) {
                MainMenuView.talkThings obj = new MainMenuView.talkThings();
                obj.teller = in.readUTF();
                obj.talkWord = in.readUTF();
                obj.id = in.readUTF();
                MainMenuView.talkThingsSiliaoV.add(obj);
            }
            MainGame.chatContent = in.readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed only when the file exists, matching the early return that
            // leaves it null.
            try {
                if (!Gdx.files.local("/talk.png").exists()) {
                } else {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads saved state from the private SharedPreferences file ypy_QTDL, with keys built as
     * prefix plus index, for example hasWuqi0. Array lengths decide how many indexed keys are
     * read, and defaults apply only to absent keys: slot 0 starts owned and equipped with item 0,
     * other slots start false or -1, which getDEF treats as empty.
     */
    public static void readData(Context th) {
        SharedPreferences sp = th.getSharedPreferences("ypy_QTDL", Context.MODE_PRIVATE);
        for (int i = 0; i < BagView.hasWuqi.length; i++) {
            if (i == 0) {
                BagView.hasWuqi[i] = sp.getBoolean("hasWuqi" + i, true);
            } else {
                BagView.hasWuqi[i] = sp.getBoolean("hasWuqi" + i, false);
            }
        }
        for (int i = 0; i < BagView.hasDaoyao.length; i++) {
            BagView.hasDaoyao[i] = sp.getBoolean("hasDaoyao" + i, true);
        }
        for (int i = 0; i < BagView.hasOther.length; i++) {
            BagView.hasOther[i] = sp.getBoolean("hasOther" + i, false);
        }
        for (int i = 0; i < BagView.isornot.length; i++) {
            if ( i == 0 ) {
                BagView.isornot[i] = sp.getBoolean("isornot" + i, true);
            } else {
                BagView.isornot[i] = sp.getBoolean("isornot" + i, false);
            }
        }
        for (int i = 0; i < BagView.zhbId.length; i++) {
            if (i == 0) {
                BagView.zhbId[i] = sp.getInt("zhbId" + i, 0);
            } else {
                BagView.zhbId[i] = sp.getInt("zhbId" + i, -1);
            }
        }
        MainMenuView.showName = sp.getBoolean("showName", true);
        MainMenuView.name = sp.getString("name", "");
        GameManager.armyNum = sp.getInt("armyNum", 0);
        for (int i = 0; i < MainMenuView.rongyuBol.length; i++) {
            MainMenuView.rongyuBol[i] = sp.getBoolean("rongyuBol"+i, false);
        }
        ShopView.money = sp.getInt("money", 0);
        ShopView.RYNum = sp.getInt("RYNum", 0);
        MainMenuView.exploit = sp.getFloat("exploit", 0);
        MainMenuView.selectID = sp.getInt("selectID", 0);
        for (int i = 0; i < BagView.armsLevel.length; i++) {
            BagView.armsLevel[i] = sp.getInt("armsLevel" + i,  1 );
        }
        GameManager.armyNum = sp.getInt("armyNum",  0 );
        GameManager.gunshipNum = sp.getInt("gunshipNum",  0 );
        GameManager.fighterNum = sp.getInt("fighterNum",  0 );
        MainGame.chatContent = sp.getString("chatContent","");
        // Defaults for the four ammunition counters that getZidanNum reads, used when no save
        // exists.
        MainMenuView.shouleiNum = sp.getInt("shouleiNum",  10 );
        MainMenuView.jiqiangNum = sp.getInt("jiqiangNum",  200 );
        MainMenuView.paodanNum = sp.getInt("paodanNum",  50 );
        MainMenuView.shouqiangNum = sp.getInt("shouqiangNum",  2000 );
        MainMenuView.showTishi = sp.getBoolean("showTishi", false);
        MainGame.mapType = sp.getInt("mapType", 0);
        SelectMapView.canChoiceMax = sp.getInt("canChoiceMax", 1);
        MainMenuView.firstLogin = sp.getBoolean("firstLogin",true);
        MainMenuView.hasShowLevel = sp.getBoolean("hasShowLevel",false);
        MainMenuView.hasShowWuqi = sp.getBoolean("hasShowWuqi",false);
        MainMenuView.hasShowYXW = sp.getBoolean("hasShowYXW", false);
        MainMenuView.hasShowBeHit = sp.getBoolean("hasShowBeHit", false);
        MainMenuView.hasShowThreeLevel = sp.getBoolean("hasShowThreeLevel", false);
        MainMenuView.hasInitRole = sp.getBoolean("hasInitRole",true);
        for (int i = 0; i < MainMenuView.setBol.length; i++) {
            // Indices 3 and 5 of setBol default to off and all other indices to on.
            if ( i == 3 || i == 5) {
                MainMenuView.setBol[i] = sp.getBoolean("setBol"+i,false);
            } else {
                MainMenuView.setBol[i] = sp.getBoolean("setBol"+i,true);
            }
        }

        MainMenuView.id = sp.getString("id", "");

        MainMenuView.gmNum = sp.getInt("gmNum", 0);
        MainMenuView.wxNum = sp.getInt("wxNum", 0);
        MainMenuView.shjNum = sp.getInt("shjNum", 0);
        MainMenuView.hhNum = sp.getInt("hhNum", 0);
        MainMenuView.xinshouNum = sp.getInt("xinshouNum", 1);
        MainMenuView.tenjiNum = sp.getInt("tenjiNum", 1);
        MainMenuView.twentyjiNum = sp.getInt("twentyjiNum", 1);
        MainMenuView.ziZhuTime = sp.getInt("ziZhuTime", 0);
        MainMenuView.onLineTime = sp.getInt("onLineTime", 0);
        MainMenuView.isTeaching = sp.getBoolean("isTeaching", false);
        for (int i = 0; i < MainMenuView.hasShow.length; i++) {
            MainMenuView.hasShow[i] = sp.getBoolean("hasShow"+i, false);
        }
    }

    /** 存储档 */
    public static void saveData(Context th) {
        SharedPreferences sp = th.getSharedPreferences("ypy_QTDL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (int i = 0; i < BagView.hasWuqi.length; i++) {
            editor.putBoolean("hasWuqi" + i, BagView.hasWuqi[i]);
        }
        for (int i = 0; i < BagView.hasDaoyao.length; i++) {
            editor.putBoolean("hasDaoyao" + i, BagView.hasDaoyao[i]);
        }
        for (int i = 0; i < BagView.hasOther.length; i++) {
            editor.putBoolean("hasOther" + i, BagView.hasOther[i]);
        }
        for (int i = 0; i < BagView.isornot.length; i++) {
            editor.putBoolean("isornot" + i, BagView.isornot[i]);
        }
        for (int i = 0; i < BagView.zhbId.length; i++) {
            editor.putInt("zhbId" + i, BagView.zhbId[i]);
        }
        editor.putBoolean("showName", MainMenuView.showName);
        editor.putString("name", MainMenuView.name);
        editor.putInt("armyNum", GameManager.armyNum);
        for (int i = 0; i < MainMenuView.rongyuBol.length; i++) {
            editor.putBoolean("rongyuBol"+i, MainMenuView.rongyuBol[i]);
        }
        editor.putInt("money", ShopView.money);
        editor.putInt("RYNum", ShopView.RYNum);
        editor.putFloat("exploit", MainMenuView.exploit);
        editor.putInt("selectID", MainMenuView.selectID);
        for (int i = 0; i < BagView.armsLevel.length; i++) {
            editor.putInt("armsLevel"+i, BagView.armsLevel[i]);
        }
        editor.putInt("armyNum", GameManager.armyNum);
        editor.putInt("gunshipNum", GameManager.gunshipNum);
        editor.putInt("fighterNum", GameManager.fighterNum);
        editor.putString("chatContent", MainGame.chatContent);
        editor.putInt("shouleiNum", MainMenuView.shouleiNum);
        editor.putInt("jiqiangNum", MainMenuView.jiqiangNum);
        editor.putInt("paodanNum", MainMenuView.paodanNum);
        editor.putInt("shouqiangNum", MainMenuView.shouqiangNum);
        editor.putBoolean("showTishi", MainMenuView.showTishi);
        editor.putInt("mapType", MainGame.mapType);
        editor.putInt("canChoiceMax", SelectMapView.canChoiceMax);
        editor.putBoolean("firstLogin", MainMenuView.firstLogin);
        editor.putBoolean("hasShowLevel", MainMenuView.hasShowLevel);
        editor.putBoolean("hasShowWuqi", MainMenuView.hasShowWuqi);
        editor.putBoolean("hasShowYXW", MainMenuView.hasShowYXW);
        editor.putBoolean("hasShowBeHit", MainMenuView.hasShowBeHit);
        editor.putBoolean("hasShowThreeLevel",MainMenuView.hasShowThreeLevel);
        editor.putBoolean("hasInitRole", MainMenuView.hasInitRole);
        for (int i = 0; i < MainMenuView.setBol.length; i++) {
            editor.putBoolean("setBol"+i, MainMenuView.setBol[i]);
        }
        editor.putString("id", MainMenuView.id);

        editor.putInt("gmNum", MainMenuView.gmNum);
        editor.putInt("wxNum", MainMenuView.wxNum);
        editor.putInt("shjNum", MainMenuView.shjNum);
        editor.putInt("hhNum", MainMenuView.hhNum);
        editor.putInt("xinshouNum", MainMenuView.xinshouNum);
        editor.putInt("tenjiNum", MainMenuView.tenjiNum);
        editor.putInt("twentyjiNum", MainMenuView.twentyjiNum);
        editor.putInt("ziZhuTime", MainMenuView.ziZhuTime);
        editor.putInt("onLineTime", MainMenuView.onLineTime);
        editor.putBoolean("isTeaching", MainMenuView.isTeaching);
        for (int i = 0; i < MainMenuView.hasShow.length; i++) {
            editor.putBoolean("hasShow"+i, MainMenuView.hasShow[i]);
        }
        // commit writes synchronously on the calling thread; its success flag is ignored.
        editor.commit();

    }

    /** 储存档 */
    public static void saveTalkData() {
        DataOutputStream dos = null;
        try {
            System.out.println("------保存数据-----------");
            if (!Gdx.files.local("/talk.png").exists()) {
                Gdx.files.local("").child("talk.png");
            }
            OutputStream file = Gdx.files.local("/talk.png").write(false);
            dos = new DataOutputStream(file);
            dos.writeInt(MainMenuView.talkThingsWorldV.size());
            for (int i = 0; i < MainMenuView.talkThingsWorldV.size(); i++) {
                MainMenuView.talkThings obj = MainMenuView.talkThingsWorldV
                        .elementAt(i);
                dos.writeUTF(obj.teller);
                dos.writeUTF(obj.talkWord);
                dos.writeUTF(obj.id);
            }
            dos.writeInt(MainMenuView.talkThingsSiliaoV.size());
            for (int i = 0; i < MainMenuView.talkThingsSiliaoV.size(); i++) {
                MainMenuView.talkThings obj = MainMenuView.talkThingsSiliaoV
                        .elementAt(i);
                dos.writeUTF(obj.teller);
                dos.writeUTF(obj.talkWord);
                dos.writeUTF(obj.id);
            }
            dos.writeUTF(MainGame.chatContent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                dos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /** 储存档 */
    public static void saveHero() {
        DataOutputStream dos = null;
        try {
            System.out.println("------保存数据-----------");
            if (!Gdx.files.local("/hero.png").exists()) {
                Gdx.files.local("").child("hero.png");
            }
            OutputStream file = Gdx.files.local("/hero.png").write(false);
            dos = new DataOutputStream(file);
            dos.writeFloat(MainMenuView.curExperience);
            dos.writeFloat(MainMenuView.nextExperience);
            dos.writeInt(MainMenuView.level);
            dos.writeUTF(MainMenuView.rank);
            dos.writeFloat(MainMenuView.baseATK);
            dos.writeFloat(MainMenuView.baseDEF);
            dos.writeFloat(MainMenuView.baseHp);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /** 读取档 */
    public static void readHero() {
        DataInputStream inputStream = null;
        try {
            System.out.println("------读取英雄数据---------");
            if (!Gdx.files.local("/hero.png").exists()) {
                return;
            }
            InputStream file = Gdx.files.local("/hero.png").read();
            DataInputStream in = new DataInputStream(file);
            inputStream = in;
            MainMenuView.curExperience = in.readFloat();
            System.out.println("curExperience" + MainMenuView.curExperience);
            MainMenuView.nextExperience = in.readFloat();
            MainMenuView.level = in.readInt();
            MainMenuView.rank = in.readUTF();
            MainMenuView.baseATK = in.readFloat();
            MainMenuView.baseDEF = in.readFloat();
            MainMenuView.baseHp = in.readFloat();
            System.out.println("读取完毕");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (!Gdx.files.local("/hero.png").exists()) {
                } else {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
