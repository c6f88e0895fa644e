/*
 * Loads and holds the game's textures, fonts, music and sound effects in one shared instance
 * reached through getInstance. prepareManager must first supply the engine, activity, camera and
 * vertex buffer manager, because every loader reads activity or engine. loadSplashScreen runs on
 * its own, while loadMenuResources and loadGameResources each call a group of private loaders;
 * scenes then read the public region, font and sound fields directly. Each loader sets its
 * factory's static asset base path before creating assets, since that path is shared by every
 * caller. Level-complete graphics and music are loaded by both groups, so those loaders unload or
 * release earlier copies first.
 */
package com.brironix.hulksmash;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

/**
 * Fields stay null until the matching load method runs, so a scene must not read a region, font or
 * sound before its group has been loaded.
 */
public class ResourcesManager {

	/**
	 * Created eagerly when the class initialises and never replaced, so every caller shares the
	 * same fields.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * shared engine objects, set through prepareManager
	 **/
	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * all the texture atlases which we will be creating
	 **/
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * A buildable atlas collects images first and places them only when build runs; of these
	 * fields, only levelCompleteTextureAtlas and submenuTextureAtlas are touched again after their
	 * first load.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas submenuTextureAtlas;
	private BuildableBitmapTextureAtlas levelCompleteTextureAtlas;
	private BuildableBitmapTextureAtlas infoTextureAtlas;
	private BuildableBitmapTextureAtlas heliTextureAtlas;
	private BuildableBitmapTextureAtlas gameTextureAtlas;

	/** splash screen **/
	public ITextureRegion splash_region;
	/** menu screen **/
	public ITextureRegion menu_background_region;
	public ITextureRegion play_region;
	public ITextureRegion options_region;
	public ITextureRegion googleicon_region;
	public ITextureRegion musicicon_region;
	public ITextureRegion loading_background_region;
	/** submenu screen **/
	public ITextureRegion submenu_background_region;
	public ITextureRegion subplay_region;
	public ITextureRegion leader_region;
	public ITextureRegion achieve_region;

	/** level complete **/

	public ITextureRegion levelcomplete_window_region;
	public ITextureRegion levelfail_region;

	/** info screen **/
	public ITextureRegion ratingicon_region;
	public ITextureRegion infoicon_region;
	public ITextureRegion infopage_region;

	/** game **/
	public ITextureRegion mPausedTextureRegion;
	public ITextureRegion mParallaxLayerBack;
	public ITextureRegion mParallaxLayerMid;
	public ITextureRegion mParallaxLayerFront;
	public ITextureRegion mParallaxLayerMountain;
	public ITextureRegion resumeTextureRegion;
	public ITextureRegion endgameTextureRegion;
	public ITextureRegion rocket_region;
	public ITextureRegion platform_region;
	public ITextureRegion attackicon_region;
	public ITextureRegion healthicon_region;
	public ITextureRegion blood_region;
	public ITextureRegion guideTextureRegion;
	public ITextureRegion targetTextureRegion;
	public ITextureRegion clapicon_region;
	public ITextureRegion clapcircleTextureRegion;
	public ITextureRegion landcrackTextureRegion;
	public ITextureRegion heliexplo_region;
	public ITextureRegion heliattackexplo_region;
	/**
	 * Tiled regions hold several equal frames cut from one image, with the column and row counts
	 * given where each is created.
	 */
	public ITiledTextureRegion heli_region;
	public ITextureRegion bulletTextureRegion;
	public ITextureRegion tankexplo_region;
	public ITiledTextureRegion tank_region;
	public ITiledTextureRegion hulk_region;
	public ITiledTextureRegion ufo_region;
	public ITextureRegion damageback_region;
	public ITiledTextureRegion regenicon_region;

	/** audio **/
	Music	mainmenumusic;
	Music	gameplaymusic;

