/*
 * Drives a four-seat mahjong hand as a phase machine and scores finished hands. startRound builds
 * the four MahjongHandAnalyzer seats, newHand fills the 136-id wall from seed and picks the
 * dealer, and each processPhase call then runs one step chosen by phase: dealing, drawing, the
 * acting seat's own choices, other seats' claims on a discard, robbing a kong, or a draw after a
 * kong. When a choice is offered, pendingState is -2 and that step does nothing until an outside
 * caller sets it to -1 to pass, or to another value to accept candidateClaims[claimIndex].
 * Listeners hear each discard, meld, kong, flower, win and empty wall, and steps that act are
 * logged through recordEvent into the actions vector. buildScoreList turns one seat's hand into a
 * list of fan ids by trying every decomposition the analyzer found.
 */
package com.telretro.game.mjworld.ai;

import java.util.Vector;

public class MahjongTable
{
  /**
   * Points at the most recently constructed table; each constructor call replaces it.
   */
  public static MahjongTable instance;
  /**
   * Moves on by one, mod 4, in newHand each time the deal comes back to startSeat; buildScoreList
   * reads honor kind 27 + dealer, so it must stay within 0..3.
   */
  public int dealer;
  /**
   * Seat dealing the current hand. It is -1 after startRound until newHand sets it to startSeat,
   * and newHand also makes it the first currentSeat.
   */
  public int dealerSeat;
  /**
   * First dealer of the round; the deal returning to this seat advances dealer.
   */
  public int startSeat;
  /**
   * Points per fan id, indexed by the ids buildScoreList adds to a decomposition's score; the
   * largest id read is 46, so it needs at least 47 entries.
   */
  public int[] fanValues;
  /**
   * checkChankan offers a robbing claim only when winningFan reaches this value; with 0,
   * buildScoreList never returns an empty list.
   */
  public int minRonFan;
  /**
   * Switches on the flower ids 48 to 54 in buildScoreList.
   */
  public boolean scoringEnabled;
  public MahjongHandAnalyzer[] players;
  /**
   * Tile ids 0..135 in the order newHand picked them.
   */
  public int[] wallOrder;
  /**
   * Discarded tile ids, -1 in empty slots after newHand; the entry at discardCount - 1 is read as
   * the latest discard.
   */
  public int[] discardPile;
  /**
   * Sole input to the wall order, so the same seed gives the same wall on every newHand.
   */
  public int seed;
  /**
   * With wallEnd, the inclusive bounds of the live wall; newHand sets 0 and 135, so
   * remainingTiles() starts at 136.
   */
  public int wallStart;
  public int wallEnd;
  /**
   * Outcome of the last hand as set here: 1 by declareRon, 2 by declareSelfWin or
   * declareRobbingWin, 3 on an empty wall. newHand reads it for a dealer repeat and only then
   * resets it to 0.
   */
  public int drawType;
  public int drawIndex;
  /**
   * Numbers the log entries of one hand from 0; newHand zeroes it and each recordEvent adds one.
   */
  public int eventCount;
  /**
   * Seat that gave up the winning tile: the discarder for declareRon, the kong declarer for
   * declareRobbingWin.
   */
  public int previousSeat;
  /**
   * Winning seat, or -1 while the hand runs; any other value makes processPhase return at once
   * until newHand sets -1 again.
   */
  public int callerSeat;
  public int currentSeat;
  public int flowerCount;
  /**
   * Copy of callerSeat at each win; newHand leaves it as it is, only startRound clears it.
   */
  public int lastCallSeat;
  /**
   * Hands in a row the same dealerSeat has kept; zeroed when the deal passes on.
   */
  public int repeatCount;
  /**
   * Exposed melds of kind 0 copied to the front of every groupTiles row by buildScoreList.
   */
  public int tripletCount;
  /**
   * Exposed melds of kinds 1 and 2 copied to the front of every sequences row.
   */
  public int sequenceCount;
  /**
   * Per decomposition row, the lowest kind of each group of three consecutive kinds, exposed
   * entries first and concealed ones after them.
   */
  public int[][] groupTiles;
  /**
   * Concealed consecutive-kind groups found for each row, stored after the tripletCount exposed
   * entries.
   */
  public int[] tripletCounts;
  /**
   * Per decomposition row, the kind of each group of three identical kinds, after the exposed
   * melds of kinds 1 and 2.
   */
  public int[][] sequences;
  public int[] sequenceCounts;
  /**
   * bestScore, bestTileIndex and bestWaitTile hold the highest fanValues total so far, its row
   * index and that row's pair kind.
   */
  public int  bestScore;
  public int  bestTileIndex;
  public int  bestWaitTile;
  /**
   * Scratch copy of handWithTile that one decomposition uses up as groups are removed.
   */
  public int[] tempHand;
  /**
   * Concealed tiles plus, when the hand is short, the latest discard, sorted.
   */
  public int[] handWithTile;
  /**
   * Ascending copy of a sequences row for the consecutive and same-rank tests.
   */
  public int[] sortedTiles;
  /**
   * Event log supplied by newHand; recordEvent appends to it, so it is null until the first
   * newHand.
   */
  public Vector actions;
  public Vector listeners;
  public int discardCount;
  /**
   * Step processPhase runs next: 0 deal, 1 draw, 2 acting seat's own choice, 3 other seats' claims
   * on a discard, 4 robbing a kong, 5 draw from the kong end.
   */
  public int phase;
  /**
   * Tile of the claim preselected by claimIndex when the acting seat's choices are built.
   */
  public int lastTileValue;
  /**
   * All claims built for the current decision, in the order they are offered.
   */
  public Vector pendingClaims;
  /**
   * Claims open to the choice now awaited; claimIndex points into it.
   */
  public Vector candidateClaims;
  /**
   * -2 waits for an outside choice, -1 passes, any other value accepts
   * candidateClaims[claimIndex]; in phase 2 it is also the hand slot passed to discardTile.
   */
  public int pendingState;
  /**
   * Index into candidateClaims of the claim an accepting pendingState carries out.
   */
  public int claimIndex;
  public int claimerSeat;
  public int claimTarget;
  /**
   * Fan ids per decomposition; with seven rows a hand may have at most seven results.
   * buildScoreList returns one of these rows itself, so the next call clears it.
   */
  public Vector[] fanCandidates;
  public boolean ronPending;
  /**
   * Set when the discard (kind 18) is the only choice offered.
   */
  public boolean singleCandidate;
  public boolean allowRepeat;
  /**
   * Set by any accepted claim other than kind 5 and by kinds 7 to 15; ids 34, 35 and 36 need it
   * clear.
   */
  public boolean actionTaken;
  /**
   * Kongs since the last discard: the discard in resolveClaim zeroes it, and buildScoreList adds
   * id 11 while it is nonzero.
   */
  public int kongCount;
  /**
   * Hands started since startRound.
   */
  public int roundCount;
  /**
   * Position in pendingClaims of the next group advanceClaimQueue offers.
   */
  public int claimProgress;
  /**
   * Tile of the kong just declared in checkChankan, or -1; robbing claims are built only when it
   * is 0 or more.
   */
  public int kongTile;
  /**
   * Pool of ids not yet placed while newHand builds the wall; its live part shrinks by one per
   * pick.
   */
  int[] shuffleBuffer;
  /**
   * Hint rows from computeHints for the three following seats in turn order, indexed by claim kind
   * with -1 for none.
   */
  private int[][] drawCandidates;

