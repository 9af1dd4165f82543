/*
 * Plain mutable record with five public int fields, which the constructor sets in argument order;
 * the class gives them no meaning.
 */
package com.telretro.game.mjworld.ai;

/**
 * One table event as MahjongTable.recordEvent logs it.
 */
public class SavedTile {
	public int eventCount;
	public int phase;
	public int stateValue;
	public int claimIndex;
	public int data;

	public SavedTile(int eventCount, int phase, int stateValue, int claimIndex, int data) {
		this.eventCount = eventCount;
		this.phase = phase;
		this.stateValue = stateValue;
		this.claimIndex = claimIndex;
		this.data = data;
	}
}
