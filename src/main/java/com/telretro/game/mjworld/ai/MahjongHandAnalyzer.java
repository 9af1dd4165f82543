/*
 * Holds one seat's mahjong state (concealed hand, exposed melds, flowers and discards) and the
 * logic that changes and judges it: drawing from the shared MahjongTable wall, claiming discards
 * as chows, pongs or kongs, testing for a win, scoring it, and picking the AI's claim or discard.
 * A tile id's kind is id >> 2, so each kind has four ids; kinds 0 to 26 are three suits of nine
 * and 27 to 33 are honors, while ids from 136 are flowers that never enter the hand. The melds
 * vector and meldTiles run in step: meld codes 0, 1 and 2 take 3, 3 and 4 entries, so every walker
 * advances its offset by those sizes. updateCounts rebuilds tileCounts and both masks from
 * whatever array it is given, so their contents depend on the last caller.
 */
package com.telretro.game.mjworld.ai;

import java.util.Vector;

public class MahjongHandAnalyzer {
	public boolean isComplete;
	public boolean hasDeclared;
	public int seatIndex;
	public int lastTile;
	public int lastFlower;
	/**
	 * Concealed tiles, kept ascending by most paths so equal kinds sit side by side; drawTile
	 * appends without sorting while the table phase is 0.
	 */
	public int[] handTiles;
	public int handSize;
	/**
	 * Exposed meld tiles in the same order as melds; commitHand, declareWithTile and declareWin
	 * also append the whole hand here for scoring.
	 */
	public int[] meldTiles;
	public int meldTileCount;
	public int drawBonus;
	public int[] discardTiles;
	public int discardCount;
	/**
	 * One Integer code per exposed meld: 0 chow, 1 pong, 2 kong.
	 */
	public Vector melds;
	public int flowerCount;
	/**
	 * Tile id of the last tile added to a pong by declareKong; drawTile and reset set it back to
	 * -1.
	 */
	public int kanTile;
	public int upgradeCount;
	public boolean firstSpecialUsed;
	public boolean secondSpecialUsed;
	public int extraCount;
	public int[] flowers;
	/**
	 * Bit (kind - 27) is set for each honor kind present; suitMask sets bit (kind) for suited
	 * kinds 0 to 26.
	 */
	public int honorMask;
	public int suitMask;
	/**
	 * Display order for the hand; removeAndSort moves the drawn tile's position to the end, and
	 * other mutators reset it to identity.
	 */
	public int[] handIndices;
	/**
	 * Count of each of the 34 kinds in the array last passed to updateCounts.
	 */
	public int[] tileCounts;
	public int fillerCount;
	public int[] scratchHand;
	public boolean ready;
	/**
	 * Winning decompositions as rows of {pair start position, pair kind, pattern}; patterns 0 and
	 * 1 are the canFormSets modes, 3 is thirteen orphans and 4 is seven pairs.
	 */
	public int[][] results;
	public int resultCount;
	public int waitTile;
	/**
	 * Indexed by meld number; only declareKong sets an entry, for a kong made from four held
	 * tiles.
	 */
	public boolean[] suitExposed;
	/**
	 * Entries 0 to 2 stand for the three suits and entry 3 for a hand with no chows; analyzeGroups
	 * fills both arrays.
	 */
	public boolean[] suitBlocked;
	public boolean[] suitAvailable;
	public int[] pairPositions;
	private int[] hintBuffer;
	private int[] sortBuffer;
	private int[] checkBuffer;
	/**
	 * Tiles per suit, counting each exposed meld as three whatever its length.
	 */
	public int group0Count;
	public int group1Count;
	public int group2Count;
	public int tripletCount;
	public int sequenceCount;
	public int pairCount;
	public int honorBonusCount;
	public int pairCandidateCount;
	public int repeatCount;
	public int lastRepeatTile;
	
	public MahjongHandAnalyzer(int seatIndex)
	{
		handTiles = new int[14];
		meldTiles = new int[18];
		flowers = new int[8];
		tileCounts = new int[34];
		handIndices = new int[14];
		discardTiles = new int[34];
		melds = new Vector();
		suitExposed = new boolean[4];
		suitAvailable = new boolean[4];
		suitBlocked = new boolean[4];
		scratchHand = new int[14];
		pairPositions = new int[7];
		results = new int[14][3];
		hintBuffer = new int[20];
		sortBuffer = new int[18];
		checkBuffer = new int[18];
		drawBonus = 0;
		this.seatIndex = seatIndex;
		for (int i = 0; i < 14; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				results[i][j] = 0;
			}
			
		}
		
