/*
 * Holds the game's shared data in static fields: level geometry decoded from the LevelConsts
 * tables, background image paths, the high-score table, unlock flags, sound and vibration
 * settings, and the coin state of a saved game. The constructor has to run before any static
 * accessor, because it creates appSettings and soundHandler and fills the level vectors; it then
 * sets defaults and overwrites them from storage. loadSettings and saveSettings read and write the
 * same fields in the same order, so that order is the stored layout. The sound methods forward to
 * SoundHandler.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.game.Arc;
import com.zaldaren.zuminja.game.Level;
import com.zaldaren.zuminja.game.LevelConsts;
import com.zaldaren.zuminja.game.LevelWithBackground;
import com.zaldaren.zuminja.game.PackedGame;
import com.zaldaren.zuminja.game.Path;
import com.zaldaren.zuminja.game.Point;

import java.util.Vector;

import javax.microedition.media.MediaException;

public class DataManager
{
    public static boolean isRated;
    public static int launchNumber;
    static AppSettings appSettings;
    static Vector levels;
    static Vector backgrounds;
    static Vector levelWithBackground;
    public static String[] names;
    public static long[] scores;
    
    public static boolean[] unlockedLevels;
    public static boolean[] unlockedStages;
    
    /**
     * True when the score is strictly greater than any entry, so a score equal to the lowest entry
     * does not qualify. Needs scores to be filled by initSettings or loadSettings first.
     */
    public static boolean isHighScore(long score)
    {
        for (int i = 0; i < Consts.SCORES_COUNT; i++)
        {
            if (score > scores[i])
            {
            	return true;
            }
        }
        return false;
    }
    
    private static SoundHandler soundHandler;
    private static boolean isSoundEnabled;
    public static boolean vibro;
	private static int currentSoundLevel;
  
    
    public static int getLevelsCount()
    {
        return levels.size();
    }
    public static Level getLevelAt(int index)
    {
        return (Level)levels.elementAt(index);
    }
    public static int getLevelWithBackgroundCount()
    {
        return levelWithBackground.size();
    }
    public static LevelWithBackground getLevelWithBackgroundAt(int index)
    {
        return (LevelWithBackground)levelWithBackground.elementAt(index);
    }
    public static Bitmap getBackgroundAt(int index)
    {
        return Bitmap.getBitmapResource((String)backgrounds.elementAt(index));
    }
    
    /**
     * Order matters: the levels are decoded first, initSettings gives every setting a default, and
     * loadSettings then replaces the defaults with stored values.
     */
    public DataManager()
    {
        appSettings = new AppSettings();       
        soundHandler = new SoundHandler();
        loadLevels();
        initSettings();
        loadSettings(); 
    }
    
    /**
     * Decodes each level from flat int tables. deathZones[k] is a count followed by x,y pairs.
     * levels[k] starts with the arc count. Each arc is a kind code and its data: kind 0 has start
     * x,y and end x,y; kind 1 has only end x,y and starts where the previous arc ends, so it
     * cannot be the first arc; any other kind has a centre x,y and four values passed to Arc.
     * After the arcs come the pipe index and its x,y, a bridge count with index,x,y triples, the
     * coin index, and a coin count with x,y pairs.
     */
    public void loadLevels()
    {
        levels = new Vector();
        backgrounds = new Vector();
        for(int i = 0; i < LevelWithBackground.LEVEL_COUNT; i++)
        {
            // One background path per level, named by its zero-based level number.
            backgrounds.addElement("/img/360x640/background/" + String.valueOf(i) +".jpg");
        }
        for (int k = 0;k < LevelWithBackground.LEVEL_COUNT;k++)
        {
            //load death zones
            Point[] deathZones = new Point[LevelConsts.deathZones[k][0] + 1];
            for (int j = 0; j < LevelConsts.deathZones[k][0]; j++)
            {
                deathZones[j] = new Point(LevelConsts.deathZones[k][2 * j + 1], LevelConsts.deathZones[k][2 * j + 2]);
            }
            // The extra trailing null marks the end of the death-zone list.
            deathZones[LevelConsts.deathZones[k][0]] = null;
            //load path
            int arcsCount = LevelConsts.levels[k][0];
            Arc[] arcs = new Arc[arcsCount];
            // j is the read cursor into levels[k]. Each arc first does j++, so the kind code is at
            // j-1 and its data starts at j. For example, a first straight arc reads its kind at 1
            // and its data at 2..5, which leaves j at 6, where the next kind code sits.
            int j = 1;
            for (int i = 0; i < arcsCount; i++)
            {
                j++;
                if(LevelConsts.levels[k][j - 1] == 0) // arc is straight line
                {
                   Point startPoint = new Point (LevelConsts.levels[k][j],LevelConsts.levels[k][j + 1]);
                   j += 2;
                   Point endPoint = new Point (LevelConsts.levels[k][j],LevelConsts.levels[k][j + 1]);
                   j += 2; 
                   arcs[i] = new Arc(startPoint, endPoint);   
                }
                else if(LevelConsts.levels[k][j - 1] == 1) // arc continues from the end of the previous arc
                {
                    Point startPoint = arcs[i - 1].getEndPoint(); 
                    Point endPoint = new Point (LevelConsts.levels[k][j],LevelConsts.levels[k][j + 1]);
                    arcs[i] = new Arc(startPoint, endPoint);
                    j+=2;
                }
                else // arc is regular arc
                {
                    Point centerPoint = new Point (LevelConsts.levels[k][j],LevelConsts.levels[k][j + 1]);
                    j += 2;
                    arcs[i] = new Arc(centerPoint, LevelConsts.levels[k][j], LevelConsts.levels[k][j + 1], LevelConsts.levels[k][j + 2], LevelConsts.levels[k][j + 3]);
                    j += 4;
                }
            }
            //load coins, pipe and bridges 
            int pipeIndex = LevelConsts.levels[k][j];
            Point pipePoint = new Point(LevelConsts.levels[k][j + 1], LevelConsts.levels[k][j + 2]);
            j += 3;
            int bridgesCount = LevelConsts.levels[k][j];
            Point[] bridgePoints = new Point[bridgesCount];
            int[] bridgeIndexes = new int[bridgesCount];
            j++;
            for (int i = 0; i < bridgesCount; i++)
            {
                bridgeIndexes[i] = LevelConsts.levels[k][j];
                bridgePoints[i] = new Point(LevelConsts.levels[k][j + 1], LevelConsts.levels[k][j + 2]);
                j += 3;                
            }
            int coinIndex = LevelConsts.levels[k][j++];
            // bridgesCount is reused here to hold the number of coins.
            bridgesCount = LevelConsts.levels[k][j++];
            Point[] coinPoints = new Point[bridgesCount];
            for(int i = 0; i < bridgesCount; i++)
            {
            	coinPoints[i] = new Point(LevelConsts.levels[k][j], LevelConsts.levels[k][j + 1]);
            	j += 2;
            }
            // The level's start point comes from levelPoints and its ball count from ballsCount,
            // both indexed by level.
            levels.addElement(new Level(new Point(LevelConsts.levelPoints[k][0], LevelConsts.levelPoints[k][1]),
                    LevelConsts.ballsCount[k], new Path(arcs, arcsCount), deathZones, pipeIndex, pipePoint, bridgeIndexes, bridgePoints, coinPoints, coinIndex));
        }
        
        
        levelWithBackground = new Vector();
        for(int i = 0;i < LevelWithBackground.LEVEL_COUNT;i++)
        {
            // Of each LevelWithBackground.levels entry, only the first value of parts 0 and 2 and
            // the whole of part 1 are passed on.
            levelWithBackground.addElement(new LevelWithBackground(LevelWithBackground.levels[i][0][0], LevelWithBackground.levels[i][1], LevelWithBackground.levels[i][2][0]));
        }
    }
    /**
     * Defaults used before storage is read. Only the first level point and the first stage start
     * unlocked, and the default volume of 50 is sent to the sound handler straight away.
     */
    public void initSettings()
    {
        isRated = false;
        launchNumber = 1;
        names = new String[Consts.SCORES_COUNT];
        scores = new long[Consts.SCORES_COUNT];
        unlockedLevels = new boolean[Consts.LEVEL_POINTS_COUNT];
        unlockedLevels[0] = true;
        unlockedStages = new boolean[LevelWithBackground.LEVEL_COUNT];
        unlockedStages[0] = true;
        isSoundEnabled = true;
        vibro = false;
        currentSoundLevel = 50;
        setCurrentSoundLvl(currentSoundLevel);
    }
    /**
     * level is the zero-based index of the finished stage. Every level point whose threshold is at
     * most level + 1 is unlocked, and so is the next stage if one exists. For example, finishing
     * level 2 unlocks all points with a threshold of 3 or less, plus stage 3. Nothing is persisted
     * until saveSettings runs.
     */
    public static void endLevel(int level)
    {
        for (int i = 0; i < Consts.LEVEL_POINTS_COUNT; i++)
        {
            if (LevelConsts.LEVEL_POINTS[i] <= level + 1)
            {
                unlockedLevels[i] = true;
            }
        }
        if (level + 1 < LevelWithBackground.LEVEL_COUNT)
        {
            unlockedStages[level + 1] = true;
        }
    }
    /**
     * Reads the APP_SETTINGS record field by field in the same order saveSettings writes it. Any
     * exception is swallowed, so fields not yet read keep the values they had before the call.
     */
    public void loadSettings()
    {     
        try
        {
            appSettings.init(Consts.APP_SETTINGS);
            appSettings.start();
            
            isSoundEnabled = appSettings.readBoolean(true);
            currentSoundLevel = appSettings.readInt(50);
            
            // The unlock flags are stored in two blocks. The first OLD_LEVEL_POINTS_COUNT level
            // flags and the first 20 stage flags come early in the record; the rest come after
            // vibro and are read at offsets OLD_LEVEL_POINTS_COUNT and 20.
            unlockedLevels = new boolean[Consts.LEVEL_POINTS_COUNT];

            appSettings.readBooleanArray(unlockedLevels, Consts.OLD_LEVEL_POINTS_COUNT,0);
            unlockedStages = new boolean[LevelWithBackground.LEVEL_COUNT];
            appSettings.readBooleanArray(unlockedStages, 20,0);
            
            isRated = appSettings.readBoolean(false);
            
            // Counts launches: the stored count plus one. It persists only if saveSettings runs
            // later.
            launchNumber = 1 + appSettings.readInt(0);
            
            names = appSettings.readStringArray(Consts.SCORES_COUNT, Consts.NO_NAME);
            scores = appSettings.readLongArray(Consts.SCORES_COUNT);
            
            vibro = appSettings.readBoolean(true);
            
            appSettings.readBooleanArray(unlockedLevels, 2, Consts.OLD_LEVEL_POINTS_COUNT);
            appSettings.readBooleanArray(unlockedStages, 10, 20);
            
            // The first level point and the first stage are forced open, whatever storage holds.
            unlockedLevels[0] = true;
            unlockedStages[0] = true;
            
            setCurrentSoundLvl(currentSoundLevel);
        }
        catch(Exception ex){}
    }
    
    /**
     * Rewrites the whole settings record in the order loadSettings reads it. commit comes last,
     * and any exception is swallowed without reporting.
     */
    public static void saveSettings()
    {
        try
        {            
            appSettings.init(Consts.APP_SETTINGS);
            appSettings.start();
            
            appSettings.writeBoolean(isSoundEnabled);
            appSettings.writeInt(currentSoundLevel);
            
            appSettings.writeBooleanArray(unlockedLevels, Consts.OLD_LEVEL_POINTS_COUNT);
            
            appSettings.writeBooleanArray(unlockedStages, 20);
            
            appSettings.writeBoolean(isRated);
            
            appSettings.writeInt(launchNumber);
            
            appSettings.writeStringArray(names, Consts.SCORES_COUNT);
            appSettings.writeLongArray(scores, Consts.SCORES_COUNT);
            
            appSettings.writeBoolean(vibro);
            
            appSettings.writeBooleanArray(unlockedLevels, 2, Consts.OLD_LEVEL_POINTS_COUNT);
            appSettings.writeBooleanArray(unlockedStages, 10, 20);
            
            appSettings.commit();
        }
        catch(Exception ex){ }
    }
    
    /**
     * Returns null when no saved game exists or reading it fails. After the packed game, the coin
     * point index and tick are read into the fields that getCoinPointIndex and getCoinTick return.
     */
    public static PackedGame loadLevel()
    {
        try
        {
        	if(!appSettings.isElementExists(Consts.APP_LEVEL))
            {
                return null;
            }
            appSettings.init(Consts.APP_LEVEL);
            appSettings.start();
            PackedGame packedGame = new PackedGame();
            packedGame.loadPackedGame(appSettings);
            coinPointIndex = appSettings.readInt(-1);
            coinTick = appSettings.readInt(0);
            
            return packedGame;
        }
        catch(Exception ex)
        {
            return null;
        }
    }
    /**
     * Keeps the table in descending order. The new entry goes into the first slot whose score is
     * lower or whose name is null; lower entries shift down one place and the last is dropped. The
     * slot index is returned, or -1 when the score did not place. Ties go after existing entries:
     * adding 300 to [500, 300, 100] fills slot 2 and gives [500, 300, 300].
     */
    public static int addScore(String name, long score)
    {
        for (int k = 0; k < Consts.SCORES_COUNT; k++)
        {
            if (scores[k] < score || names[k] == null)
            {
                for (int i = Consts.SCORES_COUNT - 1; i > k; i--)
                {
                    scores[i] = scores[i - 1];
                    names[i] = names[i - 1];
                }
                names[k] = name;
                scores[k] = score;
                return k;              
            }
        }
        return -1;
    }
    
    /**
     * An index of -1, which addScore returns when the score did not place, is ignored.
     */
    public static void setName(String name, int index)
    {
        if (index != -1)
        {
            names[index] = name;
        }
    }
    /**
     * Clears the table in memory only; saveSettings must run to persist it.
     */
    public static void resetScores()
    {
        for (int i = 0; i < Consts.SCORES_COUNT; i++)
        {
            names[i] = Consts.NO_NAME;
            scores[i] = 0;
        }
    }    
    
    /**
     * The coin state is stored in the fields before the write, so the getters return it even if
     * saving fails.
     */
    public static void saveLevel(PackedGame game, int coinPointIndex, int coinTick)
    {
    	DataManager.coinPointIndex = coinPointIndex;
    	DataManager.coinTick = coinTick;
    	
        try
        {
            appSettings.init(Consts.APP_LEVEL);
            appSettings.start();

            game.savePackedGame(appSettings, coinPointIndex, coinTick);
            appSettings.commit();
        }
        catch(Exception ex){}
    }
    /**
     * Deleting the record makes isSavedGameEnabled false, and the coin state returns to its
     * initial values.
     */
    public static void removeLevelData()
    {
    	coinPointIndex = -1;
    	coinTick = 0;
        appSettings.removeElement(Consts.APP_LEVEL);        
    }
    public static boolean isSavedGameEnabled()
    {
        return appSettings.isElementExists(Consts.APP_LEVEL);
    }
    public static int getCurrentSoundLvl() {
		return currentSoundLevel;
	}
    /**
     * The level is kept even when the handler throws MediaException; the exception is only
     * printed.
     */
    public static void setCurrentSoundLvl(int lvl) {
		currentSoundLevel = lvl;
		try
		{
			soundHandler.setSoundLvl(currentSoundLevel);
		}
		catch(MediaException e)
		{
			e.printStackTrace();
		}
	}
    
    public static void stopSound()
    {
        soundHandler.stopSound();
    }
    
    public static void playMenuSound()
    {
        soundHandler.playSoundInLoop(Resources.SOUND_MENU);
    }
    public static void playButtonSound()
    {
        soundHandler.playSound(Resources.SOUND_BUTTON);
    }
    public static void playWinSound()
    {
        soundHandler.playSound(Resources.SOUND_WIN);
    }
    public static void playLoseSound()
    {
        soundHandler.playSound(Resources.SOUND_LOSE);
    }
    public static void playPopupSound()
    {
        soundHandler.playSound(Resources.SOUND_POPUP);
    }
    public static void playLeftPopupSound()
    {
        soundHandler.playSound(Resources.SOUND_LEFT_POPUP);
    }
    public static void playHoleSound()
    {
        soundHandler.playSound(Resources.SOUND_DESTROY_HOLE);
    }
    public static void playDestroySound()
    {
    }     
    private static int sound;
    /**
     * Stage n plays /audio/(n+1).mp3, so stage 0 plays /audio/1.mp3. Passing -1 replays the most
     * recently chosen track.
     */
    public static void playGameSound(int stageNum)
    {
    	if(stageNum != -1)
    	{
    		sound = stageNum + 1;
    	}
        soundHandler.playSoundInLoop("/audio/" + String.valueOf(sound) + ".mp3");
    }
    public static void playStartSound()
    {
        soundHandler.playSound(Resources.SOUND_START);
    }
    public static void playShotSound()
    {
    }
    /**
     * 
     * @return true - sound is on, false - silent mode
     */
    public static boolean getSoundState()
    {
        return isSoundEnabled;
    }
    /**
     * Switching sound off also stops what plays.
     */
    public static void setSoundState(boolean state)
    {
        isSoundEnabled = state;
        if (!state)
        {
            stopSound();
        }
    }
    
    /**
     * The coin state of the saved game; -1 and 0 are its values when no game is saved.
     */
    private static int coinPointIndex = -1;
	private static int coinTick = 0;
	
	public static int getCoinPointIndex()
	{
		return coinPointIndex;
	}
	
	public static int getCoinTick()
	{
		return coinTick;
	}
}
