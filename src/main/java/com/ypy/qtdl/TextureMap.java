/*
 * Holds a map texture and a grid of per-tile terrain codes, answers terrain lookups for
 * coordinates centred on the map, and keeps a camera inside the map's rendered bounds. Set the
 * rendered size with setMapDrawRegion before lookups or camera moves, since both read mapWid and
 * mapHei. setOrthographicCamera must come before setCameraPosition, and initMapDateType before
 * getMapDateType, or the missing camera or layer is dereferenced.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.io.DataInputStream;
import java.io.InputStream;

public class TextureMap implements OnlyGameNumber
{
	private long onlyGameNumber;
	Texture mapTex;
	float mapImgWid;//地图图片的宽度
	float mapImgHei;//地图图片的高度
	float mapWid;//实际在屏幕上渲染的宽度
	float mapHei;//实际在屏幕上渲染的高度
	float drawX=-1;//渲染区域的X值
	float drawY=-1;//渲染区域的Y值
	float camPositionX;//摄像机的X位置
	float camPositionY;//摄像机的Y位置
	
	public static final byte seas_map=0;
    public static final byte land_map=-1;
    public static final byte sky_map=1;
    public static final byte wall_map=2;
    public static final String[] mapTypeStr=new String[]{"陆地","海洋","天空"};
    MapLayer mapDateTypeLayer;
	OrthographicCamera cam;
	public Stage stage;
	GameManager gameManager;
	
	TextureMap(GameManager gameManager,Stage stage,long onlyGameNumber)
	{
		this.stage=stage;
		this.gameManager=gameManager;
		
		setOnlyGameNumber(onlyGameNumber);
	}
	
	@Override
	public void dispose(){}
	
	public float getCamPositionX() {
		return camPositionX;
	}
	
	public float getCamPositionY() {
		return camPositionY;
	}
	
	public float getDrawX() {
		return drawX;
	}
	public float getDrawY() {
		return drawY;
	}
	/**获取指定坐标的状态值*/
	public int getMapDateType(float x,float y){
		int dateType;
		//将以地图中心为原点的坐标转换为以左上角为原点的坐标
		x+=(getMapWid()/2);
		y=-y+(getMapHight()/2);
		if(x<0||x>getMapWid())dateType=land_map;//如果坐标超出地图最大范围则默认为固体
		else if(y<0||y>getMapHight())dateType=land_map;//如果坐标超出地图最大范围则默认为固体
		else{
		  // A coordinate exactly on the far edge would divide to one past the last tile, so it is
		  // pulled back one unit first.
		  if(x==getMapWid())x=getMapWid()-1;
		  if(y==getMapHight())y=getMapHight()-1;
		  int row=(int)(y/mapDateTypeLayer.tileH);
		  int column=(int)(x/mapDateTypeLayer.tileW);
		  // Also clamps row and column to the grid, so a rendered size larger than tiles times
		  // tile size still lands on the last tile.
		  if(row>=mapDateTypeLayer.data.length)row=mapDateTypeLayer.data.length-1;
		  if(column>=mapDateTypeLayer.data[row].length)column=mapDateTypeLayer.data[row].length-1;
		  dateType= mapDateTypeLayer.data[row][column];
		}
		return dateType;
	}
	
	public float getMapHight() {
		return mapHei;
	}

	public float getMapImgHei() {
		return mapImgHei;
	}

	public float getMapImgWid() {
		return mapImgWid;
	}

	public float getMapWid() {
		return mapWid;
	}

	@Override
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}

	public Texture getTexture() {
		return mapTex;
	}
	
	@Override
	public byte getType(){
		return 0;
	}
	
	public void init(Texture mapTex){
		this.mapTex=mapTex;	
		mapImgWid=mapTex.getWidth();
		mapImgHei=mapTex.getHeight();
	}
	
	/**初始化地图数据类型层次*/
	public boolean initMapDateType(String file) {
		try {
			// Fields are read in stream order to reach the layer records. Any exception prints its
			// trace and returns false.
			InputStream is=Gdx.files.internal(file).read();
			DataInputStream dis=new DataInputStream(is);	
			dis.readUTF();
			int mapTileWidth=dis.readShort();
			int mapTileHeight=dis.readShort();
			int mapTileRows=dis.readShort();
			int mapPixelWidth=mapTileWidth*dis.readShort();
			int mapPixelHeight=mapTileHeight*mapTileRows;
			dis.readShort();
			short transparentColorsCount=dis.readShort();
			short[] transparentColors=new short[transparentColorsCount];
			for(short i=0;i<transparentColorsCount;i++)transparentColors[i]=dis.readShort();
			short deleteColorsCount=dis.readShort();
			short[] deleteColors=new short[deleteColorsCount];
			for(short i=0;i<deleteColorsCount;i++)deleteColors[i]=dis.readShort();
			short mapLayerCount=dis.readShort();//地图层次
			MapLayer[] mapLayer=new MapLayer[mapLayerCount];
			int i;
			for(i=0;i<mapLayerCount;i++){
				// Every layer is loaded even when discarded, because loadMapLayer consumes that
				// layer's bytes. Only the second layer, and only if its type is 2, becomes the
				// terrain layer. Otherwise mapDateTypeLayer keeps its previous value.
				mapLayer[i]=new MapLayer(this,gameManager);
				mapLayer[i].loadMapLayer(dis);
				//只保留第二层且类型为2的数据层
				if(i==1&&mapLayer[i].layerType==2)
					mapDateTypeLayer=mapLayer[i];
				else mapLayer[i]=null;
			}
			dis.close();
			System.gc();//清除未引用资源
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**是否已经死亡*/
	@Override
	public boolean isDie() {
		return false;
	}

	public void setCameraPosition(float camPositionX, float camPositionY,float camZ) {
		// For a map 1000 wide on a stage 800 wide, x stays within -100..100.
		float minX=-getMapWid()/2+stage.getWidth()/2;
		float maxX=getMapWid()/2-stage.getWidth()/2;
		float minY=-getMapHight()/2+stage.getHeight()/2;
		float maxY=getMapHight()/2-stage.getHeight()/2;
		if(camPositionX<minX)camPositionX=minX;
		else if(camPositionX>maxX)camPositionX=maxX;
		if(camPositionY<minY)camPositionY=minY;
		else if(camPositionY>maxY)camPositionY=maxY;
		this.camPositionX=camPositionX;
		this.camPositionY=camPositionY;
		// camZ is passed through unclamped, and the stored position is the clamped one.
		cam.position.set(this.camPositionX,this.camPositionY, camZ);
	}
	
	/**设置地图在屏幕上渲染的区域
	 * @param wid 渲染宽度
	 * @param hei 渲染高度
	 * @param drawX 渲染的X坐标
	 * @param drawY 渲染的Y坐标
	 * */
	public void setMapDrawRegion(float drawX,float drawY,float wid,float hei) {
		// These sizes, not the texture's pixel size, drive terrain lookups and camera clamping.
		this.mapWid=wid;
		this.mapHei=hei;
		this.drawX=drawX;
		this.drawY=drawY;
	}
	@Override
	public void setOnlyGameNumber(long onlyGameNumber) {
		this.onlyGameNumber=onlyGameNumber;
	}
	
	public void setOrthographicCamera(OrthographicCamera cam){
		this.cam=cam;
	}
	@Override
	public void update(){}
}
