package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.ypy.qtdl.GameConfig;
import com.ypy.qtdl.MainActivity;
import com.ypy.qtdl.Utils;

import stubs.server.ConfigServer;
import stubs.server.GameServer;

/**
 * Stand-in for the phone: the GPU, the screen, the touch panel and the GL thread, which Robolectric lacks.
 * GL calls go to a proxy that does nothing (it answers a GL ES 1.1 version and fresh texture ids), and this
 * class plays the GL thread: it sets GL up, then draws frame after frame on an 800x480 landscape screen.
 * Touches, keys and the text-input dialog are fed in as a player would. It prints what the player would see
 * change: screens, toasts and started activities.
 */
public class Device {
	public static final int W = 800, H = 480;
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	final AndroidGraphics graphics;
	final AndroidInput input;
	final GL10 gl;
	String shownScreen;
	public final List<String> toasts = new ArrayList<String>();
	public final List<Intent> intents = new ArrayList<Intent>();
	/** The game server stand-in this phone's client talks to (a fresh one per Device), and the config stand-in. */
	public final GameServer server;
	static ConfigServer config;

	public Device() {
		try {
			server = new GameServer(0);
			if (config == null)
				config = new ConfigServer(0);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		GameConfig.configUrl = config.getUrl();
		Utils.PORT = server.getPort();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		AndroidApplication app = activity;
		graphics = (AndroidGraphics) app.getGraphics();
		input = (AndroidInput) app.getInput();
		gl = glProxy();
		try {
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			setupGL.invoke(graphics, gl);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		graphics.onSurfaceChanged(gl, W, H);
		report();
	}

	static GL10 glProxy() {
		final int[] nextId = { 1 };
		InvocationHandler h = (Object proxy, Method m, Object[] args) -> {
			switch (m.getName()) {
			case "glGetString":
				return "OpenGL ES-CM 1.1 stand-in";
			case "glGenTextures":
			case "glGenBuffers":
				if (args[1] instanceof int[]) {
					int[] ids = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
						ids[(Integer) args[2] + i] = nextId[0]++;
				} else {
					IntBuffer ids = (IntBuffer) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
						ids.put(ids.position() + i, nextId[0]++);
				}
				return null;
			}
			Class<?> r = m.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			return null;
		};
		return (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class }, h);
	}

	/** Draws one frame, then lets the UI thread run what was posted to it. */
	public void frame() {
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs frames until the shown screen is the one named; false when it did not come within the time. */
	public boolean until(String screen, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!screen.equals(screenName())) {
			if (System.currentTimeMillis() > end)
				return false;
			frame();
		}
		return true;
	}

	public Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	public String screenName() {
		Screen s = screen();
		return s == null ? null : s.getClass().getSimpleName();
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, H - y, 0);
		input.onTouch(graphics.getView(), e);
		e.recycle();
	}

	/** Taps at stage coordinates (origin bottom left). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public void hold(float x, float y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void key(int keyCode) {
		input.onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		input.onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** Answers the open text-input dialog. */
	public void type(String text) {
		AlertDialog d = prompt(true);
		if (d == null)
			return;
		EditText field = findEditText(d.getWindow().getDecorView());
		field.setText(text);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frame();
	}

	public void cancel() {
		AlertDialog d = prompt(true);
		if (d == null)
			return;
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frame();
	}

	/** The text-input dialog on screen, or null (said when a step wanted one). */
	static AlertDialog prompt(boolean wanted) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null && d.isShowing())
			return d;
		if (wanted)
			System.out.println("no text prompt shown");
		return null;
	}

	static EditText findEditText(android.view.View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				EditText e = findEditText(g.getChildAt(i));
				if (e != null)
					return e;
			}
		}
		return null;
	}

	/** Prints each screen change, new toast and started activity. */
	void report() {
		String s = screenName();
		if (s != null && !s.equals(shownScreen)) {
			shownScreen = s;
			System.out.println("screen " + s);
		}
		if (ShadowToast.shownToastCount() > toasts.size()) {
			toasts.add(ShadowToast.getTextOfLatestToast());
			System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		}
		Intent i;
		while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
			intents.add(i);
			System.out.println("intent " + i.getAction() + " " + i.getDataString());
		}
	}
}
