package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Has no instance members; callers read the public static fields directly once load() has
 * returned, so the class works as one global asset table.
 */
public class AssetsHelper {
	/**
	 * Folder name under images/ for the current screen. It is null until fixAssetResolutions or
	 * loadDefaults runs. It always holds one of the four constant references below, and the ==
	 * tests in this class depend on that reference identity rather than on string content.
	 */
	static String usesDpi;
	/**
	 * Each of these four constants names a subfolder of images/. Each is also the tag that fixes
	 * the base resolution and the scale factors in convertWidth and convertHeight.
	 */
	static final String usesLdpi = "ldpi";
	static final String usesMdpi = "mdpi";
	static final String usesHdpi = "hdpi";
	static final String usesXdpi = "xdpi";

	/**
	 * Base resolution, in pixels, that the chosen folder's art is drawn for: 320x240 for ldpi,
	 * 480x320 for mdpi, 800x480 for hdpi and 960x640 for xdpi, as set in fixAssetResolutions.
	 */
	public static int assumedWidth;
	public static int assumedHeight;

	/**
	 * Every Texture field here is null until loadAssets runs. Each is then assigned exactly once
	 * per loadAssets call, from the file named next to it in that method.
	 */
	public static Texture tv1Texture;
	public static Texture tv2Texture;
	public static Texture tvTexture;
	public static Texture arrow1Texture;
	public static Texture arrow2Texture;
	public static Texture arrow3Texture;
	public static Texture arrow4Texture;
	public static Texture key1Texture;
	public static Texture tvWallTexture;
	public static Texture scissorTexture;
	public static Texture cell1Texture;
	public static Texture CupbordFrontTexture;
	public static Texture CupbordOpenTexture;
	public static Texture clockTexture;
	public static Texture clockWallTexture;
	public static Texture clockFrontTexture;
	public static Texture clockBackTexture;
	public static Texture cell2Texture;
	public static Texture bookRackTexture;
	public static Texture CupbordBgTexture;
	public static Texture bgTexture;
	public static Texture CupbordTexture;
	public static Texture medicalCupboardTexture;
	public static Texture inventoryStripTexture;
	public static Texture inventorybox1Texture;
	public static Texture inventorybox2Texture;
	public static Texture receptionDoorTexture;
	public static Texture receptionDoorOpenTexture;
	public static Texture storeRoomFrontTexture;
	public static Texture storeRoomFrontOpenTexture;
	public static Texture RemoteLargeTexture;
	public static Texture RatingPanelTexture;
	public static Texture RateUs_01Texture;
	public static Texture FeedbackTexture;
	public static Texture MailHelpBtnTexture;
	public static Texture VideoHelpBtnTexture;
	public static Texture MailUsTexture;
	public static Texture TransBgTexture;
	/**
	 * Holds the image file ArrowRight.png, although it is named as a hit area.
	 */
	public static Texture HitAreaTexture;
	public static Texture adsFreeTexture;
	public static Texture adsFreeLTexture;
	public static Texture blackBGTexture;
	public static Texture ourAdTexture;
	public static Texture moreGamesTexture;
	public static Texture ActivitiesWalkthroughTexture;
	public static Texture AdCloseTexture;
	public static Texture HospitahomepageTexture;
	public static Texture ExitTexture;
	public static Texture HelpTexture;
	public static Texture MenuTexture;
	public static Texture HelpTextTexture;
	public static Texture IntructionsTextTexture;
	public static Texture MusicOffTexture;
	public static Texture MusicOnTexture;
	public static Texture PlayAgainTexture;
	public static Texture RateUsTexture;
	public static Texture RateUsStripTexture;
	public static Texture PlayTexture;
	public static Texture SettingsTexture;
	public static Texture SoundOffTexture;
	public static Texture SoundOnTexture;
	public static Texture MainDoorKeyOffTexture;
	public static Texture receptionbgTexture;
	public static Texture receptionTableTexture;
	public static Texture receptionRoomDoorTexture;
	public static Texture coffeeMachineFrontTexture;
	public static Texture coffeeMachineCodeTexture;
	public static Texture coffeeMachineCoderTexture;
	/**
	 * codeTexture1 and codeTexture2 come from reception/Box1.png and reception/Box2.png, and
	 * codeTransTexture comes from reception/BoxTransparent.png.
	 */
	public static Texture codeTexture1;
	public static Texture codeTexture2;
	public static Texture codeTransTexture;
	public static Texture greenBarTexture;
	public static Texture cmTableTexture;
	public static Texture exitDoorTexture;
	public static Texture ExitDoor1Texture;
	public static Texture ExitDoorFrontBgTexture;
	public static Texture ExitDoorSecurityTexture;
	public static Texture ExitDoorTextTexture;
	public static Texture remoteTexture;
	public static Texture extrapanelTexture;
	public static Texture closeBtnTexture;
	public static Texture remoteFrontTexture;
	public static Texture remoteBackTexture;
	public static Texture RemoteBackOpenTexture;
	public static Texture RemoteInventoryTexture;
	public static Texture RemoteCell1Texture;
	public static Texture RemoteCell2Texture;
	public static Texture MCbuttonTransTexture;
	public static Texture storeRoomFrontBgTexture;
	public static Texture storeroombgTexture;
	public static Texture maskedTexture;
	public static Texture DoctorLooksTexture;
	public static Texture DoctorNoMasksTexture;
	public static Texture storeroomDoorTexture;
	public static Texture HammerTexture;
	public static Texture HammerInventoryTexture;
	public static Texture maskTexture;
	public static Texture maskInventoryTexture;
	public static Texture matTexture;
	public static Texture matInventoryTexture;
	public static Texture rodTexture;
	public static Texture rodInventoryTexture;
	public static Texture storeroomCupboardTexture;
	public static Texture staffRoombgTexture;
	public static Texture staffRoomDoorTexture;
	public static Texture staffroomboxTexture;
	public static Texture staffroomTableTexture;
	public static Texture staffroomcupboardTexture;
	public static Texture fruitBasketTexture;
	public static Texture medicalTrayTexture;
	public static Texture medicalTray1Texture;
	public static Texture medicalBriefOnFloorTexture;
	public static Texture blueAppleTexture;
	public static Texture blueAppleInventoryTexture;
	public static Texture blueAppleOpenTexture;
	public static Texture keyInBlueAppleTexture;
	public static Texture keyInBlueAppleInventoryTexture;
	public static Texture fruitBasketWithoutBlueAppleTexture;
	public static Texture brBookhintTexture;
	public static Texture brBookOpenTexture;
	public static Texture receptionBookTexture;
	public static Texture receptionBookOpenTexture;
	public static Texture brBookClosedTexture;
	public static Texture brBookhintInventoryTexture;
	public static Texture srCupboardZoomTexture;
	public static Texture srCupboardZoomOpenTexture;
	public static Texture srBlazerBigTexture;
	public static Texture StarTexture;
	public static Texture srBlazerSmallTexture;
	public static Texture srCupboardZoomKeyTexture;
	public static Texture PaperTexture;
	public static Texture Paper1Texture;
	public static Texture Paper2Texture;
	public static Texture Paper3Texture;
	public static Texture Paper4Texture;
	public static Texture Paper5Texture;
	public static Texture Paper6Texture;
	public static Texture PaperWithNumberTexture;
	public static Texture MedicalBriefOnFloorCloseTexture;
	public static Texture MedicalBriefOnFloorKeyTexture;
	public static Texture MedicalBriefOnFloorOpenTexture;
	public static Texture MedicalCupboardZoomTexture;
	public static Texture MedicalCupboardlockBehindTexture;
	public static Texture MedicalCupboardInsideBoxTexture;
	public static Texture MedicalCupboardInsideBoxOpenTexture;
	public static Texture MCbuttonTexture;
	public static Texture MedicalCupboardInsideBoxKeyTexture;
	public static Texture MedicalCupboardInsideTexture;
	public static Texture LiquidBottleBigTexture;
	public static Texture LiquidBottleTexture;
	public static Texture IDcardInsideBoxTexture;
	public static Texture IDcardTexture;
	public static Texture BriefNumberEnterTexture;
	public static Texture CoatKeyTexture;
	public static Texture MedicalKitbgTexture;
	public static Texture BriefNumberTransTexture;
	public static Texture receptionDoor1Texture;
	public static Texture ReceptionTableBackViewTexture;
	public static Texture ReceptionTableBackTopTexture;
	public static Texture RecptinsDrawerOpenTexture;
	public static Texture StaffExitDoorsBgTexture;
	public static Texture StaffRoomDoorFrontTexture;
	public static Texture StaffRoomDoorFrontOpenTexture;
	public static Texture StaffExitDoorsLinkTexture;
	public static Texture StaffRoomDoorGlassBigTexture;
	public static Texture StaffRoomDoorGlassTexture;
	public static Texture StaffRoomDoorGlassBrokenBigTexture;
	public static Texture StaffRoomDoorGlassBrokenTexture;
	public static Texture DoorForGlassTexture;
	public static Texture HangingKeyTexture;
	public static Texture HangingKey2Texture;
	public static Texture HangingKey3Texture;
	/**
	 * Loaded from the same reception/Key.png file as key1Texture, but it is a separate Texture
	 * object with its own GPU memory.
	 */
	public static Texture SDKeyTexture;
	public static Texture KeyFallinAreaNoMatTexture;
	public static Texture KeyFallinAreaWithMatTexture;
	public static Texture KeySmallTexture;
	public static Texture OffMatTexture;
	public static Texture LostKeyTexture;
	
