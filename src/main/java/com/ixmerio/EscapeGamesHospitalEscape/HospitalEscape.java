/*
 * Runs the hospital escape game on libGDX. create shows the splash screen, and loadGame loads the
 * full asset set, copies the pieces this class uses into its fields, opens the sounds and calls
 * initGame. initGame builds the shared inventory strip, every room and menu screen, and the
 * overlay panels (exit menu, replay confirm, rating, mail, videos, mask picture, small ad strip
 * and cross-promotion ad). curRoom names the active screen, and every show and remove helper uses
 * it to pick the ui Stage it attaches to or detaches from, so an overlay has to be removed while
 * curRoom still names the screen it went onto. Ad, video-ad and mail requests go through the
 * IActivityRequestHandler, and sound goes through helpers gated by audioSupported, musicSet and
 * soundSet.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Arrays;

/**
 * Acts as the hub that the screens receive in their constructors. Its public fields (inventory
 * strip, item images, sounds, flags) make up the state those screens share.
 */
public class HospitalEscape extends Game {
	
	/**
	 * initGame creates ten ints with slots 0 to 3 set to -1 and slots 4 to 9 left at 0. Nothing in
	 * this class reads the array after that.
	 */
	public int[] codegenertArray;
	HelpScreen helpScreen;
	SettingsScreen settingsScreen;
	HomeScreen homeScreen;
	HomePage homePage;
	ReceptionRoom receptionRoom;
	StoreRoom storeRoom;
	StaffRoom staffRoom;
	SplashScreen splashScreen;
	
	public Table iStrip;
	private Texture inventoryStripTexture;
	private Image inventoryStripImage;
	/**
	 * Slot images of the inventory strip, indexed [row][column]. initGame fills rows 0 to 5, with
	 * row 0 at the top. Column 0 is the visible box and column 1 is a second box on the same spot,
	 * hidden at start. Every other cell stays null.
	 */
	public Image[][] inventoryboxArray;
	private Image inventorybox1Image;
	private Texture inventorybox1Texture;
	private Image inventorybox2Image;
	private Texture inventorybox2Texture;
	public Image inventorySelectObj1;
	public Image inventorySelectObj2;
	public Image inventorySelectObj3; 
	public Image inventorySelectObj4;	
	public Image maskInventoryImage; 
	public Image hammerInventoryImage; 
	public Image ToyStoreImage;
	public Image MedicalBriefOnFloorKeyImage;
	public Image storeRoomkeyImage;
	public Image matInventoryImage; 
	public Image GymImage;
	public Image CoatKeyImage;
	public Image rodInventoryImage; 
	public Image IDcardImage;
	public Image srBlazerSmallImage;
	public Image keyInBlueAppleInventoryImage; 
	public Image staffRoomKeyImage;
	public Image HauntedHouseImage;
	public Image GrandOakImage;
	public Image  receptionBookImage;
	public Image  brBookhintInventoryImage;
	public Image  blueAppleInventoryImage;
	public Image  PaperImage;
	public Image  RemoteInventoryImage;
	public Image  FireHouseImage;
	public Image  LeftPartImage;
	public Image  RightPartImage;
	public Image  blackBGImage;
	public Image  PrisonerImage;
	public Image  MysteryImage;
	public Image  GarageImage;
	public Image  NorthPoleImage;
	public Image  DarkCaveImage;
	public Image  HospitalImage;
	public Image  LibraryImage;
	public Image  LiquidBottleImage; 
	public Image  BankImage;
	public Image  MysteryBannerImage;
	public Image  adsFreeImage;
	public Image  adsFreeLImage;
	public Image  moreGamesImage;
	public Image  ourAdImage;
	public Image  ourAdPrevImage;
	public Image  cell1Image;
	public Image  cell2Image;
    public Texture blackBGTexture;
	public TextureRegion HospitalTexture;
	public TextureRegion GarageTexture; 
	public TextureRegion DarkCaveTexture; 
	public TextureRegion NorthPoleTexture;
	public TextureRegion LibraryTexture;
	public TextureRegion FireHouseTexture;
	public TextureRegion BankTexture;
	public TextureRegion ToyStoreTexture;
	public TextureRegion ContinueBtnTexture;
	public TextureRegion QuitBtnTexture;
	public TextureRegion MysteryTexture;
	public TextureRegion PrisonerTexture;
	public TextureRegion LeftPartTexture;
	public TextureRegion RightPartTexture;
	public TextureRegion HauntedHouseTexture;
	public TextureRegion GymTexture;
	public TextureRegion GrandOakTexture;
	public TextureRegion smallLibraryTexture; 
	public TextureRegion smallBankTexture; 
	public TextureRegion smallGarageTexture;
	public TextureRegion smallDarkCaveTexture;
	public TextureRegion smallHospitalTexture;
	public TextureRegion smallChristmasTexture;
	public TextureRegion smallToyStoreTexture;
	public TextureRegion smallFireHouseTexture;
	public TextureRegion smallHauntedHouseTexture;
	public TextureRegion smallGymTexture;
	public TextureRegion smallGrandOakTexture;
	public TextureRegion smallMysteryTexture;
	
	private Image smallAdImage;
    public TextureRegion smallAdTexture;
	private Image smallLibraryImage; 
	private Image smallBankImage; 
	private Image smallGarageImage;
	private Image smallDarkCaveImage;
	private Image smallHospitalImage;
	private Image smallChristmasImage;
	private Image smallToyStoreImage;
	private Image smallFireHouseImage ;
	private Image smallHauntedHouseImage;
	private Image smallGymImage;
	private Image smallGrandOakImage;
	private Image smallMysteryImage;
	
	/**
	 * When true, create and loadGame take the AssetsHelper load() paths; when false, they take
	 * loadDefaults().
	 */
	public boolean isAndroid=true;
	/**
	 * Cleared if opening any sound throws. playMusic, playSound and stopSound then do nothing.
	 */
	public boolean audioSupported=true;
	/**
	 * When true, playMusic skips playback. soundSet does the same for playSound.
	 */
	public boolean musicSet = false;
	public boolean soundSet = false;
	public boolean maskPicSet = false;
	public boolean exitPanelSet = false;
	public boolean playClicked = false;
	public boolean FullScreenAdSet = false;
	public boolean OurAdSet = false;
	/**
	 * Name of the screen on top, tested against "HomePage", "ReceptionRoom", "StoreRoom",
	 * "StaffRoom", "HomeScreen", "SettingsScreen" and "HelpScreen" to choose a stage. Nothing in
	 * this class assigns it apart from this initial value.
	 */
	public String curRoom = "";
	
