package com.ypy.spx;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The sprite package's jobs, on a .sprite file written here: loading, playing an action, pausing
 * and the collision rect of a mirrored sprite.
 */
public class SpxSpriteTest {
	String dir;
	List<Integer> events = new ArrayList<Integer>();

	/**
	 * Writes hero.sprite: image 7 with two tiles; frame 0 shows tile 0 (16x8), frames 1 and 2
	 * tile 1 (8x8); action 10 plays frames 0,1,2 with own delays 0,50,0, action 20 frame 2.
	 */
	static void writeSprite(File file) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		// images: 7; tile sets: image 7 with two tile rects; then 3 frames
		shorts(out, 1, 7, 1, 7, 2, 0, 0, 16, 8, 16, 0, 24, 8, 3);
		for (int f = 0; f < 3; f++) {
			// flag bits, rect, one collide rect, one patch: x, y, tile set, tile, transform
			out.writeInt(1 << f);
			shorts(out, 0, -8, f == 0 ? 16 : 8, 0, 1, 0, -8, f == 0 ? 16 : 8, 0, 1, 0, -8, 0, f == 0 ? 0 : 1);
			out.writeByte(f == 2 ? 5 : 0);
		}
		// 2 actions: ID, mode, collide rect, entries of frame and delay
		shorts(out, 2, 10);
		out.writeByte(1);
		shorts(out, 2, -20, 10, -4, 3, 0, 0, 1, 50, 2, 0, 20);
		out.writeByte(0);
		shorts(out, 0, 0, 1, 1, 1, 2, 0);
		out.close();
	}

	static void shorts(DataOutputStream out, int... values) throws IOException {
		for (int v : values)
			out.writeShort(v);
	}

	/**
	 * Writes hero.sprite into a new directory and returns its path; internal files are then read
	 * from this machine's file system by their path.
	 */
	static String spriteDir() throws IOException {
		File d = Files.createTempDirectory("spx").toFile();
		writeSprite(new File(d, "hero.sprite"));
		Gdx.files = (com.badlogic.gdx.Files) Proxy.newProxyInstance(SpxSpriteTest.class.getClassLoader(),
				new Class[] { com.badlogic.gdx.Files.class }, (p, m, a) -> new FileHandle((String) a[0]));
		return d.getPath() + "/";
	}

	@Before
	public void setUp() throws IOException {
		dir = spriteDir();
	}

	SpxSprite load() {
		SpxSprite s = new SpxSprite(dir, new TextureAtlas(), "hero");
		s.SetListener((sprite, canvas, id) -> events.add(id), ~0x20);
		return s;
	}

	@Test
	public void loadsActionsFramesAndTiles() {
		SpxSprite s = load();
		assertEquals(2, s.GetActionCount());
		assertEquals(1, s.GetActionIndex(20));
		assertEquals(3, s.GetSequenceCount());
		assertEquals(1, s.GetFrameCollideCount());
		SpriteX spx = s.GetSpriteX();
		assertEquals(0, spx.tileSets[0].imageIndex);
		assertEquals(8, spx.tileSets[0].tiles[1].GetWidth());
		SpxTilePatch patch = (SpxTilePatch) spx.frames[2].patches[0];
		assertEquals(1, patch.tileIndex);
		assertEquals(5, patch.transform);
		// The atlas has no region hero index 7: the image is null, and asking for it does not fail.
		assertNull(s.GetImageFromID(7));
	}

	@Test
	public void playsAnActionThroughItsFrames() {
		SpxSprite s = load();
		s.SetDelay(100);
		s.SetPlayCount(1);
		s.Play();
		int t = s.lastUpdateTime;
		List<Integer> frames = new ArrayList<Integer>();
		// Entry 1 adds its own 50 ms; the fourth step comes back to the start and ends the one cycle.
		for (int time : new int[] { 99, 100, 249, 250, 349, 350 }) {
			s.Update(t + time);
			frames.add(s.GetSequenceFrameIndex());
		}
		assertEquals(Arrays.asList(0, 1, 1, 2, 2, 2), frames);
		assertFalse(s.IsPlay());
		assertEquals(4, s.GetFlagBits());
		assertEquals(Arrays.asList(1, 16, 16, 16, 4), events);
		// Action 20 has one entry: the sequence index 2 kept by SetActionFromID would be out of it.
		s.SetActionFromID(20);
		assertEquals(2, s.GetSequenceFrameIndex());
	}

	@Test
	public void pauseKeepsTheFramesTime() throws InterruptedException {
		SpxSprite s = load();
		s.SetDelay(500);
		s.Play();
		s.lastUpdateTime = SPX3.GetTimeMillis() - 100;
		s.Pause();
		assertTrue(s.IsPause());
		Thread.sleep(600);
		s.Update();
		s.Pause();
		int now = SPX3.GetTimeMillis();
		// 100 ms of the 500 were spent before the pause; the 600 ms paused do not count.
		s.Update(now);
		assertEquals(0, s.GetSequenceIndex());
		s.Update(now + 450);
		assertEquals(1, s.GetSequenceIndex());
		assertEquals(Arrays.asList(1, 2, 2, 16), events);
	}

	@Test
	public void mirroredSpriteCollisionRect() {
		SpxSprite s = load();
		s.SetPosition(100, 50);
		s.MirrorH();
		// The data's rect (2,-20)-(10,-4) lies above the origin with y down: mirrored it is x -10..-2,
		// and with y up it is 4..20.
		SpxRect r = s.GetActionCollide();
		assertArrayEquals(new int[] { 90, 54, 98, 70 }, new int[] { r.x1, r.y1, r.x2, r.y2 });
		assertTrue(s.CollideTest(97, 69, 120, 80));
		assertFalse(s.CollideTest(98, 54, 120, 80));
		// The frame rect (0,-8)-(16,0) comes out the same each time, so the shared frame is unchanged.
		r = s.GetFrameRect();
		s.GetFrameRect();
		assertArrayEquals(new int[] { 84, 50, 100, 58 }, new int[] { r.x1, r.y1, r.x2, r.y2 });
		assertEquals(84, s.GetFrameRect().x1);
	}
}
