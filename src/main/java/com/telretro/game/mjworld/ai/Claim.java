/*
 * Plain mutable record of a claim. GameCore makes a button row for each kind except 18 and labels
 * it by kind.
 */
package com.telretro.game.mjworld.ai;

/**
 * One choice offered to a seat: kind 0 to 2 a chow, 3 a pung, 4 a kong and 5 a win on a discard;
 * 7 to 15 a kong of the seat's own, 16 robbing a kong, 17 a self-drawn win and 18 a discard.
 */
public class Claim {
	public int seat;
	public int kind;
	public int tile;

	public Claim(int seat, int kind, int tile) {
		this.seat = seat;
		this.kind = kind;
		this.tile = tile;
	}
}
