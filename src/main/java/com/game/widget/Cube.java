/*
 * Each board cell is a scene2d Image sized G.Len by G.Len/G.MY_SCALE and centred on a given point.
 * The cell stores its row and column, a HAS_WHAT code for what occupies it, and flags for empty,
 * booming and portal ("Chuan") states. Static helpers look cells up in three ways: from the
 * G.array_cube grid, by scanning GameScreen.cubeArrayList, or by hit-testing a scene group at a
 * point. A family of has* predicates classifies a cell by its HAS_WHAT code and counts only
 * non-null visible cubes. setCrush sends a crush to whatever is found on the cell, topFall and
 * candyFall drive falling through FallUtils2, and act runs per-frame counters that end boom states
 * and cycle the fruit images.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Moveable;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.fall.FallUtils2;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

public class Cube extends Image
{
	/**
	 * Codes for beBorderedType; in this class the field is only ever set to BORDER_TYPE_NONE.
	 */
	public static final int BORDER_TYPE_NONE= -1;
	public static final int BORDER_TYPE_DOWN=  0;
	public static final int BORDER_TYPE_LEFT=  1;
	public static final int BORDER_TYPE_RIGHT= 2;
	public static final int BORDER_TYPE_UP=    3;
	
	/**
	 * Codes for chuanType; the portal predicates below test the HAS_CHUAN_* values of HAS_WHAT
	 * instead of these.
	 */
	public static final int ChuanNone=0;
	public static final int ChuanIn=1;
	public static final int ChuanOut=2;
	public static final int ChuanInOut=3;
	
	
	/**
	 * Orientation codes for getCubeLine: TYPE_SHU selects cubes by row, and any other value
	 * selects them by column.
	 */
	public static final int TYPE_SHU=2;
	public static final int TYPE_HENG=1;
	
	/**
	 * Occupancy codes for HAS_WHAT. Their order matters. hasBarrier takes the range above HASCANDY
	 * up to HASVIRUS (2 to 6). hasChuan and hasCandy_Extend take every value from HAS_CHUAN_IN (7)
	 * upward. A new code must be placed so that it falls in the right range.
	 */
	public static final int HASNOTHING = 0; 
	public static final int HASCANDY = 1; 
	public static final int HASSTONE = 2;
	public static final int HASICE =  3;
	public static final int HASLOCK = 4;
	public static final int HASMOVEABLE = 5;
    public static final int HASVIRUS = 6;
    public static final int HAS_CHUAN_IN = 7;
    public static final int HAS_CHUAN_OUT =8;
    public static final int HAS_CHUAN_INOUT =9;
    
    /**
     * Actor name set on every cube; getCube(Gpoint) uses it to tell a cube apart from other actors
     * returned by a hit test.
     */
    public static String name_cube="cube";
	
	public int col;
	public int row;
	
	public static final int TYPE_FLOWER_LEFT =-1;
	public static final int TYPE_FLOWER_MIDDLE = 0;
	public static final int TYPE_FLOWER_RIGHT = 1;
	
	/**
	 * Centre of the cell as passed to the constructor; getPosition returns this same object.
	 */
	Gpoint pos=Gpoint.make(0, 0);
	public   int index_this = -1;
	/**
	 * HASCANDY is only the field default; make() resets it to HASNOTHING.
	 */
	public   int HAS_WHAT=HASCANDY;
	
	public    boolean dead = false;
	public    boolean flag_accept = false;
	/**
	 * Set outside this class; act clears it five frames later and raises G.FLAG_FALL_CHECK_AGAIN.
	 */
	public    boolean isBooming = false;
	public    boolean isSpecialBooming = false;
	
	public    boolean isTickBombBooming = false;
	public    boolean isKingBooming = false;
	
	public    boolean isMakingSpecial = false;
	/**
	 * Read by isAvailableCube and isForChuan3 to decide whether a falling candy may land here;
	 * topFall sets it to false on each cell it fills.
	 */
	public    boolean isEmpty = false;
	public    boolean flag_Fill = false;
	
	public boolean beForFruit = false;
	
	/**
	 * Frame counters advanced in act. COUNT times both the tick-bomb boom (40 frames) and the king
	 * boom (20), COUNT2 times the special boom (25), and COUNT3 times the plain boom (5).
	 */
	public int COUNT = 0;
	public int COUNT2 = 0;
	public int COUNT3 = 0;
	
	public int SPECIAL_COUNT = 0;
	
	/**
	 * Indexed by code value, so HAS_WHAT_STRING[cube.HAS_WHAT] gives the constant's name; the
	 * order must stay in step with the codes 0 to 9.
	 */
	public static String[] HAS_WHAT_STRING = new String [] 
			{
		    "HASNOTHING","HASCANDY","HASSTONE",
	        "HASICE","HASLOCK","HASMOVEABLE","HASVIRUS","HAS_CHUAN_IN",
	        "HAS_CHUAN_OUT","HAS_CHUAN_INOUT"
	        
			};
	
	/**
	 * Index into GameScreen.cubeArrayList of the paired cube, or -1 for none; getLinkedCube reads
	 * it.
	 */
	public int linkedCubeIndex = -1;
	public int beBorderedType = BORDER_TYPE_NONE;
	public int chuanType = ChuanNone;
	public boolean beLocked = false;
	
	/**
	 * The height is divided by G.MY_SCALE, so the cell is square only when that factor is 1. The
	 * position is offset by half the size so the image's centre lands on p, and the origin is set
	 * to the centre so scaling happens about that point. For example, G.Len 80, MY_SCALE 1 and p
	 * (100,200) give a lower-left corner of (60,160).
	 */
	public Cube(Group gp_cube,TextureRegion tex,Gpoint p)
	{
		super(tex);
		GSize size = GSize.make(G.Len,G.Len/G.MY_SCALE);
		setSize(size.x, size.y);
		float w= size.x;
		float h= size.y;
		setPosition(p.x-w/2,p.y-h/2);
		setOrigin(w/2, h/2);
		// The cube adds itself to gp_cube here, so callers such as make() do not add it again.
		gp_cube.addActor(this);
		this.setName(name_cube);
		pos = p;
	}
	
	
	/**
	 * Same test as hasLock: a non-null, visible cube whose code is HASLOCK.
	 */
	public static boolean hasLockedCandy(Cube cube)
	{
		 boolean has = false;
		 if(cube!= null && cube.isVisible() && cube.HAS_WHAT==HASLOCK )
		 {
			 has = true;
		 }
		 return has;
	}
	
	public Gpoint getPosition()
	{
		return pos;
	}
	
	/**
	 * The four frames of the fruit marker made by setForFruit; while beForFruit is set, act shows
	 * one frame at a time.
	 */
	public Image ganggang1 = null;
	public Image ganggang2 = null;
	public Image ganggang3 = null;
	public Image ganggang4 = null;
	
	
	
	
	/**
	 * All four images are placed at one point, 0.56 of a cell height below the centre. Each is
	 * G.Len wide and 11 high and is centred there by the 0.5,0.5 anchor, and act then switches
	 * their visibility to animate them. Every call creates four new images in GameScreen.gp_cube
	 * and overwrites the stored references.
	 */
	public void setForFruit()
	{
		Gpoint pos  = Gpoint.make(getPosition().x ,getPosition().y-G.Len*0.56f/G.MY_SCALE);
 		Group g = this.getParent();
		ganggang1 = GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.ganggang, GSize.make(G.Len,11), pos, 0.5f,0.5f);
		ganggang2 = GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.ganggang2, GSize.make(G.Len,11), pos, 0.5f,0.5f);
		ganggang3 = GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.ganggang3, GSize.make(G.Len,11), pos, 0.5f,0.5f);
		ganggang4 = GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.ganggang4, GSize.make(G.Len,11), pos, 0.5f,0.5f);
	    beForFruit = true;
	}
	
	/**
	 * Puts two end caps at the cell's left and right edges, at the same height as the fruit bar.
	 * Anchors 1 and 0 place the left cap's right side and the right cap's left side on those
	 * edges. The images are not kept on the cube.
	 */
	public void  setFlower()
	{
		
		
		
		
		Gpoint posL  = Gpoint.make(getPosition().x - G.Len/2 ,getPosition().y-G.Len*0.56f/G.MY_SCALE);
		Gpoint posR  = Gpoint.make(getPosition().x + G.Len/2, getPosition().y-G.Len*0.56f/G.MY_SCALE);
		
		GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.gangleft, GSize.make(12,22), posL, 1f,0.5f);
		GameImage.make(GameScreen.gp_cube, AtlasCandy.atlas_game, PkRes.gangright, GSize.make(12,22), posR, 0f,0.5f);
	}
	
	
	/**
	 * Same test as isGoodCube and isVisible(Cube): the cube is non-null and visible.
	 */
	public static boolean isExisitAndVisible(Cube cube)
	{
		 boolean be = false;
		 if(cube!=null && cube.isVisible())
		 {
			 be = true;
		 }
		 return be;
	}
	
	public static boolean hasMoveable(Cube cube)
	{
		 boolean has = false;
		 if(cube!= null && cube.isVisible() && cube.HAS_WHAT==HASMOVEABLE )
		 {
			 has = true;
		 }
		 return has;
	}
	
	/**
	 * Builds a cube with the shared cube texture, lets the constructor add it to gp_cube, and
	 * marks it HASNOTHING instead of the field default.
	 */
	public static Cube make(Group gp_cube,Gpoint p,int row,int col)
	{
		TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, PkRes.cube);
		Cube cube = new Cube(gp_cube,tex,p);
		cube.HAS_WHAT = HASNOTHING;
		cube.row = row;
		cube.col = col;
		return cube;
	}
	
	/**
	 * The bounds check assumes a 9 by 9 grid. Out-of-range coordinates, such as col-1 at the edge,
	 * give null instead of throwing, and the neighbour walks in isForStraightFall and
	 * hasDownVisibleEmpty rely on that. The result may be a hidden cube.
	 */
	public static Cube getCube(int row,int col)
	{
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		Cube cube = null;
		int N=9;
		if(row>=0 && row<N && col>=0&& col<N)
		{
			cube = G.array_cube[row][col];
		}
		return cube;
	}
	
	
	/**
	 * Scans the whole list for visible cubes in the row and then reverses them, so the final order
	 * depends on the order of cubeArrayList. isBottom takes element 0 of this reversed list.
	 */
	public static   ArrayList<Cube> getCubeByRow(int row)
	{
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		   ArrayList<Cube> cubeRowList = new ArrayList<Cube>();
		   for(int i=0;i<cubeArrayList.size();i++)
			{
				 Cube cube = cubeArrayList.get(i);
				 if(cube.isVisible() && cube.row==row)
				 {
					 cubeRowList.add(cube);
				 }
			}
		   ListUtils.reverse(cubeRowList);
		return  cubeRowList;
	}
	
	
	public static boolean isGoodCube(Cube cube)
	{
		boolean be =false;
		if(cube!=null && cube.isVisible())
		{
			be = true;
		}
		return be;
	}
	
	
	
	/**
	 * Walks the row through the grid and skips null or hidden cells. top true gives columns 8 down
	 * to 0, and false gives 0 up to 8.
	 */
	public static   ArrayList<Cube> getCubeByRow(int row,boolean top)
	{
		int MAX = 9;
		   ArrayList<Cube> cubeRowList = new ArrayList<Cube>();
		   if(top)
		   {
			 
			   for(int i=MAX-1;i>=0;i--)
			   {
					 Cube cube = getCube(row,i);
					 if(isGoodCube(cube))
					 cubeRowList.add(cube);
			   }
			   return cubeRowList;
		   }
		   
		
		   for(int i=0;i<MAX;i++)
		   {
				 Cube cube = getCube(row,i);
				 if(isGoodCube(cube))
				 cubeRowList.add(cube);
		   }
		   
		   return cubeRowList;
	}
	
	
	public String getRowColString()
	{
		return "["+row+","+col+"]";
	}
	
	/**
	 * Linear search of cubeArrayList for the first visible cube with matching coordinates, or
	 * null; unlike getCube it never reads G.array_cube.
	 */
	public static Cube  getCubeVisible(int row,int col)
	{
		ArrayList<Cube> list = GameScreen.cubeArrayList;
		Cube cube = null;
		for(int i=0;i<list.size();i++)
		{
			  Cube cube_i = list.get(i);
			  int r = cube_i.row;
			  int c = cube_i.col;
			  if(cube_i.isVisible())
			  if(r == row && c==col)
			  {
				  cube = cube_i;
				  break;
			  }
		}
		return cube;
	}

	
	
	/**
	 * Steps from col+1 along increasing columns for up to ten cells. It stops at the first cell
	 * that holds a candy (HASCANDY, or HASNOTHING with a candy in the grid) or a barrier. The
	 * result is false only when a barrier comes first. Null, hidden and candy-free empty cells are
	 * passed over, so a run past column 8 with neither ends true.
	 */
	public   boolean isForStraightFall()
	{
			 boolean is = true;
			 int n = 10;
			 for(int i=1;i<=n;i++)
			 {
				 Cube  cube = getCube(row,col+i);
				 if(hasCandy_Weak(cube))
				 {
					  is = true;
					  break;
				 }
				
				 if(hasCandy_Weak2(cube))
				 {
					  is = true;
					  break;
				 }
				 
				 if(hasBarrier(cube))
				 {
					  is = false;
					  break;
				 }
			 
			 }
			 return is;
	}
	 
	
	  /**
	   * Finds the candy by hit-testing GameScreen.gp_candy at the cell centre with touchable-only
	   * set, and accepts only an actor named "candy". The result may therefore differ from
	   * getCandyFromArray, for example while a candy is moving.
	   */
	  public   Candy getCandy()
	  {
		   Candy candy = null;
		   Gpoint p = this.getPosition();
		   Group gp_candy = GameScreen.gp_candy;
		   Actor actor = gp_candy.hit(p.x, p.y, true);
		   if(actor!=null && actor.getName()!=null && actor.getName().equals("candy"))
		   {
			   candy = (Candy)actor;
		   }
		   return candy;
	  } 
	  
	  
	  /**
	   * Hit-tests GameScreen.gp_cube_real at p and accepts only an actor named name_cube. Any
	   * exception from the hit test is printed and the method returns null.
	   */
	  public static Cube getCube(Gpoint p)
	  {
		   Cube cube = null;
		   Group gp_cube_real = GameScreen.gp_cube_real;
		   try
		  {
			   Actor actor = gp_cube_real.hit(p.x, p.y, true);
			   if(actor!=null && actor.getName()!=null && actor.getName().equals(name_cube))
			   {
				   cube = (Cube)actor;
			   }
		  }catch (Exception e) 
		  {
		   e.printStackTrace();
		  }
		   return cube;
	  } 
	 
	/**
	 * Reads the candy grid directly, so row and col must be inside G.array_candy.
	 */
	public Candy getCandyFromArray()
	{
		return G.array_candy[row][col];
	}
	  
	  
	  
	  /**
	   * A cell can take a falling candy when it is marked empty and its grid slot is either free
	   * or holds a candy in MOVE_START. A null cube or a HAS_CHUAN_OUT cell always gives false.
	   * The barrier test guards only the free-slot case, and visibility is never checked.
	   */
	  public static boolean isAvailableCube(Cube cube_i)
	  {
		    boolean available = false;
		    
		    if(cube_i == null || cube_i.HAS_WHAT==HAS_CHUAN_OUT)
		    {
		    	return available;
		    }
		    
		    
		    if(cube_i.isEmpty && !hasBarrier(cube_i)  &&  cube_i.getCandyFromArray()==null)
		    {
		    	available = true;
		    }
		    
		    else if(cube_i.isEmpty && cube_i.getCandyFromArray()!=null && cube_i.getCandyFromArray().MOVESTATE==Candy.MOVE_START)
		    {
		    	available = true;
		    }
		    
		    else if(cube_i.isEmpty && (cube_i.HAS_WHAT==HAS_CHUAN_IN) && cube_i.getCandyFromArray()==null)
		    {
		    	available = true;
		    }
		    
		    else if(cube_i.isEmpty && (cube_i.HAS_WHAT==HAS_CHUAN_IN) && cube_i.getCandyFromArray()!=null && cube_i.getCandyFromArray().MOVESTATE==Candy.MOVE_START)
		    {
		    	available = true;
		    }
		    
		    
		    else
		    {
		    	available = false;
		    }
		   
		    
		    return available;
	  }
	  
	  
	  
	  
	  /**
	   * Requires both the HASCANDY code and a candy in G.array_candy.
	   */
	  public static boolean hasCandy(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASCANDY && cube.getCandyFromArray()!=null)
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	  
	  /**
	   * Also accepts the portal codes 7 to 9, since a portal cell can carry a candy.
	   */
	  public static boolean hasCandy_Extend(Cube cube)
	  {
		  boolean has = false;
		  
		  if(cube!=null && cube.isVisible() && (cube.HAS_WHAT==HASCANDY || cube.HAS_WHAT>=HAS_CHUAN_IN) && cube.getCandyFromArray()!=null)
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	  
	  
	  /**
	   * Checks the code only and does not look at the candy grid.
	   */
	  public static boolean hasCandy_Weak(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASCANDY)
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  /**
	   * Matches a cell coded HASNOTHING that nevertheless has a candy in the grid;
	   * isForStraightFall treats such a cell as holding a candy.
	   */
	  public static boolean hasCandy_Weak2(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && (cube.HAS_WHAT==HASNOTHING) && cube.getCandyFromArray()!=null)
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	 
	  
	  public static boolean hasNothing(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASNOTHING )
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	  
	  
	  
	  /**
	   * Codes 2 to 6 count as barriers: stone, ice, lock, moveable and virus. HASNOTHING, HASCANDY
	   * and the portal codes do not.
	   */
	  public static boolean hasBarrier(Cube cube)
	  {
		  boolean has = false;
		  if(cube!= null && cube.isVisible() && cube.HAS_WHAT>HASCANDY && cube.HAS_WHAT<=HASVIRUS)
		  {
			  has = true;
	      }  
		  
		  return has;
	  }
	  
	  
	  
	  public static boolean hasStone(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASSTONE )
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  public static boolean hasIce(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASICE )
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	  public static boolean hasLock(Cube cube)
	  {
		  boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASLOCK )
		  {
			  has = true;
		  }
		  return has;
	  }
	  
	  
	  /**
	   * Gives the same count as getVisibleCubes().size() without building the list.
	   */
	  public static    int      getVisibleSum()
	  {
		    int sum=0;
		    for(int i=0;i<GameScreen.cubeArrayList.size();i++)
		    {
		    	Cube cube =GameScreen.cubeArrayList.get(i);
		    	if(cube.isVisible())
		    	{
		    		sum++;
		    	}
		      }
		    return sum;
	  }
	  
	  
	  public static    ArrayList<Cube>      getVisibleCubes()
	  {
		      ArrayList<Cube> VisibleCubes = new   ArrayList<Cube>();
		    
		    for(int i=0;i<GameScreen.cubeArrayList.size();i++)
		    {
		    	Cube cube =GameScreen.cubeArrayList.get(i);
		    	if(cube.isVisible())
		    	{
		    		VisibleCubes.add(cube);
		    	}
		    }
		    return VisibleCubes;
	  }
	  
	  
	  /**
	   * Walks from col-1 toward column 0 for up to nine steps. It stops with false at the first
	   * barrier or HASCANDY cell and returns true at the first visible HASNOTHING cell. Null cells
	   * beyond the edge and visible portal cells match nothing, so the walk carries on past them.
	   * The argument must not be null.
	   */
	  public static boolean hasDownVisibleEmpty(Cube cube)
	  {
		  boolean has = false;
		  
		  int row = cube.row;
		  int col = cube.col;
		  
		  int MAX = 10;
		    
		  
		  
		  for(int i=1;i<MAX;i++)
		  {
			   Cube cube_i = getCube(row,col-i);
			   if(hasBarrier(cube_i ))
			   {
			    break;
			   }
			    
			   if(hasCandy(cube_i))
			   {
			    break;  
			   }
			    
			   if(cube_i!=null && !cube_i.isVisible())  
			   {
			     continue;
			    }
			    
			   if(hasNothing(cube_i))
			   {
			    has = true;
			    break;
			   }
		  }
		    
		  return has;
	  }
	  
	  
	  
	  /**
	   * TYPE_SHU collects the cubes in row rc, and any other type collects column rc, in
	   * cubeArrayList order. The inner visibility tests always pass because getVisibleCubes has
	   * already filtered.
	   */
	  public static     ArrayList<Cube>     getCubeLine(int TYPE,int rc)
	  {
		    ArrayList<Cube> cubeList =new ArrayList<Cube>();
		    
		     ArrayList<Cube>        tmp = getVisibleCubes();
		    
		    for(int i=0;i<tmp.size();i++)
		    {
		    	Cube cube = tmp.get(i);
		    	 if(TYPE==TYPE_SHU)
		    	 {
		    		 if(cube.isVisible())
		    		 if(cube.row ==rc)
		    		 {
		    			 cubeList.add(cube);
		    		 }
		    	 }
		    	 else
		    	 {
		    		 if(cube.isVisible())
		    		 if(cube.col ==rc )
		    		 {
		    			 cubeList.add(cube);
		    		 }
		    	 }
		    }
		    
		    
		    
		    return cubeList;
	  }
	  
	  
	  /**
	   * Gives the lower-left corner of cell [0][0] by subtracting half the width and half the
	   * scaled height. For example, centre (60,100) with G.Len 80 and MY_SCALE 1 gives (20,60).
	   * G.array_cube[0][0] must be set.
	   */
	  public static   Gpoint        getPZero()
	  {
		   Cube   cube = G.array_cube[0][0];
		   Gpoint pos  = cube.getPosition();
		   float   X = pos.x  - G.Len*0.5f;
		   float   Y = pos.y  - G.Len*0.5f/G.MY_SCALE;
		   return   Gpoint.make(X, Y);
	  }
	  
	  
	  
	  /**
	   * Each call adds a new label at the cell centre in gp_ani; nothing here removes it.
	   */
	  public void setText()
	  {
		  GameLabelNew.make(GameScreen.gp_ani, this.getPosition(), "arial.ttf", "FF", 18, Color.GREEN, 1f);
	  }
	  
	  public void setText(String fnt,String msg,Color color,int size)
	  {
		  GameLabelNew.make(GameScreen.gp_ani, this.getPosition(), fnt, msg, size, color, 1f);
	  }
	  
	  
	  
	  public static boolean isVisible(Cube cube)
	  {
	    	  boolean isVisible = false;
	    	  if(cube!=null)
	    	  if(cube.isVisible())
	    	  {
	    		  isVisible = true;
	    	  }
	    	  return isVisible;
	  }
	  
	  /**
	   * Collects the first cube of each non-empty row list for rows 0 to 8 and reports whether
	   * this cube is among them. Each call rebuilds nine lists, and each list scans all of
	   * cubeArrayList.
	   */
	  public  boolean  isBottom()
	  {
		   boolean is = false;
		   
		   ArrayList<Cube> cubes = new ArrayList<Cube>();
		   int N=9;
		   for(int i=0;i<N;i++)
		   {
			    ArrayList<Cube> tmpList = getCubeByRow(i);
			    if( tmpList.size()>0)
			    {
					 Cube  cube = tmpList.get(0);
					 cubes.add(cube);
			    }
		   }
		    
		    if(cubes.contains(this))
			{
			   is = true;
			}
		    return is;
	  }
	  
	  
	  public static boolean hasVirus(Cube cube)
	  {
		    boolean has = false;
		  if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HASVIRUS)
		  {
			  has = true;
		  }  
		  return has;
	  }
	  
	  /**
	   * Stops at the first visible virus; it returns false when there are no cubes.
	   */
	  public  static   boolean hasAnyVirus()
	  {
		  boolean has = false;
		  ArrayList<Cube>  list = getVisibleCubes();
		  for(int i=0;i<list.size();i++)
		  {
			   Cube  cube = list.get(i);
			   if(hasVirus(cube))
			   {
				   has = true;
				   break;
			   }
		  }
		  
		  return has;
	  }
	   
	  public  static   boolean hasAnyMoveable()
	  {
		  boolean has = false;
		  ArrayList<Cube>  list = getVisibleCubes();
		  for(int i=0;i<list.size();i++)
		  {
			   Cube  cube = list.get(i);
			   if(hasMoveable(cube))
			   {
				   has = true;
				   break;
			   }
		  }
		  
		  return has;
	  }
	    
     /**
      * True for a visible HAS_CHUAN_OUT or HAS_CHUAN_INOUT cell that is marked empty and whose
      * grid slot is free or holds a MOVE_START candy. This is the same landing rule as
      * isAvailableCube, applied to exit cells.
      */
     public  static  boolean isForChuan3(Cube cube) 
     {
    	       boolean be = false;
    	       if(!isGoodCube(cube))
    	       {
    	    	   be = false;
    	       }
    	       else
    	       {
    	    	   
        	       if((cube.HAS_WHAT==HAS_CHUAN_OUT || cube.HAS_WHAT==HAS_CHUAN_INOUT)
        	    		   && cube.isEmpty && cube.getCandyFromArray()==null)
        	       {
        	    	   be = true; 
        	       }
        	       else if((cube.HAS_WHAT==HAS_CHUAN_OUT || cube.HAS_WHAT==HAS_CHUAN_INOUT)
        	    		   && cube.isEmpty && cube.getCandyFromArray()!=null &&
        	    		   cube.getCandyFromArray().MOVESTATE==Candy.MOVE_START)
        	       {
        	    	   be = true; 
        	       }
        	       else
        	       {
        	    	   be = false;
        	       } 
    	       }
    	       
    	       
    	       
		        
		        return be;
      }
	 

	
	 /**
	  * Only -1 is treated as no link; any other value is used directly as a list index.
	  */
	 public Cube getLinkedCube()
	 {
		 Cube linkedCube = null;
		 int index = this.linkedCubeIndex;
		 if(index!=-1)
		 {
			 linkedCube = GameScreen.cubeArrayList.get(index);
		 }
		 
		 return linkedCube;
	 }
	 
	 
	 /**
	  * True for any of the portal codes 7, 8 and 9.
	  */
	 public static  boolean hasChuan(Cube cube)
	 {
		 boolean has = false;
		 if(cube!=null && cube.isVisible() && cube.HAS_WHAT>=HAS_CHUAN_IN)
		 {
			 has = true;
		 }
		 return has;
	 }
	 
	 public static  boolean hasChuanOut(Cube cube)
	 {
		 boolean has = false;
		 if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HAS_CHUAN_OUT)
		 {
			 has = true;
		 }
		 return has;
	 }
	 
	 
	 
	 public static  boolean hasChuanIn(Cube cube)
	 {
		 boolean has = false;
		 if(cube!=null && cube.isVisible() && cube.HAS_WHAT==HAS_CHUAN_IN)
		 {
			 has = true;
		 }
		 return has;
	 }
	 
	 
	
	 
	 /**
	  * Crushes at most one thing per call, tried in this order. First, a candy that passes
	  * hasCandy_Extend, is not already crushed and is not moving. Otherwise, the barrier matching
	  * HAS_WHAT, looked up by the cell's position. Otherwise, a Brick at the centre. A candy whose
	  * type is above Candy.TYPE_WEN_XIANG takes the first branch and is left uncrushed. Setting
	  * Be_HasCrush makes a second call in the same pass do nothing to that candy.
	  */
	 public void setCrush()
	 {
		  Candy  candy =  this.getCandyFromArray();
		   if(hasCandy_Extend(this) && !candy.Be_HasCrush &&candy.MOVESTATE!=Candy.MOVE_START)
		   {
			   if(candy.type<=Candy.TYPE_WEN_XIANG)
		    	 {
				   candy.doCrush();
				   candy.Be_HasCrush = true;
		    	 }
		   }
		   else if(hasIce(this))
		   {
		    	 // Ice is found by position; Ice1 wins over Ice_mid, and Ice2 is crushed when
		    	 // neither of those is found.
		    	 Ice1  ice1 =Ice1.getIce1(getPosition());
		    	 Ice_mid  ice_mid =Ice_mid.getIceMid(getPosition());
		    	 Ice2  ice2 =Ice2.getIce2(getPosition());
		    	 
		    	 if(ice1!=null)
		    	 {
		    		 ice1.doCrush();
		    	 }
		    	 else   if(ice_mid!=null)
		    	 {
		    		 ice_mid.doCrush();
		    	 }
		    	 else
		    	 {
		    		 ice2.doCrush();
		    	 }
		   }
		   else if(hasLock(this))
		   {
			    Lock  lock = Lock.getLock(getPosition());
			    if(lock!=null)
			    {
			    	lock.doCrush();
			    }
		   }
		   else if(hasStone(this))
		   {
			    // Stone1 is crushed in preference to Stone2.
			    Stone1  stone1 = Stone1.getStone1(getPosition());
			    Stone2  stone2 = Stone2.getStone2(getPosition());
			    if(stone1!=null)
			    {
			    	stone1.doCrush();
			    }
			    else  if(stone2!=null)
			    {
			    	stone2.doCrush();
			    }
		   }
		   else if(hasMoveable(this))
		   {
			     Moveable moveable  = Moveable.get(this.getPosition());
			     // A hit that arrives while the moveable is already crushing or jumping is
			     // ignored.
			     if(moveable!=null && !moveable.isCrushing && !moveable.isJumping)
			     {
			    	 moveable.doCrush();
			     }
		   }
		   else if(hasVirus(this))
		   {
			     Virus  virus = Virus.get(this.getPosition());
			     if(virus!=null)
			     {
			    	 virus.doCrush(); 
			     }
		   }
		   else 
		   {
			    Brick brick = Brick.getBrick(this.getPosition());
			    if(brick!=null)
			    {
			    	brick.doCrush();
			    }
		   }

	 }
	 