		fillerCount = 0;
		ready = true;
		repeatCount = 0;
		lastRepeatTile = 0;
		
	}
	
	/**
	 * Shifts the tail left over the removed range, fills the vacated end slots with -1 and returns
	 * the new size. Requires offset + count <= size. Example: [a,b,c,d], size 4, offset 1, count 2
	 * gives [a,d,-1,-1] and returns 2.
	 */
	public static int removeTiles(int[] array, int size, int offset, int count)
	{
		int newIndex = offset + count;
		System.arraycopy(array, newIndex, array, offset, size - newIndex);
		for (int i = 1; i <= count; i++)
		{
			array[size - i] = -1;
		}
		return size - count;
	}

	/**
	 * Always writes 14 entries, so the array must hold at least 14.
	 */
	public static void fillIdentity(int[] array)
	{
		for (int i = 0; i < 14; i++)
		{
			array[i] = i;
		}
		
	}

	/**
	 * Bubble-sorts the first aCount entries ascending, stopping once a pass makes no swap.
	 * placeCount is compared with tile ids: if it matches, indices becomes the identity with the
	 * last matching position moved to the end. Example: aCount 4, match at 1 gives [0,2,3,1].
	 */
	public static void removeAndSort(int[] handTiles, int aCount, int[] indices, int placeCount)
	{
		boolean swapped = true;
		for (int outerCount = 1; outerCount < aCount && swapped; outerCount++)
		{
			swapped = false;
			for (int n = aCount - 1; n >= outerCount; n--)
			{
				if (handTiles[n] < handTiles[n - 1])
				{
					int temp = handTiles[n];
					handTiles[n] = handTiles[n - 1];
					handTiles[n - 1] = temp;
					swapped = true;
				}
				
			}
			
		}
		
		int positionToKeepSorted = -1;
		if (placeCount >= 0)
		{
			for (int i = 0; i < aCount; i++)
			{
				if (handTiles[i] == placeCount)
				{
					positionToKeepSorted = i;
				}
				
			}
			
		}
		
		if (indices != null && positionToKeepSorted != -1)
		{
			fillIdentity(indices);
			System.arraycopy(indices, positionToKeepSorted + 1, indices, positionToKeepSorted, aCount - positionToKeepSorted - 1);
			indices[aCount - 1] = positionToKeepSorted;
		}
		
	}

	/**
	 * Returns the first index whose kind equals group, or -1; on a sorted hand that is the lowest
	 * such position.
	 */
	public static int indexOfGroup(int[] hand, int size, int group)
	{
		int i = 0;
		while (i < size)
		{
			if (((hand[i] >> 2) == group))
			{
				return i;
			}
			
			i++;
		}
		
		return -1;
	}

	/**
	 * Takes the tile at wallEnd when fromBack, otherwise at wallStart, and moves that bound
	 * inward.
	 */
	public int drawTile(boolean fromBack) {
		int firstTile = MahjongTable.instance.wallOrder[MahjongTable.instance.wallStart];
		int selectedTile;
		if (fromBack)
		{
			selectedTile = MahjongTable.instance.wallOrder[MahjongTable.instance.wallEnd];
			MahjongTable.instance.wallEnd--;
		}
		else
		{
			selectedTile = MahjongTable.instance.wallOrder[MahjongTable.instance.wallStart];
			MahjongTable.instance.wallStart++;
		}
		
		lastTile = selectedTile;
		// Ids from 136 on never enter the hand. They go to flowers and advance flowerCount
		// instead of drawIndex.
		if (selectedTile >= 136)
		{
			lastFlower = selectedTile;
			flowers[flowerCount] = selectedTile;
			flowerCount++;
			MahjongTable.instance.flowerCount++;
			removeAndSort(flowers, flowerCount, null, -1);
		}
		else
		{
			
			MahjongTable.instance.drawIndex++;
			handTiles[handSize] = selectedTile;
			handSize++;
			// In phase 0 tiles are appended unsorted; later phases sort and record the new tile's
			// position in handIndices.
			if (MahjongTable.instance.phase != 0)
			{
				
				removeAndSort(handTiles, handSize, handIndices, selectedTile);
			}
		}
		
		// Any draw clears the pending added-kong tile on both this seat and the table.
		kanTile = -1;
		MahjongTable.instance.kongTile = -1;
		return selectedTile;
	}

	public void reset()
	{
		// Uses MahjongTable.instance, so the table must exist before a reset.
		lastTile = -1;
		firstSpecialUsed = false;
		secondSpecialUsed = false;
		fillArray(handTiles, 0);
		fillArray(meldTiles, 0);
		fillArray(flowers, 0);
		fillArray(tileCounts, 0);
		fillArray(discardTiles, 0);
		lastFlower = -1;
		drawBonus = 0;
		melds.clear();
		honorMask = 0;
		suitMask = 0;
		handSize = 0;
		meldTileCount = 0;
		discardCount = 0;
		waitTile = -1;
		extraCount = 0;
		flowerCount = 0;
		upgradeCount = 0;
		fillerCount = 0;
		hasDeclared = false;
		isComplete = false;
		kanTile = -1;
		MahjongTable.instance.kongTile = -1;
		for (int i = 0; i < 34; i++)
		{
			tileCounts[i] = 0;
		}
	
		for (int i = 0; i < suitExposed.length; i++)
		{
			suitExposed[i] = false;
		}
	
		fillArray(handIndices, 0);
		for (int i = 0; i < 4; i++)
		{
			suitAvailable[i] = false;
			suitBlocked[i] = false;
		}
	
		group0Count = 0;
		group1Count = 0;
		group2Count = 0;
		tripletCount = 0;
		sequenceCount = 0;
		pairCount = 0;
		honorBonusCount = 0;
	}

	public void fillArray(int[] array, int value)
	{
		int i = 0;
		while (i < array.length)
		{
			array[i] = value;
			i++;
		}
	}

	/**
	 * With checkTile -1 the hand is judged as held, which is how a self-drawn win is tested; any
	 * other value is tried as an added tile. The flower early returns leave resultCount from the
	 * previous call.
	 */
	public boolean canWin(int checkTile)
	{
		init();
	
		int lastTileGroup;
		if (checkTile > -1)
		{
			lastTileGroup = checkTile >> 2;
		}
		else
		{
			
			lastTileGroup = -1;
			// Seven or eight flowers win once each; updateSpecialFlags sets the flag after the
			// next discard or concealed kong, ending that chance.
			if (flowerCount == 7 && !firstSpecialUsed)
			{
				return true;
			}
			if (flowerCount == 8 && !secondSpecialUsed)
			{
				return true;
			}
		}
		
		resultCount = 0;
		boolean canWinResult = false;
		// One held tile wins only by matching the checked tile's kind; with checkTile -1 the kind
		// is -1, so this never matches.
		if (handSize == 1)
		{
			int singleTile = handTiles[0] >> 2;
			if (singleTile == lastTileGroup)
			{
				results[0][0] = 0;
				results[0][1] = singleTile;
				results[0][2] = 0;
				resultCount = 1;
				canWinResult = true;
			}
			
			return canWinResult;
		}
		else if (handSize == 2)
		{
			int firstTile = handTiles[0] >> 2;
			int secondTile = handTiles[1] >> 2;
			if (firstTile == secondTile)
			{
				results[0][0] = 0;
				results[0][1] = firstTile;
				results[0][2] = 0;
				resultCount = 1;
				canWinResult = true;
			}
			
			return canWinResult;
		}
		else
		{
			System.arraycopy(handTiles, 0, scratchHand, 0, handSize);
			// The copies start from the masks as they stood on entry and gain the checked tile's
			// bit; the fields themselves are rebuilt by updateCounts below.
			int honorMaskCopy = honorMask;
			int suitMaskCopy = suitMask;
			int scratchSize = handSize;
			if (checkTile > -1)
			{
				scratchHand[scratchSize] = checkTile;
				scratchSize++;
				removeAndSort(scratchHand, scratchSize, null, -1);
				if (lastTileGroup >= 27)
				{
					lastTileGroup -= 27;
					honorMaskCopy = (1 << lastTileGroup) | honorMaskCopy;
				}
				else
				{
					
					suitMaskCopy = (1 << lastTileGroup) | suitMaskCopy;
				}
				
			}
			
			updateCounts(scratchHand, scratchSize);
			if (scratchSize == 14)
			{
				// Thirteen orphans: all seven honors plus every terminal of the three suits
				if ((honorMaskCopy | 0x7f) == 127 && (suitMaskCopy | 0x04060301) == 0x04060301 && (honorMaskCopy & 0x7f) == 127 && (suitMaskCopy & 0x04060301) == 0x04060301)
				{
					int winIndex = 0;
					for (int i = 0; i < scratchSize - 1; i++)
					{
						if ((scratchHand[i] >> 2) == (scratchHand[i + 1] >> 2))
						{
							winIndex = i;
							results[0][0] = winIndex;
							results[0][1] = scratchHand[winIndex] >> 2;
							results[0][2] = 3;
							resultCount = 1;
						}
						
					}
					
					canWinResult = true;
					return canWinResult;
				}
				
				// Seven pairs
				int pairLength = 0;
				// Only kinds with exactly two copies count, so four of a kind does not make two
				// pairs here.
				for (int t = 0; t < 34; t++)
				{
					if (tileCounts[t] == 2)
					{
						pairLength++;
					}
					
				}
				
				if (pairLength == 7)
				{
					int winIndex = 0;
					results[0][0] = winIndex;
					results[0][1] = scratchHand[winIndex] >> 2;
					results[0][2] = 4;
					resultCount = 1;
					canWinResult = true;
					return canWinResult;
				}
			}
		
			// Restores counts from the hand alone while collectPairs tests the scratch hand that
			// includes the checked tile; canWinResult is still false at this point.
			updateCounts(handTiles, handSize);
			canWinResult = canWinResult | collectPairs(scratchHand, scratchSize);
		}
	
		return canWinResult;
	}

	/**
	 * Strips sets from the front of a sorted hand, recursing until nothing is left (true) or the
	 * first tile cannot start a set (false). Mode 0 tries a sequence first and mode 1 a triplet
	 * first. The array is consumed, so callers pass a copy, and count must be a multiple of three.
	 */
	public boolean canFormSets(int[] hand, int count, int mode)
	{
		boolean canContinue = true;
		int group = hand[0] >> 2;
		int idx2 = indexOfGroup(hand, count, group + 1);
		int idx3 = indexOfGroup(hand, count, group + 2);
		boolean matched;
		if (mode == 0)
		{
			// kind < 25 and rank below 7 keep kind + 2 in the same suit. In mode 0 such a kind
			// never falls back to a triplet.
			if (group < 25 && (group % 9) < 7)
			{
				if (idx2 != -1 && idx3 != -1)
				{
					// Each removal shifts later tiles left by one. Example: kinds [3,4,5,...] give
					// idx2 1 and idx3 2; after the first removal kind 4 sits at 0, and after the
					// second kind 5 does too.
					idx2--;
					idx3 -= 2;
					count = removeTiles(hand, count, 0, 1);
					count = removeTiles(hand, count, idx2, 1);
					count = removeTiles(hand, count, idx3, 1);
					// Counts sequences on the same starting kind in a row, in mode 0 only.
					if (lastRepeatTile == group)
					{
						repeatCount++;
					}
					else
					{
						repeatCount = 1;
						lastRepeatTile = group;
					}
					
					matched = true;
				}
				else
				{
					
					matched = false;
				}
			}
			else if (group == (hand[2] >> 2))
			{
				count = removeTiles(hand, count, 0, 3);
				matched = true;
			}
			else
			{
				
				matched = false;
			}
		} 
		else if (mode == 1)
		{
			if (group == (hand[2] >> 2))
			{
				count = removeTiles(hand, count, 0, 3);
				matched = true;
			}
			else if (group < 25 && (group % 9) < 7 && idx2 != -1 && idx3 != -1)
			{
				count = removeTiles(hand, count, 0, 1);
				count = removeTiles(hand, count, idx2 - 1, 1);
				count = removeTiles(hand, count, idx3 - 2, 1);
				matched = true;
			}
			else
			{
				
				matched = false;
			}
		}
		else
		{
			
			matched = false;
		}
		
		if (matched)
		{
			if (count != 0)
			{
				canContinue = canFormSets(hand, count, mode);
			}
			
		}
		else
		{
			
			canContinue = false;
		}
		
		return canContinue;
	}

	/**
	 * Returns 20 slots, -1 where the option does not apply, each holding keepTile: 5 win at or
	 * above minRonFan, 3 pong (two held), 4 kong (three held), and 0, 1, 2 chow with the tile as
	 * high, middle or low end. Reuses buffer when it has 20 or more slots.
	 */
	public int[] computeHints(int keepTile, int[] buffer)
	{
		updateCounts(handTiles, handSize);
		int[] hints = buffer;
		if (hints == null || hints.length < 20)
		{
			hints = new int[20];
		}
		
		fillArray(hints, -1);
		int group = keepTile >> 2;
		if (winningFan(keepTile) >= MahjongTable.instance.minRonFan)
		{
			hints[5] = keepTile;
		}
		
		if (tileCounts[group] >= 2)
		{
			hints[3] = keepTile;
		}
		
		if (tileCounts[group] == 3)
		{
			hints[4] = keepTile;
		}
		
		if (group >= 0 && group <= 26)
		{
			boolean hasMinus2 = false;
			boolean hasMinus1 = false;
			boolean hasPlus1 = false;
			boolean hasPlus2 = false;
			if (group >= 2)
			{
				int mask = 1 << (group - 2);
				if ((suitMask & mask) > 0)
				{
					hasMinus2 = true;
				}
				
			}
			
			if (group >= 1)
			{
				int mask = 1 << (group - 1);
				if ((suitMask & mask) > 0)
				{
					hasMinus1 = true;
				}
				
			}
			
			int mask = 1 << (group + 1);
			if ((suitMask & mask) > 0)
			{
				hasPlus1 = true;
			}
			
			mask = 1 << (group + 2);
			if ((suitMask & mask) > 0)
			{
				hasPlus2 = true;
			}
			
			// The rank tests keep all three kinds in one suit. Example: kind 10 has rank 1, so
			// slot 0 is off, and slot 1 needs kinds 9 and 11 held.
			if ((group % 9) >= 2 && hasMinus2 && hasMinus1)
			{
				hints[0] = keepTile;
			}
			
			if ((group % 9) >= 1 && (group % 9) <= 7 && hasMinus1 && hasPlus1)
			{
				hints[1] = keepTile;
			}
			
			if ((group % 9) <= 6 && hasPlus1 && hasPlus2)
			{
				hints[2] = keepTile;
			}
			
		}
		
		return hints;
	}

	/**
	 * Returns the summed fan for the winning hand, or -1 when canWin fails.
	 */
	public int winningFan(int checkTile)
	{
		int totalScore = 0;
		init();
		if (canWin(checkTile))
		{
			int checkSize = 0;
			fillArray(sortBuffer, 0);
			// Merges melds, hand and the checked tile into sortBuffer (18 slots) so buildScoreList
			// sees counts for the whole hand, then counts are restored from the hand alone.
			checkSize = meldTileCount + handSize;
			for (int i = 0; i < meldTileCount; i++)
			{
				sortBuffer[i] = meldTiles[i];
			}
			
			for (int i = 0; i < handSize; i++)
			{
				sortBuffer[meldTileCount + i] = handTiles[i];
			}
			
			if (checkTile >= 0)
			{
				checkSize = meldTileCount + handSize + 1;
				sortBuffer[checkSize - 1] = checkTile;
			}
			
			updateCounts(sortBuffer, checkSize);
			Vector scoreList = MahjongTable.instance.buildScoreList(seatIndex);
			updateCounts(handTiles, handSize);
			for (int i = 0; i < scoreList.size(); i++)
			{
				totalScore += MahjongTable.instance.fanValues[((Integer)scoreList.get(i)).intValue()];
			}
			
			return totalScore;
		}
		
		return -1;
	}

	/**
	 * Ids must be below 136, since kind 34 or more would overrun tileCounts.
	 */
	public void updateCounts(int[] tiles, int count)
	{
		for (int i = 0; i < 34; i++)
		{
			tileCounts[i] = 0;
		}
		
		honorMask = 0;
		suitMask = 0;
		for (int i = 0; i < count; i++)
		{
			int group = tiles[i] >> 2;
			tileCounts[group]++;
			if (group >= 27)
			{
				group -= 27;
				honorMask = (1 << group) | honorMask;
			}
			else
			{
				
				suitMask = (1 << group) | suitMask;
			}
			
		}
		
	}

	/**
	 * Returns slots for the turn after a draw: 17 a self-drawn win using the last hand tile, 7
	 * onward the first id of each held four of a kind, and 11 plus the meld number a held tile
	 * that can extend that pong.
	 */
	public int[] computeDiscardHints()
	{
		updateCounts(handTiles, handSize);
		int[] array = hintBuffer;
	
		if (array == null || array.length < 20)
		{
			array = new int[20];
		}
		
		fillArray(array, -1);
		
		if (winningFan(-1) >= MahjongTable.instance.minRonFan)
		{
			array[5 + 12] = handTiles[handSize - 1];
		}
		
		int count = 0;
		// Comparing i with i + 3 in the sorted hand finds four of a kind; the skip plus the loop
		// increment moves past all four.
		for (int i = 0; i < handSize - 3; i++)
		{
			if ((handTiles[i] >> 2) == (handTiles[i + 3] >> 2))
			{
				array[count + 7] = handTiles[i];
				count++;
				i += 3;
			}
			
		}
		
		
		int n = 0;
		for (int i = 0; i < melds.size(); i++)
		{
			int reference = ((Integer)melds.get(i)).intValue();
			if (reference == 1)
			{
				for (int j = 0; j < handSize; j++)
				{
					if ((handTiles[j] >> 2) == (meldTiles[n] >> 2))
					{
						// The +136 offset is the encoding declareKong decodes to tell an added
						// kong from a concealed one.
						array[11 + i] = handTiles[j] + 136;
						break;
					}
					
				}
				
				n += 3;
			}
			else if (reference == 2)
			{
				n += 4;
			}
			else if (reference == 0)
			{
				n += 3;
			}
			
		}
		
		return array;
	}

	/**
	 * pendingState selects the kong: below 136 it is a tile whose four held copies become a new
	 * meld, otherwise it is 136 plus a hand tile to add to an existing pong.
	 */
	public void declareKong()
	{
		updateSpecialFlags();
		if (MahjongTable.instance.pendingState < 136)
		{
			int group = MahjongTable.instance.pendingState >> 2;
			int sourceIndex = indexOfGroup(handTiles, handSize, group);
			// Four contiguous copies are taken from the first match, which relies on the hand
			// being sorted.
			System.arraycopy(handTiles, sourceIndex, meldTiles, meldTileCount, 4);
			meldTileCount += 4;
			suitExposed[melds.size()] = true;
			melds.add(Integer.valueOf(2));
			handSize = removeTiles(handTiles, handSize, sourceIndex, 4);
			upgradeCount++;
		}
		else
		{
			// Values from 136 on add a hand tile to an existing pong
			kanTile = MahjongTable.instance.pendingState - 136;
			MahjongTable.instance.kongTile = MahjongTable.instance.pendingState - 136;
			int group = (MahjongTable.instance.pendingState - 136) >> 2;
			int sourceIndex = indexOfGroup(handTiles, handSize, group);
			int n = 0;
			for (int i = 0; i < melds.size(); i++)
			{
				switch (((Integer)melds.get(i)).intValue())
				{
					case 1:
					{
						if ((meldTiles[n] >> 2) == group)
						{
							melds.set(i, Integer.valueOf(2));
							// Shifts the rest of meldTiles right by one and puts the hand tile at
							// the pong's start, making it four long; setting i to the size ends
							// the search.
							System.arraycopy(meldTiles, n, meldTiles, n + 1, meldTileCount - n);
							meldTiles[n] = handTiles[sourceIndex];
							meldTileCount++;
							handSize = removeTiles(handTiles, handSize, sourceIndex, 1);
							i = melds.size();
						}
						
						n += 3;
						break;
					}
						
					case 2:
					{
						n += 4;
						break;
					}
						
					default:
					{
						n += 3;
						break;
					}
						
				}
				
			}
			
		}
		
		for (int i = 0; i < handSize; i++)
		{
			handIndices[i] = i;
		}
		
	}

	/**
	 * Records the tile in both this seat's list and the table pile before removing it from the
	 * hand.
	 */
	public void discardTile(int index)
	{
		discardTiles[discardCount] = handTiles[index];
		discardCount++;
		MahjongTable.instance.discardPile[MahjongTable.instance.discardCount] = handTiles[index];
		MahjongTable.instance.discardCount++;
		handSize = removeTiles(handTiles, handSize, index, 1);
		fillIdentity(handIndices);
		updateSpecialFlags();
	}

	/**
	 * Needs a size of the form 3n + 2. Each adjacent same-kind pair is tried as the pair with the
	 * rest checked in both canFormSets modes, and each success adds a row. resultCount is not
	 * reset here; canWin resets it.
	 */
	public boolean collectPairs(int[] hand, int size)
	{
		boolean result = false;
		if (size % 3 != 2)
		{
			return result;
		}
		
		pairCandidateCount = 0;
		for (int i = 0; i < size - 1; i++)
		{
			// Skipping the pair's second tile means a triplet yields one candidate and four of a
			// kind yields two.
			if ((hand[i] >> 2) == (hand[i + 1] >> 2))
			{
				pairPositions[pairCandidateCount] = i;
				i++;
				pairCandidateCount++;
			}
			
		}
		
		for (int i = 0; i < pairCandidateCount; i++)
		{
			int position = pairPositions[i];
			int group = hand[position] >> 2;
			fillArray(checkBuffer, 0);
			System.arraycopy(hand, 0, checkBuffer, 0, size);
			removeTiles(checkBuffer, size, position, 2);
			if (canFormSets(checkBuffer, size - 2, 0))
			{
				results[resultCount][0] = position;
				results[resultCount][1] = group;
				results[resultCount][2] = 0;
				resultCount++;
			}
			
			// canFormSets consumed the buffer, so it is copied again for the second mode.
			System.arraycopy(hand, 0, checkBuffer, 0, size);
			removeTiles(checkBuffer, size, position, 2);
			if (canFormSets(checkBuffer, size - 2, 1))
			{
				results[resultCount][0] = position;
				results[resultCount][1] = group;
				results[resultCount][2] = 1;
				resultCount++;
			}
			
		}
		
		if (resultCount > 0)
		{
			result = true;
		}
		
		return result;
	}

	/**
	 * Appends the concealed tiles to meldTiles and counts the combined set.
	 */
	public void commitHand()
	{
		System.arraycopy(handTiles, 0, meldTiles, meldTileCount, handSize);
		meldTileCount += handSize;
		updateCounts(meldTiles, meldTileCount);
	}

	/**
	 * Claims the last discard as the high end of a chow, taking kinds -2 and -1 from the hand; the
	 * meld is stored low, middle, discard.
	 */
	public void chowLow(int seat)
	{
		int previousDiscardGroup = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] >> 2;
		int sourceIndex0 = indexOfGroup(handTiles, handSize, previousDiscardGroup - 2);
		int sourceIndex1 = indexOfGroup(handTiles, handSize, previousDiscardGroup - 1);
		// The discard is read before markClaimedDiscard adds 200 to it.
		meldTiles[meldTileCount] = handTiles[sourceIndex0];
		meldTiles[meldTileCount + 1] = handTiles[sourceIndex1];
		meldTiles[meldTileCount + 2] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		meldTileCount += 3;
		melds.add(Integer.valueOf(0));
		handSize = removeTiles(handTiles, handSize, sourceIndex0, 1);
		// The first removal sits lower in the sorted hand and shifts the second tile left by one.
		handSize = removeTiles(handTiles, handSize, sourceIndex1 - 1, 1);
		markClaimedDiscard(seat);
	}

	/**
	 * Sets the suit and no-chow plan flags. Every exposed meld adds 3 to its suit and blocks the
	 * other two suits, and a chow blocks entry 3. Concealed tiles are then counted by id range (0
	 * to 35, 36 to 71, 72 to 107) along with runs of equal kinds.
	 */
	public void analyzeGroups()
	{
		group0Count = 0;
		group1Count = 0;
		group2Count = 0;
		tripletCount = 0;
		sequenceCount = 0;
		pairCount = 0;
		honorBonusCount = 0;
		for (int i = 0; i < 4; i++)
		{
			suitAvailable[i] = false;
			suitBlocked[i] = false;
		}
		
		int step = 0;
		int n = 0;
		for (int i = 0; i < melds.size(); i++)
		{
			switch (((Integer)melds.get(i)).intValue())
			{
				case 0:
				{
					sequenceCount++;
					suitBlocked[3] = true;
					step = 3;
					break;
				}
					
				case 2:
				{
					tripletCount++;
					step = 4;
					break;
				}
					
				case 1:
				{
					tripletCount++;
					step = 3;
					break;
				}
					
			}
			
			int group = meldTiles[n] >> 2;
			if (group < 9)
			{
				group0Count += 3;
				suitBlocked[1] = true;
				suitBlocked[2] = true;
			}
			else if (group < 18)
			{
				group1Count += 3;
				suitBlocked[0] = true;
				suitBlocked[2] = true;
			}
			else if (group < 27)
			{
				group2Count += 3;
				suitBlocked[0] = true;
				suitBlocked[1] = true;
			}
			else
			{
				// Kinds 31 to 33, the kind 27 + dealer and this seat's kind relative to dealerSeat
				// each add a bonus.
				if (group == 31 || group == 32 || group == 33 || group == (27 + MahjongTable.instance.dealer))
				{
					honorBonusCount++;
				}
				
				if (group == (27 + ((seatIndex - MahjongTable.instance.dealerSeat + 4) % 4)))
				{
					honorBonusCount++;
				}
				
			}
			
			n += step;
		}
		
		for (int i = 0; i < handSize; i++)
		{
			if (handTiles[i] < 36)
			{
				group0Count++;
			}
			else if (handTiles[i] < 72)
			{
				group1Count++;
			}
			else if (handTiles[i] < 108)
			{
				group2Count++;
			}
			
		}
	
		for (int i = 0; i < handSize - 1; i++)
		{
			if ((handTiles[i] >> 2) == (handTiles[i + 1] >> 2))
			{
				if (i < 134 && i < handSize - 2 && (handTiles[i] >> 2) == (handTiles[i + 2] >> 2))
				{
					tripletCount++;
					i += 2;
				}
				else
				{
					
					pairCount++;
					i++;
				}
				
			}
			
		}
		
		
		// Four or more triplets and pairs and no chow favour the no-chow plan.
		if (tripletCount + pairCount >= 4 && !suitBlocked[3])
		{
			suitAvailable[3] = true;
		}
		
		// A suit is a candidate with eight or more tiles or at least as many as each other suit,
		// so ties allow several suits.
		if (group0Count >= 8 || (group0Count >= group1Count && group0Count >= group2Count))
		{
			if (!suitBlocked[0])
			{
				suitAvailable[0] = true;
			}
			
		}
		
		if (group1Count >= 8 || (group1Count >= group0Count && group1Count >= group2Count))
		{
			if (!suitBlocked[1])
			{
				suitAvailable[1] = true;
			}
			
		}
		
		if (group2Count >= 8 || (group2Count >= group1Count && group2Count >= group0Count))
		{
			if (!suitBlocked[2])
			{
				suitAvailable[2] = true;
			}
			
		}
		
	}

	/**
	 * Claims the discard as the middle of a chow; the meld is stored low, discard, high.
	 */
	public void chowMiddle(int seat)
	{
		int previousDiscardGroup = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] >> 2;
		int sourceIndex0 = indexOfGroup(handTiles, handSize, previousDiscardGroup - 1);
		int sourceIndex1 = indexOfGroup(handTiles, handSize, previousDiscardGroup + 1);
		meldTiles[meldTileCount] = handTiles[sourceIndex0];
		meldTiles[meldTileCount + 1] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		meldTiles[meldTileCount + 2] = handTiles[sourceIndex1];
		meldTileCount += 3;
		melds.add(Integer.valueOf(0));
		handSize = removeTiles(handTiles, handSize, sourceIndex0, 1);
		handSize = removeTiles(handTiles, handSize, sourceIndex1 - 1, 1);
		markClaimedDiscard(seat);
	}

	/**
	 * Acts only while pendingState is -2. Walks pendingClaims in order and stores the chosen tile,
	 * or for kind 18 a hand index to discard, in pendingState with its claim index.
	 */
	public void chooseDiscard()
	{
		if (MahjongTable.instance.pendingState == -2)
		{
			analyzeGroups();
			for (int i = 0; i < MahjongTable.instance.pendingClaims.size(); i++)
			{
				Claim candidate = (Claim)MahjongTable.instance.pendingClaims.get(i);
				if (candidate.kind == 17)
				{
					MahjongTable.instance.pendingState = candidate.tile;
					MahjongTable.instance.claimIndex = i;
					return;
				}
				else if (candidate.kind >= 7 && candidate.kind <= 15)
				{
					// Kinds 7 to 15 are taken when the hand follows the no-chow plan or the tile
					// is an honor.
					if (suitAvailable[3] || (candidate.tile >> 2) >= 27)
					{
						MahjongTable.instance.pendingState = candidate.tile;
						MahjongTable.instance.claimIndex = i;
						return;
					}
					
				}
				else if (candidate.kind == 18)
				{
					int discardIndex = -1;
					// Prefer an isolated dragon or a wind that is neither seat nor round wind
					for (int j = 0; j < handSize; j++)
					{
						int group = handTiles[j] >> 2;
						if (group < 27)
						{
							continue;
						}
						
						if (j < handSize - 1 && group == (handTiles[j + 1] >> 2))
						{
							continue;
						}
						
						if (j > 0 && group == (handTiles[j - 1] >> 2))
						{
							continue;
						}
						
						if (group < 31)
						{
							group -= 27;
							if (((seatIndex - MahjongTable.instance.dealerSeat + 4) % 4) == group || MahjongTable.instance.dealer == group)
							{
								continue;
							}
							
						}
						
						discardIndex = j;
						break;
					}
					
					if (discardIndex == -1)
					{
						// Falls back to any honor that is not part of a pair.
						for (int j = 0; j < handSize; j++)
						{
							if ((handTiles[j] >> 2) >= 27)
							{
								if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
								{
									continue;
								}
								
								if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
								{
									continue;
								}
								
								discardIndex = j;
								break;
							}
							
						}
						
					}
					
					if (discardIndex == -1)
					{
						// The group counts serve as boundaries between the suit runs of the sorted
						// hand. When suit 0 is kept, an unpaired tile is sought from the other
						// suits and honors, then the first tile of a suit is given up.
						if (suitAvailable[0])
						{
							for (int j = group0Count; j < handSize; j++)
							{
								if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
								{
									continue;
								}
								
								if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
								{
									continue;
								}
								
								discardIndex = j;
								break;
							}
							
							if (discardIndex == -1 && tripletCount + pairCount < 4)
							{
								if (group1Count >= group2Count && group2Count > 0)
								{
									discardIndex = group0Count + group1Count;
								}
								else if (group1Count > 0)
								{
									discardIndex = group0Count;
								}
								
							}
							
						}
						else if (suitAvailable[1])
						{
							// When suit 1 is kept, unpaired tiles are sought first in suit 0, then
							// from suit 2 onward.
							int start = group0Count;
							for (int j = 0; j < start; j++)
							{
								if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
								{
									continue;
								}
								
								if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
								{
									continue;
								}
								
								discardIndex = j;
								break;
							}
							
							if (discardIndex == -1)
							{
								start = group0Count + group1Count;
								for (int j = start; j < handSize; j++)
								{
									if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
									{
										continue;
									}
									
									if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
									{
										continue;
									}
									
									discardIndex = j;
									break;
								}
								
							}
							
							if (discardIndex == -1 && tripletCount + pairCount < 4)
							{
								if (group0Count >= group2Count && group2Count > 0)
								{
									discardIndex = group0Count + group1Count;
								}
								else if (group0Count > 0)
								{
									discardIndex = 0;
								}
								
							}
							
						}
						else if (suitAvailable[2])
						{
							// When suit 2 is kept, only the tiles before it are searched.
							int start = group0Count + group1Count;
							for (int j = 0; j < start; j++)
							{
								if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
								{
									continue;
								}
								
								if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
								{
									continue;
								}
								
								discardIndex = j;
								break;
							}
							
							if (discardIndex == -1 && tripletCount + pairCount < 4)
							{
								if (group0Count >= group1Count && group1Count > 0)
								{
									discardIndex = group0Count;
								}
								else if (group0Count > 0)
								{
									discardIndex = 0;
								}
								
							}
							
						}
						
					}
					
					int start = group0Count + group1Count + group2Count;
					if (discardIndex == -1)
					{
						// A suited tile with no neighbour within one step on either side
						for (int j = 0; j < start; j++)
						{
							if ((j >= handSize - 1 || ((handTiles[j] >> 2) + 1) < (handTiles[j + 1] >> 2)) && (j <= 0 || (handTiles[j] >> 2) > ((handTiles[j - 1] >> 2) + 1)))
							{
								discardIndex = j;
								break;
							}
							
						}
						
					}
					
					if (discardIndex == -1)
					{
						for (int j = 0; j < start; j++)
						{
							if (j < handSize - 1 && (handTiles[j] >> 2) == (handTiles[j + 1] >> 2))
							{
								continue;
							}
							
							if (j > 0 && (handTiles[j] >> 2) == (handTiles[j - 1] >> 2))
							{
								continue;
							}
							
							discardIndex = j;
							break;
						}
						
					}
					
					if (discardIndex == -1)
					{
						// Picks the first held wind that is neither the seat nor the round wind; a
						// kept suit then overrides it, and index 0 is the last resort.
						for (int j = 0; j < 4; j++)
						{
							if (discardIndex != -1)
							{
								break;
							}
							
							if (((seatIndex - MahjongTable.instance.dealerSeat + 4) % 4) == j || MahjongTable.instance.dealer == j)
							{
								continue;
							}
							
							discardIndex = indexOfGroup(handTiles, handSize, 27 + j);
						}
						
						if (suitAvailable[0] && group1Count + group2Count > 0)
						{
							discardIndex = group0Count;
						}
						else if (suitAvailable[1])
						{
							if (group0Count > 0)
							{
								discardIndex = 0;
							}
							else if (group2Count > 0)
							{
								discardIndex = group0Count + group1Count;
							}
							
						}
						else if (suitAvailable[2])
						{
							if (group1Count + group0Count > 0)
							{
								discardIndex = 0;
							}
							
						}
						
						if (discardIndex == -1)
						{
							discardIndex = 0;
						}
						
					}
					
					if (discardIndex == -1)
					{
						int j = 0;
						while (j < start)
						{
							if ((j >= handSize - 2 || ((handTiles[j] >> 2) + 1) < (handTiles[j + 2] >> 2)) && (j <= 1 || (handTiles[j] >> 2) > ((handTiles[j - 2] >> 2) + 1)))
							{
								discardIndex = j;
								break;
							}
							
							j += 2;
						}
						
					}
					
					// An index past the hand or on a vacated -1 slot falls back to the first tile.
					if (discardIndex == -1 || discardIndex >= handSize)
					{
						discardIndex = 0;
					}
					
					if (handTiles[discardIndex] == -1)
					{
						discardIndex = 0;
					}
					
					// The loop does not return here, so a later claim in the list can still
					// replace these values.
					MahjongTable.instance.pendingState = discardIndex;
					MahjongTable.instance.claimIndex = i;
				}
				
			}
			
			return;
		}
		
	}

	/**
	 * Claims the discard as the low end of a chow; the meld is stored discard, +1, +2.
	 */
	public void chowHigh(int seat)
	{
		int previousDiscardGroup = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] >> 2;
		int sourceIndex0 = indexOfGroup(handTiles, handSize, previousDiscardGroup + 1);
		int sourceIndex1 = indexOfGroup(handTiles, handSize, previousDiscardGroup + 2);
		meldTiles[meldTileCount] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		meldTiles[meldTileCount + 1] = handTiles[sourceIndex0];
		meldTiles[meldTileCount + 2] = handTiles[sourceIndex1];
		meldTileCount += 3;
		melds.add(Integer.valueOf(0));
		handSize = removeTiles(handTiles, handSize, sourceIndex0, 1);
		handSize = removeTiles(handTiles, handSize, sourceIndex1 - 1, 1);
		markClaimedDiscard(seat);
	}

	/**
	 * Takes the first candidate claim; candidateClaims must not be empty.
	 */
	public void selectDefault()
	{
		Claim firstCandidate = (Claim)MahjongTable.instance.candidateClaims.get(0);
		MahjongTable.instance.pendingState = firstCandidate.tile;
		MahjongTable.instance.claimIndex = 0;
	}

	/**
	 * Copies two contiguous held tiles plus the discard, then removes the held pair by searching
	 * again after each removal.
	 */
	public void pong(int seat)
	{
		int previousDiscardGroup = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] >> 2;
		int sourceIndex = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		System.arraycopy(handTiles, sourceIndex, meldTiles, meldTileCount, 2);
		meldTiles[meldTileCount + 2] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		meldTileCount += 3;
		melds.add(Integer.valueOf(1));
		int sourceIndex0 = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		handSize = removeTiles(handTiles, handSize, sourceIndex0, 1);
		int sourceIndex1 = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		handSize = removeTiles(handTiles, handSize, sourceIndex1, 1);
		markClaimedDiscard(seat);
	}

	/**
	 * Sets pendingState to -1 (no claim) and then to the tile of the first candidate accepted.
	 * tile / 36 is the suit for suited ids; honors give 3 and are handled by the kind test.
	 */
	public void chooseResponse()
	{
		if (MahjongTable.instance.pendingState == -2)
		{
			analyzeGroups();
			MahjongTable.instance.pendingState = -1;
			boolean accept = false;
			for (int i = 0; i < MahjongTable.instance.candidateClaims.size(); i++)
			{
				Claim candidate = (Claim)MahjongTable.instance.candidateClaims.get(i);
				int group = candidate.tile / 36;
				if (candidate.kind == 5)
				{
					accept = true;
				}
				else if (candidate.kind == 4)
				{
					// Kinds 3 and 4 are accepted for the no-chow plan, honors or a kept suit;
					// kinds 0 to 2 only for a kept suit, kind 5 and unlisted kinds always.
					if (suitAvailable[3] || (candidate.tile >> 2) >= 27 || (suitAvailable[0] && group == 0) || (suitAvailable[1] && 1 == group) || (suitAvailable[2] && 2 == group))
					{
						accept = true;
					}
					
				}
				else if (candidate.kind == 3)
				{
					if (suitAvailable[3] || (candidate.tile >> 2) >= 27 || (suitAvailable[0] && group == 0) || (suitAvailable[1] && 1 == group) || (suitAvailable[2] && 2 == group))
					{
						accept = true;
					}
					
				}
				else if (candidate.kind >= 0 && candidate.kind <= 2)
				{
					if ((suitAvailable[0] && group == 0) || (suitAvailable[1] && 1 == group) || (suitAvailable[2] && 2 == group))
					{
						accept = true;
					}
					
				}
				else
				{
					
					accept = true;
				}
				
				if (accept)
				{
					MahjongTable.instance.pendingState = candidate.tile;
					MahjongTable.instance.claimIndex = i;
					return;
				}
				
			}
			
			return;
		}
		
	}

	/**
	 * Forms an exposed kong from three held tiles plus the discard, removing each held copy by a
	 * fresh search.
	 */
	public void kong(int seat)
	{
		int previousDiscardGroup = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] >> 2;
		int sourceIndex = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		System.arraycopy(handTiles, sourceIndex, meldTiles, meldTileCount, 3);
		meldTiles[meldTileCount + 3] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		meldTileCount += 4;
		melds.add(Integer.valueOf(2));
		int sourceIndex0 = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		handSize = removeTiles(handTiles, handSize, sourceIndex0, 1);
		int sourceIndex1 = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		handSize = removeTiles(handTiles, handSize, sourceIndex1, 1);
		int sourceIndex2 = indexOfGroup(handTiles, handSize, previousDiscardGroup);
		handSize = removeTiles(handTiles, handSize, sourceIndex2, 1);
		markClaimedDiscard(seat);
		for (int i = 0; i < handSize; i++)
		{
			handIndices[i] = i;
		}
		
	}

	/**
	 * Marks at most one flower threshold per call, at seven or eight flowers.
	 */
	public void updateSpecialFlags()
	{
		if (flowerCount == 7 && !firstSpecialUsed)
		{
			firstSpecialUsed = true;
		}
		else if (flowerCount == 8 && !secondSpecialUsed)
		{
			secondSpecialUsed = true;
		}
		
	}

	/**
	 * Adds 200 to the discarder's last discard and the top of the table pile; callers must read
	 * the discard first.
	 */
	public void markClaimedDiscard(int seat)
	{
		// Offset the claimed discard by 200 in both the owner's pile and the table pile
		MahjongHandAnalyzer owner = MahjongTable.instance.players[MahjongTable.instance.currentSeat];
		owner.discardTiles[owner.discardCount - 1] += 200;
		MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1] += 200;
	}

	public void init()
	{
		
	}

	/**
	 * Adds the last discard to the hand and merges everything into meldTiles for scoring; unlike
	 * declareWin it leaves hasDeclared unchanged.
	 */
	public void declareWithTile(int seat)
	{
		handTiles[handSize] = MahjongTable.instance.discardPile[MahjongTable.instance.discardCount - 1];
		handSize++;
		removeAndSort(handTiles, handSize, null, -1);
		System.arraycopy(handTiles, 0, meldTiles, meldTileCount, handSize);
		meldTileCount += handSize;
		updateCounts(meldTiles, meldTileCount);
	}

	/**
	 * Sorts the hand, merges it into meldTiles, recounts and sets hasDeclared.
	 */
	public void declareWin(int seat)
	{
		removeAndSort(handTiles, handSize, null, -1);
		System.arraycopy(handTiles, 0, meldTiles, meldTileCount, handSize);
		meldTileCount += handSize;
		updateCounts(meldTiles, meldTileCount);
		hasDeclared = true;
	}
}