  /**
   * Leaves players and actions null, so startRound and then newHand must run before processPhase
   * or recordEvent, or a NullPointerException follows.
   */
  public MahjongTable()
  {
    this.players = new MahjongHandAnalyzer[4];
    this.wallOrder = new int[136];
    this.discardPile = new int[136];
    this.listeners = new Vector();
    this.pendingClaims = new Vector();
    this.candidateClaims = new Vector();
    this.groupTiles = new int[14][4];
    this.tripletCounts = new int[14];
    this.sequences = new int[14][4];
    this.sequenceCounts = new int[14];
    this.tempHand = new int[14];
    this.handWithTile = new int[14];
    this.sortedTiles = new int[14];
    this.fanCandidates = new Vector[7];
    this.shuffleBuffer = new int[136];

    this.drawCandidates = new int[4][20];

    instance = this;

    for (int i = 0; i < this.fanCandidates.length; ++i)
      this.fanCandidates[i] = new Vector();
    for (int i = 0; i < 14; ++i) for (int j = 0; j < 4; ++j) {
        this.groupTiles[i][j] = 0;
        this.sequences[i][j] = 0;
      }

    this.scoringEnabled = false;
    this.seed = 0;
    this.dealer = 0;
    this.dealerSeat = 0;
    this.startSeat = 0;
    for (int i = 0; i < 4; ++i) {
      this.players[i] = null;
    }

    this.pendingState = 0;
    this.claimIndex = 0;
    this.lastTileValue = 0;
    this.phase = 0;
    this.currentSeat = 0;
    this.claimProgress = 0;
    this.kongCount = 0;
    this.wallStart = 0;
    this.wallEnd = 0;
    this.drawType = 0;
    this.callerSeat = -1;
    this.previousSeat = -1;
    this.lastCallSeat = -1;
    this.flowerCount = 0;
    this.repeatCount = 0;
    this.drawIndex = 0;
    this.eventCount = 0;
    this.minRonFan = 0;
    this.discardCount = 0;
    this.claimerSeat = -1;
    this.claimTarget = -1;

    this.ronPending = false;
    this.singleCandidate = false;
    this.allowRepeat = false;
    this.actionTaken = false;
    this.roundCount = 0;
    this.kongTile = -1;
  }

  /**
   * Deals one seat per call, judged by its hand size: below 12 it takes four tiles, at 12 or 13
   * the dealer takes two and others one, and at 14 or more the deal is over and the seat's own
   * choices are offered. If each draw adds one tile, three rounds from the dealer give everyone
   * 12, the fourth gives the dealer 14 and the rest 13, and the next call finds 14 at the dealer
   * seat.
   */
  void startTurn()
  {
    // All three values are -1 for a dealing step.
    recordEvent(-1, -1, -1);

    if (this.players[this.currentSeat].handSize < 12) {
      this.players[this.currentSeat].drawTile(false);
      this.players[this.currentSeat].drawTile(false);
      this.players[this.currentSeat].drawTile(false);
      this.players[this.currentSeat].drawTile(false);

      this.currentSeat += 1; this.currentSeat %= 4;
    }
    else if (this.players[this.currentSeat].handSize >= 14)
    {
      // All four hands are sorted and their index tables reset once, when dealing ends, before
      // hints are read.
      MahjongHandAnalyzer hand = this.players[0];
      MahjongHandAnalyzer.removeAndSort(hand.handTiles, hand.handSize, null, -1);
      MahjongHandAnalyzer.fillIdentity(hand.handIndices);
      hand = this.players[1];
      MahjongHandAnalyzer.removeAndSort(hand.handTiles, hand.handSize, null, -1);
      MahjongHandAnalyzer.fillIdentity(hand.handIndices);
      hand = this.players[2];
      MahjongHandAnalyzer.removeAndSort(hand.handTiles, hand.handSize, null, -1);
      MahjongHandAnalyzer.fillIdentity(hand.handIndices);
      hand = this.players[3];
      MahjongHandAnalyzer.removeAndSort(hand.handTiles, hand.handSize, null, -1);
      MahjongHandAnalyzer.fillIdentity(hand.handIndices);

      int[] hints = this.players[this.currentSeat].computeDiscardHints();
      this.pendingClaims.clear();

      // Own-turn claims come from hint slots 17 down to 7 that are not -1, and the discard of the
      // last hand slot (kind 18) always comes last.
      for (int i = 17; i >= 7; --i)
        if (hints[i] != -1)
          this.pendingClaims.add(newClaim(this.currentSeat, i, hints[i]));
      this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
      this.candidateClaims.clear();
      for (int i = 0; i < this.pendingClaims.size(); ++i) {
        this.candidateClaims.add((Claim) this.pendingClaims.get(i));
      }
      // With several choices the preselected claim is the last hint-based one; e.g. hints for
      // kinds 17 and 9 plus the discard give size 3 and claimIndex 1, which is kind 9.
      if (this.candidateClaims.size() == 1) {
        this.singleCandidate = true;
        this.claimIndex = 0;
      }
      else {
        this.claimIndex = (this.candidateClaims.size() - 2);
      }
      Claim claim = (Claim)this.pendingClaims.get(this.claimIndex);

      // Later processPhase calls now wait in phase 2 until pendingState holds a choice.
      this.pendingState = -2;
      this.lastTileValue = claim.tile;
      this.phase = 2;
    }
    else
    {
      if (this.currentSeat == this.dealerSeat) {
        this.players[this.currentSeat].drawTile(false);
        this.players[this.currentSeat].drawTile(false);
      } else {
        this.players[this.currentSeat].drawTile(false);
      }
      this.currentSeat += 1; this.currentSeat %= 4;
    }
  }

  /**
   * Carries out candidateClaims[claimIndex] once a choice is made. pendingState holds that choice
   * and is also the hand slot passed to discardTile.
   */
  void resolveClaim(int seatState)
  {
    // While the choice is still -2 nothing is logged or changed.
    if (this.pendingState != -2) {
      this.kongTile = -1;
      Claim claim = (Claim)this.candidateClaims.get(this.claimIndex);
      recordEvent(this.pendingState, this.claimIndex, claim.seat);
      switch (claim.kind)
      {
      // Kinds 7 to 15 all declare a kong for the acting seat through checkChankan, which then
      // moves to phase 5 or phase 4.
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        this.actionTaken = true;
        checkChankan();
        break;
      case 17:
        declareSelfWin();
        break;
      // Kind 18 discards the slot given by seatState, tells listeners, and collects other seats'
      // claims; phase 3 starts with pendingState -1 so its first step offers the first group.
      case 18:
        this.ronPending = true;
        this.players[this.currentSeat].discardTile(seatState);
        this.claimerSeat = this.currentSeat;
        this.claimTarget = -1;
        for (int i = 0; i < this.listeners.size(); ++i) {
          ((ActionListener)this.listeners.get(i)).onDiscard(this, this.players[this.currentSeat]);
        }
        // Zeroed here so kongCount only covers kongs since this discard.
        this.kongCount = 0;
        buildCandidates();
        this.claimProgress = 0;
        this.pendingState = -1;
        this.phase = 3;

        break;
      default:
        break;
      }
      this.singleCandidate = false;
      // Phase 4 needs the robbing claims checkChankan left in candidateClaims.
      if (this.phase != 4)
        this.candidateClaims.clear();
    }
  }

  /**
   * Appends one entry stamped with the running event number and the phase at call time, then
   * advances eventCount.
   */
  public void recordEvent(int stateValue, int claimIndex, int eventData)
  {
    SavedTile savedTile = new SavedTile(this.eventCount, this.phase, stateValue, claimIndex, eventData);
    this.actions.add(savedTile);
    this.eventCount += 1;
  }

  /**
   * minRonFan and startSeat are kept as given. dealerSeat -1 makes the next newHand pick
   * startSeat.
   */
  public void startRound(int minRonFan, int startSeat, int[] fanValues, boolean allowRepeat)
  {
    this.fanValues = fanValues;
    this.startSeat = startSeat;
    this.minRonFan = minRonFan;
    // dealer restarts at 0 and only advances when newHand brings the deal back to startSeat.
    this.dealer = 0;
    this.dealerSeat = -1;
    for (int i = 0; i < 4; ++i) {
      if (this.players[i] != null)
        this.players[i] = null;
      this.players[i] = new MahjongHandAnalyzer(i);
    }

    this.phase = 0;
    this.repeatCount = 0;
    this.callerSeat = -1;
    this.lastCallSeat = -1;
    this.roundCount = 0;
    this.kongTile = -1;
    this.allowRepeat = allowRepeat;
  }

