/*
 * Reads integer lists for a level from an internal asset file, where CRLF-separated line n belongs
 * to level n and everything up to the first ? is skipped. writePreStr appends text to a file given
 * by absolute path. Each reader reads the whole file again on every call and keeps no state.
 */
package com.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

/*****
 * 从asserts文件夹下读取关卡信息
 */
public class ReadDataFromAsserts {

	
	/******
	 * 将字符串追加写到指定文件
	 * **/
	public static void writePreStr(String str,String filename,int gamelevel){
		FileHandle file;
		// The true flag makes writeString append rather than overwrite; gamelevel is not used.
		file = Gdx.files.absolute(filename);
    	file.writeString(str, true);
	}
	
	/******
	 *  读取--制定关卡的crush--list
	 */
	public static ArrayList<Integer> getChpData(String filename,int gamelevel){
		ArrayList<Integer> list = new ArrayList<Integer>();
    	
    	FileHandle file;
    	file = Gdx.files.internal(filename);
    	String res = file.readString();
    	String [] allArray = res.split("\r\n");
    	// Level 1 is the first line, so gamelevel outside 1 to the line count makes the array
    	// access throw. A line without ? gives indexOf -1, and substring(0) then keeps the whole
    	// line.
    	String lineString = allArray[gamelevel-1];
    	int index_preStr = lineString.indexOf("?");
    	lineString = lineString.substring(index_preStr+1);
    	System.out.println("lineString is:"+lineString);
    	// A lone # yields an empty list. Otherwise 4?1,2,5 yields [1, 2, 5]; whitespace is not
    	// stripped here, so a space beside a number makes parseInt throw.
    	if(!lineString.equals("#")){
    		System.err.println("This is :\n"+lineString);
    		String[] array = lineString.split(",");
			for(int i=0;i<array.length;i++){
				int number = Integer.parseInt(array[i]);
				list.add(number);
			}
    	}
    	if(list.size()==0) System.out.println("this is a null line");
    	return list;
	}
	
	/*****
	 *  获取指定关卡中第type段的数据
	 */
	public static ArrayList<Integer> getBorderData(String filename,int gamelevel,int type){
		ArrayList<Integer> list = new ArrayList<Integer>();
		FileHandle file;
		file = Gdx.files.internal(filename);
		String res = file.readString();
		String [] allArray = res.split("\r\n");
		String lineString = allArray[gamelevel-1];
    	int index_preStr = lineString.indexOf("?");
    	lineString = lineString.substring(index_preStr+1);
    	System.out.println("lineString"+lineString);
    	// type is a 0-based index into the #-separated segments. The first and last characters are
    	// dropped and all whitespace removed, so [3, 7] becomes 3,7 and yields [3, 7]. A segment
    	// shorter than two characters makes substring throw.
    	String [] array = lineString.split("#");
    	String  under_type = array[type];
    	System.out.println("res:"+under_type);
    	under_type = under_type.substring(0,under_type.length()-1);
    	under_type = under_type.substring(1,under_type.length()).replaceAll("\\s*", "");
    	System.out.println("This type data is :"+under_type);
    	if(!under_type.equals("")){
	    	String [] int_list = under_type.split(",");
	    	for(int i=0;i<int_list.length;i++){
	    		int number = Integer.parseInt(int_list[i]);
	    		list.add(number);
			}
	    	return list;
    	}else {
    		System.out.println("this is a null line");
    		return list;
    	}
	}
	
	/*****
	 *  获取指定关卡中第type段的设置数据
	 */
	public static ArrayList<Integer> getLevelSettingData(String filename,int gamelevel,int type){
		ArrayList<Integer> list = new ArrayList<Integer>();
		FileHandle file;
		file = Gdx.files.internal(filename);
		String res = file.readString();
		String [] allArray = res.split("\r\n");
		String lineString = allArray[gamelevel-1];
    	int index_preStr = lineString.indexOf("?");
    	lineString = lineString.substring(index_preStr+1);
    	// Parsing is the same as in getBorderData, with a 0-based type and no debug output.
    	String [] array =lineString.split("#");
    	String  under_type = array[type];
    	under_type = under_type.substring(0,under_type.length()-1);
    	under_type = under_type.substring(1,under_type.length()).replaceAll("\\s*", "");
    	if(!under_type.equals("")){
    		String [] int_list = under_type.split(",");
    		for(int i=0;i<int_list.length;i++){
    			int number = Integer.parseInt(int_list[i]);
    			list.add(number);
    		}
    		return list;
    	}else {
    		return list;
    	}
	}
	
	/*****
	 *  制定关卡的barrier-list
	 */
	public static  ArrayList<Integer> geBarrierData(String filename,int gamelevel,int type){
		ArrayList<Integer> list = new ArrayList<Integer>();
		FileHandle file;
		file = Gdx.files.internal(filename);
		String res = file.readString();
		String [] allArray = res.split("\r\n");
		String lineString = allArray[gamelevel-1];
    	int index_preStr = lineString.indexOf("?");
    	lineString = lineString.substring(index_preStr+1);
    	// Whitespace is stripped from the whole line first, so spaces around # or commas do not
    	// affect the checks below.
    	lineString = lineString.replaceAll("\\s*", "");
    	
    	// A line of three __ segments returns an empty list without splitting. Otherwise type is
    	// 1-based, and a __ segment also yields an empty list. For example, 1,2#__#7 gives [1, 2]
    	// for type 1 and an empty list for type 2.
    	if(!lineString.equals("__#__#__#")){
    		String[] array = lineString.split("#");
        	String typeStr = array[type-1].replaceAll("\\s*", "");
        	if(!typeStr.equals("__")){
        		String[] typeStrings = typeStr.split(",");
        		for(int i=0;i<typeStrings.length;i++){
        			int number = Integer.parseInt(typeStrings[i]);
        			list.add(number);
        		}
        		return list;
        	}
    	}
    	return list;
	}
}
