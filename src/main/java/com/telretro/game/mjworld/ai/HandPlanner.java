/*
 * Tracks one player's standing as a title plus a remaining count that moves after each hand, based
 * on where the player's score places among four. play clears the per-call outputs, has classify
 * sort the four scores into order, rank and a tie pattern, and then calls advance. advance picks a
 * weight from a table by pattern and sorted position, folds it into the stored value, penalty or
 * bonus for the current title range, and takes steps while that amount covers the range's cost.
 * updateStats adds up per-hand results in the same counters array, and its weights at 87..89 later
 * decide which of three titles follows 30 and 70. Because all lasting state is in counters,
 * copyCounters and restoreCounters save and load the whole standing; order, rank, adjust, records
 * and the moved flags describe only the latest play call.
 */
package com.telretro.game.mjworld.ai;

import java.util.Vector;

/**
 * Moves a player's position, a title in counters[78] and a remaining count in counters[79], up or
 * down on each play call according to where the player's score ranks. Long-run statistics live in
 * the same counters array. Each step of the latest move is logged in records.
 */
public class HandPlanner {
    /**
     * All five tables share one layout: the row is the tie pattern from classify (0..7) and the
     * column is the player's position in the score order. Below title 40, A and D are added to the
     * score-derived value for scoreType 8 and 4. In 40..69, B and E are added to the penalty for
     * the same types. From 70 up, C, whose entries are only 1, 0 or -1, chooses the bonus rule.
     */
    int[][] weightTableA;
    int[][] weightTableB;
    int[][] weightTableC;
    int[][] weightTableD;
    int[][] weightTableE;
    /**
     * Layout: fan tallies from updateStats at the fan id itself, a window of recent ranks at
     * 47..66, result stats at 67..72, the advance call count at 73, per-rank counts at 74..77,
     * title/remaining at 78/79, the carried value per title range at 80..82, and at 87..89 the
     * weights that pick the next title above 30 and 70.
     */
    public int[] counters;
    /**
     * advance sets these when a step raises or lowers the title or the remaining count; play
     * clears both before each call.
     */
    public boolean movedUp;
    public boolean movedDown;
    /**
     * Tie layout of the last classified scores: 0 no ties, 1 first two and last two tied, 2 only
     * the first two tied, 3 first three tied, 4 all four tied, 5 second and third tied, 6 last
     * three tied, 7 last two tied. It keeps its value when play gets null scores.
     */
    public int pattern;
    /**
     * Set to the starting title and remaining. currentCount is then moved by one on some steps, so
     * it can differ from counters[79].
     */
    public int currentTitle;
    public int currentCount;
    /**
     * The position at the start of the latest advance, kept while counters[78] and counters[79]
     * move.
     */
    public int startTitle;
    public int startCount;
    /**
     * Below title 40, the value gained or lost in the latest call, which is the score term plus
     * the weight, without the carried value. Example: score 31000, scoreType 8, pattern 0, first
     * place gives (31000 - 25000) / 100 + 100 = 160.
     */
    public int delta;
    /**
     * The table B or E weight added to the penalty in the 40..69 range during the latest call.
     */
    public int lastAdjust;
    /**
     * The bonus change picked in the 70..998 range: 1, minus the stored bonus, or 0. It is
     * recorded before a negative own score clamps it to at least 0.
     */
    public int lastBonus;
    /**
     * Every title value advance can reach when starting from 0, in ascending order.
     */
    public final int[] titles;
    /**
     * order holds player ids sorted by descending score. rank[i] is the sorted position of the
     * first player tied with order[i], so tied players share the smaller position.
     */
    public int[] order;
    public int[] rank;
    /**
     * The weight-table row used in the latest call, indexed by sorted position. Below title 70, a
     * scoreType other than 4 or 8 copies no row, so the previous row stays.
     */
    public int[] adjust;
    /**
     * Step log of the latest advance. Slot 0 holds the starting title and each move fills the next
     * slot.
     */
    public Slot[] records;
    /**
     * The slot of records that advance wrote last.
     */
    public int index;
    public int cursor;