  /**
   * Resets per-hand state, builds the wall, picks the dealer seat and makes it currentSeat; phase
   * 0 means the next processPhase starts dealing. The drawType argument is compared with
   * dealerSeat, so it is a seat, separate from the field of the same name.
   */
  public void newHand(int drawType, Vector actions)
  {
    this.roundCount += 1;
    this.kongTile = -1;
    this.singleCandidate = false;
    this.ronPending = false;
    this.actionTaken = false;
    for (int i = 0; i < 4; ++i) {
      // Needs the analyzers created by startRound.
      this.players[i].reset();
    }
    this.actions = actions;
    this.lastTileValue = 0;
    this.flowerCount = 0;
    this.pendingState = -1;
    this.phase = 0;

    for (int i = 0; i < this.wallOrder.length; ++i) {
      this.wallOrder[i] = 0;
    }
    this.discardCount = 0;
    this.drawIndex = 0;
    this.eventCount = 0;

    this.pendingClaims.clear();

    for (int i = 0; i < this.discardPile.length; ++i) {
      this.discardPile[i] = -1;
    }

    for (int i = 0; i < 136; ++i) {
      this.shuffleBuffer[i] = i;
    }
    // build the wall by picking tiles out of the buffer, driven by the seed
    for (int i = 0; i < 136; ++i)
    {
      // j picks a slot in the live part of the buffer and that slot is refilled from the last live
      // slot, so no id repeats. The seed is the same for every pick; with seed 0, j is always 0
      // and the wall reads 0, 135, 134, ..., 1.
      int j = this.seed % (136 - i);
      int k = this.shuffleBuffer[j];
      this.wallOrder[i] = k;
      this.shuffleBuffer[j] = this.shuffleBuffer[(136 - i - 1)];
    }

    // keep the dealer on a repeat, otherwise pass the deal on
    if (this.dealerSeat < 0) {
      // Only the first hand after startRound arrives here with dealerSeat -1.
      this.dealerSeat = this.startSeat;
    } else if ((this.allowRepeat) && ((drawType == this.dealerSeat) || (this.drawType == 3)))
    {
      // The deal stays when repeats are allowed and either the given seat is the dealer or the
      // previous hand ended on an empty wall (drawType 3), read before it is reset below.
      this.repeatCount += 1;
    } else {
      this.dealerSeat += 1;
      this.repeatCount = 0;
      this.dealerSeat %= 4;
      // Example: startSeat 2 and dealerSeat moving from 1 to 2 completes a circuit, so dealer goes
      // from 0 to 1.
      if (this.startSeat == this.dealerSeat)
        this.dealer = ((this.dealer + 1) % 4);
    }
    this.dealer = ((this.dealer + this.dealerSeat / 4) % 4);
    this.currentSeat = this.dealerSeat;

    this.wallStart = 0;
    this.wallEnd = 135;
    // Reset only after the repeat test has read the previous outcome.
    this.drawType = 0;
    // Clearing the winner lets processPhase run again.
    this.callerSeat = -1;
    this.previousSeat = -1;

    MahjongHandAnalyzer.fillIdentity(this.players[0].handIndices);
    MahjongHandAnalyzer.fillIdentity(this.players[1].handIndices);
    MahjongHandAnalyzer.fillIdentity(this.players[2].handIndices);
    MahjongHandAnalyzer.fillIdentity(this.players[3].handIndices);
  }

  public void addListener(ActionListener listener)
  {
    this.listeners.add(listener);
  }

  /**
   * Draws for the current seat, from the kong end when fromKongEnd is set. An empty wall sets
   * drawType 3 and notifies listeners without changing phase. An id of 136 or more is a flower:
   * listeners hear of it and phase stays, so the next processPhase draws again from the same end.
   * Any other tile builds the seat's own choices as startTurn does and waits in phase 2.
   */
  public void drawTile(boolean fromKongEnd)
  {
    recordEvent(0, 0, this.currentSeat);
    if (remainingTiles() == 0)
    {
      this.drawType = 3;
      for (int i = 0; i < this.listeners.size(); ++i) {
        ((ActionListener)this.listeners.get(i)).onWallEmpty(this, this.players[this.currentSeat]);
      }
      return;
    }

    if (this.players[this.currentSeat].drawTile(fromKongEnd) < 136)
    {
      this.pendingState = -2;

      int[] hintResults = this.players[this.currentSeat].computeDiscardHints();
      if (this.pendingClaims.size() != 0) {
        this.pendingClaims.clear();
      }
      for (int i = 17; i >= 7; --i)
      {
        if (hintResults[i] != -1) {
          this.pendingClaims.add(newClaim(this.currentSeat, i, hintResults[i]));
        }
      }
      this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
      this.candidateClaims.clear();
      for (int i = 0; i < this.pendingClaims.size(); ++i) {
        this.candidateClaims.add(this.pendingClaims.get(i));
      }
      if (this.candidateClaims.size() == 1) {
        this.singleCandidate = true;
        this.claimIndex = 0;
      }
      else {
        this.claimIndex = (this.candidateClaims.size() - 2);
      }
      this.lastTileValue = ((Claim)this.pendingClaims.get(this.claimIndex)).tile;

      phase  = 2;
    } else {
      for (int i = 0; i < this.listeners.size(); ++i) {
        ((ActionListener)this.listeners.get(i)).onFlower(this, this.players[this.currentSeat]);
      }
    }
  }

  public Claim newClaim(int seat, int type, int tile)
  {
    Claim claim = new Claim(seat, type, tile);
    return claim;
  }

  /**
   * Passes the turn in seat order, 3 wrapping to 0, and sets phase 1 so that seat draws next.
   */
  void nextSeat()
  {
    this.currentSeat += 1; this.currentSeat %= 4;
    this.phase = 1;
  }

  /**
   * Listeners get the claimer and the discarder, which is still currentSeat; only afterwards does
   * the turn move to the claimer.
   */
  void callChowLow(int seat) {
    this.players[seat].chowLow(seat);

    for (int i = 0; i < this.listeners.size(); ++i) {
      ((ActionListener)this.listeners.get(i)).onChow(this, this.players[seat], this.players[this.currentSeat]);
    }
    this.currentSeat = seat;
  }

  /**
   * Runs phase 4, other seats robbing the kong just declared. A pass (-1) sends the kong player to
   * draw a replacement; an accepted kind 16 claim makes the claimer win with the kong tile; other
   * kinds just clear the candidates.
   */
  void checkRonClaim()
  {
    if (this.pendingState == -1) {
      recordEvent(this.pendingState, 0, 5);
      // With the decrement, nextSeat leaves currentSeat unchanged, so the kong player draws next,
      // from the kong end in phase 5. Seat 0 goes to -1 and back to 0 because the +1 comes before
      // % 4.
      this.currentSeat -= 1;
      nextSeat();
      this.phase = 5;
    }
    else if (this.pendingState != -2) {
      Claim claim = (Claim)this.candidateClaims.get(this.claimIndex);
      recordEvent(this.pendingState, this.claimIndex, claim.seat);
      switch (claim.kind)
      {
      case 16:
        declareRobbingWin(claim.seat);
        break;
      default:
        break;
      }
      this.candidateClaims.clear();
    }
  }

  /**
   * Same order as callChowLow: meld, notify with the discarder still current, then move the turn.
   */
  void callChowMiddle(int seat)
  {
    this.players[seat].chowMiddle(seat);

    for (int i = 0; i < this.listeners.size(); ++i) {
      ((ActionListener)this.listeners.get(i)).onChow(this, this.players[seat], this.players[this.currentSeat]);
    }
    this.currentSeat = seat;
  }

