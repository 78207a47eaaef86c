/*
 * Collects the engine's shared values in one class with no methods and no instance state: screen
 * positions and sizes for a 360 by 640 layout, timing and probability tuning, tables of speeds and
 * counts, display text and resource paths. Every member is public static final. The primitive and
 * String values are compile-time constants, so Java copies them into each class that reads them,
 * and changing one means recompiling those classes too. Several groups only hold together as a
 * set: parallel arrays must keep equal lengths, and some counts must match the length of a table.
 */
package com.zaldaren.zuminja.engine;

public class Consts {

    public static final String ABOUT_VERSION_TEXT = "2.0";
    public static final int ABOUT_VERSION_X = 59;
    public static final int ABOUT_VERSION_Y = 99;
    public static final int ABOUT_SCROLLMAN_Y = 133;
    public static final int ABOUT_TEXT_WIDTH = 288;
    public static final int ABOUT_TEXT_HEIGHT = 340;
    public static final String NO_NAME = "...";
    public static final int ABOUT_MAIL_X = 71;
    public static final int ABOUT_MAIL_Y = 494;
    public static final int ABOUT_LINK_X = 57;
    public static final int ABOUT_LINK_Y = 396;
    /**
     * One string with embedded newline escapes. It ends on an open lead-in line and contains no
     * address itself.
     */
    public static final String ABOUT_ABOUTUS_TEXT = "Credits:\n\n- Product Manager -\nSam Carter\n\n- Lead Designer -\nLee Morgan\n\n- Designers -\nPat Quinn\nRobin Hale\nCasey Ford\n\n- Developers -\nDrew Lane\nJamie Cole\n\n- Sound Work -\nTerry Wells\n\n- Lead QA -\nChris Baker\n\n- QA team -\nMorgan Price\nKim Ellis\nJesse Reed\nTaylor Stone\n\n---\n\nFor any problems or technical\nquestions please send your \ne-mails to\n";
    public static final String ABOUT_VISITUS_TEXT = "Visit us at";
    public static final String ABOUT_COPYRIGHT_TEXT = "---\n\n\u00A9 2012 SampleStudio\nAll rights reserved";
    public final static int SCROLL_STEP = 11;
    /**
     * Equals the length of COIN_SCORES below, so change the two together.
     */
    public final static int COIN_BONUS_COUNT = 10;
    /**
     * Entry i is 50 × (i + 1): index 0 gives 50, index 3 gives 200 and index 9 gives 500, and all
     * ten sum to 2750.
     */
    public final static long[] COIN_SCORES = new long[]{50, 100, 150, 200, 250, 300, 350, 400, 450, 500};
    public final static long SCREEN_SHAKE_REFRESHTIME = 20L;		//for screen shaking when explosion
    public final static int SCREEN_SHAKE_DIAMETER = 14;				//pixels
    public final static int SCREEN_SHAKE_COUNT = 4;					//times (round trips). begins and ends by SCREEN_SHAKE_DIAMETER offset 
    public final static int SCREEN_SHAKE_VIBETIME = 75;				//millis to vibrate after explode
    /**
     * Taken with COINPROB_INTERVAL_SUCC_WIDTH, a uniform draw succeeds for 25 of 25000 values, a
     * chance of 1 in 1000 or 0.1 percent per draw.
     */
    public final static int COINPROB_INTERVAL_WIDTH = 25000;		//width of interval from which coin is generated
    public final static int COINPROB_INTERVAL_SUCC_WIDTH = 25;		//width of interval for success (coin generated)
    /**
     * With TICK at 40 milliseconds, 150 ticks is 6000 ms, and the window ends at 150 + 150 = 300
     * ticks, which is 12000 ms or 12 seconds.
     */
    public final static int COINPROB_MIN_TICKS_TIME = 150;			//ticks unconditionally of coin search will be generated
    public final static int COINPROB_TICKS_DELTA = 150;				//...then probability will increase over interval, from COINPROB_MIN_TICKS_TIME ticks to COINPROB_MIN_TICKS_TIME + COINPROB_TICKS_DELTA ticks