    public HandPlanner() {
        // All 91 counters start at 0, so a new planner begins at title 0 with nothing remaining
        // and no stored value, penalty or bonus.
        this.counters = new int[91];
        // The last digit of 41..83 is the suffix chosen from counters[87..89] when leaving 30 or
        // 70. Moves between 41, 51 and 61, in either direction, keep that suffix.
        this.titles = new int[]{0, 10, 20, 30, 41, 42, 43, 51, 52, 53, 61, 62, 63, 70, 81, 82, 83, 90, 100, 999};
        
        // Table A: 8x4
        this.weightTableA = new int[][]{
            {100, 40, 0, -100},
            {70, 70, -50, -50},
            {70, 70, 0, -100},
            {47, 47, 47, -100},
            {0, 0, 0, 0},
            {100, 20, 20, -100},
            {100, -20, -20, -20},
            {100, 40, -50, -50}
        };
        
        // Table B: 8x4
        this.weightTableB = new int[][]{
            {2, 1, -1, -2},
            {2, 2, -2, -2},
            {2, 2, -1, -2},
            {1, 1, 1, -2},
            {0, 0, 0, 0},
            {2, 0, 0, -2},
            {2, -1, -1, -1},
            {2, 1, -2, -2}
        };
        
        // Table C: 8x4
        this.weightTableC = new int[][]{
            {1, 0, 0, 0},
            {1, 1, 0, 0},
            {1, 1, 0, 0},
            {-1, -1, -1, 0},
            {-1, -1, -1, -1},
            {1, 0, 0, 0},
            {1, 0, 0, 0},
            {1, 0, 0, 0}
        };
        
        // Table D: 8x4
        this.weightTableD = new int[][]{
            {50, 20, 0, -50},
            {35, 35, -25, -25},
            {35, 35, 0, -50},
            {23, 23, 23, -50},
            {0, 0, 0, 0},
            {50, 10, 10, -50},
            {50, -10, -10, -10},
            {50, 20, -25, -25}
        };
        
        // Table E: 8x4
        this.weightTableE = new int[][]{
            {1, 0, 0, -1},
            {1, 1, -1, -1},
            {1, 1, 0, -1},
            {0, 0, 0, -1},
            {0, 0, 0, 0},
            {1, 0, 0, -1},
            {1, 0, 0, 0},
            {1, 0, -1, -1}
        };
        
        this.movedUp = false;
        this.movedDown = false;
        this.pattern = 0;
        this.currentTitle = 0;
        this.currentCount = 0;
        this.startTitle = 0;
        this.startCount = 0;
        this.delta = 0;
        this.lastAdjust = 0;
        this.lastBonus = 0;
        this.order = new int[4];
        this.rank = new int[4];
        this.adjust = new int[4];
        // All ten slots are created up front, so advance only writes fields and never allocates.
        this.records = new Slot[10];
        
        for (int i = 0; i < this.records.length; i++) {
            this.records[i] = new Slot();
        }
    }

    /**
     * Fills order, rank and pattern from the four scores. Example: scores {300, 100, 300, 50} sort
     * to order {0, 2, 1, 3} and rank {0, 0, 2, 3}, which gives pattern 2.
     */
    private void classify(int[] scores) {
        // Initialize ordering and ranking
        for (int i = 0; i < 4; i++) {
            this.order[i] = i;
            this.rank[i] = i;
        }

        // Sort players by score, highest first
        for (int i = 0; i < 4; i++) {
            // Exchange sort: each outer pass leaves the highest score among the remaining
            // positions at position i. Equal scores are never swapped with each other.
            for (int j = i + 1; j < 4; j++) {
                if (scores[this.order[j]] > scores[this.order[i]]) {
                    int temp = this.order[j];
                    this.order[j] = this.order[i];
                    this.order[i] = temp;
                }
            }
        }

        // Assign ranks based on ordering
        for (int i = 1; i < 4; i++) {
            // Walking down the sorted order, a score equal to the one above takes its rank, so a
            // whole run of ties shares the run's first position.
            if (scores[this.order[i - 1]] == scores[this.order[i]]) {
                this.rank[i] = this.rank[i - 1];
            }
        }

        // Determine pattern based on ranks
        this.pattern = 0;
        if (this.rank[1] == 0) {
            if (this.rank[2] == 0) {
                if (this.rank[3] == 0) {
                    this.pattern = 4;
                } else {
                    this.pattern = 3;
                }
            } else if (this.rank[3] == 2) {
                this.pattern = 1;
            } else {
                this.pattern = 2;
            }
        } else if (this.rank[2] == 1) {
            if (this.rank[3] == 1) {
                this.pattern = 6;
            } else {
                this.pattern = 5;
            }
        } else if (this.rank[3] == 2) {
            this.pattern = 7;
        } else {
            this.pattern = 0;
        }
    }