  /**
   * Runs phase 3, other seats answering a discard. A pass (-1) offers the next group of claims or,
   * with none left, moves to the next seat's draw. An accepted claim melds (kinds 0 to 3), kongs
   * (4) or wins on the discard (5).
   */
  void resolveClaims()
  {
    if (this.pendingState == -1) {
      recordEvent(this.pendingState, 0, 5);
      advanceClaimQueue();
    }
    else if (this.pendingState != -2) {
      Claim claim = (Claim)this.candidateClaims.get(this.claimIndex);
      recordEvent(this.pendingState, this.claimIndex, claim.seat);
      // A win on the discard (kind 5) leaves actionTaken as it is; every other accepted claim sets
      // it.
      if (claim.kind != 5) {
        this.actionTaken = true;
      }
      switch (claim.kind)
      {
      // After a chow or pung the claimer must discard: the only choice is kind 18 for its last
      // hand slot, so claimIndex is 0 and processPhase waits in phase 2.
      case 0:
        callChowLow(claim.seat);
        this.pendingClaims.clear();
        this.singleCandidate = true;
        this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
        this.candidateClaims.clear();
        for (int i = 0; i < this.pendingClaims.size(); ++i) {
          this.candidateClaims.add(this.pendingClaims.get(i));
        }
        this.claimIndex = (this.pendingClaims.size() - 1);
        this.lastTileValue = ((Claim)this.pendingClaims.get(this.claimIndex)).tile;

        this.phase = 2;
        this.pendingState = -2;
        break;
      case 1:
        callChowMiddle(claim.seat);
        this.pendingClaims.clear();
        this.singleCandidate = true;
        this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
        this.candidateClaims.clear();
        for (int i = 0; i < this.pendingClaims.size(); ++i) {
          this.candidateClaims.add(this.pendingClaims.get(i));
        }
        this.claimIndex = (this.pendingClaims.size() - 1);
        this.lastTileValue = ((Claim)this.pendingClaims.get(this.claimIndex)).tile;

        this.phase = 2;
        this.pendingState = -2;
        break;
      case 2:
        callChowHigh(claim.seat);
        this.pendingClaims.clear();
        this.singleCandidate = true;
        this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
        this.candidateClaims.clear();
        for (int i = 0; i < this.pendingClaims.size(); ++i) {
          this.candidateClaims.add(this.pendingClaims.get(i));
        }
        this.claimIndex = (this.pendingClaims.size() - 1);
        this.lastTileValue = ((Claim)this.pendingClaims.get(this.claimIndex)).tile;

        this.phase = 2;
        this.pendingState = -2;
        break;
      case 3:
        callPung(claim.seat);
        this.pendingClaims.clear();
        this.singleCandidate = true;
        this.pendingClaims.add(newClaim(this.currentSeat, 18, this.players[this.currentSeat].handSize - 1));
        this.candidateClaims.clear();
        for (int i = 0; i < this.pendingClaims.size(); ++i) {
          this.candidateClaims.add(this.pendingClaims.get(i));
        }
        this.claimIndex = (this.pendingClaims.size() - 1);
        this.lastTileValue = ((Claim)this.pendingClaims.get(this.claimIndex)).tile;

        this.phase = 2;
        this.pendingState = -2;
        break;
      case 4:
        callKong(claim.seat);
        this.pendingClaims.clear();
        // Phase 5 makes the claimer, now currentSeat, draw from the kong end.
        this.phase = 5;
        break;
      case 5:
        declareRon(claim.seat);
        break;
      default:
        break;
      }
    }
  }
  /**
   * Meld, notify with the discarder still current, then move the turn to the claimer.
   */
  void callChowHigh(int seat) {
    this.players[seat].chowHigh(seat);
    for (int i = 0; i < this.listeners.size(); ++i) {
      ((ActionListener)this.listeners.get(i)).onChow(this, this.players[seat], this.players[this.currentSeat]);
    }
    this.currentSeat = seat;
  }

  /**
   * Same order as the chow calls, with onPung.
   */
  void callPung(int seat) {
    this.players[seat].pong(seat);
    for (int i = 0; i < this.listeners.size(); ++i) {
      ((ActionListener)this.listeners.get(i)).onPung(this, this.players[seat], this.players[this.currentSeat]);
    }
    this.currentSeat = seat;
  }

  /**
   * Offers the next run of adjacent pendingClaims that share a seat as one choice. With
   * currentSeat 1, a win and a pung for seat 2 and a pung for seat 3 are listed as [2 win, 2 pung,
   * 3 pung], giving one offer of two claims to seat 2 and then one to seat 3. With nothing left
   * the discard goes unclaimed and the next seat draws.
   */
  void advanceClaimQueue()
  {
    if (this.claimProgress < this.pendingClaims.size())
    {
      this.pendingState = -2;

      this.candidateClaims.clear();
      Claim claim;
      // offer every pending claim of the next seat at once
      do
      {
        claim = (Claim)this.pendingClaims.get(this.claimProgress);
        this.candidateClaims.add(claim);
        this.claimProgress += 1;
      }
      while ((this.claimProgress < this.pendingClaims.size()) && (claim.seat == ((Claim)this.pendingClaims.get(this.claimProgress)).seat));

      this.claimIndex = 0;
    }
    else {
      nextSeat();
    }
  }

  /**
   * Like callPung, and also counts the kong toward kongCount.
   */
  void callKong(int seat)
  {
    this.players[seat].kong(seat);
    this.kongCount += 1;
    for (int i = 0; i < this.listeners.size(); ++i) {
      ((ActionListener)this.listeners.get(i)).onKong(this, this.players[seat], this.players[this.currentSeat]);
    }
    this.currentSeat = seat;
  }

  /**
   * Declares a kong for the acting seat and by default moves to phase 5 for a replacement draw.
   * When the kong has a tile, each other seat in turn order whose winningFan on it reaches
   * minRonFan gets a kind 16 claim, and if any do, phase 4 offers them all at once. Listeners then
   * get onKong with no discarder.
   */
  void checkChankan()
  {
    this.players[this.currentSeat].declareKong();
    this.kongCount += 1;

    this.pendingState = -1;
    this.phase = 5;
    this.kongTile = this.players[this.currentSeat].kanTile;

    if (this.kongTile >= 0)
    {
      this.pendingClaims.clear();
      int seat = 1;
      while (seat < 4)
      {
        int i = (this.currentSeat + seat) % 4;
        // Example: with minRonFan 8, a seat scoring 8 on the tile may rob it and one scoring 7 may
        // not.
        if (this.players[i].winningFan(this.kongTile) >= this.minRonFan) {
          this.pendingClaims.add(newClaim(i, 16, this.kongTile));
        }
        seat += 1;
      }

      if (this.pendingClaims.size() > 0)
      {
        this.phase = 4;

        this.candidateClaims.clear();
        for (int i = 0; i < this.pendingClaims.size(); ++i) {
          this.candidateClaims.add(this.pendingClaims.get(i));
        }
        this.pendingState = -2;
        this.claimIndex = 0;
      }

    }

    for (int i = 0; i < this.listeners.size(); ++i)
      ((ActionListener)this.listeners.get(i)).onKong(this, this.players[this.currentSeat], null);
  }

  /**
   * The acting seat wins on its own hand; setting callerSeat stops processPhase.
   */
  void declareSelfWin()
  {
    this.callerSeat = this.currentSeat;
    this.lastCallSeat = this.callerSeat;

    this.players[this.callerSeat].commitHand();
    this.drawType = 2;
    this.pendingState = -1;

    for (int i = 0; i < this.listeners.size(); ++i)
      ((ActionListener)this.listeners.get(i)).onSelfDrawnWin(this, this.players[this.currentSeat]);
  }

  /**
   * The claimer wins on the discard; previousSeat keeps the discarder, which is still currentSeat,
   * for listeners.
   */
  void declareRon(int seat)
  {
    this.callerSeat = seat;
    this.lastCallSeat = this.callerSeat;
    this.previousSeat = this.currentSeat;

    this.players[this.callerSeat].declareWithTile(seat);
    this.drawType = 1;

    for (int i = 0; i < listeners.size(); ++i)
      ((ActionListener)this.listeners.get(i)).onHu(this, this.players[this.callerSeat], this.players[this.previousSeat]);
  }

  /**
   * Runs one step for the current phase; does nothing once a winner is set or for an unknown
   * phase, and waiting steps return unchanged while pendingState is -2.
   */
  public void processPhase()
  {
    if (this.callerSeat != -1) {
      return;
    }
    switch (this.phase)
    {
    case 0:
      startTurn();
      break;
    case 1:
      drawTile(false);
      break;
    case 2:
      resolveClaim(this.pendingState);
      break;
    case 3:
      resolveClaims();
      break;
    case 4:
      checkRonClaim();
      break;
    case 5:
      drawTile(true);
      break;
    default:
      break;
    }
  }

  /**
   * The robber wins with the kong declarer's kanTile, appended after its last hand slot so
   * handSize grows by one before declareWin; currentSeat becomes the winner and previousSeat the
   * declarer.
   */
  void declareRobbingWin(int seat)
  {
    this.callerSeat = seat;
    this.lastCallSeat = this.callerSeat;
    this.previousSeat = this.currentSeat;
    this.currentSeat = seat;
    MahjongHandAnalyzer winner = this.players[this.callerSeat];
    winner.handTiles[winner.handSize] = this.players[this.previousSeat].kanTile;
    this.players[this.callerSeat].handSize += 1;
    this.players[this.callerSeat].declareWin(this.callerSeat);
    this.drawType = 2;

    for (int i = 0; i < this.listeners.size(); ++i)
      ((ActionListener)this.listeners.get(i)).onHu(this, this.players[this.callerSeat], this.players[this.previousSeat]);
  }

