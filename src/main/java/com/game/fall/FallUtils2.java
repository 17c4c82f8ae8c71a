/*
 * Moves candies down the board after matches and keeps the shared board state in step:
 * G.array_candy, each Cube's HAS_WHAT and isEmpty flags, and each Candy's MOVESTATE. Here row is
 * the horizontal index and col grows upward, so col - 1 is the cell below. A move starts a scene2d
 * action sequence, empties the source cube and marks the target non-empty at once, but writes the
 * candy into G.array_candy only when the animation ends; the "isEmpty false but no array entry"
 * tests detect that gap. Each landing callback tries to fall again (through the linked cube after
 * landing on a chuan-in, otherwise straight and then diagonally) and otherwise runs the crush
 * check and bounce, while the has... queries scan GameScreen.candyArrayList and the visible cubes
 * to tell whether the fall phase is still active.
 */
package com.game.fall;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.barrier.Stick;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.set.SetColor;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class FallUtils2 {

    public static float TTT = 0;

    /**
     * When true, the landing callbacks skip GameMusic.playCandyLand; no other code here reads it.
     */
    public static boolean flag_test_fall = false;

    /**
     * 直线下落
     */
    public static boolean One_StrFall(final Candy candy_i) {
        boolean hasFall = false;

        // getDownEndCube returns null when no cube below qualifies, so a candy that is already
        // resting reports false and starts no action.
        Cube cubeEnd = getDownEndCube(candy_i.getCubeFromArray());
        if (cubeEnd != null) {
            moveByForStraight(candy_i, cubeEnd);
            hasFall = true;
        }

        return hasFall;
    }

    /**
     * 斜线下落
     */
    public static boolean One_diagFall(final Candy candy_i) {
        boolean hasFall = false;

        Cube cube_i = candy_i.getCubeFromArray();
        int row = cube_i.row;
        int col = cube_i.col;

        // col + 1 is the cube above and col - 1 the cube below; either may be null at the edge of
        // the board.
        Cube cube_up = Cube.getCube(row, col + 1);
        Cube cube_down = Cube.getCube(row, col - 1);

        // give way to the candy above when it can fall diagonally itself
        Gpoint p_cube_up = Gpoint.add(cube_i.getPosition(), Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
        // The stick looked up sits on the top edge of this cube, half a cell above its centre;
        // with a stick there the candy above cannot drop into this cell, so this candy does not
        // give way to it.
        Stick stick = Stick.get(p_cube_up);
        if (stick == null) {
            if (Cube.isExisitAndVisible(cube_up)) {
                if (!Cube.hasBarrier(cube_up) && !Cube.hasChuanIn(cube_up)) {
                    Candy candy_up = cube_up.getCandyFromArray();
                    if (candy_up != null) {
                        if (isDiagonalFallPossible(candy_up)) {
                            return false;
                        }
                    }
                }
            }
        }
        //上面有正在下落的，不能斜落
        if (Cube.isExisitAndVisible(cube_up)) {
            Candy candy_up = cube_up.getCandyFromArray();
            if (candy_up != null && candy_up.beDiagonalMoving) {
                return hasFall;
            }
        }
        // This candy does not start a slide while the candy directly above or below it is still
        // sliding diagonally.
        if (Cube.isExisitAndVisible(cube_down)) {
            Candy candy_down = cube_down.getCandyFromArray();
            if (candy_down != null && candy_down.beDiagonalMoving) {
                return hasFall;
            }
        }

        // The left-down target is row - 1, col - 1. It is taken only if no stick pair closes the
        // corner, no source above could drop straight into it (isForStraightFall), neither
        // vertical neighbour of it is reserved by a candy in flight (isForStraightFall_EX), and it
        // is available and not exploding. Left is tried first, so when both sides are open the
        // candy goes left.
        Cube cube_leftDown = Cube.getCube(row - 1, col - 1);
        if (isOkForLeftDown_TestStick3(cube_i) && !isForStraightFall(cube_leftDown)
                && !isForStraightFall_EX(cube_leftDown)
                && Cube.isAvailableCube(cube_leftDown)
                && !cube_leftDown.isBooming) {
            moveByForDiagonal(candy_i, cube_leftDown);

            hasFall = true;
        } else {
            // Right-down (row + 1, col - 1) is tried only when a left-down test failed, under the
            // same four conditions.
            Cube cube_rightDown = Cube.getCube(row + 1, col - 1);
            if (isOkForRightDown_TestStick(cube_i) && !isForStraightFall(cube_rightDown)
                    && !isForStraightFall_EX(cube_rightDown)
                    && Cube.isAvailableCube(cube_rightDown)
                    && !cube_rightDown.isBooming) {
                moveByForDiagonal(candy_i, cube_rightDown);

                hasFall = true;
            }
        }

        return hasFall;
    }

    /**
     * Whether the candy can fall diagonally
     */
    public static boolean isDiagonalFallPossible(final Candy candy_i) {
        boolean canFall = false;

        // Runs the same left-then-right tests as One_diagFall but without the isForStraightFall_EX
        // test and without the yield and sliding-neighbour checks; One_diagFall calls it on the
        // candy above to decide whether to give way, and it starts no move.
        Cube cube_i = candy_i.getCubeFromArray();
        int row = cube_i.row;
        int col = cube_i.col;

        Cube cube_leftDown = Cube.getCube(row - 1, col - 1);
        if (isOkForLeftDown_TestStick3(cube_i) && !isForStraightFall(cube_leftDown)
                && Cube.isAvailableCube(cube_leftDown) && !cube_leftDown.isBooming) {
            canFall = true;
        } else {
            Cube cube_rightDown = Cube.getCube(row + 1, col - 1);
            if (isOkForRightDown_TestStick(cube_i) && !isForStraightFall(cube_rightDown)
                    && Cube.isAvailableCube(cube_rightDown)
                    && !cube_rightDown.isBooming) {
                canFall = true;
            }
        }

        return canFall;
    }

    /**
     * True when the cube directly below or above this one is visible, has no barrier, is marked
     * non-empty and yet has no entry in G.array_candy. The move methods set the target's isEmpty
     * to false when a move starts but fill G.array_candy only when it ends, so this pattern marks
     * a neighbour that a candy is still travelling into. Null gives false.
     */
    public static boolean isForStraightFall_EX(Cube cube) {
        boolean be = false;

        if (cube == null) {
            be = false;
        } else {
            int row = cube.row;
            int col = cube.col;
            Cube cube2 = Cube.getCube(row, col - 1);
            Cube cube3 = Cube.getCube(row, col + 1);
            if (Cube.isExisitAndVisible(cube2) && !Cube.hasBarrier(cube2)) {
                Candy candy2 = G.array_candy[cube2.row][cube2.col];
                if (cube2.isEmpty == false && candy2 == null) {
                    be = true;
                }
            }

            if (Cube.isExisitAndVisible(cube3) && !Cube.hasBarrier(cube3)) {
                Candy candy3 = G.array_candy[cube3.row][cube3.col];
                if (cube3.isEmpty == false && candy3 == null) {
                    be = true;
                }
            }
        }

        return be;
    }


    /**
     * 穿越下落
     */
    public static boolean One_tranFall(final Candy candy_i) {
        boolean hasFall = false;

        // Only a candy on a cube with a linked cube can transfer; the linked cube must pass
        // isGoodCube and isForChuan3 and must not be exploding, and then moveByForTrans runs the
        // two-stage move.
        Cube cubeThis = candy_i.getCubeFromArray();
        if (cubeThis != null) {
            Cube cubelinked = cubeThis.getLinkedCube();
            if (Cube.isGoodCube(cubelinked)) {
                if (Cube.isForChuan3(cubelinked)) {
                    if (!cubelinked.isBooming) {
                        hasFall = true;

                        moveByForTrans(candy_i, cubelinked);
                    }
                }
            }
        }

        return hasFall;
    }

    /**
     * Finds the cube a straight drop from cube ends on, scanning the cubes that share its row (its
     * vertical line) in the order getCubeByRow(row, true) gives and skipping those at or above
     * col. Each qualifying cube below replaces cubeEnd; the scan stops at the first one with a
     * stick on its top edge, or that is unavailable, exploding or a chuan-out, and returns the
     * last good cube. With the list running top to bottom, a candy at col 5 over free cubes 4, 3
     * and 2, where cube 2 has a stick on top, gets 4, then 3, and 3 is returned.
     */
    public static Cube getDownEndCube(Cube cube) {
        Cube cubeEnd = null;

        int row = cube.row;
        int col = cube.col;
        ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row, true);

        for (int i = 0; i < rowcubelist.size(); i++) {
            Cube cube_i = rowcubelist.get(i);
            int row_ = cube_i.row;
            int col_i = cube_i.col;

            Gpoint p_cube = cube_i.getPosition();
            Gpoint p_cube_up = Gpoint.add(p_cube, Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
            Stick stick = Stick.get(p_cube_up);

            if (col_i < col) {
                if (stick == null && Cube.isAvailableCube(cube_i) && !cube_i.isBooming && cube_i.HAS_WHAT != Cube.HAS_CHUAN_OUT) {
                    cubeEnd = cube_i;
                    // the fall ends on this cube
                    if (cube_i.HAS_WHAT == Cube.HAS_CHUAN_IN) {
                        return cubeEnd;
                    }
                } else {
                    return cubeEnd;
                }
            }

        }

        return cubeEnd;
    }

    /**
     * Like getDownEndCube but reads getCubeByRow(row) reversed and only checks isAvailableCube, so
     * it tests no sticks, no isBooming and no HAS_WHAT.
     */
    public static Cube getDownEndCube2(Cube cube) {
        Cube cubeEnd = null;

        int row = cube.row;
        int col = cube.col;
        ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row);
        ListUtils.reverse(rowcubelist);

        for (int i = 0; i < rowcubelist.size(); i++) {
            Cube cube_i = rowcubelist.get(i);
            int row_ = cube_i.row;
            int col_i = cube_i.col;

            if (col_i < col) {
                if (Cube.isAvailableCube(cube_i)) {
                    cubeEnd = cube_i;
                } else {
                    return cubeEnd;
                }
            }
        }

        return cubeEnd;
    }

    /**
     * the given cube and the free cubes below it
     */
    public static ArrayList<Cube> getDownNothingCubeList(Cube cube) {
        ArrayList<Cube> downCubeList = new ArrayList<Cube>();
        // The starting cube is always the first element, so the list is never empty even when
        // nothing below is free.
        downCubeList.add(cube);

        int row = cube.row;
        int col = cube.col;
        ArrayList<Cube> rowcubelist = Cube.getCubeByRow(row);
        ListUtils.reverse(rowcubelist);

        for (int i = 0; i < rowcubelist.size(); i++) {
            Cube cube_i = rowcubelist.get(i);
            int row_ = cube_i.row;
            int col_i = cube_i.col;

            if (col_i < col) {
                // A cube with beBorderedType BORDER_TYPE_UP ends the list before it is added, as
                // does the first unavailable or exploding cube; cubes at or above col are skipped.
                if (cube_i.beBorderedType != Cube.BORDER_TYPE_UP) {
                    if (Cube.isAvailableCube(cube_i) && !cube_i.isBooming) {
                        downCubeList.add(cube_i);
                    } else {
                        return downCubeList;
                    }
                } else {
                    return downCubeList;
                }
            }
        }

        return downCubeList;
    }

    /**
     * Bounces the candy 5 units up and back down over 0.2 s in total, so it ends where it started;
     * the landing callbacks add it when a landing produced no crush.
     */
    public static Action springAction() {
        MoveByAction m1 = Actions.moveBy(0, 5, 0.1f);
        MoveByAction m2 = Actions.moveBy(0, -5, 0.1f);
        SequenceAction seq = Actions.sequence(m1, m2);

        return seq;
    }

    /**
     * Spawn point for a row: x is taken from Cube.getCube(row, 7) and y is fixed at 800 + G.Len,
     * so queued candies start above the y 800 level that hasCandyTop and hasFallPossible compare
     * against.
     */
    public static Gpoint getFirstPoint(int row) {
        Cube cube0 = Cube.getCube(row, 7);
        Gpoint p0 = cube0.getPosition();
        return Gpoint.make(p0.x, 800 + G.Len);
    }

    /**
     * Lets a candy that is almost in place above the landing cube settle early. When the cube
     * above cubeEnd exists, the cube below holds a resting, uncrushed candy of the same colour,
     * and a same-coloured candy still moving into the reserved cube above is close enough to its
     * centre, that candy is written into G.array_candy, marked MOVE_END, its cube's HAS_WHAT set
     * and its sprite snapped into place. Neither candy's own state nor cubeEnd is changed.
     */
    public static void EndExtend(Candy candy, Cube cubeEnd) {
        int rowEnd = cubeEnd.row;
        int colEnd = cubeEnd.col;
        Gpoint p_this = candy.getPosition();
        Gpoint p_up = Gpoint.add(p_this, Gpoint.make(0, G.Len / G.MY_SCALE));
        Gpoint p_down = Gpoint.add(p_this, Gpoint.make(0, -G.Len / G.MY_SCALE));

        Candy candyUp = Candy.getCandyFromArray(p_up);
        Candy candyDown = Candy.getCandyFromArray(p_down);

        Cube cubeEnd_up = Cube.getCube(rowEnd, colEnd + 1);
        Cube cubeDown = Cube.getCube(rowEnd, colEnd - 1);

        if (Cube.isExisitAndVisible(cubeEnd_up)) {
            if (Cube.hasCandy_Extend(cubeDown) || Cube.hasLock(cubeDown)) {
                if (candyDown != null) {
                    if (candyDown.color == candy.color) {
                        if (candyDown.MOVESTATE != Candy.MOVE_START) {
                            if (!candyDown.Be_HasCrush) {
                                Candy candyup_copy = Candy.getCandy(p_up);
                                // The array lookup at p_up gives null while Candy.getCandy(p_up)
                                // finds a candy; that pairing picks out a candy passing through
                                // the cell above but not yet recorded there.
                                if (candyUp == null && candyup_copy != null) {
                                    if (candyup_copy.MOVESTATE == Candy.MOVE_START) {
                                        // isEmpty false on the cube above means a move has already
                                        // reserved it, matching the moving candy found there.
                                        if (cubeEnd_up.isEmpty == false) {
                                            float Y_candy = candyup_copy.getPosition().y;
                                            float Y_cube = cubeEnd_up.getPosition().y;
                                            // Y_delta is the candy's y minus the cube's y, so a
                                            // candy up to G.Len / 10 above the cube, or any
                                            // distance below it, passes; with G.Len 80 the limit
                                            // would be 8 units.
                                            float Y_delta = Y_candy - Y_cube;
                                            if (Y_delta <= G.Len / 10) {
                                                if (candyup_copy.color == candy.color) {
                                                    G.array_candy[rowEnd][colEnd + 1] = candyup_copy;
                                                    candyup_copy.MOVESTATE = Candy.MOVE_END;
                                                    cubeEnd_up.HAS_WHAT = Cube.HASCANDY;

                                                    Gpoint p_end_up = cubeEnd_up.getPosition();
                                                    // setPosition takes the lower-left corner, so half
                                                    // the candy size is subtracted to centre it on the
                                                    // cube position.
                                                    candyup_copy.setPosition(p_end_up.x - Candy.w / 2, p_end_up.y - Candy.h / 2);

                                                    // The chuanType checks overwrite HASCANDY so a chuan
                                                    // cube keeps its chuan marker while it holds the
                                                    // candy.
                                                    if (cubeEnd_up.chuanType == Cube.ChuanOut) {
                                                        cubeEnd_up.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                                                    }
                                                    if (cubeEnd_up.chuanType == Cube.ChuanIn) {
                                                        cubeEnd_up.HAS_WHAT = Cube.HAS_CHUAN_IN;
                                                    }
                                                    if (cubeEnd_up.chuanType == Cube.ChuanInOut) {
                                                        cubeEnd_up.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                                                    }

                                                    // Removes only the candy's first action; when that
                                                    // is its move sequence, the move stops here and its
                                                    // landing runnable does not run.
                                                    if (candyup_copy.getActions().size > 0) {
                                                        candyup_copy.removeAction(candyup_copy.getActions().get(0));
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }


    }

    /**
     * Picks x colours from 0 to 4 without G.ExcludeColor, drawing each at random and redrawing
     * while it equals the previous pick, so no two neighbours in the result share a colour. With
     * ExcludeColor 2 the pool is [0, 1, 3, 4] before SetColor.make receives it; draws of 1, 1, 4,
     * 1 give [1, 4, 1], the second 1 being redrawn. Zero or negative x gives an empty list.
     */
    public static ArrayList<Integer> getRandomList(int x) {
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        colorList.add(0);
        colorList.add(1);
        colorList.add(2);
        colorList.add(3);
        colorList.add(4);

        if (colorList.contains(G.ExcludeColor)) {
            // The (Integer) cast makes remove drop the matching value rather than the element at
            // that index.
            colorList.remove((Integer) G.ExcludeColor);
        }
        SetColor.make(colorList);
        ArrayList<Integer> tmpList = new ArrayList<Integer>();
        if (x > 0) {
            tmpList.add(colorList.get(new Random().nextInt(colorList.size())));
        }
        for (int i = 1; i < x; i++) {
            int data = colorList.get(new Random().nextInt(colorList.size()));
            // This loop ends only when a different colour comes up, so the pool must hold at least
            // two colours whenever x exceeds 1.
            while (data == tmpList.get(tmpList.size() - 1)) {
                data = colorList.get(new Random().nextInt(colorList.size()));
            }
            tmpList.add(data);
        }

        return tmpList;
    }

    /**
     * Creates x candies in a column above the board for the given row, the first at
     * getFirstPoint(row) and each next one G.Len higher, coloured from getRandomList(x), and
     * appends them all to GameScreen.candyArrayList before returning them.
     */
    public static ArrayList<Candy> addQueue(int x, int row) {
        ArrayList<Candy> tmpArrayList = new ArrayList<Candy>();
        Gpoint p0 = getFirstPoint(row);
        Gpoint Legth = Gpoint.make(0, G.Len);

        ArrayList<Integer> colorList = getRandomList(x);
        for (int i = 0; i < x; i++) {
            Gpoint p = Gpoint.add(p0, Gpoint.make(0, G.Len * i));
            int color = colorList.get(i);
            int TYPE = Candy.TYPE_COMMON;

            if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
                gLog.error("************************************");
                gLog.error("******make fruit..........");
                gLog.error("************************************");
                // In fruit mode only the lowest candy, index 0, may become a fruit, and only when
                // Fruit.enableMakeFruit allows it; otherwise it keeps TYPE_COMMON.
                if (i == 0) {
                    final boolean en = Fruit.enableMakeFruit();
                    if (en) {
                        TYPE = Fruit.getType();
                        System.out.println("新增水果的type是:" + TYPE);
                    } else {
                        System.out.println("不能新增水果......");
                    }

                }
            }

            Candy candy = Candy.make(GameScreen.gp_candy, p, color, TYPE, 1.0f);
            tmpArrayList.add(candy);
        }
        if (tmpArrayList.size() > 0) {
            GameScreen.candyArrayList.addAll(tmpArrayList);
        }

        return tmpArrayList;
    }

    /**
     * True when any candy in the list has beForCrushOnly set, which the landing callbacks set
     * while they wait 0.1 s to recheck a crush.
     */
    public static boolean hasCrushOnly(ArrayList<Candy> candyArrayList) {
        boolean has = false;

        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            if (candy.beForCrushOnly == true) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Decides whether the fall phase must keep running. It returns true, and sets
     * G.FLAG_FALL_CHECK_AGAIN, on the first of these it finds: a moving candy, an exploding cube,
     * a special explosion, an empty cube that can still be filled (hasFallEmpty3), a candy waiting
     * to recheck its crush, an empty top cube with no chuan, or a candy above y 800. Otherwise it
     * returns false and leaves the flag as it was.
     */
    public static boolean hasFallPossible() {
        boolean has = false;

        ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
        ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();

        int size_candy = candyArrayList.size();
        int size_cube = cubeArrayList.size();

        //看有没有正在移动的情况。如果有，则下次再判断
        if (hasMoving() == true) {
            G.FLAG_FALL_CHECK_AGAIN = true;
            System.out.println("下落使能：A0");
            return true;
        }

        if (hasBooming() == true) {
            G.FLAG_FALL_CHECK_AGAIN = true;
            System.out.println("下落使能：A1");
            return true;
        }

        if (hasSpecialBooming()) {
            G.FLAG_FALL_CHECK_AGAIN = true;
            System.out.println("下落使能：A2");
            return true;
        }

        // The remaining checks run only when no empty cube can be refilled by a fall.
        if (hasFallEmpty3() == true) {
            G.FLAG_FALL_CHECK_AGAIN = true;
            return true;
        } else {
            System.out.println("下落使能：hasFallEmpty3---false");
            if (hasCrushOnly(candyArrayList)) {
                G.FLAG_FALL_CHECK_AGAIN = true;
                return true;
            }

            //检测出口为空且出口没有糖果时
            ArrayList<Cube> topCubeArrayList = G.topCubeList;
            for (int i = 0; i < topCubeArrayList.size(); i++) {
                Cube cubeTop = topCubeArrayList.get(i);
                // An empty top cube with chuanType ChuanNone keeps the phase running even when no
                // candy on the board can reach it.
                if (cubeTop.isEmpty == true && cubeTop.chuanType == Cube.ChuanNone) {
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    System.out.println("下落使能：C0");
                    return true;
                }
            }

            for (int i = 0; i < candyArrayList.size(); i++) {
                Candy candy = candyArrayList.get(i);
                // Candies still above y 800, where addQueue places new ones, have not entered the
                // board yet.
                if (candy.getPosition().y > 800) {
                    G.FLAG_FALL_CHECK_AGAIN = true;
                    System.out.println("下落使能：D0");
                    return true;
                }
            }
        }

        System.out.println("fal possible end");
        // has is never assigned after its declaration, so reaching this point returns false.
        return has;
    }

    /**
     * True when some visible empty cube can still receive a candy: isForStraightFall_XX finds a
     * source straight above it, or, for a cube without chuan, the candy up-left can slide
     * right-down into it or the candy up-right can slide left-down into it. The branches form an
     * else-if chain, so when the up-left cube has a candy the up-right one is not examined for
     * that cube.
     */
    public static boolean hasFallEmpty3() {
        boolean has = false;

        ArrayList<Cube> list = Cube.getVisibleCubes();
        for (int i = 0; i < list.size(); i++) {
            Cube cube = list.get(i);
            int row = cube.row;
            int col = cube.col;
            Cube cube_leftUp = Cube.getCube(row - 1, col + 1);
            Cube cube_rightUp = Cube.getCube(row + 1, col + 1);

            if (cube.isEmpty == true) {

                if (!isForStraightFall_XX(cube)) {
                    System.out.println("error--xxx");
                }
                if (isForStraightFall_XX(cube)) {
                    return true;
                } else if (!Cube.hasChuan(cube) && Cube.hasCandy(cube_leftUp)) {
                    if (isOkForRightDown_TestStick(cube_leftUp)) {
                        System.out.println("error-A2");
                        return true;
                    }
                } else if (!Cube.hasChuan(cube) && Cube.hasCandy(cube_rightUp)) {
                    if (isOkForLeftDown_TestStick3(cube_rightUp)) {
                        System.out.println("error-A3");
                        return true;
                    }
                }

            }
        }

        return has;
    }

    /**
     * Returns false when two sticks together close the lower-left corner of cube, so a candy there
     * cannot slide to row - 1, col - 1; one stick alone never blocks. Taking the cube position as
     * its centre, x offsets are in G.Len and y offsets in G.Len / G.MY_SCALE, and four stick pairs
     * are tried in turn.
     */
    public static boolean isOkForLeftDown_TestStick3(final Cube cube) {
        boolean be = true;
        Gpoint p = cube.getPosition();
        Gpoint pp = null;
        Gpoint p1 = null;
        Gpoint p2 = null;
        Stick sp1 = null;
        Stick sp2 = null;
        // Pair 1: the cube's own left edge and the left edge of the cube below it, a vertical wall
        // along the corner.
        p1 = Gpoint.add(p, Gpoint.make(-G.Len / 2, 0));
        p2 = Gpoint.add(p1, Gpoint.make(0, -G.Len / G.MY_SCALE));
        sp1 = Stick.get(p1);
        sp2 = Stick.get(p2);
        if (sp1 != null && sp2 != null) {
            be = false;
        } else {
            // Pair 2: the cube's own bottom edge and the bottom edge of its left neighbour, a
            // horizontal wall under the corner.
            p1 = Gpoint.add(p, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
            p2 = Gpoint.add(p1, Gpoint.make(-G.Len, 0));
            sp1 = Stick.get(p1);
            sp2 = Stick.get(p2);
            if (sp1 != null && sp2 != null) {
                be = false;
            } else {
                // Pair 3: the cube's own bottom and left edges, an L wrapped around the corner on
                // this side.
                p1 = Gpoint.add(p, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                p2 = Gpoint.add(p, Gpoint.make(-G.Len / 2, 0));
                sp1 = Stick.get(p1);
                sp2 = Stick.get(p2);
                if (sp1 != null && sp2 != null) {
                    be = false;
                } else {
                    // Pair 4: pp is the lower-left corner itself; p1 lands on the left neighbour's
                    // bottom edge and p2 on the lower neighbour's left edge, an L on the target
                    // side.
                    pp = Gpoint.add(p, Gpoint.make(-G.Len / 2, -G.Len * 0.5f / G.MY_SCALE));
                    p1 = Gpoint.add(pp, Gpoint.make(-G.Len / 2, 0));
                    p2 = Gpoint.add(pp, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                    sp1 = Stick.get(p1);
                    sp2 = Stick.get(p2);
                    if (sp1 != null && sp2 != null) {
                        be = false;
                    }
                }
            }
        }

        return be;
    }

    /**
     * Mirror of isOkForLeftDown_TestStick3 for the lower-right corner: the same four stick pairs
     * with x offsets to the right, guarding a slide to row + 1, col - 1.
     */
    public static boolean isOkForRightDown_TestStick(final Cube cube) {
        boolean be = true;
        Gpoint p = cube.getPosition();
        Gpoint pp = null;
        Gpoint p1 = null;
        Gpoint p2 = null;
        Stick sp1 = null;
        Stick sp2 = null;

        p1 = Gpoint.add(p, Gpoint.make(G.Len / 2, 0));
        p2 = Gpoint.add(p1, Gpoint.make(0, -G.Len / G.MY_SCALE));
        sp1 = Stick.get(p1);
        sp2 = Stick.get(p2);
        if (sp1 != null && sp2 != null) {
            be = false;
        } else {
            p1 = Gpoint.add(p, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
            p2 = Gpoint.add(p1, Gpoint.make(G.Len, 0));
            sp1 = Stick.get(p1);
            sp2 = Stick.get(p2);
            if (sp1 != null && sp2 != null) {
                be = false;
            } else {
                p1 = Gpoint.add(p, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                p2 = Gpoint.add(p, Gpoint.make(G.Len / 2, 0));
                sp1 = Stick.get(p1);
                sp2 = Stick.get(p2);
                if (sp1 != null && sp2 != null) {
                    be = false;
                } else {
                    // Pair 4 here starts from the lower-right corner, so p1 is the right
                    // neighbour's bottom edge and p2 the lower neighbour's right edge.
                    pp = Gpoint.add(p, Gpoint.make(G.Len / 2, -G.Len * 0.5f / G.MY_SCALE));
                    p1 = Gpoint.add(pp, Gpoint.make(G.Len / 2, 0));
                    p2 = Gpoint.add(pp, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                    sp1 = Stick.get(p1);
                    sp2 = Stick.get(p2);
                    if (sp1 != null && sp2 != null) {
                        be = false;
                    }
                }
            }
        }

        return be;
    }

    /**
     * Whether a candy can reach cube by falling straight down. Null gives false. For a cube fed
     * through a chuan (isForChuan3), a linked cube with a barrier, or with a chuan but no candy,
     * gives false. Then up to nine cubes above are scanned nearest first, skipping missing cells;
     * if the scan passes them all without a verdict the result stays true, as nothing above blocks
     * the fall.
     */
    public static boolean isForStraightFall_XX(final Cube cube) {
        boolean is = true;//yes can fall

        if (cube == null) {
            System.out.println("K--1");
            is = false;
        } else {
            //先检查自己
            if (Cube.isForChuan3(cube)) {
                Cube cubeLined = cube.getLinkedCube();
                if (Cube.isExisitAndVisible(cubeLined)) {
                    if (Cube.hasBarrier(cubeLined)) {
                        System.out.println("K--2");
                        return false;
                    }

                    if (Cube.hasChuan(cubeLined)) {
                        Candy candy_in = cubeLined.getCandyFromArray();
                        if (candy_in == null) {
                            System.out.println("K--3");
                            return false;
                        }
                    }
                }
            }


            int row = cube.row;
            int col = cube.col;
            Gpoint p_up = Gpoint.add(cube.getPosition(), Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
            int n = 10;
            for (int i = 1; i < n; i++) {
                Cube cube_i = Cube.getCube(row, col + i);
                if (cube_i != null) {
                    Gpoint p_cube = cube_i.getPosition();
                    Gpoint p_cube_up = Gpoint.add(p_cube, Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
                    Gpoint p_cube_down = Gpoint.add(p_cube, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                    // The stick sought sits on cube_i's bottom edge, between cube_i and the cell
                    // below it, so any stick on the path up to the source stops the fall.
                    Stick stick_down = Stick.get(p_cube_down);
                    if (stick_down != null) {
                        System.out.println("K--4");
                        return false;
                    }
                    // A plain cube holding a candy is the source, so the fall can happen.
                    if (cube_i != null && !Cube.hasBarrier(cube_i) && !Cube.hasChuan(cube_i)
                            && cube_i.getCandyFromArray() != null) {
                        return true;
                    }
                    if (Cube.hasBarrier(cube_i)) {
                        System.out.println("K--5--cube_i,index " + cube_i.index_this + "/////cube index ---" + cube.index_this);
                        System.out.println("cube_i has what : " + Cube.HAS_WHAT_STRING[cube_i.HAS_WHAT]);
                        return false;
                    }
                    // A chuan-out that holds a candy or is fed by a good chuan-in also counts as a
                    // source; any other chuan cube blocks.
                    if (FallUtils2.isForChuanOutFall(cube_i)) {
                        System.out.println("----a3");
                        return true;
                    }
                    if (Cube.hasChuan(cube_i)) {
                        System.out.println("K--6");
                        return false;
                    }
                }
            }

        }
        return is;
    }

    /**
     * True on the first visible cube with isBooming; fallEnable uses it to hold a fall back and
     * hasFallPossible to keep the fall phase alive.
     */
    public static boolean hasBooming() {
        boolean has = false;

        ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            if (cube.isBooming == true) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Any of the three explosion flags, isSpecialBooming, isKingBooming or isTickBombBooming, on a
     * visible cube counts.
     */
    public static boolean hasSpecialBooming() {
        boolean has = false;

        ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            if (cube.isSpecialBooming == true) {
                has = true;
                break;
            }

            if (cube.isKingBooming) {
                has = true;
                break;
            }

            if (cube.isTickBombBooming) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Same test as hasSpMaking, but over the list passed in rather than GameScreen.candyArrayList.
     */
    public static boolean hasSpecialMaking(ArrayList<Candy> candyArrayList) {
        boolean has = false;

        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            if (candy.is_Making_Special == true) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * True when at least one visible cube is empty; fallEnable requires this before allowing a
     * fall.
     */
    public static boolean hasEmpty() {
        boolean has = false;

        ArrayList<Cube> cubeArrayList = Cube.getVisibleCubes();
        for (int i = 0; i < cubeArrayList.size(); i++) {
            Cube cube = cubeArrayList.get(i);
            if (cube.isEmpty == true) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * True when a candy at or above y 800 is in any state other than MOVE_START.
     */
    public static boolean hasCandyTop() {
        boolean has = false;

        for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
            Candy candy = GameScreen.candyArrayList.get(i);
            Gpoint pos = candy.getPosition();
            if (pos.y >= 800) {
                if (candy.MOVESTATE != Candy.MOVE_START) {
                    has = true;
                    break;
                }
            }
        }

        return has;
    }

    /**
     * True while any candy is in MOVE_START, which the moveBy... methods set as a move begins and
     * the landing runnables replace with MOVE_END.
     */
    public static boolean hasMoving() {
        boolean has = false;

        ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            if (candy.MOVESTATE == Candy.MOVE_START) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Reads GameScreen.candyArrayList; fallEnable uses it to wait while a special candy is being
     * made.
     */
    public static boolean hasSpMaking() {
        boolean has = false;

        ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
        for (int i = 0; i < candyArrayList.size(); i++) {
            Candy candy = candyArrayList.get(i);
            if (candy.is_Making_Special == true) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Same upward scan as isForStraightFall_XX without the linked-cube test. A cube that is itself
     * fed through a chuan-out returns false, so One_diagFall and isDiagonalFallPossible may still
     * target it.
     */
    public static boolean isForStraightFall(final Cube cube) {
        boolean is = true;//yes can fall

        if (cube == null) {
            is = false;
        } else if (FallUtils2.isForChuanOutFall(cube)) {
            return false;
        } else {
            int row = cube.row;
            int col = cube.col;
            Gpoint p_up = Gpoint.add(cube.getPosition(), Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
            Stick stick_up = Stick.get(p_up);

            int n = 10;
            for (int i = 1; i < n; i++) {
                Cube cube_i = Cube.getCube(row, col + i);
                if (cube_i != null) {
                    Gpoint p_cube = cube_i.getPosition();
                    Gpoint p_cube_up = Gpoint.add(p_cube, Gpoint.make(0, G.Len * 0.5f / G.MY_SCALE));
                    Gpoint p_cube_down = Gpoint.add(p_cube, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                    Stick stick_up2 = Stick.get(p_cube_up);
                    Stick stick_down = Stick.get(p_cube_down);
                    if (stick_down != null) {
                        return false;
                    }
                    if (cube_i != null && !Cube.hasBarrier(cube_i) && !Cube.hasChuan(cube_i)
                            && cube_i.getCandyFromArray() != null) {
                        return true;
                    }
                    if (Cube.hasBarrier(cube_i)) {
                        return false;
                    }
                    if (FallUtils2.isForChuanOutFall(cube_i)) {
                        return true;
                    }
                    if (Cube.hasChuan(cube_i)) {
                        return false;
                    }
                }
            }
        }

        // Nothing within nine cells above blocked or supplied the cube, so the default true is
        // returned.
        return is;
    }

    /**
     * True when cube is a barrier-free chuan-out that already holds a candy, or whose linked
     * chuan-in can pass a candy on (isGoodChuanIn). Null or a barrier gives false.
     */
    public static boolean isForChuanOutFall(final Cube cube) {
        boolean is = false;

        if (cube == null) {
            is = false;
        } else if (Cube.hasBarrier(cube)) {
            is = false;
        } else if (Cube.isForChuanOut(cube) && !Cube.hasBarrier(cube) && cube.getCandyFromArray() != null) {
            is = true;
        } else if (Cube.isForChuanOut(cube)) {
            // Reached only for an empty chuan-out, since the branch above took those holding a
            // candy.
            Cube cube_in = cube.getLinkedCube();
            if (Cube.isExisitAndVisible(cube_in)) {
                if (isGoodChuanIn(cube_in)) {
                    is = true;
                }

            }
        }

        return is;
    }

    /**
     * Whether cube can pass a candy on. It can if it holds an extend candy, or has HAS_WHAT 7 or 9
     * and is claimed by a candy in flight. It can also if a candy up-left or up-right can fall
     * diagonally into it, or the column scan above it finds a candy or an empty top cube.
     */
    public static boolean isGoodChuanIn(final Cube cube) {
        boolean be = false;

        if (!Cube.isExisitAndVisible(cube)) {
            be = false;
        } else if (Cube.hasBarrier(cube)) {
            be = false;
        } else if (Cube.hasCandy_Extend(cube)) {
            be = true;
        } else {
            if (cube.HAS_WHAT == Cube.HAS_CHUAN_IN || cube.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
                Candy candy = G.array_candy[cube.row][cube.col];
                if (candy == null && cube.isEmpty == false) {
                    return true;
                }
            }

            int row = cube.row;
            int col = cube.col;

            Cube L_Up = Cube.getCube(row - 1, col + 1);
            Cube R_Up = Cube.getCube(row + 1, col + 1);

            // The diagonal sources use the stick test of the source cube toward this one: up-left
            // (row - 1, col + 1) must be open on its lower-right, up-right on its lower-left.
            if (Cube.isExisitAndVisible(L_Up) && isOkForRightDown_TestStick(L_Up) && Cube.hasCandy(L_Up)) {
                be = true;
            } else if (Cube.isExisitAndVisible(R_Up) && isOkForLeftDown_TestStick3(R_Up) && Cube.hasCandy(R_Up)) {
                be = true;
            } else {
                // Upward scan: unlike isForStraightFall_XX it skips missing cells with continue,
                // stops with false at a stick on a bottom edge, and returns true for a plain cube
                // with a candy or for an empty plain cube in G.topCubeList. A barrier or chuan
                // stops it with false, and a scan that finds nothing leaves be false.
                int n = 10;
                for (int i = 1; i < n; i++) {
                    Cube cube_i = Cube.getCube(row, col + i);
                    if (cube_i == null) {
                        continue;
                    }
                    Gpoint p_cube = cube_i.getPosition();
                    Gpoint p_cube_down = Gpoint.add(p_cube, Gpoint.make(0, -G.Len * 0.5f / G.MY_SCALE));
                    Stick stick = Stick.get(p_cube_down);

                    if (stick != null) {//中间有石头
                        return false;
                    }
                    if (cube_i != null && !Cube.hasChuan(cube_i) && cube_i.getCandyFromArray() != null) {
                        return true;
                    }
                    if (cube_i != null && !Cube.hasChuan(cube_i) && cube_i.getCandyFromArray() == null
                            && G.topCubeList.contains(cube_i)) {
                        return true;
                    }
                    if (Cube.hasBarrier(cube_i)) {
                        return false;
                    }
                    if (Cube.hasChuan(cube_i)) {
                        return false;
                    }
                }
            }

        }

        return be;
    }

    /**
     * Allows a fall only when no fruit is flying, no special candy is being made, no cube is
     * exploding and at least one visible cube is empty; every check runs, and any one failing
     * makes the result false.
     */
    public static boolean fallEnable() {
        boolean enable = true;

        if(G.FLAG_FRUIT_FLYING==true){
            enable = false;
        }

        if (hasSpMaking() == true) {//正在合成特殊糖果，等待
            enable = false;
        }

        if (hasBooming() == true) {//正在爆炸
            enable = false;
        }
        if (hasSpecialBooming() == true) {
            enable = false;
        }

        if (hasEmpty() == false) {//不需要掉落
            enable = false;
        }

        return enable;
    }

    /**
     * True when any candy in GameScreen.candyArrayList is in MOVE_END.
     */
    public static boolean hasMoveEndCandy(){
        boolean be = false;

        for(int i=0;i<GameScreen.candyArrayList.size();i++){
            Candy candy = GameScreen.candyArrayList.get(i);
            if(candy.MOVESTATE==Candy.MOVE_END){
                be = true;
                break;
            }
        }

        return be;
    }

    /**
     * Moves candy by pMove and, when it lands, runs the same landing sequence as
     * moveByForStraight. Duration is 0.07 s per cell of vertical travel with a 0.2 s floor: 5
     * cells give 0.35 s, 2 cells give 0.14 s raised to 0.2 s. Unlike the other moves it clears no
     * source cube and does not touch any isEmpty flag.
     */
    public static void moveByForTop(final Candy candy,Gpoint pMove){
        float n = Math.abs(pMove.y / G.Len);
        float t = 0.07f;
        float duration = t * n;
        if (duration < 0.2f) {
            duration = 0.2f;
        }
        MoveByAction mby= Actions.moveBy(pMove.x,pMove.y,duration);
        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                // The landing cube is looked up from the candy when the runnable fires rather than
                // captured beforehand.
                Cube cubeEnd = candy.getCubeFromArray();

                candy.getCubeFromArray().HAS_WHAT = Cube.HASCANDY;
                candy.MOVESTATE = Candy.MOVE_END;
                G.array_candy[cubeEnd.row][cubeEnd.col] = candy;
                // The chuanType checks overwrite HASCANDY so a chuan cube keeps its chuan marker
                // while holding the candy.
                if (cubeEnd.chuanType == Cube.ChuanOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                }
                if (cubeEnd.chuanType == Cube.ChuanIn) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_IN;
                }
                if (cubeEnd.chuanType == Cube.ChuanInOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                }

                //水果飞走
                if(candy.isFruit()&&candy.getCubeFromArray().isBottom()&&candy.getCubeFromArray().beForFruit){
                    // A fruit landing on a bottom cube marked beForFruit leaves through fly and
                    // skips further falling and crush checks.
                    candy.fly();
                    return;
                }

                // keep falling if possible
                boolean hasFall;
                // A landing on a chuan-in continues only through the linked cube; elsewhere a
                // straight drop is tried first and, through the short-circuit ||, a diagonal slide
                // only when no straight drop started. Either call starts a new move whose own
                // runnable repeats this.
                if (cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_IN || cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
                    hasFall = FallUtils2.One_tranFall(candy);
                } else {
                    hasFall = FallUtils2.One_StrFall(candy) || FallUtils2.One_diagFall(candy);
                }
                if (hasFall) {
                    return;
                }

                Gpoint p_this = candy.getPosition();
                Gpoint p_up = Gpoint.add(p_this, Gpoint.make(0, G.Len / G.MY_SCALE));
                Gpoint p_down = Gpoint.add(p_this, Gpoint.make(0, -G.Len / G.MY_SCALE));
                Gpoint p_up_up = Gpoint.add(p_up, Gpoint.make(0, G.Len / G.MY_SCALE));
                Candy candyUp = Candy.getCandyFromArray(p_up);
                Candy candy_down = Candy.getCandyFromArray(p_down);
                Candy candyup_up = Candy.getCandyFromArray(p_up_up);

                // If no same-coloured candy is arriving above, the crush is tried now; when
                // CandyCrush.getCrushCandy reports no crush, the candy bounces and the landing
                // sound plays unless flag_test_fall is set.
                if (FallUtils2.CrushCheckAfterFall(candy)) {
                    if (CandyCrush.getCrushCandy(candy) == false) {
                        candy.addAction(FallUtils2.springAction());

                        //audio
                        if (flag_test_fall == false) {
                            GameMusic.playCandyLand();
                        }
                    }
                } else {
                    // ===== 特殊处理 开始！=====
                    DelayAction delay = Actions.delay(0.1f);
                    // Otherwise the check is repeated once after 0.1 s, when the arriving candy
                    // may have landed; it acts only if the candy is still in MOVE_END, and
                    // beForCrushOnly is cleared only on that path.
                    Action EndAction = Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (FallUtils2.CrushCheckAfterFall(candy)) {
                                if (candy.MOVESTATE == Candy.MOVE_END) {
                                    candy.beForCrushOnly = false;
                                    if (CandyCrush.getCrushCandy(candy) == false) {
                                        candy.addAction(FallUtils2.springAction());

                                        //audio
                                        if (flag_test_fall == false) {
                                            GameMusic.playCandyLand();
                                        }
                                    }
                                }

                            }
                        }
                    });
                    SequenceAction seq = Actions.sequence(delay, EndAction);
                    candy.addAction(seq);
                    // While beForCrushOnly is set, hasFallPossible keeps the fall phase running,
                    // so the board is not treated as settled during the wait.
                    candy.beForCrushOnly = true;
                    System.out.println("让过，让过，让过，让过，让过，让过");
                    // =====特殊处理结束 =====
                }
            }
        });
        SequenceAction seq = Actions.sequence(mby, end);
        // MOVE_START is set after the action is added but before it can run, since scene2d actions
        // run on a later act; hasMoving sees the candy as moving from here on.
        candy.addAction(seq);

        candy.toFront();
        candy.MOVESTATE = Candy.MOVE_START;
    }

    /**
     * Returns false only to postpone a crush check: the candy's two cubes below hold candies of
     * its colour (extend candies or locked), and the cube above has a same-coloured candy in
     * MOVE_START that is not yet in G.array_candy. With red, red, then the landed red in a column
     * and another red falling into the cell above, it returns false so the check waits for that
     * candy. Any missing piece gives true.
     */
    public static boolean CrushCheckAfterFall(final Candy candy) {

        boolean flag = true;

        Cube cube_this = candy.getCubeFromArray();
        int row_this = cube_this.row;
        int col_this = cube_this.col;
        int COLOR_THIS = candy.color;

        Cube cube_down1 = Cube.getCube(row_this, col_this - 1);
        Cube cube_down2 = Cube.getCube(row_this, col_this - 2);
        Cube cube_up = Cube.getCube(row_this, col_this + 1);

        if (Cube.hasCandy_Extend(cube_down1) || Cube.hasLock(cube_down1)) {
            if (Cube.hasCandy_Extend(cube_down2) || Cube.hasLock(cube_down2)) {

                Candy candy_down1 = cube_down1.getCandyFromArray();
                Candy candy_down2 = cube_down2.getCandyFromArray();
                if (candy_down1 != null && candy_down2 != null) {

                    if ((candy_down1.color == COLOR_THIS) &&
                            (candy_down2.color == COLOR_THIS)) {

                        if (Cube.isExisitAndVisible(cube_up)) {
                            Candy candy_up = cube_up.getCandyFromArray();
                            Candy candy_up_copy = cube_up.getCandy();

                            // cube_up.getCandy finds the candy heading into the cell while
                            // getCandyFromArray is still null, because the array entry is written
                            // only when the move ends.
                            if (candy_up == null && candy_up_copy != null) {

                                if (candy_up_copy.MOVESTATE == Candy.MOVE_START && candy_up_copy.color == COLOR_THIS) {
                                    flag = false;
                                }
                            }
                        }


                    }
                }
            }
        }

        return flag;
    }

    /**
     * Starts a straight drop from the candy's cube to cubeEnd with an absolute moveTo, then
     * updates board state at once: the source cube is emptied in G.array_candy and HAS_WHAT
     * (keeping its chuan marker) and flagged empty, and cubeEnd is flagged non-empty. The landing
     * runnable writes the candy into the array and continues the fall. Returns the sequence,
     * already added to the candy.
     */
    public static Action moveByForStraight(final Candy candy, final Cube cubeEnd) {
        final Cube cubeThis = candy.getCubeFromArray();
        final int row = cubeThis.row;
        final int col = cubeThis.col;
        final int row1 = cubeEnd.row;
        final int col1 = cubeEnd.col;

        GSize size = GSize.make(G.Len, G.Len / G.MY_SCALE);
        float x = size.x;
        float y = size.y;
        Gpoint pStart = candy.getCubeFromArray().getPosition();
        Gpoint pEnd = cubeEnd.getPosition();
        Gpoint pMove = Gpoint.sub(pEnd,pStart);

        // 0.105 s per cell dropped (0.15 × 0.7) with a 0.2 s floor: a 3-cell drop takes 0.315 s, a
        // 1-cell drop 0.2 s.
        float n = Math.abs(pMove.y / G.Len);
        float t = 0.15f;
        float duration = 1 * n * t * 0.7f;

        if (duration < 0.2f) {
            duration = 0.2f;
        }

        // moveTo takes the actor's lower-left corner, so half the candy size is subtracted to
        // centre the candy on the cube.
        MoveToAction m = Actions.moveTo(pEnd.x - Candy.CANDY_SIZE.x / 2, pEnd.y - Candy.CANDY_SIZE.y / 2, duration);

        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                // HAS_WHAT becomes 1, then chuanType 2, 1 or 3
                // replaces it with 8, 7 or 9. Those cubes never show 1 while holding a candy.
                candy.getCubeFromArray().HAS_WHAT = Cube.HASCANDY;
                candy.MOVESTATE = Candy.MOVE_END;
                // Only now does G.array_candy hold the candy at cubeEnd; until here the cube
                // showed isEmpty false with no array entry.
                G.array_candy[cubeEnd.row][cubeEnd.col] = candy;
                if (cubeEnd.chuanType == Cube.ChuanOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                }
                if (cubeEnd.chuanType == Cube.ChuanIn) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_IN;
                }
                if (cubeEnd.chuanType == Cube.ChuanInOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                }

                //水果飞走
                if(candy.isFruit()&&candy.getCubeFromArray().isBottom()&&candy.getCubeFromArray().beForFruit){
                    candy.fly();
                    return;
                }

                // keep falling if possible
                boolean hasFall;
                if (cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_IN || cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
                    hasFall = FallUtils2.One_tranFall(candy);
                } else {
                    hasFall = FallUtils2.One_StrFall(candy) || FallUtils2.One_diagFall(candy);
                }
                if (hasFall) {
                    return;
                }

                Gpoint p_this = candy.getPosition();
                Gpoint p_up = Gpoint.add(p_this, Gpoint.make(0, G.Len / G.MY_SCALE));
                Gpoint p_down = Gpoint.add(p_this, Gpoint.make(0, -G.Len / G.MY_SCALE));
                Gpoint p_up_up = Gpoint.add(p_up, Gpoint.make(0, G.Len / G.MY_SCALE));
                Candy candyUp = Candy.getCandyFromArray(p_up);
                Candy candy_down = Candy.getCandyFromArray(p_down);
                Candy candyup_up = Candy.getCandyFromArray(p_up_up);

                if (FallUtils2.CrushCheckAfterFall(candy)) {
                    if (CandyCrush.getCrushCandy(candy) == false) {
                        candy.addAction(FallUtils2.springAction());

                        //audio
                        if (flag_test_fall == false) {
                            GameMusic.playCandyLand();
                        }
                    }
                } else {
                    // ===== 特殊处理 开始！=====
                    DelayAction delay = Actions.delay(0.1f);
                    Action EndAction = Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (FallUtils2.CrushCheckAfterFall(candy)) {
                                if (candy.MOVESTATE == Candy.MOVE_END) {
                                    candy.beForCrushOnly = false;
                                    if (CandyCrush.getCrushCandy(candy) == false) {
                                        candy.addAction(FallUtils2.springAction());

                                        //audio
                                        if (flag_test_fall == false) {
                                            GameMusic.playCandyLand();
                                        }
                                    }
                                }

                            }
                        }
                    });
                    SequenceAction seq = Actions.sequence(delay, EndAction);
                    candy.addAction(seq);
                    candy.beForCrushOnly = true;
                    System.out.println("让过，让过，让过，让过，让过，让过");
                    // =====特殊处理结束 =====
                }
            }
        });
        SequenceAction seq = Actions.sequence(m, end);
        candy.addAction(seq);

        candy.toFront();
        candy.MOVESTATE = Candy.MOVE_START;

        // The source is released before the animation plays, so other candies may target it at
        // once.
        cubeThis.HAS_WHAT = Cube.HASNOTHING;
        G.array_candy[cubeThis.row][cubeThis.col] = null;
        if (cubeThis.chuanType == Cube.ChuanOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_OUT;
        }
        if (cubeThis.chuanType == Cube.ChuanIn) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_IN;
        }
        if (cubeThis.chuanType == Cube.ChuanInOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
        }
        // Setting cubeEnd.isEmpty to false now reserves the target for the whole move, which
        // isForStraightFall_EX and isGoodChuanIn read as a cube being filled.
        cubeThis.isEmpty = true;
        cubeEnd.isEmpty = false;

        return seq;
    }


    /**
     * 斜落
     */
    public static Action moveByForDiagonal(final Candy candy, final Cube cubeEnd) {
        // Starts a one-cell diagonal slide to cubeEnd with the same immediate source and target
        // bookkeeping as moveByForStraight. While it runs, beDiagonalMoving keeps the vertical
        // neighbours in One_diagFall from sliding. Its landing has no postponed crush check and no
        // bounce: after a further fall attempt it only tries the crush and plays the landing
        // sound.
        final Cube cubeThis = candy.getCubeFromArray();
        Gpoint p_move = Gpoint.sub(cubeEnd.getPosition(), candy.getPosition());

        int row = cubeThis.row;
        int col = cubeThis.col;

        candy.beDiagonalMoving = true;

        Gpoint pEnd = cubeEnd.getPosition();
        // Duration follows the straight-line distance: 0.08 s per cell with a 0.2 s floor, so a
        // diagonal step of about 1.41 cells on a square grid gives 0.113 s, raised to 0.2 s.
        float distance = Gpoint.distance(p_move);
        float n = Math.abs(distance / G.Len);//距离（多少个格子）
        float t = 0.1f;//每个格子的时间
        float duration = 1 * n * t * 0.8f;
        if (duration < 0.2f) {
            duration = 0.2f;
        }

        gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%time is :" + duration);

        MoveToAction m = Actions.moveTo(pEnd.x - Candy.CANDY_SIZE.x / 2, pEnd.y - Candy.CANDY_SIZE.y / 2, duration);

        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {

                // Cleared first so the candies above and below may slide again, even if this candy
                // falls on from here.
                candy.beDiagonalMoving = false;
                cubeEnd.HAS_WHAT = Cube.HASCANDY;
                candy.MOVESTATE = Candy.MOVE_END;
                G.array_candy[cubeEnd.row][cubeEnd.col] = candy;
                if (cubeEnd.chuanType == Cube.ChuanOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                }
                if (cubeEnd.chuanType == Cube.ChuanIn) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_IN;
                }
                if (cubeEnd.chuanType == Cube.ChuanInOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                }

                //水果飞走
                if(candy.isFruit()&&candy.getCubeFromArray().isBottom()&&candy.getCubeFromArray().beForFruit){
                    candy.fly();
                    return;
                }

                // keep falling if possible
                boolean hasFall;
                if (cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_IN || cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
                    hasFall = FallUtils2.One_tranFall(candy);
                } else {
                    hasFall = FallUtils2.One_StrFall(candy) || FallUtils2.One_diagFall(candy);
                }
                if (hasFall) {
                    return;
                }

                Gpoint p_this = candy.getPosition();
                Gpoint p_up = Gpoint.add(p_this, Gpoint.make(0, G.Len / G.MY_SCALE));
                Gpoint p_down = Gpoint.add(p_this, Gpoint.make(0, -G.Len / G.MY_SCALE));
                Gpoint p_up_up = Gpoint.add(p_up, Gpoint.make(0, G.Len / G.MY_SCALE));
                Candy candyUp = Candy.getCandyFromArray(p_up);
                Candy candy_down = Candy.getCandyFromArray(p_down);
                Candy candyup_up = Candy.getCandyFromArray(p_up_up);

                if (CandyCrush.getCrushCandy(candy) == false) {
                    //audio
                    if (flag_test_fall == false) {
                        GameMusic.playCandyLand();
                    }
                }
            }
        });
        SequenceAction seq = Actions.sequence(m, end);
        candy.addAction(seq);

        candy.toFront();
        candy.MOVESTATE = Candy.MOVE_START;

        cubeThis.HAS_WHAT = Cube.HASNOTHING;
        G.array_candy[cubeThis.row][cubeThis.col] = null;
        if (cubeThis.chuanType == Cube.ChuanOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_OUT;
        }
        if (cubeThis.chuanType == Cube.ChuanIn) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_IN;
        }
        if (cubeThis.chuanType == Cube.ChuanInOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
        }
        cubeThis.isEmpty = true;
        cubeEnd.isEmpty = false;

        return seq;
    }

    /**
     * First stage of a transfer: moves the candy one cell down over 0.1 s into the chuan-in cube,
     * after clearing its source and reserving cubeLinked. Its runnable places the candy one cell
     * above the linked chuan-out cube and calls CallBack_Trans3_Out for the second stage.
     */
    public static void moveByForTrans(final Candy candy, final Cube cubeLinked) {
        Gpoint p = candy.getPosition();
        Gpoint pEnd = Gpoint.add(p, Gpoint.make(0, -G.Len / G.MY_SCALE));

        float n = 1;
        float t = 0.1f;
        float duration = 1 * n * t * 1.0f;

        Cube cubeThis = candy.getCubeFromArray();

        // Bookkeeping happens before the animation, as in moveByForStraight, so the source is free
        // and the exit cube reserved for the whole transfer.
        candy.MOVESTATE = Candy.MOVE_START;
        cubeThis.HAS_WHAT = Cube.HASNOTHING;
        G.array_candy[cubeThis.row][cubeThis.col] = null;
        if (cubeThis.chuanType == Cube.ChuanOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_OUT;
        }
        if (cubeThis.chuanType == Cube.ChuanIn) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_IN;
        }
        if (cubeThis.chuanType == Cube.ChuanInOut) {
            cubeThis.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
        }
        cubeThis.isEmpty = true;
        cubeLinked.isEmpty = false;

        MoveByAction moveByAction = Actions.moveBy(pEnd.x - p.x, pEnd.y - p.y, duration);
        Action CallBack_Trans3_In = Actions.run(new Runnable() {
            @Override
            public void run() {

                candy.flag_of_chuanin = false;

                //makeAction of chuan out
                Cube cubeEnd = candy.cube_chuanout;
                // Jumps the candy to one cell above the exit cube so the second stage enters it
                // from above.
                Gpoint pEnd = cubeEnd.getPosition();
                Gpoint pUp = Gpoint.add(pEnd, Gpoint.make(0, G.Len / G.MY_SCALE));
                float w = Candy.CANDY_SIZE.x;
                float h = Candy.CANDY_SIZE.y;
                candy.setPosition(pUp.x - w / 2, pUp.y - h / 2);

                CallBack_Trans3_Out(candy, cubeEnd);
            }
        });
        SequenceAction seq = Actions.sequence(moveByAction, CallBack_Trans3_In);
        candy.addAction(seq);

        // These fields are set after addAction, yet the runnable reads cube_chuanout correctly
        // because scene2d actions run only on a later act.
        candy.flag_of_chuanin = true;
        candy.cube_chuanin = cubeThis;
        candy.cube_chuanout = cubeLinked;
    }

    /**
     * Second stage of a transfer: moves the candy from where it stands into cubeEnd over 0.1 s,
     * then makes it visible, clears flag_of_chuanout, records it in G.array_candy with MOVE_END
     * and continues like the other landings.
     */
    public static void CallBack_Trans3_Out(final Candy candy, final Cube cubeEnd) {
        float n = 1;
        float t = 0.1f;
        float duration = 1 * n * t * 1.0f;
        Gpoint pCandy = candy.getPosition();
        Gpoint pEnd = cubeEnd.getPosition();

        MoveByAction moveByAction = Actions.moveBy(pEnd.x - pCandy.x, pEnd.y - pCandy.y, duration);
        Action end = Actions.run(new Runnable() {
            @Override
            public void run() {
                candy.flag_of_chuanout = false;
                candy.setVisible(true);
                candy.MOVESTATE = Candy.MOVE_END;
                cubeEnd.HAS_WHAT = Cube.HASCANDY;
                G.array_candy[cubeEnd.row][cubeEnd.col] = candy;

                if (cubeEnd.chuanType == Cube.ChuanOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_OUT;
                }
                if (cubeEnd.chuanType == Cube.ChuanIn) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_IN;
                }
                if (cubeEnd.chuanType == Cube.ChuanInOut) {
                    cubeEnd.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
                }

                // keep falling if possible
                boolean hasFall;
                if (cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_IN || cubeEnd.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
                    hasFall = FallUtils2.One_tranFall(candy);
                } else {
                    hasFall = FallUtils2.One_StrFall(candy) || FallUtils2.One_diagFall(candy);
                }
                if (hasFall) {
                    return;
                }

                Gpoint p_this = candy.getPosition();
                Gpoint p_up = Gpoint.add(p_this, Gpoint.make(0, G.Len / G.MY_SCALE));
                Gpoint p_down = Gpoint.add(p_this, Gpoint.make(0, -G.Len / G.MY_SCALE));
                Gpoint p_up_up = Gpoint.add(p_up, Gpoint.make(0, G.Len / G.MY_SCALE));
                Candy candyUp = Candy.getCandyFromArray(p_up);
                Candy candy_down = Candy.getCandyFromArray(p_down);
                Candy candyup_up = Candy.getCandyFromArray(p_up_up);

                if (FallUtils2.CrushCheckAfterFall(candy)) {
                    if (CandyCrush.getCrushCandy(candy) == false) {
                        float w = Candy.CANDY_SIZE.x;
                        float h = Candy.CANDY_SIZE.y;
                        // Before bouncing, the sprite is snapped to the cube centre taken from
                        // pEnd; this immediate path plays no landing sound, unlike the delayed
                        // recheck below.
                        candy.setPosition(pEnd.x - w / 2, pEnd.y - h / 2);
                        candy.addAction(FallUtils2.springAction());
                    }
                } else {
                    // ===== 特殊处理 开始！=====
                    DelayAction delay = Actions.delay(0.1f);
                    Action EndAction = Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (FallUtils2.CrushCheckAfterFall(candy)) {
                                if (candy.MOVESTATE == Candy.MOVE_END) {
                                    candy.beForCrushOnly = false;
                                    if (CandyCrush.getCrushCandy(candy) == false) {
                                        candy.addAction(FallUtils2.springAction());

                                        //audio
                                        if (flag_test_fall == false) {
                                            GameMusic.playCandyLand();
                                        }
                                    }
                                }

                            }
                        }
                    });
                    SequenceAction seq = Actions.sequence(delay, EndAction);
                    candy.addAction(seq);
                    candy.beForCrushOnly = true;
                    System.out.println("让过，让过，让过，让过，让过，让过");
                    // =====特殊处理结束 =====
                }
            }
        });
        SequenceAction seq = Actions.sequence(moveByAction, end);
        candy.addAction(seq);
    }

}