/**
 * Acts only while G.FLAG_CRUSH_CHECK_EN is 1, for a cell in G.topCubeList that can take a candy.
 * FallUtils2 returns the empty cells below this one, and after reversal addQueue makes that many
 * new candies for this row. Candy j is then moved by the offset from its current position to cell
 * j's centre.
 */
public void  topFall()
{
		 if(G.FLAG_CRUSH_CHECK_EN==1) 
		 {
		  if(G.topCubeList.contains(this))
		  {
			
		  if(Cube.isAvailableCube(this))
		  {
		  ArrayList<Cube>     fallCubeList = FallUtils2.getDownNothingCubeList(this);
		  ListUtils.reverse(fallCubeList);
		  
		  ArrayList<Candy>    fallCandyList = FallUtils2.addQueue(fallCubeList.size(),row);
		  
		  for(int j=0;j<fallCandyList.size();j++)
		 { 
		  Candy fallCandy = fallCandyList.get(j);
		  Cube  cubeEnd = fallCubeList.get(j);
		  // The destination is marked not empty at once, so later availability checks in the same
		  // pass skip it.
		  cubeEnd.isEmpty = false;
		  Gpoint pMove = Gpoint.sub(cubeEnd.getPosition(), fallCandy.getPosition());
		  FallUtils2.moveByForTop(fallCandy, pMove);
		 }
		  }
		  }
		 }
}

	 
	 
	 

