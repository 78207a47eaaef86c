/*
 * Drives one chain of balls along a Path. newGame builds the chain from level data, loadGame
 * rebuilds it from a saved PackedGame, and tick advances it once per frame. tick pushes the rear
 * of the chain, closes gaps, spawns balls while ballsLeft is positive, calls deleteBalls wherever
 * same-type balls meet, and drops balls that are finished or no longer movable. Index 0 is the
 * ball furthest along the path, and neighbours more than 46 path units apart count as separate
 * segments. Combo count, bonus display, score, the slow and x2 timers, and finish status live in
 * the shared Game object.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

import java.util.Vector;

public class Track
   {
   /**
    * -1 means the finish has not started. Once the chain reaches the end, tick sets this to 1.0
    * and then adds 1.0 on each later tick.
    */
   public double finishSpeed = -1;
   private Path path;
   private Vector ballsVector;
   private int[] bridgeIndex;
   private int deep, ballsLeft, ballsTotal, pipeIndex, levelIndex, level;
   /**
    * Counts up by one on each finishing tick. When it would reach 7 it becomes -1, and from then
    * on it stays -1.
    */
   private int portalState = 0;
   private Point pipePoint;
   private Point[] bridgePoint;
   private Game game;
   private boolean variable;

   public Path getPath()
      {
      return path;
      }

   public Vector getBallsVector()
      {
      return ballsVector;
      }

   public int getPipeIndex()
      {
      return pipeIndex;
      }

   public Point getPipePoint()
      {
      return pipePoint;
      }

   public Track(Game game, int level, int levelIndex, boolean loadGame)
      {
      this.game = game;
      this.levelIndex = levelIndex;
      this.level = level;

      if (loadGame)
         loadGame();
      else
         newGame(level);
      }

   public Ball getBall(int number)
      {
      return (Ball) ballsVector.elementAt(number);
      }

   public int getBallsCount()
      { return ballsVector.size(); }

   public int getBallsLeft()
      { return ballsLeft; }

   /**
    * Grows a run outward from number over neighbours that have the same type, lie within 46 units
    * of each other and are in state -1. A run long enough is destroyed and scored. A shorter run
    * can end the current combo if the shot ball is part of it.
    */
   public void deleteBalls(int number) 
      {
      int left = number;
      int right = number;
      int type = getBall(number).getType();
      boolean launchedBallInvolved = getBall(number) == game.lastLaunchedBall; // whether the shot ball is in the run

      for (int i = number - 1; i >= 0; i--)
         {
         Ball tmpBall = getBall(i);
         if (tmpBall == game.lastLaunchedBall) launchedBallInvolved = true; // the shot ball is in the run
         if (tmpBall.getType() != type ||
             Math.abs(tmpBall.getCurrentX() - getBall(i + 1).getCurrentX()) > 46 ||
             tmpBall.getState() != -1)
            break;
         left = i;
         }
      
      for (int i = number + 1; i < getBallsCount(); i++) 
         {
         Ball tmpBall = getBall(i);
         if (tmpBall == game.lastLaunchedBall) launchedBallInvolved = true; // the shot ball is in the run
         if (tmpBall.getType() != type ||
             Math.abs(tmpBall.getCurrentX() - getBall(i - 1).getCurrentX()) > 46 ||
             tmpBall.getState() != -1)
            break;
         right = i;
         }

      int length = right - left + 1;
      if (length >= Consts.BALLS_COUNT_FOR_DESTROY) {
         game.comboCount++;
         // Only combos from 2 to 50 show an image, so bonusCombos is indexed from 0 to 48, drawn
         // at the middle ball of the run.
         if (game.comboCount >= 2 && game.comboCount <= 50) {
            game.bonusX = getBall((left + right) / 2).getCX();
            game.bonusY = getBall((left + right) / 2).getCY();
            game.bonusAppearTime = System.currentTimeMillis();
            game.bonusBitmap = Resources.bonusCombos[game.comboCount - 2];
         }
         for (int i = left; i <= right; i++) {
            getBall(i).setState(0);
            if (getBall(i).getBonus() != -1) {
               switch (getBall(i).getBonus()) {
                  case 0: game.setSlowTick(Consts.SLOW_LIFE); break;
                  case 1:
                     game.shakeScreen();
                     if (DataManager.vibro) 
                        Application.vibrate(Consts.SCREEN_SHAKE_VIBETIME);
                     // A bomb also puts into state 0 every ball within 92 units of this ball's
                     // point, through game.destroyBalls.
                     getBall(i).setBombEx();
                     game.destroyBalls(Ball.getPoint(path, getBall(i).getCurrentX()));
                     break;
                  case 2: game.setX2Tick(Consts.X2_LIFE); break;
               }
               getBall(i).setBonus(-1);
               getBall(i).setBonusTick(0);
            }
         }

         // Worked example: a run of 4 at deep 1 scores 4*1*2-3 = 5, or 10 under x2. ballsLeft
         // drops by the same amount, clamped at 0. deep then rises, so the next run on this track
         // scores more.
         int modifier = 1;
         if (game.getX2Tick() != 0) modifier = 2;
         game.setScore(game.getScore() + modifier * (length * deep * 2 - 3));
         ballsLeft -= modifier * (length * deep * 2 - 3);
         ballsLeft = Math.max(0, ballsLeft);
         deep++;
         DataManager.playDestroySound();
      }
      else {
         try {
            // The combo ends only when neither neighbour of the ball is a same-type ball sitting
            // beyond a gap. A combo of 5 or more shows a random pearl image at (180, 320), and a
            // combo of 3 or more adds 3*(comboCount-1) points, so 4 gives 9. Any exception thrown
            // by these checks is ignored, and the combo is then left as it was.
            if (launchedBallInvolved) {
               // a same-type ball beyond a gap may still continue the combo
               if (number + 1 <= ballsVector.indexOf(ballsVector.lastElement()) &&
                   getBall(number + 1) != null && Math.abs(getBall(number).getCurrentX() - getBall(number + 1).getCurrentX()) > 46 &&
                   getBall(number + 1).type == getBall(number).type) ;
               else
               if (number - 1 >= 0 && getBall(number - 1) != null && Math.abs(getBall(number - 1).getCurrentX() - getBall(number).getCurrentX()) > 46 &&
                   getBall(number - 1).type == getBall(number).type) ;
               else {
                  if (game.comboCount >= 5) {
                     game.bonusBitmap = Resources.bonusPerls[Utils.nextInt(Resources.bonusPerls.length)];
                     game.bonusX = 180;
                     game.bonusY = 320;
                     game.bonusAppearTime = System.currentTimeMillis();
                  }

                  if (game.comboCount >= 3)
                     game.setScore(game.getScore() + 3 * (game.comboCount - 1));
                  game.comboCount = 0;
               }
            }
         } catch (Exception e) {
         }
      }
      }

   public int getPortalState()
      {
      if (portalState == -1)
         return -1;
      return portalState;
      }

   public void tick() 
      {
      double speed = 0;
      if (ballsVector.size() == 0)
         return;
      // The loop runs from the back and keeps overwriting lastX, so it ends at the foremost ball
      // in state -1. -999 means no such ball exists.
      double lastX = -999;
      for (int i = getBallsCount() - 1; i >= 0; i--)
         if (getBall(i).getState() == -1)
            lastX = getBall(i).getCurrentX();

      double length = path.getLength();
      // While the leading active ball is within the first 20% of the path, START_BALL_SPEED is
      // used. Otherwise the level speed applies, reduced by SLOW_1 or SLOW_0 while slow is active.
      if (!(lastX > length * 0.2) && lastX != -999)
         speed = Consts.START_BALL_SPEED;
      else 
         {
         speed = Consts.SPEED_TOUCH[level];
         if (game.getSlowTick() != 0)
            {
            if (speed >= Consts.SLOW_1)
               speed -= Consts.SLOW_1;
            else
               speed -= Consts.SLOW_0;
            }
         }
      // Finish: the leading ball is within BALL_RADIUS of the path end, or the game is already
      // finished. The supply stops, balls still behind the start are dropped, and the chain speeds
      // up by 1.0 each tick.
      if (lastX > path.getLength() - Consts.BALL_RADIUS || game.isFinished()) 
         {
         if (!game.isFinished())
            DataManager.playHoleSound();
         if (portalState + 1 != 7)
            {
            if (portalState != -1)
               portalState++;
            }
         else portalState = -1;
         ballsLeft = 0;
         // Balls behind the start have negative X and sit at the highest indexes, so everything
         // from the first such index to the end is removed.
         int last = ballsVector.size();
         for (int i = 0; i < ballsVector.size(); i++)
            if (getBall(i).getCurrentX() < 0) 
               {
               last = i;
               break;
               }
         for (; last < ballsVector.size();)
            ballsVector.removeElementAt(last);
         if (finishSpeed == -1) 
            {
            speed = 1.0;
            finishSpeed = speed;
            }
         else 
            {
            speed = finishSpeed + 1.0;
            finishSpeed = speed;
            }
         game.finish();
         }
      
      // Scans from the rear for the last gap over 46. Only balls from that index back are pushed,
      // by min(speed, gap). Example: a gap of 60 at j = 3 with speed 2 moves balls 3 and up by 2.
      // With no gap, lastBall stays 0 and the whole chain moves.
      int lastBall = 0;
      double diffX = speed;
      for (int j = ballsVector.size() - 1; j > 0; j--) 
         {
         Ball ball2 = getBall(j - 1);
         Ball ball1 = getBall(j);
         diffX = ball2.getCurrentX() - ball1.getCurrentX();
         if (diffX > 46) 
            {
            lastBall = j;
            break;
            }
         }
      for (int i = ballsVector.size() - 1; i >= lastBall; i--)
         getBall(i).move(path, Math.min(speed, diffX));
      
      // If the pushed segment now touches the segment ahead and the balls at the joint match in
      // type, the joint is checked for a run.
      if (lastBall < ballsVector.size() && lastBall > 0)
         {
         diffX = getBall(lastBall - 1).getCurrentX() - getBall(lastBall).getCurrentX();
         if (diffX <= 46 && getBall(lastBall).getType() == getBall(lastBall - 1).getType())
            deleteBalls(lastBall);
         }
      //clearing not movable balls
      for (int i = 0; i < ballsVector.size(); i++) 
         {
         if (!getBall(i).isMovable()) 
            {
            ballsVector.removeElementAt(i);
            i--;
            }
         if (ballsLeft > 0) 
            {
            if (Consts.MAX_BALL_COUNT > ballsVector.size())
               {
               Ball newBall;
               if (ballsVector.size() == 0)
                  newBall = new Ball(0, level / Consts.STAGES_COUNT);
               else 
                  newBall = new Ball(getBall(ballsVector.size() - 1).getCurrentX() - 46, level / Consts.STAGES_COUNT);
               ballsVector.addElement(newBall);
               }
            }
         }
      //touching balls
      for (int j = ballsVector.size() - 1; j > 0; j--)
         {
         Ball ball2 = getBall(j - 1);
         Ball ball1 = getBall(j);
         double diff = ball2.getCurrentX() - ball1.getCurrentX();
         double diff2;
         if (j > 1)
            diff2 = getBall(j - 2).getCurrentX() - getBall(j - 1).getCurrentX();
         else diff2 = 0;
         if (diff < 46) 
            {
            ball2.setCurrentX(ball2.getCurrentX() + Math.min(Consts.ANIMATION_STEP, 46 - diff), path);
            if (diff2 > 46 && getBall(j - 2).getCurrentX() - getBall(j - 1).getCurrentX() <= 46)
               deleteBalls(j - 1);
            }
         }
      // Where a gap separates two balls of the same type, the front segment, reaching back to the
      // previous gap fst (or to index 0 when fst is -1), is pulled back by at most CHAIN_STEP per
      // tick. Once the gap shrinks to 46, the joint is checked for a run.
      for (int j = 1; j < ballsVector.size(); j++)
         {
         Ball ball2 = getBall(j - 1);
         Ball ball1 = getBall(j);
         double diff = ball2.getCurrentX() - ball1.getCurrentX();
         if (diff > 46 && ball2.getType() == ball1.getType())
            {
            int fst = -1;
            for (int k = j - 2; k >= 0; k--)
               if (getBall(k).getCurrentX() - getBall(k + 1).getCurrentX() > 46)
                  {
                  fst = k;
                  break;
                  }
            for (int k = j - 1; k > fst; k--)
               getBall(k).setCurrentX(getBall(k).getCurrentX() - Math.min(Consts.CHAIN_STEP, getBall(k).getCurrentX() - getBall(k + 1).getCurrentX() - 46), path);
            diff = ball2.getCurrentX() - ball1.getCurrentX();
            if (diff <= 46)
               {
               deleteBalls(j);
               }
            }
         }
      // Removes each ball whose nextState returns true. j is stepped back so the ball that shifts
      // into the freed slot is not skipped.
      for (int j = 0; j < ballsVector.size(); j++) 
         {
         if (getBall(j).nextState())
            {
            ballsVector.removeElementAt(j);
            j--;
            }
         }
      // tick returns early while the vector is empty, so endLevel runs on the tick the last ball
      // disappears.
      if (ballsVector.size() == 0) 
         {
         game.endLevel(levelIndex);
         }
      if (ballsLeft <= 0)
         for (int a = 0; a < getBallsCount(); a++)
            if (getBall(a).getCurrentX() < 0)
               {
               ballsVector.removeElementAt(a);
               a--;
               }
      for (int j = 0; j < ballsVector.size(); j++)
         getBall(j).nextTick();
      }

   /**
    * The parameter is clamped to LEVEL_COUNT - 1 and picks the stage, while the level field keeps
    * its constructor value. Up to MAX_BALL_COUNT balls start at negative X, spaced 2*BALL_RADIUS
    * apart behind the start.
    */
   public void newGame(int level) 
      {
      if (level >= LevelWithBackground.LEVEL_COUNT) 
         level = LevelWithBackground.LEVEL_COUNT - 1;

      Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(levelIndex);

      pipeIndex = thisLevel.getPipeIndex();
      pipePoint = thisLevel.getPipePoint();
      bridgeIndex = thisLevel.getBridgeIndex();
      bridgePoint = thisLevel.getBridgePoint();
      ballsTotal = thisLevel.getBallsTotal();
      ballsLeft = ballsTotal;
      ballsVector = new Vector(ballsTotal);
      int startCount = Math.min(Consts.MAX_BALL_COUNT, ballsLeft);
      for (int i = 0; i < startCount; i++) 
         {
         ballsVector.addElement(new Ball(Consts.BALL_RADIUS * (-2) * i, level / Consts.STAGES_COUNT));
         }
      deep = 1;
      path = thisLevel.getPath();
      }

   /**
    * Falls back to newGame(0) when saved games are disabled or none is stored, and uses
    * newGame(-level) when the saved level is negative. Otherwise geometry comes from the level
    * field and the balls from this track's slice of the saved arrays.
    */
   public void loadGame()
      {
      if (!DataManager.isSavedGameEnabled())
         {
         newGame(0);
         return;
         }
      PackedGame game = DataManager.loadLevel();
      if (game == null) 
         {
         newGame(0);
         return;
         }
      if (game.level < 0)
         {
         newGame(-game.level);
         return;
         }

      Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(levelIndex);

      pipeIndex = thisLevel.getPipeIndex();
      pipePoint = thisLevel.getPipePoint();
      bridgeIndex = thisLevel.getBridgeIndex();
      bridgePoint = thisLevel.getBridgePoint();
      ballsTotal = thisLevel.getBallsTotal();
      ballsLeft = game.ballsLeft[levelIndex];
      ballsVector = new Vector(game.ballsCount[levelIndex]);
      int startCount = game.ballsCount[levelIndex];
      path = thisLevel.getPath();

      deep = game.deep[levelIndex];
      // The slice offset is the sum of ballsCount over the earlier tracks. Example: with
      // ballsCount {12, 9}, track 1 reads entries 12 to 20.
      int tempBallCount = 0;
      for (int i = 0; i < levelIndex; i++)
         tempBallCount += game.ballsCount[i];
      for (int i = 0; i < startCount; i++)
         {
         Ball ball = new Ball(game.coords[tempBallCount + i], game.types[tempBallCount + i],
               game.states[tempBallCount + i], game.visible[tempBallCount + i],
               game.movable[tempBallCount + i], path, game.bonus[tempBallCount + i], game.bonusTick[tempBallCount + i]);
         ballsVector.addElement(ball);
         }
      }

   public Point getLastPoint()
      {
      return Ball.getPoint(path, path.length - 1);
      }

   public void setDeep(int i)
      { deep = i; }

   public int getDeep()
      { return deep; }

   public int[] getBridgeIndex()
      { return bridgeIndex; }

   public Point[] getBridgePoint()
      { return bridgePoint; }

   public int getBridgeIndex(int index)
      { return bridgeIndex[index]; }

   public Point getBridgePoint(int index)
      { return bridgePoint[index]; }

   /**
    * Returns early when the random draw times 3/2 exceeds the chain size, so longer chains get
    * bonuses more often. It then picks a ball no further back than the last one with X >= 0. If
    * that ball already has a bonus or is not in state -1, nothing happens.
    */
   public void addBonus(int bonus)
      {
      if (Utils.nextInt(50) * 3 / 2 > ballsVector.size())
         return;
      int maxBall = -1;
      for (int i = 0; i < ballsVector.size(); i++)
         if (getBall(i).getCurrentX() >= 0)
            maxBall = i;
      if (maxBall == -1)
         return;
      int ballNumber = Utils.nextInt(maxBall + 1);
      Ball ball = getBall(ballNumber);
      if (ball.getBonus() == -1 && ball.getState() == -1)
         {
         ball.setBonus(bonus);
         ball.setBonusTick(Consts.BONUS_LIFE);
         }
      }

   /**
    * Puts into state 0 every ball whose path point is within a straight-line distance of 92 of
    * point. A null point changes nothing.
    */
   public void destroyBalls(Point point)
      {
      if (point == null)
         return;
      for (int i = 0; i < ballsVector.size(); i++)
         {
         Point ballPoint = Ball.getPoint(path, getBall(i).getCurrentX());
         if (ballPoint != null && Math.sqrt(Utils.sqr(point.x - ballPoint.x) + Utils.sqr(point.y - ballPoint.y)) <= 92)
            getBall(i).setState(0);
         }
      }

   public void setBallsLeft(int ballsLeft)
      { this.ballsLeft = ballsLeft; }
   }
