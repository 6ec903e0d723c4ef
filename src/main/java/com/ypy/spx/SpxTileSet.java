package com.ypy.spx;

/**
 * TileSet对象
 */
public class SpxTileSet {

	/**
	 * 指向SpxImage的索引
	 */
	int imageIndex;
	
	/**
	 * 指向SpxImage的ID
	 */
	int imageID;

	/**
	 * 模式
	 */
	int mode;

	/**
	 * Tile矩形数组
	 */
	SpxRect[] tiles;

	/**
	 * 横向tiles数量
	 */
	int tileColumns;

	/**
	 * 纵向tiles数量
	 */
	int tileRows;

	/**
	 * Tiles总数
	 */
	int tileCount;

	/**
	 * Tile横向大小
	 */
	int tileWidth;

	/**
	 * Tile纵向大小.
	 */
	int tileHeight;
}