/**
 * Checks the code only: HAS_CHUAN_OUT or HAS_CHUAN_INOUT, with no visibility test.
 */
public static   boolean    isForChuanOut(Cube cube)
{
	     boolean be = false;
	     
	     if(cube == null)
	     {
	    	  be = false;
	     }
	     else   
	     {
	    	  if(cube.HAS_WHAT==HAS_CHUAN_OUT)
	    	  {
	    		  be = true;
	    	  }
	    	  
	    	  if(cube.HAS_WHAT==HAS_CHUAN_INOUT)
	    	  {
	    		  be = true;
	    	  }
	     }
	     return be;
}
	 
	
	 
/**
 * Acts only when falling is enabled, crush checking is on, and the cell holds a candy. That candy
 * is found by hit test, and it must not be moving or already crushed. A diagonal fall is tried
 * only when FallUtils2.One_StrFall returns false, and the diagonal's result is not used.
 */
public   void    candyFall()
{
	 if(FallUtils2.fallEnable()&&G.FLAG_CRUSH_CHECK_EN==1 && hasCandy(this))
			  {
				    Candy    candy = this.getCandy();
				    if(candy.MOVESTATE!= Candy.MOVE_START && !candy.Be_HasCrush)
				    if(!FallUtils2.One_StrFall(candy))
				    if(FallUtils2.One_diagFall(candy))
				    {
				    }
			  }
}


	  /**
	   * Adds a marker image at the cell centre in gp_ani_test that pulses forever between scale
	   * 1.1 and 0.9 in 0.2-second steps, 0.4 seconds per cycle. Only s1 and s2 are attached.
	   * clearAllTestFrames removes these markers.
	   */
	  public  void  setTestFrame()
	  {
		  System.out.println("aaaaaaaaa");
		  GSize size_sel = GSize.make(G.Len, G.Len);
			Gpoint pos = this.getPosition();
			
			Image img = GameImage.make(GameScreen.gp_ani_test, AtlasCandy.atlas_game, PkRes.sframe, size_sel, pos);
			img.setName("AAA");
			
			
			
			float a = 1.1f;
			float b = 0.9f;
		    ScaleToAction  s1  =     Actions.scaleTo(a, a,0.2f);
		    ScaleToAction  s2  =     Actions.scaleTo(b, b, 0.2f);
		    ScaleToAction  s3  =     Actions.scaleTo(a, a,0.2f);
		    ScaleToAction  s4  =     Actions.scaleTo(b, b, 0.2f);
		    ScaleToAction  s5  =     Actions.scaleTo(a, a,0.2f);
		    ScaleToAction  s6  =     Actions.scaleTo(b, b, 0.2f);
		
		    

		    Actions.run(new Runnable() 
			{	
				@Override
				public void run() 
				{

				}
			});
			
			
		    img.addAction(Actions.forever(Actions.sequence( s1, s2 )));
	  }
	  
	  public static  void  clearAllTestFrames()
	  {
		  Group   gp_ani_test = GameScreen.gp_ani_test;
		  // Removes every child of gp_ani_test, including frames made by setTestFrame.
		  gp_ani_test.clearChildren();
	  }
	  
	  
	  int actCount=0;
	  int fruitFrameCount = 0;
	  int index = 1;
	  
	  @Override
	  public void act(float delta)
	  {
		  // Runs the attached scene2d actions before the frame counters below.
		  super.act(delta);  
		  
		  if(this.beForFruit)
		  {
			  fruitFrameCount++;
			  // every 10 frames show the next of the four ganggang frames
			  if(ganggang1!=null && ganggang2!=null && ganggang3!=null && ganggang4!=null)
			  {
				  if(fruitFrameCount%10==0)
				  {
					  // index starts at 1, so the first switch at fruitFrameCount=10 shows ganggang2, and
					  // ganggang1 returns at fruitFrameCount=40, giving a 40-frame cycle with 10 frames per
					  // image.
					  index++;
					  if(index>4)
					  {
						  index =1;
					  }
				  
					  if(index==1)
					  {
						  ganggang1.setVisible(true);
						  ganggang2.setVisible(false);
						  ganggang3.setVisible(false);
						  ganggang4.setVisible(false);
					  }
					  else if(index==2)
					  {
						  ganggang1.setVisible(false);
						  ganggang2.setVisible(true);
						  ganggang3.setVisible(false);
						  ganggang4.setVisible(false); 
					  }
					  else if(index==3)
					  {
						  ganggang1.setVisible(false);
						  ganggang2.setVisible(false);
						  ganggang3.setVisible(true);
						  ganggang4.setVisible(false); 
					  }
					  else if(index==4)
					  {
						  ganggang1.setVisible(false);
						  ganggang2.setVisible(false);
						  ganggang3.setVisible(false);
						  ganggang4.setVisible(true); 
					  }
				  }
			  }
		  }
		  
		  // A plain boom lasts five frames, after which G.FLAG_FALL_CHECK_AGAIN asks for another
		  // fall check.
		  if(this.isBooming)
		  {
			  
			  COUNT3++;
			  if(this.COUNT3==5)
			  {
				  isBooming = false;
				  this.COUNT3=0;
				  if(!G.FLAG_FALL_CHECK_AGAIN)
				  {
					  G.FLAG_FALL_CHECK_AGAIN = true;
				  }
			  }
		  }
		  
		  
		  
		  // COUNT is shared with the king boom. If both flags are set, it rises by two per frame:
		  // the tick check sees odd values and the king check sees even ones. The king boom ends
		  // on frame 10 when COUNT reaches 20 and resets it to 0, and the tick boom then counts
		  // alone to 40.
		  if(this.isTickBombBooming)
		  {
			  this.COUNT++;
			  if(this.COUNT==40)
			  {
				  isTickBombBooming = false;
				  this.COUNT=0;
			  }
		  }
		  
		  if(this.isKingBooming)
		  {
			  this.COUNT++;
			  if(this.COUNT==20)
			  {
				  isKingBooming = false;
				  this.COUNT=0;
				  
				  if(!G.FLAG_FALL_CHECK_AGAIN)
				  {
					  G.FLAG_FALL_CHECK_AGAIN = true;
				  }
			  }
		  }
		  
		  // The special boom lasts 25 frames and does not request a fall check.
		  if(this.isSpecialBooming)
		  {
			  this.COUNT2++;
			  if(this.COUNT2==25)
			  {
				  isSpecialBooming = false;
				  this.COUNT2=0;
			  }
		  }
		  
		  
		  
		   
	 
		   
		   
		   // Counts every frame this cube has acted.
		   actCount++;
		   
		   
	  }
	  
}