    public final static int BOMB_FRAMES_COUNT = 4;

    /**
     * Carries the mailto: URI scheme prefix, so the value is a full URI rather than a bare
     * address. Keep the prefix if the address changes.
     */
    public final static String ZALDAREN_EMAIL = "mailto:support@studio.example";
    /**
     * A packed 0xRRGGBB value with every channel at 0xFF, which is white. No alpha byte is set.
     */
    public final static int FONT_COLOR = 0xFFFFFF;

    public final static int DIALOG_TITLE_WIDTH = 130;
    public final static int DIALOG_TITLE_HEIGHT = 75;
    public final static int DIALOG_BODY_WIDTH = 345;
    public final static int DIALOG_BODY_HEIGHT = 165;
    public final static int AD_POPUP_TITLE_Y = 38;
    public final static int AD_POPUP_BODY_Y = 83;
    public final static int DIALOG_BANNER_Y = 210;
    /**
     * The yes and no positions differ on both axes: yes sits at (35, 390) and no at (207, 484), so
     * no is 172 pixels to the right and 94 pixels lower.
     */
    public final static int DIALOG_YES_X = 35;
    public final static int DIALOG_YES_Y = 390;
    public final static int DIALOG_NO_Y = 484;
    public final static int DIALOG_NO_X = 207;
    public static final int FONT_DIALOG_SIZE = 36;

    public static final String DIALOG_FAMILY_NAME = "BBAlpha Sans Condensed";
    public static final String FONT_FAMILY_NAME = "BBGlobal Serif";

    public static final int RATE_TIME = 40000;
    public static final String RATE_LINK = "http://store.ovi.com/content/217695";

