/*
 * Runs one level of a side-scrolling platformer on a libGDX stage. It loads a Tiled map for the
 * level, places coins and worm spawn points from a hidden "coins" layer, then on each render draws
 * the background, checks for falls, moves the camera and hero, and renders the map and worms.
 * CameraMove handles horizontal motion and worm spawning, and heroMove handles jump and fall
 * physics, worms, coins and the goal, with CelltionUtil answering tile collision queries. Health,
 * score, gameOver and showTips are shared by these paths and by the input handlers. Every camera
 * shift goes through moveCamera, and restart puts the HUD and dialogs back at fixed positions.
 */
package com.syvilia.panda.run.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.MapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syvilia.panda.run.AbstractStage;
import com.syvilia.panda.run.CelltionUtil;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.Point;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.WormCelltionUtil;
import com.syvilia.panda.run.actors.AllPassDialog;
import com.syvilia.panda.run.actors.Bonus;
import com.syvilia.panda.run.actors.CoinActor;
import com.syvilia.panda.run.actors.FailDialog;
import com.syvilia.panda.run.actors.FenActor;
import com.syvilia.panda.run.actors.HeroActor;
import com.syvilia.panda.run.actors.SuccDialog;
import com.syvilia.panda.run.actors.WormActor;
import com.syvilia.panda.run.level.LevelMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * 游戏Stage
 */
public class GameStage extends AbstractStage {

    /**
     * Set true by a DPAD_UP press that makes the hero jump, and cleared on any key release.
     */
    boolean isPress;
    private OrthographicCamera mCamera;
    private MapRenderer mMapRenderer;

    private TiledMap map;
    /**
     * Map size in pixels, set by loadMap; its x stops rightward camera scrolling once the view's
     * right edge reaches it.
     */
    private Vector2 maxCamPosition = new Vector2(0, 0);
    /**
     * Horizontal step per frame for both hero and camera; ChangeDirect sets it to -3 or 3.
     */
    private Vector3 moveVector = new Vector3(3, 0, 0);

    private ArrayList<CoinActor> coinList = new ArrayList<CoinActor>();
    private ArrayList<WormActor> wormList = new ArrayList<WormActor>();
    /**
     * Lives; a fall, 10 seconds stuck or touching a worm while not falling each cost one, clamped
     * at 0; retry and next reset it to 3.
     */
    private int health = 3;//生命
    private int score = 0;
    private int level = 0;
    /**
     * While true, render skips movement and the hero is not yet on the stage; the first tap or key
     * press clears it through tapscreen.
     */
    public boolean showTips = true;

    /**
     * Stops further life loss and movement once a fail or success dialog has been triggered;
     * restart and tapscreen clear it.
     */
    private boolean gameOver = false;

    /**
     * Map height in tiles, used to turn flipped tile rows back into pixel y as (mapHeight - p.y -
     * 1) * 40.
     */
    int mapHeight = 0;
    /**
     * 地图上的点
     */
    private ArrayList<Point> wormPointList = new ArrayList<Point>();

    /**
     * Background offset per camera step for parallax, derived in loadMap from the background's
     * extra width.
     */
    float bgrunspeed = 0;
    float bgrunposx = 0;
    float bgrunposy = 0;
    /**
     * Seconds the hero has been unable to move sideways; the warning shows at 2 and a life is lost
     * at 10.
     */
    float stuckTime = 0;

    private Random rand = new Random();

    private float moveStep = 4;

    /**
     * s, t and g drive the jump kinematics: displacement per frame, a fixed time step of 0.2 and
     * gravity 9.8, so each frame adds g*t*t/2 = 0.196 to the displacement term and g*t = 1.96 to
     * the speed.
     */
    private float s = 0;
    private float t = 0.2f;
    private float g = 9.8f;

    /**
     * Call counter for showAd, which resets it at 1, so every showAd call triggers the ad.
     */
    int showad = 0;

    TextureRegion bgrun;
    TextureRegion taptips;

    private Bonus levelText;
    private Bonus scoreText;
    private Bonus healthText;
    private Bonus warningText;
    HeroActor heroPlayer;
    Image healthIcon;

