package stubs.phone;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Runner of the phone stand-in: starts the game and plays the script named by -Dscript, a line a step:
 * frames N | until SCREEN | tap X Y | drag X1 Y1 X2 Y2 | hold X Y N | back | type TEXT | cancel | push JSON
 * (the game server stand-in sends the line to the game; it prints each line it receives) | fight N (plays up to N rounds
 * of a battle by touch, as a player: answers dialogues, follows the tutorial's hand, aims at enemies and fires) | look
 * (prints what is shown: each actor the screen or its battle keeps, by its field name, centre and texts).
 * Coordinates are the 800x480 stage's, origin bottom left. Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	@Test
	public void play() throws Exception {
		Device d = new Device();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			String[] a = line.split("\\s+", 2);
			String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
			switch (a[0]) {
			case "frames": d.frames(Integer.parseInt(n[0])); break;
			case "until":
				if (!d.until(n[0], 60000))
					System.out.println("gave up waiting for " + n[0] + ", shown: " + d.screenName());
				break;
			case "tap": d.tap(f(n[0]), f(n[1])); break;
			case "drag": d.drag(f(n[0]), f(n[1]), f(n[2]), f(n[3])); break;
			case "hold": d.hold(f(n[0]), f(n[1]), Integer.parseInt(n[2])); break;
			case "back": d.back(); break;
			case "type": d.type(a[1]); break;
			case "cancel": d.cancel(); break;
			case "look": look(d); break;
			case "fight": com.ypy.qtdl.Play.fight(d, Integer.parseInt(n[0])); break;
			case "push": d.server.push(a[1]); d.frame(); break;
			default: System.out.println("unknown step " + line);
			}
		}
	}

	static void look(Device d) throws IllegalAccessException {
		AlertDialog prompt = Device.prompt(false);
		if (prompt != null)
			System.out.println("  prompt " + Shadows.shadowOf(prompt).getTitle());
		Object screen = d.screen(), battle = value(screen, "gameManager");
		for (Object o : battle == null ? Arrays.asList(screen) : Arrays.asList(screen, battle))
			for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields()) {
					f.setAccessible(true);
					Object v = f.get(o);
					if (v != null && v == Gdx.input.getInputProcessor())
						System.out.println("  input " + f.getName());
					if (v instanceof Actor)
						show(f.getName(), (Actor) v);
					else if (v instanceof Actor[])
						for (int i = 0; i < ((Actor[]) v).length; i++)
							show(f.getName() + "[" + i + "]", ((Actor[]) v)[i]);
				}
	}

	static Object value(Object o, String name) throws IllegalAccessException {
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(o);
				}
		return null;
	}

	static void show(String name, Actor a) {
		for (Actor p = a; p != null; p = p.getParent())
			if (!p.isVisible())
				return;
		if (a == null || a.getStage() == null)
			return;
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		StringBuilder text = new StringBuilder();
		texts(a, text);
		System.out.println("  " + name + " " + Math.round(v.x) + " " + Math.round(v.y) + text);
		if (a instanceof Group)
			for (int i = 0; i < ((Group) a).getChildren().size; i++) {
				Actor c = ((Group) a).getChildren().get(i);
				if (c.getListeners().size > 0 && c.isVisible()) {
					v = c.localToStageCoordinates(new Vector2(c.getWidth() / 2, c.getHeight() / 2));
					System.out.println("    " + name + "/" + i + " " + Math.round(v.x) + " " + Math.round(v.y));
				}
			}
	}

	static void texts(Actor a, StringBuilder text) {
		if (!a.isVisible())
			return;
		if (a instanceof Label)
			text.append(" \"").append(((Label) a).getText()).append('"');
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				texts(c, text);
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}
}
