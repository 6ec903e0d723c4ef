package com.ypy.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CartoonTest {
	/** Slip 1: a cartoon placed by setPosition or setX/setY keeps one position for drawing and touching. */
	@Test
	public void onePositionForDrawAndHit() {
		Group g = new Group();
		Cartoon c = new Cartoon();
		c.setSize(60, 60);
		g.addActor(c);
		c.setPosition(740, 100);
		assertEquals(740, c.getX(), 0);
		assertEquals(100, c.getScreenY(), 0);
		c.setX(100);
		c.setY(360);
		assertSame(c, g.hit(130, 390, true));
		assertNull(g.hit(30, 30, true));
		c.moveX(5);
		assertEquals(105, c.getX(), 0);
	}

	/** setFrame by tick counts each page with its own delay: with delays 0,1,1,1 tick 3 is on page 1. */
	@Test
	public void setFrameByTickUsesEachPagesDelay() {
		Animation anim = new Animation();
		anim.mdat = new short[][] { { 10, 11, 12, 13 } };
		anim.ddat = new short[][] { { 0, 1, 1, 1 } };
		Cartoon c = new Cartoon(anim);
		c.setAction(0);
		c.setFrame(3);
		assertEquals(1, c.getCurPageID());
		assertEquals(0, c.getCurDelay());
	}
}
