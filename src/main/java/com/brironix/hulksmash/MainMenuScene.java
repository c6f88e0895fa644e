/*
 * Builds the game's main menu and handles its input. createScene sets the audio option first, then
 * attaches the background, the sign-in and music icons, the info overlay, the rating icon and a
 * MenuScene child holding the play item, in that order. After that it starts or stops the main
 * menu music to match the saved setting. The musicOff and isInfoOn flags are shared between the
 * touch handlers and onBackKeyPressed. The menu item click listener moves on to the sub menu scene
 * and releases the menu music.
 */
package com.brironix.hulksmash;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    // ---------------------------------------------
    // MENU ITEMS
    // ---------------------------------------------
    private final int MENU_PLAY = 0;
    /**
     * These are compile-time constants, which is why onMenuItemClicked can use them as case
     * labels.
     */
    private final int MENU_OPTIONS = 1;
    Sprite music;
    Sprite gplus;
    Sprite ratingIcon;
    Sprite infoicon;
    Sprite infoSprite;
    /**
     * True while audio is muted, and the music icon shows 0.2 alpha while it is. The music icon's
     * touch handler flips it.
     */
    boolean musicOff;
    /**
     * True while the full-screen info page is shown. The info icon sets it and the back key clears
     * it.
     */
    Boolean isInfoOn = false;
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    private MenuScene menuChildScene;
    /**
     * Saved audio setting, where 1 means on and 0 means off. SaveManager writes these same values
     * when the music icon is toggled.
     */
    int audioOption;

    @Override
    public void createScene() {
        audioOption = SaveManager.getInstance().getAudioOption();
        // The music sprite must exist before the audio branches below set its alpha, so the
        // creation calls come first. The background is attached first so it is drawn beneath the
        // icons.
        createBackground();
        createGplus();
        createInfo();
        createRating();
        createMenuChildScene();
        // Any value other than 0 or 1 matches neither branch, so musicOff keeps its default of
        // false and the music state is left as it is.
        if (audioOption == 1){
            musicOff = false;
            music.setAlpha(1.0f);
            if(!resourcesManager.mainmenumusic.isPlaying()){
                playSound();
            }
        }

        if (audioOption == 0){
            musicOff = true;
            music.setAlpha(0.2f);
            if(resourcesManager.mainmenumusic.isPlaying()){
                resourcesManager.mainmenumusic.stop();
            }
        }
    }

    /**
     * Pauses gameplay music if it is playing, then loops the menu track; any exception is
     * swallowed.
     */
    public void playSound(){
        try {
            if(resourcesManager.gameplaymusic.isPlaying()){
                resourcesManager.gameplaymusic.pause();
            }
            resourcesManager.mainmenumusic.play();
            resourcesManager.mainmenumusic.setLooping(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void onBackKeyPressed() {
        // With the info page open, Back only closes it and restores the scene background.
        // Otherwise the process exits.
        if(isInfoOn){
            this.setBackgroundEnabled(true);
            isInfoOn = false;
            infoSprite.setVisible(false);
        } else {
            System.exit(0);
        }
    }

    private void createRating() {
        // The rating icon grows to 1.2 scale on touch down and shrinks back on touch up. Only
        // touch up opens the store page.
        ratingIcon = new Sprite(740, 0, resourcesManager.ratingicon_region, vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1f, 1.2f));
                }
                else if(pSceneTouchEvent.isActionUp())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
                    try {
                        // startActivity is posted to the Android UI thread because touch callbacks
                        // run on the engine's update thread.
                        resourcesManager.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=com.brironix.hulksmash")));

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Returning true consumes the touch for every action, including moves.
                return true;
            }
        };
        attachChild(ratingIcon);
        this.registerTouchArea(ratingIcon);
    }

    public void createInfo() {
        // The page is attached before the info icon, so the icon is drawn above it and can still
        // be seen. The page starts hidden.
        infoSprite = new Sprite(0, 0, resourcesManager.infopage_region, vbom);
        infoSprite.setVisible(false);
        attachChild(infoSprite);
        infoicon = new Sprite(0, 0, resourcesManager.infoicon_region, vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    infoicon.registerEntityModifier(new ScaleModifier(.2f, 1f, 1.2f));
                }
                else if(pSceneTouchEvent.isActionUp())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
                    // The guard keeps repeated taps from re-running the show steps. Hiding the
                    // page only happens in onBackKeyPressed.
                    if(!isInfoOn){
                        isInfoOn = true;
                        setBackgroundEnabled(false);
                        infoSprite.setVisible(true);
                    }
                }
                return true;
            }
        };
        attachChild(infoicon);
        registerTouchArea(infoicon);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
    }

    private void createBackground() {
        // This sprite is never kept in a field, so the scene's child list holds the only reference
        // to it.
        attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dither is enabled before every draw of the background, which can reduce banding
                // in gradients.
                pGLState.enableDither();
            }
        });

    }

    public void createGplus() {
        gplus = new Sprite(720, 250, resourcesManager.googleicon_region, vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1f, 1.2f));
                }
                else if(pSceneTouchEvent.isActionUp())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
                    try {
                        // The Games sign-in helper is toggled on the UI thread: signed in means
                        // sign out, otherwise a user-started sign-in begins.
                        resourcesManager.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (resourcesManager.activity.getGameHelper().isSignedIn()){
                                    resourcesManager.activity.getGameHelper().signOut();
                                }else{
                                    resourcesManager.activity.getGameHelper().beginUserInitiatedSignIn();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        };

        music = new Sprite(600, 250, resourcesManager.musicicon_region, vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1f, 1.2f));
                }
                else if(pSceneTouchEvent.isActionUp())
                {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
                    // Muting sets both master volumes to 0 without stopping the track. Unmuting
                    // calls play and restores both volumes to 1, so the tapped state is saved as 0
                    // or 1 for the next createScene.
                    if(!musicOff) {
                        musicOff = true;
                        this.setAlpha(0.2f);
                        SaveManager.getInstance().setAudioOption(0);
                        engine.getMusicManager().setMasterVolume(0.0f);
                        engine.getSoundManager().setMasterVolume(0.0f);
                    }else {
                        musicOff = false;
                        this.setAlpha(1.0f);
                        resourcesManager.mainmenumusic.play();
                        SaveManager.getInstance().setAudioOption(1);
                        engine.getMusicManager().setMasterVolume(1.0f);
                        engine.getSoundManager().setMasterVolume(1.0f);
                    }
                }
                return true;
            }
        };
        attachChild(gplus);
        attachChild(music);
        this.registerTouchArea(gplus);
        this.registerTouchArea(music);
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

        // Each item is wrapped so it scales to 1.2 while selected and back to 1 when not. Only the
        // play item is added to the menu below.
        IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,resourcesManager.play_region, vbom), 1.2f, 1);
        IMenuItem optionsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_OPTIONS, resourcesManager.options_region, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(playMenuItem);

        // buildAnimations runs after the items are added so it lays them out. The explicit
        // setPosition calls after it then override that layout.
        menuChildScene.buildAnimations();

        // With its background disabled, the child menu scene lets the parent background and icons
        // show through.
        menuChildScene.setBackgroundEnabled(false);

        playMenuItem.setPosition(580, 320);
        optionsMenuItem.setPosition(580, 400);

        menuChildScene.setOnMenuItemClickListener(this);

        // Making the menu a child scene draws it above this scene's entities and gives its items
        // their own touch handling.
        setChildScene(menuChildScene);
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // The ID comes from the SpriteMenuItem constructor. Returning false for unknown IDs leaves
        // the click unhandled.
        switch(pMenuItem.getID()) {
            case MENU_PLAY:
                // The menu music is stopped and released before the sub menu scene is created.
                resourcesManager.mainmenumusic.stop();
                resourcesManager.mainmenumusic.release();
                SceneManager.getInstance().createSubMenuScene();
                return true;
            // The options ID is accepted, but nothing changes.
            case MENU_OPTIONS:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onIncomingCall() {

    }
}
