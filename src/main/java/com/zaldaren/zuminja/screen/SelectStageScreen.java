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
 * Five stages of one level. Stage data lives in flat arrays indexed by level * 5 + stage, so level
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
		buttons = new CustomLevelButton[ 5 ];
		icons = new BitmapField[ 5 ];

		for( int i = 0; i < 5; i++ )
		{
			final int stage = i;
			Bitmap bmp;

			// This is incremented on every pass, so it always ends at 5.
			stagesCount++;

			// A true unlockedStages entry shows the normal icon, and a false entry shows the
			// inactive one and a dimmed button that does not open.
			if ( DataManager.unlockedStages[ level * 5 + i ] )
				bmp = Resources.icons[ Consts.ICONS[ level * 5 + i ]];
			else
				bmp = Resources.iconsInactive[ Consts.ICONS[ level * 5 + i ]];
			
		  	icons[ i ] = new BitmapField( bmp );


			Bitmap stageBitmap = Resources.stageOn[ level ][ i ];

			buttons[ i ] = new CustomLevelButton( stageBitmap, Resources.trackSelector,
					Utils.createTranslucentBitmap( stageBitmap, 0xbadbdbdb ))
			{
				public void touchAction()
				{
					// The confirm dialog appears only when saved data exists. "yes" removes that
					// data before starting this stage, while "no" or close rebuild this screen for
					// the same level.
					if (!DataManager.isSavedGameEnabled())
					{
						Application.setScreen( new GameScreen( false, level * 5 + stage ));
						return;
					} 
					Application.setScreen( new ConfirmScreen( Resources.popupShort, Resources.popupContentNewGame, 347 )
					{
					   public void yesClick()
					   {
						   DataManager.removeLevelData();
						   Application.setScreen( new GameScreen( false, level * 5 + stage ));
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
			if ( !DataManager.unlockedStages[ level * 5 + i ] )
			{
				buttons[ i ].setCheckState( true );
				buttons[ i ].set_btn_state( false );
			}

			// Rows are 82 pixels apart, with the button 14 pixels below its icon. Row 4 puts the
			// icon at y = 465 and the button at y = 479.
			add( icons[ i ], 57, 137 + 82 * i );
			add( buttons[ i ], 159, 137 + 82 * i + 14);
		}

		backButton = new CustomButton( Resources.menuBackOff, Resources.menuBackOn, null, null)
		{
			public void touchAction()
			{
				Application.setScreen(new SelectLevelScreen());
			}
		};
		add(backButton, 137, 536);
	} //end SelectStageScreen
 
	public void onPaint(Graphics graphics)
	{
		Resources.menuScreensBG.draw( graphics, 0, 0 );
        Resources.popupBig.draw(graphics, (360 - Resources.popupBig.getWidth()) / 2, 0);
        // The header shows the icon of the level these stages belong to.
        Resources.levelIconsOff[ level ].draw( graphics, 142, 18 );
        Resources.btnBG_big.draw( graphics, 124, 533 );

        super.onPaint( graphics );
	}
}
