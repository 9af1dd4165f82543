package com.telretro.game.mjworld.ai;

/**
 * Each callback has two forms; the three-argument form also passes a second MahjongHandAnalyzer.
 */
public interface ActionListener {
  void onChow(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onChow(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onPung(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onPung(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onKong(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onKong(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
  void onHu(MahjongTable table, MahjongHandAnalyzer analyzer);
  void onHu(MahjongTable table, MahjongHandAnalyzer analyzer, MahjongHandAnalyzer other);
}
