// The phone stand-in's Java version of libGDX 0.9.9's desktop natives (so the tests run alike on x86 and Arm) needs
// no native library: loading libgdx is a no-op, and the natives the game reaches are the Shadow* classes here.
package stubs.phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.GdxNativesLoader;

@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
public class ShadowGdxNativesLoader {
	@Implementation
	protected static void load() {
	}
}
