/*
 * Holds one advance log step: title, remaining, two amounts and a flag.
 */
package com.telretro.game.mjworld.ai;

public class Slot {
    public int title;
    public int remaining;
    public int bonus;
    public int points;
    public int flag;
    
    public Slot() {
    }
}
