package com.lorsavel;

public class struct {
	public int icon;
	public String title;
	public String liens;
	

	public struct(){
		super();
	}

	public struct(int icon, String title) {
		super();
		this.icon = icon;
		this.title = title;
	}
	public struct(String liens) {
		super();
		this.liens = liens;
	}


}