  /**
   * Lists fan ids for seat's hand. Each decomposition in player.results (pair slot, pair kind,
   * split mode) is split into groups and scored with fanValues, the highest total wins, and
   * hand-wide ids are appended to that row. Ties keep the earliest row and all-zero totals keep
   * row 0. The vector returned is the table's own fanCandidates row, which the next call clears.
   */
  public final Vector buildScoreList(int seat)
  {
    for (int i = 0; i < this.fanCandidates.length; ++i) {
      this.fanCandidates[i].clear();
    }
    MahjongHandAnalyzer player = this.players[seat];
    int nineGates = 0;
    int majorFan = 0;
    this.sequenceCount = 0;
    this.tripletCount = 0;

    // Kinds held exactly twice; seven of them allow the mode 4 split below.
    int pairCount = 0;
    int fourIdentical = 0;
    for (int j = 0; j < 34; ++j)
      pairCount += (player.tileCounts[j] == 2 ? 1 : 0);
    int kongMelds = 0; int meldGroups = 0; int meldTileIndex = 0;

    // copy the exposed melds into every decomposition
    for (int j = 0; j < player.melds.size(); ++j)
    {
      // Ids in meldTiles shift right by two to give a kind 0..33, four ids per kind; a kind 2 meld
      // spans four ids, the others three.
      int n = (Integer)player.melds.get(j);
      if (n == 0) {
        for (int i1 = 0; i1 < player.resultCount; ++i1) {
          this.groupTiles[i1][this.tripletCount] = (player.meldTiles[meldTileIndex] >> 2);
        }
        this.tripletCount += 1;
        meldGroups++;
        meldTileIndex += 3;
      } else if (n == 1) {
        for (int i1 = 0; i1 < player.resultCount; ++i1)
          this.sequences[i1][this.sequenceCount] = (player.meldTiles[meldTileIndex] >> 2);
        this.sequenceCount += 1;
        meldGroups++;
        meldTileIndex += 3;
      } else if (n == 2) {
        for (int i1 = 0; i1 < player.resultCount; ++i1)
          this.sequences[i1][this.sequenceCount] = (player.meldTiles[meldTileIndex] >> 2);
        this.sequenceCount += 1;
        kongMelds++;
        meldGroups++;
        meldTileIndex += 4;
      }

    }

    // True when every meld is an upgrade, melds.size() equal to upgradeCount.
    boolean qingTianHuFlag = player.melds.size() - player.upgradeCount == 0;

    int qingYise7duiFlag = 0;
    int hunYiSe7Dui = 0;
    int allHonors = 0;

    // Self-drawn means this seat is the acting one and has not declared.
    int selfDrawn = seat == this.currentSeat && !player.hasDeclared ? 1 : 0;
    this.bestScore = 0;
    this.bestTileIndex = 0;
    this.bestWaitTile = 0;

    System.arraycopy(player.handTiles, 0, this.handWithTile, 0, player.handSize);
    int handCount = player.handSize;
    int lastDiscardTile = -1;
    // A complete hand has size 2 mod 3; otherwise the latest discard is added as the winning tile.
    // 13 tiles give 13 % 3 = 1, so the discard makes 14; with 14 nothing is added. That case needs
    // discardCount of at least one.
    if (handCount % 3 != 2) {
      this.handWithTile[handCount] = this.discardPile[(this.discardCount - 1)];
      lastDiscardTile = this.discardPile[(this.discardCount - 1)] >> 2;
      handCount++;
    }
    MahjongHandAnalyzer.removeAndSort(this.handWithTile, handCount, null, -1);

    for (int j = 0; j < player.resultCount; ++j) {
      int pairTile = player.results[j][1];

      this.tripletCounts[j] = 0;
      this.sequenceCounts[j] = 0;
      int pairIndex = player.results[j][0];

      System.arraycopy(this.handWithTile, 0, this.tempHand, 0, handCount);
      // The pair is taken out first: two tiles from slot results[j][0].
      int remaining = MahjongHandAnalyzer.removeTiles(this.tempHand, handCount, pairIndex, 2);
      int score = 0;

      // split the rest of the hand into chows and pungs
      while (remaining >= 3)
      {
        int first = this.tempHand[0] >> 2;
        boolean found = false;
        // Mode 1 tries three identical kinds before three consecutive kinds; mode 0 below tries
        // them the other way round.
        if (player.results[j][2] == 1)
        {
          if ((first == (this.tempHand[1] >> 2)) && (first == (this.tempHand[2] >> 2)))
          {
            remaining = MahjongHandAnalyzer.removeTiles(this.tempHand, remaining, 0, 3);
            this.sequences[j][(this.sequenceCount + this.sequenceCounts[j])] = first;
            this.sequenceCounts[j] += 1;
            found = true;
          }
          // first < 25 rules out honor kinds, whose % 9 could pass, and first % 9 < 7 keeps first
          // + 2 in the same suit; kind 6 may start 6, 7, 8 but kind 7 may not.
          if ((!found) && (first < 25) && (first % 9 < 7))
          {
            int second = MahjongHandAnalyzer.indexOfGroup(this.tempHand, remaining, first + 1);
            if (second != -1)
            {
              int third = MahjongHandAnalyzer.indexOfGroup(this.tempHand, remaining, first + 2);
              if (third != -1)
              {
                // The -1 and -2 offsets allow for the tiles already taken out in front; kinds 3,
                // 4, 5 in slots 0, 1, 2 are all removed from slot 0.
                int afterFirst = MahjongHandAnalyzer.removeTiles(this.tempHand, remaining, 0, 1);
                int afterSecond = MahjongHandAnalyzer.removeTiles(this.tempHand, afterFirst, second - 1, 1);
                remaining = MahjongHandAnalyzer.removeTiles(this.tempHand, afterSecond, third - 1 - 1, 1);
                this.groupTiles[j][(this.tripletCount + this.tripletCounts[j])] = first;
                this.tripletCounts[j] += 1;
                found = true;
              }
            }
          }
        }
        if (player.results[j][2] == 0)
        {
          if ((!found) && (first < 25) && (first % 9 < 7))
          {
            int second = MahjongHandAnalyzer.indexOfGroup(this.tempHand, remaining, first + 1);
            if (second != -1)
            {
              int third = MahjongHandAnalyzer.indexOfGroup(this.tempHand, remaining, first + 2);
              if (third != -1)
              {
                int afterFirst = MahjongHandAnalyzer.removeTiles(this.tempHand, remaining, 0, 1);
                int afterSecond = MahjongHandAnalyzer.removeTiles(this.tempHand, afterFirst, second - 1, 1);
                remaining = MahjongHandAnalyzer.removeTiles(this.tempHand, afterSecond, third - 1 - 1, 1);
                this.groupTiles[j][(this.tripletCount + this.tripletCounts[j])] = first;
                this.tripletCounts[j] += 1;
                found = true;
              }
            }
          }
          if ((!found) && (first == (this.tempHand[1] >> 2)) && (first == (this.tempHand[2] >> 2)))
          {
            remaining = MahjongHandAnalyzer.removeTiles(this.tempHand, remaining, 0, 3);
            this.sequences[j][(this.sequenceCount + this.sequenceCounts[j])] = first;
            this.sequenceCounts[j] += 1;
            found = true;
          }
        }
        else if ((player.results[j][2] == 4) && (player.melds.size() == 0) && (pairCount == 7))
        {
          // Mode 4 with no melds and seven pairs scores the pairs form once; found stays false, so
          // the loop stops after this pass. suitMask matching one of the listed values picks id
          // 42, any other gives 22.
          if ((player.suitMask == 133169152) || (player.suitMask == 66584576) || (player.suitMask == 33292288) ||
            (player.suitMask == 260096) || (player.suitMask == 130048) ||
            (player.suitMask == 65024) || (player.suitMask == 508) || 
            (player.suitMask == 254) || (player.suitMask == 127))
          {
            this.fanCandidates[j].add(Integer.valueOf(42));
            score += this.fanValues[42];
            qingYise7duiFlag = 1;
          }
          else {
            this.fanCandidates[j].add(Integer.valueOf(22));
            score += this.fanValues[22];
            hunYiSe7Dui = 1;
          }
        }
        // Tiles that form no group end this split.
        if (!found) break;
      }

      // Totals include the exposed melds copied in at the front.
      int groupTotal = this.tripletCounts[j] + this.tripletCount;
      int sequenceTotal = this.sequenceCounts[j] + this.sequenceCount;
      boolean sanAnk = false;
      // Equality flags over the first four groupTiles entries, with each entry's rank (% 9) and
      // suit (/ 9).
      int a12 = this.groupTiles[j][0] == this.groupTiles[j][1] ? 1 : 0;
      int a13 = this.groupTiles[j][0] == this.groupTiles[j][2] ? 1 : 0;
      int a14 = this.groupTiles[j][0] == this.groupTiles[j][3] ? 1 : 0;
      int a23 = this.groupTiles[j][1] == this.groupTiles[j][2] ? 1 : 0;
      int a24 = this.groupTiles[j][1] == this.groupTiles[j][3] ? 1 : 0;
      int a34 = this.groupTiles[j][2] == this.groupTiles[j][3] ? 1 : 0;

      int f1 = this.groupTiles[j][0] % 9;
      int f2 = this.groupTiles[j][1] % 9;
      int f3 = this.groupTiles[j][2] % 9;
      int f4 = this.groupTiles[j][3] % 9;
      int s1 = this.groupTiles[j][0] / 9;
      int s2 = this.groupTiles[j][1] / 9;
      int s3 = this.groupTiles[j][2] / 9;
      int s4 = this.groupTiles[j][3] / 9;

      // With four groups: three of them at the same rank in three different suits set sanAnk; four
      // identical starts give 46, any three identical 28, two disjoint equal pairs 24, one equal
      // pair 10. Starts 0, 0, 9, 9 give 24; 0, 0, 3, 9 give 10. Id 0 follows unless all four
      // matched.
      if (groupTotal == 4)
      {
        if ((s1 != s2) && (s2 != s3) && (s1 != s3) && (f1 == f2) && (f1 == f3))
          sanAnk = true;
        if ((s1 != s2) && (s2 != s4) && (s1 != s4) && (f1 == f2) && (f1 == f4))
          sanAnk = true;
        if ((s1 != s3) && (s3 != s4) && (s1 != s4) && (f1 == f3) && (f1 == f4))
          sanAnk = true;
        if ((s2 != s3) && (s3 != s4) && (s2 != s4) && (f2 == f3) && (f2 == f4))
          sanAnk = true;
        if ((a12 != 0) && (a13 != 0) && (a14 != 0)) {
          this.fanCandidates[j].add(Integer.valueOf(46));
          score += this.fanValues[46];
          majorFan = 1;
          fourIdentical = 1;
        }
        else if ((a12 != 0) && (a13 != 0) || (a12 != 0) && (a14 != 0) || 
          (a12 != 0) && (a24 != 0) || (a13 != 0) && (a14 != 0) || 
          (a13 != 0) && (a34 != 0) || (a14 != 0) && (a24 != 0) || 
          (a14 != 0) && (a34 != 0) || (a23 != 0) && (a24 != 0)) {
          this.fanCandidates[j].add(Integer.valueOf(28));
          score += this.fanValues[28];
        } else if ((a12 == 0) && (a34 == 0)) {
          if ((a14 == 0) && (a23 == 0)) {
            if ((a13 != 0) || (a24 != 0)) {
              if ((a13 != 0) && (a24 != 0)) {
                this.fanCandidates[j].add(Integer.valueOf(24));
                score += this.fanValues[24];
              } else {
                this.fanCandidates[j].add(Integer.valueOf(10));
                score += this.fanValues[10];
              }
            }
          }
          else if ((a14 != 0) && (a23 != 0)) {
            this.fanCandidates[j].add(Integer.valueOf(24));
            score += this.fanValues[24];
          } else {
            this.fanCandidates[j].add(Integer.valueOf(10));
            score += this.fanValues[10];
          }

        }
        else if ((a34 != 0) && (a12 != 0)) {
          this.fanCandidates[j].add(Integer.valueOf(24));
          score += this.fanValues[24];
        } else {
          this.fanCandidates[j].add(Integer.valueOf(10));
          score += this.fanValues[10];
        }

        if (fourIdentical == 0) {
          this.fanCandidates[j].add(Integer.valueOf(0));
          score += this.fanValues[0];
        }
      }
      else if (groupTotal == 3) {
        // Three groups: same rank across three suits sets sanAnk, and any equal pair adds 10.
        if ((s1 != s2) && (s2 != s3) && (s1 != s3) && (f1 == f2) && (f1 == f3))
          sanAnk = true;
        else
          sanAnk = false;
        if ((a12 != 0) || (a13 != 0) || (a23 != 0)) {
          this.fanCandidates[j].add(Integer.valueOf(10));
          score += this.fanValues[10];
        }
      }
      else if ((groupTotal == 2) && (a12 != 0)) {
        this.fanCandidates[j].add(Integer.valueOf(10));
        score += this.fanValues[10];
        sanAnk = false;
      }

      // the first complete suit decides whether its 1, 4 and 7 chows are all there
      boolean qingYiSe = false;
      if (groupTotal >= 3)
      {
        for (int suit = 0; suit < 3; ++suit)
        {
          // 511 << suit * 9 covers one suit's nine rank bits, and only a suit with all nine set is
          // checked. With suit 1 full and groups starting at kinds 9, 12 and 15 (ranks 0, 3, 6),
          // qingYiSe is set.
          int suitBits = 511 << suit * 9;
          if ((player.suitMask & suitBits) != suitBits)
            continue;
          boolean hasSeven = false; boolean hasFour = false; boolean hasOne = false;
          for (int g = 0; g < groupTotal; ++g) {
            int groupSuit = this.groupTiles[j][g] / 9;
            int groupRank = this.groupTiles[j][g] % 9;

            if (groupSuit == suit) {
              if (groupRank == 0)
                hasOne = true;
              else if (groupRank == 3)
                hasFour = true;
              else if (groupRank == 6)
                hasSeven = true;
            }
          }
          qingYiSe = hasOne && hasFour && hasSeven;
          break;
        }
      }

      // From three identical groups up, yaojiu counts the concealed ones plus upgrades, less one
      // on a discard win when bestWaitTile, as left by earlier rows, differs from the discard
      // kind; 3 gives 19 and 4 gives 33.
      if (sequenceTotal >= 3) {
        int yaojiu = sequenceTotal - this.sequenceCount + player.upgradeCount;
        if ((selfDrawn == 0) && (this.bestWaitTile != lastDiscardTile))
          --yaojiu;

        if (yaojiu == 3) {
          this.fanCandidates[j].add(Integer.valueOf(19));
          score = this.fanValues[19] + score;
        } else if (yaojiu == 4) {
          this.fanCandidates[j].add(Integer.valueOf(33));
          score = this.fanValues[33] + score;
          majorFan = 1;
        }
        // Ascending exchange sort of the row's kinds.
        System.arraycopy(this.sequences[j], 0, this.sortedTiles, 0, sequenceTotal);
        for (int a = 0; a < sequenceTotal; ++a) {
          for (int b = a + 1; b < sequenceTotal; ++b) {
            if (this.sortedTiles[a] > this.sortedTiles[b]) {
              int swap = this.sortedTiles[a];
              this.sortedTiles[a] = this.sortedTiles[b];
              this.sortedTiles[b] = swap;
            }
          }
        }
        boolean three = false;
        boolean four = false;
        boolean sameNumber = false;

        int suited = 0;
        // Counts the leading entries below 27, the suited kinds.
        while ((suited < sequenceTotal) && (this.sortedTiles[suited] < 27)) {
          ++suited;
        }
        boolean f1f2 = this.sortedTiles[0] + 1 == this.sortedTiles[1];
        boolean f2f3 = this.sortedTiles[1] + 1 == this.sortedTiles[2];
        boolean f3f4 = this.sortedTiles[2] + 1 == this.sortedTiles[3];

        // Four consecutive kinds starting at rank 0..5 of one suit set four; otherwise three
        // consecutive starting at rank 0..6 set three; three entries of equal rank set sameNumber.
        // 2, 3, 4, 5 give four; 9, 10, 11, 20 give three.
        if (suited >= 4) {
          if ((f1f2) && (f2f3) && (f3f4) && 
            ((this.sortedTiles[0] <= 5) || ((this.sortedTiles[0] >= 9) && (this.sortedTiles[0] <= 14)) || 
            ((this.sortedTiles[0] >= 18) && (this.sortedTiles[0] <= 23))))
          {
            four = true;
          }
          if (!four) {
            if ((f1f2) && (f2f3)) {
              if ((this.sortedTiles[0] <= 6) || ((this.sortedTiles[0] >= 9) && (this.sortedTiles[0] <= 15)) || 
                ((this.sortedTiles[0] >= 18) && (this.sortedTiles[0] <= 24)))
                three = true;
            }
            else if ((f2f3) && (f3f4) && (
              (this.sortedTiles[1] <= 6) || ((this.sortedTiles[1] >= 9) && (this.sortedTiles[1] <= 15)) || 
              ((this.sortedTiles[1] >= 18) && (this.sortedTiles[1] <= 24))))
            {
              three = true;
            }
          }

          if ((this.sortedTiles[0] % 9 == this.sortedTiles[1] % 9) && 
            (this.sortedTiles[1] % 9 == this.sortedTiles[2] % 9))
            sameNumber = true;
          if ((this.sortedTiles[0] % 9 == this.sortedTiles[1] % 9) && 
            (this.sortedTiles[1] % 9 == this.sortedTiles[3] % 9))
            sameNumber = true;
          if ((this.sortedTiles[0] % 9 == this.sortedTiles[2] % 9) && 
            (this.sortedTiles[2] % 9 == this.sortedTiles[3] % 9))
            sameNumber = true;
          if ((this.sortedTiles[1] % 9 == this.sortedTiles[2] % 9) && 
            (this.sortedTiles[2] % 9 == this.sortedTiles[3] % 9))
            sameNumber = true;
        }

        if (suited >= 3) {
          if ((f1f2) && (f2f3) && ((this.sortedTiles[0] <= 6) || ((this.sortedTiles[0] >= 9) && (this.sortedTiles[0] <= 15)) ||
            ((this.sortedTiles[0] >= 18) && (this.sortedTiles[0] <= 24))))
            three = true;
          if ((this.sortedTiles[0] % 9 == this.sortedTiles[1] % 9) && 
            (this.sortedTiles[1] % 9 == this.sortedTiles[2] % 9)) {
            sameNumber = true;
          }
        }

        // Only the strongest of the three is added: 31, else 30, else 29.
        if (four) {
          this.fanCandidates[j].add(Integer.valueOf(31));
          score += this.fanValues[31];
        } else if (three) {
          this.fanCandidates[j].add(Integer.valueOf(30));
          score += this.fanValues[30];
        } else if (sameNumber) {
          this.fanCandidates[j].add(Integer.valueOf(29));
          score += this.fanValues[29];
        }
      }

      if (groupTotal > 0)
      {
        // Every consecutive group must start at rank 0 or 6, then every identical group must be
        // rank 0 or 8; an honor group keeps mixedOutside but clears pureOutside.
        boolean pureOutside = true;
        boolean mixedOutside = true;

        for (int g = 0; g < groupTotal; ++g) {
          int rank = this.groupTiles[j][g] % 9;
          if ((rank == 0) || (rank == 6)) continue;
          mixedOutside = false; pureOutside = false;
        }

        if ((mixedOutside) && (pureOutside)) {
          for (int g = 0; g < sequenceTotal; ++g) {
            int rank = this.sequences[j][g] % 9;
            if (this.sequences[j][g] >= 27) {
              pureOutside = false;
              continue;
            }
            if ((rank == 0) || (rank == 8)) continue;
            mixedOutside = false; pureOutside = false;
          }
        }

        // pureOutside needs a terminal pair for 20; otherwise mixedOutside with a terminal or
        // honor pair gives 18.
        boolean terminalPair = (pairTile < 27) && ((pairTile % 9 == 0) || (pairTile % 9 == 8));
        boolean honorPair = pairTile >= 27;
        if ((pureOutside) && (terminalPair)) {
          this.fanCandidates[j].add(Integer.valueOf(20));
          score += this.fanValues[20];
        } else if ((mixedOutside) && ((terminalPair) || (honorPair))) {
          this.fanCandidates[j].add(Integer.valueOf(18));
          score += this.fanValues[18];
        }
      }

      // With four identical groups, masks choose 39, 37 or 27, and 15 only when no major id has
      // been set. These ids add nothing to score, so they do not sway the row choice.
      if (sequenceTotal == 4)
      {
        if (((player.honorMask & 0x7F) == player.honorMask) && (player.suitMask == 0))
        {
          this.fanCandidates[j].add(Integer.valueOf(39));
          allHonors = 1;
          majorFan = 1;
        }
        if (((player.honorMask & 0x7F) == 0) && ((player.suitMask & 0x3F9FCFE) == 0)) {
          this.fanCandidates[j].add(Integer.valueOf(37));
          majorFan = 1;
        } else if ((player.suitMask & 0x3F9FCFE) == 0) {
          this.fanCandidates[j].add(Integer.valueOf(27));
          majorFan = 1;
        }

        if (majorFan == 0) this.fanCandidates[j].add(Integer.valueOf(15));
      }

      // Needs a suit with all nine rank bits, no melds but upgrades, and three or more of the
      // first and last kinds of a suit; id 45 is added without score.
      if ((((player.suitMask & 0x7FC0000) == 133955584) || ((player.suitMask & 0x3FE00) == 261632) || 
        ((player.suitMask & 0x1FF) == 511)) && (qingTianHuFlag) && 
        (((player.tileCounts[0] >= 3) && (player.tileCounts[8] >= 3)) || ((player.tileCounts[9] >= 3) && (player.tileCounts[17] >= 3)) || ((player.tileCounts[18] >= 3) && (player.tileCounts[26] >= 3))))
      {
        this.fanCandidates[j].add(Integer.valueOf(45));
        nineGates = 1;
        qingYise7duiFlag = 1;
      }

      if (sanAnk) {
        this.fanCandidates[j].add(Integer.valueOf(17));
        score = this.fanValues[17] + score;
      }
      if (qingYiSe) {
        this.fanCandidates[j].add(Integer.valueOf(21));
        score += this.fanValues[21];
      }

      // Strictly greater, so equal scores keep the earlier row.
      if (this.bestScore < score) {
        this.bestScore = score;
        this.bestTileIndex = j;
        this.bestWaitTile = player.results[j][1];
      }
    }

 
    // Hand-wide ids below go into the winning row itself.
    Vector<Integer> scores = this.fanCandidates[this.bestTileIndex];

    // Four melds beyond upgrades on a win that is not self-drawn.
    boolean gangshangkai = (player.melds.size() - player.upgradeCount == 4) && (selfDrawn == 0);

    if (this.scoringEnabled) {
      if (player.flowerCount != 0) {
        int firstSetCount = 0; int secondSetCount = 0; int liuquanzhang = 0;
        // Seat counted from the dealer; seat 1 with dealerSeat 3 gives (1 + 4 - 3) % 4 = 2.
        int seatOffset = (seat + 4 - this.dealerSeat) % 4;
        for (int i1 = 0; i1 < player.flowerCount; ++i1) {
          // Entries of flowers are 136 and up. The offset yields a set of four (flower / 4)
          // and a position within it (flower % 4).
          int flower = player.flowers[i1] - 136;
          int flowerSet = flower / 4;
          if (flower % 4 == seatOffset)
            liuquanzhang++;
          switch (flowerSet)
          {
          case 0:
            firstSetCount++; break;
          case 1:
            secondSetCount++; break;
          default:
            break;
          }
        }

        // Seven or eight flowers, while the matching special flag is unused, replace the whole
        // list with 53 or 54 alone.
        if ((!player.firstSpecialUsed) && (player.flowerCount == 7)) {
          scores.clear();
          scores.add(Integer.valueOf(53));
          return scores;
        }
        if ((!player.secondSpecialUsed) && (player.flowerCount == 8)) {
          scores.clear();
          scores.add(Integer.valueOf(54));
          return scores;
        }

        // A complete set of four gives 51, both sets 52; one or two flowers at this seat's
        // position give 49 or 50.
        if ((firstSetCount == 4) && (secondSetCount == 4)) {
          scores.add(Integer.valueOf(52));
        } else if ((firstSetCount == 4) || (secondSetCount == 4)) {
          scores.add(Integer.valueOf(51));
        }

        switch (liuquanzhang)
        {
        case 1:
          scores.add(Integer.valueOf(49));
          break;
        case 2:
          scores.add(Integer.valueOf(50));
          break;
        default:
          break;
        }

        if (firstSetCount + secondSetCount == 7) {
          scores.add(Integer.valueOf(51));
        }
      } else {
        // With flower scoring on, no flowers gives 48.
        scores.add(Integer.valueOf(48));
      }
    }
    // While no claim or own-turn kong was made this hand and all melds are upgrades: self-drawn
    // before this player discarded gives 36 for the dealer and 34 for others; a discard win on the
    // table's first discard gives 35.
    if ((!this.actionTaken) && (qingTianHuFlag)) {
      if (selfDrawn != 0) {
        if (player.discardCount == 0) {
          if (this.dealerSeat == seat)
            scores.add(Integer.valueOf(36));
          else scores.add(Integer.valueOf(34));
          
        }
      } else if (this.discardCount == 1) {
        scores.add(Integer.valueOf(35));
      }

    }

    // Kind 2 melds counted earlier: 2 give 14, 3 give 25, 4 or more 40.
    if (kongMelds == 2) {
      scores.add(Integer.valueOf(14));
    } else if (kongMelds == 3) {
      scores.add(Integer.valueOf(25));
    } else if (kongMelds >= 4) {
      scores.add(Integer.valueOf(40));

    }

    // Counts kinds 31, 32 and 33 held three or four times.
    int liuxiuliu = 0;
    for (int j = 0; j < 3; ++j) {
      if ((player.tileCounts[(j + 31)] == 3) || (player.tileCounts[(j + 31)] == 4))
        liuxiuliu++;
    }
    int wy;
    // All three held at least twice gives 32 for three triples and 23 for two, and sets wy, which
    // blocks ids 6 and 47 below.
    if ((player.tileCounts[31] >= 2) && (player.tileCounts[32] >= 2) && (player.tileCounts[33] >= 2)) {
      if (liuxiuliu == 3) {
        scores.add(Integer.valueOf(32));
      }else if (liuxiuliu == 2) {
        scores.add(Integer.valueOf(23));
      }
      wy = 1;
    } else {
      wy = 0;
    }

    // Kinds 27 to 30 all held twice give 38, all thrice 44; otherwise three of kind 27 + dealer
    // give 4 and of 27 + seat offset give 5, e.g. seat 2 with dealerSeat 0 checks kind 29.
    if ((player.tileCounts[27] >= 2) && (player.tileCounts[28] >= 2) && (player.tileCounts[29] >= 2) && (player.tileCounts[30] >= 2))
    {
      if ((player.tileCounts[27] >= 3) && (player.tileCounts[28] >= 3) && (player.tileCounts[29] >= 3) && (player.tileCounts[30] >= 3))
      {
        scores.add(Integer.valueOf(44));
      }
      else scores.add(Integer.valueOf(38));

    }
    else
    {
      if (player.tileCounts[( 27 + dealer)] >= 3) {
        scores.add(Integer.valueOf(4));
      }
      if (player.tileCounts[( 27 + (seat + 4 - this.dealerSeat) % 4)] >= 3) {
        scores.add(Integer.valueOf(5));
      }

    }

    // On an empty wall the acting seat gets 8 and another undeclared seat 9.
    if (remainingTiles() == 0) {
      if (seat == currentSeat)
        scores.add(Integer.valueOf(8));
      else if (!player.hasDeclared)
        scores.add(Integer.valueOf(9));

    }

    // 12 if declared, else 11 after any kong since the last discard.
    if (player.hasDeclared)
      scores.add(Integer.valueOf(12));
    else if (this.kongCount == 1) {
      scores.add(Integer.valueOf(11));
    }
    else if (this.kongCount >= 2) {
      scores.add(Integer.valueOf(11));
    }
    // Mask tests on honorMask and suitMask choose 43, 26 or 16; 26 is skipped once id 42 or 45 set
    // qingYise7duiFlag.
    if (allHonors == 0)
    {
      if (((player.honorMask & 0x7F) == 0) && ((((player.suitMask & 0x7FFFE00) == 0) || 
        ((player.suitMask & 0x7FC01FF) == 0) || ((player.suitMask & 0x3FFFF) == 0))))
      {
        if ((player.suitMask & 0x2B80000) == player.suitMask) {
   
          scores.add(Integer.valueOf(43));
        } else if (qingYise7duiFlag == 0) {
          scores.add(Integer.valueOf(26));
        }

      }
      else if ((((player.suitMask & 0x7FFFE00) == 0) || 
        ((player.suitMask & 0x7FC01FF) == 0) || ((player.suitMask & 0x3FFFF) == 0)) && 
        (((player.honorMask & 0x7F) != player.honorMask) || (player.suitMask != 0)))
      {
        if (((player.honorMask & 0x20) == player.honorMask) && 
          ((player.suitMask & 0x2B80000) == player.suitMask)) {
   
          scores.add(Integer.valueOf(43));
          wy = 1;
        } else {
          scores.add(Integer.valueOf(16));
        }
      }
    }
    // 2 for a self-drawn win.
    if (selfDrawn != 0) {
      scores.add(Integer.valueOf(2));
    }
    // Without wy: one triple among kinds 31 to 33 gives 6, two give 47.
    if (wy == 0) {
      if (liuxiuliu == 1)
        scores.add(Integer.valueOf(6));
      else if (liuxiuliu == 2) {
        scores.add(Integer.valueOf(47));
      }

    }

    // allHonorBits holds only for honorMask exactly 127 and allTerminalBits only for suitMask
    // exactly 0x4060301; both give 41, while no honor bits and no bits of that mask give 3.
    boolean allHonorBits = ((player.honorMask | 0x7F) == 127) && ((player.honorMask & 0x7F) == 127);
    boolean allTerminalBits = ((0x4060301 | player.suitMask) == 67502849) && ((0x4060301 & player.suitMask) == 67502849);
    if ((allHonorBits) && (allTerminalBits)) {
      scores.add(Integer.valueOf(41));
      hunYiSe7Dui = 1;
    } else if (((player.honorMask & 0x7F) == 0) && ((0x4060301 & player.suitMask) == 0)) {
      scores.add(Integer.valueOf(3));
    }
    // 13 needs bits in both honor groups (0x70 and 0xF) and in each nine-bit suit range, unless 41
    // or the 22 form set hunYiSe7Dui.
    if ((hunYiSe7Dui == 0) && ((player.honorMask & 0x70) > 0) && ((player.honorMask & 0xF) > 0) && 
      ((player.suitMask & 0x7FC0000) > 0) && ((player.suitMask & 0x3FE00) > 0) && ((player.suitMask & 0x1FF) > 0)) {
      scores.add(Integer.valueOf(13));
    }
    // 1 for a hand whose melds are all upgrades, unless 45 matched.
    if ((qingTianHuFlag) && (nineGates == 0)) {
      scores.add(Integer.valueOf(1));
    }
 
    if (gangshangkai) {
      scores.add(Integer.valueOf(7));
    }

    // With minRonFan 0, an empty list becomes 55, so the result is never empty.
    if ((this.minRonFan == 0) && (scores.size() == 0)) {
      scores.add(Integer.valueOf(55));
    }
    return scores;
  }


