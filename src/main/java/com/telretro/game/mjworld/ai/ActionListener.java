package com.telretro.game.mjworld.ai;

/**
 * The table's events. A claim (chow, pung, kong or a win on a discard) passes the claiming hand
 * and the hand whose discard it takes; a kong of a seat's own passes null as the second.
 */
public interface ActionListener {
  void onDiscard(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onPung(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onFlower(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onChow(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onSelfDrawnWin(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onKong(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onWallEmpty(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onHu(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
}