	public static Texture ReplayGameTexture;
	public static Texture ReplayConfirmTexture;
	
	public static Texture StaffExitDoorTexture;
	public static Texture CodeBoxSmallTexture;
	public static Texture CodeBoxTexture;
	public static Texture StaffExitDoorOpenTexture;
	public static Texture StaffRoomLinkDoorTexture;
	public static Texture StaffExitDoorBgTexture;
	
	public static Texture GreenDotTexture;
	public static Texture transperentTexture;
	public static Texture escapeTexture;
	
	public static Texture WarningTexture;
	/**
	 * Atlas read from Ad/ads.pack inside the chosen folder. Its regions are looked up by name
	 * rather than held as separate fields.
	 */
	public static TextureAtlas ads;
	
	public static Texture receptionDoor1OpenTexture;
	public static Texture receptionDoor2OpenTexture;
	
	public static Texture compTexture;
	public static Texture secretBoxTexture;
	public static Texture secretBoxKeyTexture;
	
	public static Texture CloseBtnTexture;
	public static Texture ExitGameTexture;
	public static Texture ExitTextTexture;
	public static Texture ExitMenuTexture;
	public static Texture NoTexture;
	
	public static Texture PanelTexture;
	public static Texture ReloadTexture;
	public static Texture YesTexture;
	
