/*
 * Turns touches on the board into candy swaps by tracking one press at a time through the field
 * touchState: touchDown selects a candy and shows the selection frame, touchDragged picks the
 * neighbouring cube in the drag direction and either plays a blocked animation or calls
 * GameSwap.swapCandy, and touchUp hides the frame and re-arms. Guide mode limits both candies to
 * Dialog_Guide.guideCandyList. When SelectScreen.flag_test is set, touchDown also runs corner
 * shortcuts and prints cube details.
 */
package com.game.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.barrier.Stick;
import com.game.dialog.Dialog_Guide;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.swap.GameSwap;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

public class PlayListener extends ClickListener{

	
	/**
	 * Static, so the chosen pair is shared by every instance and readable by other classes; both
	 * stay set after the press ends.
	 */
	public static Candy candyStart = null;
	public static Candy candyEnd = null;

	/**
	 * Press point; touchDown later snaps it to the selected candy's centre, so drag distance is
	 * measured from that centre.
	 */
	Gpoint pStart = Gpoint.make(0, 0);
	Gpoint pEnd = Gpoint.make(0, 0);

	boolean flagTest = true;
	/**
	 * 0 means idle, 1 means a candy is selected and waiting for a drag, and 2 means this press
	 * already made its swap attempt.
	 */
	int touchState = 0;
	/**
	 * Shows or hides the selection frame centred on the given point.
	 * @param p
	 * @param visible
	 */
	public void setSelFrame(Gpoint p, boolean visible) {
		// Records that the player has touched the board at least once; later calls leave the flag
		// set.
		if(G.flag_user_touch_start == false){
			G.flag_user_touch_start = true;
		}
		Image selFrame = GameScreen.selImg;
		if (selFrame != null) {
			selFrame.setVisible(visible);
			float w = selFrame.getWidth();
			float h = selFrame.getHeight();
			// Subtracting half the size centres the frame on p rather than placing its corner
			// there.
			selFrame.setPosition(p.x - w / 2, p.y - h / 2);
		}
	}

	int ooo = 0;
	int count = 0;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		pStart = Gpoint.make(x, y);
		G.flag_touch_test = true;
		System.out.println("G.flag_touch_test == " + G.flag_touch_test);
		//判断中止游戏按钮 ,测试用
		boolean flag_next = true;
			if (flag_next == true && (SelectScreen.flag_test == true)) {
				// Test shortcut: a press with x above 430 and y above 750 skips to the next level;
				// one with both below 50 retries.
				if (x > 430 && y > 750) {
					G.flag_game_2_next = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
				}
			}
			if (flag_next == true && (SelectScreen.flag_test == true)) {
				if (x < 50 && y < 50) {
					G.flag_game_2_retry = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
				}
			}
		
			//打印Cube的HAS_WHAT到Console
			boolean flag_select = true;
			if (flag_select == true && (SelectScreen.flag_test == true)) {
				Cube cube = Cube.getCube(pStart);
				
				if (cube != null) {
					System.out.println("***************************************");  
					System.out.println("cube.HAS_WHAT---" 
						+cube.index_this
						+":"
						+Cube.HAS_WHAT_STRING[cube.HAS_WHAT]);
					System.out.println("cube.isEmpty---" + cube.isEmpty);
					
					Candy candyTest = cube.getCandyFromArray();
					if(candyTest == null){
						System.out.println("Touch null candy");
					}else
						if(candyTest.type <= Candy.TYPE_KING){
							// Offset by one, so colour 0 reads G.colorArray[1].
							int colorIndex = 1 +  candyTest.color;
							System.out.println("Touch candy color : " + 
									G.colorArray[colorIndex] );
						}else{
							System.out.println("touch of others of no-candy");
						}
					System.out.println("***************************************");
				}
			}

		if (G.FLAG_TOUCH_SWAP_EN == false) {
			// Returning false from touchDown means scene2d sends no drag or up events for this
			// touch.
			return false;
		}
			pStart = Gpoint.make(x, y);
			Candy touchCandy = Candy.getCandy(pStart);
			if (touchCandy != null && touchCandy.getCube().HAS_WHAT == Cube.HASLOCK)
			{
				// A candy on a locked cube counts as no candy, so it can't be selected.
				touchCandy = null;
			}
			
			if (touchCandy != null//当点击已经有candy的cube
					&& touchState == 0) {
				candyStart = touchCandy;
				boolean flagTest_2 =SelectScreen.flag_test;
				
				System.out.println("#########################################");
				if (G.FLAG_GUIDE_HAVE) {
					if (Dialog_Guide.guideCandyList.contains(candyStart)) {
						System.out.println("Yeah!!!!");
					}else {
						// candyStart is already set here, but touchState stays 0, so this touch
						// can't go on to a swap.
						return false;
					}
				}
				pStart = candyStart.getPosition();
				setSelFrame(pStart, true);
				touchState = 1;

				GameScreen.touchCount = 0;
			}
		// Passing the press to ClickListener lets it track the press so drag and up events keep
		// arriving.
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		if (G.FLAG_TOUCH_SWAP_EN == false) {
			return;
		}