    /**
     * loadMap must run before initCoins, which reads map and mapHeight; the hero is positioned
     * here but only added to the stage by tapscreen.
     */
    public GameStage(int level) {
        this.level = level;
        bgrun = TextureMgr.getInstance().getTexture("bgrun3");
        taptips = TextureMgr.getInstance().getTexture("taptips");
        loadMap();

        levelText = new Bonus(Color.WHITE);
        levelText.setPosition(400, 460);
        levelText.setText("Level:" + (level + 1));
        addActor(levelText);

        scoreText = new Bonus(Color.WHITE);
        scoreText.setPosition(600, 460);
        scoreText.setText("Score:" + score);
        addActor(scoreText);

        healthText = new Bonus(Color.WHITE);
        healthText.setPosition(110, 440);
        healthText.setText("" + health);
        addActor(healthText);

        warningText = new Bonus(Color.WHITE);
        warningText.setPosition(200, 200);
        warningText.setText("Don't Stop!10S Will Dead!");
        warningText.setVisible(false);
        addActor(warningText);

        initCoins();

        heroPlayer = new HeroActor(this);
        heroPlayer.setPosition(100, 280);

        healthIcon = new Image(TextureMgr.getInstance().getTexture("health"));
        healthIcon.setPosition(10, 400);
        addActor(healthIcon);

    }

    /**
     * The map file is picked by the one-based level number, so level 0 loads map/level1.tmx.
     */
    private void loadMap() {
        TmxMapLoader tmxMapLoader = new TmxMapLoader();
        map = tmxMapLoader.load("map/level" + (level + 1) + ".tmx");
        mCamera = (OrthographicCamera) getCamera();
        mMapRenderer = new OrthogonalTiledMapRenderer(map);
        MapProperties props = map.getProperties();
        // Map properties hold tile counts and tile sizes as Integers; for example 120 tiles of 40
        // px give 4800 px.
        int mapWidthInPixels = (Integer) props.get("width") * (Integer) props.get("tilewidth");
        maxCamPosition.set(mapWidthInPixels,
                (Integer) props.get("height") * (Integer) props.get("tileheight"));
        mapHeight = (Integer) map.getProperties().get("height");
        // Both collision helpers are rebuilt from the new map here, so they must see each new map
        // before any hero movement.
        CelltionUtil.initCelltion(map, mapWidthInPixels);
        WormCelltionUtil.initCelltion(map, mapWidthInPixels);
        // Spreads the background's extra width beyond the 800 px view over a third of the map; a
        // 1600 px image on a 4800 px map gives 800 / 1600 = 0.5 px per step.
        bgrunspeed = (bgrun.getRegionWidth() - 800)
                / (mapWidthInPixels / 3.0f);
    }

