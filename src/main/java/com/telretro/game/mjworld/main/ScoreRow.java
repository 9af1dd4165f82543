/*
 * Holds the rectangle and identity of one claim row; instances come only from create, which fills
 * every field at once because the constructor is private.
 */
package com.telretro.game.mjworld.main;

/**
 * One claim row of GameContext.claimRows: rowId is the claim's index in the table's
 * candidateClaims and action its kind, or 30 for the row that passes.
 */
public class ScoreRow {
	int rowId;
	int action;
	int left;
	int top;
	int width;
	int height;

	private ScoreRow() {
	}

	public static ScoreRow create(int rowId, int action, int left, int top, int width, int height) {
		ScoreRow row = new ScoreRow();
		row.rowId = rowId;
		row.action = action;
		row.left = left;
		row.top = top;
		row.width = width;
		row.height = height;
		return row;
	}
}
