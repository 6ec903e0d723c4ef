/*
 * Reads one layer of a binary map file. Types 0 and 2 fill tile grids. Type 1 builds BigImage
 * objects, and type 3 builds MapKuai blocks and Blindage covers, adding each to GameManager's
 * lists. File coordinates, measured from the map's top-left with Y growing down, become
 * coordinates centred on the map with Y growing up. The static bigimageNumber counter is shared by
 * all layers and feeds each object's unique number.
 */
package com.ypy.qtdl;

import android.graphics.Bitmap;

import com.ypy.cartoon.Cartoon;

import java.io.DataInputStream;
import java.io.IOException;

public class MapLayer { 
	public byte layerType = 0; 
	public int layerIndex = 0; 
	public byte saveType = 0;
	public short imageCount = 0;
	public short[] imageInfo = null;
	public short pyHang = 0;
	public short pyLie = 0;
	public short layerHang = 0;
	public short layerLie = 0;
	public short tusuW = 0;
	public short tusuH = 0;
	public short[][] mapData = null;

	public byte[][] flipData ;
	public short tileW,tileH;
	public int[][] data;
	
	
	TextureMap map;
	GameManager gameManager;
	public MapLayer(TextureMap map, GameManager gameManager){
		this.map = map; this.gameManager = gameManager;
	}
	public static Bitmap[] tusu = null; 
	static int bigimageNumber = 0;
	/**
	 * Linear search of imageInfo for an image id that returns its position. It returns 0 when the
	 * id is absent, which looks the same as a match at the first entry.
	 */
	public int changeIndex(int index){
		for(int i=0; i<imageInfo.length; i++){
			if(index == imageInfo[i])
				return i;
		}

		return 0;
	}
	public int panduan;
//	0是普通图层，1是可能会在地图上定住的图片，2是同等图片的图层，3数据格
	public void loadMapLayer(DataInputStream dis) throws IOException {
		layerType = dis.readByte();//读取图层类型
		switch (layerType) {
		case 0://普通图层
			layerHang = dis.readShort();
			layerLie = dis.readShort();
			pyHang = dis.readShort();
			pyLie = dis.readShort();
			mapData = new short[layerHang][layerLie];
			flipData = new byte[layerHang][layerLie];
			for (int i = 0; i < layerHang; i++) {
				for (int j = 0; j < layerLie; j++) {
					mapData[i][j] = dis.readShort();
					flipData[i][j] = dis.readByte();
				}
			}
			break;
		case 1://可能会在地图上定住的图片图层
			bigTileCount = dis.readShort();
			short offerID;
			//      读取单个贴图和定帧动画信息
			for(int i = 0; i < bigTileCount; i++){
					if (dis.readShort()==0) {
						offerID = dis.readShort(); //图片的id
						 dis.readShort();
						// Example: map width 800 and file x 100 give x = -300. Map height 600 and
						// file y 100 give y = 600 - 100 - 300 = 200.
						float x = dis.readShort() - map.getMapWid() / 2.0F;
						float y = map.getMapHight() - dis.readShort() - map.getMapHight() / 2.0F;
					
						// Column 1 of bigimageDat_S picks the kind. The value "无" makes a static
						// image from the name in column 2, added to the map group. Anything else
						// is an animation name; that object joins the hit, cartoon, can-be-hit and
						// unique-number lists, and zooms from its Y to Y + 100.
						if(GameManager.bigimageDat_S[offerID][1].equals("无")){
							BigImage bigImageTemp = new BigImage(gameManager,offerID,gameManager.getMapBigImage(GameManager.bigimageDat_S[offerID][2])
								,x,y,map.getOnlyGameNumber() * 10000L + bigimageNumber++);
						gameManager.maps_G.addActor(bigImageTemp);
						gameManager.onlyNumberV.add(bigImageTemp);
						}else{
							BigImage bigImage = new BigImage(gameManager,offerID,new Cartoon(GameManager.getAnimation(GameManager.bigimageDat_S[offerID][1])),
									x,y, y, y + 100,map.getOnlyGameNumber() * 10000L + bigimageNumber++);
							gameManager.bodyHitV.add(bigImage);
							gameManager.cartoonBigimageV.add(bigImage);
							gameManager.canBeHitV.add(bigImage);
							gameManager.onlyNumberV.add(bigImage);
						}
					}
				}
			break;
		case 2://同等图片的图层
			layerHang = dis.readShort();
			layerLie = dis.readShort();
			pyHang = dis.readShort();
			pyLie = dis.readShort();
			tileW = dis.readShort();
			tileH = dis.readShort();
			data = new int[layerHang][layerLie];
			
			for(int i = 0; i < layerHang; i++){
					for (int j = 0; j < layerLie; j++) {
						// Each cell is stored as the short minus 1, narrowed to a byte. So file
						// value 0 becomes -1, and results stay within -128 to 127.
						data[i][j] = (byte) (dis.readShort() - 1);
					}
			}
			break;
		case 3://数据格
			dataIndexCount = dis.readShort();
			dataIndex = new short[dataIndexCount];
			mapData = new short[dataIndexCount][];
			for(int i = 0; i < dataIndexCount; i++){
				dataIndex[i] = dis.readShort();
				dis.readBoolean();
				// Each record holds four shorts (x, y, width, height), so the short count is the
				// record count times 4.
				int length = dis.readShort() * 4;
				mapData[i] = new short[length];
				for(int j = 0; j < length; j++){
					mapData[i][j] = dis.readShort();
					// True after every fourth short (j = 3, 7, 11 …), once a full x, y, w, h group
					// has been read.
					if((j + 1) % 4 == 0 && j != 0){
						float x = mapData[i][j - 3] - map.getMapWid() / 2.0F;
						float y = map.getMapHight() - mapData[i][j - 2] - map.getMapHight() / 2.0F;
						float w = mapData[i][j - 1];
						float h = mapData[i][j];
						// Indexes 0–3 make a MapKuai with move type right, left, free or bottom.
						// Indexes 4–6 make a Blindage with blindage type right, left or free.
						// Index 7 and above stays only in mapData.
						if(dataIndex[i] < 4){
							MapKuai mapKuai = new MapKuai(dataIndex[i] , x, y, w, h,map.getOnlyGameNumber() * 10000L + bigimageNumber++);
							if(dataIndex[i] == 0){
								mapKuai.setBodyBoxType(BodyHit.rightMoveType);
							}else if(dataIndex[i] == 1){
								mapKuai.setBodyBoxType(BodyHit.leftMoveType);
							}else if(dataIndex[i] == 2){
								mapKuai.setBodyBoxType(BodyHit.freeMoveType);
							}else if(dataIndex[i] == 3){
								mapKuai.setBodyBoxType(BodyHit.bottomMoveType);
							}
							gameManager.bodyHitV.add(mapKuai);
							gameManager.onlyNumberV.add(mapKuai);
						}else if(dataIndex[i] < 7){
							// Blindage gets the rectangle's centre: y is the top edge after
							// flipping, so the centre is below it. Example: x -300, y 200, w 40, h
							// 20 give (-280, 190).
							Blindage blindage = new Blindage(gameManager, x + w / 2, y - h /2, w, h,map.getOnlyGameNumber() * 10000L + bigimageNumber++);
							if(dataIndex[i] == 4){
								blindage.setBodyBoxType(BodyHit.rightBlindageType);
							}else if(dataIndex[i] == 5){
								blindage.setBodyBoxType(BodyHit.leftBlindageType);
							}else if(dataIndex[i] == 6){
								blindage.setBodyBoxType(BodyHit.freeBlindageType);
							}
							gameManager.blindageBodyHitV.add(blindage);
							gameManager.onlyNumberV.add(blindage);
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	public short bigTileCount = 0;//可能会在地图上定住的图片数
	public short[] dataIndex;
	public short dataIndexCount;
	


}
