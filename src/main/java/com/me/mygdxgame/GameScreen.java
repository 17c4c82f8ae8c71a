/*
 * Runs one level of a match-three board as a libGDX Screen. show() builds two 480x800 stages and
 * stacks layered groups on the main one. It then creates the grid cubes, hides cubes, draws
 * borders, fills candies and places barriers from per-chapter text files. It refills free candies
 * until NoMoreMatch.check() passes, then loads the level goals in setLevelData(). render() acts
 * and draws both stages and then calls update(), a state machine on G.GAME_STATE that moves
 * G.FLAG_CRUSH_CHECK_EN and G.FLAG_FALL_EN through their states, alternating crush checks and
 * falls until the board settles and the result is judged. Nearly all state is static, here and in
 * G, and is read and written by listeners, dialogs and barrier classes.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.action.SwapCandy;
import com.game.animation.GameAni;
import com.game.barrier.Animal;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Moveable;
import com.game.barrier.Stick;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.data.GameData;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Start;
import com.game.dialog.Dialog_Success;
import com.game.fall.FallCheck_BeUsed;
import com.game.fall.FallUtils2;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.listener.PlayListener;
import com.game.log.gLog;
import com.game.mapcolor.MapColor;
import com.game.match.CandyMatch;
import com.game.match.NoMoreMatch;
import com.game.music.GameMusic;
import com.game.praise.Praise;
import com.game.prog.Prog;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.set.GameSet;
import com.game.set.GameSet_Timer;
import com.game.set.GameSet_WenXiang;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.swap.GameSwap;
import com.game.texture.GameTex;
import com.game.utils.CandyCheck;
import com.game.utils.GColor;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameBorder;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;
import com.game.utils.Print;
import com.game.utils.ReadDataFromAsserts;
import com.game.widget.Brick;
import com.game.widget.ButtonTimer;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Frames2;
import com.game.widget.Fruit;
import com.game.widget.GameSuccessFail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Most fields are static, so they outlive a GameScreen instance. show() reassigns the stages and
 * groups and empties the two lists, but any other static keeps its value from the previous level
 * unless G.Reset() or setLevelData() overwrites it.
 */
public class GameScreen implements Screen {


    /**
     * Set to 0 each time update() handles the paused state.
     */
    public static int STEP_TIMES = 0;
    /**
     * Polled by render() after update(); while it is true, onFlagJump() toggles pause as the back
     * key would, and then the flag is cleared, so each setting causes one toggle.
     */
    public static boolean FLAG_JUMP = false;


    /**
     * stage holds the board, HUD and PlayListener; stageX holds the pause dialog and the timer
     * button. GiveProcessorToStage picks which one receives input, so while stageX has it, touches
     * cannot reach the board.
     */
    public static Stage stage = null;
    public static Stage stageX = null;
    /**
     * Two title regions, indexed by whatever reads this array.
     */
    public static String[] titleRes = {PkRes.titlenewmove, PkRes.titlenewtime,};

    /**
     * The layer groups are added to stage in show() in this order, and later groups draw over
     * earlier ones: background, cubes, borders, bricks, lower effects, candies, sticks, effects,
     * test labels.
     */
    public static Group gp_bg;
    public static Group gp_cube_real;
    public static Group gp_cube;
    public static Group gp_brick;
    public static Group gp_ani_bottom;
    public static Group gp_candy;
    /**
     * Not a group of its own: show() points it at gp_candy, so locks and candies share one layer.
     */
    public static Group gp_lock;
    public static Group gp_stick;
    public static Group gp_ani;


    public static Group gp_ani_test;

    public static Group gp_paused;
    public static Group gp_start;


    /**
     * Set in show() to G.Len wide and G.Len / G.MY_SCALE tall. Until show() runs it is 0 by 0, so
     * anything sized from it before then gets no size.
     */
    public static GSize sizeCube = GSize.make(0, 0);


    /**
     * The position of a cube in this list is the grid index that every level file uses
     * (cube.index_this holds the same number). show() fills it in the order that
     * GamePoints.makeCubePoints returns.
     */
    public static ArrayList<Cube> cubeArrayList = new ArrayList<Cube>();
    /**
     * Every live candy on the board. Code that removes a candy also drops it here and usually
     * nulls its cell in G.array_candy; the three must agree.
     */
    public static ArrayList<Candy> candyArrayList = new ArrayList<Candy>();

    /**
     * Selection frame drawn 10% larger than a cube on the effect layer, hidden until a candy is
     * chosen.
     */
    public static Image selImg = null;
    /**
     * Three marks on the score progress bar at x 144, 270 and 411, each with a star drawn above it
     * at the same x.
     */
    public static Image gang1 = null;
    public static Image gang2 = null;
    public static Image gang3 = null;


    public static Group dialogGp_Guide = null;

    public static Group dialogGp_SuccessFail = null;

    public static ArrayList<Integer> resIdList = new ArrayList<Integer>();


    /**
     * Counts update() calls. It is reset when a fall starts and used only to space the fall log to
     * once every 400 frames.
     */
    public static int mStepCount = 0;

    /**
     * Both counters grow by one on each update() call and are never reset in this class.
     */
    public static int gameCountMakeSp = 0;
    public static int gameCountCrushSp = 0;

    /**
     * Frames spent in the ongoing state since the last crush check or fall step. At exactly 500 it
     * triggers the sway hint once.
     */
    public static int touchCount = 0;

    /**
     * Per instance, 0 or 1: whether the virus and moveable step has already run for the current
     * settle. It returns to 0 after a judgment that does not lead to a refill.
     */
    public int CHECK_TIMES=0;

    /**
     * Per-chapter border files. show() falls back to the chapter 1 file for any chapter outside 2
     * to 7.
     */
    String borderFileName_1 = "border_chp1.txt";
    String borderFileName_2 = "border_chp2.txt";
    String borderFileName_3 = "border_chp3.txt";
    String borderFileName_4 = "border_chp4.txt";
    String borderFileName_5 = "border_chp5.txt";
    String borderFileName_6 = "border_chp6.txt";
    String borderFileName_7 = "border_chp7.txt";

    /**
     * Per-chapter level settings read by setLevelData(), with the same chapter 1 fallback.
     */
    String setlevel_chp1 = "setlevel_chp1.txt";
    String setlevel_chp2 = "setlevel_chp2.txt";
    String setlevel_chp3 = "setlevel_chp3.txt";
    String setlevel_chp4 = "setlevel_chp4.txt";
    String setlevel_chp5 = "setlevel_chp5.txt";
    String setlevel_chp6 = "setlevel_chp6.txt";
    String setlevel_chp7 = "setlevel_chp7.txt";


    /**
     * Indexed by G.GAMECHP. Entries 0 and 1 both hold scene1, so chapters 1 to 7 map to scene1 to
     * scene7. A chapter above 7 throws ArrayIndexOutOfBoundsException.
     */
    public String[] bgRes = {PkRes.scene1, PkRes.scene1, PkRes.scene2, PkRes.scene3, PkRes.scene4, PkRes.scene5,PkRes.scene6,PkRes.scene7,};

    Label.LabelStyle style_levelTitle = null;
    Label.LabelStyle style_score = null;
    Label.LabelStyle style_timemove = null;

    /**
     * show() declares locals named row, col and array, which shadow these fields, so show() never
     * changes them.
     */
    public int[] array = new int[8];
    public int row = 0;
    public int col = 0;

    /**
     * When false, setLevelData() replaces the file's move count, mode, score and brick targets
     * with values worked out from the board.
     */
    public boolean flag_setleveldata = true;


    /**
     * Only empties the two lists. The actors themselves go when show() makes new stages, and the G
     * grids are left to G.Reset().
     */
    public void resetData() {
        cubeArrayList.clear();
        candyArrayList.clear();
    }


    /**
     * Sets the shared static textures that the barrier classes draw with. Ice_mid and Ice2 both
     * get the ice2 region here. setBarrier() and setBarrier_chp4_chp5_67() assign these same
     * fields with other regions, so the last call before the barriers are made decides how they
     * look.
     */
    public void setBarrierTextures() {

        G.flag_flush_barrier = true;

        Brick.tex_brick =
                GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);

