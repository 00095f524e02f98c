package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;

/**
 * Runs the real game on libGDX's headless backend, as a player would: taps through the current
 * screen's stage, the back key, and frames through game.render(). A 480x320 screen picks mdpi, so
 * design units are pixels. A GL double stands in for the driver; the host, the browser and the
 * sound card are doubles that record what the game asks of them.
 */
public abstract class HeadlessGameTest {

	protected HospitalEscape game;
	protected HeadlessApplication app;
	/** What the game asked of the Android host, such as "ads true", "fullAd", "video 2", "mail 1". */
	protected final List<String> host = new ArrayList<>();
	protected final List<String> opened = new ArrayList<>();
	protected final Set<String> playing = new HashSet<>();
	protected final List<String> played = new ArrayList<>();
	protected final CountDownLatch exited = new CountDownLatch(1);
	/** Shader programs and textures that the game has made and not yet deleted. */
	protected int glObjects;
	private int textureIds;
	protected int screenWidth = 480;
	protected int screenHeight = 320;

	@Before
	public void startGame() throws Exception {
		game = new HospitalEscape(new IActivityRequestHandler() {
			public void showAds(boolean show) { host.add("ads " + show); }
			public void showFullAd(boolean show) { host.add("fullAd"); }
			public void showVideoAd(int indx) { host.add("video " + indx); }
			public int sendMail(int indx) { host.add("mail " + indx); return 0; }
			public Boolean fullAdDisplay() { return true; }
		});
		CountDownLatch created = new CountDownLatch(1);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 1;
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				Gdx.gl = Gdx.gl20 = fakeGl();
				Gdx.graphics = new MockGraphics() {
					public int getWidth() { return screenWidth; }
					public int getHeight() { return screenHeight; }
					public int getBackBufferWidth() { return screenWidth; }
					public int getBackBufferHeight() { return screenHeight; }
					public float getDeltaTime() { return 1 / 60f; }
				};
				Gdx.net = fake(Net.class, (m, a) -> {
					if (m.equals("openURI")) opened.add((String) a[0]);
					return true;
				});
				Gdx.audio = fake(Audio.class, (m, a) -> m.equals("newMusic") ? music(((FileHandle) a[0]).name()) : null);
				game.create();
				created.countDown();
			}

			@Override
			public void dispose() {
				exited.countDown();
			}
		}, config);
		assertTrue(created.await(30, TimeUnit.SECONDS));
	}

	@After
	public void stopGame() {
		app.exit();
	}

	/** The splash frame, then the frame that loads the game and shows the title screen. */
	protected void load() {
		game.render();
		game.render();
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}

	protected Stage stage() {
		try {
			return (Stage) game.getScreen().getClass().getField("ui").get(game.getScreen());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A tap at design coordinates, y up from the bottom as the layout writes them. */
	protected void tap(float x, float y) {
		drag(x, y, x);
	}

	protected void drag(float x, float y, float toX) {
		Stage ui = stage();
		int sy = screenHeight - Math.round(y);
		ui.touchDown(Math.round(x), sy, 0, 0);
		ui.touchDragged(Math.round(toX), sy, 0);
		ui.touchUp(Math.round(toX), sy, 0, 0);
	}

	protected void back() {
		stage().keyDown(Keys.BACK);
	}

	/** In the first room: the cupboard, its front, the cell in it, then back out twice. */
	protected void cupboardCell() {
		tap(25, 66);
		tap(220, 150);
		tap(266, 142);
		tap(240, 304);
		tap(240, 304);
	}

	/** A key of the coffee machine's keypad. */
	protected void coffeeKey(int digit) {
		tap((digit % 5 + 1) * 40 + 98, (digit < 5 ? 150 : 110) + 15);
	}

	/** Taps each wheel of the medical brief's lock the given number of times. */
	protected void brief(int... taps) {
		for (int j = 0; j < taps.length; j++) {
			for (int t = 0; t < taps[j]; t++) tap(171 + 34 * j, 127);
		}
	}

	/** The actor a tap at these design coordinates lands on. */
	protected Actor at(float x, float y) {
		return stage().hit(x, y, true);
	}

	protected boolean shows(String path) {
		return find(stage().getRoot(), path) != null;
	}

	/** The image drawn from images/mdpi/<path> that a tap lands on first, or null. */
	protected Actor find(Group group, String path) {
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor actor = group.getChildren().get(i);
			if (!actor.isVisible()) continue;
			if (drawsFrom(actor, path)) return actor;
			if (actor instanceof Group) {
				Actor found = find((Group) actor, path);
				if (found != null) return found;
			}
		}
		return null;
	}

	protected boolean drawsFrom(Actor actor, String path) {
		return actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().toString()
						.endsWith("images/mdpi/" + path);
	}

	protected List<String> labels() {
		List<String> texts = new ArrayList<>();
		collectLabels(stage().getRoot(), texts);
		return texts;
	}

	private void collectLabels(Group group, List<String> texts) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
			if (actor instanceof Group) collectLabels((Group) actor, texts);
		}
	}

	private Music music(String name) {
		return fake(Music.class, (m, a) -> {
			if (m.equals("play")) { playing.add(name); played.add(name); }
			if (m.equals("stop")) playing.remove(name);
			return m.equals("isPlaying") ? playing.contains(name) : null;
		});
	}

	interface Answer {
		Object answer(String method, Object[] args);
	}

	@SuppressWarnings("unchecked")
	static <T> T fake(Class<T> type, Answer answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Object result = answer.answer(method.getName(), args);
			Class<?> r = method.getReturnType();
			if (result != null || !r.isPrimitive() || r == void.class) return result;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			return r == long.class ? (Object) 0L : (Object) 0;
		});
	}

	/** Stands in for the GL driver: shaders compile and link, programs and textures are counted. */
	GL20 fakeGl() {
		return fake(GL20.class, (m, a) -> {
			if (m.equals("glCreateProgram") || m.equals("glGenTexture")) glObjects++;
			if (m.equals("glDeleteProgram") || m.equals("glDeleteTexture")) glObjects--;
			if (m.equals("glGenTexture")) return ++textureIds;
			if (m.equals("glCreateShader") || m.equals("glCreateProgram")) return 1;
			if ((m.equals("glGetShaderiv") || m.equals("glGetProgramiv"))
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) a[2]).put(0, 1);
			}
			if (m.equals("glGetShaderInfoLog") || m.equals("glGetProgramInfoLog")) return "";
			return null;
		});
	}
}
