package com.garletia.rules;

/**
 * Holds a string array under a name.
 *
 */
public final class NamedArray {
	public String[] values;
	public String name;
	
	/**
	 * Keeps the passed array itself, not a copy.
	 */
	public NamedArray(String name,String[] value){
		this.values=value;
		this.name=name;
	}

}