    /**
     * Holds 30 entries, as many as ICONS_COUNT and the product of STAGES_COUNT 5 and
     * LEVEL_POINTS_COUNT 6. The values are 0.75, 1.0 and 1.25, plus a final 1.50.
     */
    public static final double SPEED_TOUCH[] = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 0.75, 1.25, 1.25,
            1.25, 0.75, 1.25, 1.25, 1.25, 0.75, 1.25, 1.0,
            1.25, 1.25, 0.75, 0.75, 1.0, 1.25, 1.25, 0.75,
            1.25, 1.50};
    /**
     * Holds only 20 entries, against the 30 of SPEED_TOUCH, so an index of 20 or more is out of
     * bounds here. Each value, 0.5 or 0.75, is lower than the SPEED_TOUCH entry at the same index.
     */
    public static final double SPEED_NON_TOUCH[] = new double[]{0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.75,
            0.75, 0.75, 0.5, 0.75, 0.75,
            0.75, 0.5, 0.75, 0.75};
    public static final double SLOW_0 = 0.25;
    public static final double SLOW_1 = 0.50;
    public final static int SCORE_LEFT = 164;
    public final static int SCORE_TOP = 13;
    public final static int SCORE_FONT = 25;
    public final static int LIFES_LEFT = 250;
    public final static int LIFES_TOP = 17;
    public final static int LEVEL_LEFT = 232;
    public final static int LEVEL_TOP = 330;
    public final static int MAX_NAME_LENGTH = 9;
    public final static int MAX_LENGTH = 6;
    public final static int LAUNCHED_BALL_SPEED = 15;
    /**
     * Three matches the rule in the help text that three or more like-colored ninjas in a row form
     * a set.
     */
    public final static int BALLS_COUNT_FOR_DESTROY = 3;
    /**
     * Its six entries match BIG_LEVELS_COUNT and LEVEL_POINTS_COUNT. Every count, 5 or 6, stays
     * below TOTAL_TYPES_COUNT 8.
     */
    public final static int BALL_TYPES_COUNT[] = new int[]{5, 5, 6, 6, 6, 6};
    public final static int TOTAL_TYPES_COUNT = 8;
    /**
     * A radius of 23 gives a diameter of 46, one pixel more than PORTAL_WIDTH and PORTAL_HEIGHT.
     */
    public final static int BALL_RADIUS = 23;
    public final static int MAX_BALL_COUNT = 50;
    /**
     * At 40 ms per tick there are 1000 / 40 = 25 ticks per second.
     */
    public final static int TICK = 40; //milliseconds
    public final static double MIN_BALL_SPEED = 1;
    public final static double BALL_SPEED = 1;
    public final static double START_BALL_SPEED = 7;
    public final static double FINISH_BALL_SPEED = 1;
    public final static double FINISH_BALL_SPEED_STEP = 1;
    
    // main field's width and height
    public static final int DISPLAY_WIDTH = 360;
    /**
     * The 360 by 640 size matches the 360x640 folder in the image paths below (HELP_BACKGROUND and
     * both ZALDAREN_PATH values), so changing the size also needs matching assets.
     */
    public static final int DISPLAY_HEIGHT = 640;
    
    /**
     * A large finite double rather than Double.POSITIVE_INFINITY, so sums and products with it
     * stay finite and compare normally. A real value at or above 9999.99 can't be told apart from
     * it.
     */
    public final static double INFINITY = 9999.99;
    public static final int PORTAL_WIDTH = 45;
    public static final int PORTAL_HEIGHT = 45;
    /**
     * Same value as BOMB_FRAMES_COUNT, but the two are separate constants and can diverge.
     */
    public static final int FRAMES_COUNT = 4;
    public static final double ANIMATION_STEP = 12;
    public static final double CHAIN_STEP = 16;
    public static final int LOADING_GIF_Y = 300;
    public static final int MENU_BUTTONS_BG_Y = 0;
    /**
     * Sorted by top, the menu items run new game 115, resume 171, account balance 295, settings
     * 357, help 417, about 471 and quit 525. The 124-pixel gap after resume is the widest; the
     * others range from 54 to 62.
     */
    public static final int RESUME_GAME_LEFT = 105;
    public static final int RESUME_GAME_TOP = 171;
    public static final int NEW_GAME_LEFT = 122;
    public static final int NEW_GAME_TOP = 115;
    public static final int ACCOUNT_BALANCE_LEFT = 85;
    public static final int ACCOUNT_BALANCE_TOP = 295;
    public static final int SETTINGS_LEFT = 102;
    public static final int SETTINGS_TOP = 357;
    public static final int HELP_LEFT = 138;
    public static final int HELP_TOP = 417;
    public static final int QUIT_LEFT = 240;
    public static final int QUIT_TOP = 525;
    public static final int ABOUT_LEFT = 125;
    public static final int ABOUT_TOP = 471;
    public static final float CONFIRM_LABELTOP_COEFF = 0.6f;
    public static final float CONFIRM_LABELTOP_MEDIUM_COEFF = 0.9f;
    public static final int CONFIRM_NO_BUTTON_LEFT = 218;
    public static final int CONFIRM_YES_BUTTON_LEFT = 80;
    public static final String APP_SETTINGS = "ZuminjaSettings";
    public static final String APP_LEVEL = "ZuminjaLevel";
    public static final int START_BALLS_COUNT = 5;
    public static final int LAUNCHER_X = 17;
    public static final int LAUNCHER_Y = 258;
    public static final int SELECT_LEVEL_LEFT = 72;
    public static final int SELECT_LEVEL_TOP = 237;
    public static final int SETTINGS_BACK_BUTTON_TOP = 228;
    public static final int SETTINGS_BACK_BUTTON_LEFT = 189;
    public static final int SETTINGS_POPUP_Y = 0;
    public static final int SETTINGS_SOUNDLBL_Y = 155;
    public static final int SETTINGS_SCBRDLBL_Y = 251;
    public static final int SELECT_BACK_BUTTON_TOP = 305;
    /**
     * On and off share the top 176 and sit 62 pixels apart horizontally, at x 114 and x 176.
     */
    public static final int SOUND_OFF_TOP = 176;
    public static final int SOUND_OFF_LEFT = 176;
    public static final int SOUND_ON_TOP = 176;
    public static final int SOUND_ON_LEFT = 114;
    public static final int RESET_SCORE_TOP = 278;
    public static final int RESET_SCORE_LEFT = 71;
    public static final int DEL_LEFT = 277;
    public static final int DEL_TOP = 423;
    /**
     * AL_X and AL_Y are parallel arrays of 26 entries each, so element i of both forms one (x, y)
     * point and the two lengths must stay equal. The y values fall into three rows, near 317, 369
     * and 423.
     */
    public static final int[] AL_X = new int[]{38, 155, 91, 104, 101, 137, 168, 201, 260, 234, 263, 296, 217, 184, 283, 314, 23, 134, 71, 165, 229, 122, 56, 58, 198, 25};
    public static final int[] AL_Y = new int[]{368, 423, 424, 369, 318, 370, 370, 369, 317, 369, 369, 369, 423, 423, 318, 317, 318, 317, 370, 317, 317, 423, 317, 423, 317, 424};

    public static final int SCORES_COUNT = 10;
    /**
     * Matches the six pairs in ICONS_POS and SL_BUTTONS_POS. Five stages of six give the 30 in
     * ICONS_COUNT.
     */
    public static final int LEVEL_POINTS_COUNT = 6;
    public static final int OLD_LEVEL_POINTS_COUNT = 4;

    /**
     * Six {x, y} pairs in a grid of two columns, at x 66 and 208, and three rows, at y 131, 266
     * and 400. The trailing comma after the last pair is legal Java and adds no element.
     */
    public static final int[][] ICONS_POS = new int[][]{{66, 131}, {208, 131}, {66, 266}, {208, 266}, {66, 400}, {208, 400},};

    /**
     * Same two-by-three grid shape as ICONS_POS, shifted to columns at x 43 and 187 and rows at
     * 206, 343 and 480.
     */
    public static final int[][] SL_BUTTONS_POS = new int[][]{{43, 206}, {187, 206}, {43, 343}, {187, 343}, {43, 480}, {187, 480},};

    /**
     * Each help part opens and closes with a line of three spaces, and its lines are broken by
     * hand with newline escapes. HELP_PART_3 and HELP_PART_7 hold only that padding.
     */
    public static final String HELP_PART_1 = "   \n" +
            "Many years Pandas were\nliving in peace and harmony\nin their serene land. But one\n" +
            "day the huge army of Ninjas\nwished to conquer its\nterritory.\n" + "   ";

    public static final String HELP_PART_2 = "   \n" +
            "You must help Pandas to\nwin in this defensive warfare.\n" +
            "To win the game you must\nclear all the ninjas before\n" +
            "they reach the Great Panda's\nsanctuary. Clear them by\n" +
            "connecting three or more of\nthe same color in a row to\n" +
            "create a set. Aim your cannon\n" +
            "and shoot like-colored Ninjas\n" +
            "to blast the chain apart. Touch\n" +
            "the screen in the area you\n" +
            "want to shoot to aim\nthe cannon and to make a shot.\n" +
            "   ";

    public static final String HELP_PART_3 = "   ";

    public static final String HELP_PART_4 = "   \n" +
            "You will be able to get extra\n" +
            "points when you create more\n" +
            "combos. Combos happen\n" +
            "when you are able to remove\n" +
            "a bunch of colors that\n" +
            "separate strings of Ninjas\n" +
            "of two other like colors.\n" +
            "Once you remove the Ninjas\n" +
            "separating the two main\n" +
            "strings they come crashing\n" +
            "together and they all\ndisappear.\n" +
            "   ";

    public static final String HELP_PART_5 = "   \n" +
            "The Special Panda Coin will give\n" +
            "you a lot of bonus points but\nit\u2019s hard to get it!\n" +
            "At the top of the screen\n" +
            "(to the left) is a sound icon.\n" +
            "Touch it to disable/enable\n" +
            "sound. To the right there's\n" +
            "a field with a ninja image.\n" +
            "It shows the type of the next\n" +
            "Ninja so you can plan your\n" +
            "shots more carefully.\n" +
            "The central field at the top of\n" +
            "the screen shows your score.\n" +
            "   ";

    public static final String HELP_PART_6 = "   \n" +
            "If you are good enough\n" +
            "you will be able to clear \n" +
            "every level of the game and\n" +
            "achieve true satisfaction.\n" +
            "   ";

    public static final String HELP_PART_7 = "   ";

    public static final String HELP_PART_MIDDLE = "   \n" +
            "There are some special\n" +
            "bonus-ninjas that can help\n" +
            "you:\n" +
            "   \n" +
            "Slow-down ninja - Every\n" +
            "Slow-down ninja removed\n" +
            "from the game screen slows\n" +
            "down the ninjas speed for\n" +
            "a several time.\n" +
            "   \n" +
            "Multiplier ninja - Anytime you\n" +
            "remove a multiplier ninja,\n" +
            "the score you get will be\n" +
            "doubled for 12 seconds.\n" +
            "   \n" +
            "Explosive ninja - Extremely\n" +
            "dangerous ninja. He will\n" +
            "explode clearing the area\n" +
            "around him when you create\n" +
            "a set with him.\n" +
            "   \n" +
            "Chameleon ninja - This ninja\n" +
            "will take the color of any ninja\n" +
            "it attaches. He's really helpful!\n" +
            "    ";

    public final static int GOOD_LUCK_SPACING = 65;
    /**
     * The box spans x 20 to 20 + 320 = 340, leaving 20 pixels on each side of the 360-pixel
     * display. It spans y 135 to 135 + 396 = 531, which is exactly DEFAULT_BACK_Y.
     */
    public final static int HELP_BOX_WIDTH = 320;
    public final static int HELP_BOX_HEIGHT = 396;
    public final static int HELP_BOX_X = 20;
    public final static int HELP_BOX_Y = 135;
    /**
     * Every back button sits at x 136 to 139, near the horizontal middle, while its y changes from
     * screen to screen.
     */
    public final static int DEFAULT_BACK_X = 137;
    public final static int DEFAULT_BACK_Y = 531;
    public final static int HELP_BACK_X = 137;
    public final static int HELP_BACK_Y = 565;
    public final static int SELECT_STAGES_BACK_X = 137;
    public final static int SELECT_STAGES_BACK_Y = 524;
    public final static int SELECT_LEVEL_BACK_X = 136;
    public final static int SELECT_LEVEL_BACK_Y = 519;
    public final static int ABOUT_BACK_X = 139;
    public final static int ABOUT_BACK_Y = 539;
    public final static int LEFT_BACK_X = 137;
    public final static int LEFT_BACK_Y = 326;
    public final static int HELP_MASK_UP_Y = 29;
    public final static int HELP_MASK_DOWN_Y = 292;
    public final static int HELP_MASK_UP_HEIGHT = 29;
    public final static int HELP_MASK_DOWN_HEIGHT = 27;

    public static final String HELP_BACKGROUND = "/img/360x640/help/help.jpg";
    /**
     * Four pixels larger than BALL_RADIUS 23.
     */
    public static final double LAUNCHER_RADIUS = 27.0;
    public static final int E_COUNT = 6;
    public static final int NEXT_BALL_LEFT = 318;
    public static final int NEXT_BALL_TOP = 38;
    public static final int BASE_E_COUNT = 7;
    public static final int SCOREBOARD_BG_LEFT = 85;
    public static final int SCOREBOARD_DIGITS_LEFT = 82;
    public static final int SCOREBOARD_LEFT = 92;
    public static final int SCOREBOARD_TOP = 148;
    /**
     * A float, so the spacing may be fractional. If the SCORES_COUNT rows are laid 40 pixels apart
     * from SCOREBOARD_TOP 148, the tenth row starts at 148 + 9 × 40 = 508, inside DISPLAY_HEIGHT
     * 640.
     */
    public static final float SCOREBOARD_SPACING = 40.0f;
    public static final int SCOREBOARD_RIGHT = 300;
    public static final int SCOREBOARD_FONT_SIZE = 24;
    /**
     * Same values as SCOREBOARD_LEFT and SCOREBOARD_RIGHT, a 208-pixel span from 92 to 300.
     */
    public static final int SCOREBOARD_LEFT2 = 92;
    public static final int SCOREBOARD_BG_TOP = 141;
    public static final int SCOREBOARD_RIGHT2 = 300;
    /**
     * All three confirm dialogs place their yes button at the same top, 304.
     */
    public static final int NEW_GAME_YES_TOP = 304;
    public static final int RESET_SCORES_YES_TOP = 304;
    public static final int QUIT_YES_TOP = 304;
    /**
     * Five stages times LEVEL_POINTS_COUNT 6 gives the 30 in ICONS_COUNT.
     */
    public static final int STAGES_COUNT = 5;
    public static final int ICONS_COUNT = 30;
    /**
     * An identity table: element i holds i for i from 0 to 29, so its length equals ICONS_COUNT
     * and each lookup returns its own index.
     */
    public static final int[] ICONS = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
    public static final int STAGES_BUTTONS_LEFT = 159;
    public static final int STAGES_ICONS_LEFT = 57;
    public static final int STAGES_BUTTONS_DELTA = 14;
    public static final int STAGES_TOP = 137;
    /**
     * Five stage rows 82 pixels apart from STAGES_TOP 137 would put the last row at 137 + 4 × 82 =
     * 465.
     */
    public static final int STAGES_SPACING = 82;
    public static final int SELECTSTAGE_BACK_Y = 543;
    public static final int POPUP_ENTER_NAME_TOP = 251;
    public static final int POPUP_ENTER_NAME_LEFT = 69;

    public static final int OK_TOP = 246;
    public static final int OK_LEFT = 152;
    public static final int NAME_LEFT = 179;
    public static final int NAME_TOP = 182;
    public static final int RESULT_EDITFIELD_Y = 180;
    public static final int NAME_WIDTH = 240;
    public static final int BIG_LEVELS_COUNT = 6;
    public static final int SELECT_LEFT = 139;
    public static final int SELECT_TOP = 16;
    public final static int GAME_MENU_BUTTON_X = 4;
    public final static int GAME_MENU_BUTTON_Y = 597;
    public final static int GAME_SOUND_BUTTON_X = -1;
    public final static int GAME_SOUND_BUTTON_Y = 1;
    public final static int GAME_BANNER_BUTTON_X = 30;
    public final static int GAME_BANNER_BUTTON_Y = 590;
    public final static String TURN_PAGE = "/audio/turnpage.mp3";
    public final static String SHOT = "/audio/shoot.mp3";
    public final static String EXPLOSION = "/audio/boom.mp3";
    public final static String MUSIC = "/audio/music_menu.mp3";
    public final static double EPS = 0.0001;
    public final static int BONUS_LIFE = 375;
    public final static int BONUS_ADD = 125;
    public final static int BONUS_COUNT = 3;
    /**
     * Three entries, one for each of the BONUS_COUNT values, and each equals
     * BONUS_MAX_FRAMES_COUNT 8.
     */
    public final static int[] BONUS_FRAMES_COUNT = new int[]{8, 8, 8};
    public final static int BONUS_MAX_FRAMES_COUNT = 8;
    public final static int SLOW_LIFE = 250;
    /**
     * The help text says the multiplier lasts 12 seconds. Counted in 40 ms ticks, 300 is 12000 ms,
     * so the two agree if X2_LIFE is read as ticks.
     */
    public final static int X2_LIFE = 300;
    /**
     * Seven is TOTAL_TYPES_COUNT minus one, the highest index among eight types. It lies outside
     * the range 0 to count minus 1 for every count in BALL_TYPES_COUNT.
     */
    public final static int COLOR_PANDA = 7;
    public final static int LIFE_BLINK = 100;
    public final static int SCORE_STEP = 1500;
    /**
     * X2 and pause share the column at x 319, stacked with pause at y 93 and X2 at y 162.
     */
    public final static int X2_X = 319;
    public final static int PAUSE_X = 319;
    public final static int X2_Y = 162;
    public final static int PAUSE_Y = 93;
    public final static int LIVES_LEFT_TOP = 251;
    public final static int LIVES_LEFT_NUMBER_TOP = 159;
    public final static int START_LIVES_COUNT = 2;
    public final static int ZALDAREN_LEFT = 3;
    public final static int ZALDAREN_TOP = 589;
    public final static int MORE_GAMES_LEFT = 12;
    public final static int MORE_GAMES_TOP = 15;
    public final static String ZALDAREN_PATH_OFF = "/img/360x640/menu/zaldaren_off.png";
    public final static String ZALDAREN_PATH_ON = "/img/360x640/menu/zaldaren_on.png";
    public final static String ZALDAREN_LINK = "http://store.ovi.com/publisher/SampleStudio";
    public final static int SPACING = 10;
    public final static int MAX_TIME = 100;
    public final static long CLICK_TIME = 500;
    public static final int LAUNCHER_BALL_DX = 3;
    public static final int LAUNCHER_BALL_DY = 7;
    public static final int MASK_CONTINUE = -1159996453;
    public static final int MASK_SELECTLEVEL = 1440472027;

    public final static int POPUP_CONTENT_Y = 143;
    /**
     * Each popup button's label sits a few pixels below its background: long at 536 against 533,
     * medium at 476 against 474, and short at 347 against 343.
     */
    public final static int POPUP_LONGBTN_Y = 536;
    public final static int POPUP_MEDBTN_Y = 476;
    public final static int POPUP_SHORTBTN_Y = 347;
    public final static int POPUP_LONGBTNBG_Y = 533;
    public final static int POPUP_SHORTBTNBG_Y = 343;
    public final static int POPUP_MEDBTNBG_Y = 474;
    /**
     * Big backgrounds place their left, center and right buttons at x 26, 124 and 200. Small ones
     * place them at x 66, 125 and 195.
     */
    public final static int POPUP_BIGBTNBG_LX = 26;
    public final static int POPUP_BIGBTNBG_CX = 124;
    public final static int POPUP_BIGBTNBG_RX = 200;
    public final static int POPUP_SMALLBTNBG_LX = 66;
    public final static int POPUP_SMALLBTNBG_CX = 125;
    public final static int POPUP_SMALLBTNBG_RX = 195;
    public final static int POPUP_CONGRATS_SMALL_Y = 171;
    public final static int POPUP_CONGRATS_Y = 144;
    public final static int POPUP_WIN_Y = 222;
    public final static int POPUP_LOSE_Y = 201;
    public final static int FONT_INFO_SIZE = 27;
    /**
     * End-of-level and end-of-stage labels share y 283 and differ by 7 pixels in x.
     */
    public final static int POPUP_ENDLEVEL_LBL_X = 222;
    public final static int POPUP_ENDLEVEL_LBL_Y = 283;
    public final static int POPUP_ENDLEVEL_INFO_Y = 217;
    public final static int POPUP_ENDSTAGE_LBL_X = 229;
    public final static int POPUP_ENDSTAGE_LBL_Y = 283;
    public final static int POPUP_ENTERNAME_INFO_Y = 136;

    public static final int SELSTAGE_ICON_X = 142;
    public static final int SELSTAGE_ICON_Y = 18;


}