	/**
	 * Assigned only by loadGameAudio, so these stay null until loadGameResources has run.
	 */
	public Sound	helisound;
	public Sound	heliexplo;
	public Sound	hulkwoundedsound;
	public Sound	tankcrashsound;
	public Sound	ufosound;
	public Sound	regensound;

	/** Font **/
	public Font	loadingfont;
	public Font	scorefont;
	public Font	levelfont;
	public Font	levelresultfont;

	/**
	 * Requires prepareManager to have run first. It also loads the level-complete graphics and
	 * both music tracks, which loadGameResources loads again later.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadSubmenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
		loadLevelFont();
		loadLevelCompleteGraphics();
		loadGameMusic();
		loadInfoGraphics();
	}

	/**
	 * Running this after loadMenuResources replaces the level-complete atlas and both music tracks
	 * with fresh copies, the earlier atlas being unloaded and the tracks released first.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadHeliGraphics();
		loadGameFonts();
		loadScoreFonts();
		loadGameAudio();
		loadLevelCompleteGraphics();
		loadLevelResultFont();
		loadGameMusic();
	}

	/**
	 * The asset base path is shared static state, so it is set just before the music is created.
	 * The tracks of an earlier call are released first. If the first file throws, the second is
	 * never tried, and both fields keep their previous, released values (null on the first run).
	 */
	private void loadGameMusic() {

		MusicFactory.setAssetBasePath("mfx/");
		try {
			// The null check covers the first run, and the isReleased check keeps a track from
			// being released twice.
			for (final Music music : new Music[] { mainmenumusic, gameplaymusic }) {
				if (music != null && !music.isReleased()) {
					music.release();
				}
			}
			mainmenumusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mainmenumusic.mp3");
			gameplaymusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gameplaymusic.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	private void loadGameAudio() {

		// Sounds are created one after another, so an IOException on any file stops the rest:
		// later fields keep their earlier values, null on the first call, and the error is only
		// printed.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			helisound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "helicopter.mp3");
			heliexplo = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "heliexplo.mp3");
			tankcrashsound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "tankcrashsound.mp3");
			hulkwoundedsound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hulkwoundedsound.mp3");
			ufosound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ufosound.mp3");
			regensound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "regensound.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadMenuGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// 1024 by 1024 with bilinear filtering; all six menu images must fit together, or build
		// throws.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		// On a buildable atlas, createFromAsset only records the image and returns a region whose
		// place is set later by build, so these regions are meaningful only after build and load
		// succeed.
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
		musicicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "musicicon.png");
		googleicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "googleicon.png");
		loading_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "loadingscreen.png");

		try {
			// A blank 1024 by 1024 source is added at the origin of the underlying atlas before
			// the images are packed.
			menuTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			// The arguments 0, 1, 0 are the border spacing, the spacing between packed images and
			// the padding. If packing fails, the exception is logged and load is never reached.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Public and not part of loadGameResources; each call creates a new atlas and overwrites the
	 * three info regions.
	 */
	public void loadInfoGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		infoTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		infoicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoTextureAtlas, activity, "infoicon.png");
		ratingicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoTextureAtlas, activity, "ratingicon.png");
		infopage_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoTextureAtlas, activity, "infopage.png");

		try {
			infoTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			infoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			infoTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	public void loadLevelCompleteGraphics() {
		// Both resource groups call this method, so the atlas from an earlier call is unloaded
		// before the field is replaced.
		if (levelCompleteTextureAtlas != null) {
			levelCompleteTextureAtlas.unload();
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		levelCompleteTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		levelcomplete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelCompleteTextureAtlas, activity, "levelcomplete.png");
		levelfail_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelCompleteTextureAtlas, activity, "levelfail.png");

		try {
			// Unlike the other buildable atlases here, no blank source is added before packing;
			// only the two images are placed.
			levelCompleteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			levelCompleteTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadSubmenuGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// This atlas is the one that unloadMenuTextures and loadMenuTextures later toggle.
		submenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		submenu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "submenu_background.png");
		subplay_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "subplay.png");
		leader_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "leaderbutton.png");
		achieve_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "achievebutton.png");

		try {
			submenuTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			submenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			submenuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {

		FontFactory.setAssetBasePath("font/");

		// Each font gets its own 256 by 256 texture with premultiplied alpha, created anew on
		// every call.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Arguments after the file name: size 50, anti-aliasing on, white fill, stroke width 2,
		// black stroke.
		loadingfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "loadingfont.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		loadingfont.load();

	}

	private void loadScoreFonts() {

		FontFactory.setAssetBasePath("font/");

		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 16 with green fill and stroke width 2. The stroke colour 0 is the colour int with
		// zero alpha, so the outline is fully transparent, unlike the black outline of
		// loadingfont.
		scorefont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "scorefont.ttf", 16, true, Color.GREEN, 2, 0);
		scorefont.load();

	}

	/** load the asset for level number **/
	private void loadLevelFont() {

		FontFactory.setAssetBasePath("font/");

		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same size and white fill as loadingfont, but with the transparent stroke colour 0.
		levelfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "levelfont.ttf", 50, true, Color.WHITE, 2, 0);
		levelfont.load();

	}

	private void loadLevelResultFont() {

		FontFactory.setAssetBasePath("font/");

		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 25 with green fill and a transparent stroke; it is loaded with the game group only.
		levelresultfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "levelresultfont.ttf", 25, true, Color.GREEN, 2, 0);
		levelresultfont.load();

	}

	/** to load the game character, defence and terrain **/
	private void loadGameGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// 2024 by 2024; every game image listed below is packed into this one atlas by build.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2024, 2024, TextureOptions.BILINEAR);

		mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "lower.png");
		mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "back.png");
		mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "mid.png");
		mParallaxLayerMountain = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "mountains.png");

		platform_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform.png");

		healthicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "healthicon.png");
		attackicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "attackicon.png");
		clapicon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "clapicon.png");
		// Cut into 7 columns by 2 rows, giving 14 equal frames.
		regenicon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "hulkregenicon.png", 7, 2);

		heliexplo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "heliexplo.png");
		heliattackexplo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "heliattackexplo.png");
		tankexplo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "tankexplo.png");

		rocket_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "rocket.png");

		blood_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "blood.png");
		damageback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "damageback.png");

		mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pausebutton.png");	
		resumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "resume.png");
		endgameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "endgame.png");

		guideTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "guidescreen.png");
		targetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "targetscreen.png");
		clapcircleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "clapcircle.png");
		landcrackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "landcrack.png");

		bulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "bullet.png");

		// ufo is 4 columns by 1 row, giving 4 frames; hulk is 10 by 4, giving 40 frames, the
		// largest sheet here.
		ufo_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "ufo.png", 4, 1);
		hulk_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "hulk.png", 10, 4);

		try {
			gameTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadHeliGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		heliTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		// heli is 2 by 1, giving 2 frames, and tank is 3 by 1, giving 3; both sit in their own
		// 1024 atlas, apart from the main game atlas.
		heli_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(heliTextureAtlas, activity, "heli.png", 2, 1);
		tank_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(heliTextureAtlas, activity, "tank.png", 3, 1);

		try {
			heliTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			heliTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			heliTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadGameFonts() {

	}

	public void loadSplashScreen() {

		// The splash uses a plain atlas, so the region is placed by hand at 0, 0 and no build step
		// is needed; splash.png must fit within 256 by 256.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {

		// Requires loadSplashScreen to have run, or splashTextureAtlas is null. The region is then
		// cleared, so later readers see null rather than a region of an unloaded texture.
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Must run before any load method. Calling it again replaces the shared references used by
	 * later loads.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	/**
	 * Returns the instance made at class initialisation, the same object on every call.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public void unloadMenuTextures() {
		// Only the submenu atlas is unloaded; its regions stay assigned and work again after
		// loadMenuTextures. Requires loadSubmenuGraphics to have run.
		submenuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		submenuTextureAtlas.load();
	}

	public void unloadGameTextures() {
	}

}