        Ice1.tex_ice1 =
                GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);

        Ice_mid.tex_ice_mid =
                GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);

        Ice2.tex_ice2 =
                GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);

        Stone1.tex_stone1 =
                GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);

        Stone2.tex_stone2 =
                GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

        Lock.tex_lock =
                GameTex.make(AtlasCandy.atlas_game, PkRes.lock);


    }

    /**
     * true routes input to the board stage and false to stageX. Only one processor is set at a
     * time, so a dialog on stageX keeps swipes off the board.
     */
    public static void GiveProcessorToStage(boolean flag) {

        if (flag) {
            Gdx.input.setInputProcessor(stage);
        } else {
            Gdx.input.setInputProcessor(stageX);
        }

    }

    @Override
    public void show() {


        // Test mode (SelectScreen.flag_test) is logged because it decides later whether the
        // androidUtils calls are made.
        gLog.error("@@@@@@GameScreen-----Show@@@@@---SelectTestFlag:" + SelectScreen.flag_test);

        // Runs before any group or cube is built, so the G grids and flags that show() fills start
        // from G's reset state.
        G.Reset();


        resetData();

        // Both stages use a 480 by 800 virtual size stretched to the screen, so every coordinate
        // in this class is in those units; for example, (240, 400) is the centre.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800));
        stageX = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800));

        // Board input first. Catching the back key sends it to the keyDown listeners below instead
        // of letting the system close the app.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        // A cube is G.Len wide and G.Len / G.MY_SCALE tall; with G.MY_SCALE at 1 the cell is
        // square.
        sizeCube = GSize.make(G.Len, G.Len / G.MY_SCALE);

        // Back key on the board stage: during play it requests pause, and update() shows the
        // dialog on the next frame. In the free state it resumes only if the pause dialog is
        // showing. Any other state just plays the button sound. Returning true for every key means
        // this listener consumes all key events on stage.
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {

                if (keycode == Keys.BACK) {

                    if (G.GAME_STATE == G.STATE_ONGOING) {
                        G.GAME_STATE = G.STATE_PAUSED;

                    } else if (G.GAME_STATE == G.STATE_FREE) {

                        if (gp_paused.isVisible()) {
                            G.GAME_STATE = G.STATE_ONGOING;
                            G.flag_game_enable = true;
                            if (!SelectScreen.flag_test) {
                                MyGame.game.androidUtils.ResumePopAd();
                            }
                        }
                    }

                    GameMusic.play(GameMusic.SND_BTN);
                    System.out.println("gameState:" + G.GAME_STATE);

                    gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stage】】】】】】】】】】】");

                }

                return true;
            }
        });


        // Same handling on stageX. Once paused, input belongs to stageX, so without this copy the
        // back key could not close the pause dialog.
        stageX.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {

                if (keycode == Keys.BACK) {

                    if (G.GAME_STATE == G.STATE_ONGOING) {
                        G.GAME_STATE = G.STATE_PAUSED;

                    } else if (G.GAME_STATE == G.STATE_FREE) {

                        if (gp_paused.isVisible()) {
                            G.GAME_STATE = G.STATE_ONGOING;
                            G.flag_game_enable = true;

                            if (!SelectScreen.flag_test) {
                                MyGame.game.androidUtils.ResumePopAd();
                            }

                        }

                    }

                    GameMusic.play(GameMusic.SND_BTN);

                    System.out.println("gameState:" + G.GAME_STATE);

                    gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stageX】】】】】】】】】】】");

                }

                return true;
            }
        });


        // The swipe listener is attached to stage only, so swaps work only while stage holds
        // input.
        stage.addListener(new PlayListener());


        // Each group is created at the origin with scale 1, so children use stage coordinates
        // directly.
        gp_bg = GameGroup.make(stage,
                0, 0, 1, 1);

        gp_cube_real = GameGroup.make(stage,
                0, 0, 1, 1);


        gp_cube = GameGroup.make(stage, 0, 0, 1, 1);
        gp_brick = GameGroup.make(stage, 0, 0, 1, 1);
        gp_ani_bottom = GameGroup.make(stage, 0, 0, 1, 1);//特效层  下

        gp_candy = GameGroup.make(stage, 0, 0, 1, 1);
        // Sharing the candy group lets fillMap() call candy.toBack() to put a locked candy behind
        // its lock actor within one parent.
        gp_lock = gp_candy;
        gp_stick = GameGroup.make(stage, 0, 0, 1, 1); //barrier2 stick
        gp_ani = GameGroup.make(stage, 0, 0, 1, 1);//特效层
        gp_ani_test = GameGroup.make(stage, 0, 0, 1, 1);


        //create dialog
        gp_paused = Dialog_Pause.make(stageX, false);


        // Frames2.make() takes no group argument here, so where it adds its frames is decided
        // inside Frames2.
        Frames2.make();//幻灯片动画


        // create gp_bg
        GameImage.make(gp_bg, AtlasCandy.atlas_game, bgRes[G.GAMECHP],
                GSize.make(480, 800),
                Gpoint.make(240, 400));

        // 1.1 times a cube in both directions; for example, a 50 by 50 cube gives a 55 by 55
        // frame.
        GSize size_sel = GSize.make(sizeCube.x * 1.1f, sizeCube.y * 1.1f);
        selImg = GameImage.make(gp_ani, AtlasCandy.atlas_game, PkRes.sframe, size_sel,
                Gpoint.make(240, 400));
        selImg.setVisible(false);


        // Horizontal board offset per level. Each chapter block resets G.p_delta to zero and then
        // applies +G.Len/2 for levels in its plus list and -G.Len/2 for levels in its minus list.
        // The minus check runs second, so it wins if a level is in both lists. For example,
        // chapter 1 level 9 gives (-G.Len/2, 0). Chapters 4 to 7 skip these blocks and keep the
        // earlier value. The offset is set before makeCubePoints() is called.
        int[] spLevel_chp1_plus = {2};
        int[] spLevel_chp1_minus = {5, 9, 47, 48, 31, 12};


        ArrayList<Integer> spList_plus = new ArrayList<>();
        ArrayList<Integer> spList_minus = new ArrayList<>();



        if (G.GAMECHP == 1) {

            G.p_delta = Gpoint.make(0,0);

            for (int i = 0; i < spLevel_chp1_plus.length; i++) {
                spList_plus.add(spLevel_chp1_plus[i]);
            }

            if (spList_plus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(G.Len/2f,0);
            }


            for (int i = 0; i < spLevel_chp1_minus.length; i++) {
                spList_minus.add(spLevel_chp1_minus[i]);
            }

            if (spList_minus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(-G.Len/2f,0);
            }

        }

        System.out.println("G.p_delta---->"+G.p_delta);




        // Chapter 2 has an empty plus list, so only its minus levels shift.
        int[] spLevel_chp2_plus = {};
        int[] spLevel_chp2_minus = {1, 12, 20, 41}; //基准-0.5个格子
        spList_plus = new ArrayList<>();
        spList_minus = new ArrayList<>();


        if (G.GAMECHP == 2) {

            G.p_delta = Gpoint.make(0,0);

            for (int i = 0; i < spLevel_chp2_plus.length; i++) {
                spList_plus.add(spLevel_chp2_plus[i]);
            }


            if (spList_plus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(G.Len/2f,0);
            }


            for (int i = 0; i < spLevel_chp2_minus.length; i++) {
                spList_minus.add(spLevel_chp2_minus[i]);
            }


            if (spList_minus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(-G.Len/2f,0);
            }

        }

        // Chapter 3 shifts level 13 only, by half a cell to the left.
        int[] spLevel_chp3_plus = {};
        int[] spLevel_chp3_minus = {13};
        spList_plus = new ArrayList<>();
        spList_minus = new ArrayList<>();

        if (G.GAMECHP == 3) {

            G.p_delta=Gpoint.make(0, 0);

            for (int i = 0; i < spLevel_chp3_plus.length; i++) {
                spList_plus.add(spLevel_chp3_plus[i]);
            }


            if (spList_plus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(G.Len/2f,0);
            }


            for (int i = 0; i < spLevel_chp3_minus.length; i++) {
                spList_minus.add(spLevel_chp3_minus[i]);
            }


            if (spList_minus.contains(G.GAMELEVEL)) {
                G.p_delta=Gpoint.make(-G.Len/2f,0);
            }


        }


        // Each map carries a position under "xy" and a (row, col) pair under "rc". Cubes are
        // appended in map order, so list index, index_this and i all agree, and G.array_cube gets
        // the same cube at [row][col] for grid lookups.
        ArrayList<HashMap<String, Object>> gpoints = GamePoints.makeCubePoints(true);

        for (int i = 0; i < gpoints.size(); i++) {
            HashMap<String, Object> gpoint = gpoints.get(i);

            Gpoint xy = (Gpoint) gpoint.get("xy");
            Gpoint rc = (Gpoint) gpoint.get("rc");

            int row = (int) rc.x;
            int col = (int) rc.y;

            Cube cube = Cube.make(gp_cube_real, xy, row, col);
            cubeArrayList.add(cube);
            cube.index_this = i;
            G.array_cube[row][col] = cube;


            // Test aid: prints each cube's index over it, which is the number that the level files
            // use.
            if (SelectScreen.flag_test && G.flag_with_number) {
                GameLabelNew.make(gp_ani, xy,
                        "SourceCodePro-Black.ttf",
                        "" + i,
                        15,
                        GColor.make(0, 0, 0),
                        1);
            }


        }


        // Cube indices to hide for this level. A chapter outside 1 to 7 leaves the list empty, so
        // every cube stays visible. An index at or past the cube count throws
        // IndexOutOfBoundsException.
        ArrayList<Integer> list_levelData =   new ArrayList<Integer>();



        if (G.GAMECHP == 1) {
            list_levelData= ReadDataFromAsserts.getChpData("chp1.txt",G.GAMELEVEL);
        }

        if (G.GAMECHP == 2) {
            list_levelData= ReadDataFromAsserts.getChpData("chp2.txt",G.GAMELEVEL);
        }

        if (G.GAMECHP == 3) {
            list_levelData= ReadDataFromAsserts.getChpData("chp3.txt",G.GAMELEVEL);
        }


        if (G.GAMECHP == 4) {
            list_levelData= ReadDataFromAsserts.getChpData("chp4.txt",G.GAMELEVEL);
        }

        if (G.GAMECHP == 5) {
            list_levelData= ReadDataFromAsserts.getChpData("chp5.txt",G.GAMELEVEL);
        }
        if (G.GAMECHP == 6) {
            list_levelData= ReadDataFromAsserts.getChpData("chp6.txt",G.GAMELEVEL);
        }

        if (G.GAMECHP == 7) {
            list_levelData= ReadDataFromAsserts.getChpData("chp7.txt",G.GAMELEVEL);
        }



        // Hidden cubes are still in cubeArrayList and keep their indices; only visibility changes,
        // and Cube.getVisibleCubes() later skips them.
        for (int i = 0; i < list_levelData.size(); i++) {

            int val = list_levelData.get(i);
            Cube cube = cubeArrayList.get(val);
            cube.setVisible(false);
        }

        ///////////////////////////////////////////////////border////////////////////////////////////////////////////////

        String borderfileName = borderFileName_1;

        if (G.GAMECHP == 2) {
            borderfileName = borderFileName_2;

        }


        if (G.GAMECHP == 3) {
            borderfileName = borderFileName_3;

        }

        if (G.GAMECHP == 4) {
            borderfileName = borderFileName_4;

        }

        if (G.GAMECHP == 5) {
            borderfileName = borderFileName_5;

        }

        if (G.GAMECHP == 6) {
            borderfileName = borderFileName_6;

        }
        if (G.GAMECHP == 7) {
            borderfileName = borderFileName_7;

        }


        // There are 16 border kinds, numbered 0 to 15. For each kind the file lists cube indices,
        // and each listed cube gets a border piece of that kind at its row and column in gp_cube.
        // A cube listed under several kinds gets one piece per kind.
        for (int i = 0; i < 16; i++) {

            ArrayList<Integer> list_BorderData = ReadDataFromAsserts.getBorderData(borderfileName, G.GAMELEVEL, i);

            for (int j = 0; j < list_BorderData.size(); j++) {

                int cube_index = list_BorderData.get(j);
                Cube cube = cubeArrayList.get(cube_index);

                GameBorder.addNew(gp_cube, cube.row, cube.col, i);


            }
        }


        // Fruit cubes, timer and wenxiang positions are set before fillMap(), which reads
        // G.list_timer and G.list_wenxiang when it chooses candy types.
        setFruitCubes();
        GameSet_Timer.set_chp6();
        GameSet_Timer.set_chp7();
        GameSet_WenXiang.set_chp6();
        GameSet_WenXiang.set_chp7();

        System.out.println("--------FILL MAP CANDY--------");



        // G.ExcludeColor is set per chapter 1 level before fillMap() so that colour generation
        // sees it. Levels not listed keep whatever value it already had.
        if (G.GAMECHP == 1) {
            if (G.GAMELEVEL == 1) {
                G.ExcludeColor = 4;
            }
            if (G.GAMELEVEL == 2) {
                G.ExcludeColor = 4;
            }
            if (G.GAMELEVEL == 3) {
                G.ExcludeColor = 3;
            }
            if (G.GAMELEVEL == 4) {
                G.ExcludeColor = 0;
            }
            if (G.GAMELEVEL == 5) {
                G.ExcludeColor = 4;
            }
            if (G.GAMELEVEL == 6) {
                G.ExcludeColor = 0;
            }
            if (G.GAMELEVEL == 7) {
                G.ExcludeColor = 4;
            }

            if (G.GAMELEVEL == 15) {
                G.ExcludeColor = 0;
            }

            if (G.GAMELEVEL == 16) {
                G.ExcludeColor = 4;
            }
            if (G.GAMELEVEL == 47) {
                G.ExcludeColor = 4;
            }


        }


        // Candies go in before barriers, because placing ice, stone and virus removes the candy
        // already sitting on that cube.
        fillMap();


        // Chapters 1 to 3 use the G.TYPE_* codes and files barrier_1 to barrier_3; chapters 4 to 7
        // use the local codes 1 to 9.
        if (G.GAMECHP <= 3 ) {
            setBarrier();
        }

        if( G.GAMECHP==4 || G.GAMECHP==5 || G.GAMECHP==6 || G.GAMECHP==7){
            setBarrier_chp4_chp5_67();
        }


        // Refill loop. Every candy whose cube reports a weak candy or a lock is removed, its cube
        // is marked empty and fillMap() runs again. fillMap() only fills cubes marked HASNOTHING,
        // so the reset marking is what lets them refill. The loop has no limit and ends only when
        // check() returns true.
        while (!NoMoreMatch.check()) {

            gLog.error("【【【【【【【【【【【【【【【【【【");
            gLog.error("######无解检测########");
            gLog.error("【【【【【【【【【【【【【【【【【【");

            ArrayList<Candy> listFree = getFreeCandyList();
            for (int i = 0; i < listFree.size(); i++) {

                Candy candy = listFree.get(i);
                // The cube is looked up from the candy before the candy is removed, while the link
                // still holds.
                Cube cube = candy.getCubeFromArray();


                // The bomb counter label is a separate actor, so removing the candy alone would
                // leave it on screen.
                if (candy.labelImage_BombCount != null) {
                    candy.labelImage_BombCount.remove();
                }

                candy.remove();
                cube.HAS_WHAT = Cube.HASNOTHING;


            }
            // G.array_candy is not cleared here; fillMap() overwrites the entries of the cubes it
            // refills.
            candyArrayList.removeAll(listFree);
            fillMap();


        }


        // getFreeCandyList() sets beLocked on locked cubes so that fillMap() can link the new
        // candy to its lock. Clearing it afterwards keeps that marker out of play.
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            cube.beLocked = false;


        }

        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
        }


         //-------------------------TOP CUBE LIST--------------------------
        for (int col = 0; col < 9; col++) {
            ArrayList<Cube> cubeList = Cube.getCubeByRow(col);

            if (cubeList.size() > 0) {
                G.topCubeList.add(cubeList.get(cubeList.size() - 1));
            }
        }

        Print.ofCube(G.topCubeList);

        //-------------------------TOP CUBE LIST--------------------------



        float widthScale = 1;
        // Progress bar track: 480 by 22 units, anchored at its left centre at (0, 650).
        // Prog.make() then builds the moving part.
        float heightScale = 1;
        GameImage.makeByLeftCenter(gp_bg, AtlasCandy.atlas_game, PkRes.prog1,
                GSize.make(480 * widthScale, 22 * heightScale),
                Gpoint.make(0, 650));

        Prog.make();

        gang1 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15),
                Gpoint.make(144, 639));
        gang2 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15),
                Gpoint.make(270, 639));
        gang3 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15),
                Gpoint.make(411, 639));

        GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23),
                Gpoint.make(144, 621));
        GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23),
                Gpoint.make(270, 621));
        GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23),
                Gpoint.make(411, 621));


        GameMusic.BgMusicPlayStop();

        // Start counting idle frames from zero so the sway hint cannot fire straight after
        // loading.
        touchCount = 0;

        gLog.error("[@gamescreen:]G.GAMELEVEL----->" + G.GAMELEVEL);
        gLog.error("[1]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);
        gLog.error("[@G.GAME_STATE:]G.GAME_STATE----->" + G.GAME_STATE);


        // Runs after fill and barriers because it counts candyArrayList for score targets and
        // reads Brick.whitenumber once all bricks are made.
        setLevelData();


        gLog.heap("@GameScreen Show");

        new GameMusic();


        // Chapter 4 level 44 empties cubes 54 to 80, 27 cubes, after setup. It removes their
        // candies from the list, the stage and G.array_candy and flags the cubes empty. This needs
        // at least 81 cubes, and it runs after setLevelData(), so the score target still counts
        // those candies.
        if (G.GAMECHP == 4 && G.GAMELEVEL == 44) {

            for (int i = 54; i < 81; i++) {

                Cube cube = cubeArrayList.get(i);

                Candy candy = cube.getCandyFromArray();

                if (candy != null) {
                    candyArrayList.remove(candy);
                    candy.remove();
                }

                cube.HAS_WHAT = Cube.HASNOTHING;
                cube.isEmpty = true;

                G.array_candy[cube.row][cube.col] = null;
            }


        }


        gLog.error("//////////////////////////////////");
        gLog.error("G.USER_MOVE_TIME : " + G.USER_MOVE_TIME);
        gLog.error("//////////////////////////////////");


        if (SelectScreen.flag_test) {

            boolean flag_clear_cells = false;

            int[] array = {80};


            if (flag_clear_cells) {

                for (int i = 0; i < array.length; i++) {

                    System.out.println("aaaaaaaaaaaaa");
                    int index = array[i];

                    Cube cube = cubeArrayList.get(index);


                    candyArrayList.remove(cube.getCandyFromArray());
                    cube.getCandyFromArray().remove();


                    cubeArrayList.get(index).HAS_WHAT = Cube.HASNOTHING;
                    cubeArrayList.get(index).isEmpty = true;
                    G.array_candy[cube.row][cube.col] = null;

                    if (cube.chuanType == Cube.ChuanOut) {
                        cube.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                    }

                    if (cube.chuanType == Cube.ChuanIn) {
                        cube.HAS_WHAT = Cube.HAS_CHUAN_IN;
                    }

                    if (cube.chuanType == Cube.ChuanInOut) {
                        cube.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                    }


                }
            }

        }


        // Added to stageX last, so it draws over the pause dialog and receives input when stageX
        // does.
        ButtonTimer.make(stageX);





    }



    /**
     * Pop effect: grows to 1.1 over 0.15 s, drops to 0.9 over 0.08 s and settles at 1 over 0.08 s,
     * 0.31 s in total. The run action then asks androidUtils to show a pop ad, only when flag_end
     * is true and test mode is off. The action runs only while its stage is acting.
     */
    public static void makeScale1(Image img, final boolean flag_end) {


        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (flag_end) {
                    if (!SelectScreen.flag_test) {
                        MyGame.game.androidUtils.ShowPopAd_1();
                    }

                }

            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);
        img.addAction(seq);


    }

    /**
     * Same timing and end step as makeScale1.
     */
    public static void makeScale2(Image img, final boolean flag_end) {


        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (flag_end) {
                    if (!SelectScreen.flag_test) {
                        MyGame.game.androidUtils.ShowPopAd_1();
                    }

                }

            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);
        img.addAction(seq);


    }


    /**
     * Same timing and end step as makeScale1.
     */
    public static void makeScale3(Image img, final boolean flag_end) {


        ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                if (flag_end) {
                    if (!SelectScreen.flag_test) {
                        MyGame.game.androidUtils.ShowPopAd_1();
                    }

                }

            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);
        img.addAction(seq);


    }


    /**
     * Larger pop: 1.2 over 0.25 s, then 0.9 and 1 over 0.1 s each, 0.45 s in total. At the end it
     * clears G.flag_game_enable, so render() stops acting stage and the board freezes after this
     * animation.
     */
    public static void makeScaleLast(Image img) {


        ScaleToAction scale = Actions.scaleTo(1.2f, 1.2f, 0.25f);
        ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.1f);
        ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);


        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                G.flag_game_enable = false;

            }
        });


        SequenceAction seq = Actions.sequence(scale, s1, s2, end);
        img.addAction(seq);


    }


    /**
     * Places chapter 1 to 3 barriers. It resets the barrier textures, picks barrier_1 to barrier_3
     * by chapter (barrier_1 for any other chapter), and reads six index lists by G.TYPE_* code.
     * Bricks, double bricks and locks sit with the existing candy. Ice1, stone and Ice2 replace
     * it: the candy is dropped from candyArrayList, the stage and G.array_candy before the barrier
     * is made. Indices are into cubeArrayList.
     */
    public void setBarrier() {

        String BARRIER_TXT_1 = "barrier_1.txt";
        String BARRIER_TXT_2 = "barrier_2.txt";
        String BARRIER_TXT_3 = "barrier_3.txt";


        G.flag_flush_barrier = true;

        Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
        Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick20);


        Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite1);

        Ice_mid.tex_ice_mid = GameTex.make(AtlasCandy.atlas_game, PkRes.spritemid);


        Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite2);

        Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);

        Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

        Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

        Animal.tex_animal = GameTex.make(AtlasCandy.atlas_game, PkRes.animal);


        // The later ifs only override chapters 2 and 3; chapter 1 repeats the default.
        String txtfile = BARRIER_TXT_1;

        if (G.GAMECHP == 1) {
            txtfile = BARRIER_TXT_1;

        }

        if (G.GAMECHP == 2) {
            txtfile = BARRIER_TXT_2;

        }


        if (G.GAMECHP == 3) {
            txtfile = BARRIER_TXT_3;

        }

        // Each call reads the same file and level for a different type code, so one cube can
        // appear in several lists and get several barriers.
        ArrayList<Integer> listofBrickIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_BRICK);
        ArrayList<Integer> listofIceIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_ICE);
        ArrayList<Integer> listofLockIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_LOCK);
        ArrayList<Integer> listofStoneIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_STONE);

        ArrayList<Integer> listofDJ1Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_DJ1);
        ArrayList<Integer> listofDJ2Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, G.TYPE_DJ2);


        for (int i = 0; i < listofBrickIndex.size(); i++) {
            int val = listofBrickIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Brick.make(gp_brick, r, c);

        }

        for (int i = 0; i < listofIceIndex.size(); i++) {
            int val = listofIceIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            // A cube with no candy, for example one emptied earlier, skips the removal and still
            // gets ice.
            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Ice1.make(gp_candy, r, c);

        }


        for (int i = 0; i < listofLockIndex.size(); i++) {
            int val = listofLockIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;


            // No candy is removed, so the locked candy stays under the lock; fillMap() and
            // getFreeCandyList() handle the lock link.
            Lock.make(gp_candy, r, c);

        }

        for (int i = 0; i < listofStoneIndex.size(); i++) {
            int val = listofStoneIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;


            Candy candy = cube.getCandyFromArray();

            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Stone1.make(gp_candy, r, c);

        }


        for (int i = 0; i < listofDJ1Index.size(); i++) {

            int val = listofDJ1Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Brick.makeDoubleBrick(gp_brick, r, c);

        }


        for (int i = 0; i < listofDJ2Index.size(); i++) {

            int val = listofDJ2Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;


            Candy candy = cube.getCandyFromArray();

            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Ice2.make(gp_candy, r, c);

        }

    }


    /**
     * Places chapter 4 to 7 barriers using local type codes 1 to 9 in barrier_4 to barrier_7
     * (barrier_4 is the default). Bricks, double bricks, locks and moveables are added with the
     * candy kept. The three ice levels and the virus take the candy's place: it is removed from
     * candyArrayList, the stage and G.array_candy first. The textures also include the moveable,
     * virus and stick images.
     */
    public void setBarrier_chp4_chp5_67() {

        String BARRIER_TXT_4 = "barrier_4.txt";
        String BARRIER_TXT_5 = "barrier_5.txt";
        String BARRIER_TXT_6 = "barrier_6.txt";
        String BARRIER_TXT_7 = "barrier_7.txt";


        int type_brick = 1;
        int type_brick2 = 2;
        int type_lock = 3;
        int type_stone = 4;

        int type_ice1 = 5;
        int type_ice2 = 6;
        int type_ice3 = 7;


        int type_moveable = 8;
        int type_virus = 9;


        G.flag_flush_barrier = true;

        Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
        Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick20);


        Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite1);

        Ice_mid.tex_ice_mid = GameTex.make(AtlasCandy.atlas_game, PkRes.spritemid);


        Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite2);

        Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);

        Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

        Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

        Animal.tex_animal = GameTex.make(AtlasCandy.atlas_game, PkRes.animal);

        Moveable.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
        Virus.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.eat);


        Stick.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.border);


        // Chapter 4 keeps the default file; 5, 6 and 7 each override it.
        String txtfile = BARRIER_TXT_4;

        if (G.GAMECHP == 5) {
            txtfile = BARRIER_TXT_5;
        }

        if (G.GAMECHP == 6) {
            txtfile = BARRIER_TXT_6;
        }

        if (G.GAMECHP == 7) {
            txtfile = BARRIER_TXT_7;
        }





        ArrayList<Integer> list_BrickIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_brick);
        ArrayList<Integer> list_Brick2Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_brick2);
        ArrayList<Integer> list_LockIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_lock);
        ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_stone);

        ArrayList<Integer> list_Ice1_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice1);
        ArrayList<Integer> list_Icemid_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice2);
        ArrayList<Integer> list_Ice2_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice3);


        ArrayList<Integer> list_MoveableIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_moveable);
        ArrayList<Integer> list_VirusIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_virus);




        for (int i = 0; i < list_BrickIndex.size(); i++) {

            int val = list_BrickIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Brick.make(gp_brick, r, c);

        }


        for (int i = 0; i < list_Brick2Index.size(); i++) {

            int val = list_Brick2Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Brick.makeDoubleBrick(gp_brick, r, c);

        }


        for (int i = 0; i < list_LockIndex.size(); i++) {

            int val = list_LockIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Lock.make(gp_candy, r, c);

        }

        for (int i = 0; i < list_Ice1_Index.size(); i++) {

            int val = list_Ice1_Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Ice1.make(gp_candy, r, c);

        }


        for (int i = 0; i < list_Icemid_Index.size(); i++) {

            int val = list_Icemid_Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Ice_mid.make(gp_candy, r, c);


        }


        for (int i = 0; i < list_Ice2_Index.size(); i++) {

            int val = list_Ice2_Index.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Candy candy = cube.getCandyFromArray();

            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Ice2.make(gp_candy, r, c);

        }


        // Moveables go into the candy layer without removing the candy under them.
        for (int i = 0; i < list_MoveableIndex.size(); i++) {

            int val = list_MoveableIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Moveable.make(gp_candy, r, c);

        }


        for (int i = 0; i < list_VirusIndex.size(); i++) {

            int val = list_VirusIndex.get(i);
            Cube cube = cubeArrayList.get(val);
            int r = cube.row;
            int c = cube.col;

            Candy candy = cube.getCandyFromArray();
            if (candy != null) {
                candyArrayList.remove(candy);
                candy.remove();

                G.array_candy[r][c] = null;
            }

            Virus.make(gp_candy, r, c);

        }


    }


    /**
     * Loads the level goals from setlevel_chpN.txt and derives score targets. Each goal kind
     * resets its progress counter, reads its target, and appends it to GameSuccessFail.list_target
     * in the order candy, fruit, brick, snow, special. A score entry is inserted first only when
     * no other goal claimed G.ShowWhat. Every settings read uses .get(0) for single values, so a
     * missing entry throws.
     */
    public void setLevelData() {
        System.out.println("【setLevelData】");

        // Both lists are static and shared between levels; clearing them first stops the previous
        // level's goals from being judged again.
        GameSuccessFail.list_target.clear();
        GameSuccessFail.list_user.clear();


        String filename = setlevel_chp1;
        if (G.GAMECHP == 2) {
            filename = setlevel_chp2;
        }

        if (G.GAMECHP == 3) {
            filename = setlevel_chp3;
        }


        if (G.GAMECHP == 4) {
            filename = setlevel_chp4;
        }

        if (G.GAMECHP == 5) {
            filename = setlevel_chp5;
        }

        if (G.GAMECHP == 6) {
            filename = setlevel_chp6;
        }

        if (G.GAMECHP == 7) {
            filename = setlevel_chp7;
        }


        //////////////////////////////////////move 相关 ////////////////////////////////////////////////////////////////
        G.FLAG_MODE_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet.TYPE_MODE).get(0);
        System.out.println("G.FLAG_MODE_MOVE_TIME:" + G.FLAG_MODE_MOVE_TIME);


        G.USER_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 8).get(0);
        G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME;
        System.out.println("G.USER_MOVE_TIME:" + G.USER_MOVE_TIME);
        //////////////////////////////////////move 相关 ///////////////////////////////////////////////////////////////


        G.USER_SCORES_TARGET = candyArrayList.size() * 100;
        G.USER_SCORES_PROG = G.USER_SCORES_TARGET * 5;

        if (G.GAMECHP == 1 && G.GAMELEVEL < 8) {
            G.USER_SCORES_TARGET = candyArrayList.size() * 20;
            G.USER_SCORES_PROG = G.USER_SCORES_TARGET * 5;
        }


        // Listed levels get a fixed target, with the bar at 1.5 times it; for example, 23000 gives
        // (int)(34500.0) = 34500.
        float scoreScale = 1.5f;


        if (G.GAMECHP == 1) {
            if (G.GAMELEVEL == 17) {
                G.USER_SCORES_TARGET = 23000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 23) {
                G.USER_SCORES_TARGET = 70000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 27) {
                G.USER_SCORES_TARGET = 30000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 36) {
                G.USER_SCORES_TARGET = 45000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 43) {
                G.USER_SCORES_TARGET = 65000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }
        }


        if (G.GAMECHP == 2) {
            if (G.GAMELEVEL == 1) {
                G.USER_SCORES_TARGET = 30000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 2) {
                G.USER_SCORES_TARGET = 55000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 3) {
                G.USER_SCORES_TARGET = 25000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 4) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 5) {
                G.USER_SCORES_TARGET = 20000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 20) {
                G.USER_SCORES_TARGET = 30000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 21) {
                G.USER_SCORES_TARGET = 60000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 28) {
                G.USER_SCORES_TARGET = 20000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 32) {
                G.USER_SCORES_TARGET = 60000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 36) {
                G.USER_SCORES_TARGET = 40000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 47) {
                G.USER_SCORES_TARGET = 60000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }


        }


        if (G.GAMECHP == 3) {
            if (G.GAMELEVEL == 1) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 5) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 10) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 15) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 23) {
                G.USER_SCORES_TARGET = 50000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }

            if (G.GAMELEVEL == 40) {
                G.USER_SCORES_TARGET = 35000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }
            if (G.GAMELEVEL == 44) {
                G.USER_SCORES_TARGET = 35000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }


        }


        if (G.GAMECHP == 6) {
            if (G.GAMELEVEL == 9) {
                G.USER_SCORES_TARGET = 60000;
                G.USER_SCORES_PROG = (int) (G.USER_SCORES_TARGET * scoreScale);
            }
        }



        System.out.println("G.USER_SCORES_TARGET:" + G.USER_SCORES_TARGET);



        // G.ShowWhat starts as score, and each later goal with a positive target overwrites it, so
        // the last one present wins: special, then snow, brick, fruit, candy, and score only when
        // none apply.
        G.ShowWhat = G.Tag_Scores;


        ////////////////////////////////////Candy相关 ///////////////////////////////////////////////////////////////
        //candy user
        G.USER_CANDY.clear();
        // Five colour counters, all starting at zero.
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);
        G.USER_CANDY.add(0);


        //candy target
        G.USER_CANDY_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet.TYPE_CANDY);
        System.out.println("G.USER_CANDY_TARGET : " + G.USER_CANDY_TARGET.toString());


        GameSuccessFail.list_target.add(G.USER_CANDY_TARGET);


        // A null target list from the file would throw here.
        int sum = getSumOfList(G.USER_CANDY_TARGET);
        if (sum > 0) {
            G.ShowWhat = G.Tag_Candy;
        }
        //////////////////////////////////////Candy相关 ///////////////////////////////////////////////////////////////


        ////////////////////////////////////Fruit相关 /////////////////////////////////////////////////////////////////
        //fruit User
        G.USER_FRUIT.clear();
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);
        G.USER_FRUIT.add(0);

        //fruit Target
        G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet.TYPE_FRUIT);
        System.out.println("G.USER_FRUIT_TARGET : " + G.USER_FRUIT_TARGET.toString());


        GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
        int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);



        // A positive fruit total switches the level to fruit mode, and fruit mode alone loads
        // G.fruits. Otherwise the level is in brick mode, even with no bricks.
        if (sum_fruit > 0) {
            G.FLAG_MODE_BRICK_FRUIT = G.MODE_FRUIT;
            G.ShowWhat = G.Tag_Fruit;
        } else {
            G.FLAG_MODE_BRICK_FRUIT = G.MODE_BRICK;
        }




        if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
            G.fruits = Fruit.getAllFruits();

            System.out.println("fruits :" + G.fruits);
        }
        //////////////////////////////////////Fruit相关 ////////////////////////////////////////////////////////////////

        //brick user
        G.USER_BRICK = 0;

        //brick target

        G.USER_BRICK_TARGET = Brick.whitenumber;
        System.out.println("G.GAMELEVEL---------->" + G.GAMELEVEL);
        System.out.println("G.USER_BRICK_TARGET--------->" + G.USER_BRICK_TARGET);
        Brick.whitenumber=0;


        ArrayList<Integer> list_brick = new ArrayList<Integer>();
        list_brick.add(G.USER_BRICK_TARGET);
        GameSuccessFail.list_target.add(list_brick);


        if (G.USER_BRICK_TARGET > 0) {
            G.ShowWhat = G.Tag_Brick;
        }


        G.USER_SNOW = 0;
        G.USER_SNOW_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet.TYPE_SNOW).get(0);
        ArrayList<Integer> list_snow = new ArrayList<Integer>();
        list_snow.add(G.USER_SNOW_TARGET);
        GameSuccessFail.list_target.add(list_snow);


        // Snow counting is switched on for a positive target and off for zero. A negative value
        // leaves G.FLAG_JISUAN_SNOW as it was.
        if (G.USER_SNOW_TARGET > 0) {
            G.FLAG_JISUAN_SNOW = true;

            G.ShowWhat = G.Tag_Snow;

        }

        if (G.USER_SNOW_TARGET == 0) {
            G.FLAG_JISUAN_SNOW = false;
        }


        System.out.println("G.USER_SNOW_TARGET:" + G.USER_SNOW_TARGET);


        G.USER_SPECIAL = 0;
        G.USER_SPECIAL_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, GameSet.TYPE_SPECIAL).get(0);
        ArrayList<Integer> list_special = new ArrayList<Integer>();
        list_special.add(G.USER_SPECIAL_TARGET);
        GameSuccessFail.list_target.add(list_special);

        if (G.USER_SPECIAL_TARGET > 0) {
            G.ShowWhat = G.Tag_Special;
        }

        //score 放在最前面
        if (G.ShowWhat == G.Tag_Scores) {
            ArrayList<Integer> list_score = new ArrayList<Integer>();

            list_score.add(G.USER_SCORES_TARGET);
            GameSuccessFail.list_target.add(0, list_score);
        }


        System.out.println("G.ShowWhat---" + G.ShowWhat);

        System.out.println("胜负的判断 : " + GameSuccessFail.list_target.toString());




        // Raise all label refresh flags so the HUD redraws with the new targets.
        G.FLAG_UPDATE_LABEL_USER_SCORE = true;
        G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
        G.FLAG_UPDATE_LABEL_BRICK = true;
        G.FLAG_UPDATE_LABEL_FRUIT = true;
        G.FLAG_UPDATE_LABEL_CANDY = true;
        G.FLAG_UPDATE_LABEL_SNOW = true;


        // Override when flag_setleveldata is false. The mode becomes moves. For chapters 1 to 3
        // the budget is half the visible cubes, truncated, plus 10 (61 visible gives 30 + 10 =
        // 40), plus 10 more with ice or stone and 5 more with locks. The score target becomes 100
        // per candy without changing the bar, and the brick target becomes the child count of
        // gp_brick. list_target is not rebuilt and keeps the file values.
        if (flag_setleveldata == false) {

            gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

            System.out.println("-------SET LEVEL DATA-------" + "level:" + G.GAMELEVEL);
            sum = Cube.getVisibleSum();


            G.FLAG_MODE_MOVE_TIME = G.MODE_MOVE;


            if (G.GAMECHP == 1) {
                G.USER_MOVE_TIME = (int) (sum / 2f) + 10;
            }

            if (G.GAMECHP == 2) {
                G.USER_MOVE_TIME = (int) (sum / 2f) + 10;
            }

            if (G.GAMECHP == 3) {
                G.USER_MOVE_TIME = (int) (sum / 2f) + 10;
            }


            if (G.HAVE_ICE || G.HAVE_STONE) {
                G.USER_MOVE_TIME += 10;
            }

            if (G.HAVE_LOCK) {
                G.USER_MOVE_TIME += 5;
            }

            System.out.println("G.FLAG_USER_MOVE_TIME : " + G.USER_MOVE_TIME);


            G.USER_SCORES_TARGET = candyArrayList.size() * 100;
            System.out.println("points : " + G.USER_SCORES_TARGET);


            G.FLAG_MODE_BRICK_FRUIT = G.MODE_BRICK;


            G.USER_BRICK_TARGET = gp_brick.getChildren().size;
            System.out.println("bricks : " + G.USER_BRICK_TARGET);


            G.FLAG_UPDATE_LABEL_BRICK = true;
            G.FLAG_UPDATE_LABEL_FRUIT = true;
            G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
            G.FLAG_UPDATE_LABEL_USER_SCORE = true;


            gLog.error("[3]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);

        }


    }


    /**
     * Plain int sum: an empty list gives 0, a null list throws, and a very large total wraps past
     * Integer.MAX_VALUE.
     */
    public static int getSumOfList(ArrayList<Integer> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i);
        }
        return sum;
    }


    /**
     * Puts candies on visible cubes. Chapter 1 levels 1 to 4 take fixed colours from MapColor,
     * indexed by visible-cube order, so each array must be at least as long as the visible list.
     * These branches fill every visible cube without checking HAS_WHAT. Every other level goes to
     * the last branch.
     */
    public void fillMap() {

        ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();


        if (G.GAMECHP == 1 && G.GAMELEVEL == 1) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array1[i];

                int type = Candy.TYPE_COMMON;

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);

                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }


        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 2) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array2[i];


                int type = Candy.TYPE_COMMON;//normal


                Candy candy = Candy.make(
                        gp_candy, p_cube, color, type, 1);

                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }


        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 3) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array3[i];
                int type = Candy.TYPE_COMMON;//normal

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);

                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }


        } else if (G.GAMECHP == 1 && G.GAMELEVEL == 4) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array4[i];
                int type = Candy.TYPE_COMMON;//normal

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }


        } else if (G.GAMECHP == 1 && G.GAMELEVEL == -5) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array5[i];
                int type = Candy.TYPE_COMMON;//normal

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
                candyArrayList.add(candy);
                G.array_candy[cube.row][cube.col] = candy;
            }


        } else if (G.GAMECHP == 1 && G.GAMELEVEL == -6) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array6[i];
                int type = Candy.TYPE_COMMON;//normal

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
                candyArrayList.add(candy);
            }


        }else if (G.GAMECHP == 1 && G.GAMELEVEL == -8) {


            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);
                Gpoint p_cube = cube.getPosition();
                int color = MapColor.array8[i];
                int type = Candy.TYPE_COMMON;//normal

                Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
                candyArrayList.add(candy);
            }


        } else {


            // Random fill: the colour is picked per cube by CandyCheck. The type starts as common
            // and can then be changed by the level rules, the timer list and the wenxiang list, in
            // that order, so a later match wins.
            for (int i = 0; i < visibleCubeList.size(); i++) {
                Cube cube = visibleCubeList.get(i);



                Gpoint p_cube = cube.getPosition();
                int color = CandyCheck.getRandomColor(cube);


                int type = Candy.TYPE_COMMON;                       // 0 normal candy

                // candyArrayList.size() is the number of candies already placed, so on the first
                // fill the first visible cube gets a king and the second a horizontal special of
                // colour 0. During a refill the list is not empty, so these rules do not apply
                // again.
                if (G.GAMECHP == 1 && G.GAMELEVEL == 5) {
                    if (candyArrayList.size() == 0) {
                        type = Candy.TYPE_KING;
                    }
                    if (candyArrayList.size() == 1) {
                        type = Candy.TYPE_HENG;
                        color = 0;
                    }

                }


                if(SelectScreen.flag_test && G.GAMECHP == 5 && G.GAMELEVEL==-48) {
                    int index_cube=cubeArrayList.indexOf(cube);
                    if (index_cube==0) {
                        type = Candy.TYPE_KING;
                    }

                    if (index_cube==1) {
                        type = Candy.TYPE_SHU;
                    }
                    if (index_cube==36) {
                        type = Candy.TYPE_SHU;
                    }

                    if (index_cube==37) {
                        type = Candy.TYPE_SHU;
                    }
                    if (index_cube==41) {
                        type = Candy.TYPE_SHU;
                    }

                    if (index_cube==42) {
                        type = Candy.TYPE_SHU;
                    }

                }


                // indexOf is a linear search in cubeArrayList, giving the file index that the
                // timer and wenxiang lists store.
                for (int j = 0; j < G.list_timer.size(); j++) {
                    int index_cube=cubeArrayList.indexOf(cube);
                    int index_set=G.list_timer.get(j);
                    if(index_cube==index_set){
                        type=Candy.TYPE_TIMER;
                    }
                }


                for (int j = 0; j < G.list_wenxiang.size(); j++) {
                    int index_cube=cubeArrayList.indexOf(cube);
                    int index_set=G.list_wenxiang.get(j);
                    if(index_cube==index_set){
                        type=Candy.TYPE_WEN_XIANG;
                    }
                }






                // Only cubes marked empty get a candy. This is what lets the refill loop in show()
                // replace only the candies it removed.
                if (cube.HAS_WHAT == Cube.HASNOTHING) {

                    Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
                    candyArrayList.add(candy);
                    G.array_candy[cube.row][cube.col] = candy;

                    Cube cube2 = candy.getCubeFromArray();

                    // For a locked cube, the candy is linked to the lock at the same position,
                    // moved behind it in the shared layer, and the cube is marked HASLOCK.
                    if (cube2.beLocked) {
                        Lock lock = Lock.getLock(cube2.getPosition());
                        if (lock != null) {
                            lock.lockedCandy = candy;
                        }
                        candy.toBack();
                        cube2.HAS_WHAT = Cube.HASLOCK;
                    }


                }

            }
        }


    }

    /**
     * Collects candies on cubes that report a weak candy or a lock; these are the ones show() may
     * replace. Each locked cube also gets beLocked set, so fillMap() re-links the replacement
     * candy to its lock.
     */
    public ArrayList<Candy> getFreeCandyList() {

        ArrayList<Candy> freeCandyList = new ArrayList<Candy>();

        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy_i = candyArrayList.get(i);
            Cube cube_i = candy_i.getCubeFromArray();

            if (Cube.hasCandy_Weak(cube_i) || Cube.hasLock(cube_i)) {
                freeCandyList.add(candy_i);


                if (Cube.hasLock(cube_i)) {

                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");
                    System.out.println("Locked Check!!!");

                    cube_i.beLocked = true;

                }

            }
        }

        return freeCandyList;
    }


    /**
     * Takes every common candy on a cube that holds a candy, marks the cube for refill with
     * flag_Fill, starts its fall action, marks the cube empty and drops the candy from the list.
     * Special candies stay. G.array_candy is not changed here.
     */
    public void clearAllCandyFromList() {
        ArrayList<Candy> tmp = new ArrayList<Candy>();

        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            Cube cube = candy.getCubeFromArray();

            if (Cube.hasCandy(cube) && candy.type == Candy.TYPE_COMMON) {
                cube.flag_Fill = true;

                tmp.add(candy);

                GameAction.fallAction(candy, candy.getPosition(), cube.row);

                cube.HAS_WHAT = Cube.HASNOTHING;
            }
        }

        candyArrayList.removeAll(tmp);

    }

    /**
     * Replaces the cleared common candies. Each cube flagged by clearAllCandyFromList gets a new
     * random common candy made at scale 0.1, and the flag is cleared. All the new candies then run
     * rotateScale together.
     */
    public void fillMap21() {
        clearAllCandyFromList();

        ArrayList<Candy> tmpList = new ArrayList<>();


        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);

            if (cube.flag_Fill) {
                Gpoint p_cube = cube.getPosition();
                int color = CandyCheck.getRandomColor(cube);
                int type = Candy.TYPE_COMMON;//normal


                Candy candy = Candy.make(gp_candy, p_cube, color, type, 0.1f);

                candyArrayList.add(candy);
                tmpList.add(candy);

                cube.flag_Fill = false;
            }


        }


        for (int i = 0; i < tmpList.size(); i++) {
            Candy candy = tmpList.get(i);
            GameAction.rotateScale(candy);
        }

        GameMusic.play(GameMusic.SND_NO_MATCH);
    }

    /**
     * Shuffles by swapping pairs. It collects candies on weak cubes whose type is at most
     * TYPE_KING, then repeatedly takes the last one and a random other one and swaps them, so no
     * candy is used twice. Five candies give two swaps with one left in place. Afterwards the
     * no-match crush is flagged, swiping is blocked, and the swap is marked as in progress.
     */
    public static void fillMap2() {

        ArrayList<Candy> freeCandyList = new ArrayList<Candy>();

        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy_i = candyArrayList.get(i);

            if (Cube.hasCandy_Weak(candy_i.getCubeFromArray())
                    && candy_i.type <= Candy.TYPE_KING) {
                freeCandyList.add(candy_i);
            }
        }


        while (freeCandyList.size() > 1) {

            Candy candy1 = freeCandyList.get(freeCandyList.size() - 1);
            freeCandyList.remove(candy1);

            // After the first remove, size is at least 1 because the loop needs more than 1 at its
            // start, so nextInt never gets 0.
            Candy candy2 = freeCandyList.get(new Random().nextInt(freeCandyList.size()));
            freeCandyList.remove(candy2);

            SwapCandy.make(candy1, candy2);
        }



        G.FLAG_NO_MORE_MATCH = true;

        G.FLAG_TOUCH_SWAP_EN = false;

        GameMusic.play(GameMusic.SND_NO_MATCH);

        G.FLAG_DO_SWAP = true;


    }


    /**
     * Hiding the dialog also hides every image in Dialog_Pause.imgList. Showing it brings the
     * dialog to the front of stageX.
     */
    public void setPauseDialogVisible(boolean visible) {

        gp_paused.setVisible(visible);
        if (visible)
            gp_paused.toFront();


        if (!visible) {
            for (int i = 0; i < Dialog_Pause.imgList.size(); i++) {
                Dialog_Pause.imgList.get(i).setVisible(false);
            }
        }
    }


    /**
     * Called once per frame from render(). Each state that shows UI switches G.GAME_STATE to
     * STATE_FREE afterwards, so its work runs once. The crush and fall flags make a cycle: check
     * 1, then 2 to start a fall, fall 1 then 2, wait for movement to stop, then check again.
     */
    public void update() {
        switch (G.GAME_STATE) {
            // One-time level setup after show(). It builds the title and target labels. For
            // chapters 4 and later it also links each portal pair both ways through
            // linkedCubeIndex, adds the in and out animations, and makes the sticks. Then it opens
            // the start dialog.
            case G.STATE_SET:

                System.out.println("****************************************");
                System.out.println("GAME SET BEGIN");


                gLog.error("[2]G.FLAG_MODE_BRICK_FRUIT------>" + G.FLAG_MODE_BRICK_FRUIT);

                System.out.println("****************************************");


                GameSet.makeTitle();

                //--------------- set topic-----------
                GameSet.makeTargetLabel();


                if (G.GAMECHP >= 4) {
                    GameSet.setChuanData();

                    for (int i = 0; i < G.list_chuan.size(); i++) {

                        Gpoint p = G.list_chuan.get(i);

                        int x = (int) p.x;
                        int y = (int) p.y;

                        cubeArrayList.get(x).linkedCubeIndex = y;
                        cubeArrayList.get(y).linkedCubeIndex = x;

                        GameAni.ChuanSong(gp_ani, x, 1);
                        GameAni.ChuanSong(gp_ani, y, 2);
                    }

                    GameSet.makeStick();
                }


                Dialog_Start.make();
                G.GAME_STATE = G.STATE_FREE;

                break;
            // Normal play, including crush and fall cycles and the final judgment.
            case G.STATE_ONGOING:
                touchCount++;

                // The test is for exactly 500, so the sway fires once per idle stretch, about 8 s
                // at 60 frames per second, unless a guide or an earlier sway is flagged.
                if (touchCount == 500 && G.FLAG_GUIDE_HAVE == false && G.FLAG_SWAY_HAVE == false) {

                    gLog.error("sway !!!");
                    System.out.println("MoveBonus.TIMES1 : " + MoveBonus.TIMES1);

                    CandyMatch.makeSway();

                }


                // Coming back from pause: hide the dialog and give input back to the board.
                if (gp_paused.isVisible()) {
                    setPauseDialogVisible(false);
                    GiveProcessorToStage(true);
                }


                // A check was requested. If any crush source is still active, more crushing
                // happened, so the cycle moves on to a fall; otherwise the board has settled.
                if (G.FLAG_CRUSH_CHECK_EN == 1) {

                    touchCount = 0;


                    if (G.FLAG_SWAP_CRUSH_HAVE || G.FLAG_KING_CRUSH_EN ||
                            G.FLAG_MOVE_BONUS || G.FLAG_FINAL_TRY || G.FLAG_NO_MORE_MATCH || G.FLAG_SPECIAL_AND_KING
                            || G.FLAG_CRUSH_AFTER_SPECIAL_MAKING || G.FLAG_TIME_OVER || G.FLAG_OTHERS) {


                        G.FLAG_CRUSH_CHECK_EN = 2;

                        G.flag_crush_occur = true;


                        // G.CRUSH_TIMES counts crush rounds since the last settle. Only round 1
                        // costs a move, and only in move mode, so a cascade of ten rounds still
                        // costs one move.
                        if (G.FLAG_SWAP_CRUSH_HAVE) {

                            Candy.updateBombCount();
                            G.CRUSH_TIMES++;

                            if (G.CRUSH_TIMES == 1 && G.FLAG_MODE_MOVE_TIME==G.MODE_MOVE) {
                                G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
                                G.USER_MOVE_TIME--;
                            }
                        }

                        if (Moveable.flag_jump) {
                            Moveable.flag_jump = false;
                        }


                        if (G.FLAG_OTHERS) {
                            G.FLAG_OTHERS = false;
                        }


                        if (G.FLAG_TIME_OVER) {
                            G.FLAG_TIME_OVER = false;
                        }

                        if (G.FLAG_CRUSH_AFTER_SPECIAL_MAKING) {
                            G.FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
                        }


                        if (G.FLAG_SWAP_CRUSH_HAVE) {
                            G.FLAG_SWAP_CRUSH_HAVE = false;
                        }


                        if (G.FLAG_NO_MORE_MATCH) {
                            G.FLAG_NO_MORE_MATCH = false;
                        }


                        // Each multi-step crush source stays active until its candy list is empty
                        // and nothing can fall. Its once flag is raised meanwhile and cleared when
                        // it ends.
                        if (G.FLAG_SPECIAL_AND_KING) {


                            if (FallUtils2.hasSpecialBooming() == false) {
                                G.flag_special_king_crush_once = true;
                            }

                            if (SpecialAndKing.candyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_SPECIAL_AND_KING = false;
                                G.flag_special_king_crush_once = false;

                                gLog.error("★★★SPECIAL_AND_KING结束★★★");
                            }
                        }


                        if (G.FLAG_FINAL_TRY) {


                            G.flag_finaltry_crush_once = true;

                            if (FinalTry.FinalTryCandyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_FINAL_TRY = false;
                                G.flag_finaltry_crush_once = false;

                                gLog.error("★★★FLAG_FINAL_TRY结束★★★");
                            }
                        }

                        if (G.FLAG_MOVE_BONUS) {

                            G.flag_movebonus_crush_once = true;

                            if (MoveBonus.MoveBonusCandyList.size() == 0 && FallUtils2.hasFallPossible() == false) {
                                G.FLAG_MOVE_BONUS = false;
                                G.flag_movebonus_crush_once = false;

                                gLog.error("★★★FLAG_MOVE_BONUS结束★★★");
                            }
                        }


                        if (G.FLAG_KING_CRUSH_EN) {

                            if (KingAndCommonCrush_KingAndKing.kingCrushList.size() == 0) {
                                G.FLAG_KING_CRUSH_EN = false;
                                gLog.error("★★★KING CRUSH OVER结束★★★");
                            }
                        }


                    } else {

                        // nothing crushed after the swap: swap back, otherwise praise the chain
                        if (!G.flag_crush_occur) {
                            gLog.error("Swap Reverse Swap ReverseSwap ReverseSwap ReverseSwap ReverseSwap Reverse");
                            try {
                                GameSwap.swapCandyReverse(PlayListener.candyStart, PlayListener.candyEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            G.FLAG_TOUCH_SWAP_EN = true;
                            Praise.doPraise();
                        }

                        System.out.println("crush复位");

                        // Reset for the next swap: crush flags, the round counter, candy move
                        // state, praise count and the per-chain score.
                        G.flag_crush_occur = false;
                        G.FLAG_CRUSH_CHECK_EN = 0;
                        G.CRUSH_TIMES = 0;

                        Candy.resetMoveState();
                        Praise.resetTimes();

                        G.CrushScore = 0;

                        // After a swap back there is nothing to judge, so the rest is skipped
                        // until the next real move.
                        if (G.FLAG_SWAP_REVERSE_OCCUR) {
                            return;
                        }


                        boolean flag_chp45 = true;
                        if (G.GAMECHP <= 3) {
                            flag_chp45 = false;
                        }

                        boolean flag_has_virus = false;
                        boolean flag_has_moveable = false;

                        if (flag_chp45 && CHECK_TIMES == 0) {
                            if (Cube.hasAnyVirus()) {
                                flag_has_virus = true;
                            }
                            if (Cube.hasAnyMoveable()) {
                                flag_has_moveable = true;
                            }
                        }


                        // chapter 4 and later: viruses and moveables act once before the result is judged
                        if (flag_chp45 && CHECK_TIMES == 0 && (flag_has_virus || flag_has_moveable)) {

                            CHECK_TIMES++;

                            if (flag_has_virus && !FallUtils2.hasMoving() && !Virus.FLAG_VIRUS_CRUSH) {
                                Virus.makeAllExtend(Virus.getAllVirus());
                            }

                            if (flag_has_moveable && !FallUtils2.hasMoving()) {
                                Moveable.flag_jump = Moveable.makeAllMove(Moveable.getAllMoveable());
                            }

                            G.FLAG_CRUSH_CHECK_EN = 1;
                            G.FLAG_OTHERS = true;

                        } else if (!flag_chp45 || CHECK_TIMES == 1 || (!flag_has_virus && !flag_has_moveable)) {

                            // GameSuccessFail.check() returns -1, 0 or 1. The forcing rules below
                            // can only turn its result into -1.
                            int state = GameSuccessFail.check();
                            Gdx.app.error("CANDY",
                                    "【成败状态判定】GAME STATE : " + state + " (-1:fail , 0:normal , 1:success )");


                            // Too many refills count as a loss: the 11th reshuffle (the 21st in
                            // chapter 6 level 28) gives -1.
                            int TIMES_OF_NOMOREMATCH = 10;
                            if (G.GAMECHP == 6 && G.GAMELEVEL == 28) {
                                TIMES_OF_NOMOREMATCH = 20;
                            }

                            if (NoMoreMatch.TIMES > TIMES_OF_NOMOREMATCH) {
                                state = -1;
                            }

                            if (G.isTickForBomb) {
                                state = -1;
                            }


                            // Still playing: if no king, normal or special match exists and no
                            // moveable just jumped, the board is reshuffled through fillMap2().
                            if (state == 0) {

                                boolean hasKing = NoMoreMatch.checkForKing();
                                boolean hasMatch = NoMoreMatch.checkForDone();
                                boolean hasSpecialMatch = NoMoreMatch.checkForSpecial();

                                if (!Moveable.flag_jump && !hasKing && !hasMatch && !hasSpecialMatch) {
                                    G.FLAG_NO_MORE_MATCH = true;
                                    gLog.error("MAKE A MATCH FILL MAP!!!!!!!!!!!");
                                    NoMoreMatch.makeNoMoreMatch();
                                    fillMap2();
                                }

                                System.out.println("hasMatch------------" + hasMatch);

                            } else if (state == -1) {

                                // A loss first gets one final try when FinalTry allows it;
                                // FinalTry.TIMES1 becomes 1. A second loss, or a loss with no
                                // final try available, ends the level as failed and resets TIMES1.
                                G.FLAG_TOUCH_SWAP_EN = false;

                                if (FinalTry.TIMES1 > 0) {
                                    FinalTry.TIMES1 = 0;
                                    G.GAME_STATE = G.STATE_FAILED;
                                    return;
                                }

                                if (!FinalTry.hasFinalTry()) {
                                    G.GAME_STATE = G.STATE_FAILED;
                                    return;
                                }

                                FinalTry.start();
                                FinalTry.TIMES1++;

                            } else if (state == 1) {

                                // A win reached during a final try ends at once. Otherwise, if
                                // moves remain and the move bonus has not run, it starts once, and
                                // the next win judgment ends the level. With no moves left it ends
                                // straight away.
                                G.FLAG_TOUCH_SWAP_EN = false;
                                gLog.error("###### 成功----1 ");

                                if (FinalTry.TIMES1 > 0) {
                                    FinalTry.TIMES1 = 0;
                                    G.GAME_STATE = G.STATE_SUCCESSED;
                                    return;
                                }

                                gLog.error("###### 成功----2 ");

                                if (MoveBonus.TIMES1 != 0 || G.USER_MOVE_TIME <= 0) {
                                    gLog.error("【MOVE BONUS---chenggong】");
                                    G.GAME_STATE = G.STATE_SUCCESSED;
                                    MoveBonus.TIMES1 = 0;
                                    return;
                                }

                                MoveBonus.TIMES1++;
                                GameMusic.stopWarningTime();
                                MoveBonus.start();

                                gLog.error("【MOVE BONUS---doing】");
                                gLog.error("###### 成功----3 ");
                            }


                            // During a reshuffle CHECK_TIMES stays at 1, so the settle after the
                            // reshuffle is judged without viruses and moveables acting a second
                            // time.
                            if (!G.FLAG_NO_MORE_MATCH) {
                                CHECK_TIMES = 0;
                                Virus.FLAG_VIRUS_CRUSH = false;
                            }

                            G.flag_all_over = true;

                            Candy.freshBombCount();


                            boolean flag = false;
                            if (flag) {
                                ArrayList<Cube> list = Cube.getVisibleCubes();
                                for (int i = 0; i < list.size(); i++) {
                                    Cube cube = list.get(i);
                                    if (cube.HAS_WHAT == Cube.HASMOVEABLE && Moveable.get(cube.getPosition()) == null) {
                                        cube.HAS_WHAT = Cube.HASCANDY;

                                        if (cube.chuanType == Cube.ChuanOut) {
                                            cube.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                                        }

                                        if (cube.chuanType == Cube.ChuanIn) {
                                            cube.HAS_WHAT = Cube.HAS_CHUAN_IN;
                                        }

                                        if (cube.chuanType == Cube.ChuanInOut) {
                                            cube.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                                        }
                                    }
                                }
                            }

                            gLog.error("★★★最终结束★★★");
                        }
                    }
                }


                // Runs in the same frame as the check, so the fall block below also starts in this
                // frame.
                if (G.FLAG_CRUSH_CHECK_EN == 2) {
                    G.FLAG_FALL_EN = 1;
                    G.FLAG_CRUSH_CHECK_EN = 0;
                    mStepCount = 0;
                }


                // Fall step every frame until no candy can fall. Swiping stays blocked while it
                // runs.
                if (G.FLAG_FALL_EN == 1) {
                    G.FLAG_TOUCH_SWAP_EN = false;

                    FallCheck_BeUsed.makeFall();


                    if (FallUtils2.hasFallPossible() == false) {
                        G.FLAG_FALL_EN = 2;

                        gLog.error("--------------fall end--------------");
                    } else {
                        if ((mStepCount % 400) == 0) {
                            gLog.error("-------fall check ing--------");
                            mStepCount = 0;
                        }
                    }

                    touchCount = 0;
                }


                // Waits until all falling candies have stopped moving, then asks for another crush
                // check, so matches made by the fall are found.
                if (G.FLAG_FALL_EN == 2) {

                    if (!CandyCheck.hasMoving()) {


                        System.out.println("★★★下落完毕一次★★★");


                        G.FLAG_CRUSH_CHECK_EN = 1;

                        G.FLAG_CHECK_STAIGHT = true;

                        G.FLAG_FALL_EN = 0;

                        G.YYY = 0;

                    }

                }



                break;
            // One-time pause handling. Input goes to stageX and acting on the board stage stops.
            // The ad call is made outside test mode, then the dialog is shown and the warning
            // sound stopped.
            case G.STATE_PAUSED:
                STEP_TIMES = 0;
                GiveProcessorToStage(false);
                Dialog_Pause.index = 0;
                G.flag_set_visible_button = true;



                G.flag_game_enable=false;


                if (!SelectScreen.flag_test) {
                    MyGame.game.androidUtils.ShowPopAd_0();
                }

                setPauseDialogVisible(true);


                GameMusic.stopWarningTime();


                G.GAME_STATE = G.STATE_FREE;


                break;
            // Waits in this state while anything booms, moves, runs a final try or bonus, or shows
            // praise, so the dialog appears only once the board is still.
            case G.STATE_SUCCESSED:




                if (FallUtils2.hasBooming() ||
                        FallUtils2.hasMoving() ||
                        G.HAVE_FINAL_OR_BONUS ||
                        G.FLAG_HAVE_PRAISE) {

                    break;
                } else {

                    GiveProcessorToStage(false);
                    gLog.error("成功！！！！！！！！！");

                    G.PASSED_LEVELS++;

                    // All rating data is read before setLevelDataOnSuccess() saves the level.
                    boolean beShow=false;
                    boolean has=GameData.getHavaRate();
                    int datelast=GameData.getLastData();
                    int datenow=GameData.getNowData();
                    boolean laterClicked=GameData.getLaterClicked();



                    GameData.setLevelDataOnSuccess();


                    if (!SelectScreen.flag_test) {
                        beShow=MyGame.game.androidUtils.ShowPopAd_0();
                    }


                    // The rating variant, Dialog_Success.make(true), appears only when no rating
                    // is stored, G.PASSED_LEVELS is a multiple of 4, the ad call returned false
                    // (beShow stays false in test mode), and either "later" was never clicked or
                    // the saved day differs from today. Example: 8 passed, not rated, later
                    // clicked, same day gives make(false).
                    if(has){
                        Dialog_Success.make(false);
                    }else {

                        if(G.PASSED_LEVELS%4==0) {

                            if(laterClicked){
                                if(datelast!=datenow){
                                    if(!beShow){
                                        Dialog_Success.make(true);
                                    }else {
                                        Dialog_Success.make(false);
                                    }
                                }else {
                                    Dialog_Success.make(false);
                                }

                            }else {
                                if(!beShow){
                                    Dialog_Success.make(true);
                                }else {
                                    Dialog_Success.make(false);
                                }

                            }

                        }else {
                            Dialog_Success.make(false);
                        }

                    }

                    // Outside test mode, the total from GameData is stored in MyGame.MyScore and
                    // submitted.
                    if (!SelectScreen.flag_test) {
                        MyGame.MyScore= GameData.getAllScore();
                        MyGame.game.androidUtils.SubmitScore(MyGame.MyScore);
                        gLog.error("上传分数----"+ MyGame.MyScore);
                    }


                    gLog.error("SelectScreen.flag_test----"+SelectScreen.flag_test);





                    G.GAME_STATE = G.STATE_FREE;

                }

                break;


            // Waits for the same quiet board as success, then shows the fail dialog once with
            // input on stageX.
            case G.STATE_FAILED:

                if (FallUtils2.hasBooming() ||
                        FallUtils2.hasMoving() ||
                        G.HAVE_FINAL_OR_BONUS ||
                        G.FLAG_HAVE_PRAISE) {
                    break;
                } else {
                    GiveProcessorToStage(false);

                    if (!SelectScreen.flag_test) {
                        MyGame.game.androidUtils.ShowPopAd_0();
                    }

                    Dialog_Fail.make();


                    G.GAME_STATE = G.STATE_FREE;

                }

                break;

            default:
                break;
        }


        // These counters grow on every frame, whatever the state.
        mStepCount++;
        gameCountCrushSp++;
        gameCountMakeSp++;
    }


    @Override
    public void resize(int width, int height) {
    }


    @Override
    public void hide() {
        gLog.error("【【【【【hide~~~~~】】】】】");
    }

    /**
     * The app being paused during play requests the pause dialog, except in test mode. update()
     * acts on the request on the next render.
     */
    @Override
    public void pause() {
        if (G.GAME_STATE == G.STATE_ONGOING) {
            if(!SelectScreen.flag_test) {
                G.GAME_STATE = G.STATE_PAUSED;
            }

        }

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        gLog.error("dispose~~~~~");
    }

    /**
     * Same toggle as the back key listeners, for FLAG_JUMP.
     */
    public void onFlagJump() {

        if (G.GAME_STATE == G.STATE_ONGOING) {
            G.GAME_STATE = G.STATE_PAUSED;

        } else if (G.GAME_STATE == G.STATE_FREE) {

            if (gp_paused.isVisible()) {
                G.GAME_STATE = G.STATE_ONGOING;
                G.flag_game_enable = true;

                if (!SelectScreen.flag_test) {
                    MyGame.game.androidUtils.ResumePopAd();
                }

            }
        }

        GameMusic.play(GameMusic.SND_BTN);
    }


    /**
     * The board stage acts only while G.flag_game_enable is set, so pausing freezes board
     * animations while stageX dialogs keep animating. An exception thrown by an action is printed
     * and the frame still draws. stageX is drawn after stage so it is on top. update() then runs
     * on the state left by this frame's actions.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        try {

            if (G.flag_game_enable) {
                stage.act();
            }

            stageX.act();


        } catch (Exception e) {
            e.printStackTrace();
        }


        stage.draw();
        stageX.draw();

        update();

        if (FLAG_JUMP) {
            onFlagJump();
            FLAG_JUMP = false;
        }




    }


    /**
     * Builds the list of cube indices for the level's fruit cubes, then marks them. Runs of pos++
     * add consecutive indices, and a bare pos++ skips one. For example, chapter 1 level 48 gives
     * 73, 74, 76, 77, 78, 79, and chapter 2 level 13 gives 54, 56, 58, 60, 62. Levels that are not
     * listed leave the list empty, and no cube changes.
     */
    public void setFruitCubes() {

        ArrayList<Integer> listOfFruitFall = new ArrayList<Integer>();


        if (G.GAMECHP == 1) {
            int pos = 0;
            switch (G.GAMELEVEL) {
                case 11:

                    pos = 75;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);

                    break;

                case 12:

                    pos = 74;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 15:

                    pos = 45;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 20:

                    pos = 72;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 22:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 24:


                    pos = 74;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 26:


                    pos = 73;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 33:

                    pos = 72;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;

                case 39:
                    pos = 72;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;


                case 42:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;


                case 48:

                    pos = 73;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);

                    break;

                default:

                    break;
            }


        }


        if (G.GAMECHP == 2) {
            int pos = 0;
            switch (G.GAMELEVEL) {

                case 12:

                    pos = 66;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    break;


                case 13:
                    pos = 54;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    break;

                case 14:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    break;


                case 17:

                    listOfFruitFall.add(45);

                    listOfFruitFall.add(64);
                    listOfFruitFall.add(65);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(69);
                    listOfFruitFall.add(70);
                    listOfFruitFall.add(53);

                    break;

                case 23:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(80);
                    break;


                case 27:

                    pos = 73;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    break;


                case 30:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);

                    pos++;
                    listOfFruitFall.add(pos++);
                    listOfFruitFall.add(pos++);
                    pos++;


                    listOfFruitFall.add(pos++);

                    break;





                case 34:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    break;


                case 37:


                    pos = 72;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    pos++;
                    listOfFruitFall.add(pos++);
                    break;


                case 43:


                    listOfFruitFall.add(73);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(79);
                    break;


                case 44:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(74);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        if (G.GAMECHP == 3) {
            int pos = 0;
            switch (G.GAMELEVEL) {


                case 8:

                    listOfFruitFall.add(73);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(79);

                    break;



                case 11:
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    break;

                case 13:


                    pos = 73;
                    for (int i = 0; i < 8; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    // The (Integer) cast removes by value, not by position. Chapter 3 level 13
                    // starts with 73 to 80 and ends as 73, 74, 75, 78, 79, 80. Without the cast,
                    // remove(int) would drop the entries at positions 76 and 77, past the end of
                    // the list, and throw.
                    listOfFruitFall.remove((Integer) 76);
                    listOfFruitFall.remove((Integer) 77);

                    break;


                case 17:

                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    listOfFruitFall.remove((Integer) 76);
                    listOfFruitFall.remove((Integer) 74);
                    listOfFruitFall.remove((Integer) 75);
                    listOfFruitFall.remove((Integer) 77);
                    listOfFruitFall.remove((Integer) 78);
                    break;


                case 20:


                    pos = 74;
                    for (int i = 0; i < 5; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    listOfFruitFall.remove((Integer) 76);
                    break;


                case 32:

                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    listOfFruitFall.remove((Integer) 76);
                    listOfFruitFall.remove((Integer) 72);
                    listOfFruitFall.remove((Integer) 73);
                    listOfFruitFall.remove((Integer) 79);
                    listOfFruitFall.remove((Integer) 80);
                    break;


                case 34:


                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }

                    break;


                case 36:


                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    listOfFruitFall.remove((Integer) 76);
                    listOfFruitFall.remove((Integer) 75);
                    listOfFruitFall.remove((Integer) 77);
                    listOfFruitFall.remove((Integer) 72);
                    listOfFruitFall.remove((Integer) 80);
                    break;


                case 38:


                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    break;


                case 41:


                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    break;


                case 42:


                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }

                    listOfFruitFall.remove((Integer) 72);
                    listOfFruitFall.remove((Integer) 75);
                    listOfFruitFall.remove((Integer) 76);
                    listOfFruitFall.remove((Integer) 77);
                    listOfFruitFall.remove((Integer) 78);
                    break;


                case 45:


                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    break;

                case 47:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        if (G.GAMECHP == 4) {
            int pos = 0;
            switch (G.GAMELEVEL) {

                case 20:

                    pos = 72;
                    for (int i = 0; i < 9; i++) {
                        listOfFruitFall.add(pos++);
                    }
                    break;
                case 21:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;

                case 27:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);
                    listOfFruitFall.add(75);
                    break;

                case 30:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);
                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    break;


                case 31:

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;

                case 42:

                    listOfFruitFall.add(68);
                    listOfFruitFall.add(69);
                    listOfFruitFall.add(70);
                    break;


                case 44:

                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 46:

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        if (G.GAMECHP == 5) {
            switch (G.GAMELEVEL) {

                case 2:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);
                    listOfFruitFall.add(75);
                    break;
                case 3:

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;

                case 12:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 24:

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 32:

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 48:

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        if (G.GAMECHP == 6) {
            switch (G.GAMELEVEL) {

                case 17:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);

                    listOfFruitFall.add(74);
                    listOfFruitFall.add(75);

                    listOfFruitFall.add(77);
                    listOfFruitFall.add(78);

                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 23:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;

                case 29:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 38:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        if (G.GAMECHP == 7) {
            switch (G.GAMELEVEL) {


                case 8:
                    listOfFruitFall.add(54);

                    listOfFruitFall.add(64);
                    listOfFruitFall.add(65);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(69);
                    listOfFruitFall.add(70);
                    listOfFruitFall.add(62);
                    break;


                case 20:

                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 44:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                case 45:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;

                case 47:


                    listOfFruitFall.add(72);
                    listOfFruitFall.add(73);
                    listOfFruitFall.add(74);

                    listOfFruitFall.add(75);
                    listOfFruitFall.add(76);
                    listOfFruitFall.add(77);

                    listOfFruitFall.add(78);
                    listOfFruitFall.add(79);
                    listOfFruitFall.add(80);
                    break;


                default:

                    break;
            }


        }


        // This is kept as two passes, so every listed cube has been through setForFruit before
        // the first setFlower call. An index at or past the cube count throws.
        for (int i = 0; i < listOfFruitFall.size(); i++) {
            int val = listOfFruitFall.get(i);
            Cube cube = cubeArrayList.get(val);

            cube.setForFruit();
        }

        for (int i = 0; i < listOfFruitFall.size(); i++) {
            int val = listOfFruitFall.get(i);
            Cube cube = cubeArrayList.get(val);

            cube.setFlower();
        }

    }


}
