package stubs.phone;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runner of the phone stand-in: starts the game and plays the script named by -Dscript, a line a step:
 * frames N | until SCREEN | tap X Y | drag X1 Y1 X2 Y2 | hold X Y N | back | type TEXT | cancel | push JSON
 * (the game server stand-in sends the line to the game; it prints each line it receives).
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
			case "push": d.server.push(a[1]); d.frame(); break;
			default: System.out.println("unknown step " + line);
			}
		}
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}
}