    /**
     * The title range decides the rule: below 40 the stored value is traded against decade costs of
     * 100/150/300/500, from 40 to 69 the penalty against 5/7/9, and from 70 to 998 the bonus
     * against thresholds. Title 999 is terminal and is left unchanged.
     */
    private void advance(int player, int[] scores, int scoreType) {
        // Title and remaining are read once here and written back through the setters at each
        // step, so counters matches the step log as it grows.
        int remaining = this.getRemaining();
        int title = this.getTitle();
        int rankIndex = 0;
        int playerIndex = 0;

        // With scores, the player's sorted position and rank are found through order. With null
        // scores the player counts as last (position and rank 3), and the weight comes from the
        // pattern left by an earlier classify.
        if (scores != null) {
            for (int i = 0; i < 4; i++) {
                if (this.order[i] == player) {
                    rankIndex = this.rank[i];
                    playerIndex = i;
                }
            }
        } else {
            playerIndex = 3;
            rankIndex = 3;
        }

        // The rank goes into the statistics window even when the title is 999 and nothing else
        // changes.
        this.recordRank(rankIndex);
        this.currentTitle = title;
        this.currentCount = remaining;
        this.startTitle = title;
        this.startCount = remaining;
        this.index = 0;
        this.cursor = 0;

        // Only flags are cleared. Slots past those written in this call keep title, remaining,
        // bonus and points from earlier calls.
        for (int i = 0; i < 10; i++) {
            this.records[i].flag = 0;
        }

        this.records[this.index].title = title;
        this.records[this.index].remaining = remaining;

        int baseValue;
        int bonus;
        int deficit;
        int scoreHalf;
        int pointsValue;

        if (title < 40) {
            // Title range 0-39
            bonus = this.getValue();
            this.records[this.index].bonus = bonus;

            // scoreType 4 uses table D with a 20000 base. Type 8 copies table A and falls into the
            // 25000 base that every other type also uses, and those other types leave adjust
            // unchanged.
            switch (scoreType) {
                case 4:
                    System.arraycopy(this.weightTableD[this.pattern], 0, this.adjust, 0, 4);
                    deficit = 20000;
                    break;
                case 8:
                    System.arraycopy(this.weightTableA[this.pattern], 0, this.adjust, 0, 4);
                default:
                    deficit = 25000;
            }

            // Integer division truncates toward zero, so a score 150 under the base gives -1 and a
            // score 50 under gives 0. Null scores add only the weight.
            baseValue = scores != null ? (scores[player] - deficit) / 100 : 0;
            baseValue += bonus + this.adjust[playerIndex];
            this.delta = baseValue - bonus;

            // Each pass covers one cost of the current decade by giving up one remaining, or with
            // none left drops a decade and refills to 8. At title 0 with none left, the deficit is
            // forgiven. Example: title 10, remaining 1, value -200: first -50 with remaining 0,
            // then title 0, remaining 8, value 50.
            if (baseValue < 0) {
                while (baseValue < 0) {
                    if (remaining > 0) {
                        this.records[this.index].points = 0;
                        this.records[this.index].flag = 25;
                        this.index++;
                        remaining--;
                        this.movedDown = true;

                        if (title < 10) {
                            pointsValue = 100;
                        } else if (title < 20) {
                            pointsValue = 150;
                        } else if (title < 30) {
                            pointsValue = 300;
                        } else {
                            pointsValue = 500;
                        }

                        baseValue += pointsValue;
                        this.setRemaining(remaining);
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        this.records[this.index].bonus = pointsValue;
                        this.records[this.index].points = baseValue;
                    } else if (title > 0) {
                        this.movedDown = true;
                        this.records[this.index].points = 0;
                        this.records[this.index].flag = 20;
                        this.index++;
                        title -= 10;
                        remaining = 8;

                        if (title < 10) {
                            pointsValue = 100;
                        } else if (title < 20) {
                            pointsValue = 150;
                        } else if (title < 30) {
                            pointsValue = 300;
                        } else {
                            pointsValue = 500;
                        }

                        baseValue += pointsValue;
                        this.setTitle(title);
                        this.setRemaining(remaining);
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        this.records[this.index].bonus = pointsValue;
                        this.records[this.index].points = baseValue;
                        this.records[this.index].flag = 20;
                    } else {
                        this.records[this.index].points = 0;
                        baseValue = 0;
                    }
                }
                // The negative path ends the call here, so a call never moves both down and up.
                this.setValue(baseValue);
                return;
            }

            // Spends the current decade's cost while affordable. Going past 8 remaining rolls over
            // to the next decade with 0. Example: title 10, remaining 8, value 200 -> title 20,
            // remaining 0, value 50.
            do {
                if (title < 10) {
                    pointsValue = 100;
                } else if (title < 20) {
                    pointsValue = 150;
                } else if (title < 30) {
                    pointsValue = 300;
                } else {
                    pointsValue = 500;
                }

                if (title < 30) {
                    if (baseValue >= pointsValue) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;
                        baseValue -= pointsValue;
                        this.records[this.index].points = pointsValue;
                        this.records[this.index].flag = 25;
                        this.index++;

                        if (remaining > 8) {
                            this.records[this.index].title = title;
                            this.records[this.index].remaining = 9;
                            remaining = 0;
                            title += 10;
                            this.setTitle(title);
                        } else {
                            this.records[this.index].title = title;
                            this.records[this.index].remaining = remaining;
                        }

                        this.setRemaining(remaining);
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        this.records[this.index].bonus = 0;
                        this.records[this.index].points = baseValue;
                    } else {
                        this.records[this.index].points = baseValue;
                    }
                } else if (baseValue >= pointsValue) {
                    remaining++;
                    this.currentCount++;
                    this.movedUp = true;
                    baseValue -= pointsValue;
                    this.records[this.index].points = pointsValue;
                    this.records[this.index].flag = 25;
                    this.index++;

                    if (remaining > 8) {
                        remaining = 0;
                        int countA = this.getCounter(87);
                        int countB = this.getCounter(88);
                        int countC = this.getCounter(89);

                        this.records[this.index].title = title;
                        this.records[this.index].remaining = 9;
                        title += 10;

                        // The largest of counters[87..89] picks the suffix: 88 adds 1, 87 adds 2,
                        // 89 adds 3. Ties go to 88 first, then to 87. Example: counts 6, 6, 2 add
                        // 1.
                        if (countB >= countA && countB >= countC) {
                            title++;
                        } else if (countA >= countB && countA >= countC) {
                            title += 2;
                        } else {
                            title += 3;
                        }

                        this.setTitle(title);
                    } else {
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                    }

                    this.setRemaining(remaining);
                    this.records[this.index].bonus = 0;
                    this.records[this.index].points = baseValue;
                } else {
                    this.records[this.index].points = baseValue;
                }
            } while (baseValue >= pointsValue);

            // Whatever is left after the last affordable step is stored for the next call.
            this.setValue(baseValue);

        } else if (title < 70) {
            // Title range 40-69
            bonus = this.getPenalty();

            // Here the score plays no part: only the stored penalty and the position weight count,
            // and at most one step is taken per call. Type 4 uses table E and type 8 table B.
            switch (scoreType) {
                case 4:
                    System.arraycopy(this.weightTableE[this.pattern], 0, this.adjust, 0, 4);
                    break;
                case 8:
                    System.arraycopy(this.weightTableB[this.pattern], 0, this.adjust, 0, 4);
            }

            scoreHalf = this.adjust[playerIndex];
            baseValue = bonus + scoreHalf;
            this.lastAdjust = scoreHalf;

            // A negative result costs one remaining and is raised by the decade cost. Example:
            // title 52, remaining 3, penalty 0 and weight -2 end at remaining 2 with penalty 5.
            if (baseValue < 0) {
                if (remaining > 0) {
                    remaining--;
                    this.currentCount--;
                    this.movedDown = true;
                    this.setRemaining(remaining);

                    if (title < 50) {
                        pointsValue = 5;
                    } else if (title < 60) {
                        pointsValue = 7;
                    } else {
                        pointsValue = 9;
                    }

                    baseValue += pointsValue;
                    this.index++;
                    this.records[this.index].title = title;
                    this.records[this.index].remaining = remaining;
                } else {
                    if (title < 50) {
                        pointsValue = 5;
                    } else if (title < 60) {
                        pointsValue = 7;
                    } else {
                        pointsValue = 9;
                    }

                    // Only titles above 50 drop a decade. At 50 or below with none remaining, the
                    // penalty resets to 0 and the title stays.
                    if (title > 50) {
                        // The refill uses the cost of the decade being left. Example: title 61,
                        // penalty 0 and weight -2 drops to 51 with 8 remaining and penalty 7.
                        baseValue += pointsValue;
                        this.movedDown = true;
                        this.setTitle(title - 10);
                        this.setRemaining(8);
                    } else {
                        baseValue = 0;
                        this.setRemaining(0);
                    }
                }
                this.setPenalty(baseValue);

            } else {
                if (title < 50) {
                    pointsValue = 5;
                } else if (title < 60) {
                    pointsValue = 7;
                } else {
                    pointsValue = 9;
                }

                // Below 60 an affordable step keeps the surplus, and a roll-over adds 10 with the
                // suffix kept, for example 43 to 53.
                if (title < 60) {
                    if (baseValue >= pointsValue) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;
                        baseValue -= pointsValue;

                        if (remaining > 8) {
                            remaining = 0;
                            title += 10;
                            this.setTitle(title);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                    }
                    this.setPenalty(baseValue);
                } else {
                    // In the 60s an affordable step discards the surplus, and a roll-over lands on
                    // exactly 70, dropping the suffix. Example: title 62, remaining 8, penalty 8
                    // and weight 2 give 10, so title 70, remaining 0, penalty 0.
                    if (baseValue >= pointsValue) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;
                        baseValue = 0;

                        if (remaining > 8) {
                            remaining = 0;
                            title = 70;
                            this.setTitle(70);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                    }
                    this.setPenalty(baseValue);
                }
            }

        } else if (title < 999) {
            // Title range 70-998
            bonus = this.getBonus();
            scoreHalf = 0;

            System.arraycopy(this.weightTableC[this.pattern], 0, this.adjust, 0, 4);

            pointsValue = this.adjust[playerIndex];
            if (pointsValue == 1) {
                scoreHalf = 1;
            } else if (pointsValue == 0) {
                scoreHalf = -bonus;
            } else if (pointsValue == -1) {
                scoreHalf = 0;
            }

            this.lastBonus = scoreHalf;

            // A negative own score first costs one remaining and clears the bonus, which leaves a
            // weight of 0 nothing to cancel.
            if (scores != null && scores[player] < 0 && remaining > 0) {
                remaining--;
                this.currentCount--;
                this.setRemaining(remaining);
                this.movedDown = true;
                bonus = 0;
                this.setBonus(bonus);
                scoreHalf = Math.max(scoreHalf, 0);
                this.index++;
                this.records[this.index].title = title;
                this.records[this.index].remaining = remaining;
            }

            // When the change is 0 nothing is written back, so the stored bonus then moves only
            // through the negative-score reset above.
            bonus += scoreHalf;

            if (scoreHalf < 0) {
                this.setBonus(bonus);
            } else if (scoreHalf > 0) {
                // The bonus needed rises by band: 3 in the 70s, 5 in the 80s, 7 in the 90s, then
                // 9. Each step clears the bonus. Example: title 70, remaining 2, bonus 2 and an
                // untied first place reach bonus 3, giving remaining 3 and bonus 0.
                if (title < 80) {
                    if (bonus >= 3) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;

                        // Leaving the 70s uses the same suffix choice as leaving 30, which gives
                        // 81, 82 or 83.
                        if (remaining > 8) {
                            remaining = 0;
                            title += 10;
                            int countA = this.getCounter(87);
                            int countB = this.getCounter(88);
                            int countC = this.getCounter(89);

                            if (countB >= countA && countB >= countC) {
                                title++;
                            } else if (countA >= countB && countA >= countC) {
                                title += 2;
                            } else {
                                title += 3;
                            }

                            this.setTitle(title);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        bonus = 0;
                    }
                } else if (title < 90) {
                    if (bonus >= 5) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;

                        // Any title in the 80s rolls over to exactly 90, and any in the 90s to
                        // 100, so the suffix is dropped.
                        if (remaining > 8) {
                            remaining = 0;
                            title = 90;
                            this.setTitle(90);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        bonus = 0;
                    }
                } else if (title < 100) {
                    if (bonus >= 7) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;

                        if (remaining > 8) {
                            remaining = 0;
                            title = 100;
                            this.setTitle(100);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                        bonus = 0;
                    }
                } else {
                    // At remaining 8 the next step reaches 999, so that step costs 12 instead of
                    // 9.
                    pointsValue = remaining < 8 ? 9 : 12;

                    if (bonus >= pointsValue) {
                        remaining++;
                        this.currentCount++;
                        this.movedUp = true;
                        bonus = 0;

                        // Once title is 999, advance changes nothing more, and remaining stays at
                        // 9.
                        if (remaining > 8) {
                            remaining = 9;
                            title = 999;
                            this.setTitle(999);
                        }

                        this.setRemaining(remaining);
                        this.index++;
                        this.records[this.index].title = title;
                        this.records[this.index].remaining = remaining;
                    }
                }

                this.setBonus(bonus);
            }
        }
    }

    // Counts the rank and keeps the last 20 ranks in counters[47..66]
    private void recordRank(int rankIndex) {
        // counters[73] counts calls and counters[74 + rank] counts each rank 0..3. Up to the 20th
        // call, the n-th rank goes to counters[47 + n - 1].
        this.counters[73]++;
        this.counters[rankIndex + 74]++;

        // After 20 calls the window slides down one slot, dropping the oldest rank at 47, and the
        // newest rank goes to 66.
        if (this.counters[73] > 20) {
            for (int i = 1; i < 20; i++) {
                this.counters[i + 47 - 1] = this.counters[i + 47];
            }
            this.counters[66] = rankIndex;
        } else {
            this.counters[this.counters[73] + 47 - 1] = rankIndex;
        }
    }

    /**
     * When length is at least 91, copies all 91 counters into buffer starting at offset and
     * returns 91; buffer needs room for offset + 91 entries. A smaller length copies nothing and
     * returns -1.
     */
    public int copyCounters(int[] buffer, int offset, int length) {
        int size = this.counters.length;
        if (size <= length) {
            for (int i = 0; i < size; i++) {
                buffer[i + offset] = this.counters[i];
            }
            return size;
        }
        return -1;
    }

    /**
     * Also resets title and remaining, so the position restarts at title 0.
     */
    public void clearCounters() {
        // Only counters are reset. records, order, rank, pattern and the last-call fields keep
        // their values.
        for (int i = 0; i < 91; i++) {
            this.counters[i] = 0;
        }
    }

    public void setRemaining(int value) {
        this.setCounter(79, value);
    }

    public void setCounter(int index, int value) {
        // Any index outside 0..90 throws ArrayIndexOutOfBoundsException.
        this.counters[index] = value;
    }

    public void play(int player, int[] scores, int scoreType) {
        // These fields are cleared first so that after the call they describe only this call.
        this.delta = 0;
        this.lastAdjust = 0;
        this.lastBonus = 0;
        this.movedDown = false;
        this.movedUp = false;

        if (scores != null) {
            this.classify(scores);
        }

        this.advance(player, scores, scoreType);
    }

    /**
     * Each fan is unboxed from Integer and used as a counter index, so it must lie in 0..90.
     * scores is read only when winner equals player.
     */
    public void updateStats(boolean drawnGame, Vector fans, int value, int winner, int loser, int player, int[] scores) {
        // A draw counts in 69 and adds 2 to counters[88]. counters[72] counts every call, draw or
        // not.
        if (drawnGame) {
            this.counters[69]++;
            this.counters[88] += 2;
        } else {
            int i;
            // A win counts in 68 and adds the winner's score to 67. It raises 87 by 6 when loser
            // is -1 and by 5 otherwise, 88 by 2, and 89 by 1 plus value / 1000; for example, value
            // 8000 adds 9.
            if (winner == player) {
                ++this.counters[68];
                this.counters[67] += scores[player];

                for (i = 0; i < fans.size(); ++i) {
                    int fan = (Integer)fans.get(i);
                    // Fan 47 is tallied under index 6, which also keeps it from writing
                    // counters[47], the first rank-window slot.
                    if (fan == 47) {
                        fan = 6;
                    }

                    ++this.counters[fan];
                }

                if (loser == -1) {
                    this.counters[87] += 6;
                } else {
                    this.counters[87] += 5;
                }

                this.counters[88] += 2;
                this.counters[89] += 1 + value / 1000;
            } else if (loser == player) {
                ++this.counters[70];
                this.counters[88] -= 1 + value / 1000;
            } else if (loser == -1) {
                ++this.counters[71];
                --this.counters[88];
            } else {
                this.counters[88] += 2;
            }

            // The three suffix weights are kept at 0 or above after every non-draw hand, and a
            // draw only raises 88.
            if (this.counters[87] < 0) {
                this.counters[87] = 0;
            }

            if (this.counters[88] < 0) {
                this.counters[88] = 0;
            }

            if (this.counters[89] < 0) {
                this.counters[89] = 0;
            }
        }

        ++this.counters[72];
    }

    public int getRemaining() {
        return this.getCounter(79);
    }

    public void setTitle(int value) {
        this.setCounter(78, value);
    }

    /**
     * Loads exactly 91 counters from source at offset. Any other length changes nothing and
     * returns false, unlike copyCounters, which accepts a longer buffer.
     */
    public boolean restoreCounters(int[] source, int offset, int length) {
        int size = this.counters.length;
        if (size == length) {
            for (int i = 0; i < size; i++) {
                this.counters[i] = source[offset + i];
            }
            return true;
        }
        return false;
    }

    public int getTitle() {
        return this.getCounter(78);
    }

    public void setValue(int value) {
        this.setCounter(80, value);
    }

    public int getValue() {
        return this.getCounter(80);
    }

    public void setPenalty(int value) {
        this.setCounter(81, value);
    }

    public int getPenalty() {
        return this.getCounter(81);
    }

    public void setBonus(int value) {
        this.setCounter(82, value);
    }

    public int getBonus() {
        return this.getCounter(82);
    }

    public int getCounter(int index) {
        return this.counters[index];
    }

    /**
     * Cost of the current 40..69 decade minus the stored penalty, e.g. title 52 with penalty 3
     * gives 4. Outside that range, returns 0.
     */
    public int getDeficit() {
        int title = this.getTitle();
        if (title >= 40 && title < 70) {
            int needed;
            if (title < 50) {
                needed = 5;
            } else if (title < 60) {
                needed = 7;
            } else {
                needed = 9;
            }
            return needed - this.getPenalty();
        }
        return 0;
    }
}
