/*
 * Offers one button per level group, and each unlocked group opens a SelectStageScreen for its
 * index. For every group, DataManager.unlockedLevels decides how two widgets behave: a level
 * button and an icon. When the group is unlocked, both open the same stage screen. The back button
 * returns to the main menu.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.CustomLevelButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

import javax.microedition.lcdui.Graphics;

public class SelectLevelScreen extends UiScreen
{
    CustomButton backButton;
    CustomLevelButton[] levelButtons = new CustomLevelButton[ Consts.BIG_LEVELS_COUNT ];
    CustomButton[] levelIcons = new CustomButton[ Consts.BIG_LEVELS_COUNT ];

	public void selectLevelClick( int level )
	{
		Application.setScreen( new SelectStageScreen( level ));
	}

    public void backClick()
    {
		Application.setScreen( new MainMenuScreen() );
    }  //end backClick

	public SelectLevelScreen()
	{
		for( int i = 0; i < Consts.BIG_LEVELS_COUNT; i++ )
		{
			// Copy of i for the anonymous handlers, because they capture curIndex rather than the
			// changing loop variable.
			final int curIndex = i;
			Bitmap levelBitmap = Resources.levelOff[ i ];

			// A group that is not unlocked shows its dimmed image and does not open.
			levelButtons[ i ] = new CustomLevelButton( levelBitmap, Resources.levelSelector,
					Utils.createTranslucentBitmap( levelBitmap, 0xbadbdbdb ))
			{
			
				public void touchAction()
				{
					selectLevelClick( curIndex );
				}  //end touchAction
			};  //end new Button
			if( !DataManager.unlockedLevels[ i ])
			{
				levelButtons[ i ].setCheckState( true );
				levelButtons[ i ].set_btn_state( false );
			}



			// The unlocked icon uses the same image for both states, so its look does not change
			// on press; touching it does the same as touching the level button.
			if( DataManager.unlockedLevels[ i ])
			{
				levelIcons[ i ] = new CustomButton( Resources.levelIconsOff[ i ],
						Resources.levelIconsOff[ i ], null )
				{

					protected void touchAction()
					{
						selectLevelClick( curIndex );
					}  //end touchAction
				};  //end new Button


			}  //end if
			else
			{
				// The locked icon shows its locked image and overrides no touchAction.
				levelIcons[ i ] = new CustomButton( Resources.levelIconsLocked[ i ],
						Resources.levelIconsLocked[ i ], null );
			}  //end else



		}  //end for

        backButton =  new CustomButton( Resources.menuBackOff, Resources.menuBackOn, null, null)
        {
        	public void touchAction()
        	{
        		backClick();
        	}  //end touchAction
        };


        for( int i = 0; i < Consts.BIG_LEVELS_COUNT; i++ )
        {
        	// SL_BUTTONS_POS[i] and ICONS_POS[i] each hold x then y for group i.
        	add( levelButtons[ i ], Consts.SL_BUTTONS_POS[ i ][ 0 ], Consts.SL_BUTTONS_POS[ i ][ 1 ]);
        	add( levelIcons[ i ], Consts.ICONS_POS[ i ][ 0 ], Consts.ICONS_POS[ i ][ 1 ]);
        }  //end for

		add( backButton, Consts.DEFAULT_BACK_X, Consts.POPUP_LONGBTN_Y );

	} //end SelectLevelScreen

	/**
	 * The button plate is painted before super.onPaint, so the back button ends up on top of it.
	 */
	public void onPaint( Graphics graphics )
	{
		Resources.menuScreensBG.draw( graphics, 0, 0 );
        Resources.popupBig.draw( graphics, ( Consts.DISPLAY_WIDTH - Resources.popupBig.getWidth() ) / 2, 0 );

        Resources.btnBG_big.draw( graphics, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_LONGBTNBG_Y );

		super.onPaint(graphics);

		
	}  //end onPaint
} //end class SelectLevelScreen