    /**
     * Removes any existing coin actors, then rebuilds the coin and worm spawn lists by scanning
     * every invisible layer named "coins".
     */
    private void initCoins() {
        // 金币动画
        for (int i = 0; i < coinList.size(); i++) {
            coinList.get(i).endAni();
            getRoot().removeActor(coinList.get(i));
        }
        coinList.clear();
        wormPointList.clear();
        ArrayList<Point> coinPointList = new ArrayList<Point>();
        for (MapLayer layer : map.getLayers()) {
            if (layer.isVisible() == false) {
                // The cast assumes every invisible layer is a tile layer; a hidden object layer
                // would throw ClassCastException.
                TiledMapTileLayer tileLayer = (TiledMapTileLayer) layer;
                if (tileLayer.getName().equals("coins")) {
                    int width = tileLayer.getWidth();
                    int height = tileLayer.getHeight();
                    for (int i = 0; i < height; i++) {
                        for (int j = 0; j < width; j++) {
                            TiledMapTileLayer.Cell cell = tileLayer.getCell(j, i);
                            // Tile id 12 marks a coin and tile id 6 marks a worm spawn point;
                            // other cells are ignored.
                            if (cell != null && cell.getTile().getId() == 12) {
                                // The row is flipped here and flipped back at placement; with
                                // mapHeight 12 and i = 2, p.y is 9 and the pixel y is (12 - 9 - 1)
                                // * 40 = 80.
                                coinPointList
                                        .add(new Point(j, height - i - 1));
                            } else if (cell != null
                                    && cell.getTile().getId() == 6) {
                                wormPointList
                                        .add(new Point(j, height - i - 1));
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < coinPointList.size(); i++) {
            Point p = coinPointList.get(i);
            CoinActor coins = new CoinActor();
            coins.setPosition(p.x * 40, (mapHeight - p.y - 1) * 40);
            addActor(coins);
            coins.startAni();
            coinList.add(coins);

        }
    }

    /**
     * Only retry and next reset health; restart alone keeps the current lives, so losing a life
     * mid-level carries over.
     */
    public void retry() {
        health = 3;
        restart();
    }

    public void next() {
        level++;
        LevelMgr.getInstance().unNextlock(level);
        MainGame.instance.writeLevel();
        health = 3;
        // The old map and renderer are disposed before loadMap replaces them, so their resources
        // are released.
        map.dispose();
        ((OrthogonalTiledMapRenderer) mMapRenderer).dispose();
        loadMap();
        restart();
    }

    /**
     * Resets the hero, camera, HUD and dialogs to their start positions, since moveCamera has
     * shifted them. Score is zeroed, coins and worm spawn points are rebuilt from the map, and
     * spawned worms are dropped so they can respawn.
     */
    private void restart() {
        score = 0;
        bgrunposx = 0;
        bgrunposy = 0;
        // (400, 240) centres an 800x480 view on the map's bottom-left corner.
        mCamera.position.set(400, 240, 0);
        heroPlayer.setPosition(100, 280);
        healthIcon.setPosition(10, 400);

        levelText.setPosition(400, 460);
        scoreText.setPosition(600, 460);
        healthText.setPosition(110, 440);
        warningText.setPosition(200, 200);
        warningText.setVisible(false);

        FailDialog.instance.setPosition(0, 0);
        SuccDialog.instance.setPosition(0, 0);
        AllPassDialog.instance.setPosition(0, 0);

        initCoins();
        wormList.clear();
        gameOver = false;
    }

    public void render() {
        SpriteBatch batch = getSpriteBatch();
        batch.begin();
        // The background is drawn first, at its parallax offset, so the map renders over it.
        batch.draw(bgrun, bgrunposx, bgrunposy);

        batch.end();

        scoreText.setText("Score:" + score);
        scoreText.setZIndex(1);

        levelText.setText("Level:" + (level + 1));
        levelText.setZIndex(1);

        healthText.setText("" + health);

        // Dropping to y <= 0 costs a life; the gameOver guard stops the loss repeating each frame
        // once the fail dialog is up.
        if (!gameOver && heroPlayer.getY() <= 0) {
            health--;
            if (health < 0)
                health = 0;
            if (health <= 0) {
                showAd();
                gameOver = true;
                FailDialog.instance.toFront();
                FailDialog.instance.show();
            } else {
                restart();
            }

        }

        // Movement runs before the map render so the map is drawn with this frame's camera.
        if (!gameOver && !showTips) {
            CameraMove();
            heroMove();
        }

        mMapRenderer.setView(mCamera);
        mMapRenderer.render();

        batch.begin();

        // worm的绘制
        for (int i = 0; i < wormList.size(); i++) {
            WormActor worm = wormList.get(i);
            worm.draw(batch);
        }
        batch.end();

    }

    /**
     * 生成进入视野的worm，水平移动主角与镜头，并处理停留超时
     */
    public void CameraMove() {
        // A copy, so the bound checks below use the camera position from the start of the frame
        // even after moveCamera shifts it.
        Vector3 viewport = mCamera.position.cpy();

        Iterator<Point> ip = wormPointList.iterator();
        while (ip.hasNext()) {
            Point p = ip.next();
            // Spawns each worm whose tile lies within 400 px of the camera centre, then removes
            // its point so it spawns once; with the camera at x 400, tiles 0 to 20 qualify.
            if (p.x * 40 >= viewport.x - 400 && p.x * 40 <= viewport.x + 400) {
                WormActor worm = new WormActor(rand.nextInt(2));
                worm.setPosition(p.x * 40, (mapHeight - p.y - 1) * 40);
                wormList.add(worm);
                ip.remove();
            }
        }

        boolean isHeroMove = CelltionUtil.checkMoveable(heroPlayer.isLeft(),
                heroPlayer.isRight(), heroPlayer.getX(), heroPlayer.getY(),
                heroPlayer.getWidth(), heroPlayer.getHeight(), 3);

        boolean isCameraMove = isHeroMove;

        // While facing right, the camera stops when its right edge reaches the map width or when
        // the hero is more than half its width off centre. The hero starts at x 100 with the
        // camera at 400, so the camera only follows once the hero walks near the centre.
        if (heroPlayer.isRight()) {
            Vector3 zbound = new Vector3(400, 240, 0).add(viewport);
            if (zbound.x >= maxCamPosition.x) {
                isCameraMove = false;
            }
            if (Math.abs(viewport.x - heroPlayer.getX()) > heroPlayer.getWidth() / 2) {
                isCameraMove = false;
            }
        }

        // Same rule as facing right, but against the map's left edge at x 0.
        if (heroPlayer.isLeft()) {

            Vector3 fbound = new Vector3(-400, -240, 0).add(viewport);
            if (fbound.x <= 0) {
                isCameraMove = false;
            }
            if (Math.abs(viewport.x - heroPlayer.getX()) > heroPlayer.getWidth() / 2) {
                isCameraMove = false;
            }
        }

        if (isCameraMove) {
            this.moveCamera(moveVector);
            if (moveVector.x != 0) {
                // The background moves with the camera but lags by bgrunspeed; with a step of 3
                // and speed 0.5 it moves 2.5 px, so it drifts back 0.5 px per frame.
                if (heroPlayer.isRight())

                    bgrunposx = moveVector.x + bgrunposx - bgrunspeed;
                else
                    bgrunposx = moveVector.x + bgrunposx + bgrunspeed;

            }
        }
        // The hero moves whenever its path is free, even if the camera holds still, and any motion
        // clears the stuck timer and warning.
        if (isHeroMove) {
            stuckTime = 0;
            warningText.setVisible(false);
            heroPlayer.translate(moveVector.x, moveVector.y);
        } else {
            stuckTime += Gdx.graphics.getDeltaTime();
            if (!gameOver && stuckTime >= 2)
                warningText.setVisible(true);
            // Ten stuck seconds cost a life like a fall; the timer is reset afterwards so the next
            // count starts from zero.
            if (!gameOver && stuckTime >= 10) {

                health--;
                if (health < 0)
                    health = 0;
                if (health <= 0) {
                    showAd();
                    gameOver = true;
                    FailDialog.instance.toFront();
                    FailDialog.instance.show();
                } else {
                    restart();
                }
                stuckTime = 0;
                warningText.setVisible(false);

            }

        }
    }

    private void heroMove() {
        // Worms are only checked while the hero's state is 0; a hit switches the state to HITWORM
        // or DEAD, so one worm cannot drain a life every frame.
        if (heroPlayer.state == 0) {
            Iterator<WormActor> it = wormList.iterator();
            while (it.hasNext()) {
                WormActor worm = it.next();
                // Eight probe points are tested: the left and right edges, inset 15 px, and the
                // centre column, at the feet, middle and head.
                float x = heroPlayer.getX() + 15;
                float y = heroPlayer.getY();
                boolean hit1 = worm.hit(x, y);
                boolean hit2 = worm.hit(x, y + heroPlayer.getHeight() / 2);
                boolean hit3 = worm.hit(x, y + heroPlayer.getHeight());
                x = heroPlayer.getX() + heroPlayer.getWidth() - 15;
                boolean hit4 = worm.hit(x, y);
                boolean hit5 = worm.hit(x, y + heroPlayer.getHeight() / 2);
                boolean hit6 = worm.hit(x, y + heroPlayer.getHeight());
                boolean hit7 = worm.hit(heroPlayer.getX() + heroPlayer.getWidth() / 2, y);
                boolean hit8 = worm.hit(heroPlayer.getX() + heroPlayer.getWidth() / 2, y
                        + heroPlayer.getHeight());
                boolean hit = false;
                if (hit1 || hit2 || hit3 || hit4 || hit5 || hit6 || hit7
                        || hit8)
                    hit = true;
                if (hit) {
                    // Touching a worm while falling squashes it for 100 points; otherwise the hero
                    // loses a life.
                    if (heroPlayer.isDown()) {
                        addFen(worm.getX(), worm.getY());
                        it.remove();
                    } else {

                        health--;
                        if (health < 0)
                            health = 0;
                        if (health > 0) {
                            heroPlayer.state = HeroActor.HITWORM;
                        } else {
                            heroPlayer.state = HeroActor.DEAD;

                        }

                    }
                }
            }
        }

        heroPlayer.act();

        // 进行碰撞检测
        CoinActor actor = CelltionUtil.hitCoins(heroPlayer.getX(),
                heroPlayer.getY(), heroPlayer.getWidth(),
                heroPlayer.getHeight(), coinList);
        if (actor != null) {
            addFen(actor.getX(), actor.getY());
            actor.endAni();
            getRoot().removeActor(actor);
            coinList.remove(actor);

        }

        // 进行碰撞检测
        if (CelltionUtil.hitSucc(heroPlayer.getX(), heroPlayer.getY(),
                heroPlayer.getWidth(), heroPlayer.getHeight())) {
            gameOver = true;
            showAd();

            MainGame.instance.rate1();

            // Level index 17, the 18th level and the last button on the level screen, shows the
            // all-clear dialog instead of the next-level one.
            if (level >= 17) {
                AllPassDialog.instance.toFront();
                AllPassDialog.instance.show();

            } else {
                SuccDialog.instance.toFront();
                SuccDialog.instance.show();
            }
        }


        if (heroPlayer.isUp()) {
            heroPlayer.actTimes();
            // Rising follows s = v0*t - g*t²/2, then v0 drops by g*t; from v0 = 10 the hero rises
            // 1.804 px and v0 becomes 8.04.
            s = heroPlayer.v0 * t - g * t * t / 2;
            heroPlayer.v0 = heroPlayer.v0 - g * t;
            moveStep = s;

            if (moveStep > 0
                    && CelltionUtil.checkUp(heroPlayer.getX(),
                    heroPlayer.getY(), heroPlayer.getWidth(),
                    heroPlayer.getHeight(), moveStep)) {
                heroPlayer.setUp(true);
                // Above y 400, near the top of the 480 px view, the camera and background follow
                // the hero upward.
                if (heroPlayer.getY() >= 400) {
                    moveCamera(new Vector3(0, moveStep, 0));
                    bgrunposy += moveStep;
                }
                heroPlayer.setY(heroPlayer.getY() + moveStep);
            } else {

                // When the rise ends or hits a ceiling, speed is zeroed and the up flag cleared,
                // so the fall branch below runs in this same frame.
                heroPlayer.v0 = 0;
                heroPlayer.setUp(false);
            }

        }
        if (!heroPlayer.isUp()) {
            // Falling follows s = v0*t + g*t²/2 from zero speed, giving 0.196 px, then 0.588 px
            // and so on as v0 grows by 1.96 per frame.
            s = heroPlayer.v0 * t + g * t * t / 2;
            heroPlayer.v0 = heroPlayer.v0 + g * t;
            moveStep = s;
            // A true result lets the hero descend by moveStep; false means the path below is
            // blocked.
            boolean collided = CelltionUtil.checkDown(heroPlayer.getX(),
                    heroPlayer.getY(), heroPlayer.getWidth(),
                    heroPlayer.getHeight(), moveStep);
            // A blocked step is shrunk 1 px at a time until it fits or drops to 1 px or less; a
            // blocked 5.3 tries 4.3, 3.3, 2.3, 1.3 and 0.3.
            while (!collided && moveStep > 1) {
                moveStep -= 1;
                collided = CelltionUtil.checkDown(heroPlayer.getX(),
                        heroPlayer.getY(), heroPlayer.getWidth(),
                        heroPlayer.getHeight(), moveStep);
            }
            if (collided) {

                heroPlayer.setDown(true);
                if (heroPlayer.getY() > 400) {
                    Vector3 viewport = mCamera.position.cpy();
                    // The camera follows downward but never below centre y 240; a step that would
                    // overshoot snaps it to 240 and resets the background y.
                    if (viewport.y - moveStep >= 240) {
                        moveCamera(new Vector3(0, -moveStep, 0));
                        bgrunposy -= moveStep;
                    } else {
                        if (viewport.y != 240) {
                            bgrunposy = 0;
                            moveCamera(new Vector3(0, (240 - viewport.y), 0));
                        }
                    }
                }
                if (!heroPlayer.stop)
                    heroPlayer.setY(heroPlayer.getY() - moveStep);
            } else {

                // Landing clears the fall speed and jump counters, so the next jump starts from
                // rest.
                s = 0;
                heroPlayer.v0 = 0;
                heroPlayer.jumps = 0;
                heroPlayer.times = 0;
                heroPlayer.setDown(false);
                heroPlayer.doDownOver();
            }
        }
    }

    /**
     * Adds 100 points and floats a score actor 70 px up over 0.8 s. The final action removes it
     * and returns true to end the sequence.
     */
    private void addFen(float x, float y) {

        score += 100;

        final FenActor fen = new FenActor();
        fen.setPosition(x, y);

        Action completeAction = new Action() {

            @Override
            public boolean act(float delta) {
                getRoot().removeActor(fen);
                return true;
            }
        };

        MoveToAction moveTo = Actions.moveTo(fen.getX(), fen.getY() + 70, 0.8f);
        Action acs = Actions.sequence(moveTo, completeAction);
        fen.addAction(acs);
        addActor(fen);

    }

    /**
     * Every item drawn in screen position must move with the camera here to stay put on screen,
     * and restart assumes the items listed here are the only ones shifted.
     */
    private void moveCamera(Vector3 vector) {
        mCamera.position.add(vector);

        // 分数显示位置
        healthIcon.translate(vector.x, vector.y);
        levelText.translate(vector.x, vector.y);
        scoreText.translate(vector.x, vector.y);
        healthText.translate(vector.x, vector.y);
        warningText.translate(vector.x, vector.y);

        // 弹出框
        FailDialog.instance.translate(vector.x, vector.y);
        SuccDialog.instance.translate(vector.x, vector.y);
        AllPassDialog.instance.translate(vector.x, vector.y);
    }

    /**
     * 跳跃
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Taps are ignored while any dialog is visible; the first tap only dismisses the tips and
        // does not jump.
        if (!SuccDialog.instance.isVisible()
                && !FailDialog.instance.isVisible()
                && !AllPassDialog.instance.isVisible()) {
            if (!tapscreen()) {

                heroPlayer.jump();

            } else {

                return false;

            }

        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Lifting a finger stops the hero's animation, the same as keyUp.
        heroPlayer.endAni();
        return false;

    }

    /**
     * Turns the hero toward the new side, flipping the sprite only if it faces the other way; ids
     * other than 3 and 4 leave everything unchanged.
     */
    private void ChangeDirect(int typeId) {
        switch (typeId) {
            case 3:
                // left
                heroPlayer.startAni();
                if (heroPlayer.isRight())
                    heroPlayer.flip();
                moveVector.set(-3, 0, 0);
                break;
            case 4:
                heroPlayer.startAni();
                if (heroPlayer.isLeft())
                    heroPlayer.flip();
                moveVector.set(3, 0, 0);
                // right
                break;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        super.keyDown(keycode);

        // While a dialog is visible, any key acts on it through dialog instead of steering the
        // hero.
        if (!dialog(0, 0)) {

            if (keycode == Input.Keys.DPAD_UP) {

                if (!tapscreen()) {

                    heroPlayer.jump();
                    ChangeDirect(1);
                    isPress = true;
                } else
                    return false;

            }

        }

        return false;

    }

    @Override
    public boolean keyUp(int keycode) {


        isPress = false;
        heroPlayer.endAni();

        return false;
    }

    /**
     * Returns true only on the first call while tips are shown, after adding the hero and starting
     * play, so callers skip that input's jump.
     */
    private boolean tapscreen() {
        boolean returnv = false;
        if (showTips) {
            showTips = false;
            gameOver = false;
            addActor(heroPlayer);
            returnv = true;
        }
        return returnv;
    }

    /**
     * Checks the success, fail and all-clear dialogs in that order and acts on the first visible
     * one. With clickAd always false, that dialog is always dismissed and play moves to the next
     * level, a retry or the main screen. Returns false only when no dialog is visible.
     */
    private boolean dialog(int x, int y) {
        boolean returnv = true;
        if (SuccDialog.instance.isVisible()) {

            if (!this.clickAd(x, y)) {
                SuccDialog.instance.dismiss();
                GameScreen.instance.next();
            }
        } else if (FailDialog.instance.isVisible()) {
            if (!this.clickAd(x, y)) {

                FailDialog.instance.dismiss();
                GameScreen.instance.retry();
            }
        } else if (AllPassDialog.instance.isVisible()) {

            if (!this.clickAd(x, y)) {

                AllPassDialog.instance.dismiss();
                MainGame.instance.setScreen(MainScreen.instance);
            }
        } else
            returnv = false;
        return returnv;

    }

    private boolean clickAd(int x, int y) {
        return false;

    }

    public void showAd() {
        showad++;
        if (showad == 1) {
            showad = 0;
            MainGame.instance.showStartAppAd();
        }

    }

}