  /**
   * Collects other seats' claims on the latest discard from the three following seats in turn
   * order; currentSeat 1 gives seats 2, 3, 0. Kinds 5, 4 and 3 go in kind by kind from high to
   * low, and within a kind in that seat order, so a higher kind is always offered first.
   */
  public void buildCandidates()
  {
    if (this.pendingClaims.size() != 0) {
      this.pendingClaims.clear();
    }
    for (int i = 0; i < 3; ++i) {
      // computeHints gets the row to fill, and its result replaces the row.
      this.drawCandidates[i] = this.players[((this.currentSeat + i + 1) % 4)].computeHints(this.discardPile[(this.discardCount - 1)], this.drawCandidates[i]);
    }

    for (int i = 5; i > 2; --i)
      for (int s = 0; s < 3; ++s)
      {
        if (drawCandidates[s][i] != -1)
          pendingClaims.add(newClaim((currentSeat + s + 1) % 4, i, drawCandidates[s][i]));
      }
    // only the next seat may claim the lower kinds
    for (int i = 2; i >= 0; --i) {
      if (this.drawCandidates[0][i] != -1)
        this.pendingClaims.add(newClaim((this.currentSeat + 1) % 4, i, this.drawCandidates[0][i]));
    }
  }

  /**
   * Tiles between the inclusive bounds: 0 and 135 give 136, and the count is 0 once wallStart
   * passes wallEnd by one.
   */
  public int remainingTiles()
  {
    return this.wallEnd - this.wallStart + 1;
  }
}
