/*
 * Lists the STAGES_COUNT stages of one level as rows, each made of an icon and a stage button
 * whose look and availability come from DataManager.unlockedStages. A stage button starts a
 * GameScreen at the global stage index, and asks first when a saved game exists. The back button
 * returns to SelectLevelScreen. onPaint draws the level's own icon as a header above the rows.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.CustomLevelButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

import javax.microedition.lcdui.Graphics;

/**
 * Five stages of one level. Stage data lives in flat arrays indexed by level * Consts.STAGES_COUNT + stage, so level
 * 2, stage 3 is entry 13. level must be 0 to 5 for stageOn and levelIconsOff.
 */
public class SelectStageScreen extends UiScreen
{
	int level;
	private int stagesCount;
	CustomLevelButton[] buttons ;
	BitmapField[] icons ;
	CustomButton backButton;

	public SelectStageScreen( int level )
	{
		this.level = level;

	    stagesCount = 0;
		buttons = new CustomLevelButton[ Consts.STAGES_COUNT ];
		icons = new BitmapField[ Consts.STAGES_COUNT ];

		for( int i = 0; i < Consts.STAGES_COUNT; i++ )
		{
			// Copy of i for the anonymous handlers, which capture stage rather than the loop
			// variable.
			final int stage = i;
			Bitmap bmp;

			stagesCount++;

			// A true unlockedStages entry shows the normal icon, and a false entry shows the
			// inactive one and a dimmed button that does not open.
			if ( DataManager.unlockedStages[ level * Consts.STAGES_COUNT + i ] )
				bmp = Resources.icons[ Consts.ICONS[ level * Consts.STAGES_COUNT + i ]];
			else
				bmp = Resources.iconsInactive[ Consts.ICONS[ level * Consts.STAGES_COUNT + i ]];
			
		  	icons[ i ] = new BitmapField( bmp );


			Bitmap stageBitmap = Resources.stageOn[ level ][ i ];

			buttons[ i ] = new CustomLevelButton( stageBitmap, Resources.trackSelector,
					Utils.createTranslucentBitmap( stageBitmap, 0xbadbdbdb ))
			{
				public void touchAction()
				{
					// Reads the save flag at touch time. Without a save the stage starts at once;
					// with one, yes deletes the saved level data and then starts the same stage,
					// while no or close rebuild this screen for the same level, which reads the
					// unlock states again.
					if (!DataManager.isSavedGameEnabled())
					{
						// With five stages per level, level 1 stage 4 starts GameScreen at index
						// 9.
						Application.setScreen( new GameScreen( false, level * Consts.STAGES_COUNT + stage ));
						return;
					} 
					Application.setScreen( new ConfirmScreen( Resources.popupShort, Resources.popupContentNewGame, Consts.POPUP_SHORTBTN_Y )
					{
					   public void yesClick()
					   {
						   DataManager.removeLevelData();
						   Application.setScreen( new GameScreen( false, level * Consts.STAGES_COUNT + stage ));
					   }

					   public boolean onClose()
					   {
						   Application.setScreen( new SelectStageScreen(level) );
						   return false;
					   }

					   public void noClick()
					   {
						   Application.setScreen( new SelectStageScreen(level) );
					   }
					});
				}
			};
			if ( !DataManager.unlockedStages[ level * Consts.STAGES_COUNT + i ] )
			{
				buttons[ i ].setCheckState( true );
				buttons[ i ].set_btn_state( false );
			}

			// In row i, the icon sits at STAGES_TOP + STAGES_SPACING * i and the button at the
			// same y plus STAGES_BUTTONS_DELTA.
			add( icons[ i ], Consts.STAGES_ICONS_LEFT, Consts.STAGES_TOP + Consts.STAGES_SPACING * i );
			add( buttons[ i ], Consts.STAGES_BUTTONS_LEFT, Consts.STAGES_TOP + Consts.STAGES_SPACING * i + Consts.STAGES_BUTTONS_DELTA);
		}

		backButton = new CustomButton( Resources.menuBackOff, Resources.menuBackOn, null, null)
		{
			public void touchAction()
			{
				Application.setScreen(new SelectLevelScreen());
			}
		};
		add(backButton, Consts.DEFAULT_BACK_X, Consts.POPUP_LONGBTN_Y);
	} //end SelectStageScreen
 
	public void onPaint(Graphics graphics)
	{
		Resources.menuScreensBG.draw( graphics, 0, 0 );
        Resources.popupBig.draw(graphics, (Consts.DISPLAY_WIDTH - Resources.popupBig.getWidth()) / 2, 0);
        // level indexes levelIconsOff here, and the header is drawn before the button plate and
        // the fields so that they paint over it.
        Resources.levelIconsOff[ level ].draw( graphics, Consts.SELSTAGE_ICON_X, Consts.SELSTAGE_ICON_Y );
        Resources.btnBG_big.draw( graphics, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_LONGBTNBG_Y );

        super.onPaint( graphics );
	}
}