	/**
	 * Count of occupied inventory slots. removeFromInventory scans entries 0 to
	 * inventoryboxIndex-1 of inventoryObjArray and lowers the count by one. resetGame puts it back
	 * to 0.
	 */
	public int inventoryboxIndex=0;
	/**
	 * When showMaskPic runs, a value of 1 removes the mask item and a value of 2 removes the
	 * blazer item. resetGame resets it to 0.
	 */
	public int maskPicDispCnt = 0;
	public boolean BlazerSet = false;
	public boolean maskSet = false;
	/**
	 * Items in the strip in slot order, parallel to the rows of inventoryboxArray. It has 100
	 * entries, and unused ones are null.
	 */
	public Image[] inventoryObjArray;
	public int maskPicindx = 0;
	public int  fulladdindx = 0;
	/**
	 * x where the current touch on gameIconsGroup began. touchUp compares it with the release x to
	 * tell a swipe from a tap.
	 */
	private float adx;
	/**
	 * x where the current touch on initAdGroup began. It is used the same way as adx for the small
	 * ad strip.
	 */
	private float smladx;
	/**
	 * Index in initAdImageArr of the small icon last touched, set on touch down before the group's
	 * touchUp reads it.
	 */
	private int smallAdindx;
	public Table exitPanel;
	private Texture PanelTexture;
	private Image PanelImage;
	private Texture ExitGameTexture;
	private Image ExitGameImage;
	private Texture ReloadTexture;
	private Image ReloadImage;
	private Texture ExitMenuTexture;
	private Image ExitMenuImage;
	private Texture ExitTextTexture;
	private Image ExitTextImage;
	private Texture CloseBtnTexture;
	private Image CloseBtnImage;
	private Texture YesTexture;
	private Image YesImage;
	private Texture NoTexture;
	private Image NoImage;
	private Texture maskedTexture;
	private Image maskedImage;
	private Texture DoctorLooksTexture;
	private Texture DoctorNoMasksTexture;
	public Texture adsFreeTexture;
	public Texture adsFreeLTexture;
	public TextureRegion MysteryBannerTexture;
	public Texture ourAdTexture;
	public Texture moreGamesTexture;
	public Texture AdCloseTexture;
	public Texture largeCloseBtnTexture;
	private Table MailusGroup;
	public Texture MailUsTexture;
	public Image MailUsImage;
	private Image MailusBgImage;
	public Texture MailHelpBtnTexture;
	public  Image MailHelpBtnImage;
	public  Image VideoHelpBtnImage;
	private Image MailUsPanelImage;
	private Image contactusImage;
	public  Texture FeedbackTexture;
	private Table RatingGroup;
	public Texture RatingPanelTexture;
	public Texture RateUs_01Texture;
	public Texture VideoHelpBtnTexture;
	public Texture HitAreaTexture;
	private Image RatingBgImage;
	private Image RatingPanelImage;
	private Image RateUs_01Image;
	private Image RatingYesImage;
	private Image RatingNoImage;
	public Music bgSound;
	public Music knockSound;
	public Music keyFallingSound;
	public Music glassBreakSound;
	public Music warningSound;
	public Music buttonClickSound;
	public Music inventorySound;
	public Music doorClickSound;
	public Music clickSound;
	public Music enterCodeSound;
	public Music inventorySelectSound;
	public Music paperSound;
	public Music Coatsound;
	public Music SuccessSound;
	/**
	 * Index in ourAdImageArr of the large icon last touched. It starts at 0 and keeps its old
	 * value when a touch starts on no icon.
	 */
	private int ourAdClickedindx;
	/**
	 * Page of the cross-promotion icon strip. The swipe handler keeps it between -3 and 0 and maps
	 * it to an x offset. ShowOurAdHndlr does not reset it.
	 */
	private float adSetindx=0f;
	/**
	 * Store identifiers appended to the market URI. Entry i belongs to ourAdImageArr[i], and the
	 * small strip reads entry smallAdindx + 1.
	 */
	private String[] ourAdLinkArr = {"EscapeGamePrisonEscapeFree", "EscapeGameMysteryRoomsEscapeFree", 
			 "EscapeGameHouseonTreeAdventureFree", "GymEscapeGame", 
			 "EscapeGameHauntedMansionEscapeFree", "EscapeGameHospitalEscapeAdventureFree", "EscapeGameLibraryEscapeFree", 
			 "EscapeGameFireHouseEscapeFree", "EscapeGameChristmasSantaEscapeFree", "EscapeGameBankEscapeFree", "EscapeGameGarageEscapeFree",
			 "EscapeGameDarkCaveEscapeFree", "EscapeGamesToyEscape"};
	
	private Group likeGroup;
	private Group feedbackGroup;
	private Image FeedbackBtnImage;
	private Image FeedbackNoImage;
	private Image FeedbackImage;
	
	private Group maskedGroup;
	public Table ourAdBg;
	public Group gameIconsGroup;
	public Table fullAdBg;
	public Texture bgTexture;
	private Table ReplayConfirmGroup;
	public Texture ReplayConfirmTexture;
	private Image ReplayConfirmImage;
	private Image ReplayConfirmPanelImage;
	private Image ReplayConfirmYesImage;
	private Image ReplayConfirmNoImage;
	private Image ReplayConfirmBgImage;
	public Texture ActivitiesWalkthroughTexture;
	private Group VideosGroup;
	private Image VideosPanelImage;
	private Image ActivitiesWalkthroughImage;
	private Image Activity1Image;
	private Image Activity2Image;
	private Image Activity3Image;
	private Image VideoCloseBtnImage;
	private Image VideosBgImage;
	/**
	 * Platform callbacks. Every banner, full-screen ad, video-ad and mail request in this class
	 * goes through this object.
	 */
	public IActivityRequestHandler myRequestHandler;
	public Table initAdTable;
	/**
	 * Small strip icons in left-to-right order. A touched icon's position in this array becomes
	 * smallAdindx.
	 */
	private Image[] initAdImageArr;
	/**
	 * Large cross-promotion icons in left-to-right order. ShowOurAdHndlr rebuilds the array each
	 * time the overlay opens.
	 */
	private Image[] ourAdImageArr;
	private Group initAdGroup;
   
	/**
	 * Only stores the handler. No assets, screens or overlays exist until create and loadGame have
	 * run.
	 */
	public HospitalEscape(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}
	
	@Override
	public void create() {
		// Asks the backend to deliver the back key to the app instead of applying its default
		// action.
		Gdx.input.setCatchBackKey(true);
		
		// Only the splash assets are loaded here. Everything else waits for loadGame.
		if(isAndroid==true){
			 SplashAssetsHelper.load();
		 }else{
			 SplashAssetsHelper.loadDefaults();
		 }
		
		splashScreen = new SplashScreen(this);
        setScreen(splashScreen);
	}
	
