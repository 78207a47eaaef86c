/*
 * Holds a snapshot of a game in progress as flat parallel arrays, so it can be written to and read
 * back from AppSettings as a sequential stream. Per-ball data for all tracks are concatenated:
 * coords, types, states, visible, movable, bonus and bonusTick share one index per ball.
 * ballsLeft, ballsCount and deep are indexed by track, and a track's slice of the ball arrays
 * starts at the sum of ballsCount over the earlier tracks. savePackedGame writes the fields in a
 * fixed order and loadPackedGame reads them back in that same order, so the two methods must
 * always be changed together.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.AppSettings;

public class PackedGame
   {
   public int currentBallType, nextBallType;
   public double[] coords;
   public int[] types, ballsLeft, ballsCount, states, deep, bonus, bonusTick;
   public boolean[] visible, movable;
   public int tracksCount, nextNextBallType;
   public long score;
   public int level;
   public boolean[] endedLevels;
   public int slowTick, x2Tick;
   public int lifesLeft;
   public boolean continueGame;
   public int bonusAddTick;

   /**
    * Stores the array references as given rather than copies, so later changes to the caller's
    * arrays show up in this snapshot.
    */
   public PackedGame(double[] coords, int[] types, int[] states, boolean[] visible, boolean[] movable,
         int tracksCount, int[] ballsLeft, int[] ballsCount, int currentBallType, int nextBallType,
         int nextNextBallType, long score, int level, boolean[] endedLevels, int[] deep, int[] bonus,
         int[] bonusTick, int bonusAddTick, int slowTick, int x2Tick, int lifesLeft, boolean continueGame)
      {
      this.deep = deep;
      this.coords = coords;
      this.tracksCount = tracksCount;
      this.types = types;
      this.ballsLeft = ballsLeft;
      this.ballsCount = ballsCount;
      this.currentBallType = currentBallType;
      this.nextBallType = nextBallType;
      this.level = level;
      this.score = score;
      this.states = states;
      this.visible = visible;
      this.movable = movable;
      this.nextNextBallType = nextNextBallType;
      this.endedLevels = endedLevels;
      this.bonus = bonus;
      this.bonusTick = bonusTick;
      this.bonusAddTick = bonusAddTick;
      this.slowTick = slowTick;
      this.x2Tick = x2Tick;
      this.lifesLeft = lifesLeft;
      this.continueGame = continueGame;
      }

   /**
    * Leaves every array null, so loadPackedGame has to run before savePackedGame or before
    * anything reads the arrays.
    */
   public PackedGame()
      {
      }

   /**
    * Writes each array as its length followed by its elements, so the reader knows how many values
    * to take. Scalars are written bare.
    */
   public void savePackedGame(AppSettings settings, int pos, int tick)
      {
      settings.writeInt(coords.length);
      settings.writeDoubleArray(coords, coords.length);

      settings.writeInt(types.length);
      settings.writeIntArray(types, types.length);

      settings.writeInt(states.length);
      settings.writeIntArray(states, states.length);

      settings.writeInt(visible.length);
      settings.writeBooleanArray(visible, visible.length);

      settings.writeInt(movable.length);
      settings.writeBooleanArray(movable, movable.length);

      settings.writeInt(tracksCount);

      settings.writeInt(ballsLeft.length);
      settings.writeIntArray(ballsLeft, ballsLeft.length);

      settings.writeInt(ballsCount.length);
      settings.writeIntArray(ballsCount, ballsCount.length);

      settings.writeInt(currentBallType);
      settings.writeInt(nextBallType);
      settings.writeInt(nextNextBallType);
      settings.writeLong(score);
      settings.writeInt(level);

      settings.writeInt(endedLevels.length);
      settings.writeBooleanArray(endedLevels, endedLevels.length);

      settings.writeInt(deep.length);
      settings.writeIntArray(deep, deep.length);

      settings.writeInt(bonus.length);
      settings.writeIntArray(bonus, bonus.length);
      settings.writeInt(bonusTick.length);
      settings.writeIntArray(bonusTick, bonusTick.length);
      settings.writeInt(bonusAddTick);

      settings.writeInt(slowTick);
      settings.writeInt(x2Tick);

      settings.writeInt(lifesLeft);
      settings.writeBoolean(continueGame);

      // pos and tick come from the caller and end the record. loadPackedGame stops after
      // continueGame and never reads them back, so they are left in the stream after a load.
      settings.writeInt(pos);
      settings.writeInt(tick);
      }

   /**
    * Mirrors savePackedGame step for step. Swapping any two reads would shift every value that
    * follows, because nothing in the stream marks where a field begins.
    */
   public void loadPackedGame(AppSettings settings)
      {
      // temp holds the length prefix just read and is reused for each array that follows.
      int temp = settings.readInt(0);
      coords = settings.readDoubleArray(temp);

      temp = settings.readInt(0);
      types = settings.readIntArray(temp);

      temp = settings.readInt(0);
      states = settings.readIntArray(temp);

      temp = settings.readInt(0);
      visible = settings.readBooleanArray(temp);

      temp = settings.readInt(0);
      movable = settings.readBooleanArray(temp);

      tracksCount = settings.readInt(0);

      temp = settings.readInt(0);
      ballsLeft = settings.readIntArray(temp);

      temp = settings.readInt(0);
      ballsCount = settings.readIntArray(temp);

      currentBallType = settings.readInt(0);
      nextBallType = settings.readInt(0);
      nextNextBallType = settings.readInt(0);
      score = settings.readLong(0);
      level = settings.readInt(0);

      temp = settings.readInt(0);
      endedLevels = settings.readBooleanArray(temp);

      temp = settings.readInt(0);
      deep = settings.readIntArray(temp);

      temp = settings.readInt(0);
      bonus = settings.readIntArray(temp);
      temp = settings.readInt(0);
      bonusTick = settings.readIntArray(temp);
      bonusAddTick = settings.readInt(0);

      // slowTick and x2Tick are read at the same position where they were written, right after
      // bonusAddTick.
      this.slowTick = settings.readInt(0);
      this.x2Tick = settings.readInt(0);

      lifesLeft = settings.readInt(0);
      continueGame = settings.readBoolean(false);
      }
   }