		pEnd = Gpoint.make(x, y);

		float distance = Gpoint.distance(pEnd, pStart);
		
		// A swap is tried only after the drag covers half a cell, and only once per press, because
		// touchState then leaves 1.
		if (distance >= G.Len * 0.5f && touchState == 1) {
			Gpoint pMove = Gpoint.sub(pEnd, pStart);
			int direction = getDirection(pMove);

			Cube cubeStart = candyStart.getCube();
			Cube cubeEnd = getEndCube(cubeStart, direction);
			
			Stick stick = null;
			// The stick lookup runs only for an existing, visible neighbour, so cubeEnd is checked
			// before getPosition is called on it.
			if (Cube.isExisitAndVisible(cubeEnd)) { // 在屏幕内
				Gpoint pStartCube = cubeStart.getPosition();
				Gpoint pEndCube = cubeEnd.getPosition();
				Gpoint pMid = Gpoint.make((pStartCube.x + pEndCube.x) / 2,
						(pStartCube.y + pEndCube.y) / 2);

				// A barrier is looked up at the midpoint between the two cube centres, the edge
				// the swap would cross.
				stick = Stick.get(pMid);
			}
			//如果有“Stick”类
			if (stick != null) {
				GameMusic.play(GameMusic.SND_UNSWAP);
				System.out.println("There is a stick");
				int row_1 = cubeStart.row;
				int col_1 = cubeStart.col;
				int row_2 = cubeEnd.row;
				int col_2 = cubeEnd.col;
				candyEnd = cubeEnd.getCandy();
				// Same column means the rows differ, which calls the horizontal action; same row
				// calls the vertical one. The two candies always get opposite flags, chosen by
				// which index is larger.
				if (col_1 == col_2) {
					if (row_1 < row_2) {
						if (candyStart != null)
							candyStart.doAction_Horizontal(true);
						if (candyEnd != null)
							candyEnd.doAction_Horizontal(false);
					} else {
						if (candyStart != null)
							candyStart.doAction_Horizontal(false);
						if (candyEnd != null)
							candyEnd.doAction_Horizontal(true);

					}
				}
				if (row_1 == row_2) {
					if (col_1 < col_2) {
						if (candyStart != null)
							candyStart.doAction_Vertical(false);
						if (candyEnd != null)
							candyEnd.doAction_Vertical(true);
					} else {
						if (candyStart != null)
							candyStart.doAction_Vertical(true);
						if (candyEnd != null)
							candyEnd.doAction_Vertical(false);
					}
				}
			} else if (Cube.isExisitAndVisible(cubeEnd) 
					&& ((cubeEnd.HAS_WHAT == Cube.HASCANDY) || (cubeEnd.HAS_WHAT >= Cube.HAS_CHUAN_IN))) {
				candyEnd = cubeEnd.getCandy();
				if (G.FLAG_GUIDE_HAVE) {
					if (Dialog_Guide.guideCandyList.contains(candyEnd)) {
						System.out.println("Yeah!!!!");
					}else {
						touchState = 0;
						return;
					}
					// Guide mode ends after its first allowed swap, so later swaps are free.
					G.FLAG_GUIDE_HAVE = false;
				}
				try {
					GameSwap.swapCandy(candyStart, candyEnd);
				} catch (Exception e) {
					e.printStackTrace();
				}
				GameMusic.playWarningMove();
			}
			
			// Set even after a stick bump or an empty target, so further dragging in the same
			// press does nothing.
			touchState = 2;
		}
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		setSelFrame(Gpoint.make(0, 0), false);
		// Re-arms the listener so the next touchDown can select again.
		touchState = 0;
	}

	/**
	 * Direction 0 steps to row+1 and 1 to col+1, so a +x drag moves along rows. Edge cubes may
	 * have no neighbour, which the caller checks with Cube.isExisitAndVisible.
	 */
	public Cube getEndCube(Cube cubeStart, int direction) {
		int row = cubeStart.row;
		int col = cubeStart.col;
		switch (direction) {
		case 0:
			row++;
			break;
		case 1:
			col++;
			break;
		case 2:
			row--;
			break;
		case 3:
			col--;
			break;
		default:
			break;
		}
		return Cube.getCube(row, col);
	}
	/**
	 * Maps a drag vector to a direction code.
	 * @param pDirection
	 * @return 0 for +x, 1 for +y, 2 for -x, 3 for -y
	 */
	public int getDirection(Gpoint pDirection){
		// Ties between the axes go to the x test (for example (3,3) gives 0), and a zero vector
		// also returns 0; (10,-4) gives 0 because -pY is 4, not greater than 10.
		int dir = 0;
		float pX = pDirection.x;
		float pY = pDirection.y;
		if(pX>0 && (pX >= Math.abs(pY))){
			dir = 0;
		}
		if(pX<0 && (Math.abs(pX) >= Math.abs(pY))){
			dir = 2;
		}
		if(pY>0 && (pY > Math.abs(pX))){
			dir = 1;
		}
		if(pY<0 && (-pY > Math.abs(pX))){
			dir = 3;
		}
		return dir;
	}
}