	/**
	 * Entry point for asset setup. The folder must be chosen before loadAssets builds any path; if
	 * the order were reversed, every path would contain the text null and the first Texture
	 * constructor would fail to find its file.
	 */
	public static void load() {
		// These 480x320 defaults are overwritten inside fixAssetResolutions, because each width
		// band there assigns one of the four constants and the matching base resolution.
		assumedWidth = 480;
		assumedHeight = 320;
		fixAssetResolutions();
		loadAssets();
	}

	/**
	 * Releases only bgTexture; this method does not touch the other Texture fields or the ads
	 * atlas. If load() has not run, bgTexture is null and this throws a NullPointerException.
	 */
	public static void dispose() {
		bgTexture.dispose();
	}

	/**
	 * Each constructor reads its file at once and uploads it to the GPU, so this method blocks
	 * until every image is in memory. If any file is missing from the chosen folder, libGDX throws
	 * a GdxRuntimeException at that line, and the fields after it stay unset. Running this again,
	 * as loadDefaults does, assigns fresh objects to every field in place of the earlier ones.
	 */
	private static void loadAssets() {
		// The path is built by concatenation. For example, with usesDpi set to hdpi this reads
		// images/hdpi/Room.png.
		bgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Room.png"));
		clockTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Wall-Clock.png"));
		tvTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/tv.png"));
		CupbordTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cupbord.png"));	
		clockWallTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Clock_wall.png"));
		clockFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Wall-Clock_Front.png"));
		clockBackTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Wall-Clock_Back.png"));
		cell2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cell_2.png"));
		CupbordBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cupbord_Bg.png"));	
		CupbordFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cupbord_Front1.png"));
		CupbordOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cupbord_Front-Open.png"));	
		scissorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/scissor.png"));	
		
		
		
		cell1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Cell.png"));
		tvWallTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Wall_For_TV.png"));
		tv1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/tv_Front.png"));
		tv2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/tv_Front_BlueScreen.png"));
		arrow1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Arrow1.png"));
		arrow2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Arrow2.png"));
		arrow3Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Arrow3.png"));
		arrow4Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/Arrow4.png"));
		inventoryStripTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/inventoryStrip.png"));
		inventorybox1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/inventorybox1.png"));
		inventorybox2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/inventorybox2.png"));
		receptionDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/receptionDoor.png"));
		receptionDoorOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/receptionDoorOpen.png"));
		// Files in the reception, storeroom, staffroom, StaffExitDoor and Ad subfolders must exist
		// under each of the four dpi folders, because the same relative path is used whichever
		// folder was chosen.
		storeRoomFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
        		+ "/reception/StoreRoom_Door-Front.png")); 
		storeRoomFrontOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/reception/StoreRoom_Door-Front-Open.png")); 		
		RemoteLargeTexture = new Texture(Gdx.files.internal("images/" + usesDpi
				+ "/reception/RemoteLarge.png")); 																								
		
				RatingPanelTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/111.png")); 
				RateUs_01Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/10001.png")); 
				FeedbackTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/10002.png")); 
				MailHelpBtnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/QuestionBtn.png")); 
				VideoHelpBtnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/GarageVideoIcon.png")); 
				MailUsTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/10003.png")); 
				TransBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/TransBg.png")); 
				HitAreaTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ArrowRight.png")); 
				adsFreeTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/AdsFree.png")); 
				adsFreeLTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/AdsFreeL.png")); 
				blackBGTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/BlackBG.png")); 
				ourAdTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Ad/GamesPanelBg.png")); 
				// The .pack file describes the atlas regions and names the page images; libGDX
				// loads those pages from the same directory as the pack file.
				ads = new TextureAtlas(Gdx.files.internal("images/" + usesDpi
						+ "/Ad/ads.pack")); 

				moreGamesTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/MoreGames.png")); 
				
				ActivitiesWalkthroughTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ActivitiesWalkthrough.png")); 
				
				AdCloseTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Ad/CloseBtn.png")); 
				
				HospitahomepageTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Hospitahomepage.png")); 
				ExitTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Exit.png")); 

				HelpTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Help.png")); 
				
				MenuTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Menu.png")); 

				HelpTextTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/HelpText.png")); 

				IntructionsTextTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/IntructionsText.png")); 
				
				MusicOffTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/MusicOff.png")); 

				MusicOnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/MusicOn.png")); 

				PlayAgainTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/PlayAgain.png")); 
				RateUsTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/RateUs.png")); 

				RateUsStripTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/RateUsStrip.png")); 
				
				PlayTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Play.png")); 
				
				SettingsTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Settings.png")); 	
				
				SoundOffTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/SoundOff.png")); 

				SoundOnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/SoundOn.png")); 	
			
				MainDoorKeyOffTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/MainDoorKeyOff.png")); 
			
				receptionbgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Reception.png")); 	
				
				cmTableTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/CoffeeMachineTable.png")); 	
				
				exitDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/ExitDoor.png"));
				
				receptionRoomDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/RoomDoor.png"));
				
				receptionDoor1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Door_1.png"));
				
				receptionTableTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Reception-Table.png"));
				
				coffeeMachineFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/CoffeeMachineFront.png"));
				
				coffeeMachineCodeTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/CoffeeMachineCode.png"));
		
				coffeeMachineCoderTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/CoffeeMachineCoder.png"));
				
				codeTexture1 = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Box1.png"));

				codeTexture2 = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Box2.png"));

				codeTransTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/BoxTransparent.png"));

				greenBarTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Greenbar.png"));
				
				key1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Key.png"));
				
				ExitDoor1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/ExitDoor1.png"));
				
				ExitDoorFrontBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/ExitDoorFrontBg.png"));
				
				ExitDoorSecurityTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/ExitDoor-Security.png"));
				
				ExitDoorTextTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/ExitDoorText.png"));
				
				remoteTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Remote.png"));
				
				extrapanelTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Extrapanel.png"));
				
				closeBtnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Closebtn.png"));
				
				remoteFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Remote-Front.png"));
				
				remoteBackTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Remote-back.png"));

				RemoteBackOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Remote-back-Open.png"));

				RemoteInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Remote-Front-small.png"));

				RemoteCell1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/RemoteCell-1.png"));
		
				RemoteCell2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/RemoteCell-2.png"));
				
				// Comes from the staffroom subfolder although it sits among the reception loads.
				// Each load is independent, so the order of these statements does not change the
				// result.
				MCbuttonTransTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MCbuttonTrans.png"));
				

				storeroombgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/StoreRoombg.png"));
				
				maskedTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/masked.png"));
				
				DoctorLooksTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Doctor-looks.png"));
				
				DoctorNoMasksTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Doctor-no-Masks.png"));
				
				storeroomDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Door.png"));
				
				HammerTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Hammer.png"));
				
				HammerInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Hammer-1.png"));

				maskTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Mask.png"));
				
				maskInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Mask1.png"));
				
				matTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Mat-1.png"));	
				
				matInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Mat-small.png"));
				
				rodTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/Rod.png"));

				rodInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/RodSmall.png"));
				
				storeroomCupboardTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/storeroom/cupboard.png"));
				
				staffRoombgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Staffroom.png"));
				

				medicalCupboardTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboard.png"));
		
				bookRackTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BookRack.png"));
				
				staffroomboxTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Box.png"));
				
				staffroomcupboardTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Cupboard.png"));
				
				staffroomTableTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Table.png"));
				
				fruitBasketTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/FruitBasket.png"));

		
				medicalTrayTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalTray.png"));

				medicalTray1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalTray2.png"));

				medicalBriefOnFloorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalBriefOnFloor.png"));
				
				staffRoomDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Door.png"));
				
				blueAppleInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BlueApple.png"));

				blueAppleTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BlueAppleBig.png"));

				blueAppleOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BlueAppleOpen.png"));

				keyInBlueAppleTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/KeyInApple.png"));
				
				keyInBlueAppleInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/KeyInBlueApple.png"));
				
				fruitBasketWithoutBlueAppleTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/FruitBasketWithoutBlueApple.png"));
				
				brBookhintTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Bookhint.png"));
				
				brBookClosedTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BookClosed.png"));
				
				receptionBookTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Book.png"));
				
				receptionBookOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/BookOpen.png"));
				
				brBookOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BookOpen.png"));
				
				srCupboardZoomTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/CupboardZoom.png"));
				
				srCupboardZoomOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/CupboardZoomOpen.png"));
				
				srBlazerBigTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BlazerBig.png"));
				
				StarTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Star.png"));
				
				srBlazerSmallTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BlazerSmall.png"));
				
				brBookhintInventoryTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BookClosedSmall.png"));
				
				srCupboardZoomKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/CupboardZoomKey.png"));
				
				MedicalBriefOnFloorCloseTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalBriefOnFloorClose.png"));
			
				MedicalBriefOnFloorKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalBriefOnFloorKey.png"));
			
				MedicalBriefOnFloorOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalBriefOnFloorOpen.png"));
			
				MedicalCupboardZoomTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardZoom.png"));
				
				MedicalCupboardlockBehindTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardlockBehind.png"));
				
				MCbuttonTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/button.png"));
				
				MedicalCupboardInsideTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardInside.png"));
				
				MedicalCupboardInsideBoxTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardInsideBox.png"));
				
				MedicalCupboardInsideBoxOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardInsideBoxOpen.png"));
				
				MedicalCupboardInsideBoxKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalCupboardInsideBoxKey.png"));
				
				LiquidBottleBigTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/LiquidBottleBig.png"));
				
				LiquidBottleTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/LiquidBottle.png"));
				
				IDcardInsideBoxTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/IDcardInsideBox.png"));
				
				IDcardTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/IDcard.png"));
				
				BriefNumberEnterTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BriefNumberEnter.png"));
				
				CoatKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/CoatKey.png"));
				
				MedicalKitbgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/MedicalKitbg.png"));
				
				BriefNumberTransTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/BriefNumberTrans.png"));

				ReceptionTableBackViewTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Reception-Table-backView.png"));

				ReceptionTableBackTopTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Reception-Table-backTop.png"));

				RecptinsDrawerOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/RecptinsDrawer-Open.png"));

				PaperTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper.png"));
				
				Paper1Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper1.png"));
				
				Paper2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper2.png"));

				Paper3Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper3.png"));

				Paper4Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper4.png"));

				Paper5Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper5.png"));

				Paper6Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/Paper6.png"));

				PaperWithNumberTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/staffroom/PaperWithNumber.png"));

				StaffExitDoorsBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffExitDoorsBg.png"));

				StaffRoomDoorFrontTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Front.png"));

				StaffRoomDoorFrontOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Front-Open.png"));

				StaffExitDoorsLinkTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffExitDoorsLink.png"));
				
				StaffRoomDoorGlassBigTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Glass-big.png"));

				StaffRoomDoorGlassTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Glass.png"));

				StaffRoomDoorGlassBrokenBigTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Glass-Broken-big.png"));

				StaffRoomDoorGlassBrokenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/StaffRoom_Door-Glass-Broken.png"));

				DoorForGlassTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/DoorForGlass.png"));

				HangingKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/HangingKey.png"));

				HangingKey2Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/HangingKey_2.png"));

				HangingKey3Texture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/HangingKey_3.png"));

				// The file is the same as for key1Texture, so both fields show the same image but
				// hold two separate GPU textures.
				SDKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Key.png"));

				KeyFallinAreaNoMatTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/KeyFallinArea-No-Mat.png"));
				
				KeyFallinAreaWithMatTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/KeyFallinArea-WithMat.png"));

				KeySmallTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/KeySmall.png"));
				
				OffMatTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Off-Mat.png"));
				
				// Despite the field name, this loads reception/DorrsWall.png.
				storeRoomFrontBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/DorrsWall.png"));
				
				LostKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/LostKey.png"));
				
				ReplayGameTexture  = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ReplayGame.png"));

				ReplayConfirmTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ReplayConfirm.png"));
				
				StaffExitDoorBgTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/StaffExitDoorBg.png"));
				
				StaffRoomLinkDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/StaffRoom-LinkDoor.png"));
				
				StaffExitDoorTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/StaffExitDoor.png"));
				
				CodeBoxSmallTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/CodeBox-Small.png"));
				
				CodeBoxTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/CodeBox.png"));

				StaffExitDoorOpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/StaffExitDoor_Open.png"));

				GreenDotTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/GreenDot.png"));
				
				transperentTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/transperent.png"));

				escapeTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/escape.png"));
				
				WarningTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/StaffExitDoor/Warning.png"));
				
				receptionDoor1OpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Door_1_open.png"));

				receptionDoor2OpenTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Door_2_open.png"));
				
				compTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/Comp.png"));
				
				secretBoxTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/secretBox.png"));

				secretBoxKeyTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/reception/secretBoxKey.png"));
				
				CloseBtnTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/CloseBtn.png"));

				ExitGameTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ExitGame.png"));
				
				ExitTextTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ExitText.png"));

				ExitMenuTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/ExitMenu.png"));

				NoTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/No.png"));
				
				PanelTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Panel.png"));
				
				ReloadTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Reload.png"));

				YesTexture = new Texture(Gdx.files.internal("images/" + usesDpi
						+ "/Yes.png"));
		// Printed only after the last Texture is created. If any earlier load throws, this line is
		// skipped.
		System.out.println("Load Complete");
	}

	
	// Picks the asset folder and base resolution from the screen width
	static void fixAssetResolutions() {
		// Width in pixels of the drawable area as libGDX reports it. It is the only value that
		// decides the folder below.
		float screenWidth = Gdx.graphics.getWidth();
		// Density scale factor from libGDX, where 1 is roughly a 160 dpi screen. Within each width
		// band below, every branch assigns the same constant, so the chosen folder depends only on
		// screenWidth.
		float screenDPI = Gdx.graphics.getDensity();
		// Width bands: up to 320 gives ldpi, 321 to 480 gives mdpi, 481 to 854 gives hdpi, and
		// anything wider gives xdpi. For example, an 800-pixel-wide screen gets hdpi and a
		// 1280-pixel-wide screen gets xdpi. The boundaries are inclusive at the top of each band.
		if (screenWidth <= 320) {
			if (screenDPI <= 1)
				usesDpi = usesLdpi;
			else
				usesDpi = usesLdpi;
		} else if (screenWidth <= 480) {
			// These four branches together cover every density value and all set mdpi. A 480-wide
			// screen at density 1.5 therefore still gets mdpi.
			if (screenDPI < 1)
				usesDpi = usesMdpi;
			else if (screenDPI == 1)
				usesDpi = usesMdpi;
			else if (screenDPI >= 2)
				usesDpi = usesMdpi;
			else
				usesDpi = usesMdpi;
		} else if (screenWidth <= 854) {
			if (screenDPI <= 1)
				usesDpi = usesHdpi;
			else
				usesDpi = usesHdpi;
		} else {
			if (screenDPI < 1)
				usesDpi = usesXdpi;
			else
				usesDpi = usesXdpi;
		}
		// Reference comparison works here because usesDpi was just set to one of these same
		// constants. For example, if hdpi was chosen, the third branch sets 800 by 480.
		if (usesDpi == usesLdpi) {
			assumedWidth = 320;
			assumedHeight = 240;
		} else if (usesDpi == usesMdpi) {
			assumedWidth = 480;
			assumedHeight = 320;
		} else if (usesDpi == usesHdpi) {
			assumedWidth = 800;
			assumedHeight = 480;
		} else if (usesDpi == usesXdpi) {
			assumedWidth = 960;
			assumedHeight = 640;
		} else {
			// Reached only if usesDpi matches none of the four constants. loadDefaults then forces
			// mdpi at 480x320 and loads every texture right away, before load() calls loadAssets
			// itself.
			loadDefaults();
		}
		// Logs the chosen folder name to standard output.
		System.out.println(usesDpi);
	}

	/**
	 * Scales an x position or width from the 480-pixel design width to the chosen folder's width
	 * by multiplying by folderWidth/480. For example, 240 becomes 400 in hdpi, 160 in ldpi and 480
	 * in xdpi, and stays 240 in mdpi.
	 */
	public static float convertWidth(float value) {
		// Stays 0 and is returned as 0 when usesDpi is null or matches no constant, for example
		// when this is called before load().
		float retValue = 0;
		// Float division happens first, so odd inputs are not truncated. For example, in ldpi 25
		// becomes 25/480*320, about 16.67.
		if (usesDpi == usesLdpi)
			retValue = (value / 480) * 320;
		else if (usesDpi == usesMdpi)
			retValue = value;
		else if (usesDpi == usesHdpi)
			retValue = (value / 480) * 800;
		else if (usesDpi == usesXdpi)
			retValue = (value / 480) * 960;
		return retValue;
	}

	/**
	 * Scales a y position or height from the 320-pixel design height to the chosen folder's height
	 * by multiplying by folderHeight/320. For example, 160 becomes 240 in hdpi, 320 in xdpi and
	 * 120 in ldpi.
	 */
	public static float convertHeight(float value) {
		// Stays 0 when usesDpi is null or matches no constant, just as in convertWidth.
		float retValue = 0;
		// The ldpi height factor 240/320 = 0.75 differs from its width factor 320/480, about
		// 0.667, so shapes converted in ldpi change aspect ratio. The hdpi factors (800/480 and
		// 480/320) also differ from each other, while the mdpi and xdpi factors are equal in both
		// directions.
		if (usesDpi == usesLdpi)
			retValue = (value / 320) * 240;
		else if (usesDpi == usesMdpi)
			retValue = value;
		else if (usesDpi == usesHdpi)
			retValue = (value / 320) * 480;
		else if (usesDpi == usesXdpi)
			retValue = (value / 320) * 640;
		return retValue;
	}

	/**
	 * Sounds come from the sounds/ folder and are not split by dpi. Each call creates a new Sound
	 * object, so calling this twice with the same name loads the file twice. The caller owns the
	 * result and is responsible for disposing it.
	 */
	public static Sound getSound(String sndName) {
		// sndName must include the file extension, because it is appended to the path unchanged.
		return Gdx.audio.newSound(Gdx.files.internal("sounds/" + sndName));
	}

	/**
	 * Fallback that picks mdpi at 480x320 and then loads all textures at once. Because it calls
	 * loadAssets itself, calling it after textures are already loaded builds a second set of
	 * Texture objects.
	 */
	public static void loadDefaults() {
		assumedWidth = 480;
		assumedHeight = 320;
		// usesDpi is set before loadAssets so that every path points at the mdpi folder. The same
		// constant reference is used, so the == tests in convertWidth and convertHeight still
		// match.
		usesDpi = usesMdpi;
		loadAssets();
	}
}
