/*
 * Loads and holds the game's menu, popup, gameplay, help and name-entry images as public static
 * Bitmap fields, and defines the image and audio path constants they come from. Building a
 * Resources instance fills the fields. Image sequences are loaded by appending an index, usually
 * zero- or one-based, to a path prefix and adding ".png". Single images come from either new
 * Bitmap(path) or Bitmap.getBitmapResource(path). The static getters at the end index straight
 * into arrays the constructor fills, so they need an instance built first; before that the arrays
 * are null and any getter throws NullPointerException.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;

public class Resources {

	// Coins
	public static Bitmap[] coin;
	public static Bitmap[] coin_explosion;
	public static Bitmap[] coin_bonus;
	/**
	 * Prefix for the coin frames: frame i loads COIN_PATH + i + ".png", so frame 3 is
	 * "/img/360x640/ball/coin/3.png".
	 */
	public static final String COIN_PATH = "/img/360x640/ball/coin/";

	/**
	 * Coin bonus images are named by multiples of 50. Since * binds before string +, (i + 1) * 50
	 * is computed as a number first: i = 0 loads "plus50.png" and i = 1 loads "plus100.png".
	 */
	public static final String COIN_BONUS_PATH = COIN_PATH + "plus";

	/**
	 * Length of the coin array and bound of its loading loop, giving files 0.png to 7.png.
	 */
	public static final int COIN_FRAMES_COUNT = 8;
	public static int COIN_EXPLOSION_COUNT = 4;

	public static final int COIN_FRAMES_RADIUS = 21 + 7;

	// Bombs
	public static Bitmap[] bombFrames;

	public static Bitmap[] bonusPerls;
	public static Bitmap[] bonusCombos;

	/**
	 * Number of combo images. The constructor offsets the file number by two, so entries 0..48
	 * load "2.png" through "50.png".
	 */
	public static final int COMBOS_COUNT = 49;
	public static final String COMBOS_PATH = "/img/360x640/game/combos/";

	public static final int PERLS_COUNT = 3;
	/**
	 * Shares the combos folder with an "f" prefix, so the three entries load "f0.png", "f1.png"
	 * and "f2.png".
	 */
	public static final String PERLS_PATH = "/img/360x640/game/combos/f";
	public static final String BOMB_FRAMES_PATH = "/img/360x640/ball/bomb/";

	public static final String MORE_GAMES_OFF = "/img/360x640/menu/btnMoregames.png";

	public static final String MORE_GAMES_ON = "/img/360x640/menu/btnMoregames_p.png";

	public static final String MOREGAMES_BG = "/img/360x640/menu/Moregames.png";
	public static final String MAIN_MENU_BUTTONS_BG = "/img/360x640/menu/Main_menu.png";
	public static final String SETTINGS_SOUND_LABEL = "/img/360x640/menu/label_sound.png";
	public static final String SETTINGS_SCBRD_LABEL = "/img/360x640/menu/label_scoreboard.png";
	public static final String SETTINGS_VIBRO_LABEL = "/img/360x640/menu/label_vibration.png";
	public static final String POPUPBG_BIG = "/img/360x640/menu/big.png";
	public static final String POPUPBG_MEDIUM = "/img/360x640/menu/medium.png";
	public static final String POPUPBG_SHORT = "/img/360x640/menu/short.png";

	public static final String POPUP_CONTENT_WIN = "/img/360x640/popup/win.png";
	public static final String POPUP_CONTENT_LEVEL = "/img/360x640/popup/completed_level.png";
	public static final String POPUP_CONTENT_STAGE = "/img/360x640/popup/completed_stage.png";
	public static final String POPUP_CONTENT_CONGRATS = "/img/360x640/popup/congrats.png";
	public static final String POPUP_CONTENT_ENTERNAME = "/img/360x640/popup/enter_name.png";
	public static final String POPUP_CONTENT_LIVESLEFT = "/img/360x640/popup/lives_left.png";
	public static final String POPUP_CONTENT_LOSE = "/img/360x640/popup/lose.png";
	public static final String POPUP_CONTENT_NEWGAME = "/img/360x640/popup/new_previous.png";
	public static final String POPUP_CONTENT_RATE = "/img/360x640/popup/rate.png";
	public static final String POPUP_CONTENT_CLEAR = "/img/360x640/popup/sure_clear.png";
	public static final String POPUP_CONTENT_QUIT = "/img/360x640/popup/surequit.png";

	public static final String POPUP_SHADOW = "/img/360x640/popup/popups.png";
	public static final String POPUP_BTNBG_BIG = "/img/360x640/menu/back_ok_btn.png";
	public static final String POPUP_BTNBG_SMALL = "/img/360x640/menu/yes_no_ok_btn.png";

	public static final String SCOREBOARD_BG = "/img/360x640/menu/scoreboard.png";

	public static final String RATE_BTN_RATE = "/img/360x640/menu/btn_rate.png";
	public static final String RATE_BTN_RATE_PRESS = "/img/360x640/menu/btn_rate_p.png";
	public static final String RATE_BTN_CANCEL = "/img/360x640/menu/btn_later.png";

	public static final String RATE_BTN_CANCEL_PRESS = "/img/360x640/menu/btn_later_p.png";

	public static final String ZALDAREN_LINK_OFF = "/img/360x640/about/link_off.png";
	public static final String ZALDAREN_LINK_ON = "/img/360x640/about/link_on.png";
	public static final String SEND_EMAIL_OFF = "/img/360x640/about/mail_off.png";
	public static final String SEND_EMAIL_ON = "/img/360x640/about/mail_on.png";

	public static final String ABOUT_LOGO = "/img/360x640/about/logo.png";
	public static final String ZALDAREN_LOGO = "/img/360x640/about/zaldaren.png";

	/**
	 * Prefix for ball images; the ball type number is appended, e.g. type 2 loads
	 * ".../ball/2.png".
	 */
	public final static String BALL_IMAGE = "/img/360x640/ball/";
	/**
	 * Same folder with a "fly_" prefix, so type 2 loads ".../ball/fly_2.png".
	 */
	public final static String FLYING_BALL_IMAGE = "/img/360x640/ball/fly_";
	/**
	 * Folder prefix for ball frames; the constructor adds a subfolder and a frame number, as in
	 * "frames/0/5.png".
	 */
	public final static String BALL_FRAMES = "/img/360x640/ball/frames/";

	/**
	 * Portal end frames are numbered from 1, so frame index 0 loads "baza-vzriv-1.png" and index 6
	 * loads "baza-vzriv-7.png".
	 */
	public final static String PORTAL_END = "/img/360x640/game/baza-vzriv-";

	public final static String POPUP = "/img/360x640/popup/";

	public final static String LOADING_GIF = "/img/360x640/background/loading.gif";
	public final static String MENU_ALLSCREENS_BG = "/img/360x640/menu/menu_background.jpg";

	public final static String BONUS_PATH = "/img/360x640/ball/bonus/";

	public final static String RESUME_GAME_OFF = "/img/360x640/menu/resume_game_off.png";
	public final static String RESUME_GAME_ON = "/img/360x640/menu/resume_game_on.png";

	public final static String NEW_GAME_OFF = "/img/360x640/menu/new_game_off.png";
	public final static String NEW_GAME_ON = "/img/360x640/menu/new_game_on.png";

	public final static String SETTINGS_OFF = "/img/360x640/menu/options_off.png";
	public final static String SETTINGS_ON = "/img/360x640/menu/options_on.png";

	public final static String HIGH_SCORES_OFF = "/img/360x640/menu/score_board_off.png";
	public final static String HIGH_SCORES_ON = "/img/360x640/menu/score_board_on.png";

	public final static String HELP_OFF = "/img/360x640/menu/help_off.png";
	public final static String HELP_ON = "/img/360x640/menu/help_on.png";

	public final static String SELECT_LEVEL_OFF = "/img/360x640/menu/select_off.png";
	public final static String SELECT_LEVEL_ON = "/img/360x640/menu/select_on.png";

	public final static String ABOUT_OFF = "/img/360x640/menu/about_off.png";
	public final static String ABOUT_ON = "/img/360x640/menu/about_on.png";

	public final static String QUIT_OFF = "/img/360x640/menu/quit_off.png";
	public final static String QUIT_ON = "/img/360x640/menu/quit_on.png";

	public final static String GAME_SOUND_ON = "/img/360x640/background/Sound-on.png";
	public final static String GAME_SOUND_OFF = "/img/360x640/background/Sound-off.png";
	public final static String GAME_SOUND_RELEASED = "/img/360x640/background/Sound-focus.png";

	public final static String GAME_MENU_BUTTON_ON = "/img/360x640/background/Button_menu_focus.png";
	public final static String GAME_MENU_BUTTON_OFF = "/img/360x640/background/Button_menu_active.png";

	public static Bitmap helpPic1;
	public static Bitmap helpPic2;
	public static Bitmap helpPic3;
	public static Bitmap helpPic4;
	public static Bitmap helpPic5;
	public static final String HELP_PIC_1 = "/img/360x640/help/fight.png";
	public static final String HELP_PIC_2 = "/img/360x640/help/help1t.png";
	public static final String HELP_PIC_3 = "/img/360x640/help/help2t.png";
	public static final String HELP_PIC_4 = "/img/360x640/help/help3t.png";
	public static final String HELP_PIC_5 = "/img/360x640/help/goodluck.png";
	public static final String HELP_PIC_N = "/img/360x640/help/helpn.png";
	public static final String HELP_MASK_DOWN = "/img/360x640/help/scroll_mask_down.png";
	public static final String HELP_MASK_UP = "/img/360x640/help/scroll_mask_up.png";

	public final static String YES_OFF = "/img/360x640/menu/yes_off.png";
	public final static String YES_ON = "/img/360x640/menu/yes_on.png";

	public final static String NO_OFF = "/img/360x640/menu/no_off.png";
	public final static String NO_ON = "/img/360x640/menu/no_on.png";

	/**
	 * Prefix for stage buttons; level and stage are both one-based, so level index 0 and stage
	 * index 2 load "1-3_active.png" here.
	 */
	public final static String SELECT_STAGE_BUTTON = "/img/360x640/menu/";

	public final static String LEVEL_ICON = "/img/360x640/menu/select_level/";

	public final static String SOUND_OFF_OFF = "/img/360x640/menu/off.png";
	public final static String SOUND_ON_OFF = "/img/360x640/menu/on.png";
	public final static String SOUND_OFF_ON = "/img/360x640/menu/off_on.png";
	public final static String SOUND_ON_ON = "/img/360x640/menu/on_on.png";
	public final static String SOUND_OFF_CHECKED = "/img/360x640/menu/off_active.png";
	public final static String SOUND_ON_CHECKED = "/img/360x640/menu/on_active.png";

	public final static String SPLASH_BG = "/img/360x640/menu/Splash.jpg";

	public final static String PAUSE_BONUS = "/img/360x640/ball/bonus/pause_bonus.png";
	public final static String X2_BONUS = "/img/360x640/ball/bonus/x2_bonus.png";

	public static final int GUN_IMAGES_COUNT = 6;
	/**
	 * Gun frames load "gun0.png" to "gun5.png". The open gun prefix below extends this one, so
	 * with six frames the two sets never share a file name; gun indices of 20 or more would
	 * collide with open gun names.
	 */
	public static final String GUN = "/img/360x640/game/gun/gun";
	public static final String OPENGUN = "/img/360x640/game/gun/gun2";
	/**
	 * Explosion frames are numbered from 1, so indices 0..5 load "cannonexploisive_1.png" to
	 * "cannonexploisive_6.png".
	 */
	public static final String GUN_EXPLODE = "/img/360x640/game/gun/explode/cannonexploisive_";

	public static Bitmap[] gun;
	public static Bitmap[] openGun;
	public static Bitmap[] gunExplode;

	public static Bitmap levelSelector;
	public static Bitmap trackSelector;

	/**
	 * Builds the one-based path of a level button and prints it to standard output on each call;
	 * num 0 gives ".../select_level/level1_off.png".
	 */
	private static String getLevelOff(int num) {
		System.out.println(LEVEL_PATH + (num + 1) + "_off.png");
		return LEVEL_PATH + (num + 1) + "_off.png";
	}

	public static final String LEVEL_PATH = "/img/360x640/menu/select_level/level";

	/**
	 * Builds the one-based icon path in the select_level folder and prints it; num 0 gives
	 * ".../select_level/1.png".
	 */
	private static String getLevelIconOff(int num) {
		System.out.println(ICON_PATH + (num + 1) + ".png");
		return ICON_PATH + (num + 1) + ".png";
	}

	/**
	 * Same numbering as the unlocked icon with a "_nonactive" suffix; num 0 gives
	 * ".../select_level/1_nonactive.png".
	 */
	private static String getLevelIconLocked(int num) {
		System.out.println(ICON_PATH + (num + 1) + "_nonactive.png");
		return ICON_PATH + (num + 1) + "_nonactive.png";
	}

	public static final String BACK_OFF = "/img/360x640/menu/back_off.png";
	public static final String BACK_ON = "/img/360x640/menu/back_on.png";

	public static final String OK_OFF = "/img/360x640/menu/Button_ok.png";
	public static final String OK_ON = "/img/360x640/menu/Button_ok_active.png";

	public static final String RESET_SCORE_OFF = "/img/360x640/menu/reset_scores.png";
	public static final String RESET_SCORE_ON = "/img/360x640/menu/reset_scores_active.png";

	public static final String LEVEL_SELECTOR = "/img/360x640/menu/select_level/level_sel.png";
	public static final String TRACK_SELECTOR = "/img/360x640/menu/tracks_sel.png";

	/**
	 * ICONS_PATH points at the menu folder and is used for the icons arrays. ICON_PATH, two lines
	 * down, points at select_level and is used for level icons.
	 */
	public static final String ICONS_PATH = "/img/360x640/menu/";
	/**
	 * Pipe files run "pipe_0.png" to "pipe_29.png" and bridge files "bridge_0.png" to
	 * "bridge_6.png", zero-based with no offset.
	 */
	public static final String PIPE_PATH = "/img/360x640/background/pipe_";
	public static final String ICON_PATH = "/img/360x640/menu/select_level/";
	public static final String BRIDGE_PATH = "/img/360x640/background/bridge_";

	public static final String LIFE1 = "/img/360x640/game/life_left.png";
	public static final String LIFE0 = "/img/360x640/game/lives_left.png";

	/**
	 * Digit images: font[k] loads FONT + k + ".png", so font[7] is the image for the digit 7.
	 */
	public static final String FONT = "/img/360x640/game/";

	public static final String SOUND_BUTTON = "/audio/button.mp3";
	public static final String SOUND_DESTROY = "/audio/destroy.mp3";
	public static final String SOUND_LEFT_POPUP = "/audio/lives_left_popup.mp3";
	public static final String SOUND_LOSE = "/audio/loose_sound.mp3";
	public static final String SOUND_WIN = "/audio/win1.mp3";
	public static final String SOUND_MENU = "/audio/menu_main.mp3";
	public static final String SOUND_SHOT = "/audio/shoot.mp3";
	public static final String SOUND_START = "/audio/start.mp3";
	public static final String SOUND_DESTROY_HOLE = "/audio/manhole.mp3";
	public static final String SOUND_POPUP = "/audio/popup.mp3";

	// enter name
	public static Bitmap[] alphabetOff;
	public static Bitmap[] alphabetOn;

	/**
	 * The letter images and the delete-key images "!.png" and "!_w.png" all sit in this folder.
	 */
	public static final String ALPHABET = "/img/360x640/entername/";

	// COMMON FRAMES
	public static Bitmap moreGamesBG;
	public static Bitmap mmButtonsBG;

	public static Bitmap settsSoundLabel;
	public static Bitmap settsScBoardLabel;
	public static Bitmap settsVibroLabel;

	public static Bitmap popupBig;
	public static Bitmap popupMedium;
	public static Bitmap popupShort;

	public static Bitmap popupContentWin;
	public static Bitmap popupContentLevel;
	public static Bitmap popupContentStage;
	public static Bitmap popupContentCongrats;
	public static Bitmap popupContentEnterName;
	public static Bitmap popupContentLivesLeft;
	public static Bitmap popupContentLose;
	public static Bitmap popupContentNewGame;
	public static Bitmap popupContentRate;
	public static Bitmap popupContentClear;
	public static Bitmap popupContentQuit;

	public static Bitmap popupShadow;
	public static Bitmap btnBG_small;
	public static Bitmap btnBG_big;

	public static Bitmap scoreboard_bg;

	public static Bitmap okOff;
	public static Bitmap okOn;

	public static Bitmap life1;

	public static Bitmap life0;

	/**
	 * Seven frames, filled by the constructor and read through getPortalEnd.
	 */
	public static Bitmap[] portalEnd;

	/**
	 * Indexed [ball type][frame]. Each row holds its own Bitmap objects, but every row is loaded
	 * from the same folder 0 files.
	 */
	public static Bitmap[][] ballFrames;

	public static Bitmap[] ballImage;
	public static Bitmap[] flyingBall;

	public static Bitmap aboutLogo;
	public static Bitmap zaldarenLogo;

	/**
	 * Indexed [level][stage], both zero-based, with sizes from Consts.BIG_LEVELS_COUNT and
	 * Consts.STAGES_COUNT.
	 */
	public static Bitmap[][] stageOn;

	/**
	 * Indexed [bonus kind][frame]. Rows are allocated at the maximum frame count, so a kind with
	 * fewer frames keeps null slots at its end.
	 */
	public static Bitmap[][] bonus;

	public static Bitmap[] icons;
	public static Bitmap[] iconsInactive;

	public static Bitmap[] font;

	public static Bitmap[] pipes;
	public static Bitmap[] bridges;
	public static Bitmap helpn;

	public static Bitmap menuScreensBG;

	public static Bitmap x2Bonus;
	public static Bitmap pauseBonus;

	// menu
	public static Bitmap menuNewOff;
	public static Bitmap menuNewOn;

	public static Bitmap menuResumeOff;
	public static Bitmap menuResumeOn;

	public static Bitmap menuSelectOff;
	public static Bitmap menuSelectOn;

	public static Bitmap menuSettingsOff;
	public static Bitmap menuSettingsOn;

	public static Bitmap menuScoreOff;
	public static Bitmap menuScoreOn;

	public static Bitmap menuHelpOff;
	public static Bitmap menuHelpOn;

	public static Bitmap menuAboutOff;
	public static Bitmap menuAboutOn;

	public static Bitmap menuExitOff;
	public static Bitmap menuExitOn;

	public static Bitmap menuMoreOff;
	public static Bitmap menuMoreOn;

	public static Bitmap menuBackOff;
	public static Bitmap menuBackOn;

	public static Bitmap soundOffOff;
	public static Bitmap soundOffOn;
	public static Bitmap soundOffUn;
	public static Bitmap soundOnOff;
	public static Bitmap soundOnOn;
	public static Bitmap soundOnUn;

	public static Bitmap help;

	public static Bitmap yesOff;
	public static Bitmap yesOn;
	public static Bitmap delOff;
	public static Bitmap delOn;
	public static Bitmap noOff;
	public static Bitmap noOn;

	public static Bitmap gameMenuButtonOff;
	public static Bitmap gameMenuButtonOn;
	public static Bitmap gameSoundOff;
	public static Bitmap gameSoundOn;
	public static Bitmap gameSoundUn;

	public static Bitmap aboutLinkOff;
	public static Bitmap aboutLinkOn;

	public static Bitmap[] levelOff;
	public static Bitmap[] levelIconsOff;
	public static Bitmap[] levelIconsLocked;
	
	public static Bitmap resetScoresOff;
	public static Bitmap resetScoresOn;

	/**
	 * Loads every Bitmap field except coin_explosion, which it points at ballFrames[0]. Array
	 * lengths come from local constants, Consts values or literals, and each loop's bound matches
	 * its array length. Every call reloads all images and replaces the static references. Any
	 * Bitmap field that code reads before the first construction is still null.
	 */
	public Resources() {
		aboutLogo = new Bitmap(ABOUT_LOGO);
		zaldarenLogo = new Bitmap(ZALDAREN_LOGO);
		coin_bonus = new Bitmap[Consts.COIN_BONUS_COUNT];
		// One counter is shared by the first five loops; each loop resets it to zero.
		int i = 0;
		// Traced: i = 0 loads ".../coin/plus50.png" and i = 1 loads ".../coin/plus100.png".
		for (i = 0; i < Consts.COIN_BONUS_COUNT; ++i)
			coin_bonus[i] = new Bitmap(COIN_BONUS_PATH + (i + 1) * 50 + ".png");
		coin = new Bitmap[COIN_FRAMES_COUNT];
		for (i = 0; i < COIN_FRAMES_COUNT; ++i)
			coin[i] = new Bitmap(COIN_PATH + i + ".png");
		bombFrames = new Bitmap[Consts.BOMB_FRAMES_COUNT];
		for (i = 0; i < Consts.BOMB_FRAMES_COUNT; ++i)
			bombFrames[i] = new Bitmap(BOMB_FRAMES_PATH + i + ".png");
		bonusPerls = new Bitmap[PERLS_COUNT];
		for (i = 0; i < PERLS_COUNT; ++i)
			bonusPerls[i] = new Bitmap(PERLS_PATH + i + ".png");
		bonusCombos = new Bitmap[COMBOS_COUNT];
		// The i + 2 offset makes i = 0 load "combos/2.png" and i = 48 load "combos/50.png".
		for (i = 0; i < COMBOS_COUNT; ++i)
			bonusCombos[i] = new Bitmap(COMBOS_PATH + (i + 2) + ".png");

		moreGamesBG = Bitmap.getBitmapResource(MOREGAMES_BG);
		mmButtonsBG = Bitmap.getBitmapResource(MAIN_MENU_BUTTONS_BG);
		settsSoundLabel = Bitmap.getBitmapResource(SETTINGS_SOUND_LABEL);
		settsScBoardLabel = Bitmap.getBitmapResource(SETTINGS_SCBRD_LABEL);
		settsVibroLabel = Bitmap.getBitmapResource(SETTINGS_VIBRO_LABEL);

		popupBig = Bitmap.getBitmapResource(POPUPBG_BIG);
		popupMedium = Bitmap.getBitmapResource(POPUPBG_MEDIUM);
		popupShort = Bitmap.getBitmapResource(POPUPBG_SHORT);

		popupContentWin = Bitmap.getBitmapResource(POPUP_CONTENT_WIN);
		popupContentLevel = Bitmap.getBitmapResource(POPUP_CONTENT_LEVEL);
		popupContentStage = Bitmap.getBitmapResource(POPUP_CONTENT_STAGE);
		popupContentCongrats = Bitmap
				.getBitmapResource(POPUP_CONTENT_CONGRATS);
		popupContentEnterName = Bitmap
				.getBitmapResource(POPUP_CONTENT_ENTERNAME);
		popupContentLivesLeft = Bitmap.getBitmapResource(POPUP_CONTENT_LIVESLEFT);
		popupContentLose = Bitmap.getBitmapResource(POPUP_CONTENT_LOSE);
		popupContentNewGame = Bitmap.getBitmapResource(POPUP_CONTENT_NEWGAME);
		popupContentRate = Bitmap.getBitmapResource(POPUP_CONTENT_RATE);
		popupContentClear = Bitmap.getBitmapResource(POPUP_CONTENT_CLEAR);
		popupContentQuit = Bitmap.getBitmapResource(POPUP_CONTENT_QUIT);

		popupShadow = Bitmap.getBitmapResource(POPUP_SHADOW);
		btnBG_small = Bitmap.getBitmapResource(POPUP_BTNBG_SMALL);
		btnBG_big = Bitmap.getBitmapResource(POPUP_BTNBG_BIG);

		scoreboard_bg = Bitmap.getBitmapResource(SCOREBOARD_BG);

		// ENTER NAME ALPHABET
		alphabetOff = new Bitmap[26];
		alphabetOn = new Bitmap[26];

		// The entries run 'a'..'z'. The "_w" suffix marks the off image,
		// for example "a_w.png" for off and "a.png" for on.
		for (int letter = 0; letter < 26; letter++) {
			alphabetOff[letter] = new Bitmap(ALPHABET + (char) ('a' + letter) + "_w.png");
			alphabetOn[letter] = new Bitmap(ALPHABET + (char) ('a' + letter) + ".png");
		}
		// The delete key follows the letters' naming, with "_w" marking the off image.
		delOff = new Bitmap(ALPHABET + "!_w.png");
		delOn = new Bitmap(ALPHABET + "!.png");

		okOff = new Bitmap(OK_OFF);
		okOn = new Bitmap(OK_ON);

		// The help background path comes from Consts, not from the constants in this class.
		help = new Bitmap(Consts.HELP_BACKGROUND);

		levelOff = new Bitmap[Consts.BIG_LEVELS_COUNT];
		levelIconsOff = new Bitmap[Consts.BIG_LEVELS_COUNT];
		levelIconsLocked = new Bitmap[Consts.BIG_LEVELS_COUNT];
		// For each level index the three helpers build one-based paths and print them, so loading
		// writes three lines per level to standard output.
		for (int j = 0; j < Consts.BIG_LEVELS_COUNT; j++) {
			levelOff[j] = new Bitmap(getLevelOff(j));
			levelIconsOff[j] = new Bitmap(getLevelIconOff(j));
			levelIconsLocked[j] = new Bitmap(getLevelIconLocked(j));
		}

		levelSelector = Bitmap.getBitmapResource(LEVEL_SELECTOR);
		trackSelector = Bitmap.getBitmapResource(TRACK_SELECTOR);

		// Nested loop: level j and stage k become the one-based file "(j+1)-(k+1)_active.png"
		// under the menu folder.
		stageOn = new Bitmap[Consts.BIG_LEVELS_COUNT][Consts.STAGES_COUNT];
		for (int j = 0; j < Consts.BIG_LEVELS_COUNT; j++) {
			for (int k = 0; k < Consts.STAGES_COUNT; k++) {
				stageOn[j][k] = new Bitmap(SELECT_STAGE_BUTTON + (j + 1) + "-"
						+ (k + 1) + "_active.png");
			}
		}

		menuNewOff = new Bitmap(NEW_GAME_OFF);
		menuNewOn = new Bitmap(NEW_GAME_ON);

		menuResumeOff = new Bitmap(RESUME_GAME_OFF);
		menuResumeOn = new Bitmap(RESUME_GAME_ON);

		menuSelectOff = new Bitmap(SELECT_LEVEL_OFF);
		menuSelectOn = new Bitmap(SELECT_LEVEL_ON);

		menuScoreOff = new Bitmap(HIGH_SCORES_OFF);
		menuScoreOn = new Bitmap(HIGH_SCORES_ON);

		menuHelpOff = new Bitmap(HELP_OFF);
		menuHelpOn = new Bitmap(HELP_ON);

		menuAboutOff = new Bitmap(ABOUT_OFF);
		menuAboutOn = new Bitmap(ABOUT_ON);

		menuExitOff = new Bitmap(QUIT_OFF);
		menuExitOn = new Bitmap(QUIT_ON);

		menuSettingsOff = new Bitmap(SETTINGS_OFF);
		menuSettingsOn = new Bitmap(SETTINGS_ON);

		// The "more" buttons load from Consts paths; MORE_GAMES_OFF and MORE_GAMES_ON are not used
		// here.
		menuMoreOff = new Bitmap(Consts.ZALDAREN_PATH_OFF);
		menuMoreOn = new Bitmap(Consts.ZALDAREN_PATH_ON);

		menuBackOff = new Bitmap(BACK_OFF);
		menuBackOn = new Bitmap(BACK_ON);

		soundOffOff = new Bitmap(SOUND_OFF_OFF);
		soundOffOn = new Bitmap(SOUND_OFF_ON);
		soundOffUn = new Bitmap(SOUND_OFF_CHECKED);
		gameMenuButtonOff = new Bitmap(GAME_MENU_BUTTON_OFF);
		gameMenuButtonOn = new Bitmap(GAME_MENU_BUTTON_ON);

		gameSoundOff = new Bitmap(GAME_SOUND_OFF);
		gameSoundOn = new Bitmap(GAME_SOUND_ON);
		gameSoundUn = new Bitmap(GAME_SOUND_RELEASED);

		soundOnOff = new Bitmap(SOUND_ON_OFF);
		soundOnOn = new Bitmap(SOUND_ON_ON);
		soundOnUn = new Bitmap(SOUND_ON_CHECKED);

		resetScoresOff = new Bitmap(RESET_SCORE_OFF);
		resetScoresOn = new Bitmap(RESET_SCORE_ON);

		yesOff = new Bitmap(YES_OFF);
		yesOn = new Bitmap(YES_ON);

		noOff = new Bitmap(NO_OFF);
		noOn = new Bitmap(NO_ON);

		aboutLinkOff = new Bitmap(ZALDAREN_LINK_OFF);
		aboutLinkOn = new Bitmap(ZALDAREN_LINK_ON);

		helpn = new Bitmap(HELP_PIC_N);
		// Ten digit images, 0.png to 9.png, under FONT.
		font = new Bitmap[10];
		for (int k = 0; k < 10; k++)
			font[k] = new Bitmap(FONT + k + ".png");
		life0 = new Bitmap(LIFE0);
		life1 = new Bitmap(LIFE1);
		// Each icon has an active file "n.png" and an inactive file "n_inactive.png", numbered
		// from 1 in the menu folder.
		icons = new Bitmap[Consts.ICONS_COUNT];
		iconsInactive = new Bitmap[Consts.ICONS_COUNT];
		for (int icon = 0; icon < Consts.ICONS_COUNT; icon++) {
			icons[icon] = new Bitmap(ICONS_PATH + (icon + 1) + ".png");
			iconsInactive[icon] = new Bitmap(ICONS_PATH + (icon + 1)
					+ "_inactive.png");
		}
		// These literal sizes equal the loop bounds below; changing one without the other would
		// leave null slots or overrun the array.
		pipes = new Bitmap[30];
		bridges = new Bitmap[7];
		for (int pipe = 0; pipe < 30; pipe++)
			pipes[pipe] = new Bitmap(PIPE_PATH + pipe + ".png");
		for (int bridge = 0; bridge < 7; bridge++) {
			bridges[bridge] = new Bitmap(BRIDGE_PATH + bridge + ".png");
		}
		ballImage = new Bitmap[Consts.TOTAL_TYPES_COUNT];
		flyingBall = new Bitmap[Consts.TOTAL_TYPES_COUNT];
		for (int type = 0; type < Consts.TOTAL_TYPES_COUNT; type++) {
			ballImage[type] = new Bitmap(BALL_IMAGE + type + ".png");
			flyingBall[type] = new Bitmap(FLYING_BALL_IMAGE + type + ".png");
		}
		// every ball type uses the frames from folder 0
		ballFrames = new Bitmap[Consts.TOTAL_TYPES_COUNT][Consts.FRAMES_COUNT];
		for (int type = 0; type < Consts.TOTAL_TYPES_COUNT; type++) {
			for (int state = 0; state < Consts.FRAMES_COUNT; state++) {
				ballFrames[type][state] = new Bitmap(BALL_FRAMES + 0 + "/" + state
						+ ".png");
			}
		}
		// Aliases the first row of ballFrames, so it is the same array object, and its length is
		// Consts.FRAMES_COUNT.
		coin_explosion = ballFrames[0];
		portalEnd = new Bitmap[7];
		for (int frame = 0; frame < 7; frame++)
			portalEnd[frame] = new Bitmap(PORTAL_END + (frame + 1) + ".png");
		menuScreensBG = Bitmap.getBitmapResource(MENU_ALLSCREENS_BG);
		// Both gun arrays are filled in one loop, so they always have the same length,
		// GUN_IMAGES_COUNT.
		gun = new Bitmap[GUN_IMAGES_COUNT];
		openGun = new Bitmap[GUN_IMAGES_COUNT];

		for (int step = 0; step < GUN_IMAGES_COUNT; step++) {
			gun[step] = new Bitmap(GUN + step + ".png");
			openGun[step] = new Bitmap(OPENGUN + step + ".png");
		}

		gunExplode = new Bitmap[GUN_IMAGES_COUNT];
		for (int frame = 0; frame < GUN_IMAGES_COUNT; frame++) {
			gunExplode[frame] = new Bitmap(GUN_EXPLODE + (frame + 1) + ".png");
		}

		helpPic1 = new Bitmap(HELP_PIC_1);
		helpPic2 = new Bitmap(HELP_PIC_2);
		helpPic3 = new Bitmap(HELP_PIC_3);
		helpPic4 = new Bitmap(HELP_PIC_4);
		helpPic5 = new Bitmap(HELP_PIC_5);
		// These two fields are declared near the end of the class; Java allows that, since fields
		// are members of the whole class.
		helpMaskDown = new Bitmap(HELP_MASK_DOWN);
		helpMaskUp = new Bitmap(HELP_MASK_UP);

		bonus = new Bitmap[Consts.BONUS_COUNT][Consts.BONUS_MAX_FRAMES_COUNT];
		for (int k = 0; k < Consts.BONUS_COUNT; k++) {
			// Each Consts.BONUS_FRAMES_COUNT entry must be at most BONUS_MAX_FRAMES_COUNT, the row
			// length, or the store throws ArrayIndexOutOfBoundsException. Slots past a row's count stay null.
			for (int j = 0; j < Consts.BONUS_FRAMES_COUNT[k]; j++) {
				// The kind index chooses a one-letter prefix: 0 gives "f", 1 gives "b", 2 gives
				// "x". Any other kind keeps the empty id, which gives paths such as "bonus/0.png".
				// Traced: k = 2, j = 1 loads "bonus/x1.png".
				String id = "";

				switch (k) {
				case 0:
					id = "f";
					break;
				case 1:
					id = "b";
					break;
				case 2:
					id = "x";
					break;
				}
				bonus[k][j] = new Bitmap(BONUS_PATH + id + j + ".png");
			}
		}
		x2Bonus = new Bitmap(X2_BONUS);
		pauseBonus = new Bitmap(PAUSE_BONUS);
	}

	/**
	 * Valid indices run from 0 to GUN_IMAGES_COUNT - 1; others throw
	 * ArrayIndexOutOfBoundsException. The parameter is used as a plain array index.
	 */
	public static Bitmap getOpenGun(int angle90) {
		return openGun[angle90];
	}

	/**
	 * Same index rules as getOpenGun, reading the closed gun frames.
	 */
	public static Bitmap getGun(int angle90) {
		return gun[angle90];
	}

	public static Bitmap helpMaskDown;

	public static Bitmap helpMaskUp;

	/**
	 * Index i from 0 to 6 returns the frame loaded from file number i + 1.
	 */
	public static Bitmap getPortalEnd(int i) {
		return portalEnd[i];
	}

	/**
	 * type must be below Consts.TOTAL_TYPES_COUNT, the length of both ball image arrays.
	 */
	public static Bitmap getBallImage(int type) {
		return ballImage[type];
	}

	public static Bitmap getFlyingBallImage(int type) {
		return flyingBall[type];
	}

	/**
	 * Each type has its own Bitmap objects, but every type shows the images loaded from frames
	 * folder 0.
	 */
	public static Bitmap getFrame(int type, int state) {
		return ballFrames[type][state];
	}

	/**
	 * state must be below Consts.BOMB_FRAMES_COUNT; frame n was loaded from ".../ball/bomb/n.png".
	 */
	public static Bitmap getBombFrame(int state) {
		return bombFrames[state];

	}

}