	/**
	 * Order matters: the asset loader must run before the field copies, and the copies before
	 * initGame, because initGame and its overlay builders construct Images from these fields.
	 */
	public void loadGame() {
		if(isAndroid==true)
		 {
			 AssetsHelper.load();
		 }else{
			 AssetsHelper.loadDefaults();	 
		 }
	
		 // Copies static AssetsHelper references into fields, so the textures are shared with
		 // AssetsHelper rather than duplicated. largeCloseBtnTexture takes closeBtnTexture, a
		 // separate field from CloseBtnTexture.
		 inventoryStripTexture = AssetsHelper.inventoryStripTexture;
		 inventorybox1Texture = AssetsHelper.inventorybox1Texture;
		 inventorybox2Texture = AssetsHelper.inventorybox2Texture;
		 DoctorLooksTexture = AssetsHelper.DoctorLooksTexture;
		 DoctorNoMasksTexture = AssetsHelper.DoctorNoMasksTexture;
		 maskedTexture = AssetsHelper.maskedTexture;
		 adsFreeTexture = AssetsHelper.adsFreeTexture;
		 adsFreeLTexture = AssetsHelper.adsFreeLTexture;
		 ourAdTexture = AssetsHelper.ourAdTexture;
		 moreGamesTexture = AssetsHelper.moreGamesTexture;
		 AdCloseTexture = AssetsHelper.AdCloseTexture;
		 CloseBtnTexture = AssetsHelper.CloseBtnTexture;
		 largeCloseBtnTexture = AssetsHelper.closeBtnTexture;
		 ExitGameTexture = AssetsHelper.ExitGameTexture;
		 ExitTextTexture = AssetsHelper.ExitTextTexture;
		 ExitMenuTexture = AssetsHelper.ExitMenuTexture;
		 NoTexture = AssetsHelper.NoTexture;
		 PanelTexture = AssetsHelper.PanelTexture;
		 ReloadTexture = AssetsHelper.ReloadTexture;
		 YesTexture = AssetsHelper.YesTexture;
		 blackBGTexture = AssetsHelper.blackBGTexture;
		 RatingPanelTexture = AssetsHelper.RatingPanelTexture;
		 RateUs_01Texture = AssetsHelper.RateUs_01Texture;
		 FeedbackTexture = AssetsHelper.FeedbackTexture;
		 MailHelpBtnTexture = AssetsHelper.MailHelpBtnTexture;
		 MailUsTexture = AssetsHelper.MailUsTexture;
		 bgTexture = AssetsHelper.TransBgTexture;
		 HitAreaTexture = AssetsHelper.HitAreaTexture;
		 ReplayConfirmTexture = AssetsHelper.ReplayConfirmTexture;
		 ActivitiesWalkthroughTexture = AssetsHelper.ActivitiesWalkthroughTexture;

		 // The index -1 passed to findRegion asks the atlas for a region of that name that carries
		 // no index number.
		 FireHouseTexture = AssetsHelper.ads.findRegion("FireHouse",-1);
		 LibraryTexture =   AssetsHelper.ads.findRegion("Library",-1);
		 BankTexture = AssetsHelper.ads.findRegion("Bank",-1);
	 	 GarageTexture = AssetsHelper.ads.findRegion("garage",-1);
		 DarkCaveTexture = AssetsHelper.ads.findRegion("DarkCave",-1);
		 HospitalTexture = AssetsHelper.ads.findRegion("HospitalEscape2Big",-1);
		 ToyStoreTexture = AssetsHelper.ads.findRegion("ToyStore",-1);
		 NorthPoleTexture = AssetsHelper.ads.findRegion("Christmas",-1);
		 HauntedHouseTexture = AssetsHelper.ads.findRegion("HauntedHouse",-1);
		 GymTexture = AssetsHelper.ads.findRegion("GymEscape1",-1);
		 GrandOakTexture = AssetsHelper.ads.findRegion("GrandOakEscape",-1);
		 MysteryTexture = AssetsHelper.ads.findRegion("MysteryRooms",-1);
		 PrisonerTexture = AssetsHelper.ads.findRegion("PrisonerIcon",-1);
		 // These two use the overload without an index, which returns the first region with the
		 // name whatever its index.
		 ContinueBtnTexture = AssetsHelper.ads.findRegion("ContinueBtn");
		 QuitBtnTexture = AssetsHelper.ads.findRegion("QuitBtn");
		 LeftPartTexture = AssetsHelper.ads.findRegion("LeftPart",-1);
		 RightPartTexture = AssetsHelper.ads.findRegion("RightPart",-1);
		 smallAdTexture = AssetsHelper.ads.findRegion("IxmerioGameSmallAdsBg",-1);
		 smallFireHouseTexture = AssetsHelper.ads.findRegion("FireHouseSmall",-1);
		 smallLibraryTexture =   AssetsHelper.ads.findRegion("LibraryEscape",-1);
		 smallBankTexture = AssetsHelper.ads.findRegion("BankEscape",-1);
	 	 smallGarageTexture = AssetsHelper.ads.findRegion("GarageEscape",-1);
		 smallDarkCaveTexture = AssetsHelper.ads.findRegion("CaveEscape",-1);
		 smallToyStoreTexture = AssetsHelper.ads.findRegion("StoreEscape",-1);
		 smallHospitalTexture = AssetsHelper.ads.findRegion("HospitalEscape2",-1);
		 smallChristmasTexture = AssetsHelper.ads.findRegion("ChristmasEscape",-1);
		 smallHauntedHouseTexture = AssetsHelper.ads.findRegion("HauntedHouseSmall",-1);
		 smallGrandOakTexture = AssetsHelper.ads.findRegion("GrandOakEscapeS",-1);
		 smallMysteryTexture = AssetsHelper.ads.findRegion("MysteryRoomsSmallAd",-1);
		 smallGymTexture = AssetsHelper.ads.findRegion("GymEscape",-1);
		 MysteryBannerTexture = AssetsHelper.ads.findRegion("PrisonBanner",-1);
		 VideoHelpBtnTexture = AssetsHelper.VideoHelpBtnTexture;
		 
		 // Every sound is a streamed Music. An exception from any of them turns audioSupported
		 // off, so sounds left null after the failure are never played, because each play and stop
		 // helper checks that flag first.
		 try{
		 bgSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/Bg-Loop.mp3"));
		 knockSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/Knocking On Door.mp3"));
		 keyFallingSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/KeyFalling.mp3"));
		 glassBreakSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/GlassBreak.mp3"));
		 warningSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/warning.mp3"));
		 buttonClickSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/buttonClick.mp3"));
		 inventorySound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/Inventory.mp3"));
		 doorClickSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/DoorClick.mp3"));
		 inventorySelectSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/InventorySelectSound.mp3"));
		 paperSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/Paper.mp3"));
		 enterCodeSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/EnterCode.mp3"));
		 Coatsound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/Coatsound.mp3"));
		 SuccessSound    = Gdx.audio.newMusic(Gdx.files.internal("sounds/SuccessSound.mp3"));
		 }
		 catch (Exception e) {
			 audioSupported=false;
			}
	  
		 adsFreeImage
			= new Image(adsFreeTexture);
		 adsFreeLImage
		 = new Image(adsFreeLTexture);
		 
		 // The store page opens on touch down. Returning false means this listener receives no
		 // touchUp or drag for the press.
		 adsFreeImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					 Gdx.net.openURI("market://details?id=com.example.HospitalEscape&hl=en");
					return false;
						}});
		 adsFreeLImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					 Gdx.net.openURI("market://details?id=com.example.HospitalEscape&hl=en");
					return false;
						}});
	 
		 // Runs last because it builds Images from the textures and regions assigned above.
		 initGame();
	}

	/**
	 * Builds all per-game state from scratch: the small ad strip, the inventory strip, the screens
	 * and the overlays. resetGame calls it again, which replaces every screen object and overlay,
	 * so stage references taken before such a call still point at the old screens.
	 */
	private void initGame() {
		
		CreateInitAd();
		fulladdindx = 0;
		iStrip = new Table();
		inventoryStripImage = new Image(inventoryStripTexture);
		inventoryStripImage.setPosition(
				AssetsHelper.convertWidth(425f), AssetsHelper.convertHeight(0f));
		iStrip.addActor(inventoryStripImage);
		// Only rows 0 to 5 and columns 0 and 1 are filled below.
		inventoryboxArray = new Image[10][10];
		// i runs from 5 down to 0 and fills row 5-i. Row 0 gets y = h(300) - h(42) at the top, and
		// row 5 gets h(50) - h(42) at the bottom, so rows sit 50 layout units apart.
		for (int i=5; i>=0;i--)
		{
			inventorybox2Image = new Image(inventorybox2Texture);
			inventorybox2Image.setPosition(
					AssetsHelper.convertWidth(428f),
					AssetsHelper.convertHeight((i+1)*50) - AssetsHelper.convertHeight(42f) );
			System.out.println("inventoryx: " +AssetsHelper.convertWidth(428f) + "inventoryy: " 
					+ (AssetsHelper.convertHeight((i+1)*50) - AssetsHelper.convertHeight(42f)));
			iStrip.addActor(inventorybox2Image);
			inventoryboxArray[(5-i)][0] = inventorybox2Image;
			
			inventorybox1Image = new Image(inventorybox1Texture);
			inventorybox1Image.setPosition( 
					AssetsHelper.convertWidth(428f),
					AssetsHelper.convertHeight((i+1)*50) - AssetsHelper.convertHeight(42f) );
			iStrip.addActor(inventorybox1Image);
			inventoryboxArray[(5-i)][1] = inventorybox1Image;
			// The column-1 box shares the spot of the box beneath it and starts hidden.
			// removeFromInventory hides these boxes again when it compacts the strip.
			inventorybox1Image.setVisible(false);
		}
		
		// Each initGame call, including the one from resetGame, starts with an empty item list.
		inventoryObjArray = new Image[100];
		codegenertArray = new int[10];
		codegenertArray[0] = -1;
		codegenertArray[1] = -1;
		codegenertArray[2] = -1;
		codegenertArray[3] = -1;
		
		//Instantiation
		 homePage = new HomePage(this);
		 receptionRoom = new ReceptionRoom(this);
		 storeRoom = new StoreRoom(this);
		 staffRoom = new StaffRoom(this);
		 homeScreen = new HomeScreen(this);
		 settingsScreen = new SettingsScreen(this);
		 helpScreen = new HelpScreen(this);
		 
		 // One group reused by every showMaskPic call, which empties it and puts in the current
		 // picture.
		 maskedGroup = new Group();
		 
		 // Tapping plays the click and opens the mail overlay on the stage getCurrentScreen
		 // returns.
		 MailHelpBtnImage = new Image(MailHelpBtnTexture);
		 MailHelpBtnImage.setPosition(AssetsHelper.convertWidth(394f), AssetsHelper.convertHeight(288f));
		 MailHelpBtnImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playSound(buttonClickSound);
                   showMailus();
					return false;
											}
				     	 });
		 // Tapping plays the click and opens the video overlay through the same stage lookup.
		 VideoHelpBtnImage = new Image(VideoHelpBtnTexture);
		 VideoHelpBtnImage.setPosition(AssetsHelper.convertWidth(386f), AssetsHelper.convertHeight(284f));
		 VideoHelpBtnImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playSound(buttonClickSound);
                   showVideos();
					return false;
											}
				     	 });
		 
		 // Each overlay is built once per initGame and only attached when shown, so the same
		 // actors are reused on every opening.
		 CreateRatingScreen();
		 CreateMailus();
		 CreateReplayConfirm();
		 CreateVideos();
	}
	
	/**
	 * Takes the item off the strip, compacts the remaining items upward and lowers the count.
	 * Example: with A, B and C in slots 0 to 2, removing B keeps A, hides the column-1 box of slot
	 * 1, moves C into index 1 and raises C by h(49), which is one slot higher. inventoryboxIndex
	 * becomes 2.
	 */
	public  void removeFromInventory(Image inventoryObj) {
		iStrip.removeActor(inventoryObj);
		int tmpindx=0;
		Image[] tempArray = new Image[100];
		for(int i=0; i<inventoryboxIndex;i++)
		{
			// For each visible column-1 box whose slot holds a different item, that box and the
			// one in the slot above are hidden.
			if((inventoryboxArray[i][1]).isVisible()){
			if(inventoryObjArray[i]!=inventoryObj)
			{
				inventoryboxArray[i][1].setVisible(false);
				if(i!=0){
				inventoryboxArray[i-1][1].setVisible(false);}
			}
			}
			// The removed item is not copied into the new list. Every later item lands one index
			// lower, and whenever its old and new indexes differ, its y rises by h(49).
			if(inventoryObjArray[i]==inventoryObj)
			{
				inventoryboxArray[i][1].setVisible(false);
			}
			else
			{
				tempArray[tmpindx] = inventoryObjArray[i];
				if(!(i==tmpindx)){
				tempArray[tmpindx].setY(tempArray[tmpindx].getY()+
						AssetsHelper.convertHeight(49f));
				}
				tmpindx = tmpindx+1;
			}
		}
		// tempArray has 100 entries, like the array it replaces.
		inventoryObjArray = tempArray;
		// The count drops by one even when inventoryObj was not in the list.
		inventoryboxIndex = inventoryboxIndex-1;
	}
	
	/**
	 * Adds the confirm panel to the root of the stage chosen by getCurrentScreen.
	 */
	public void showReplayConfirm()
	{
		getCurrentScreen().addActor(ReplayConfirmGroup);
	}
	
	/**
	 * Must run while curRoom names the same screen the panel was added to. Otherwise the lookup
	 * returns another stage and the panel stays where it is.
	 */
	public void removeReplayConfirm()
	{
		getCurrentScreen().getRoot().removeActor(ReplayConfirmGroup);
	}
	
	/**
	 * Builds the replay confirmation: a full-layout backdrop, a panel, the question art and two
	 * hit areas for yes and no.
	 */
	private void CreateReplayConfirm()
	{
		ReplayConfirmGroup = new Table();
		
		// The backdrop spans the whole 480 by 320 layout, so taps land on it instead of on the
		// screen beneath.
		ReplayConfirmBgImage = new Image(bgTexture);
		ReplayConfirmBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f), 
				AssetsHelper.convertWidth(480f), AssetsHelper.convertHeight(320f));
		ReplayConfirmGroup.addActor(ReplayConfirmBgImage);

		ReplayConfirmPanelImage = new Image(RatingPanelTexture);
		ReplayConfirmPanelImage.setPosition(AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(114f));
		ReplayConfirmGroup.addActor(ReplayConfirmPanelImage);
		
		ReplayConfirmImage = new Image(ReplayConfirmTexture);
		ReplayConfirmImage.setPosition(AssetsHelper.convertWidth(122f), AssetsHelper.convertHeight(128f));
		ReplayConfirmGroup.addActor(ReplayConfirmImage);
		
		// The yes and no buttons are HitAreaTexture images placed over the confirm art. They are
		// 66 by 60 layout units, 82 units apart.
		ReplayConfirmYesImage = new Image(HitAreaTexture);
		ReplayConfirmYesImage.setBounds(AssetsHelper.convertWidth(168f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(66f), AssetsHelper.convertHeight(60f));
		ReplayConfirmGroup.addActor(ReplayConfirmYesImage);
		
		ReplayConfirmNoImage = new Image(HitAreaTexture);
		ReplayConfirmNoImage.setBounds(AssetsHelper.convertWidth(250f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(66f), AssetsHelper.convertHeight(60f));
		ReplayConfirmGroup.addActor(ReplayConfirmNoImage);
		
		// The panel is removed before resetGame rebuilds the screens. After the rebuild,
		// getCurrentScreen would return the new screens' stages, not the one holding the panel.
		ReplayConfirmYesImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeReplayConfirm();
				resetGame();
				ExitCloseHndlr();
				return false;
										}
			     	 });
		
		// Declining only removes the panel and leaves the exit menu underneath as it was.
		ReplayConfirmNoImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeReplayConfirm();
				return false;
										}
			     	 });
		
	}
	
	/**
	 * Adds the video help panel to the root of the stage chosen by getCurrentScreen.
	 */
	public void showVideos()
	{
		getCurrentScreen().addActor(VideosGroup);
	}
	
	/**
	 * Removes the panel through the same lookup, so curRoom must not have changed since
	 * showVideos.
	 */
	public void removeVideos()
	{
		getCurrentScreen().getRoot().removeActor(VideosGroup);
	}
	
	/**
	 * Builds the video help panel: a backdrop, a panel, the walkthrough art, three hit areas and a
	 * close button.
	 */
	private void CreateVideos()
	{
		VideosGroup = new Table();
		
		VideosBgImage = new Image(bgTexture);
		VideosBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f), 
				AssetsHelper.convertWidth(480f), AssetsHelper.convertHeight(320f));
		VideosGroup.addActor(VideosBgImage);

		VideosPanelImage = new Image(RatingPanelTexture);
		VideosPanelImage.setPosition(AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(114f));
		VideosGroup.addActor(VideosPanelImage);
		
		ActivitiesWalkthroughImage = new Image(ActivitiesWalkthroughTexture);
		ActivitiesWalkthroughImage.setPosition(AssetsHelper.convertWidth(98f), AssetsHelper.convertHeight(112f));
		VideosGroup.addActor(ActivitiesWalkthroughImage);
		
		// The three hit areas are 76 by 68 layout units, starting at x 114, 200 and 286, each 86
		// units further right.
		Activity1Image = new Image(HitAreaTexture);
		Activity1Image.setBounds(AssetsHelper.convertWidth(114f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(76f), AssetsHelper.convertHeight(68f));
		VideosGroup.addActor(Activity1Image);
		
		Activity2Image = new Image(HitAreaTexture);
		Activity2Image.setBounds(AssetsHelper.convertWidth(200f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(76f), AssetsHelper.convertHeight(68f));
		VideosGroup.addActor(Activity2Image);
		
		Activity3Image = new Image(HitAreaTexture);
		Activity3Image.setBounds(AssetsHelper.convertWidth(286f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(76f), AssetsHelper.convertHeight(68f));
		VideosGroup.addActor(Activity3Image);
		
		VideoCloseBtnImage = new Image(CloseBtnTexture);
		VideoCloseBtnImage.setPosition(AssetsHelper.convertWidth(352f), AssetsHelper.convertHeight(186f));
		VideosGroup.addActor(VideoCloseBtnImage);
		
		// Each hit area passes its number, 1 to 3, to showVideoAd. The panel stays open
		// afterwards.
		Activity1Image.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				myRequestHandler.showVideoAd(1);
				return false;
										}
			     	 });
		
		Activity2Image.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				myRequestHandler.showVideoAd(2);
				return false;
										}
			     	 });
		
		Activity3Image.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				myRequestHandler.showVideoAd(3);
				return false;
										}
			     	 });
		
		// The close button and a tap on the backdrop both remove the panel.
		VideoCloseBtnImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeVideos();
				return false;
										}
			     	 });
		
		VideosBgImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeVideos();
				return false;
										}
			     	 });
		
	}
	
	/**
	 * Adds the mail panel to the root of the stage chosen by getCurrentScreen.
	 */
	public void showMailus()
	{
		getCurrentScreen().addActor(MailusGroup);
	}
	
	/**
	 * Removes the mail panel through the same lookup, so curRoom must not have changed in between.
	 */
	public void removeMailus()
	{
		getCurrentScreen().getRoot().removeActor(MailusGroup);
	}
	
	/**
	 * Builds the mail panel: a backdrop, a panel, the mail art and one contact hit area. It has no
	 * close button, so a tap on the backdrop is the way out.
	 */
	private void CreateMailus()
	{
		MailusGroup = new Table();
		
		MailusBgImage = new Image(bgTexture);
		MailusBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f), 
				AssetsHelper.convertWidth(480f), AssetsHelper.convertHeight(320f));
		MailusGroup.addActor(MailusBgImage);

		MailUsPanelImage = new Image(RatingPanelTexture);
		MailUsPanelImage.setPosition(AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(114f));
		MailusGroup.addActor(MailUsPanelImage);
		
		MailUsImage = new Image(MailUsTexture);
		MailUsImage.setPosition(AssetsHelper.convertWidth(148f), AssetsHelper.convertHeight(132f));
		MailusGroup.addActor(MailUsImage);
		
		contactusImage = new Image(HitAreaTexture);
		contactusImage.setBounds(AssetsHelper.convertWidth(178f), AssetsHelper.convertHeight(120f), 
				AssetsHelper.convertWidth(110f), AssetsHelper.convertHeight(50f));
		MailusGroup.addActor(contactusImage);
		
		// sendMail receives 1 here. The rating panel's feedback path passes 2.
		contactusImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				  myRequestHandler.sendMail(1);
				  removeMailus();
				return false;
										}
			     	 });
		
		MailusBgImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeMailus();
				return false;
										}
			     	 });
	}
	
	/**
	 * Goes through getCurrentScreen, so curRoom must still name the screen that showRatingScreen
	 * attached to.
	 */
	private void removeRatingScreen()
	{
		Stage scrn = getCurrentScreen();
		System.out.println("scrn: "+scrn);
		scrn.getRoot().removeActor(RatingGroup);
	}
	
	/**
	 * Builds a two-step rating panel. likeGroup asks for a rating; answering no hides it and shows
	 * feedbackGroup in the same place on the panel.
	 */
	private void CreateRatingScreen()
	{
		RatingGroup = new Table();
		
		RatingBgImage = new Image(bgTexture);
		RatingBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f), 
				AssetsHelper.convertWidth(480f), AssetsHelper.convertHeight(320f));
		RatingGroup.addActor(RatingBgImage);

		RatingPanelImage = new Image(RatingPanelTexture);
		RatingPanelImage.setPosition(AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(110f));
		RatingGroup.addActor(RatingPanelImage);
				
		// Coordinates inside likeGroup and feedbackGroup are relative to each group's own
		// position.
		likeGroup = new Group();
		likeGroup.setPosition(AssetsHelper.convertWidth(110f), AssetsHelper.convertHeight(100f));
		RatingGroup.addActor(likeGroup);
		
		RateUs_01Image = new Image(RateUs_01Texture);
		RateUs_01Image.setPosition(AssetsHelper.convertWidth(44f), AssetsHelper.convertHeight(30f));
		likeGroup.addActor(RateUs_01Image);
		
		RatingYesImage = new Image(HitAreaTexture);
		RatingYesImage.setBounds(AssetsHelper.convertWidth(38f), AssetsHelper.convertHeight(20f), 
				AssetsHelper.convertWidth(76f), AssetsHelper.convertHeight(50f));
		likeGroup.addActor(RatingYesImage);
		
		RatingNoImage = new Image(HitAreaTexture);
		RatingNoImage.setBounds(AssetsHelper.convertWidth(128f), AssetsHelper.convertHeight(20f), 
				AssetsHelper.convertWidth(76f), AssetsHelper.convertHeight(50f));
		likeGroup.addActor(RatingNoImage);
		
		// Hidden until the player declines to rate. showRatingScreen hides it again each time the
		// panel opens.
		feedbackGroup = new Group();
		feedbackGroup.setPosition(AssetsHelper.convertWidth(118f), AssetsHelper.convertHeight(130f));
		RatingGroup.addActor(feedbackGroup);
		feedbackGroup.setVisible(false);
		
		FeedbackImage = new Image(FeedbackTexture);
		feedbackGroup.addActor(FeedbackImage);
		FeedbackImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
		
		FeedbackBtnImage = new Image(HitAreaTexture);
		// The negative y puts the feedback hit areas slightly below the group's origin, so they
		// reach past the bottom of the feedback art.
		FeedbackBtnImage.setBounds(AssetsHelper.convertWidth(16f), AssetsHelper.convertHeight(-6f), 
				AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(50f));
		feedbackGroup.addActor(FeedbackBtnImage);

		FeedbackNoImage = new Image(HitAreaTexture);
		FeedbackNoImage.setBounds(AssetsHelper.convertWidth(130f), AssetsHelper.convertHeight(-6f), 
				AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(50f));
		feedbackGroup.addActor(FeedbackNoImage);
		
		 // Opens the store page, then removes the panel.
		 RatingYesImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Gdx.net.openURI("market://details?id=com.example.EscapeGamesHospitalEscape&hl=en");
					removeRatingScreen();
					return false;
							}
					     	 }); 
		 // Only swaps the two groups. The panel stays open for the feedback step.
		 RatingNoImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					feedbackGroup.setVisible(true);
					likeGroup.setVisible(false);
					
					return false;						
					 			}
					     	 });
		 // Sends mail with request 2, then removes the panel.
		 FeedbackBtnImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					 myRequestHandler.sendMail(2);
					 removeRatingScreen();
					return false;						
					 			}
					     	 });
		 FeedbackNoImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					removeRatingScreen();
					return false;
					}
			     	 });
		 
	 }
	
	/**
	 * Resets the panel to its first step each time, because a previous session may have left
	 * feedbackGroup showing.
	 */
	public void showRatingScreen(int indx)
	{
		getCurrentScreen().addActor(RatingGroup);
		feedbackGroup.setVisible(false);
		likeGroup.setVisible(true);
	}

	/**
	 * The replay, video, mail and rating overlays use this lookup. The exit panel, mask picture
	 * and ad overlays use their own if-chains on curRoom, so a new screen needs a branch in each
	 * of them.
	 */
	Stage getCurrentScreen() {
		// Maps curRoom to the stage that overlays are added to. Any other value, including
		// "HelpScreen" and "", falls back to receptionRoom.ui.
		return curRoom == "HomePage" ?
				homePage.ui : curRoom == "ReceptionRoom" ?
				receptionRoom.ui : curRoom == "StoreRoom" ? 
				storeRoom.ui : curRoom == "StaffRoom" ? 
				staffRoom.ui : curRoom == "HomeScreen" ? 
				homeScreen.ui : curRoom == "SettingsScreen" ?
				settingsScreen.ui : receptionRoom.ui;
	}
	
	/**
	 * Shows the player's disguise picture and uses up the item the counter selects. The texture
	 * depends on the flags: both BlazerSet and maskSet give DoctorLooksTexture at x 30, maskSet
	 * alone gives maskedTexture at x 0, and any other combination gives DoctorNoMasksTexture at x
	 * 30.
	 */
	public void showMaskPic()
	{
		playSound(Coatsound);
		// A counter of 0 or any value above 2 removes nothing.
		if (maskPicDispCnt==1)
			{	removeFromInventory(maskInventoryImage);}
		if(maskPicDispCnt==2)
			{	removeFromInventory(srBlazerSmallImage);}
		
		if (BlazerSet && maskSet )
		{
			maskedImage = new Image(DoctorLooksTexture);
			maskedImage.setPosition(AssetsHelper.convertWidth(30f),
					AssetsHelper.convertHeight(0));
		}
		else if(maskSet)
		{
		maskedImage = new Image(maskedTexture);
		maskedImage.setPosition(AssetsHelper.convertWidth(0f),
				AssetsHelper.convertHeight(0));
		}else
		{
			maskedImage = new Image(DoctorNoMasksTexture);
			maskedImage.setPosition(AssetsHelper.convertWidth(30f),
					AssetsHelper.convertHeight(0));
		}
		
		// Emptying the group first leaves only one picture in it, even after repeated calls.
		maskedGroup.clear();
		maskedGroup.addActor(maskedImage);
		// Only the four game rooms get the picture. For any other curRoom the group stays
		// unattached, but maskPicSet still becomes true.
		if (curRoom == "HomePage"){
			homePage.ui.addActor(maskedGroup);}
		else if (curRoom == "ReceptionRoom"){
			receptionRoom.ui.addActor(maskedGroup);}
		else if (curRoom == "StoreRoom"){
			storeRoom.ui.addActor(maskedGroup);}
		else if (curRoom == "StaffRoom"){
			staffRoom.ui.addActor(maskedGroup);}
		
		maskPicindx = 0;
		maskPicSet = true;
			
	}
	
	/**
	 * Clears maskPicSet, detaches the picture from the room curRoom names, then requests a
	 * full-screen ad.
	 */
	public void removeMaskPic() {
		System.out.println("removeMaskPic: ");
		maskPicSet = false;
		if (curRoom == "HomePage"){
			homePage.ui.getRoot().removeActor(maskedGroup);}
		else if (curRoom == "ReceptionRoom"){
			receptionRoom.ui.getRoot().removeActor(maskedGroup);}
		else if (curRoom == "StoreRoom"){
		     storeRoom.ui.getRoot().removeActor(maskedGroup);}
		else if (curRoom == "StaffRoom"){
		     staffRoom.ui.getRoot().removeActor(maskedGroup);}
	
		ShowFullScreenAdHndlr();
	}
	
	/**
	 * Clears the disguise flags, the counters and the four selected items, then rebuilds
	 * everything through initGame and shows the new homePage. musicSet, soundSet and curRoom keep
	 * their values.
	 */
	public void resetGame() {
		BlazerSet = false;
		maskSet = false;
		fulladdindx = 0;
		inventoryboxIndex = 0;
		maskPicDispCnt = 0;
		maskPicindx = 0;
	
		inventorySelectObj1 = null;
		inventorySelectObj2 = null;
		inventorySelectObj3 = null;
		inventorySelectObj4 = null;
		
		// initGame replaces the screen fields, so setScreen receives the newly built homePage.
		initGame();
		setScreen(homePage);
	}
	
	/**
	 * Builds the small ad strip: a background and a sliding group of twelve icons. The group
	 * starts off to the left and slides in.
	 */
	private void CreateInitAd()
	{
		initAdTable = new Table();
		
		MysteryBannerImage = new Image(MysteryBannerTexture);
		MysteryBannerImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
		
		smallAdImage = new Image(smallAdTexture);
		smallAdImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
		initAdTable.addActor(smallAdImage);
		smallAdImage.setTouchable(null);
		
		initAdGroup = new Group();
		// The start at x -243 matches the hidden position that a left swipe returns the group to.
		initAdGroup.setPosition(AssetsHelper.convertWidth(-243f), AssetsHelper.convertHeight(0f));
		initAdTable.addActor(initAdGroup);
		
		// The icons sit 60 layout units apart, from x 5 to x 665, in the same order as
		// initAdImageArr.
		smallMysteryImage = new Image(smallMysteryTexture);
	    smallMysteryImage.setPosition(AssetsHelper.convertWidth(5f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallMysteryImage);
		
		smallGrandOakImage = new Image(smallGrandOakTexture);
		smallGrandOakImage.setPosition(AssetsHelper.convertWidth(65f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallGrandOakImage);
		
		smallGymImage = new Image(smallGymTexture);
		smallGymImage.setPosition(AssetsHelper.convertWidth(125f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallGymImage);
		
		smallHauntedHouseImage = new Image(smallHauntedHouseTexture);
		smallHauntedHouseImage.setPosition(AssetsHelper.convertWidth(185f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallHauntedHouseImage);
		
		smallHospitalImage = new Image(smallHospitalTexture);
		smallHospitalImage.setPosition(AssetsHelper.convertWidth(245f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallHospitalImage);
		
		smallLibraryImage = new Image(smallLibraryTexture);
		smallLibraryImage.setPosition(AssetsHelper.convertWidth(305f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallLibraryImage);
	    
		smallFireHouseImage = new Image(smallFireHouseTexture);
		smallFireHouseImage.setPosition(AssetsHelper.convertWidth(365f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallFireHouseImage);
	   
		smallChristmasImage = new Image(smallChristmasTexture);
		smallChristmasImage.setPosition(AssetsHelper.convertWidth(425f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallChristmasImage);
		  
		smallBankImage = new Image(smallBankTexture);
		smallBankImage.setPosition(AssetsHelper.convertWidth(485f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallBankImage);
	   
		smallGarageImage = new Image(smallGarageTexture);
		smallGarageImage.setPosition(AssetsHelper.convertWidth(545f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallGarageImage);
		 
		smallDarkCaveImage = new Image(smallDarkCaveTexture);
		smallDarkCaveImage.setPosition(AssetsHelper.convertWidth(605f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallDarkCaveImage);
	
		smallToyStoreImage = new Image(smallToyStoreTexture);
		smallToyStoreImage.setPosition(AssetsHelper.convertWidth(665f), AssetsHelper.convertHeight(4f));
		initAdGroup.addActor(smallToyStoreImage); 
		
		initAdImageArr = new Image[]{smallMysteryImage, smallGrandOakImage, smallGymImage, smallHauntedHouseImage,
				smallHospitalImage, smallLibraryImage, smallFireHouseImage, smallChristmasImage,
				smallBankImage, smallGarageImage, smallDarkCaveImage, smallToyStoreImage};
		
		// Each icon only records its own index on touch down. The group's touchUp decides between
		// opening that entry and scrolling.
		for (int i = 0; i < initAdImageArr.length; i++) {
		initAdImageArr[i].addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				smallAdindx =  Arrays.asList(initAdImageArr).indexOf(event.getListenerActor());
				return false;
			           }  });
			} 
		
		// Returning true claims the touch so that touchUp is delivered to this listener.
		initAdGroup.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				smladx = x;
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A press that moves at most 10 layout units counts as a tap and opens the
				// recorded entry. A longer movement counts as a swipe.
				if (Math.abs(smladx - x) <= AssetsHelper.convertWidth(10f)) {
					System.out.println("smallAdindx "+smallAdindx);
					// the small ad strip has no prison entry, so its indices are one behind ourAdLinkArr
					Gdx.net.openURI("market://details?id=com.example."
							+ ourAdLinkArr[smallAdindx + 1] + "&hl=en");       
				} else {
					// Moving the finger left slides the strip back to x -243. Moving it right
					// brings the strip to x 0.
					if (smladx > x) {
						initAdGroup.addAction(Actions.moveTo(
								AssetsHelper.convertWidth(-243f), 
								AssetsHelper.convertHeight(0f),
								0.8f, Interpolation.swingOut));
					} else {
						initAdGroup.addAction(Actions.moveTo(
								AssetsHelper.convertWidth(0f), 
								AssetsHelper.convertHeight(0f),
								0.8f, Interpolation.swingOut));
					}
				}
			}
		});
		
		// On creation the group fades in and then moves linearly from -243 to 0 over 0.7 seconds.
		initAdGroup.addAction(Actions.sequence(Actions.fadeIn(0.7f),
				Actions.moveTo(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f),
						0.7f, Interpolation.linear)));
		
		// Opens the store page on touch down.
		MysteryBannerImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {  
				Gdx.net.openURI("market://details?id=com.example.EscapeGamePrisonEscapeFree&hl=en");     
				return false;
			           }  });
	}
	
	/**
	 * Opens the in-game menu with exit, replay, home and close buttons. On HomeScreen (when
	 * playClicked is false), SettingsScreen and HelpScreen it goes straight to the exit
	 * confirmation.
	 */
	public void showMenuOptions() {
		System.out.println("exitPanelSet "+exitPanelSet);
		// While exitPanelSet is true, a second call does nothing, so the menu cannot be stacked.
		if(!exitPanelSet){
			playSound(buttonClickSound);
		// A new table and new buttons are built on every opening. The old panel was detached by
		// ExitCloseHndlr.
		exitPanel = new Table();
			if (curRoom == "HomePage"){
				homePage.ui.addActor(exitPanel);}
			else if (curRoom == "ReceptionRoom"){
				receptionRoom.ui.addActor(exitPanel);}
			else if (curRoom == "StoreRoom"){
			     storeRoom.ui.addActor(exitPanel);}
			else if (curRoom == "StaffRoom"){
			     staffRoom.ui.addActor(exitPanel);}
		
		PanelImage = new Image(PanelTexture);
		PanelImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
		exitPanel.addActor(PanelImage);
		
		ExitGameImage = new Image(ExitGameTexture);
		ExitGameImage.setPosition(AssetsHelper.convertWidth(150f), AssetsHelper.convertHeight(128f));
		exitPanel.addActor(ExitGameImage);
		
		ReloadImage = new Image(ReloadTexture);
		ReloadImage.setPosition(AssetsHelper.convertWidth(212f), AssetsHelper.convertHeight(128f));
		exitPanel.addActor(ReloadImage);
		
		ExitMenuImage = new Image(ExitMenuTexture);
		ExitMenuImage.setPosition(AssetsHelper.convertWidth(270f), AssetsHelper.convertHeight(128f));
		exitPanel.addActor(ExitMenuImage);
		
		CloseBtnImage = new Image(CloseBtnTexture);
		CloseBtnImage.setPosition(AssetsHelper.convertWidth(341f), AssetsHelper.convertHeight(180f));
		exitPanel.addActor(CloseBtnImage);
		
		// Replaces the four buttons with the yes or no exit question.
		ExitGameImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
				ExitGameHndlr();
				return false;
										}
				     	 });
		
		// Opens the replay confirmation over the menu. Its yes path resets the game and closes the
		// menu.
		ReloadImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
				showReplayConfirm();
				return false;
										}
				     	 });
		
		// Closes the menu while curRoom still names this room, then stops the music, hides banner
		// ads and shows homeScreen.
		ExitMenuImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
				ExitCloseHndlr();
				stopSound(bgSound);
			     myRequestHandler.showAds(false);
				setScreen(homeScreen);
				return false;
										}
				     	 });
		
		CloseBtnImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
				ExitCloseHndlr();
				return false;
										}
				     	 });
		// Set before the screen-specific branches below, so ExitCloseHndlr can clear it from any
		// of them.
		exitPanelSet = true;
		

		// On these screens there is no game to replay, so the menu goes straight to the exit
		// question. On HomeScreen this happens only while playClicked is false.
		if (curRoom == "HomeScreen"){
			homeScreen.ui.addActor(exitPanel);
			if(!playClicked){
				ExitGameHndlr();}
		     }
		if (curRoom == "SettingsScreen"){
			settingsScreen.ui.addActor(exitPanel);
			ExitGameHndlr();
		}
		if (curRoom == "HelpScreen"){
			helpScreen.ui.addActor(exitPanel);
			ExitGameHndlr();
			}
	}
	}
	
	/**
	 * Turns the menu into the exit question by removing the four buttons and adding the text and
	 * the yes and no buttons. It then opens the cross-promotion overlay if it is not already up.
	 */
	private void ExitGameHndlr()
	{
		playSound(buttonClickSound);
		exitPanel.removeActor(ExitGameImage);
		exitPanel.removeActor(ReloadImage);
		exitPanel.removeActor(ExitMenuImage);
		exitPanel.removeActor(CloseBtnImage);
        ExitTextImage = new Image(ExitTextTexture);
        ExitTextImage.setPosition(AssetsHelper.convertWidth(150f), AssetsHelper.convertHeight(174f));
		exitPanel.addActor(ExitTextImage);
		
		YesImage = new Image(YesTexture);
		YesImage.setPosition(AssetsHelper.convertWidth(174f), AssetsHelper.convertHeight(120f));
		exitPanel.addActor(YesImage);
		
		NoImage = new Image(NoTexture);
		NoImage.setPosition(AssetsHelper.convertWidth(248f), AssetsHelper.convertHeight(120f));
		exitPanel.addActor(NoImage);
		
		// Yes ends the application. No closes the whole panel through ExitCloseHndlr.
		YesImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
	 			 Gdx.app.exit();
				return false;
										}
				     	 });
		
		NoImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event,
	                float x, float y, int pointer, int button) {
				ExitCloseHndlr();
				return false;
										}
				     	 });
		if(!OurAdSet)
			ShowOurAdHndlr();
	}
	
	/**
	 * Detaches exitPanel from whichever of the seven screens curRoom names and clears
	 * exitPanelSet, so showMenuOptions can open again.
	 */
	private void ExitCloseHndlr()
	{
		playSound(buttonClickSound);
		if (curRoom == "HomePage"){
			homePage.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "ReceptionRoom"){
			receptionRoom.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "StoreRoom"){
		     storeRoom.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "StaffRoom"){
		     staffRoom.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "HomeScreen"){
		     homeScreen.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "SettingsScreen"){
		     settingsScreen.ui.getRoot().removeActor(exitPanel);}
		else if (curRoom == "HelpScreen"){
		     helpScreen.ui.getRoot().removeActor(exitPanel);}
		exitPanelSet = false;
	}
	
	/**
	 * Starts the given music looping unless audio failed to load or musicSet is true.
	 */
	public void playMusic(Music sound)
	{
		if(audioSupported){
		if(!musicSet)
		{
		sound.play();
		sound.setLooping(true);
		}
		}
	}
	
	/**
	 * Plays a sound once unless audio failed to load or soundSet is true.
	 */
	public void playSound(Music sound)
	{
		if(audioSupported){
		if(!soundSet)
		{
		sound.play();
		System.out.println("playSound");
		}
		}
	}
	
	/**
	 * Stopping ignores musicSet and soundSet and depends only on audioSupported.
	 */
	public void stopSound(Music sound)
	{
		if(audioSupported){
		sound.stop();
		}
	}
	
	/**
	 * Requests the platform full-screen ad and sets FullScreenAdSet.
	 */
	public void ShowFullScreenAdHndlr()
	{
		myRequestHandler.showFullAd(true);
		FullScreenAdSet = true;
	}
	
	/**
	 * Detaches fullAdBg from the screen curRoom names, clears FullScreenAdSet, closes the
	 * full-screen ad and turns banner ads back on.
	 */
	public void HideFullScreenAdHndlr()
	{
		 if (curRoom == "HomePage")
			 homePage.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "ReceptionRoom")
			 receptionRoom.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "StoreRoom")
			 storeRoom.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "StaffRoom")
			 staffRoom.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "HomeScreen")
			 homeScreen.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "SettingsScreen")
			 settingsScreen.ui.getRoot().removeActor(fullAdBg);
		 else if (curRoom == "HelpScreen")
			 helpScreen.ui.getRoot().removeActor(fullAdBg);
		 
		 FullScreenAdSet = false;
		 myRequestHandler.showFullAd(false);
		 myRequestHandler.showAds(true);
	 }
	
	 /**
	  * Builds the cross-promotion overlay: hides banner ads, stops the background music, then adds
	  * a new backdrop with a sliding strip of thirteen icons plus continue and quit buttons. Taps
	  * open store pages, and swipes page the strip.
	  */
	 public void ShowOurAdHndlr()
	 {
		 myRequestHandler.showAds(false);
		 stopSound(bgSound);
		  
		 ourAdBg = new Table();
		 if (curRoom == "HomePage")
			 homePage.ui.addActor(ourAdBg);
		 else if (curRoom == "ReceptionRoom")
			 receptionRoom.ui.addActor(ourAdBg);
		 else if (curRoom == "StoreRoom")
			 storeRoom.ui.addActor(ourAdBg);
		 else if (curRoom == "StaffRoom")
			 staffRoom.ui.addActor(ourAdBg);
		 else if (curRoom == "HomeScreen")
			 homeScreen.ui.addActor(ourAdBg);
		 else if (curRoom == "SettingsScreen")
			 settingsScreen.ui.addActor(ourAdBg);
		 else if (curRoom == "HelpScreen")
			 helpScreen.ui.addActor(ourAdBg);
		 
		 ourAdImage = new Image(ourAdTexture);
		 ourAdImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
		 ourAdBg.addActor(ourAdImage);
		 
		 gameIconsGroup = new Group();
		 // The strip starts at x -890 and slides to x 9 through the action queued at the end of
		 // this method.
		 gameIconsGroup.setPosition(AssetsHelper.convertWidth(-890f), AssetsHelper.convertHeight(60f));
		 ourAdBg.addActor(gameIconsGroup);
		 
		 // The icons are spaced roughly 110 layout units apart, from x 20 to x 1358, in the same
		 // order as ourAdImageArr and ourAdLinkArr.
		 PrisonerImage = new Image(PrisonerTexture);
		 PrisonerImage.setPosition(AssetsHelper.convertWidth(20f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(PrisonerImage);
		 
		 MysteryImage = new Image(MysteryTexture);
		 MysteryImage.setPosition(AssetsHelper.convertWidth(130f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(MysteryImage);
		 
		 GrandOakImage = new Image(GrandOakTexture);
		 GrandOakImage.setPosition(AssetsHelper.convertWidth(242f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(GrandOakImage);
		 
		 GymImage = new Image(GymTexture);
		 GymImage.setPosition(AssetsHelper.convertWidth(352f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(GymImage);
		 
		 HauntedHouseImage = new Image(HauntedHouseTexture);
		 HauntedHouseImage.setPosition(AssetsHelper.convertWidth(472f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(HauntedHouseImage);
		 
		 HospitalImage = new Image(HospitalTexture);
		 HospitalImage.setPosition(AssetsHelper.convertWidth(582f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(HospitalImage);
		 
		 LibraryImage = new Image(LibraryTexture);
		 LibraryImage.setPosition(AssetsHelper.convertWidth(692f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(LibraryImage);
		 
		 FireHouseImage = new Image(FireHouseTexture);
		 FireHouseImage.setPosition(AssetsHelper.convertWidth(798f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(FireHouseImage);
		 
		 NorthPoleImage = new Image(NorthPoleTexture);
		 NorthPoleImage.setPosition(AssetsHelper.convertWidth(918f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(NorthPoleImage);
		 
		 BankImage = new Image(BankTexture);
		 BankImage.setPosition(AssetsHelper.convertWidth(1028f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(BankImage);
		 
		 GarageImage = new Image(GarageTexture);
		 GarageImage.setPosition(AssetsHelper.convertWidth(1138f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(GarageImage);
		 
		 DarkCaveImage = new Image(DarkCaveTexture);
		 DarkCaveImage.setPosition(AssetsHelper.convertWidth(1248f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(DarkCaveImage);
		 
		 ToyStoreImage = new Image(ToyStoreTexture);
		 ToyStoreImage.setPosition(AssetsHelper.convertWidth(1358f), AssetsHelper.convertHeight(0f));
		 gameIconsGroup.addActor(ToyStoreImage);
		 
		 ourAdImageArr = new Image[]{PrisonerImage, MysteryImage, GrandOakImage, GymImage, HauntedHouseImage, HospitalImage,
				 LibraryImage, FireHouseImage, NorthPoleImage, BankImage, GarageImage, DarkCaveImage, ToyStoreImage};
		 
		 LeftPartImage = new Image(LeftPartTexture);
		 LeftPartImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(36f));
		 ourAdBg.addActor(LeftPartImage);	 
		 
		 RightPartImage = new Image(RightPartTexture);
		 RightPartImage.setPosition(AssetsHelper.convertWidth(470f), AssetsHelper.convertHeight(36f));
		 ourAdBg.addActor(RightPartImage);
		 
		 // Reuses the CloseBtnImage field, so after this call it refers to this quit button
		 // instead of the exit menu's close button.
		 CloseBtnImage = new Image(QuitBtnTexture); 
		 CloseBtnImage.setPosition(AssetsHelper.convertWidth(356f), AssetsHelper.convertHeight(1f));
		 ourAdBg.addActor(CloseBtnImage);
		 
		 ourAdPrevImage = new Image(ContinueBtnTexture);
		 ourAdPrevImage.setPosition(AssetsHelper.convertWidth(20f), AssetsHelper.convertHeight(2f));
		 ourAdBg.addActor(ourAdPrevImage);
		 
		 // Each icon only records its index on touch down. The strip's touchUp then opens that
		 // entry.
		 for (int i = 0; i < ourAdImageArr.length; i++) {
			 ourAdImageArr[i].addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						ourAdClickedindx =  Arrays.asList(ourAdImageArr).indexOf(event.getListenerActor());
						return false;
				           }  });
				}    
		 
		  // Continue closes the exit panel, removes this overlay and restarts the background
		  // music, but only in the four game rooms.
		  ourAdPrevImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					ExitCloseHndlr();
					hideOurAdHndlr();
					if(curRoom != "HomeScreen" && curRoom != "SettingsScreen" && curRoom != "HelpScreen")
						playMusic(bgSound);
					return false;
										}
				     	 });
			
			// Quit ends the application directly.
			CloseBtnImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event,
		                float x, float y, int pointer, int button) {
					Gdx.app.exit();
					return false;
											}
					     	 });
			
			// Returning true from touchDown claims the press so that touchUp arrives here. A
			// movement above 10 layout units pages the strip, and anything shorter opens the last
			// touched icon's store page.
			gameIconsGroup.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					adx = x;
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if (Math.abs(adx - x) > AssetsHelper.convertWidth(10f)) {
						// Moving the finger left lowers the page index, stopping at -3. Moving it
						// right raises the index, stopping at 0.
						if (adx > x) {
							if(adSetindx>-3)
								adSetindx = adSetindx-1;
						} 
						else { 
							if(adSetindx<0)
								adSetindx = adSetindx+1;
					} 
					
						// Page offsets: 0 gives x 9, -1 gives -442, -2 gives -888 and -3 gives
						// -1326, all in layout units. For example, two left swipes from page 0
						// move the strip to -888 with a 0.8 second swingOut.
						float xval;
					System.out.println("adSetindx "+adSetindx);	
						if(adSetindx ==0)
						xval = AssetsHelper.convertWidth(9f);
						else{
					    if(adSetindx ==-2)
					    	xval = AssetsHelper.convertWidth(-888f);
					    else
						xval = AssetsHelper.convertWidth(adSetindx*442f);}
						
						gameIconsGroup.addAction(Actions.moveTo(
								xval, AssetsHelper.convertHeight(60f),
								    0.8f, Interpolation.swingOut));
						
					}		else
							{
						// A tap that began on no icon opens the entry at the last recorded index,
						// which is 0 before any icon has been touched.
						System.out.println("ourAdClickedindx "+ourAdClickedindx);
								Gdx.net.openURI("market://details?id=com.example."	+ ourAdLinkArr[ourAdClickedindx]+ "&hl=en");
							}
					
				}	
				
			});
			 	 
		 // Set before the slide-in starts. ExitGameHndlr checks it so the overlay is not built
		 // twice.
		 OurAdSet = true;
		 gameIconsGroup.addAction(Actions.sequence(Actions.fadeIn(0.7f),
					Actions.moveTo(AssetsHelper.convertWidth(9f), AssetsHelper.convertHeight(60f),
				                 0.7f, Interpolation.linear)));
	 }
	 
	 /**
	  * Turns banner ads back on except on HomeScreen and SettingsScreen, detaches the overlay from
	  * the screen curRoom names and clears OurAdSet.
	  */
	 public void hideOurAdHndlr()
	 {
		 if(curRoom != "HomeScreen" && curRoom != "SettingsScreen"){
          myRequestHandler.showAds(true);
		 }
		 if (curRoom == "HomePage")
			 homePage.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "ReceptionRoom")
			 receptionRoom.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "StoreRoom")
			 storeRoom.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "StaffRoom")
			 staffRoom.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "HomeScreen")
			 homeScreen.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "SettingsScreen")
			 settingsScreen.ui.getRoot().removeActor(ourAdBg);
		 else if (curRoom == "HelpScreen")
			 helpScreen.ui.getRoot().removeActor(ourAdBg);
		 
		 OurAdSet = false;
	 }
}
