/*
 * Builds fixed screen layouts as point lists: makePagePoints returns the 16 slots of a 4 by 4 grid
 * for the level selection page, and makeCubePoints returns 81 maps for a 9 by 9 board, each
 * pairing a position with its column and row. Both methods are static and keep no state. They read
 * their sizes and offsets from G, and each call builds a new list.
 */
package com.game.utils;

import com.game.g.G;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GamePoints {

	//生成关卡选择页面需要的每个点
	public static ArrayList<Gpoint> makePagePoints(){
		// A scales both gaps. On a small phone the gaps shrink to 80 percent, while the first row
		// height H1 and the centre x of 240 stay fixed.
		float A = 1f;
		if(G.BeSmallPhone) A = 0.8f;
		ArrayList<Gpoint> pointList = new ArrayList<Gpoint>();
		float width = 480;
		float LEN_h = 130*A;
		float LEN_w = 110*A;
		float H1     = 590;               //第一行的定点所在的高度
		// Row centres step down from H1 by LEN_h. Each row gets points at -1.5, -0.5, +0.5 and
		// +1.5 LEN_w from its centre, so the list runs row by row from the top and left to right
		// within a row. With A = 1 the x values are 75, 185, 295, 405 and the y values 590, 460,
		// 330, 200. With A = 0.8 they are 108, 196, 284, 372 and 590, 486, 382, 278.
		Gpoint p_mid0 = Gpoint.make(width/2f, H1);
		Gpoint p_mid1 = Gpoint.make(width/2f, H1-LEN_h);
		Gpoint p_mid2 = Gpoint.make(width/2f, H1-2*LEN_h);
		Gpoint p_mid3 = Gpoint.make(width/2f, H1-3*LEN_h);
		//第一行
		Gpoint p0 = Gpoint.add(p_mid0, Gpoint.make(-LEN_w*1.5f,0));
		Gpoint p1 = Gpoint.add(p_mid0, Gpoint.make(-LEN_w*0.5f,0));
		Gpoint p2 = Gpoint.add(p_mid0, Gpoint.make(0.5f*LEN_w,0));
		Gpoint p3 = Gpoint.add(p_mid0, Gpoint.make(1.5f*LEN_w,0));
		pointList.add(p0);
		pointList.add(p1);
		pointList.add(p2);
		pointList.add(p3);
		//第二行
		p0 = Gpoint.add(p_mid1, Gpoint.make(-LEN_w*1.5f,0));
		p1 = Gpoint.add(p_mid1, Gpoint.make(-LEN_w*0.5f,0));
	    p2 = Gpoint.add(p_mid1, Gpoint.make(0.5f*LEN_w,0));
		p3 = Gpoint.add(p_mid1, Gpoint.make(1.5f*LEN_w,0));
		pointList.add(p0);
		pointList.add(p1);
		pointList.add(p2);
		pointList.add(p3);
		//第三行
		p0 = Gpoint.add(p_mid2, Gpoint.make(-LEN_w*1.5f,0));
		p1 = Gpoint.add(p_mid2, Gpoint.make(-LEN_w*0.5f,0));
	    p2 = Gpoint.add(p_mid2, Gpoint.make(0.5f*LEN_w,0));
		p3 = Gpoint.add(p_mid2, Gpoint.make(1.5f*LEN_w,0));
		pointList.add(p0);
		pointList.add(p1);
		pointList.add(p2);
		pointList.add(p3);
		//第四行
		p0 = Gpoint.add(p_mid3, Gpoint.make(-LEN_w*1.5f,0));
		p1 = Gpoint.add(p_mid3, Gpoint.make(-LEN_w*0.5f,0));
        p2 = Gpoint.add(p_mid3, Gpoint.make(0.5f*LEN_w,0));
		p3 = Gpoint.add(p_mid3, Gpoint.make(1.5f*LEN_w,0));
		pointList.add(p0);
		pointList.add(p1);
		pointList.add(p2);
		pointList.add(p3);
		
		return pointList;
	}
	
	
	/**
	 * 生成方块的坐标list
	 * @param big 未使用
	 **/
	public static ArrayList<HashMap<String,Object>> makeCubePoints(boolean big){
		
		ArrayList<Gpoint> __list = new ArrayList<Gpoint>();
		ArrayList<HashMap<String,Object>> rcList = new ArrayList<HashMap<String,Object>>();
		// 确定每行最中间的点PX_mid
		float DY = 0;
		if(G.BeSmallPhone) DY = 20;
		
		// This is the board centre, raised 20 on a small phone and then shifted by G.p_delta;
		// every cell position below is an offset from it.
		Gpoint p_mid =    Gpoint.make(240, 350+DY);
		p_mid = Gpoint.add(p_mid, G.p_delta);
		System.out.println("G.MY_SCALE:"+G.MY_SCALE);
		//8行对应的中心坐标
		Gpoint p_mid0 = Gpoint.add(p_mid, Gpoint.make(0,4f*G.Len/G.MY_SCALE));
		Gpoint p_mid1 = Gpoint.add(p_mid, Gpoint.make(0,3f*G.Len/G.MY_SCALE));
		Gpoint p_mid2 = Gpoint.add(p_mid, Gpoint.make(0,2f*G.Len/G.MY_SCALE));
		Gpoint p_mid3 = Gpoint.add(p_mid, Gpoint.make(0,1f*G.Len/G.MY_SCALE));
		Gpoint p_mid4 = Gpoint.add(p_mid, Gpoint.make(0,-1f*G.Len/G.MY_SCALE));
		Gpoint p_mid5 = Gpoint.add(p_mid, Gpoint.make(0,-2f*G.Len/G.MY_SCALE));
		Gpoint p_mid6 = Gpoint.add(p_mid, Gpoint.make(0,-3f*G.Len/G.MY_SCALE));
        Gpoint p_mid7 = Gpoint.add(p_mid, Gpoint.make(0,-4f*G.Len/G.MY_SCALE));
		ArrayList<Gpoint> baseList = new ArrayList<Gpoint>();
		baseList.add(p_mid7);
		baseList.add(p_mid6);
		baseList.add(p_mid5);
		baseList.add(p_mid4);
		baseList.add(p_mid);
		baseList.add(p_mid3);
		baseList.add(p_mid2);
		baseList.add(p_mid1);
		baseList.add(p_mid0);
		// baseList is filled from the lowest row centre to the highest. After the reverse, index 0
		// is the row with the largest y and index 8 the row with the smallest.
		Collections.reverse(baseList);
		
		int N = baseList.size();
		for(int i=0;i<baseList.size();i++){
			Gpoint p_base = baseList.get(i);
			Gpoint p0 = Gpoint.add(p_base, Gpoint.make(-4*G.Len, 0));
			Gpoint p1 = Gpoint.add(p_base, Gpoint.make(-3*G.Len, 0));
			Gpoint p2 = Gpoint.add(p_base, Gpoint.make(-2*G.Len, 0));
			Gpoint p3 = Gpoint.add(p_base, Gpoint.make(-1*G.Len, 0));
			Gpoint p4 = Gpoint.add(p_base, Gpoint.make(1*G.Len, 0));
			Gpoint p5 = Gpoint.add(p_base, Gpoint.make(2*G.Len, 0));
			Gpoint p6 = Gpoint.add(p_base, Gpoint.make(3*G.Len, 0));
			Gpoint p7 = Gpoint.add(p_base, Gpoint.make(4*G.Len, 0));
		
			HashMap<String , Object> a0 = new HashMap<String, Object>();
			a0.put("xy", p0);
			// rc holds (column, row) with row = N-1-i, so the top row gets row 8 and the bottom
			// row gets row 0. For example, i = 0 gives rc (0, 8) at x = centre - 4*G.Len. Columns
			// run 0 to 8 from left to right, and column 4 is the row centre itself, giving 81 maps
			// keyed xy and rc.
			Gpoint rc = Gpoint.make(0, N-1-i);
			a0.put("rc", rc);
			rcList.add(a0);
			
			HashMap<String , Object> a1 = new HashMap<String, Object>();
			a1.put("xy", p1);
			rc = Gpoint.make(1, N-1-i);
			a1.put("rc", rc);
			rcList.add(a1);
			
			HashMap<String , Object> a2 = new HashMap<String, Object>();
			a2.put("xy", p2);
			rc = Gpoint.make(2, N-1-i);
			a2.put("rc", rc);
			rcList.add(a2);
			
			HashMap<String , Object> a3 = new HashMap<String, Object>();
			a3.put("xy", p3);
			rc = Gpoint.make(3, N-1-i);
			a3.put("rc", rc);
			rcList.add(a3);
			
			HashMap<String , Object> a4 = new HashMap<String, Object>();
			a4.put("xy", p_base);
			rc = Gpoint.make(4, N-1-i);
			a4.put("rc", rc);
			rcList.add(a4);
			
			HashMap<String , Object> a5 = new HashMap<String, Object>();
			a5.put("xy", p4);
			rc = Gpoint.make(5, N-1-i);
			a5.put("rc", rc);
			rcList.add(a5);
			
			HashMap<String , Object> a6 = new HashMap<String, Object>();
			a6.put("xy", p5);
			rc = Gpoint.make(6, N-1-i);
			a6.put("rc", rc);
			rcList.add(a6);
			
			HashMap<String , Object> a7 = new HashMap<String, Object>();
			a7.put("xy", p6);
			rc = Gpoint.make(7, N-1-i);
			a7.put("rc", rc);
			rcList.add(a7);
			
			HashMap<String , Object> a8 = new HashMap<String, Object>();
			a8.put("xy", p7);
			rc = Gpoint.make(8, N-1-i);
			a8.put("rc", rc);
			rcList.add(a8);
		}
		return rcList;
	}

}
