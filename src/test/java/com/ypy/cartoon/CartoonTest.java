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
}
