/*
 * Builds a full-screen tutorial overlay for chapter 1 levels. It copies a few board candies into
 * the overlay, makes two of them sway, and places a hint picture beside them. make resets the
 * static guideCandyList and raises G.FLAG_GUIDE_HAVE. It then adds the group to the stage and, for
 * the matching level, fills the list with the board candies the hint points at. The overlay stays
 * until something clears G.FLAG_GUIDE_HAVE, and act detaches it on its next frame. The board cubes
 * must already hold candies when make runs, because each copy reads color and type from them.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.action.SwayAction;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Dialog_Guide extends Group {

	/**
	 * Holds the board's own Candy objects from cube.getCandy(), not the swaying copies drawn in
	 * the overlay. It is cleared on each make, so it only describes the latest guide. It is left
	 * empty for any chapter or level without a branch below.
	 */
	public static ArrayList<Candy> guideCandyList = new ArrayList<Candy>(); 	
	
	public Dialog_Guide() {
		super();
	}
	
	/**
	 * isVisible only sets the group's starting visibility. The guide flag is raised either way, so
	 * a hidden overlay still counts as active and act will not remove it.
	 */
	public static Dialog_Guide make(Stage stage_parent,String res_img_guide,boolean isVisible){
		/**
		 * guide the first answer
		 */
		guideCandyList.clear();
		G.FLAG_GUIDE_HAVE = true;
		
		
		Dialog_Guide dialogo= new Dialog_Guide();
		stage_parent.addActor(dialogo);
		dialogo.setPosition(0, 0);
		dialogo.setSize(480, 800);
		dialogo.setVisible(isVisible);
				
		// The same full-screen grey image is added twice at the same point, so two layers of it
		// lie under everything added afterwards.
		GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey, 
				GSize.make(480, 800),
				Gpoint.make(240, 400));
		GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey, 
				GSize.make(480, 800),
				Gpoint.make(240, 400));
		
		// Default hint position, used unchanged when the chapter and level match no branch. Each
		// branch overrides it before the hint image is added at the end.
		Gpoint p_img = Gpoint.make(240, 600);
		if(G.GAMECHP==1 && G.GAMELEVEL==1){				
				p_img = Gpoint.make(240, 550);
				// Level 1 mirrors cells (3,4), (4,4), (5,4) and (4,3). The copies at (4,4) and
				// (4,3) sway, and their board originals are the ones listed.
				Cube cube1 = Cube.getCube(3, 4);	Cube cube2 = Cube.getCube(4, 4);
				Cube cube3 = Cube.getCube(5, 4);	Cube cube4 = Cube.getCube(4, 3);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();

				// Each copy is a new Candy inside the overlay, at its cube's position with the
				// same color and type. Because it is added after the grey layers, it draws above
				// them.
				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy candy02 = Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy candy04 = Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				SwayAction.make(candy02); SwayAction.make(candy04);

				// The list gets candy2 and candy4 from the board, not the overlay copies candy02
				// and candy04. Readers of the list therefore get board pieces.
				guideCandyList.add(candy2);	guideCandyList.add(candy4);				
		}
		if(G.GAMECHP==1 && G.GAMELEVEL==2){				
				p_img = Gpoint.make(300, 500);
				Cube cube1 = Cube.getCube(2, 3);	Cube cube2 = Cube.getCube(3, 3);
				Cube cube3 = Cube.getCube(4, 3);	Cube cube4 = Cube.getCube(5, 3);
				Cube cube5 = Cube.getCube(3, 2);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();
				Candy candy5 = cube5.getCandy();

				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy candyt2 = Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				Candy candyt5 = Candy.make(dialogo, cube5.getPosition(), candy5.color, candy5.type, 1);

				SwayAction.make(candyt2); SwayAction.make(candyt5);

				guideCandyList.add(candy2); guideCandyList.add(candy5);				
		}
		if(G.GAMECHP==1 && G.GAMELEVEL==3){
				p_img = Gpoint.make(180,530);
				Cube cube1 = Cube.getCube(1, 3);	Cube cube2 = Cube.getCube(2, 3);
				Cube cube3 = Cube.getCube(3, 3);	Cube cube4 = Cube.getCube(3, 1);
				Cube cube5 = Cube.getCube(3, 2);	Cube cube6 = Cube.getCube(3, 4);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();
				Candy candy5 = cube5.getCandy();	Candy candy6 = cube6.getCandy();

				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy candySway3 = Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				Candy.make(dialogo, cube5.getPosition(), candy5.color, candy5.type, 1);
				Candy candySway6 = Candy.make(dialogo, cube6.getPosition(), candy6.color, candy6.type, 1);

				SwayAction.make(candySway3);	SwayAction.make(candySway6);

				guideCandyList.add(candy3);		guideCandyList.add(candy6);				
		}
		if(G.GAMECHP==1 && G.GAMELEVEL==4){				
				p_img = Gpoint.make(180,450);
				Cube cube1 = Cube.getCube(2, 1);	Cube cube2 = Cube.getCube(3, 1);
				Cube cube3 = Cube.getCube(4, 1);	Cube cube4 = Cube.getCube(5, 1);
				Cube cube5 = Cube.getCube(6, 1);	Cube cube6 = Cube.getCube(4, 2);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();
				Candy candy5 = cube5.getCandy();	Candy candy6 = cube6.getCandy();

				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy candySway3 = Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				Candy.make(dialogo, cube5.getPosition(), candy5.color, candy5.type, 1);
				Candy candySway6 = Candy.make(dialogo, cube6.getPosition(), candy6.color, candy6.type, 1);

				SwayAction.make(candySway3);	SwayAction.make(candySway6);

				guideCandyList.add(candy3);		guideCandyList.add(candy6);				
		}
		if(G.GAMECHP==1 && G.GAMELEVEL==5){
				p_img = Gpoint.make(290, 610);
				// Unlike the other branches, level 5 picks cubes by index 1 and 2 in
				// GameScreen.cubeArrayList rather than by grid coordinates, and both of its copies
				// sway.
				Cube cube1 = GameScreen.cubeArrayList.get(1);	Cube cube2 = GameScreen.cubeArrayList.get(2);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();

				Candy candy01 = Candy.make(dialogo,cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy candy02 = Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);

				SwayAction.make(candy01);	SwayAction.make(candy02);
				guideCandyList.add(candy1);	guideCandyList.add(candy2);
		}			
		if(G.GAMECHP==1 && G.GAMELEVEL==6){
				p_img = Gpoint.make(200,270);
				Cube cube1 = Cube.getCube(2, 5);	Cube cube2 = Cube.getCube(3, 5);
				Cube cube3 = Cube.getCube(4, 5);	Cube cube4 = Cube.getCube(3, 6);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();

				// Bricks are added before the candies, so scene2d's child order draws them beneath
				// the candy copies on the same four cells.
				Brick.make(dialogo, 2, 5);	Brick.make(dialogo, 3, 5);
				Brick.make(dialogo, 4, 5);	Brick.make(dialogo, 3, 6);

				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy candy02 = Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy candy04 = Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				SwayAction.make(candy02); SwayAction.make(candy04);

				guideCandyList.add(candy2); guideCandyList.add(candy4);				
		}
		// Level 7, levels above 8 and every other chapter fall through all branches. They get only
		// the grey layers and the hint at the default point.
		if(G.GAMECHP==1 && G.GAMELEVEL==8){
				p_img = Gpoint.make(180,350);
				Cube cube1 = Cube.getCube(6, 2);	Cube cube2 = Cube.getCube(6, 3);
				Cube cube3 = Cube.getCube(6, 4);	Cube cube4 = Cube.getCube(7, 3);

				Candy candy1 = cube1.getCandy();	Candy candy2 = cube2.getCandy();
				Candy candy3 = cube3.getCandy();	Candy candy4 = cube4.getCandy();

				Brick.make(dialogo, 6, 2);	Brick.make(dialogo, 6, 3);
				Brick.make(dialogo, 6, 4);	Brick.make(dialogo, 7, 3);

				Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
				Candy candy02 = Candy.make(dialogo, cube2.getPosition(), candy2.color, candy2.type, 1);
				Candy.make(dialogo, cube3.getPosition(), candy3.color, candy3.type, 1);
				Candy candy04 = Candy.make(dialogo, cube4.getPosition(), candy4.color, candy4.type, 1);
				SwayAction.make(candy02); SwayAction.make(candy04);

				guideCandyList.add(candy2); guideCandyList.add(candy4);				
		}		
		
		//ImgGuide
		GameImage.make(dialogo, AtlasCandy.atlas_game, res_img_guide, GSize.make(333, 289), p_img);
		
		
		return dialogo;
	}
	
	@Override
	public void act(float delta) {
		// super.act runs child actions such as the sway first. Every live guide reads the one
		// static flag, so clearing it removes all of them on their next act.
		super.act(delta);
		if (G.FLAG_GUIDE_HAVE == false) {
			try {
				remove();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
