/*
 * Groups the tracks of one stage with a background image, holding indexes into the DataManager
 * level and background tables rather than the objects themselves. getLevel and getBackground
 * resolve those indexes on every call.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.DataManager;

public class LevelWithBackground
   {
   int[] levelIndex;
   int backgroundIndex, levelCount;
   public static final int LEVEL_COUNT = 30;

   /**
    * track selects an entry of levelIndex and must be below that array's length. The stored value,
    * not track itself, is what goes to DataManager.
    */
   public Level getLevel(int track)
      {
      return DataManager.getLevelAt(levelIndex[track]);
      }

   public Bitmap getBackground()
      {
      return DataManager.getBackgroundAt(backgroundIndex);
      }

   /**
    * levelCount is stored as given and is not checked against levelIndex.length.
    */
   public LevelWithBackground(int levelCount, int[] levelIndex, int backgroundIndex)
      {
      this.levelIndex = levelIndex;
      this.levelCount = levelCount;
      this.backgroundIndex = backgroundIndex;
      }

   public int getLevelCount()
      {
      return levelCount;
      }

   /**
    * There are thirty rows, matching LEVEL_COUNT. Each row holds three one-element arrays: the
    * first is always 1 and the other two equal the row's own index, so row 5 is {1}, {5}, {5}.
    */
   public static final int[][][] levels =
      {
            { { 1 }, { 0 }, { 0 }, },
            { { 1 }, { 1 }, { 1 }, },
            { { 1 }, { 2 }, { 2 }, },
            { { 1 }, { 3 }, { 3 }, },
            { { 1 }, { 4 }, { 4 }, },
            { { 1 }, { 5 }, { 5 }, },
            { { 1 }, { 6 }, { 6 }, },
            { { 1 }, { 7 }, { 7 }, },
            { { 1 }, { 8 }, { 8 }, },
            { { 1 }, { 9 }, { 9 }, },

            { { 1 }, { 10 }, { 10 }, },
            { { 1 }, { 11 }, { 11 }, },
            { { 1 }, { 12 }, { 12 }, },
            { { 1 }, { 13 }, { 13 }, },
            { { 1 }, { 14 }, { 14 }, },
            { { 1 }, { 15 }, { 15 }, },
            { { 1 }, { 16 }, { 16 }, },
            { { 1 }, { 17 }, { 17 }, },
            { { 1 }, { 18 }, { 18 }, },
            { { 1 }, { 19 }, { 19 }, },

            { { 1 }, { 20 }, { 20 }, },
            { { 1 }, { 21 }, { 21 }, },
            { { 1 }, { 22 }, { 22 }, },
            { { 1 }, { 23 }, { 23 }, },
            { { 1 }, { 24 }, { 24 }, },
            { { 1 }, { 25 }, { 25 }, },
            { { 1 }, { 26 }, { 26 }, },
            { { 1 }, { 27 }, { 27 }, },
            { { 1 }, { 28 }, { 28 }, },
            { { 1 }, { 29 }, { 29 }, },
      };
   }
